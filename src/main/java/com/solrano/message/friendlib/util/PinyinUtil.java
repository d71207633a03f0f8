/*
 * Splits text into PinyinToken pieces in one left-to-right pass. Whitespace ends the current run
 * and is dropped. Each Han character becomes its own token carrying its capitalised
 * transliteration. Other characters gather into runs of ASCII (LATIN) or non-ASCII (UNKNOWN). A
 * lazily created singleton holds the ICU transliterator, and a Han character that cannot be
 * transliterated is kept as an UNKNOWN token of itself.
 */
package com.solrano.message.friendlib.util;

import android.icu.text.Transliterator;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Cuts a text into tokens and gives each Chinese character its pinyin (ICU's Han-Latin
 * transliteration, tone marks dropped).
 */
public class PinyinUtil {
    private static PinyinUtil instance;
    private Transliterator transliterator;

    private PinyinUtil() {
        try {
            // Throwable is caught so that a missing android.icu class also ends here. The
            // transliterator then stays null, and every Han character becomes UNKNOWN instead of
            // failing.
            transliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII");
        } catch (Throwable e) {
            transliterator = null;
        }
    }

    public static synchronized PinyinUtil getInstance() {
        if (instance == null) {
            instance = new PinyinUtil();
        }
        return instance;
    }

    public ArrayList<PinyinToken> convert(String text) {
        ArrayList<PinyinToken> tokens = new ArrayList<PinyinToken>();
        if (text == null || text.length() == 0) {
            return tokens;
        }
        StringBuilder run = new StringBuilder();
        int runType = 0;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (Character.isWhitespace(c)) {
                addRun(tokens, run, runType);
                runType = 0;
            } else if (Character.UnicodeScript.of(c) == Character.UnicodeScript.HAN) {
                addRun(tokens, run, runType);
                runType = 0;
                String pinyin = toPinyin(String.valueOf(c));
                if (pinyin == null) {
                    tokens.add(new PinyinToken(PinyinToken.UNKNOWN, String.valueOf(c), String.valueOf(c)));
                } else {
                    tokens.add(new PinyinToken(PinyinToken.PINYIN, String.valueOf(c), pinyin));
                }
            } else {
                // Example: "ab1é" gives LATIN "ab1" then UNKNOWN "é", since 'é' is not below 128.
                int type = c < 128 ? PinyinToken.LATIN : PinyinToken.UNKNOWN;
                if (type != runType) {
                    addRun(tokens, run, runType);
                    runType = type;
                }
                run.append(c);
            }
        }
        addRun(tokens, run, runType);
        return tokens;
    }

    private void addRun(ArrayList<PinyinToken> tokens, StringBuilder run, int type) {
        if (run.length() > 0) {
            tokens.add(new PinyinToken(type, run.toString(), run.toString()));
            run.setLength(0);
        }
    }

    private String toPinyin(String character) {
        if (transliterator == null) {
            return null;
        }
        String latin = transliterator.transliterate(character).trim();
        // A result equal to its input means no transliteration took place.
        if (latin.length() == 0 || latin.equals(character)) {
            return null;
        }
        // Example: a character transliterated to "zhong" returns "ZHONG", with the fixed locale
        // keeping the case mapping the same on every device.
        return latin.toUpperCase(Locale.ENGLISH);
    }
}
