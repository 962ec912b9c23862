/*
 * Shows a live camera preview on a SurfaceView and gives the open camera, its preview size and its
 * facing to a recorder through VideoRecord. The surface callbacks drive the camera: creation opens
 * the camera whose facing matches openCameW. Each size change binds the preview, picks preview and
 * picture sizes that fit the screen ratio, and starts preview. Destruction releases the camera.
 * Once preview starts with autofocus available, each finished focus posts this view as a Runnable
 * that focuses again half a second later.
 */
package com.gardevo.activity.activity_camera;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.WindowManager;
import android.widget.Toast;

import java.util.Iterator;
import java.util.List;
import java.util.SortedSet;

public class VideoCameraView extends SurfaceView implements SurfaceHolder.Callback, Camera.AutoFocusCallback ,Runnable, VideoRecord {
    @Override
    public Camera getCamera() {
        return mCamera;
    }

    @Override
    public SurfaceHolder getSurfaceHolder() {
        return getHolder();
    }

    /**
     * Reports the applied preview size with the long side as width; priSize stays null until
     * setCameraParameters runs, so this needs the surface to have been sized first.
     */
    @Override
    public int getW() {
        return priSize.width;
    }

    @Override
    public int getH() {
        return priSize.height;
    }

    /**
     * Compared against Camera.CameraInfo.facing, so the default 0 selects the back camera and 1
     * the front one.
     */
    @Override
    public int getCameraFrom() {
        return openCameW;
    }

    private Camera mCamera = null;

    /**
     * Read once at construction from the autofocus system feature; when false, startPreview never
     * begins the focus loop.
     */
    private Boolean isSupportAutoFocus=true;

    private int screenHeight=0;

    private int screenWidth=0;

    private boolean isPreviewing=false;

    /**
     * Chosen in setCameraParameters; its fields are then overwritten there with the size actually
     * applied.
     */
    private Camera.Size priSize=null;

    /**
     * Holds the supported sizes stored short side first, so they can be matched against the
     * portrait aspect ratio from getDeviceAspectRatio.
     */
    private final SizeMap mPreviewSizes = new SizeMap();

    private final SizeMap mPictureSizes = new SizeMap();

    private int openCameW=0;

    private AspectRatio mAspectRatio;

    public VideoCameraView(Context context) {
        super(context);
        preDispose();

    }

