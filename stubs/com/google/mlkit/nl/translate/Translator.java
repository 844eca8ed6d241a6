// Stand-in for ML Kit's com.google.mlkit.nl.translate.Translator. The pairs that Debian's apertium
// serves (apertium-eng-spa, apertium-fr-es: English<->Spanish, French<->Spanish) are translated
// offline by apertium; for every other pair, which nothing here translates, the output is the input
// marked with the language pair. There is no model to download. Tasks complete on a worker thread,
// as ML Kit's do.
package com.google.mlkit.nl.translate;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class Translator {
    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "DorbeVan-Translator");
        thread.setDaemon(true);
        return thread;
    });
    // The apertium mode of each pair that Debian's apertium packages translate.
    private static final Map<String, String> APERTIUM_MODES = Map.of(
            "en→es", "eng-spa", "es→en", "spa-eng", "fr→es", "fr-es", "es→fr", "es-fr");
    private final TranslatorOptions options;
    private volatile boolean closed;

    Translator(TranslatorOptions options) {
        this.options = options;
    }

    public Task<String> downloadModelIfNeeded() {
        return complete(null);
    }

    public Task<String> translate(String text) {
        return complete(text);
    }

    private Task<String> complete(String text) {
        TaskCompletionSource<String> task = new TaskCompletionSource<>();
        WORKER.execute(() -> {
            try {
                if (closed) throw new IllegalStateException("Translator closed");
                task.setResult(text == null ? null : translateText(text));
            } catch (Exception e) {
                task.setException(e);
            }
        });
        return task.getTask();
    }

    private String translateText(String text) throws IOException, InterruptedException {
        String pair = options.source + "→" + options.target;
        String mode = APERTIUM_MODES.get(pair);
        if (mode == null) return "[" + pair + "] " + text;
        // -u leaves out apertium's marks on words it doesn't know.
        Process process = new ProcessBuilder("apertium", "-u", mode).redirectError(ProcessBuilder.Redirect.DISCARD).start();
        try (OutputStream in = process.getOutputStream()) {
            in.write(text.getBytes(StandardCharsets.UTF_8));
        }
        String translated = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (process.waitFor() != 0) throw new IOException("apertium exited with " + process.exitValue());
        return translated;
    }

    public void close() {
        closed = true;
    }
}
