/*
 * Small static helpers: dp-to-pixel conversion, dotted version comparison and a haptic tap, each
 * with an alias.
 */
package app.util;

import android.content.Context;
import android.view.HapticFeedbackConstants;
import android.view.View;

public final class GlideUtils {

    public static int dpToPx(Context context, double dp) {
        // Adding 0.5 before the int cast rounds to the nearest pixel: 10dp at density 2.75 gives
        // 27.5 + 0.5 = 28 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5);
    }

    public static int dp2px(Context context, double dp) {
        return dpToPx(context, dp);
    }

    /**
     * Returns -1, 0 or 1. Missing parts count as 0 and only each part's leading digits are read,
     * so "1.2" equals "1.2.0", "1.10" is greater than "1.9", "2b" counts as 2, and null equals an
     * empty version.
     */
    public static int compareVersion(String first, String second) {
        String[] a = first == null ? new String[0] : first.trim().split("\\.");
        String[] b = second == null ? new String[0] : second.trim().split("\\.");
        int length = Math.max(a.length, b.length);
        for (int i = 0; i < length; i++) {
            long x = i < a.length ? versionPart(a[i]) : 0;
            long y = i < b.length ? versionPart(b[i]) : 0;
            if (x != y) {
                return x < y ? -1 : 1;
            }
        }
        return 0;
    }

    private static long versionPart(String part) {
        StringBuilder digits = new StringBuilder();
        for (int i = 0; i < part.length() && Character.isDigit(part.charAt(i)); i++) {
            digits.append(part.charAt(i));
        }
        return digits.length() == 0 ? 0 : Long.parseLong(digits.toString());
    }

    public static void clickFeedback(View view) {
        view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
    }

    public static void onViewClick(View view) {
        clickFeedback(view);
    }
}
