// Stand-in for ML Kit's ChineseTextRecognizerOptions (com.google.mlkit:text-recognition-chinese).
// Like ML Kit's script recognizers, it also reads the Latin text beside the script.
package com.google.mlkit.vision.text.chinese;

import com.google.mlkit.vision.text.TextRecognizerOptionsInterface;

public class ChineseTextRecognizerOptions implements TextRecognizerOptionsInterface {

    @Override
    public String getTesseractLanguages() {
        return "chi_sim+eng";
    }

    public static class Builder {

        public ChineseTextRecognizerOptions build() {
            return new ChineseTextRecognizerOptions();
        }
    }
}
