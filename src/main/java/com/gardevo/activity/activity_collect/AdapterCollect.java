/*
 * Shows the user's collected items in a RecyclerView, with a header grid at position 0 and each
 * later position mapped to collectList one index lower. getItemViewType turns an item's
 * collectType string into a view type, onCreateViewHolder inflates the matching layout and holder,
 * and onBindViewHolder casts the holder by that same type and lets it fill its views, mostly from
 * JSON kept in the item's content. Each holder ties its checkbox to the item's isSelect flag, and
 * isShowCB decides whether those checkboxes are visible. A long press opens a full-screen action
 * dialog whose chosen action goes to the shared InterItemClick listener together with the pressed
 * row's collectList index.
 */
package com.gardevo.activity.activity_collect;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.taldalia.sdk.msg.MsgInfo;
import com.taldalia.sdk.util.LogUtil;
import com.gardevo.R;
import com.gardevo.activity.ActivityFileOpen;
import com.gardevo.activity.ActivityPlayVideo;
import com.gardevo.activity.activity_chat_img.ActivitySingleImageView;
import com.gardevo.activity.activity_chat_new.adapter.ItemMsgPop;
import com.gardevo.activity.activity_collect_detail.ActivityMyCollectTextAdd;
import com.gardevo.activity.activity_collect_detail.ActivityMyCollectTextDetail;
import com.gardevo.activity.activity_collect_detail.ActivityMyCollectVoiceDetail;
import com.gardevo.activity.activity_map.ActivityGaoDePosition;
import com.gardevo.activity.activity_sharemsg_chat_info.ActivityShareMsgChatInfo;
import com.gardevo.activity.activity_user_detail.ActivityAttributeCardFriend;
import com.gardevo.activity.activity_web.ActivityWebTitle;
import com.gardevo.application.YsyApplication;
import com.gardevo.util_ysy.EmojiUtil;
import com.gardevo.util_ysy.ToolGetUserInfo;
import com.gardevo.util_ysy.config.ConfigPath;
import com.gardevo.util_ysy.db_pack.db_user_info.ItemDbUserInfo;
import com.gardevo.util_ysy.http.collect_my.ItemCollect;
import com.gardevo.util_ysy.ysy_inter.InterItemClick;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 收藏界面的adapter
 */
