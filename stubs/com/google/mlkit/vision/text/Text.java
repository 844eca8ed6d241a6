// Stand-in for ML Kit's Text result: blocks of lines of elements (words), each with its box in
// the image's pixels.
package com.google.mlkit.vision.text;

import android.graphics.Rect;

import java.util.ArrayList;
import java.util.List;

/**
 * Line text joins words with spaces except between two Han or kana characters, so the words 東, 京,
 * Tokyo give 東京 Tokyo.
 */
public class Text {
    private final List<TextBlock> blocks;

    public Text(List<TextBlock> blocks) {
        this.blocks = blocks;
    }

    public String getText() {
        return join(blocks, "\n");
    }

    public List<TextBlock> getTextBlocks() {
        return blocks;
    }

    static String join(List<? extends TextBase> parts, String separator) {
        StringBuilder sb = new StringBuilder();
        for (TextBase part : parts) {
            String text = part.getText();
            // Han and kana are written without spaces; Tesseract reports each character as a word.
            if (sb.length() > 0 && !(separator.equals(" ") && isCjk(sb.codePointBefore(sb.length()))
                    && isCjk(text.codePointAt(0)))) {
                sb.append(separator);
            }
            sb.append(text);
        }
        return sb.toString();
    }

    private static boolean isCjk(int cp) {
        Character.UnicodeScript script = Character.UnicodeScript.of(cp);
        return script == Character.UnicodeScript.HAN || script == Character.UnicodeScript.HIRAGANA
                || script == Character.UnicodeScript.KATAKANA;
    }

    public abstract static class TextBase {
        private final Rect box;

        TextBase(Rect box) {
            this.box = box;
        }

        public abstract String getText();

        public Rect getBoundingBox() {
            return box;
        }
    }

    public static class TextBlock extends TextBase {
        final List<Line> lines = new ArrayList<>();

        TextBlock(Rect box) {
            super(box);
        }

        @Override
        public String getText() {
            return join(lines, "\n");
        }

        public List<Line> getLines() {
            return lines;
        }
    }

    /**
     * Unlike ML Kit's Text.Line, this one has no getElements(); its words are read only through
     * getText().
     */
    public static class Line extends TextBase {
        final List<Element> elements = new ArrayList<>();

        Line(Rect box) {
            super(box);
        }

        @Override
        public String getText() {
            return join(elements, " ");
        }
    }

    public static class Element extends TextBase {
        private final String text;

        Element(String text, Rect box) {
            super(box);
            this.text = text;
        }

        @Override
        public String getText() {
            return text;
        }
    }
}
