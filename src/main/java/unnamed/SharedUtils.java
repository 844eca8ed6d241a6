/*
 * Gathers unrelated static helpers: index and range checks that build readable messages, byte
 * escaping, bounded number parsing, security provider lookup, keyset parsing, chunk emission, dp
 * conversion and handling of omid-native URLs. It also holds shared instances such as the provider
 * holder, a loader, a pool, a handler and an executor holder. Several checks report failure
 * through Failures helpers rather than throwing themselves. Checked exceptions are rethrown
 * unchanged through sneakyThrow.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.security.GeneralSecurityException;
import java.security.Provider;
import java.security.Security;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public abstract class SharedUtils {
    /**
     * Volatile, so a holder set by one thread is seen by others without locking.
     */
    public static volatile ProviderHolder sharedProvider = null;
    public static final ConsentFormLoader lock = new ConsentFormLoader();
    public static final ApiFeature MODULE_INSTALL_TAG = new ApiFeature(7L, "moduleinstall");
    public static final ApiFeature[] TAGS = { MODULE_INSTALL_TAG };
    public static final ObjectPool pool = new ObjectPool(11);
    public static final TaskHandler handler = new TaskHandler(14);
    public static final ExecutorHolder executor = new ExecutorHolder(7);
    /**
     * findSecurityProvider tries these names in this order.
     */
    public static final String[] PROVIDER_NAMES = {"AndroidOpenSSL", "GmsCore_OpenSSL", "Conscrypt"};

    /**
     * Attaches srcThrown to destThrown as suppressed, and does nothing when both are the same
     * object. Any failure, including a null argument caught by the getClass calls, is rethrown
     * unchanged.
     */
    public static void addSuppressed(Throwable destThrown, Throwable srcThrown) {
        try {
            destThrown.getClass();
            srcThrown.getClass();
            if (destThrown != srcThrown) {
                // Below API 19 the reflected method is used if it was found, and nothing happens
                // if it was not. A null apiLevel takes the direct call.
                if (PlatformVersion.apiLevel != null && PlatformVersion.apiLevel.intValue() < 19) {
                    Method addSuppressedMethod = ThrowableMethods.addSuppressed;
                    if (addSuppressedMethod != null) {
                        addSuppressedMethod.invoke(destThrown, srcThrown);
                        return;
                    }
                } else {
                    destThrown.addSuppressed(srcThrown);
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static int dpToPx(Activity activity, int dp) {
        float density = activity.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel. For example, 10 dp at density
        // 2.625 is 26.25, plus 0.5 is 26.75, which becomes 26.
        return (int) (dp * density + 0.5f);
     }

    /**
     * Backslash-escapes double quotes, single quotes and backslashes, and copies printable ASCII
     * as it is. Any other byte becomes a backslash and three octal digits.
     */
    public static String escapeBytes(ByteSequence input) {
        StringBuilder builder = new StringBuilder(input.size());
        for (int i = 0; i < input.size(); i++) {
            byte b = input.byteAt(i);
            switch (b) {
                case 34: builder.append("\\\""); break;
                case 39: builder.append("\\'"); break;
                case 92: builder.append("\\\\"); break;
                case 7: builder.append(""); break;
                case 8: builder.append(""); break;
                case 9: builder.append(""); break;
                case 10: builder.append(""); break;
                case 11: builder.append(""); break;
                case 12: builder.append(""); break;
                case 13: builder.append(""); break;
                default:
                    if (b >= 32 && b <= 126) builder.append((char) b);
                    else {
                        builder.append('\\');
                        // Bytes are signed, so each shift is masked. For example, byte -1 gives
                        // the digits 3, 7 and 7, written as \377.
                        builder.append((char) ((b >>> 6 & 3) + 48));
                        builder.append((char) ((b >>> 3 & 7) + 48));
                        builder.append((char) ((b & 7) + 48));
                    }
            }
        }
        return builder.toString();
    }

    public static BigDecimal parseBigDecimal(String str) {
        // The length check runs before BigDecimal parses the string, so strings over 10000
        // characters are never parsed.
        checkNumberLength(str);
        BigDecimal result = new BigDecimal(str);
        // The cast to long keeps Math.abs from overflowing at Integer.MIN_VALUE. For example,
        // 1E-10000 has scale 10000 and is refused.
        if (Math.abs((long) result.scale()) >= 10000L) throw new NumberFormatException("Number has unsupported scale: ".concat(str));
        return result;
    }

    /**
     * Returns the first installed provider in PROVIDER_NAMES order, or null when none of the three
     * is installed.
     */
    public static Provider findSecurityProvider() {
        for (int i = 0; i < 3; i++) {
            Provider p = Security.getProvider(PROVIDER_NAMES[i]);
            if (p != null) return p;
        }
        return null;
    }

    public static ArrayList toArrayList(UnmodifiableIterator iter) {
        ArrayList result = new ArrayList();
        // getClass makes a null iterator fail at once, before the list is filled.
        iter.getClass();
        while (iter.hasNext()) result.add(iter.next());
        return result;
    }

    /**
     * Reads a serialized keyset and builds a handle from it. A key whose material type value is 2,
     * 3 or 4 makes it throw a GeneralSecurityException that names the type and the key's type URL.
     */
    public static KeysetHandle parseKeysetHandle(String serialized) {
        try {
            try {
                byte[] bytes = new KeysetReader(new ByteArrayInputStream(serialized.getBytes(KeysetReader.UTF_8))).read().toByteArray();
                try {
                    KeysetProto p = KeysetProto.parseFrom(bytes, ExtensionRegistryLite.GENERATED);
                    for (KeyProto k : (List<KeyProto>) p.getKeys()) {
                        if (k.getKeyData().getKeyMaterialTypeValue() == 2 || k.getKeyData().getKeyMaterialTypeValue() == 3 || k.getKeyData().getKeyMaterialTypeValue() == 4) {
                            int v = k.getKeyData().getKeyMaterialTypeValue();
                            throw new GeneralSecurityException("keyset contains key material of type " +
                                (v != 2 ? v != 3 ? v != 4 ? v != 5 ? v != 6 ? "UNRECOGNIZED" : "REMOTE" : "ASYMMETRIC_PUBLIC" : "ASYMMETRIC_PRIVATE" : "SYMMETRIC" : "UNKNOWN_KEYMATERIAL") +
                                " for type url " + k.getKeyData().getTypeUrl());
                        }
                    }
                    return KeysetHandle.fromKeyset(p);
                } catch (InvalidKeysetException e) {
                    // The original cause is not attached to this exception.
                    throw new GeneralSecurityException("invalid keyset");
                }
            } catch (IOException e) {
                // A read failure goes to Failures.raise, and the null is returned only if that
                // call returns.
                Failures.raise("Parse keyset failed");
                return null;
            }
        } catch (Throwable thrown) {
            // Checked exceptions such as GeneralSecurityException leave unchanged, without being
            // declared.
            throw sneakyThrow(thrown);
        }
     }

    /**
     * Requires 0 <= index < size. For example, index 5 with size 3 throws "index (5) must be less
     * than size (3)". A negative size with a non-negative index goes to Failures.raiseArgument.
     */
    public static void checkIndex(int index, int size) {
        if (index < 0 || index >= size) {
            String msg;
            if (index >= 0) {
                if (size < 0) {
                    Failures.raiseArgument(ProtoOps.numberMessage(size, "negative size: "));
                    return;
                }
                msg = FormatHelper.format("%s (%s) must be less than size (%s)", "index", index, size);
            } else msg = FormatHelper.format("%s (%s) must not be negative", "index", index);
            throw new IndexOutOfBoundsException(msg);
        }
     }

    /**
     * For each non-empty chunk, passes the data, its start and the distance to the next chunk's
     * start to the sink. For example, starts 0 and 100 give a length of 100. Lengths of zero or
     * less are skipped.
     */
    public static void emitChunks(ChunkSource source, ChunkSink sink) {
        for (int i = 0; i < source.count(); i++) {
            long s = source.chunkStart(i);
            ArrayList data = source.chunk(s);
            if (data.isEmpty()) continue;
            // A non-empty last chunk has no next start to measure against, so it goes to
            // Failures.raiseState and emission stops.
            if (i == source.count() - 1) {
                Failures.raiseState();
                return;
            }
            long end = source.chunkStart(i + 1);
            long len = end - source.chunkStart(i);
            if (len > 0) sink.accept(new ChunkEntry(data, s, len));
        }
     }

    /**
     * Returns false for anything that is not an omid-native URL, and true once the URL is taken as
     * handled. Only the method attest does any work: it copies every query parameter into a map
     * and starts an attestation with the mechanism value and a handler that holds the map.
     */
    public static boolean handleOmidNativeUrl(String message) {
        if (message == null || !message.startsWith("omid-native")) return false;
        Uri uri;
        try {
            uri = Uri.parse(message);
            if (!"omid-native".equals(uri.getScheme())) return false;
        } catch (Exception ex) {
            return false;
        }
        try {
            String method = uri.getQueryParameter("method");
            if (TextUtils.isEmpty(method)) {
                uri.toString();
                return true;
            }
            // A method whose hash does not match the single case returns true without work. equals
            // then confirms the name, because different strings can share a hash.
            switch (method.hashCode()) {
                case -1407254715:
                    break;
                default:
                    return true;
            }
            if (!method.equals("attest")) return true;
            HashMap<String, String> params = new HashMap<>();
            for (String paramName : uri.getQueryParameterNames()) {
                params.put(paramName, uri.getQueryParameter(paramName));
            }
            try {
                Context appContext = AppContextHolder.instance.context.getApplicationContext();
                String mechanism = params.get("mechanism");
                AttestationRequests.start(appContext, mechanism, new AttestationResultHandler(params));
            } catch (Exception exception) {
                OmidLog.error("Error processing attestation request in OmidNativeUrlHandler", exception);
            }
            return true;
        } catch (Exception e) {
            try {
                String urlString = uri.toString();
                OmidLog.error(new StringBuilder(44 + String.valueOf(urlString).length()).append("OmidNativeUrlHandler failed to handle url [").append(urlString).append("]").toString(), e);
                return true;
            } catch (Exception ex) {
                return false;
            }
        }
     }

    /**
     * Maps 0 through 5 to 2 through 7. Any other input, negative values included, gives 8.
     */
    public static int mapToSize(int value) {
        switch (value) {
            case 0: return 2;
            case 1: return 3;
            case 2: return 4;
            case 3: return 5;
            case 4: return 6;
            case 5: return 7;
            default: return 8;
        }
     }

    public static int getScreenHeightDp(Activity activity) {
        // The result is in pixels: the configuration's screen height in dp goes through dpToPx.
        return dpToPx(activity, activity.getResources().getConfiguration().screenHeightDp);
    }

    /**
     * Like checkIndex, but index may equal size. Out-of-range indexes are reported through
     * Failures.raiseIndex, and a negative size goes to Failures.raiseArgument first.
     */
    public static void checkIndexInclusive(int index, int size) {
        if (index < 0 || index > size) {
            String msg;
            if (index < 0) msg = FormatHelper.format("%s (%s) must not be negative", "index", index);
            else {
                if (size >= 0) msg = FormatHelper.format("%s (%s) must not be greater than size (%s)", "index", index, size);
                else {
                    msg = null;
                    Failures.raiseArgument(ProtoOps.numberMessage(size, "negative size: "));
                }
            }
            Failures.raiseIndex(msg);
        }
     }

    public static AbstractList transformList(List fromList, Transformer function) {
        // The wrapper is chosen only by whether fromList is null; function is passed to both
        // alike.
        if (fromList != null) return new TransformedList(fromList, function);
        return new NullTransformedList(fromList, function);
    }

    /**
     * Requires 0 <= start <= end <= size. A bad start is reported first, then a bad end. Only when
     * both are within 0..size is end before start reported. For example, start 4, end 2 and size 5
     * give "end index (2) must not be less than start index (4)".
     */
    public static void checkRangeBounds(int start, int end, int size) {
        String msg;
        if (start < 0 || end < start || end > size) {
            if (start >= 0 && start <= size) msg = end >= 0 && end <= size ? FormatHelper.format("end index (%s) must not be less than start index (%s)", Integer.valueOf(end), Integer.valueOf(start)) : badPositionIndex(end, size, "end index");
            else msg = badPositionIndex(start, size, "start index");
            throw new IndexOutOfBoundsException(msg);
        }
     }

    public static void checkNumberLength(String str) {
        // Only the first 30 characters are quoted in the message, so a huge string is never copied
        // into it.
        if (str.length() > 10000) {
            String prefix = str.substring(0, 30);
            String errorMsg = ProtoOps.concat(new StringBuilder(prefix.length() + 28), "Number string too large: ", prefix, "...");
            throw new NumberFormatException(errorMsg);
        }
     }

    /**
     * Builds the message for a position outside 0..size. A negative size goes to
     * Failures.raiseArgument, and msg stays null if that call returns.
     */
    public static String badPositionIndex(int index, int size, String desc) {
        String msg;
        if (index < 0) msg = FormatHelper.format("%s (%s) must not be negative", desc, index);
        else {
            if (size >= 0) msg = FormatHelper.format("%s (%s) must not be greater than size (%s)", desc, index, size);
            else {
                msg = null;
                Failures.raiseArgument(ProtoOps.numberMessage(size, "negative size: "));
            }
        }
        return msg;
    }

    // Rethrows any throwable without declaring checked exceptions.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the throwable passes through unchanged. The
        // declared return type lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
