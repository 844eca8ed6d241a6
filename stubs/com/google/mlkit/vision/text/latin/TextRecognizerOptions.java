// Stand-in for ML Kit's Latin TextRecognizerOptions (com.google.mlkit:text-recognition): reads
// Vietnamese, with its marks, and English.
package com.google.mlkit.vision.text.latin;

import com.google.mlkit.vision.text.TextRecognizerOptionsInterface;

public class TextRecognizerOptions implements TextRecognizerOptionsInterface {
    public static final TextRecognizerOptions DEFAULT_OPTIONS = new TextRecognizerOptions();

    @Override
    public String getTesseractLanguages() {
        return "vie+eng";
    }
}
