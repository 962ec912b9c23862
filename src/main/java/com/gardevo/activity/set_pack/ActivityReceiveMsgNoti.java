package com.gardevo.activity.set_pack;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.gardevo.R;
import com.gardevo.application.YsyApplicationLike;
import com.gardevo.application.base.ActivitySubBase;
import com.gardevo.databinding.ActivitySetRecMsgBinding;
import com.gardevo.util_ysy.OfflineMsgRouterUtils;
import com.gardevo.util_ysy.PreferencesUtil;
import com.gardevo.util_ysy.config.ConfigAppInfo;

/**
 * 新消息通知
 * <p>
 * Sound and vibration for new messages (preferences "voice_msg" and "virtial_msg", both on by
 * default; YsyApplication rings and vibrates by them), and the system notification switch, shown
 * and changed in the system settings as on the do-not-disturb screen. The sound and vibration rows
 * show only when the IM function is on.
 */
public class ActivityReceiveMsgNoti extends ActivitySubBase {
    private ActivitySetRecMsgBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySetRecMsgBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setTitleText(R.string.my_notification_title);

        binding.imLayout.setVisibility(ConfigAppInfo.getInstance().isHasImFunction() ? View.VISIBLE : View.GONE);
        // Set before the listeners, so showing the stored values saves nothing.
        binding.cbVoice.setChecked(PreferencesUtil.getBooleanAttrDefTrue("voice_msg"));
        binding.cbVirtial.setChecked(PreferencesUtil.getBooleanAttrDefTrue("virtial_msg"));
        binding.cbVoice.setOnCheckedChangeListener((buttonView, isChecked) -> {
            PreferencesUtil.setBooleanAttr("voice_msg", isChecked);
            YsyApplicationLike.recMsgVoice = isChecked;
        });
        binding.cbVirtial.setOnCheckedChangeListener((buttonView, isChecked) -> {
            PreferencesUtil.setBooleanAttr("virtial_msg", isChecked);
            YsyApplicationLike.recMsgVirt = isChecked;
        });
        binding.notificationLayout.setOnClickListener(v -> ActivityRemind.toSetShowNoti(this));
        // Passes a push route on to its next screen.
        OfflineMsgRouterUtils.applyRouter(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        OfflineMsgRouterUtils.applyRouter(this);
    }

    /**
     * Read again on every resume, since the switch is changed in the system settings.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (ActivityRemind.isNotiCanShow(this)) {
            binding.setNotification.setText(R.string.pushNotiOpen);
        } else {
            binding.setNotification.setText(R.string.pushNotiClose);
        }
    }
}
