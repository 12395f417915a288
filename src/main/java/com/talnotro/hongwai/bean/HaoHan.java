/*
 * Pairs a display name with an upper-case, toneless pinyin key that is built once in the
 * constructor. Sorting and the letter headers in MainListViewAdapter both read that key.
 */
package com.talnotro.hongwai.bean;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * A brand name with its pinyin (upper case, no tones), ordered by pinyin for the letter index.
 */
public class HaoHan implements Comparable<HaoHan> {
    public String name;
    public String pinyin;

    public HaoHan(String name) {
        this.name = name;
        this.pinyin = getPinyin(name);
    }

    /**
     * Builds the key one character at a time and takes only the first reading pinyin4j returns, so
     * any polyphone other than 长 follows pinyin4j's order. A character with no reading, such as a
     * Latin letter or digit, is appended upper-cased, so "TCL" stays "TCL" and "Haier" becomes
     * "HAIER".
     */
    private static String getPinyin(String name) {
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.UPPERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        StringBuilder sb = new StringBuilder();
        for (char c : name.toCharArray()) {
            // 品牌名里的长读 chang（长虹），pinyin4j 先给 zhang
            if (c == '长') {
                sb.append("CHANG");
                continue;
            }
            String[] s = null;
            try {
                s = PinyinHelper.toHanyuPinyinStringArray(c, format);
            } catch (BadHanyuPinyinOutputFormatCombination e) {
                e.printStackTrace();
            }
            if (s != null && s.length > 0) {
                sb.append(s[0]);
            } else {
                sb.append(Character.toUpperCase(c));
            }
        }
        return sb.toString();
    }

    @Override
    public int compareTo(HaoHan another) {
        // Plain String order on the keys, so digits sort before letters. Every key is upper case,
        // so case never splits a letter group.
        return pinyin.compareTo(another.pinyin);
    }
}
