/*
 * Keeps the adapter's column widths and row heights in two arrays, with the header sizes at index
 * 0, and a scroll offset clamped to the table's total size less the view's. Each layout or scroll
 * step hands all children back to per-type stacks, walks from the offset to the first partly
 * visible body row and column, and adds cells up to the view's edge, each fetched from the adapter
 * with a recycled view of its type. Drags move the offset directly; a fast release starts an
 * OverScroller fling that computeScroll feeds back through the same scroll path. Adapter changes
 * reload the sizes through a DataSetObserver.
 */
package com.calbetor.common.ui.tableFixedHeaders;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.OverScroller;

import com.calbetor.common.ui.R;
import com.calbetor.common.ui.tableFixedHeaders.adapter.TableAdapter;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * Table that scrolls in both directions while its header row stays on top and its header column
 * stays on the left. Cells come from a TableAdapter; only the visible ones are laid out, and views
 * leaving the screen are handed back to the adapter as convertView for cells of the same type.
 */
public class TableFixHeaders extends ViewGroup {

  private TableAdapter adapter;
  /**
   * A change and an invalidation are handled alike: all sizes are reloaded and every cell is
   * rebuilt, with no partial update.
   */
  private final DataSetObserver observer = new DataSetObserver() {
    @Override
    public void onChanged() {
      reloadSizes();
    }

    @Override
    public void onInvalidated() {
      reloadSizes();
    }
  };

  /** widths[0] and heights[0] belong to the header column and row. */
  private int[] widths = new int[0];
  private int[] heights = new int[0];
  /**
   * Pixel offsets into the body, from 0 to maxScrollX and maxScrollY; cells are placed at
   * on-screen coordinates from these, while View's own scroll position is never moved.
   */
  private int scrollX;
  private int scrollY;

  /**
   * Detached cell views keyed by getItemViewType; each stack is last-in, first-out.
   */
  private final SparseArray<Deque<View>> recycled = new SparseArray<>();
  private final OverScroller scroller;
  private final int touchSlop;
  private final int minimumVelocity;
  private final int maximumVelocity;
  private VelocityTracker velocityTracker;
  private float lastX;
  private float lastY;
  /**
   * True once a gesture belongs to the table, which makes onInterceptTouchEvent take the remaining
   * events from the children.
   */
  private boolean dragging;

  public TableFixHeaders(Context context) {
    this(context, null);
  }

  public TableFixHeaders(Context context, AttributeSet attrs) {
    super(context, attrs);
    scroller = new OverScroller(context);
    ViewConfiguration configuration = ViewConfiguration.get(context);
    touchSlop = configuration.getScaledTouchSlop();
    minimumVelocity = configuration.getScaledMinimumFlingVelocity();
    maximumVelocity = configuration.getScaledMaximumFlingVelocity();
    setWillNotDraw(false);
  }

  /**
   * Shows the adapter's cells from the top left corner; the previous adapter is let go.
   */
  public void setAdapter(TableAdapter adapter) {
    if (this.adapter != null) {
      // Unregistering first keeps the old adapter's changes from reloading this table.
      this.adapter.unregisterDataSetObserver(observer);
    }
    this.adapter = adapter;
    if (adapter != null) {
      adapter.registerDataSetObserver(observer);
    }
    // The recycle stacks are dropped before the views are removed, since the new adapter's type
    // numbers could mean other views.
    recycled.clear();
    removeAllViews();
    scrollX = 0;
    scrollY = 0;
    // reloadSizes also requests a layout, which builds the first cells.
    reloadSizes();
  }

  private void reloadSizes() {
    if (adapter == null) {
      widths = new int[0];
      heights = new int[0];
    } else {
      int columns = adapter.getColumnCount();
      int rows = adapter.getRowCount();
      // One extra slot for the header: 3 columns give widths of length 4, with getWidth(-1) at
      // index 0.
      widths = new int[columns + 1];
      heights = new int[rows + 1];
      for (int c = -1; c < columns; c++) {
        widths[c + 1] = adapter.getWidth(c);
      }
      for (int r = -1; r < rows; r++) {
        heights[r + 1] = adapter.getHeight(r);
      }
    }
    // Old cells go back to the stacks before clamping and relaying, since the rows or columns may
    // have shrunk.
    recycleAll();
    clampScroll();
    requestLayout();
  }

