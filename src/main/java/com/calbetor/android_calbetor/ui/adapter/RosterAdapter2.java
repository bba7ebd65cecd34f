/*
 * Shows an editable team roster: an optional add-player header at position 0, followed by one row
 * per Rosterable. The adapter is the callback for both row kinds and forwards their events to a
 * RosterActionsListener. The header's item click becomes onAddRequested, its onAgendaRequested
 * becomes onPlayerEdited, and a player row click becomes onPlayerRemoved. setTeam swaps the team
 * and the whole player list, then redraws.
 */
package com.calbetor.android_calbetor.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.domain.model.Rosterable;
import com.calbetor.android_calbetor.domain.model.Team;
import com.calbetor.android_calbetor.helper.UniqueArrayList;
import com.calbetor.android_calbetor.ui.listitem.ListItemAddPlayer;
import com.calbetor.android_calbetor.ui.listitem.ListItemEditPlayer;

import java.util.List;

public class RosterAdapter2 extends RecyclerView.Adapter
	implements ListItemAddPlayer.Callback, ListItemEditPlayer.OnPlayerClickListener {

	/**
	 * One holder type serves both rows. Only the getter matching the row's view type may be
	 * called, since each one casts itemView.
	 */
	public static class RosterViewHolder<T extends View> extends RecyclerView.ViewHolder {
		public RosterViewHolder(T itemView) {
			super(itemView);
			ButterKnife.bind(itemView, itemView);
		}

		public ListItemEditPlayer getEditPlayer() {
			return (ListItemEditPlayer)itemView;
		}

		public ListItemAddPlayer getAddPlayer() {
			return (ListItemAddPlayer)itemView;
		}

		public void bindEditPlayer(ListItemEditPlayer.OnPlayerClickListener listener,
								   Rosterable player, boolean highlightImage, Team team, String phone) {
			getEditPlayer().bind(listener, player, highlightImage, team, phone);
		}

		public void bindAddPlayer(ListItemAddPlayer.Callback callback, boolean backgroundLight) {
			getAddPlayer().bind(callback, backgroundLight);
		}
	}

	private final Context context;
	private final LayoutInflater inflater;
	private Team team;
	private UniqueArrayList<Rosterable> rosterables;
	/**
	 * Passed to each player row as the last (phone) argument of bind.
	 */
	private final String teamName;
	private final boolean hasHeader;
	private RosterActionsListener listener;

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		bindViewHolder((RosterViewHolder) holder, position);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return createItemViewHolder(parent, viewType);
	}

	public RosterAdapter2(RosterActionsListener listener, Context context, Team team,
							 List<Rosterable> players, String teamName, boolean hasHeader) {
		this.listener = listener;
		this.context = context;
		this.hasHeader = hasHeader;
		this.teamName = teamName;
		this.team = team;
		this.inflater = LayoutInflater.from(this.context);
		this.rosterables = new UniqueArrayList<>();
		// The players' contents are copied in, so later changes to the caller's list are not seen.
		this.rosterables.addAll(players);
	}

	@Override
	public int getItemViewType(int position) {
		if (hasHeader) {
			// With a header, only position 0 is type 10 and the rest are type 20.
			return position == 0 ? 10 : 20;
		} else {
			return 20;
		}
	}

	public RosterViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
		switch (viewType) {
			case 20: {
				ListItemEditPlayer itemEditPlayer = (ListItemEditPlayer) inflater.inflate(
						R.layout.list_item_edit_roster_player, parent, false);
				return new RosterViewHolder<>(itemEditPlayer);
			}
			case 10: {
				ListItemAddPlayer itemAddPlayer = (ListItemAddPlayer) inflater.inflate(
						R.layout.list_item_edit_roster_header, parent, false);
				return new RosterViewHolder<>(itemAddPlayer);
			}
		}
		throw new RuntimeException("Unknown ViewType");
	}

	public void bindViewHolder(RosterViewHolder holder, int position) {
		switch (getItemViewType(position)) {
			case 20: {
				// Odd positions are highlighted, so with a header the first player, at position 1,
				// gets true.
				holder.bindEditPlayer(this, this.getRosterable(position),
						position % 2 != 0, team, teamName);
				break;
			}
			case 10: {
				// The header only ever sits at position 0, so backgroundLight is false here.
				holder.bindAddPlayer(this, position % 2 != 0);
				break;
			}
		}
	}

	public Rosterable getRosterable(int position) {
		// Converts an adapter position to a list index; with a header, position 1 reads index 0.
		return hasHeader
				? rosterables.get(position - 1)
				: rosterables.get(position);
	}

	@Override
	public int getItemCount() {
		// For example, a header and 5 players give 6.
		return (hasHeader ? 1 : 0) + rosterables.size();
	}

	public void setTeam(Team team, List<Rosterable> rosterables) {
		this.team = team;
		this.rosterables.clear();
		this.rosterables.addAll(rosterables);
		notifyDataSetChanged();
	}

	@Override
	public void onItemClicked() {
		// The add-player header's click asks the listener to add a player.
		listener.onAddRequested();
	}

	@Override
	public void onAgendaRequested() {
		listener.onPlayerEdited();
	}

	@Override
	public void onPlayerClicked(Rosterable rosterable) {
		// Clicking a player row is reported as a removal request for that player.
		listener.onPlayerRemoved(rosterable);
	}

	public interface RosterActionsListener {
		public void onPlayerEdited();
		public void onPlayerRemoved(Rosterable rosterable);
		public void onAddRequested();
	}
}
