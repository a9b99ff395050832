/*
 * Stands in for com.hihonor.android.media.HeifUtilsEx from the Honor media SDK, which is not
 * served. Only the member the live photo utilities call is here, doing the conversion with the
 * platform decoder.
 */
package com.hihonor.android.media;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;

import java.io.FileOutputStream;
import java.io.IOException;

public class HeifUtilsEx {
    /**
     * Convert a HEIF image file to a JPEG file, keeping its EXIF orientation.
     *
     * @param heifPath source HEIF file
     * @param jpgPath  JPEG file to write
     * @return 0 on success, -1 on failure
     */
    public static int convertHeifToJpg(String heifPath, String jpgPath) {
        Bitmap bitmap = BitmapFactory.decodeFile(heifPath);
        if (bitmap == null) {
            return -1;
        }
        try {
            try (FileOutputStream out = new FileOutputStream(jpgPath)) {
                if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)) {
                    return -1;
                }
            }
            // The decoder does not apply the orientation to the pixels, so it goes along as a tag.
            String orientation = new ExifInterface(heifPath).getAttribute(ExifInterface.TAG_ORIENTATION);
            if (orientation != null) {
                ExifInterface jpgExif = new ExifInterface(jpgPath);
                jpgExif.setAttribute(ExifInterface.TAG_ORIENTATION, orientation);
                jpgExif.saveAttributes();
            }
            return 0;
        } catch (IOException e) {
            return -1;
        } finally {
            bitmap.recycle();
        }
    }
}
