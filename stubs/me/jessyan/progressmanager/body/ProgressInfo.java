// A stand-in for ProgressManager's progress record (bytes read, length, percent, finished), because ProgressManager is not served here.
package me.jessyan.progressmanager.body;

public class ProgressInfo {
    private final long currentBytes;
    private final long contentLength;
    private final boolean finish;

    ProgressInfo(long currentBytes, long contentLength, boolean finish) {
        this.currentBytes = currentBytes;
        this.contentLength = contentLength;
        this.finish = finish;
    }

    public long getCurrentbytes() {
        return currentBytes;
    }

    public long getContentLength() {
        return contentLength;
    }

    public int getPercent() {
        if (currentBytes <= 0 || contentLength <= 0) {
            return 0;
        }
        return (int) ((100 * currentBytes) / contentLength);
    }

    public boolean isFinish() {
        return finish;
    }
}
