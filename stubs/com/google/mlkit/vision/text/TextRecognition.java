// Stand-in for ML Kit's TextRecognition (com.google.mlkit:text-recognition*).
package com.google.mlkit.vision.text;

public class TextRecognition {

    public static TextRecognizer getClient(TextRecognizerOptionsInterface options) {
        return new TextRecognizer(options.getTesseractLanguages());
    }
}
