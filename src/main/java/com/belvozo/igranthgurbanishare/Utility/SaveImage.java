/*
 * Writes a bitmap as a PNG file into one of two directories taken from Constant and reports
 * success as a boolean.
 */
package com.belvozo.igranthgurbanishare.Utility;

import android.graphics.Bitmap;

import com.belvozo.igranthgurbanishare.Constants.Constant;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class SaveImage {
    /**
     * A true isQuote selects QUoteSharePath, otherwise ShareImgPath. ".png" is appended to name,
     * so pass the name without an extension.
     */
    public boolean  storeImage(Bitmap bitmap, String name, boolean isQuote) {
        String path = "";
        if (!isQuote){
            path = Constant.ShareImgPath;
        }else {
            path = Constant.QUoteSharePath;
        }
        File mediaStorageDir = new File(path);

        mediaStorageDir.mkdirs();
        try {
            String path1 = mediaStorageDir.toString() +"/"+name +".png";
            File media = new File(path1);
            media.createNewFile();
            // An existing file with the same name is truncated and overwritten.
            FileOutputStream fOutputStream = new FileOutputStream(media);
            BufferedOutputStream bos = new BufferedOutputStream(
                    fOutputStream);
            try {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);
                bos.flush();
            } finally {
                bos.close();
            }
            return true;
        } catch (IOException e) {
            // Any I/O failure while creating, writing or closing the file yields false instead of
            // propagating.
            return false;
        }
    }
}
