/*
 * Shows a full-screen pager over the image messages of a chat, opened through toImageView with a
 * target id, a message id and a type. initData sets up the pager adapter and asks
 * PresenterChatImage for image messages (msgType 2). The presenter answers through getImgResult
 * with the list and the page to open. Adapter clicks close the screen, reveal the button bar with
 * a download/share popup, or download the current image. downLoadImage saves through DownloadUtil,
 * and handlerMsg then closes the progress dialog, adds a saved image to the system gallery, or
 * hides the button bar five seconds after it was shown.
 */
package com.gardevo.activity.activity_chat_img;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.taldalia.sdk.ex_lib.result_pack.PIMMsgInfo;
import com.gardevo.R;
import com.gardevo.activity.activity_share.ActivityShare;
import com.gardevo.activity.activity_share.ToolShareIntent;
import com.gardevo.activity.search_chat.ActivitiSearchChatFile;
import com.gardevo.application.YsyApplication;
import com.gardevo.application.base.BaseActivity;
import com.gardevo.util_ysy.SystemFileUtils;
import com.gardevo.util_ysy.config.ConfigPath;
import com.gardevo.util_ysy.fileutils.ToolFile;
import com.gardevo.util_ysy.http.down_file.DownloadUtil;
import com.gardevo.util_ysy.ysy_inter.InterItemClick;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ActivityImageView extends BaseActivity implements InterChatImg {
    private PresenterChatImage presenterChatImage;
    private ViewPager imagePager;
    private ImageView toGrideImage;
    private ImageView btnDownFile;
    private LinearLayout btnLayout;
    private AdapterImagePager adapterImagePager;
    private List<PIMMsgInfo> dataList = new ArrayList<>();
    private int tagId;
    private String msgId;
    private int type;
    private int msgType;
    private File fileDown;
    private PIMMsgInfo infoDownLoad;
    /**
     * Message codes: 1 means a download finished and fileDown is set, and 3 hides the button bar;
     * every message, including the 0 sent on failure, first closes the progress dialog.
     */
    private Handler handlerMsg = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            closeProgressDialog();
            if (msg.what == 1) {
                File dirFile = new File(fileDown.getPath());
                if (SystemFileUtils.isImageFile(dirFile)) {
                    try {
                        // Only files that SystemFileUtils recognises as images are inserted into
                        // the system gallery; an exception here is printed and otherwise ignored.
                        SystemFileUtils.insertImageToSystem(dirFile,YsyApplication.getApplication());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else if (msg.what == 3) {
                btnLayout.setVisibility(View.GONE);
            }
        }
    };

    /**
     * Launch helper; the three extras are read back in initData with 0 or null as defaults.
     */
    public static void toImageView(Context context,int tagId,String msgId,int type){
        Intent intent=new Intent(context,ActivityImageView.class);
        intent.putExtra("tagId",tagId);
        intent.putExtra("msgId",msgId);
        intent.putExtra("type",type);
        context.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the presenter created in initData.
        presenterChatImage.onDestory();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_view);
        imagePager = (ViewPager) findViewById(R.id.imagePager);
        toGrideImage = (ImageView) findViewById(R.id.toGrideImage);
        btnDownFile = (ImageView) findViewById(R.id.btnDownFile);
        btnLayout = (LinearLayout) findViewById(R.id.btnLayout);
        initData();
        initEvent();
    }



    private void initEvent() {
        btnDownFile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = imagePager.getCurrentItem();
                // The pager reports item 0 even while dataList is still empty, so a click before
                // results arrive shows an error toast instead of indexing past the list.
                if (pos >= dataList.size()) {
                    showToast(getString(R.string.download_err));
                } else {
                    PIMMsgInfo info = dataList.get(pos);
                    downImageView(info);
                }
            }
        });

        toGrideImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toGridView();
            }
        });
    }

    public void initData() {
        adapterImagePager = new AdapterImagePager(dataList, new InterItemClick() {
            @Override
            public void clickPos(int pos, int what) {
                // Adapter click codes: 0 and -1 close the screen, -2 shows the button bar and the
                // action popup for that page, and any other code downloads that page's image.
                if (what == 0 || what == -1) {
                    finish();
                } else if (what == -2) {
                    showBtnLayout();
                    showPopWindow(imagePager, pos);
                } else {
                    PIMMsgInfo info = dataList.get(pos);
                    downImageView(info);
                }
            }
        });
        imagePager.setAdapter(adapterImagePager);
        presenterChatImage = new PresenterChatImage(this);
        Intent intent = getIntent();
        tagId = intent.getIntExtra("tagId", 0);
        msgId = intent.getStringExtra("msgId");
        type = intent.getIntExtra("type", 0);
        // A fixed message type, passed both to the presenter and to the grid search screen.
        msgType = 2;
        // The message id is handed to the presenter before the list request is made.
        presenterChatImage.setMsgId(msgId);
        presenterChatImage.getImgeListData(tagId, type, msgType);
        // The button bar starts visible and is hidden by message 3 after 5000 ms.
        handlerMsg.sendEmptyMessageDelayed(3,5000);
    }

    private void downImageView(PIMMsgInfo info) {
        String downUrl;
        // The leading "location" marker is removed. Other
        // content is resolved with ConfigPath.getRealUrl. Either way, downLoadImage acts only on
        // URLs starting with "http".
        downUrl = info.msg.content.startsWith("location") ? info.msg.content.replaceFirst("^location", "") : ConfigPath.getRealUrl(info.msg.content);
        downLoadImage(downUrl);
    }

    private void showBtnLayout(){
        // Only a hidden bar is shown again and has its hide timer restarted; calls while the bar
        // is visible leave the pending timer alone.
        if (btnLayout.getVisibility() == View.GONE) {
            btnLayout.setVisibility(View.VISIBLE);
            handlerMsg.removeMessages(3);
            handlerMsg.sendEmptyMessageDelayed(3,5000);
        }
    }

    private void toGridView() {
        // Opens the grid screen with the same target, type and message type used for this pager.
        ActivitiSearchChatFile.toSearch(this,tagId, type, msgType);
    }

    /**
     * 返回的图片列表结果
     *
     * @param psotion
     * @param list
     */
    @Override
    public void getImgResult(int psotion, List<PIMMsgInfo> list) {
        // An empty result leaves the current pages untouched.
        if (list.size() <= 0) {
            return;
        }
        dataList.clear();
        dataList.addAll(list);
        adapterImagePager.notifyDataSetChanged();
        // Jumps without animation to the page chosen by the presenter, after the adapter has the
        // new list.
        imagePager.setCurrentItem(psotion, false);
    }

    private void downLoadImage(String url) {
        if (!url.startsWith("http")) {
            return;
        }
        // The file name is the last "/" segment, so a URL ending in "/img/pic.jpg" saves as
        // "pic.jpg"; it is appended directly to the directory string from ToolFile.exitDistory.
        String[] nameList = url.split("/");
        String path = ToolFile.exitDistory();
        File file = new File(path + nameList[nameList.length - 1]);
        // A file with that name that is already present counts as downloaded, so only the finished
        // toast is shown.
        if (file.exists()) {
            showToast(getString(R.string.down_finish));
            return;
        }
        showProgressDialog(null);
        DownloadUtil.get().download(url, path, nameList[nameList.length - 1],
                new DownloadUtil.OnDownloadListener() {
                    @Override
                    public void onDownloadSuccess(File file) {
                        showToast(getString(R.string.down_finish));
                        // fileDown must be set before message 1 is sent, because the handler reads
                        // it to register the image.
                        fileDown = file;
                        handlerMsg.sendEmptyMessage(1);
                    }

                    @Override
                    public void onDownloading(int progress) {
                    }

                    @Override
                    public void onDownloadFailed(Exception e) {
                        showToast(getString(R.string.download_err));
                        // Message 0 only closes the progress dialog.
                        handlerMsg.sendEmptyMessage(0);
                    }
                });
    }

    /**
     * Remembers the pressed page's message for itemList. The two labels are in the order itemList
     * expects: download at index 0 and send to a friend at index 1.
     */
    public void showPopWindow(View view, int pos) {
        infoDownLoad = dataList.get(pos);
        List<String> stringList = new ArrayList<>();
        stringList.add("下载图片");
        stringList.add("发送给朋友");
        showPopWindow(view, stringList, itemList);
    }

    /**
     * Handles the popup choice for infoDownLoad: index 0 downloads it, and index 1 opens
     * ActivityShare with the "app_share" action.
     */
    private InterItemClick itemList = new InterItemClick() {
        @Override
        public void clickPos(int pos, int type) {
            if (pos == 0) {
                downImageView(infoDownLoad);
            } else if (pos==1){
                Intent intentShare = new Intent(ActivityImageView.this, ActivityShare.class);
                intentShare.setAction("app_share");
                // Earlier share selections are cleared first, so only this message is marked for
                // sharing.
                ToolShareIntent.getInstance().cleanSelectItem();
                ToolShareIntent.getInstance().setShareClickItem(infoDownLoad, true);
                startActivity(intentShare);
            }
        }
    };

}
