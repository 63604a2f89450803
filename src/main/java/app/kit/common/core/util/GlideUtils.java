/*
 * Renders a view into a bitmap, and saves a bitmap as a JPEG in the shared MediaStore image
 * collection.
 */
package app.kit.common.core.util;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import java.io.IOException;
import java.io.OutputStream;

public final class GlideUtils {

    public static Bitmap viewToBitmap(View view) {
        // Uses the view's current size; an unmeasured view has a zero side, which createBitmap
        // rejects.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    public static void saveBitmap(Context context, Bitmap bitmap, String name) {
        ContentResolver resolver = context.getContentResolver();
        ContentValues values = new ContentValues();
        // The millisecond suffix keeps separate saves apart, so the name "poster" gives
        // poster_<millis>.jpg.
        values.put(MediaStore.Images.Media.DISPLAY_NAME, name + "_" + System.currentTimeMillis() + ".jpg");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        // RELATIVE_PATH is set only from API 29, where the column exists.
        if (Build.VERSION.SDK_INT >= 29) {
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
        }
        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (uri == null) {
            return;
        }
        try (OutputStream out = resolver.openOutputStream(uri)) {
            if (out != null) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            }
        } catch (IOException e) {
            // A write error deletes the inserted entry, so no empty image stays behind.
            resolver.delete(uri, null, null);
        }
    }
}
