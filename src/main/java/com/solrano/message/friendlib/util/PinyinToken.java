/*
 * Plain holder of one token; type is one of the three constants below.
 */
package com.solrano.message.friendlib.util;

/**
 * One piece of a text cut by PinyinUtil: a run of Latin letters, one Chinese character with its
 * pinyin, or a run of anything else.
 */
public class PinyinToken {
    /**
     * The types run from 1 to 3. PinyinUtil uses 0 only internally for "no run open", and never
     * places it in a token, because addRun skips empty runs.
     */
    public static final int LATIN = 1;
    public static final int PINYIN = 2;
    public static final int UNKNOWN = 3;

    public int type;
    /** the text as written */
    public String character;
    /** its pinyin in capitals for a Chinese character, else the text itself */
    public String pinyin;

    public PinyinToken(int type, String character, String pinyin) {
        this.type = type;
        this.character = character;
        this.pinyin = pinyin;
    }
}
