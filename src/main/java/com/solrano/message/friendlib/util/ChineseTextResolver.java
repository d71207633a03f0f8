package com.solrano.message.friendlib.util;

import java.util.ArrayList;

class ChineseTextResolver extends TextResolver {
    ChineseTextResolver(LocaleText localeText) {
        super(localeText);
    }

    /**
     * Each token is separated by a space; type 2 tokens emit the pinyin and then the character,
     * other tokens emit only the pinyin. For example, "李a" becomes "LI 李 a", so the key starts
     * with the letter the name is indexed under.
     */
    @Override
    public String resolve(String text) {
        ArrayList<PinyinToken> tokens = PinyinUtil.getInstance().convert(text);
        if (tokens != null && tokens.size() > 0) {
            StringBuilder stringBuilder = new StringBuilder();
            for (PinyinToken token : tokens) {
                if (PinyinToken.PINYIN == token.type) {
                    if (stringBuilder.length() > 0) {
                        stringBuilder.append(' ');
                    }
                    stringBuilder.append(token.pinyin).append(' ');
                    stringBuilder.append(token.character);
                } else {
                    if (stringBuilder.length() > 0) {
                        stringBuilder.append(' ');
                    }
                    stringBuilder.append(token.pinyin);
                }
            }
            return stringBuilder.toString();
        } else {
            // If conversion yields nothing, the text is returned unchanged.
            return super.resolve(text);
        }
    }
}
