/*
 * Connects HotWaterActivity's annotated fields and its click handler to views found by id under a
 * root view, and undoes that in unbind. The constructor looks up each view and casts and assigns
 * the ones that back fields. Every clickable one gets a debouncing listener that forwards to
 * onViewClicked, which tells buttons apart by view id. Views used only for clicks are kept in
 * private fields so unbind can remove their listeners. unbind clears the activity's view fields
 * and those listeners, and it can run only once.
 */
package com.talnotro.hongwai.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talnotro.hongwai.R;

public class HotWaterActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null here means the bindings are already released.
   */
  private HotWaterActivity target;

  private View toolBarOnBackView;

  private View toolBarSettingView;

  private View rlPowerView;

  private View rlModelView;

  private View rlWaterView;

  private View rlXunhuanView;

  private View rlWarmView;

  private View tvReduceView;

  private View tvAddView;

  @UiThread
  public HotWaterActivity_ViewBinding(HotWaterActivity target) {
    // Searches from the window's decor view, so every bound id must be present in that window's
    // view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HotWaterActivity_ViewBinding(final HotWaterActivity target, View source) {
    this.target = target;

    View view;
    // If the id is missing, this throws an exception whose message names the field and method,
    // instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.toolBar_onBack, "field 'toolBarOnBack' and method 'onViewClicked'");
    target.toolBarOnBack = Utils.castView(view, R.id.toolBar_onBack, "field 'toolBarOnBack'", ImageView.class);
    toolBarOnBackView = view;
    // DebouncingOnClickListener shares one enabled flag across all its instances. After an
    // accepted click it ignores clicks on any debounced view until the re-enable it posts has run,
    // so a quick double tap on power opens one dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that back only a field are looked up with a type check and get no reference kept here.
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
    target.mTvSheshidu = Utils.findRequiredViewAsType(source, R.id.tv_sheshidu, "field 'mTvSheshidu'", TextView.class);
    target.mTvModel = Utils.findRequiredViewAsType(source, R.id.tv_model, "field 'mTvModel'", TextView.class);
    target.mTvXunhuan = Utils.findRequiredViewAsType(source, R.id.tv_xunhuan, "field 'mTvXunhuan'", TextView.class);
    target.mTvWater = Utils.findRequiredViewAsType(source, R.id.tv_water, "field 'mTvWater'", TextView.class);
    target.mLlSheshidu = Utils.findRequiredViewAsType(source, R.id.ll_sheshidu, "field 'mLlSheshidu'", LinearLayout.class);
    target.ivWarm = Utils.findRequiredViewAsType(source, R.id.iv_warm, "field 'ivWarm'", ImageView.class);
    target.tvBaowen = Utils.findRequiredViewAsType(source, R.id.tv_baowen, "field 'tvBaowen'", TextView.class);
    // These layout blocks are bound only for clicks; the activity has no fields for them.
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
    view = Utils.findRequiredView(source, R.id.rl_water, "method 'onViewClicked'");
    rlWaterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_xunhuan, "method 'onViewClicked'");
    rlXunhuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_warm, "method 'onViewClicked'");
    rlWarmView = view;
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
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'onViewClicked'");
    tvAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HotWaterActivity target = this.target;
    // Stops a second unbind, which would otherwise call setOnClickListener on the nulled view
    // references below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBarOnBack = null;
    target.toolBarTitle = null;
    target.toolBarSetting = null;
    target.toolBar = null;
    target.mTvSheshidu = null;
    target.mTvModel = null;
    target.mTvXunhuan = null;
    target.mTvWater = null;
    target.mLlSheshidu = null;
    target.ivWarm = null;
    target.tvBaowen = null;

    // Removing each listener drops its reference to the activity, so these views can no longer
    // call into it.
    toolBarOnBackView.setOnClickListener(null);
    toolBarOnBackView = null;
    toolBarSettingView.setOnClickListener(null);
    toolBarSettingView = null;
    rlPowerView.setOnClickListener(null);
    rlPowerView = null;
    rlModelView.setOnClickListener(null);
    rlModelView = null;
    rlWaterView.setOnClickListener(null);
    rlWaterView = null;
    rlXunhuanView.setOnClickListener(null);
    rlXunhuanView = null;
    rlWarmView.setOnClickListener(null);
    rlWarmView = null;
    tvReduceView.setOnClickListener(null);
    tvReduceView = null;
    tvAddView.setOnClickListener(null);
    tvAddView = null;
  }
}
