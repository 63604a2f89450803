package app.download;

import app.data.cache.DownloadRunnable;
import app.data.cache.DownloadStore;
import b.k.a.a.p1.c0;

import com.ralsatia.qz.bean.DownloadVideoInfo;

import java.io.File;
import java.util.Arrays;
import java.util.Objects;

import k.a.d1;

import o.s.b.l_2;
import o.s.c.j;
import o.s.c.k_2;

/**
 * Removes each task in $taskIds: it stops the running job, drops the list entries and deletes the
 * task folder. The String argument is not used.
 */
public final class DeleteDownloadTasks extends k_2 implements l_2 {
    public final String[] $taskIds;

    public DeleteDownloadTasks(String[] strArr) {
        super(1);
        this.$taskIds = strArr;
    }

    @Override // o.s.b.l_2
    public Object invoke(Object obj) {
        invoke2((String) obj);
        return o.l_2.a;
    }

    public final void invoke2(String str) {
        DownloadStore downloadStore = DownloadStore.instance;
        String[] strArr = this.$taskIds;
        String[] copyOf = Arrays.copyOf(strArr, strArr.length);
        Objects.requireNonNull(downloadStore);
        j.e(copyOf, "taskIds");
        for (String taskId : copyOf) {
            DownloadRunnable remove = (DownloadRunnable) downloadStore.getTaskMap().remove(taskId);
            if (remove != null) {
                d1 job = remove.job;
                // Only an active job is cancelled. A task missing from the map still has its list
                // entries and folder removed.
                if (job != null && job.b()) {
                    c0.m(job, null, 1, null);
                }
            }
            for (DownloadVideoInfo downloadVideoInfo : downloadStore.getDownloadList()) {
                j.d(downloadVideoInfo, "item");
                if (j.a(downloadVideoInfo.getTask_id(), taskId)) {
                    downloadStore.getDownloadList().remove(downloadVideoInfo);
                }
            }
            // The task folder is named by the task id and sits under the path in b.s.a.a.a.
            downloadStore.deleteFile(new File(b.s.a.a.a + File.separator + taskId));
        }
    }
}
