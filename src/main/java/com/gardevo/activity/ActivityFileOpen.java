/*
 * Shows one file sent in a chat message and fetches it into the local download directory so it can
 * be opened or shared. toFileAct reads remote_path, size and file_name from the message's JSON and
 * passes them on as intent extras. onCreate then runs initView, initData and initEvent in that
 * order, since the last two use the views found first. initData either loads a .png or .jpg
 * straight from its remote path, reuses a local copy whose length matches the size extra, or
 * starts downAndOpen. The download callbacks post codes to handler, which updates the progress bar
 * and reveals the open button on success.
 */
package com.gardevo.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.taldalia.sdk.msg.MsgInfo;
import com.taldalia.sdk.util.LogUtil;
import com.gardevo.R;
import com.gardevo.application.base.ActivitySubBase;
import com.gardevo.util_ysy.ToolOpenFile;
import com.gardevo.util_ysy.config.ConfigPath;
import com.gardevo.util_ysy.fileutils.ToolFile;
import com.gardevo.util_ysy.http.down_file.DownloadUtil;

import java.io.File;
import java.text.DecimalFormat;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivityFileOpen extends ActivitySubBase {
    private ImageView img_file_type,img_file_type_img;
    private TextView fileName,setTextProgre,locationFile;
    private TextView filesize;
    private Button openFile;
    private String path;
    private int size;
    private String name;
    private View layout_version;
    private ProgressBar progress;
    /**
     * Set by the download success callback and read by the handler for message 0 to show where the
     * file was saved.
     */
    private File fileDown;
    /**
     * Latest percentage from onDownloading, shared with the handler, which shows it for message 1.
     */
    private int donwPos = 0;

    public static void toFileAct(Context context, MsgInfo info){
        // Each value stays "" if the content is not valid JSON, and optString also gives "" for a
        // missing key, so the extras are set to strings even when the content is broken.
        String path = "" /**远程路径*/, size = "", name = "";
        LogUtil.i("znh_file", info.content);
        try {
            JSONObject jsonObject = new JSONObject(info.content);
            path = jsonObject.optString("remote_path");
            size = jsonObject.optString("size");
            name = jsonObject.optString("file_name");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Intent intent = new Intent(context, ActivityFileOpen.class);
        intent.putExtra("path", path);
        intent.putExtra("size", size);
        intent.putExtra("name", name);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_open_file);
        initView();
        initData();
        initEvent();
    }


    public void initView() {
        img_file_type = (ImageView) findViewById(R.id.img_file_type);
        img_file_type_img = (ImageView) findViewById(R.id.img_file_type_img);
        fileName =findViewById(R.id.fileName);
        filesize = findViewById(R.id.filesize);
        locationFile =findViewById(R.id.locationFile);
        layout_version = findViewById(R.id.layout_version);
        progress = findViewById(R.id.progress);
        setTextProgre = findViewById(R.id.setTextProgre);
        openFile = findViewById(R.id.openFile);
        // Stays hidden until a complete local copy exists, either one found in initData or one
        // written by a finished download.
        openFile.setVisibility(View.GONE);
        setRightText("分享", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Shares the copy in the same directory and under the same name that initData
                    // checks and downAndOpen writes; nothing is downloaded here.
                    File file = new File(ToolFile.exitDistory() + name);
                    if (!file.exists()) {
                        showToast("文件不存在");
                        return;
                    }
                    Intent share = new Intent(Intent.ACTION_SEND);
                    // From API 24 a plain file URI can't be handed to another app, so the file is
                    // exposed through the FileProvider authority built from the package name, and
                    // the receiver is granted read permission.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        share.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(ActivityFileOpen.this, getPackageName() + ".fileprovider", file));
                        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);   //设置读取权限需要
                    } else {
                        share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file)); //传输图片或者文件 采用流的方式
                    }
                    //设置分享文件的类型
                    share.setType("*/*");   //分享文件
                    Intent chooserIntent = Intent.createChooser(share, getString(R.string.share_to));
                    // The chooser is only started when some activity can handle the ACTION_SEND
                    // intent.
                    if (share.resolveActivity(getPackageManager()) != null) {
                        startActivity(chooserIntent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    public void initData() {
        path = getIntent().getStringExtra("path");
        String temp = getIntent().getStringExtra("size");
        try {
            // When the extra is missing or not a whole number, size keeps its default 0 and is
            // shown as "0 B".
            size = Integer.parseInt(temp);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Keeps only the last path component of the sent name, so the file lands directly in the
        // download directory.
        name = localFileName(getIntent().getStringExtra("name"));
        setTitleText("");

        // Images are shown from the remote path through Glide with no download, so the name, size
        // and open button stay unset for them, and sharing only works if a local copy already
        // exists.
        if(path.toLowerCase().endsWith(".png") || path.toLowerCase().endsWith(".jpg")) {
            img_file_type_img.setVisibility(View.VISIBLE);
            Glide.with(this).load(path).into(img_file_type_img);
        }else {
            fileName.setText(name);
            // Units step by 1000, not 1024. For example, 2048 shows "2.05 KB", 1536000 shows "1.54
            // M", and 800 shows "800 B".
            if(size > 1000 && size <= 1000*1000) {
                // Both bounds belong to the lower unit: exactly 1000 falls through to "1000 B" and
                // exactly 1000000 shows "1000.00 KB".
                DecimalFormat df = new DecimalFormat("0.00");
                filesize.setText("文件大小：" + df.format(size / 1000f) + " KB");
            } else if (size > 1000*1000){
                DecimalFormat df = new DecimalFormat("0.00");
                filesize.setText("文件大小：" + df.format(size / 1000000f) + " M");
            }else{
                filesize.setText("文件大小："+size+" B");
            }
            img_file_type.setImageResource(ToolFile.getFileImg(path));

            File file = new File(ToolFile.exitDistory() + name);
            // A local file counts as complete only when its length equals the size extra; for
            // example, a 2048-byte file with size 2048 is reused, while a 1024-byte leftover is
            // deleted and fetched again.
            if(file.exists() && size == file.length()){
                openFile.setVisibility(View.VISIBLE);
                locationFile.setText(file.getParent() + "/" + file.getName());
            }else{
                // Any partial or stale copy is removed and an empty file is created in its place
                // before the download writes to that path.
                if(file.exists()) {
                    file.delete();
                }
                try {
                    file.createNewFile();
                }catch (Exception e){}
                downAndOpen();
            }
        }
    }

    /**
     * Returns the base name of rawName, so "docs/report.pdf" gives "report.pdf"; "." and ".." give
     * "", and null stays null.
     */
    private static String localFileName(String rawName) {
        if (rawName == null) {
            return null;
        }
        String baseName = new File(rawName).getName();
        if (baseName.equals(".") || baseName.equals("..")) {
            return "";
        }
        return baseName;
    }

    private void initEvent(){
        openFile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                File file = new File(ToolFile.exitDistory() + name);
                if (file.exists()){
                    // Only a result of -2 gets a message here; any other result shows nothing.
                    int result = ToolOpenFile.openFileByPath(ActivityFileOpen.this, file.getPath());
                    if (result == -2){
                        showToast(getString(R.string.openErrFile));
                    }
                }else{
                    // 不能打开
                    showToast(getString(R.string.openErr));
                }
            }
        });
    }

    private void downAndOpen() {
        layout_version.setVisibility(View.VISIBLE);
        // The URL from ConfigPath.getRealUrl(path) is fetched into the same directory and name
        // that initData checks.
        DownloadUtil.get().download(ConfigPath.getRealUrl(path), ToolFile.exitDistory(),
                name, new DownloadUtil.OnDownloadListener() {
                    @Override
                    public void onDownloadSuccess(File file) {
                        fileDown = file;
                        // The callbacks only post message codes, and the view changes happen in
                        // the handler: 0 for success, 1 for progress, 2 for failure.
                        handler.sendEmptyMessage(0);
                    }
                    @Override
                    public void onDownloading(int progress) {
                        handler.sendEmptyMessage(1);
                        donwPos = progress;
                    }
                    @Override
                    public void onDownloadFailed(Exception e) {
                        handler.sendEmptyMessage(2);
                    }
                });
    }

    /**
     * Dispatches on msg.what: 0 hides the progress layout and shows the open button and the saved
     * path; 1 copies donwPos into the bar and the label; 2 only hides the progress layout, so the
     * open button stays hidden after a failure.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(msg.what == 0){
                layout_version.setVisibility(View.GONE);
                openFile.setVisibility(View.VISIBLE);
                locationFile.setText(fileDown.getParent() + "/" + fileDown.getName());
            }else if(msg.what == 1){
                progress.setProgress(donwPos);
                setTextProgre.setText(donwPos+"%");
            }else if(msg.what == 2){
                layout_version.setVisibility(View.GONE);
            }
        }
    };
}
