// Stand-in for the music player library's song model (com.android.player, not on any registry
// served here): what the player needs to play one song. Accessor names differ from the app's Song
// properties so that Kotlin sees no accidental overrides.
package com.android.player.model;

public class ASong {
  private final String title;
  private final String source;

  public ASong(int songId, String title, String cover, String artist, String source, int songType,
      String length) {
    this.title = title;
    this.source = source;
  }

  public String getTitle() {
    return title;
  }

  /** A local file path or a url, whatever MediaPlayer.setDataSource takes. */
  public String getSource() {
    return source;
  }
}
