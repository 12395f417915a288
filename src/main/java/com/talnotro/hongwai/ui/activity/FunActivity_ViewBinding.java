/*
 * Wires FunActivity to its layout for ButterKnife. The constructor finds each required view by id
 * under source, casts it, and stores it in the activity's package-private fields. It also gives
 * six of those views a debouncing click listener that forwards to onViewClicked. unbind nulls the
 * fields, detaches the listeners and drops the target, and a second call throws. rl_windclass gets
 * only a listener and no field, and its view is kept just so unbind can detach it.
 */
package com.talnotro.hongwai.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talnotro.hongwai.R;

public class FunActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. A null value is how a repeated unbind is detected.
   */
  private FunActivity target;

  /**
   * These views are kept only so unbind can remove their listeners.
   */
  private View toolBarOnBackView;
  private View rlPowerView;
  private View rlModelView;
  private View rlWindView;
  private View rlTimingView;
  private View rlWindClassView;

  @UiThread
  public FunActivity_ViewBinding(FunActivity target) {
    // Uses the window's decor view as the search root, so ids anywhere in the content set by
    // setContentView resolve. The binding must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FunActivity_ViewBinding(final FunActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception that quotes this description string when the id is
    // absent from the layout.
    view = Utils.findRequiredView(source, R.id.toolBar_onBack, "field 'toolBarOnBack' and method 'onViewClicked'");
    target.toolBarOnBack = Utils.castView(view, R.id.toolBar_onBack, "field 'toolBarOnBack'", ImageView.class);
    toolBarOnBackView = view;
    // FunActivity.ininToolbar later sets its own listener on this view, which replaces this one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The AsType form combines the lookup and the cast for views that need no click listener.
    target.toolBarTitle = Utils.findRequiredViewAsType(source, R.id.toolBar_title, "field 'toolBarTitle'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.rl_power, "field 'mRlPower' and method 'onViewClicked'");
    target.mRlPower = Utils.castView(view, R.id.rl_power, "field 'mRlPower'", RelativeLayout.class);
    rlPowerView = view;
    // DebouncingOnClickListener drops a click that arrives before ButterKnife re-enables clicks,
    // so a quick double tap on power does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_model, "field 'mRlModel' and method 'onViewClicked'");
    target.mRlModel = Utils.castView(view, R.id.rl_model, "field 'mRlModel'", RelativeLayout.class);
    rlModelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvPower = Utils.findRequiredViewAsType(source, R.id.tv_power, "field 'mTvPower'", TextView.class);
    target.mTvModel = Utils.findRequiredViewAsType(source, R.id.tv_model, "field 'mTvModel'", TextView.class);
    target.mTvWind = Utils.findRequiredViewAsType(source, R.id.tv_wind, "field 'mTvWind'", TextView.class);
    target.mTvTiming = Utils.findRequiredViewAsType(source, R.id.tv_timing, "field 'mTvTiming'", TextView.class);
    target.mLlSheshidu = Utils.findRequiredViewAsType(source, R.id.ll_sheshidu, "field 'mLlSheshidu'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_wind, "field 'mRlWind' and method 'onViewClicked'");
    target.mRlWind = Utils.castView(view, R.id.rl_wind, "field 'mRlWind'", RelativeLayout.class);
    rlWindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_timing, "field 'mRlTiming' and method 'onViewClicked'");
    target.mRlTiming = Utils.castView(view, R.id.rl_timing, "field 'mRlTiming'", RelativeLayout.class);
    rlTimingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolBarSetting = Utils.findRequiredViewAsType(source, R.id.toolBar_setting, "field 'toolBarSetting'", ImageView.class);
    target.ivWind1 = Utils.findRequiredViewAsType(source, R.id.iv_wind1, "field 'ivWind1'", ImageView.class);
    target.ivWind2 = Utils.findRequiredViewAsType(source, R.id.iv_wind2, "field 'ivWind2'", ImageView.class);
    target.ivWind3 = Utils.findRequiredViewAsType(source, R.id.iv_wind3, "field 'ivWind3'", ImageView.class);
    target.ivTiming = Utils.findRequiredViewAsType(source, R.id.iv_timing, "field 'ivTiming'", ImageView.class);
    target.tvWindSpeed = Utils.findRequiredViewAsType(source, R.id.tv_windSpeed, "field 'tvWindSpeed'", TextView.class);
    target.ivWindSpeed = Utils.findRequiredViewAsType(source, R.id.iv_windSpeed, "field 'ivWindSpeed'", ImageView.class);
    target.llWind = Utils.findRequiredViewAsType(source, R.id.ll_wind, "field 'llWind'", LinearLayout.class);
    target.frameAd = Utils.findRequiredViewAsType(source, R.id.frame_ad, "field 'frameAd'", FrameLayout.class);
    // No field receives this view; only the click listener is attached.
    view = Utils.findRequiredView(source, R.id.rl_windclass, "method 'onViewClicked'");
    rlWindClassView = view;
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
    FunActivity target = this.target;
    // Calling unbind twice throws IllegalStateException rather than nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its views.
    target.toolBarOnBack = null;
    target.toolBarTitle = null;
    target.toolBar = null;
    target.mRlPower = null;
    target.mRlModel = null;
    target.mTvPower = null;
    target.mTvModel = null;
    target.mTvWind = null;
    target.mTvTiming = null;
    target.mLlSheshidu = null;
    target.mRlWind = null;
    target.mRlTiming = null;
    target.toolBarSetting = null;
    target.ivWind1 = null;
    target.ivWind2 = null;
    target.ivWind3 = null;
    target.ivTiming = null;
    target.tvWindSpeed = null;
    target.ivWindSpeed = null;
    target.llWind = null;
    target.frameAd = null;

    // Removing the listeners matters because each anonymous listener holds target, so the views
    // would otherwise keep the activity reachable.
    toolBarOnBackView.setOnClickListener(null);
    toolBarOnBackView = null;
    rlPowerView.setOnClickListener(null);
    rlPowerView = null;
    rlModelView.setOnClickListener(null);
    rlModelView = null;
    rlWindView.setOnClickListener(null);
    rlWindView = null;
    rlTimingView.setOnClickListener(null);
    rlTimingView = null;
    rlWindClassView.setOnClickListener(null);
    rlWindClassView = null;
  }
}
