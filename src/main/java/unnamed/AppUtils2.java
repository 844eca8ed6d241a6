/*
 * Collects independent static helpers: ASCII-only case conversion and case-insensitive comparison,
 * index-range checks and ceiling integer division, byte-stream copying with quiet closing,
 * coroutine exception routing and undispatched launch, URL path-and-query extraction, Android
 * intent resolution, a stored translation-engine preference, an MP4 seconds-to-Date conversion, a
 * binary seek-table reader and an XML directory parser. The methods share no mutable state. The
 * only persisted state is the preference that setGeminiEngine writes and isGeminiEngine reads. A
 * few call each other: toLowerCaseAscii uses isUpperCaseAscii, and copy relies on closeQuietly and
 * sneakyThrow.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public abstract class AppUtils2 implements UtilityContract {
    public static final PoolFunction BUFFER_POOL;
    public static final int DEFAULT_FLAGS;
    public static final String[] MICRO_VIDEO_OFFSET_KEYS;
    public static final String[] MOTION_PHOTO_KEYS;
    public static final String[] MOTION_PHOTO_TIMESTAMP_KEYS;
    public static final Object LOCK = new Object();
    public static final CacheFunction SHARED_CACHE = new CacheFunction(19);
    public static final TaskFunction TASK_POOL = new TaskFunction(14);

    static {
        DEFAULT_FLAGS = 0;
        // Each of these key lists spells every name under both a Camera: and a GCamera: prefix.
        MOTION_PHOTO_KEYS = new String[]{"Camera:MotionPhoto", "GCamera:MotionPhoto", "Camera:MicroVideo", "GCamera:MicroVideo"};
        MOTION_PHOTO_TIMESTAMP_KEYS = new String[]{"Camera:MotionPhotoPresentationTimestampUs", "GCamera:MotionPhotoPresentationTimestampUs", "Camera:MicroVideoPresentationTimestampUs", "GCamera:MicroVideoPresentationTimestampUs"};
        MICRO_VIDEO_OFFSET_KEYS = new String[]{"Camera:MicroVideoOffset", "GCamera:MicroVideoOffset"};
        BUFFER_POOL = new PoolFunction(21);
    }

    /**
     * The range fromIndex..toIndex must lie inside 0..size, and fromIndex == toIndex is accepted
     * as an empty range. Bounds are tested first, so (2, 5, 4) throws IndexOutOfBoundsException,
     * while (3, 2, 4) passes that test and then fails the ordering check with an
     * IllegalArgumentException raised through Errors.
     */
    public static void checkPositionIndexes(int fromIndex, int toIndex, int size) {
        if (fromIndex < 0 || toIndex > size) {
            throw new IndexOutOfBoundsException("fromIndex: " + fromIndex + ", toIndex: " + toIndex + ", size: " + size);
        }
        if (fromIndex <= toIndex) {
            return;
        }
        Errors.throwIllegalArgument(LabelFormatter.format(fromIndex, toIndex, "fromIndex: ", " > toIndex: "));
    }

    /**
     * A null argument is ignored and an IOException from close is swallowed; unchecked exceptions
     * still propagate.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
            }
        }
    }

    /**
     * Reads chunks of up to 1024 bytes until read returns -1 and returns the total written; e.g. a
     * 2500-byte stream read in full chunks gives writes of 1024, 1024 and 452 and returns 2500.
     * Any failure, checked or not, is rethrown unchanged through sneakyThrow, which is why no
     * IOException is declared.
     */
    public static long copy(InputStream input, OutputStream output, boolean closeStreams) {
        try {
            byte[] buffer = new byte[1024];
            long total = 0L;
            try {
                while (true) {
                    int read = input.read(buffer, 0, 1024);
                    if (read == -1) {
                        return total;
                    }
                    total += (long) read;
                    output.write(buffer, 0, read);
                }
            } finally {
                // The finally block closes both streams whether the loop ends normally or by
                // exception, but only when closeStreams is true; otherwise the caller keeps
                // ownership of them.
                if (closeStreams) {
                    closeQuietly(input);
                    closeQuietly(output);
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Routes th to the context's exception-handler element when one is present, and otherwise to
     * FallbackExceptionHandler.
     */
    public static final void handleCoroutineException(ContextElementSet context, Throwable th) {
        ExceptionHandlerElement handler;
        try {
            handler = (ExceptionHandlerElement) context.getElement(ContextKeys.EXCEPTION_HANDLER);
            if (handler != null) handler.handleException(context, th);
        } catch (Throwable th2) {
            // If the handler itself fails with a different throwable, that failure is wrapped in a
            // RuntimeException with th added as suppressed, so both reach the fallback; if it
            // rethrows th itself, th is passed on as is.
            if (th != th2) {
                RuntimeException runtimeException = new RuntimeException("Exception while trying to handle coroutine exception", th2);
                SharedUtils.addSuppressed(runtimeException, th);
                th = runtimeException;
            }
            FallbackExceptionHandler.handle(context, th);
            return;
        }
        if (handler != null) {
            return;
        }
        FallbackExceptionHandler.handle(context, th);
    }

    /**
     * True only when the stored translation_engine value equals "gemini"; a missing key reads as
     * "on_device", and any other stored string also yields false.
     */
    public static boolean isGeminiEngine(Context context) {
        return "gemini"
                .equals(context.getSharedPreferences("dorbevan", Context.MODE_PRIVATE).getString("translation_engine", "on_device"));
    }

    /**
     * The path starts at the first character code 47 found after the scheme length plus three and
     * ends at the offset UrlTextUtils.delimiterOffset gives for "?#". If no such character exists,
     * indexOf returns -1 and substring throws. A non-null encoded query is appended after a '?',
     * so an empty query still leaves a trailing '?'.
     */
    public static String encodedPathAndQuery(ParsedUrl parsedUrl) {
        String url = parsedUrl.url;
        int pathStart = url.indexOf(47, parsedUrl.scheme.length() + 3);
        String path = url.substring(pathStart, UrlTextUtils.delimiterOffset(pathStart, url.length(), url, "?#"));
        String query = parsedUrl.encodedQuery();
        if (query != null) {
            return new StringBuilder(path).append('?').append(query).toString();
        }
        return path;
    }

    /**
     * apply writes asynchronously: later reads in this process see the new value at once, but it
     * may reach disk afterwards.
     */
    public static void setGeminiEngine(Context context, boolean enabled) {
        context.getSharedPreferences("dorbevan", Context.MODE_PRIVATE).edit()
                .putString("translation_engine", enabled ? "gemini" : "on_device").apply();
    }

    /**
     * Returns s itself when it has no A–Z, avoiding a copy; otherwise copies once and flips bit
     * 0x20 of each A–Z character from the first uppercase one on, e.g. "aBc" becomes "abc".
     * Characters outside A–Z, including non-ASCII letters, are left as they are.
     */
    public static String toLowerCaseAscii(String s) {
        int length = s.length();
        for (int index = 0; index < length; index++) {
            if (isUpperCaseAscii(s.charAt(index))) {
                char[] chars = s.toCharArray();
                // The inner loop continues from the first uppercase index, because earlier
                // characters were already checked.
                for (; index < length; index++) {
                    char c = chars[index];
                    if (isUpperCaseAscii(c)) {
                        chars[index] = (char) (c ^ 0x20);
                    }
                }
                return String.valueOf(chars);
            }
        }
        return s;
    }

    // Converts seconds since 1904-01-01 into a Date
    public static Date dateFromMp4Seconds(long seconds) {
        // For example, 2082844800 seconds maps to Date(0), and smaller inputs give earlier dates.
        return new Date((seconds + -2082844800L) * 1000L);
    }

    /**
     * Merges the scope's context and adds DispatcherHolder.DEFAULT only when the merged context
     * has no interceptor element and is not that dispatcher itself. It then starts a
     * LoggingExceptionHandler coroutine in UNDISPATCHED mode that runs target and callback through
     * a LaunchBlock.
     */
    public static final void launchUndispatched(ScopeHolder scope, LaunchTarget target, LaunchCallback callback) {
        LaunchBlock block = new LaunchBlock(target, callback, null);
        ContextElementSet context = ContextMerger.merge(scope.getContext(), EmptyContext.INSTANCE, true);
        DispatcherElement dispatcher = DispatcherHolder.DEFAULT;
        ContextElementSet newContext = context != dispatcher && context.getElement(ContextKeys.INTERCEPTOR) == null ? context.plusElement(dispatcher) : context;
        BaseCoroutine coroutine = new LoggingExceptionHandler(newContext, true);
        coroutine.start(StartMode.UNDISPATCHED, coroutine, block);
    }

    // Copies source into target when flag is 1 and leaves target unchanged when flag is 0, without branching
    public static void conditionalCopy(long[] target, long[] source, int flag) {
        // Exactly ten elements are processed, so both arrays need length of at least 10. flag must
        // be 0 or 1: with 1, the mask -1 keeps source ^ current and the result is source; with 0,
        // the mask clears it and the result is current.
        for (int index = 0; index < 10; index++) {
            int current = (int) target[index];
            // Only the low 32 bits of each element take part, and the int result is sign-extended
            // back to long when stored.
            target[index] = -flag & ((int) source[index] ^ current) ^ current;
        }
    }

    /**
     * Computes the quotient rounded toward positive infinity, e.g. 7/2 gives 4 and -7/2 gives -3;
     * a zero divisor throws ArithmeticException.
     */
    public static int divideRoundingUp(int dividend, int divisor) {
        RoundingMode mode = RoundingMode.CEILING;
        if (divisor == 0) {
            throw new ArithmeticException("/ by zero");
        }
        int quotient = dividend / divisor;
        int remainder = dividend - divisor * quotient;
        if (remainder != 0) {
            // signum is -1 when dividend and divisor differ in sign and +1 otherwise: the shift
            // spreads the sign bit of their XOR, and | 1 turns 0 into 1.
            int signum = (dividend ^ divisor) >> 31 | 1;
            switch (mode) {
                case UNNECESSARY:
                    RoundingChecks.checkRoundingUnnecessary(false);
                    return quotient;
                case DOWN:
                    return quotient;
                case FLOOR:
                    if (signum < 0) {
                        break;
                    }
                    return quotient;
                case UP:
                    break;
                // Taken for the fixed CEILING mode. A positive true quotient was truncated down,
                // so it steps up: 7/2 has quotient 3, remainder 1 and signum 1, giving 4. A
                // negative one was truncated toward zero, which is already the ceiling, so -7/2
                // returns -3.
                case CEILING:
                    if (signum > 0) {
                        break;
                    }
                    return quotient;
                case HALF_DOWN:
                case HALF_UP:
                case HALF_EVEN:
                    {
                        int absRemainder = Math.abs(remainder);
                        int comparison = absRemainder - (Math.abs(divisor) - absRemainder);
                        if (comparison == 0) {
                            return quotient;
                        }
                        if (comparison > 0) {
                            break;
                        }
                        return quotient;
                    }
                default:
                    throw new AssertionError();
            }
            // Each case that breaks out of the switch moves the truncated quotient one step away
            // from zero, toward the true result.
            quotient += signum;
        }
        return quotient;
    }

    /**
     * Same single-copy scheme as toLowerCaseAscii, in the other direction: e.g. "aBc" becomes
     * "ABC", and a string with no a–z comes back as the same instance.
     */
    public static String toUpperCaseAscii(String s) {
        int length = s.length();
        for (int index = 0; index < length; index++) {
            char charAt = s.charAt(index);
            if (charAt >= 'a' && charAt <= 'z') {
                char[] chars = s.toCharArray();
                for (; index < length; index++) {
                    char c = chars[index];
                    if (c >= 'a' && c <= 'z') {
                        chars[index] = (char) (c ^ 0x20);
                    }
                }
                return String.valueOf(chars);
            }
        }
        return s;
    }

    /**
     * Returns the resolved default activity only if an activity with the same class name is among
     * the queried candidates, and null otherwise. The match compares activityInfo.name alone, not
     * the package. All candidates are appended to list as a side effect.
     */
    public static final ResolveInfo getDefaultBrowserResolver(Intent intent, ArrayList list, Context context) {
        ResolveInfo info = null;
        try {
            PackageManager packageManager = context.getPackageManager();
            if (packageManager == null) {
                return null;
            }
            List<ResolveInfo> candidates = packageManager.queryIntentActivities(intent, 65536);
            ResolveInfo defaultInfo = packageManager.resolveActivity(intent, 65536);
            if (candidates != null && defaultInfo != null) {
                for (int index = 0; index < candidates.size(); index++) {
                    ResolveInfo candidate = candidates.get(index);
                    if (defaultInfo.activityInfo.name.equals(candidate.activityInfo.name)) {
                        info = defaultInfo;
                        break;
                    }
                }
            }
            list.addAll(candidates);
            return info;
        } catch (Throwable e) {
            AdsRuntime.instance.errorReporter.report("OpenSystemBrowserHandler.getDefaultBrowserResolverForIntent", e);
            return info;
        }
    }

    /**
     * Reads a block made of one skipped byte, a 24-bit length and then 18-byte points: an 8-byte
     * sample number, an 8-byte offset and two skipped bytes.
     */
    public static SeekPoints readSeekTable(ParsableBytes reader) {
        reader.skipBytes(1);
        int length = reader.readUnsignedInt24();
        long start = reader.position;
        long size = length;
        int count = length / 18;
        long[] sampleNumbers = new long[count];
        long[] offsets = new long[count];
        for (int index = 0; index < count; index++) {
            long sampleNumber = reader.readLong();
            // A sample number of -1 ends the table early, and both arrays are trimmed to the
            // points read so far.
            if (sampleNumber == -1L) {
                sampleNumbers = Arrays.copyOf(sampleNumbers, index);
                offsets = Arrays.copyOf(offsets, index);
                break;
            }
            sampleNumbers[index] = sampleNumber;
            offsets[index] = reader.readLong();
            reader.skipBytes(2);
        }
        // Skips whatever the loop left of the block, including a tail shorter than 18 bytes. E.g.
        // length 54 gives count 3; if the second sample number is -1, the reader sits 26 bytes in,
        // so 28 more are skipped.
        reader.skipBytes((int) (start + size - reader.position));
        return new SeekPoints(7, sampleNumbers, offsets);
    }

    /**
     * Collects one ContainerItem per containerPrefix:Item start tag, reading the itemPrefix Mime,
     * Semantic, Length and Padding attributes, until the containerPrefix:Directory end tag.
     * parser.next() runs before each test, so the event current on entry is never examined.
     */
    public static ItemList parseDirectoryItems(XmlPullParser parser, String containerPrefix, String itemPrefix) throws IOException, XmlPullParserException {
        TaskBase.checkNonnegative(4, "initialCapacity");
        Object[] items = new Object[4];
        int count = 0;
        do {
            String itemTag = containerPrefix.concat(":Item");
            parser.next();
            if (XmlHelpers.isStartTag(parser, itemTag)) {
                String mimeName = itemPrefix.concat(":Mime");
                String semanticName = itemPrefix.concat(":Semantic");
                String lengthName = itemPrefix.concat(":Length");
                String paddingName = itemPrefix.concat(":Padding");
                String mime = XmlHelpers.getAttribute(parser, mimeName);
                String semantic = XmlHelpers.getAttribute(parser, semanticName);
                String lengthValue = XmlHelpers.getAttribute(parser, lengthName);
                String paddingValue = XmlHelpers.getAttribute(parser, paddingName);
                // An item missing Mime or Semantic discards everything collected and returns
                // ItemList.EMPTY. Length and Padding default to 0, and a non-numeric value makes
                // Long.parseLong throw NumberFormatException.
                if (mime == null || semantic == null) {
                    return ItemList.EMPTY;
                }
                ContainerItem item = new ContainerItem(lengthValue != null ? Long.parseLong(lengthValue) : 0L,
                        paddingValue != null ? Long.parseLong(paddingValue) : 0L, mime);
                int capacity = items.length;
                int newCount = count + 1;
                // The array is replaced only when newCapacity reports a size above its current
                // length; slots past count stay null.
                int expanded = ObjectArrayBuilder.newCapacity(capacity, newCount);
                if (expanded > capacity) {
                    items = Arrays.copyOf(items, expanded);
                }
                items[count] = item;
                count = newCount;
            }
        } while (!XmlHelpers.isEndTag(parser, containerPrefix.concat(":Directory")));
        return ItemLists.fromArray(count, items);
    }

    /**
     * Copies the intent and pins the copy to the resolved activity's package and class name,
     * leaving the caller's intent unchanged.
     */
    public static final Intent toExplicitIntent(Intent intent, ResolveInfo resolveInfo) {
        Intent intent2 = new Intent(intent);
        ActivityInfo activityInfo = resolveInfo.activityInfo;
        intent2.setClassName(activityInfo.packageName, activityInfo.name);
        return intent2;
    }

    public static boolean isUpperCaseAscii(char c) {
        return c >= 'A' && c <= 'Z';
    }

    /**
     * Identical references and equal characters short-circuit; differing characters match only
     * when both are the same letter in either case.
     */
    public static boolean equalsIgnoreCaseAscii(String s, CharSequence sequence) {
        int length = s.length();
        if (s != sequence) {
            if (length == sequence.length()) {
                for (int index = 0; index < length; index++) {
                    char charAt = s.charAt(index);
                    char otherChar = sequence.charAt(index);
                    if (charAt != otherChar) {
                        // OR-ing 0x20 lowercases A–Z, and subtracting 'a' maps a–z to 0–25. char
                        // arithmetic is unsigned, so anything else lands at 26 or above: '[' gives
                        // 26, '@' wraps to 0xFFFF, and the pair is rejected.
                        char letterIndex = (char) ((charAt | 0x20) - 97);
                        if (letterIndex >= '\u001a' || letterIndex != (char) ((otherChar | 0x20) - 97)) {
                            return false;
                        }
                    }
                }
                return true;
            }
            return false;
        }
        return true;
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at call sites and the cast is erased at runtime, so
        // the original throwable propagates unchanged. The return type only lets callers write
        // throw sneakyThrow(...).
        throw (T) thrown;
    }
}
