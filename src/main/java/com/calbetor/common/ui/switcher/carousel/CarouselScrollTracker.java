/*
 * Sets a flag when the list actually moves and, on the next idle state, clears it and calls
 * dispatchSettled on the list's CarouselLayoutManager, so a touch that never moves the list
 * reports nothing.
 */
package com.calbetor.common.ui.switcher.carousel;

import android.support.v7.widget.RecyclerView;

/**
 * Tells the CarouselLayoutManager of a list when its scrolling has stopped, so it can report the
 * item that settled in the middle.
 */
public class CarouselScrollTracker extends RecyclerView.OnScrollListener {

  private boolean scrolled;

  @Override
  public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
    // RecyclerView calls onScrolled with 0, 0 after a layout; ignoring those keeps a layout from
    // counting as a scroll.
    if (dx != 0 || dy != 0) {
      scrolled = true;
    }
  }

  @Override
  public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
    if (newState == RecyclerView.SCROLL_STATE_IDLE && scrolled) {
      scrolled = false;
      // With another layout manager the flag is still cleared and nothing is reported.
      if (recyclerView.getLayoutManager() instanceof CarouselLayoutManager) {
        ((CarouselLayoutManager) recyclerView.getLayoutManager()).dispatchSettled();
      }
    }
  }
}
