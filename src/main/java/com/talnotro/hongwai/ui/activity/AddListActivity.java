/*
 * Shows the remotes saved in RemoteDb as a one-column list, and a tap opens the control screen for
 * that remote's type, passing its title and brandId. onCreate binds the views with ButterKnife,
 * then styles the toolbar, then loads the list into AddListAdapter. The toolbar's back slot shows
 * an add icon and returns to ChooseActivity.
 */
package com.talnotro.hongwai.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talnotro.hongwai.R;
import com.talnotro.hongwai.db.RemoteDb;
import com.talnotro.hongwai.entity.Remote;
import com.talnotro.hongwai.ui.adapter.AddListAdapter;

import java.util.List;

public class AddListActivity extends AppCompatActivity {

    @BindView(R.id.toolBar_onBack)
    ImageView toolBarOnBack;
    @BindView(R.id.toolBar_title)
    TextView toolBarTitle;
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.RecyclerView)
    RecyclerView recyclerView;

    /**
     * Receives click callbacks whose positions index the same list given to it, so both must refer
     * to one list.
     */
    private AddListAdapter addListAdapter;
    /**
     * Filled only when initAdapter runs, which onCreate calls once.
     */
    private List<Remote> list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_list);
        // Must run before initToolbar and initAdapter, which read the bound fields; without it
        // they would still be null.
        ButterKnife.bind(this);
        initToolbar();
        initAdapter();
    }

    /**
     * 点击事件
     */

    public void initToolbar() {
        toolBar.setBackgroundResource(R.color.colorWhite);
        toolBarOnBack.setVisibility(View.VISIBLE);
        // FLAG_ACTIVITY_CLEAR_TOP finishes any activities above an existing ChooseActivity in the
        // task and brings it forward, instead of stacking a new copy.
        toolBarOnBack.setOnClickListener(v -> {
            Intent intent = new Intent(this, ChooseActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        });
        // The back slot is shown with the add icon, so tapping it works as the entry point for
        // adding a remote.
        toolBarOnBack.setImageResource(R.drawable.icon_add);
        toolBarTitle.setText("已添加的遥控器");
    }

    public void initAdapter() {
        list = RemoteDb.getInstance(AddListActivity.this).searAll();
        // A span count of 1 makes the grid lay items out as a plain vertical list.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 1);
        recyclerView.setLayoutManager(layoutManager);
        addListAdapter = new AddListAdapter(this, list);
        recyclerView.setAdapter(addListAdapter);
        addListAdapter.setOnListener(new AddListAdapter.OnClickListener() {

            @Override
            public void onLongClick(int position) {

            }

            @Override
            public void onClick(int position) {
                // The stored type picks the screen: 0 Air, 1 Movie, 2 HotWater, 3 Sound, 4
                // Projctor, 5 Fun. Any other value matches no case, and nothing is started.
                int type = list.get(position).getType();
                switch (type) {
                    case 0:
                        Intent intent = new Intent(AddListActivity.this, AirActivity.class);
                        // Saved remotes send the extra "title", while AddRemoteActivity sends
                        // "name" to the same activities.
                        intent.putExtra("title", list.get(position).getTitle());
                        intent.putExtra("brandId", list.get(position).getBrandId());
                        // CLEAR_TOP means that if the target screen is already on the back stack,
                        // the activities above it are dropped and it is reused.
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        break;
                    case 1:
                        Intent intent2 = new Intent(AddListActivity.this, MovieActivity.class);
                        intent2.putExtra("title", list.get(position).getTitle());
                        intent2.putExtra("brandId", list.get(position).getBrandId());
                        intent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent2);
                        break;
                    case 2:
                        Intent intent3 = new Intent(AddListActivity.this, HotWaterActivity.class);
                        intent3.putExtra("title", list.get(position).getTitle());
                        intent3.putExtra("brandId", list.get(position).getBrandId());
                        intent3.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent3);
                        break;
                    case 3:
                        Intent intent4 = new Intent(AddListActivity.this, SoundActivity.class);
                        intent4.putExtra("title", list.get(position).getTitle());
                        intent4.putExtra("brandId", list.get(position).getBrandId());
                        intent4.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent4);
                        break;
                    case 4:
                        Intent intent5 = new Intent(AddListActivity.this, ProjctorActivity.class);
                        intent5.putExtra("title", list.get(position).getTitle());
                        intent5.putExtra("brandId", list.get(position).getBrandId());
                        intent5.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent5);
                        break;
                    case 5:
                        Intent intent6 = new Intent(AddListActivity.this, FunActivity.class);
                        intent6.putExtra("title", list.get(position).getTitle());
                        intent6.putExtra("brandId", list.get(position).getBrandId());
                        intent6.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent6);
                        break;
                }
            }
        });

    }

}
