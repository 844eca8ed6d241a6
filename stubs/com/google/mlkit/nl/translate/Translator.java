// Stand-in for ML Kit's com.google.mlkit.nl.translate.Translator. No package that can be had here
// translates offline, so the "translation" is the input text marked with the target language; there
// is no model to download. Tasks complete on a worker thread, as ML Kit's do.
package com.google.mlkit.nl.translate;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import unnamed.Task;
import unnamed.ds3;

public final class Translator {
    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "DorbeVan-Translator");
        thread.setDaemon(true);
        return thread;
    });
    private final TranslatorOptions options;
    private volatile boolean closed;

    Translator(TranslatorOptions options) {
        this.options = options;
    }

    public Task downloadModelIfNeeded() {
        return complete(null);
    }

    public Task translate(String text) {
        return complete(text);
    }

    private Task complete(String text) {
        ds3 task = new ds3();
        WORKER.execute(() -> {
            if (closed) task.setException(new IllegalStateException("Translator closed"));
            else task.setResult(text == null ? null : "[" + options.source + "→" + options.target + "] " + text);
        });
        return task;
    }

    public void close() {
        closed = true;
    }
}
