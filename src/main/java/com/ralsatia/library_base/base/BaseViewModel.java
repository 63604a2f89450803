package com.ralsatia.library_base.base;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.concurrent.CancellationException;

import kotlinx.coroutines.Job;

/**
 * ViewModel base: a loading LiveData that the hosting screen turns into its loading dialog, job
 * cancelling, and the host's onCreate/onStop/onDestroy passed on as hooks.
 */
public class BaseViewModel extends ViewModel {

    private final MutableLiveData<LoadingBean> loading = new MutableLiveData<>();

    public MutableLiveData<LoadingBean> getLoading() {
        return loading;
    }

    public void cancelJob(Job... jobs) {
        if (jobs == null) {
            return;
        }
        for (Job job : jobs) {
            if (job != null && job.isActive()) {
                job.cancel((CancellationException) null);
            }
        }
    }

    public void onCreate() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }
}
