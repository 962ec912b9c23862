/*
 * Screen showing a user's info card and a QR code image, for the user id passed in the "id" extra.
 * onCreate prepares a directory, binds views, fills the card either from the cached own profile or
 * through a friend-search request, and requests the QR code; the request callbacks fill userPhoto,
 * pathUserCode and the image asynchronously. Tapping the code requests a new one, the gallery
 * button saves toCutLayout as a picture, and the share button writes that layout to a JPEG and
 * opens the system share chooser. A hidden toggle lists organisations and switches the user's root
 * organisation.
 */
package com.gardevo.activity.activity_zcode;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.taldalia.sdk.util.LogUtil;
import com.gardevo.R;
import com.gardevo.activity.activity_main.ToolMain;
import com.gardevo.activity.activity_show_photo.ActivityPhotoView;
import com.gardevo.application.YsyApplication;
import com.gardevo.application.base.ActivitySubBase;
import com.gardevo.log.UserBusinessCardShareClick;
import com.gardevo.util_ysy.SavePhoto;
import com.gardevo.util_ysy.ToolBitmap;
import com.gardevo.util_ysy.config.ConfigAppInfo;
import com.gardevo.util_ysy.config.ConfigPath;
import com.gardevo.util_ysy.eventbus.EventChangeOrg;
import com.gardevo.util_ysy.fileutils.ToolFile;
import com.gardevo.util_ysy.http.change_org.PackChangeOrgDown;
import com.gardevo.util_ysy.http.change_org.PackChangeOrgUp;
import com.gardevo.util_ysy.http.http_base.HttpRunable;
import com.gardevo.util_ysy.http.http_base.PackHttpDown;
import com.gardevo.util_ysy.http.my_code.PackMyCodeDown;
import com.gardevo.util_ysy.http.my_code.PackMyCodeUp;
import com.gardevo.util_ysy.http.reflush_code.PackReflushCodeDown;
import com.gardevo.util_ysy.http.reflush_code.PackReflushCodeUp;
import com.gardevo.util_ysy.http.search_Friend_info.PackSearchFriendDown;
import com.gardevo.util_ysy.http.search_Friend_info.PackSearchFriendUp;
import com.gardevo.util_ysy.http.search_org_list.ItemOrgRoot;
import com.gardevo.util_ysy.http.search_org_list.PackSearchOrgListDown;
import com.gardevo.util_ysy.http.search_org_list.PackSearchOrgListUp;
import com.gardevo.util_ysy.ysy_inter.IntenerGetConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.text.ParseException;

import org.greenrobot.eventbus.EventBus;

/**
 * 我的二维码
 */

public class ActivityZCode extends ActivitySubBase {
    /**
     * Read from the "id" extra, so it is null when the activity is started without toCodeAct;
     * initData compares it with the logged-in user id.
     */
    private String userId;

    /**
     * Absolute URL from ConfigPath.getRealUrl, overwritten whenever the initial fetch or a refresh
     * returns code 0.
     */
    private String pathUserCode;//用户二维码路径
    /**
     * Stays null until set from the own profile or the friend-search reply; an avatar tap before
     * that passes null to the photo viewer.
     */
    private String userPhoto;

    private TextView tv_toggle;

    private View viewUser;
    private ImageView avavaer;

