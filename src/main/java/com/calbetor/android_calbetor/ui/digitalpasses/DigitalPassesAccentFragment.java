/*
 * Digital-passes roster fragment built through newInstance. Its theme color override returns
 * R.color.accent, the same value DigitalPassesFragment returns by default.
 */
package com.calbetor.android_calbetor.ui.digitalpasses;

import android.os.Bundle;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.domain.model.DigitalPasses;
import com.calbetor.android_calbetor.domain.model.DigitalPassesRosterPlayer;

import java.util.ArrayList;

public class DigitalPassesAccentFragment extends DigitalPassesFragment {

  /**
   * Packs the passes and roster under the "digital_passes" and "roster" keys that
   * DigitalPassesFragment.onCreate reads back.
   */
  public static DigitalPassesAccentFragment newInstance(DigitalPasses digitalPasses, ArrayList<DigitalPassesRosterPlayer> roster) {
    DigitalPassesAccentFragment fragment = new DigitalPassesAccentFragment();
    Bundle args = new Bundle();
    args.putParcelable("digital_passes", digitalPasses);
    args.putParcelableArrayList("roster", roster);
    fragment.setArguments(args);
    return fragment;
  }

  public DigitalPassesAccentFragment() {
  }

  @Override protected int getThemeColor() {
    return R.color.accent;
  }
}
