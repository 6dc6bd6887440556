// Stand-in for the music player library's base bottom sheet (com.android.player, not on any
// registry served here): a Material bottom sheet with the shared PlayerViewModel.
package com.android.player;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public abstract class BaseSongPlayerBottomSheet extends BottomSheetDialogFragment {

  public PlayerViewModel getPlayerViewModel() {
    return PlayerViewModel.getInstance();
  }

  public void resetPlayer() {
    getPlayerViewModel().resetPlayer();
  }
}
