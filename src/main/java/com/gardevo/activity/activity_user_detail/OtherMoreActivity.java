/*
 * Shows the sex, birthday and address of an ItemUserInfo that start passes as a serializable
 * intent extra. initView reads that extra once and fills three text views.
 */
package com.gardevo.activity.activity_user_detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gardevo.R;
import com.gardevo.application.base.ActivitySubBase;
import com.gardevo.util_ysy.http.search_Friend_info.ItemUserInfo;

public class OtherMoreActivity extends ActivitySubBase {

    @BindView(R.id.sex)
    TextView mTvSex;

    @BindView(R.id.birthday)
    TextView mTvBirthday;

    @BindView(R.id.address)
    TextView mTvAddress;

    /**
     * Stores the user info under the key "ItemUserInfo", which initView reads back with
     * getSerializableExtra.
     */
    public static void start(Context context, ItemUserInfo userInfo){
        Intent intent=new Intent(context,OtherMoreActivity.class);
        intent.putExtra("ItemUserInfo", userInfo);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_other_info);
        ButterKnife.bind(this);
        setTitleText(getString(R.string.more_info));

        initView();

    }

    private void initView() {
        ItemUserInfo userInfo = (ItemUserInfo) getIntent().getSerializableExtra("ItemUserInfo");
        // Without the extra, all three views keep their layout text.
        if (userInfo != null) {
            String sex="";
            // A sex code ending in "1" shows male and one ending in "2" shows female, anything
            // else blank; a null sex throws NullPointerException.
            if (userInfo.sex.endsWith("1")) {
                sex = getString(R.string.male);
            } else if (userInfo.sex.endsWith("2")) {
                sex = getString(R.string.female);
            }
            mTvSex.setText(sex);
            mTvBirthday.setText(userInfo.birthDay);
            mTvAddress.setText(userInfo.address);

        }
    }
}
