/*
 * Performs one settings-screen action, chosen by the id given at construction, each time run is
 * called. Most ids open a system settings screen, an activity or a named page of ModernScreens.
 * Others write a batch of default preference values, then refresh the matching service and rebuild
 * the page so it reads them. Choice and confirm dialogs hand clicks to ChoiceListener or
 * ScreenDialogClickListener, whose trailing number selects what they do. Id 15 runs the
 * consent-form flow and reports its outcome through ResultPoster on the main handler. Any id
 * outside 0 to 28 opens voice input settings, with general settings as the fallback.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.util.Log;
import android.widget.Toast;

import app.dorbevan.ModernScreens;
import app.dorbevan.SetupActivity;
import app.dorbevan.TranslationActivity;

import java.util.Arrays;

/**
 * Runs one Modern Screens action, selected by its id.
 */
public final class ScreenActionTask implements Runnable {
    /**
     * Host activity, used as the Context for intents, dialogs, preferences and page rebuilds.
     */
    public final ModernScreens screens;
    /**
     * Fixed at construction; each task therefore always performs the same action.
     */
    public final int actionId;

    public ScreenActionTask(ModernScreens screens, int actionId) {
        this.screens = screens;
        this.actionId = actionId;
    }

    @Override public void run() {
        switch (actionId) {
            // The package: URI opens the overlay permission page for this app only; id 9 does the
            // same.
            case 0 -> this.screens.startActivity(new Intent(
                Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + this.screens.getPackageName())
            ));
            case 1 -> {
                // The caption shows the stored hold delay, or 650 when none is stored, giving for
                // example "✓  Long press recognized (650 ms)" before translation.
                screens.previewCaption.setText(LocaleStrings.translate(
                    screens,
                    "\u2713  Long press recognized ("
                        + screens.prefs().getInt(
                            "navHoldDelay",
                            650
                        )
                        + " ms)"
                ));
                // A packed ARGB color int.
                screens.previewCaption.setTextColor(-15225458);
            }
            case 2 -> {
                // Puts every navigation-hold default into one editor. apply() updates the
                // in-memory values at once and writes to disk in the background.
                screens.prefs().edit()
                    .putInt("navHoldHeight", 6)
                    .putInt("navHoldOpacity", 85)
                    .putInt(
                        "navHoldBottomOffset",
                        28
                    )
                    .putInt("navHoldDelay", 650)
                    .putInt("navHoldWidth", 136)
                    .putInt("navHoldStyle", 0)
                    .apply();
                // The service is refreshed before the page is rebuilt, so both see the new
                // defaults.
                screens.refreshNavHoldService();
                screens.buildPage();
            }
            case 3 -> {
                // Passing false turns the engine off without checks; only id 4 guards turning it
                // on.
                AppUtils2.setGeminiEngine(screens, false);
                screens.buildPage();
            }
            case 4 -> {
            // Cloud translation is enabled only with a stored key and gemini_key_verified set in
            // the "dorbevan" preferences. Otherwise a dialog names the missing step. The second
            // branch is reached only with a key, so the verified flag decides it.
            if (!ApiKeys.hasSavedKey(this.screens)) {
                // A positive button with a null listener only dismisses the dialog.
                new AlertDialog.Builder(this.screens)
                    .setTitle(LocaleStrings.translate(
                        this.screens,
                        "Gemini API key needed"
                    ))
                    .setMessage(LocaleStrings.translate(
                        this.screens,
                        "Follow the steps below to create "
                            + "and save your own API key."
                    ))
                    .setPositiveButton(
                        LocaleStrings.translate(this.screens, "OK"),
                        null
                    )
                    .show();
            } else if (!ApiKeys.hasSavedKey(this.screens)
                || !this.screens
                .getSharedPreferences("dorbevan", Context.MODE_PRIVATE)
                .getBoolean("gemini_key_verified", false)) {
                new AlertDialog.Builder(this.screens)
                    .setTitle(LocaleStrings.translate(
                        this.screens,
                        "Test API key first"
                    ))
                    .setMessage(LocaleStrings.translate(
                        this.screens,
                        "Tap Test API key below and confirm "
                            + "your selected model works "
                            + "before enabling cloud translation."
                    ))
                    .setPositiveButton(
                        LocaleStrings.translate(this.screens, "OK"),
                        null
                    )
                    .show();
            } else {
                // The engine is switched on, and the page is rebuilt to show its new state.
                AppUtils2.setGeminiEngine(this.screens, true);
                this.screens.buildPage();
            }
        }
            case 5 -> {
            final String active = GeminiTranslator.getSelectedModel(this.screens);
            // Index 1 is checked only for an exact match with the lite model id; any other value,
            // including an unknown one, checks index 0.
            final int checked = "gemini-3.5-flash-lite".equals(active) ? 1 : 0;
            // ChoiceListener mode 2 also receives the currently selected model.
            new AlertDialog.Builder(this.screens)
                .setTitle(LocaleStrings.translate(
                    this.screens,
                    "Choose Gemini model"
                ))
                .setSingleChoiceItems(
                    GeminiTranslator.MODEL_LABELS,
                    checked,
                    new ChoiceListener(this.screens, active, 2)
                )
                .setNegativeButton(LocaleStrings.translate(this.screens, "Cancel"), null)
                .show();
        }
            // Only the Delete button carries an action, ScreenDialogClickListener mode 0; Cancel
            // just dismisses.
            case 6 -> new AlertDialog.Builder(this.screens)
                .setTitle(LocaleStrings.translate(this.screens, "Delete API key?"))
                .setMessage(LocaleStrings.translate(
                    this.screens,
                    "The encrypted key will be deleted from this device. "
                        + "DorbeVan will return to on-device translation."
                ))
                .setNegativeButton(LocaleStrings.translate(this.screens, "Cancel"), null)
                .setPositiveButton(
                    LocaleStrings.translate(this.screens, "Delete"),
                    new ScreenDialogClickListener(this.screens, 0)
                )
                .show();
            case 7 -> {
            // Any exception from startActivity, such as no app handling the view intent, becomes a
            // long toast instead of a crash.
            try {
                this.screens.startActivity(
                    new Intent(Intent.ACTION_VIEW, Uri.parse("https://aistudio.google.com/api-keys"))
                );
            } catch (Exception e) {
                Toast.makeText(
                    this.screens,
                    LocaleStrings.translate(
                        this.screens,
                        "Cannot open browser. Visit aistudio.google.com/api-keys"
                    ),
                    Toast.LENGTH_LONG
                ).show();
            }
        }
            // An explicit intent for TranslationActivity; id 11 does the same.
            case 8 -> this.screens.startActivity(
                new Intent(this.screens, TranslationActivity.class)
            );
            case 9 -> this.screens.startActivity(new Intent(
                Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + this.screens.getPackageName())
            ));
            case 10 -> {
                // These defaults go to the "dorbevan" preferences file by name, and
                // floatingStyleCatalogV2 is set true in the same batch.
                screens.getSharedPreferences("dorbevan", Context.MODE_PRIVATE)
                    .edit()
                    .putInt(
                        "floatingButtonSize",
                        60
                    )
                    .putInt(
                        "floatingButtonOpacity",
                        86
                    )
                    .putInt(
                        "floatingButtonShape",
                        0
                    )
                    .putInt(
                        "floatingButtonVisualStyle",
                        0
                    )
                    .putBoolean(
                        "floatingButtonAutoDock",
                        true
                    )
                    .putInt(
                        "floatingButtonPeek",
                        16
                    )
                    .putInt(
                        "floatingButtonIdleSeconds",
                        4
                    )
                    .putBoolean(
                        "floatingStyleCatalogV2",
                        true
                    )
                    .apply();
                // Runs after apply(), whose in-memory update makes the new values readable right
                // away; style 0 is then applied before the service refresh.
                FloatingButtonStyle.applyStyle(
                    screens,
                    0
                );
                screens.refreshFloatingService();
                screens.buildPage();
            }
            case 11 -> screens.startActivity(
                new Intent(screens, TranslationActivity.class)
            );
            // Ids 12 to 14, 16 to 19 and 24 each open a page of ModernScreens by key.
            case 12 -> ModernScreens.openPage(screens, "languages");
            case 13 -> ModernScreens.openPage(screens, "access");
            case 14 -> ModernScreens.openPage(screens, "help");
            case 15 -> {
                final ConsentFormListener compliance = new ConsentFormListener();
                // getClass() on the next line throws NullPointerException if the provider returns
                // null.
                final ConsentManager settings = (ConsentManager) ConsentContext.forContext(
                    this.screens
                ).managerProvider.get();
                settings.getClass();
                // The main-thread check comes before any consent state is read.
                MainHandler.checkMainThread();
                final ConsentInfo loader = (ConsentInfo) ConsentContext.forContext(
                    this.screens
                ).infoProvider.get();
                // Result 0 is posted when no consent info is available.
                if (loader == null) {
                    MainHandler.handler.post(new ResultPoster(
                        compliance,
                        0
                    ));
                }
                else if (loader.formCache.formReference.get() == null && loader.getConsentStatus() != 2) {
                    // Result 1 is posted when no form is cached and the status is not 2. A retry
                    // may then be started.
                    MainHandler.handler.post(new ResultPoster(
                        compliance,
                        1
                    ));
                    // A retry runs only when an info update was made and none is already running.
                    // The flag is read and then set under loader.lock.
                    if (loader.consentInfoUpdateHasBeenCalled()) {
                        boolean inProgress;
                        synchronized (loader.lock) {
                            inProgress = loader.retryRequestIsInProgress;
                        }
                        if (!inProgress) {
                            synchronized (loader.lock) {
                                loader.retryRequestIsInProgress = true;
                            }
                            final ConsentContext consentContext = loader.consentContext;
                            final ConsentFormLoader formLoader = loader.formLoader;
                            final ConsentCallbackK retryCallback = new ConsentCallbackK(
                                loader,
                                11
                            );
                            final ErrorCallback handler = new ErrorCallback(loader);
                            // Form loading runs on the context's executor, and return leaves run
                            // without logging.
                            consentContext.executor.execute(
                                new ConsentRunnable(
                                    consentContext,
                                    this.screens,
                                    formLoader,
                                    retryCallback,
                                    handler,
                                    6
                                )
                            );
                            return;
                        }
                    }
                    final boolean updateCalled = loader.consentInfoUpdateHasBeenCalled();
                    boolean retrying;
                    synchronized (loader.lock) {
                        retrying = loader.retryRequestIsInProgress;
                    }
                    // Reached when no retry was started; it logs both conditions that decided
                    // this.
                    Log.w(
                        "UserMessagingPlatform",
                        "Retry request is not executed. consentInfoUpdateHasBeenCalled="
                            + updateCalled
                            + ", retryRequestIsInProgress="
                            + retrying
                    );
                }
                else if (loader.getConsentStatus() == 2) {
                    // Result 2 is posted when the status is 2.
                    MainHandler.handler.post(new ResultPoster(compliance, 2));
                }
                else {
                    // With a cached form and another status, the pending form is shown if present,
                    // otherwise result 3 is posted.
                    final ConsentForm loadAndShowConsentFormIfRequired = settings.pendingForm.get();
                    if (loadAndShowConsentFormIfRequired == null) {
                        MainHandler.handler.post(new ResultPoster(compliance, 3));
                    }
                    else {
                        loadAndShowConsentFormIfRequired.show(this.screens, compliance);
                        // After showing the form, ConsentTask mode 1 runs on the background
                        // executor.
                        settings.backgroundExecutor.execute(new ConsentTask(settings, 1));
                    }
                }
            }
            case 16 -> ModernScreens.openPage(screens, "about");
            case 17 -> ModernScreens.openPage(screens, "navigation");
            case 18 -> ModernScreens.openPage(screens, "floating");
            case 19 -> ModernScreens.openPage(screens, "appearance");
            case 20 -> {
            final String[] labels = {"English (default)", "Tiếng Việt"};
            // Index 1 only when the stored language code is exactly "vi", otherwise 0;
            // ScreenDialogClickListener mode 2 handles the choice.
            final int current = "vi".equals(LocaleStrings.getLanguageCode(this.screens)) ? 1 : 0;
            new AlertDialog.Builder(this.screens)
                .setTitle(LocaleStrings.translate(this.screens, "App language"))
                .setSingleChoiceItems(
                    labels,
                    current,
                    new ScreenDialogClickListener(this.screens, 2)
                )
                .setNegativeButton(LocaleStrings.translate(this.screens, "Cancel"), null)
                .show();
        }
            case 21 -> {
            final String[] providers = {"Google", "Bing", "DuckDuckGo", "Baidu"};
            new AlertDialog.Builder(this.screens)
                .setTitle(LocaleStrings.translate(
                    this.screens,
                    "Image & text search engine"
                ))
                .setSingleChoiceItems(
                    providers,
                    Arrays.asList(providers).indexOf(
                        this.screens.prefs().getString("provider", "Google")
                    ),
                    new ChoiceListener(this.screens, providers, 1)
                )
                .setNegativeButton(LocaleStrings.translate(this.screens, "Cancel"), null)
                .show();
        }
            case 22 -> {
            // values are what gets stored, while the translated labels are only shown; both arrays
            // use the same order.
            final String[] values = {"Enhanced", "Fast"};
            final String[] labels = {
                "Enhanced · two-pass for small text",
                "Fast · one-pass recognition"
            };
            // Only an exact "Enhanced" checks index 0; any other stored string checks index 1.
            final int checked = values[0].equals(
                this.screens.prefs().getString("ocrMode", "Enhanced")
            ) ? 0 : 1;
            new AlertDialog.Builder(this.screens)
                .setTitle(LocaleStrings.translate(this.screens, "Google ML Kit OCR"))
                .setSingleChoiceItems(
                    LocaleStrings.translateAll(this.screens, labels),
                    checked,
                    new ChoiceListener(this.screens, values, 0)
                )
                .setNeutralButton(
                    LocaleStrings.translate(this.screens, "Why not Lens?"),
                    new ScreenDialogClickListener(this.screens, 1)
                )
                .setNegativeButton(LocaleStrings.translate(this.screens, "Cancel"), null)
                .show();
        }
            case 23 -> {
            new AlertDialog.Builder(this.screens)
                .setTitle(LocaleStrings.translate(
                    this.screens,
                    "OCR languages · on-device"
                ))
                .setSingleChoiceItems(
                    LocaleStrings.translateAll(this.screens, OcrHelper.LANGUAGE_NAMES),
                    OcrHelper.loadLanguage(this.screens),
                    new ScreenDialogClickListener(this.screens, 3)
                )
                .setNegativeButton(LocaleStrings.translate(this.screens, "Cancel"), null)
                .show();
        }
            case 24 -> ModernScreens.openPage(screens, "gemini");
            case 25 -> Toast.makeText(
                screens,
                LocaleStrings.translate(
                    screens,
                    "Compact style is not yet implemented"
                ),
                Toast.LENGTH_SHORT
            ).show();
            case 26 -> {
                try {
                    // CATEGORY_BROWSABLE limits the intent to apps that accept browsable links.
                    // Only ActivityNotFoundException is caught here, unlike id 7.
                    screens.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://appsupport.example"))
                        .addCategory(Intent.CATEGORY_BROWSABLE));
                } catch (ActivityNotFoundException ignored) {
                    Toast.makeText(screens, LocaleStrings.translate(screens, "No browser available."), Toast.LENGTH_LONG).show();
                }
            }
            case 27 -> this.screens.startActivity(
                new Intent(this.screens, SetupActivity.class)
            );
            // Opens the system accessibility settings list.
            case 28 -> this.screens.startActivity(
                new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS)
            );
            default -> {
            // Any exception from the voice input screen falls back to general settings; that
            // second call has no catch.
            try {
                this.screens.startActivity(
                    new Intent(Settings.ACTION_VOICE_INPUT_SETTINGS)
                );
            } catch (Exception ignored) {
                this.screens.startActivity(
                    new Intent(Settings.ACTION_SETTINGS)
                );
            }
        }
        }
    }
}
