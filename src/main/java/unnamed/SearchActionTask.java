/*
 * Runs one overlay-search command against the service, chosen by an action index fixed at
 * construction. Each branch reads or changes the service's shared fields: the selection view, the
 * result panel, the recognized text, the screenshot and two request counters. Cases 13 to 16
 * cancel pending requests, bump both counters, clear the old text, crop the selection, show a
 * status view, and hand the crop and new id to an OCR or labeling callback. The other branches
 * reset the selection, switch control sets, open a browser search, copy text, run a smart-text
 * pass or build the language picker.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import app.dorbevan.OverlaySearchService;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.label.ImageLabeler;
import com.google.mlkit.vision.label.ImageLabeling;
import com.google.mlkit.vision.label.defaults.ImageLabelerOptions;
import com.google.mlkit.vision.text.TextRecognizer;

import java.util.ArrayList;

/**
 * A command runnable for the overlay search service; the action index selects what it does.
 */
public final class SearchActionTask implements Runnable {
    /**
     * Chooses the branch in run; any value without its own case opens the OCR language picker.
     */
    public final int action;
    /**
     * Every branch reads or changes this service; run does not null-check it.
     */
    public final OverlaySearchService service;

    public SearchActionTask(OverlaySearchService service, int action) {
        this.action = action;
        this.service = service;
    }

