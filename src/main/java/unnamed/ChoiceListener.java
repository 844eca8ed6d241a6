package unnamed;

import android.content.DialogInterface;
import android.content.SharedPreferences;

import app.dorbevan.ModernScreens;

/**
 * A single-choice settings dialog: 0 the OCR mode, 1 the search engine (value is the String[] of
 * choices), 2 the Gemini model (value is the model active when the dialog opened).
 */
public final class ChoiceListener implements DialogInterface.OnClickListener {
    public final ModernScreens screens;
    public final Object value;
    public final int index;

    public ChoiceListener(ModernScreens screens, Object value, int index) {
        this.screens = screens;
        this.value = value;
        this.index = index;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        SharedPreferences.Editor editor = screens.prefs().edit();
        switch (index) {
            case 0 -> editor.putString("ocrMode", ((String[]) value)[which]);
            case 1 -> editor.putString("provider", ((String[]) value)[which]);
            default -> {
                String model = GeminiTranslator.MODEL_IDS[which];
                editor.putString("gemini_translation_model", model);
                // A key test passes for one model only, so another model must be tested again.
                if (!model.equals(value)) editor.putBoolean("gemini_key_verified", false);
            }
        }
        editor.apply();
        dialog.dismiss();
        screens.buildPage();
    }
}
