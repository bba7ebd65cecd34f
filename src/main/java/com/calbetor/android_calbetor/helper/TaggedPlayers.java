/*
 * Parcelable wrapper around a map from tag strings to lists of roster players. writeToParcel
 * writes the entry count and then each key followed by its list, and the private Parcel
 * constructor reads them back in the same order into the field's default HashMap.
 */
package com.calbetor.android_calbetor.helper;

import android.os.Parcel;
import android.os.Parcelable;

import com.calbetor.android_calbetor.domain.model.RosterPlayer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TaggedPlayers implements Parcelable {

  public HashMap<String, List<RosterPlayer>> players = new HashMap<>();

  public TaggedPlayers(HashMap<String, List<RosterPlayer>> players) {
    this.players = players;
  }

  public TaggedPlayers() {

  }

  /**
   * The map must really be a HashMap, otherwise the cast throws ClassCastException. The map is
   * stored, not copied.
   */
  public TaggedPlayers(Map<String, List<RosterPlayer>> players) {
    this.players = (HashMap<String, List<RosterPlayer>>) players;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int i) {
    // A null map writes nothing at all, not even a count.
    if (players == null) {
      return;
    }
    int playersCount = players.size();
    parcel.writeInt(playersCount);
    // For a count of zero only the int is written, and the reader then runs its loop zero times.
    if (playersCount > 0) {
      for (Map.Entry<String, List<RosterPlayer>> entry : players.entrySet()) {
        parcel.writeString(entry.getKey());
        parcel.writeList(entry.getValue());
      }
    }
  }


  public static final Parcelable.Creator<TaggedPlayers> CREATOR
      = new Parcelable.Creator<TaggedPlayers>() {
    @Override
    public TaggedPlayers createFromParcel(Parcel parcel) {
      return fromParcel(parcel);
    }

    @Override
    public TaggedPlayers[] newArray(int i) {
      return newTypedArray(i);
    }

    public TaggedPlayers fromParcel(Parcel parcel) {
      return new TaggedPlayers(parcel);
    }

    public TaggedPlayers[] newTypedArray(int i) {
      return new TaggedPlayers[i];
    }
  };

  /**
   * The loop fills the HashMap created by the field initializer, which has already run when this
   * body starts. Each list is read with RosterPlayer's class loader so its elements can be
   * rebuilt.
   */
  private TaggedPlayers(Parcel parcel) {
    int playersCount = parcel.readInt();
    for (int i = 0; i < playersCount; i++) {
      String key = parcel.readString();
      List<RosterPlayer> rosterPlayerList = new ArrayList<>();
      parcel.readList(rosterPlayerList, RosterPlayer.class.getClassLoader());
      players.put(key, rosterPlayerList);
    }
  }

}
