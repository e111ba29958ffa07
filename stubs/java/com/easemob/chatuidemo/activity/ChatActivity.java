// Stand-in for the Easemob demo's chat screen: a plain screen over the in-memory chat. It opens
// the conversation named by its extras (chatType 2 + groupId for a group, else userId + userName),
// marks it read, lists its messages and sends what is typed.
package com.easemob.chatuidemo.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;

public class ChatActivity extends Activity implements View.OnClickListener {
	public static final String LATITUDE = "latitude";
	public static final String LONGITUDE = "longitude";
	public static final int CHATTYPE_GROUP = 2;

	public TextView titleView;
	public ListView listView;
	public EditText input;
	public Button sendButton;
	EMConversation conversation;
	private ArrayAdapter<String> adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		boolean group = getIntent().getIntExtra("chatType", 1) == CHATTYPE_GROUP;
		String id = group ? getIntent().getStringExtra("groupId") : getIntent().getStringExtra("userId");
		String name = group ? id : getIntent().getStringExtra("userName");
		conversation = EMChatManager.getInstance().getConversation(id, group);
		conversation.resetUnreadMsgCount();

		LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);
		titleView = new TextView(this);
		titleView.setText(name);
		root.addView(titleView);
		adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, conversation.getAllMessages());
		listView = new ListView(this);
		listView.setAdapter(adapter);
		root.addView(listView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
		input = new EditText(this);
		root.addView(input);
		sendButton = new Button(this);
		sendButton.setText(android.R.string.ok);
		sendButton.setOnClickListener(this);
		root.addView(sendButton);
		setContentView(root);
	}

	@Override
	public void onClick(View v) {
		String text = input.getText().toString();
		if (text.length() == 0) {
			return;
		}
		// The text only joins the in-memory conversation. Unlike the demo's chat screen, nothing
		// is sent to the other side.
		conversation.addMessage(text);
		input.setText("");
		adapter.clear();
		adapter.addAll(conversation.getAllMessages());
	}
}
