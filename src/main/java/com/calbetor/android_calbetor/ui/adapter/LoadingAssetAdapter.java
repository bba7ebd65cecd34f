/*
 * Extends PhotoAdapter with an optional loading cell at the end. When showLoading is true the
 * count grows by one, the last position reports type 2, and every other position reports type 1;
 * type 1 rows are created and bound by the superclass. setAssets sets the flag and the items
 * together, while setLoading toggles only the flag and notifies for that single row.
 */
package com.calbetor.android_calbetor.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.domain.model.Asset;

import java.util.List;

public class LoadingAssetAdapter extends PhotoAdapter {
  boolean showLoading;

  @Override public int getItemCount() {
    int count = super.getItemCount();

    // Example: with 10 assets and loading on, the count is 11 and position 10 is the loading cell.
    return showLoading ? count +1 : count;
  }

  @Override public int getItemViewType(int position) {
    if (showLoading) {
      return position == getItemCount() - 1 ? 2 : 1;
    }
    return 1;
  }

  @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    RecyclerView.ViewHolder holder = null;
    switch (viewType) {
      case 1:
        holder = super.onCreateViewHolder(parent, viewType);
        break;
      case 2:
        View loadingView =
            LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_loading, parent, false);
        holder = new LoadingViewHolder(loadingView);
        break;
    }
    return holder;
  }

  @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    // The loading holder has nothing to bind, so only photo holders go to the superclass.
    if (holder instanceof PhotoViewHolder) {
      super.onBindViewHolder(holder, position);
    }
  }

  public void setAssets(List<Asset> assets, boolean loadMore) {
    // The flag is set before setItems, so any count read during or after that call already
    // includes the loading row.
    showLoading = loadMore;
    super.setItems(assets);
  }

  public void setLoading(boolean load) {
    if (showLoading != load) {
      showLoading = load;

      if (showLoading) {
        // With the flag now on, the new last index is the inserted row.
        notifyItemInserted(getItemCount()-1);
      } else {
        // With the flag now off, getItemCount() equals the old last index, which is the row being
        // removed.
        notifyItemRemoved(getItemCount());
      }
    }
  }

  public boolean isLoadingItem(int position) {
    return getItemViewType(position) == 2;
  }

  public class LoadingViewHolder extends RecyclerView.ViewHolder {
    public LoadingViewHolder(View itemView) {
      super(itemView);
    }
  }
}
