/*
 * Checks the brand picker screen under Robolectric, using helpers inherited from AppRun. One test
 * opens the picker and waits for the hot-brand grid and the pinyin-ordered list. It then drives
 * the letter index bar and taps a brand. The other test has the server refuse the brand request
 * and checks that the picker still fills. The static helpers read row names, read the letter
 * header above a row, and build touches on the index bar.
 */
package com.talnotro.hongwai.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.talnotro.hongwai.R;
import com.talnotro.hongwai.ad.util.Constants;
import com.talnotro.hongwai.bean.HaoHan;
import com.talnotro.hongwai.view.QuickIndexBar;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BrandPickerJobTest extends AppRun {

    /**
     * Collects the HaoHan name of every row in adapter order, so the result follows the list's
     * sort and is empty for an empty list.
     */
    static List<String> names(ListView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) {
            names.add(((HaoHan) list.getItemAtPosition(i)).name);
        }
        return names;
    }

    /** The letter header drawn above row i, or null when hidden. */
    static String header(ListView list, int i) {
        // Asks the adapter for a row view with no recycled view, so rows scrolled off screen can
        // be checked as well.
        TextView letter = list.getAdapter().getView(i, null, list).findViewById(R.id.tv_letter);
        return letter.getVisibility() == View.VISIBLE ? letter.getText().toString() : null;
    }

    static void touch(QuickIndexBar bar, int action, int letter) {
        // Aims at the centre of the letter's slot, treating the bar as 26 equal slots. For 'K'
        // (10) on a 520-pixel bar, y = 520 × 10.5 / 26 = 210.
        float y = bar.getHeight() * (letter + 0.5f) / 26;
        long now = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, action, bar.getWidth() / 2f, y, 0));
    }

    @Test
    public void pickerShowsHotGridAndPinyinSortedServerBrands() throws Exception {
        AddRemoteActivity picker = addRemote(0);
        RecyclerView hot = picker.findViewById(R.id.RecyclerView);
        ListView list = picker.findViewById(R.id.listview);
        // The grid and the list fill only after the brand data arrives, so both are awaited before
        // anything is counted.
        waitFor(() -> hot.getVisibility() == View.VISIBLE && list.getAdapter() != null);
        assertEquals(9, hot.getAdapter().getItemCount());
        assertEquals(Arrays.asList("奥克斯", "长虹", "大金", "格兰仕", "格力", "海尔", "海信", "康佳", "科龙",
                "美的", "TCL", "志高"), names(list));
        // Rows 3 and 4 are both G brands. Only the first row of a letter group shows a header, so
        // row 3 shows "G" and row 4 shows none.
        assertEquals("G", header(list, 3));
        assertEquals(null, header(list, 4));

        QuickIndexBar bar = picker.findViewById(R.id.quickindexbar);
        TextView hint = picker.findViewById(R.id.tv_hint);
        touch(bar, MotionEvent.ACTION_DOWN, 'K' - 'A');
        assertEquals("K", hint.getText().toString());
        assertEquals(View.VISIBLE, hint.getVisibility());
        // Row 7 is 康佳, the first K brand, so the touch on K must scroll the list there.
        waitFor(() -> list.getFirstVisiblePosition() == 7);
        touch(bar, MotionEvent.ACTION_UP, 'K' - 'A');
        assertEquals(View.GONE, hint.getVisibility());

        // Position 2 is 大金 in the sorted list checked above.
        list.performItemClick(null, 2, 2);
        Intent air = startedBy(picker);
        assertEquals(AirActivity.class.getName(), air.getComponent().getClassName());
        assertEquals("大金", air.getStringExtra("name"));
        assertEquals("1-12", air.getStringExtra("brandId")); // 大金 is category 1's 12th brand on the server
    }

    // Error path: the server refuses the brand request.

    @Test
    public void refusedBrandRequestRenewsMacAndAsksTheSameCategory() throws Exception {
        grantPhoneState();
        Constants.mac = "00:00:00:00:00:00"; // never issued by the server
        MainActivity main = startMain();
        clickItem(main.recyclerview, 2);
        AddRemoteActivity heater = next(main);
        ListView list = heater.findViewById(R.id.listview);
        waitFor(() -> list.getAdapter() != null);
        // By the time the retried request has set the adapter, the toast from the refused first
        // request must be the latest one.
        assertEquals("请检查网络连接", ShadowToast.getTextOfLatestToast());
        // The refusal must replace the MAC before the request is retried.
        assertNotEquals("00:00:00:00:00:00", Constants.mac);
        // The retry asks again for the category of home card 2, which must yield 8 brands
        // including 阿里斯顿.
        assertEquals(8, list.getCount());
        assertTrue(names(list).contains("阿里斯顿"));
    }
}
