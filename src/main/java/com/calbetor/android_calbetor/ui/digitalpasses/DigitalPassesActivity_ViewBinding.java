/*
 * Binds DigitalPassesActivity's view fields and search callbacks to an inflated layout, and
 * releases them in unbind. The constructor looks up each required view by id and assigns it to the
 * matching activity field. It also wires the search filter's click, focus and text-change events
 * and the clear button's click to activity methods. It keeps its own references to the two views
 * that get listeners and to the TextWatcher, so unbind can detach exactly those listeners. unbind
 * may run once, after which the activity's bound fields are null.
 */
package com.calbetor.android_calbetor.ui.digitalpasses;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pnikosis.materialishprogress.ProgressWheel;
import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.ui.widget.TeamLogoView;

public class DigitalPassesActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are written. It is nulled in unbind, which also marks the binding as
   * already cleared.
   */
  private DigitalPassesActivity target;

  private View viewSearchClearButton;

  private View viewSearchFilter;

  /**
   * Kept so unbind can pass this same instance to removeTextChangedListener; a newly created
   * watcher would not match it.
   */
  private TextWatcher viewSearchFilterTextWatcher;

  public DigitalPassesActivity_ViewBinding(final DigitalPassesActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, and the quoted text names the field
    // in that error.
    target.mDivisionIcon = Utils.findRequiredView(source, R.id.activity_dp_division_icon, "field 'mDivisionIcon'");
    target.mDivisionMaleIcon = Utils.findRequiredView(source, R.id.activity_dp_division_male, "field 'mDivisionMaleIcon'");
    target.mDivisionFemaleIcon = Utils.findRequiredView(source, R.id.activity_dp_division_female, "field 'mDivisionFemaleIcon'");
    // One lookup serves the field and three listeners, so the same view object receives the click,
    // focus and text handlers below.
    view = Utils.findRequiredView(source, R.id.activity_dp_search_filter, "field 'mSearchFilter', method 'onSearchFieldClicked', method 'onSearchFieldFocused', and method 'onFilterTextChanged'");
    target.mSearchFilter = Utils.castView(view, R.id.activity_dp_search_filter, "field 'mSearchFilter'", EditText.class);
    viewSearchFilter = view;
    // Clicks reach the activity through doClick of Butterknife's debouncing click listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSearchFieldClicked();
      }
    });
    // hasFocus is ignored, so onSearchFieldFocused runs both when the field gains focus and when
    // it loses it.
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onSearchFieldFocused();
      }
    });
    // Only afterTextChanged forwards anything. It passes the field's Editable after each edit,
    // including when the field is cleared.
    viewSearchFilterTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        target.onFilterTextChanged(s);
      }
    };
    ((TextView) view).addTextChangedListener(viewSearchFilterTextWatcher);
    // The clear button is bound the same way: its view reference is kept for unbind, and clicks
    // call onClearFilterClicked.
    view = Utils.findRequiredView(source, R.id.activity_dp_search_clear_button, "field 'mSearchClearButton' and method 'onClearFilterClicked'");
    target.mSearchClearButton = Utils.castView(view, R.id.activity_dp_search_clear_button, "field 'mSearchClearButton'", ImageView.class);
    viewSearchClearButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClearFilterClicked();
      }
    });
    // findRequiredViewAsType adds a type check, so a layout view of a different class fails here
    // at bind time rather than on first use.
    target.mTeamLogoImageView = Utils.findRequiredViewAsType(source, R.id.activity_dp_imageview_teamlogo, "field 'mTeamLogoImageView'", TeamLogoView.class);
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.activity_dp_toolbar, "field 'mToolBar'", Toolbar.class);
    target.mHeaderTitleTextView = Utils.findRequiredViewAsType(source, R.id.activity_dp_title, "field 'mHeaderTitleTextView'", TextView.class);
    target.mLeagueTextView = Utils.findRequiredViewAsType(source, R.id.activity_dp_subtitle, "field 'mLeagueTextView'", TextView.class);
    target.mOrganizationTextView = Utils.findRequiredViewAsType(source, R.id.activity_dp_organization, "field 'mOrganizationTextView'", TextView.class);
    target.mHeaderPlayerInfoTextView = Utils.findRequiredViewAsType(source, R.id.activity_dp_players_info, "field 'mHeaderPlayerInfoTextView'", TextView.class);
    target.mDivisionTextView = Utils.findRequiredViewAsType(source, R.id.activity_dp_division, "field 'mDivisionTextView'", TextView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.activity_dp_viewpager, "field 'mViewPager'", ViewPager.class);
    target.mHeaderContainer = Utils.findRequiredView(source, R.id.activity_dp_header_container, "field 'mHeaderContainer'");
    target.mSearchContainer = Utils.findRequiredView(source, R.id.activity_dp_search_container, "field 'mSearchContainer'");
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.activity_dp_tablayout, "field 'mTabLayout'", TabLayout.class);
    target.mContainer = Utils.findRequiredView(source, R.id.activity_dp_container, "field 'mContainer'");
    target.mLoader = Utils.findRequiredViewAsType(source, R.id.activity_dp_loader, "field 'mLoader'", ProgressWheel.class);
  }

  @Override
  public void unbind() {
    DigitalPassesActivity target = this.target;
    // A second unbind throws because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the activity drop its view references after unbind.
    target.mDivisionIcon = null;
    target.mDivisionMaleIcon = null;
    target.mDivisionFemaleIcon = null;
    target.mSearchFilter = null;
    target.mSearchClearButton = null;
    target.mTeamLogoImageView = null;
    target.mToolBar = null;
    target.mHeaderTitleTextView = null;
    target.mLeagueTextView = null;
    target.mOrganizationTextView = null;
    target.mHeaderPlayerInfoTextView = null;
    target.mDivisionTextView = null;
    target.mViewPager = null;
    target.mHeaderContainer = null;
    target.mSearchContainer = null;
    target.mTabLayout = null;
    target.mContainer = null;
    target.mLoader = null;

    // Listeners are detached through the saved view references because the activity's fields were
    // already nulled above.
    viewSearchFilter.setOnClickListener(null);
    viewSearchFilter.setOnFocusChangeListener(null);
    ((TextView) viewSearchFilter).removeTextChangedListener(viewSearchFilterTextWatcher);
    // The watcher and view references are cleared so this binding no longer holds the views.
    viewSearchFilterTextWatcher = null;
    viewSearchFilter = null;
    viewSearchClearButton.setOnClickListener(null);
    viewSearchClearButton = null;
  }
}
