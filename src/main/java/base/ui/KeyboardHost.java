/*
 * Mix-in whose default methods pass this host and the target view to the matching KeyboardActions
 * helper, so implementers need no keyboard code.
 */
package base.ui;

import android.view.View;

import app.core.base.action.KeyboardActions;

public interface KeyboardHost {

    default void showKeyboard(View view) {
        KeyboardActions.showKeyboard(this, view);
    }

    default void hideKeyboard(View view) {
        KeyboardActions.hideKeyboard(this, view);
    }

    default void toggleSoftInput(View view) {
        KeyboardActions.toggleSoftInput(this, view);
    }
}
