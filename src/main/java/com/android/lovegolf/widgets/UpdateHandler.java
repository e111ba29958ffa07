package com.android.lovegolf.widgets;

import android.os.Handler;
import android.os.Message;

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
		default:
			break;
		}
	}
}
