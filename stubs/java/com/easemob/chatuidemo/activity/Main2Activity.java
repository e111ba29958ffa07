// Stand-in for the Easemob demo's main chat screen: a plain list of the in-memory conversations,
// each with its unread count; tapping one opens ChatActivity for it.
package com.easemob.chatuidemo.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;

import java.util.ArrayList;
import java.util.List;

public class Main2Activity extends Activity implements AdapterView.OnItemClickListener {
	public ListView listView;
	private final List<EMConversation> conversations = new ArrayList<EMConversation>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The rows are built once and never refreshed, so the unread counts stay as they were when
		// the screen opened.
		List<String> rows = new ArrayList<String>();
		for (EMConversation conversation : EMChatManager.getInstance().getAllConversations().values()) {
			conversations.add(conversation);
			rows.add(conversation.getUserName() + " (" + conversation.getUnreadMsgCount() + ")");
		}
		listView = new ListView(this);
		listView.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, rows));
		listView.setOnItemClickListener(this);
		setContentView(listView);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		EMConversation conversation = conversations.get(position);
		Intent intent = new Intent(this, ChatActivity.class);
		if (conversation.isGroup()) {
			intent.putExtra("chatType", ChatActivity.CHATTYPE_GROUP);
			intent.putExtra("groupId", conversation.getUserName());
		} else {
			intent.putExtra("userId", conversation.getUserName());
			intent.putExtra("userName", conversation.getUserName());
		}
		startActivity(intent);
	}
}
