// Stand-in for the Firebase Storage client (needs Google's servers and the maker's bucket): the
// bucket is a folder on this machine, named by the system property sotw.firebase.storage.
package com.google.firebase.storage;

public class FirebaseStorage {
  private static final FirebaseStorage INSTANCE = new FirebaseStorage();

  public static FirebaseStorage getInstance() {
    return INSTANCE;
  }

  public StorageReference getReference() {
    return new StorageReference("");
  }
}
