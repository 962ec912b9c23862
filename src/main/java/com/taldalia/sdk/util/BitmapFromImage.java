/*
 * Makes a compressed copy of an image file. It reads the EXIF orientation, decodes the file either
 * whole or subsampled toward the requested size, and rotates the pixels upright. The bitmap then
 * goes to the native compressBitmap, which writes targetPath. CompressImage returns true only when
 * that call answers "1"; decode failures and exceptions give false.
 */
package com.taldalia.sdk.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.util.Log;

import java.io.FileInputStream;
import java.io.IOException;

public class BitmapFromImage {
	public native static String compressBitmap(Bitmap bitmap, int width, int height,
			int quality, String path, boolean optimize);
	
	public static boolean CompressImage(String sourcePath, String targetPath, int quality,float widthInSDK, float heightInSDK) {
		Log.d("pjim_img", "CompressImage: " + sourcePath);
		int rotateDegree = 0;	        
        try {
			ExifInterface exif = new ExifInterface(sourcePath);
			int orientation = exif.getAttributeInt(
					ExifInterface.TAG_ORIENTATION,ExifInterface.ORIENTATION_NORMAL);
			// Only the three plain rotations are mapped. Mirrored or unknown orientations, and an
			// unreadable EXIF block, leave the rotation at 0.
			switch (orientation) {
			case ExifInterface.ORIENTATION_ROTATE_90:
				rotateDegree = 90;
				break;
			case ExifInterface.ORIENTATION_ROTATE_180:
				rotateDegree = 180;
				break;
			case ExifInterface.ORIENTATION_ROTATE_270:
				rotateDegree = 270;
				break;
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
        Log.d("pjim_img", "degree=" + rotateDegree);
        try {
        	Bitmap map = null;
			// If either requested bound is 300 or less, the image is decoded at full size without
			// subsampling.
			if (widthInSDK <= 300 || heightInSDK <= 300) {
				// 原图保存，不需要计算Scale
	        	FileInputStream inputStream = new FileInputStream(sourcePath);
	        	map = BitmapFactory.decodeStream(inputStream);
	        	inputStream.close();
			} else {
				// 第一步,加载bitmap图片的头文件(不加载图片内容到资源中)
				BitmapFactory.Options opts = new BitmapFactory.Options();
				opts.inJustDecodeBounds = true;
				FileInputStream inputStream = new FileInputStream(sourcePath);
				BitmapFactory.decodeStream(inputStream, null, opts);
				inputStream.close();
				
				// 获取原图宽度和高度
				// 注意这里是获取原图的实际宽高
				int w = opts.outWidth;
				int h = opts.outHeight;
				
				// 获取压缩比
				int be = 1;
				// Square images are scaled by width. For example, 4000x3000 with
				// widthInSDK 1000 gives be 4.
				if (w >= h && w > widthInSDK) {
					// 如果宽度大的话根据宽度固定大小缩放
					be = (int) (opts.outWidth / widthInSDK);
				} else if (w < h && h > heightInSDK) {
					// 如果高度高的话根据高度固定大小缩放
					be = (int) (opts.outHeight / heightInSDK);
				}
				if (be <= 0) {
					be = 1;
				}
				Log.d("pjim_img", "size compress：w=" + w + " h=" + h + " be="
						+ be);
				// 第二步缩放图片
				opts.inSampleSize = be;
				// The decoder rounds inSampleSize down to a power of two, so a ratio of 3 decodes
				// at half size and 4 at a quarter.
				opts.inJustDecodeBounds = false;
				inputStream = new FileInputStream(sourcePath);
				map = BitmapFactory.decodeStream(inputStream, null, opts);
				inputStream.close();
			}
			if (map == null) {
				Log.d("pjim_img", "decodeStream == null");
				return false;
			}
			Bitmap rotatedBitmap = null;
			if (rotateDegree > 0) {
				Log.d("pjim_img", "rotate：w" + map.getWidth() + "h"
						+ map.getHeight());
				Matrix matrix = new Matrix();
				matrix.postRotate(rotateDegree);
				try {
					// Rotation allocates a second full bitmap, and if memory runs out the
					// unrotated bitmap is compressed instead.
					rotatedBitmap = Bitmap.createBitmap(map, 0, 0,
							map.getWidth(), map.getHeight(), matrix, true);
				} catch (OutOfMemoryError e) {
					// 内存不足时使用未旋转的图片
				}
			}
			Bitmap outPutBitmap = (null == rotatedBitmap) ? map : rotatedBitmap;
			// After a successful rotation the source bitmap is no longer needed, so it is freed
			// before compression.
			if (map != outPutBitmap) {
				map.recycle();
			}
			Log.d("pjim_img","quality compress: w" + outPutBitmap.getWidth() + "h" + outPutBitmap.getHeight());
			String rcode = compressBitmap(outPutBitmap,
					outPutBitmap.getWidth(), outPutBitmap.getHeight(), quality,
					targetPath, true);
			if (!outPutBitmap.isRecycled()) {
				outPutBitmap.recycle();
				System.gc();
			}
			Log.d("pjim_img", "End: " + rcode);
			// A null native result throws here, is caught below and gives false.
			if(rcode.equals("1")){
				return true;
			}
			
        } catch (Exception e) {
			e.printStackTrace();
        }
        Log.d("pjim_img", "End ");
        return false;
	}
    
}
