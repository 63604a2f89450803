/*
 * Keeps saved media entries in an in-memory list, each tied to a file under the public Pictures
 * directory. insert only records an entry and returns a URI ending in its id, and the bytes arrive
 * later through openFile. Both query overloads end in rows, which filters the list, skips an
 * offset and fills each column through column. find turns a URI's numeric last segment back into
 * an entry for openFile, delete, getType and single-entry queries.
 */
package start;

import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.Environment;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A stand-in for the device's media store (authority "media"), which Robolectric does not have: pictures saved through
 * it are kept as files in the device's Pictures folder, and it lists them, so that the app's album can pick them.
 */
public class DeviceMedia extends ContentProvider {
    /**
     * id is the list size plus one at insertion, so the first entry gets 1, and it is the last URI
     * segment that find matches.
     */
    private static final class Item {
        final long id;
        final File file;
        final String mime;

        Item(long id, File file, String mime) {
            this.id = id;
            this.file = file;
            this.mime = mime;
        }
    }

    private final List<Item> items = new ArrayList<>();

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        String name = values.getAsString("_display_name");
        // Without a display name the file is named image plus the new id (image1 for the first
        // entry); without a MIME type, image/jpeg is recorded.
        Item item = new Item(items.size() + 1, new File(dir, name == null ? "image" + (items.size() + 1) : name),
                values.getAsString("mime_type") == null ? "image/jpeg" : values.getAsString("mime_type"));
        items.add(item);
        return ContentUris.withAppendedId(uri, item.id);
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        Item item = find(uri);
        if (item == null) throw new FileNotFoundException(uri.toString());
        // parseMode turns the mode string into flags; "w" includes create and truncate, so a first
        // write creates the file that rows then lists.
        return ParcelFileDescriptor.open(item.file, ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public Cursor query(Uri uri, String[] projection, Bundle args, CancellationSignal signal) {
        int offset = args == null ? 0 : args.getInt(ContentResolver.QUERY_ARG_OFFSET, 0);
        // A SQL limit string goes to the other overload as its sort order, which reads only its
        // "offset N" part: "20 offset 40" skips 40 rows, and QUERY_ARG_OFFSET is not used.
        if (args != null && args.getString(ContentResolver.QUERY_ARG_SQL_LIMIT) != null) return query(uri, projection, null, null, args.getString(ContentResolver.QUERY_ARG_SQL_LIMIT));
        return rows(uri, projection, offset);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // Selection and its arguments are ignored; the first "offset N" in any letter case sets
        // the offset, so "date_added DESC LIMIT 10 OFFSET 30" gives 30, and no match gives 0.
        Matcher m = Pattern.compile("offset (\\d+)", Pattern.CASE_INSENSITIVE).matcher(sortOrder == null ? "" : sortOrder);
        return rows(uri, projection, m.find() ? Integer.parseInt(m.group(1)) : 0);
    }

    private Cursor rows(Uri uri, String[] projection, int offset) {
        // A URI ending in a known id limits the listing to that entry; any other URI, an unknown
        // id included, lists every entry.
        Item one = find(uri);
        List<Item> saved = new ArrayList<>();
        // An entry whose file is empty or absent is left out, so an insert that was never written
        // to does not show.
        for (Item item : items) if (item.file.length() > 0 && (one == null || one == item)) saved.add(item);
        String[] columns = projection != null ? projection : new String[]{"_id", "_data", "mime_type", "_display_name", "_size"};
        MatrixCursor cursor = new MatrixCursor(columns);
        // The offset counts over the filtered entries, and an offset at or past their number gives
        // an empty cursor.
        for (int i = offset; i < saved.size(); i++) {
            Item item = saved.get(i);
            Object[] row = new Object[columns.length];
            // Each row's count column holds the number of filtered entries before the offset.
            for (int c = 0; c < columns.length; c++) row[c] = column(columns[c], item, saved.size());
            cursor.addRow(row);
        }
        return cursor;
    }

    private static Object column(String name, Item item, int count) {
        switch (name) {
            case "_id": return item.id;
            case "_data": return item.file.getAbsolutePath();
            case "mime_type": return item.mime;
            case "_display_name": return item.file.getName();
            case "_size": return item.file.length();
            case "width": case "height": return 400;
            case "duration": case "orientation": return 0;
            case "bucket_id": return 1L;
            case "bucket_display_name": return Environment.DIRECTORY_PICTURES;
            // lastModified is in milliseconds; dividing by 1000 gives the seconds these columns
            // hold.
            case "date_added": case "date_modified": return item.file.lastModified() / 1000;
            case "count": return count;
            default: return null;
        }
    }

    private Item find(Uri uri) {
        String last = uri.getLastPathSegment();
        // A digit run too long for a long makes parseLong throw instead of returning null.
        if (last == null || !last.matches("\\d+")) return null;
        for (Item item : items) if (item.id == Long.parseLong(last)) return item;
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        Item item = find(uri);
        // Only the list entry goes, and its file stays on disk; the selection is ignored and the
        // count is 1 or 0.
        return item != null && items.remove(item) ? 1 : 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public String getType(Uri uri) {
        Item item = find(uri);
        return item == null ? null : item.mime;
    }
}
