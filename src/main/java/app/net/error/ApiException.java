/*
 * Exception carrying an error message and an optional numeric code, which may be null.
 */
package app.net.error;

import kotlin.jvm.internal.Intrinsics;

public class ApiException extends Exception {
    public final Integer code;

    public ApiException(String str, Integer num) {
        super(str);
        Intrinsics.checkNotNullParameter(str, "errorMsg");
        this.code = num;
    }
}
