package com.calbetor.android_calbetor.ui.teamselection;

import com.calbetor.android_calbetor.domain.model.Team;
import com.calbetor.android_calbetor.ui.base.view.BaseView;

import java.util.List;

/**
 * The presenter calls hideLoading before every showTeams or showError, but it never calls
 * showLoading itself.
 */
public interface TeamSelectionView extends BaseView {
    /**
     * Display team overviews
     */
    void showTeams(List<Team> teams);

    /**
     * show loading indicator until teams are loaded
     */
    void showLoading();

    /**
     * hide loading indicator after teams are loaded
     */
    void hideLoading();

    /**
     * show error
     */
    void showError(String errorMessage);


}
