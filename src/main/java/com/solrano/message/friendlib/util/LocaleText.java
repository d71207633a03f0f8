/*
 * Picks a TextResolver by a type code and the current language, then transforms text with it.
 * normalizeType turns type 2 into 3 unless the language is Japanese or Korean. resolverFor creates
 * and caches a ChineseTextResolver for type 3 and gives every other type the pass-through default.
 * The language comes from the default locale at construction and can be changed with setLocale.
 */
package com.solrano.message.friendlib.util;

import java.util.HashMap;
import java.util.Locale;

public class LocaleText {
    private final static String chineseLanguage = Locale.CHINESE.getLanguage().toLowerCase();
    private final static String japaneseLanguage = Locale.JAPANESE.getLanguage().toLowerCase();
    private final static String koreanLanguage = Locale.KOREAN.getLanguage().toLowerCase();

    private static LocaleText instance;

    private HashMap<Integer, TextResolver> resolvers = new HashMap<Integer, TextResolver>();
    private TextResolver defaultResolver = new TextResolver(this);

    private String language;

    private LocaleText() {
        setLocale(null);
    }

    /**
     * Example: type 2 with language "zh" becomes 3 and gets the Chinese resolver. With "ja", it
     * stays 2 and, since no resolver exists for 2, the text comes back unchanged.
     */
    private int normalizeType(int type) {
        if (type == 2 &&
                !japaneseLanguage.equals(language) &&
                !koreanLanguage.equals(language)) {
            type = 3;
        }
        return type;
    }

    public static synchronized LocaleText getInstance() {
        if (instance == null) {
            instance = new LocaleText();
        }
        return instance;
    }

    /**
     * Only type 3 is ever put in the map, so other types are looked up on every call before
     * falling back to defaultResolver.
     */
    private synchronized TextResolver resolverFor(Integer type) {
        TextResolver resolver = resolvers.get(type);
        if (resolver == null) {
            switch (type) {
                case 3:
                    resolver = new ChineseTextResolver(this);
                    resolvers.put(type, resolver);
                    break;
                default:
                    break;
            }
        }
        return resolver != null ? resolver : defaultResolver;
    }

    private TextResolver resolverForType(Integer type) {
        return resolverFor(normalizeType(type));
    }

    public String translate(String text, int type) {
        TextResolver resolver = resolverForType(type);
        return resolver.resolve(text);
    }

    /**
     * A null locale means the JVM default locale. The language is read on each translate, so a
     * change here takes effect on the next call.
     */
    public void setLocale(Locale locale) {
        if (locale == null) {
            this.language = Locale.getDefault().getLanguage().toLowerCase();
        } else {
            this.language = locale.getLanguage().toLowerCase();
        }
    }
}
