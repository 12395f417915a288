/*
 * Feeds a ListView from a list that the caller keeps sorted by pinyin. Each row reuses a recycled
 * view when one is given and compares its key with the row above to decide whether to show a
 * letter header.
 */
package com.talnotro.hongwai.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talnotro.hongwai.R;
import com.talnotro.hongwai.bean.HaoHan;

import java.util.List;

/**
 * 品牌列表 (sorted by pinyin). A letter header shows above the first brand of each letter.
 */
public class MainListViewAdapter extends BaseAdapter {

    private Context context;
    private List<HaoHan> list;

    public MainListViewAdapter(Context context, List<HaoHan> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_brand, parent, false);
        }
        // The header's visibility is set on every call, so a recycled row never keeps a header
        // from its previous use.
        TextView tvLetter = convertView.findViewById(R.id.tv_letter);
        TextView tvName = convertView.findViewById(R.id.tv_name);
        HaoHan haoHan = list.get(position);
        String letter = haoHan.pinyin.substring(0, 1);
        // 首字母与上一项不同时才显示
        if (position == 0 || !letter.equals(list.get(position - 1).pinyin.substring(0, 1))) {
            tvLetter.setVisibility(View.VISIBLE);
            tvLetter.setText(letter);
        } else {
            tvLetter.setVisibility(View.GONE);
        }
        tvName.setText(haoHan.name);
        return convertView;
    }
}
