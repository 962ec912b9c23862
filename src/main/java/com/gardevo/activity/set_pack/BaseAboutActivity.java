package com.gardevo.activity.set_pack;

import android.os.Bundle;

import com.gardevo.R;
import com.gardevo.application.base.ActivitySubBase;
import com.gardevo.baselibrary.BaseUtils;
import com.gardevo.databinding.ActivityAboutBinding;

/**
 * 关于
 * <p>
 * The about page: app icon, name and version. Subclasses find their rows in the layout in
 * initView() and load their data in initData(), both called once the page is shown.
 */
public abstract class BaseAboutActivity extends ActivitySubBase {
    protected ActivityAboutBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAboutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setTitleText(R.string.about_app);
        binding.imageView5.setImageResource(R.mipmap.ic_launcher);
        binding.textView4.setText(R.string.app_name);
        binding.versionNameView.setText(getString(R.string.version) + " " + BaseUtils.getVersion(this));
        initView();
        initData();
    }

    public abstract void initView();

    public abstract void initData();
}
