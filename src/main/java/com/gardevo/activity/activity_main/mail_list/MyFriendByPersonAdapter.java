/*
 * Feeds a RecyclerView of contacts-screen rows from one list of Contacts, where each entry's
 * getViewType decides both the layout and how the row is bound. onCreateViewHolder maps the two
 * title types to TitleHolder, the selectable type to ContactSelecteCellHolder and every other type
 * to UserHolder. onBindViewHolder then branches on the same type to fill the row and attach a
 * click action, mostly starting another activity or a chat. The list is held by reference and
 * replaced through setData. Avatars share one Glide RequestOptions, and the new-friend and
 * group-apply rows read and clear red-dot flags kept in TooPoint.
 */
package com.gardevo.activity.activity_main.mail_list;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.gardevo.R;
import com.gardevo.activity.ActivityGroupTeam;
import com.gardevo.activity.activity_chat_new.ActivityChatNew;
import com.gardevo.activity.activity_user_detail.ActivityAttributeCardFriend;
import com.gardevo.activity.activity_user_detail.NetWorkState;
import com.gardevo.activity.activity_user_detail.NewMyDetailActivity;
import com.gardevo.activity.apply_list.ActivityFriendApply;
import com.gardevo.activity.apply_list.ActivityTeamApply;
import com.gardevo.activity.contactslist.ActivityAddFriendOrGroup;
import com.gardevo.activity.org_list_detail.ActivityOrgGroup;
import com.gardevo.activity.search_friedn.ActivitySearchFriend;
import com.gardevo.util_ysy.Logger;
import com.gardevo.util_ysy.TooPoint;
import com.gardevo.util_ysy.config.ConfigAppInfo;
import com.gardevo.util_ysy.config.ConfigPath;
import com.gardevo.util_ysy.config.Contacts;
import com.gardevo.util_ysy.http.http_base.PackHttpDown;

import java.util.ArrayList;
import java.util.List;

/**
 * Each row's kind is a plain int from Contacts.getViewType, so the constants below must match the
 * values the list builder puts into its entries; an unknown value still gets a user row layout but
 * no binding.
 */
