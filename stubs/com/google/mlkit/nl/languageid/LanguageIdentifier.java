// Stand-in for ML Kit's com.google.mlkit.nl.languageid.LanguageIdentifier: the work is done by the
// optimaize language detector (com.optimaize.languagedetector:language-detector), answering as
// ML Kit's identifyLanguage does: only languages that ML Kit identifies are candidates (those of
// TranslateLanguage), and "und" when the best is below ML Kit's default confidence of 0.5.
package com.google.mlkit.nl.languageid;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.common.base.Optional;
import com.google.mlkit.nl.translate.TranslateLanguage;
import com.optimaize.langdetect.LanguageDetector;
import com.optimaize.langdetect.LanguageDetectorBuilder;
import com.optimaize.langdetect.i18n.LdLocale;
import com.optimaize.langdetect.ngram.NgramExtractors;
import com.optimaize.langdetect.profiles.LanguageProfile;
import com.optimaize.langdetect.profiles.LanguageProfileReader;
import com.optimaize.langdetect.text.CommonTextObjectFactories;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Detection runs the optimaize n-gram detector on one daemon thread, unlike ML Kit's on-device
 * model; it is built on first use, and if loading profiles throws, that task fails and the next
 * call retries. close() does nothing here.
 */
public final class LanguageIdentifier {
    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "DorbeVan-LanguageId");
        thread.setDaemon(true);
        return thread;
    });
    private static LanguageDetector detector;

    private static synchronized LanguageDetector detector() throws IOException {
        if (detector == null) {
            List<LanguageProfile> profiles = new ArrayList<>();
            for (LanguageProfile profile : new LanguageProfileReader().readAllBuiltIn()) {
                if (TranslateLanguage.fromLanguageTag(profile.getLocale().getLanguage()) != null) profiles.add(profile);
            }
            detector = LanguageDetectorBuilder.create(NgramExtractors.standard())
                    .withProfiles(profiles).minimalConfidence(0.5).build();
        }
        return detector;
    }

    public Task<String> identifyLanguage(String text) {
        TaskCompletionSource<String> task = new TaskCompletionSource<>();
        WORKER.execute(() -> {
            try {
                Optional<LdLocale> locale = detector().detect(CommonTextObjectFactories.forDetectingShortCleanText().forText(text));
                task.setResult(locale.isPresent() ? locale.get().getLanguage() : "und");
            } catch (Exception e) {
                task.setException(e);
            }
        });
        return task.getTask();
    }

    public void close() {
    }
}
