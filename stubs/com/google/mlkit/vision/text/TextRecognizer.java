// Stand-in for ML Kit's TextRecognizer: the reading is done by Tesseract (Debian tesseract-ocr),
// run on a worker thread on a PNG of the image; its TSV output gives the blocks, lines, words
// and their boxes. The returned task completes with a Text, or fails with the error.
package com.google.mlkit.vision.text;

import android.graphics.Bitmap;
import android.graphics.Rect;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.mlkit.vision.common.InputImage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Each call writes the bitmap to a temporary PNG, runs a Tesseract process on a pooled daemon
 * thread, then deletes the file; close() does nothing.
 */
public class TextRecognizer {
    private static final ExecutorService WORKERS = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "DorbeVanTesseract");
        thread.setDaemon(true);
        return thread;
    });
    private final String languages;

    TextRecognizer(String languages) {
        this.languages = languages;
    }

    public Task<Text> process(InputImage image) {
        TaskCompletionSource<Text> task = new TaskCompletionSource<>();
        Bitmap bitmap = image.getBitmapInternal();
        WORKERS.execute(() -> {
            Text text;
            try {
                text = recognize(bitmap);
            } catch (Exception e) {
                task.setException(e);
                return;
            }
            task.setResult(text);
        });
        return task.getTask();
    }

    public void close() {
    }

    private Text recognize(Bitmap bitmap) throws IOException, InterruptedException {
        File png = File.createTempFile("ocr", ".png");
        try {
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            ProcessBuilder builder = new ProcessBuilder("tesseract", png.getPath(), "stdout", "-l", languages, "tsv")
                    .redirectError(ProcessBuilder.Redirect.DISCARD);
            builder.environment().put("OMP_THREAD_LIMIT", "1");
            Process process = builder.start();
            String tsv = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            if (process.waitFor() != 0) {
                throw new IOException("tesseract exited with " + process.exitValue());
            }
            return parse(tsv);
        } finally {
            png.delete();
        }
    }

    // Rows: level page block par line word left top width height conf text; levels 2 = block,
    // 4 = line, 5 = word, in reading order.
    static Text parse(String tsv) {
        List<Text.TextBlock> blocks = new ArrayList<>();
        Text.TextBlock block = null;
        Text.Line line = null;
        for (String row : tsv.split("\n")) {
            // The -1 limit keeps an empty last field, so textless rows still have 12 fields; the
            // header row fails the digit test.
            String[] f = row.split("\t", -1);
            if (f.length < 12 || !f[0].matches("\\d+")) {
                continue;
            }
            int left = Integer.parseInt(f[6]);
            int top = Integer.parseInt(f[7]);
            // Width and height become right and bottom: left 36, top 92, width 60, height 24 give
            // Rect(36, 92, 96, 116).
            Rect box = new Rect(left, top, left + Integer.parseInt(f[8]), top + Integer.parseInt(f[9]));
            switch (Integer.parseInt(f[0])) {
                case 2:
                    block = new Text.TextBlock(box);
                    blocks.add(block);
                    break;
                case 4:
                    line = new Text.Line(box);
                    block.lines.add(line);
                    break;
                case 5:
                    String word = f[11].trim();
                    if (!word.isEmpty()) {
                        line.elements.add(new Text.Element(word, box));
                    }
                    break;
            }
        }
        blocks.removeIf(b -> {
            b.lines.removeIf(l -> l.elements.isEmpty());
            return b.lines.isEmpty();
        });
        return new Text(blocks);
    }
}
