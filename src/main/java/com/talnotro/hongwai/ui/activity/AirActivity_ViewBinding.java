/*
 * Connects AirActivity's view fields and click handling to its layout. The one-argument
 * constructor searches the window's decor view. The two-argument constructor looks up each id,
 * casts it, assigns it to the matching field and wires six clickable views to onViewClicked.
 * unbind reverses this and may run only once.
 */
package com.talnotro.hongwai.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talnotro.hongwai.R;

public class AirActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and a null target means the bindings were already released.
   */
  private AirActivity target;

  /**
   * Clickable views are kept here so unbind can remove their listeners. tv_reduce, tv_add, rl_wind
   * and rl_windSpeed have no field in AirActivity, so these are the only references to them.
   */
  private View rlPowerView;
  private View rlModelView;
  private View tvReduceView;
  private View tvAddView;
  private View rlWindView;
  private View rlWindSpeedView;

  @UiThread
  public AirActivity_ViewBinding(AirActivity target) {
    // The decor view covers the whole window, including the toolbar, so every id below can be
    // found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AirActivity_ViewBinding(final AirActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws with the quoted description when the id is missing or the view has
    // another type. A layout change therefore fails as soon as the screen opens.
    target.toolBarOnBack = Utils.findRequiredViewAsType(source, R.id.toolBar_onBack, "field 'toolBarOnBack'", ImageView.class);
    target.toolBarTitle = Utils.findRequiredViewAsType(source, R.id.toolBar_title, "field 'toolBarTitle'", TextView.class);
    target.toolBarSetting = Utils.findRequiredViewAsType(source, R.id.toolBar_setting, "field 'toolBarSetting'", ImageView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    // rl_power is needed both as a field and as a click source, so it is found once and then cast.
    view = Utils.findRequiredView(source, R.id.rl_power, "field 'rlPower' and method 'onViewClicked'");
    target.rlPower = Utils.castView(view, R.id.rl_power, "field 'rlPower'", RelativeLayout.class);
    rlPowerView = view;
    // DebouncingOnClickListener lets one click through and drops quick repeats, so a fast double
    // tap does not send two codes.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_model, "field 'rlModel' and method 'onViewClicked'");
    target.rlModel = Utils.castView(view, R.id.rl_model, "field 'rlModel'", RelativeLayout.class);
    rlModelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSheshidu = Utils.findRequiredViewAsType(source, R.id.tv_sheshidu, "field 'tvSheshidu'", TextView.class);
    target.llSheshidu = Utils.findRequiredViewAsType(source, R.id.ll_sheshidu, "field 'llSheshidu'", LinearLayout.class);
    target.mTvModel = Utils.findRequiredViewAsType(source, R.id.tv_model, "field 'mTvModel'", TextView.class);
    target.mTvWind = Utils.findRequiredViewAsType(source, R.id.tv_wind, "field 'mTvWind'", TextView.class);
    target.mTvWindSpeed = Utils.findRequiredViewAsType(source, R.id.tv_windSpeed, "field 'mTvWindSpeed'", TextView.class);
    target.mIvWindSpeed = Utils.findRequiredViewAsType(source, R.id.iv_windSpeed, "field 'mIvWindSpeed'", ImageView.class);
    target.mIvWind1 = Utils.findRequiredViewAsType(source, R.id.iv_wind1, "field 'mIvWind1'", ImageView.class);
    target.mIvWind2 = Utils.findRequiredViewAsType(source, R.id.iv_wind2, "field 'mIvWind2'", ImageView.class);
    target.mIvWind3 = Utils.findRequiredViewAsType(source, R.id.iv_wind3, "field 'mIvWind3'", ImageView.class);
    target.mIvModel = Utils.findRequiredViewAsType(source, R.id.iv_model, "field 'mIvModel'", ImageView.class);
    target.mIvWind = Utils.findRequiredViewAsType(source, R.id.iv_wind, "field 'mIvWind'", ImageView.class);
    // These four views only receive clicks. They all go to the same onViewClicked, which tells
    // them apart by view id.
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
    view = Utils.findRequiredView(source, R.id.rl_wind, "method 'onViewClicked'");
    rlWindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_windSpeed, "method 'onViewClicked'");
    rlWindSpeedView = view;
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
    AirActivity target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBarOnBack = null;
    target.toolBarTitle = null;
    target.toolBarSetting = null;
    target.toolBar = null;
    target.rlPower = null;
    target.rlModel = null;
    target.tvSheshidu = null;
    target.llSheshidu = null;
    target.mTvModel = null;
    target.mTvWind = null;
    target.mTvWindSpeed = null;
    target.mIvWindSpeed = null;
    target.mIvWind1 = null;
    target.mIvWind2 = null;
    target.mIvWind3 = null;
    target.mIvModel = null;
    target.mIvWind = null;

    // Removing the listeners stops the views from reaching the activity through their click
    // callbacks after unbind.
    rlPowerView.setOnClickListener(null);
    rlPowerView = null;
    rlModelView.setOnClickListener(null);
    rlModelView = null;
    tvReduceView.setOnClickListener(null);
    tvReduceView = null;
    tvAddView.setOnClickListener(null);
    tvAddView = null;
    rlWindView.setOnClickListener(null);
    rlWindView = null;
    rlWindSpeedView.setOnClickListener(null);
    rlWindSpeedView = null;
  }
}
