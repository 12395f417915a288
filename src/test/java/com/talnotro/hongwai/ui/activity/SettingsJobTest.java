/*
 * Covers the settings side: renaming a saved TV, the settings entries, the feedback form and the
 * three-page guide. settings() reaches the settings screen from a fresh home screen. asset
 * rebuilds an asset's text the way the privacy screen shows it. read and guideButton serve the
 * feedback and guide checks. The feedback test fetches a MAC through plus before opening settings,
 * because the feedback line written must contain that MAC.
 */
package com.talnotro.hongwai.ui.activity;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.view.View;

import com.talnotro.hongwai.R;
import com.talnotro.hongwai.ad.util.Constants;
import com.talnotro.hongwai.db.RemoteDb;
import com.talnotro.hongwai.entity.Remote;
import com.talnotro.hongwai.ui.fragment.SettingsActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

public class SettingsJobTest extends AppRun {

    static SettingsActivity settings() throws Exception {
        MainActivity main = startMain();
        click(main, R.id.iv_setting);
        return next(main);
    }

    /** The asset as yinsiActivity shows it: each line ended by "\n". */
    static String asset(String name) throws Exception {
        StringBuilder text = new StringBuilder();
        // The relative path resolves against the working directory, so src/main/assets must lie
        // under it. readAllLines drops line ends, so "a\r\nb" comes back as "a\nb\n", with a
        // newline after the last line too.
        for (String line : Files.readAllLines(Paths.get("src/main/assets", name), UTF_8)) {
            text.append(line).append("\n");
        }
        return text.toString();
    }

    @Test
    public void renameSavedTvReplacesRecordAndRetitlesScreen() throws Exception {
        MovieActivity tv = control(1, "创维");
        click(tv, R.id.toolBar_setting);
        // Renaming before power-on is refused with the prompt.
        click(next(tv), R.id.rl_finish);
        assertEquals("请先开启遥控器", dialogText());

        click(tv, R.id.rl_power);
        // Power followed by yes saves the TV under its default title.
        clickDialog(R.id.tv_yes);
        assertEquals("创维电视", title(tv));
        click(tv, R.id.toolBar_setting);
        editActivity edit = next(tv);
        click(edit, R.id.rb_woshi);
        assertEquals("卧室的创维电视", edit.editText.getText().toString());
        // Finishing replaces the single row's title while keeping its type and brandId. It also
        // closes the editor and retitles the TV screen.
        click(edit, R.id.rl_finish);

        assertTrue(edit.isFinishing());
        List<Remote> saved = RemoteDb.getInstance(tv).searAll();
        assertEquals(1, saved.size());
        assertEquals("卧室的创维电视", saved.get(0).getTitle());
        assertEquals(1, saved.get(0).getType());
        assertEquals("2-1", saved.get(0).getBrandId()); // 创维 on the server
        assertEquals("卧室的创维电视", title(tv));
    }

    @Test
    public void settingsEntriesOpenTheirScreens() throws Exception {
        SettingsActivity settings = settings();
        click(settings, R.id.tv_yinsi);
        // Privacy, terms and the operation guide all open yinsiActivity, each with a different
        // text view visible.
        yinsiActivity privacy = next(settings);
        assertEquals(asset("ysxy.txt"), privacy.mTvYinsi.getText().toString());
        assertEquals(View.VISIBLE, privacy.mTvYinsi.getVisibility());
        click(settings, R.id.tv_yonghu);
        yinsiActivity terms = next(settings);
        assertEquals(asset("yhxy.txt"), terms.mTvYonghu.getText().toString());
        assertEquals(View.VISIBLE, terms.mTvYonghu.getVisibility());
        click(settings, R.id.tv_caozuo);
        yinsiActivity guide = next(settings);
        assertEquals(View.VISIBLE, guide.tvCaozuo.getVisibility());
        assertEquals(View.GONE, guide.mTvYinsi.getVisibility());
        click(settings, R.id.tv_feedback);
        assertEquals(IssueHelpActivity.class.getName(), startedBy(settings).getComponent().getClassName());
        click(settings, R.id.tv_guide);
        assertEquals(GuidePagerActivity.class.getName(), startedBy(settings).getComponent().getClassName());
    }

    @Test
    public void feedbackCountsRefusesEmptyAndReachesServer() throws Exception {
        grantPhoneState();
        MainActivity main = startMain();
        click(main, R.id.iv_addRemote);
        startedBy(main); // "+" has fetched the MAC
        click(main, R.id.iv_setting);
        SettingsActivity settings = next(main);
        click(settings, R.id.tv_feedback);
        IssueHelpActivity help = next(settings);

        // Committing an empty suggestion is refused with a toast.
        click(help, R.id.btn_commit);
        assertEquals("请输入您的意见或建议", ShadowToast.getTextOfLatestToast());
        help.mEtInputSuggestion.setText("遥控器很好用");
        // The counter shows characters typed out of 150, so the six-character suggestion gives
        // 6/150.
        assertEquals("6/150", help.mTvCount.getText().toString());
        help.mEtInputContact.setText("13800000000");
        click(help, R.id.btn_commit);
        // A successful commit clears both fields and resets the counter.
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals("", help.mEtInputSuggestion.getText().toString());
        assertEquals("", help.mEtInputContact.getText().toString());
        assertEquals("0/150", help.mTvCount.getText().toString());

        // The upload is awaited through the feedback file, which must then hold one line with the
        // suggestion and the current MAC.
        waitFor(() -> read().contains("遥控器很好用"));
        List<String> lines = Files.readAllLines(feedback, UTF_8);
        assertEquals(1, lines.size());
        assertTrue(lines.get(0).contains(Constants.mac));
    }

    static String read() {
        try {
            // Wraps any read failure in an AssertionError, so callers need no checked-exception
            // handling.
            return new String(Files.readAllBytes(feedback), UTF_8);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** The button of the guide page now shown. */
    static View guideButton(GuidePagerActivity guide) {
        for (Fragment page : guide.getSupportFragmentManager().getFragments()) {
            // Each page carries its index as the "type" argument, so the page matching the pager's
            // current item is the one shown.
            if (page.getArguments().getInt("type") == guide.viewPager.getCurrentItem()) {
                return page.getView().findViewById(R.id.tv_guide_next);
            }
        }
        throw new AssertionError("no page " + guide.viewPager.getCurrentItem());
    }

    @Test
    public void guideMovesThroughThreePagesThenCloses() throws Exception {
        SettingsActivity settings = settings();
        click(settings, R.id.tv_guide);
        GuidePagerActivity guide = next(settings);
        // There are three pages. The button moves 0 to 1 to 2, and on the last page it closes the
        // guide.
        assertEquals(3, guide.viewPager.getAdapter().getCount());
        click(guideButton(guide));
        assertEquals(1, guide.viewPager.getCurrentItem());
        click(guideButton(guide));
        assertEquals(2, guide.viewPager.getCurrentItem());
        assertFalse(guide.isFinishing());
        click(guideButton(guide));
        assertTrue(guide.isFinishing());
    }
}
