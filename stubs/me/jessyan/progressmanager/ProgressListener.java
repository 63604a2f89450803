// A stand-in for ProgressManager's listener, because ProgressManager is not served here.
package me.jessyan.progressmanager;

import me.jessyan.progressmanager.body.ProgressInfo;

public interface ProgressListener {
    void onProgress(ProgressInfo progressInfo);

    void onError(long id, Exception e);
}
