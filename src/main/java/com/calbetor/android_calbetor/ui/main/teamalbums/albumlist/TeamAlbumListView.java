/*
 * Team album view that can also display a list of album items, as supplied by the list presenter.
 */
package com.calbetor.android_calbetor.ui.main.teamalbums.albumlist;

import java.util.List;

import com.calbetor.android_calbetor.domain.model.EventListItem;
import com.calbetor.android_calbetor.ui.main.teamalbums.TeamAlbumView;

public interface TeamAlbumListView extends TeamAlbumView {

    void showAlbums(List<EventListItem> items);

}
