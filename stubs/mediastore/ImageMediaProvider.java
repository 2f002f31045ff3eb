// Stand-in for Android's MediaStore images provider (authority "media"), which Robolectric lacks.
package mediastore;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Answers image queries from the picture files found under external storage, one row per file:
 * _data (path), _id, bucket_display_name (folder name), bucket_id (folder id) and datetaken (file
 * time). Honours a "column=?" selection and a "datetaken DESC" order. Read-only.
 */
public class ImageMediaProvider extends ContentProvider {
    private static final String[] COLUMNS = {"_data", "_id", "bucket_display_name", "bucket_id", "datetaken"};

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        List<File> files = new ArrayList<>();
        collect(Environment.getExternalStorageDirectory(), files);
        // Sorted by path first, so _id stays the same for a file from one query to the next
        Collections.sort(files);
        List<Object[]> rows = new ArrayList<>();
        for (int i = 0; i < files.size(); i++) {
            File file = files.get(i);
            File folder = file.getParentFile();
            // The _id is the file's 1-based position in path order, not a stored row id as in
            // MediaStore. Adding or removing a file shifts the ids of those after it.
            rows.add(new Object[]{file.getAbsolutePath(), (long) i + 1, folder.getName(),
                    String.valueOf(folder.getAbsolutePath().toLowerCase().hashCode()), file.lastModified()});
        }
        if (selection != null) {
            // Only the column left of "=" and selectionArgs[0] are used. Anything else in the
            // selection is ignored, unlike MediaStore, which runs it as SQL.
            int column = indexOf(selection.substring(0, selection.indexOf('=')).trim());
            List<Object[]> matching = new ArrayList<>();
            for (Object[] row : rows) {
                if (String.valueOf(row[column]).equals(selectionArgs[0])) {
                    matching.add(row);
                }
            }
            rows = matching;
        }
        // No other sort order has any effect here.
        if ("datetaken DESC".equals(sortOrder)) {
            Collections.sort(rows, new Comparator<Object[]>() {
                public int compare(Object[] a, Object[] b) {
                    return Long.compare((Long) b[4], (Long) a[4]);
                }
            });
        }
        String[] columns = projection != null ? projection : COLUMNS;
        MatrixCursor cursor = new MatrixCursor(columns);
        for (Object[] row : rows) {
            Object[] values = new Object[columns.length];
            for (int c = 0; c < columns.length; c++) {
                values[c] = row[indexOf(columns[c])];
            }
            cursor.addRow(values);
        }
        return cursor;
    }

    private static int indexOf(String column) {
        for (int i = 0; i < COLUMNS.length; i++) {
            if (COLUMNS[i].equals(column)) {
                return i;
            }
        }
        throw new IllegalArgumentException("no column " + column);
    }

    private static void collect(File dir, List<File> out) {
        File[] entries = dir.listFiles();
        if (entries == null) {
            return;
        }
        for (File entry : entries) {
            String name = entry.getName().toLowerCase();
            if (entry.isDirectory()) {
                collect(entry, out);
            } else if (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png")
                    || name.endsWith(".gif") || name.endsWith(".bmp") || name.endsWith(".webp")) {
                out.add(entry);
            }
        }
    }

    @Override
    public String getType(Uri uri) {
        // MediaStore returns the item's MIME type; this stub returns null.
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // MediaStore accepts inserts; this stub throws for every write.
        throw new UnsupportedOperationException("read-only");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("read-only");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("read-only");
    }
}
