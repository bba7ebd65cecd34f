/*
 * Click and long-click callbacks for an item of type MODEL, with an optional owner view of type
 * VIEWTYPE.
 */
package com.calbetor.android_calbetor.ui.adapter;

public interface ItemActionListener<MODEL, VIEWTYPE> {
  void onItemClicked(MODEL item);

  void onItemLongClicked(MODEL item);

  void onItemLongClicked(MODEL item, VIEWTYPE ownerView);

  void onItemClicked(MODEL item, VIEWTYPE ownerView);
}
