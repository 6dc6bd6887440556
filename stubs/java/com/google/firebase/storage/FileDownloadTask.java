// Stand-in for the Firebase Storage client's download task: copies the object in chunks on the
// main thread's queue, reporting progress after each chunk, then success; a missing object fails.
package com.google.firebase.storage;

import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class FileDownloadTask {
  private final List<OnSuccessListener<? super TaskSnapshot>> successListeners = new ArrayList<>();
  private final List<OnFailureListener> failureListeners = new ArrayList<>();
  private final List<OnProgressListener<? super TaskSnapshot>> progressListeners = new ArrayList<>();

  FileDownloadTask(File source, File destination) {
    // The copy runs later on the main looper, so only listeners added before it runs hear of it;
    // with Firebase, a listener added after the task has ended still gets its result.
    new Handler(Looper.getMainLooper()).post(() -> copy(source, destination));
  }

  public FileDownloadTask addOnSuccessListener(OnSuccessListener<? super TaskSnapshot> listener) {
    successListeners.add(listener);
    return this;
  }

  public FileDownloadTask addOnFailureListener(OnFailureListener listener) {
    failureListeners.add(listener);
    return this;
  }

  public FileDownloadTask addOnProgressListener(OnProgressListener<? super TaskSnapshot> listener) {
    progressListeners.add(listener);
    return this;
  }

  private void copy(File source, File destination) {
    try {
      if (!source.isFile()) {
        // This fails with FileNotFoundException, where Firebase fails with a StorageException
        // whose code is ERROR_OBJECT_NOT_FOUND.
        throw new FileNotFoundException("Object does not exist at location: " + source);
      }
      TaskSnapshot snapshot = new TaskSnapshot(source.length());
      byte[] buffer = new byte[8192];
      try (InputStream in = new FileInputStream(source);
          OutputStream out = new FileOutputStream(destination)) {
        for (int n; (n = in.read(buffer)) > 0; ) {
          out.write(buffer, 0, n);
          snapshot.bytesTransferred += n;
          for (OnProgressListener<? super TaskSnapshot> listener : progressListeners) {
            listener.onProgress(snapshot);
          }
        }
      }
      for (OnSuccessListener<? super TaskSnapshot> listener : successListeners) {
        listener.onSuccess(snapshot);
      }
    } catch (Exception e) {
      for (OnFailureListener listener : failureListeners) {
        listener.onFailure(e);
      }
    }
  }

  public static class TaskSnapshot {
    private final long totalByteCount;
    private long bytesTransferred;

    TaskSnapshot(long totalByteCount) {
      this.totalByteCount = totalByteCount;
    }

    public long getBytesTransferred() {
      return bytesTransferred;
    }

    public long getTotalByteCount() {
      return totalByteCount;
    }
  }
}
