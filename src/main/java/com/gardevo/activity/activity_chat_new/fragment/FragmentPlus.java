/*
 * Shows the chat "plus" panel: a horizontal tab row picks a page of action buttons in a ViewPager,
 * and tapping a button starts an attachment flow (photo picker, camera, video, contact card, file,
 * location) or opens a web page for a work item. Results come back through onActivityResult, which
 * dispatches on request code and hands paths, locations or contacts to ToolSendChat for sending.
 * The field selectItem, set by tab clicks and page changes, decides which of the two tap handlers
 * runs. The fragment stays registered on EventBus from onCreateView until onDestroy to hear when
 * each image send finishes, and detailVideo builds a thumbnail and duration before a video is
 * sent.
 */
package com.gardevo.activity.activity_chat_new.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.taldalia.sdk.util.LogUtil;
import com.tencent.bugly.crashreport.CrashReport;
import com.gardevo.R;
import com.gardevo.activity.activity_chat_new.adapter.AdapterPlusAdd;
import com.gardevo.activity.activity_chat_new.adapter.AdapterPlusItemChange;
import com.gardevo.activity.activity_chat_new.chat_utils.ItemAddBtn;
import com.gardevo.activity.activity_chat_new.chat_utils.ItemPlus;
import com.gardevo.activity.activity_chat_new.chat_utils.ToolChatListener;
import com.gardevo.activity.activity_chat_new.chat_utils.ToolForPlusWork;
import com.gardevo.activity.activity_chat_new.chat_utils.ToolSendChat;
import com.gardevo.activity.activity_chat_new.inter.IntenerPlus;
import com.gardevo.activity.activity_map.ActivitySendLocation;
import com.gardevo.activity.activity_web.ActivityWebTitle;
import com.gardevo.activity.add_chose.ActivityAddChose;
import com.gardevo.activity.add_chose.ToolChose;
import com.gardevo.activity.chose_pic.ToolToSelectPic;
import com.gardevo.activity.localimage.ImageBean;
import com.gardevo.util_ysy.SystemUtils;
import com.gardevo.util_ysy.ToolBitmap;
import com.gardevo.util_ysy.ToolMapGaoDe;
import com.gardevo.util_ysy.ToolSystemFun;
import com.gardevo.util_ysy.UseDataHelper;
import com.gardevo.util_ysy.config.ConfigPath;
import com.gardevo.util_ysy.config.Contacts;
import com.gardevo.util_ysy.config.MyLocationInfo;
import com.gardevo.util_ysy.eventbus.EventHideEditPlus;
import com.gardevo.util_ysy.eventbus.EventSendOneImgFinish;
import com.gardevo.util_ysy.eventbus.EventSynChatData;
import com.gardevo.util_ysy.fileutils.FileChooseUtil;
import com.gardevo.util_ysy.fileutils.ToolFile;
import com.gardevo.util_ysy.http.http_base.HttpRunable;
import com.gardevo.util_ysy.http.http_base.PackHttpDown;
import com.gardevo.util_ysy.http.search_Friend_info.PackSearchFriendDown;
import com.gardevo.util_ysy.http.search_Friend_info.PackSearchFriendUp;
import com.gardevo.util_ysy.ysy_inter.InterItemClick;
import com.gardevo.widget.SimpleDialog;

