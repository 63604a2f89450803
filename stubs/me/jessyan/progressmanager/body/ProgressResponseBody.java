// A stand-in for ProgressManager's response body wrapper, which tells the listeners of a url how much of the body has been read, because ProgressManager is not served here.
package me.jessyan.progressmanager.body;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.IOException;
import java.util.List;

import me.jessyan.progressmanager.ProgressListener;
import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;

public class ProgressResponseBody extends ResponseBody {
    private static final long REFRESH_MS = 150;
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private final ResponseBody delegate;
    private final List<ProgressListener> listeners;
    private final long id = SystemClock.elapsedRealtime();
    private BufferedSource source;

    public ProgressResponseBody(ResponseBody delegate, List<ProgressListener> listeners) {
        this.delegate = delegate;
        this.listeners = listeners;
    }

    @Override
    public MediaType contentType() {
        return delegate.contentType();
    }

    @Override
    public long contentLength() {
        return delegate.contentLength();
    }

    @Override
    public BufferedSource source() {
        if (source == null) {
            source = Okio.buffer(new ForwardingSource(delegate.source()) {
                private long totalRead;
                private long lastReport;

                @Override
                public long read(Buffer sink, long byteCount) throws IOException {
                    long read;
                    try {
                        read = super.read(sink, byteCount);
                    } catch (IOException e) {
                        reportError(e);
                        throw e;
                    }
                    boolean finish = read == -1;
                    if (!finish) {
                        totalRead += read;
                    }
                    long now = SystemClock.elapsedRealtime();
                    if (finish || now - lastReport >= REFRESH_MS) {
                        lastReport = now;
                        // Each report carries only bytes read, content length and finish, unlike
                        // ProgressManager's ProgressInfo, which also gives speed, the interval and
                        // the bytes read in each step.
                        report(new ProgressInfo(totalRead, contentLength(), finish || totalRead == contentLength()));
                    }
                    return read;
                }
            });
        }
        return source;
    }

    private void report(final ProgressInfo info) {
        for (final ProgressListener listener : snapshot()) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onProgress(info);
                }
            });
        }
    }

    private void reportError(final Exception e) {
        for (final ProgressListener listener : snapshot()) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onError(id, e);
                }
            });
        }
    }

    private ProgressListener[] snapshot() {
        synchronized (listeners) {
            return listeners.toArray(new ProgressListener[0]);
        }
    }
}
