// Stand-in for ML Kit's com.google.mlkit.nl.translate.TranslateLanguage: the languages ML Kit's
// on-device translation offers.
package com.google.mlkit.nl.translate;

import java.util.Arrays;
import java.util.List;

/**
 * Only fromLanguageTag is here; ML Kit's class also has per-language constants.
 */
public final class TranslateLanguage {
    private static final List<String> CODES = Arrays.asList(("af ar be bg bn ca cs cy da de el en eo es et fa fi fr ga gl gu he hi hr ht hu id is "
            + "it ja ka kn ko lt lv mk mr ms mt nl no pl pt ro ru sk sl sq sv sw ta te th tl tr uk ur vi zh").split(" "));

    private TranslateLanguage() {
    }

    public static String fromLanguageTag(String tag) {
        return CODES.contains(tag) ? tag : null;
    }
}
