/*
 * Handles clicks for several dialogs on the ModernScreens activity and picks a branch by the
 * action code fixed at construction. The clicked index is used only in the language branches.
 * Action 0 removes a stored encrypted key, action 1 opens an informational dialog, action 2
 * switches the app language, and any other code saves an OCR language index. Actions 0 and 2 and
 * the default branch rebuild the page afterwards.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.widget.Toast;

import app.dorbevan.ModernScreens;

import java.security.KeyStore;

public final class ScreenDialogClickListener implements DialogInterface.OnClickListener {
    public final int action;
    public final ModernScreens screens;

    public ScreenDialogClickListener(ModernScreens screens, int action) {
        this.action = action;
        this.screens = screens;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.action) {
            case 0 -> {
                Activity act = screens;
                Context appCtx = act.getApplicationContext();
                SharedPreferences prefs = appCtx.getSharedPreferences("dorbevan_gemini_secrets", Context.MODE_PRIVATE);
                // Removes the key and IV and raises the generation counter in one commit, so a
                // missing counter becomes 1. The commit writes synchronously before the keystore
                // entry is deleted.
                prefs.edit()
                        .remove("encrypted_key")
                        .remove("encrypted_iv")
                        .putInt("generation", prefs.getInt("generation", 0) + 1)
                        .commit();
                ApiKeys.setKeyStored(screens, false);
                // Keystore failures are ignored, so the engine is still turned off and the page
                // rebuilt even if the alias cannot be removed.
                try {
                    KeyStore ks = KeyStore.getInstance("AndroidKeyStore");
                    ks.load(null);
                    if (ks.containsAlias("dorbevan_gemini_byok_aes_v1")) ks.deleteEntry("dorbevan_gemini_byok_aes_v1");
                } catch (Exception e) {}
                AppUtils2.setGeminiEngine(screens, false);
                screens.buildPage();
            }
            case 1 -> {
                Activity act = screens;
                new AlertDialog.Builder(act)
                        .setTitle(LocaleStrings.translate(act, "Google Lens"))
                        .setMessage(LocaleStrings.translate(act, "Samsung Circle to Search uses Google's built-in Android integration. Google Lens has no public OCR-result API for third-party apps. DorbeVan uses Google ML Kit to recognize text directly without switching apps."))
                        .setPositiveButton(LocaleStrings.translate(act, "OK"), null)
                        .show();
            }
            case 2 -> {
                Activity act = screens;
                // Only index 1 selects "vi"; index 0 or any other index gives "en".
                String newLang = which == 1 ? "vi" : "en";
                act.getApplicationContext()
                        .getSharedPreferences("dorbevan", Context.MODE_PRIVATE)
                        .edit().putString("appLanguage", newLang)
                        .apply();
                dialog.dismiss();
                screens.buildPage();
                Toast.makeText(act, LocaleStrings.translate(act, "Language changed"), Toast.LENGTH_SHORT).show();
            }
            default -> {
                // The clicked index is passed through unchanged as the saved OCR language choice.
                OcrHelper.saveLanguage(screens, which);
                dialog.dismiss();
                screens.buildPage();
            }
        }
    }
}
