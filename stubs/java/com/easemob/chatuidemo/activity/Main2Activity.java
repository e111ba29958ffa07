// Stand-in for the Easemob demo's conversation list screen (issue 8 brings the screen): only the class is named.
package com.easemob.chatuidemo.activity;

public class Main2Activity {
}
