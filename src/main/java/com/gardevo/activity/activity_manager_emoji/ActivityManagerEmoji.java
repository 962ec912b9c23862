/*
 * Screen for managing the user's saved emoji: a grid backed by AdapterManagerEmojSelf shows an add
 * tile followed by the stored items, and a title-bar toggle switches between browsing and a
 * selection mode with a delete bar. Tapping the add tile opens the picture picker; the picked file
 * is uploaded and, on success, recorded through ToolMyEmoji. Tapping a stored item opens a
 * reusable enlarged-image dialog. Selection counts and deletions come back through the
 * InterItemClick listener and EventReflushEmoji events, so the activity registers on the default
 * EventBus in onCreate and unregisters in onDestroy.
 */
package com.gardevo.activity.activity_manager_emoji;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.taldalia.sdk.msg.ImageInfo;
import com.taldalia.sdk.util.LogUtil;
import com.gardevo.R;
import com.gardevo.activity.activity_chat_new.chat_utils.ItemEmoji;
import com.gardevo.activity.activity_chat_new.chat_utils.ToolMyEmoji;
import com.gardevo.activity.chose_pic.ToolToSelectPic;
import com.gardevo.activity.localimage.ImageBean;
import com.gardevo.application.base.ActivitySubBase;
import com.gardevo.util_ysy.config.ConfigPath;
import com.gardevo.util_ysy.eventbus.EventReflushEmoji;
import com.gardevo.util_ysy.http.http_base.HttpRunable;
import com.gardevo.util_ysy.http.http_base.PackHttpDown;
import com.gardevo.util_ysy.http.pack_upload.PackUpLoadDown;
import com.gardevo.util_ysy.http.pack_upload.PackUpLoadUp;
import com.gardevo.util_ysy.ysy_inter.InterItemClick;
import com.gardevo.widget.sys_view.DialogListener;
import com.gardevo.widget.sys_view.DialogStyleMy;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ActivityManagerEmoji extends ActivitySubBase {

    private GridView gridview;
    private View btnManagerLayout;
    private TextView deleteEmoji;
    private AdapterManagerEmojSelf adapterManagerEmojSelf;
    private DialogStyleMy dialogStyleMy;


    private TextView rightText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manager_emoji);

        // initView must run first because initData attaches the adapter to the grid found there,
        // and initEvent needs deleteEmoji already bound.
        initView();
        initData();
        initEvent();

        // Registration comes after the adapter exists, since reflush dereferences it as soon as an
        // event arrives.
        EventBus.getDefault().register(this);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);

    }

    /**
     * 刷新删除按钮上的选中数量
     */
    public void reflushDelete() {
        LogUtil.i("znh_manager", (btnManagerLayout.getVisibility() == View.VISIBLE) + "   " + adapterManagerEmojSelf.getCountSelect());
        // The label is rewritten only while the delete bar is shown, so the count is ignored in
        // browsing mode; three checked items give "删除(3)".
        if (btnManagerLayout.getVisibility() == View.VISIBLE)
            deleteEmoji.setText("删除(" + adapterManagerEmojSelf.getCountSelect() + ")");
    }

    public void initView() {
        btnManagerLayout = findViewById(R.id.btnManagerLayout);
        deleteEmoji = (TextView) findViewById(R.id.deleteEmoji);
        gridview = (GridView) findViewById(R.id.gridview);

        // The button's own text is the mode flag: "整理" means browsing, anything else means
        // selecting.
        rightText = setRightText("整理", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rightText.getText().toString().trim().equals("整理")) {
                    btnManagerLayout.setVisibility(View.VISIBLE);
                    // The bar is made visible before reflushDelete is called, otherwise its
                    // visibility check would skip updating the count.
                    reflushDelete();
                    rightText.setText("完成");
                    adapterManagerEmojSelf.showCheckBtn(true);
                } else {
                    btnManagerLayout.setVisibility(View.GONE);
                    rightText.setText("整理");
                    // Leaving selection mode only hides the checkboxes; items keep their isCheck
                    // flags, so the same count shows again on re-entering.
                    adapterManagerEmojSelf.showCheckBtn(false);
                }
            }
        });

    }

    @Subscribe
    public void reflush(EventReflushEmoji event) {
        adapterManagerEmojSelf.notifyDataSetChanged();
        reflushDelete();
    }

    public void initData() {
        setTitleText("表情管理");


        // The adapter reports add-tile taps, item taps and checkbox changes through listtener.
        adapterManagerEmojSelf = new AdapterManagerEmojSelf(ActivityManagerEmoji.this, listtener);
        gridview.setAdapter(adapterManagerEmojSelf);
    }

    private void initEvent() {

        deleteEmoji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteEmoji();
            }
        });

    }

    /**
     * Asks for confirmation, then removes every item whose isCheck flag is set; the adapter's
     * checkbox handler writes that flag.
     */
    public void deleteEmoji() {
        TextView textView = new TextView(this);
        textView.setText("确定删除表情？");
        dialogStyleMy = new DialogStyleMy(this, textView, getString(R.string.sure), getString(R.string.cancel), new DialogListener() {
            @Override
            public void click(String type) {
                dialogStyleMy.dismiss();
                // Only the confirm label triggers removal; the cancel button just closes the
                // dialog.
                if (type.equals(getString(R.string.sure))) {//删除表情
                    List<ItemEmoji> itemEmojis = ToolMyEmoji.with().getDataList();
                    List<ItemEmoji> delete = new ArrayList<>();
                    for (int i = 0; i < itemEmojis.size(); i++) {
                        if (itemEmojis.get(i).isCheck) {
                            delete.add(itemEmojis.get(i));
                        }
                    }
                    // Items are gathered first and removed in a single deleteList call, so the
                    // index loop never walks a list that is shrinking under it.
                    ToolMyEmoji.with().deleteList(delete);
                }
            }
        });

        dialogStyleMy.show();
    }

    /******************************************************选择照片
     */

    private int toSelectPic = 345;
    /**
     * Decodes the adapter's callbacks: typeClick -11 is a checkbox change, path -1 is the add
     * tile, and any other path is an adapter position that getItem maps to a data index by
     * subtracting one, so position 3 is the third stored emoji.
     */
    private InterItemClick listtener = new InterItemClick() {
        @Override
        public void clickPos(int path, int typeClick) {
            if (typeClick == -11) {//点击checkBox
                reflushDelete();
            } else {
                if (path == -1) {//添加表情
                    // Opens the picker limited to one picture, using the request code that
                    // onActivityResult checks.
                    ToolToSelectPic.create()
                            .setFromType(1)
                            .setLitmitPic(1)
                            .setRequestCode(toSelectPic)
                            .showVideo(true).start(ActivityManagerEmoji.this);
                } else {//显示大图
                    ItemEmoji item = adapterManagerEmojSelf.getItem(path);
                    showDailog(item);
                }
            }
        }
    };


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code is compared; the chosen files are read from ToolToSelectPic rather
        // than from the Intent, an empty selection uploads nothing, and only the first file is
        // used, matching the picker's limit of one.
        if (toSelectPic == requestCode) {
            ArrayList<ImageBean> select = ToolToSelectPic.create().resultSelect();
            if (select.size() > 0) {//选择了图片
                upFileImage(select.get(0).getPath());
            }
        }
    }



