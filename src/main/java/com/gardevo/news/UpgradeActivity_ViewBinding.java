/*
 * Connects UpgradeActivity's view fields to views found by id, throwing if any required view is
 * missing or has the wrong type, and clears those fields again on unbind.
 */
package com.gardevo.news;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardevo.R;

public class UpgradeActivity_ViewBinding implements Unbinder {
  private UpgradeActivity target;

  public UpgradeActivity_ViewBinding(UpgradeActivity target) {
    // With only an activity given, views are looked up under its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public UpgradeActivity_ViewBinding(UpgradeActivity target, View source) {
    this.target = target;

    // Each lookup passes a field description that goes into the exception message when the id is
    // absent or the view has another class.
    target.icon = Utils.findRequiredViewAsType(source, R.id.img_file_type, "field 'icon'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.fileName, "field 'name'", TextView.class);
    target.version = Utils.findRequiredViewAsType(source, R.id.filesize, "field 'version'", TextView.class);
    target.progressParent = Utils.findRequiredView(source, R.id.layout_version, "field 'progressParent'");
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.progressTv = Utils.findRequiredViewAsType(source, R.id.setTextProgre, "field 'progressTv'", TextView.class);
    target.open = Utils.findRequiredViewAsType(source, R.id.openFile, "field 'open'", TextView.class);
    target.root = Utils.findRequiredView(source, R.id.parent, "field 'root'");
  }

  @Override
  public void unbind() {
    UpgradeActivity target = this.target;
    // unbind may run only once; a second call throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.name = null;
    target.version = null;
    target.progressParent = null;
    target.progress = null;
    target.progressTv = null;
    target.open = null;
    target.root = null;
  }
}
