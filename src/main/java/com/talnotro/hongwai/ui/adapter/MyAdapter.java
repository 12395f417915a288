/*
 * Binds an array of drawable ids to banner cards, one card per entry. Card taps go to the listener
 * set through setOnClickListener_rv.
 */
package com.talnotro.hongwai.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.talnotro.hongwai.R;

/**
 * 首页轮播卡片; CardScaleHelper sizes and centres the cards.
 */
public class MyAdapter extends RecyclerView.Adapter<MyAdapter.ViewHolder> {

    private Context context;
    /**
     * Drawable resource ids in display order. The array length is the item count, so an empty
     * array shows no cards.
     */
    private int[] pictures;
    private onClickListener_rv mListener;

    public MyAdapter(Context context, int[] pictures) {
        this.context = context;
        this.pictures = pictures;
    }

    public void setOnClickListener_rv(onClickListener_rv listener) {
        this.mListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_banner, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.ivBanner.setImageResource(pictures[position]);
        // Passes the tapped view together with its position. The position is read at tap time
        // rather than at bind time, so it matches the card's current place.
        holder.itemView.setOnClickListener(v -> mListener.onItemClick(v, holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        // Reads the array length on each call, so the count always matches the array held.
        return pictures.length;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivBanner;

        ViewHolder(View itemView) {
            super(itemView);
            ivBanner = itemView.findViewById(R.id.iv_banner);
        }
    }

    public interface onClickListener_rv {
        void onItemClick(View view, int pos);
    }
}
