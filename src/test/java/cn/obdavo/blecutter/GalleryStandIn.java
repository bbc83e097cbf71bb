/*
 * Answers Android media-store queries under the "media" authority with a single JPEG written to
 * the app's files, so PictureSelector's album finds one photo to pick. install writes the file and
 * then registers the provider, and it has to run before the album queries. Each query gets at most
 * one row describing that photo, any URI opens the same file, and writes are ignored.
 */
package cn.obdavo.blecutter;

import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The device's gallery for a start run: Android's media store (the "media" provider) holding one
 * photo, a JPEG in the app's files, so that the editor's album (PictureSelector) has a picture to pick.
 */
public class GalleryStandIn extends ContentProvider {
    /**
     * Set by install and read by every provider method; null until install has run.
     */
    static File photo;

    static void install() throws IOException {
        photo = new File(RuntimeEnvironment.getApplication().getFilesDir(), "DCIM/photo.jpg");
        photo.getParentFile().mkdirs();
        // 600 x 900 pixels, the same width and height that query reports for the photo.
        Bitmap bitmap = Bitmap.createBitmap(600, 900, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.rgb(40, 90, 200)); // sky
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.rgb(250, 200, 40));
        canvas.drawCircle(420, 220, 110, paint); // sun
        paint.setColor(Color.rgb(30, 140, 60));
        canvas.drawRect(0, 620, 600, 900, paint); // grass
        // A fixed seed keeps the noise, and therefore the file size, the same on every run.
        java.util.Random blades = new java.util.Random(7); // its texture makes the file photo-sized (over the app's 30 KB "too small")
        // Only every third column of the grass rows is set, with x stepping by 3.
        for (int y = 620; y < 900; y++) for (int x = 0; x < 600; x += 3) bitmap.setPixel(x, y, Color.rgb(20, 100 + blades.nextInt(100), 40));
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // Quality 100 keeps the noise in the encoded file instead of smoothing it away.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        // Registered only after the file exists, so the first query can report its real size and
        // date.
        Robolectric.setupContentProvider(GalleryStandIn.class, "media");
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, Bundle queryArgs, CancellationSignal cancellationSignal) {
        // Without a projection, the caller gets a default column set.
        String[] columns = projection != null ? projection : new String[]{"_id", "_data", "mime_type", "width", "height", "_size", "date_added"};
        MatrixCursor cursor = new MatrixCursor(columns);
        // A paged query passes its LIMIT clause in the bundle. Only a page at offset 0 gets the
        // row: "limit 60 offset 0" returns the photo, while "limit 60 offset 60" returns an empty
        // cursor.
        String limit = queryArgs == null ? null : queryArgs.getString(ContentResolver.QUERY_ARG_SQL_LIMIT);
        if (limit != null && !limit.endsWith("offset 0")) return cursor; // one page holds the one photo
        Object[] row = new Object[columns.length];
        for (int i = 0; i < columns.length; i++) {
            // A column given as "expr AS alias" is matched by the word after its last space, so
            // "count(_id) AS count" becomes "count".
            String column = columns[i].contains(" AS ") ? columns[i].substring(columns[i].lastIndexOf(' ') + 1) : columns[i];
            switch (column) {
                case "_data": row[i] = photo.getPath(); break;
                case "mime_type": row[i] = "image/jpeg"; break;
                case "width": row[i] = 600; break;
                case "height": row[i] = 900; break;
                case "_size": row[i] = photo.length(); break;
                case "bucket_display_name": row[i] = "Camera"; break;
                case "_display_name": row[i] = photo.getName(); break;
                // date_added is in seconds, so the file's time in milliseconds is divided by 1000.
                case "date_added": row[i] = photo.lastModified() / 1000; break;
                case "duration": row[i] = 0; break;
                default: row[i] = 1; // _id, bucket_id, count, media_type (image)
            }
        }
        cursor.addRow(row);
        return cursor;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // Selection and sort order are ignored; this older signature answers like an unpaged
        // query.
        return query(uri, projection, (Bundle) null, null);
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
        // Every URI opens the one photo read-only; the requested mode is not consulted.
        return ParcelFileDescriptor.open(photo, ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Override
    public String getType(Uri uri) {
        return "image/jpeg";
    }

    /**
     * Writes are accepted and dropped: nothing is inserted, deleted or updated.
     */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
