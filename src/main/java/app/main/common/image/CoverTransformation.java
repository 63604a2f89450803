/*
 * Glide transformation that draws the source into a bitmap shrunk by the sampling factor. It then
 * runs three rounds of a horizontal and a vertical box blur on that bitmap's pixels and returns
 * the small bitmap. equals, hashCode and the disk cache key all use radius and sampling, so Glide
 * treats instances with equal values as the same transformation.
 */
package app.main.common.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Blurs the loaded image for use as a header background: scaled down by sampling, then blurred
 * with the given radius.
 */
public final class CoverTransformation extends BitmapTransformation {
    private static final String ID = "app.main.common.image.CoverTransformation";

    private final int radius;
    private final int sampling;

    public CoverTransformation(Context context, int radius, int sampling) {
        this.radius = radius;
        // Sampling below 1 becomes 1, so the size division cannot divide by zero.
        this.sampling = Math.max(1, sampling);
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // Sizes round down but not below 1, so 1000x600 with sampling 4 gives 250x150.
        int width = Math.max(1, toTransform.getWidth() / sampling);
        int height = Math.max(1, toTransform.getHeight() / sampling);
        Bitmap bitmap = pool.get(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.scale((float) width / toTransform.getWidth(), (float) height / toTransform.getHeight());
        canvas.drawBitmap(toTransform, 0, 0, new Paint(Paint.FILTER_BITMAP_FLAG));

        int[] pixels = new int[width * height];
        // The passes take turns: the horizontal pass reads pixels into buffer and the vertical
        // pass writes back, so each round ends with the result in pixels.
        int[] buffer = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        // Three box blurs at a third of the radius approach one smooth blur: radius 9 gives passes
        // of 3, and any radius under 6 gives 1.
        int passRadius = Math.max(1, radius / 3);
        for (int pass = 0; pass < 3; pass++) {
            blur(pixels, buffer, width, height, passRadius, true);
            blur(buffer, pixels, width, height, passRadius, false);
        }
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    private static void blur(int[] src, int[] dst, int width, int height, int r, boolean horizontal) {
        int length = horizontal ? width : height;
        int lines = horizontal ? height : width;
        int step = horizontal ? 1 : width;
        int div = 2 * r + 1;
        for (int line = 0; line < lines; line++) {
            int start = horizontal ? line * width : line;
            long a = 0, red = 0, green = 0, blue = 0;
            // Seeds the window sum for index 0 with its 2r+1 neighbors, repeating the edge pixel
            // wherever the window runs past the line.
            for (int k = -r; k <= r; k++) {
                int p = src[start + clamp(k, length) * step];
                a += p >>> 24;
                red += (p >> 16) & 0xff;
                green += (p >> 8) & 0xff;
                blue += p & 0xff;
            }
            for (int i = 0; i < length; i++) {
                // Each channel is the window average, rounded down: with r = 1 and reds 30, 60,
                // 90, the middle pixel gets 60.
                dst[start + i * step] = (int) (a / div) << 24 | (int) (red / div) << 16 | (int) (green / div) << 8 | (int) (blue / div);
                // Slides the window: the pixel at i - r leaves and the one at i + r + 1 enters, so
                // each output takes constant work whatever r is.
                int in = src[start + clamp(i + r + 1, length) * step];
                int out = src[start + clamp(i - r, length) * step];
                a += (in >>> 24) - (out >>> 24);
                red += ((in >> 16) & 0xff) - ((out >> 16) & 0xff);
                green += ((in >> 8) & 0xff) - ((out >> 8) & 0xff);
                blue += (in & 0xff) - (out & 0xff);
            }
        }
    }

    private static int clamp(int index, int length) {
        return index < 0 ? 0 : (index >= length ? length - 1 : index);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CoverTransformation
                && ((CoverTransformation) o).radius == radius
                && ((CoverTransformation) o).sampling == sampling;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() + radius * 1000 + sampling * 10;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update((ID + radius + sampling).getBytes(Charset.forName("UTF-8")));
    }
}
