/*
 * Screen that shows the app icon, name and new version while the shared UpgradeVersion downloads
 * the update package, feeding a progress bar and percentage text from its progress callback. The
 * install button stays hidden until progress reaches 100, then appears two seconds later and
 * starts installation. The callback is cleared in onDestroy so the shared object stops updating
 * this screen.
 */
package com.gardevo.news;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.toolmvplibrary.activity_root.RootPresenter;
import com.gardevo.R;

public class UpgradeActivity extends BaseActivityRoot {

    /**
     * Static instance shared with the code that starts this screen; initView reads its version
     * info and starts its download.
     */
    public static UpgradeVersion upgradeVersion = new UpgradeVersion();

    public static void start(Context context) {
        context.startActivity(new Intent(context, UpgradeActivity.class));
    }

    @BindView(R.id.parent)
    View root;
    @BindView(R.id.openFile)
    TextView open;
    @BindView(R.id.img_file_type)
    ImageView icon;
    @BindView(R.id.fileName)
    TextView name;
    @BindView(R.id.filesize)
    TextView version;
    @BindView(R.id.layout_version)
    View progressParent;
    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.setTextProgre)
    TextView progressTv;

    @Override
    public void initView() {
        root.setBackgroundColor(getResources().getColor(R.color.bg_main));
        icon.setImageResource(R.mipmap.launch);
        name.setText(R.string.app_name);
        open.setVisibility(View.GONE);
        open.setText("安装");
        progressParent.setVisibility(View.VISIBLE);
        if (upgradeVersion == null) {
            finish();
        }else{
            // getDosnVersion() must already be filled by the version check before this screen
            // starts.
            version.setText(upgradeVersion.getDosnVersion().version);
            upgradeVersion.setOnDownloadProgress(value -> {
                progress.setProgress(value);
                progressTv.setText(getString(R.string.download_press, String.valueOf(value)));
                if (value == 100) {
                    // The delayed action is posted on the button view, so it runs on the main
                    // thread two seconds after progress reports 100.
                    open.postDelayed(() -> open.setVisibility(View.VISIBLE), 2000);
                }
            });
            upgradeVersion.startDownload();
        }
        open.setOnClickListener(view -> upgradeVersion.install());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        upgradeVersion.setOnDownloadProgress(null);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_open_file;
    }

    @Override
    public int getStatusBarColor() {
        return R.color.bg_main;
    }

    /** Back leaves only an upgrade that is not forced. */
    @Override
    public void onBackPressed() {
        if (!"1".equals(upgradeVersion.getDosnVersion().isForce)) {
            super.onBackPressed();
        }
    }

    @Override
    protected RootPresenter setPresenter() {return null;}
}
