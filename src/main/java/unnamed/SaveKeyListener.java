/*
 * Saves the typed Gemini API key. The input is trimmed and checked for length and whitespace, and
 * a bad key or a failed save shows a translated dialog. A successful save clears the field, shows
 * a toast and rebuilds the page.
 */
package unnamed;

import android.app.AlertDialog;
import android.util.Log;
import android.widget.EditText;
import android.widget.Toast;

import app.dorbevan.ModernScreens;

public final class SaveKeyListener implements Runnable {
    public final int mode;
    public final ModernScreens screens;
    public final EditText keyInput;

    public SaveKeyListener(int mode, ModernScreens screens, EditText keyInput) {
        this.mode = mode;
        this.screens = screens;
        this.keyInput = keyInput;
    }

    @Override public final void run() {
        // Trimming first keeps a stray leading or trailing space or newline from the paste from
        // failing the whitespace test. Afterwards 29 characters still fail on length, and 40 with
        // an inner space fail on the pattern.
        String key = keyInput.getText().toString().trim();
        // Keys copied from AI Studio are one token of about 40 characters; anything with a space
        // or much shorter is a partial copy.
        if (key.length() < 30 || key.matches(".*\\s.*")) {
            showDialog("API key needed", "Enter a complete Gemini API key (no spaces).");
            return;
        }
        try {
            // On failure the return below leaves the field filled, so the user can retry without
            // retyping.
            ApiKeys.saveKey(screens, key);
        } catch (Exception e) {
            Log.w("DorbeVanGemini", "Key not saved", e);
            showDialog("Unable to save key", "Android Keystore could not encrypt the key. Check device security settings.");
            return;
        }
        // The field is only cleared after a successful save.
        keyInput.setText("");
        Toast.makeText(screens, LocaleStrings.translate(screens, "API key saved securely. Test it next."), Toast.LENGTH_SHORT).show();
        screens.buildPage();
    }

    public final void showDialog(String title, String message) {
        new AlertDialog.Builder(screens)
                .setTitle(LocaleStrings.translate(screens, title))
                .setMessage(LocaleStrings.translate(screens, message))
                .setPositiveButton(LocaleStrings.translate(screens, "OK"), null)
                .show();
    }
}
