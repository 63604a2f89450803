// A stand-in for RxPermissions (RxJava 3): it reads the real permission state and asks the user through a headless fragment, because RxPermissions is not served here.
package com.tbruyelle.rxpermissions3;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.functions.Supplier;

public class RxPermissions {
    private static final String TAG = "RxPermissions";

    private final FragmentActivity activity;
    private final Fragment fragment;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
        this.fragment = null;
    }

    public RxPermissions(Fragment fragment) {
        this.activity = null;
        this.fragment = fragment;
    }

    public boolean isGranted(String permission) {
        Context context = activity != null ? activity : fragment.requireContext();
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public Observable<Boolean> request(final String... permissions) {
        return Observable.defer(new Supplier<ObservableSource<Boolean>>() {
            @Override
            public ObservableSource<Boolean> get() {
                List<String> missing = new ArrayList<>();
                for (String permission : permissions) {
                    // Permissions that device policy has revoked are asked for here like any other
                    // missing one, whereas RxPermissions answers false for them without asking.
                    if (!isGranted(permission)) {
                        missing.add(permission);
                    }
                }
                if (missing.isEmpty()) {
                    return Observable.just(true);
                }
                return requestFragment().request(missing.toArray(new String[0]));
            }
        });
    }

    private RxPermissionsFragment requestFragment() {
        FragmentManager manager = activity != null ? activity.getSupportFragmentManager() : fragment.getChildFragmentManager();
        Fragment found = manager.findFragmentByTag(TAG);
        if (found instanceof RxPermissionsFragment) {
            return (RxPermissionsFragment) found;
        }
        RxPermissionsFragment created = new RxPermissionsFragment();
        manager.beginTransaction().add(created, TAG).commitNow();
        return created;
    }
}
