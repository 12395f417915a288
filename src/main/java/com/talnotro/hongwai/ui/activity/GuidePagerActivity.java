/*
 * Shows a three-page guide in a ViewPager, each page a GuideFragment given a "type" argument of 0,
 * 1 or 2. Each GuideEvent posted on EventBus moves the pager forward one page. On the last page
 * the event does nothing. Registration happens in onCreate and is undone in onDestroy.
 */
package com.talnotro.hongwai.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.talnotro.hongwai.R;
import com.talnotro.hongwai.ui.adapter.ViewPagerAdapter;
import com.talnotro.hongwai.ui.event.GuideEvent;
import com.talnotro.hongwai.ui.fragment.GuideFragment;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GuidePagerActivity extends AppCompatActivity{
    ViewPager viewPager;
    private ArrayList<Fragment> mFragmentArrayList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide_pager);

        // The bind must come before initWidget, which uses viewPager.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        initFragmentList();
        initWidget();
    }

    private void initFragmentList() {
        // The switch only stores "type" equal to the loop index, so page n receives type n.
        for (int i = 0; i < 3; i++) {
            GuideFragment guideFragment = new GuideFragment();
            Bundle args = new Bundle();
            switch (i) {
                case 0:
                    args.putInt("type",0);
                    break;
                case 1:
                    args.putInt("type",1);
                    break;
                case 2:
                    args.putInt("type",2);
                    break;
            }
            guideFragment.setArguments(args);

            mFragmentArrayList.add(guideFragment);
        }
    }

    private void initWidget() {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        // The fragment list is handed over before setAdapter, so the pager sees all three pages
        // from the start.
        adapter.setFragmentList(mFragmentArrayList);
        viewPager.setAdapter(adapter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(GuideEvent event) {
        // Only pages 0 and 1 advance; on page 2 the event is ignored and the pager stays put.
        int currentItem = viewPager.getCurrentItem();
        switch (currentItem) {
            case 0:
                viewPager.setCurrentItem(1);
                break;
            case 1:
                viewPager.setCurrentItem(2);
                break;
        }
    }
}
