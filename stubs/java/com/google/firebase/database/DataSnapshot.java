// Stand-in for the Firebase Realtime Database client's snapshot of one JSON node; children come
// ordered by key, as Firebase orders them.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.TreeSet;
import org.json.JSONObject;

public class DataSnapshot {
  private final String key;
  private final Object node;

  DataSnapshot(String key, Object node) {
    this.key = key;
    this.node = node == JSONObject.NULL ? null : node;
  }

  public String getKey() {
    return key;
  }

  public boolean exists() {
    return node != null;
  }

  /** A leaf's value (String, Long, Double or Boolean), or the node's JSON text. */
  public Object getValue() {
    if (node instanceof Integer) {
      return ((Integer) node).longValue();
    }
    return node;
  }

  public DataSnapshot child(String name) {
    return new DataSnapshot(name, node instanceof JSONObject ? ((JSONObject) node).opt(name) : null);
  }

  public Iterable<DataSnapshot> getChildren() {
    List<DataSnapshot> children = new ArrayList<>();
    if (node instanceof JSONObject) {
      TreeSet<String> keys = new TreeSet<>();
      for (Iterator<String> it = ((JSONObject) node).keys(); it.hasNext(); ) {
        keys.add(it.next());
      }
      for (String name : keys) {
        children.add(child(name));
      }
    }
    return children;
  }
}
