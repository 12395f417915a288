/*
 * Fills each cell with the drawable id at its position and reports taps to the listener set
 * through setOnListener. Only the position is reported, so the list order decides what each
 * picture means to the listener.
 */
package com.talnotro.hongwai.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.talnotro.hongwai.R;

import java.util.List;

/**
 * 设备类型 grid: one picture per type; the position is the type.
 */
public class RemoteAdapter extends RecyclerView.Adapter<RemoteAdapter.ViewHolder> {

    private Context context;
    /**
     * Drawable resource ids. Reordering them changes which position each picture reports.
     */
    private List<Integer> list;
    private OnClickListener onClickListener;

    public RemoteAdapter(Context context, List<Integer> list) {
        this.context = context;
        this.list = list;
    }

    public void setOnListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_remote, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.ivRemote.setImageResource(list.get(position));
        // getAdapterPosition is read when the cell is tapped, so the reported position matches the
        // cell's current place.
        holder.itemView.setOnClickListener(v -> onClickListener.onClick(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivRemote;

        ViewHolder(View itemView) {
            super(itemView);
            ivRemote = itemView.findViewById(R.id.iv_remote);
        }
    }

    public interface OnClickListener {
        /**
         * Receives the tapped position, e.g. 0 for the first picture.
         */
        void onClick(int position);
    }
}
