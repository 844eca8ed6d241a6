package com.google.mlkit.vision.text;

// Stand-in for ML Kit's TextRecognition (com.google.mlkit:text-recognition*).
public class TextRecognition {

    public static TextRecognizer getClient(TextRecognizerOptionsInterface options) {
        return new TextRecognizer(options.getTesseractLanguages());
    }
}
