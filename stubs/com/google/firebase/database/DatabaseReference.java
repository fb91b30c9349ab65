// Stand-in for Firebase's DatabaseReference: one path of the in-memory FirebaseDatabase.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

public class DatabaseReference {
    private final FirebaseDatabase database;
    private final String path;

    DatabaseReference(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path;
    }

    /** Stores the value at this path as JSON; null removes it. */
    public void setValue(Object value) {
        synchronized (database.store) {
            if (value == null) {
                database.store.remove(path);
            } else {
                database.store.put(path, new Gson().toJson(value));
            }
        }
    }

    /** Delivers, on the main thread, a snapshot of what is stored at this path now. */
    public void addListenerForSingleValueEvent(final ValueEventListener listener) {
        final String json;
        synchronized (database.store) {
            json = database.store.get(path);
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onDataChange(new DataSnapshot(json));
            }
        });
    }
}
