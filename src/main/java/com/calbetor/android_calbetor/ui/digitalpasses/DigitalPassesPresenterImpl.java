/*
 * Presenter for the digital-passes screen with two separate flows. searchPlayers asks
 * DigitalPassesInteractor for passes by guid; on success it stores them and pushes the title,
 * empty-or-content state, last-updated time, roster and passes to the view. loadRoster and the
 * three sort methods read and write a sort value through SortPreferenceGateway, and a loaded value
 * reaches the view as onRosterLoaded. getSortOptionsResId inspects the stored passes.
 */
package com.calbetor.android_calbetor.ui.digitalpasses;

import android.content.Context;
import android.text.TextUtils;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.domain.team.DigitalPassesInteractor;
import com.calbetor.android_calbetor.domain.team.SortPreferenceGateway;
import com.calbetor.android_calbetor.domain.model.DigitalPasses;
import com.calbetor.android_calbetor.domain.model.DigitalPassesRosterPlayer;
import com.calbetor.android_calbetor.ui.base.presenter.BasePresenter;

public class DigitalPassesPresenterImpl extends BasePresenter
    implements SortPreferenceGateway.SortPreferenceCallback, DigitalPassesInteractor.DigitalPassesCallback,
    DigitalPassesPresenter {

  private DigitalPassesView view;
  private final DigitalPassesInteractor teamSearchInteractor;
  private DigitalPasses digitalPasses;
  private final SortPreferenceGateway rosterInteractor;

  public DigitalPassesPresenterImpl(Context context, DigitalPassesInteractor interactor, SortPreferenceGateway rosterInteractor) {
    super(context);
    this.teamSearchInteractor = interactor;
    this.rosterInteractor = rosterInteractor;
  }

  @Override public void detachView() {
    this.view = null;
  }

  @Override public void attachView(DigitalPassesView view) {
    this.view = view;
  }

  @Override public void onSortPreferenceLoaded(int sortValue) {
    if (isViewAttached(view)) {
      view.onRosterLoaded(sortValue);
    }
  }

  /**
   * Each sort option saves its own constant. No callback is passed here, so the view gets a sort
   * value only through loadRoster.
   */
  @Override public void applySortFirstOption() {
    rosterInteractor.saveSortPreference(102);
  }

  @Override public void applySortSecondOption() {
    rosterInteractor.saveSortPreference(103);
  }

  @Override public void applySortThirdOption() {
    rosterInteractor.saveSortPreference(104);
  }

  @Override public void loadRoster() {
    rosterInteractor.loadSortPreference(this);
  }

  /**
   * Picks the full-name labels as soon as one roster player has a non-empty full name. For
   * example, a roster whose first player's full name is empty and whose second player's is not
   * returns digital_passes_sort_full_options. With no passes, a null roster or no full names, it
   * returns digital_passes_sort_options.
   */
  @Override public int getSortOptionsResId() {
    boolean hasFullNames = false;
    if (digitalPasses != null && digitalPasses.getRoster() != null) {
      for (DigitalPassesRosterPlayer player : digitalPasses.getRoster()) {
        if (!TextUtils.isEmpty(player.getFullName())) {
          hasFullNames = true;
          break;
        }
      }
    }
    if (hasFullNames) {
      return R.array.digital_passes_sort_full_options;
    }
    return R.array.digital_passes_sort_options;
  }

  @Override public void searchPlayers(String guid) {
    if (isViewAttached(view)) {
      view.onRefresh();
    }
    teamSearchInteractor.loadDigitalPasses(guid, this);
  }

  @Override public void onPassesLoaded(DigitalPasses digitalPasses) {
    if (isViewAttached(view)) {
      // The passes are stored only inside this attached-view branch, so getSortOptionsResId sees
      // them only from a load that arrived while a view was attached.
      this.digitalPasses = digitalPasses;
      view.showTitle(digitalPasses.getGuid());
      if (digitalPasses.getRoster() == null || digitalPasses.getRoster().isEmpty()) {
        view.showEmptyState();
      } else {
        view.showContent();
      }
      // A timestamp of zero or less counts as absent and leaves the last-updated display
      // untouched.
      if (digitalPasses.getTimestamp() > 0) {
        view.showLastUpdated(digitalPasses.getTimestamp());
      }
      view.showRoster(digitalPasses, digitalPasses.getRoster());
      view.showPasses(digitalPasses);
    }
  }

  @Override public void onPassesError(String message) {
    if (isViewAttached(view)) {
      view.showError(message);
    }
  }
}
