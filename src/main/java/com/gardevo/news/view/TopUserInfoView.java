package com.gardevo.news.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.gardevo.R;
import com.gardevo.util_ysy.config.ConfigAppInfo;
import com.gardevo.util_ysy.config.ConfigPath;
import com.gardevo.util_ysy.http.HttpMethods;
import com.gardevo.util_ysy.http.PackQueryWorkStateDown;
import com.gardevo.util_ysy.http.http_base.HttpResult;
import com.gardevo.util_ysy.http.search_Friend_info.ItemUserInfo;

/**
 * Header of the message page: the signed-in user's avatar, name, organisation and work status,
 * all read from ConfigAppInfo.
 */
public class TopUserInfoView extends LinearLayout {

    private final ImageView avatar;
    private final TextView name;
    private final TextView org;
    private final TextView workState;

    public TopUserInfoView(Context context) {
        this(context, null);
    }

    public TopUserInfoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TopUserInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding / 2, padding, padding / 2);
        LayoutInflater.from(context).inflate(R.layout.view_top_user_info, this);
        avatar = findViewById(R.id.topUserAvatar);
        name = findViewById(R.id.topUserName);
        org = findViewById(R.id.topUserOrg);
        workState = findViewById(R.id.topUserWorkState);
    }

    /**
     * Shows the user held by ConfigAppInfo; called again whenever that user changes.
     */
    public void setUserInfo() {
        ItemUserInfo userInfo = ConfigAppInfo.getInstance().getUserInfo();
        // The nickname stands in when there is no user name.
        name.setText(TextUtils.isEmpty(userInfo.userName) ? userInfo.nickName : userInfo.userName);
        org.setText(userInfo.rootOrgName);
        // "2" is female; anything else gets the male placeholder.
        int placeholder = userInfo.sex.endsWith("2") ? R.mipmap.default_female : R.mipmap.default_man;
        Glide.with(this)
                .load(ConfigPath.getRealUrl(userInfo.userPhoto + ConfigPath.avaEnd))
                .placeholder(placeholder)
                .into(avatar);
        showWorkState();
    }

    /**
     * Asks the server for the user's work status, keeps it in ConfigAppInfo and shows it.
     */
    public void refreshWorkState() {
        HttpMethods.getInstance().queryWorkState(new HttpResult<PackQueryWorkStateDown>() {
            @Override
            public void onSuccess(PackQueryWorkStateDown down) {
                ConfigAppInfo.getInstance().setWorkState(down.workState);
                showWorkState();
            }
        });
    }

    /**
     * An expired or missing status shows the none_state text, as on the user's detail page.
     */
    private void showWorkState() {
        String state = ConfigAppInfo.getInstance().getWorkStateStr();
        workState.setText(state == null ? getResources().getString(R.string.none_state) : state);
    }
}
