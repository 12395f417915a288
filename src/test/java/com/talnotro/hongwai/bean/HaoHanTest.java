/*
 * Checks that HaoHan sorts by upper-case pinyin, so Chinese and Latin names interleave
 * alphabetically.
 */
package com.talnotro.hongwai.bean;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class HaoHanTest {

    @Test
    public void mixedNamesSortByUpperCasePinyin() {
        List<HaoHan> list = new ArrayList<>();
        for (String name : new String[]{"格力", "TCL", "美的", "奥克斯"}) {
            list.add(new HaoHan(name));
        }
        Collections.sort(list);
        StringBuilder order = new StringBuilder();
        for (HaoHan h : list) {
            // The first pinyin letter is printed beside each name, showing that TCL sorts under T,
            // after 美的's M.
            order.append(h.name).append(h.pinyin.charAt(0)).append(' ');
        }
        assertEquals("奥克斯A 格力G 美的M TCLT ", order.toString());
        assertEquals("GELI", new HaoHan("格力").pinyin);
    }
}
