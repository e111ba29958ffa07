/*
 * Maps the item picked in the photo source dialog to an action on EditGoodsActivity: item 0 takes
 * a photo and item 1 picks an image from the album.
 */
package com.android.lovegolf.ui;

import android.content.DialogInterface;

class EditGoodsDialogClickListener implements DialogInterface.OnClickListener{

	final EditGoodsActivity editGoodsActivity;
	
	EditGoodsDialogClickListener(EditGoodsActivity paramEditGoodsActivity)
	{
	this.editGoodsActivity = paramEditGoodsActivity;
	}
	
	 public void onClick(DialogInterface paramDialogInterface, int paramInt)
	    {
	      switch (paramInt)
	      {
	      // Any other value, such as a negative dialog button id, does nothing.
	      default:
	        return;
	      case 0:
	        this.editGoodsActivity.takePhoto();
	        return;
	      case 1:
	       this.editGoodsActivity.pickImageFromAlbum();
	       return;
	      }
	    }
}
