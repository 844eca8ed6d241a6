/*
 * Task callbacks for on-device OCR and translation. The constructor picks a mode and stores a
 * target and payload whose types depend on that mode. The four-field constructor serves onSuccess:
 * mode 2 handles a language result for TranslationActivity, and any other mode runs a translation.
 * onComplete treats the target as OverlaySearchService and draws the inline translation panel. The
 * counter constructor pairs with onFailure: failures share one AtomicInteger, and the deferred
 * action runs after the last one.
 */
package unnamed;

import android.content.ContextWrapper;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import app.dorbevan.OverlaySearchService;
import app.dorbevan.TranslationActivity;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.mlkit.nl.translate.Translator;

import java.util.concurrent.atomic.AtomicInteger;

public final class OcrTranslationTask implements OnSuccessListener, ResultListener2, OnFailureListener {

    /**
     * Selects the onSuccess branch; the counter constructor always sets 0.
     */
    public final int mode;
    /**
     * A String, Translator, search text or DeferredAction, depending on which callback uses this
     * object.
     */
    public final Object payload;
    /**
     * Request id compared with the target's current id, so results from an older request are
     * dropped.
     */
    public final int index;
    public final Object target;

    public OcrTranslationTask(int index, AtomicInteger pendingCount, DeferredAction onAllFailed) {
        this.mode = 0;
        this.index = index;
        this.target = pendingCount;
        this.payload = onAllFailed;
    }

    public OcrTranslationTask(ContextWrapper contextWrapper, int requestIndex, Object obj, int mode) {
        this.mode = mode;
        this.target = contextWrapper;
        this.index = requestIndex;
        this.payload = obj;
    }

    @Override
    public void onSuccess(Object result) {
        String str;
        int mode = this.mode;
        Object payload = this.payload;
        int index = this.index;
        switch (mode) {
            case 2:
                String text = (String) payload;
                str = (String) result;
                TranslationActivity activity = (TranslationActivity) this.target;
                // A newer request has replaced this one, so the stale language result is ignored.
                if (index != activity.requestId) {
                    return;
                }
                // An empty result means no language was found, and the user is asked to pick one
                // instead of a translation being started.
                if ("".equals(str)) {
                    activity.showUnsupported("Could not detect the source language. Select it manually.");
                    return;
                } else {
                    activity.translate(str, index, text);
                    return;
                }

            default:
                Translator translator = (Translator) payload;
                TranslationActivity activity1 = (TranslationActivity) this.target;
                if (index != activity1.requestId) {
                    return;
                }
                activity1.showTranslating("Translating on your device…");
                // Translates the activity's current source text. The success listener runs on the
                // main thread, and both listeners carry the same index so they can drop stale
                // results too.
                Task pending = translator.translate(activity1.sourceText);
                TranslationListener successListener = new TranslationListener(activity1, index, 3);
                pending.addOnSuccessListener(TaskExecutors.MAIN_THREAD, successListener);
                pending.addOnFailureListener(new TranslationListener(activity1, index, 4));
                return;
        }
    }

    @Override
    public void onComplete(String result, boolean error) {
        OverlaySearchService service = (OverlaySearchService) this.target;
        String searchText = (String) this.payload;
        // The panel is redrawn only while the service is active and this request is still the
        // latest one.
        if (service.active) {
            int index = this.index;
            if (index == service.translationRequestId) {
                Log.i("DorbeVanQA", "Inline translation finished request=" + index + " error=" + error + " sourceChars=" + searchText.length());
                service.translating = false;
                service.resultPanel.removeAllViews();
                String title = error ? "Translation unavailable" : "Translation";
                AppUtils2.isGeminiEngine(service);

                service.setPanelTitle(title);

                ScrollView sv = new ScrollView(service);
                // A null result is shown as empty text.
                String finalResult = result == null ? "" : result;
                int color = Assertions.getTextColor(service);
                TextView tv = new TextView(service);
                tv.setText(finalResult);
                tv.setTextSize(16.0f);
                tv.setTextColor(color);
                tv.setIncludeFontPadding(false);
                tv.setGravity(Gravity.CENTER_VERTICAL);
                tv.setPadding(service.dp(8), service.dp(9), service.dp(8), service.dp(9));
                sv.addView(tv);
                service.resultPanel.addView(sv, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, service.dp(66)));

                // Titles and actions pair up by position, so both arrays must keep the same length
                // and order.
                String[] titles = {"⧉  Copy", "↶  Select again", "⇄  Languages"};
                Runnable[] actions = {
                    new TextActionRunnable(service, result, 0),
                    new SearchActionTask(service, 5),
                    new TextActionRunnable(service, searchText, 1)
                };
                service.addButtonRow(titles, actions);
            }
        }
    }

    @Override
    public void onFailure(Exception exc) {
        AtomicInteger countdown = (AtomicInteger) this.target;
        DeferredAction continueRunnable = (DeferredAction) this.payload;
        Log.w("DorbeVanOCR", "Auto initial script " + index + " unavailable", exc);
        // Each failure decrements the shared counter. With a counter of 3, three failures give 2,
        // 1 and then 0, and only that last one runs the continuation.
        if (countdown.decrementAndGet() == 0) {
            continueRunnable.run();
        }
    }
}
