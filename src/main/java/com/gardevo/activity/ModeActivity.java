/*
 * Settings screen for the day/night theme and the chat background style. The theme choice is kept
 * in "ui_mode_sys_v1": 0 is day, 1 is night, 2 is follow the system. The follow-system switch
 * hides the manual light/dark chooser. Each theme change first writes the preference and then
 * calls setMode, which updates the application flag and AppCompat's default night mode and
 * recreates the activity so onCreate reads the new state. The chat style is a boolean in
 * "GaryChatBackgoundStyle" (true for gary, default true). It is shown as a checked icon on one of
 * the two text options.
 */
package com.gardevo.activity;

import android.app.UiModeManager;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gardevo.R;
import com.gardevo.application.YsyApplication;
import com.gardevo.application.base.ActivitySubBase;
import com.gardevo.util_ysy.PreferencesUtil;

public class ModeActivity extends ActivitySubBase {

    int uiMode;  // 0.表示白天 1.表示夜晚 2.表示系统

    @BindView(R.id.switch1)
    CheckBox aSwitch;
    @BindView(R.id.constraintLayout4)
    View chooseView;
    @BindView(R.id.light)
    View light;
    @BindView(R.id.drak)
    View dark;
    @BindView(R.id.textView_gary)
    TextView gary;
    @BindView(R.id.textView_white)
    TextView white;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mode);
        // Must run after setContentView, since ButterKnife looks the @BindView ids up in the
        // inflated layout through ModeActivity_ViewBinding.
        ButterKnife.bind(this);
        setTitleText(R.string.nightmode);
        boolean garyValue = PreferencesUtil.getBooleanAttr("GaryChatBackgoundStyle", true);
        setChatBackgroundStyle(garyValue);

        uiMode = PreferencesUtil.getIntAttr("ui_mode_sys_v1", 0);
        chooseView.setVisibility(uiMode == 2 ? View.GONE : View.VISIBLE);
        if (uiMode != 2) {
            // Any stored value other than 0, that is 1, selects the dark option.
            light.setSelected(uiMode == 0);
            dark.setSelected(uiMode != 0);
        }
        aSwitch.setChecked(uiMode == 2);
        aSwitch.setOnCheckedChangeListener((view, isChecked) -> {
            chooseView.setVisibility(isChecked ? View.GONE : View.VISIBLE);
            PreferencesUtil.setIntAttr("ui_mode_sys_v1", isChecked ? 2 : 0);
            // Following the system reads the device's current night setting once, at toggle time,
            // and applies the matching mode.
            if (isChecked) {
                UiModeManager m = (UiModeManager) getApplicationContext().getSystemService(UI_MODE_SERVICE);
                setMode(m.getNightMode() != UiModeManager.MODE_NIGHT_YES);
            } else {
                // Turning system-follow off always falls back to day mode (0).
                setMode(true);
            }
        });
        light.setOnClickListener((v) -> {
            // Clicking the already-selected option does nothing, which avoids a needless recreate.
            if (!light.isSelected()) {
                PreferencesUtil.setIntAttr("ui_mode_sys_v1", 0);
                setMode(true);
            }
        });
        dark.setOnClickListener((v) -> {
            if (!dark.isSelected()) {
                PreferencesUtil.setIntAttr("ui_mode_sys_v1", 1);
                setMode(false);
            }
        });

        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both options share this listener. The clicked view's id decides the stored
                // value: true only for the gary option.
                PreferencesUtil.setBooleanAttr("GaryChatBackgoundStyle", view.getId() == R.id.textView_gary);
                setChatBackgroundStyle(view.getId() == R.id.textView_gary);

            }
        };

        gary.setOnClickListener(listener);
        white.setOnClickListener(listener);
    }

    /**
     * A mode of true means light. The order matters: recreate comes last, so the selection,
     * application flag and AppCompat mode are all set before the activity restarts.
     */
    private void setMode(boolean mode) {
        light.setSelected(mode);
        dark.setSelected(!mode);
        YsyApplication.getApplication().setDarkMode(!mode);
        AppCompatDelegate.setDefaultNightMode(mode ? AppCompatDelegate.MODE_NIGHT_NO : AppCompatDelegate.MODE_NIGHT_YES);
        recreate();
    }

    private void setChatBackgroundStyle(boolean value) {
        // setCompoundDrawables draws nothing for drawables without bounds, so both icons are sized
        // to a dp_30 square first.
        final int size = getResources().getDimensionPixelOffset(R.dimen.dp_30);
        Drawable checked = getResources().getDrawable(R.drawable.ic_checked);
        checked.setBounds(0, 0, size, size);
        final Drawable unChecked = getResources().getDrawable(R.drawable.ic_unchecked);
        unChecked.setBounds(0, 0, size, size);

        gary.setCompoundDrawables(null, null, value ? checked : unChecked, null);
        white.setCompoundDrawables(null, null, value ? unChecked : checked, null);
    }

    public boolean isDarkMode() {
        int mode = YsyApplication.application.getResources().getConfiguration().uiMode;
        // Compares the whole uiMode to NIGHT_YES combined with TYPE_NORMAL. Night mode on any
        // other UI type, such as a car or TV type, therefore returns false.
        return mode == (Configuration.UI_MODE_NIGHT_YES | Configuration.UI_MODE_TYPE_NORMAL);
    }
}
