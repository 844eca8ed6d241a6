/*
 * Runs on-device ML Kit text recognition on a bitmap and reports text or an error message through
 * a callback wrapped with the language, mode and start time. Automatic mode is handed to a task on
 * a single worker thread. For a single language, a recognizer is chosen by index and a 25-second
 * timeout is posted on the main thread. Success, failure, timeout and completion handlers share a
 * posted flag, a pending count and a cleanup object that closes the recognizer. Helpers store the
 * language choice, upscale small images for the enhanced mode and score recognized text by script.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.text.TextRecognition;
import com.google.mlkit.vision.text.TextRecognizer;
import com.google.mlkit.vision.text.chinese.ChineseTextRecognizerOptions;
import com.google.mlkit.vision.text.japanese.JapaneseTextRecognizerOptions;
import com.google.mlkit.vision.text.korean.KoreanTextRecognizerOptions;
import com.google.mlkit.vision.text.latin.TextRecognizerOptions;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class OcrHelper {

    /**
     * Display names indexed by language code: 0 to 3 select a single recognizer in
     * createRecognizer, and 4 (LANG_AUTO) selects the automatic path.
     */
    public static final String[] LANGUAGE_NAMES = {
            "English / Vietnamese / Latin",
            "Chinese",
            "Japanese",
            "Korean",
            "Auto · Latin + CJK"
    };

    public static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());
    /**
     * A single worker thread, so automatic-mode tasks run one after another.
     */
    public static final ExecutorService OCR_EXECUTOR =
            Executors.newSingleThreadExecutor(new WorkerThreadFactory(2));

    public static final int LANG_AUTO = 4;

    public static void recognizeText(Context context, Bitmap originalBitmap,
                                     int language, OcrCallback callback) {
        // The mode is read on every call; a missing value defaults to Enhanced, and any other
        // stored string turns enhancement off.
        String mode = context.getSharedPreferences("dorbevan", Context.MODE_PRIVATE)
                .getString("ocrMode", "Enhanced");
        boolean isEnhanced = "Enhanced".equals(mode);
        // A recycled bitmap cannot be processed, so the message goes straight to the caller's
        // callback, not the timed wrapper.
        if (originalBitmap.isRecycled()) {
            callback.onOcrResult("No image selected", true);
            return;
        }
        long startMs = SystemClock.elapsedRealtime();
        TimedOcrCallback wrappedCallback = new TimedOcrCallback(language, isEnhanced, startMs, callback);
        if (language == LANG_AUTO) {
            AutoOcrTask task = new AutoOcrTask(originalBitmap, isEnhanced, wrappedCallback, 0);
            OCR_EXECUTOR.execute(task);
            return;
        }
        // Out-of-range codes fall back to 0, the Latin recognizer; e.g. -2 and 7 both become 0.
        // Code 4 has already returned above.
        int safeLang = (language < 0 || language > 3) ? 0 : language;
        TextRecognizer recognizer = createRecognizer(safeLang);
        // State shared by the handlers below: whether a result was posted, whether the recognizer
        // is alive, how many tasks are pending, and a one-slot array that can hold a bitmap.
        AtomicBoolean resultPosted = new AtomicBoolean(false);
        AtomicBoolean recognizerAlive = new AtomicBoolean(false);
        AtomicInteger pendingCount = new AtomicInteger(0);
        Bitmap[] struggling = {null};
        RecognizerCleanup closeRecognizer = new RecognizerCleanup(resultPosted, pendingCount, recognizerAlive,
                recognizer, originalBitmap, struggling, 1);
        MainThreadAction timeoutCheck = new MainThreadAction(3, resultPosted, wrappedCallback, closeRecognizer);
        // The timeout is posted before processing starts, so a callback follows after 25 seconds
        // even if the task never completes.
        MAIN_HANDLER.postDelayed(timeoutCheck, 25_000L);
        FailureForwarder wrappedFail = new FailureForwarder(resultPosted, timeoutCheck,
                wrappedCallback, closeRecognizer, 1);
        try {
            InputImage inputImage = InputImage.fromBitmap(originalBitmap, 0);
            Task ocrTask = recognizer.process(inputImage);
            // The pending count rises only after process returns, so when process throws, the
            // catch path runs with nothing counted as pending.
            pendingCount.incrementAndGet();
            TextScanSuccessListener onSuccess = new TextScanSuccessListener(
                    resultPosted, closeRecognizer, isEnhanced, wrappedFail,
                    struggling, originalBitmap, recognizer, pendingCount);
            // Success and failure listeners run on the main thread; the completion listener is
            // added without an executor.
            Executor executor = TaskExecutors.MAIN_THREAD;
            ocrTask.addOnSuccessListener(executor, onSuccess);
            ocrTask.addOnFailureListener(executor, new NativeAdRenderer2(wrappedFail));
            CompletionHandler onComplete = new CompletionHandler(pendingCount, closeRecognizer, 1);
            ocrTask.addOnCompleteListener(onComplete);
        } catch (Exception e) {
            // Synchronous errors from building the image or starting recognition go through the
            // same failure forwarder as asynchronous ones, prefixed with OCR failed.
            wrappedFail.accept("OCR failed: " + e.getMessage(), true);
        }
    }

    /**
     * Indexes 1, 2 and 3 give Chinese, Japanese and Korean recognizers; 0 and any other value give
     * the default Latin one. A new client is requested on each call.
     */
    public static TextRecognizer createRecognizer(int languageIndex) {
        switch (languageIndex) {
            case 1:
                return TextRecognition.getClient(
                        new ChineseTextRecognizerOptions.Builder().build());
            case 2:
                return TextRecognition.getClient(
                        new JapaneseTextRecognizerOptions.Builder().build());
            case 3:
                return TextRecognition.getClient(
                        new KoreanTextRecognizerOptions.Builder().build());
            case 0:
            default:
                return TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS);
        }
    }

    public static void saveLanguage(Context context, int language) {
        // Only codes 0 to 4 are stored; any other value is ignored and the previous choice stays.
        if (language >= 0 && language <= 4) {
            context.getSharedPreferences("dorbevan", Context.MODE_PRIVATE)
                    .edit()
                    .putInt("ocr_language_v3", language)
                    .apply();
        }
    }

    public static int loadLanguage(Context context) {
        int lang = context.getSharedPreferences("dorbevan", Context.MODE_PRIVATE)
                .getInt("ocr_language_v3", 0);
        // A missing key gives 0 (Latin); a stored value outside 0 to 4 gives LANG_AUTO.
        return (lang >= 0 && lang <= 4) ? lang : LANG_AUTO;
    }

    /**
     * Returns an upscaled copy for enhanced mode, or null to skip enhancement: empty images, a
     * side of 960 or more, over 1.4 million pixels, or a factor under 1.16. The factor aims to
     * bring the width to 960, clamped to 1.15 to 2.2, and is capped to stay near 3.5 million
     * pixels. Example: 400x300 gives 960/400 = 2.4, clamped to 2.2; the cap sqrt(3.5M/120000) ≈
     * 5.4 does not bite, so the result is 880x660.
     */
    public static Bitmap enhanceBitmap(Bitmap source) {
        int w = source.getWidth();
        int h = source.getHeight();
        if (w < 1 || h < 1) return null;
        if (w >= 960 || h >= 960) return null;
        long pixels = (long) w * h;
        if (pixels > 1_400_000L) return null;
        float factor = Math.min(2.2f, Math.max(1.15f, 960f / w));
        factor = Math.min(factor, (float) Math.sqrt(3_500_000d / pixels));
        // A factor near the 1.15 floor is too small to use; e.g. width 830 gives 960/830 ≈ 1.157,
        // which fails this test.
        if (factor < 1.16f) return null;
        int newW = Math.max(1, Math.round(w * factor));
        int newH = Math.max(1, Math.round(h * factor));
        try {
            Bitmap scaled = Bitmap.createBitmap(newW, newH, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(scaled);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
            canvas.drawBitmap(source, null, new Rect(0, 0, newW, newH), paint);
            return scaled;
        } catch (OutOfMemoryError e) {
            Log.w("DorbeVanOCR", "Not enough memory for enhanced OCR");
            return null;
        }
    }

    /** Scores how much of the text looks like readable content. */
    public static int scoreText(String text) {
        if (text == null) return 0;
        int letters = 0;
        int spaces = 0;
        int noise = 0;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (Character.isLetterOrDigit(c)) {
                letters++;
            } else if (Character.isWhitespace(c)) {
                spaces++;
            } else if (c == '\uFFFD' || c == '?' || Character.isISOControl(c)) {
                noise++;
            }
        }
        // Letters and digits count double, whitespace adds at most 15, and each replacement char,
        // question mark or control char costs 7; other punctuation is neutral. E.g. "ab c?" gives
        // 3*2 + 1 - 7 = 0.
        return letters * 2 + Math.min(spaces, 15) - noise * 7;
    }

    /** Scores the text for the script the given recognizer language expects. */
    public static int scoreForLanguage(int lang, String text) {
        // Null or blank text scores 0 without any counting.
        if (text == null || text.trim().isEmpty()) return 0;
        int hiragana = 0, katakana = 0, hangul = 0, han = 0, latin = 0;
        // Steps by code point so supplementary characters such as rare Han ideographs count once,
        // not as two surrogates.
        for (int i = 0; i < text.length(); ) {
            int cp = text.codePointAt(i);
            i += Character.charCount(cp);
            Character.UnicodeScript script = Character.UnicodeScript.of(cp);
            if (script == Character.UnicodeScript.LATIN) {
                latin++;
            } else if (script == Character.UnicodeScript.HAN) {
                han++;
            } else if (script == Character.UnicodeScript.HIRAGANA) {
                hiragana++;
            } else if (script == Character.UnicodeScript.KATAKANA) {
                katakana++;
            } else if (script == Character.UnicodeScript.HANGUL) {
                hangul++;
            }
        }
        int shared = scoreText(text);
        // Each case adds a bonus for the expected script, subtracts for the others, and applies a
        // flat penalty when the expected script is absent. E.g. Chinese with "中文": base 4 plus 2*4
        // gives 12.
        switch (lang) {
            case 1: // Chinese prefers Han; penalize kana and Hangul.
                return shared
                        + han * 4
                        - (hiragana + katakana) * 2
                        - hangul * 2
                        - (han == 0 ? 8 : 0);
            case 2: // Japanese prefers kana, then Han.
                return shared
                        + (hiragana + katakana) * 7
                        + han * 2
                        - hangul * 2
                        - ((hiragana + katakana) == 0 && han == 0 ? 10 : 0);
            case 3: // Korean prefers Hangul.
                return shared
                        + hangul * 7
                        - (hiragana + katakana) * 2
                        - (hangul == 0 ? 10 : 0);
            case 0:
            default:
                // The Latin case also serves codes outside 1 to 3, and every counted non-Latin
                // script costs 2 per code point.
                return shared
                        + latin * 2
                        - (hiragana + katakana) * 2
                        - hangul * 2
                        - han * 2;
        }
    }

    /** Returns counts: Latin, Han, Kana, Hangul letters and non-ASCII Latin letters. */
    public static int[] countScripts(String text) {
        int[] counts = new int[5];
        // Null gives five zeros rather than throwing.
        if (text == null) return counts;
        for (int i = 0; i < text.length(); ) {
            int cp = text.codePointAt(i);
            i += Character.charCount(cp);
            Character.UnicodeScript script = Character.UnicodeScript.of(cp);
            if (script == Character.UnicodeScript.LATIN) {
                counts[0]++;
                // Accented Latin letters are counted in both index 0 and index 4.
                if (cp > 127) counts[4]++; // non-ASCII Latin
            } else if (script == Character.UnicodeScript.HAN) {
                counts[1]++;
            } else if (script == Character.UnicodeScript.HIRAGANA
                    || script == Character.UnicodeScript.KATAKANA) {
                counts[2]++;
            } else if (script == Character.UnicodeScript.HANGUL) {
                counts[3]++;
            }
        }
        return counts;
    }
}
