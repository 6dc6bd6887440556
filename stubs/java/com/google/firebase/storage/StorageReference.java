// Stand-in for the Firebase Storage client: one object path in the FirebaseStorage folder.
package com.google.firebase.storage;

import java.io.File;

public class StorageReference {
  private final String path;

  StorageReference(String path) {
    this.path = path;
  }

  public StorageReference child(String name) {
    return new StorageReference(path.isEmpty() ? name : path + "/" + name);
  }

  /** Starts copying the object into the file; listeners hear of it on the main thread. */
  public FileDownloadTask getFile(File destination) {
    File source = new File(System.getProperty("sotw.firebase.storage", ""), path);
    return new FileDownloadTask(source, destination);
  }
}
