/*
 * Callbacks the title bar calls, each passed the view that was tapped.
 */
package com.ralsatia.library_base.widget.layout.titlebar;

import android.view.View;

public interface OnTitleBarListener {

    void onLeftClick(View view);

    void onTitleClick(View view);

    void onRightClick(View view);
}
