/*
 * Runs the chat screen's bottom input bar. It handles typed text with emoji and @-mentions,
 * hold-to-talk voice clips, a quoted-message preview, and a multi-select bar that forwards,
 * deletes or collects the chosen messages. It listens on the default EventBus from onCreateView
 * until onDestroy for quote, multi-select, @-person, emoji and hide-plus events, and posts
 * EventMoveLast, EventShareEdt and EventTakeVoice in return. Text, voice and files go out through
 * the ToolSendChat singleton, while chat id, chat type and panel switching are shared through
 * ToolChatListener. Unsent text is saved per chat id on pause and put back once initEvent runs
 * after the activity is created.
 */
package com.gardevo.activity.activity_chat_new.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.taldalia.sdk.ex_lib.PIMManager;
import com.taldalia.sdk.ex_lib.result_pack.PIMMsgInfo;
import com.taldalia.sdk.util.LogUtil;
import com.elvovex.sdk.PJVM;
import com.gardevo.R;
import com.gardevo.activity.activity_chat_at.ActivityAtUser;
import com.gardevo.activity.activity_chat_new.ActivityChatNew;
import com.gardevo.activity.activity_chat_new.chat_utils.EventTakeVoice;
import com.gardevo.activity.activity_chat_new.chat_utils.ToolChatListener;
import com.gardevo.activity.activity_chat_new.chat_utils.ToolImMsg;
import com.gardevo.activity.activity_chat_new.chat_utils.ToolSendChat;
import com.gardevo.activity.activity_collect.AdapterCollectView;
import com.gardevo.activity.activity_share.ActivityShare;
import com.gardevo.activity.activity_share.ToolShareIntent;
import com.gardevo.application.YsyApplicationLike;
import com.gardevo.util_ysy.EmojiUtil;
import com.gardevo.util_ysy.Logger;
import com.gardevo.util_ysy.PreferencesUtil;
import com.gardevo.util_ysy.SystemUtils;
import com.gardevo.util_ysy.TempChatMessage;
import com.gardevo.util_ysy.ToolAtCommentUser;
import com.gardevo.util_ysy.ToolAtGroupUser;
import com.gardevo.util_ysy.ToolScreenDensity;
import com.gardevo.util_ysy.ToolThreadPool;
import com.gardevo.util_ysy.config.ConfigAppInfo;
import com.gardevo.util_ysy.eventbus.EventAtPerson;
import com.gardevo.util_ysy.eventbus.EventChatItem;
import com.gardevo.util_ysy.eventbus.EventHideEditPlus;
import com.gardevo.util_ysy.eventbus.EventMoveLast;
import com.gardevo.util_ysy.eventbus.EventQuote;
import com.gardevo.util_ysy.eventbus.EventShareEdt;
import com.gardevo.util_ysy.fileutils.ToolFile;
import com.gardevo.util_ysy.http.collect.PackCollectDown;
import com.gardevo.util_ysy.http.collect.PackCollectUp;
import com.gardevo.util_ysy.http.http_base.HttpRunable;
import com.gardevo.util_ysy.http.http_base.PackHttpDown;
import com.gardevo.widget.SimpleDialog;
import com.gardevo.widget.sys_view.DialogListener;
import com.gardevo.widget.sys_view.DialogStyleMy;

import io.github.rockerhieu.emojicon.EmojiconEditText;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Implements View.OnClickListener so that one switch in onClick handles every button that
 * initEvent wires to this.
 */
public class FragmentChatEdt extends FragmentChat implements View.OnClickListener {
    private ImageView input_plus;
    private EmojiconEditText editEmojicon;
    private TextView sendBtn;
    private ImageView expression, btn_send_voice;
    private TextView getVoiceBtn;
    private CheckBox checkBox;
    /**
     * Wall-clock time in milliseconds of the last press on the hold-to-talk button, used to
     * measure how long the press lasted.
     */
    private long downData = 0;
    /**
     * Clip length returned by PJVM.RecordStop on release, passed unchanged to sendVoice.
     */
    private int duration = 0;
    private Button allMsgTo;
    /**
     * Built once on the first delete request and reused for every later one.
     */
    private DialogStyleMy dialogDelete;
    private View moreShareEdtLayout;
    private RelativeLayout layoutCollect, moreSelectToOther, moreSelectToDelete;
    /**
     * Share-target popup, built lazily by showShareSelect and checked by isShowMoreShareTo.
     */
    private PopupWindow popupWindow;
    private View quoteLayout;
    private ImageView cleanQuote;
    private TextView quoteChat;
    /**
     * Host activity, set in onAttach; methods that use it assume the fragment is attached.
     */
    private ActivityChatNew activity;
    /**
     * One permission-explanation dialog shared by the hold-to-talk touch handler and the
     * voice-mode toggle, created on first need.
     */
    private SimpleDialog mRequestPermissionDialog;

