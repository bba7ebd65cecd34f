/*
 * Lists the roster players of a DigitalPasses object in either a compact or a full row layout,
 * with search and sorting. The caller's players list is kept as the source, and filteredPlayers is
 * a separate list that filtering, sorting, indexing and binding all work on. The compact flag
 * picks the view type for every row, and switching it redraws the whole list. Row clicks report a
 * player id to the selection listener only in compact mode.
 */
package com.calbetor.android_calbetor.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.domain.model.DigitalPasses;
import com.calbetor.android_calbetor.domain.model.DigitalPassesRosterPlayer;
import com.calbetor.android_calbetor.helper.RichTextHelper;
import com.calbetor.android_calbetor.ui.listitem.ListItemDigitalPassCompactPlayer;
import com.calbetor.android_calbetor.ui.listitem.ListItemDigitalPassFullPlayer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class DigitalPassAdapter extends RecyclerView.Adapter {

	private final Context context;
	private final LayoutInflater inflater;
	private final DigitalPasses passes;
	/**
	 * Source list for filterPlayers; it is never reordered here.
	 */
	private final List<DigitalPassesRosterPlayer> players;
	/**
	 * The rows actually shown. Positions, sorting and indexOfPlayer all refer to this list.
	 */
	private final List<DigitalPassesRosterPlayer> filteredPlayers;
	/**
	 * Not final: showFullLayout and showCompactLayout change it, and clicks read it at click time.
	 */
	private boolean compact;
	private final int rowStyle;
	private PlayerSelectionListener selectionListener;

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		bindViewHolder((PlayerViewHolder) holder, position);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return createItemViewHolder(parent, viewType);
	}

	public DigitalPassAdapter(Context context, DigitalPasses passes, List<DigitalPassesRosterPlayer>
			players, boolean compactMode, int rowStyle, PlayerSelectionListener selectionListener) {

		this.context = context;
		this.inflater = LayoutInflater.from(this.context);
		this.passes = passes;
		this.players = players;
		this.filteredPlayers = new ArrayList<>();
		// Starts with every player shown, in the caller's order.
		this.filteredPlayers.addAll(this.players);
		this.compact = compactMode;
		this.rowStyle = rowStyle;
		this.selectionListener = selectionListener;
	}

	@Override
	public int getItemViewType(int position) {
		// Every row shares one type: 10 for compact and 20 for full.
		return compact ? 10 : 20;
	}

	public PlayerViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
		switch (viewType) {
			case 10: {
				ListItemDigitalPassCompactPlayer playerView =
						(ListItemDigitalPassCompactPlayer)inflater.inflate(
								R.layout.list_item_dp_compact_player,
								parent, false);
				return new PlayerViewHolder(playerView);
			}
			case 20: {
			ListItemDigitalPassFullPlayer playerView =
					(ListItemDigitalPassFullPlayer)inflater.inflate(
							R.layout.list_item_dp_full_player,
							parent, false);
				return new PlayerViewHolder(playerView);
			}
			// Only 10 and 20 come from getItemViewType; any other value throws.
			default: throw new RuntimeException("Unkown view type");
		}
	}

	public void bindViewHolder(PlayerViewHolder holder, int position) {
		// Even positions (0, 2, 4...) get highlightBackground true.
		holder.bind(this.passes,
				filteredPlayers.get(position),
				position % 2 == 0,
				this.rowStyle);
	}

	@Override
	public int getItemCount() {
		return filteredPlayers.size();
	}

	public void showFullLayout() {
		this.compact = false;
		notifyDataSetChanged();
	}

	public void showCompactLayout() {
		this.compact = true;
		notifyDataSetChanged();
	}

	/**
	 * Searches only the shown rows. If nothing matches, the loop runs off the end; for example, 3
	 * rows give index 3, which is returned as -1.
	 */
	public int indexOfPlayer(String playerId) {
		int index = 0;
		for(DigitalPassesRosterPlayer player : filteredPlayers) {
			if (playerId.equals(player.getId())) {
				break;
			}
			index++;
		}
		return index >= this.filteredPlayers.size() ? -1 : index;
	}

	public void filterPlayers(String searchTerm) {
		// Rebuilding from players in their original order drops any earlier sort.
		filteredPlayers.clear();
		// An empty term shows everything. Otherwise RichTextHelper.matchesDigitalPlayer decides
		// each row.
		if (searchTerm.isEmpty()) {
			filteredPlayers.addAll(this.players);
		} else {
			for (DigitalPassesRosterPlayer player : players) {
				if (RichTextHelper.matchesDigitalPlayer(player, searchTerm))
					filteredPlayers.add(player);
			}
		}
		notifyDataSetChanged();
	}

	public void sortByName() {
		// Sorts only the shown rows, by the natural order of getName(); a later filterPlayers
		// undoes it.
		Collections.sort(filteredPlayers, new Comparator<DigitalPassesRosterPlayer>() {
			@Override
			public int compare(DigitalPassesRosterPlayer lhs, DigitalPassesRosterPlayer rhs) {
				return lhs.getName().compareTo(rhs.getName());
			}
		});
		notifyDataSetChanged();
	}

	public void sortByNumber() {
		Collections.sort(filteredPlayers, new Comparator<DigitalPassesRosterPlayer>() {
			@Override
			public int compare(DigitalPassesRosterPlayer lhs, DigitalPassesRosterPlayer rhs) {
				return lhs.getNumber().compareTo(rhs.getNumber());
			}
		});
		notifyDataSetChanged();
	}

	public void sortByNumberDescending() {
		Collections.sort(filteredPlayers, new Comparator<DigitalPassesRosterPlayer>() {
			@Override
			public int compare(DigitalPassesRosterPlayer lhs, DigitalPassesRosterPlayer rhs) {
				// Descending order comes from comparing rhs to lhs, the reverse of sortByNumber.
				return rhs.getNumber().compareTo(lhs.getNumber());
			}
		});
		notifyDataSetChanged();
	}

	public interface PlayerSelectionListener {
		public void onPlayerSelected(String playerId);
	}

	/**
	 * A non-static holder, so onClick can read the adapter's current compact flag and listener.
	 */
	public class PlayerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
		/**
		 * Refreshed on every bind, so a recycled row reports the player it currently shows.
		 */
		String playerId;
		public final ListItemDigitalPassCompactPlayer playerView;

		public PlayerViewHolder(View playerView) {
			super(playerView);
			this.playerView = (ListItemDigitalPassCompactPlayer)playerView;
			this.playerView.setOnClickListener(this);
			ButterKnife.bind(this.playerView, this.playerView);
		}

		public void bind(DigitalPasses passes, DigitalPassesRosterPlayer player, boolean
				highlightBackground, int rowStyle) {
			playerView.bind(player, passes, highlightBackground, rowStyle);
			playerId = player.getId();
		}

		@Override
		public void onClick(View v) {
			// In full layout, clicks are ignored.
			if (compact) {
				selectionListener.onPlayerSelected(playerId);
			}
		}
	}
}
