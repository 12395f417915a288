/*
 * Connects the activity's layout to its fields and click handling. The constructor looks up each
 * required view by id under source and stores five of them in the activity's fields. It also
 * attaches a debouncing listener to nine views, each forwarding the click to onViewClicked, and
 * keeps those nine so unbind can detach them. unbind nulls the fields and listeners and may run
 * only once.
 */
package com.talnotro.hongwai.ui.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talnotro.hongwai.R;
import com.talnotro.hongwai.view.RoundMenuView;

public class ProjctorActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null marks the bindings as already released.
   */
  private ProjctorActivity target;

  /**
   * These views are kept only so unbind can remove their click listeners.
   */
  private View toolBarOnBackView;
  private View toolBarSettingView;
  private View rlPowerView;
  private View rlModelView;
  private View tvAddView;
  private View tvReduceView;
  private View tvVolumeAddView;
  private View tvVolumeReduceView;
  private View rlBackView;

  public ProjctorActivity_ViewBinding(ProjctorActivity target) {
    // Uses the window's decor view as root, so ids are searched in the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public ProjctorActivity_ViewBinding(final ProjctorActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent from source; the message names the field and
    // method that needed it.
    view = Utils.findRequiredView(source, R.id.toolBar_onBack, "field 'toolBarOnBack' and method 'onViewClicked'");
    target.toolBarOnBack = Utils.castView(view, R.id.toolBar_onBack, "field 'toolBarOnBack'", ImageView.class);
    toolBarOnBackView = view;
    // DebouncingOnClickListener filters quick repeat clicks before calling doClick; every click
    // view here shares onViewClicked, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Title, toolbar and ring view are bound as fields only, with no click handler.
    target.toolBarTitle = Utils.findRequiredViewAsType(source, R.id.toolBar_title, "field 'toolBarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolBar_setting, "field 'toolBarSetting' and method 'onViewClicked'");
    target.toolBarSetting = Utils.castView(view, R.id.toolBar_setting, "field 'toolBarSetting'", ImageView.class);
    toolBarSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.roundMenuView = Utils.findRequiredViewAsType(source, R.id.roundView, "field 'roundMenuView'", RoundMenuView.class);
    // The key views from here on get listeners but no field in the activity.
    view = Utils.findRequiredView(source, R.id.rl_power, "method 'onViewClicked'");
    rlPowerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_model, "method 'onViewClicked'");
    rlModelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'onViewClicked'");
    tvAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reduce, "method 'onViewClicked'");
    tvReduceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_volume_add, "method 'onViewClicked'");
    tvVolumeAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_volume_reduce, "method 'onViewClicked'");
    tvVolumeReduceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ProjctorActivity target = this.target;
    // A second call throws because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the activity's view fields so it holds no references to the released views.
    target.toolBarOnBack = null;
    target.toolBarTitle = null;
    target.toolBarSetting = null;
    target.toolBar = null;
    target.roundMenuView = null;

    // Listeners are detached before the kept views are dropped.
    toolBarOnBackView.setOnClickListener(null);
    toolBarOnBackView = null;
    toolBarSettingView.setOnClickListener(null);
    toolBarSettingView = null;
    rlPowerView.setOnClickListener(null);
    rlPowerView = null;
    rlModelView.setOnClickListener(null);
    rlModelView = null;
    tvAddView.setOnClickListener(null);
    tvAddView = null;
    tvReduceView.setOnClickListener(null);
    tvReduceView = null;
    tvVolumeAddView.setOnClickListener(null);
    tvVolumeAddView = null;
    tvVolumeReduceView.setOnClickListener(null);
    tvVolumeReduceView = null;
    rlBackView.setOnClickListener(null);
    rlBackView = null;
  }
}
