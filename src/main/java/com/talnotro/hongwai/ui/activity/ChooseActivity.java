/*
 * Start screen that shows six device icons in a two-column grid. Tapping one opens
 * AddRemoteActivity with the tapped position in the "type" extra, so the order the icons are added
 * in decides which type each device gets.
 */
package com.talnotro.hongwai.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talnotro.hongwai.R;
import com.talnotro.hongwai.ui.adapter.RemoteAdapter;

import java.util.ArrayList;
import java.util.List;

public class ChooseActivity extends AppCompatActivity{
    ImageView toolBarOnBack;
    TextView toolBarTitle;
    Toolbar toolBar;
    RecyclerView recyclerView;
    private RemoteAdapter mRemoteAdapter;
    private List<Integer> list = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose);
        // Binding must come first because initToolbar and initAdapter both use the bound views.
        ButterKnife.bind(this);
        initToolbar();
        initAdapter();
    }

    //初始化
    public void initToolbar(){
        toolBar.setBackgroundResource(R.drawable.bg_choose);
        toolBarTitle.setText(R.string.app_name);
    }

    //适配器
    public void initAdapter(){
        // All six icons are added before the adapter is created with this list.
        list.add(R.drawable.icon_air);
        list.add(R.drawable.icon_movie);
        list.add(R.drawable.icon_hotwater);
        list.add(R.drawable.icon_sound);
        list.add(R.drawable.icon_projector);
        list.add(R.drawable.icon_fun);
        GridLayoutManager layoutManager = new GridLayoutManager(this,2);
        recyclerView.setLayoutManager(layoutManager);
        mRemoteAdapter = new RemoteAdapter(this,list);
        recyclerView.setAdapter(mRemoteAdapter);
        // The position reported by the adapter is passed on unchanged as the "type" extra.
        mRemoteAdapter.setOnListener(position -> {
           Intent intent = new Intent(ChooseActivity.this,AddRemoteActivity.class);
           intent.putExtra("type",position);
           startActivity(intent);
        });
    }
}
