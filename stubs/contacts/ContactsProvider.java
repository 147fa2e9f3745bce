/*
 * Stand-in for the device's contacts provider (authority com.android.contacts), which Robolectric
 * lacks: contacts and their phone numbers, put in with insert(), kept in an in-memory SQLite
 * database and answered with the caller's projection, selection and sort order.
 */
package contacts;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.ContactsContract;

public class ContactsProvider extends ContentProvider {

    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE people (_id INTEGER PRIMARY KEY, display_name TEXT)");
        db.execSQL("CREATE TABLE phones (_id INTEGER PRIMARY KEY, contact_id INTEGER, data1 TEXT)");
        db.execSQL("CREATE VIEW contacts AS SELECT _id, display_name, EXISTS (SELECT 1 FROM phones"
                + " WHERE contact_id = people._id) AS has_phone_number FROM people");
        db.execSQL("CREATE VIEW phone_numbers AS SELECT phones._id, contact_id, display_name, data1"
                + " FROM phones JOIN people ON contact_id = people._id");
        return true;
    }

    private static boolean isPhone(Uri uri) {
        return uri.getPath().startsWith(ContactsContract.CommonDataKinds.Phone.CONTENT_URI.getPath());
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return db.query(isPhone(uri) ? "phone_numbers" : "contacts", projection, selection, selectionArgs,
                null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return ContentUris.withAppendedId(uri, db.insert(isPhone(uri) ? "phones" : "people", null, values));
    }

    @Override
    public String getType(Uri uri) {
        // Every URI gets a null type in this stub, unlike the real contacts provider, which
        // reports MIME types for its contact and phone URIs.
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // Deletes nothing and reports zero rows, while the real provider removes matching rows.
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