    public VideoCameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        preDispose();
    }

    public VideoCameraView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        preDispose();
    }


    private void preDispose() {
        DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
        // Width and height are exchanged here, so in portrait screenWidth holds the long side and
        // the ratio in setCameraParameters is long over short, like a camera size.
        screenHeight = dm.widthPixels;
        screenWidth = dm.heightPixels;
        isSupportAutoFocus = getContext().getPackageManager()
                .hasSystemFeature(PackageManager.FEATURE_CAMERA_AUTOFOCUS);
        // With callbacks registered here, the camera is opened and configured only by
        // surfaceCreated and surfaceChanged, not by the constructor.
        getSurfaceHolder().addCallback(VideoCameraView.this);
        getSurfaceHolder().setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
    }





    /**
     * Needs mCamera opened first; if it is null the first call throws, and the catch does nothing
     * more because releaseCamera skips a null camera.
     */
    private void initCamera() {
        try {
            mCamera.setPreviewDisplay(getSurfaceHolder());
            mCamera.setDisplayOrientation(90);
            setCameraParameters();
            startPreview();
        } catch (Exception se) {
            releaseCamera();
        }
    }


    /**
     * Gives short side over long side in either orientation, so a 1080x2340 display gives
     * AspectRatio.of(1080, 2340) whether held upright or sideways.
     */
    private AspectRatio getDeviceAspectRatio() {
        DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
        int aw = dm.widthPixels;
        int ah = dm.heightPixels;
        int w = Math.min(aw, ah);
        int h = Math.max(aw, ah);
        return AspectRatio.of(w, h);
    }

    private void setCameraParameters() {
        mAspectRatio=getDeviceAspectRatio();

        Camera.Parameters param = mCamera.getParameters();
        mPreviewSizes.clear();
        float tmp=10.0f;
        for (Camera.Size size : param.getSupportedPreviewSizes()) {
            int w = Math.min(size.width, size.height);
            int h = Math.max(size.width, size.height);
            mPreviewSizes.add(new Size(w, h));
            // Example: a 1920x1080 size has ratio 1.778; with screenWidth 2340 and screenHeight
            // 1080 the target is 2.167, a distance of 0.389, and the size with the smallest
            // distance ends up in priSize.
            float wdh    =   1.0f * size.width / size.height;
            float sWdH   =   1.0f * screenWidth / screenHeight;

            float tmpp=Math.abs(wdh-sWdH);

            if(priSize==null){
                priSize=size;
            }

            if(tmp>tmpp){
                priSize=size;
                tmp=tmpp;
            }
        }

        mPictureSizes.clear();
        for (Camera.Size size : param.getSupportedPictureSizes()) {
            int w = Math.min(size.width, size.height);
            int h = Math.max(size.width, size.height);
            mPictureSizes.add(new Size(w, h));
        }

        // The preview is the size chooseOptimalSize picks among those with the device ratio; the
        // picture is the last size of that ratio in the set's order.
        Size previewSize = chooseOptimalSize(mPreviewSizes.sizes(mAspectRatio));
        Size pictureSize = mPictureSizes.sizes(mAspectRatio).last();

        // Sizes were stored short side first, so they are turned back to long side first before
        // being written to the parameters.
        param.setPreviewSize(Math.max(previewSize.getWidth(), previewSize.getHeight()),
                Math.min(previewSize.getWidth(), previewSize.getHeight()));

        param.setPictureSize(Math.max(pictureSize.getWidth(), pictureSize.getHeight()),
                Math.min(pictureSize.getWidth(), pictureSize.getHeight()));

        // Overwriting priSize makes getW and getH report the applied preview rather than the
        // nearest-ratio size found in the loop.
        priSize.width=Math.max(previewSize.getWidth(), previewSize.getHeight());
        priSize.height=Math.min(previewSize.getWidth(), previewSize.getHeight());

        param.setRotation(90);

        param.setJpegQuality(100);
        param.setPictureFormat(ImageFormat.JPEG);

        // Auto focus is set only if the camera lists it; otherwise the camera's default focus mode
        // stays.
        List<String> focusMode = param.getSupportedFocusModes();
        for(String mode : focusMode){
            if(mode.equals(Camera.Parameters.FOCUS_MODE_AUTO)){
                param.setFocusMode(mode);
                break;
            }
        }

        // Nothing takes effect until this call; if it throws, initCamera releases the camera.
        mCamera.setParameters(param);
    }

    /**
     * Stops preview before releasing, then nulls the field so the null checks here and in
     * VideoRecordManager.takePhoto treat the camera as closed.
     */
    public void releaseCamera() {
        if (mCamera != null) {
            stopPreview();
            mCamera.setPreviewCallback(null);
            mCamera.release();
            mCamera = null;
        }
    }

    /**
     * The isPreviewing guard lets this run repeatedly, as surfaceChanged and changeCamery do.
     */
    public void stopPreview(){
        if(mCamera!=null&&isPreviewing){
            mCamera.stopPreview();
            isPreviewing=false;
        }
    }

    public void startPreview(){
        if(mCamera!=null){
            mCamera.startPreview();
            if(isSupportAutoFocus){
                mCamera.autoFocus(VideoCameraView.this);
            }
            isPreviewing=true;
        }
    }

    /**
     * Cancels any running focus and runs one focus pass, showing a short toast only when it
     * succeeds.
     */
    public void outoFocus(){
        if (mCamera != null) {
            mCamera.cancelAutoFocus();
            Camera.Parameters parameters =mCamera.getParameters();
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
            mCamera.autoFocus(new Camera.AutoFocusCallback() {
                @Override
                public void onAutoFocus(boolean success, Camera camera) {
                    if (success) {
                        Toast.makeText(getContext(), "对焦成功", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
    }

    /**
     * 打开相机
     */
    public void openCamera() {
        // Takes the first camera whose facing equals openCameW; if Camera.open throws, mCamera is
        // left null.
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, cameraInfo);
            if (cameraInfo.facing == openCameW) {
                try {
                    this.mCamera = Camera.open(i);
                } catch (Exception e) {
                    if (this.mCamera != null) {
                        this.mCamera.release();
                        this.mCamera = null;
                    }
                }
                break;
            }
        }
    }

    /**
     * Runs when a focus pass ends, successful or not; reposting this view keeps focusing every 0.5
     * seconds while the camera is open.
     */
    @Override
    public void onAutoFocus(boolean b, Camera camera) {
        //每隔0.5秒对焦一次
        postDelayed(VideoCameraView.this,500);
    }


    /**
     * Runs for the first size and every later change; stopping first lets initCamera reconfigure a
     * camera that may already be previewing.
     */
    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i1,
                               int i2) {
        stopPreview();
        initCamera();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        releaseCamera();
    }


    /**
     * Releasing first drops any camera held from an earlier surface; preview starts later, in
     * surfaceChanged.
     */
    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        try {
            releaseCamera();
            openCamera();
        } catch (Exception se) {
            mCamera = null;
        }
    }


    /**
     * 更换摄像头
     *
     * @param facing 摄像头标识
     */
    public void changeCamery(int facing) {
        try {
            // openCamera reads the facing, so it must be stored first; the stopPreview after
            // opening does nothing, since releaseCamera cleared isPreviewing.
            openCameW = facing;
            releaseCamera();
            openCamera();
            stopPreview();
            initCamera();
        } catch (Exception se) {
            mCamera = null;
        }
    }

    @Override
    public void run() {
        if(this.mCamera!=null){//每隔0.5秒对焦一次
            try {
                this.mCamera.autoFocus(VideoCameraView.this);
            } catch (Exception se) {
                // Preview is not running; skip this focus round and keep the camera.
            }
        }
    }


    /**
     * Current zoom step, kept between calls and passed to setZoom truncated to an int.
     */
    private float cutTempZoom=1.0f;

    /**
     * Increasing adds 1 while the step is not above the maximum from getPictureMaxZoom; decreasing
     * subtracts 1 while it is above 1. Needs an open camera, as mCamera is used unchecked.
     */
    public void setZoomRatios(boolean isAdd) {
        float zoom=getPictureMaxZoom();
        if (isAdd) {
            if(cutTempZoom>zoom){
                //已经最大
            }else {
                cutTempZoom += 1.0f;
            }
        } else {
            if(cutTempZoom<=1.0f) {
                //已经最小
            }else {
                cutTempZoom -= 1.0f;
            }
        }
        Camera.Parameters params = mCamera.getParameters();
        params.setZoom((int) cutTempZoom);
        mCamera.setParameters(params);
    }

    /**
     * Zoom ratios are in hundredths and listed in increasing order, so the last entry of 400 gives
     * a maximum of 4; without zoom support this returns 1.
     */
    public float getPictureMaxZoom() {
        List<Integer> zoomRatio = getAllZoomRatio();
        if(zoomRatio==null){
            return 1.0f;
        }
        return Math.round(zoomRatio.get(zoomRatio.size() - 1) / 100.0f);
    }

    public List<Integer> getAllZoomRatio() {
        Camera.Parameters params = mCamera.getParameters();
        if (params.isZoomSupported()) {
            return params.getZoomRatios();
        }
        return null;
    }

    /**
     * Targets the view's own size, swapped when the display is landscape. Walks the set in order
     * and stops at the first size covering both sides; failing that it returns the last size
     * visited. A null or empty set yields the view size itself.
     */
    private Size chooseOptimalSize(SortedSet<Size> sizes) {
        int desiredWidth = getWidth();
        int desiredHeight = getHeight();
        boolean swapped = isLandscape(((WindowManager) getContext()
                .getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRotation());
        if (swapped) {
            desiredWidth = getHeight();
            desiredHeight = getWidth();
        }

        Size result = new Size(desiredWidth, desiredHeight);
        if (sizes != null && !sizes.isEmpty()) {
            for (Iterator<Size> it = sizes.iterator(); it.hasNext(); ) {
                result = it.next();
                if (desiredWidth <= result.getWidth() && desiredHeight <= result.getHeight()) {
                    break;
                }
            }
        }
        return result;
    }

    /**
     * Display rotations 1 and 3 are Surface.ROTATION_90 and Surface.ROTATION_270.
     */
    private boolean isLandscape(int orientationDegrees) {
        return (orientationDegrees == 1 ||
                orientationDegrees == 3);
    }
}
