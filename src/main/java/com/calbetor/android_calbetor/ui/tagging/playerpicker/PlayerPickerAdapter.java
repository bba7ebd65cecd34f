/*
 * Backs a selectable, filterable RecyclerView list of a team's roster members. setTeam fills
 * allPlayers with the roster's players followed by its staff, then copies them into
 * displayedPlayers, which is the list rows are bound from. filter rebuilds displayedPlayers from
 * allPlayers using a text query. Selection lives in a map keyed by GUID, so it survives filtering
 * and rebinding. Each row tap toggles that map and reports both the change and the new count to
 * the SelectionListener.
 */
package com.calbetor.android_calbetor.ui.tagging.playerpicker;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.domain.model.RosterPlayer;
import com.calbetor.android_calbetor.domain.model.Team;
import com.calbetor.android_calbetor.helper.RichTextHelper;
import com.calbetor.android_calbetor.helper.UniqueArrayList;
import com.calbetor.android_calbetor.ui.listitem.ListItemTagPicker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PlayerPickerAdapter extends RecyclerView.Adapter {
  /**
   * Keyed by player GUID; a row counts as selected when its GUID is a key here, whichever list the
   * row currently sits in.
   */
  private HashMap<String, RosterPlayer> selectedPlayers = new HashMap<>();
  private UniqueArrayList<RosterPlayer> displayedPlayers = new UniqueArrayList<>();
  private UniqueArrayList<RosterPlayer> allPlayers = new UniqueArrayList<>();
  private SelectionListener listener;

  public PlayerPickerAdapter(Context context) {

  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View v = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.list_item_tag_picker, parent, false);
    return new PlayerViewHolder(v);
  }

  @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
    if (holder instanceof PlayerViewHolder) {
      final PlayerViewHolder playerHolder = (PlayerViewHolder) holder;
      final RosterPlayer rosterPlayer = displayedPlayers.get(position);
      final ListItemTagPicker item = playerHolder.listItem;
      // The last argument is true for odd positions, e.g. position 3 gives true and position 4
      // gives false.
      item.bind(rosterPlayer, isPlayerSelected(rosterPlayer), position % 2 != 0);
      // A new listener is set on every bind because recycled views are reused for different
      // players; the toggle reads the item's own selected state rather than the map.
      item.setmListener(new ListItemTagPicker.PlayerSelectionListener() {
        @Override public void onPlayerSelected(RosterPlayer player, View v) {
          if (item.isSelected()) {
            item.setSelected(false);
            selectedPlayers.remove(player.getGuid());
            if (listener != null) {
              listener.onPlayerSelectionChanged(rosterPlayer, false);
            }
          } else {
            item.setSelected(true);
            selectedPlayers.put(player.getGuid(), player);
            if (listener != null) {
              listener.onPlayerSelectionChanged(rosterPlayer, true);
            }
          }
          // The count callback fires after every toggle, once the map already reflects the change.
          if (listener != null) {
            listener.onSelectionCountChanged(selectedPlayers.size());
          }
        }
      });
    }
  }

  private boolean isPlayerSelected(RosterPlayer player) {
    return selectedPlayers.containsKey(player.getGuid());
  }

  @Override public int getItemCount() {
    return displayedPlayers.size();
  }

  /**
   * Replaces the whole list and drops any active filter, since displayedPlayers becomes a full
   * copy; existing selections are kept. Players come before staff, and a null group is skipped.
   */
  public void setTeam(Team team) {
    allPlayers.clear();
    displayedPlayers.clear();
    if (team.getRoster().getPlayers() != null) {
      allPlayers.addAll(team.getRoster().getPlayers());
    }
    if (team.getRoster().getStaff() != null) {
      allPlayers.addAll(team.getRoster().getStaff());
    }
    displayedPlayers.addAll(allPlayers);
    notifyDataSetChanged();
  }

  public void setListener(SelectionListener listener) {
    this.listener = listener;
  }

  public List<RosterPlayer> getSelectedPlayers() {
    return new ArrayList<>(selectedPlayers.values());
  }

  /**
   * Only players whose GUID matches a currently displayed row get selected, and the adapter's own
   * instance is stored rather than the passed one; a null list just clears the selection.
   */
  public void setSelectedPlayers(List<RosterPlayer> players) {
    if (selectedPlayers != null) {
      selectedPlayers.clear();
    }
    if (players == null) {
      return;
    }
    for (RosterPlayer player : players) {
      for (RosterPlayer rosterPlayer : displayedPlayers) {
        if (rosterPlayer.getGuid().equals(player.getGuid())) {
          selectedPlayers.put(rosterPlayer.getGuid(), rosterPlayer);
          break;
        }
      }
    }
    notifyDataSetChanged();
  }

  /**
   * Does nothing until a team has been loaded, so an early query cannot empty the list.
   */
  public void filter(String query) {
    if (allPlayers == null || allPlayers.isEmpty()) {
      return;
    }
    applyFilter(query);
    notifyDataSetChanged();
  }

  /**
   * An empty query restores every player; otherwise each player that
   * RichTextHelper.matchesRosterable accepts is kept, in the original order.
   */
  private void applyFilter(String query) {
    displayedPlayers.clear();
    if (query.isEmpty()) {
      displayedPlayers.addAll(allPlayers);
    } else {
      for (RosterPlayer player : allPlayers) {
        if (RichTextHelper.matchesRosterable(player, query)) {
          displayedPlayers.add(player);
        }
      }
    }
  }

  public static class PlayerViewHolder extends RecyclerView.ViewHolder {
    ListItemTagPicker listItem;

    /**
     * The inflated root view is itself the ListItemTagPicker, and it is bound to itself so its own
     * annotated children get wired.
     */
    public PlayerViewHolder(View itemView) {
      super(itemView);
      this.listItem = (ListItemTagPicker) itemView;
      ButterKnife.bind(listItem, listItem);
    }
  }

  /**
   * Receives one onPlayerSelectionChanged and then one onSelectionCountChanged per tap.
   */
  public interface SelectionListener {
    void onPlayerSelectionChanged(RosterPlayer player, boolean added);

    void onSelectionCountChanged(int count);
  }
}
