package com.gardevo.activity.z_xing.android;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.gardevo.R;
import com.gardevo.activity.ActivityTextView;
import com.gardevo.activity.activity_user_detail.ActivityAttributeCardFriend;
import com.gardevo.activity.activity_web.ActivityWebTitle;
import com.gardevo.activity.chose_pic.ToolToSelectPic;
import com.gardevo.activity.localimage.ImageBean;
import com.gardevo.application.base.ActivitySubBase;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.Map;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 扫一扫
 * <p>
 * Reads a QR code (or bar code) from a picture with ZXing. There is no live camera preview: the
 * picture comes from the camera app (opened at once, and again with "take photo") or from the
 * album. Started for a result (ToCapture) it returns the text as the "context" extra; started
 * with type "friend" it opens what the code names itself: a user's card for a user code
 * (scanType=1 or a userId parameter), a web page for any other link, the text for plain text.
 */
public class CaptureActivity extends ActivitySubBase {
    private static final int REQUEST_CAMERA = 0x51;
    private static final int REQUEST_ALBUM = 0x52;

    private String type;
    private ImageView capturePreview;
    private TextView captureHint;
    private Disposable decodeTask;

    public static void ToCapture(Activity activity, String type, int requestCode) {
        Intent intent = new Intent(activity, CaptureActivity.class);
        intent.putExtra("type", type);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void ToCapture(Fragment fragment, String type, int requestCode) {
        Intent intent = new Intent(fragment.getContext(), CaptureActivity.class);
        intent.putExtra("type", type);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capture);
        setTitleText(R.string.screenCode);
        type = getIntent().getStringExtra("type");
        capturePreview = findViewById(R.id.capture_preview);
        captureHint = findViewById(R.id.capture_hint);
        findViewById(R.id.capture_camera).setOnClickListener(v -> openCamera());
        setRightText(getString(R.string.getphoto), v -> ToolToSelectPic.create()
                .setLitmitPic(1)
                .showVideo(false)
                .setRequestCode(REQUEST_ALBUM)
                .start(CaptureActivity.this));
        if (savedInstanceState == null) {
            openCamera();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (decodeTask != null && !decodeTask.isDisposed()) {
            decodeTask.dispose();
        }
    }

    /**
     * The camera app hands back its picture as the "data" extra.
     */
    private void openCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivityForResult(intent, REQUEST_CAMERA);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_CAMERA && data != null) {
            Bitmap bitmap = data.getParcelableExtra("data");
            if (bitmap != null) {
                decodeBitmap(bitmap);
            }
        } else if (requestCode == REQUEST_ALBUM) {
            ArrayList<ImageBean> select = ToolToSelectPic.create().resultSelect();
            if (select.size() > 0) {
                Bitmap bitmap = loadBitmap(select.get(0).getPath());
                if (bitmap != null) {
                    decodeBitmap(bitmap);
                } else {
                    showToast(getString(R.string.scan_no_code));
                }
            }
        }
    }

    /**
     * Large photos are read at a reduced size (longest side about 1600 px), enough for a code.
     */
    private Bitmap loadBitmap(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        while (Math.max(options.outWidth, options.outHeight) / sample > 1600) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * Looks for a code in the picture off the main thread, then handles its text.
     */
    public void decodeBitmap(Bitmap bitmap) {
        capturePreview.setImageBitmap(bitmap);
        captureHint.setText(R.string.scaning);
        decodeTask = Single.fromCallable(() -> decode(bitmap).getText())
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onDecoded, throwable -> {
                    captureHint.setText(R.string.scan_no_code);
                    showToast(getString(R.string.scan_no_code));
                });
    }

    /**
     * Throws com.google.zxing.NotFoundException when the picture holds no readable code.
     */
    public static Result decode(Bitmap bitmap) throws Exception {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        RGBLuminanceSource source = new RGBLuminanceSource(width, height, pixels);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(source)), hints);
    }

    private void onDecoded(String text) {
        if (!"friend".equals(type)) {
            Intent data = new Intent();
            data.putExtra("context", text);
            setResult(RESULT_OK, data);
            finish();
            return;
        }
        openScanned(text);
        finish();
    }

    /**
     * The same reading of a code as the add-friend search screen: scanType 1 (or, without
     * scanType, a userId parameter) is a user's card; other links open as web pages.
     */
    private void openScanned(String text) {
        if (!text.startsWith("http")) {
            Intent intent = new Intent(this, ActivityTextView.class);
            intent.putExtra("title", getString(R.string.screenCode));
            intent.putExtra("content", text);
            startActivity(intent);
            return;
        }
        Uri uri = Uri.parse(text);
        String scanType = uri.getQueryParameter("scanType");
        String userId = uri.getQueryParameter("userId");
        boolean isUser = scanType != null ? scanType.equals("1") : !TextUtils.isEmpty(userId);
        if (isUser) {
            try {
                ActivityAttributeCardFriend.toUserCardFriend(this, Integer.parseInt(userId), false);
                return;
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        ActivityWebTitle.toWebLocation(this, text, 1);
    }
}
