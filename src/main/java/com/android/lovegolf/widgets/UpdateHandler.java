/*
 * Handles download messages on the looper it was created on. Code 1 moves the bar to the owner's
 * progress, 2 starts the install on a new thread, and 3 closes the dialog and shows a failure
 * toast.
 */
package com.android.lovegolf.widgets;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class UpdateHandler extends Handler
{
	final AppUpdater owner;

	UpdateHandler(AppUpdater owner)
	{
		super();

		this.owner = owner;
	}

	@Override
	public void handleMessage(Message msg)
	{
		switch (msg.what)
		{
		case 1:
			this.owner.progressBar.setProgress(owner.progress);
			break;
		case 2:
			new Thread(new InstallRunnable(this)).start();
			break;
		case 3:
			this.owner.progressDialog.dismiss();
			Toast.makeText(this.owner.context, "下载失败", Toast.LENGTH_SHORT).show();
			break;
		default:
			break;
		}
	}
}
