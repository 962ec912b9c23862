/*
 * Binds the views of the fragment_my_self layout into final, non-null fields that callers read
 * instead of searching the tree themselves. An instance comes from inflate, which creates the tree
 * from the layout and forwards its root to bind, or from bind on an existing tree. bind checks
 * fourteen ids in a fixed order and throws, naming the first one that is missing. It then fills
 * rootMain from the root itself, so all fifteen public fields are set once construction succeeds.
 */
package com.gardevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardevo.R;

public final class FragmentMySelfBinding implements ViewBinding {
  /**
   * Returned by getRoot. It must be a LinearLayout because bind casts the incoming view to that
   * type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout appCenter;

  @NonNull
  public final RelativeLayout discovery;

  @NonNull
  public final RelativeLayout facebackMy;

  @NonNull
  public final RelativeLayout layoutSetting;

  @NonNull
  public final RelativeLayout layoutShare;

  @NonNull
  public final ImageView moreMy;

  @NonNull
  public final RelativeLayout myCollect;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView redPacket;

  @NonNull
  public final SwipeRefreshLayout reflushView;

  /**
   * Alias of rootView: both hold the same LinearLayout, since bind sets this from the root instead
   * of by an id lookup.
   */
  @NonNull
  public final LinearLayout rootMain;

  @NonNull
  public final RelativeLayout scanLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TextView tvMyAppCenter;

  /**
   * Takes every view already resolved. Only bind calls it, after its null checks pass.
   */
  private FragmentMySelfBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout appCenter,
      @NonNull RelativeLayout discovery, @NonNull RelativeLayout facebackMy,
      @NonNull RelativeLayout layoutSetting, @NonNull RelativeLayout layoutShare,
      @NonNull ImageView moreMy, @NonNull RelativeLayout myCollect,
      @NonNull RecyclerView recyclerView, @NonNull TextView redPacket,
      @NonNull SwipeRefreshLayout reflushView, @NonNull LinearLayout rootMain,
      @NonNull RelativeLayout scanLayout, @NonNull TextView title,
      @NonNull RelativeLayout titleLayout, @NonNull TextView tvMyAppCenter) {
    this.rootView = rootView;
    this.appCenter = appCenter;
    this.discovery = discovery;
    this.facebackMy = facebackMy;
    this.layoutSetting = layoutSetting;
    this.layoutShare = layoutShare;
    this.moreMy = moreMy;
    this.myCollect = myCollect;
    this.recyclerView = recyclerView;
    this.redPacket = redPacket;
    this.reflushView = reflushView;
    this.rootMain = rootMain;
    this.scanLayout = scanLayout;
    this.title = title;
    this.titleLayout = titleLayout;
    this.tvMyAppCenter = tvMyAppCenter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload that neither uses a parent for layout params nor attaches the result
   * anywhere.
   */
  @NonNull
  public static FragmentMySelfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMySelfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is never attached during inflation. The parent, when given, only lends its layout
    // params, and the addView call below attaches on request, so a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_my_self, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves the layout's views under rootView one by one. Each id is recorded before its lookup,
   * so a failed lookup leaves that id behind for the error message. Changing the order of the
   * steps changes which missing view is reported when several are absent.
   */
  @NonNull
  public static FragmentMySelfBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.app_center;
      RelativeLayout appCenter = ViewBindings.findChildViewById(rootView, id);
      if (appCenter == null) {
        break missingId;
      }

      id = R.id.discovery;
      RelativeLayout discovery = ViewBindings.findChildViewById(rootView, id);
      if (discovery == null) {
        break missingId;
      }

      id = R.id.faceback_my;
      RelativeLayout facebackMy = ViewBindings.findChildViewById(rootView, id);
      if (facebackMy == null) {
        break missingId;
      }

      id = R.id.layout_setting;
      RelativeLayout layoutSetting = ViewBindings.findChildViewById(rootView, id);
      if (layoutSetting == null) {
        break missingId;
      }

      id = R.id.layout_share;
      RelativeLayout layoutShare = ViewBindings.findChildViewById(rootView, id);
      if (layoutShare == null) {
        break missingId;
      }

      id = R.id.more_my;
      ImageView moreMy = ViewBindings.findChildViewById(rootView, id);
      if (moreMy == null) {
        break missingId;
      }

      id = R.id.my_collect;
      RelativeLayout myCollect = ViewBindings.findChildViewById(rootView, id);
      if (myCollect == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.red_packet;
      TextView redPacket = ViewBindings.findChildViewById(rootView, id);
      if (redPacket == null) {
        break missingId;
      }

      id = R.id.reflushView;
      SwipeRefreshLayout reflushView = ViewBindings.findChildViewById(rootView, id);
      if (reflushView == null) {
        break missingId;
      }

      // The root stands in for the rootMain view. A root of another type throws ClassCastException
      // at this cast, before scan_layout is looked up.
      LinearLayout rootMain = (LinearLayout) rootView;

      id = R.id.scan_layout;
      RelativeLayout scanLayout = ViewBindings.findChildViewById(rootView, id);
      if (scanLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_layout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tv_my_app_center;
      TextView tvMyAppCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvMyAppCenter == null) {
        break missingId;
      }

      return new FragmentMySelfBinding((LinearLayout) rootView, appCenter, discovery, facebackMy,
          layoutSetting, layoutShare, moreMy, myCollect, recyclerView, redPacket, reflushView,
          rootMain, scanLayout, title, titleLayout, tvMyAppCenter);
    }
    // Only reachable through a break. If every view up to red_packet exists but reflushView does
    // not, id is R.id.reflushView, and the NullPointerException message carries that id's full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
