/*
 * Removes download tasks by id. For each id captured at construction, it cancels the running job,
 * drops matching entries from DownloadManager's download list and deletes the task's cache folder.
 * The string passed to invoke is not used, so the ids come only from the array held here.
 */
package app.download;

import app.data.cache.DownloadRunnable;
import app.data.cache.AppPaths;
import app.manager.DownloadManager;

import com.ralsatia.qz.bean.DownloadVideoInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;

import kotlinx.coroutines.Job;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DeleteDownloadTasks extends Lambda implements Function1 {
    public final String[] $taskIds;

    public DeleteDownloadTasks(String[] strArr) {
        super(1);
        this.$taskIds = strArr;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        invoke2((String) obj);
        return kotlin.Unit.INSTANCE;
    }

    public final void invoke2(String str) {
        DownloadManager downloadStore = DownloadManager.instance;
        String[] strArr = this.$taskIds;
        // Works on a copy, so later writes to the captured array do not affect this loop.
        String[] copyOf = Arrays.copyOf(strArr, strArr.length);
        Objects.requireNonNull(downloadStore);
        Intrinsics.checkNotNullParameter(copyOf, "taskIds");
        for (String taskId : copyOf) {
            // Taking the runnable out of the task map unlinks the id first; its job is cancelled
            // only while still active, so finished or unknown tasks are skipped.
            DownloadRunnable remove = (DownloadRunnable) downloadStore.getTaskMap().remove(taskId);
            if (remove != null) {
                Job job = remove.job;
                if (job != null && job.isActive()) {
                    job.cancel(null);
                }
            }
            // Iterating a snapshot lets entries be removed from the live list without a
            // ConcurrentModificationException, and every entry with this id is removed, not only
            // the first.
            for (DownloadVideoInfo downloadVideoInfo : new ArrayList<>(downloadStore.getDownloadList())) {
                Intrinsics.checkNotNullExpressionValue(downloadVideoInfo, "item");
                if (Intrinsics.areEqual(downloadVideoInfo.getTask_id(), taskId)) {
                    downloadStore.getDownloadList().remove(downloadVideoInfo);
                }
            }
            // The task folder is named by the task id and sits under AppPaths.getCacheRoot().
            downloadStore.deleteFile(new File(AppPaths.getCacheRoot() + File.separator + taskId));
        }
    }
}
