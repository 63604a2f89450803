/*
 * Reads the string set stored under the key history in the default MMKV store and returns it as a
 * new mutable list. Nothing here writes the set, and an absent key yields an empty list.
 */
package app.data.cache;

import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class HistoryStore {

    public static final HistoryStore instance;
    public static final String historyKey = "history";
    public static final MMKV mmkv;

    static {
        instance = null;
        mmkv = MMKV.defaultMMKV();
    }


    public static final List<String> getHistory() {
        Set<String> emptySet = kotlin.collections.SetsKt.emptySet();
        // Because the default is an empty set, a missing key gives an empty list rather than null.
        // The list's order is whatever order the returned set iterates in.
        Set<String> stored = mmkv.getStringSet(historyKey, emptySet);
        List list = null;
        if ((stored != null ? kotlin.collections.CollectionsKt.toMutableList(stored) : null) == null) {
            list = new ArrayList();
        } else {
            Set<String> storedAgain = mmkv.getStringSet(historyKey, emptySet);
            if (storedAgain != null) {
                list = kotlin.collections.CollectionsKt.toMutableList(storedAgain);
            }
            kotlin.jvm.internal.Intrinsics.checkNotNull(list);
        }
        // Each call builds a fresh list, so changes a caller makes to it are not written back to
        // the store.
        return list;
    }
}
