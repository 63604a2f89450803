/*
 * Outlines a view as a rounded rectangle over its full bounds, turning the dp radius into pixels
 * by screen density, so 8 dp at density 3 gives 24 px.
 */
package base.view;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

public final class RoundOutlineProvider extends ViewOutlineProvider {
    private final double radius;

    public RoundOutlineProvider(double radius) {
        this.radius = radius;
    }

    @Override
    public void getOutline(View view, Outline outline) {
        float px = (float) (radius * view.getResources().getDisplayMetrics().density);
        outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), px);
    }
}
