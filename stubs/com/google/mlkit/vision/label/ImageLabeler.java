// Stand-in for ML Kit's on-device image labeler. No served package labels images, so this one
// names the image's dominant colours from its pixels: each label's confidence is the share of
// sampled pixels of that colour, and labels under the threshold are left out.
package com.google.mlkit.vision.label;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.mlkit.vision.common.InputImage;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Labels are colour names from sampled pixels, not ML Kit's model labels of objects and scenes.
 */
public final class ImageLabeler {
    private static final String[] HUES = {"Red", "Orange", "Yellow", "Green", "Cyan", "Blue", "Purple", "Pink", "Red"};
    private static final float[] HUE_LIMITS = {15, 45, 70, 165, 200, 255, 290, 345, 360};
    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "ImageLabelerStandIn");
        thread.setDaemon(true);
        return thread;
    });
    private final float threshold;

    ImageLabeler(float threshold) {
        this.threshold = threshold;
    }

    public Task<List<ImageLabel>> process(InputImage image) {
        Bitmap bitmap = image.getBitmapInternal();
        TaskCompletionSource<List<ImageLabel>> task = new TaskCompletionSource<>();
        WORKER.execute(() -> {
            try {
                task.setResult(label(bitmap));
            } catch (Exception e) {
                task.setException(e);
            }
        });
        return task.getTask();
    }

    private List<ImageLabel> label(Bitmap bitmap) {
        // About 10,000 samples whatever the size.
        int step = Math.max(1, (int) Math.sqrt((double) bitmap.getWidth() * bitmap.getHeight() / 10000));
        List<String> names = new ArrayList<>();
        List<int[]> counts = new ArrayList<>();
        int total = 0;
        float[] hsv = new float[3];
        for (int y = 0; y < bitmap.getHeight(); y += step) {
            for (int x = 0; x < bitmap.getWidth(); x += step) {
                Color.colorToHSV(bitmap.getPixel(x, y), hsv);
                String name;
                if (hsv[2] < 0.2f) {
                    name = "Black";
                } else if (hsv[1] < 0.18f) {
                    name = hsv[2] > 0.85f ? "White" : "Gray";
                } else {
                    // Hue is below 360, the last limit, so the scan always stops; hues of 345 and
                    // up fall in the second Red.
                    int i = 0;
                    while (hsv[0] >= HUE_LIMITS[i]) i++;
                    name = HUES[i];
                }
                int index = names.indexOf(name);
                if (index < 0) {
                    names.add(name);
                    counts.add(new int[1]);
                    index = names.size() - 1;
                }
                counts.get(index)[0]++;
                total++;
            }
        }
        List<ImageLabel> labels = new ArrayList<>();
        for (int i = 0; i < names.size(); i++) {
            float confidence = (float) counts.get(i)[0] / total;
            if (confidence >= threshold) labels.add(new ImageLabel(names.get(i), confidence));
        }
        labels.sort((a, b) -> Float.compare(b.getConfidence(), a.getConfidence()));
        return labels;
    }

    public void close() {
    }
}
