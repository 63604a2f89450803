/*
 * Compares flag strings against the literal values y and n, case-sensitively.
 */
package app.data.cache;

import kotlin.jvm.internal.Intrinsics;

public final class YesNoChecks {

    /**
     * Null or empty input returns false before comparing. Only exactly "y" returns true, so "Y" or
     * "yes" give false.
     */
    public static final boolean isYes(String str) {
        boolean isEmpty;
        if (null == str || str.length() == 0) {
            isEmpty = true;
        } else {
            isEmpty = false;
        }
        return !isEmpty && Intrinsics.areEqual(str, "y");
    }

    /**
     * Null gives false here too, since the comparison accepts null.
     */
    public static final boolean isNo(String str) {
        return Intrinsics.areEqual(str, "n");
    }
}