    private ImageButton btnGallery;
    private ImageButton btnWechat;
    private ImageView userZCode;
    /**
     * Whatever this layout draws is what gets saved to the gallery and shared.
     */
    private View toCutLayout;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_layout_z_code);

        // mkdirs also creates missing parents; its result is not checked.
        File dir = new File(ToolFile.getVoiceRoot(this));
        if (!dir.exists()) {
            dir.mkdirs();
        }

        userId = getIntent().getStringExtra("id");
        // Order matters: initVeiw binds the views that initData and initData2 attach listeners to
        // and load images into.
        initVeiw();
        initData();
        initData2();
    }

    private void initVeiw(){
        tv_toggle = findViewById(R.id.tv_toggle);
        toCutLayout=findViewById(R.id.toCutLayout);
        userZCode =  findViewById(R.id.userZCode);
        userZCode.setDrawingCacheEnabled(true);
        // INVISIBLE rather than GONE keeps the view's space in the layout.
        findViewById(R.id.my_code).setVisibility(View.INVISIBLE);
        btnGallery = findViewById(R.id.btnGallery);
        btnWechat = findViewById(R.id.btnWechat);
        btnGallery.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                SavePhoto sv = new SavePhoto(ActivityZCode.this);
                try {
                    // A false result shows nothing; only success shows the centered save_finish
                    // toast.
                    if (sv.SaveBitmapFromView(toCutLayout)) {
                        Toast toast = Toast.makeText(ActivityZCode.this,
                                getString(R.string.save_finish), Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                    }
                }catch (ParseException e){
                    e.printStackTrace();
                }
            }
        });
        // An invisible view receives no touch events, so the listener below runs only once the
        // view is made visible.
        tv_toggle.setVisibility(View.INVISIBLE);
        tv_toggle.setOnClickListener(view -> {
            PackSearchOrgListUp up = new PackSearchOrgListUp();
            up.start(new PackSearchOrgListDown(), down -> {
                PackSearchOrgListDown packSearchOrgListDown = (PackSearchOrgListDown) down;
                // The dialog is built on the first successful list and reused afterwards, keeping
                // its single item listener; a nonzero code does nothing.
                if (down.code == 0) {
                    if (idCardDialog == null) {
                        idCardDialog = new IdCardDialog(this);
                        idCardDialog.setOnItemClickListener(v -> {
                            ItemOrgRoot item = (ItemOrgRoot) v;
                            // The clicked item is cast to ItemOrgRoot and its orgCode becomes the
                            // requested root organisation.
                            upChageOrg(item.orgCode);
                        });
                    }
                    idCardDialog.show(packSearchOrgListDown.dataList);
                }
            });
        });
    }

    /**
     * Created lazily in the toggle handler; null until the first successful organisation list.
     */
    IdCardDialog idCardDialog;
    private void upChageOrg(String id) {
        // Choosing the current root organisation only logs and returns, so no request is sent.
        if (ConfigAppInfo.getInstance().getUserInfo().rootOrg.equals(id)) {
            LogUtil.i("znh_changeUser", "同一个id");
            return;
        }
        PackChangeOrgUp up = new PackChangeOrgUp();
        up.oprUserId = ConfigAppInfo.getInstance().getUserInfo().userId;
        up.rootOrg = id;
        up.start(new PackChangeOrgDown(), new HttpRunable.HttpListener() {
            @Override
            public void result(PackHttpDown down) {
                if (down.code == 0) {
                    // The flag is set before changeOrgOver refreshes the profile and notifies
                    // subscribers.
                    ConfigAppInfo.getInstance().chagneOrg = true;
                    Toast.makeText(getContext(), getString(R.string.changefinish), Toast.LENGTH_SHORT).show();
                    changeOrgOver();
                } else {
                    // On failure the server's errStr is shown and no local state changes.
                    Toast.makeText(getContext(), down.errStr, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Starts two independent asynchronous requests with no ordering between them: the card view is
     * redrawn only when the profile fetch reports Boolean true, while EventChangeOrg is posted
     * whatever the button request returns.
     */
    public void changeOrgOver() {
        ConfigAppInfo.getInstance().getServiceUserInfo(new IntenerGetConfig() {
            @Override
            public void result(Object data) {
                if ((Boolean) data) {
                    View view = findViewById(R.id.layout_my_info_bg);
                    ConfigAppInfo.getInstance().reflushInfoCard(getContext(),
                            view, ConfigAppInfo.getInstance().getUserInfo(), true);
                }
            }
        });
        ToolMain.getInstance().getMainButton(new IntenerGetConfig() {
            @Override
            public void result(Object data) {
                EventBus.getDefault().post(new EventChangeOrg());
            }
        });
    }

    /**
     * 跳转页面
     *
     * @param act
     * @param userId
     */
    public static void toCodeAct(Activity act, String userId) {
        // The "id" extra written here is the one onCreate reads into userId.
        Intent intent = new Intent(act, ActivityZCode.class);
        intent.putExtra("id", userId);
        act.startActivity(intent);
    }

    /**
     * 跳转页面Fragment
     *
     * @param fragment
     * @param userId
     */
    public static void toCodeAct(Fragment fragment, String userId) {
        Intent intent = new Intent(fragment.getContext(), ActivityZCode.class);
        intent.putExtra("id", userId);
        fragment.startActivity(intent);
    }

    public void initData() {
        // TextUtils.equals is null-safe, so a null id picks a title here without throwing.
        if (TextUtils.equals(userId, ConfigAppInfo.getInstance().getUserInfo().userId)) {
            setTitleText(getString(R.string.myIdcard));
        } else {
            setTitleText(getString(R.string.idcard));
        }
        viewUser = findViewById(R.id.layout_my_info_bg);
        //这里的id需要确定根布局id
        avavaer = viewUser.findViewById(R.id.avatar);
        //这里的id需要确定根布局id
        avavaer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityPhotoView.toAcitivty(ActivityZCode.this, userPhoto);
            }
        });

        // For a null id this equals gives false, and in the branch below Integer.parseInt then
        // throws and the method returns.
        if (ConfigAppInfo.getInstance().getUserInfo().userId.equals(userId)) {// 是自己
            ConfigAppInfo.getInstance().reflushInfoCard(this, viewUser, ConfigAppInfo.getInstance().getUserInfo(), false);
            userPhoto = ConfigPath.getRealUrl(ConfigAppInfo.getInstance().getUserInfo().userPhoto);

        } else {
            // 非自己
            PackSearchFriendUp upFriend = new PackSearchFriendUp();
            upFriend.searchType = 1;// 查询类型，1：查询个人信息

            try {
                upFriend.frientUserId = Integer.parseInt(userId);// 查询个人信息，通过用户id
            } catch (Exception e) {
                // This early return also skips the listener setup at the end, so for an id such as
                // "abc" the code image gets no tap or long-press handler.
                return; // userId 解析出错
            }
            upFriend.start(new PackSearchFriendDown(), new HttpRunable.HttpListener() {
                @Override
                public void result(PackHttpDown packHttpDown) {
                    PackSearchFriendDown down = (PackSearchFriendDown) packHttpDown;
                    if (down.code == 0) {
                        // The avatar URL is replaced only when the friend search succeeds;
                        // otherwise errStr is toasted.
                        userPhoto = ConfigPath.getRealUrl(down.userInfo.userPhoto);

                        ConfigAppInfo.getInstance().reflushInfoCard(ActivityZCode.this, viewUser, down.userInfo, false);

                    } else {
                        showToast(down.errStr);
                    }
                }
            });
        }

        userZCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                reflushCode();
            }
        });

        // Returning true consumes the long press, so it neither triggers the tap refresh nor does
        // anything else.
        userZCode.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                return true;
            }
        });
    }

    private void initData2() {
        PackMyCodeUp up = new PackMyCodeUp();// 获取二维码

        // Only code 0 loads the image and stores its URL; a failure changes nothing and shows no
        // message.
        up.start(new PackMyCodeDown(), new HttpRunable.HttpListener() {
            @Override
            public void result(PackHttpDown packHttpDown) {
                PackMyCodeDown down = (PackMyCodeDown) packHttpDown;
                if (down.code == 0) {
                    LogUtil.i("znh_code", down.qrCode);

                    // Glide ties the load to this activity's lifecycle.
                    Glide.with(ActivityZCode.this)
                            .load(ConfigPath.getRealUrl(down.qrCode))
                            .into(userZCode);

                    pathUserCode = ConfigPath.getRealUrl(down.qrCode);
                }
            }
        });

        btnWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The click is logged through the application's operation log before the share
                // starts.
                YsyApplication.getApplication().getOprLog().log(new UserBusinessCardShareClick());
                sharePic();
            }
        });
    }

    /**
     * 分享二维码图片
     */
    public void sharePic() {
        // Fixed file name, so each share overwrites the previous temporary image.
        String filePath = ToolFile.exitDistory() + "_temp_code.jpg";
        File file = new File(filePath);
        FileOutputStream fos = null;
        try {
            if (!file.exists()) {
                file.createNewFile();
            }
            // Opening the stream truncates any existing content before the new bitmap is written.
            fos = new FileOutputStream(file);
            // 重点一
            Bitmap bitmap = ToolBitmap.getViewBitmapForWhite(toCutLayout);
            // JPEG at quality 100; any failure here or in file creation returns without sharing,
            // while finally still closes the stream.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
        } catch (Exception e) {
            e.printStackTrace();
            return;
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
// 重点二
        try {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            // From API 24 a content URI from the FileProvider with authority packageName +
            // ".fileprovider" is required, plus a read grant for the receiving app; older releases
            // accept a plain file URI.
            if (Build.VERSION.SDK_INT >= 24) {//大于7.0
                Uri imageUri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file);
                shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {//7.0之前
                Uri uri = Uri.fromFile(file);
                shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
            }
            shareIntent.setType("image/*");//分享图片
            // The resolve check below tests the bare send intent, not the chooser; with no
            // matching app nothing starts and no message is shown.
            Intent chooser = Intent.createChooser(shareIntent, getString(R.string.share_to));
            //判断是否有与之匹配的Activity
            boolean resolveActivity = shareIntent.resolveActivity(getPackageManager()) != null;
            if (resolveActivity) {
                startActivity(chooser);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //刷新二维码
    public void reflushCode() {
        // The progress dialog is closed in the callback before the code is checked, so it closes
        // on success and failure alike.
        showProgressDialog("");
        new PackReflushCodeUp().start(new PackReflushCodeDown(), new HttpRunable.HttpListener() {
            @Override
            public void result(PackHttpDown packHttpDown) {
                PackReflushCodeDown down = (PackReflushCodeDown) packHttpDown;
                closeProgressDialog();
                if (down.code == 0) {
                    LogUtil.i("znh_code", down.qrCode);
                    pathUserCode = ConfigPath.getRealUrl(down.qrCode);
                    // The placeholder shows while the new code image loads.
                    Glide.with(ActivityZCode.this)
                            .load(ConfigPath.getRealUrl(down.qrCode))
                            .placeholder(R.mipmap.icon_def_z_code)
                            .into(userZCode);
                } else {
                    showToast(down.errStr);
                }
            }
        });
    }
}