  private static int sum(int[] sizes, int from, int to) {
    int total = 0;
    for (int i = from; i < to; i++) {
      total += sizes[i];
    }
    return total;
  }

  private int maxScrollX() {
    // Header sizes count too: widths 100, 200 and 200 in a 300 px view allow 500 − 300 = 200 px of
    // scroll, which puts the last column's right edge at the view's right edge; a table narrower
    // than the view gives 0.
    return widths.length == 0 ? 0 : Math.max(0, sum(widths, 0, widths.length) - getWidth());
  }

  private int maxScrollY() {
    return heights.length == 0 ? 0 : Math.max(0, sum(heights, 0, heights.length) - getHeight());
  }

  private void clampScroll() {
    scrollX = Math.max(0, Math.min(scrollX, maxScrollX()));
    scrollY = Math.max(0, Math.min(scrollY, maxScrollY()));
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // Asks for the whole table's size; resolveSize lets the parent's limits cut it down.
    int width = sum(widths, 0, widths.length);
    int height = sum(heights, 0, heights.length);
    setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
  }

  @Override
  protected void onLayout(boolean changed, int l, int t, int r, int b) {
    // Clamped again because the view's size may have changed since the last scroll, which changes
    // the maximum.
    clampScroll();
    layoutCells();
  }

  private void recycleAll() {
    for (int i = getChildCount() - 1; i >= 0; i--) {
      View child = getChildAt(i);
      // Only views tagged by addCell are kept for reuse; any other child is simply removed below.
      Object type = child.getTag(R.id.table_cell_type);
      if (type instanceof Integer) {
        Deque<View> stack = recycled.get((Integer) type);
        if (stack == null) {
          stack = new ArrayDeque<>();
          recycled.put((Integer) type, stack);
        }
        stack.push(child);
      }
    }
    // Removes without requesting a new layout, since this runs inside onLayout.
    removeAllViewsInLayout();
  }

  /**
   * Lays out the visible cells: the body first, then the header column and row over it, and the
   * corner on top.
   */
  private void layoutCells() {
    // Each call rebuilds every cell, so each scroll step rebinds all visible cells through the
    // adapter.
    recycleAll();
    if (adapter == null || widths.length == 0 || heights.length == 0) {
      return;
    }
    int width = getWidth();
    int height = getHeight();
    int headerWidth = widths[0];
    int headerHeight = heights[0];

    int firstColumn = 1;
    int x = headerWidth - scrollX;
    // Skips columns hidden under the header column: with header 100, scrollX 250 and columns of
    // 200, x starts at −150; column 1 ends at 50 ≤ 100 and is skipped, so column 2 starts at 50
    // and is partly under the header.
    for (; firstColumn < widths.length && x + widths[firstColumn] <= headerWidth; firstColumn++) {
      x += widths[firstColumn];
    }
    int firstColumnLeft = x;
    int firstRow = 1;
    int y = headerHeight - scrollY;
    for (; firstRow < heights.length && y + heights[firstRow] <= headerHeight; firstRow++) {
      y += heights[firstRow];
    }
    int firstRowTop = y;

    // Stops at the first row whose top is at or below the view's bottom edge.
    for (int row = firstRow, top = firstRowTop; row < heights.length && top < height; top += heights[row], row++) {
      for (int column = firstColumn, left = firstColumnLeft; column < widths.length && left < width; left += widths[column], column++) {
        addCell(row - 1, column - 1, left, top);
      }
    }
    for (int row = firstRow, top = firstRowTop; row < heights.length && top < height; top += heights[row], row++) {
      // Header column cells share the body rows' tops, so they follow vertical scrolling while
      // staying at x 0.
      addCell(row - 1, -1, 0, top);
    }
    for (int column = firstColumn, left = firstColumnLeft; column < widths.length && left < width; left += widths[column], column++) {
      // Header row cells share the body columns' lefts, so they follow horizontal scrolling while
      // staying at y 0.
      addCell(-1, column - 1, left, 0);
    }
    addCell(-1, -1, 0, 0);
  }

