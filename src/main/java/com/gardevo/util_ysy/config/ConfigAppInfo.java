/*
 * Holds app-wide session state in one lazily created singleton: the logged-in user, the token, the
 * organization list, the IM listener, unread counters and business-card settings. Most of these
 * values are mirrored into PreferencesUtil so they survive restarts. Getters such as getUserInfo,
 * getToken and getCurrentOrg reload from preferences when the in-memory value is missing, and the
 * matching setters write both memory and preferences. getServiceUserInfo fetches the profile from
 * the server and stores it through setUserInfo, while loginOut resets the token, user, IM flag,
 * cookies and badge. reflushInfoCard fills a card view from an ItemUserInfo and records the
 * application context that showPopWindow later relies on.
 */
package com.gardevo.util_ysy.config;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.taldalia.sdk.user.UserInfo;
import com.taldalia.sdk.util.LogUtil;
import com.gardevo.R;
import com.gardevo.activity.activity_chat_img.ActivitySingleImageView;
import com.gardevo.activity.activity_user_detail.NetWorkState;
import com.gardevo.activity.activity_user_detail.NewMyDetailActivity;
import com.gardevo.application.YsyApplication;
import com.gardevo.util_ysy.Logger;
import com.gardevo.util_ysy.PreferencesUtil;
import com.gardevo.util_ysy.UseDataHelper;
import com.gardevo.util_ysy.http.http_base.HttpRunable;
import com.gardevo.util_ysy.http.http_base.PackHttpDown;
import com.gardevo.util_ysy.http.login_bg.LoginConfig;
import com.gardevo.util_ysy.http.org_info.OrgInfo;
import com.gardevo.util_ysy.http.search_Friend_info.ItemUserInfo;
import com.gardevo.util_ysy.http.search_my_info.PackSearchMyInfoDown;
import com.gardevo.util_ysy.http.search_my_info.PackSearchMyInfoUp;
import com.gardevo.util_ysy.http.search_org_list.ItemOrgRoot;
import com.gardevo.util_ysy.ysy_inter.IntenerGetConfig;
import com.gardevo.util_ysy.ysy_inter.InterFaceLoginIM;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 项目配置
 *
 */
public class ConfigAppInfo {

    /**
     * Declared volatile so the double-checked locking in getInstance never hands out a reference
     * to a half-constructed object.
     */
    private static volatile ConfigAppInfo instance;

    //用户信息，基本配置信息
    private ItemUserInfo userInfo = null;
    public OrgInfo orgInfo;
    public int systemId = 0;

    public boolean hasNewFriend = false;
    /**
     * 是否修改过组织名称
     */
    public boolean chagneOrg = false;
    private boolean isWatermark = false;//默认关闭水印
    private boolean cutScreen = false;//默认关闭截屏
    public int cardPos = 0;
    private String watermarkText = "";

    public int deleteId;//记录需要删除的好友id

    public String jpushRegisterId;

    public String token = "";

    /**
     * Guards getServiceUserInfo so only one profile request runs at a time; the response callback
     * sets it back to false.
     */
    private boolean isLoadingUserInfo = false;

    /**
     * 个人名片
     */
    private Context context;
    /**
     * Popup views and window are rebuilt on every showPopWindow call; these fields only keep the
     * latest ones so the dismiss click can reach the window.
     */
    private View rootView;
    private ImageView imagePop;
    private PopupWindow popupWindow;
    private boolean showChangeOrg;

    /**
     * Set by outside callers and read only by getWorkStateStr.
     */
    private NetWorkState workState;

    /**
     * Three separate unread counters; getUnRead reports their sum.
     */
    private int unRead101;
    private int unRead102;
    private int unRead103;

    /**
     * Stays null until setOrgRootList or initOrgList runs; getCurrentOrg and getOrgRoot call
     * initOrgList on first use.
     */
    private List<ItemOrgRoot> orgRootList;

    //IM
    private InterFaceLoginIM loginImListener = null;


    /**
     * Restores the persisted card colour index, so getCardPos returns the saved choice even before
     * any setCardPos call.
     */
    private ConfigAppInfo() {
        cardPos = PreferencesUtil.getIntAttr("card_pos", 0);
    }

