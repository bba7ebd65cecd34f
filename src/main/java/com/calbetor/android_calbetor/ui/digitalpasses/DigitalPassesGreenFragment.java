/*
 * Digital-passes roster fragment whose theme color override returns R.color.material_green.
 * DigitalPassesFragment hands that color to its adapter in place of the accent default.
 */
package com.calbetor.android_calbetor.ui.digitalpasses;

import android.os.Bundle;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.domain.model.DigitalPasses;
import com.calbetor.android_calbetor.domain.model.DigitalPassesRosterPlayer;

import java.util.ArrayList;

public class DigitalPassesGreenFragment extends DigitalPassesFragment {

  /**
   * Packs the passes and roster under the "digital_passes" and "roster" keys that the base
   * onCreate reads.
   */
  public static DigitalPassesGreenFragment newInstance(DigitalPasses digitalPasses, ArrayList<DigitalPassesRosterPlayer> roster) {
    DigitalPassesGreenFragment fragment = new DigitalPassesGreenFragment();
    Bundle args = new Bundle();
    args.putParcelable("digital_passes", digitalPasses);
    args.putParcelableArrayList("roster", roster);
    fragment.setArguments(args);
    return fragment;
  }

  public DigitalPassesGreenFragment() {
  }

  @Override protected int getThemeColor() {
    return R.color.material_green;
  }
}
