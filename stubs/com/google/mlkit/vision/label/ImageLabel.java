// Stand-in for ML Kit's ImageLabel (one label with its confidence), as ImageLabeler below makes it.
package com.google.mlkit.vision.label;

public final class ImageLabel {
    private final String text;
    private final float confidence;

    public ImageLabel(String text, float confidence) {
        this.text = text;
        this.confidence = confidence;
    }

    public String getText() {
        return text;
    }

    public float getConfidence() {
        return confidence;
    }
}
