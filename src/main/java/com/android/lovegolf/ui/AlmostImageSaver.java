/*
 * Downloads the image at activity.photoPath and saves it as a PNG in a lovegolf folder on external
 * storage. The file is named after the last segment of that path. Nothing is written when storage
 * is not mounted or the download returns no bitmap, and any exception thrown along the way ends
 * the run quietly.
 */
package com.android.lovegolf.ui;

import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

class AlmostImageSaver implements Runnable {
    final AlmostImageActivity activity;
    AlmostImageSaver(AlmostImageActivity activity) {
        this.activity = activity;
    }
    @Override
    public void run() {
        try{
            String state = Environment.getExternalStorageState();
            if (state.equals(Environment.MEDIA_MOUNTED)) {
                // Keeps everything after the last '/', so ".../img/a.png" gives "a.png". A path
                // with no '/' keeps the whole string, because lastIndexOf returns -1 and the
                // substring starts at 0.
                String pathStr=activity.photoPath.substring(activity.photoPath.lastIndexOf('/')+1,activity.photoPath.length());
                File file;
                Bitmap bitmap = activity.downloadBitmap(activity.photoPath);
                if (bitmap == null) {
                    return;
                }
                String path = Environment.getExternalStorageDirectory() + "/lovegolf/";
                // mkdirs also creates missing parent folders. If the folder still cannot be made,
                // opening the stream below throws FileNotFoundException, which is caught there.
                new File(path).mkdirs();
                file = new File(path, pathStr);
                try {
                    FileOutputStream fout = new FileOutputStream(file);
                    // The quality value 100 has no effect for PNG, which is lossless.
                    boolean isSuccess = bitmap.compress(Bitmap.CompressFormat.PNG, 100, fout);
                    if(isSuccess){
                        fout.flush();
                        fout.close();
                    }
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }catch (Exception e){
        }
    }
}
