/*
 * Shows and edits the signed-in user's profile, reading every field from the shared user-info
 * object held by ConfigAppInfo, which is refreshed from the server before initData first fills the
 * screen. Sex and birthday are edited in local dialogs and sent through upDataInfo. Nickname,
 * signature and address open ActivityChangeInfo, and phone and email open a web page; their
 * results come back through onActivityResult by request code. An avatar change runs pick,
 * compress, upload, then changeUserPhoto. The shared object is written only after the server
 * answers with code 0, and card changes are broadcast on EventBus.
 */
package com.gardevo.activity.activity_user_detail;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taldalia.sdk.ex_lib.PIMListener;
import com.taldalia.sdk.ex_lib.PIMManager;
import com.taldalia.sdk.user.UpdateProfileResult;
import com.taldalia.sdk.user.UserUpdateProfile;
import com.taldalia.sdk.util.BaseResult;
import com.taldalia.sdk.util.LogUtil;
import com.gardevo.R;
import com.gardevo.activity.ActivityChangeInfo;
import com.gardevo.activity.activity_web.ActivityWebTitle;
import com.gardevo.activity.chose_pic.ToolToSelectPic;
import com.gardevo.activity.localimage.ImageBean;
import com.gardevo.application.base.ActivitySubBase;
import com.gardevo.util_ysy.ToolLuban;
import com.gardevo.util_ysy.config.ConfigAppInfo;
import com.gardevo.util_ysy.config.ConfigPath;
import com.gardevo.util_ysy.eventbus.EventChangeUserInfo;
import com.gardevo.util_ysy.http.change_user_info.PackChangeUserInfoDown;
import com.gardevo.util_ysy.http.change_user_info.PackChangeUserInfoUp;
import com.gardevo.util_ysy.http.http_base.HttpRunable;
import com.gardevo.util_ysy.http.http_base.PackHttpDown;
import com.gardevo.util_ysy.http.pack_upload.PackUpLoadDown;
import com.gardevo.util_ysy.http.pack_upload.PackUpLoadUp;
import com.gardevo.util_ysy.ysy_inter.IntenerGetConfig;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;

import top.zibin.luban.OnCompressListener;

/**
 * Receives PIMManager callbacks through recResult from onCreate until onDestroy, and handles
 * clicks on the profile rows itself.
 */
public class ActivityMyDetail extends ActivitySubBase implements PIMListener, View.OnClickListener {

    private View nick_layout, sex_layout, birthday_layout, signature_layout, company_layout, post_layout;
    private View phone_layout, email_layout, add_layout;
    private ImageView idCardAvatar;
    private TextView nike, sex, birthday, phone, email, company_text, company_sub_text, post_text, add_text, signature_txt;
    private GridView card_bg_grid;
    /**
     * Recreated on every initData call.
     */
    private AdatperCrad adapterCardBg;
    /**
     * Request code for the picture picker; onActivityResult checks it together with RESULT_OK.
     */
    private final int TO_SELECT_PHOTO = 1111;
    /**
     * Pending sex code, "1" or "2", set by the dialog and copied into the shared user info only
     * after the server accepts it.
     */
    private String sexSelect = "";
    /**
     * Pending birthday as yyyy-MM-dd, under the same commit rule as sexSelect.
     */
    private String birthDayStr = "";

    /**
     * Container that reflushIdCard draws the ID card into.
     */
    private RelativeLayout viewGroup;

