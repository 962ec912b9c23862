/*
 * Exposes the preview view's camera, surface, preview size and facing to VideoRecordManager.
 */
package com.gardevo.activity.activity_camera;

import android.hardware.Camera;
import android.view.SurfaceHolder;

public interface VideoRecord {
    Camera getCamera();
    SurfaceHolder getSurfaceHolder();
    int getW();
    int getH();
    int getCameraFrom();
}
