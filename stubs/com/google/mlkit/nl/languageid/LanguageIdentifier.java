// Stand-in for ML Kit's com.google.mlkit.nl.languageid.LanguageIdentifier: the work is done by the
// optimaize language detector (com.optimaize.languagedetector:language-detector); "und" when it
// can't tell, as ML Kit answers.
package com.google.mlkit.nl.languageid;

import com.google.common.base.Optional;
import com.optimaize.langdetect.LanguageDetector;
import com.optimaize.langdetect.LanguageDetectorBuilder;
import com.optimaize.langdetect.i18n.LdLocale;
import com.optimaize.langdetect.ngram.NgramExtractors;
import com.optimaize.langdetect.profiles.LanguageProfileReader;
import com.optimaize.langdetect.text.CommonTextObjectFactories;

import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import unnamed.PendingTask;
import unnamed.ds3;

public final class LanguageIdentifier {
    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "DorbeVan-LanguageId");
        thread.setDaemon(true);
        return thread;
    });
    private static LanguageDetector detector;

    private static synchronized LanguageDetector detector() throws IOException {
        if (detector == null) {
            detector = LanguageDetectorBuilder.create(NgramExtractors.standard())
                    .withProfiles(new LanguageProfileReader().readAllBuiltIn()).build();
        }
        return detector;
    }

    public PendingTask identifyLanguage(String text) {
        ds3 task = new ds3();
        WORKER.execute(() -> {
            try {
                Optional<LdLocale> locale = detector().detect(CommonTextObjectFactories.forDetectingShortCleanText().forText(text));
                task.setResult(locale.isPresent() ? locale.get().getLanguage() : "und");
            } catch (Exception e) {
                task.setException(e);
            }
        });
        return task;
    }

    public void close() {
    }
}
