/*
 * Hosts the app's home screen and its screenshot selection screen, and switches between them.
 * onCreate expires capture tickets and cached screenshots that are too old, writes the Navigation
 * Hold defaults once, and then opens the selection screen only when CaptureHandoff reports a valid
 * ticket. Otherwise it opens the home screen. showHome records the theme, language and setup
 * progress it drew with, and onResume rebuilds the screen when any of them has changed. The
 * lifecycle callbacks also move the shared ActivityCounter and send hide and show actions to the
 * two overlay services. Every screen change first calls releaseCapture, so at most one screenshot
 * bitmap is held at a time.
 */
package app.dorbevan;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import java.io.File;
import java.util.concurrent.RejectedExecutionException;

import unnamed.ActionClickListener;
import unnamed.ActivityCounter;
import unnamed.Assertions;
import unnamed.BackgroundExecutor;
import unnamed.CaptureHandoff;
import unnamed.CaptureTickets;
import unnamed.CircleIconView;
import unnamed.CounterDecrementer;
import unnamed.DeferredAction;
import unnamed.HomeLayoutBuilder;
import unnamed.LanguageAdapter;
import unnamed.LanguageSelectionListener;
import unnamed.LocaleStrings;
import unnamed.MotionUtils;
import unnamed.NalUtil;
import unnamed.OcrHelper;
import unnamed.OptionClickListener;
import unnamed.PaddingInsetsListener;
import unnamed.RunnableClickListener;
import unnamed.ScreenPreviewView;
import unnamed.ScreenSelectionView;
import unnamed.ScreenshotCache;
import unnamed.SearchHintPanel;
import unnamed.SetupClickListener;
import unnamed.StartupTask;
import unnamed.SystemBarInsetsListener;
import unnamed.ViewUtils;

public class MainActivity extends Activity {
    /**
     * Set only while the selection screen is shown; releaseCapture detaches its bitmap and clears
     * it.
     */
    public ScreenSelectionView selectionView;
    public LinearLayout rootLayout;
    public Spinner languageSpinner;
    /**
     * Owned by this activity once taken from ScreenshotCache; releaseCapture recycles it.
     */
    public Bitmap capturedBitmap;

    private final int bg = Color.rgb(13, 29, 46);

