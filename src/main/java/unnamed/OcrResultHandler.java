/*
 * Handles one OCR result for the overlay search service, with the mode set at construction. Mode 0
 * shows the text in the result panel with action buttons, mode 1 starts a translation, and any
 * other mode copies the text to the clipboard. Each mode acts only while the service is active and
 * its current requestId still equals the one captured here, so results from older requests are
 * dropped.
 */
package unnamed;

import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import app.dorbevan.OverlaySearchService;

public final class OcrResultHandler implements OcrCallback {
    public final int mode;
    public final OverlaySearchService service;
    public final int requestId;
    /**
     * Only written to the logs; only requestId decides whether a result is still current.
     */
    public final int selectionRevision;

    public OcrResultHandler(OverlaySearchService overlaySearchService, int requestId, int selectionRevision, int mode) {
        this.mode = mode;
        this.service = overlaySearchService;
        this.requestId = requestId;
        this.selectionRevision = selectionRevision;
    }

    @Override // unnamed.OcrCallback
    public final void onOcrResult(String str, boolean failed) {
        int mode = this.mode;
        int revision = this.selectionRevision;
        int request = this.requestId;
        OverlaySearchService overlaySearchService = this.service;
        switch (mode) {
            case 0:
                StringBuilder message = new StringBuilder();
                // Mode 0 logs before the staleness check, so stale results are logged too.
                message.append("OCR result completed request=");
                message.append(request);
                message.append(" selectionRevision=");
                message.append(revision);
                message.append(" error=");
                message.append(failed);
                message.append(" length=");
                message.append(str == null ? 0 : str.length());
                Log.i("DorbeVanQA", message.toString());
                if (overlaySearchService.active && request == overlaySearchService.requestId) {
                    // Failure or null text becomes an empty string, otherwise the text is trimmed:
                    // "  hi  " is stored as "hi".
                    overlaySearchService.recognizedText = (failed || str == null) ? "" : str.trim();
                    // A failure shows the error prompt, empty text shows the no-text prompt, and
                    // otherwise the recognized text is shown.
                    String shownText = failed ? "OCR error. Try selecting again." : overlaySearchService.recognizedText.isEmpty() ? "No text found. Try a clearer selection." : overlaySearchService.recognizedText;
                    // Rebuilds the panel from scratch, so a repeated result replaces the old
                    // views.
                    overlaySearchService.resultPanel.removeAllViews();
                    overlaySearchService.setPanelTitle("Search results");
                    int textColor = Assertions.getTextColor(overlaySearchService);
                    TextView textView = new TextView(overlaySearchService);
                    textView.setText(shownText);
                    textView.setTextSize(15.0f);
                    textView.setTextColor(textColor);
                    textView.setIncludeFontPadding(false);
                    textView.setGravity(Gravity.CENTER_VERTICAL);
                    overlaySearchService.resultView = textView;
                    textView.setTextIsSelectable(false);
                    overlaySearchService.resultView.setPadding(overlaySearchService.dp(7), overlaySearchService.dp(6), overlaySearchService.dp(7), overlaySearchService.dp(6));
                    ScrollView scrollView = new ScrollView(overlaySearchService);
                    scrollView.addView(overlaySearchService.resultView);
                    // The text scrolls inside a full-width box 62 dp tall.
                    overlaySearchService.resultPanel.addView(scrollView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, overlaySearchService.dp(62)));
                    String[] labels = {"⌕  Search", "⧉  Copy", "⇄  Translate"};
                    // Two rows of three buttons; each label is matched by position to the
                    // SearchActionTask with the code in the same slot.
                    overlaySearchService.addButtonRow(labels, new Runnable[]{new SearchActionTask(overlaySearchService, 7), new SearchActionTask(overlaySearchService, 8), new SearchActionTask(overlaySearchService, 9)});
                    overlaySearchService.addButtonRow(new String[]{"◈  Image", "↶  Retry", "✕  Close"}, new Runnable[]{new SearchActionTask(overlaySearchService, 11), new SearchActionTask(overlaySearchService, 5), new SearchActionTask(overlaySearchService, 18)});
                    return;
                }
                return;
            case 1:
                if (overlaySearchService.active && request == overlaySearchService.requestId) {
                    StringBuilder translateMessage = new StringBuilder();
                    translateMessage.append("Translate OCR complete revision=");
                    translateMessage.append(revision);
                    translateMessage.append(" chars=");
                    translateMessage.append(str == null ? 0 : str.length());
                    translateMessage.append(" error=");
                    translateMessage.append(failed);
                    Log.i("DorbeVanQA", translateMessage.toString());
                    // Blank or failed results stop here with a message and leave recognizedText
                    // unchanged.
                    if (failed || str == null || str.trim().isEmpty()) {
                        overlaySearchService.showMessage("No readable text in this area.");
                        return;
                    } else if (str.length() > 5000) {
                        overlaySearchService.showMessage("Select a smaller text region (max 5,000 characters).");
                        return;
                    } else {
                        // Stores the trimmed text before starting the translation.
                        overlaySearchService.recognizedText = str.trim();
                        overlaySearchService.startTranslation();
                        return;
                    }
                }
                return;
            default:
                if (overlaySearchService.active && request == overlaySearchService.requestId) {
                    // As in mode 1, blank or failed results only show a message.
                    if (failed || str == null || str.trim().isEmpty()) {
                        overlaySearchService.showMessage("No readable text. Try a clearer selection.");
                        return;
                    }
                    overlaySearchService.recognizedText = str.trim();
                    try {
                        // Any exception while copying, logging or showing the toast skips
                        // completeAction and shows the copy-failure message.
                        ClipboardHelper.copyText(overlaySearchService, "DorbeVan selected text", overlaySearchService.recognizedText);
                        Log.i("DorbeVanQA", "Copy text completed request=" + request + " revision=" + revision + " chars=" + overlaySearchService.recognizedText.length());
                        Toast.makeText(overlaySearchService, "Text copied", Toast.LENGTH_SHORT).show();
                        overlaySearchService.completeAction();
                        return;
                    } catch (Exception e) {
                        overlaySearchService.showMessage("Could not copy text.");
                        return;
                    }
                }
                return;
        }
    }
}
