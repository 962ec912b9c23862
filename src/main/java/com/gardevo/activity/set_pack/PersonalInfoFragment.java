/*
 * Shows the signed-in user's profile as four rows (avatar, name, phone number, more chat) built
 * from the cached user info, and changes avatar and name on the server. The avatar runs a chain: a
 * click opens the picker with TO_SELECT_PHOTO, MyInfoActivity forwards the result to
 * onActivityResult, the image is compressed, uploaded and saved through changeUserPhoto, then
 * reflushIdCard reloads the row image and posts EventChangeUserInfo. A progress dialog opens when
 * compression starts and closes at each end of that chain. Renaming goes through
 * ChangeUserNameDialog and updateUserName, then updates cache, row text and posts the same event.
 */
package com.gardevo.activity.set_pack;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.taldalia.sdk.util.LogUtil;
import com.gardevo.R;
import com.gardevo.activity.activity_zcode.ActivityZCode;
import com.gardevo.activity.chose_pic.ToolToSelectPic;
import com.gardevo.activity.localimage.ImageBean;
import com.gardevo.activity.localimage.SizeUtils;
import com.gardevo.application.base.ActivitySubBase;
import com.gardevo.news.IItemDecoration;
import com.gardevo.news.NewBaseFragment;
import com.gardevo.news.RecyclerViewAdapter;
import com.gardevo.news.viewholder.MyInfoViewHolder;
import com.gardevo.util_ysy.SystemUtils;
import com.gardevo.util_ysy.ToolLuban;
import com.gardevo.util_ysy.config.ConfigAppInfo;
import com.gardevo.util_ysy.eventbus.EventChangeUserInfo;
import com.gardevo.util_ysy.http.HttpMethods;
import com.gardevo.util_ysy.http.change_user_info.PackChangeUserInfoDown;
import com.gardevo.util_ysy.http.change_user_info.PackChangeUserInfoUp;
import com.gardevo.util_ysy.http.http_base.HttpResult;
import com.gardevo.util_ysy.http.http_base.HttpRunable;
import com.gardevo.util_ysy.http.http_base.PackHttpDown;
import com.gardevo.util_ysy.http.pack_upload.PackUpLoadDown;
import com.gardevo.util_ysy.http.pack_upload.PackUpLoadUp;
import com.gardevo.util_ysy.http.search_Friend_info.ItemUserInfo;
import com.gardevo.widget.SimpleDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import top.zibin.luban.OnCompressListener;

