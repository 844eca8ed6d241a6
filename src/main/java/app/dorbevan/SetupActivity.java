/*
 * Runs a four-step setup wizard, showing each screen in Vietnamese when the device language code
 * is "vi" and in English otherwise. The step index (0 to 3) lives in currentStep, survives
 * recreation through the saved-state bundle, and is clamped back to NalUtil.initialStep when out
 * of range. buildLayout throws away and rebuilds the whole view tree from currentStep and the
 * checks in NalUtil, so every state change is shown by calling it again. onResume moves to the
 * next step once a step the user left to finish is verified, then rebuilds and schedules a delayed
 * task. onStop starts the navigation-hold and floating services if their preferences are on.
 */
package app.dorbevan;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import unnamed.ActivityCounter;
import unnamed.CounterDecrementer;
import unnamed.SetupAction;
import unnamed.OverlayStepAction;
import unnamed.HeaderClickListener;
import unnamed.Assertions;
import unnamed.StepClickListener;
import unnamed.OptionClickListener;
import unnamed.NalUtil;
import unnamed.LocaleStrings;
import unnamed.DelayedRunnable;
import unnamed.MotionUtils;
import unnamed.RunnableClickListener;
import unnamed.PaddingInsetsListener;

public final class SetupActivity extends Activity {
    /**
     * Index of the first wizard step, and the value of the first switch case in buildLayout. The
     * loops count from here to 4, so the valid steps are 0 to 3.
     */
    public static final int firstStep = 0;

