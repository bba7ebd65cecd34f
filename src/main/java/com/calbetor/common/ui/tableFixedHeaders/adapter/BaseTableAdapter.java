/*
 * Implements the observer half of TableAdapter with a DataSetObservable and leaves the cell data
 * to subclasses; each registered table reloads its sizes and cells when notified.
 */
package com.calbetor.common.ui.tableFixedHeaders.adapter;

import android.database.DataSetObservable;
import android.database.DataSetObserver;

/**
 * Adapter base that keeps the table's observers; notifyDataSetChanged makes the table lay out
 * its cells again.
 */
public abstract class BaseTableAdapter implements TableAdapter {

  private final DataSetObservable observable = new DataSetObservable();

  @Override
  public void registerDataSetObserver(DataSetObserver observer) {
    observable.registerObserver(observer);
  }

  @Override
  public void unregisterDataSetObserver(DataSetObserver observer) {
    observable.unregisterObserver(observer);
  }

  public void notifyDataSetChanged() {
    // Only onChanged is sent; nothing here sends an invalidation.
    observable.notifyChanged();
  }
}