    private final int accent = Color.rgb(92, 227, 203);
    public final String[] languageNames = {"Latin / Vietnamese / English", "Chinese", "Japanese", "Korean"};
    public String statusText = "";
    /**
     * This field and the next three record what showHome last drew with, so onResume can tell when
     * the home screen is out of date.
     */
    public String lastTheme = "";
    public String language = "en";
    public boolean captureDisplayed;
    public int verifiedSteps = -1;
    public boolean setupComplete;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context applicationContext = getApplicationContext();
        try {
            // Startup work runs on the shared executor. A rejected task is ignored so the activity
            // still opens.
            BackgroundExecutor.executor.execute(new StartupTask(applicationContext, 3));
        } catch (RejectedExecutionException ignored) {
        }
        // A value of 0 means no capture ticket timestamp is stored.
        long captureStartedAt = getSharedPreferences(
                "dorbevan",
                MODE_PRIVATE
        ).getLong("private_capture_timestamp", 0L);
        long now = System.currentTimeMillis();
        // A ticket is dropped if the clock is now before its timestamp or more than 30 s have
        // passed. For example, stored at 10_000 and now 45_000 gives 35_000 > 30_000, so it is
        // cleared.
        if (captureStartedAt > 0L
                && (now < captureStartedAt || now - captureStartedAt > 30_000L)) {
            CaptureTickets.clear(MainActivity.this);
        }
        // A leftover screenshot older than two minutes is deleted. The result of delete is not
        // checked.
        File oldScreenshot = new File(getCacheDir(), "last_capture.png");
        if (oldScreenshot.isFile()
                && now - oldScreenshot.lastModified() > 120_000L) {
            oldScreenshot.delete();
        }
        SharedPreferences settings = getSharedPreferences(
                "dorbevan",
                MODE_PRIVATE
        );
        // Guarded by a one-time flag. The first start overwrites these five values, and later
        // starts keep whatever the user has set.
        if (!settings.getBoolean("navDesignDefaultsV3", false)) {
            settings.edit()
                    .putInt("navHoldDelay", 650)
                    .putInt("navHoldWidth", 136)
                    .putInt("navHoldHeight", 6)
                    .putInt("navHoldOpacity", 85)
                    .putInt("navHoldBottomOffset", 28)
                    .putBoolean("navDesignDefaultsV3", true)
                    .apply();
            // A running overlay is told to refresh so it picks up the new size. This only happens
            // if the feature is on and overlay permission is granted.
            if (settings.getBoolean("navHoldEnabled", false)
                    && Settings.canDrawOverlays(MainActivity.this)) {
                try {
                    startService(new Intent(
                            MainActivity.this,
                            NavigationHoldService.class
                    ).setAction("app.dorbevan.NAV_HOLD_REFRESH"));
                } catch (Exception ignored) {
                }
            }
        }
        applySystemBars();
        if (CaptureHandoff.hasCaptureTicket(MainActivity.this, getIntent())) {
            showSelection();
        } else {
            // Removing the extra keeps capturePending false in onResume, so the home snapshot
            // comparison runs.
            getIntent().removeExtra("showSelection");
            showHome();
            // Show the setup introduction once on a fresh start, and whenever CaptureActivity
            // found no capture method set up.
            if (savedInstanceState == null
                    && (getIntent().getBooleanExtra("showCaptureSetup", false) || !getSharedPreferences(
                            "dorbevan",
                            MODE_PRIVATE
                    ).getBoolean("setup_intro_seen_v1", false))) {
                startActivity(new Intent(MainActivity.this, SetupActivity.class));
            }
        }
    }

    @Override
    public final void onDestroy() {
        SearchHintPanel.clearAll(this);
        releaseCapture();
        super.onDestroy();
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent is needed because onResume reads its extras through getIntent.
        setIntent(intent);
        Log.i("DorbeVanQA", "Capture activity handoff received="
                + intent.getBooleanExtra("showSelection", false)
                + " hasTicket="
                + (intent.getStringExtra("app.dorbevan.captureTicket") != null));
        // Same branching as onCreate, except that setup opens whenever the intent asks for it,
        // with no check of the intro flag or saved state.
        if (CaptureHandoff.hasCaptureTicket(MainActivity.this, intent)) {
            showSelection();
        } else {
            intent.removeExtra("showSelection");
            if (intent.getBooleanExtra("showCaptureSetup", false)) {
                startActivity(new Intent(MainActivity.this, SetupActivity.class));
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Incremented on resume and updated through CounterDecrementer on pause.
        // NavigationHoldService checks this count through hasActiveActivity before it shows its
        // overlay.
        ActivityCounter.count.incrementAndGet();
        String savedTheme = getSharedPreferences(
                "dorbevan",
                MODE_PRIVATE
        ).getString("theme", "System");

        // While the selection screen is pending or shown, the home rebuild below is skipped so the
        // screenshot isn't thrown away.
        boolean capturePending = getIntent().getBooleanExtra(
                "showSelection",
                false
        );

        // Rebuild only when the stored theme, language, verified step count or setup state differs
        // from the values showHome recorded.
        if (!capturePending
                && (!savedTheme.equals(lastTheme)
                || !LocaleStrings.getLanguageCode(this).equals(language)
                || verifiedSteps != NalUtil.verifiedStepCount(this)
                || setupComplete != NalUtil.isSetupComplete(this))) {
            applySystemBars();
            showHome();
        }

        // While this activity is in front, both overlays are told to hide. Start failures are
        // swallowed so resume still completes.
        if (getSharedPreferences("dorbevan", MODE_PRIVATE)
                .getBoolean("navHoldEnabled", false)) {
            try {
                startForegroundService(new Intent(this, NavigationHoldService.class)
                        .setAction("app.dorbevan.NAV_HOLD_HIDE"));
            } catch (Exception ignored) {
            }
        }
        if (getSharedPreferences("dorbevan", MODE_PRIVATE)
                .getBoolean("floatingEnabled", false)) {
            try {
                startService(new Intent(this, FloatingSearchService.class)
                        .setAction("app.dorbevan.FLOAT_HIDE"));
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        // When the activity is no longer visible, the overlays are told to reappear. This mirrors
        // the hide actions sent in onResume.
        if (getSharedPreferences("dorbevan", MODE_PRIVATE)
                .getBoolean("navHoldEnabled", false)) {
            try {
                startService(new Intent(this, NavigationHoldService.class)
                        .setAction("app.dorbevan.NAV_HOLD_SHOW"));
            } catch (Exception ignored) {
            }
        }
        if (getSharedPreferences("dorbevan", MODE_PRIVATE)
                .getBoolean("floatingEnabled", false)) {
            try {
                startService(new Intent(this, FloatingSearchService.class)
                        .setAction("app.dorbevan.FLOAT_SHOW"));
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public final void onPause() {
        // Pairs with the increment in onResume.
        ActivityCounter.count.updateAndGet(new CounterDecrementer());
        super.onPause();
    }

    public final void applySystemBars() {
        int color = Assertions.getBackgroundColor(this);
        getWindow().setStatusBarColor(color);
        getWindow().setNavigationBarColor(color);
        // Light-bar flags are set only outside dark mode, so icons are dark on a light background.
        // A value of 0 clears them in dark mode.
        getWindow().getDecorView().setSystemUiVisibility(
                Assertions.isDarkMode(this)
                        ? 0
                        : (View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                        | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR)
        );
    }

    public final void showHome() {
        // Frees any selection bitmap before the selection views are replaced.
        releaseCapture();
        SharedPreferences preferences = getSharedPreferences("dorbevan", MODE_PRIVATE);
        // Snapshot compared in onResume.
        lastTheme = preferences.getString("theme", "System");
        language = LocaleStrings.getLanguageCode(this);
        verifiedSteps = NalUtil.verifiedStepCount(this);
        setupComplete = NalUtil.isSetupComplete(this);
        SearchHintPanel.clearAll(this);

        // The builder's colour fields must be set before createCard, addOption or addSpacer use
        // them.
        HomeLayoutBuilder layoutBuilder = new HomeLayoutBuilder();
        layoutBuilder.activity = this;
        layoutBuilder.titleColor = Assertions.getTextColor(this);
        layoutBuilder.bodyColor = Assertions.getBodyColor(this);
        layoutBuilder.accentColor = Assertions.getAccentColor(this);
        layoutBuilder.backgroundColor = Assertions.getBackgroundColor(this);

        int titleColor = layoutBuilder.titleColor;
        int bodyColor = layoutBuilder.bodyColor;

        // Same bar setup as applySystemBars, using the colour the builder was given.
        getWindow().setStatusBarColor(layoutBuilder.backgroundColor);
        getWindow().setNavigationBarColor(layoutBuilder.backgroundColor);
        getWindow().getDecorView().setSystemUiVisibility(
                Assertions.isDarkMode(this)
                        ? 0
                        : (View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR)
        );

        ScrollView scrollView = new ScrollView(this);
        scrollView.setBackgroundColor(layoutBuilder.backgroundColor);
        scrollView.setFillViewport(true);
        scrollView.setVerticalScrollBarEnabled(false);

        scrollView.setOnApplyWindowInsetsListener(new PaddingInsetsListener(layoutBuilder, 0));

        LinearLayout container = layoutBuilder.createCard();
        // Padding is 18 dp on the left, top and right, and 28 dp at the bottom.
        container.setPadding(Assertions.dpToPx(this, 18), Assertions.dpToPx(this, 18), Assertions.dpToPx(this, 18), Assertions.dpToPx(this, 28));
        scrollView.addView(container);
        // Replaces all content, including any earlier selection layout.
        setContentView(scrollView);

        LinearLayout headerRow = new LinearLayout(this);
        headerRow.setGravity(Gravity.CENTER_VERTICAL);
        headerRow.addView(new CircleIconView(this, this), new LinearLayout.LayoutParams(Assertions.dpToPx(this, 47), Assertions.dpToPx(this, 47)));
        LinearLayout titleColumn = layoutBuilder.createCard();

        TextView appTitleText = Assertions.createStyledText(this, "DorbeVan", 25, titleColor);
        appTitleText.setTypeface(null, Typeface.BOLD);
        titleColumn.addView(appTitleText);
        titleColumn.addView(Assertions.createStyledText(this, "Search \u00b7 Translate \u00b7 Understand", 12, bodyColor));
        // Zero width with weight 1 lets the title column fill the space between the 47 dp icon and
        // the 48 dp menu button.
        LinearLayout.LayoutParams titleLayout = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
        titleLayout.leftMargin = Assertions.dpToPx(this, 9);
        headerRow.addView(titleColumn, titleLayout);

        TextView settingsIcon = Assertions.createStyledText(this, "\u22ee", 26, titleColor);
        settingsIcon.setGravity(Gravity.CENTER);
        settingsIcon.setBackground(Assertions.createRoundedBackground(Assertions.isDarkMode(this) ? Color.rgb(21, 27, 45) : Color.WHITE, 50, this));
        headerRow.addView(settingsIcon, new LinearLayout.LayoutParams(Assertions.dpToPx(this, 48), Assertions.dpToPx(this, 48)));
        settingsIcon.setContentDescription(LocaleStrings.translate(this, "Settings"));
        // Header menu uses SetupClickListener mode 0; the setup card below uses mode 1.
        settingsIcon.setOnClickListener(new SetupClickListener(layoutBuilder, 0));
        MotionUtils.applyPressFeedback(settingsIcon);
        container.addView(headerRow);

        layoutBuilder.addSpacer(container, 17);

        // The animated preview and the headline text are stacked in one 155 dp FrameLayout.
        ScreenPreviewView previewView = new ScreenPreviewView(layoutBuilder, this);
        FrameLayout previewFrame = new FrameLayout(this);
        previewFrame.addView(previewView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        LinearLayout textOverlay = layoutBuilder.createCard();
        textOverlay.setPadding(Assertions.dpToPx(this, 19), Assertions.dpToPx(this, 17), Assertions.dpToPx(this, 20), Assertions.dpToPx(this, 12));
        TextView overlayTitle = Assertions.createStyledText(this, "Circle anything.\nFind everything.", 22, titleColor);
        overlayTitle.setTypeface(null, Typeface.BOLD);
        textOverlay.addView(overlayTitle);
        TextView overlaySubtitle = Assertions.createStyledText(this, "Discover what you see, instantly.", 12, bodyColor);
        // -2 is WRAP_CONTENT.
        LinearLayout.LayoutParams subtitleLayout = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, -2);
        subtitleLayout.topMargin = Assertions.dpToPx(this, 8);
        textOverlay.addView(overlaySubtitle, subtitleLayout);
        previewFrame.addView(textOverlay, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        container.addView(previewFrame, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Assertions.dpToPx(this, 155)));
        // The deferred preview action is posted only when getRetryDelay, given 1_500, returns a
        // non-zero value.
        long previewDelay = ViewUtils.getRetryDelay(previewView.getContext(), 1_500);
        if (previewDelay != 0L) {
            previewView.post(new DeferredAction(2, previewView, previewView.getContext()));
        }

        layoutBuilder.addSpacer(container, 18);

        LinearLayout actionRow = new LinearLayout(this);
        actionRow.setOrientation(LinearLayout.HORIZONTAL);
        // Each row holds two options. The final flag is false for the first and true for the
        // second.
        layoutBuilder.addOption(actionRow, "\u2315", "Screen Search", "Circle, tap or highlight to search anything", Color.rgb(182, 90, 237), new OptionClickListener(layoutBuilder, 0), false);
        layoutBuilder.addOption(actionRow, "\u6587", "Translate", "Translate text from screen or images", Color.rgb(18, 183, 231), new OptionClickListener(layoutBuilder, 1), true);
        container.addView(actionRow);

        layoutBuilder.addSpacer(container, 11);

        LinearLayout settingsActionRow = new LinearLayout(this);
        settingsActionRow.setOrientation(LinearLayout.HORIZONTAL);
        layoutBuilder.addOption(settingsActionRow, "\u2699", "Settings", "Permissions, shortcuts and appearance", Color.rgb(54, 124, 255), new OptionClickListener(layoutBuilder, 2), false);
        layoutBuilder.addOption(settingsActionRow, "\u273F", "Help & Tips", "Guide and usage tips", Color.rgb(154, 84, 235), new OptionClickListener(layoutBuilder, 3), true);
        container.addView(settingsActionRow);

        layoutBuilder.addSpacer(container, 19);

        int hintBoxPadding = Assertions.dpToPx(this, 10);
        // Old panels are cleared before the new one is registered under this activity in
        // SearchHintPanel.panels.
        SearchHintPanel.clearAll(this);
        FrameLayout hintBox = new FrameLayout(this);
        // The hint box starts GONE. The hint panel's deferred action is posted to it after 350 ms.
        hintBox.setVisibility(View.GONE);
        LinearLayout.LayoutParams hintBoxLayout = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        hintBoxLayout.topMargin = hintBoxPadding;
        hintBoxLayout.bottomMargin = hintBoxPadding;
        container.addView(hintBox, hintBoxLayout);
        SearchHintPanel hintPanel = new SearchHintPanel(this, hintBox);
        SearchHintPanel.panels.put(this, hintPanel);
        hintBox.postDelayed(new DeferredAction(3, hintPanel, hintBox), 350L);

        LinearLayout setupCard = layoutBuilder.createCard();
        setupCard.setPadding(Assertions.dpToPx(this, 15), Assertions.dpToPx(this, 11), Assertions.dpToPx(this, 15), Assertions.dpToPx(this, 12));
        boolean darkMode = Assertions.isDarkMode(this);
        int cardColor = darkMode ? Color.rgb(21, 27, 45) : Color.WHITE;
        setupCard.setBackground(Assertions.createRoundedBackground(cardColor, 17, this));

        TextView setupLabel = Assertions.createStyledText(this, "GET STARTED", 11, layoutBuilder.accentColor);
        setupLabel.setLetterSpacing(0.12f);
        setupCard.addView(setupLabel);

        // For example, with 2 verified steps and setup incomplete, the card reads "○  Guided setup
        // · 2/4 steps verified".
        TextView setupStatus = Assertions.createStyledText(this, NalUtil.isSetupComplete(this)
                ? "\u2713  Setup complete"
                : "\u25CB  Guided setup \u00B7 " + NalUtil.verifiedStepCount(this) + "/4 steps verified", 13, bodyColor);
        setupCard.addView(setupStatus);
        setupCard.setOnClickListener(new SetupClickListener(layoutBuilder, 1));
        container.addView(setupCard);
        MotionUtils.applyPressFeedback(setupCard);

        ViewUtils.applyInsets(container);
    }

    /**
     * The text goes through LocaleStrings.translate, the size is in sp, and toPx supplies 7 dp of
     * padding above and below.
     */
    public final TextView createTextView(int textSize, int textColor, String text) {
        TextView textView = new TextView(this);
        textView.setText(LocaleStrings.translate(this, text));
        textView.setTextColor(textColor);
        textView.setTextSize(textSize);
        textView.setPadding(0, toPx(7), 0, toPx(7));
        return textView;
    }

    /**
     * Must run before addTitle and addActionRow, which add to rootLayout. setContentView replaces
     * the whole screen.
     */
    public final void createRootLayout() {
        rootLayout = new LinearLayout(this);
        rootLayout.setOrientation(LinearLayout.VERTICAL);
        rootLayout.setPadding(toPx(20), toPx(20), toPx(20), toPx(16));
        rootLayout.setBackgroundColor(Assertions.getBackgroundColor(this));

        rootLayout.setOnApplyWindowInsetsListener(new SystemBarInsetsListener());
        setContentView(rootLayout);
    }

    public final void addTitle(String title) {
        TextView titleView = createTextView(24, Assertions.getTextColor(this), title);
        titleView.setTypeface(null, Typeface.BOLD);
        rootLayout.addView(titleView);
        rootLayout.addView(createTextView(13, Assertions.getBodyColor(this), "Private on-device search"));
    }

    public final void showSelection() {
        // Releases any earlier bitmap before taking the next one from the cache.
        releaseCapture();
        try {
            Bitmap bitmap = ScreenshotCache.takeCachedBitmap();
            // An empty cache means there is nothing to select, so the home screen is shown
            // instead.
            if (bitmap == null) {
                showHome();
                return;
            }
            // From here releaseCapture owns recycling this bitmap.
            capturedBitmap = bitmap;

            createRootLayout();
            addTitle("Select your content");
            rootLayout.addView(createTextView(14, Assertions.getBodyColor(this), "Circle, drag or tap on the screenshot"));

            selectionView = new ScreenSelectionView(this);
            selectionView.setBitmap(bitmap);
            // Zero height with weight 1 gives the selection view all the height left after the
            // fixed rows.
            rootLayout.addView(selectionView, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    0,
                    1
            ));

            rootLayout.addView(createTextView(13, Assertions.getBodyColor(this), "TEXT LANGUAGE"));
            languageSpinner = new Spinner(this);
            ArrayAdapter<String> languageAdapter = new ArrayAdapter<>(
                    this,
                    android.R.layout.simple_spinner_dropdown_item,
                    languageNames
            );

            // The spinner uses this LanguageAdapter over OcrHelper.LANGUAGE_NAMES.
            languageAdapter = new LanguageAdapter(this, this, OcrHelper.LANGUAGE_NAMES, 0);
            languageAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

            languageSpinner.setAdapter(languageAdapter);
            // The saved OCR language index is restored before the selection listener is attached.
            languageSpinner.setSelection(OcrHelper.loadLanguage(this));
            languageSpinner.setOnItemSelectedListener(new LanguageSelectionListener(this, 0));
            languageSpinner.setBackground(Assertions.createRoundedBackground(
                    Assertions.getCardColor(this), 12, this));

            rootLayout.addView(languageSpinner, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, toPx(46)));

            // Each row passes an ActionClickListener mode (0, 3 or 4) to identify its action.
            addActionRow(new ActionClickListener(this, 0), "Recognize selected area");
            addActionRow(new ActionClickListener(this, 3), "Image search / Lens (share image)");
            addActionRow(new ActionClickListener(this, 4), "Cancel");
        } catch (Exception error) {
            // Any failure while building the selection screen falls back to the home screen.
            showHome();
        }
    }

    /**
     * Adds a 50 dp tall full-width button with an 8 dp top gap, and wraps the Runnable in a
     * RunnableClickListener.
     */
    public final void addActionRow(Runnable listener, String text) {
        View button = Assertions.createButtonView(this, text, false);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                toPx(50)
        );
        layoutParams.topMargin = toPx(8);
        rootLayout.addView(button, layoutParams);
        button.setOnClickListener(new RunnableClickListener(0, listener));
    }

    public final void releaseCapture() {
        // The bitmap is detached from the view before it is recycled. The isRecycled check
        // prevents a second recycle. Calling this again does nothing.
        if (selectionView != null) selectionView.setBitmap(null);
        selectionView = null;
        if (capturedBitmap != null && !capturedBitmap.isRecycled()) capturedBitmap.recycle();
        capturedBitmap = null;
    }

    /**
     * Truncates toward zero. For example, 7 dp at density 2.625 is 18.375, which becomes 18 px.
     */
    public final int toPx(int dp) {
        return (int) (dp * getResources().getDisplayMetrics().density);
    }
}
