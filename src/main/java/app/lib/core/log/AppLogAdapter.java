/*
 * Logger adapter that logs every message and splits messages by priority between two format
 * strategies.
 */
package app.lib.core.log;

import android.util.Log;

import com.orhanobut.logger.FormatStrategy;
import com.orhanobut.logger.LogAdapter;

public final class AppLogAdapter implements LogAdapter {
    private final FormatStrategy formatStrategy;
    private final FormatStrategy errorFormatStrategy;

    public AppLogAdapter(FormatStrategy formatStrategy, FormatStrategy errorFormatStrategy) {
        this.formatStrategy = formatStrategy;
        this.errorFormatStrategy = errorFormatStrategy;
    }

    @Override
    public boolean isLoggable(int priority, String tag) {
        // No priority or tag is filtered out.
        return true;
    }

    @Override
    public void log(int priority, String tag, String message) {
        // ERROR and ASSERT go to the error strategy; VERBOSE through WARN go to the normal one.
        if (priority >= Log.ERROR) {
            errorFormatStrategy.log(priority, tag, message);
        } else {
            formatStrategy.log(priority, tag, message);
        }
    }
}