  private void addCell(int row, int column, int left, int top) {
    int type = adapter.getItemViewType(row, column);
    Deque<View> stack = recycled.get(type);
    // The most recently recycled view of the type is reused; with none left the adapter gets null
    // and must create one.
    View convertView = stack == null || stack.isEmpty() ? null : stack.pop();
    View view = adapter.getView(row, column, convertView, this);
    // The tag records the type so recycleAll can return the view to the right stack.
    view.setTag(R.id.table_cell_type, type);
    // Header cells pass −1, which maps to index 0 of the size arrays.
    int cellWidth = widths[column + 1];
    int cellHeight = heights[row + 1];
    // preventRequestLayout is true, so adding cells during layout does not start another layout.
    addViewInLayout(view, -1, new LayoutParams(cellWidth, cellHeight), true);
    // Exact specs force the cell to its column width and row height, whatever size the view would
    // choose.
    view.measure(MeasureSpec.makeMeasureSpec(cellWidth, MeasureSpec.EXACTLY),
        MeasureSpec.makeMeasureSpec(cellHeight, MeasureSpec.EXACTLY));
    view.layout(left, top, left + cellWidth, top + cellHeight);
  }

  private void scrollTable(int dx, int dy) {
    int oldX = scrollX;
    int oldY = scrollY;
    scrollX += dx;
    scrollY += dy;
    clampScroll();
    // A clamped no-op, such as dragging past an edge, skips the rebuild.
    if (oldX != scrollX || oldY != scrollY) {
      layoutCells();
      invalidate();
    }
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent event) {
    switch (event.getActionMasked()) {
      case MotionEvent.ACTION_DOWN:
        lastX = event.getX();
        lastY = event.getY();
        // A touch that lands during a fling stops the fling and takes the gesture at once, so
        // children do not see a tap meant only to stop it.
        dragging = !scroller.isFinished();
        scroller.forceFinished(true);
        break;
      case MotionEvent.ACTION_MOVE:
        // Moving past the touch slop on either axis hands the gesture to the table.
        if (Math.abs(event.getX() - lastX) > touchSlop || Math.abs(event.getY() - lastY) > touchSlop) {
          dragging = true;
        }
        break;
      default:
        break;
    }
    return dragging;
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    // Created on the first event of a gesture and released on up or cancel.
    if (velocityTracker == null) {
      velocityTracker = VelocityTracker.obtain();
    }
    velocityTracker.addMovement(event);
    switch (event.getActionMasked()) {
      case MotionEvent.ACTION_DOWN:
        scroller.forceFinished(true);
        lastX = event.getX();
        lastY = event.getY();
        break;
      case MotionEvent.ACTION_MOVE:
        // Moving the finger left scrolls forward: going from x 300 to 280 gives dx 20.
        int dx = Math.round(lastX - event.getX());
        int dy = Math.round(lastY - event.getY());
        lastX = event.getX();
        lastY = event.getY();
        dragging = true;
        scrollTable(dx, dy);
        break;
      case MotionEvent.ACTION_UP:
        // Pixels per second, capped at the system maximum.
        velocityTracker.computeCurrentVelocity(1000, maximumVelocity);
        int vx = (int) velocityTracker.getXVelocity();
        int vy = (int) velocityTracker.getYVelocity();
        if (Math.abs(vx) > minimumVelocity || Math.abs(vy) > minimumVelocity) {
          // Velocity is negated because content moves against the finger; the bounds match those
          // of clampScroll.
          scroller.fling(scrollX, scrollY, -vx, -vy, 0, maxScrollX(), 0, maxScrollY());
          postInvalidateOnAnimation();
        }
        // fall through
      case MotionEvent.ACTION_CANCEL:
        // Up and cancel both end the gesture and release the tracker.
        dragging = false;
        velocityTracker.recycle();
        velocityTracker = null;
        break;
      default:
        break;
    }
    // Every event is consumed, down included, so the table receives the rest of a gesture that
    // starts over empty space.
    return true;
  }

  @Override
  public void computeScroll() {
    if (scroller.computeScrollOffset()) {
      // Passes the difference from the current offset, so the clamp and rebuild in scrollTable
      // apply to fling steps too.
      scrollTable(scroller.getCurrX() - scrollX, scroller.getCurrY() - scrollY);
      if (!scroller.isFinished()) {
        postInvalidateOnAnimation();
      }
    }
  }
}
