// Stand-in for the music player library's base activity (com.android.player, not on any registry
// served here): hands the shared PlayerViewModel and its playing calls to the app's activities.
package com.android.player;

import androidx.appcompat.app.AppCompatActivity;
import com.android.player.model.ASong;
import java.util.List;

public abstract class BaseSongPlayerActivity extends AppCompatActivity {

  public PlayerViewModel getPlayerViewModel() {
    return PlayerViewModel.getInstance();
  }

  public void play(ASong song) {
    getPlayerViewModel().play(song);
  }

  public void addToQueue(List<? extends ASong> songs) {
    getPlayerViewModel().addToQueue(songs);
  }

  public void skipToNext() {
    getPlayerViewModel().skipToNext();
  }

  public void skipToPrevious() {
    getPlayerViewModel().skipToPrevious();
  }
}
