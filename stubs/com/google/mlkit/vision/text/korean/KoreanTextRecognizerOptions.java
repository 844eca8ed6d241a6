// Stand-in for ML Kit's KoreanTextRecognizerOptions (com.google.mlkit:text-recognition-korean).
// Like ML Kit's script recognizers, it also reads the Latin text beside the script.
package com.google.mlkit.vision.text.korean;

import com.google.mlkit.vision.text.TextRecognizerOptionsInterface;

public class KoreanTextRecognizerOptions implements TextRecognizerOptionsInterface {

    @Override
    public String getTesseractLanguages() {
        return "kor+eng";
    }

    public static class Builder {

        public KoreanTextRecognizerOptions build() {
            return new KoreanTextRecognizerOptions();
        }
    }
}
