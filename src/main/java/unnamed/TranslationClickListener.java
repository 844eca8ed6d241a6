/*
 * Each button on the translation screen gets its own instance with a fixed action number, and
 * onClick dispatches on that number. Most actions read the spinners, text fields and flags on the
 * activity and write results straight back to them. Translate is the only action that starts
 * asynchronous work, and it hands a per-request id to the callbacks it registers. Any action
 * number outside 0 to 7 falls to copy.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import app.dorbevan.ModernScreens;
import app.dorbevan.TranslationActivity;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.mlkit.nl.languageid.LanguageIdentification;

    // Click handler for the translation screen; the action selects share, back,
    // the privacy note, Gemini settings, swap languages, paste, clear, translate
    // or copy, all working on the state kept by TranslationActivity.
    public final class TranslationClickListener implements View.OnClickListener {
        /** Which button this listener handles. */
        public final int action;

        /** The activity whose views and state this listener drives. */
        public final TranslationActivity activity;

        /** @param activity the translation screen; @param action the button selector */
        public TranslationClickListener(TranslationActivity activity, int action) {
            this.action = action;
            this.activity = activity;
        }

        @Override public final void onClick(View v) {
            switch (action) {
                case 0: {
                    // Sharing follows the copy button's enabled state, so when copying is disabled
                    // the click does nothing.
                    if (activity.copyButton.isEnabled()) {
                        Intent sendIntent = new Intent(Intent.ACTION_SEND);
                        sendIntent.setType("text/plain");
                        sendIntent.putExtra(Intent.EXTRA_TEXT, activity.outputText.getText().toString());
                        activity.startActivity(Intent.createChooser(sendIntent, LocaleStrings.translate(activity, "Share translation")));
                    }
                    return;
                }
                // Back closes the screen without checking for pending work.
                case 1: activity.finish(); return;
                case 2: {
                    new AlertDialog.Builder(activity)
                            .setTitle(LocaleStrings.translate(activity, "Translation privacy"))
                            .setMessage(LocaleStrings.translate(activity, "On-device ML Kit keeps text on your device after downloading a model. Gemini sends only text you choose to translate to Google using your personal API key. Open Translation settings to switch modes."))
                            .setPositiveButton(LocaleStrings.translate(activity, "OK"), null)
                            .show();
                    return;
                }
                case 3: ModernScreens.openPage(activity, "gemini"); return;
                case 4: {
                    // Both selected positions are read before either spinner changes, so
                    // targetLang below still holds the old target after the first loop moves the
                    // target spinner.
                    String[] targetCodes = activity.targetLanguageCodes;
                    int sourceIndex = activity.sourceSpinner.getSelectedItemPosition();
                    int targetIndex = activity.targetSpinner.getSelectedItemPosition();
                    String[] sourceCodes = activity.languageCodes;
                    String sourceLang = sourceCodes[sourceIndex];
                    if ("auto".equals(sourceLang)) {
                        Toast.makeText(activity, LocaleStrings.translate(activity, "Choose a source language to swap"), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Example: source de and target fr. The target spinner moves to de, then the
                    // source spinner moves to fr. If a code is missing from the other list, that
                    // spinner keeps its current selection.
                    for (int index = 0; index < targetCodes.length; index++) {
                        if (targetCodes[index].equals(sourceLang)) {
                            activity.targetSpinner.setSelection(index);
                            break;
                        }
                    }
                    String targetLang = targetCodes[targetIndex];
                    // Index 0 of the source list is "auto", so it is skipped.
                    for (int index = 1; index < sourceCodes.length; index++) {
                        if (sourceCodes[index].equals(targetLang)) {
                            activity.sourceSpinner.setSelection(index);
                            break;
                        }
                    }
                    return;
                }
                case 5: {
                    ClipboardManager manager = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                    // Checking hasPrimaryClip and the item count first avoids reading item 0 of an
                    // empty clip; only the first item is pasted, coerced to text, and it replaces
                    // the current input.
                    if (manager.hasPrimaryClip() && manager.getPrimaryClip().getItemCount() > 0) {
                        activity.inputEditText.setText(manager.getPrimaryClip().getItemAt(0).coerceToText(activity));
                    }
                    return;
                }
                case 6: activity.inputEditText.setText(""); return;
                case 7: {
                    String[] sourceCodes = activity.languageCodes;
                    // A click while a translation is pending is ignored, so repeated taps do not
                    // start overlapping requests.
                    if (activity.translationPending) return;
                    activity.sourceText = activity.inputEditText.getText().toString().trim();
                    // The text is trimmed first, so input made only of spaces counts as empty, and
                    // nothing is marked pending.
                    if (activity.sourceText.isEmpty()) {
                        activity.showUnsupported("Enter some text to translate first.");
                        return;
                    }
                    InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(activity.inputEditText.getWindowToken(), 0);
                    activity.inputEditText.clearFocus();
                    activity.translationPending = true;
                    // The counter goes up before an engine is chosen, so every attempt gets a new
                    // id, including one that stops for a missing key, and that id goes to every
                    // callback of this request.
                    final int requestId = ++activity.requestId;
                    final String targetCode = activity.targetLanguageCodes[activity.targetSpinner.getSelectedItemPosition()];
                    if (AppUtils2.isGeminiEngine(activity)) {
                        if (!ApiKeys.hasSavedKey(activity)) {
                            activity.showUnsupported("Gemini API key missing. Open Gemini API / Translation settings.");
                            return;
                        }
                        activity.showTranslating("Translating with Gemini online\u2026");
                        // The Gemini path passes the selected source code as it is, which can be
                        // auto, and does not run local language identification.
                        String sourceLang = sourceCodes[activity.sourceSpinner.getSelectedItemPosition()];
                        GeminiTranslator.enqueueTranslation(activity, activity.sourceText, sourceLang, targetCode, false, new TranslationCallback(activity, requestId, 0));
                        return;
                    }
                    activity.showTranslating("Detecting the source language\u2026");
                    if (activity.sourceSpinner.getSelectedItemPosition() == 0) {
                        // "auto" source: identify the language first with a fresh identifier.
                        if (activity.languageIdentifier != null) {
                            activity.languageIdentifier.close();
                            activity.languageIdentifier = null;
                        }
                        activity.languageIdentifier = LanguageIdentification.getClient();
                        Task task = activity.languageIdentifier.identifyLanguage(activity.sourceText);
                        OcrTranslationTask onIdentified = new OcrTranslationTask(activity, requestId, targetCode, 2);
                        // The success listener runs on the main thread and carries on with the
                        // identified language; the failure listener gets the same request id.
                        task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, onIdentified);
                        task.addOnFailureListener(new TranslationCallback(activity, requestId, 1));
                    } else {
                        // With a fixed source language, identification is skipped and translation
                        // goes straight to the activity.
                        activity.translate(sourceCodes[activity.sourceSpinner.getSelectedItemPosition()], requestId, targetCode);
                    }
                    return;
                }
                // The default covers action 8 and any other number outside 0 to 7: it copies the
                // current output under a fixed label and confirms with a toast.
                default: {
                    ClipboardHelper.copyText(activity, "DorbeVan translation", activity.outputText.getText().toString());
                    Toast.makeText(activity, LocaleStrings.translate(activity, "Translation copied"), Toast.LENGTH_SHORT).show();
                    return;
                }
            }
        }
    }
