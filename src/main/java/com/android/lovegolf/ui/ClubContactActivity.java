/*
 * Screen for editing a club's address and phone number, pre-filled from the site and tel extras
 * passed by ClubAccountActivity. Saving sends both edited values with the user's id, phone and
 * token to the contact endpoint, and the response goes to a callback that gets this activity. The
 * request is sent only when both fields are non-empty.
 */
package com.android.lovegolf.ui;


import app.endpoints.ApiEndpoints;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.lovegolf.base.BaseActivity;
import com.android.lovegolf.base.LoveGolfApplication;
import com.android.lovegolf.widgets.LoadingDialog;
import com.androidquery.AQuery;

import java.util.HashMap;
import java.util.Map;

public class ClubContactActivity extends BaseActivity implements View.OnClickListener {
    private ImageView backButton;
    private TextView title;
    private AQuery query;
    private LoadingDialog progressDialog;
    private EditText addressEdit;
    private EditText phoneEdit;
    private Button saveButton;

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_club_contact);
    }

    @Override
    protected void initViews() {
        super.initViews();

        progressDialog = new LoadingDialog(this);
        query = new AQuery(this);

        title = (TextView) findViewById(R.id.tv_title);
        title.setText(R.string.club_account_fs);

        backButton = (ImageView) findViewById(R.id.iv_back);
        backButton.setOnClickListener(this);

        addressEdit = (EditText) findViewById(R.id.ed_address);
        phoneEdit = (EditText) findViewById(R.id.ed_phone);
        saveButton = (Button) findViewById(R.id.btn_save_con);
        saveButton.setOnClickListener(this);

        // When the extras are absent, as when the account screen had no field info, these are null
        // and both fields start empty.
        siteValue = getIntent().getStringExtra("site");
        telValue = getIntent().getStringExtra("tel");
        addressEdit.setText(siteValue);
        phoneEdit.setText(telValue);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_save_con:
                // Both fields must be non-empty, or the tap sends nothing and shows no message.
                if (!addressEdit.getText().toString().equals("") && !phoneEdit.getText().toString().equals("")) {
                    Map<String, String> params = new HashMap<>();
                    params.put("id", LoveGolfApplication.getId());
                    // tel is the logged-in user's phone from the application, while the number
                    // typed into the form goes as phone.
                    params.put("tel", LoveGolfApplication.getTel());
                    params.put("site", addressEdit.getText().toString());
                    params.put("token", LoveGolfApplication.getToken());
                    params.put("phone", phoneEdit.getText().toString());
                    query.progress(progressDialog).ajax(ApiEndpoints.TEL_SITE, params, String.class, new ContactSubmitCallback(this));
                }
                break;
        }
    }

    /**
     * Hold the values received in the intent extras; saving reads the edit boxes instead, so these
     * are not updated by later edits.
     */
    private String siteValue;
    private String telValue;
}
