/*
 * Lists saved remotes by title in a RecyclerView and forwards taps and long presses to the one
 * listener set through setOnListener. The list is the same object the caller passed in. A long
 * press therefore changes the caller's list as well as the database and the screen.
 */
package com.talnotro.hongwai.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talnotro.hongwai.R;
import com.talnotro.hongwai.db.RemoteDb;
import com.talnotro.hongwai.entity.Remote;

import java.util.List;

/**
 * 已添加的遥控器列表. A tap reports the row; a long press deletes that remote from RemoteDb and
 * from the shown list, then reports the row.
 */
public class AddListAdapter extends RecyclerView.Adapter<AddListAdapter.ViewHolder> {

    private Context context;
    private List<Remote> list;
    private OnClickListener onClickListener;

    public AddListAdapter(Context context, List<Remote> list) {
        this.context = context;
        this.list = list;
    }

    public void setOnListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_add_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.tvTitle.setText(list.get(position).getTitle());
        // The position is read at tap time, so it stays correct after earlier rows are removed
        // without a rebind.
        holder.itemView.setOnClickListener(v -> onClickListener.onClick(holder.getAdapterPosition()));
        holder.itemView.setOnLongClickListener(v -> {
            //长按删除
            int pos = holder.getAdapterPosition();
            // list.remove returns the removed Remote, and its row id drives the delete. The list
            // shrinks before notifyItemRemoved, so getItemCount matches the removal.
            RemoteDb.getInstance(context).delete(list.remove(pos));
            notifyItemRemoved(pos);
            // The listener gets the position the item used to have. list.get(pos) is now the next
            // remote, or out of range if the last row was removed.
            onClickListener.onLongClick(pos);
            return true;
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;

        ViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
        }
    }

    public interface OnClickListener {
        void onClick(int position);

        void onLongClick(int position);
    }
}
