/*
 * Builds a reverse lookup from each negative Long code to the CodeKey that owns it, once, at class
 * load. The static block groups codes per key in a GroupedValuesBuilder and turns the groups into
 * an immutable multimap that keeps only non-empty groups. It then runs two validation passes over
 * the multimap's entries and inverts the pairs into codeMap. A ValidationException from either
 * pass aborts class initialization, so every later use of CodeLookup fails with a
 * class-initialization error and never sees a partial map.
 */
package unnamed;

import java.util.AbstractCollection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public abstract class CodeLookup {
    public static final HashMap codeMap;

    static {
        GroupedValuesBuilder builder = new GroupedValuesBuilder(11);
        // Sixteen keys register two codes each, and the fifty after them one code each, 82 codes
        // in all.
        builder.putAll(CodeKey.CODE_42, new Long[]{-42L, -64L});
        builder.putAll(CodeKey.CODE_6, new Long[]{-6L, -53L});
        builder.putAll(CodeKey.CODE_41, new Long[]{-41L, -31L});
        builder.putAll(CodeKey.CODE_40, new Long[]{-40L, -28L});
        builder.putAll(CodeKey.CODE_29, new Long[]{-29L, -37L});
        builder.putAll(CodeKey.CODE_80, new Long[]{-80L, -32L});
        builder.putAll(CodeKey.CODE_17, new Long[]{-17L, -36L});
        builder.putAll(CodeKey.CODE_82, new Long[]{-82L, -35L});
        builder.putAll(CodeKey.CODE_63, new Long[]{-63L, -52L});
        builder.putAll(CodeKey.CODE_23, new Long[]{-23L, -11L});
        builder.putAll(CodeKey.CODE_69, new Long[]{-69L, -68L});
        builder.putAll(CodeKey.CODE_62, new Long[]{-62L, -55L});
        builder.putAll(CodeKey.CODE_78, new Long[]{-78L, -25L});
        builder.putAll(CodeKey.CODE_71, new Long[]{-71L, -3L});
        builder.putAll(CodeKey.CODE_18, new Long[]{-18L, -4L});
        builder.putAll(CodeKey.CODE_67, new Long[]{-67L, -19L});
        builder.putAll(CodeKey.CODE_58, new Long[]{-58L});
        builder.putAll(CodeKey.CODE_2, new Long[]{-2L});
        builder.putAll(CodeKey.CODE_34, new Long[]{-34L});
        builder.putAll(CodeKey.CODE_30, new Long[]{-30L});
        builder.putAll(CodeKey.CODE_56, new Long[]{-56L});
        builder.putAll(CodeKey.CODE_57, new Long[]{-57L});
        builder.putAll(CodeKey.CODE_66, new Long[]{-66L});
        builder.putAll(CodeKey.CODE_60, new Long[]{-60L});
        builder.putAll(CodeKey.CODE_27, new Long[]{-27L});
        builder.putAll(CodeKey.CODE_26, new Long[]{-26L});
        builder.putAll(CodeKey.CODE_74, new Long[]{-74L});
        builder.putAll(CodeKey.CODE_77, new Long[]{-77L});
        builder.putAll(CodeKey.CODE_38, new Long[]{-38L});
        builder.putAll(CodeKey.CODE_79, new Long[]{-79L});
        builder.putAll(CodeKey.CODE_7, new Long[]{-7L});
        builder.putAll(CodeKey.CODE_51, new Long[]{-51L});
        builder.putAll(CodeKey.CODE_9, new Long[]{-9L});
        builder.putAll(CodeKey.CODE_47, new Long[]{-47L});
        builder.putAll(CodeKey.CODE_70, new Long[]{-70L});
        builder.putAll(CodeKey.CODE_14, new Long[]{-14L});
        builder.putAll(CodeKey.CODE_5, new Long[]{-5L});
        builder.putAll(CodeKey.CODE_39, new Long[]{-39L});
        builder.putAll(CodeKey.CODE_8, new Long[]{-8L});
        builder.putAll(CodeKey.CODE_54, new Long[]{-54L});
        builder.putAll(CodeKey.CODE_15, new Long[]{-15L});
        builder.putAll(CodeKey.CODE_12, new Long[]{-12L});
        builder.putAll(CodeKey.CODE_21, new Long[]{-21L});
        builder.putAll(CodeKey.CODE_43, new Long[]{-43L});
        builder.putAll(CodeKey.CODE_20, new Long[]{-20L});
        builder.putAll(CodeKey.CODE_81, new Long[]{-81L});
        builder.putAll(CodeKey.CODE_46, new Long[]{-46L});
        builder.putAll(CodeKey.CODE_61, new Long[]{-61L});
        builder.putAll(CodeKey.CODE_44, new Long[]{-44L});
        builder.putAll(CodeKey.CODE_59, new Long[]{-59L});
        builder.putAll(CodeKey.CODE_49, new Long[]{-49L});
        builder.putAll(CodeKey.CODE_75, new Long[]{-75L});
        builder.putAll(CodeKey.CODE_24, new Long[]{-24L});
        builder.putAll(CodeKey.CODE_13, new Long[]{-13L});
        builder.putAll(CodeKey.CODE_1, new Long[]{-1L});
        builder.putAll(CodeKey.CODE_33, new Long[]{-33L});
        builder.putAll(CodeKey.CODE_45, new Long[]{-45L});
        builder.putAll(CodeKey.CODE_50, new Long[]{-50L});
        builder.putAll(CodeKey.CODE_65, new Long[]{-65L});
        builder.putAll(CodeKey.CODE_16, new Long[]{-16L});
        builder.putAll(CodeKey.CODE_73, new Long[]{-73L});
        builder.putAll(CodeKey.CODE_10, new Long[]{-10L});
        builder.putAll(CodeKey.CODE_48, new Long[]{-48L});
        builder.putAll(CodeKey.CODE_22, new Long[]{-22L});
        builder.putAll(CodeKey.CODE_76, new Long[]{-76L});
        builder.putAll(CodeKey.CODE_72, new Long[]{-72L});
        BackingMap backingMap = builder.backingMap;
        ImmutableMultimap multimap;
        // A builder that never allocated its backing map yields the shared EmptyMultimap.EMPTY
        // instead of an empty grouped multimap.
        if (backingMap == null) {
            multimap = EmptyMultimap.EMPTY;
        } else {
            BackingMapEntrySet entrySet = new BackingMapEntrySet(backingMap, 0);
            if (entrySet.isEmpty()) {
                multimap = EmptyMultimap.EMPTY;
            } else {
                // size presizes MapBuilder with the number of keys. totalSize counts the codes
                // across all kept groups and becomes the multimap's size.
                int size = entrySet.map.size();
                MapBuilder mapBuilder = new MapBuilder(size);
                int totalSize = 0;
                for (Map.Entry entry : (Iterable<Map.Entry>) entrySet) {
                    Object key = entry.getKey();
                    AbstractCollection values = ValueListFactory.copyOf(((GroupedValues) entry.getValue()).snapshot());
                    // Groups that come out empty are left out entirely, so they neither become
                    // keys nor add to totalSize.
                    if (!values.isEmpty()) {
                        mapBuilder.put(key, values);
                        totalSize += values.size();
                    }
                }
                SealedMap sealedMap = mapBuilder.build(true);
                multimap = new GroupedMultimap(sealedMap, totalSize);
            }
        }
        // Every code must lie in [-82, -1]
        EntriesView entriesView = multimap.entriesView;
        // The entries view is created lazily and cached on the multimap, so the second pass below
        // reuses this instance.
        if (entriesView == null) {
            entriesView = new EntriesView(multimap);
            multimap.entriesView = entriesView;
        }
        Iterator iterator = entriesView.entryIterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            // Values are unboxed and compared against both bounds; e.g. -83 or 0 throws, with the
            // value appended to the resolved message text.
            if ((Long) entry.getValue() > -1L || (Long) entry.getValue() < -82L) {
                String value = String.valueOf(entry.getValue());
                String message = StringResolver.resolve("").concat(value);
                throw new ValidationException(message);
            }
        }
        // Every code must belong to exactly one key
        HashMap hashMap = new HashMap<>();
        EntriesView entriesView2 = multimap.entriesView;
        if (entriesView2 == null) {
            entriesView2 = new EntriesView(multimap);
            multimap.entriesView = entriesView2;
        }
        Iterator iterator2 = entriesView2.entryIterator();
        while (iterator2.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator2.next();
            CodeKey key = (CodeKey) entry.getKey();
            Long code = (Long) entry.getValue();
            long longValue = code;
            // The first key seen for a code is stored. A second key for the same code throws,
            // naming the code, the stored key and the new one, in that order.
            if (!hashMap.containsKey(code)) {
                hashMap.put(code, key);
                continue;
            }
            String existing = String.valueOf(hashMap.get(code));
            String duplicate = String.valueOf(key);
            // The capacity only presizes the builder; a wrong estimate changes no output.
            int codeLength = String.valueOf(longValue).length() + 27;
            int capacity = existing.length() + codeLength + 5 + duplicate.length();
            StringBuilder messageBuilder = new StringBuilder(capacity);
            String prefix = StringResolver.resolve("");
            String separator = StringResolver.resolve("");
            String conjunction = StringResolver.resolve("");
            String message = messageBuilder.append(prefix).append(longValue).append(separator).append(existing).append(conjunction).append(duplicate).toString();
            throw new ValidationException(message);
        }
        // codeMap is assigned only after both passes succeed, so it never holds a half-validated
        // mapping.
        codeMap = hashMap;
    }
}
