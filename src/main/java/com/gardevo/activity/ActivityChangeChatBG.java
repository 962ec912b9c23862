/*
 * Saves the background picture of one chat. The chat id comes from the "id" extra, and the
 * picture's path is stored in preferences under a key built from that id. On open, the screen
 * shows the stored picture if it is set and its file exists. The caller learns that the background
 * changed from RESULT_OK.
 */
package com.gardevo.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.gardevo.R;
import com.gardevo.activity.chose_pic.ToolToSelectPic;
import com.gardevo.activity.localimage.ImageBean;
import com.gardevo.application.base.ActivitySubBase;
import com.gardevo.databinding.ActivityChangeChatBgBinding;
import com.gardevo.util_ysy.PreferencesUtil;

import java.io.File;
import java.util.ArrayList;

/**
 * Chooses the background picture of one chat. The picture's path is kept in preferences under
 * "bg_chat" + chat id, where the chat screen reads it on resume. layoutRemind picks a picture from
 * the album, layoutSafe goes back to the plain background; either returns RESULT_OK.
 */
public class ActivityChangeChatBG extends ActivitySubBase {
    /**
     * Request code of the picker launch; onActivityResult only acts on results carrying it.
     */
    private static final int TO_SELECT_PHOTO = 0x62;

    private ActivityChangeChatBgBinding binding;
    private String chatId;

    /**
     * The caller's requestCode comes back with the result, so the chat screen can tell that its
     * background may have changed.
     */
    public static void toChangeBg(Activity activity, String chatId, int requestCode) {
        Intent intent = new Intent(activity, ActivityChangeChatBG.class);
        intent.putExtra("id", chatId);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityChangeChatBgBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setTitleText(R.string.chat_background);
        chatId = getIntent().getStringExtra("id");

        // The current background, if the chat has one.
        String path = PreferencesUtil.getStringAttr(getKey());
        // A stored path can name a file that no longer exists; then nothing is drawn and the
        // layout's own background stays.
        if (!TextUtils.isEmpty(path) && new File(path).exists()) {
            Glide.with(this).load(new File(path)).into(binding.backImage);
        }
        // One picture at most and no videos, so only the first selected entry is used when the
        // result returns.
        binding.layoutRemind.setOnClickListener(v -> ToolToSelectPic.create()
                .setLitmitPic(1)
                .showVideo(false)
                .setRequestCode(TO_SELECT_PHOTO)
                .start(ActivityChangeChatBG.this));
        binding.layoutSafe.setOnClickListener(v -> {
            // With the key gone, the chat falls back to its plain background.
            PreferencesUtil.removeStringAttr(getKey());
            setResult(RESULT_OK);
            finish();
        });
    }

    private String getKey() {
        return "bg_chat" + chatId;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == TO_SELECT_PHOTO && resultCode == RESULT_OK) {
            // The selection is read back from ToolToSelectPic, not from the returned Intent.
            ArrayList<ImageBean> select = ToolToSelectPic.create().resultSelect();
            // An empty selection leaves the screen open, with no result set.
            if (select.size() > 0) {
                PreferencesUtil.setStringAttr(getKey(), select.get(0).getPath());
                setResult(RESULT_OK);
                finish();
            }
        }
    }
}
