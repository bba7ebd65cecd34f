/*
 * Contract for a view that shows one roster member together with that member's team.
 */
package com.calbetor.android_calbetor.ui.flipplayercards;

import com.calbetor.android_calbetor.domain.model.Rosterable;
import com.calbetor.android_calbetor.domain.model.Team;
import com.calbetor.android_calbetor.ui.base.view.BaseView;

public interface FlippeablePlayerCardView extends BaseView {

    void showPlayer(Rosterable rosterable, Team team);
}
