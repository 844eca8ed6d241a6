// Stand-in for ML Kit's JapaneseTextRecognizerOptions (com.google.mlkit:text-recognition-japanese).
// Like ML Kit's script recognizers, it also reads the Latin text beside the script.
package com.google.mlkit.vision.text.japanese;

import com.google.mlkit.vision.text.TextRecognizerOptionsInterface;

public class JapaneseTextRecognizerOptions implements TextRecognizerOptionsInterface {

    @Override
    public String getTesseractLanguages() {
        return "jpn+eng";
    }

    public static class Builder {

        public JapaneseTextRecognizerOptions build() {
            return new JapaneseTextRecognizerOptions();
        }
    }
}