    //记录用户回复的消息
    private EventQuote event;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host is not an ActivityChatNew, so this
        // fragment can only live in that activity.
        activity = (ActivityChatNew) context;
    }

    /**
     * Returns false before onCreateView has run, because moreShareEdtLayout is still null then.
     */
    public boolean isVisiShareEdit() {
        return moreShareEdtLayout != null && moreShareEdtLayout.getVisibility() == View.VISIBLE;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_chat_edit, null);

        moreShareEdtLayout = view.findViewById(R.id.moreShareEdtLayout);
        input_plus = view.findViewById(R.id.input_plus);
        expression = view.findViewById(R.id.expression);
        btn_send_voice = view.findViewById(R.id.btn_send_voice);
        getVoiceBtn = view.findViewById(R.id.getVoiceBtn);
        editEmojicon = view.findViewById(R.id.editEmojicon);
        sendBtn = view.findViewById(R.id.send);
        checkBox = view.findViewById(R.id.checkBox);
        cleanQuote = view.findViewById(R.id.cleanQuote);
        quoteLayout = view.findViewById(R.id.quoteLayout);
        quoteChat = view.findViewById(R.id.quoteChat);

        layoutCollect = view.findViewById(R.id.layoutCollect);
        moreSelectToOther = view.findViewById(R.id.moreSelectToOther);
        moreSelectToDelete = view.findViewById(R.id.moreSelectToDelete);


        // The empty listener makes the multi-select bar clickable, so taps on it are consumed
        // instead of reaching the views underneath.
        moreShareEdtLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        // Subscribing here, after the views are found, matters because every subscriber method
        // below touches those views.
        EventBus.getDefault().register(this);

        cleanQuote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the preview only; the stored quote in event is kept and is still sent with
                // the next text message.
                quoteLayout.setVisibility(View.GONE);
            }
        });

        return view;
    }

    /**
     * Uses the default posting thread mode, so it changes views on the poster's thread and must be
     * posted from the main thread.
     */
    @Subscribe
    public void quoteClass(EventQuote event) {

        this.event = event;
        quoteLayout.setVisibility(View.VISIBLE);
        // Shows the quote as sender name, a full-width colon, then content, the same form
        // sendBtnClick sends.
        quoteChat.setText(event.sendName + "：" + event.content);
    }

    @Subscribe
    public void showEdtShare(EventShareEdt eventShareEdt) {

        if (eventShareEdt.isShowLayout) {
            moreShareEdtLayout.setVisibility(View.VISIBLE);
        } else {

            moreShareEdtLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Saves the draft even when it is empty, keyed by the chat id as a string; sendBtnClick
        // removes the entry again before sending.
        String text = editEmojicon.getText().toString();
        TempChatMessage.getInstance().saveTempChat(String.valueOf(ToolChatListener.getInstance().getChatId()), text);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initEvent needs the views found in onCreateView and the chat id from ToolChatListener;
        // initData does nothing.
        initData();
        initEvent();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 505 is the one onTextChanged uses when it opens the @-user picker, and the
        // picked name comes back in the "at" extra.
        if (resultCode == Activity.RESULT_OK && requestCode == 505) {

            //用username填写内容
            onAtPerson(data.getStringExtra("at"));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAtPerson(EventAtPerson person) {
        // Adds the "@" that the picker result path does not need, because there the user has
        // already typed it.
        onAtPerson("@" + person.name);
    }

    public void onAtPerson(String atName) {
        // Trims the current text, then appends the name and a space. For example, "hello " plus
        // "@Ann" gives "hello@Ann ", since the trailing space is lost to trim.
        atName = editEmojicon.getText().toString().trim() + atName + " ";
        // The string is rebuilt through EmojiUtil so that emoji codes become images again after
        // setText.
        editEmojicon.setText(EmojiUtil.replaceStrInText(getContext(), atName));
        // Moves the cursor to the end so typing continues after the inserted name.
        editEmojicon.setSelection(editEmojicon.getText().length());
    }


    private void initEvent() {

        moreSelectToOther.setOnClickListener(this);
        moreSelectToDelete.setOnClickListener(this);
        layoutCollect.setOnClickListener(this);
        input_plus.setOnClickListener(this);
        expression.setOnClickListener(this);
        btn_send_voice.setOnClickListener(this);

        getVoiceBtn.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // The permission is checked on every touch event, not only on press; without
                // RECORD_AUDIO each event shows the dialog and no recording starts.
                if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                    if (mRequestPermissionDialog == null) {
                        mRequestPermissionDialog = new SimpleDialog(getActivity(), true, null);
                    }

                    mRequestPermissionDialog
                            .dialogTitle(getActivity().getResources().getString(R.string.request_permission_title))
                            .dialogContent(getActivity().getString(R.string.request_permission_sound_content, SystemUtils.getAppName(getActivity())))
                            .defaultButton(getActivity().getString(R.string.ok),
                                    v1 -> {
                                        mRequestPermissionDialog.dismiss();
                                        // Request code 1000 is the same one
                                        // checkRecordAudioPermission uses.
                                        ActivityCompat.requestPermissions(getActivity(), new String[]{android.Manifest.permission.RECORD_AUDIO}, 1000);
                                    })
                            .optionButton(getActivity().getString(R.string.cancel), v1 -> mRequestPermissionDialog.dismiss())
                            .show();
                } else {
                    //录音
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {

                        try {

                            // The press's y position, relative to this view, is the reference for
                            // the slide-up-to-cancel test on move and release.
                            startY = event.getY();
                            duration = 0;
                            downData = System.currentTimeMillis();
                            getVoiceBtn.setText(getString(R.string.releaseend));
                            getVoiceBtn.setBackgroundResource(R.drawable.shape_6dp_32blue);

                            // ToolChatListener.recVoice receives 1 on press, 3 or 2 on move
                            // depending on the cancel zone, and 0 on release.
                            ToolChatListener.getInstance().recVoice(1, 0);

                            // The voice folder is created first if it is missing, so PJVM can
                            // write the clip into it.
                            String file = ToolFile.getVoiceRoot(getContext());
                            LogUtil.i("znh_file", "file=" + file);
                            File mFile = new File(file);
                            if (!mFile.exists()) {
                                mFile.mkdirs();
                            }
                            // upString becomes the folder plus the name PJVM.Record returns; if
                            // anything throws, it stays empty, which blocks sending on release.
                            upString = file + PJVM.Record(file, jvmCb);

                        } catch (Exception e) {
                            e.printStackTrace();
                            upString = "";
                        }

                    } else if (event.getAction() == MotionEvent.ACTION_MOVE) {

                        // Screen y grows downward, so a positive difference means the finger went
                        // up. A press at 900 moved to 650 gives 250, over 200, so the cancel state
                        // is entered.
                        if (startY - event.getY() > 200) {

                            // isShowCancel also stops jvmCb from posting volume levels while the
                            // finger is in the cancel zone.
                            isShowCancel = true;
                            ToolChatListener.getInstance().recVoice(3, 0);

                        } else {
                            isShowCancel = false;
                            ToolChatListener.getInstance().recVoice(2, 0);
                        }

                    } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {

                        ToolChatListener.getInstance().recVoice(0, 0);

                        getVoiceBtn.setText(getString(R.string.press_say));
                        getVoiceBtn.setBackgroundResource(R.drawable.shape_6dp_white);
                        // Recording is stopped on every release or cancel, whether the clip is
                        // sent or dropped afterwards.
                        duration = PJVM.RecordStop();

                        // ACTION_CANCEL always discards the clip. A release at y 690 after a press
                        // at 900 gives 210, so the clip is also discarded.
                        if (startY - event.getY() > 200 || event.getAction() == MotionEvent.ACTION_CANCEL) {

                            LogUtil.i("znh_send", "cancel");

                        } else {

                            LogUtil.i("znh_send", "send");
                            // Four gates decide whether the clip is sent: the finger ends no more
                            // than 200 px above the press point, the press lasted over 1000 ms,
                            // the last move did not leave isShowCancel set, and the recorder
                            // started. A release 800 ms
                            // after the press is dropped even though the recording already stopped
                            // above.
                            if (System.currentTimeMillis() - downData > 1000 && !isShowCancel && !TextUtils.isEmpty(upString)) {

                                // The quote preview is hidden, but the voice clip is sent without
                                // the quoted text and event stays set.
                                quoteLayout.setVisibility(View.GONE);
                                ToolSendChat.getInstance().sendVoice(upString, duration);
                            }
                        }
                    }
                }
                // Returning true for every event keeps this view receiving the MOVE and UP events
                // that follow a DOWN.
                return true;
            }
        });

        editEmojicon.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                String text = charSequence.toString();

                // The third count is the number of inserted characters, so only a single-character
                // insert is checked. Pasting "@x" inserts two characters and opens no picker.
                if (i2 == 1) {
                    //有新字符输入
                    String inputStr = text.substring(i,i+i2);

                    // Only chat type 2 (group) opens the picker; in other chats the "@" remains
                    // plain text.
                    if ("@".equals(inputStr)) {
                        //可以添加人
                        if (ToolChatListener.getInstance().getChatType() == 2) {

                            //群聊 跳转@添加
                            Intent intent = new Intent(getActivity(), ActivityAtUser.class);
                            // The picker gets type 1 and the chat id as "tid"; its result arrives
                            // in onActivityResult under 505.
                            intent.putExtra("type", 1);
                            intent.putExtra("tid", ToolChatListener.getInstance().getChatId());

                            startActivityForResult(intent, 505);
                        }
                    }
                }

                // Logs the text after the inserted range, text.substring(start + count).
                Logger.i("znh_input", charSequence.toString() + "  i= " + i + "   i1= " + i1 + "    i2=" + i2 + "   输入的是" + text.substring(i + i2));
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Whitespace counts as content here and shows the send button, although
                // sendBtnClick trims the text and sends nothing when only spaces remain.
                if (editable.length() > 0) {
                    input_plus.setVisibility(View.GONE);
                    sendBtn.setVisibility(View.VISIBLE);
                } else {
                    input_plus.setVisibility(View.VISIBLE);
                    sendBtn.setVisibility(View.GONE);
                }
            }
        });
        // Read once, defaulting to true, so a later change to the preference takes effect only
        // when initEvent runs again.
        enterSendMsg = PreferencesUtil.getBooleanAttr("enterSendMsg", true);
        editEmojicon.setImeOptions(enterSendMsg ? EditorInfo.IME_ACTION_SEND : EditorInfo.IME_ACTION_UNSPECIFIED);

        editEmojicon.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only a real Enter key event sends. A soft-keyboard action that arrives with a
                // null KeyEvent skips this branch and returns false.
                if (keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER && enterSendMsg) {
                    //是enter键
                    Logger.i("znh_input", "点击回撤键盘 直接发送");
                    sendBtnClick();
                    return true;
                }

                Logger.i("znh_input", i + " " + keyEvent);
                return false;
            }
        });

        sendBtn.setOnClickListener(this);

        ToolChatListener.getInstance().setHasNeedCallBack(true);

        // Restores the draft saved in onPause for this chat id, turning emoji codes back into
        // images.
        String tempText = TempChatMessage.getInstance().getTempChat(String.valueOf(ToolChatListener.getInstance().getChatId()));
        if (!TextUtils.isEmpty(tempText)) {
            editEmojicon.setText(EmojiUtil.replaceStrInText(getContext(), tempText));
        }
    }

    private void initData() {

    }


    /**
     * Y position of the last press on the hold-to-talk button, in that view's coordinates.
     */
    private float startY = 0f;

    private boolean enterSendMsg;

    /**
     * 判断是否录音权限
     */
    private boolean checkRecordAudioPermission() {
        // Shows a short toast, asks for the microphone permission with request code 1000 and
        // returns false; it returns true only when the permission is already granted.
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            Toast.makeText(activity, "麦克风权限被禁", Toast.LENGTH_SHORT).show();
            ActivityCompat.requestPermissions(getActivity(), new String[]{android.Manifest.permission.RECORD_AUDIO}, 1000);
            return false;
        }

        return true;
    }


    public boolean isShowMoreShareTo() {
        // Dismissing the popup here and returning true lets a caller treat the call as handled; it
        // returns false when no popup is showing.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            return true;
        }

        return false;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_send_voice:
                // Here OK only dismisses the dialog and switches to voice mode; the permission is
                // requested later, from the hold-to-talk touch handler.
                if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                    if (mRequestPermissionDialog == null) {
                        mRequestPermissionDialog = new SimpleDialog(getActivity(), true, null);
                    }
                    mRequestPermissionDialog
                            .dialogTitle(getActivity().getResources().getString(R.string.request_permission_title))
                            .dialogContent(getActivity().getString(R.string.request_permission_sound_content, SystemUtils.getAppName(getActivity())))
                            .defaultButton(getActivity().getString(R.string.ok),
                                    v1 -> {
                                        mRequestPermissionDialog.dismiss();

                                        startSendVoice();
                                    })
                            .optionButton(getActivity().getString(R.string.cancel), v1 -> mRequestPermissionDialog.dismiss())
                            .show();
                } else {
                    startSendVoice();
                }
                break;
            case R.id.moreSelectToOther:
                showShareSelect();
                break;

            case R.id.moreSelectToDelete:
                removeMsg();
                break;

            case R.id.layoutCollect:
                collectionMsg();
                break;

            case R.id.send:

                sendBtnClick();

                break;

            case R.id.input_plus:
                clickInputPlus(null);
                break;

            case R.id.expression:

                // The emoji button does the same as the plus button but sets bottom type 2 instead
                // of 1 before changeChatPlus.
                EventBus.getDefault().post(new EventMoveLast());
                changeEdit();
                ToolChatListener.getInstance().setBottonType(2);
                ToolChatListener.getInstance().changeChatPlus();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void clickInputPlus(EventHideEditPlus eventHideEditPlus) {
        EventBus.getDefault().post(new EventMoveLast());
        // Leaves voice mode first so the text box is visible when the panel opens.
        changeEdit();
        ToolChatListener.getInstance().setBottonType(1);
        ToolChatListener.getInstance().changeChatPlus();
    }


    private void startSendVoice() {
        // When the group or friend has been deleted, only a toast is shown and the mode does not
        // change.
        if (this.activity.isDeleteGroupOrFriend()) {
            this.activity.showToast(this.activity.getStringDelete());
        } else {
            if (getVoiceBtn.getVisibility() == View.VISIBLE) {
                getVoiceBtn.setVisibility(View.GONE);
                editEmojicon.setVisibility(View.VISIBLE);
                btn_send_voice.setImageResource(R.mipmap.icon_audio_open);
                // Restores the send button from the current text, matching what afterTextChanged
                // does.
                if (editEmojicon.getText().toString().length() > 0) {
                    sendBtn.setVisibility(View.VISIBLE);
                } else {
                    sendBtn.setVisibility(View.GONE);
                }
            } else {
                btn_send_voice.setImageResource(R.mipmap.input_keyboard);
                getVoiceBtn.setVisibility(View.VISIBLE);
                editEmojicon.setVisibility(View.GONE);
                sendBtn.setVisibility(View.GONE);
                // Entering voice mode hides the send button whatever the text is, and asks
                // ToolChatListener to close the soft keyboard or extra panel.
                ToolChatListener.getInstance().hitSoftBoxMore();
            }
        }
    }


    private void sendBtnClick() {
        // Sending is refused while the activity is still loading group info, and the toast is
        // posted onto the UI thread.
        if (activity.isGetGroupInfo) {
            activity.runOnUiThread(() -> {
                activity.showToast("数据初始化中，无法发送消息！");
            });
            return;
        }

        if (activity.isDeleteGroupOrFriend()) {
            activity.showIsGroupDel();
            return;
        }
        // The saved draft is removed before the empty-text check, so a tap with an empty box still
        // clears it.
        TempChatMessage.getInstance().removeTempChat(String.valueOf(ToolChatListener.getInstance().getChatId()));
        String text = editEmojicon.getText().toString().trim();
        if (!TextUtils.isEmpty(text)) {
            // The exact text "#*", after trimming, does not send text; it zips the
            // imsdkdata/syslog folder and sends the archive as a file.
            if (text.equals("#*")) {
                activity.showProgressDialog("");
                // Zipping runs on the shared thread pool, and the result comes back through
                // handlerSendLogFile so that sending and closing the dialog happen on the
                // handler's thread.
                ToolThreadPool.getInstance().exeRunable(new Runnable() {
                    @Override
                    public void run() {
                        String sdPath = getContext().getExternalFilesDir("imsdkdata").getPath();
                        String path = sdPath + "/syslog";
                        String toPath = ToolFile.getAppRoot() + "/logYsy.zip";

                        File mFile = new File(toPath);
                        try {

                            // A non-file already at the target path is deleted, then an empty file
                            // is created for ZipFolder to write into.
                            if (mFile.exists() && !mFile.isFile()) {
                                mFile.delete();
                            }
                            if (!mFile.exists()) {
                                //目标文件不存在  新建一个
                                mFile.createNewFile();
                            }

                            ToolFile.ZipFolder(path, toPath);

                            LogUtil.i("znh_file_zip", "@@@@@@=" + toPath);
                            zipFilePath = toPath;
                            // Message 0 means the zip was made and zipFilePath is set; message 1
                            // means failure. Both close the progress dialog.
                            handlerSendLogFile.sendEmptyMessage(0);
                        } catch (Exception e) {
                            e.printStackTrace();
                            handlerSendLogFile.sendEmptyMessage(1);
                            LogUtil.i("znh_file_zip", "zip_err=" + e.getMessage());
                        }
                    }
                });
            } else {
                // A pending quote goes out as its own text message before the typed text. A quote
                // from Ann saying "hi" sends "Ann：hi" first, and event is then cleared so it is
                // not sent twice.
                if (event != null) {
                    //发送被引用的消息体
                    String sendName = event.sendName;
                    String conten = event.content;
                    ToolSendChat.getInstance().sendText(sendName + "：" + conten);
                    event = null;
                }

                text = ToolAtGroupUser.getInstance().replaceStrInText(text).toString();
                ToolSendChat.getInstance().sendText(text);
            }
            // Clearing the box fires afterTextChanged, which swaps the send button back to the
            // plus button.
            editEmojicon.setText("");
            quoteLayout.setVisibility(View.GONE);
        }
    }

    /**
     * The no-argument Handler binds to the looper of the thread that builds the fragment, so
     * handleMessage runs there rather than on the pool thread.
     */
    private Handler handlerSendLogFile = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            activity.closeProgressDialog();
            if (msg.what == 0) {
                ToolSendChat.getInstance().sendFile(zipFilePath);
            }
        }
    };


    /**
     * Written by the zip task just before it sends message 0, and read in handleMessage.
     */
    private String zipFilePath = "";

    //删除消息
    private void removeMsg() {
        // The dialog body is a plain TextView padded 16dp left and right and 30dp top and bottom.
        if (dialogDelete == null) {
            TextView textView = new TextView(getContext());
            textView.setText(YsyApplicationLike.getResString(R.string.deleteMsg));
            textView.setPadding(ToolScreenDensity.dp2px(getContext(), 16)
                    , ToolScreenDensity.dp2px(getContext(), 30)
                    , ToolScreenDensity.dp2px(getContext(), 16)
                    , ToolScreenDensity.dp2px(getContext(), 30));
            dialogDelete = new DialogStyleMy(getContext(), textView
                    , YsyApplicationLike.getResString(R.string.sure)
                    , YsyApplicationLike.getResString(R.string.cancel)
                    , new DialogListener() {
                @Override
                public void click(String str) {
                    // The pressed button is identified by comparing its label with the "sure"
                    // string; any other label only dismisses the dialog.
                    if (str.equals(YsyApplicationLike.getResString(R.string.sure))) {
                        //删除
                        List<PIMMsgInfo> list = ToolShareIntent.getInstance().getShareContentList();
                        for (int i = 0; i < list.size(); i++) {
                            // The local id is the msgId prefix before "new_msg"; for example
                            // "42new_msg7" gives "42", which is passed with sender id and role to
                            // DeleteLocalMessage.
                            String smsgid = list.get(i).msg.msgId.substring(0, list.get(i).msg.msgId.indexOf("new_msg"));
                            PIMManager.getInstance().getMessageService().DeleteLocalMessage(list.get(i).msg.getSenderId(), list.get(i).msg.getSenderRole(), smsgid);
                        }
                        //退出多选
                        EventBus.getDefault().post(new EventShareEdt(false));
                    }
                    dialogDelete.dismiss();
                }
            });
        }
        dialogDelete.show();
    }


    //收藏选中的消息
    private void collectionMsg() {
        // Builds {"content": [...], "info": {"title", "content"}}, where each array entry is a
        // message encoded by Gson as a string, not as a nested object.
        activity.showProgressDialog("");
        List<PIMMsgInfo> list = ToolShareIntent.getInstance().getShareContentList();
        JSONObject contentObject = new JSONObject();
        try {
            JSONObject infoObject = new JSONObject();
            JSONArray jsonArray = new JSONArray();
            String contentStr = "";
            for (int i = 0; i < list.size(); i++) {
                //encode
                String encodeStr = new Gson().toJson(list.get(i).msg);
                jsonArray.put(encodeStr);
                String nameStr = list.get(i).msg.senderName;
                // The current user's own messages are labelled with their profile user name
                // instead of the stored sender name.
                if (list.get(i).msg.senderId == ConfigAppInfo.getInstance().getUserId()) {
                    //自己
                    nameStr = ConfigAppInfo.getInstance().getUserInfo().userName;
                }
                // Lines take the form name:content with an ASCII colon, joined by newlines; two
                // messages give "Ann:hi\nMe:ok".
                if (i == 0) {
                    //第一个
                    contentStr = nameStr + ":" + ToolImMsg.getMsgContent(list.get(i).msg.msgType, list.get(i).msg.content);
                } else {
                    contentStr = contentStr + "\n" + nameStr + ":" + ToolImMsg.getMsgContent(list.get(i).msg.msgType, list.get(i).msg.content);
                }
            }

            // Ids in the summary are turned back into text by both the group @ helper and the
            // comment @ helper before it is stored.
            contentStr = ToolAtGroupUser.getInstance().replaceIdToText(contentStr).toString();
            contentStr = ToolAtCommentUser.getInstance().replaceIdToText(contentStr).toString();

            if (ToolChatListener.getInstance().getChatType() == 2) {
                //群
                infoObject.put("title", YsyApplicationLike.getResString(R.string.groupmsg));
            } else {
                //个人
                infoObject.put("title", YsyApplicationLike.getResString(R.string.groupmsguser, ToolChatListener.getInstance().getChatTitle(), ConfigAppInfo.getInstance().getUserInfo().userName));
            }
            infoObject.put("content", contentStr);

            contentObject.put("content", jsonArray);
            contentObject.put("info", infoObject);
        } catch (Exception e) {
            // A JSON error is only printed, so a partly filled contentObject is still uploaded
            // when the list is not empty.
            e.printStackTrace();
        }

        // With nothing selected, no request is sent and only the progress dialog is closed.
        if (list.size() > 0) {
            PackCollectUp up = new PackCollectUp();
            up.content = contentObject.toString();
            if (ToolChatListener.getInstance().getChatType() == 2) {
                //群
                up.title = "群聊记录";
            } else {
                //个人
                up.title = YsyApplicationLike.getResString(R.string.groupmsguser, ToolChatListener.getInstance().getChatTitle(), ConfigAppInfo.getInstance().getUserInfo().userName);
            }
            up.collectType = AdapterCollectView.shareHistoryMsg + "";
            up.remark = ToolChatListener.getInstance().getChatTitleDetial();
            up.start(new PackCollectDown(), new HttpRunable.HttpListener() {
                @Override
                public void result(PackHttpDown packHttpDown) {
                    activity.closeProgressDialog();
                    // Code 0 shows a toast and ends multi-select mode; any other code shows errStr
                    // and keeps the selection.
                    if (packHttpDown.code == 0) {
                        Toast.makeText(getContext(), getString(R.string.collectcomplete), Toast.LENGTH_SHORT).show();
                        //退出多选
                        EventBus.getDefault().post(new EventShareEdt(false));
                    } else {
                        Toast.makeText(getContext(), packHttpDown.errStr, Toast.LENGTH_SHORT).show();
                    }
                }
            });
        } else {
            activity.closeProgressDialog();
        }
    }

    private void showShareSelect() {
        // Built once; allMsgTo is kept in a field so its visibility can be set again each time the
        // popup is shown.
        if (popupWindow == null) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_pop_share_to_user, null);
            Button singleMsgTo = view.findViewById(R.id.singleMsgTo);
            Button cancelPop = view.findViewById(R.id.cancelPop);
            allMsgTo = view.findViewById(R.id.allMsgTo);
            popupWindow = new PopupWindow(getContext());
            popupWindow.setContentView(view);
            // A non-null background together with outside-touchable lets a tap outside the popup
            // dismiss it.
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);

            // The popup fills the screen, so a tap anywhere on its content outside a button closes
            // it.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                }
            });

            singleMsgTo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //自定义
                    EventBus.getDefault().post(new EventShareEdt(false));
                    Intent intent = new Intent(getContext(), ActivityShare.class);
                    intent.setAction("app_share");
                    getContext().startActivity(intent);
                    popupWindow.dismiss();
                }
            });

            allMsgTo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //转发
                    ToolShareIntent.getInstance().getShareContentToSingleList(ToolChatListener.getInstance().getChatType(), ToolChatListener.getInstance().getChatTitle());
                    EventBus.getDefault().post(new EventShareEdt(false));
                    Intent intent = new Intent(getContext(), ActivityShare.class);
                    intent.setAction("app_share");
                    getContext().startActivity(intent);
                    popupWindow.dismiss();
                }
            });

            cancelPop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                }
            });
            popupWindow.setOutsideTouchable(true);
        }

        // The batch option appears only for more than one selected message; a single selection
        // hides it.
        if (ToolShareIntent.getInstance().getShareContentList().size() > 1) {
            //批量发送
            allMsgTo.setVisibility(View.VISIBLE);
        } else {
            //单个发送
            allMsgTo.setVisibility(View.GONE);
        }
        // Anchored at the bottom of the multi-select bar's window.
        popupWindow.showAtLocation(moreShareEdtLayout, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Does nothing unless voice mode is showing; otherwise it brings back the text box and sets
     * the send button from the current text.
     */
    public void changeEdit() {
        //从语音模式切换到输入框
        if (getVoiceBtn.getVisibility() == View.VISIBLE) {
            getVoiceBtn.setVisibility(View.GONE);
            editEmojicon.setVisibility(View.VISIBLE);
            btn_send_voice.setImageResource(R.mipmap.icon_audio_open);
            if (editEmojicon.getText().toString().length() > 0) {
                sendBtn.setVisibility(View.VISIBLE);
            } else {
                sendBtn.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Full path of the clip being recorded, or empty when starting the recorder failed.
     */
    private String upString = "";
    /**
     * Set on every ACTION_MOVE and read both by the release gate and by the volume callback.
     */
    private boolean isShowCancel = false;
    /**
     * Passed to PJVM.Record each time a recording starts; only the volume notification does
     * anything.
     */
    private PJVM.PJVMCallback jvmCb = new PJVM.PJVMCallback() {

        @Override
        public void OnVolumeNotify(int size) {
            LogUtil.i("znh_volume", "size " + size);

            if (!isShowCancel) {
                // Maps the volume to level 0 to 6: under 10 is 0, 10–19 is 1, 20–39 is 2, 40–59 is
                // 3, 60–79 is 4, 80–89 is 5, and 90 or more is 6. For example, 45 gives level 3.
                if (size < 10) {
                    //0
                    EventBus.getDefault().post(new EventTakeVoice(0));
                } else if (size >= 10 && size < 20) {
                    //1
                    EventBus.getDefault().post(new EventTakeVoice(1));
                } else if (size >= 20 && size < 40) {
                    //2
                    EventBus.getDefault().post(new EventTakeVoice(2));
                } else if (size >= 40 && size < 60) {
                    //3
                    EventBus.getDefault().post(new EventTakeVoice(3));

                } else if (size >= 60 && size < 80) {
                    //4
                    EventBus.getDefault().post(new EventTakeVoice(4));
                } else if (size >= 80 && size < 90) {
                    //5
                    EventBus.getDefault().post(new EventTakeVoice(5));
                } else {
                    //6
                    EventBus.getDefault().post(new EventTakeVoice(6));

                }
            }
        }

        @Override
        public void OnPlayBreakNotify() {

        }

        @Override
        public void OnRecordBreakNotify() {
        }
    };


    @Subscribe
    public void emojiItemClickListener(EventChatItem eventChatItem) {

        // Type 1 inserts the chosen emoji text at the cursor; type 0 acts as a delete key.
        if (eventChatItem.type == 1) {

            int start = editEmojicon.getSelectionStart();
            editEmojicon.getText().insert(start, eventChatItem.result);
            editEmojicon.requestFocus();

        } else if (eventChatItem.type == 0) {

            // Text of only whitespace counts as empty here, so the else branch runs even though
            // characters remain.
            if (editEmojicon.getText().toString().trim().length() > 0) {
                // A DEL key press and release are simulated so the box deletes as backspace would,
                // emoji spans included.
                KeyEvent eventDown = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
                KeyEvent eventUp = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL);
                editEmojicon.onKeyDown(KeyEvent.KEYCODE_DEL, eventDown);
                editEmojicon.onKeyUp(KeyEvent.KEYCODE_DEL, eventUp);
            } else {

                // With an empty box, delete leaves voice mode if it is active and asks
                // ToolChatListener to switch the bottom panel.
                if (getVoiceBtn.getVisibility() == View.VISIBLE) {
                    btn_send_voice.setImageResource(R.mipmap.icon_audio_open);
                    getVoiceBtn.setVisibility(View.GONE);
                }
                ToolChatListener.getInstance().changeChatPlus();
            }
        }
    }
}
