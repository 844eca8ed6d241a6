/*
 * Handles two results of an overlay image request: a file ready for sharing and a finished local
 * scan. Both first check that the service is still active and that this callback's request id
 * matches the service's current one, so results from an older or ended request are dropped. A
 * ready file is shared as a content URI through a chooser, and the service then stops. A scan
 * result rebuilds the result panel with the text and a row of action buttons.
 */
package unnamed;

import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.content.FileProvider;

import app.dorbevan.OverlaySearchService;

import java.io.File;
import java.io.IOException;

public final class ImageShareCallback implements FileReadyCallback {
    public final OverlaySearchService service;
    public final int requestId;

    public ImageShareCallback(OverlaySearchService service, int requestId) {
        this.service = service;
        this.requestId = requestId;
    }

    @Override
    public void onFileReady(File file, IOException error) {
        int requestId = this.requestId;
        OverlaySearchService service = this.service;
        // A stale result still has a file on disk, so the file is deleted before returning.
        if (!service.active || requestId != service.requestId) {
            if (file != null) {
                file.delete();
            }
            return;
        }
        if (error != null || file == null) {
            service.showMessage("Image sharing is unavailable. Try again.");
            return;
        }
        try {
            // The authority is the package name plus .fileprovider and must match a declared
            // FileProvider; otherwise this throws and the catch deletes the file.
            Uri contentUri = FileProvider.getUriForFile(service, service.getPackageName() + ".fileprovider", file);
            Intent shareIntent = new Intent("android.intent.action.SEND");
            shareIntent.setType("image/png");
            shareIntent.putExtra("android.intent.extra.STREAM", contentUri);
            shareIntent.setClipData(ClipData.newRawUri("DorbeVan selection", contentUri));
            // NEW_TASK is needed because a service, not an activity, starts the chooser, and the
            // read grant with the clip data lets the chosen app open the URI.
            shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            service.startActivity(Intent.createChooser(shareIntent, "Image search with installed app").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            // The service stops only after the chooser has been started; a failure above skips
            // this and keeps the service running.
            service.stopSelf();
        } catch (Exception ex) {
            file.delete();
            service.showMessage("Could not open the sharing app.");
        }
    }

    public void onScanComplete(String text, String info) {
        int requestId = this.requestId;
        OverlaySearchService service = this.service;
        if (!service.active || requestId != service.requestId) return;
        Log.i("DorbeVanQA", "Local image scan finished");
        // A null info is stored as an empty string, never as null.
        service.imageLabelQuery = (info == null) ? "" : info;
        service.resultPanel.removeAllViews();
        service.setPanelTitle("Image insights");
        LinearLayout.LayoutParams infoLayout = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, service.dp(68));
        service.resultPanel.addView(service.createMessageView(text), infoLayout);
        // Each label is paired with the task at the same index in the second array.
        service.addButtonRow(new String[]{"\u2315  Search labels", "\u25c8  Share image", "\u21b6  Select"},
                new Runnable[]{new SearchActionTask(service, 12), new SearchActionTask(service, 11), new SearchActionTask(service, 5)});
        service.addButtonRow(new String[]{"\u2715  Close"}, new Runnable[]{new SearchActionTask(service, 18)});
    }
}
