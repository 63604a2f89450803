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
        mmkv = MMKV.e();
    }


    /**
     * Returns the stored history as a list, or an empty ArrayList when nothing is stored. A string
     * set holds no duplicates.
     */
    public static final List<String> getHistory() {
        o.n.k_2 emptySet = o.n.k_2.e_3;
        Set<String> stored = mmkv.getStringSet(historyKey, emptySet);
        List list = null;
        if ((stored != null ? o.n.e.q(stored) : null) == null) {
            list = new ArrayList();
        } else {
            // The set is read from storage a second time rather than reusing the first read.
            Set<String> storedAgain = mmkv.getStringSet(historyKey, emptySet);
            if (storedAgain != null) {
                list = o.n.e.q(storedAgain);
            }
            o.s.c.j.c(list);
        }
        return list;
    }
}
