package com.gardevo.activity.activity_register;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.gardevo.R;
import com.gardevo.activity.activity_main.mail_list.org_manager.OrgIndustryTypeActivity;
import com.gardevo.application.base.ActivitySubBase;
import com.gardevo.databinding.ActivityRegisterCompanyBinding;

/**
 * 企业注册 - 第一步
 * <p>
 * The organisation's name and industry; "next" goes on to the person who registers it
 * (RegisterSelfActivity). The new account's "name" and "pwd" come back from there and are handed
 * on to the login screen, which signs in with them.
 */
public class RegisterCompanyActivity extends ActivitySubBase {
    /**
     * The request code under which the login screen takes the new account back.
     */
    public static final int REQUEST_REGISTER = 100;
    private static final int REQUEST_SELF = 101;

    private ActivityRegisterCompanyBinding binding;
    private String industryCode;

    /**
     * From an Activity the screen is started for a result (REQUEST_REGISTER), so the account made
     * here reaches it.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, RegisterCompanyActivity.class);
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, REQUEST_REGISTER);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityRegisterCompanyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setTitleText(R.string.register_company);

        binding.layoutIndustry.setOnClickListener(v ->
                OrgIndustryTypeActivity.start(this, industryCode, (name, type) -> {
                    industryCode = type;
                    binding.tvIndustry.setText(name);
                }));
        binding.next.setOnClickListener(v -> next());
    }

    private void next() {
        String orgName = binding.editCompanyName.getText().trim();
        if (TextUtils.isEmpty(orgName)) {
            showToast(getString(R.string.register_input_company));
            return;
        }
        if (TextUtils.isEmpty(industryCode)) {
            showToast(getString(R.string.register_choose_industry));
            return;
        }
        RegisterSelfActivity.start(this, orgName, industryCode, REQUEST_SELF);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_SELF && resultCode == RESULT_OK) {
            setResult(RESULT_OK, data);
            finish();
        }
    }
}
