/*
 * Edits one cached profile field and saves it on the server. The "type" extra chooses the field,
 * the title and the hint. The text box starts with the field's current value from ConfigAppInfo.
 * Save sends only that field. Only after the server reports code 0 does the cached user info take
 * the new value, so the cache never holds a value the server refused.
 */
package com.gardevo.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.gardevo.R;
import com.gardevo.application.base.ActivitySubBase;
import com.gardevo.databinding.ActivityChangeInfoBinding;
import com.gardevo.util_ysy.config.ConfigAppInfo;
import com.gardevo.util_ysy.http.change_user_info.PackChangeUserInfoDown;
import com.gardevo.util_ysy.http.change_user_info.PackChangeUserInfoUp;
import com.gardevo.util_ysy.http.http_base.HttpRunable;
import com.gardevo.util_ysy.http.http_base.PackHttpDown;

/**
 * Edits one text field of the own profile: type 1 the name, 5 the signature, 6 the address.
 * Save sends it to the server; on success the cached user info takes it and the screen returns
 * RESULT_OK.
 */
public class ActivityChangeInfo extends ActivitySubBase {
    /**
     * Values of the "type" extra. Any value other than 5 or 6 is handled as the name.
     */
    public static final int TYPE_NAME = 1;
    public static final int TYPE_SIGNATURE = 5;
    public static final int TYPE_ADDRESS = 6;

    private ActivityChangeInfoBinding binding;
    private int type;

    public static void toChangeInfo(Activity activity, int type, int requestCode) {
        Intent intent = new Intent(activity, ActivityChangeInfo.class);
        intent.putExtra("type", type);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityChangeInfoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Without the extra, the screen edits the name.
        type = getIntent().getIntExtra("type", TYPE_NAME);

        String value;
        if (type == TYPE_SIGNATURE) {
            setTitleText(R.string.privateSign);
            binding.searchEditText.setHint(R.string.inputprivateSign);
            value = ConfigAppInfo.getInstance().getUserInfo().remark;
        } else if (type == TYPE_ADDRESS) {
            setTitleText(R.string.address);
            binding.searchEditText.setHint(R.string.address);
            value = ConfigAppInfo.getInstance().getUserInfo().address;
        } else {
            setTitleText(R.string.name);
            binding.searchEditText.setHint(R.string.inputName);
            value = ConfigAppInfo.getInstance().getUserInfo().userName;
        }
        binding.searchEditText.setText(value);
        // Puts the cursor after the existing text. It is skipped when the text is empty or null,
        // because value.length() would fail on null.
        if (!TextUtils.isEmpty(value)) {
            binding.searchEditText.setSelection(value.length());
        }
        // Clearing the field does not save; only the Save action in the title bar sends anything.
        binding.resetTxt.setOnClickListener(v -> binding.searchEditText.setText(""));
        setRightText(getString(R.string.save), v -> save());
    }

    private void save() {
        // Surrounding spaces are trimmed. Only the name must be non-empty, so the signature or the
        // address can be saved as an empty string.
        final String value = binding.searchEditText.getText().toString().trim();
        if (type == TYPE_NAME && TextUtils.isEmpty(value)) {
            showToast(getString(R.string.pleaseinputname));
            return;
        }
        // Only the chosen field is set on the request, next to the user id of the logged-in user.
        PackChangeUserInfoUp up = new PackChangeUserInfoUp();
        up.reqUserId = ConfigAppInfo.getInstance().getUserInfo().userId;
        if (type == TYPE_SIGNATURE) {
            up.remark = value;
        } else if (type == TYPE_ADDRESS) {
            up.address = value;
        } else {
            up.userName = value;
        }
        showProgressDialog("");
        // The callback sees the trimmed text through the final local value, so later edits to the
        // box do not change what is cached.
        up.start(new PackChangeUserInfoDown(), new HttpRunable.HttpListener() {
            @Override
            public void result(PackHttpDown down) {
                closeProgressDialog();
                // Code 0 is success: the same field is written into the cached user info so other
                // screens see it without a reload.
                if (down.code == 0) {
                    if (type == TYPE_SIGNATURE) {
                        ConfigAppInfo.getInstance().getUserInfo().remark = value;
                    } else if (type == TYPE_ADDRESS) {
                        ConfigAppInfo.getInstance().getUserInfo().address = value;
                    } else {
                        ConfigAppInfo.getInstance().getUserInfo().userName = value;
                    }
                    showToast(getString(R.string.changefinish));
                    setResult(RESULT_OK);
                    finish();
                } else {
                    // On failure the server's error text is shown and the screen stays open for
                    // another try.
                    showToast(down.errStr);
                }
            }
        });
    }
}