public class PersonalInfoFragment extends NewBaseFragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    List<MyInfo> myInfos = new ArrayList<>();
    RecyclerViewAdapter<MyInfoViewHolder, MyInfo> adapter;
    /**
     * Created on the first click of the name row and reused on later clicks.
     */
    private ChangeUserNameDialog dialog;
    /**
     * Set from the avatar row when it is clicked, so reflushIdCard can reload the image after an
     * upload; null until then.
     */
    private ImageView avatarView;
    /**
     * Created once and reused for every later avatar click made without the permissions.
     */
    private SimpleDialog mRequestPermissionDialog;

    @Override
    public int getLayoutResID() {
        return R.layout.fragment_personal_info;
    }

    @Override
    public void initView(final View mRootView) {
        // initData runs first so myInfos is already filled when the adapter wraps it and when its
        // size is read for the decoration below.
        initData();
        adapter = new RecyclerViewAdapter<MyInfoViewHolder, MyInfo>(myInfos) {
        };
        recyclerView.setAdapter(adapter);
        IItemDecoration IItemDecoration = new IItemDecoration();
        // With the four rows added by initData, myInfos.size() - 1 is 3, the index of the last
        // row; the first argument is 8dp in pixels.
        IItemDecoration.addConfig(SizeUtils.dip2px(getActivity(), 8), 0, 0, 0,
                myInfos.size() - 1);
        recyclerView.addItemDecoration(IItemDecoration);
    }

    void initData() {
        // The cached user is read once, so rows show the values of this moment; later changes
        // reach the rows only through the click handlers below.
        ItemUserInfo userInfo = ConfigAppInfo.getInstance().getUserInfo();

        MyInfo head = new MyInfo(R.string.avatar);
        // After a successful change, reflushIdCard loads the same get80UserPhoto() value into the
        // row's image.
        head.setEndIcon(userInfo.get80UserPhoto());
        head.setClickRunnable(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The clicked row's end_icon view is remembered for reflushIdCard; if the row has
                // none, findViewById gives null, which reflushIdCard checks for.
                avatarView = (ImageView) v.findViewById(R.id.end_icon);

                int permissionCamera = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA);
                int permissionWrite = ContextCompat.checkSelfPermission(getActivity(),
                        Manifest.permission.READ_EXTERNAL_STORAGE);
                int permissionWrite2 = ContextCompat.checkSelfPermission(getActivity(),
                        Manifest.permission.WRITE_EXTERNAL_STORAGE);

                // All three permissions must be granted to skip the explanation dialog; if any one
                // is missing, the dialog is shown.
                if(!(permissionCamera == PackageManager.PERMISSION_GRANTED
                        && permissionWrite == PackageManager.PERMISSION_GRANTED
                        && permissionWrite2 == PackageManager.PERMISSION_GRANTED)){
                    // 1.app 还没有被授权
                    if (mRequestPermissionDialog == null) {
                        mRequestPermissionDialog = new SimpleDialog(getActivity(), true, null);
                    }
                    mRequestPermissionDialog.dialogTitle(getActivity().getResources().getString(R.string.request_permission_title))//title
                            .dialogContent(getActivity().getString(R.string.request_permission_avator_content, SystemUtils.getAppName(getActivity())))//内容
                            .defaultButton(getActivity().getString(R.string.ok), button -> {
                                // Choosing OK dismisses the dialog and opens the same picker as
                                // the granted branch below.
                                mRequestPermissionDialog.dismiss();
                                //用户点击了ok
                                ToolToSelectPic.create()
                                        .showVideo(false)
                                        .setLitmitPic(1)
                                        .setRequestCode(TO_SELECT_PHOTO)
                                        .start(getActivity());
                            })//按钮显示
                            .optionButton(getActivity().getString(R.string.cancel), button -> {
                                mRequestPermissionDialog.dismiss();
                            }).show();//按钮显示
                }else{
                    // Picks a single still image with video hidden; the result comes back under
                    // TO_SELECT_PHOTO.
                    ToolToSelectPic.create()
                            .showVideo(false)
                            .setLitmitPic(1)
                            .setRequestCode(TO_SELECT_PHOTO)
                            .start(getActivity());
                }

            }
        });

        MyInfo userName = new MyInfo(R.string.name);
        userName.setSubTitle(userInfo.userName);
        userName.setClickRunnable(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //更改用户名
                if (dialog == null) {
                    // This callback is built on the first click only, so the v used inside it is
                    // always the view from that first click.
                    dialog = new ChangeUserNameDialog(getActivity(), name -> {
                        // An empty name does nothing here, and the dialog stays open.
                        if (!TextUtils.isEmpty(name)) {
                            //更新网络
                            ((ActivitySubBase) getActivity()).showProgressDialog("");
                            // The name dialog closes as soon as the request starts, while the
                            // progress dialog stays until onSuccess or onError.
                            dialog.dismiss();
                            HttpMethods.getInstance().updateUserName(name, new HttpResult<PackChangeUserInfoDown>() {
                                @Override
                                public void onSuccess(PackChangeUserInfoDown packChangeUserInfoDown) {
                                    ((ActivitySubBase) getActivity()).closeProgressDialog();
                                    // The row text is set only if end_title is found, while the
                                    // cache update and the event happen either way.
                                    TextView titleView = (TextView) v.findViewById(R.id.end_title);

                                    //更新本地
                                    ConfigAppInfo.getInstance().getUserInfo().userName = name;
                                    //通知更新 个人信息
                                    EventBus.getDefault().post(new EventChangeUserInfo());
                                    if (titleView != null)
                                        titleView.setText(name);
                                }

                                @Override
                                public void onError(int code, String e) {
                                    // On failure only the progress dialog closes; the cache and
                                    // the row keep the old name.
                                    super.onError(code, e);
                                    ((ActivitySubBase) getActivity()).closeProgressDialog();
                                }
                            });
                        }
                    });
                }
                // The check keeps a repeated click from showing a dialog that is already visible.
                if (!dialog.isShowing()) dialog.show();
            }
        });
        MyInfo phoneNumber = new MyInfo(R.string.phone_number);
        // The phone row gets no click listener and no arrow.
        phoneNumber.setHideArrow(true);
        phoneNumber.setSubTitle(userInfo.tel);

        // Add order is display order, and the decoration index set in initView depends on this
        // count.
        myInfos.add(head);
        myInfos.add(userName);
        myInfos.add(phoneNumber);

        MyInfo more_chat = new MyInfo(R.string.morechat);
        more_chat.setClickRunnable(view -> {
            MoreActivity.start(getActivity());
        });
        myInfos.add(more_chat);
    }

    private void openCode(ItemUserInfo userInfo, View view) {
        ActivityZCode.toCodeAct(getActivity(), userInfo.userId);
    }

    /**
     * Request code passed to the picker and matched in onActivityResult.
     */
    private final int TO_SELECT_PHOTO = 1111;
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other request code, or a result that is not RESULT_OK, falls through to super.
        if(resultCode == Activity.RESULT_OK && requestCode == TO_SELECT_PHOTO){
            ArrayList<ImageBean> selectPic = ToolToSelectPic.create().resultSelect();
            // Only the first image is used, matching the picker's limit of one; an empty selection
            // returns before super is called.
            if(selectPic.size() > 0){
                String path = selectPic.get(0).getPath();
                // Compression comes first, and its onStart opens the progress dialog that the
                // later steps close.
                ToolLuban.scImage(getActivity(), path, new OnCompressListener() {
                    @Override
                    public void onStart() {
                        ((ActivitySubBase) getActivity()).showProgressDialog("");
                    }

                    @Override
                    public void onSuccess(File file) {
                        //上传至服务器
                        PackUpLoadUp packUpLoadUp = new PackUpLoadUp();
                        // The compressed file, not the originally picked path, is what gets
                        // uploaded.
                        packUpLoadUp.file = file;
                        packUpLoadUp.setIsVideo(3);
                        packUpLoadUp.start(new PackUpLoadDown(), new HttpRunable.HttpListener() {
                            @Override
                            public void result(PackHttpDown downBase) {
                                PackUpLoadDown down = (PackUpLoadDown) downBase;
                                // On code 0 the progress dialog stays open and changeUserPhoto
                                // closes it when the profile update answers; down.resultStr and
                                // down.path are passed on to it.
                                if (downBase.code == 0) {
                                    changeUserPhoto(down.resultStr, down.path);
                                } else {
                                    // An upload failure shows the server's errStr and ends the
                                    // chain here.
                                    showToast(down.errStr);
                                    ((ActivitySubBase) getActivity()).closeProgressDialog();
                                }
                            }
                        });
                    }

                    @Override
                    public void onError(Throwable e) {
                        ((ActivitySubBase) getActivity()).closeProgressDialog();
                        // A compression failure ends the chain with a toast after closing the
                        // progress dialog.
                        showToast("图片压缩失败，请重新选中");
                    }
                });
            } else {
                return;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * photoUrlStr is sent as the new userPhoto and stored as userPhotoStr, while photoUrl is only
     * stored locally as userPhoto; both come from the upload response.
     */
    public void changeUserPhoto(String photoUrlStr, String photoUrl) {
        PackChangeUserInfoUp packChangeUserInfoUp = new PackChangeUserInfoUp();
        // The request targets the id of the currently cached user.
        packChangeUserInfoUp.reqUserId = ConfigAppInfo.getInstance().getUserInfo().userId;
        packChangeUserInfoUp.userPhoto = photoUrlStr;
        packChangeUserInfoUp.start(new PackChangeUserInfoDown(), new HttpRunable.HttpListener() {
            @Override
            public void result(com.gardevo.util_ysy.http.http_base.PackHttpDown packHttpDown) {
                ((ActivitySubBase) getActivity()).closeProgressDialog();
                // The progress dialog was closed just before this, so it closes whatever the
                // outcome.
                LogUtil.i("znh_change", "   " + packHttpDown.errStr);

                // Only code 0 updates both cached photo fields and refreshes the view; any other
                // code shows errStr and leaves the cache as it was.
                if (packHttpDown.code == 0) {
                    //成功
                    ConfigAppInfo.getInstance().getUserInfo().userPhotoStr = photoUrlStr;
                    ConfigAppInfo.getInstance().getUserInfo().userPhoto = photoUrl;
                    reflushIdCard();
                } else {
                    showToast(packHttpDown.errStr);
                }
            }
        });
    }
    private void reflushIdCard() {
        // avatarView stays null if the avatar row was never clicked; in that case only the event
        // below is posted.
        if(avatarView != null){
            Glide.with(avatarView.getContext())
                    .load(ConfigAppInfo.getInstance().getUserInfo().get80UserPhoto())
                    .into(avatarView);
        }
        // Posted on the default EventBus after the cache has been updated, so subscribers read the
        // new photo.
        EventBus.getDefault().post(new EventChangeUserInfo());

    }

}