    public static ConfigAppInfo getInstance() {
        // The first null check skips locking once the instance exists; the second stops two
        // threads that both passed the first check from creating two instances.
        if (null == instance) {
            synchronized (ConfigAppInfo.class) {
                if (null == instance) {
                    instance = new ConfigAppInfo();
                }
            }
        }
        return instance;
    }

    /**
     * Lazily restores the user from the JSON cached under temp_userInfo by setUserInfo. Parse
     * errors are swallowed, and any failure or empty cache yields a blank ItemUserInfo, so callers
     * never receive null.
     */
    public ItemUserInfo getUserInfo() {
        if (userInfo == null) {
            try {
                String saveUser = PreferencesUtil.getStringAttr("temp_userInfo");
                if (!TextUtils.isEmpty(saveUser)) {
                    Gson gson = new Gson();
                    userInfo = gson.fromJson(saveUser, ItemUserInfo.class);
                }
            } catch (Exception e) {

            }

            if (userInfo == null) {
                userInfo = new ItemUserInfo();
            }
        }
        return userInfo;
    }

    /**
     * Builds a fresh SDK UserInfo on each call from the cached user; uid comes from getUserId, so
     * it is -1 when the stored id is not numeric.
     */
    public UserInfo getImUserInfo() {
        UserInfo userInfo = new UserInfo();
        userInfo.uid = getUserId();
        userInfo.name = getUserInfo().userName;
        userInfo.nick = getUserInfo().nickName;
        userInfo.picUrl = getUserInfo().userPhoto;

        return userInfo;
    }

    /**
     * Parses the string userId; for example "42" gives 42, while null or "abc" make parseInt
     * throw, the exception is ignored, and -1 is returned.
     */
    public int getUserId() {
        int id = -1;
        try {
            if (getUserInfo() != null) {
                id = Integer.parseInt(getUserInfo().userId);
            }
        } catch (Exception e) {
        }

        return id;
    }

    public boolean showWatermark() {

        return isWatermark;
    }

    public boolean isShowScreen() {
        return cutScreen;
    }

    public void setIsWatermark(boolean iswatermark) {
        isWatermark = iswatermark;
    }

    public void setIsScreen(boolean flag) {
        cutScreen = flag;
    }

    public void setWatermarkText(String watermarkText) {
        this.watermarkText = watermarkText;
    }

    public String getWaterMarkText() {
        return watermarkText;
    }