/**************************************上传表情图片
 * @param filePath*/

    public void upFileImage(String filePath) {
        // The progress dialog is closed in the result callback whatever the outcome.
        showProgressDialog("");
        PackUpLoadUp packUpLoadUp = new PackUpLoadUp();
        packUpLoadUp.file = new File(filePath);
        packUpLoadUp.setIsVideo(1);
        packUpLoadUp.start(new PackUpLoadDown(), new HttpRunable.HttpListener() {
            @Override
            public void result(PackHttpDown packHttpDown) {
                closeProgressDialog();
                PackUpLoadDown packUpLoadDown = (PackUpLoadDown) packHttpDown;
                LogUtil.i("znh_history", "发送图片 end" + packHttpDown.code + "  " + packHttpDown.errStr);
                // On code 0 the server path and reported dimensions are stored through setEmoji;
                // on any other code only the log entry remains.
                if (packHttpDown.code == 0) {//成功

                    ImageInfo imageInfo = new ImageInfo();
                    imageInfo.height = packUpLoadDown.height;
                    imageInfo.width = packUpLoadDown.width;
                    imageInfo.setRemote_path(packUpLoadDown.path);

                    ToolMyEmoji.with().setEmoji(packUpLoadDown.path, packUpLoadDown.width, packUpLoadDown.height);
                }
            }
        });
    }


    /************************************显示大图
     */

    private DialogStyleMy myDialogImg;
    private ImageView imageview;

    /**
     * The dialog and its ImageView are built on the first call and reused afterwards, so only the
     * loaded image changes between items.
     */
    public void showDailog(ItemEmoji itemEmoji) {
        //显示大图
        if (myDialogImg == null) {
            View viewImage = LayoutInflater.from(this).inflate(R.layout.layout_imageview, null);
            imageview = (ImageView) viewImage.findViewById(R.id.imageview);
            myDialogImg = new DialogStyleMy(this, viewImage, getString(R.string.sure), new DialogListener() {
                @Override
                public void click(String type) {
                    myDialogImg.dismiss();
                }
            });
        }
        String path = null;
        // A "location" prefix marks a local file and is stripped; other paths are appended to
        // ConfigPath.httpParent with a _ps_ size. Widths above 300 are scaled by integer division
        // by ten, so 640×480 gives 64_48 and a width of 305 gives 30; width 0 uses a fixed
        // 200_200; other sizes pass through, so 120×90 gives 120_90.
        if (itemEmoji.emojiPath.startsWith("location")) {
            path = itemEmoji.emojiPath.replaceFirst("^location", "");
        } else if (itemEmoji.with > 300) {
            path = ConfigPath.httpParent + itemEmoji.emojiPath + "?_ps_=" + itemEmoji.with / 10 + "_" + itemEmoji.hight / 10;
        } else if (itemEmoji.with == 0) {
            path = ConfigPath.httpParent + itemEmoji.emojiPath + "?_ps_= 200_200";
        } else {
            path = ConfigPath.httpParent + itemEmoji.emojiPath + "?_ps_=" + itemEmoji.with + "_" + itemEmoji.hight;
        }

        Glide.with(this).load(path).into(imageview);
        myDialogImg.show();
    }
}
