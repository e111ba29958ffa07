/*
 * Handles the choice made in the photo source dialog. Item 0 sets selectedIndex to 1 and takes a
 * photo. Item 1 sets selectedIndex to 2 and picks an image. Any other index does nothing.
 */
package com.android.lovegolf.ui;

import android.content.DialogInterface;
import android.content.Intent;

import com.android.lovegolf.logic.ImgFileListActivity;

class ClubPhotoSourceDialogListener implements DialogInterface.OnClickListener {
    final ClubPhotoActivity activity;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
            case 0:
                //拍照
                activity.selectedIndex = 1;
                dialog.dismiss();
                activity.takePhoto();
                break;

            case 1:
                //相册
                activity.selectedIndex = 2;
                // With sourceIds "1" the dialog is dismissed and the gallery picker is used;
                // otherwise ImgFileListActivity is started and the dialog is not dismissed here.
                if (activity.sourceIds.equals("1")) {
                    dialog.dismiss();
                    activity.pickFromGallery();
                } else {
                    Intent intent = new Intent();
                    intent.setClass(activity, ImgFileListActivity.class);
                    activity.startActivity(intent);
                }
                break;

            default:
                break;
        }
    }

    ClubPhotoSourceDialogListener(ClubPhotoActivity activity) {
        this.activity = activity;
    }
}
