/*
 * Shows a mixed contact, group and organization list in a RecyclerView, where each Contacts entry
 * carries its own view-type code. onCreateViewHolder turns that code into a layout and holder, and
 * onBindViewHolder branches on the same code to fill the views and attach click handlers. Most
 * handlers open another screen directly; a few rows instead report taps through the optional
 * ItemClickListener. setData swaps the backing list, and getFirstPositionByChar maps an index
 * letter to a row position. Selection state for the create-group picker lives on the Contacts
 * objects themselves, not in the adapter.
 */
package com.gardevo.activity.org_list_detail;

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
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.gardevo.R;
import com.gardevo.activity.ActivityInviteDetail;
import com.gardevo.activity.activity_chat_new.ActivityChatNew;
import com.gardevo.activity.activity_main.mail_list.CallPhoneDialog;
import com.gardevo.activity.activity_main.mail_list.org_manager.OrgManagerActivity;
import com.gardevo.activity.activity_user_detail.ActivityAttributeCardFriend;
import com.gardevo.activity.activity_user_detail.NetWorkState;
import com.gardevo.activity.activity_user_detail.NewMyDetailActivity;
import com.gardevo.activity.apply_list.ActivityFriendApply;
import com.gardevo.activity.contactslist.ActivityAddFriendOrGroup;
import com.gardevo.activity.search_friedn.ActivitySearchFriend;
import com.gardevo.application.YsyApplication;
import com.gardevo.log.ContactsRightChatClick;
import com.gardevo.log.ContactsRightPhoneClick;
import com.gardevo.util_ysy.Logger;
import com.gardevo.util_ysy.PreferencesUtil;
import com.gardevo.util_ysy.TooPoint;
import com.gardevo.util_ysy.ToolScreenDensity;
import com.gardevo.util_ysy.config.ConfigAppInfo;
import com.gardevo.util_ysy.config.ConfigPath;
import com.gardevo.util_ysy.config.Contacts;

import java.util.ArrayList;
import java.util.List;

/**
 * 联系人列表
 */