    public void initView() {
        viewGroup = (RelativeLayout) findViewById(R.id.layout_my_info_bg);
        card_bg_grid = (GridView) findViewById(R.id.card_bg_grid);
        idCardAvatar = (ImageView) findViewById(R.id.avatar);
        nike = (TextView) findViewById(R.id.nike);
        sex = (TextView) findViewById(R.id.sex);
        post_text = (TextView) findViewById(R.id.post_text);
        company_sub_text = (TextView) findViewById(R.id.company_sub_text);
        company_text = (TextView) findViewById(R.id.company_text);
        birthday = (TextView) findViewById(R.id.birthday);
        phone = (TextView) findViewById(R.id.phone);
        add_text = (TextView) findViewById(R.id.add_text);
        email = (TextView) findViewById(R.id.email);
        signature_txt = (TextView) findViewById(R.id.signature_txt);
        nick_layout = findViewById(R.id.nick_layout);
        sex_layout = findViewById(R.id.sex_layout);
        post_layout = findViewById(R.id.post_layout);
        birthday_layout = findViewById(R.id.birthday_layout);
        signature_layout = findViewById(R.id.signature_layout);
        company_layout = findViewById(R.id.company_layout);
        phone_layout = findViewById(R.id.phone_layout);
        add_layout = findViewById(R.id.add_layout);
        email_layout = findViewById(R.id.email_layout);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_detail);
        setTitleText(getResources().getString(R.string.personal_information));
        // Registered here and removed in onDestroy; recResult receives results from now on.
        PIMManager.getInstance().setListener(this);
        initView();
        initEvent();
        // initData waits for the server copy of the user info, so the grid has no adapter until
        // this callback runs.
        ConfigAppInfo.getInstance().getServiceUserInfo(new IntenerGetConfig() {
            @Override
            public void result(Object obj) {
                initData();
            }
        });

    }

    private void initEvent() {
        card_bg_grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Grid positions are 0-based but the stored card index is 1-based: tapping the
                // third cell (position 2) stores 3, and the card is redrawn and broadcast at once.
                ConfigAppInfo.getInstance().setCardPos(position + 1);
                reflushIdCard();
            }
        });
        nick_layout.setOnClickListener(this);
        sex_layout.setOnClickListener(this);
        idCardAvatar.setOnClickListener(this);
        post_layout.setOnClickListener(this);
        birthday_layout.setOnClickListener(this);
        signature_layout.setOnClickListener(this);
        company_layout.setOnClickListener(this);
        phone_layout.setOnClickListener(this);
        add_layout.setOnClickListener(this);
        email_layout.setOnClickListener(this);
    }

    public void initData() {
        adapterCardBg = new AdatperCrad();
        card_bg_grid.setAdapter(adapterCardBg);
        // One column per adapter entry keeps all seven swatches in a single row.
        card_bg_grid.setNumColumns(adapterCardBg.getCount());
        reflushIdCard();
        reflushInformation();
    }

    /**
     * Redraws the card from the shared user info and posts EventChangeUserInfo so other
     * subscribers can refresh; runs on each initData, grid tap and successful photo change.
     */
    private void reflushIdCard() {
        ConfigAppInfo.getInstance().reflushInfoCard(ActivityMyDetail.this, viewGroup, ConfigAppInfo.getInstance().getUserInfo(), false, true);
        EventBus.getDefault().post(new EventChangeUserInfo());
    }

    /**
     * Copies the fields from the shared user info into the labels; also undoes an optimistic edit
     * after a failed update.
     */
    private void reflushInformation() {
        nike.setText(ConfigAppInfo.getInstance().getUserInfo().userName);
        birthday.setText(ConfigAppInfo.getInstance().getUserInfo().birthDay);
        phone.setText(ConfigAppInfo.getInstance().getUserInfo().tel);
        email.setText(ConfigAppInfo.getInstance().getUserInfo().email);
        company_text.setText(ConfigAppInfo.getInstance().getUserInfo().rootOrgName);
        company_sub_text.setText(ConfigAppInfo.getInstance().getUserInfo().orgName);
        post_text.setText(ConfigAppInfo.getInstance().getUserInfo().postName);
        add_text.setText(ConfigAppInfo.getInstance().getUserInfo().address);
        signature_txt.setText(ConfigAppInfo.getInstance().getUserInfo().remark);
        // A code ending in 1 shows male and one ending in 2 shows female, so "1" and "01" both
        // read as male; anything else clears the label. sex must be non-null here.
        if (ConfigAppInfo.getInstance().getUserInfo().sex.endsWith("1")) {
            sex.setText(R.string.male);
        } else if (ConfigAppInfo.getInstance().getUserInfo().sex.endsWith("2")) {
            sex.setText(R.string.female);
        } else {
            sex.setText("");
        }
    }

    @Override
    public void onClick(View v) {
        // The request code passed here picks the branch in onActivityResult: 1006 reloads from
        // memory, 1002 refetches from the server first, and 1001 and 1005 fall into the generic
        // RESULT_OK refresh.
        switch (v.getId()) {
            case R.id.nick_layout:
                ActivityChangeInfo.toChangeInfo(this, 1, 1001);
                break;
            case R.id.sex_layout:
                choseSex();
                break;
            case R.id.birthday_layout:
                clickBirthday();
                break;
            case R.id.signature_layout:
                ActivityChangeInfo.toChangeInfo(this, 5, 1005);
                break;
            case R.id.phone_layout:
                ActivityWebTitle.toWebTitleResult(this, ConfigPath.getRealUrl("/h/IPLATFORMIM_FS2F6Q64"), 1002);
                break;
            case R.id.email_layout:
                ActivityWebTitle.toWebTitleResult(this, ConfigPath.getRealUrl("/h/IPLATFORMIM_61R7NV1T"), 1002);
                break;
            case R.id.avatar:
                chockChangeHead();
                break;
            case R.id.back:
                finish();
                break;
            case R.id.add_layout:
                ActivityChangeInfo.toChangeInfo(this, 6, 1006);
                break;
            default:
                break;
        }
    }

    private void clickBirthday() {
        // Defaults to today's date when the label is empty or not in year-month-day form.
        Calendar calendar = Calendar.getInstance();
        int birthYear = calendar.get(Calendar.YEAR);
        int birthMonth = calendar.get(Calendar.MONTH);
        int birthDay = calendar.get(Calendar.DAY_OF_MONTH);
        String birthDayText = birthday.getText().toString();
        if (!TextUtils.isEmpty(birthDayText)) {
            // "1990-07-15" gives year 1990, picker month 6 and day 15; fewer than three parts
            // keeps today, and if a later part fails to parse, the parts already read stay.
            String[] tempStr = birthDayText.split("-");
            try {
                if (tempStr.length >= 3) {
                    birthYear = Integer.parseInt(tempStr[0]);
                    // stored month is 1-based, the picker expects 0-based
                    birthMonth = Integer.parseInt(tempStr[1]) - 1;
                    birthDay = Integer.parseInt(tempStr[2]);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        DatePickerDialog datePickerDialog = new DatePickerDialog(this, AlertDialog.THEME_HOLO_LIGHT, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                UserUpdateProfile userUpdateProfile = new UserUpdateProfile();
                userUpdateProfile.setUserField(16);
                // Reuses the calendar captured from the enclosing method, overwriting its date
                // with the picked one.
                calendar.set(Calendar.YEAR, year);
                calendar.set(Calendar.MONTH, monthOfYear);
                calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                // The picker month is 0-based and the pattern 1-based, so year 1990, month 6, day
                // 15 becomes "1990-07-15".
                birthDayStr = dateFormat.format(calendar.getTime());
                // The label shows the new date before the server answers. On failure a toast
                // follows and the label shows the stored date again.
                birthday.setText(dateFormat.format(calendar.getTime()));
                // true sends only the birthday field.
                upDataInfo(true);
            }
        }, birthYear, birthMonth, birthDay);
        datePickerDialog.show();
    }

    private void choseSex() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT);
        String[] items = new String[2];
        items[0] = getString(R.string.man);
        items[1] = getString(R.string.woman);
        // Preselects the second item for any stored value other than exactly "1", including an
        // empty one.
        int sexPos = 1;

        if ("1".equals(ConfigAppInfo.getInstance().getUserInfo().sex))
            sexPos = 0;
        builder.setSingleChoiceItems(items, sexPos, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == 0) {
                    // The label changes before the server answers; upDataInfo restores it on
                    // failure.
                    sexSelect = "1";
                    sex.setText(getString(R.string.man));
                } else if (which == 1) {
                    sexSelect = "2";
                    sex.setText(getString(R.string.woman));
                }
                // false sends only the sex field.
                upDataInfo(false);
                dialog.dismiss();
            }
        });
        builder.show();

    }

    private void chockChangeHead() {
        // Allows a single picture and no video; the choice comes back in onActivityResult under
        // TO_SELECT_PHOTO.
        ToolToSelectPic.create()
                .showVideo(false)
                .setLitmitPic(1)
                .setRequestCode(TO_SELECT_PHOTO)
                .start(this);
    }

    /**
     * Sends one field, chosen by isTime, for the current user. The shared user info is updated
     * only on code 0, so on failure reflushInformation brings the labels back to the stored
     * values.
     */
    public void upDataInfo(final boolean isTime) {
        PackChangeUserInfoUp packChangeUserInfoUp = new PackChangeUserInfoUp();
        packChangeUserInfoUp.reqUserId = ConfigAppInfo.getInstance().getUserInfo().userId;
        if (isTime) {
            packChangeUserInfoUp.birthDay = birthDayStr;
        } else {
            packChangeUserInfoUp.sex = sexSelect;
        }
        packChangeUserInfoUp.start(new PackChangeUserInfoDown(), new HttpRunable.HttpListener() {
            @Override
            public void result(PackHttpDown down) {
                closeProgressDialog();
                if (down.code == 0) {
                    if (isTime) {
                        ConfigAppInfo.getInstance().getUserInfo().birthDay = birthDayStr;
                    } else {
                        ConfigAppInfo.getInstance().getUserInfo().sex = sexSelect;
                    }
                } else {
                    showToast(down.errStr);
                    reflushInformation();
                }

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1006) {
            initData();
        } else if (requestCode == 1002) {
            ConfigAppInfo.getInstance().getServiceUserInfo(new IntenerGetConfig() {
                @Override
                public void result(Object obj) {
                    initData();
                }
            });
        } else if (resultCode == RESULT_OK && requestCode == TO_SELECT_PHOTO) {
            ArrayList<ImageBean> listSelect = ToolToSelectPic.create().resultSelect();
            // An empty selection ends here, before any progress dialog opens.
            if (listSelect.size() <= 0) {
                return;
            }
            String srcPath = listSelect.get(0).getPath();
            ToolLuban.scImage(this, srcPath, new OnCompressListener() {
                @Override
                public void onStart() {
                    showProgressDialog("");
                }

                @Override
                public void onSuccess(File file) {
                    PackUpLoadUp packUpLoadUp = new PackUpLoadUp();
                    packUpLoadUp.file = file;
                    packUpLoadUp.setIsVideo(3);
                    packUpLoadUp.start(new PackUpLoadDown(), new HttpRunable.HttpListener() {
                        @Override
                        public void result(PackHttpDown down) {
                            final PackUpLoadDown packUpLoadDown = (PackUpLoadDown) down;
                            if (down.code == 0) {
                                // Progress stays open; changeUserPhoto closes it once the profile
                                // update returns.
                                changeUserPhoto(packUpLoadDown.resultStr, packUpLoadDown.path);
                            } else {
                                showToast(packUpLoadDown.errStr);
                                closeProgressDialog();
                            }
                        }
                    });
                }

                @Override
                public void onError(Throwable e) {
                    closeProgressDialog();
                    showToast("图片压缩失败，请重新选中");
                }
            });
        } else if (resultCode == RESULT_OK) {
            reflushInformation();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Links the uploaded file to the profile: str is sent to the server and stored as
     * userPhotoStr, path is stored as userPhoto, both only on code 0, after which the card is
     * redrawn.
     */
    public void changeUserPhoto(final String str, final String path) {
        PackChangeUserInfoUp packChangeUserInfoUp = new PackChangeUserInfoUp();
        packChangeUserInfoUp.reqUserId = ConfigAppInfo.getInstance().getUserInfo().userId;
        packChangeUserInfoUp.userPhoto = str;
        packChangeUserInfoUp.start(new PackChangeUserInfoDown(), new HttpRunable.HttpListener() {
            @Override
            public void result(PackHttpDown down) {
                closeProgressDialog();
                LogUtil.i("znh_change", "   " + down.errStr);
                if (down.code == 0) {
                    ConfigAppInfo.getInstance().getUserInfo().userPhotoStr = str;
                    ConfigAppInfo.getInstance().getUserInfo().userPhoto = path;
                    reflushIdCard();
                } else {
                    showToast(down.errStr);
                }

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the setListener call in onCreate so the manager stops calling into this
        // finished activity.
        PIMManager.getInstance().removeListener(this);
    }

    @Override
    public void recResult(int i, BaseResult baseResult) {
        // Only codes 35, 44 and 30 close the progress dialog; 7 and any unlisted code are ignored.
        switch (i) {
            case 35:
                closeProgressDialog();
                break;

            case 44:
                closeProgressDialog();
                UpdateProfileResult result = (UpdateProfileResult) baseResult;
                // Success needs a non-null result with code 200; an empty new_url leaves the
                // stored photo as it was.
                if (result != null && (result.code == 200)) {
                    if (!TextUtils.isEmpty(result.new_url)) {
                        ConfigAppInfo.getInstance().getUserInfo().userPhoto = result.new_url;
                    }
                }

                break;

            case 7:
                break;
            case 30:
                UpdateProfileResult result2 = (UpdateProfileResult) baseResult;
                closeProgressDialog();
                // On success the profile is requested again and the screen is rebuilt from the
                // shared user info.
                if (result2 != null && result2.code == 200) {
                    PIMManager.getInstance().getUserService().GetMyProfile(ConfigAppInfo.getInstance().getImUserInfo());
                    initData();
                }
                break;
        }
    }


}
