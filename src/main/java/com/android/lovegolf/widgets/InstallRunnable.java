/*
 * Calls the owner's installApk off the UI thread; any exception it throws is dropped.
 */
package com.android.lovegolf.widgets;

class InstallRunnable
implements Runnable
{
  final UpdateHandler handler;

  InstallRunnable(UpdateHandler handler)
  {
    this.handler = handler;
  }

  @Override
  public void run()
  {
    try
    {
      this.handler.owner.installApk();
    }
    catch (Exception e)
    {
    }
  }
}
