// Stand-in for Firebase Cloud Messaging's service: the app's push service extends it, and the
// messaging system (here a caller) hands it new tokens and messages.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {
  @Override
  public IBinder onBind(Intent intent) {
    return null;
  }

  public void onNewToken(String token) {
  }

  public void onMessageReceived(RemoteMessage message) {
  }
}