import java.io.File;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FragmentPlus extends FragmentChat {
    private ViewPager viewpager;
    private RecyclerView btnPlusItem;
    /**
     * Starts at 1, so until a tab is clicked or a page changes, button taps go to selectItemPlus;
     * any other type sends them to selectItemPlusWork.
     */
    private int selectItem=1;
    private AdapterPlusItemChange adapterBtn;
    private AdapterPlusAdd adapterPager;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_chat_plus,null);
        viewpager=view.findViewById(R.id.viewpager);

        btnPlusItem=view.findViewById(R.id.btnPlusItem);
        btnPlusItem.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.HORIZONTAL,false));
        adapterBtn=new AdapterPlusItemChange(getContext(), new InterItemClick() {
            @Override
            public void clickPos(int pos, int type) {
                // Stores the clicked tab's type and moves the pager. If the page actually changes,
                // onPageSelected sets selectItem again from the tab at that position.
                selectItem=type;
                viewpager.setCurrentItem(pos);
            }
        });
        btnPlusItem.setAdapter(adapterBtn);
        // The same call is repeated in onActivityResult when the work settings page returns
        // RESULT_OK.
        ToolForPlusWork.with().reqData();
        // Paired with the unregister in onDestroy. EventBus throws if the same instance registers
        // twice, so registration is skipped when the view is recreated for the same instance.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering in onDestroy rather than onDestroyView keeps the subscriber registered
        // while only the view is torn down and rebuilt.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Built here rather than in onCreateView because it needs adapterBtn, which onCreateView
        // creates. It receives the tab adapter's data list, and onPageSelected maps a page
        // position back to a tab with getPostion, so pages and tabs must keep the same order.
        adapterPager=new AdapterPlusAdd(getContext(), adapterBtn.getdataList(), new IntenerPlus() {
            @Override
            public void clickItem(ItemAddBtn itemAddBtn) {
                if(selectItem==1){
                    selectItemPlus(itemAddBtn);
                }else{
                    selectItemPlusWork(itemAddBtn);
                }
            }
        });
        viewpager.setAdapter(adapterPager);
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Highlights the matching tab and copies its type into selectItem, so a swipe
                // changes the tap handler just as a tab click does.
                adapterBtn.setOnSelectItem(position);
                ItemPlus plus=adapterBtn.getPostion(position);
                selectItem=plus.type;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void selectItemPlusWork(ItemAddBtn itemAddBtn) {
        // With no iconNet, the work settings page opens under request code setResult. Otherwise
        // the item's type is used as the page address.
        String url=itemAddBtn.iconNet;
        if(TextUtils.isEmpty(url)){
            ActivityWebTitle.toWebTitleResult(this, ConfigPath.workPicParent+ ConfigPath.chatWorkSet,setResult);
        }else{
            String match=itemAddBtn.type;
            if(!TextUtils.isEmpty(match)){
                match=match+(match.contains("?")?"&":"?")+String.format("chatType=%d&chatId=%d",ToolChatListener.getInstance().getChatType(),ToolChatListener.getInstance().getChatId());
            }
            EventBus.getDefault().post(new EventHideEditPlus());
            // A RESULT_OK return under itemToWorkResult may carry a "share" extra, which
            // onActivityResult forwards to the chat.
            ActivityWebTitle.toWebTitleResult(this,match,itemToWorkResult);
        }
    }

    /**
     * Created lazily and reused for every permission prompt. Each branch sets its own title,
     * content and buttons before show, so one prompt never keeps another's text.
     */
    private SimpleDialog mRequestPermissionDialog;
    /**
     * Dispatches on the button's type string. Each branch checks the permissions its flow needs:
     * if they are granted, it logs a usage event and starts the flow. If not, it shows the
     * explanation dialog, whose OK button asks the activity for the permissions with request code
     * 1000. Nothing in this class restarts the flow after a grant, so the user has to tap the
     * button again.
     */
    private void selectItemPlus(ItemAddBtn itemAddBtn) {
        if(itemAddBtn.type =="photo"){
            // The photo picker needs both storage read and camera access. Both must be granted,
            // otherwise the dialog asks for both together.
            int readPermission = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE);
            int cameraPermission = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA);

            if (readPermission == PackageManager.PERMISSION_GRANTED
                    && cameraPermission == PackageManager.PERMISSION_GRANTED) {
                UseDataHelper.getInstance().onEvent("usedFunc","chat","聊天-发送照片","chat_send_photo",null);
                // Picks up to 9 items, videos included. Under toSelectPic, onActivityResult reads
                // the selection back from ToolToSelectPic rather than from the returned intent.
                ToolToSelectPic.create().setFromType(1).setLitmitPic(9).setRequestCode(toSelectPic).showVideo(true).start(this);
            } else {
                if (mRequestPermissionDialog == null) {
                    mRequestPermissionDialog = new SimpleDialog(getActivity(), true, null);
                }
                mRequestPermissionDialog.dialogTitle(getActivity().getResources().getString(R.string.request_permission_title))
                        .dialogContent(getActivity().getString(R.string.request_permission_sdcard_camera_content,
                                SystemUtils.getAppName(getActivity())))
                        .defaultButton(getActivity().getString(R.string.ok), v -> {
                            mRequestPermissionDialog.dismiss();
                            ActivityCompat.requestPermissions(getActivity(),
                                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, 1000);
                        })
                        .optionButton(getActivity().getString(R.string.cancel), v -> {
                            mRequestPermissionDialog.dismiss();
                        })
                        .show();
            }
        }else if(itemAddBtn.type =="camerphoto"){
            if(ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) ==PackageManager.PERMISSION_GRANTED){
                UseDataHelper.getInstance().onEvent("usedFunc","chat","聊天-发送照片","chat_send_photo",null);
                // The photo's target file is kept in a field because the request-code-25 branch of
                // onActivityResult reads the picture from it. If the field is null when the result
                // arrives, nothing is sent.
                fileToCameraPhotp=ToolSystemFun.toSystemPhoto(this);
            }else{
                if (mRequestPermissionDialog == null) {
                    mRequestPermissionDialog = new SimpleDialog(getActivity(), true, null);
                }
                mRequestPermissionDialog.dialogTitle(getActivity().getResources().getString(R.string.request_permission_title))
                        .dialogContent(getActivity().getString(R.string.request_permission_camera_content,
                                SystemUtils.getAppName(getActivity())))
                        .defaultButton(getActivity().getString(R.string.ok), v -> {
                            mRequestPermissionDialog.dismiss();
                            ActivityCompat.requestPermissions(getActivity(),
                                    new String[]{ Manifest.permission.CAMERA}, 1000);
                        })
                        .optionButton(getActivity().getString(R.string.cancel), v -> {
                            mRequestPermissionDialog.dismiss();
                        })
                        .show();
            }

        }else if(itemAddBtn.type =="camer"){
            if(ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) ==PackageManager.PERMISSION_GRANTED){
                UseDataHelper.getInstance().onEvent("usedFunc","chat","聊天-拍摄","chat_capture",null);
                // The video is named after the current time in milliseconds under the voice root
                // folder. The request-code-125 branch of onActivityResult reads the recorded path
                // back from the result intent.
                ToolSystemFun.toSystemVideo(this,ToolFile.getVoiceRoot(getContext())+ System.currentTimeMillis()+".mp4");
            }else{
                if (mRequestPermissionDialog == null) {
                    mRequestPermissionDialog = new SimpleDialog(getActivity(), true, null);
                }
                mRequestPermissionDialog.dialogTitle(getActivity().getResources().getString(R.string.request_permission_title))
                        .dialogContent(getActivity().getString(R.string.request_permission_camera_content,
                                SystemUtils.getAppName(getActivity())))
                        .defaultButton(getActivity().getString(R.string.ok), v -> {
                            mRequestPermissionDialog.dismiss();
                            ActivityCompat.requestPermissions(getActivity(),
                                    new String[]{ Manifest.permission.CAMERA}, 1000);
                        })
                        .optionButton(getActivity().getString(R.string.cancel), v -> {
                            mRequestPermissionDialog.dismiss();
                        })
                        .show();
            }

        }else if(itemAddBtn.type =="idcard"){
            UseDataHelper.getInstance().onEvent("usedFunc","chat","聊天-名片","chat_send_card",null);
            // The chooser's type is set on the shared ToolChose before the chooser starts, and the
            // chosen contact is read back from ToolChose under toChoseCard.
            ToolChose.getInstance().setChoseType(111);
            startActivityForResult(new Intent(getContext(), ActivityAddChose.class),toChoseCard);
        }else if(itemAddBtn.type =="file"){
            // Picking a file needs only storage read access. The chosen file comes back in the
            // request-code-24 branch of onActivityResult, which sorts it by extension.
            if(ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) !=PackageManager.PERMISSION_GRANTED){
                if (mRequestPermissionDialog == null) {
                    mRequestPermissionDialog = new SimpleDialog(getActivity(), true, null);
                }
                mRequestPermissionDialog.dialogTitle(getActivity().getResources().getString(R.string.request_permission_title))
                        .dialogContent(getActivity().getString(R.string.request_permission_sdcard_content,
                                SystemUtils.getAppName(getActivity())))
                        .defaultButton(getActivity().getString(R.string.ok), v -> {
                            mRequestPermissionDialog.dismiss();
                            ActivityCompat.requestPermissions(getActivity(),
                                    new String[]{ Manifest.permission.READ_EXTERNAL_STORAGE}, 1000);
                        })
                        .optionButton(getActivity().getString(R.string.cancel), v -> {
                            mRequestPermissionDialog.dismiss();
                        })
                        .show();
            }else{
                UseDataHelper.getInstance().onEvent("usedFunc","chat","聊天-文件","chat_send_file",null);
                ToolSystemFun.toSystemFile(this);
            }
        }else if(itemAddBtn.type =="location"){
            // Only fine location is checked. The picked place is read from ToolChose when the
            // gpsResult branch runs.
            if(ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION)  !=PackageManager.PERMISSION_GRANTED){
                if (mRequestPermissionDialog == null) {
                    mRequestPermissionDialog = new SimpleDialog(getActivity(), true, null);
                }
                mRequestPermissionDialog.dialogTitle(getActivity().getResources().getString(R.string.request_permission_title))
                        .dialogContent(getActivity().getString(R.string.request_permission_map_content,
                                SystemUtils.getAppName(getActivity())))
                        .defaultButton(getActivity().getString(R.string.ok), v -> {
                            mRequestPermissionDialog.dismiss();
                            ActivityCompat.requestPermissions(getActivity(),
                                    new String[]{ Manifest.permission.ACCESS_FINE_LOCATION}, 1000);
                        })
                        .optionButton(getActivity().getString(R.string.cancel), v -> {
                            mRequestPermissionDialog.dismiss();
                        })
                        .show();
            }else{
                UseDataHelper.getInstance().onEvent("usedFunc","chat","聊天-位置","chat_send_pos",null);
                ActivitySendLocation.toGaoDeMep(this,gpsResult,true);
            }
        }
    }

    /**
     * Returns true when camera access is granted. Otherwise it asks the activity for it with
     * request code 1000, shows a short toast and returns false, so the caller should stop.
     */
    private boolean checkCameraPermission(){
        if(ContextCompat.checkSelfPermission(getContext(),Manifest.permission.CAMERA)!=PackageManager.PERMISSION_GRANTED){
            ActivityCompat.requestPermissions(getActivity(),new String[]{
                    Manifest.permission.CAMERA
            },1000);
            Toast.makeText(getContext(),"无相机权限",Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }
    /**
     * Request codes for the flows started above. They differ from each other and from the literal
     * codes 24, 25, 125 and 333 tested in onActivityResult, so no two branches match the same
     * result, and all fit in the lower 16 bits that fragment request codes are limited to.
     */
    private final int setResult=0x201;
    private final int itemToWorkResult=0x108;
    private final int gpsResult=0x126;
    private final int toChoseCard=0x7b;
    private final int toSelectPic=0x39c;
    /**
     * -1 means no batch of picked items is being sent. proImgSendFinish counts it down and resets
     * it.
     */
    private int willSendCount=-1;
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Codes 25 and 125 post a chat sync event whatever the result code, even on cancel. The
        // chain below still handles a successful capture, because this test is a separate if, not
        // part of that chain.
        if(requestCode==25||requestCode==125){
            EventBus.getDefault().post(new EventSynChatData());
        }
        // Only the first matching branch runs. The 333 branch ignores the result code.
        if(333==requestCode){
            //位置信息
            ToolMapGaoDe.getInstance().getLocation();
        }else if(setResult==requestCode&&resultCode==Activity.RESULT_OK){
            ToolForPlusWork.with().reqData();
        }else if(itemToWorkResult==requestCode&&resultCode==Activity.RESULT_OK){
            // data can be null on a RESULT_OK return; the resulting exception is caught and
            // printed, so nothing is sent.
            try{
                if(data.hasExtra("share")){
                    String shareJson=data.getStringExtra("share");
                    if(!TextUtils.isEmpty(shareJson)){
                        ToolSendChat.getInstance().sendCutUserMsgForWeb(shareJson);
                    }
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }else if(toSelectPic==requestCode&&resultCode==Activity.RESULT_OK){
            // The selection comes from ToolToSelectPic's stored state, not from data.
            ArrayList<ImageBean> imagePaths = ToolToSelectPic.create().resultSelect();
            ToolSendChat.getInstance().sendImageVideoListToChat(getContext(),imagePaths);
        }else if(resultCode==Activity.RESULT_OK&&requestCode==25){
            if(fileToCameraPhotp!=null){
                String path=ToolSystemFun.recordPhotoResult(fileToCameraPhotp);
                ToolSendChat.getInstance().sendImage(path);
            }
        }else if(resultCode==Activity.RESULT_OK&&requestCode==125){
            // Thumbnail or send failures show a toast instead of crashing.
            String path=ToolSystemFun.recordVideoResult(getContext(),data);
            try {
                detailVideo(path);
            }catch (Exception e){
                Toast.makeText(getActivity(),"发送视频出错："+e.getMessage(),Toast.LENGTH_SHORT).show();
            }
        }else  if(requestCode==24&&resultCode== Activity.RESULT_OK){
            // The chosen Uri is turned into a path and sorted by lower-cased extension: .png,
            // .jpeg and .jpg are sent as images, .3gp, .mp4, .rmvb and .avi as videos, and
            // anything else as a file. Example: "Clip.MP4" lowers to "clip.mp4" and goes to
            // detailVideo.
            Uri uri = data.getData();
            String fileResuilt = FileChooseUtil.getInstance(getContext()).getChooseFileResultPath(uri);
            LogUtil.i("znh_file_select","选择文件返回："+fileResuilt);
            if(fileResuilt.toLowerCase().endsWith(".png")||fileResuilt.toLowerCase().endsWith(".jpeg")||fileResuilt.toLowerCase().endsWith(".jpg")){
                ToolSendChat.getInstance().sendImage(fileResuilt);
            }else if(fileResuilt.toLowerCase().endsWith(".3gp")||fileResuilt.toLowerCase().endsWith(".mp4")
                    ||fileResuilt.toLowerCase().endsWith(".rmvb")||fileResuilt.toLowerCase().endsWith(".avi")){
                try {
                    detailVideo(fileResuilt);
                }catch (Exception e){
                    // Unlike the camera video branch, this one also reports the caught error to
                    // Bugly before showing the toast.
                    CrashReport.postCatchedException(e);
                    Toast.makeText(getActivity(),"发送视频出错："+e.getMessage(),Toast.LENGTH_SHORT).show();
                }
            }
            else{
                ToolSendChat.getInstance().sendFile(fileResuilt);
            }
        }else if(resultCode==Activity.RESULT_OK&&requestCode==gpsResult){
            // The location is read from ToolChose, where the location screen left it, not from the
            // result intent.
            MyLocationInfo info=ToolChose.getInstance().getChoseLocation();
            ToolSendChat.getInstance().sendMap(info);

        }else if(resultCode==Activity.RESULT_OK&&requestCode==toChoseCard){
            // Looks the chosen contact up on the server (searchType 1) to fill in its organization
            // name before sending the card.
            Contacts cOnTAckets=ToolChose.getInstance().getChoseUser();
            PackSearchFriendUp searchFriendUp=new PackSearchFriendUp();
            searchFriendUp.frientUserId=cOnTAckets.getId();
            searchFriendUp.searchType=1;
            searchFriendUp.start(new PackSearchFriendDown(), new HttpRunable.HttpListener() {
                @Override
                public void result(PackHttpDown down) {
                    PackSearchFriendDown setFriendZoneDown=(PackSearchFriendDown)down;
                    // The card is sent in both branches, so a failed lookup still sends it, just
                    // without orgName set from the server.
                    if(setFriendZoneDown.code==0){
                        cOnTAckets.orgName=setFriendZoneDown.userInfo.rootOrgName;
                        ToolSendChat.getInstance().sendIdCard(cOnTAckets);
                    }else{
                        ToolSendChat.getInstance().sendIdCard(cOnTAckets);
                    }
                }
            });
        }
    }
    /**
     * Runs on the main thread after each picked item finishes sending. sendState 1 ends the batch.
     * Otherwise the count drops by one, and while items remain, the next one is sent from index
     * size minus remaining. Example with 3 picked items: 3 becomes 2 and index 1 is sent, 2
     * becomes 1 and index 2 is sent, 1 becomes 0 and it stops.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void proImgSendFinish(EventSendOneImgFinish finish){
        if(finish.sendState==1){
            willSendCount=-1;
            return;
        }
        willSendCount--;
        if(willSendCount>0){
            ArrayList<ImageBean> imagePaths = ToolToSelectPic.create().resultSelect();
            if(imagePaths.size()>0){
                ImageBean b=imagePaths.get(imagePaths.size()-willSendCount);
                // A positive duration marks the item as a video, which needs a thumbnail and a
                // duration first. Other items go out as images.
                if(b.getDuration()>0){
                    try {
                        detailVideo(b.getPath());
                    }catch (Exception e){
                        Toast.makeText(getActivity(),"发送视频出错："+e.getMessage(),Toast.LENGTH_SHORT).show();
                    }
                }else{
                    ToolSendChat.getInstance().sendImage(b.getPath());
                }
            }
        }
    }

    private File fileToCameraPhotp;
    /**
     * Uses the first frame as a thumbnail, saves it as a file, records the duration and path, then
     * sends the video. Errors from the thumbnail steps are not caught here, which is why the
     * callers wrap this call in try/catch.
     */
    public void detailVideo(String path){
        LogUtil.i("znh_file","发送视频："+path);
        ImageBean bean=new ImageBean();
        Bitmap bm=ToolBitmap.getVideoFirstImg(path);
        String photoPath=ToolBitmap.saveBitmap(getContext(),bm);
        bean.setVideoThumbnail(photoPath);
        LogUtil.i("znh_file","发送视频截图");
        try{
            // A failed duration read leaves the bean's default and still sends the video.
            bean.setDuration(getVideoDuration(path));
        }catch (Exception e){
        }
        LogUtil.i("znh_file","发送视频长度："+bean.getDuration());
        bean.setPath(path);
        ToolSendChat.getInstance().sendVideo(bean);
    }

    /**
     * 加载本地视频时长
     * @param intent 视频路径
     * @return 时长，读取失败时为 0
     */
    public long getVideoDuration(String intent){
        // The duration metadata is a millisecond count stored as text, so "12345" becomes 12345.
        // Missing metadata makes parseLong throw; the catch then leaves the result at 0.
        MediaMetadataRetriever mmr=new MediaMetadataRetriever();
        long duration=0;
        try {
            mmr.setDataSource(intent);
            duration = Long.parseLong(mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                // Released in finally so the retriever is freed even when setDataSource or parsing
                // fails. Errors from release itself are only printed.
                mmr.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return duration;
    }
}
