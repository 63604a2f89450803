/*
 * ApiException whose code is always present, boxed from the int argument.
 */
package app.net.error;

import kotlin.jvm.internal.Intrinsics;

public final class BusinessException extends ApiException {
    public BusinessException(String str, int i) {
        super(str, Integer.valueOf(i));
        Intrinsics.checkNotNullParameter(str, "error");
    }
}
