/*
 * Runs one button action of the selection and results screens, chosen by index, and receives the
 * asynchronous results those actions start. Actions 0 and 3 crop the selection, then hand the
 * bitmap to OcrHelper.recognizeText, which answers in onOcrResult, or to
 * FileReadyCallback.writePng, which answers in onFileReady; both callbacks go to this same object.
 * onOcrResult replaces the activity's layout with the recognized text and four new listeners (1,
 * 2, 5, 4), which act on the activity.statusText it sets first.
 */
package unnamed;

import android.app.SearchManager;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import app.dorbevan.CaptureActivity;
import app.dorbevan.MainActivity;

import java.io.File;
import java.io.IOException;

// Actions of MainActivity's selection screen and of its recognition results: 0 recognize the
// selected area, 1 search the text, 2 share the text, 3 share the selected area as an image,
// 4 home, 5 capture again.
public final class ActionClickListener implements Runnable, OcrCallback, FileReadyCallback {
    public final MainActivity activity;
    public final int index;

    public ActionClickListener(MainActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public final void run() {
        MainActivity activity = this.activity;
        switch (index) {
            case 0:
            case 3: {
                Bitmap crop;
                try {
                    // Any failure while cropping is treated like an empty selection, so the user
                    // sees the same hint instead of a crash.
                    crop = activity.selectionView.cropSelection();
                } catch (Exception e) {
                    crop = null;
                }
                if (crop == null) {
                    toast(index == 0 ? "Select a visible area." : "Select an image to share.");
                } else if (index == 0) {
                    toast("Recognizing…");
                    // recognizeText owns the crop from here.
                    OcrHelper.recognizeText(activity, crop, activity.languageSpinner.getSelectedItemPosition(), this);
                } else {
                    FileReadyCallback.writePng(activity, crop, this);
                }
                return;
            }
            case 1:
                try {
                    // The search uses the last recognized text; startActivity throws when no app
                    // handles web search, which is reported as no browser.
                    activity.startActivity(new Intent(Intent.ACTION_WEB_SEARCH).putExtra(SearchManager.QUERY, activity.statusText));
                } catch (Exception e) {
                    toast("No browser available");
                }
                return;
            case 2:
                activity.startActivity(Intent.createChooser(new Intent(Intent.ACTION_SEND).setType("text/plain")
                        .putExtra(Intent.EXTRA_TEXT, activity.statusText), LocaleStrings.translate(activity, "Share recognized text")));
                return;
            default:
                // Without the extra, onResume refreshes home again.
                activity.getIntent().removeExtra("showSelection");
                // Both 4 and 5 return home first; 5 then opens CaptureActivity on top for a new
                // capture, and any other index above 3 acts like 4.
                activity.showHome();
                if (index == 5) {
                    activity.startActivity(new Intent(activity, CaptureActivity.class));
                }
        }
    }

    @Override
    public final void onFileReady(File file, IOException error) {
        // A null file means the PNG could not be written; error carries the cause for the log.
        if (file == null) {
            Log.w("DorbeVanCapture", "Selection image not written", error);
            toast("Image sharing unavailable.");
            return;
        }
        try {
            Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
            Intent send = new Intent(Intent.ACTION_SEND).setType("image/png").putExtra(Intent.EXTRA_STREAM, uri)
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // The read grant flag covers URIs in the intent's ClipData, so the URI is put there as
            // well as in EXTRA_STREAM.
            send.setClipData(ClipData.newRawUri("DorbeVan selection", uri));
            activity.startActivity(Intent.createChooser(send, LocaleStrings.translate(activity, "Search with Lens or another image app")));
        } catch (Exception e) {
            // The written file is deleted when it could not be shared, so it is not left behind.
            file.delete();
            toast("Cannot share the image.");
        }
    }

    // Results for a selection screen the user has already left are dropped.
    @Override
    public final void onOcrResult(String text, boolean failed) {
        MainActivity activity = this.activity;
        if (activity.isDestroyed() || activity.selectionView == null) {
            return;
        }
        // failed is checked first, so text is only trimmed for a successful result.
        if (failed || text.trim().isEmpty()) {
            Log.i("DorbeVanOCR", "Selection recognition gave no text: " + text);
            toast(failed ? "OCR error. Try selecting again." : "No text found. Try a clearer selection.");
            return;
        }
        activity.statusText = text.trim();
        // The capture is released and the root layout rebuilt, so the results page replaces the
        // selection screen.
        activity.releaseCapture();
        activity.createRootLayout();
        activity.addTitle("Recognition results");
        TextView textView = activity.createTextView(16, Assertions.getTextColor(activity), "");
        textView.setText(activity.statusText);
        textView.setTextIsSelectable(true);
        ScrollView scroll = new ScrollView(activity);
        scroll.addView(textView);
        // Height 0 with weight 1 makes the scrolling text take all the height left over by the
        // action rows added after it.
        activity.rootLayout.addView(scroll, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        activity.addActionRow(new ActionClickListener(activity, 1), "Search in browser");
        activity.addActionRow(new ActionClickListener(activity, 2), "Share recognized text");
        activity.addActionRow(new ActionClickListener(activity, 5), "Capture again");
        activity.addActionRow(new ActionClickListener(activity, 4), "Home");
    }

    private void toast(String message) {
        // Every message is translated before display, so callers pass the English text.
        Toast.makeText(activity, LocaleStrings.translate(activity, message), Toast.LENGTH_SHORT).show();
    }
}