public class ContactsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Built once from the constructor's context and reused to inflate every row.
     */
    private LayoutInflater inflater;

    /**
     * Used for Glide requests, string resources and for starting activities from row clicks.
     */
    private Context context;
    /**
     * Starts empty and is replaced by setData; every position-based lookup, including those inside
     * click handlers, reads whichever list is current.
     */
    private List<Contacts> contactsList;
    /**
     * View-type codes compared against Contacts.getViewType(); GROUP_TITLE and CONTSACTS_TITLE
     * share the item_title layout, and codes with no layout branch of their own fall back to
     * item_user.
     */
    public static final int GROUP_TITLE = 3;
    public static final int COMPANY = -1;
    public static final int CONTACTS = 0;
    public static final int DETAILAUTH = 9;
    public static final int GROUP_COMMON = 1;
    public static final int GROUP_ADVANCED = 7;
    public static final int ADD_FRIEND = 6;
    public static final int CONTSACTS_TITLE = 2;
    public static final int CREATE_ADVANCED_GROUP = 5;
    public static final int CREATE_COMMON_GROUP = 4;
    public static final int NEW_FRIEND = 8;
    public static final int ORGCODE = 12;
    public static final int ORGUSERDETAIL = 13;
    public static final int CONTACT_FOR_CREATE_GROUP = 15;
    public static final int DEPARTMENT_FOR_CREATE_GROUP = 14;

    @Override
    public int getItemViewType(int position) {
        // The type comes from the data, so the caller decides which kind of row appears at each
        // position; a code matching none of the bind branches still gets an item_user row, but
        // nothing is bound into it.
        return contactsList.get(position).getViewType();
    }

    public ContactsListAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        // Starting with an empty list lets getItemCount return 0 before setData is ever called.
        contactsList = new ArrayList<>();
    }

    public void setData(List<Contacts> contactsList) {
        // When a different list is passed, the old backing list is emptied before the swap;
        // passing the same instance keeps its contents. No notify call is made here, so the caller
        // must notify the adapter for the RecyclerView to redraw.
        if (this.contactsList != contactsList) {
            this.contactsList.clear();
        }
        this.contactsList = contactsList;
    }

    /**
     * 返回对应字母第一次出现的位置
     *
     * @param headLatter 索引
     */
    public int getFirstPositionByChar(char headLatter) {
        // The '#' index entry always maps to the top of the list.
        if (headLatter == '#') {
            return 0;
        }
        // Linear scan that returns the first match; for example, with head letters [A, A, B, C],
        // 'B' returns 2.
        for (int i = 0; i < contactsList.size(); i++) {
            if (contactsList.get(i).getHeadLetter() == headLatter) {
                return i;
            }
        }
        // -1 means no row has this letter, so callers must check the result before scrolling to
        // it.
        return -1;
    }

    /**
     * Holder for the organization header row; managerView is the entry point to organization
     * management.
     */
    class CompanyHolder extends RecyclerView.ViewHolder {
        public ImageView avatar;
        public TextView tv_userName;
        public View managerView;

        public CompanyHolder(View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.avatar);
            tv_userName = itemView.findViewById(R.id.name);
            managerView = itemView.findViewById(R.id.managerView);
        }
    }

    /**
     * Holder for a department row in the create-group picker; it shows only one line of text.
     */
    class DepartmentCellHolder extends RecyclerView.ViewHolder {
        public TextView cell_text;

        public DepartmentCellHolder(View itemView) {
            super(itemView);
            cell_text = itemView.findViewById(R.id.cell_text);
        }
    }

    /**
     * Holder for a selectable contact in the create-group picker: a checkbox image, a name line
     * with an optional post line, and both an image avatar and a text avatar.
     */
    class ContactSelecteCellHolder extends RecyclerView.ViewHolder {
        public ImageView status_image;
        public TextView cell_text;
        public TextView cell_sub_text;
        public LinearLayout cell_text_content;
        public TextView avatar_text;
        public ImageView avatar;

        public ContactSelecteCellHolder(View itemView) {
            super(itemView);
            status_image = itemView.findViewById(R.id.status_image);
            cell_text = itemView.findViewById(R.id.cell_text);
            cell_sub_text = itemView.findViewById(R.id.cell_sub_text);
            cell_text_content = itemView.findViewById(R.id.cell_text_content);
            avatar_text = itemView.findViewById(R.id.avatar_txt);
            avatar = itemView.findViewById(R.id.avatar);
        }
    }

    /**
     * Used for both item_title rows and ORGCODE rows, which inflate different layouts but share
     * the name, number and line ids.
     */
    class TitleHolder extends RecyclerView.ViewHolder {
        public TextView tv_name;
        public TextView tv_number;
        public View line;

        public TitleHolder(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.name);
            tv_number = itemView.findViewById(R.id.number);
            line = itemView.findViewById(R.id.line1);
        }
    }

    /**
     * Shared by most row kinds, so each bind branch sets the views it cares about on a holder that
     * may have been recycled from another kind.
     */
    class UserHolder extends RecyclerView.ViewHolder {
        public TextView red_point;
        public ImageView avatar;
        public TextView desc;
        public TextView tv_userName;
        public TextView tv_num;
        public RelativeLayout item_layout;
        public RelativeLayout avatar_txt_layout;
        public TextView avatar_txt;
        View item_line;
        public View callPhone;
        public View sendMessage;

        public UserHolder(View itemView) {
            super(itemView);
            red_point = itemView.findViewById(R.id.red_point);
            avatar = itemView.findViewById(R.id.avatar);
            desc = itemView.findViewById(R.id.desc);
            tv_userName = itemView.findViewById(R.id.name);
            tv_num = itemView.findViewById(R.id.num);
            item_layout = itemView.findViewById(R.id.user_layout);
            avatar_txt_layout = itemView.findViewById(R.id.avatar_txt_layout);
            avatar_txt = itemView.findViewById(R.id.avatar_txt);
            item_line = itemView.findViewById(R.id.item_line);
            callPhone = itemView.findViewById(R.id.call_phone);
            sendMessage = itemView.findViewById(R.id.send_message);
            // The message button is hidden once, when the holder is created, if the IM function is
            // off; ORGUSERDETAIL binding later sets its visibility again from a different flag.
            if (!ConfigAppInfo.getInstance().isHasImFunction()) {
                sendMessage.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Switches between the text avatar and the image avatar; name is only used when isShow is
     * true, so callers pass "" when hiding.
     */
    public void userHolderVi(UserHolder hold, boolean isShow, String name) {
        if (isShow) {
            hold.avatar_txt_layout.setVisibility(View.VISIBLE);
            hold.avatar_txt.setText(name);
            hold.avatar.setVisibility(View.GONE);
        } else {
            hold.avatar_txt_layout.setVisibility(View.GONE);
            hold.avatar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return contactsList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Each layout choice must match the holder cast in the bind branch for the same code, or
        // the cast there throws ClassCastException.
        if (viewType == COMPANY) {
            View view = inflater.inflate(R.layout.item_company_my_friend, viewGroup, false);
            return new CompanyHolder(view);
        } else if (viewType == ContactsListAdapter.ORGCODE) {
            // ORGCODE reuses TitleHolder with the department layout; that layout's extra image
            // views are looked up during bind.
            View view = inflater.inflate(R.layout.item_department_my_friend, viewGroup, false);
            return new TitleHolder(view);
        } else if (viewType == ContactsListAdapter.DEPARTMENT_FOR_CREATE_GROUP) {
            View view = inflater.inflate(R.layout.create_group_department_cell_layout, viewGroup, false);
            return new DepartmentCellHolder(view);
        } else if (viewType == ContactsListAdapter.CONTACT_FOR_CREATE_GROUP) {
            View view = inflater.inflate(R.layout.contact_selecte_layout, viewGroup, false);
            return new ContactSelecteCellHolder(view);
        } else if (viewType == CONTSACTS_TITLE || viewType == GROUP_TITLE) {
            View view = inflater.inflate(R.layout.item_title, viewGroup, false);
            return new TitleHolder(view);
        } else {
            // Every other code lands here, including CONTACTS, group rows, NEW_FRIEND, ADD_FRIEND,
            // DETAILAUTH, ORGUSERDETAIL, the create-group entries and any unknown code.
            View view = inflater.inflate(R.layout.item_user, viewGroup, false);
            return new UserHolder(view);
        }
    }

    private void updateCellText(ContactSelecteCellHolder aHolder, Contacts aContact) {
        // The name goes on the top line and the post name on the sub line.
        aHolder.cell_text.setText(aContact.getUserName());
        aHolder.cell_sub_text.setText(aContact.postName);
        ViewGroup.LayoutParams lp = aHolder.cell_text_content.getLayoutParams();
        // The name block is 22dp tall when a post line is present and 40dp when the name stands
        // alone, converted to pixels with dp2px.
        int height = 22;
        if (TextUtils.isEmpty(aContact.postName)) {
            height = 40;
        }
        lp.height = ToolScreenDensity.dp2px(context, height);
        aHolder.cell_text_content.setLayoutParams(lp);
    }

    private void updateSelecteStatus(ContactSelecteCellHolder aHolder, Contacts aContact) {
        // The checkbox reflects the Contacts object's own selected flag; this is called both at
        // bind time and right after a tap toggles the flag.
        boolean isSelected = aContact.isSelected();
        if (isSelected == true) {
            aHolder.status_image.setImageResource(R.mipmap.checkbox_checked);
        } else {
            aHolder.status_image.setImageResource(R.mipmap.checkbox_unchecked);
        }
    }

    private void setUserAvatar(ContactSelecteCellHolder aHolder, Contacts aContact) {
        final String pic = aContact.getPic();
        // Both the loaded picture and the two-character text avatar are set, and the layout
        // decides which one shows.
        Glide.with(context).load(ConfigPath.getImgPathSimp(pic)).into(aHolder.avatar);
        aHolder.avatar_text.setText(getAvatarText(aContact.getUserName()));
    }

    private boolean requestCallPhonePermission(Activity activity) {
        // Returns whether CALL_PHONE is granted right now. When it is not, this starts the system
        // request with code 10010 and returns false, so the current tap does nothing. The
        // permission result goes to the activity, not here, and the user has to tap again.
        int per = ContextCompat.checkSelfPermission(activity, Manifest.permission.CALL_PHONE);
        boolean isPermitted = per == PackageManager.PERMISSION_GRANTED;
        if (isPermitted == false) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CALL_PHONE}, 10010);
        }
        return isPermitted;
    }

    private String getAvatarText(String aName) {
        String result;
        // Names of two or fewer characters are used whole; longer names keep their last two, so
        // "Alexander" gives "er" and "" gives "". A null name throws NullPointerException.
        if (aName.length() <= 2) {
            result = aName;
        } else {
            result = aName.substring(aName.length() - 2);
        }
        return result;
    }

    /**
     * Receives the row position and its view type; only GROUP_ADVANCED,
     * DEPARTMENT_FOR_CREATE_GROUP and CONTACT_FOR_CREATE_GROUP rows call it.
     */
    public static interface ItemClickListener {
        public void onItemClick(int aIndex, int aViewType);
    }

    /**
     * Optional; each call site checks for null, so when no listener is set those taps only do
     * their own work.
     */
    private ItemClickListener mItemClickListener;

    public void setOnItemClickListener(ItemClickListener aClickLiseners) {
        mItemClickListener = aClickLiseners;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {
        // Logs the view type on every bind.
        Logger.e("Kit", "itemView::" + getItemViewType(position));
        if (getItemViewType(position) == COMPANY) {
            final String isSuper = PreferencesUtil.getStringAttr("isSuper");
            // The manager entry shows only when the stored isSuper preference equals "1".
            final boolean canManager = isSuper.equals("1");
            final Contacts item = contactsList.get(position);
            final CompanyHolder holder = (CompanyHolder) viewHolder;
            holder.tv_userName.setText(item.getUserName());
            // INVISIBLE rather than GONE keeps the button's space, so the row layout does not
            // shift between users.
            holder.managerView.setVisibility(canManager ? View.VISIBLE : View.INVISIBLE);
            holder.managerView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    OrgManagerActivity.start(holder.itemView.getContext());
                }
            });
            // The organization logo shows ic_org_remark both while loading and when loading fails.
            Glide.with(context).load(ConfigPath.getImgPathSimp(item.getPic()))
                    .placeholder(R.drawable.ic_org_remark)
                    .error(R.drawable.ic_org_remark)
                    .into(holder.avatar);
        } else if (getItemViewType(position) == CONTACTS) {
            final UserHolder hold = (UserHolder) viewHolder;
            // Turns the text avatar off, since a recycled holder may still show it from an
            // ORGUSERDETAIL row.
            userHolderVi(hold, false, "");
            hold.red_point.setVisibility(View.GONE);
            hold.desc.setVisibility(View.VISIBLE);
            Contacts contacts = contactsList.get(position);
            // The divider is hidden on the row flagged isLastMsg.
            hold.item_line.setVisibility(contacts.isLastMsg ? View.GONE : View.VISIBLE);
            // Sex 0 uses default_man for both placeholder and error; any other value shows
            // default_female when loading fails.
            if (contactsList.get(position).getSex() == 0) {
                Glide.with(context)
                        .load(ConfigPath.getImgPathSimp(contacts.getPic()))
                        .placeholder(R.mipmap.default_man)
                        .error(R.mipmap.default_man)
                        .into(hold.avatar);
            } else {
                Glide.with(context)
                        .load(ConfigPath.getImgPathSimp(contacts.getPic()))
                        .error(R.mipmap.default_female)
                        .placeholder(R.mipmap.default_man)
                        .into(hold.avatar);
            }
            hold.tv_userName.setText(contactsList.get(position).getUserName());
            hold.item_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens a chat in mode 1 with the id at the position captured when the row was
                    // bound.
                    ActivityChatNew.startChat(context,contactsList.get(position).getId(), 1);
                }
            });

            // The description line appears only when it is non-empty; the "" + makes the value a
            // String for setText.
            if (!TextUtils.isEmpty(contactsList.get(position).description)) {
                hold.desc.setVisibility(View.VISIBLE);
                hold.desc.setText("" + contactsList.get(position).description);
            } else {
                hold.desc.setVisibility(View.GONE);
            }
        } else if (getItemViewType(position) == GROUP_COMMON) {
            final UserHolder hold = (UserHolder) viewHolder;
            userHolderVi(hold, false, "");
            // Common groups always show a fixed resource image rather than a per-group picture.
            Glide.with(context)
                    .load(R.mipmap.default_common_group)
                    .placeholder(R.mipmap.default_advance_group)
                    .error(R.mipmap.default_advance_group)
                    .into(hold.avatar);
            hold.tv_userName.setText(contactsList.get(position).getUserName());
            // The group_num string resource formats the member count.
            hold.tv_num.setText(context.getString(R.string.group_num, contactsList.get(position).getNum()));
            hold.tv_num.setVisibility(View.VISIBLE);
            hold.item_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        } else if (getItemViewType(position) == GROUP_ADVANCED) {
            final Contacts contacts = contactsList.get(position);
            final UserHolder hold = (UserHolder) viewHolder;
            userHolderVi(hold, false, "");
            final String pic = contacts.getPic();
            Glide.with(context)
                    .load(ConfigPath.getImgPathSimp(pic))
                    .placeholder(R.mipmap.default_advance_group)
                    .error(R.mipmap.default_advance_group)
                    .into(hold.avatar);
            String name = contacts.getUserName();
            // Names longer than 11 characters keep their first 11 and gain "...", so a
            // 15-character name shows as 11 characters followed by the ellipsis.
            if (name.length() > 11) {
                name = name.substring(0, 11) + "...";
            }
            hold.tv_userName.setText(name);
            hold.tv_num.setText(context.getString(R.string.group_num, contacts.getNum()));
            hold.tv_num.setVisibility(View.VISIBLE);
            // Group rows hide the call and message buttons, which only ORGUSERDETAIL rows turn
            // back on.
            hold.callPhone.setVisibility(View.GONE);
            hold.sendMessage.setVisibility(View.GONE);
            hold.item_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the group chat in mode 2, then also reports the tap with this row's
                    // position.
                    ActivityChatNew.startChat(context,contactsList.get(position).getId(), 2);
                    if (mItemClickListener != null) {
                        mItemClickListener.onItemClick(position, GROUP_ADVANCED);
                    }
                }
            });
        } else if (getItemViewType(position) == GROUP_TITLE) {
            final TitleHolder hold = (TitleHolder) viewHolder;
            hold.tv_name.setText(contactsList.get(position).getUserName());
            // Group titles are centered, while contact titles (next branch) are left-aligned; both
            // hide the count.
            hold.tv_name.setGravity(Gravity.CENTER_VERTICAL | Gravity.CENTER_HORIZONTAL);
            hold.tv_number.setVisibility(View.GONE);
        } else if (getItemViewType(position) == CONTSACTS_TITLE) {
            final TitleHolder hold = (TitleHolder) viewHolder;
            hold.tv_name.setText(contactsList.get(position).getUserName());
            hold.tv_name.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
            hold.tv_number.setVisibility(View.GONE);
        } else if (getItemViewType(position) == ADD_FRIEND) {
            final UserHolder hold = (UserHolder) viewHolder;
            userHolderVi(hold, false, "");
            hold.tv_userName.setText(contactsList.get(position).getUserName());
            // Fixed icon; the row opens friend search.
            hold.avatar.setImageResource(R.mipmap.ic_secretary);
            hold.item_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, ActivitySearchFriend.class);
                    context.startActivity(intent);
                }
            });
        } else if (getItemViewType(position) == ORGCODE) {
            Contacts item = contactsList.get(position);
            TitleHolder holder = (TitleHolder) viewHolder;
            holder.tv_name.setText(item.getUserName());
            // A positive count is wrapped in full-width parentheses, so 5 gives "（5）"; zero or
            // less clears the text.
            if(item.getNum() > 0) {
                holder.tv_number.setText("（" + item.getNum() + "）");
            }else{
                holder.tv_number.setText("");
            }
            holder.tv_number.setVisibility(View.GONE);
            // TitleHolder does not cache image and image1, so they are looked up on each bind.
            // image follows isShowOrgIcon, and image1 is hidden only when orgShowType is 0.
            View image = holder.itemView.findViewById(R.id.image);
            image.setVisibility(item.isShowOrgIcon ? View.VISIBLE : View.GONE);
            final View finImage1 = holder.itemView.findViewById(R.id.image1);
            finImage1.setVisibility(item.orgShowType == 0 ? View.GONE : View.VISIBLE);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The bound position is checked against the current list, because setData may
                    // have swapped in a shorter list since this row was bound; without the check,
                    // get() could throw IndexOutOfBoundsException.
                    if (position >= contactsList.size() || position < 0) {
                        return;
                    }
                    Contacts item = contactsList.get(position);
                    if (context == null || item == null) {
                        return;
                    }
                    Intent intent = new Intent(context, ActivityOrgGroup.class);
                    // For organization rows the description field carries the organization code,
                    // sent as the "code" extra.
                    intent.putExtra("code", item.description);
                    intent.putExtra("title", item.getUserName());
                    intent.putExtra("linkPhone", item.linkPhone);
                    intent.putExtra("REMARK", item.REMARK);
                    context.startActivity(intent);
                }
            });
            // Unlike CONTACTS rows, the divider here is shown only on the row flagged isLastMsg.
            holder.line.setVisibility(item.isLastMsg ? View.VISIBLE : View.GONE);
        } else if (getItemViewType(position) == DEPARTMENT_FOR_CREATE_GROUP) {
            final Contacts contact = contactsList.get(position);
            DepartmentCellHolder holder = (DepartmentCellHolder) viewHolder;
            holder.cell_text.setText(contact.getUserName());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Department rows only report the tap; the listener decides what to open.
                    if (mItemClickListener != null) {
                        mItemClickListener.onItemClick(position, DEPARTMENT_FOR_CREATE_GROUP);
                    }
                }
            });
        } else if (getItemViewType(position) == CONTACT_FOR_CREATE_GROUP) {
            final Contacts contact = contactsList.get(position);
            final ContactSelecteCellHolder contactSelecteCellHolder = (ContactSelecteCellHolder) viewHolder;
            updateCellText(contactSelecteCellHolder, contact);
            updateSelecteStatus(contactSelecteCellHolder, contact);
            setUserAvatar(contactSelecteCellHolder, contact);
            contactSelecteCellHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The tap flips the selected flag on the shared Contacts object and redraws
                    // just this checkbox without notifying the adapter. The listener can then read
                    // selections straight from the list.
                    contact.setSelected(!contact.isSelected());
                    updateSelecteStatus(contactSelecteCellHolder, contact);
                    if (mItemClickListener != null) {
                        mItemClickListener.onItemClick(position, CONTACT_FOR_CREATE_GROUP);
                    }
                }
            });
        } else if (getItemViewType(position) == NEW_FRIEND) {
            final UserHolder hold = (UserHolder) viewHolder;
            userHolderVi(hold, false, "");
            // The red dot mirrors the new-friend flag held by TooPoint.
            if (TooPoint.getInstance().isHaNewFriendMsg()) {
                hold.red_point.setVisibility(View.VISIBLE);
            } else {
                hold.red_point.setVisibility(View.GONE);
            }
            hold.tv_userName.setText(contactsList.get(position).getUserName());
            hold.avatar.setImageResource(R.mipmap.ic_newfriendnotify);
            hold.item_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The flag is cleared before the apply list opens, so the dot disappears on
                    // the next bind of this row.
                    TooPoint.getInstance().setHaNewFriendMsg(false);
                    Intent intent = new Intent(context, ActivityFriendApply.class);
                    context.startActivity(intent);
                }
            });
        } else if (getItemViewType(position) == CREATE_COMMON_GROUP) {
            final UserHolder hold = (UserHolder) viewHolder;
            userHolderVi(hold, false, "");
            hold.tv_userName.setText(contactsList.get(position).getUserName());
            hold.avatar.setImageResource(R.mipmap.ic_secretary);
            hold.item_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, ActivityAddFriendOrGroup.class);
                    // The "type" extra tells the add screen which kind of group to create:
                    // CREATE_COMMON_GROUP (4) here, CREATE_ADVANCED_GROUP (5) in the branch below.
                    intent.putExtra("type", CREATE_COMMON_GROUP);
                    context.startActivity(intent);
                }
            });
        } else if (getItemViewType(position) == ORGUSERDETAIL) {
            final UserHolder hold = (UserHolder) viewHolder;
            hold.red_point.setVisibility(View.GONE);
            final Contacts item = contactsList.get(position);
            // The text avatar with the last two characters of the name is shown first, until a
            // picture loads.
            userHolderVi(hold, true, getAvatarText(item.getUserName()));
            RequestListener<Drawable> requestListener = new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    // Returning false leaves the failure to Glide's normal handling, and the text
                    // avatar stays visible.
                    return false;
                }

                //通过请求监听，监听图片被加载了
                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    // Once the picture is ready, the row switches to the image avatar; returning
                    // false lets Glide still place the drawable into the target.
                    userHolderVi(hold, false, "");
                    return false;
                }
            };
            Glide.with(context).load(ConfigPath.getImgPathSimp(item.getPic())).listener(requestListener).into(hold.avatar);
            // The work status from NetWorkState is appended to the name after a space.
            hold.tv_userName.setText(item.getUserName() + " " + NetWorkState.getFriendWorkStatus(item));
            if (TextUtils.isEmpty(item.postName)) {
                hold.desc.setVisibility(View.GONE);
            } else {
                hold.desc.setText(item.postName);
                hold.desc.setVisibility(View.VISIBLE);
            }
            hold.item_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int myUserId;
                    try {
                        // The signed-in user's id is parsed from stored user info; any failure to
                        // parse it gives -1, so the tap opens the card view unless the contact id
                        // is also -1.
                        myUserId = Integer.parseInt(ConfigAppInfo.getInstance().getUserInfo().userId);
                    }catch (Exception e) {
                        myUserId = -1;
                    }
                    // Tapping your own row opens your own detail page; any other row opens the
                    // contact card with its work status and post.
                    if(item.getId() == myUserId){
                        v.getContext().startActivity(new Intent(v.getContext(), NewMyDetailActivity.class));
                    }else {
                        ActivityAttributeCardFriend.toUserCardFriend(context, item.getId(), false, NetWorkState.getFriendWorkStatus(item), item.postName);
                    }
                }
            });
            hold.callPhone.setOnClickListener(v -> {
                // The cast requires the row's context to be an Activity. The dialog only opens
                // when the permission is already granted and a phone number exists, and the click
                // is logged first.
                if (requestCallPhonePermission((Activity) v.getContext())) {
                    final Contacts contacts = item;
                    if (!TextUtils.isEmpty(contacts.linkPhone)) {
                        YsyApplication.getApplication().getOprLog().log(new ContactsRightPhoneClick());
                        new CallPhoneDialog(v.getContext(), contacts.linkPhone).show();
                    }
                }
            });
            hold.sendMessage.setOnClickListener(v -> {
                // The click is logged before the chat starts; any exception from startChat is
                // caught and printed, so a failed start does not crash the list.
                YsyApplication.getApplication().getOprLog().log(new ContactsRightChatClick());
                try {
                    ActivityChatNew.startChat(v.getContext(), item.getId(), 1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
            // The call button shows only when the contact has a phone number; the message button
            // follows the IM menu flag.
            hold.callPhone.setVisibility(TextUtils.isEmpty(item.linkPhone) ? View.GONE : View.VISIBLE);
            hold.sendMessage.setVisibility(ConfigAppInfo.getInstance().isHasImMenu() ? View.VISIBLE : View.GONE);
        } else if (getItemViewType(position) == CREATE_ADVANCED_GROUP) {
            final UserHolder hold = (UserHolder) viewHolder;
            userHolderVi(hold, false, "");
            hold.tv_userName.setText(contactsList.get(position).getUserName());
            hold.avatar.setImageResource(R.mipmap.ic_secretary);
            hold.item_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, ActivityAddFriendOrGroup.class);
                    intent.putExtra("type", CREATE_ADVANCED_GROUP);
                    context.startActivity(intent);
                }
            });
        } else if (getItemViewType(position) == DETAILAUTH) {
            final UserHolder hold = (UserHolder) viewHolder;
            userHolderVi(hold, false, "");
            // This red dot follows the new-group flag; unlike NEW_FRIEND, the click here leaves
            // the flag set.
            if (TooPoint.getInstance().isHaNewGroupMsg()) {
                hold.red_point.setVisibility(View.VISIBLE);
            } else {
                hold.red_point.setVisibility(View.GONE);
            }
            hold.tv_userName.setText(contactsList.get(position).getUserName());
            hold.avatar.setImageResource(R.mipmap.ic_newfriendnotify);
            hold.item_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The row opens the invite detail screen with no extras.
                    Intent intent = new Intent(context, ActivityInviteDetail.class);
                    context.startActivity(intent);
                }
            });
        }
    }
}
