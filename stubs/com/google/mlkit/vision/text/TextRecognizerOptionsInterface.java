// Stand-in for ML Kit's TextRecognizerOptionsInterface: each script's options name the Tesseract
// languages the stand-in recognizer reads with.
package com.google.mlkit.vision.text;

public interface TextRecognizerOptionsInterface {
    String getTesseractLanguages();
}
