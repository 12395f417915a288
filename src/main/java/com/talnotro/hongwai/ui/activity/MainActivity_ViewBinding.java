/*
 * Connects MainActivity's view fields and click handlers to its layout. The constructor looks up
 * each required view by ID under the given root and stores it in the matching package-private
 * field. It also attaches debounced click listeners to the settings and add buttons, which forward
 * to onViewClicked. unbind reverses this once by nulling the fields and detaching the listeners,
 * and a second call throws.
 */
package com.talnotro.hongwai.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talnotro.hongwai.R;
import com.talnotro.hongwai.view.SpeedRecyclerView;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private MainActivity target;

  /**
   * Kept only so unbind can remove the listener set on it; the same goes for ivAddRemoteView.
   */
  private View ivSettingView;

  private View ivAddRemoteView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the ID is absent or the view has another class; the quoted
    // text names the field in that error.
    target.ndevice = Utils.findRequiredViewAsType(source, R.id.nonedevice, "field 'ndevice'", ImageView.class);
    target.xiala = Utils.findRequiredViewAsType(source, R.id.xiala, "field 'xiala'", ImageView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", SpeedRecyclerView.class);
    target.addListRecyclerView = Utils.findRequiredViewAsType(source, R.id.addListRecyclerView, "field 'addListRecyclerView'", RecyclerView.class);
    target.tv_display = Utils.findRequiredViewAsType(source, R.id.tv_display, "field 'tv_display'", TextView.class);
    target.ll_add_remote = Utils.findRequiredViewAsType(source, R.id.ll_add_remote, "field 'll_add_remote'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_setting, "method 'onViewClicked'");
    ivSettingView = view;
    // DebouncingOnClickListener ignores clicks arriving before the previous one has been handled,
    // so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_addRemote, "method 'onViewClicked'");
    ivAddRemoteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields means the activity no longer holds the views after unbinding.
    target.ndevice = null;
    target.xiala = null;
    target.recyclerview = null;
    target.addListRecyclerView = null;
    target.tv_display = null;
    target.ll_add_remote = null;

    // Detaching the listeners drops the views' references to the activity.
    ivSettingView.setOnClickListener(null);
    ivSettingView = null;
    ivAddRemoteView.setOnClickListener(null);
    ivAddRemoteView = null;
  }
}
