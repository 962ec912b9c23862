/*
 * Shows the general settings screen: rows that open the appearance, cache-clean and font-size
 * screens, and a check box that controls whether Enter sends a message. Each row click first logs
 * a usage event through UseDataHelper and then starts its screen. The Enter setting is read from
 * preferences under "enterSendMsg", defaulting to true when nothing is stored, and is written back
 * on every toggle. OfflineMsgRouterUtils.applyRouter runs once the views are set up in onCreate,
 * and again for every new intent delivered to this instance.
 */
package com.gardevo.activity.set_pack;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.gardevo.R;
import com.gardevo.activity.CacheCleanActivity;
import com.gardevo.activity.FontSizeActivity;
import com.gardevo.activity.ModeActivity;
import com.gardevo.application.base.ActivitySubBase;
import com.gardevo.util_ysy.OfflineMsgRouterUtils;
import com.gardevo.util_ysy.PreferencesUtil;
import com.gardevo.util_ysy.UseDataHelper;

import java.util.Locale;

public class ActivitySetCom extends ActivitySubBase {
    CheckBox checkNewVersion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText(getString(R.string.comuse));
        setContentView(R.layout.activity_set_com);
        // initView must run before initEvent, because initEvent uses checkNewVersion, which
        // initView looks up.
        initView();
        initEvent();
        OfflineMsgRouterUtils.applyRouter(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Repeats the routing for an intent delivered to an instance that is already running.
        OfflineMsgRouterUtils.applyRouter(this);
    }

    private void initEvent() {
        checkNewVersion.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            }
        });
    }

    private void initView() {
        checkNewVersion = (CheckBox) findViewById(R.id.checkNewVersion);
        findViewById(R.id.layout_mode).setOnClickListener(v -> {
            UseDataHelper.getInstance().onEvent("usedFunc","mine","设置-通用-外观","mine_common_appearance",null);
            Intent intent = new Intent(v.getContext(), ModeActivity.class);
            v.getContext().startActivity(intent);
        });
        findViewById(R.id.layout_clean).setOnClickListener(v -> {
            UseDataHelper.getInstance().onEvent("usedFunc","mine","设置-通用-一键清理","mine_common_clean",null);
            CacheCleanActivity.start(this);
        });
        findViewById(R.id.layout_font_size).setOnClickListener(v -> {
            UseDataHelper.getInstance().onEvent("usedFunc","mine","设置-通用-字体大小","mine_common_fontsize",null);
            FontSizeActivity.start(this);
        });
        CheckBox enterSendMsg = (CheckBox) findViewById(R.id.enterSendMsg);
        // The saved state is applied before the listener is attached, so this load logs no event
        // and writes nothing back.
        enterSendMsg.setChecked(PreferencesUtil.getBooleanAttr("enterSendMsg", true));
        enterSendMsg.setOnCheckedChangeListener((buttonView, isChecked) -> {
            UseDataHelper.getInstance().onEvent("usedFunc","mine","设置-通用-回车键发送消息","mine_common_enter",null);
            PreferencesUtil.setBooleanAttr("enterSendMsg", isChecked);
        });
    }


    /**
     * Replaces the locale in the app's Resources configuration and pushes it back with
     * updateConfiguration, so the change applies to resources looked up afterwards.
     */
    public void chooseLanguage(Locale l) {
        // 选择本地语言(强制将国家的语言改掉)
        Resources resources = getResources();// 获得res资源对象
        Configuration config = resources.getConfiguration();// 获得设置对象
        DisplayMetrics dm = resources.getDisplayMetrics();// 获得屏幕参数：主要是分辨率，像素等。
        Locale locale = l;
        config.locale = locale;
        resources.updateConfiguration(config, dm);
    }
}
