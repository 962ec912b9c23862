/*
 * Shows the organization's info rows. The user can edit the name through an input dialog and the
 * industry type through OrgIndustryTypeActivity. A picked industry updates the type TextView and
 * selectedItemId, while an entered name only updates the name TextView. Each row's view is looked
 * up once in initView, and its click listener is attached there.
 */
package com.gardevo.activity.activity_main.mail_list.org_manager;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gardevo.R;
import com.gardevo.activity.dialog.InputDialog;
import com.gardevo.application.base.ActivitySubBase;

public class OrgManagerInfoEditActivity extends ActivitySubBase {

    // 条目点击区域
    private LinearLayout orgNameView;
    private LinearLayout orgTypeView;
    private LinearLayout orgInvoiceView;
    private LinearLayout orgAdressView;
    // 右侧文字内容
    private TextView orgName;
    private TextView orgType;
    private TextView orgInvoice;
    private TextView orgAdress;
    // 解散按钮
    private TextView orgDisbandView;

    /**
     * Holds the code of the industry picked last. It starts as null, so the picker first opens
     * with no row checked, and the picker's callback updates it.
     */
    public String selectedItemId;
    public String selectedName;

    public static void start(Context mContext){
        Intent intent = new Intent(mContext,OrgManagerInfoEditActivity.class);
        mContext.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText("更多");
        setContentView(R.layout.activity_org_manager_info_edit);

        initView();

    }

    private void initView(){
        orgNameView = (LinearLayout) findViewById(R.id.org_name_view);
        orgTypeView = (LinearLayout) findViewById(R.id.org_type_view);
        orgInvoiceView = (LinearLayout) findViewById(R.id.org_invoice_view);
        orgAdressView = (LinearLayout) findViewById(R.id.org_adress_view);
        orgName = (TextView) findViewById(R.id.org_name);
        orgType = (TextView) findViewById(R.id.org_type);
        orgInvoice = (TextView) findViewById(R.id.org_invoice);
        orgAdress = (TextView) findViewById(R.id.org_adress);
        orgDisbandView = (TextView) findViewById(R.id.org_disband_view);

        orgNameView.setOnClickListener(view -> {
            showNameEditText();
        });

        orgTypeView.setOnClickListener(view -> {
            // Passes the current code so the picker can pre-check it. OrgIndustryTypeActivity
            // keeps this anonymous listener in a static field and calls it before the picker
            // finishes, which updates this screen's code and label.
            OrgIndustryTypeActivity.start(OrgManagerInfoEditActivity.this, selectedItemId, new OrgIndustryTypeActivity.OnItemClickListener() {
                @Override
                public void onItemClick(String name,String type) {
                    // 返回选中条目数据
                    selectedItemId = type;
                    orgType.setText(name);
                }
            });
        });
        orgInvoiceView.setOnClickListener(view -> {
        });
        orgAdressView.setOnClickListener(view -> {
        });
        orgDisbandView.setOnClickListener(view -> {
        });


    }

    private void showNameEditText(){
        InputDialog inputDialog = new InputDialog(this);
        inputDialog.show(
                getString(R.string.org_info_name_title),
                getString(R.string.org_info_name_placeholder)
        );

        // Only the name TextView changes here; the entered text is not stored in any field.
        inputDialog.setOnSureClickListener(new InputDialog.OnSureClickListener() {
            @Override
            public void onSureClick(String name) {
                orgName.setText(name);
            }
        });
    }

}
