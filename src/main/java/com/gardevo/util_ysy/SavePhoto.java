package com.gardevo.util_ysy;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;

import com.gardevo.util_ysy.fileutils.ToolFile;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Saves what a view shows as a photo in the gallery.
 */
public class SavePhoto {

    private final Activity activity;

    public SavePhoto(Activity activity) {
        this.activity = activity;
    }

    /**
     * Draws the view over white into a JPEG named by the time ("IMG_yyyyMMdd_HHmmss.jpg") in the
     * app's image folder, then adds it to the gallery. A write failure is logged and gives false;
     * a gallery failure is only logged.
     */
    public boolean SaveBitmapFromView(View view) throws ParseException {
        Bitmap bitmap = ToolBitmap.getViewBitmapForWhite(view);
        String name = "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date()) + ".jpg";
        File file = new File(ToolFile.getImgRoot(activity) + name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        try {
            SystemFileUtils.insertImageToSystem(file, activity);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }
}
