/*
 * Binds a mixed list of Contacts to three row kinds chosen by each item's view type: letter
 * headers, organisations and users. Organisation rows open the activity set by setNextClass with
 * startActivityForResult. User rows toggle membership in the ToolChose singleton and redraw
 * themselves. The list is shared with the owning activity, which refills it and calls
 * notifyDataSetChanged.
 */
package com.gardevo.activity.add_chose;

import android.app.Activity;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.gardevo.R;
import com.gardevo.util_ysy.config.ConfigPath;
import com.gardevo.util_ysy.config.Contacts;
import com.gardevo.util_ysy.ysy_inter.InterItemClick;
import com.gardevo.widget.CircleImageView;

import java.util.List;

public class ChoseUserAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	private List<Contacts> contactsList;
	private InterItemClick listner;
	private Activity context;
	/**
	 * Activity class opened when an organisation row is tapped; null unless setNextClass was
	 * called.
	 */
	public Class orgNext;
	/**
	 * Request code for that launch; ActivityAddChoseOrg compares its onActivityResult requestCode
	 * against it.
	 */
	public int toOrgDetail = 1243;

	public void setNextClass(Class orgNext){
		this.orgNext = orgNext;
	}

	/**
	 * View types the activities assign with setViewType; ORG and USER share one layout.
	 */
	public static final int TITLE = 0x1;
	public static final int ORG = 0x2;
	public static final int USER = 0x3;

	public ChoseUserAdapter(Activity context, List<Contacts> contactsList) {
		this.contactsList = contactsList;
		this.context = context;
	}

	@Override
	public int getItemViewType(int position) {
		// The type is stored on each Contacts, so the list itself decides how each row is drawn.
		return contactsList.get(position).getViewType();
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// Every type other than TITLE, that is ORG and USER, gets a UserHolder.
		if (viewType == TITLE) {
			final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_title_my_friend, parent, false);
			return new TitleHolder(view);
		} else {
			final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chose_user, parent, false);
			return new UserHolder(view);
		}
	}

	public void setListener(InterItemClick listner) {
		this.listner = listner;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
		final Contacts item = contactsList.get(position);
		if (getItemViewType(position) == TITLE) {
			TitleHolder holder_title = (TitleHolder) holder;
			holder_title.tv_name.setText(item.getUserName());
			holder_title.tv_name.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
		} else {
			UserHolder userHolder = (UserHolder) holder;
			// Visibility is set both ways because holders are recycled and may keep a previous
			// row's state.
			if (item.isLastMsg) {
				userHolder.line.setVisibility(View.GONE);
			}else{
				userHolder.line.setVisibility(View.VISIBLE);
			}
			if(getItemViewType(position) == ORG){//组织
				userHolder.chose_image.setVisibility(View.GONE);
				userHolder.avatar_txt_layout.setVisibility(View.VISIBLE);
				String orgName = item.getUserName();
				// An organisation row shows the first character of its name as a text avatar
				// instead of a picture.
				if(orgName.length() >0){
					userHolder.avatar_txt.setText(orgName.substring(0,1));
				}
				userHolder.avatar.setVisibility(View.GONE);
				userHolder.item_layout.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent intent = new Intent(context, orgNext);
						// description holds the organisation code, which the next screen reads as
						// 'code'.
						intent.putExtra("code",item.description);
						intent.putExtra("title",item.getUserName());
						context.startActivityForResult(intent, toOrgDetail);
					}
				});

			}else{//人
				userHolder.chose_image.setVisibility(View.VISIBLE);
				userHolder.avatar_txt_layout.setVisibility(View.GONE);
				userHolder.avatar.setVisibility(View.VISIBLE);
				Glide.with(context).load(ConfigPath.getImgPathSimp(item.getPic()))
						.error(R.mipmap.default_man)
						.placeholder(R.mipmap.default_man).into(userHolder.avatar);
				userHolder.item_layout.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Toggles the user in the shared selection, or in mode 111 records the
						// single pick and finishes the picker screens, then rebinds only this row
						// to update its check box.
						ToolChose.getInstance().choseUser(item);
						notifyItemChanged(position);
						// clickPos receives the row position and a fixed 1.
						if (listner != null)
							listner.clickPos(position, 1);
					}
				});
				userHolder.avatar.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
					}
				});
			}

			// Check state comes from ToolChose by id, so it stays right across screens and
			// recycled holders; on organisation rows the box is hidden.
			if(ToolChose.getInstance().hasId(item.getId())){
				userHolder.chose_image.setImageResource(R.mipmap.checkbox_checked);
			}else{
				userHolder.chose_image.setImageResource(R.mipmap.checkbox_unchecked);
			}
			userHolder.tv_userName.setText(item.getUserName());
		}
	}

	@Override
	public int getItemCount() {
		return contactsList.size();
	}

	class TitleHolder extends RecyclerView.ViewHolder {
		public TextView tv_name;

		public TitleHolder(View view) {
			super(view);
			tv_name = (TextView) view.findViewById(R.id.name);
		}

	}

	class UserHolder extends RecyclerView.ViewHolder {
		public CircleImageView avatar;
		public TextView tv_userName;
		public RelativeLayout item_layout;
		public RelativeLayout avatar_txt_layout;
		public TextView avatar_txt;
		public ImageView chose_image;
		public View line;

		public UserHolder(View view) {
			super(view);
			line = view.findViewById(R.id.line);
			avatar = (CircleImageView) view.findViewById(R.id.avatar);
			tv_userName = (TextView) view.findViewById(R.id.name);
			item_layout = (RelativeLayout) view.findViewById(R.id.user_layout);
			avatar_txt_layout = (RelativeLayout) view.findViewById(R.id.avatar_txt_layout);
			avatar_txt = (TextView) view.findViewById(R.id.avatar_txt);
			chose_image = (ImageView) view.findViewById(R.id.chose_image);
		}
	}

}
