/*
 * Keeps events and their transport contexts in two SQLite tables, and runs guarded work inside one
 * database transaction. onCreate builds the schema on first open. activeContexts reads back the
 * contexts that have events, and runCriticalSection wraps a CriticalSection in begin,
 * mark-successful and end. tryWithCursor lets callers read a cursor without leaking it.
 */
package storage;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.List;

import app.dispatch.MultiplexedAdapter;
import synchronization.Guard;
import transport.Destination;

/**
 * The SQLite store of events and the transport contexts they are sent to.
 */
public final class EventStore extends SQLiteOpenHelper implements Guard {
    /** The app's store file. */
    public static final String NAME = "events.db";

    public interface Operation {
        Object apply(Object obj);
    }

    public EventStore(Context context, String name) {
        // Opens at schema version 1; a null name gives an in-memory database, which the tests use.
        super(context, name, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE transport_contexts (_id INTEGER PRIMARY KEY, backend_name TEXT, priority INTEGER, extras TEXT)");
        // Each event points at a transport_contexts row through context_id, which may not be null.
        db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY, context_id INTEGER NOT NULL, timestamp_ms INTEGER, payload BLOB)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Applies the operation to the cursor, closes the cursor whatever happens, and returns the result.
     */
    public static Object tryWithCursor(Cursor cursor, Operation operation) {
        try {
            return operation.apply(cursor);
        } finally {
            cursor.close();
        }
    }

    /**
     * The transport contexts that have events, each once.
     */
    public List<Destination> activeContexts() {
        return (List<Destination>) new MultiplexedAdapter(0).apply(getReadableDatabase());
    }

    @Override
    public Object runCriticalSection(CriticalSection section) {
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {
            Object result = section.execute();
            // Reached only when execute returns normally; if it throws, endTransaction rolls back
            // everything the section did.
            db.setTransactionSuccessful();
            return result;
        } finally {
            db.endTransaction();
        }
    }
}
