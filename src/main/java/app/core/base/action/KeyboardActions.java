/*
 * Shows, hides or toggles the soft keyboard for a host that is an Activity or a Fragment, or for a
 * given view. Each method finds the input method service through the view's context, or through
 * the host's activity when the view is null. If neither gives a context, the method does nothing.
 */
package app.core.base.action;

import android.app.Activity;
import android.content.Context;
import android.os.IBinder;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;

public final class KeyboardActions {

    public static void showKeyboard(Object host, View view) {
        // Showing needs a view to focus, so a null view does nothing here, unlike in hideKeyboard.
        if (view == null) {
            return;
        }
        InputMethodManager manager = manager(host, view);
        if (manager == null) {
            return;
        }
        view.requestFocus();
        manager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void hideKeyboard(Object host, View view) {
        InputMethodManager manager = manager(host, view);
        if (manager == null) {
            return;
        }
        IBinder token = null;
        if (view != null) {
            token = view.getWindowToken();
        } else {
            // With no view, the token comes from the activity's focused view; if nothing has
            // focus, nothing is hidden.
            Activity activity = activity(host);
            if (activity != null && activity.getCurrentFocus() != null) {
                token = activity.getCurrentFocus().getWindowToken();
            }
        }
        if (token != null) {
            manager.hideSoftInputFromWindow(token, 0);
        }
    }

    public static void toggleSoftInput(Object host, View view) {
        InputMethodManager manager = manager(host, view);
        if (manager == null) {
            return;
        }
        if (view != null) {
            view.requestFocus();
        }
        manager.toggleSoftInput(0, 0);
    }

    private static Activity activity(Object host) {
        if (host instanceof Activity) {
            return (Activity) host;
        }
        if (host instanceof Fragment) {
            // A detached fragment gives a null activity, which callers treat as having no context.
            return ((Fragment) host).getActivity();
        }
        return null;
    }

    private static InputMethodManager manager(Object host, View view) {
        Context context = view != null ? view.getContext() : activity(host);
        if (context == null) {
            return null;
        }
        return (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }
}