    /**
     * Requests the current user's profile. A call made while a request is running returns at once
     * without ever invoking its listener. Otherwise the listener receives true only when the
     * response code is 0, after the user has been stored through setUserInfo.
     */
    public void getServiceUserInfo(IntenerGetConfig listener) {
        if (isLoadingUserInfo) {
            return;
        }

        isLoadingUserInfo = true;


        PackSearchMyInfoUp pack = new PackSearchMyInfoUp();

        pack.start(new PackSearchMyInfoDown(), new HttpRunable.HttpListener() {
            @Override
            public void result(PackHttpDown packHttpDown) {

                // The flag is cleared before the listener runs, so the listener itself may start
                // another fetch.
                isLoadingUserInfo = false;

                PackSearchMyInfoDown down = (PackSearchMyInfoDown) packHttpDown;

                if (down.code == 0) {
                    ConfigAppInfo.getInstance().setUserInfo(down.userInfo);
                    listener.result(true);
                } else {
                    listener.result(false);
                }
            }
        });

    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Falls back to the persisted token when the field is empty; getSaveToken also writes that
     * value back into the field, so later calls skip preferences.
     */
    public String getToken() {
        if (TextUtils.isEmpty(token)) {
            return getSaveToken();
        }

        return token;
    }

    /**
     * Unlike setToken, which changes memory only, this also persists the token so getSaveToken can
     * restore it after a restart.
     */
    public void saveTokenId(String token) {

        this.token = token;
        PreferencesUtil.setStringAttr("token", token);//存入token

    }

    public String getSaveToken() {
        token = PreferencesUtil.getStringAttr("token");
        return token;
    }

    public void setUserInfo(ItemUserInfo userInfo) {
        // getUserInfo guarantees a non-null cached object to merge into. The cached object, not
        // the argument, is then serialized, so temp_userInfo holds exactly what getUserInfo will
        // restore.
        getUserInfo().setUserInfo(userInfo);

        PreferencesUtil.setStringAttr("userName", userInfo.userName);
        PreferencesUtil.setStringAttr("userPhoto", userInfo.userPhoto);

        // 缓存起来
        Gson gson = new Gson();
        PreferencesUtil.setStringAttr("temp_userInfo", gson.toJson(this.userInfo));
    }

    // 退出登录要清除
    public void loginOut() {
        token = "";
        PreferencesUtil.setStringAttr("token", "");
        userInfo = new ItemUserInfo();

        PreferencesUtil.removeStringAttr("temp_userInfo");//清除用户信息
        PreferencesUtil.setBooleanAttr("hasImFunction", false);//清除IM状态

        // Passing null removes the cookies without a completion callback; flush then writes the
        // cleared cookie store to disk.
        CookieManager.getInstance().removeAllCookies(null);
        CookieManager.getInstance().flush();

        YsyApplication.getApplication().updateBadgesNum(0);

    }

    public void cleanImListener() {
        this.loginImListener = null;
    }

    /**
     * Lazily installs a listener that only logs, so callers always get a non-null listener even
     * after cleanImListener.
     */
    public InterFaceLoginIM getLoginListener() {
        if (loginImListener == null) {
            loginImListener = new InterFaceLoginIM() {
                @Override
                public void loginSucc(boolean b, String s) {
                    LogUtil.i("znh_application", "listener isEmpty");
                }
            };
        }

        return loginImListener;
    }

    /**
     * The listener is stored before the re-login is triggered, so callbacks raised during the
     * re-login find it through getLoginListener.
     */
    public void loginIm(InterFaceLoginIM listener) {
        this.loginImListener = listener;
        YsyApplication.getApplication().reLoginState();
        YsyApplication.getApplication().loginImReLogin();
    }

    public void setDeleteId(int deleteId) {
        this.deleteId = deleteId;
    }

    /**
     * Persists the index under card_pos, the key the constructor reads at startup.
     */
    public void setCardPos(int pos) {
        cardPos = pos;
        PreferencesUtil.setIntAttr("card_pos", pos);
    }

    public int getCardPos() {
        return cardPos;
    }

    public void reflushInfoCard(Context context, View view, ItemUserInfo userInfo, boolean isSelf) {
        reflushInfoCard(context, view, userInfo, isSelf, false);
    }

    /**
     * Binds the user's fields onto a card layout that must contain every view id looked up below.
     * It also stores the application context used later by showPopWindow, so this method must run
     * before that one.
     */
    public void reflushInfoCard(Context context, View view, ItemUserInfo userInfo, boolean isSelf, boolean disablePreviewAvatar) {
        this.context = context.getApplicationContext();


        int pos = ConfigAppInfo.getInstance().getCardPos();

        final ImageView my_code;
        LinearLayout layoutEmail;
        LinearLayout layoutCity;
        LinearLayout layoutPhone;

        final ImageView avatar, orgLogo, edtFlag, idBackground;
        TextView invite_num, txt_email, tvCity, account, name, user_in_root_name;

        ImageView icon_email, icon_city, icon_phont;
        View title_line;
        layoutEmail = view.findViewById(R.id.layoutEmail);
        layoutCity = view.findViewById(R.id.layoutCity);
        layoutPhone = view.findViewById(R.id.layoutPhone);
        idBackground = view.findViewById(R.id.idBackground);
        my_code = view.findViewById(R.id.my_code);
        edtFlag = view.findViewById(R.id.edt_flag);
        orgLogo = view.findViewById(R.id.orgLogo);

        user_in_root_name = view.findViewById(R.id.user_in_root_name);
        name = view.findViewById(R.id.name);
        account = view.findViewById(R.id.account);
        avatar = view.findViewById(R.id.avatar);

        icon_phont = view.findViewById(R.id.icon_phont);
        invite_num = view.findViewById(R.id.invite_num);

        icon_email = view.findViewById(R.id.icon_email);
        txt_email = view.findViewById(R.id.txt_email);

        icon_city = view.findViewById(R.id.icon_city);
        tvCity = view.findViewById(R.id.city);

        title_line = view.findViewById(R.id.title_line);
        // On the user's own card the QR code is hidden and the whole card opens the detail screen;
        // on other users' cards the edit marker is hidden instead.
        if (isSelf) {
            my_code.setVisibility(View.GONE);//把二维码隐藏
            view.setOnClickListener(v -> {

                UseDataHelper.getInstance().onEvent("usedFunc",
                        "mine", "设置-查看个人名片",
                        "mine_view_card", null);

                Intent intent = new Intent(context, NewMyDetailActivity.class);
                intent.putExtra("showSendMsgLayout", true);
                context.startActivity(intent);
            });
        } else {
            edtFlag.setVisibility(View.GONE);
        }

        user_in_root_name.setText("" + userInfo.rootOrgName);

        if (!TextUtils.isEmpty(userInfo.userName))
            name.setText("" + userInfo.userName);
        else
            name.setText("" + userInfo.nickName);


        // Joins organization and post with a separator; for example orgName "Sales" with postName
        // "Lead" gives "Sales | Lead", an empty orgName gives just "Lead", and an empty postName
        // leaves orgName unchanged.
        String orgInfo = userInfo.orgName;

        if (!TextUtils.isEmpty(userInfo.postName)) {
            if (TextUtils.isEmpty(orgInfo)) {
                orgInfo = userInfo.postName;
            } else {
                orgInfo += " | " + userInfo.postName;
            }
        }

        account.setText(orgInfo);

        //网络图片
        RequestListener listener = new RequestListener<Drawable>() {
            // Hides the avatar when loading fails. Returning false still lets Glide finish its
            // normal handling of the request.
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                //  图片加载失败
                avatar.setVisibility(View.GONE);
                return false;
            }

            // Shows the avatar again on success; returning false lets Glide set the drawable into
            // the view itself.
            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                avatar.setVisibility(View.VISIBLE);
                return false;
            }
        };


