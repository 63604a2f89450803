package app.permission.helper;

import androidx.fragment.app.FragmentActivity;

import com.tbruyelle.rxpermissions3.RxPermissions;

import io.reactivex.rxjava3.core.Observable;

public final class FragmentHelper {
    private final RxPermissions permissions;

    public FragmentHelper(FragmentActivity activity) {
        this.permissions = new RxPermissions(activity);
    }

    public boolean isGranted(String permission) {
        return permissions.isGranted(permission);
    }

    public Observable<Boolean> request(String... permissions) {
        return this.permissions.request(permissions);
    }
}
