/*
 * RecyclerView adapter that shows the albums and then one trailing "new album" cell. Album rows
 * have view type 2 and the last position has type 1. The actions listener goes to the new-album
 * holder when that holder is created, and to each album item view when the row is bound. The album
 * list starts empty, so even with no albums the adapter shows one cell, the new-album item.
 */
package com.calbetor.android_calbetor.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.domain.model.Album;
import com.calbetor.android_calbetor.ui.listitem.ListItemAlbum;

import java.util.ArrayList;
import java.util.List;

public class AlbumAdapter extends RecyclerView.Adapter {
  private static final String TAG = "b";

  /**
   * May be null; the new-album click handler checks for null before calling it.
   */
  private AlbumActionsListener actionsListener;

  private List<Album> albums = new ArrayList<>();

  @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    RecyclerView.ViewHolder viewHolder = null;
    switch (viewType) {
      case 1:
        viewHolder = NewAlbumViewHolder.create(parent, actionsListener);
        break;
      case 2:
        viewHolder = AlbumViewHolder.create(parent);
        break;
    }
    return viewHolder;
  }

  /**
   * Only album rows are bound, because the new-album cell has no per-position data and its click
   * handler was set when it was created.
   */
  @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    int viewType = getItemViewType(position);

    switch (viewType) {
      case 2:
        if (holder instanceof AlbumViewHolder) {
          ListItemAlbum albumView = ((AlbumViewHolder) holder).albumView;
          albumView.setmItem(albums.get(position));
          albumView.setmActionsListener(actionsListener);
        }
    }
  }

  // The last position holds the "new album" item
  @Override public int getItemViewType(int position) {
    // Example: with 3 albums the count is 4, so positions 0 to 2 return 2 and position 3 returns
    // 1.
    return position != getItemCount() - 1 ? 2 : 1;
  }

  @Override public int getItemCount() {
    // The count is never below one, so getItemCount() - 1 in getItemViewType is never negative.
    return albums.size() + 1;
  }

  public static class AlbumViewHolder extends RecyclerView.ViewHolder {
    ListItemAlbum albumView;

    public AlbumViewHolder(View itemView) {
      super(itemView);
      // The root of list_item_album must be a ListItemAlbum, because it is cast directly.
      albumView = ((ListItemAlbum) itemView);
      // The item view is both the binding target and the view its fields are looked up in.
      ButterKnife.bind(albumView, albumView);
    }

    public static AlbumViewHolder create(ViewGroup parent) {
      ListItemAlbum itemView = ((ListItemAlbum) LayoutInflater.from(parent.getContext())
          .inflate(R.layout.list_item_album, parent, false));
      return new AlbumViewHolder(itemView);
    }
  }

  public static class NewAlbumViewHolder extends RecyclerView.ViewHolder {
    View view;

    /**
     * The listener is captured when the holder is built, so a holder that already exists keeps the
     * listener it was given.
     */
    public NewAlbumViewHolder(View itemView, final AlbumActionsListener listener) {
      super(itemView);
      view = itemView;
      view.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View v) {
          if (listener != null) {
            listener.onNewAlbumClicked();
          }
        }
      });
    }

    public static NewAlbumViewHolder create(ViewGroup parent, AlbumActionsListener listener) {
      View itemView = LayoutInflater.from(parent.getContext())
          .inflate(R.layout.list_item_new_album, parent, false);
      return new NewAlbumViewHolder(itemView, listener);
    }
  }

  /**
   * Callbacks for the new-album cell and for a tapped album.
   */
  public interface AlbumActionsListener {
    void onNewAlbumClicked();

    void onAlbumClicked(Album album);
  }
}