        Logger.e("Kit", "head::" + userInfo.getUserPhoto());

        try {
            // Requests the photo at imgW by imgW (500 by 500) pixels; any exception thrown while
            // starting the load is ignored, leaving the avatar as it was.
            Glide.with(context)
                    .load(userInfo.getUserPhoto())
                    .override(ConfigPath.imgW, ConfigPath.imgW)
                    .listener(listener)
                    .into(avatar);

        } catch (Exception e) {

        }

        // Tapping the avatar opens a full-screen preview unless the caller disables it; getRealUrl
        // first turns a relative photo path into an absolute URL.
        if (!disablePreviewAvatar) {
            avatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String realUrl = ConfigPath.getRealUrl(userInfo.userPhoto);
                    ActivitySingleImageView.toAcitivty(context, realUrl);
                }
            });
        }

        // Each contact row is hidden when its value is empty, and its text is cleared so a reused
        // view shows no stale value.
        if (TextUtils.isEmpty(userInfo.email)) {
            layoutEmail.setVisibility(View.GONE);
            txt_email.setText("");
        } else {
            layoutEmail.setVisibility(View.VISIBLE);
            txt_email.setText("" + userInfo.email);
        }

        if (TextUtils.isEmpty(userInfo.address)) {
            tvCity.setText("");
            layoutCity.setVisibility(View.GONE);
        } else {
            layoutCity.setVisibility(View.VISIBLE);
            tvCity.setText("" + userInfo.address);

        }

        if (TextUtils.isEmpty(userInfo.tel)) {
            invite_num.setText("");
            layoutPhone.setVisibility(View.GONE);
        } else {
            layoutPhone.setVisibility(View.VISIBLE);
            invite_num.setText("" + userInfo.tel);
        }

        // Text, icons and the QR image are switched to white variants to stay readable on the
        // coloured card background chosen below.
        my_code.setImageResource(R.drawable.icon_z_code_white);
        invite_num.setTextColor(context.getResources().getColor(R.color.t_while));
        txt_email.setTextColor(context.getResources().getColor(R.color.t_while));
        tvCity.setTextColor(context.getResources().getColor(R.color.t_while));
        account.setTextColor(context.getResources().getColor(R.color.t_while));
        name.setTextColor(context.getResources().getColor(R.color.t_while));
        user_in_root_name.setTextColor(context.getResources().getColor(R.color.t_while));


        title_line.setBackgroundColor(context.getResources().getColor(R.color.gray_line_new));

        icon_phont.setImageResource(R.drawable.icon_phone_white);
        icon_email.setImageResource(R.drawable.icon_email_white);
        icon_city.setImageResource(R.drawable.icon_location_white);


        // Falls back to the bundled card logo when the organization photo fails to load.
        Glide.with(context)
                .load(ConfigPath.getRealUrl(userInfo.rootOrgPhoto))
                .error(R.mipmap.icon_logo_card_while)
                .into(orgLogo);


        // Maps the saved card index to a background: 1 is red, 2 is gray, and 0 or any other value
        // is blue.
        switch (pos) {
            case 1: {
                idBackground.setImageResource(R.drawable.shape_8dp_red);
                break;

            }
            case 2: {
                idBackground.setImageResource(R.drawable.shape_8dp_gray);
                break;

            }
            case 0:
            default: {
                idBackground.setImageResource(R.drawable.shape_8dp_blue);
            }
        }
    }

    /**
     * Shows the image at url in a full-screen popup that closes when its root view is tapped. It
     * relies on the context stored by reflushInfoCard.
     */
    public void showPopWindow(ImageView avtar, String url) {
        popupWindow = new PopupWindow(context);
        View popupView = LayoutInflater.from(context).inflate(R.layout.popupwindow_img, null);
        rootView = popupView.findViewById(R.id.rootView);
        imagePop = popupView.findViewById(R.id.imagePop);
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        popupWindow.setContentView(popupView);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        popupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        popupWindow.setOutsideTouchable(true);

        Glide.with(context).load(url).placeholder(R.mipmap.default_female).into(imagePop);
        popupWindow.showAtLocation(avtar, Gravity.BOTTOM, 0, 0);//显示位置

    }

    public boolean isShowChangeOrg() {
        return showChangeOrg;
    }

    public void setShowChangeOrg(boolean flag) {
        showChangeOrg = flag;
    }

    /**
     * The IM flags have no cached field and are read from preferences on every call; loginOut
     * resets hasImFunction to false.
     */
    public boolean isHasImFunction() {
        return PreferencesUtil.getBooleanAttr("hasImFunction", false);
    }

    public void setHasImFunction(boolean flag) {
        PreferencesUtil.setBooleanAttr("hasImFunction", flag);
    }

    public boolean isHasImMenu() {
        return PreferencesUtil.getBooleanAttr("hasImMenu", false);
    }

    public void setHasImMenu(boolean flag) {
        PreferencesUtil.setBooleanAttr("hasImMenu", flag);
    }

    public void setIgnoreKick(boolean flag) {
        PreferencesUtil.setBooleanAttr("ignoreKick", flag);

    }

    public boolean isIgnoreKick() {
        return PreferencesUtil.getBooleanAttr("ignoreKick", false);
    }

    public NetWorkState getWorkState() {
        return workState;
    }

    public void setWorkState(NetWorkState workState) {
        this.workState = workState;
    }

    /**
     * Returns the work-status icon only when a state is set and NetWorkState.checkWorkStatusExpire
     * accepts its expiry values; in every other case, including an exception from
     * getWorkStatusIcon, it returns null.
     */
    public String getWorkStateStr() {

        if (workState != null) {

            if (NetWorkState.checkWorkStatusExpire(workState.statusExpire, workState.statusExpireFlag)) {
                try {
                    return workState.getWorkStatusIcon();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        return null;
    }

    public int getUnRead101() {
        return unRead101;
    }

    public void setUnRead101(int unRead101) {
        this.unRead101 = unRead101;
    }

    public int getUnRead102() {
        return unRead102;
    }

    public void setUnRead102(int unRead102) {
        this.unRead102 = unRead102;
    }

    public int getUnRead103() {
        return unRead103;
    }

    /**
     * Sum of the three counters; for example 2, 0 and 5 give 7.
     */
    public int getUnRead() {
        return unRead101 + unRead102 + unRead103;
    }

    public void setUnRead103(int unRead103) {
        this.unRead103 = unRead103;
    }

    /**
     * @desc 判断是否已经设置锁屏密码
     */
    public static boolean isSetupLockProtected() {
        // Any non-empty stored lock password counts as protection being set up.
        String password = PreferencesUtil.getStringAttr("LOCK_NUMBER_PWD");
        if (!TextUtils.isEmpty(password)) {
            return true;
        }
        return false;
    }

    /**
     * Keeps the list in memory and persists it as JSON under key_org_list, the key initOrgList
     * reads back.
     */
    public void setOrgRootList(List<ItemOrgRoot> orgRootList) {
        this.orgRootList = orgRootList;
        PreferencesUtil.setStringAttr("key_org_list", new Gson().toJson(orgRootList));
    }

    /**
     * Returns the first organization whose selected flag is "1", or null when none is selected or
     * the list is empty.
     */
    public ItemOrgRoot getCurrentOrg() {
        if (orgRootList == null) {
            initOrgList();
        }

        ItemOrgRoot keepOrg = null;

        if (orgRootList != null && orgRootList.size() > 0) {
            for (ItemOrgRoot org : orgRootList) {
                if (org.selected.equals("1")) {
                    keepOrg = org;
                    break;
                }
            }
        }

        return keepOrg;
    }

    /**
     * Matches orgCode against either the organization's own code or its parent code; the first
     * match in list order wins, and an empty orgCode returns null.
     */
    public ItemOrgRoot getOrgRoot(String orgCode) {
        if (orgRootList == null) {
            initOrgList();
        }
        if (TextUtils.isEmpty(orgCode)) {
            return null;
        }

        if (orgRootList != null && orgRootList.size() > 0) {
            for (ItemOrgRoot org : orgRootList) {
                if (orgCode.equals(org.orgCode) || orgCode.equals(org.orgParentCode)) {
                    return org;
                }
            }
        }

        return null;
    }

    /**
     * Loads the list from key_org_list. A missing or unparsable value leaves an empty list, so
     * later getters scan an empty list instead of failing.
     */
    public void initOrgList() {
        String listStr = PreferencesUtil.getStringAttr("key_org_list");

        if (TextUtils.isEmpty(listStr)) {
            orgRootList = new ArrayList<>();
        } else {
            try {
                Gson gson = new Gson();
                // The TypeToken keeps the generic element type, so Gson builds ItemOrgRoot objects
                // rather than plain maps.
                Type type = new TypeToken<List<ItemOrgRoot>>() {
                }.getType();

                orgRootList = gson.fromJson(listStr, type);
            } catch (Exception e) {
                orgRootList = new ArrayList<>();
            }
        }

    }


    private LoginConfig mLoginConfig;

    public String getIndexUrl() {
        return indexUrl;
    }

    public void setIndexUrl(String indexUrl) {
        this.indexUrl = indexUrl;
    }

    private String indexUrl;//首页地址


    /**
     * The log URL is persisted separately so getUploadUrl works after a restart, while the
     * LoginConfig itself is kept in memory only.
     */
    public void setLoginConfig(LoginConfig loginConfig) {
        PreferencesUtil.setStringAttr("upload_data_url", loginConfig.logUrl);

        this.mLoginConfig = loginConfig;
    }

    public LoginConfig getLoginConfig() {
        return mLoginConfig;
    }

    public String getUploadUrl() {
        return PreferencesUtil.getStringAttr("upload_data_url");
    }



    /**
     * These flavor checks return fixed values, so every branch that tests them takes the same path
     * each time.
     */
    public static boolean isJslFlavor() {
        return true;
    }

    public static boolean isJsloaFlavor() {
        return true;
    }

    public static boolean isYsyFlavor() {
        return false;
    }

    public static boolean isJslgysFlavor() {
        return false;
    }

}
