/*
 * Replaces the padding on the scrolling axis with half the space left around one item, measured
 * from item 0 before each layout, so the first and last items can scroll into the middle. After
 * every scroll step it finds the child whose middle is nearest the list's middle and notifies the
 * CenterListeners when that position changes. A layout that moves the middle, or a
 * CarouselScrollTracker seeing scrolling stop, leads to the settled report. centerPosition and
 * settledPosition are shared by these paths so each arrival is announced once.
 */
package com.calbetor.common.ui.switcher.carousel;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Linear layout manager that keeps room before the first and after the last item, so any item
 * can sit in the middle of the list. It reports which item is in the middle: onCenterChanged while
 * a scroll moves a new item there (after hideItemProgressAt for the one leaving), and
 * onItemSettled once scrolling stops, through a CarouselScrollTracker added with
 * addScrollListener.
 */
public class CarouselLayoutManager extends LinearLayoutManager {

  /**
   * Copied before each dispatch, so a listener may add another listener during a call without
   * breaking the loop.
   */
  private final List<CenterListener> centerListeners = new ArrayList<>();
  /**
   * Kept here so they can be attached to whichever RecyclerView this manager is attached to, and
   * attached again after a detach.
   */
  private final List<RecyclerView.OnScrollListener> scrollListeners = new ArrayList<>();
  private RecyclerView recyclerView;
  /**
   * Size of item 0 along the scrolling axis, including decoration insets; 0 until the first layout
   * with items, and while it is 0 the edge room is 0.
   */
  private int itemSize;
  private int centerPosition = RecyclerView.NO_POSITION;
  // The item last reported settled; a stop that leaves it in the middle (the snap after a drag)
  // is not reported again.
  private int settledPosition = RecyclerView.NO_POSITION;

  public CarouselLayoutManager(int orientation, boolean reverseLayout) {
    super(null, orientation, reverseLayout);
  }

  public void addCenterListener(CenterListener listener) {
    centerListeners.add(listener);
  }

  /**
   * The listener follows the scrolling of the list this manager lays out.
   */
  public void addScrollListener(RecyclerView.OnScrollListener listener) {
    scrollListeners.add(listener);
    // When already attached the listener is added now; otherwise onAttachedToWindow adds it later.
    if (recyclerView != null) {
      recyclerView.addOnScrollListener(listener);
    }
  }

  @Override
  public void onAttachedToWindow(RecyclerView view) {
    super.onAttachedToWindow(view);
    recyclerView = view;
    // Every attach adds the whole list and every detach removes it, so repeated attach cycles do
    // not register a listener twice.
    for (RecyclerView.OnScrollListener listener : scrollListeners) {
      view.addOnScrollListener(listener);
    }
  }

