/*
 * Lets the user edit an organization's short name. start packs the full name, org code, current
 * short name and a caller tag into intent extras. initView reads those extras and logs a contacts
 * or workbench click event depending on the tag. It then shows the full name and prefills the
 * editor with the short name. Complete sends updateOrgName. On success it posts a two-string array
 * of org code and new name on EventBus and closes the screen. Back posts a pair of empty strings
 * instead. Reset clears the editor and fill-in copies the full name into it.
 */
package com.gardevo.activity.activity_main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gardevo.R;
import com.gardevo.application.YsyApplication;
import com.gardevo.application.base.ActivitySubBase;
import com.gardevo.log.ContactsSetOrganizationRemarkClick;
import com.gardevo.log.WorkbenchSetOrganizationRemarkClick;
import com.gardevo.util_ysy.http.HttpMethods;
import com.gardevo.util_ysy.http.http_base.HttpResult;
import com.gardevo.util_ysy.http.http_base.PackHttpDown;
import com.gardevo.util_ysy.http.search_org_list.ItemOrgRoot;

import org.greenrobot.eventbus.EventBus;

public class OrgRemarkActivity extends ActivitySubBase {

    @BindView(R.id.edit)
    EditText mEdit;
    @BindView(R.id.complete)
    TextView mComplete;
    @BindView(R.id.reset)
    ImageView mReset;
    @BindView(R.id.tv_fill_in)
    TextView mFillIn;
    @BindView(R.id.tv_org)
    TextView mOrg;

    String mOrgDefRemark, mOrgCode, mShortName;

    /**
     * treeItemRoot must be non-null; from is later compared case-insensitively with "CONTACT", and
     * any other value, including null, logs the workbench event.
     */
    public static void start(Context context, ItemOrgRoot treeItemRoot, String from) {
        Intent intent = new Intent(context, OrgRemarkActivity.class);
        intent.putExtra("org_default_remark", treeItemRoot.orgName);
        intent.putExtra("org_code", treeItemRoot.orgCode);
        intent.putExtra("short_name", treeItemRoot.orgShortName);
        intent.putExtra("from", from);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_org_remark);
        // Binding must follow setContentView because the generated binding looks the views up in
        // the decor view.
        ButterKnife.bind(this);
        initView();
    }

    void initView() {
        mOrgDefRemark = getIntent().getStringExtra("org_default_remark");
        mOrgCode = getIntent().getStringExtra("org_code");
        mShortName = getIntent().getStringExtra("short_name");
        String from = getIntent().getStringExtra("from");
        // 记录日志
        if ("CONTACT".equalsIgnoreCase(from)) {
            YsyApplication.getApplication().getOprLog().log(new ContactsSetOrganizationRemarkClick());
        } else {
            YsyApplication.getApplication().getOprLog().log(new WorkbenchSetOrganizationRemarkClick());
        }
        // Builds the text as the org_name string, a full-width colon, then the full organization
        // name.
        mOrg.setText(String.format("%s：%s", getString(R.string.org_name), mOrgDefRemark));
        mEdit.setText(mShortName);
        // The watcher is added after the editor is prefilled, so it reacts only to later edits;
        // until then the complete button keeps its enabled state from the layout.
        mEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The button is disabled whenever the text is empty, for example right after
                // reset.
                mComplete.setEnabled(s.length() > 0);
            }
        });
    }

    @OnClick({R.id.complete, R.id.reset, R.id.tv_fill_in})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.complete:  // 完成
                // modifyName is captured by the callback, so the posted name is the text at the
                // moment of the click even if the editor changes before the reply.
                String modifyName = mEdit.getText().toString();
                HttpMethods.getInstance().updateOrgName(mOrgCode, modifyName, new HttpResult() {
                    @Override
                    public void onSuccess(PackHttpDown httpDown) {
                        // On a failed reply the server's errStr is shown and the screen stays open
                        // for another try.
                        if (httpDown.isSuccess()) {
                            Toast.makeText(OrgRemarkActivity.this, R.string.changeSucc, Toast.LENGTH_SHORT).show();
                            // Subscribers get a String array holding the org code and the new
                            // name, in that order.
                            EventBus.getDefault().post(new String[]{mOrgCode, modifyName});
                            finish();
                        } else {
                            Toast.makeText(OrgRemarkActivity.this, httpDown.errStr, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
                break;
            case R.id.reset:    // 清除
                mEdit.setText("");
                break;
            case R.id.tv_fill_in:   // 填入组织机构默认名称
                // Fill-in puts the full organization name passed as org_default_remark into the
                // editor.
                mEdit.setText(mOrgDefRemark);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Leaving with back still posts an event, with both entries empty, so subscribers can tell
        // a cancel from a success by the content.
        EventBus.getDefault().post(new String[]{"", ""});
        super.onBackPressed();
    }
}
