/*
 * Stands in for the native JPEG encoder of the IM SDK (libpjim's BitmapFromImage.compressBitmap):
 * writes the bitmap to path as a JPEG of the given quality and answers "1" on success, "0"
 * otherwise, the answers CompressImage checks.
 */
package pjim;

import android.graphics.Bitmap;

import com.taldalia.sdk.util.BitmapFromImage;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

@Implements(BitmapFromImage.class)
public class ShadowBitmapFromImage {

    @Implementation
    protected static String compressBitmap(Bitmap bitmap, int width, int height, int quality, String path, boolean optimize) {
        Bitmap out = bitmap.getWidth() == width && bitmap.getHeight() == height
                ? bitmap : Bitmap.createScaledBitmap(bitmap, width, height, true);
        try (OutputStream os = new FileOutputStream(path)) {
            return out.compress(Bitmap.CompressFormat.JPEG, quality, os) ? "1" : "0";
        } catch (IOException e) {
            return "0";
        }
    }
}