public class AdapterCollect extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Read on every bind of a data row. It is public, so writing it directly skips the
     * notifyDataSetChanged that setShowCb performs, and visible rows keep their old checkbox state
     * until they are bound again.
     */
    public boolean isShowCB = false;
    private Context context;
    /**
     * The adapter keeps the caller's list reference and copies nothing, so changes to the list
     * only appear after the caller notifies the adapter. List index i is drawn at adapter position
     * i + 1.
     */
    private List<ItemCollect> collectList;
    /**
     * Created lazily by the first CollectTitle holder and reused by any later one, so every header
     * shows the same grid adapter and the position it was last told about.
     */
    private AdapterCollectView adapterCollectView;
    /**
     * Gets header grid clicks with type -3 and dialog actions with the chosen entry's type. It may
     * be null, and both call sites check for that before calling it.
     */
    private InterItemClick listener;
    //弹窗
    private Dialog popWindow;

    /**
     * Set each time the dialog is built. It stays pointed at the last built dialog's list, whose
     * height is changed for text rows.
     */
    private RecyclerView recycler_pop_view;
    private AdapterPopMsgTxt adapterPopMsg;
    /**
     * Entry list handed to adapterPopMsg by reference. Each dialog build appends to it, and it is
     * cleared only when the row kind changes.
     */
    private List<ItemMsgPop> dataListPop = new ArrayList<>();
    //点击的位置
    private int clickPos = 0;
    /**
     * Records whether the current dialog was built for a text row. Each long press compares it
     * against the pressed row's type to decide whether the dialog can be reused.
     */
    private boolean popForText;

    /**
     * Rebinds every row so each holder applies the new checkbox visibility in onBindViewHolder.
     */
    public void setShowCb(boolean isShowCb){
        this.isShowCB = isShowCb;
        notifyDataSetChanged();
    }

    /**
     * Only stores its arguments. No views or dialogs exist until the RecyclerView asks for holders
     * or a row is long-pressed.
     */
    public AdapterCollect(Context context, List<ItemCollect> collectList,InterItemClick listener) {
        this.context = context;
        this.collectList = collectList;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // getItemViewType returns -1 only for position 0, so this branch only ever builds the
        // header.
        if (viewType == -1) {//标题
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_collect_title, parent, false);
            return new CollectTitle(view);
        }
        if (viewType == AdapterCollectView.shareHistoryMsg) {//共享的历史记录
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_collect_text, parent, false);
            return new CollectShareHistory(view);
        }
        if (viewType == AdapterCollectView.videoImg) {//图片视频
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_collection_img, parent, false);
            return new CollectImagAndVideo(view);
        }
        if (viewType == AdapterCollectView.file) {// 文件
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_collection_file, parent, false);
            return new CollectFile(view);
        }
        if (viewType == AdapterCollectView.link) {// 链接
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_collect_link, parent, false);
            return new CollectLink(view);
        }
        if (viewType == AdapterCollectView.voice) {// 语音
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_collect_voice, parent, false);
            return new CollectVoice(view);
        }
        if (viewType == AdapterCollectView.location) {// 位置
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_collect_map, parent, false);
            return new CollectMap(view);
        }
        if (viewType == AdapterCollectView.text) {// 文本
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_collection_text, parent, false);
            return new CollectionText(view);
        }
        if (viewType == AdapterCollectView.idCard) {// 名片
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_collection_idcard, parent, false);
            return new CollectIdcard(view);
        }
        // Chat-text rows reuse the plain text layout and holder. onBindViewHolder sends both types
        // to CollectionText, which tells them apart again on click.
        if (viewType == AdapterCollectView.chatText) {// 聊天记录（文本）
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_collection_text, parent, false);
            return new CollectionText(view);
        }
        // Type code 10 is written as a bare number here and in onBindViewHolder, so the two places
        // must stay in step.
        if (viewType == 10) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_collection_work, parent, false);
            return new CollectWork(view);
        }
        // Any other type, including -2 from an unparsable collectType, falls back to the text
        // layout. This matches the final else in onBindViewHolder, which casts to CollectionText.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_collection_text, parent, false);
        return new CollectionText(view);
    }

    //获取ITEM的类型
    @Override
    public int getItemViewType(int position) {
        // The header takes position 0, so data rows read collectList at position - 1.
        if (position == 0) return -1;
        // Stays -2 when collectType is null or not an integer. For example, "abc" throws
        // NumberFormatException, the catch logs it, and the row is drawn as text by the fallback
        // branches.
        int type = -2;
        try {
            type = Integer.parseInt(collectList.get(position - 1).collectType);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return type;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The header's setData only rebinds the grid's click listener. It takes no item, because
        // the header has no collectList entry.
        if (position == 0) {
            ((CollectTitle) holder).setData();
        } else {
            // Shifted by one for the header, so adapter position 3 reads collectList index 2.
            final ItemCollect item = collectList.get(position - 1);
            // Each branch casts to the holder that onCreateViewHolder made for the same view type.
            // The two methods must agree on this type-to-holder mapping, or the cast throws
            // ClassCastException.
            if (getItemViewType(position) == AdapterCollectView.shareHistoryMsg) {
                CollectShareHistory holder1 = (CollectShareHistory)holder;
                holder1.setData(item,position);

                // Set on every bind because holders are recycled between rows and isShowCB can
                // change between binds.
                if(isShowCB) holder1.cbSelect.setVisibility(View.VISIBLE);
                else holder1.cbSelect.setVisibility(View.GONE);
            } else if (getItemViewType(position) == AdapterCollectView.videoImg) {
                CollectImagAndVideo holder1 = (CollectImagAndVideo) holder;
                holder1.setData(item, position);

                if(isShowCB) holder1.cbSelect.setVisibility(View.VISIBLE);
                else holder1.cbSelect.setVisibility(View.GONE);
            } else if (getItemViewType(position) == AdapterCollectView.file) {
                CollectFile holder1 = (CollectFile) holder;
                holder1.setData(item, position);

                if(isShowCB) holder1.cbSelect.setVisibility(View.VISIBLE);
                else holder1.cbSelect.setVisibility(View.GONE);
            } else if (getItemViewType(position) == AdapterCollectView.link) {
                CollectLink holder1 = (CollectLink) holder;
                holder1.setData(item, position);

                if(isShowCB) holder1.cbSelect.setVisibility(View.VISIBLE);
                else holder1.cbSelect.setVisibility(View.GONE);
            } else if (getItemViewType(position) == AdapterCollectView.voice) {
                CollectVoice holder1 = (CollectVoice) holder;
                holder1.setData(item, position);

                if(isShowCB) holder1.cbSelect.setVisibility(View.VISIBLE);
                else holder1.cbSelect.setVisibility(View.GONE);
            } else if (getItemViewType(position) == AdapterCollectView.location) {//位置
                CollectMap holder1 = (CollectMap) holder;
                holder1.setData(item, position);

                if(isShowCB) holder1.cbSelect.setVisibility(View.VISIBLE);
                else holder1.cbSelect.setVisibility(View.GONE);
            } else if (getItemViewType(position) == AdapterCollectView.text ||
                    getItemViewType(position) == AdapterCollectView.chatText) {//文本
                CollectionText holder1 = (CollectionText) holder;
                holder1.setData(item, position);

                if(isShowCB) holder1.cbSelect.setVisibility(View.VISIBLE);
                else holder1.cbSelect.setVisibility(View.GONE);
            } else if (getItemViewType(position) == AdapterCollectView.idCard) {//名片
                CollectIdcard holder1 = (CollectIdcard) holder;
                holder1.setData(item, position);

                if(isShowCB) holder1.cbSelect.setVisibility(View.VISIBLE);
                else holder1.cbSelect.setVisibility(View.GONE);
            } else if (getItemViewType(position) == 10) {//工作台
                CollectWork holder1 = (CollectWork) holder;
                holder1.setData(item, position);

                if(isShowCB) holder1.cbSelect.setVisibility(View.VISIBLE);
                else holder1.cbSelect.setVisibility(View.GONE);
            }
            else {//未知
                // Reached for -2 and any type with no branch above. It matches the text fallback
                // in onCreateViewHolder, so the cast holds.
                CollectionText holder1 = (CollectionText) holder;
                holder1.setData(item, position);

                if(isShowCB) holder1.cbSelect.setVisibility(View.VISIBLE);
                else holder1.cbSelect.setVisibility(View.GONE);
            }

            // Set again on each data-row bind, replacing the listener a recycled holder carried
            // from its last row. The header row never gets one.
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // position - 1 is passed, so the dialog and later the listener work with a
                    // collectList index, not an adapter position.
                    showPopWindow(context,position - 1,getItemViewType(position));
                    // Returning true consumes the long press, so the row's click listener does
                    // not fire when the finger lifts.
                    return true;
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // One more than the list size to make room for the header. An empty list still gives a
        // count of 1, and only the header is shown.
        return collectList.size() + 1;
    }

    /**
     * 截断过长的备注
     */
    public String getRemark(String remark)
    {
        // Keeps the first 15 UTF-16 chars and adds an ellipsis, so a 20-char remark becomes 15
        // chars plus "…", and one of 15 or fewer comes back unchanged. A null remark throws, so
        // setContentTime checks it first.
        String remarkStr = remark;
        if (remarkStr.length() > 15) {
            remarkStr = remarkStr.substring(0, 15) + "…";
        }
        return remarkStr;
    }
    /**
     * 设置备注和日期
     * @param timeTv
     */
    private void setContentTime(TextView timeTv, ItemCollect item)
    {
        // The text is the shortened remark, three tabs, then the date. With an empty or null
        // remark, it is just the date.
        String timeStr = "";
        if(!TextUtils.isEmpty(item.remark))
            timeStr = getRemark(item.remark)+"\t\t\t";
        String dateStr = item.createTime;
        // Keeps the first 10 characters of createTime, so a 19-character value is cut to 10 and
        // shorter values are kept whole. A null createTime throws NullPointerException out of the
        // bind.
        if (dateStr.length() > 10)
            dateStr = dateStr.substring(0, 10);
        timeStr += dateStr;
        timeTv.setText(timeStr);
    }

    /**
     * 点击显示弹窗
     * @param context
     */
    protected void showPopWindow(Context context,final int _clickPos,int type) {
        // Kept in a field because the dialog callback is built once and reads clickPos only when
        // an entry is pressed. A reused dialog therefore still reports the row pressed most
        // recently.
        clickPos = _clickPos;
        // The entries depend on whether the row is text, so a change of row kind drops the
        // dialog and its entries to be built again.
        if (popWindow != null && popForText != (type == AdapterCollectView.text)) {
            popWindow = null;
            // Required because the new build below appends to the same list. Without it, the old
            // entries would stay in front of the new ones.
            dataListPop.clear();
        }
        // The dialog and its entries are built when missing. Later presses of the same row kind
        // reuse them and just call show().
        if (popWindow == null) {
            // Stored so the next long press can tell whether this dialog's entries suit its row.
            popForText = type == AdapterCollectView.text;
            popWindow = new Dialog(context, R.style.FullDialog);
            // A touch outside the content dismisses the dialog without calling the listener.
            popWindow.setCanceledOnTouchOutside(true);
            popWindow.setContentView(R.layout.pop_msg_long_click);
            WindowManager.LayoutParams lp = popWindow.getWindow().getAttributes();
            //设置窗口全屏
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;
            popWindow.getWindow().setAttributes(lp);

            // Looked up once per build. A reused dialog keeps this view and its adapter.
            recycler_pop_view = popWindow.findViewById(R.id.recycler_pop_view);
            recycler_pop_view.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL, false));

            // Dismisses the dialog first, then forwards the field clickPos with the entry's type.
            // The pos argument from AdapterPopMsgTxt is not used here.
            adapterPopMsg = new AdapterPopMsgTxt(dataListPop, new InterItemClick() {
                @Override
                public void clickPos(int pos, int type) {
                    popWindow.dismiss();
                    if(listener != null){
                        listener.clickPos(clickPos,type);
                    }
                }
            });

            // The copy entry and the taller menu are added only when this check passes while the
            // menu is built.
            if(type == AdapterCollectView.text) {
                //复制
                ItemMsgPop copyPop = new ItemMsgPop();
                copyPop.msgTxt = "复制";
                copyPop.info = null;
                // Holds the position of the press that built the dialog. A reused dialog keeps
                // this value, while the callback above reports the field instead.
                copyPop.pos = clickPos;

                // The type value is what the listener receives to tell actions apart. The codes
                // used here are 2, 5, 3 and 9, so they must match the listener's handling.
                copyPop.type = 2;
                dataListPop.add(copyPop);
                //文本类型时调整弹窗列表的高度
                ViewGroup.LayoutParams params = recycler_pop_view.getLayoutParams();
                // Only text-row dialogs get this height. A dialog built for another row keeps the
                // height from its layout.
                params.height = context.getResources().getDimensionPixelOffset(R.dimen.dp_214);
                recycler_pop_view.setLayoutParams(params);
            }
            //分享
            ItemMsgPop sharePop = new ItemMsgPop();
            sharePop.msgTxt = YsyApplication.getResString(R.string.share);
            sharePop.info = null;
            sharePop.pos = clickPos;

            sharePop.type = 5;
            dataListPop.add(sharePop);
            //删除
            ItemMsgPop deletePop = new ItemMsgPop();
            deletePop.msgTxt = YsyApplication.getResString(R.string.delete);
            deletePop.info = null;
            deletePop.pos = clickPos;

            deletePop.type = 3;
            dataListPop.add(deletePop);
            //多选
            ItemMsgPop moreSelectPop = new ItemMsgPop();
            moreSelectPop.msgTxt = YsyApplication.getResString(R.string.moreSelect);
            moreSelectPop.info = null;
            moreSelectPop.pos = clickPos;

            moreSelectPop.type = 9;
            dataListPop.add(moreSelectPop);
            // Attached only after all entries are added, so the adapter sees the full list on
            // first layout.
            recycler_pop_view.setAdapter(adapterPopMsg);
        }

        // Reached on every long press, whether the dialog was just built or reused.
        popWindow.show();
    }

    /**
     * 添加标题头
     */
    public class CollectTitle extends RecyclerView.ViewHolder {
        private GridView gridLayoutView;

        /**
         * The grid adapter is created at most once per AdapterCollect and shared by every header
         * holder, so grid state is not lost when the header is recreated.
         */
        public CollectTitle(View view) {
            super(view);
            gridLayoutView = view.findViewById(R.id.gridLayoutView);
            if (adapterCollectView == null)
                adapterCollectView = new AdapterCollectView(listener);
            gridLayoutView.setAdapter(adapterCollectView);
        }

        /**
         * Rebinds the grid click on each header bind. The grid index goes to the listener with
         * type -3, and the grid adapter is told the chosen index. With no listener, neither
         * happens.
         */
        public void setData() {
            gridLayoutView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (listener != null) {
                        listener.clickPos(position, -3);
                        adapterCollectView.setClickPos(position);
                    }
                }
            });
        }
    }

    /**
     * 文本
     */
    public class CollectionText extends RecyclerView.ViewHolder {
        private CheckBox cbSelect;
        private TextView itemTextView;
        private TextView time;

        public CollectionText(View view) {
            super(view);
            cbSelect = view.findViewById(R.id.cbSelect);
            itemTextView = view.findViewById(R.id.itemTextView);
            time = view.findViewById(R.id.time);
        }

        /**
         * Checkbox toggles write straight into item.isSelect. The holder keeps no selection state,
         * so rebinding restores it from the item.
         */
        public void setData(ItemCollect item, final int position) {
            cbSelect.setChecked(item.isSelect);
            cbSelect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    item.isSelect = isChecked;
                }
            });

            // Emoji replacement runs twice. The first pass, with the adapter's context, is
            // flattened to a plain string, and the second pass, with the row's context, produces
            // what is displayed.
            String string = EmojiUtil.replaceStrInText(context,item.content).toString();
            itemTextView.setText(EmojiUtil.replaceStrInText(itemView.getContext(), string));
            setContentTime(time, item);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // collectType is compared as a string against the chatText constant. Chat-text
                    // rows open the detail screen with content, remark and time. Every other row
                    // routed here, including unknown types, opens ActivityMyCollectTextAdd with
                    // content, Id and the collectList index.
                    if (item.collectType.equals("" + AdapterCollectView.chatText)) {
                        ActivityMyCollectTextDetail.startToVoice(context, item.content,item.remark,item.createTime);
                    } else {
                        ActivityMyCollectTextAdd.startToVoice(context, item.content, item.Id, position - 1);
                    }
                }
            });
        }
    }

    /**
     * 文件
     */
    public class CollectFile extends RecyclerView.ViewHolder {
        private CheckBox cbSelect;
        private ImageView fileImage;
        private TextView fileName;
        private TextView fileSize;
        private TextView time;

        public CollectFile(View view) {
            super(view);
            cbSelect = view.findViewById(R.id.cbSelect);
            time = view.findViewById(R.id.time);
            fileImage = view.findViewById(R.id.fileImage);
            fileName = view.findViewById(R.id.fileName);
            fileSize = view.findViewById(R.id.fileSize);
        }

        public void setData(final ItemCollect item, int position) {
            setContentTime(time, item);
            cbSelect.setChecked(item.isSelect);
            cbSelect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    item.isSelect = isChecked;
                }
            });

            // If the JSON fails to parse, filePath stays as the raw content. It is still used to
            // pick the icon and shown as the name, and the size is cleared.
            String filePath = item.content;
            try {
                JSONObject object = new JSONObject(filePath);
                // optString returns an empty string for an absent key, so JSON without remote_path
                // gives "" and the unknown-file icon.
                filePath = object.optString("remote_path");
                String file_name = object.optString("file_name");
                // A missing or non-numeric "size" gives 0, shown as "0 B".
                String size = object.optInt("size") + "";
                // file_name is shown as given. An absent key shows an empty name, not the path.
                fileName.setText(file_name);
                // Decimal thresholds. 2,500,000 shows "2.50 M", 1,536 shows "1.54 KB", and 800
                // shows "800 B".
                if (object.optInt("size") > 1000000) {
                    DecimalFormat df = new DecimalFormat("0.00");
                    // Float division keeps the fraction, and the "0.00" pattern rounds it to two
                    // places.
                    size = df.format(object.optInt("size") / 1000000.0F).toString();
                    fileSize.setText(size + " M");
                } else if (object.optInt("size") > 1000) {
                    DecimalFormat df   = new DecimalFormat("0.00");
                    size = df.format(object.optInt("size") / 1000.0F).toString();
                    fileSize.setText(size + " KB");
                } else {
                    fileSize.setText(size + " B");
                }
            } catch (JSONException e) {
                e.printStackTrace();
                // With bad JSON, the name shows the raw content and the size text is emptied, so a
                // recycled row shows no stale size.
                fileName.setText(filePath);
                fileSize.setText("");
            }

            fileImage.setImageResource(getResource(filePath));

            // The click passes the raw content string, not the parsed path, to ActivityFileOpen
            // inside a new MsgInfo.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MsgInfo msgInfo = new MsgInfo();
                    msgInfo.content = item.content;
                    ActivityFileOpen.toFileAct(context, msgInfo);
                }
            });
        }
    }

    /**
     * Matches the lowercased path's suffix, so "Report.DOCX" gets the word icon. Only the listed
     * extensions are matched: ".xls" and ".ppt" give the unknown icon, as does an empty path. A
     * null path throws.
     */
    public int getResource(String filePath) {
        if (filePath.toLowerCase().endsWith(".txt")) {
            return R.mipmap.img_chat_txt;
        }
        if (filePath.toLowerCase().endsWith(".doc") || filePath.toLowerCase().endsWith(".docx")) {
            return R.mipmap.img_chat_word;
        }
        if (filePath.toLowerCase().endsWith(".xlsx") || filePath.toLowerCase().endsWith(".xlsm")) {
            return R.mipmap.img_chat_excel;
        }
        if (filePath.toLowerCase().endsWith(".pptx")) {
            return R.mipmap.img_chat_ppt;
        }
        if (filePath.toLowerCase().endsWith(".rar") || filePath.toLowerCase().endsWith(".zip")) {
            return R.mipmap.img_chat_rar;
        }
        return R.mipmap.img_chat_unknow;
    }

    /**
     * 联系人
     */
    public class CollectIdcard extends RecyclerView.ViewHolder {
        private CheckBox cbSelect;
        private ImageView user_avatar;
        private TextView usre_name;
        private TextView user_orgName;
        private TextView time;

        public CollectIdcard(View view) {
            super(view);
            cbSelect = view.findViewById(R.id.cbSelect);
            user_avatar = view.findViewById(R.id.user_avatar);
            usre_name = view.findViewById(R.id.usre_name);
            user_orgName = view.findViewById(R.id.user_orgName);
            time = view.findViewById(R.id.time);
        }

        public void setData(final ItemCollect item, int position) {
            setContentTime(time, item);
            cbSelect.setChecked(item.isSelect);
            cbSelect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    item.isSelect = isChecked;
                }
            });
            try {
                // The card JSON supplies userId and userOrgName. Name and avatar come from the
                // local user record instead.
                JSONObject object = new JSONObject(item.content);
                final String id = object.optString("userId");
                // Name and avatar come from this lookup by userId, while the organisation name is
                // read from the card JSON itself.
                ItemDbUserInfo perInfo = ToolGetUserInfo.getInfo().getUserInfo(id);
                user_orgName.setText(object.optString("userOrgName"));
                usre_name.setText(perInfo.user_name);

                // 加载图片
                Glide.with(context)
                        .load(ConfigPath.getImgPathSimp(perInfo.user_icon))
                        .placeholder(R.mipmap.default_man)
                        .error(R.mipmap.default_man)
                        .into(user_avatar);

                // The id is captured at bind time, so the click opens the card for this row's user
                // even if the holder is later rebound.
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // optString gives "" for a card without userId, and then the click does
                        // nothing.
                        if ((!TextUtils.isEmpty(id))) {
                            ActivityAttributeCardFriend.toUserCardFriend(context, Integer.parseInt(id), false);
                        }
                    }
                });
            } catch (JSONException e) {
                e.printStackTrace();
                // Cleared so a recycled holder does not keep opening the previous row's card.
                itemView.setOnClickListener(null);
            }
        }
    }

    /**
     * 地图
     */
    public class CollectMap extends RecyclerView.ViewHolder {
        private CheckBox cbSelect;
        private ImageView gaoDeMapImage;
        private TextView time;
        private TextView mapAddress;
        private TextView mapText;

        public CollectMap(View view) {
            super(view);
            cbSelect = view.findViewById(R.id.cbSelect);
            gaoDeMapImage = view.findViewById(R.id.gaoDeMapImage);
            time = view.findViewById(R.id.time);
            mapAddress = view.findViewById(R.id.mapAddress);
            mapText = view.findViewById(R.id.mapText);
        }

        public void setData(final ItemCollect item, int position) {
            cbSelect.setChecked(item.isSelect);
            cbSelect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    item.isSelect = isChecked;
                }
            });

            String mapJson = item.content;
            try {
                final JSONObject object = new JSONObject(mapJson);
                // optDouble gives NaN for an absent or non-numeric coordinate, and that value is
                // passed on to the map screen unchanged.
                final double longitude = object.optDouble("longitude");
                final double latitude = object.optDouble("latitude");
                final String address = object.optString("address");
                final String name = object.optString("name");
                // optString already returns "" for absent keys, so an absent name or address shows
                // as empty text.
                mapText.setText("" + name);
                mapAddress.setText("" + address);
                // Here the remark and date are set only when parsing succeeds. The other holders
                // set them whatever the JSON holds.
                setContentTime(time, item);

                // The map image and the whole row both open the same position screen with the
                // captured name, address and coordinates.
                gaoDeMapImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ActivityGaoDePosition.toGaoDeMep(context, name, address, latitude, longitude);
                    }
                });
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ActivityGaoDePosition.toGaoDeMep(context, name, address, latitude, longitude);
                    }
                });
            } catch (JSONException e) {
                e.printStackTrace();
                // Both listeners are cleared, so neither tap opens the previous row's location
                // after a failed parse.
                gaoDeMapImage.setOnClickListener(null);
                itemView.setOnClickListener(null);
            }
        }
    }

    /**
     * 语音
     */
    public class CollectVoice extends RecyclerView.ViewHolder {
        private CheckBox cbSelect;
        private TextView duction;
        private ImageView imageVideo;
        private TextView time;

        public CollectVoice(View view) {
            super(view);
            cbSelect = view.findViewById(R.id.cbSelect);
            time = view.findViewById(R.id.time);
            duction = view.findViewById(R.id.duction);
            imageVideo = view.findViewById(R.id.imageVideo);
        }

        public void setData(final ItemCollect item, int position) {
            setContentTime(time, item);
            cbSelect.setChecked(item.isSelect);
            cbSelect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    item.isSelect = isChecked;
                }
            });

            try {
                JSONObject object = new JSONObject(item.content);
                object.optString("url");
                // duration is in milliseconds and shown as fractional seconds: "3500" shows
                // "3.5″". A non-numeric value throws NumberFormatException, which is caught
                // below together with JSONException.
                float dur = Float.parseFloat(object.optString("duration")) / 1000;

                // Float's toString is used, so 3000 ms shows "3.0″", not "3″".
                duction.setText(dur + "″");

            } catch (JSONException | NumberFormatException e) {
                // The click listener below is still set after a failure. It parses again on each
                // tap and returns early if that fails.
                e.printStackTrace();
            }

            // The click parses content again instead of reusing the bind-time values. It opens the
            // voice detail only when both the JSON and the duration parse.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    JSONObject object1 = null;
                    float dur;
                    try {
                        object1 = new JSONObject(item.content);
                        dur = Float.parseFloat(object1.optString("duration")) / 1000;
                    } catch (JSONException | NumberFormatException e) {
                        e.printStackTrace();
                        return;
                    }
                    // The url, the duration in seconds, the remark and the create time are passed
                    // on. The remark may be null here, because it is not checked.
                    ActivityMyCollectVoiceDetail.startToVoice(context, object1.optString("url"), dur,item.remark,item.createTime);
                }
            });
        }
    }

    /**
     * 链接
     */
    public class CollectLink extends RecyclerView.ViewHolder {
        private CheckBox cbSelect;
        private TextView content;
        private TextView time;

        public CollectLink(View view) {
            super(view);
            cbSelect = view.findViewById(R.id.cbSelect);
            time = view.findViewById(R.id.time);
            content = view.findViewById(R.id.content);
        }

        public void setData(final ItemCollect item, int position) {
            cbSelect.setChecked(item.isSelect);
            cbSelect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    item.isSelect = isChecked;
                }
            });
            // The remark and date are set before the content, so they show even if emoji
            // replacement of the content throws.
            setContentTime(time, item);
            content.setText(EmojiUtil.replaceStrInText(context,item.content));
            // Only the content text is tapped to open the detail screen. No row-level click
            // listener is set in this method.
            content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivityMyCollectTextDetail.startToVoice(context, item.content,item.remark,item.createTime);
                }
            });
        }
    }

    /**
     * 视频和图片
     */
    public class CollectImagAndVideo extends RecyclerView.ViewHolder {
        private CheckBox cbSelect;
        private ImageView imageView;
        private TextView time;
        private ImageView playVideo;
        private TextView videoTime;

        public CollectImagAndVideo(View view) {
            super(view);
            cbSelect = view.findViewById(R.id.cbSelect);
            imageView = view.findViewById(R.id.imageView);
            time = view.findViewById(R.id.time);
            videoTime = view.findViewById(R.id.videoTime);
            playVideo = view.findViewById(R.id.playVideo);
        }

        /**
         * The still image is preferred. A "location" prefix marks a local path, and only that
         * prefix is removed. Remote video paths get the
         * ConfigPath.video prefix before resolving.
         */
        public String getVideoPath(String imgUrl, String videoUrl) {
            String path = "";
            if (TextUtils.isEmpty(imgUrl)) {
                if (videoUrl.startsWith("location")) {
                    // The regex anchors at the start and removes the prefix once, so
                    // "location/sdcard/a.mp4" becomes "/sdcard/a.mp4".
                    path = videoUrl.replaceFirst("^location", "");
                } else {
                    // When there is no image and the video is remote, ConfigPath.video is
                    // prepended before the path is resolved.
                    path = ConfigPath.getRealUrl(ConfigPath.video + videoUrl);
                }
            } else {
                if (imgUrl.startsWith("location")) {
                    path = imgUrl.replaceFirst("^location", "");
                } else {
                    path = ConfigPath.getRealUrl(imgUrl);
                }
            }
            return path;
        }

        /**
         * Turns seconds into mm:ss with two-digit padding: 75 gives "01:15" and 5 gives "00:05".
         * Minutes do not roll into hours, so 3725 gives "62:05".
         */
        private String getTime(int time) {
            return getType(time / 60) + ":" + getType(time % 60);
        }

        /**
         * Pads values below 10 with one leading zero. Larger values are turned to text unchanged.
         */
        private String getType(int type) {
            return type < 10 ? "0" + type : type + "";
        }

        public void setData(final ItemCollect item, final int position) {

            cbSelect.setChecked(item.isSelect);
            cbSelect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    item.isSelect = isChecked;
                }
            });
            try {
                JSONObject object = new JSONObject(item.content);
                // optInt gives 0 when duration is absent or not a number. Such rows are drawn as
                // still images without play controls.
                int duration = object.optInt("duration");

                if (duration > 0) {

                    // getString throws if img_url or video_url is missing. The catch then skips
                    // the click binding below and clears the previous item's click listeners.
                    Glide.with(context).load(getVideoPath(object.getString("img_url"), object.getString("video_url"))).into(imageView);

                    // Shown again because a recycled holder may have hidden them for an image row.
                    videoTime.setVisibility(View.VISIBLE);
                    playVideo.setVisibility(View.VISIBLE);
                    // Here duration is taken as seconds, so 75 shows "01:15″". Voice rows treat
                    // their duration as milliseconds.
                    videoTime.setText(getTime(duration) + "″");
                } else {
                    // Hidden explicitly because a recycled holder may have been showing a video.
                    playVideo.setVisibility(View.GONE);
                    videoTime.setVisibility(View.GONE);

                    // Image rows resolve img_url with getRealUrl directly, without the "location"
                    // prefix handling in getVideoPath.
                    Glide.with(context).load(ConfigPath.getRealUrl(object.getString("img_url"))).into(imageView);
                }
                // The play icon parses content again and starts playback only for a positive
                // duration. Any exception, including a missing key, is logged and ignored.
                playVideo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //播放视频
                        try {
                            JSONObject object = new JSONObject(item.content);
                            int duration = object.optInt("duration");
                            if (duration > 0) {
                                // video_url is passed to the player as stored, while the cover
                                // image is resolved through getRealUrl.
                                ActivityPlayVideo.toPalyVideo(context, object.getString("video_url"), ConfigPath.getRealUrl(object.getString("img_url")));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                // The row and the image use the same rule: a positive duration plays the video,
                // otherwise the image opens in the single-image viewer.
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            JSONObject object = new JSONObject(item.content);
                            int duration = object.optInt("duration");
                            if (duration > 0) {
                                //播放视频
                                ActivityPlayVideo.toPalyVideo(context, object.getString("video_url"), ConfigPath.getRealUrl(object.getString("img_url")));
                            } else {
                                //大图预览
                                String imgUrl = ConfigPath.getRealUrl(object.getString("img_url"));
                                // Only JSONException is caught here. An absent img_url makes
                                // getString throw that, so the tap does nothing.
                                ActivitySingleImageView.toAcitivty(context, imgUrl);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
                // This duplicates the row's rule on the image itself, so a tap on the picture acts
                // the same as a tap elsewhere in the row.
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            JSONObject object = new JSONObject(item.content);
                            int duration = object.optInt("duration");
                            if (duration > 0) {
                                //播放视频
                                ActivityPlayVideo.toPalyVideo(context, object.getString("video_url"), ConfigPath.getRealUrl(object.getString("img_url")));
                            } else {
                                //大图预览
                                String imgUrl = ConfigPath.getRealUrl(object.getString("img_url"));
                                ActivitySingleImageView.toAcitivty(context, imgUrl);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });

            } catch (JSONException e) {
                e.printStackTrace();
                // All three listeners are cleared so a recycled holder does not act on the
                // previous row's media.
                itemView.setOnClickListener(null);
                imageView.setOnClickListener(null);
                playVideo.setOnClickListener(null);
            }
            // Set after the try, so the remark and date show even when the media JSON fails.
            setContentTime(time, item);
        }
    }

    /**
     * 共享聊天记录
     */
    public class CollectShareHistory extends RecyclerView.ViewHolder{
        public TextView time;
        public TextView content;
        private TextView title;
        private CheckBox cbSelect;

        public CollectShareHistory(View itemView) {
            super(itemView);
            cbSelect = itemView.findViewById(R.id.cbSelect);
            time = itemView.findViewById(R.id.time);
            content = itemView.findViewById(R.id.content);
            title = itemView.findViewById(R.id.title);
        }

        public void setData(final ItemCollect item,int position){
            cbSelect.setChecked(item.isSelect);
            cbSelect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    item.isSelect = isChecked;
                }
            });

            // Starts empty, so any parse failure below shows a blank body, not the previous row's
            // text.
            String contentStr = "";
            try {
                // Content wrapped in brackets is parsed as an array and only logged, so contentStr
                // stays empty. Any other content is read as an object whose info.content becomes
                // the body.
                if ( item.content.startsWith("[") && item.content.endsWith("]")) {
                    JSONArray array = new JSONArray(item.content);
                    LogUtil.i("znh_share","@@@"+array.optJSONObject(0).optJSONObject("info").toString());
                }else {
                    JSONObject object = new JSONObject(item.content);
                    JSONObject object2 = object.optJSONObject("info");
                    LogUtil.i("znh_share","@@@"+object2.toString());
                    contentStr = object2.optString("content");
                }
            } catch (Exception e) {
                // The broad catch also covers a null info object, whose toString call throws
                // NullPointerException.
                e.printStackTrace();
                LogUtil.i("znh_share","@@@ERROR@@@");
            }
            // Set even when contentStr is empty, which clears any text left from a recycled row.
            content.setText(EmojiUtil.replaceStrInText(context,contentStr));

            setContentTime(time, item);

            // The title comes straight from the item, not from the parsed JSON.
            title.setText(item.title);

            // The click passes the top-level "content" field, not info.content. Array content
            // fails to parse as an object, so the click only logs the error.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    try {
                        JSONObject object = new JSONObject(item.content);
                        ActivityShareMsgChatInfo.toDetail(context,object.optString("content"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * 工作台
     */
    public class CollectWork extends RecyclerView.ViewHolder{
        private ImageView fileImage;
        private CheckBox cbSelect;

        private TextView fileName;
        private TextView fileSize;
        private TextView time;
        public CollectWork(View itemView) {
            super(itemView);
            cbSelect = itemView.findViewById(R.id.cbSelect);
            fileImage = itemView.findViewById(R.id.fileImage);
            fileName = itemView.findViewById(R.id.fileName);
            fileSize = itemView.findViewById(R.id.fileSize);
            time = itemView.findViewById(R.id.time);
        }
        public void setData(final ItemCollect item,int position){
            setContentTime(time, item);
            cbSelect.setChecked(item.isSelect);
            cbSelect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    item.isSelect = isChecked;
                }
            });
            try {
                // A parse failure here, or a null nested object below, lands in the broad catch.
                JSONObject object = new JSONObject(item.content);
                // The card fields sit under a nested "content" object. If it is missing,
                // objectContent is null, and the broad catch leaves the row's text and clears its
                // click listener.
                JSONObject objectContent = object.optJSONObject("content");
                // optString gives "" for absent card fields, so an empty title, introduction or
                // link is shown or used as is.
                String titleStr = objectContent.optString("title");//标题
                String introductionStr = objectContent.optString("introduction");//简介
                String toUrlStr = objectContent.optString("toUrl");//跳转的地址
                String msgIconStr = objectContent.optString("msgIcon");//图标地址
                fileName.setText(titleStr);
                fileSize.setText(introductionStr);
                // The icon URL is loaded as given, without getRealUrl, unlike the image and file
                // rows.
                Glide.with(itemView.getContext())
                        .load(msgIconStr)
                        .into(fileImage);
                // toUrlStr is effectively final and captured, so the click opens this row's link
                // in a web screen with an empty title.
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ActivityWebTitle.toWebTitle(itemView.getContext(),toUrlStr,"");
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
                // Clearing the listener keeps a recycled holder from opening the previous row's
                // link after a failed parse.
                itemView.setOnClickListener(null);
            }
        }
    }

}
