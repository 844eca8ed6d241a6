package app.dorbevan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.security.KeyStore;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import unnamed.ApiKeys;
import unnamed.GeminiTranslator;

/** Issue 8: the translator, on-device translation and the Gemini engine, from the app's start. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
public class TranslationTest {
    private static final String KEY = "AIzaStandInProjectKey0123456789abcdefgh";
    private static final String WRONG_KEY = "AIzaSomeOtherProjectKey0123456789abcdef";
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void freshStart() throws Exception {
        GeminiStandIn.install();
        GeminiStandIn.keys.add(KEY);
        GeminiStandIn.quota = Integer.MAX_VALUE;
        prefs().edit().putBoolean("setup_intro_seen_v1", true).commit();
    }

    @Test
    public void homeTranslateTileTranslatesOnDeviceWithAutoDetect() {
        TranslationActivity translator = homeTranslator();
        assertEquals("Ready", translator.statusText.getText().toString());
        assertEquals("auto", translator.languageCodes[translator.sourceSpinner.getSelectedItemPosition()]);

        // Auto detect, then apertium for the pairs Debian serves.
        assertEquals("Buenos días", translate(translator, 0, 3, "Good morning"));
        assertEquals("Hello Fellow, tomorrow go to the beach with the whole family and will eat paella.",
                translate(translator, 0, 1, "Hola amigos, mañana vamos a la playa con toda la familia y comeremos paella."));
        assertEquals("Hace muy hermoso hoy y vamos al parque.", translate(translator, 0, 3, "Il fait très beau aujourd'hui et nous allons au parc."));
        assertEquals("Buenos días, amigos", translate(translator, 1, 3, "Good morning, friends"));
        assertTrue(translator.copyButton.isEnabled());

        translator.inputEditText.setText("   ");
        click(translator, "✧  Translate");
        assertEquals("Enter some text to translate first.", translator.outputText.getText().toString());
        assertFalse(translator.copyButton.isEnabled());
    }

    @Test
    public void explicitSourceSwapPasteCopyShareAndPrivacy() {
        TranslationActivity translator = homeTranslator();
        ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("t", "Xin chào các bạn"));
        click(translator, "▣ Paste");
        assertEquals("Xin chào các bạn", translator.inputEditText.getText().toString());

        click(translator, "⇄");
        assertEquals("Choose a source language to swap", ShadowToast.getTextOfLatestToast());
        translator.sourceSpinner.setSelection(2);
        translator.targetSpinner.setSelection(1);
        click(translator, "⇄");
        assertEquals("en", translator.languageCodes[translator.sourceSpinner.getSelectedItemPosition()]);
        assertEquals("vi", translator.targetLanguageCodes[translator.targetSpinner.getSelectedItemPosition()]);
        click(translator, "⇄");

        click(translator, "✧  Translate");
        waitFor(() -> "Completed".contentEquals(translator.statusText.getText()));
        assertEquals("[vi→en] Xin chào các bạn", translator.outputText.getText().toString());
        assertEquals("Translated locally. The model is cached for offline use.", translator.noteText.getText().toString());

        click(translator, "▢  Copy");
        assertEquals("[vi→en] Xin chào các bạn", ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString());
        click(translator, "↗  Share");
        Intent chooser = shadowOf(translator).getNextStartedActivity();
        assertEquals("[vi→en] Xin chào các bạn", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
        click(translator, "Clear");
        assertEquals("", translator.inputEditText.getText().toString());

        click(translator, "ⓘ");
        assertEquals("Translation privacy", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        click(translator, "⚙  Gemini API / Translation settings");
        assertEquals("gemini", shadowOf(translator).getNextStartedActivity().getStringExtra("dorbevan.page"));
        click(translator, "‹");
        assertTrue(translator.isFinishing());
    }

    @Test
    public void geminiPageSavesTestsEnablesAndRemovesTheKey() throws Exception {
        ModernScreens page = geminiPage();
        click(page, "Gemini API · Online");
        assertEquals("Gemini API key needed", dialogTitle());

        EditText keyInput = first(page.getWindow().getDecorView(), EditText.class);
        keyInput.setText("AIza short");
        click(page, "Save API key");
        assertEquals("API key needed", dialogTitle());

        keyInput.setText(KEY);
        click(page, "Show / hide typed key");
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD, keyInput.getInputType());
        click(page, "Save API key");
        assertEquals("API key saved securely. Test it next.", ShadowToast.getTextOfLatestToast());
        assertNotNull(find(page, "● Key saved · not verified"));
        assertFalse(secrets().getString("encrypted_key", "").contains("StandIn"));
        click(page, "Gemini API · Online");
        assertEquals("Test API key first", dialogTitle());

        click(page, "Test API key");
        waitFor(() -> find(page, "✓ Key saved and verified") != null);
        click(page, "Gemini API · Online");
        assertEquals("gemini", prefs().getString("translation_engine", ""));

        click(page, "Gemini model");
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertEquals("gemini-3.5-flash-lite", prefs().getString("gemini_translation_model", ""));

        click(page, "Remove saved key");
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertNotNull(find(page, "○ No API key saved"));
        assertEquals("on_device", prefs().getString("translation_engine", ""));
        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
        keyStore.load(null);
        assertFalse(keyStore.containsAlias(ApiKeys.ALIAS));
    }

    @Test
    public void testingAWrongKeyShowsTheHttpErrorAndLeavesItUnverified() {
        ModernScreens page = geminiPage();
        first(page.getWindow().getDecorView(), EditText.class).setText(WRONG_KEY);
        click(page, "Save API key");
        click(page, "Test API key");
        waitFor(() -> find(page, "The API key or request was rejected (400). Check that the key was copied correctly.") != null);
        assertFalse(prefs().getBoolean("gemini_key_verified", true));
    }

    @Test
    public void openTranslatorTranslatesWithGeminiWithAGoodKey() throws Exception {
        ApiKeys.saveKey(app, KEY);
        prefs().edit().putString("translation_engine", "gemini").commit();
        TranslationActivity translator = openTranslatorFromDownloadedLanguages();
        translator.inputEditText.setText("Good morning, friends");
        click(translator, "✧  Translate");
        waitFor(() -> "Completed".contentEquals(translator.statusText.getText()));
        assertEquals("[Vietnamese] Good morning, friends", translator.outputText.getText().toString());
        assertEquals("Gemini online · text sent to Google.", translator.noteText.getText().toString());
    }

    @Test
    public void geminiWithoutAKeyAsksForOneAndAcceptsTheNextPress() {
        prefs().edit().putString("translation_engine", "gemini").commit();
        TranslationActivity translator = openTranslatorFromDownloadedLanguages();
        translator.inputEditText.setText("Good morning");
        click(translator, "✧  Translate");
        assertEquals("Gemini API key missing. Open Gemini API / Translation settings.", translator.outputText.getText().toString());
        assertFalse(translator.translationPending);
    }

    @Test
    public void undetectableTextAndASameLanguagePairAreRefused() {
        TranslationActivity translator = homeTranslator();
        translator.inputEditText.setText("12345");
        click(translator, "✧  Translate");
        waitFor(() -> "Needs attention".contentEquals(translator.statusText.getText()));
        assertEquals("Could not detect the source language. Select it manually.", translator.outputText.getText().toString());

        translator.sourceSpinner.setSelection(1);
        translator.targetSpinner.setSelection(1);
        click(translator, "✧  Translate");
        assertEquals("The source and target languages are the same.", translator.outputText.getText().toString());
    }

    @Test
    public void quotaErrorAndAnUndecryptableKeyReachTheTranslator() throws Exception {
        ApiKeys.saveKey(app, KEY);
        prefs().edit().putString("translation_engine", "gemini").commit();
        TranslationActivity translator = homeTranslator();
        GeminiStandIn.quota = 0;
        translator.inputEditText.setText("Good morning");
        click(translator, "✧  Translate");
        waitFor(() -> "Needs attention".contentEquals(translator.statusText.getText()));
        assertEquals("Gemini quota or rate limit reached (429). Check usage, billing or retry later.", translator.outputText.getText().toString());

        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
        keyStore.load(null);
        keyStore.deleteEntry(ApiKeys.ALIAS);
        click(translator, "✧  Translate");
        waitFor(() -> translator.outputText.getText().toString().startsWith("Saved API key"));
        assertEquals("Saved API key cannot be decrypted. Remove and re-enter it.", translator.outputText.getText().toString());
    }

    @Test
    public void aKeyReplacedDuringItsTestIsNotVerified() throws Exception {
        ModernScreens page = geminiPage();
        ApiKeys.saveKey(app, KEY);
        page.buildPage();
        long done = GeminiTranslator.EXECUTOR.getCompletedTaskCount();
        click(page, "Test API key");
        while (GeminiTranslator.EXECUTOR.getCompletedTaskCount() == done) Thread.sleep(20);
        ApiKeys.saveKey(app, WRONG_KEY);
        ShadowLooper.idleMainLooper();
        assertFalse(prefs().getBoolean("gemini_key_verified", false));
        assertNotNull(find(page, "Test API key"));
        assertTrue(find(page, "Test API key").isEnabled());
    }

    /** Picks the languages by their spinner positions, translates and returns the output. */
    private static String translate(TranslationActivity translator, int source, int target, String text) {
        translator.sourceSpinner.setSelection(source);
        translator.targetSpinner.setSelection(target);
        translator.inputEditText.setText(text);
        click(translator, "✧  Translate");
        waitFor(() -> "Completed".contentEquals(translator.statusText.getText()));
        return translator.outputText.getText().toString();
    }

    private TranslationActivity homeTranslator() {
        Activity home = home();
        click(home, "Translate");
        return follow(home, TranslationActivity.class);
    }

    private ModernScreens geminiPage() {
        Activity home = home();
        click(home, "Settings");
        ModernScreens settings = follow(home, ModernScreens.class);
        click(settings, "Translation engine");
        return follow(settings, ModernScreens.class);
    }

    private TranslationActivity openTranslatorFromDownloadedLanguages() {
        Activity home = home();
        click(home, "Settings");
        ModernScreens settings = follow(home, ModernScreens.class);
        click(settings, "Downloaded Languages");
        ModernScreens languages = follow(settings, ModernScreens.class);
        click(languages, "Open translator");
        return follow(languages, TranslationActivity.class);
    }

    private Activity home() {
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage("app.dorbevan");
        return Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
    }

    private static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    // Clicks the view that shows the text, or the row around it that takes the click.
    private static void click(Activity activity, String text) {
        View view = find(activity, text);
        assertNotNull(text, view);
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    private static TextView find(Activity activity, String text) {
        return find(activity.getWindow().getDecorView(), text);
    }

    private static TextView find(View view, String text) {
        if (view instanceof TextView && !(view instanceof EditText) && text.contentEquals(((TextView) view).getText())) return (TextView) view;
        if (!(view instanceof ViewGroup)) return null;
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    private static <T extends View> T first(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (!(view instanceof ViewGroup)) return null;
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            T found = first(((ViewGroup) view).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }

    // The detector, translator and Gemini calls finish on worker threads and post back to the main looper.
    private static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            ShadowLooper.idleMainLooper();
        }
    }

    private static String dialogTitle() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString();
    }

    private SharedPreferences prefs() {
        return app.getSharedPreferences("dorbevan", Context.MODE_PRIVATE);
    }

    private SharedPreferences secrets() {
        return app.getSharedPreferences("dorbevan_gemini_secrets", Context.MODE_PRIVATE);
    }
}
