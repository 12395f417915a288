/*
 * Assigns AddListActivity's four bound view fields by looking up their ids under a source view,
 * and clears them again on unbind. The one-argument constructor uses the window's decor view as
 * the root. findRequiredViewAsType throws if a view is missing or has another type.
 */
package com.talnotro.hongwai.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnotro.hongwai.R;

public class AddListActivity_ViewBinding implements Unbinder {
    private AddListActivity target;

    @UiThread
    public AddListActivity_ViewBinding(AddListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddListActivity_ViewBinding(AddListActivity target, View source) {
        this.target = target;

        target.toolBarOnBack = Utils.findRequiredViewAsType(source, R.id.toolBar_onBack, "field 'toolBarOnBack'", ImageView.class);
        target.toolBarTitle = Utils.findRequiredViewAsType(source, R.id.toolBar_title, "field 'toolBarTitle'", TextView.class);
        target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.RecyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddListActivity target = this.target;
        // Clearing target first makes a second unbind call fail here rather than pass silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolBarOnBack = null;
        target.toolBarTitle = null;
        target.toolBar = null;
        target.recyclerView = null;
    }
}
