/*
 * Declares what TableFixHeaders asks of its data: a size for each row and column, a view for each
 * cell with a reuse hint, a view type for each cell that keys the recycle stacks, and registration
 * for change notices.
 */
package com.calbetor.common.ui.tableFixedHeaders.adapter;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

/**
 * Cells of a TableFixHeaders. Row -1 is the header row and column -1 the header column; (-1, -1)
 * is the corner.
 */
public interface TableAdapter {

  void registerDataSetObserver(DataSetObserver observer);

  void unregisterDataSetObserver(DataSetObserver observer);

  /** Body rows, the header row not counted. */
  int getRowCount();

  /** Body columns, the header column not counted. */
  int getColumnCount();

  /** The view of one cell; convertView is an earlier view of the same type to reuse, or null. */
  View getView(int row, int column, View convertView, ViewGroup parent);

  /** Width in pixels of a column, -1 for the header column. */
  int getWidth(int column);

  /** Height in pixels of a row, -1 for the header row. */
  int getHeight(int row);

  /**
   * The table keys its recycle stacks by this value, so cells of one type must be able to rebind
   * each other's views.
   */
  int getItemViewType(int row, int column);

  int getViewTypeCount();
}
