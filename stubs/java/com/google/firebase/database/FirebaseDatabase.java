// Stand-in for the Firebase Realtime Database client (needs Google's servers and the maker's
// project): the database is a JSON file on this machine, named by the system property
// sotw.firebase.database.
package com.google.firebase.database;

public class FirebaseDatabase {
  private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

  public static FirebaseDatabase getInstance() {
    return INSTANCE;
  }

  public DatabaseReference getReference() {
    return new DatabaseReference("");
  }
}
