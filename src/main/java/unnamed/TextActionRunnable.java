package unnamed;

import android.content.Intent;
import android.widget.Toast;

import app.dorbevan.OverlaySearchService;
import app.dorbevan.TranslationActivity;

/**
 * The inline translation panel's actions: 0 copies the translation, 1 opens the translator with the
 * source text so the user can pick other languages.
 */
public final class TextActionRunnable implements Runnable {
    public final OverlaySearchService service;
    public final String text;
    public final int mode;

    public TextActionRunnable(OverlaySearchService service, String text, int mode) {
        this.service = service;
        this.text = text;
        this.mode = mode;
    }

    @Override
    public final void run() {
        OverlaySearchService overlaySearchService = service;
        switch (mode) {
            case 0:
                // A failed translation hands over a null result.
                ClipboardHelper.copyText(overlaySearchService, "DorbeVan translation", text == null ? "" : text);
                Toast.makeText(overlaySearchService, LocaleStrings.translate(overlaySearchService, "Copied"), Toast.LENGTH_SHORT).show();
                return;
            default:
                overlaySearchService.startActivity(new Intent(overlaySearchService, TranslationActivity.class)
                        .putExtra(Intent.EXTRA_TEXT, text)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                overlaySearchService.stopSelf();
        }
    }
}
