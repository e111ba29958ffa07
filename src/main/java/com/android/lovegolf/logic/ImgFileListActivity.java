/*
 * Lets the user tick several images from the public DCIM and Pictures folders. initData walks both
 * folder trees recursively and collects .jpg, .jpeg and .png paths. It shows only the file names
 * in a multi-choice list, so list row i matches paths index i. On OK, the ticked paths are passed
 * to ClubPhotoActivity through a static setter and then announced by broadcast. Any click, back or
 * OK, then closes the activity.
 */
package com.android.lovegolf.logic;

import android.content.Intent;
import android.os.Environment;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.android.lovegolf.base.BaseActivity;
import com.android.lovegolf.ui.ClubPhotoActivity;
import com.android.lovegolf.ui.R;

import java.io.File;
import java.util.ArrayList;

/**
 * 从手机相册(DCIM、Pictures)里选多张图片：确定后把路径交给 ClubPhotoActivity，
 * 并发出 com.android.golf.ACTION_DATA，由相册页逐张上传
 */
public class ImgFileListActivity extends BaseActivity implements View.OnClickListener {

	private ListView listView;
	/**
	 * Filled once in initData. Its order is the list order, and the OK handler relies on that.
	 */
	private final ArrayList<String> paths = new ArrayList<String>();

	@Override
	protected void initLayout() {
		setContentView(R.layout.activity_img_file_list);
	}

	@Override
	protected void initViews() {
		((TextView) findViewById(R.id.tv_title)).setText(R.string.photo_album);
		findViewById(R.id.iv_back).setOnClickListener(this);
		Button okButton = (Button) findViewById(R.id.btn_save);
		okButton.setVisibility(View.VISIBLE);
		okButton.setText(R.string.ok);
		okButton.setOnClickListener(this);
		listView = (ListView) findViewById(R.id.listView1);
		listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
	}

	@Override
	protected void initData() {
		findImages(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM));
		findImages(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES));
		ArrayList<String> names = new ArrayList<String>();
		for (String path : paths) {
			names.add(new File(path).getName());
		}
		listView.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_multiple_choice, names));
	}

	private void findImages(File dir) {
		File[] files = dir.listFiles();
		// listFiles returns null for a folder that is missing or cannot be read, and that folder
		// is skipped.
		if (files == null) {
			return;
		}
		for (File file : files) {
			// Lowercased so that IMG_1.JPG matches .jpg as well.
			String name = file.getName().toLowerCase();
			if (file.isDirectory()) {
				findImages(file);
			} else if (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png")) {
				paths.add(file.getPath());
			}
		}
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.btn_save) {
			ArrayList<String> chosen = new ArrayList<String>();
			SparseBooleanArray checked = listView.getCheckedItemPositions();
			for (int i = 0; i < paths.size(); i++) {
				// Rows that were never ticked read as false.
				if (checked.get(i)) {
					chosen.add(paths.get(i));
				}
			}
			// An empty selection sends nothing, so the receiver is not woken for zero photos.
			if (!chosen.isEmpty()) {
				ClubPhotoActivity.setSharedPhotoPaths(chosen);
				sendBroadcast(new Intent(ClubPhotoActivity.ACTION_DATA_RECEIVED));
			}
		}
		finish();
	}
}
