/*
 * Builds one guide page from the "type" argument, which indexes two parallel title and text
 * arrays. The page's button posts a GuideEvent on the default EventBus and, on page 2, also
 * finishes the host activity.
 */
package com.talnotro.hongwai.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talnotro.hongwai.R;
import com.talnotro.hongwai.ui.event.GuideEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * One guide page, picked by the "type" argument (0-2). The button moves GuidePagerActivity on;
 * on the last page it also closes the guide.
 */
public class GuideFragment extends Fragment {

    /**
     * TITLES and TEXTS are read with the same index, so they must keep the same length and order.
     * Index 2 is treated as the last page.
     */
    private static final String[] TITLES = {"选择设备", "匹配遥控器", "常用设备"};
    private static final String[] TEXTS = {
            "在首页点击卡片或右上角的＋，先选择设备类型，再选择设备品牌。",
            "对准设备按下电源键，再回答设备是否有响应。选“否”时会自动换下一个型号，直到设备响应为止。",
            "匹配成功的遥控器会保存在首页的常用设备中，点击即可使用，长按可删除。在遥控器页面点击右上角的 ... 按钮可以重命名。"};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_guide, container, false);
        // Needs an arguments bundle. A missing "type" key reads as 0, and a value outside 0-2
        // throws when the arrays are indexed.
        final int type = getArguments().getInt("type");
        ((TextView) view.findViewById(R.id.tv_guide_title)).setText(TITLES[type]);
        ((TextView) view.findViewById(R.id.tv_guide_text)).setText(TEXTS[type]);
        TextView tvNext = view.findViewById(R.id.tv_guide_next);
        tvNext.setText(type == 2 ? "开始使用" : "下一步");
        tvNext.setOnClickListener(v -> {
            EventBus.getDefault().post(new GuideEvent());
            // The event is posted before finish, so subscribers still receive it on the last page.
            if (type == 2) {
                getActivity().finish();
            }
        });
        return view;
    }
}