    /**
     * Zero-based index of the step being shown. Valid values are firstStep through 3. onCreate
     * enforces this range, and onResume never increments the index past 3.
     */
    public int currentStep;
    public boolean vietnamese;
    /**
     * When true, the next onResume advances currentStep if NalUtil reports that step as done.
     * startSettingsIntent clears it when Settings cannot be opened, so a failed launch never leads
     * to an automatic advance.
     */
    public boolean awaitingStepAdvance = false;
    /**
     * Stays false until the first buildLayout. onResume rebuilds only when this is true. Because
     * onCreate already builds, the first resume after creation also rebuilds.
     */
    public boolean setupBuilt = false;
    /**
     * Bound to the main looper, so posted tasks run on the UI thread. onResume and onPause clear
     * its queue so that at most one delayed task from the latest resume is pending.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public LinearLayout contentLayout;
    public ScrollView scrollView;
    /**
     * The four theme colours below are cached by applySystemBarColors. Every view-building helper
     * reads them, so they must be set before any view is created.
     */
    public int backgroundColor;
    public int titleColor;
    public int bodyColor;
    public int accentColor;
    /**
     * Stays at -1 until buildLayout first stores NalUtil.verifiedStepCount here.
     */
    public int verifiedStepCount = -1;
    public boolean captureTestPassed = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Worked out before the first build so that all strings created in buildLayout use the
        // right language.
        vietnamese = "vi".equals(LocaleStrings.getLanguageCode(this));
        // Written on every creation, so the flag is true from the moment this screen has been
        // opened.
        getSharedPreferences("dorbevan", MODE_PRIVATE).edit().putBoolean("setup_intro_seen_v1", true).apply();
        // On a fresh start the step comes from NalUtil.initialStep. After recreation it comes from
        // the "step" key written in onSaveInstanceState, falling back to initialStep if the key is
        // missing.
        currentStep = savedInstanceState == null ? NalUtil.initialStep(this)
                : savedInstanceState.getInt("step", NalUtil.initialStep(this));
        // A restored value outside 0..3 would fall through every switch case and label index. Such
        // a value is replaced rather than clamped, for example 7 becomes initialStep, not 3.
        if (currentStep < firstStep || currentStep > 3) {
            currentStep = NalUtil.initialStep(this);
        }
        buildLayout();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Paired with the decrement in onPause, so the counter goes up and down once per visible
        // session.
        ActivityCounter.count.incrementAndGet();
        // Recomputed because the language may have changed while the activity sat in the
        // background.
        vietnamese = "vi".equals(LocaleStrings.getLanguageCode(this));
        applySystemBarColors();
        // Move on once the step the user left to complete has been verified.
        if (awaitingStepAdvance && NalUtil.isStepDone(this, currentStep)) {
            awaitingStepAdvance = false;
            if (currentStep < 3) currentStep++;
        }
        if (setupBuilt) buildLayout();
        // Clears any task left from an earlier resume before scheduling a new one 900 ms later.
        // Without this, repeated resumes would stack up copies of the task.
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(new DelayedRunnable(this, 4), 900L);
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Read back in onCreate, so a configuration change returns to the same step.
        outState.putInt("step", currentStep);
    }

    @Override
    public final void onPause() {
        ActivityCounter.count.updateAndGet(new CounterDecrementer());
        // Stops the delayed task from onResume running while the activity is not in the
        // foreground.
        handler.removeCallbacksAndMessages(null);
        super.onPause();
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Each service is started independently, so both can be shown if both preferences are
        // true. Any exception from startService is swallowed, so stopping this screen never
        // crashes on a service that cannot start.
        if (getSharedPreferences("dorbevan", MODE_PRIVATE).getBoolean("navHoldEnabled", false)) {
            try {
                startService(new Intent(this, NavigationHoldService.class)
                        .setAction("app.dorbevan.NAV_HOLD_SHOW"));
            } catch (Exception ignored) {
            }
        }
        if (getSharedPreferences("dorbevan", MODE_PRIVATE).getBoolean("floatingEnabled", false)) {
            try {
                startService(new Intent(this, FloatingSearchService.class)
                        .setAction("app.dorbevan.FLOAT_SHOW"));
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Discards the previous view tree and builds a new one on each call. Order of the screen:
     * header, hero card with progress, roadmap of all four steps, a card for currentStep, then
     * navigation buttons and a footer. No view survives a rebuild, so nothing from a previous
     * build should be kept by reference.
     */
    public final void buildLayout() {
        setupBuilt = true;
        // Refreshes the cached colours first, because every view below is tinted from them.
        applySystemBarColors();
        verifiedStepCount = NalUtil.verifiedStepCount(this);
        captureTestPassed = NalUtil.isCaptureTestPassed(this);
        scrollView = new ScrollView(this);
        scrollView.setFillViewport(true);
        scrollView.setVerticalScrollBarEnabled(false);
        scrollView.setBackgroundColor(backgroundColor);
        // The listener is given this activity and the code 3. It handles system window insets for
        // the scroll container.
        scrollView.setOnApplyWindowInsetsListener(new PaddingInsetsListener(this, 3));

        contentLayout = new LinearLayout(this);
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        contentLayout.setPadding(Assertions.dpToPx(this, 20), Assertions.dpToPx(this, 17),
                Assertions.dpToPx(this, 20), Assertions.dpToPx(this, 30));
        scrollView.addView(contentLayout);
        // Replaces whatever content view a previous build set.
        setContentView(scrollView);

        LinearLayout header = new LinearLayout(this);
        header.setGravity(Gravity.CENTER_VERTICAL);
        TextView back = Assertions.createStyledText(this, "‹", 34, titleColor);
        back.setGravity(Gravity.CENTER);
        back.setContentDescription("Back");
        header.addView(back, new LinearLayout.LayoutParams(Assertions.dpToPx(this, 46),
                Assertions.dpToPx(this, 48)));
        // The back arrow and the "Later" link share one listener type and are told apart only by
        // the codes 0 and 1.
        back.setOnClickListener(new HeaderClickListener(this, 0));

        TextView title = Assertions.createStyledText(this, vietnamese
                ? "Thiết lập DorbeVan" : "Set up DorbeVan", 21, titleColor);
        title.setTypeface(null, Typeface.BOLD);
        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(0,
                ViewGroup.LayoutParams.WRAP_CONTENT, 1);
        titleParams.leftMargin = Assertions.dpToPx(this, 3);
        header.addView(title, titleParams);

        TextView later = Assertions.createStyledText(this, vietnamese ? "Để sau" : "Later", 13, bodyColor);
        later.setPadding(Assertions.dpToPx(this, 7), 0, Assertions.dpToPx(this, 7), 0);
        later.setOnClickListener(new HeaderClickListener(this, 1));
        header.addView(later);
        contentLayout.addView(header);

        addSpacer(contentLayout, 20);
        LinearLayout hero = createCard();
        hero.setBackground(Assertions.createIconBackground(this, 22));
        TextView kicker = Assertions.createStyledText(this, vietnamese ? "HƯỚNG DẪN KÍCH HOẠT" : "GET STARTED", 11, accentColor);
        kicker.setLetterSpacing(0.13f);
        hero.addView(kicker);
        TextView heroTitle = Assertions.createStyledText(this, vietnamese
                ? "Tìm kiếm mọi thứ trên màn hình" : "Search anything on your screen", 21, titleColor);
        heroTitle.setTypeface(null, Typeface.BOLD);
        addWithTopMargin(hero, heroTitle, 9);
        // Asked again here rather than taken from verifiedStepCount. The total is fixed at 4, so a
        // count of 2 reads "Verified 2/4 steps".
        int completed = NalUtil.verifiedStepCount(this);
        String progressText = completed + "/4";
        addWithTopMargin(hero, Assertions.createStyledText(this, vietnamese
                ? "Đã xác minh " + progressText + " bước"
                : "Verified " + progressText + " steps",
                13, bodyColor), 9);
        LinearLayout progress = new LinearLayout(this);
        progress.setOrientation(LinearLayout.HORIZONTAL);
        // Draws one equal-width bar per step. A done step is green, the current unfinished step
        // uses the accent colour, and the rest use the track colour. Example: currentStep 2 with
        // steps 0 and 1 done gives green, green, accent, track.
        for (int index = firstStep; index < 4; index++) {
            boolean done = NalUtil.isStepDone(this, index);
            View bar = new View(this);
            int color = done ? 0xFF27BC9C
                    : index == currentStep ? accentColor : Assertions.getTrackColor(this);
            bar.setBackground(Assertions.createRoundedBackground(color, 7, this));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0,
                    Assertions.dpToPx(this, 6), 1);
            // Only bars after the first get a left gap, so the row has no leading margin.
            if (index > firstStep) params.leftMargin = Assertions.dpToPx(this, 6);
            progress.addView(bar, params);
        }
        addWithTopMargin(hero, progress, 14);
        contentLayout.addView(hero);
        addSpacer(contentLayout, 16);

        LinearLayout roadmap = createCard();
        roadmap.setPadding(Assertions.dpToPx(this, 14), Assertions.dpToPx(this, 10),
                Assertions.dpToPx(this, 14), Assertions.dpToPx(this, 10));
        String[] labels = vietnamese ? new String[]{
                "Hiển thị trên app", "Chụp màn hình", "Cách kích hoạt", "Chụp thử"
        } : new String[]{
                "Display over apps", "Screen capture", "Activation method", "Real capture test"
        };
        // A roadmap row for each step. labels has exactly four entries, one per index 0..3, so
        // adding a step means extending both label arrays and every loop bound.
        for (int index = firstStep; index < 4; index++) {
            boolean done = NalUtil.isStepDone(this, index);
            boolean active = index == currentStep;
            LinearLayout line = new LinearLayout(this);
            line.setGravity(Gravity.CENTER_VERTICAL);
            TextView marker = Assertions.createStyledText(this, done ? "✓" : String.valueOf(index + 1),
                    14, done || active ? Color.WHITE : bodyColor);
            marker.setGravity(Gravity.CENTER);
            marker.setBackground(Assertions.createRoundedBackground(done ? 0xFF20B394
                    : active ? accentColor : Assertions.getAccentSurfaceColor(this), 22, this));
            line.addView(marker, new LinearLayout.LayoutParams(Assertions.dpToPx(this, 28),
                    Assertions.dpToPx(this, 28)));
            TextView label = Assertions.createStyledText(this, labels[index], 14,
                    active ? titleColor : bodyColor);
            LinearLayout.LayoutParams labelParams = new LinearLayout.LayoutParams(0,
                    ViewGroup.LayoutParams.WRAP_CONTENT, 1);
            labelParams.leftMargin = Assertions.dpToPx(this, 12);
            line.addView(label, labelParams);
            // The right-hand status is "Done", "Current" or empty text for steps still ahead.
            line.addView(Assertions.createStyledText(this, done ? (vietnamese ? "Đã xong" : "Done")
                    : active ? (vietnamese ? "Hiện tại" : "Current") : "",
                    12, done ? 0xFF20AE8E : accentColor));
            roadmap.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    Assertions.dpToPx(this, 39)));
            // Equivalent to index <= currentStep. Earlier steps and the current one can be tapped,
            // but later steps get no listener and cannot be jumped to.
            if (index < currentStep || index == currentStep) {
                line.setOnClickListener(new StepClickListener(this, index));
            }
        }
        contentLayout.addView(roadmap);
        addSpacer(contentLayout, 15);

        LinearLayout card = createCard();
        TextView stepKicker = Assertions.createStyledText(this, (vietnamese ? "BƯỚC " : "STEP ")
                + (currentStep + 1) + "/4", 12, accentColor);
        stepKicker.setLetterSpacing(0.1f);
        card.addView(stepKicker);
        addSpacer(card, 11);

        // Fills the step card for currentStep. Each case ends with a status row built from a live
        // permission or preference check made during this build.
        switch (currentStep) {
            case firstStep:
                // Asked on every build, so returning from Settings after a rebuild shows the new
                // permission state.
                boolean overlay = Settings.canDrawOverlays(this);
                addHeading(card, vietnamese ? "Cho phép hiển thị trên ứng dụng khác"
                                : "Allow display over other apps",
                        vietnamese
                                ? "1. Nhấn Mở cài đặt.\n2. Tìm DorbeVan và bật Cho phép hiển thị trên ứng dụng khác.\n3. Quay về DorbeVan. Ứng dụng sẽ tự kiểm tra quyền."
                                : "1. Open Android settings.\n2. Find DorbeVan and allow Display over other apps.\n3. Return here. DorbeVan will verify the permission automatically.");
                addStatusRow(card, overlay,
                        vietnamese ? "✓ Đã cấp quyền hiển thị" : "✓ Display permission granted",
                        vietnamese ? "Chưa cấp quyền hiển thị" : "Display permission missing");
                // With the permission missing the button is filled and opens settings. Once
                // granted it becomes an outlined "Check again". OverlayStepAction receives the
                // same boolean so its behaviour can match the label.
                addWithTopMargin(card, createButton(overlay
                                ? vietnamese ? "Kiểm tra lại" : "Check again"
                                : vietnamese ? "Mở cài đặt quyền" : "Open permission settings",
                        !overlay, new OverlayStepAction(this, overlay)), 13);
                break;
            case 1:
                // The two capture methods are checked separately, and either one can show as
                // granted regardless of the other.
                boolean accessibility = NalUtil.isAccessibilityEnabled(this);
                boolean assistant = NalUtil.isDefaultAssistant(this);
                addHeading(card, vietnamese
                                ? "Bật phương thức chụp màn hình" : "Enable screen capture",
                        vietnamese
                                ? "Chọn MỘT trong hai cách dưới. Cách Trợ năng được khuyến nghị vì không phải xác nhận chụp liên tục."
                                : "Choose ONE of these two methods. Accessibility is recommended to avoid repeated screenshot confirmation.");
                addStatusRow(card, accessibility,
                        vietnamese ? "✓ Đã cấp quyền Trợ năng" : "✓ Accessibility permission enabled",
                        vietnamese ? "Chưa bật quyền Trợ năng" : "Accessibility permission not enabled");
                addWithTopMargin(card, Assertions.createStyledText(this, vietnamese
                                ? "1. Nhấn Mở Trợ năng → Ứng dụng đã cài đặt → DorbeVan Screen Search → Bật.\n2. Xác nhận cảnh báo hệ thống, rồi quay lại."
                                : "1. Open Accessibility → Installed apps → DorbeVan Screen Search → Turn on.\n2. Confirm Android's prompt and return.",
                        13, bodyColor), 12);
                addWithTopMargin(card, createButton(vietnamese
                                ? "Mở cài đặt Trợ năng" : "Open Accessibility settings",
                        !accessibility, new SetupAction(this, 6)), 12);
                addWithTopMargin(card, Assertions.createStyledText(this, vietnamese ? "HOẶC: Trợ lý mặc định" : "OR: Default assistant", 13, accentColor), 17);
                addStatusRow(card, assistant,
                        vietnamese ? "✓ Đã chọn DorbeVan làm trợ lý" : "✓ DorbeVan is default assistant",
                        vietnamese ? "DorbeVan chưa là trợ lý mặc định" : "DorbeVan is not default assistant");
                addWithTopMargin(card, Assertions.createStyledText(this, vietnamese
                                ? "Vào trợ lý mặc định và chọn DorbeVan. Android có thể yêu cầu bật quyền chia sẻ nội dung màn hình riêng."
                                : "Set DorbeVan as the default assistant. Android may also require enabling on-screen content for assistant screenshots.",
                        13, bodyColor), 9);
                addWithTopMargin(card, createButton(vietnamese
                        ? "Chọn trợ lý mặc định" : "Choose default assistant", false,
                        new SetupAction(this, 0)), 11);
                addWithTopMargin(card, createButton(vietnamese
                                ? "Kiểm tra quyền đã bật" : "Verify capture method",
                        false, new SetupAction(this, 5)), 14);
                break;
            case 2:
                addHeading(card, vietnamese
                                ? "Chọn cách kích hoạt tìm kiếm"
                                : "Choose how to start search",
                        vietnamese
                                ? "Chọn một cách để mở DorbeVan. Thanh nhấn giữ và nút nổi sẽ xuất hiện khi bạn rời ứng dụng."
                                : "Pick a way to start DorbeVan. Navigation Hold and Floating Button appear when you leave the app.");
                // The last argument of each option is the key compared with the stored launch
                // method. Only the row whose key matches is drawn as selected.
                addMethodOption(card, "━", vietnamese
                                ? "Nhấn giữ thanh dưới màn hình"
                                : "Long-press bottom handle",
                        vietnamese
                                ? "Khuyến nghị · Giữ khoảng 650 ms"
                                : "Recommended · Hold for about 650 ms",
                        "navigation");
                addMethodOption(card, "◎", vietnamese
                                ? "Nút nổi" : "Floating search button",
                        vietnamese
                                ? "Chạm để tìm kiếm từ ứng dụng khác"
                                : "Tap to search over other apps",
                        "floating");
                addMethodOption(card, "⌕", vietnamese
                                ? "Mở từ trong ứng dụng" : "Open from DorbeVan",
                        vietnamese
                                ? "Không cần shortcut nổi"
                                : "No floating shortcut required", "app");
                // Drives only the status row; the option rows read the stored choice themselves.
                boolean choseMode = NalUtil.hasLaunchMethod(this);
                addStatusRow(card, choseMode,
                        vietnamese
                                ? "✓ Đã chọn cách kích hoạt"
                                : "✓ Activation method configured",
                        vietnamese
                                ? "Hãy chọn một cách kích hoạt"
                                : "Select one activation method");
                addWithTopMargin(card, createButton(vietnamese ? "Kiểm tra lại" : "Check selected method", false, new SetupAction(this, 5)), 12);
                break;
            case 3:
                boolean capturePassed = NalUtil.isCaptureTestPassed(this);
                addHeading(card, vietnamese
                                ? "Thử chụp màn hình thật" : "Try a real screen capture",
                        vietnamese
                                ? "1. Nhấn Bắt đầu chụp thử.\n2. DorbeVan sẽ chụp màn hình này và mở lớp khoanh vùng.\n3. Đóng lớp khoanh vùng bằng dấu ×.\n4. Quay lại đây để xem kết quả xác minh."
                                : "1. Tap Start test capture.\n2. DorbeVan captures this screen and opens selection.\n3. Close the selection overlay with ×.\n4. Return here to verify completion.");
                addStatusRow(card, capturePassed,
                        vietnamese ? "✓ Chụp thật thành công!" : "✓ Real screenshot verified!",
                        vietnamese ? "Chưa có lần chụp thử thành công" : "No successful screenshot test yet");
                addWithTopMargin(card, createButton(vietnamese ? "Bắt đầu chụp thử" : "Start test capture",
                        true, new SetupAction(this, 4)), 14);
                addWithTopMargin(card, createButton(vietnamese ? "Kiểm tra lại kết quả" : "Verify test result", false, new SetupAction(this, 5)), 10);
                // The fallback hint is added only while no test capture has passed.
                if (!capturePassed) {
                    addWithTopMargin(card, Assertions.createStyledText(this, vietnamese
                                    ? "Nếu chụp thất bại, quay về bước 2 và dùng phương thức Trợ năng."
                                    : "If screenshot capture fails, go back to Step 2 and try the Accessibility method.",
                            12, bodyColor), 11);
                }
                break;
        }
        contentLayout.addView(card);
        addSpacer(contentLayout, 17);

        // Gates the bottom button. On steps 0 to 2 Continue is enabled only once the current step
        // checks as done. On the last step Finish needs NalUtil.isSetupComplete instead.
        boolean currentDone = NalUtil.isStepDone(this, currentStep);
        if (currentStep < 3) {
            TextView next = createButton((vietnamese ? "Tiếp tục" : "Continue") + "  →", true,
                    new SetupAction(this, 1));
            // Disabled buttons are dimmed to 42% opacity so their state is visible as well as
            // enforced.
            next.setAlpha(currentDone ? 1f : .42f);
            next.setEnabled(currentDone);
            contentLayout.addView(next, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Assertions.dpToPx(this, 54)));
        } else {
            TextView done = createButton((vietnamese ? "Hoàn tất thiết lập" : "Finish setup") + "  ✓", true,
                    new SetupAction(this, 2));
            boolean enabled = NalUtil.isSetupComplete(this);
            done.setEnabled(enabled);
            done.setAlpha(enabled ? 1f : .42f);
            contentLayout.addView(done, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Assertions.dpToPx(this, 54)));
        }
        // Step 0 has no previous step, so this button appears only from step 1 on.
        if (currentStep > firstStep) {
            TextView back2 = createButton(vietnamese ? "← Bước trước" : "← Previous step", false,
                    new SetupAction(this, 3));
            addWithTopMargin(contentLayout, back2, 9);
        }

        TextView footer = Assertions.createStyledText(this, vietnamese
                        ? "Không cần tài khoản, không cần API trả phí. Mỗi quyền chỉ xin khi bạn chủ động bật."
                        : "No account or paid API. Permissions are requested only when you choose to enable them.",
                12, bodyColor);
        addWithTopMargin(contentLayout, footer, 18);
    }

    /**
     * Builds a styled button at least 52 dp tall. Its label doubles as the accessibility
     * description, and the action is wrapped in a RunnableClickListener created with the code 6.
     * Press feedback is added last, after the listener is attached.
     */
    public final TextView createButton(String label, boolean filled, Runnable action) {
        TextView button = Assertions.createButtonView(this, label, filled);
        button.setMinimumHeight(Assertions.dpToPx(this, 52));
        button.setContentDescription(label);
        button.setOnClickListener(new RunnableClickListener(6, action));
        MotionUtils.applyPressFeedback(button);
        return button;
    }

    public final void addWithTopMargin(LinearLayout parent, View child, int top) {
        // Full width, natural height, with only the top margin in dp.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.topMargin = Assertions.dpToPx(this, top);
        parent.addView(child, params);
    }

    /**
     * Creates a blank view 1 pixel wide, whose height converted from dp sets the vertical gap in a
     * vertical parent.
     */
    public final void addSpacer(LinearLayout parent, int height) {
        View spacer = new View(this);
        parent.addView(spacer, new LinearLayout.LayoutParams(1, Assertions.dpToPx(this, height)));
    }

    /**
     * Creates the shared rounded card: a vertical layout with fixed padding, a white background in
     * light mode or a dark fill in dark mode, and no elevation.
     */
    public final LinearLayout createCard() {
        LinearLayout card = new LinearLayout(this);
        card.setOrientation(LinearLayout.VERTICAL);
        card.setPadding(Assertions.dpToPx(this, 18), Assertions.dpToPx(this, 17),
                Assertions.dpToPx(this, 18), Assertions.dpToPx(this, 18));
        card.setBackground(Assertions.createRoundedBackground(Assertions.isDarkMode(this) ? 0xFF151B2D : Color.WHITE,
                20, this));
        card.setElevation(0);
        return card;
    }

    /**
     * Adds a bold 18 sp title followed by a 14 sp body 10 dp below it, in the cached title and
     * body colours.
     */
    public final void addHeading(LinearLayout parent, String title, String body) {
        TextView heading = Assertions.createStyledText(this, title, 18, titleColor);
        heading.setTypeface(null, Typeface.BOLD);
        parent.addView(heading);
        TextView text = Assertions.createStyledText(this, body, 14, bodyColor);
        addWithTopMargin(parent, text, 10);
    }

    /**
     * Adds one selectable launch-method row. The stored choice is read fresh on every call, and
     * the row counts as selected only when mode equals it. Because the default is empty, nothing
     * shows as selected until a method has been saved. A tick and accent surface mark the selected
     * row, and its accessibility description gains " - selected".
     */
    public final void addMethodOption(LinearLayout parent, String icon, String title,
                                      String description, String mode) {
        String current = getSharedPreferences("dorbevan", MODE_PRIVATE)
                .getString("setup_launch_method_v1", "");
        boolean selected = mode.equals(current);
        LinearLayout row = new LinearLayout(this);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setPadding(Assertions.dpToPx(this, 12), Assertions.dpToPx(this, 11),
                Assertions.dpToPx(this, 12), Assertions.dpToPx(this, 11));
        row.setBackground(Assertions.createRoundedBackground(
                selected ? Assertions.getAccentSurfaceColor(this) : backgroundColor, 15, this));
        TextView badge = Assertions.createStyledText(this, icon, 23, accentColor);
        row.addView(badge, new LinearLayout.LayoutParams(Assertions.dpToPx(this, 38),
                Assertions.dpToPx(this, 39)));
        LinearLayout text = new LinearLayout(this);
        text.setOrientation(LinearLayout.VERTICAL);
        TextView titleView = Assertions.createStyledText(this, title, 14, titleColor);
        titleView.setTypeface(null, Typeface.BOLD);
        text.addView(titleView);
        addWithTopMargin(text, Assertions.createStyledText(this, description, 12, bodyColor), 3);
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(0,
                ViewGroup.LayoutParams.WRAP_CONTENT, 1);
        textParams.leftMargin = Assertions.dpToPx(this, 8);
        row.addView(text, textParams);
        row.addView(Assertions.createStyledText(this, selected ? "✓" : "○", 21,
                selected ? 0xFF16AD8D : bodyColor));
        // The row's mode key is passed to the listener together with the code 1.
        row.setOnClickListener(new OptionClickListener(this, mode, 1));
        row.setContentDescription(title + (selected ? " - selected" : ""));
        addWithTopMargin(parent, row, 9);
        MotionUtils.applyPressFeedback(row);
    }

    /**
     * Launches a settings screen. If startActivity throws, for example when no activity handles
     * the intent, the user sees a long toast and the pending step advance is cancelled, so the
     * next resume does not move on.
     */
    public final void startSettingsIntent(Intent intent) {
        try {
            startActivity(intent);
        } catch (Exception exception) {
            awaitingStepAdvance = false;
            Toast.makeText(this, vietnamese
                            ? "Không mở được Cài đặt Android"
                            : "Could not open Android Settings",
                    Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Adds a padded status pill. On success it shows the success text in green on a light or dark
     * green surface; otherwise it shows the pending text in the accent colour on the accent
     * surface.
     */
    public final void addStatusRow(LinearLayout parent, boolean success, String successText,
                                   String pendingText) {
        TextView row = Assertions.createStyledText(this, success ? successText : pendingText,
                13, success ? 0xFF139D80 : accentColor);
        row.setPadding(Assertions.dpToPx(this, 13), Assertions.dpToPx(this, 8),
                Assertions.dpToPx(this, 13), Assertions.dpToPx(this, 8));
        row.setBackground(Assertions.createRoundedBackground(success
                ? (Assertions.isDarkMode(this) ? 0xFF163C39 : 0xFFE3FAF3)
                : Assertions.getAccentSurfaceColor(this), 12, this));
        addWithTopMargin(parent, row, 12);
    }

    /**
     * Refreshes the four cached theme colours and paints the status and navigation bars with the
     * background colour. The ternary binds after the bitwise OR, so dark mode clears both
     * light-bar flags and light mode sets both, giving dark icons on a light background.
     */
    public final void applySystemBarColors() {
        backgroundColor = Assertions.getBackgroundColor(this);
        titleColor = Assertions.getTextColor(this);
        bodyColor = Assertions.getBodyColor(this);
        accentColor = Assertions.getAccentColor(this);
        getWindow().setStatusBarColor(backgroundColor);
        getWindow().setNavigationBarColor(backgroundColor);
        getWindow().getDecorView().setSystemUiVisibility(Assertions.isDarkMode(this)
                ? 0 : View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
    }
}
