/*
 * Connects MovieActivity's annotated fields to views found under a source view, and routes clicks
 * on twelve ids to its onViewClicked through debouncing listeners. ButterKnife.bind(this) in
 * MovieActivity builds this binding from the activity's window. unbind reverses the work: it nulls
 * the target's view fields and detaches every listener attached here, and it may run only once.
 */
package com.talnotro.hongwai.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talnotro.hongwai.R;
import com.talnotro.hongwai.view.RoundMenuView;

public class MovieActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which is how a second unbind call is detected.
   */
  private MovieActivity target;

  /**
   * These click views are kept so that unbind can detach their listeners.
   */
  private View rlPowerView;
  private View rlAvView;
  private View tvReduceView;
  private View tvAddView;
  private View rlJingyinView;
  private View rl123View;
  private View rlCloseView;
  private View rl0View;
  private View rlClearView;
  private View rlBackView;
  private View tvVolumeAddView;
  private View tvVolumeReduceView;

  @UiThread
  public MovieActivity_ViewBinding(MovieActivity target) {
    // Uses the window's decor view as the search root, so it has to run after setContentView or
    // the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MovieActivity_ViewBinding(final MovieActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type. The quoted
    // description names the field in that error.
    target.toolBarOnBack = Utils.findRequiredViewAsType(source, R.id.toolBar_onBack, "field 'toolBarOnBack'", ImageView.class);
    target.toolBarTitle = Utils.findRequiredViewAsType(source, R.id.toolBar_title, "field 'toolBarTitle'", TextView.class);
    target.toolBarSetting = Utils.findRequiredViewAsType(source, R.id.toolBar_setting, "field 'toolBarSetting'", ImageView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.roundMenuView = Utils.findRequiredViewAsType(source, R.id.roundView, "field 'roundMenuView'", RoundMenuView.class);
    target.mRlVisible = Utils.findRequiredViewAsType(source, R.id.rl_visible, "field 'mRlVisible'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.RecyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mRlShuzi = Utils.findRequiredViewAsType(source, R.id.rl_shuzi, "field 'mRlShuzi'", ScrollView.class);
    target.tvAv = Utils.findRequiredViewAsType(source, R.id.tv_av, "field 'tvAv'", TextView.class);
    target.mTvJingyin = Utils.findRequiredViewAsType(source, R.id.tv_jingyin, "field 'mTvJingyin'", TextView.class);
    // Click-only views are looked up without a type check, since they only need a listener.
    rlPowerView = Utils.findRequiredView(source, R.id.rl_power, "method 'onViewClicked'");
    // A debouncing listener drops a second click that arrives before the main thread re-enables
    // clicks. That suppression is shared across all such listeners, not just this button.
    rlPowerView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every button forwards the clicked view, so onViewClicked can dispatch on its id.
        target.onViewClicked(p0);
      }
    });
    rlAvView = Utils.findRequiredView(source, R.id.rl_av, "method 'onViewClicked'");
    rlAvView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    tvReduceView = Utils.findRequiredView(source, R.id.tv_reduce, "method 'onViewClicked'");
    tvReduceView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    tvAddView = Utils.findRequiredView(source, R.id.tv_add, "method 'onViewClicked'");
    tvAddView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    rlJingyinView = Utils.findRequiredView(source, R.id.rl_jingyin, "method 'onViewClicked'");
    rlJingyinView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    rl123View = Utils.findRequiredView(source, R.id.rl_123, "method 'onViewClicked'");
    rl123View.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    rlCloseView = Utils.findRequiredView(source, R.id.rl_close, "method 'onViewClicked'");
    rlCloseView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    rl0View = Utils.findRequiredView(source, R.id.rl_0, "method 'onViewClicked'");
    rl0View.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    rlClearView = Utils.findRequiredView(source, R.id.rl_clear, "method 'onViewClicked'");
    rlClearView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    rlBackView = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    rlBackView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    tvVolumeAddView = Utils.findRequiredView(source, R.id.tv_volume_add, "method 'onViewClicked'");
    tvVolumeAddView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    tvVolumeReduceView = Utils.findRequiredView(source, R.id.tv_volume_reduce, "method 'onViewClicked'");
    tvVolumeReduceView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MovieActivity target = this.target;
    // A second call fails here because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields keeps the activity from holding views after unbinding.
    target.toolBarOnBack = null;
    target.toolBarTitle = null;
    target.toolBarSetting = null;
    target.toolBar = null;
    target.roundMenuView = null;
    target.mRlVisible = null;
    target.recyclerView = null;
    target.mRlShuzi = null;
    target.tvAv = null;
    target.mTvJingyin = null;

    // Removing each listener drops its reference to target from the view, and then the view
    // reference itself is released.
    rlPowerView.setOnClickListener(null);
    rlPowerView = null;
    rlAvView.setOnClickListener(null);
    rlAvView = null;
    tvReduceView.setOnClickListener(null);
    tvReduceView = null;
    tvAddView.setOnClickListener(null);
    tvAddView = null;
    rlJingyinView.setOnClickListener(null);
    rlJingyinView = null;
    rl123View.setOnClickListener(null);
    rl123View = null;
    rlCloseView.setOnClickListener(null);
    rlCloseView = null;
    rl0View.setOnClickListener(null);
    rl0View = null;
    rlClearView.setOnClickListener(null);
    rlClearView = null;
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    tvVolumeAddView.setOnClickListener(null);
    tvVolumeAddView = null;
    tvVolumeReduceView.setOnClickListener(null);
    tvVolumeReduceView = null;
  }
}
