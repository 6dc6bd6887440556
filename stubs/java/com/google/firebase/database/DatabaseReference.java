// Stand-in for the Firebase Realtime Database client: a path in the JSON file of FirebaseDatabase.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import org.json.JSONObject;

public class DatabaseReference {
  private final String path;

  DatabaseReference(String path) {
    this.path = path;
  }

  public DatabaseReference child(String name) {
    return new DatabaseReference(path.isEmpty() ? name : path + "/" + name);
  }

  /** Reads the node now and hands its snapshot to the listener on the main thread. */
  public ValueEventListener addValueEventListener(ValueEventListener listener) {
    Handler main = new Handler(Looper.getMainLooper());
    try {
      String file = System.getProperty("sotw.firebase.database", "");
      Object node = new JSONObject(new String(Files.readAllBytes(Paths.get(file)),
          StandardCharsets.UTF_8));
      String key = null;
      for (String part : path.split("/")) {
        node = node instanceof JSONObject ? ((JSONObject) node).opt(part) : null;
        key = part;
      }
      DataSnapshot snapshot = new DataSnapshot(key, node);
      main.post(() -> listener.onDataChange(snapshot));
    } catch (Exception e) {
      DatabaseError error = new DatabaseError(e.toString());
      main.post(() -> listener.onCancelled(error));
    }
    return listener;
  }
}
