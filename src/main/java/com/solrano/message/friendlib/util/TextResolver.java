/*
 * Base resolver that returns text unchanged; subclasses override resolve to transform it.
 */
package com.solrano.message.friendlib.util;

public class TextResolver {
    final LocaleText localeText;

    public TextResolver(LocaleText localeText) {
        this.localeText = localeText;
    }

    public String resolve(String text) {
        return text;
    }
}
