/*
 * Drives the air-conditioner control screen reached through AppRun.control, watching the IR
 * transmits recorded by ShadowConsumerIrManager. While a brand is being matched, the title shows
 * which of its models is tried; power sends that model's code, the dialog's tv_no moves on to the
 * next model, wrapping from the last back to the first, and tv_yes saves the remote.
 */
package com.talnotro.hongwai.ui.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.talnotro.hongwai.R;
import com.talnotro.hongwai.ad.util.Constants;
import com.talnotro.hongwai.db.RemoteDb;
import com.talnotro.hongwai.entity.Remote;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import irdevice.ShadowConsumerIrManager;

public class AirJobTest extends AppRun {

    @Test
    public void matchSaveAndDriveAnAirConditioner() throws Exception {
        AirActivity air = control(0, "格力");
        assertEquals("格力空调(1/2)", title(air));

        click(air, R.id.rl_model);
        // Mode pressed before any power press is refused with a dialog instead of sending.
        assertEquals("请先开启遥控器", dialogText());

        click(air, R.id.rl_power);
        waitFor(() -> ShadowConsumerIrManager.sent.size() == 1);
        clickDialog(R.id.tv_no);
        waitFor(() -> title(air).equals("格力空调(2/2)"));
        closeTip(air);

        click(air, R.id.rl_power);
        waitFor(() -> ShadowConsumerIrManager.sent.size() == 2);
        int[] secondModel = ShadowConsumerIrManager.sent.get(1);
        assertFalse(Arrays.equals(ShadowConsumerIrManager.sent.get(0), secondModel));
        clickDialog(R.id.tv_yes);
        assertEquals("格力空调", title(air));
        List<Remote> saved = RemoteDb.getInstance(air).searAll();
        assertEquals(1, saved.size());
        assertEquals(0, saved.get(0).getType());
        // The saved row keeps type 0 and the brandId the screen was started with.
        assertEquals(air.getIntent().getStringExtra("brandId"), saved.get(0).getBrandId());
        assertEquals(View.VISIBLE, air.llSheshidu.getVisibility());
        closeTip(air);

        click(air, R.id.tv_add);
        waitFor(() -> ShadowConsumerIrManager.sent.size() == 3);
        int[] warmer = ShadowConsumerIrManager.sent.get(2);
        // A sent frame begins 38000, 9000, the same prefix the server's codes start with in
        // RequestManagerTest.
        assertEquals(38000, warmer[0]);
        assertEquals(9000, warmer[1]);
        assertEquals("27", air.tvSheshidu.getText().toString());
        assertFalse(Arrays.equals(secondModel, warmer));

        // Off and on again: the remote stays saved once.
        click(air, R.id.rl_power);
        clickDialog(R.id.tv_confirm);
        click(air, R.id.rl_power);
        clickDialog(R.id.tv_yes);
        assertEquals(1, RemoteDb.getInstance(air).searAll().size());
    }

    @Test
    public void aFailedModelRequestStillWrapsTheCounter() throws Exception {
        AirActivity air = control(0, "格力");
        click(air, R.id.rl_power);
        clickDialog(R.id.tv_no);
        waitFor(() -> title(air).equals("格力空调(2/2)"));
        closeTip(air);
        String mac = Constants.mac;
        // With a MAC the server refuses, the model request fails; the pause lets any reply land
        // before checking that the title kept 2/2.
        Constants.mac = "02:00:00:00:00:00";
        click(air, R.id.rl_power);
        clickDialog(R.id.tv_no);
        closeTip(air);
        pause();
        assertEquals("the refused request leaves the title", "格力空调(2/2)", title(air));
        Constants.mac = mac;
        // After the MAC is restored, tv_no on the last model wraps the counter back to 1/2.
        click(air, R.id.rl_power);
        clickDialog(R.id.tv_no);
        waitFor(() -> title(air).equals("格力空调(1/2)"));
    }

    @Test
    public void eachModeSendsOneCodeRoundTheCycle() throws Exception {
        AirActivity air = control(0, "美的");
        click(air, R.id.rl_power);
        clickDialog(R.id.tv_yes);
        sent(1);
        for (int i = 0; i < 6; i++) {
            click(air, R.id.rl_model);
            // sent(2 + i) waits for the frame of each mode click, so every click must add a
            // transmit before the next one.
            sent(2 + i);
        }
        assertEquals("制冷", air.mTvModel.getText().toString());
        // Frames 2 and 7 come from the first and sixth mode clicks; their match, with 制冷 showing
        // after the sixth, means five clicks bring the mode back round.
        assertArrayEquals(sent(2), sent(7));
    }

    @Test
    public void temperatureStopsAt16And30() throws Exception {
        AirActivity air = control(0, "美的");
        click(air, R.id.rl_power);
        clickDialog(R.id.tv_yes);
        for (int i = 0; i < 5; i++) {
            click(air, R.id.tv_add);
        }
        assertEquals("30", air.tvSheshidu.getText().toString());
        click(air, R.id.tv_add);
        assertEquals("已经是最高温度了", ShadowToast.getTextOfLatestToast());
        // Fourteen reductions from 30 reach 16, one degree per click; the fifteenth only toasts
        // and leaves 16.
        for (int i = 0; i < 14; i++) {
            click(air, R.id.tv_reduce);
        }
        assertEquals("16", air.tvSheshidu.getText().toString());
        click(air, R.id.tv_reduce);
        assertEquals("已经是最低温度了", ShadowToast.getTextOfLatestToast());
        assertEquals("16", air.tvSheshidu.getText().toString());
    }
}
