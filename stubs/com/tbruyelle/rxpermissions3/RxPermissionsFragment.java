// A stand-in for RxPermissions' headless fragment, which asks for permissions and hands on the user's answer, because RxPermissions is not served here.
package com.tbruyelle.rxpermissions3;

import android.content.pm.PackageManager;

import androidx.fragment.app.Fragment;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.AsyncSubject;

public class RxPermissionsFragment extends Fragment {
    private final Map<Integer, AsyncSubject<Boolean>> pending = new HashMap<>();
    private int nextRequestCode = 1;

    Observable<Boolean> request(String[] permissions) {
        AsyncSubject<Boolean> subject = AsyncSubject.create();
        int requestCode = nextRequestCode++;
        pending.put(requestCode, subject);
        requestPermissions(permissions, requestCode);
        return subject;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        AsyncSubject<Boolean> subject = pending.remove(requestCode);
        if (subject == null) {
            return;
        }
        // One Boolean for all permissions, false when none are returned, unlike RxPermissions,
        // which reports each permission separately.
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        subject.onNext(granted);
        subject.onComplete();
    }
}
