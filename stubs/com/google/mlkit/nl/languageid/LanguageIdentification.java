// Stand-in for ML Kit's com.google.mlkit.nl.languageid.LanguageIdentification (its on-device model
// can't run on the JVM): hands out identifiers backed by the served optimaize language detector.
package com.google.mlkit.nl.languageid;

public final class LanguageIdentification {
    private LanguageIdentification() {
    }

    public static LanguageIdentifier getClient() {
        return new LanguageIdentifier();
    }
}
