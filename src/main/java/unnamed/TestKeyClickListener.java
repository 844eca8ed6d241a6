package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import app.dorbevan.ModernScreens;

// "Test API key": one short real translation with the saved key and the selected model.
public final class TestKeyClickListener implements View.OnClickListener, ResultListener2 {
    public final ModernScreens screens;
    public final TextView statusText;
    public final TextView testButton;

    public TestKeyClickListener(ModernScreens screens, TextView statusText, TextView testButton) {
        this.screens = screens;
        this.statusText = statusText;
        this.testButton = testButton;
    }

    @Override public final void onClick(View v) {
        if (!ApiKeys.hasSavedKey(screens)) {
            statusText.setText(LocaleStrings.translate(screens, "Save your key first."));
            return;
        }
        testButton.setEnabled(false);
        testButton.setAlpha(0.5f);
        statusText.setText(LocaleStrings.translate(screens, "Testing saved key with a short Gemini translation…"));
        GeminiTranslator.enqueueTranslation(screens, "Hello, how are you today?", "en", "vi", false, this);
    }

    @Override public final void onResult(String result, int generation) {
        // The key was replaced or removed while the request ran: the answer was for another key.
        if (generation != ApiKeys.secrets(screens).getInt("generation", 0)) {
            testButton.setEnabled(true);
            testButton.setAlpha(1f);
            return;
        }
        onComplete(result, false);
    }

    @Override public final void onComplete(String result, boolean error) {
        screens.getSharedPreferences("dorbevan", Context.MODE_PRIVATE).edit().putBoolean("gemini_key_verified", !error).apply();
        testButton.setEnabled(true);
        testButton.setAlpha(1f);
        if (error) {
            statusText.setText(LocaleStrings.translate(screens, result));
            return;
        }
        Toast.makeText(screens, LocaleStrings.translate(screens, "API key works!"), Toast.LENGTH_SHORT).show();
        // The rebuilt page shows the key as verified and lets Gemini be chosen.
        screens.buildPage();
    }
}