  @Override
  public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
    super.onDetachedFromWindow(view, recycler);
    for (RecyclerView.OnScrollListener listener : scrollListeners) {
      view.removeOnScrollListener(listener);
    }
    recyclerView = null;
  }

  private int edgePadding(int size) {
    // Half the space beside one item: a 1080 px wide list with 300 px items gets (1080 − 300) / 2
    // = 390 on each side, and items wider than the list get 0. The list's own padding on that axis
    // is replaced, not added to.
    return itemSize > 0 ? Math.max(0, (size - itemSize) / 2) : 0;
  }

  @Override
  public int getPaddingLeft() {
    // Only the scrolling axis gets the edge room; the cross axis keeps the list's own padding.
    return getOrientation() == HORIZONTAL ? edgePadding(getWidth()) : super.getPaddingLeft();
  }

  @Override
  public int getPaddingRight() {
    return getOrientation() == HORIZONTAL ? edgePadding(getWidth()) : super.getPaddingRight();
  }

  @Override
  public int getPaddingTop() {
    return getOrientation() == VERTICAL ? edgePadding(getHeight()) : super.getPaddingTop();
  }

  @Override
  public int getPaddingBottom() {
    return getOrientation() == VERTICAL ? edgePadding(getHeight()) : super.getPaddingBottom();
  }

  @Override
  public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
    if (state.getItemCount() > 0) {
      // The edge room depends on the item size, so one item is measured before the layout.
      View view = recycler.getViewForPosition(0);
      measureChildWithMargins(view, 0, 0);
      itemSize = getOrientation() == HORIZONTAL ? getDecoratedMeasuredWidth(view) : getDecoratedMeasuredHeight(view);
      // Handed back to the recycler so the layout below can reuse the measured view.
      recycler.recycleView(view);
    }
    super.onLayoutChildren(recycler, state);
  }

  @Override
  public void onLayoutCompleted(RecyclerView.State state) {
    super.onLayoutCompleted(state);
    // A layout (new items, scrollToPosition) that moves the middle without a scroll reports the
    // new middle item as reached and settled, so the start position's item is chosen once.
    int center = getCenterPosition();
    // NO_POSITION is ignored, so an empty list reports nothing and keeps the previous
    // centerPosition.
    if (center != centerPosition && center != RecyclerView.NO_POSITION) {
      // Listeners receive hide, then the new centre, then settled, in that order.
      dispatchCenterChange();
      dispatchSettled();
    }
  }

  /**
   * Puts the item at the given position in the middle.
   */
  @Override
  public void scrollToPosition(int position) {
    // Offset 0 from the padded start puts the item's leading edge where the edge room ends, so an
    // item of itemSize sits centred.
    scrollToPositionWithOffset(position, 0);
  }

  @Override
  public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
    int scrolled = super.scrollHorizontallyBy(dx, recycler, state);
    // Runs for every scroll step, flings and smooth scrolls included; listeners hear only when the
    // nearest item changes.
    dispatchCenterChange();
    return scrolled;
  }

  @Override
  public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
    int scrolled = super.scrollVerticallyBy(dy, recycler, state);
    dispatchCenterChange();
    return scrolled;
  }

  /**
   * Adapter position of the item nearest the middle of the list, or NO_POSITION without items.
   */
  public int getCenterPosition() {
    boolean horizontal = getOrientation() == HORIZONTAL;
    // The middle of the whole view; because the edge room is the same on both sides, it is also
    // the middle of the padded area.
    float middle = horizontal ? getWidth() / 2f : getHeight() / 2f;
    int best = RecyclerView.NO_POSITION;
    float bestDistance = Float.MAX_VALUE;
    for (int i = 0; i < getChildCount(); i++) {
      View child = getChildAt(i);
      float childMiddle = horizontal
          ? (getDecoratedLeft(child) + getDecoratedRight(child)) / 2f
          : (getDecoratedTop(child) + getDecoratedBottom(child)) / 2f;
      float distance = Math.abs(childMiddle - middle);
      // Strict less-than: on a tie the child met first in child order wins.
      if (distance < bestDistance) {
        bestDistance = distance;
        // Stores the adapter position, not the child index.
        best = getPosition(child);
      }
    }
    return best;
  }

  private void dispatchCenterChange() {
    int center = getCenterPosition();
    if (center != centerPosition) {
      int previous = centerPosition;
      centerPosition = center;
      // Leaving the middle clears the settled mark, so coming back to the same item later reports
      // it settled again.
      settledPosition = RecyclerView.NO_POSITION;
      for (CenterListener listener : new ArrayList<>(centerListeners)) {
        // The first change passes NO_POSITION as the previous item.
        listener.hideItemProgressAt(previous);
        listener.onCenterChanged(center);
      }
    }
  }

  /**
   * Scrolling stopped: the item in the middle is the chosen one.
   */
  void dispatchSettled() {
    // Recomputed instead of trusting the last scroll step, since the stop may end on a different
    // item.
    centerPosition = getCenterPosition();
    // Only a stop with no centre change since the last report is skipped, such as a short drag
    // that never moves another item into the middle.
    if (centerPosition == settledPosition) {
      return;
    }
    settledPosition = centerPosition;
    for (CenterListener listener : new ArrayList<>(centerListeners)) {
      listener.onItemSettled(centerPosition);
    }
  }

  public interface CenterListener {
    /** Scrolling stopped with this item in the middle. */
    void onItemSettled(int position);

    /** A scroll moved this item into the middle. */
    void onCenterChanged(int position);

    /** The item at this position left the middle; NO_POSITION when there was none. */
    void hideItemProgressAt(int position);
  }
}
