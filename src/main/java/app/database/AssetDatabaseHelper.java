/*
 * Supplies a prebuilt SQLite database that ships as an app asset. prepareDatabase copies the asset
 * to the app's database path only when no file exists there, and openDatabase then opens that file
 * directly. close releases both this class's own handle and the one SQLiteOpenHelper manages. The
 * create and upgrade callbacks do nothing, so the schema and data come entirely from the asset.
 */
package app.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class AssetDatabaseHelper extends SQLiteOpenHelper implements AutoCloseable {
    private static String databaseName = "ehliyet_2.sqlite";
    private static String databasePath = "/data/data/com.example.ehliyet/databases/";
    private SQLiteDatabase database;
    private final Context context;

    private void copyDatabaseFromAssets() throws IOException {
        try (InputStream input = this.context.getAssets().open(this.databaseName);
                OutputStream output = new FileOutputStream(this.databasePath)) {
            byte[] buffer = new byte[1024];
            // Copies in 1024-byte chunks until read reports no more bytes; a 2500-byte asset is
            // written as 1024, 1024 and 452 bytes, then flushed.
            while (true) {
                int length = input.read(buffer);
                if (length > 0) {
                    output.write(buffer, 0, length);
                } else {
                    output.flush();
                    return;
                }
            }
        }
    }

    private boolean databaseExists() {
        File file = new File(this.databasePath);
        return file.exists();
    }

    AssetDatabaseHelper(Context context) {
        super(context, databaseName, null, 1);
        // From here on the path points at the database file itself
        this.databasePath = context.getDatabasePath(this.databaseName).getPath();
        this.context = context;
    }

    void prepareDatabase() throws IOException {
        if (!databaseExists()) {
            // Opening through the helper first creates the databases directory and a file in it,
            // so the FileOutputStream can open that path; the copy then overwrites the file, and
            // close drops the helper's handle to it.
            getReadableDatabase();
            copyDatabaseFromAssets();
            close();
        }
    }

    boolean openDatabase() {
        // Opens the copied file itself rather than going through the helper, and keeps the handle
        // in the field that close releases.
        this.database = SQLiteDatabase.openDatabase(this.databasePath, null, SQLiteDatabase.CREATE_IF_NECESSARY);
        return this.database != null;
    }

    @Override
    public synchronized void close() {
        if (this.database != null) {
            this.database.close();
        }
        SQLiteDatabase.releaseMemory();
        super.close();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
