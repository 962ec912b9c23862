/*
 * Edits or creates a text collection entry, and saves it when the title bar back button is
 * pressed. The screen opens through startToVoice with the original content, the entry id and its
 * list position. With no content and no id, it restores a draft kept under the "collectinfo"
 * preference. Saving uploads a PackCollectUp and then posts an EventCollect whose type tells
 * listeners what happened. On a server error, it offers to keep the text as a local draft instead.
 */
package com.gardevo.activity.activity_collect_detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.gardevo.R;
import com.gardevo.activity.activity_collect.ActivityMyCollect;
import com.gardevo.activity.activity_collect.AdapterCollectView;
import com.gardevo.application.base.ActivitySubBase;
import com.gardevo.util_ysy.PreferencesUtil;
import com.gardevo.util_ysy.eventbus.EventCollect;
import com.gardevo.util_ysy.http.collect.PackCollectDown;
import com.gardevo.util_ysy.http.collect.PackCollectUp;
import com.gardevo.util_ysy.http.http_base.HttpRunable;
import com.gardevo.util_ysy.http.http_base.PackHttpDown;
import com.gardevo.widget.sys_view.DialogListener;
import com.gardevo.widget.sys_view.DialogStyleMy;

import org.greenrobot.eventbus.EventBus;

public class ActivityMyCollectTextAdd extends ActivitySubBase {
    private EditText inputEdt;
    private String sourceContent,id;
    /**
     * Position of the entry in the caller's list, sent back in every EventCollect this screen
     * posts.
     */
    private int postion;
    DialogStyleMy myErr;


    /**
     * The extra keys "content", "id" and "postion" must match the ones initData reads.
     */
    public static void startToVoice(Context context, String content, String id,int postion) {
        Intent intent = new Intent(context,ActivityMyCollectTextAdd.class);
        intent.putExtra("content", content);
        intent.putExtra("id", id);
        intent.putExtra("postion", postion);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_collect_add);
        setTitleText("");
        initView();
        initData();
    }

    public void initView() {
        inputEdt = (EditText) findViewById(R.id.inputEdt);
    }


    /**
     * Leaving through the title bar back button saves first; saveData finishes the screen itself.
     */
    @Override
    protected void topBackClick() {
        saveData();
    }

    public void initData() {
        sourceContent = getIntent().getStringExtra("content");
        id = getIntent().getStringExtra("id");
        postion = getIntent().getIntExtra("postion",0);
        // There are three start cases. Given content means an edit. No content and no id means the
        // saved draft is restored. An id with empty content opens an empty editor and leaves
        // sourceContent as read.
        if(!TextUtils.isEmpty(sourceContent)) {
            inputEdt.setText(sourceContent);
            inputEdt.setSelection(sourceContent.length());
        }else if(TextUtils.isEmpty(id)){
            String in =  PreferencesUtil.getStringAttr("collectinfo");
            sourceContent = in;
            inputEdt.setText(in);
            inputEdt.setSelection(sourceContent.length());
        }
    }


    //保存
    private void saveData(){
        String saveText = inputEdt.getText().toString();
        // Empty text closes the screen with no upload and no event, and leaves any stored draft as
        // it was.
        if(TextUtils.isEmpty(saveText)){
            finish();
            return;
        }
        showProgressDialog("");
        // isEdit is 0 for a new entry and 1 for an update of the entry named by id.
        int isEdit = 0;
        if(!TextUtils.isEmpty(id)){
            isEdit = 1;
            // Unchanged text is not uploaded. For the local draft entry (id equal to
            // ActivityMyCollect.locationid), it posts type 2 with the position and clears the
            // stored draft.
            if(sourceContent.equals(saveText)) {
                if (id.equals(ActivityMyCollect.locationid)) {
                    EventCollect eventCollect = new EventCollect();
                    eventCollect.postion = postion;
                    eventCollect.type = 2;
                    EventBus.getDefault().post(eventCollect);
                    PreferencesUtil.setStringAttr("collectinfo","");
                }
                finish();
                return;
            }else if(id.equals(ActivityMyCollect.locationid)){
                isEdit = 0;
            }
        }
        PackCollectUp packCollectUp = new PackCollectUp();
        packCollectUp.collectType=AdapterCollectView.text+"";
        packCollectUp.title="";
        packCollectUp.content=saveText;
        packCollectUp.isEdit=isEdit;
        // conid carries the id, which is null or empty when creating a new entry.
        packCollectUp.conid=id;
        packCollectUp.remark=getString(R.string.remark);
        packCollectUp.start(new PackCollectDown(), new HttpRunable.HttpListener() {
            @Override
            public void result(final PackHttpDown downObj) {
                closeProgressDialog();
                EventCollect eventCollect = new EventCollect();
                eventCollect.content = saveText;
                eventCollect.postion = postion;
                // A code of 0 counts as success. Any other code shows the save-locally dialog.
                if(downObj.code==0){
                    // With no id but existing source text (a restored draft, for example), it
                    // clears the draft and posts type 0. Every other success posts type 1, and
                    // also clears the draft when the id is the local one.
                    if(TextUtils.isEmpty(id) && !TextUtils.isEmpty(sourceContent)){
                        PreferencesUtil.setStringAttr("collectinfo","");
                        eventCollect.type = 0;
                        EventBus.getDefault().post(eventCollect);
                    }else {
                        if(TextUtils.equals(id, ActivityMyCollect.locationid)){
                            PreferencesUtil.setStringAttr("collectinfo","");
                        }
                        eventCollect.type = 1;
                        EventBus.getDefault().post(eventCollect);
                    }
                    finish();
                }else{
                    // The progress dialog is already closed. Cancel only dismisses the dialog, so
                    // the editor stays open with the text.
                    TextView textView = new TextView(ActivityMyCollectTextAdd.this);
                    textView.setText(getString(R.string.saveLocation));
                    myErr  = new DialogStyleMy(ActivityMyCollectTextAdd.this,textView,getString(R.string.save), getString(R.string.cancel), new DialogListener() {
                        @Override
                        public void click(String flag) {
                            myErr.dismiss();
                            if(flag.equals(getString(R.string.save))){
                                // Save stores the text as the draft, closes the screen and posts
                                // type 0 with the same content and position.
                                PreferencesUtil.setStringAttr("collectinfo",saveText);
                                finish();
                                eventCollect.type = 0;
                                EventBus.getDefault().post(eventCollect);
                            }
                        }
                    });
                    myErr.show();
                }
            }
        });
    }

}
