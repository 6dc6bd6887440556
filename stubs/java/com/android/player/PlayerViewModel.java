// Stand-in for the music player library's view model (com.android.player, not on any registry
// served here): one android.media.MediaPlayer shared by every screen, with a queue, and LiveData of
// the current song, the playing state, and the duration and position in ms and as "m:ss" text.
package com.android.player;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import androidx.lifecycle.MutableLiveData;
import com.android.player.model.ASong;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class PlayerViewModel {
  private static PlayerViewModel instance;

  public final MutableLiveData<Boolean> isPlayData = new MutableLiveData<>(false);
  private final MutableLiveData<ASong> playerData = new MutableLiveData<>();
  private final MutableLiveData<Integer> songDurationData = new MutableLiveData<>();
  private final MutableLiveData<String> songDurationTextData = new MutableLiveData<>();
  private final MutableLiveData<Integer> songPositionData = new MutableLiveData<>();
  private final MutableLiveData<String> songPositionTextData = new MutableLiveData<>();
  private List<? extends ASong> queue = new ArrayList<>();
  private final Handler handler = new Handler(Looper.getMainLooper());
  private final Runnable ticker = new Runnable() {
    @Override
    public void run() {
      if (mediaPlayer != null && mediaPlayer.isPlaying()) {
        postPosition(mediaPlayer.getCurrentPosition());
        handler.postDelayed(this, 1000);
      }
    }
  };
  private MediaPlayer mediaPlayer;
  private ASong song;
  private boolean prepared;

  public static synchronized PlayerViewModel getInstance() {
    if (instance == null) {
      instance = new PlayerViewModel();
    }
    return instance;
  }

  public MutableLiveData<Boolean> isPlayData() {
    return isPlayData;
  }

  public ASong getSong() {
    return song;
  }

  public MutableLiveData<ASong> getPlayerData() {
    return playerData;
  }

  public MutableLiveData<Integer> getSongDurationData() {
    return songDurationData;
  }

  public MutableLiveData<String> getSongDurationTextData() {
    return songDurationTextData;
  }

  public MutableLiveData<Integer> getSongPositionData() {
    return songPositionData;
  }

  public MutableLiveData<String> getSongPositionTextData() {
    return songPositionTextData;
  }

  /** Prepares the song's source and starts it once prepared; a failing source stops nothing else. */
  public void play(ASong next) {
    release();
    song = next;
    playerData.setValue(next);
    mediaPlayer = new MediaPlayer();
    mediaPlayer.setOnPreparedListener(mp -> {
      prepared = true;
      songDurationData.setValue(mp.getDuration());
      songDurationTextData.setValue(format(mp.getDuration()));
      start();
    });
    mediaPlayer.setOnCompletionListener(mp -> {
      isPlayData.setValue(false);
      postPosition(mp.getDuration());
    });
    try {
      mediaPlayer.setDataSource(next.getSource());
      mediaPlayer.prepareAsync();
    } catch (IOException | RuntimeException e) {
      release();
    }
  }

  public void toggle(ASong current) {
    if (current != song || mediaPlayer == null) {
      play(current);
    } else if (mediaPlayer.isPlaying()) {
      mediaPlayer.pause();
      isPlayData.setValue(false);
    } else if (prepared) {
      start();
    }
  }

  public void seekTo(int position) {
    if (prepared) {
      mediaPlayer.seekTo(position);
      postPosition(position);
    }
  }

  public void stopSongIfIsPlaying() {
    if (mediaPlayer != null && mediaPlayer.isPlaying()) {
      mediaPlayer.pause();
      isPlayData.setValue(false);
    }
  }

  /** Plays through this list; songs the caller adds to it later join the queue. */
  public void addToQueue(List<? extends ASong> songs) {
    queue = songs;
  }

  public void skipToNext() {
    skip(1);
  }

  public void skipToPrevious() {
    skip(-1);
  }

  public void resetPlayer() {
    release();
    song = null;
    postPosition(0);
  }

  private void skip(int step) {
    if (queue.isEmpty()) {
      return;
    }
    int index = song == null ? -1 : indexOfCurrent();
    play(queue.get(Math.floorMod(index + step, queue.size())));
  }

  private int indexOfCurrent() {
    for (int i = 0; i < queue.size(); i++) {
      if (queue.get(i).getTitle().equals(song.getTitle())) {
        return i;
      }
    }
    return -1;
  }

  private void start() {
    mediaPlayer.start();
    isPlayData.setValue(true);
    handler.removeCallbacks(ticker);
    handler.post(ticker);
  }

  private void release() {
    handler.removeCallbacks(ticker);
    if (mediaPlayer != null) {
      mediaPlayer.release();
      mediaPlayer = null;
    }
    prepared = false;
    isPlayData.setValue(false);
  }

  private void postPosition(int position) {
    songPositionData.setValue(position);
    songPositionTextData.setValue(format(position));
  }

  private static String format(int ms) {
    int seconds = ms / 1000;
    return String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60);
  }
}