public class MyFriendByPersonAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private LayoutInflater inflater;
    private List<Contacts> contactsList;
    /**
     * Replaced in the constructor by a copy that carries the size and format settings, so only the
     * constructor result is ever applied to avatar loads.
     */
    private RequestOptions requestOptions = new RequestOptions();
    public static final int CONTACTS = 0;//通讯录人员
    public static final int GROUP_COMMON = 1;//群聊（普通）
    public static final int CONTSACTS_TITLE = 2;//标题（字母标注）
    public static final int GROUP_TITLE = 3;//标题（中文标注）
    public static final int CREATE_COMMON_GROUP = 4;//新建普通群聊
    public static final int CREATE_ADVANCED_GROUP = 5;//新建高级群聊
    public static final int ADD_FRIEND = 6;//添加好友
    public static final int GROUP_ADVANCED = 7;//群聊（高级）
    public static final int NEW_FRIEND = 8;//新的朋友
    public static final int ToGroup = 9;//班组
    public static final int ToOrgGroup = 10;//部门
    public static final int ORGCODE = 11;//组织架构
    public static final int GroupApply = 12;//群申请
    public static final int CONTACTS_SELECTE = 13;//联系人选择
    /**
     * Called only from the selectable rows' click handler, after the contact's selected flag has
     * been toggled; it may stay null, which the handler checks.
     */
    private ItemClickListener mItemClickListener;
    public MyFriendByPersonAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        contactsList = new ArrayList<>();
        int dimen42 = context.getResources().getDimensionPixelSize(R.dimen.dp_42);
        // Glide decodes avatars down to a square of dp_42 pixels and in RGB_565, which stores 2
        // bytes per pixel instead of 4, keeping long contact lists light on memory.
        requestOptions = requestOptions.override(dimen42,dimen42)
                .format(DecodeFormat.PREFER_RGB_565);
    }
    public void setOnItemClickListener(ItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Logs every view type as its holder is created, so the kinds reaching the list can be
        // checked at runtime.
        Logger.e("Kit","viewType::"+viewType);
        View view;
        // Letter titles and Chinese group titles share one layout; they differ only in text
        // gravity, which is set at bind time.
        if (viewType == CONTSACTS_TITLE || viewType == GROUP_TITLE) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_title_my_friend, parent, false);
            return new TitleHolder(view);
        } else if(viewType == CONTACTS_SELECTE){
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.contact_selecte_layout, parent, false);
            return new ContactSelecteCellHolder(view);
        }
        // Every remaining type, including ORGCODE and the action rows such as NEW_FRIEND or
        // ADD_FRIEND, uses the user row layout, so their bind branches can all cast to UserHolder.
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_user_my_friend, parent, false);
        return new UserHolder(view);
    }

    /**
     * Row with a checkbox image, a name, a sub line and an avatar, used only for CONTACTS_SELECTE
     * entries.
     */
    class ContactSelecteCellHolder extends RecyclerView.ViewHolder{
        public ImageView status_image;
        public TextView cell_text,cell_sub_text;
        public ImageView avatar;

        public TextView avatar_text;
        public LinearLayout cell_text_content;

        public ContactSelecteCellHolder(@NonNull View itemView) {
            super(itemView);
            status_image = itemView.findViewById(R.id.status_image);
            cell_text = itemView.findViewById(R.id.cell_text);
            cell_sub_text = itemView.findViewById(R.id.cell_sub_text);
            cell_text_content = itemView.findViewById(R.id.cell_text_content);
            avatar_text = itemView.findViewById(R.id.avatar_txt);
            avatar = itemView.findViewById(R.id.avatar);

        }
    }

    class UserHolder extends RecyclerView.ViewHolder {
        public TextView tv_num;
        public TextView tv_userName, desc;
        public ImageView avatar;
        public TextView red_point;
        public RelativeLayout item_layout,avatar_txt_layout;
        public View line;
        public View callPhone,sendMessage;
        public TextView avatar_txt;
        public UserHolder(View itemView) {
            super(itemView);
            line = itemView.findViewById(R.id.line);
            red_point = itemView.findViewById(R.id.red_point);
            avatar = itemView.findViewById(R.id.avatar);
            desc = itemView.findViewById(R.id.desc);
            tv_userName = itemView.findViewById(R.id.name);
            tv_num = itemView.findViewById(R.id.num);
            item_layout = itemView.findViewById(R.id.user_layout);
            avatar_txt_layout = itemView.findViewById(R.id.avatar_txt_layout);
            avatar_txt = itemView.findViewById(R.id.avatar_txt);
            callPhone = itemView.findViewById(R.id.call_phone);
            sendMessage = itemView.findViewById(R.id.send_message);
            // Bind never makes sendMessage visible again, so this check when the holder is created
            // is the only place the button is hidden when the app has no IM feature.
            if(!ConfigAppInfo.getInstance().isHasImFunction()){
                sendMessage.setVisibility(View.GONE);
            }

        }
    }

    class TitleHolder extends RecyclerView.ViewHolder {
        public TextView tv_name;

        public TitleHolder(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.name);
        }
    }

    /**
     * Switches a user row between a text avatar and an image avatar: with isShow true the text
     * layout is shown with the given text and the image is hidden, with false the text layout is
     * hidden and the image shown.
     */
    public void userHolderVi(UserHolder holder, boolean isShow, String text) {
        if (isShow) {
            holder.avatar_txt_layout.setVisibility(View.VISIBLE);
            holder.avatar_txt.setText(text + "");
            holder.avatar.setVisibility(View.GONE);
        } else {
            holder.avatar_txt_layout.setVisibility(View.GONE);
            holder.avatar.setVisibility(View.VISIBLE);
        }
    }



    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        // getItemViewType is called again for each branch; every call reads the same list entry,
        // so the chain picks exactly one branch per position.
        if (getItemViewType(position) == CONTACTS) {
            final UserHolder userHolder = (UserHolder) holder;
            // Holders are recycled, and one that last showed a NEW_FRIEND row may still have its
            // red dot on, so it is cleared for every contact row.
            userHolder.red_point.setVisibility(View.GONE);
            final Contacts contacts = contactsList.get(position);
            if (contacts.isLastMsg) {
                userHolder.line.setVisibility(View.GONE);
            } else {
                userHolder.line.setVisibility(View.VISIBLE);
            }
            // The text avatar is shown first and the image view hidden; the image only replaces
            // the text once Glide reports success through the listener below.
            userHolderVi(userHolder, true, getAvatarText(contacts.getUserName()));

            Glide.with(context)
                    .load(ConfigPath.getImgPathSimp(contacts.getPic(),false))
                    .apply(requestOptions)
                    .placeholder(R.drawable.shape_6dp_blue)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            // Returning false lets Glide go on with its normal failure handling;
                            // the text avatar stays visible because userHolderVi is not called
                            // here.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            // On success the text layout is hidden and the loaded image shown;
                            // returning false still lets Glide set the drawable into the view
                            // itself.
                            userHolderVi(userHolder, false, "");
                            return false;
                        }
                    })
                    .into(userHolder.avatar);
            // The displayed name is the user name followed by a space and the work status string
            // for the contact.
            userHolder.tv_userName.setText(contacts.getUserName() + " " + NetWorkState.getFriendWorkStatus(contacts));
            userHolder.item_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The contact id is turned into a string to compare with the logged-in user's
                    // id; a tap on oneself opens one's own detail page with the send-message
                    // layout flag, any other contact opens the friend card with status and post
                    // name.
                    if (ConfigAppInfo.getInstance().getUserInfo().userId.equals(contacts.getId() + "")) {
                        Intent intent = new Intent(context, NewMyDetailActivity.class);
                        intent.putExtra("showSendMsgLayout", true);
                        context.startActivity(intent);
                    } else {
                        ActivityAttributeCardFriend.toUserCardFriend(context, contacts.getId(), false, NetWorkState.getFriendWorkStatus(contacts), contacts.postName);
                    }
                }
            });
            // This and the postName check below both write desc; because postName runs second it
            // decides the result: when postName is set it replaces description, and when it is
            // empty desc ends up hidden.
            if (!TextUtils.isEmpty(contacts.description)) {
                userHolder.desc.setVisibility(View.VISIBLE);
                userHolder.desc.setText(contacts.description + "");
            } else {
                userHolder.desc.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(contacts.postName)) {
                userHolder.desc.setVisibility(View.VISIBLE);
                userHolder.desc.setText(contacts.postName);
            } else {
                userHolder.desc.setVisibility(View.GONE);
            }
            userHolder.callPhone.setOnClickListener(v -> {
                // The view's context is cast to Activity for the permission request; when the
                // permission is not yet granted the request is started and this tap does nothing
                // more, so the dialog only appears on a later tap once granted and when linkPhone
                // is not empty.
                if(requestCallPhonePermission((Activity) v.getContext())){
                    if (!TextUtils.isEmpty(contacts.linkPhone)) {
                        new CallPhoneDialog(v.getContext(),contacts.linkPhone).show();
                    }
                }
            });

            // Opens a one-to-one chat (type 1) with the contact; any exception from starting the
            // chat is caught and printed so a tap cannot crash the list.
            userHolder.sendMessage.setOnClickListener(v -> {
                try {
                    ActivityChatNew.startChat(v.getContext(),contacts.getId(),1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
            // The call button is shown only when the contact has a phone number, matching the
            // guard inside its click handler.
            userHolder.callPhone.setVisibility(!TextUtils.isEmpty(contacts.linkPhone) ? View.VISIBLE : View.GONE);
        } else if(getItemViewType(position) == CONTACTS_SELECTE){
            // Selectable rows show name, post and checkbox, and draw both a text avatar and a
            // Glide image into separate views.
            Contacts contact = contactsList.get(position);
            ContactSelecteCellHolder contactSelecteCellHolder = (ContactSelecteCellHolder) holder;
            contactSelecteCellHolder.cell_text.setText(contact.getUserName());
            contactSelecteCellHolder.cell_sub_text.setText(contact.postName);
            // The checkbox image comes from the contact's own selected flag, so a recycled holder
            // always shows the state of the entry it is bound to.
            updateSelecteStatus(contactSelecteCellHolder,contact);
            // Example: a user name of "Li Xiaoming" gives the text avatar "ng", the last two
            // characters returned by getAvatarText.
            contactSelecteCellHolder.avatar_text.setText(getAvatarText(contact.getUserName()));
            Glide.with(context)
                    .load(ConfigPath.getImgPathSimp(contact.getPic()))
                    .into(contactSelecteCellHolder.avatar);
            contactSelecteCellHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The flag lives on the Contacts object, not the holder, so the choice
                    // survives scrolling and rebinding; the checkbox is redrawn at once and the
                    // listener receives the position and the contact with its new state.
                    contact.setSelected(!contact.isSelected());
                    updateSelecteStatus(contactSelecteCellHolder,contact);

                    if(mItemClickListener != null){
                        mItemClickListener.onItemClick(position,contact);
                    }
                }
            });
        } else if (getItemViewType(position) == GROUP_COMMON) {/*群聊*/
            // Common group rows always use the fixed group image, no network load, and show the
            // member count through the group_num string.
            final UserHolder userHolder = (UserHolder) holder;
            userHolderVi(userHolder, false, "");
            userHolder.avatar.setImageResource(R.mipmap.default_advance_group);
            userHolder.tv_userName.setText(contactsList.get(position).getUserName() + "");
            userHolder.tv_num.setText(context.getString(R.string.group_num, contactsList.get(position).getNum()));
            userHolder.item_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens a group chat (type 2) for the entry at the position captured when this
                    // row was bound.
                    ActivityChatNew.startChat(context,contactsList.get(position).getId(),2);
                }
            });
        } else if (getItemViewType(position) == GROUP_ADVANCED) {/*群聊（高级）*/
            Contacts contacts = contactsList.get(position);
            final UserHolder userHolder = (UserHolder) holder;
            userHolderVi(userHolder, false, "");

            // Advanced group avatars load from the real URL of the pic value, with the default
            // group image as placeholder and on error, so a missing picture still shows an icon.
            Glide.with(context)
                    .load(ConfigPath.getRealUrl(contacts.getPic()))
                    .apply(requestOptions)
                    .placeholder(R.mipmap.default_advance_group)
                    .error(R.mipmap.default_advance_group)
                    .into(userHolder.avatar);
            userHolder.tv_userName.setText(contacts.getUserName() + "");
            userHolder.tv_num.setText(context.getString(R.string.group_num, contacts.getNum()));
            userHolder.item_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivityChatNew.startChat(context,contactsList.get(position).getId(),2);
                }
            });
        } else if (getItemViewType(position) == GROUP_TITLE) {
            // Group titles are centered, while letter titles below are left-aligned and vertically
            // centered; the title text is the entry's user name.
            final TitleHolder titleHolder = (TitleHolder) holder;
            titleHolder.tv_name.setText(contactsList.get(position).getUserName() + "");
            titleHolder.tv_name.setGravity(Gravity.CENTER);
        } else if (getItemViewType(position) == CONTSACTS_TITLE) {
            final TitleHolder titleHolder = (TitleHolder) holder;
            titleHolder.tv_name.setText(contactsList.get(position).getUserName() + "");
            titleHolder.tv_name.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        } else if (getItemViewType(position) == ADD_FRIEND) {
            // Add-friend row uses a fixed icon and opens the friend search screen.
            final UserHolder userHolder = (UserHolder) holder;
            userHolderVi(userHolder, false, "");
            userHolder.tv_userName.setText(contactsList.get(position).getUserName() + "");
            userHolder.avatar.setImageResource(R.mipmap.ic_secretary);
            userHolder.item_layout.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, ActivitySearchFriend.class);
                    context.startActivity(intent);
                }
            });
        } else if (getItemViewType(position) == ToGroup) {/*查看班组*/
            // Team rows draw a separator unless the entry is marked as last, and load their avatar
            // with a team image as placeholder and on error.
            final UserHolder userHolder = (UserHolder) holder;
            userHolderVi(userHolder, false, "");
            if (contactsList.get(position).isLastMsg) {
                userHolder.line.setVisibility(View.GONE);
            } else {
                userHolder.line.setVisibility(View.VISIBLE);
            }
            userHolder.tv_userName.setText(contactsList.get(position).getUserName() + "");

            Glide.with(context)
                    .load(ConfigPath.getRealUrl(contactsList.get(position).getPic()))
                    .apply(requestOptions)
                    .placeholder(R.mipmap.img_friend_portrait_group)
                    .error(R.mipmap.img_friend_portrait_group)
                    .into(userHolder.avatar);
            userHolder.item_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, ActivityGroupTeam.class);
                    // The entry's description is passed as the team code and its name as the
                    // screen title.
                    intent.putExtra("code", contactsList.get(position).description);
                    intent.putExtra("title", contactsList.get(position).getUserName());
                    context.startActivity(intent);
                }
            });
        } else if (getItemViewType(position) == ToOrgGroup) {/*查看部门*/
            final UserHolder userHolder = (UserHolder) holder;
            final Contacts contacts = contactsList.get(position);
            final String name = contacts.getUserName();
            if (contacts.isLastMsg) {
                userHolder.line.setVisibility(View.GONE);
            } else {
                userHolder.line.setVisibility(View.VISIBLE);
            }
            userHolder.tv_userName.setText(name + "");
            // A department with a picture loads it through PackHttpDown.getPhoto; without one the
            // first character of the name becomes the text avatar (example: "Sales" gives "S"),
            // and with no name either the text avatar is left blank.
            if (!TextUtils.isEmpty(contacts.getPic())) {
                userHolderVi(userHolder, false, "");
                String src_photo = PackHttpDown.getPhoto(contacts.getPic());


                Glide.with(context)
                        .load(ConfigPath.getImgPathSimp(src_photo,false))
                        .apply(requestOptions)
                        .error(R.mipmap.default_advance_group)
                        .into(userHolder.avatar);
            } else if (!TextUtils.isEmpty(name)) {
                userHolderVi(userHolder, true, name.substring(0, 1));
            } else {
                userHolderVi(userHolder, true, "");
            }
            userHolder.item_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The department screen gets the name as title and the description as its
                    // code, the same pairing the team rows use.
                    Intent intent = new Intent(context, ActivityOrgGroup.class);
                    intent.putExtra("title", contactsList.get(position).getUserName());
                    intent.putExtra("code", contactsList.get(position).description);
                    context.startActivity(intent);
                }
            });
        } else if (getItemViewType(position) == ORGCODE) {
            // 组织架构条目不做绑定
        }else if (getItemViewType(position) == GroupApply) {/*群申请*/
            // Group-apply row shows a fixed check icon; a tap clears the new-group-message flag in
            // TooPoint before opening the team application list.
            final UserHolder userHolder = (UserHolder) holder;
            userHolderVi(userHolder, false, "");
            userHolder.tv_userName.setText(contactsList.get(position).getUserName() + "");
            userHolder.avatar.setImageResource(R.mipmap.icon_group_check);
            userHolder.item_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    TooPoint.getInstance().setHaNewGroupMsg(false);
                    Intent intent = new Intent(context, ActivityTeamApply.class);
                    context.startActivity(intent);
                }
            });
        } else if (getItemViewType(position) == NEW_FRIEND) {/*新的朋友*/
            final UserHolder userHolder = (UserHolder) holder;
            userHolderVi(userHolder, false, "");
            // The red dot mirrors the TooPoint new-friend flag; the click below clears that flag,
            // so the dot is gone the next time this row is bound.
            if (TooPoint.getInstance().isHaNewFriendMsg()) {
                userHolder.red_point.setVisibility(View.VISIBLE);
            } else {
                userHolder.red_point.setVisibility(View.GONE);
            }
            userHolder.tv_userName.setText(contactsList.get(position).getUserName() + "");
            userHolder.avatar.setImageResource(R.mipmap.ic_newfriendnotify);
            userHolder.item_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    TooPoint.getInstance().setHaNewFriendMsg(false);
                    Intent intent = new Intent(context, ActivityFriendApply.class);
                    context.startActivity(intent);
                }
            });
        } else if (getItemViewType(position) == CREATE_COMMON_GROUP) {/*新建普通群聊*/
            // The two create-group rows open the same add screen and differ only in the "type"
            // extra, 4 for a common group and 3 for an advanced one.
            final UserHolder userHolder = (UserHolder) holder;
            userHolderVi(userHolder, false, "");
            userHolder.tv_userName.setText(contactsList.get(position).getUserName() + "");
            userHolder.avatar.setImageResource(R.mipmap.ic_secretary);
            userHolder.item_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    Intent intent = new Intent(context, ActivityAddFriendOrGroup.class);
                    intent.putExtra("type", 4);
                    context.startActivity(intent);
                }
            });
        } else if (getItemViewType(position) == CREATE_ADVANCED_GROUP) {/*新建高级群聊*/
            final Contacts contacts = contactsList.get(position);
            final UserHolder userHolder = (UserHolder) holder;
            userHolderVi(userHolder, false, "");
            userHolder.tv_userName.setText(contacts.getUserName() + "");
            userHolder.avatar.setImageResource(R.mipmap.ic_secretary);
            userHolder.item_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    Intent intent = new Intent(context, ActivityAddFriendOrGroup.class);
                    intent.putExtra("type", 3);
                    context.startActivity(intent);
                }
            });
        }
    }

    /**
     * Sets the checked or unchecked checkbox image from the contact's selected flag; used both at
     * bind time and right after a tap toggles the flag.
     */
    private void  updateSelecteStatus(ContactSelecteCellHolder holder,Contacts contact){
        if(contact.isSelected()){
            holder.status_image.setImageResource(R.mipmap.checkbox_checked);
        } else{
            holder.status_image.setImageResource(R.mipmap.checkbox_unchecked);
        }
    }

    /**
     * Keeps only the last two characters of a longer name; a name of two characters or fewer is
     * returned unchanged, so "Wang" gives "ng" and "Li" stays "Li".
     */
    private String getAvatarText(String name){
        if(name.length() > 2){
            return name.substring(name.length() - 2);
        }
        return name;
    }
    @Override
    public int getItemViewType(int position) {
        // The view type is read straight from the list entry, which is what lets one list mix
        // titles, contacts, groups and action rows in any order.
        return contactsList.get(position).getViewType();
    }

    /**
     * Only swaps the list reference; nothing here tells the RecyclerView that the data changed, so
     * the caller has to refresh the adapter itself.
     */
    public void setData(List<Contacts> contactsList) {
        this.contactsList = contactsList;
    }
    /**
     * 获取ListView当前字母在  联系人的位置
     */
    public int getFirstPositionByChar(char cha) {
        // '#' always maps to the top of the list; any other character is matched without regard to
        // case against the names of letter-title rows only, so 'b' finds a title "B", and -1 means
        // no such title exists.
        if(cha == '#'){
            return 0;
        }
        String selectItem = String.valueOf(cha);
        for (int i = 0; i < contactsList.size();i++) {
            if (contactsList.get(i).getViewType() == CONTSACTS_TITLE
                    && contactsList.get(i).getUserName().toLowerCase().equals(selectItem.toLowerCase())) {
                return i;
            }
        }
        return -1;
    }
    @Override
    public int getItemCount() {
        return contactsList.size();
    }

    /**
     * Receives taps on selectable contact rows, with the row position and the contact after its
     * selected flag has been toggled.
     */
    public interface ItemClickListener{
        void onItemClick(int position,Contacts contacts);
    }

    /**
     * Returns true only when CALL_PHONE is already granted; otherwise it starts the system request
     * with code 10010, whose result goes to the activity's own permission callback, and returns
     * false.
     */
    private boolean requestCallPhonePermission(Activity context){
        if(ContextCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED){
            ActivityCompat.requestPermissions(context, new String[]{Manifest.permission.CALL_PHONE}, 10010);
            return false;
        } else {
            return true;
        }
    }
}
