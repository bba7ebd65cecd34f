/*
 * Shows RosterPlayer rows with a single selection, tracked by selectedPosition. A row's select
 * callback moves the selection to that row and redraws every row, so the old and new rows both
 * update. selectPlayerById moves the selection by id, and getSelectedPlayer reads it back,
 * returning null when the index falls outside the list.
 */
package com.calbetor.android_calbetor.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.domain.model.RosterPlayer;
import com.calbetor.android_calbetor.ui.listitem.ListItemEditSnack;

import java.util.ArrayList;
import java.util.List;

public class SnackAdapter extends RecyclerView.Adapter {

	public static class SnackViewHolder extends RecyclerView.ViewHolder {
		ListItemEditSnack snackView;

		public SnackViewHolder(View view) {
			super(view);
			this.snackView = (ListItemEditSnack) view;
			ButterKnife.bind(this.snackView, this.snackView);
		}
	}

	private static final String TAG = "j";
	/**
	 * Starts at 0 and is not reset by setPlayers, so after a shorter list arrives it can point
	 * past the end.
	 */
	private int selectedPosition = 0;
	/**
	 * Owned list; setPlayers replaces its contents rather than keeping the caller's list.
	 */
	private List<RosterPlayer> players = new ArrayList<>();

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		ListItemEditSnack listItemEditSnack = (ListItemEditSnack) LayoutInflater.from(
				parent.getContext()).inflate(R.layout.list_item_edit_snack,
				parent, false);
		return new SnackViewHolder(listItemEditSnack);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
		if (holder instanceof SnackViewHolder) {
			SnackViewHolder vh = (SnackViewHolder) holder;
			RosterPlayer player = this.players.get(position);
			ListItemEditSnack snackView = vh.snackView;
			snackView.bind(player, position == selectedPosition);
			// The listener captures this bind's position, and every rebind replaces it, so the
			// captured index matches the row.
			snackView.setmActionsListener(new ListItemEditSnack.OnPlayerSelectListener() {
				@Override
				public void onPlayerSelected(RosterPlayer player) {
					SnackAdapter.this.selectedPosition = position;
					// A full redraw so the previously selected row also loses its highlight.
					SnackAdapter.this.notifyDataSetChanged();
				}
			});
		}
	}

	@Override
	public int getItemCount() {
		return players.size();
	}

	public void setPlayers(List<RosterPlayer> players) {
		if (players == null) players = new ArrayList<RosterPlayer>();
		this.players.clear();
		this.players.addAll(players);
		this.notifyDataSetChanged();
	}

	public RosterPlayer getSelectedPlayer() {
		try {
			return this.players.get(this.selectedPosition);
		} catch (IndexOutOfBoundsException e) {
			return null;
		}
	}

	public void selectPlayerById(String id) {
		int position = 0;
		for (RosterPlayer player : this.players) {
			// An unknown id leaves the selection unchanged, though the list is still redrawn.
			if (player.getId().equals(id)) {
				this.selectedPosition = position;
				break;
			}
			position++;
		}
		this.notifyDataSetChanged();
	}
}
