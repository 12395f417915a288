/*
 * Checks that a long press on an AddListAdapter row deletes that remote from RemoteDb and from the
 * adapter, and reports the position to the listener. The test empties the shared database and
 * inserts three remotes. It binds them to a measured RecyclerView so that view holders exist,
 * long-presses the middle row and compares what remains.
 */
package com.talnotro.hongwai.ui.adapter;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.talnotro.hongwai.db.RemoteDb;
import com.talnotro.hongwai.entity.Remote;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AddListAdapterTest {

    @Test
    public void longPressRemovesRemote() {
        Context context = RuntimeEnvironment.getApplication();
        RemoteDb db = RemoteDb.getInstance(context);
        // The instance outlives a test's application, and with it the rows of earlier tests.
        for (Remote old : db.searAll()) {
            db.delete(old);
        }
        for (String title : new String[]{"格力空调", "小米电视", "美的风扇"}) {
            Remote remote = new Remote();
            remote.setTitle(title);
            remote.setType(0);
            db.insert(remote);
        }
        AddListAdapter adapter = new AddListAdapter(context, db.searAll());
        List<Integer> longClicks = new ArrayList<>();
        // The listener only records positions, so the deletion checked below must come from the
        // adapter itself.
        adapter.setOnListener(new AddListAdapter.OnClickListener() {
            @Override
            public void onClick(int position) {
            }

            @Override
            public void onLongClick(int position) {
                longClicks.add(position);
            }
        });
        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        // Measuring and laying out at 480 × 800 creates the view holders that
        // findViewHolderForAdapterPosition returns. Without layout, that lookup gives null.
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        recyclerView.layout(0, 0, 480, 800);

        recyclerView.findViewHolderForAdapterPosition(1).itemView.performLongClick();

        List<Remote> left = db.searAll();
        // The middle remote is gone, the other two keep their order, and the listener received
        // position 1.
        assertEquals(2, left.size());
        assertEquals("格力空调", left.get(0).getTitle());
        assertEquals("美的风扇", left.get(1).getTitle());
        assertEquals(2, adapter.getItemCount());
        assertEquals(1, (int) longClicks.get(0));
    }
}
