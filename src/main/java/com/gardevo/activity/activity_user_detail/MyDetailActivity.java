/*
 * Shows the signed-in user's profile from the shared ConfigAppInfo user record and lets the user
 * edit it. onCreate binds the views, registers this activity as the PIMManager listener, fills a
 * one-row grid of card colours and asks the server for the user, after which initData draws the
 * card and the text fields. Taps go through onViewClicked: sex and birthday are sent straight to
 * the server with upDataInfo, while other fields open editor or web screens whose results come
 * back through onActivityResult. A picked avatar is compressed, uploaded and then saved with
 * changeUserPhoto. A successful reply writes the new value into the cached user record, which
 * every redraw reads.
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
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
import com.gardevo.application.base.BaseActivity;
import com.gardevo.util_ysy.ToolLuban;
import com.gardevo.util_ysy.config.ConfigAppInfo;
import com.gardevo.util_ysy.config.ConfigPath;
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
import java.util.List;

import top.zibin.luban.OnCompressListener;

/**
 * Implements PIMListener so that SDK results arrive in recResult; the listener is set in onCreate
 * and removed in onDestroy, so results only arrive while the activity exists.
 */
public class MyDetailActivity extends BaseActivity implements PIMListener {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.avatar)
    ImageView idCardAvatar;
    /**
     * Not bound by ButterKnife; onCreate assigns it with findViewById, and the colour grid's click
     * handler redraws the card into it.
     */
    RelativeLayout viewGroup;
    @BindView(R.id.nike)
    TextView nike;
    @BindView(R.id.sex)
    TextView sex;
    @BindView(R.id.post_text)
    TextView post_text;
    @BindView(R.id.company_sub_text)
    TextView company_sub_text;
    @BindView(R.id.company_text)
    TextView company_text;
    @BindView(R.id.birthday)
    TextView birthday;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.add_text)
    TextView add_text;
    @BindView(R.id.email)
    TextView email;
    @BindView(R.id.signature_txt)
    TextView signature_txt;
    /**
     * Alias of idCardAvatar, set in onCreate after binding; Glide loads the avatar through this
     * reference.
     */
    ImageView avatar;
    /**
     * Request code for the picture picker, kept apart from the 1001 to 1006 codes used by the
     * editor screens so onActivityResult can tell the results apart.
     */
    private final int TO_SELECT_PHOTO = 1111;
    /**
     * Colour resource ids, one per grid cell; the list size also sets the grid's column count.
     */
    private List<Integer> dataList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_detail);
        ButterKnife.bind(this);
        // Must come after ButterKnife.bind, because idCardAvatar is null until binding has run.
        avatar = idCardAvatar;
        PIMManager.getInstance().setListener(this);
        GridView gview = (GridView) findViewById(R.id.card_bg_grid);

        dataList= new ArrayList<>();
        dataList.add(R.color.card_01);
        dataList.add(R.color.card_02);
        dataList.add(R.color.card_03);
        dataList.add(R.color.card_04);
        dataList.add(R.color.card_05);
        dataList.add(R.color.card_06);
        dataList.add(R.color.card_07);
        // Assigned before the grid gets its click listener, so the handler never redraws into a
        // null layout.
        viewGroup = (RelativeLayout) findViewById(R.id.layout_my_info_bg);

        AdatperCrad adapter = new AdatperCrad();
        gview.setAdapter(adapter);
        //控制列数
        gview.setNumColumns(dataList.size());
        gview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Grid positions start at 0 but the stored card position starts at 1. Tapping the
                // third swatch (position 2) stores 3, and the card is then redrawn from the cached
                // user.
                ConfigAppInfo.getInstance().setCardPos(position + 1);
                ConfigAppInfo.getInstance().reflushInfoCard(MyDetailActivity.this, viewGroup, ConfigAppInfo.getInstance().getUserInfo(), false);
            }
        });

        // The fetch is asynchronous, so the views keep their layout defaults until the callback
        // calls initData.
        ConfigAppInfo.getInstance().getServiceUserInfo(new IntenerGetConfig() {
            @Override
            public void result(Object obj) {
                initData();
            }
        });

    }

    /**
     * Redraws the card and then the text fields. Both read only the cached user record and make no
     * network call.
     */
    private void initData() {
        reflushIdCard();
        reflushInformation();
    }

    private void reflushIdCard() {
        // Looks up the same layout id that onCreate stored in viewGroup.
        RelativeLayout layout = (RelativeLayout) findViewById(R.id.layout_my_info_bg);
        ConfigAppInfo.getInstance().reflushInfoCard(MyDetailActivity.this, layout, ConfigAppInfo.getInstance().getUserInfo(), false);
    }

    /**
     * Copies every cached field into its view. upDataInfo also calls it to undo an on-screen
     * change when the server rejects an update.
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

        // Sex is stored as "1" or "2". Any other value, such as "", takes the last branch, which
        // blanks the label and uses the male placeholder. Each branch builds the same URL from
        // userPhoto plus ConfigPath.avaEnd through getRealUrl and loads it at 500x500.
        if (ConfigAppInfo.getInstance().getUserInfo().sex.endsWith("1")) {
            sex.setText(R.string.male);
            Glide.with(this).load(ConfigPath.getRealUrl(ConfigAppInfo.getInstance().getUserInfo().userPhoto+ConfigPath.avaEnd)).placeholder(R.mipmap.default_man).override(500,500).into(avatar);
        } else if (ConfigAppInfo.getInstance().getUserInfo().sex.endsWith("2")) {
            sex.setText(R.string.female);
            Glide.with(this).load(ConfigPath.getRealUrl(ConfigAppInfo.getInstance().getUserInfo().userPhoto+ConfigPath.avaEnd)).placeholder(R.mipmap.default_female).override(500,500).into(avatar);
        } else {
            sex.setText("");
            Glide.with(this).load(ConfigPath.getRealUrl(ConfigAppInfo.getInstance().getUserInfo().userPhoto+ConfigPath.avaEnd)).placeholder(R.mipmap.default_man).override(500,500).into(avatar);
        }
    }

    @OnClick({R.id.avatar_layout, R.id.back, R.id.nick_layout, R.id.sex_layout, R.id.post_layout, R.id.phone_layout, R.id.birthday_layout, R.id.email_layout, R.id.add_layout, R.id.avatar, R.id.signature_layout, R.id.company_layout})
    public void onViewClicked(View view) {
        // Every id in the @OnClick list lands here; ids with no case fall through the switch and
        // do nothing.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.nick_layout:
                // The nickname (1001) and signature (1005) codes have no branch of their own in
                // onActivityResult, so the final RESULT_OK branch there redraws them from the
                // cache.
                ActivityChangeInfo.toChangeInfo(this, 1, 1001);
                break;
            case R.id.signature_layout:
                ActivityChangeInfo.toChangeInfo(this, 5, 1005);
                break;
            case R.id.phone_layout:  //变更手机号码
                // Phone and email share request code 1002, whose result makes onActivityResult
                // fetch the user from the server again before redrawing.
                ActivityWebTitle.toWebTitleResult(this, ConfigPath.getRealUrl("/h/IPLATFORMIM_FS2F6Q64"), 1002);
                break;
            case R.id.email_layout:
                ActivityWebTitle.toWebTitleResult(this, ConfigPath.getRealUrl("/h/IPLATFORMIM_61R7NV1T"), 1002);
                break;
            case R.id.post_layout:
                break;
            case R.id.avatar:
                // Opens the picker for exactly one picture, with video off; the result returns
                // under TO_SELECT_PHOTO.
                ToolToSelectPic.create().showVideo(false).setLitmitPic(1).setRequestCode(TO_SELECT_PHOTO).start(this);
                break;
            case R.id.add_layout:
                ActivityChangeInfo.toChangeInfo(this, 6, 1006);
                break;
            case R.id.sex_layout:
                final AlertDialog.Builder singleChoiceDialog =
                        new AlertDialog.Builder(this,AlertDialog.THEME_HOLO_LIGHT);
                // The first item is preselected only when the cached sex is exactly "1"; "2", ""
                // or any other value preselects the second item.
                singleChoiceDialog.setSingleChoiceItems(new String[]{getString(R.string.man), getString(R.string.woman)},
                        "1".equals(ConfigAppInfo.getInstance().getUserInfo().sex) ? 0 : 1, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The label changes before the request is sent. If the server
                                // refuses, upDataInfo redraws from the cache and the old label
                                // returns.
                                if (which == 0) {
                                    sexSelect = "1";
                                    sex.setText(getString(R.string.man));
                                } else if (which == 1) {
                                    sexSelect = "2";
                                    sex.setText(getString(R.string.woman));
                                }
                                upDataInfo(false);
                                dialog.dismiss();
                            }
                        });
                singleChoiceDialog.show();
                break;
            case R.id.birthday_layout:
                // The picker opens on today's date, and the same Calendar is reused in the
                // listener to build the chosen date.
                final Calendar calendar = Calendar.getInstance();
                int year = calendar.get(Calendar.YEAR);
                int month = calendar.get(Calendar.MONTH);
                int day = calendar.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog dialog = new DatePickerDialog(this, DatePickerDialog.THEME_HOLO_LIGHT, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        UserUpdateProfile update = new UserUpdateProfile();
                        update.setUserField(16);
                        // The picker's month is zero-based like Calendar.MONTH, so it is set
                        // unchanged. Picking 5 March 1990 gives month 2, which formats as
                        // "1990-03-05".
                        calendar.set(Calendar.YEAR, year);
                        calendar.set(Calendar.MONTH, month);
                        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                        // Kept in a field so that upDataInfo and its reply callback can read the
                        // pending value.
                        birthDayStr = format.format(calendar.getTime());
                        birthday.setText(format.format(calendar.getTime()));
                        upDataInfo(true);
                    }
                }, year, month, day);
                dialog.show();
                break;
            case R.id.company_layout:
                break;
        }
    }

    /**
     * Last picked values, held between the dialog and the server reply. The reply copies one of
     * them into the cache only on success.
     */
    private String sexSelect = "";
    private String birthDayStr = "";

    /**
     * Sends the user id plus exactly one changed field: the birthday when isTime is true,
     * otherwise sex.
     */
    public void upDataInfo(boolean isTime) {
        PackChangeUserInfoUp up = new PackChangeUserInfoUp();
        up.reqUserId = ConfigAppInfo.getInstance().getUserInfo().userId;
        if (isTime) {
            up.birthDay = birthDayStr;
        } else {
            up.sex = sexSelect;
        }

        up.start(new PackChangeUserInfoDown(), new HttpRunable.HttpListener() {
            @Override
            public void result(PackHttpDown packHttpDown) {
                closeProgressDialog();
                LogUtil.i("znh_change", "   " + packHttpDown.errStr);
                // Code 0 means the server accepted the change, so the cache now matches what the
                // views already show.
                if (packHttpDown.code == 0) {
                    if (isTime) {
                        ConfigAppInfo.getInstance().getUserInfo().birthDay = birthDayStr;
                    } else {
                        ConfigAppInfo.getInstance().getUserInfo().sex = sexSelect;
                    }

                } else {
                    showTaost(packHttpDown.errStr);
                    // On failure the cache still holds the old value, so redrawing from it undoes
                    // the optimistic label change.
                    reflushInformation();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The 1006 and 1002 checks come before any resultCode test, so they run even when the user
        // backs out of the screen.
        if (requestCode == 1006) {
            initData();
        } else if (requestCode == 1002) {
            // Data edited in the web page is only on the server, so the user record is fetched
            // again before redrawing.
            ConfigAppInfo.getInstance().getServiceUserInfo(new IntenerGetConfig() {
                @Override
                public void result(Object obj) {
                    initData();
                }
            });
        } else if (resultCode == RESULT_OK && requestCode == TO_SELECT_PHOTO) {
            //selectList 其实就是选中的图片的信息
            ArrayList<ImageBean> selectList = ToolToSelectPic.create().resultSelect();
            // Returns before compression starts, so no progress dialog is ever shown for an empty
            // selection.
            if (selectList.size() <= 0) {
                return;
            }
            //上传图片操作
            //压缩图片，
            ToolLuban.scImage(this, selectList.get(0).getPath(), new OnCompressListener() {
                @Override
                public void onStart() {
                    showProgressDialog("");
                }

                @Override
                public void onSuccess(File file) {
                    PackUpLoadUp up = new PackUpLoadUp();
                    up.file = file;
                    up.setIsVideo(3);
                    up.start(new PackUpLoadDown(), new HttpRunable.HttpListener() {
                        @Override
                        public void result(PackHttpDown packHttpDown) {
                            PackUpLoadDown down = (PackUpLoadDown) packHttpDown;
                            if (packHttpDown.code == 0) {
                                // The upload's resultStr and path are passed on; changeUserPhoto
                                // saves the first to the server and caches both.
                                changeUserPhoto(down.resultStr, down.path);
                            } else {
                                showTaost(down.errStr);
                                closeProgressDialog();
                            }
                        }
                    });
                }

                @Override
                public void onError(Throwable e) {
                    closeProgressDialog();
                    showTaost("图片压缩失败，请重新选中");
                }
            });

        } else if (resultCode == RESULT_OK) {
            // Reached for the nickname and signature editors, whose request codes have no branch
            // above.
            reflushInformation();
        }
        // Runs for every case except the early return on an empty selection.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Saves the uploaded picture's url as the user's photo. On success url goes to userPhotoStr
     * and path to userPhoto, and the card is redrawn. Either way the progress dialog from the
     * upload chain is closed here.
     */
    public void changeUserPhoto(String url, final String path) {
        PackChangeUserInfoUp up1 = new PackChangeUserInfoUp();
        up1.reqUserId = ConfigAppInfo.getInstance().getUserInfo().userId;
        up1.userPhoto = url;
        up1.start(new PackChangeUserInfoDown(), new HttpRunable.HttpListener() {
            @Override
            public void result(PackHttpDown packHttpDown) {
                closeProgressDialog();
                LogUtil.i("znh_change", "   " + packHttpDown.errStr);
                if (packHttpDown.code == 0) {
                    ConfigAppInfo.getInstance().getUserInfo().userPhotoStr = url;
                    ConfigAppInfo.getInstance().getUserInfo().userPhoto = path;
                    reflushIdCard();
                } else {
                    showTaost(packHttpDown.errStr);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with setListener in onCreate, so SDK results stop reaching a destroyed activity.
        PIMManager.getInstance().removeListener(this);
    }


    @Override
    public void recResult(int code, BaseResult obj) {
        if (code == 35) {
            this.closeProgressDialog();
        } else if (code == 44) {
            closeProgressDialog();
            UpdateProfileResult result = (UpdateProfileResult) obj;
            if (result != null && result.code == 200) {
                if (!TextUtils.isEmpty(result.new_url)) {
                    ConfigAppInfo.getInstance().getUserInfo().userPhoto = result.new_url;
                }
            }
        } else if (code == 7) {
            // nothing to do for this result
        } else if (code == 30) {
            UpdateProfileResult result = (UpdateProfileResult) obj;
            this.closeProgressDialog();
            if (result != null && result.code == 200) {
                PIMManager.getInstance().getUserService().GetMyProfile(ConfigAppInfo.getInstance().getImUserInfo());
                initData();
            }

        }

    }

}
