/*
 * Lets the user pick local photos and videos, or take a new photo, and returns the picks to the
 * calling screen. A static toSelectImg starts the screen with extras that onCreate reads. Once all
 * three permissions are held, a single-thread executor queries the media store and posts the
 * merged list through mUIHandler into AdapterLocalImage. The adapter owns the picked list and
 * calls back into onPickImage, toClickCamera and the onPickChanged label update. selectFinish, or
 * a successful camera result, then ends the screen with RESULT_OK. onCreate must run initView
 * before startLoadData, because the loaded list is delivered to mImageAdapter.
 */
package com.gardevo.activity.localimage;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gardevo.R;
import com.gardevo.activity.activity_show_photo.ActivityPhotoView;
import com.gardevo.activity.chose_pic.ToolToSelectPic;
import com.gardevo.application.base.ActivitySubBase;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ActivityLocalImage extends ActivitySubBase {
    private RecyclerView mRvImages;

    public static final String KEY_USE_CHALLENGE = "key_use_challenge";
    public static final String KEY_PICKED = "key_picked";
    /**
     * Read in onCreate: KEY_MAX_COUNT defaults to 1, KEY_SHOW_IMAGE and KEY_SHOW_VIDEO both
     * default to true, and KEY_FROM_TYPE defaults to 0.
     */
    public static final String KEY_MAX_COUNT = "key_max_count";
    public static final String KEY_SHOW_VIDEO = "key_show_video";
    public static final String KEY_SHOW_IMAGE = "key_show_image";
    public static final String KEY_FROM_TYPE = "key_from_type";

    /**
     * The what code of the message that carries the loaded list from the executor thread to
     * mUIHandler.
     */
    private static final int MSG_LOAD_DATA = 1;

    /**
     * Output file handed to the camera app. toClickCamera sets it, onActivityResult reads it back,
     * and onActivityResult deletes it when the camera result is not RESULT_OK.
     */
    private File mCameraTmpFile;
    private static final int REQUEST_CODE_SUBMIT_CHALLENGE = 103;

    /**
     * onActivityResult branches on these request codes; toClickCamera starts the camera with 101.
     */
    private static final int REQUEST_CODE_CAMERA = 101;
    private static final int REQUEST_CODE_PREVIEW = 102;

    private AdapterLocalImage mImageAdapter;
    private ImageBean beanClick;

    /**
     * Columns are referred to by index elsewhere, so order matters. Index 4 is SIZE, used in the
     * query filter, and index 5 is DATE_TAKEN, the sort key.
     */
    private static final String[] IMAGE_PROJECTION = {
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.MIME_TYPE,
            MediaStore.Images.Media.BUCKET_ID,
            MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
            MediaStore.Images.Media.SIZE,
            MediaStore.Images.Media.DATE_TAKEN,
            MediaStore.Images.Media.WIDTH,
            MediaStore.Images.Media.HEIGHT
    };

    /**
     * Index 4 is DURATION: a row must have one above 0 to load, and a duration above 0 is what
     * marks a bean as a video in onPickImage and in the adapter.
     */
    private static final String[] VIDEO_PROJECTION = {
            MediaStore.Video.Media.DATA,
            MediaStore.Video.Media.MIME_TYPE,
            MediaStore.Video.Media.BUCKET_ID,
            MediaStore.Video.Media.BUCKET_DISPLAY_NAME,
            MediaStore.Video.Media.DURATION,
            MediaStore.Video.Media.DATE_TAKEN,
            MediaStore.Video.Media.WIDTH,
            MediaStore.Video.Media.HEIGHT
    };


    /**
     * Most items that may be picked. The right button shows it as picked/max, for example "2/9".
     */
    private int mMaxCount = 1;

    private ArrayList<ImageBean> mAllVideos = new ArrayList<>();
    private ArrayList<ImageBean> mAllImages = new ArrayList<>();
    private boolean mShowImage;
    private boolean mShowVideo;
    /**
     * A single worker thread, so loads run one at a time; onDestroy shuts it down.
     */
    private ExecutorService loadExecutor = Executors.newSingleThreadExecutor();
    /**
     * The handler is built when the activity is constructed, on the main thread, so setData runs
     * where views may be touched. onDestroy sets it to null, and the loader checks for that before
     * posting.
     */
    private Handler mUIHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == MSG_LOAD_DATA) {
                // msg.obj is the list built in loadAllData. The adapter keeps that list as its
                // data and redraws.
                mImageAdapter.setData((ArrayList<ImageBean>) msg.obj);
            }
        }
    };
    private TextView tvRight;
    /**
     * The value 1 gives the right button the send text; any other value gives it the finish text.
     */
    private int from_type = 0;

    /**
     * Passes showVideo as false, so only images are listed.
     */
    public static void toSelectImg(Activity context, int requestCode, int maxCount,int fromType) {
        toSelectImg(context, requestCode, maxCount , fromType , false);
    }

    /**
     * Leaves out KEY_SHOW_VIDEO, so onCreate's default of true lists videos as well as images. The
     * result goes to the fragment's onActivityResult.
     */
    public static void toSelectImg(Fragment fragment, int requestCode, int maxCount,int fromType) {
        Intent intent = new Intent(fragment.getContext(), ActivityLocalImage.class);
        intent.putExtra(KEY_MAX_COUNT, maxCount);
        intent.putExtra(KEY_FROM_TYPE, fromType);
        fragment.startActivityForResult(intent, requestCode);
    }

    /**
     * The caller gets the picks back in its onActivityResult under requestCode.
     */
    public static void toSelectImg(Activity context, int requestCode, int maxCount,int fromType, boolean showVideo) {
        Intent intent = new Intent(context, ActivityLocalImage.class);
        intent.putExtra(KEY_MAX_COUNT, maxCount);
        intent.putExtra(KEY_FROM_TYPE, fromType);
        intent.putExtra(KEY_SHOW_VIDEO, showVideo);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_content_provider_image);

        Intent intent = getIntent();
        mMaxCount = intent.getIntExtra(KEY_MAX_COUNT, 1);
        mShowImage = intent.getBooleanExtra(KEY_SHOW_IMAGE, true);
        mShowVideo = intent.getBooleanExtra(KEY_SHOW_VIDEO, true);
        from_type = intent.getIntExtra(KEY_FROM_TYPE, 0);
        setTitleText(getString(R.string.chosepic));
        if (from_type == 1) {
            // Both button variants call selectFinish with beanClick, which stays null until
            // onPickChanged sees a pick.
            tvRight = setRightText(getString(R.string.send),new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    selectFinish(beanClick);
                }
            });
        } else {
            tvRight = setRightText(getString(R.string.finish_t),new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    selectFinish(beanClick);
                }
            });
        }
        // The button starts half transparent and disabled, so it cannot be tapped until at least
        // one item is picked.
        tvRight.setAlpha(0.5f);
        tvRight.setEnabled(false);

        // The adapter must exist before loading starts, since the handler writes into
        // mImageAdapter.
        initView();
        startLoadData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any queued load message. The null lets a still-running load skip posting once the
        // screen is gone.
        mUIHandler.removeCallbacksAndMessages(null);
        mUIHandler = null;
        // shutdown lets a running query finish but accepts no new tasks.
        loadExecutor.shutdown();
    }

    public void initView() {
        mRvImages = findViewById(R.id.rv_images);

        // Four columns, matching the adapter's tile width of (screen width minus five gaps) / 4.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
        mRvImages.setLayoutManager(layoutManager);
        // With no item animator, notifyItemChanged redraws a tick at once instead of animating the
        // change.
        mRvImages.setItemAnimator(null);
        mImageAdapter = new AdapterLocalImage(this, mShowImage, new AdapterLocalImage.OnPickDelegate() {
            @Override
            public void onClickCamera() {
                toClickCamera();
            }

            @Override
            public boolean onPickImage(ImageBean bean) {
                return ActivityLocalImage.this.onPickImage(bean);
            }

            @Override
            public void onPreviewImage(ImageBean bean, int mPos) {
                // Opens the viewer on this single file by its path; no result is expected back.
                Intent intent = new Intent(ActivityLocalImage.this, ActivityPhotoView.class);
                intent.putExtra("net", false);
                intent.putExtra("path", bean.getPath());
                startActivity(intent);
            }

            @Override
            public void onPickChanged(ArrayList<ImageBean> bean, boolean isAdd, int pos) {
                // bean is the whole picked list; beanClick is its first item.
                beanClick = bean.isEmpty() ? null : bean.get(0);
                if (from_type == 1) {
                    // For example, with 2 picks and mMaxCount 9 the label reads "2/9" followed by
                    // the send string.
                    tvRight.setText(bean.size() + "/" + mMaxCount + getString(R.string.send));
                } else {
                    tvRight.setText(bean.size() + "/" + mMaxCount + getString(R.string.finish_t));
                }
                // The button is enabled only while at least one item is picked, so selectFinish is
                // not reached with beanClick null from this button.
                if (bean.size() > 0) {
                    tvRight.setAlpha(1);
                    tvRight.setEnabled(true);
                } else {
                    tvRight.setAlpha(0.5f);
                    tvRight.setEnabled(false);
                }
            }
        });
        mRvImages.setAdapter(mImageAdapter);
    }

    private void startLoadData() {
        // Asks for camera, write and read access together. onRequestPermissionsResult, under the
        // same code 100, starts the load once all three are granted.
        if (!checkPermission(this)) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 100);
        } else {
            loadAllData();
        }
    }

    private void loadAllData() {
        // The media store queries run off the main thread, and the result returns through
        // mUIHandler.
        loadExecutor.submit(new Runnable() {
            @Override
            public void run() {
                ArrayList<ImageBean> lstImage = new ArrayList<>();
                ArrayList<ImageBean> lstVideo = new ArrayList<>();

                if (mShowImage) {
                    // The selection compares SIZE with 10240 (1024 * 10) and MIME_TYPE with the
                    // two bound values "image/jpeg" and "image/png". Rows come newest DATE_TAKEN
                    // first.
                    Cursor allPhotosCursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, IMAGE_PROJECTION,
                            IMAGE_PROJECTION[4] + ">" + 1024 * 10 + " AND " + IMAGE_PROJECTION[1] + "=? OR " + IMAGE_PROJECTION[1] + "=? ", new String[]{"image/jpeg", "image/png"}, IMAGE_PROJECTION[5] + " DESC");
                    // query may return null, in which case no images are added.
                    if (allPhotosCursor != null) {
                        while (allPhotosCursor.moveToNext()) {
                            lstImage.add(parseImage(allPhotosCursor));
                        }
                        allPhotosCursor.close();
                    }
                }

                if (mShowVideo) {
                    // Only rows with a DURATION above 0 load, newest first.
                    Cursor allVideosCursor = getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, VIDEO_PROJECTION,
                            VIDEO_PROJECTION[4] + ">0", null, VIDEO_PROJECTION[5] + " DESC");
                    if (allVideosCursor != null) {
                        while (allVideosCursor.moveToNext()) {
                            lstVideo.add(parseVideo(allVideosCursor));
                        }
                        allVideosCursor.close();
                    }
                }

                // Images come before videos until the sort below.
                ArrayList<ImageBean> lst = new ArrayList<>();
                lst.addAll(lstImage);
                lst.addAll(lstVideo);

                // Each list is already newest first, so only a mix of both needs sorting. For
                // example, an image dated 300 and a video dated 500 end up as video, then image.
                if (lstImage.size() > 0 && lstVideo.size() > 0) {
                    Collections.sort(lst, new Comparator<ImageBean>() {
                        @Override
                        public int compare(ImageBean o1, ImageBean o2) {
                            // Sorts by date, newest first. Equal dates return 0, and
                            // Collections.sort is stable, so an image keeps its place before a
                            // video with the same date.
                            if (o1.getDateToken() > o2.getDateToken()) {
                                return -1;
                            } else if (o1.getDateToken() < o2.getDateToken()) {
                                return 1;
                            } else {
                                return 0;
                            }
                        }
                    });
                }

                // Skips delivery when the screen is closing, so a finished activity's adapter is
                // not updated.
                if (!isFinishing() && !isDestroyed()) {
                    if (mUIHandler != null) {
                        Message msg = mUIHandler.obtainMessage(MSG_LOAD_DATA, lst);
                        mUIHandler.sendMessage(msg);
                    }
                }
            }
        });
    }

    private ImageBean parseVideo(Cursor cursor) {
        // Columns are found by name, so their position in the cursor does not need to match the
        // projection order.
        String vpath = cursor.getString(cursor.getColumnIndex(VIDEO_PROJECTION[0]));
        String mime = cursor.getString(cursor.getColumnIndex(VIDEO_PROJECTION[1]));
        Integer bucketId = cursor.getInt(cursor.getColumnIndex(VIDEO_PROJECTION[2]));
        String bucket = cursor.getString(cursor.getColumnIndex(VIDEO_PROJECTION[3]));
        long duration = cursor.getLong(cursor.getColumnIndex(VIDEO_PROJECTION[4]));
        long dateToken = cursor.getLong(cursor.getColumnIndex(VIDEO_PROJECTION[5]));

        ImageBean bean = new ImageBean();
        bean.setPath(vpath);
        bean.setMime(mime);
        bean.setFolderId(bucketId);
        bean.setFolderName(bucket);

        // A duration above 0 is what later marks this bean as a video.
        bean.setDuration(duration);

        bean.setDateToken(dateToken);

        bean.setWidth(cursor.getInt(cursor.getColumnIndex(VIDEO_PROJECTION[6])));
        bean.setHeight(cursor.getInt(cursor.getColumnIndex(VIDEO_PROJECTION[7])));
        return bean;
    }

    private ImageBean parseImage(Cursor cursor) {
        String imgPath = cursor.getString(cursor.getColumnIndex(IMAGE_PROJECTION[0]));
        String mime = cursor.getString(cursor.getColumnIndex(IMAGE_PROJECTION[1]));

        Integer bucketId = cursor.getInt(cursor.getColumnIndex(IMAGE_PROJECTION[2]));
        String bucket = cursor.getString(cursor.getColumnIndex(IMAGE_PROJECTION[3]));
        long size = cursor.getLong(cursor.getColumnIndex(IMAGE_PROJECTION[4]));
        long dateToken = cursor.getLong(cursor.getColumnIndex(IMAGE_PROJECTION[5]));

        ImageBean bean = new ImageBean();
        bean.setPath(imgPath);
        bean.setMime(mime);
        bean.setFolderId(bucketId);
        bean.setFolderName(bucket);

        bean.setSize(size);

        bean.setDateToken(dateToken);

        bean.setWidth(cursor.getInt(cursor.getColumnIndex(IMAGE_PROJECTION[6])));
        bean.setHeight(cursor.getInt(cursor.getColumnIndex(IMAGE_PROJECTION[7])));
        return bean;
    }

    /**
     * True only when all three permissions are held; if any one is missing, startLoadData asks for
     * all three again.
     */
    public static boolean checkPermission(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // grantResults follows the order requested in startLoadData: camera, write, read. A result
        // with fewer than three entries, such as an empty one, does nothing.
        if (requestCode == 100 && grantResults.length >= 3) {
            boolean canCamera = grantResults[0] == PackageManager.PERMISSION_GRANTED;
            boolean canWrite = grantResults[1] == PackageManager.PERMISSION_GRANTED;
            boolean canRead = grantResults[2] == PackageManager.PERMISSION_GRANTED;
            if (canCamera && canWrite && canRead) {
                loadAllData();
            } else {
                // Any refusal shows a toast and ends the screen with RESULT_CANCELED.
                showToast(getString(R.string.emptyNet));
                setResult(RESULT_CANCELED);
                finish();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results from the camera, preview or challenge screens are ignored,
        // apart from removing the camera's unused output file.
        if (resultCode != RESULT_OK) {
            if (requestCode == REQUEST_CODE_CAMERA && mCameraTmpFile != null) {
                mCameraTmpFile.delete();
            }
            return;
        }

        // The challenge screen's result is passed straight back to this screen's own caller.
        if (requestCode == REQUEST_CODE_SUBMIT_CHALLENGE) {
            setResult(RESULT_OK, data);
            finish();
        } else if (requestCode == REQUEST_CODE_PREVIEW) {

            if (data == null) return;

        } else if (requestCode == REQUEST_CODE_CAMERA) {
            // The camera app wrote into mCameraTmpFile through the EXTRA_OUTPUT URI, so the size
            // is read back from the file; wh[0] is used as the width and wh[1] as the height.
            if (mCameraTmpFile != null && mCameraTmpFile.exists()) {
                int[] wh = ImageUtils.getImageWidthHeight(mCameraTmpFile.getAbsolutePath());
                ArrayList<ImageBean> selected = mImageAdapter.getPicked();
                ImageBean bean = new ImageBean();
                bean.setPath(mCameraTmpFile.getAbsolutePath());
                bean.setMime("image/jpeg");
                bean.setHeight(wh[1]);
                bean.setWidth(wh[0]);
                // The bean goes straight into the adapter's picked list, bypassing addPick and
                // onPickChanged, so selectFinish hands it to ToolToSelectPic together with the
                // earlier picks.
                selected.add(bean);
                selectFinish(bean);
            }
        }
    }

    /**
     * putExtra requires ImageBean to be Serializable or Parcelable. The "result" extra holds one
     * bean; ToolToSelectPic gets every picked one.
     */
    public void selectFinish(ImageBean bean) {
        Intent data = new Intent();
        data.putExtra("result", bean);
        // getPicked returns the adapter's own list, so the picks are handed over without a copy.
        ToolToSelectPic.setSelectResult(mImageAdapter.getPicked());
        setResult(RESULT_OK, data);
        finish();
    }

    public void onPreviewImage(ImageBean bean) {

        // A bean with a duration above 0 is looked up among the videos; any other bean is looked
        // up among the images.
        if (bean.getDuration() > 0) {
            if (mAllVideos != null && mAllVideos.size() > 0) {
                int vidx = mAllVideos.indexOf(bean);
                if (vidx >= 0) {
                    new ImagePack(mImageAdapter.getPicked(), this.mShowImage, this.mShowVideo, this.mMaxCount);
                }
            }
        } else {
            if (mAllImages != null && mAllImages.size() > 0) {
                int idx = mAllImages.indexOf(bean);
                if (idx >= 0) {
                    new ImagePack(mImageAdapter.getPicked(), this.mShowImage, this.mShowVideo, this.mMaxCount);
                }
            }
        }
    }

    /**
     * Does nothing without all three permissions, when no camera app resolves or when the output
     * file cannot be created. The file name is
     * the current time in milliseconds plus ".jpg", in the external storage root.
     */
    public void toClickCamera() {
        ArrayList<ImageBean> selected = mImageAdapter.getPicked();
        if (checkPermission(this)) {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // A null result means no app handles image capture, and the method returns before any
            // file is made.
            if (intent.resolveActivity(getPackageManager()) != null) {
                File dir = new File(Environment.getExternalStorageDirectory().getAbsolutePath());
                mCameraTmpFile = new File(dir, System.currentTimeMillis() + ".jpg");
                try {
                    // If an IOException is thrown here, the method returns before the camera
                    // starts, and mCameraTmpFile still points at the file name.
                    mCameraTmpFile.createNewFile();
                } catch (IOException ex) {
                    ex.printStackTrace();
                    return;
                }
                intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                if (intent.resolveActivity(getPackageManager()) != null) {
                    // getUriForFile throws unless a FileProvider with this authority (package name
                    // plus ".provider") is declared and covers the file's directory.
                    Uri uri = FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".provider", mCameraTmpFile);

                    // Every app that can answer the capture intent gets write access to the URI,
                    // since the chosen camera app writes the photo into it.
                    List<ResolveInfo> resInfoList = getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
                    for (ResolveInfo resolveInfo : resInfoList) {
                        String packageName = resolveInfo.activityInfo.packageName;
                        grantUriPermission(packageName, uri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    }
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                    startActivityForResult(intent, REQUEST_CODE_CAMERA);
                }
            }
        }
    }

    /**
     * Returns true when the picks changed, so the adapter redraws the tile. Tapping a picked item
     * always removes it. An add is refused once mMaxCount items are picked, and photos and videos
     * never mix, because the first pick decides the kind. For example, with a photo picked a video
     * returns false; with mMaxCount 1 and one photo picked, a second photo returns false.
     */
    public boolean onPickImage(ImageBean bean) {

        boolean isVideo = bean.getDuration() > 0;
        if (mImageAdapter.hasPicked(bean)) {
            mImageAdapter.removePick(bean, 0);
        } else {
            if (isVideo) {
                ArrayList<ImageBean> picked = mImageAdapter.getPicked();
                if (picked != null && picked.size() > 0) {
                    if (picked.size() >= mMaxCount) {
                        return false;
                    } else {
                        if (picked.get(0).getDuration() > 0) {
                        } else {
                            return false;
                        }
                    }
                }
                if (mAllVideos != null && mAllVideos.size() > 0) {
                    int vidx = mAllVideos.indexOf(bean);
                    if (vidx >= 0) {
                        new ImagePack(mImageAdapter.getPicked(), this.mShowImage, this.mShowVideo, this.mMaxCount);
                    }
                }
                mImageAdapter.addPick(bean, 0);
            } else {
                ArrayList<ImageBean> picked = mImageAdapter.getPicked();
                if (picked != null && picked.size() > 0) {
                    if (picked.size() >= mMaxCount) {
                        return false;
                    } else {
                        if (picked.get(0).getDuration() > 0) {
                            return false;
                        }
                    }
                }
                mImageAdapter.addPick(bean, 0);
            }
        }

        return true;
    }

    /**
     * Ignores a bean that is not picked. notifyDataSetChanged redraws every tile because the
     * bean's position is not known here.
     */
    public void onClickSelectedDelete(ImageBean bean) {
        if (mImageAdapter.hasPicked(bean)) {
            mImageAdapter.removePick(bean, 0);
            mImageAdapter.notifyDataSetChanged();
        }
    }

    public void onClickSelectedPreview(ImageBean bean, int idx) {
    }
}