    /**
     * Runs exactly one branch and returns. The case numbers act as the command ids, so renumbering
     * them breaks any task built by index, such as the Back button below that builds action 6.
     */
    @Override
    public final void run() {
        OverlaySearchService overlaySearchService = service;
        switch (action) {
            case 0: {
                // With no selection view the reset is skipped, but the selection actions are still
                // shown.
                ScreenSelectionView selectionView = overlaySearchService.selectionView;
                if (selectionView != null) {
                    // Clear the current selection
                    selectionView.selection = null;
                    selectionView.pointCount = 0;
                    selectionView.activeHandle = 0;
                    selectionView.freeformSelection = false;
                    selectionView.path.reset();
                    selectionView.invalidate();
                    // The change is announced only after every field and the path are reset and a
                    // redraw is requested, so it reports the already cleared state.
                    selectionView.notifySelectionChanged();
                }
                overlaySearchService.showSelectionActions();
                return;
            }
            // Cases 1 and 5 do the same thing, as do 6 and 17; case 3 is case 0 without the reset.
            case 1:
                overlaySearchService.showPrimaryControls();
                return;
            case 2:
                overlaySearchService.dismissResults();
                return;
            case 3:
                overlaySearchService.showSelectionActions();
                return;
            case 4: {
                // Does nothing while the service is inactive.
                if (overlaySearchService.active) {
                    overlaySearchService.updateSelection();
                    // The rectangle and revision are read after updateSelection, so the log shows
                    // the state it leaves. A missing view or rectangle logs zeros, for example
                    // revision=0 width=0 height=0.
                    ScreenSelectionView selectionView = overlaySearchService.selectionView;
                    Rect rect;
                    if (selectionView == null) {
                        rect = null;
                    } else {
                        rect = selectionView.getSelectionRect();
                    }
                    StringBuilder builder = new StringBuilder("Selection changed revision=");
                    ScreenSelectionView currentView = overlaySearchService.selectionView;
                    Log.i("DorbeVanQA",
                            builder.append(currentView == null ? 0 : currentView.getSelectionRevision()).append(" width=")
                            .append(rect == null ? 0 : rect.width()).append(" height=")
                            .append(rect == null ? 0 : rect.height()).toString());
                    overlaySearchService.showSelectionActions();
                }
                return;
            }
            case 5:
                overlaySearchService.showPrimaryControls();
                return;
            case 6:
                overlaySearchService.showAdditionalControls();
                return;
            case 7: {
                // With no recognized text, a message is shown and no intent is built.
                if (overlaySearchService.recognizedText.isEmpty()) {
                    overlaySearchService.showMessage("No readable text selected.");
                } else {
                    String searchPrefix = "Google".equals(overlaySearchService.getSearchEngine()) ? "https://www.google.com/search?q="
                            : "Bing".equals(overlaySearchService.getSearchEngine()) ? "https://www.bing.com/search?q="
                            : "DuckDuckGo".equals(overlaySearchService.getSearchEngine()) ? "https://duckduckgo.com/?q="
                            : "";
                    // The recognized text is URI-encoded before being appended to the configured
                    // engine's prefix; for example, "a b" becomes "a%20b".
                    Intent intent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse(new StringBuilder(searchPrefix).append(Uri.encode(overlaySearchService.recognizedText)).toString()));
                    // NEW_TASK is needed because the activity is launched from a service rather
                    // than from an activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // Any failure to launch, such as no app handling the URI, is caught and shown,
                    // and stopSelf is skipped so the overlay stays open.
                    try {
                        overlaySearchService.startActivity(intent);
                        overlaySearchService.stopSelf();
                    } catch (Exception e) {
                        overlaySearchService.showMessage("No browser available.");
                    }
                }
                return;
            }
            case 8: {
                // Only non-empty text is copied, so an empty result changes neither the clipboard
                // nor the screen.
                if (!overlaySearchService.recognizedText.isEmpty()) {
                    ClipboardHelper.copyText(overlaySearchService, "DorbeVan", overlaySearchService.recognizedText);
                    Toast.makeText(overlaySearchService, "Text copied", Toast.LENGTH_SHORT).show();
                }
                return;
            }
            case 9:
                overlaySearchService.startTranslation();
                return;
            case 10: {
                // Smart-text pass over the whole screenshot; it first drops any pending task
                // reference and does nothing if the screenshot is missing or recycled, or if the
                // view is missing.
                overlaySearchService.pendingSmartTextTask = null;
                Bitmap screenshot = overlaySearchService.screenshot;
                if (screenshot != null && overlaySearchService.selectionView != null && !screenshot.isRecycled()) {
                    // The new smartTextRequestId goes to every TextBlockCallback of this pass;
                    // cases 13 to 16 also bump it.
                    int requestId = ++overlaySearchService.smartTextRequestId;
                    overlaySearchService.selectionView.setSmartTextBlocks(null);
                    // Downscale so the longer side is at most 1300 px
                    float scale = Math.min(1.0F, 1300.0F / Math.max(overlaySearchService.screenshot.getWidth(),
                            overlaySearchService.screenshot.getHeight()));
                    Bitmap source = overlaySearchService.screenshot;
                    Bitmap bitmap;
                    try {
                        // For a 1080x2400 screenshot the scale is 1300/2400, about 0.5417, which
                        // gives 585x1300. A 1000x1200 image keeps a scale of 1 and is copied
                        // instead.
                        if (scale < 1.0F) {
                            // Math.max(1, ...) keeps each side at least one pixel when a very thin
                            // image would round down to zero.
                            bitmap = Bitmap.createScaledBitmap(source, Math.max(1, Math.round(source.getWidth() * scale)),
                                    Math.max(1, Math.round(overlaySearchService.screenshot.getHeight() * scale)), true);
                        } else {
                            // Copying even when no scaling is needed means the recognizers get
                            // their own bitmap. That copy is what gets recycled, never the
                            // service's screenshot.
                            bitmap = source.copy(Bitmap.Config.ARGB_8888, false);
                        }
                        // A null copy, any exception, or an OutOfMemoryError ends the pass
                        // silently. The new id and the cleared blocks remain in place.
                        if (bitmap == null) {
                            return;
                        }
                    } catch (Exception | OutOfMemoryError e) {
                        return;
                    }
                    int language = OcrHelper.loadLanguage(overlaySearchService);
                    int[] languages;
                    // Either way the array holds one language: the automatic setting passes 0 to
                    // createRecognizer, and any other setting passes itself.
                    if (language == OcrHelper.LANG_AUTO) {
                        languages = new int[]{0};
                    } else {
                        languages = new int[]{language};
                    }
                    // Pending recognizer count; the bitmap is recycled when it reaches zero
                    int[] remaining = {languages.length};
                    // One list is shared by every TextBlockCallback of this pass, so blocks from
                    // all recognizers collect together.
                    ArrayList list = new ArrayList<>();
                    int length = languages.length;
                    for (int index = 0; index < length; index++) {
                        TextRecognizer recognizer = OcrHelper.createRecognizer(languages[index]);
                        try {
                            Task task = recognizer.process(InputImage.fromBitmap(bitmap, 0));
                            TextBlockCallback callback = new TextBlockCallback(overlaySearchService, requestId, scale, list);
                            // Successful results reach TextBlockCallback on the main thread with
                            // the request id and scale. The completion listener gets the
                            // recognizer, the shared counter and the bitmap.
                            task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, callback);
                            task.addOnCompleteListener(new CompletionListener(2, recognizer, remaining, bitmap));
                        } catch (Exception e) {
                            recognizer.close();
                            if (--remaining[0] == 0 && !bitmap.isRecycled()) {
                                bitmap.recycle();
                            }
                        }
                    }
                }
                return;
            }
            case 11:
                overlaySearchService.shareSelection();
                return;
            case 12: {
                // An empty label query shows a hint and opens nothing.
                if (overlaySearchService.imageLabelQuery.isEmpty()) {
                    overlaySearchService.showMessage("No confident labels. Use Share image instead.");
                } else {
                    String query = ProtoOps.concat(new StringBuilder(), overlaySearchService.imageLabelQuery, " images");
                    // Unlike the text search, an engine that matches none of the names falls back
                    // to a fixed image-search prefix.
                    String searchPrefix = "Google".equals(overlaySearchService.getSearchEngine()) ? "https://www.google.com/search?tbm=isch&q="
                            : "Bing".equals(overlaySearchService.getSearchEngine()) ? "https://www.bing.com/images/search?q="
                            : "DuckDuckGo".equals(overlaySearchService.getSearchEngine()) ? "https://duckduckgo.com/?iax=images&ia=images&q="
                            : "https://image.baidu.com/search/index?tn=baiduimage&word=";
                    // As with the text search, stopSelf runs only after a successful launch.
                    try {
                        overlaySearchService.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(searchPrefix + Uri.encode(query)))
                                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                        overlaySearchService.stopSelf();
                    } catch (Exception e) {
                        overlaySearchService.showMessage("Cannot open browser.");
                    }
                }
                return;
            }
            case 13: {
                // Reads the selected text. Cancelling pending requests and bumping both counters
                // before cropping sets the new request apart from earlier ones. The old text and
                // the result flag are cleared first.
                overlaySearchService.cancelPendingRequests();
                overlaySearchService.smartTextRequestId++;
                int requestId = ++overlaySearchService.requestId;
                overlaySearchService.hasTextResult = false;
                overlaySearchService.recognizedText = "";
                Bitmap bitmap;
                try {
                    // selectionView is not null-checked here, so a missing view ends up in this
                    // catch as well and shows the prompt.
                    bitmap = overlaySearchService.selectionView.cropSelection();
                } catch (Exception e) {
                    overlaySearchService.showMessage("Select text first.");
                    return;
                }
                if (bitmap == null) {
                    overlaySearchService.showMessage("No selection available.");
                } else {
                    // The revision is captured before the panel changes and handed to
                    // OcrResultHandler with the request id. Its last argument is 1 here, 0 in case
                    // 14 and 2 in case 16.
                    int selectionRevision = overlaySearchService.selectionView.getSelectionRevision();
                    overlaySearchService.resultPanel.removeAllViews();
                    overlaySearchService.resultPanel.addView(overlaySearchService.createStatusView("Reading selected text\u2026"));
                    OcrHelper.recognizeText(overlaySearchService, bitmap, OcrHelper.loadLanguage(overlaySearchService),
                            new OcrResultHandler(overlaySearchService, requestId, selectionRevision, 1));
                }
                return;
            }
            case 14: {
                // Same preparation as case 13, but it logs the start and shows a taller status
                // row.
                overlaySearchService.cancelPendingRequests();
                overlaySearchService.smartTextRequestId++;
                int requestId = ++overlaySearchService.requestId;
                overlaySearchService.hasTextResult = false;
                overlaySearchService.recognizedText = "";
                Log.i("DorbeVanQA", "OCR request started");
                Bitmap bitmap;
                try {
                    bitmap = overlaySearchService.selectionView.cropSelection();
                } catch (Exception e) {
                    overlaySearchService.showMessage("Select a valid area.");
                    return;
                }
                if (bitmap == null) {
                    overlaySearchService.showMessage("No image selected.");
                } else {
                    int selectionRevision = overlaySearchService.selectionView.getSelectionRevision();
                    // The language is read once and passed unchanged to recognizeText.
                    int language = OcrHelper.loadLanguage(overlaySearchService);
                    overlaySearchService.resultPanel.removeAllViews();
                    // The status text is the saved ocrMode preference, or "Enhanced" when unset,
                    // shown in a full-width row 52 dp tall.
                    overlaySearchService.resultPanel.addView(overlaySearchService.createStatusView(""
                            + overlaySearchService.getSharedPreferences("dorbevan", Context.MODE_PRIVATE).getString("ocrMode", "Enhanced")
                            + ""), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, overlaySearchService.dp(52)));
                    OcrHelper.recognizeText(overlaySearchService, bitmap, language,
                            new OcrResultHandler(overlaySearchService, requestId, selectionRevision, 0));
                }
                return;
            }
            case 15: {
                // Labels the selected image on the device instead of reading text, and passes its
                // results to ImageShareCallback with the new request id.
                overlaySearchService.cancelPendingRequests();
                overlaySearchService.smartTextRequestId++;
                int requestId = ++overlaySearchService.requestId;
                overlaySearchService.hasTextResult = false;
                overlaySearchService.recognizedText = "";
                Log.i("DorbeVanQA", "Local image scan start");
                Bitmap bitmap;
                try {
                    bitmap = overlaySearchService.selectionView.cropSelection();
                } catch (Exception e) {
                    overlaySearchService.showMessage("Cannot read selection.");
                    return;
                }
                if (bitmap == null) {
                    overlaySearchService.showMessage("No image selected.");
                } else {
                    overlaySearchService.resultPanel.removeAllViews();
                    overlaySearchService.resultPanel.addView(overlaySearchService.createStatusView("Analyzing image locally\u2026"));
                    ImageShareCallback callback = new ImageShareCallback(overlaySearchService, requestId);
                    // The labeler is created per request with a confidence threshold of 0.55, and
                    // it is closed on the failure path below.
                    ImageLabeler client = ImageLabeling.getClient(new ImageLabelerOptions.Builder()
                            .setConfidenceThreshold(0.55F).build());
                    try {
                        Task task = client.process(InputImage.fromBitmap(bitmap, 0));
                        // Success and failure each get their own ImageLabelTaskListener holding
                        // the labeler and the bitmap; success runs on the main thread.
                        ImageLabelTaskListener listener = new ImageLabelTaskListener(callback, client, bitmap);
                        task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, listener);
                        task.addOnFailureListener(new ImageLabelTaskListener(callback, client, bitmap));
                    } catch (Exception e) {
                        callback.onScanComplete("Object labeling failed: " + e.getMessage(), "");
                        client.close();
                        bitmap.recycle();
                    }
                }
                return;
            }
            case 16: {
                overlaySearchService.cancelPendingRequests();
                overlaySearchService.smartTextRequestId++;
                int requestId = ++overlaySearchService.requestId;
                overlaySearchService.hasTextResult = false;
                overlaySearchService.recognizedText = "";
                Bitmap bitmap;
                try {
                    // Unlike cases 13 to 15, this one null-checks the selection view, so a missing
                    // view shows "Select text to copy first." rather than an error.
                    ScreenSelectionView selectionView = overlaySearchService.selectionView;
                    if (selectionView == null) {
                        bitmap = null;
                    } else {
                        bitmap = selectionView.cropSelection();
                    }
                } catch (Exception e) {
                    overlaySearchService.showMessage("Cannot read selection.");
                    return;
                }
                if (bitmap == null) {
                    overlaySearchService.showMessage("Select text to copy first.");
                } else {
                    int selectionRevision = overlaySearchService.selectionView.getSelectionRevision();
                    overlaySearchService.resultPanel.removeAllViews();
                    // Renames the panel before showing the status row; the other recognition cases
                    // leave the title as it is.
                    overlaySearchService.setPanelTitle("Copy text");
                    overlaySearchService.resultPanel.addView(overlaySearchService.createStatusView("Recognizing text on device\u2026"),
                            new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, overlaySearchService.dp(52)));
                    OcrHelper.recognizeText(overlaySearchService, bitmap, OcrHelper.loadLanguage(overlaySearchService),
                            new OcrResultHandler(overlaySearchService, requestId, selectionRevision, 2));
                }
                return;
            }
            case 17:
                overlaySearchService.showAdditionalControls();
                return;
            case 18:
                overlaySearchService.stopSelf();
                return;
            default: {
                // Builds the OCR language picker in the result panel. Without a panel, only the
                // log line is written.
                Log.i("DorbeVanQA", "Compact language picker opened options=5");
                ViewGroup panel = overlaySearchService.resultPanel;
                if (panel != null) {
                    panel.removeAllViews();
                    LinearLayout layout = new LinearLayout(overlaySearchService);
                    layout.setOrientation(LinearLayout.HORIZONTAL);
                    layout.setGravity(Gravity.CENTER_VERTICAL);
                    String[] icons = {"", "", "", "", ""};
                    String[] labels = {"Latin", "Chinese", "Japanese", "Korean", "Auto"};
                    // The button whose index equals the saved language is flagged as selected.
                    int selected = OcrHelper.loadLanguage(overlaySearchService);
                    // The loop bound of 5 has to match the icons and labels arrays and the first
                    // five LANGUAGE_NAMES entries. Each button runs a LanguageChangeTask with its
                    // index.
                    for (int index = 0; index < 5; index++) {
                        overlaySearchService.addToolbarButton(layout, selected == index ? "" : icons[index], labels[index],
                                "Set OCR language " + OcrHelper.LANGUAGE_NAMES[index],
                                new LanguageChangeTask(overlaySearchService, index), selected == index);
                    }
                    // Back reuses action 6, which shows the additional controls again.
                    overlaySearchService.addToolbarButton(layout, "", "Back", "Back to additional controls",
                            new SearchActionTask(overlaySearchService, 6), false);
                    // The row spans the panel's full width and is 49 dp tall.
                    overlaySearchService.resultPanel.addView(layout,
                            new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, overlaySearchService.dp(49)));
                }
                return;
            }
        }
    }
}
