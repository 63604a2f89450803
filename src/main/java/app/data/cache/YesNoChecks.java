package app.data.cache;

import o.s.c.j;

public final class YesNoChecks {

    /**
     * True only for exactly "y". Null and the empty string give false.
     */
    public static final boolean isYes(String str) {
        boolean isEmpty;
        if (null == str || str.length() == 0) {
            isEmpty = true;
        } else {
            isEmpty = false;
        }
        return !isEmpty && j.a(str, "y");
    }

    public static final boolean isNo(String str) {
        return j.a(str, "n");
    }
}
