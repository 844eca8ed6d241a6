package unnamed;

import android.view.View;
import android.widget.AdapterView;

import app.dorbevan.MainActivity;

// The spinner lists OcrHelper.LANGUAGE_NAMES, so the position is the OCR language code.
public final class LanguageSelectionListener implements AdapterView.OnItemSelectedListener {
    public final MainActivity activity;
    public final int index;

    public LanguageSelectionListener(MainActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        OcrHelper.saveLanguage(activity, position);
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
    }
}
