/*
 * Collects static helpers used across the app: reading and clamping the floating button settings
 * from one private shared-preferences file, computing audio frame sizes from parallel lookup
 * tables, set and collection algebra, turning completion-based tasks into futures, mapping ad
 * request metadata to type codes, and grouping enabled keyset entries by output prefix. Most
 * methods are stateless and independent of one another. The shared state is the preferences file
 * and the process-wide flags read through ConfigHolder, which gate event reporting and bundle
 * timings. The appearance getters clamp stored values to the bounds of shapeNames and styleNames,
 * so the results can index those arrays directly.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.display.DisplayManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.Display;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.SortedSet;

public abstract class AppUtils implements SharedComponent {
    public static Boolean enabledFlag;
    public static final int defaultMode = 0;
    // Display names of the floating button shapes, indexed by the stored shape value
    public static final String[] shapeNames = new String[]{"Circle", "Pill", "Rounded square"};
    // Display names of the floating button visual styles, indexed by the stored style value
    public static final String[] styleNames = new String[]{"Frosted Orb", "Soft Halo", "Edge Pearl", "Glass Pebble", "Mist Capsule", "Satin Ring",
            "Aurora Dot", "Minimal Lens", "Jelly Bubble", "Calm Orbit"};
    // The settings pages read the style names under this name
    public static final String[] styleDescriptions = new String[]{"Cool cloud glass", "Peach-lilac light", "Soft lavender pearl", "Iridescent fluid glass",
            "Airy sea-glass pill", "Champagne satin", "Gentle aurora", "Ultra-light search", "Rosewater jelly",
            "Quiet blue orbit"};
    public static final int[] blockCounts = new int[]{1, 2, 3, 6};
    public static final int[] sampleRates = new int[]{48000, 44100, 32000};
    /**
     * Each entry is half of the sampleRates entry at the same index.
     */
    public static final int[] halfSampleRates = new int[]{24000, 22050, 16000};
    public static final int[] channelCounts = new int[]{2, 1, 2, 3, 3, 4, 4, 5};
    /**
     * Indexed by half the frame-size code in computeFrameSize. It has the same 19 entries as
     * frameLengths, which is why that method accepts half-codes 0 through 18 only.
     */
    public static final int[] bitrateKbps = new int[]{32, 40, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320, 384, 448, 512, 576, 640};
    public static final int[] frameLengths = new int[]{69, 87, 104, 121, 139, 174, 208, 243, 278, 348, 417, 487, 557, 696, 835, 975, 1114, 1253, 1393};
    public static final IndexedHandler defaultHandler = new IndexedHandler(15);
    public static final ApiFeature appSetIdFeature = new ApiFeature(1L, "app_set_id");
    public static final ApiFeature[] appSetIdFeatures = new ApiFeature[]{appSetIdFeature};
    public static final IndexedFactory defaultFactory = new IndexedFactory(11);
    public static final IndexedOperation defaultOperation = new IndexedOperation(22);

    /**
     * Returns at once while the report-events flag is off. Otherwise the reporter, event name and
     * pairs are wrapped in a ReportTask that runs later on the shared ad executor, so the caller
     * never waits on reporting.
     */
    public static void logIfEnabled(final EventReporter reporter, final String s, final Pair... array) {
        if (!(Boolean) ConfigHolder.instance.flags.get(FlagKeys.reportEventsFlag)) {
            return;
        }
        AdExecutors.SHARED.execute(new ReportTask(0, reporter, s, array));
    }

    // Frame size in bytes for a sample-rate index and frame-size code, or -1 if either is out of range
    public static int computeFrameSize(final int sampleRateIndex, final int frameSizeCode) {
        // Only indexes 0..2 are accepted because sampleRates has three entries, and negative codes
        // are rejected before the shift.
        if (sampleRateIndex >= 0 && sampleRateIndex < 3 && frameSizeCode >= 0) {
            // Two consecutive codes share one table row; the low bit only changes the result at
            // 44100.
            final int halfCode = frameSizeCode >> 1;
            if (halfCode < 19) {
                final int sampleRate = AppUtils.sampleRates[sampleRateIndex];
                // Example: index 1 and code 5 give halfCode 2, so the result is (104 + 1) * 2 =
                // 210.
                if (sampleRate == 44100) {
                    return (AppUtils.frameLengths[halfCode] + (frameSizeCode & 0x1)) * 2;
                }
                final int bitrate = AppUtils.bitrateKbps[halfCode];
                // Example: index 2 and code 8 give halfCode 4 and bitrate 64, so the result is 6 *
                // 64 = 384.
                if (sampleRate == 32000) {
                    return 6 * bitrate;
                }
                // Reached only for 48000; code 8 gives 64 * 4 = 256. A code of 38 or more makes
                // halfCode 19 or more and falls through to -1.
                return bitrate * 4;
            }
        }
        return -1;
    }

    /**
     * Removes from loop every element found in collection and returns true if loop changed.
     */
    public static final boolean removeAllOf(final AbstractKeyedCollection loop, final Collection collection) {
        // Calling getClass throws NullPointerException for a null collection before anything is
        // removed.
        collection.getClass();
        boolean modified = false;
        // When the argument is a Set larger than the target, walking the target and asking
        // contains is cheaper. Otherwise each element of the argument is passed to remove in turn.
        if (collection instanceof Set && collection.size() > loop.size()) {
            final Iterator<Object> iterator = loop.iterator();
            while (iterator.hasNext()) {
                if (collection.contains(iterator.next())) {
                    iterator.remove();
                    modified = true;
                }
            }
            return modified;
        }
        final Iterator<Object> iterator2 = collection.iterator();
        while (iterator2.hasNext()) {
            modified |= loop.remove(iterator2.next());
        }
        return modified;
    }

    // 2 when overridden, otherwise 1..5 depending on which of extension and tag are set
    public static final int getRequestType(final AdRequestInfo info) {
        if (info.overridden) {
            return 2;
        }
        final AdRequestParcel request = info.request;
        final RequestExtension extension = request.extension;
        final String tag = request.requestTag;
        if (extension == null && tag == null) {
            return 1;
        }
        if (extension != null && tag != null) {
            return 5;
        }
        // Exactly one of the two is set here, so an extension alone gives 3 and a tag alone gives
        // 4.
        if (extension != null) {
            return 3;
        }
        return 4;
    }

    /**
     * Links the completer and future both ways before the completion handler is registered. If
     * registering throws, the future is failed with that exception instead of the exception
     * propagating, so the failure reaches callers through the future. The tag starts as a class
     * and becomes a descriptive string only after registration succeeds.
     */
    public static final CompleterFuture deferredToFuture(final DeferredJob deferred) {
        final FutureCompleter completer = new FutureCompleter();
        completer.cancellationFuture = new PendingFuture();
        final CompleterFuture future = new CompleterFuture(completer);
        completer.future = future;
        completer.tag = FieldTypeUtil.class;
        try {
            final CompletionCallback callback = new CompletionCallback(0, completer, deferred);
            deferred.invokeOnCompletion(false, true, new CompletionHandler(callback));
            completer.tag = "Deferred.asListenableFuture";
        }
        catch (Exception ex) {
            future.delegate.setException(ex);
        }
        return future;
    }

    /**
     * Passes s to raiseNull only when o is null; a non-null o returns with no effect.
     */
    public static void checkNotNull(final Object o, final String s) {
        if (o != null) {
            return;
        }
        IllegalStateHelper.raiseNull(s);
    }

    /**
     * Example: clamp(150, 25, 100) gives 100 and clamp(10, 25, 100) gives 25. If min exceeds max,
     * the result is always min.
     */
    public static int clamp(final int value, final int min, final int max) {
        return Math.max(min, Math.min(max, value));
    }

    /**
     * Rounds to the nearest pixel; for example, 16 dp at density 2.75 is 44 px.
     */
    public static int dpToPx(final Context context, final float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /**
     * The stored opacity defaults to 86 and is held to 25..100, so values written outside that
     * range are corrected on read.
     */
    public static int getFloatingButtonOpacity(final Context context) {
        return clamp(context.getSharedPreferences("dorbevan", Context.MODE_PRIVATE).getInt("floatingButtonOpacity", 86), 25, 100);
    }

    // Parses a non-negative int, saturating at Integer.MAX_VALUE; returns the fallback if unparsable
    public static int parseIntOrDefault(final int fallback, final String s) {
        try {
            // Parsing as long lets values between int max and long max saturate. Null, empty or
            // non-numeric text, or a number beyond long range, throws NumberFormatException and
            // yields the fallback. Example: "-7" gives 0 and "3000000000" gives 2147483647.
            final long parsed = Long.parseLong(s);
            if (parsed > 2147483647L) {
                return Integer.MAX_VALUE;
            }
            if (parsed < 0L) {
                return 0;
            }
            return (int)parsed;
        }
        catch (final NumberFormatException ex) {
            return fallback;
        }
    }

    /**
     * The stored peek defaults to 16 and is held to 12..28.
     */
    public static int getFloatingButtonPeek(final Context context) {
        return clamp(context.getSharedPreferences("dorbevan", Context.MODE_PRIVATE).getInt("floatingButtonPeek", 16), 12, 28);
    }

    /**
     * The opacity and peek getters open the same file by name directly, so the name must stay
     * identical in all three places.
     */
    public static SharedPreferences getPrefs(final Context context) {
        return context.getSharedPreferences("dorbevan", Context.MODE_PRIVATE);
    }

    /**
     * The upper bound 2 keeps the result a valid index into shapeNames.
     */
    public static int getFloatingButtonShape(final Context context) {
        return clamp(getPrefs(context).getInt("floatingButtonShape", 0), 0, 2);
    }

    /**
     * Returns the index of the first character at or after i that appears in delimiters, or
     * s.length() if there is none. A start at or past the end comes back unchanged. Example: s
     * "a,b", i 0 and delimiters "," give 1.
     */
    public static int skipUntilAnyOf(final String s, int i, final String delimiters) {
        while (i < s.length() && delimiters.indexOf(s.charAt(i)) == -1) {
            ++i;
        }
        return i;
    }

    // Resets the stored style once when the style catalog changed, then returns the clamped style
    public static int getFloatingButtonVisualStyle(final Context context) {
        final SharedPreferences prefs = getPrefs(context);
        // The marker makes the reset happen once per preferences file. apply writes to disk in the
        // background but updates the in-memory values at once, so later calls already see the
        // marker.
        if (!prefs.getBoolean("floatingStyleCatalogV2", false)) {
            prefs.edit().putInt("floatingButtonVisualStyle", 0).putBoolean("floatingStyleCatalogV2", true).apply();
            return 0;
        }
        // The upper bound 9 matches the ten entries of styleNames.
        return clamp(prefs.getInt("floatingButtonVisualStyle", 0), 0, 9);
    }

    public static final void resolveStatus(final Status status, final Object o, final TaskCompletionSource source) {
        // A status code at or below zero completes the task with o. Otherwise the task fails, with
        // StatusException only when the status has a resolution.
        if (status.getStatusCode() <= 0) {
            source.setResult(o);
        }
        else {
            source.setException((status.getResolution() != null) ? new StatusException(status) : new ApiException(status));
        }
    }

    /**
     * Returns an empty bundle while the timings flag is off.
     */
    public static final Bundle buildBundle(final Pair... array) {
        final Bundle bundle = new Bundle();
        if (!(Boolean) ConfigHolder.instance.flags.get(FlagKeys.bundleTimingsFlag)) {
            return bundle;
        }
        // Only the first two pairs are read, so the array must hold at least two. A pair is kept
        // only when its key is non-empty and its value, unboxed as a long, is positive. Example:
        // ("start", 0L) is skipped and ("end", 120L) is stored.
        for (int i = 0; i < 2; ++i) {
            final Pair pair = array[i];
            if (!TextUtils.isEmpty((CharSequence)pair.first) && (long)pair.second > 0L) {
                bundle.putLong((String)pair.first, (long)pair.second);
            }
        }
        return bundle;
    }

    /**
     * The future keeps the task as its source. The completion callback is registered on a direct
     * executor, so it runs on whichever thread completes the task.
     */
    public static final ChainedFuture subscribeToFuture(final Task task) {
        final ChainedFuture future = new ChainedFuture();
        future.source = task;
        final ConsentCallbackK callback = new ConsentCallbackK(future, 10);
        task.addOnCompleteListener(DirectExecutor.INSTANCE, callback);
        return future;
    }

    /**
     * Each argument is null-checked with its parameter name as the message before the union view
     * is built.
     */
    public static final UnionSet unionOf(final Set set, final ReadOnlySet set2) {
        Preconditions.checkNotNull(set, "set1");
        Preconditions.checkNotNull(set2, "set2");
        return new UnionSet(set, set2);
    }

    // Groups the enabled keys' primitives by output prefix; only 0- and 5-byte prefixes are supported
    public static final PrefixedPrimitiveSet buildPrimitiveSet(final KeysetBundle keyset, final PrimitiveFactory factory) throws GeneralSecurityException {
        // When the keyset lacks a valid primary, raise is called with a message and null is
        // returned after it.
        if (!KeysetChecks.hasValidPrimary(keyset)) {
            IllegalStateHelper.raise("keyset doesn't contain a valid primary key");
            return null;
        }
        final HashMap hashMap = new HashMap();
        for (int i = 0; i < keyset.entries.size(); ++i) {
            final KeysetEntry entry = keyset.getEntry(i);
            // Entries in any status other than ENABLED are skipped entirely, so they never appear
            // in the lookup.
            if (entry.status == KeyStatus.ENABLED) {
                final ListUtil key = entry.key;
                ByteSequence prefix;
                if (key instanceof PrefixedKey) {
                    prefix = ((PrefixedKey)key).getOutputPrefix();
                }
                else {
                    // Keys of any other class throw GeneralSecurityException naming the class and
                    // its parameters. The builder is presized for the two literal parts, 42 and 17
                    // characters, plus the name and value.
                    if (!(key instanceof LegacyKey)) {
                        final String name = key.getClass().getName();
                        final String value = String.valueOf(key.getParameters());
                        throw new GeneralSecurityException(FieldTypeUtil.concat(new StringBuilder(name.length() + 59 + value.length()), "Cannot get output prefix for key of class ", name, " with parameters ", value));
                    }
                    prefix = ((LegacyKey)key).getOutputPrefix();
                }
                final CryptoPrimitive primitive = (CryptoPrimitive)factory.getPrimitive(entry);
                final int keyId = entry.id;
                final PrefixedEntry prefixed = new PrefixedEntry(primitive, keyId);
                final byte[] prefixBytes = prefix.bytes;
                // A prefix of any other length stops the build, so the lookup only ever holds
                // empty and 5-byte prefixes.
                if (prefixBytes.length != 0 && prefixBytes.length != 5) {
                    IllegalStateHelper.raise("PrefixMap only supports 0 and 5 byte prefixes");
                    return null;
                }
                List list;
                // Keys that share a prefix, including every key with an empty prefix, go into one
                // list in keyset order.
                if (hashMap.containsKey(prefix)) {
                    list = (List)hashMap.get(prefix);
                }
                else {
                    list = new ArrayList();
                    hashMap.put(prefix, list);
                }
                list.add(prefixed);
            }
        }
        // The set is built only when the keyset carries no MonitoringAnnotations entry; otherwise
        // raiseUnsupported is called.
        if (keyset.annotations.get(MonitoringAnnotations.class) == null) {
            final CryptoPrimitive primaryPrimitive = (CryptoPrimitive)factory.getPrimitive(keyset.getPrimary());
            keyset.getPrimary();
            return new PrefixedPrimitiveSet(new PrefixLookup(hashMap));
        }
        IllegalStateHelper.raiseUnsupported();
        return null;
    }

    /**
     * Checks only the display with id 0. It returns true only when that display is HDR and lists
     * type value 1 among its supported HDR types. A missing display manager, display or
     * capabilities object gives false.
     */
    public static boolean isHdrSupported(final Context context) {
        Display display = null;
        final DisplayManager displayManager = (DisplayManager)context.getSystemService("display");
        if (displayManager != null) {
            display = displayManager.getDisplay(0);
        }
        if (display != null && display.isHdr()) {
            final Display.HdrCapabilities hdrCapabilities = display.getHdrCapabilities();
            if (hdrCapabilities == null) {
                return false;
            }
            for (final int type : hdrCapabilities.getSupportedHdrTypes()) {
                if (type == 1) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Null or empty input becomes "unspecified". The nine known requester keys map to their
     * trailing digit, and any other string is returned unchanged.
     */
    public static final String normalizeRequesterType(final String s) {
        if (TextUtils.isEmpty(s)) {
            return "unspecified";
        }
        return switch (s) {
            case "requester_type_0" -> "0";
            case "requester_type_1" -> "1";
            case "requester_type_2" -> "2";
            case "requester_type_3" -> "3";
            case "requester_type_4" -> "4";
            case "requester_type_5" -> "5";
            case "requester_type_6" -> "6";
            case "requester_type_7" -> "7";
            case "requester_type_8" -> "8";
            default -> s;
        };
    }

    /**
     * Filtering an already filtered set rebuilds it on the inner delegate with a composite of the
     * old and new predicates, so filters do not nest. A SortedSet input keeps a sorted view, and
     * the plain branch requires a non-null set.
     */
    public static FilteredSet filterSet(final Set instance, final Predicate predicate) {
        if (instance instanceof SortedSet) {
            final SortedSet set = (SortedSet)instance;
            if (set instanceof FilteredSet) {
                final FilteredSet set2 = (FilteredSet)set;
                return new FilteredSortedSet((SortedSet)set2.delegate, new CompositePredicate(Arrays.asList(set2.predicate, predicate)));
            }
            return new FilteredSortedSet(set, predicate);
        }
        else {
            if (instance instanceof FilteredSet) {
                final FilteredSet set3 = (FilteredSet)instance;
                return new FilteredSet((Set)set3.delegate, new CompositePredicate(Arrays.asList(set3.predicate, predicate)));
            }
            return new FilteredSet(Objects.requireNonNull(instance), predicate);
        }
    }

    /**
     * The first map is returned as is when the second is empty. Otherwise an immutable first map
     * is copied before putAll, so callers must use the return value rather than assume o was
     * changed.
     */
    public static final ProtoMap mergeMaps(final Object o, final Object o2) {
        ProtoMap merged = (ProtoMap)o;
        final ProtoMap other = (ProtoMap)o2;
        if (!other.isEmpty()) {
            if (!merged.mutable) {
                merged = merged.mutableCopy();
            }
            merged.ensureMutable();
            if (!other.isEmpty()) {
                merged.putAll(other);
            }
        }
        return merged;
    }

    /**
     * Sums the element hashes, counting null as 0 and wrapping on int overflow. The sum does not
     * depend on iteration order, matching the Set.hashCode contract.
     */
    public static int setHashCode(final Set set) {
        int hash = 0;
        for (final Object next : set) {
            hash += ((next != null) ? next.hashCode() : 0);
        }
        return hash;
    }

    /**
     * A null request gives "unspecified"; a request whose extras lack the key gives null from
     * getString.
     */
    public static final String getQueryInfoType(final AdRequestParcel request) {
        if (request != null) {
            return request.extras.getString("query_info_type");
        }
        return "unspecified";
    }

    /**
     * Null and empty values are skipped.
     */
    public static void addIfNotEmpty(final ArrayList list, final ValueSource source) {
        final String s = (String)source.value();
        if (!TextUtils.isEmpty((CharSequence)s)) {
            list.add(s);
        }
    }

    /**
     * Reads the key from the nested adapter bundle when present, else from the top-level bundle.
     * requester_type_0 maps to 1 and requester_type_n for n from 1 to 8 maps to n + 2, leaving 2
     * for missing or unknown values. Example: requester_type_4 gives 6.
     */
    public static int getRequesterType(final Bundle bundle) {
        final Bundle bundle2 = bundle.getBundle("com.google.ads.mediation.admob.AdMobAdapter");
        Bundle bundle3 = bundle2;
        if (bundle2 == null) {
            bundle3 = bundle;
        }
        final String s = bundle3.getString("query_info_type");
        if (!TextUtils.isEmpty((CharSequence)s)) {
            switch (s) {
                case "requester_type_0": {
                    return 1;
                }
                case "requester_type_1": {
                    return 3;
                }
                case "requester_type_2": {
                    return 4;
                }
                case "requester_type_3": {
                    return 5;
                }
                case "requester_type_4": {
                    return 6;
                }
                case "requester_type_5": {
                    return 7;
                }
                case "requester_type_6": {
                    return 8;
                }
                case "requester_type_7": {
                    return 9;
                }
                case "requester_type_8": {
                    return 10;
                }
            }
        }
        return 2;
    }

    /**
     * Equal only for the same object, or for a Set of equal size containing every element; with
     * equal sizes, containsAll in one direction suffices. A NullPointerException or
     * ClassCastException from size or containsAll counts as unequal.
     */
    public static boolean setEquals(final Set set, final Object o) {
        if (set == o) {
            return true;
        }
        if (o instanceof Set) {
            final Set set2 = (Set)o;
            try {
                final int size = set.size();
                final int size2 = set2.size();
                if (size != size2) {
                    return false;
                }
                if (set.containsAll(set2)) {
                    return true;
                }
            }
            catch (final NullPointerException ex) {}
            catch (final ClassCastException ex2) {}
        }
        return false;
    }
}
