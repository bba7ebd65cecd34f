/*
 * Connects a FlippeablePlayerCardBackFragment to its inflated layout. The constructor finds each
 * view by resource id, stores it in the fragment's fields, and attaches click listeners that call
 * the fragment's handler methods. Each view that gets a listener is also kept in this object's own
 * fields, so unbind can remove those listeners later. Construction needs the layout to exist
 * already, and unbind may run only once. After unbind, the fragment's fields and the listener
 * references are all null.
 */
package com.calbetor.android_calbetor.ui.flipplayercards;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.maps.MapView;
import com.calbetor.android_calbetor.R;

public class FlippeablePlayerCardBackFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment from construction until unbind. Unbind treats a null value here as proof of
   * a second call.
   */
  private FlippeablePlayerCardBackFragment target;

  /**
   * This field and the nine below hold the ten clickable views. Unbind nulls the fragment's own
   * fields first, so these are the only handles it has left for clearing the listeners.
   */
  private View addressDetailView;

  private View emailButtonView;

  private View phoneButtonView;

  private View smsButtonView;

  private View editCardView;

  private View changeProfileView;

  private View closeButtonView;

  private View flipButtonView;

  private View addFamilyButtonView;

  private View viewAllButtonView;

  /**
   * Every lookup searches within source. If a view is missing, ButterKnife throws, and the quoted
   * description goes into the error message. target is final so the anonymous listeners below can
   * call back into it.
   */
  public FlippeablePlayerCardBackFragment_ViewBinding(final FlippeablePlayerCardBackFragment target,
      View source) {
    this.target = target;

    // Reused as a scratch variable for each clickable view in turn, so each one is copied into its
    // own field before the variable is overwritten.
    View view;
    target.mAddressSectionContainer = Utils.findRequiredView(source, R.id.address_information_container, "field 'mAddressSectionContainer'");
    view = Utils.findRequiredView(source, R.id.adress_map_detail_container, "field 'mAddressMapDetailContainer' and method 'onAddressDetailClicked'");
    target.mAddressMapDetailContainer = view;
    addressDetailView = view;
    // DebouncingOnClickListener drops further clicks until the main thread re-enables it. A quick
    // double tap therefore usually calls onAddressDetailClicked once. The clicked view passed to
    // doClick is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddressDetailClicked();
      }
    });
    // The typed lookups cast the found view to the given class and fail if the type differs. For
    // example, address_map must be a MapView and empty_address_container must be a TextView.
    target.mMapStateCityTextView = Utils.findRequiredViewAsType(source, R.id.map_address_state_city, "field 'mMapStateCityTextView'", TextView.class);
    target.mMapNumberTextView = Utils.findRequiredViewAsType(source, R.id.map_address_number, "field 'mMapNumberTextView'", TextView.class);
    target.mAddressMap = Utils.findRequiredViewAsType(source, R.id.address_map, "field 'mAddressMap'", MapView.class);
    target.mEmptyAddress = Utils.findRequiredViewAsType(source, R.id.empty_address_container, "field 'mEmptyAddress'", TextView.class);
    target.mPersonalInformationContainer = Utils.findRequiredView(source, R.id.player_information_container, "field 'mPersonalInformationContainer'");
    target.mAkaTextView = Utils.findRequiredViewAsType(source, R.id.player_information_aka, "field 'mAkaTextView'", TextView.class);
    target.mDobTextView = Utils.findRequiredViewAsType(source, R.id.player_information_dob, "field 'mDobTextView'", TextView.class);
    target.mEmailTextView = Utils.findRequiredViewAsType(source, R.id.player_information_email, "field 'mEmailTextView'", TextView.class);
    target.mPhoneTextView = Utils.findRequiredViewAsType(source, R.id.player_information_phone, "field 'mPhoneTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.player_information_contact_email_button, "field 'mEmailButton' and method 'onEmailButtonClick'");
    target.mEmailButton = view;
    emailButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEmailButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.player_information_contact_phone_button, "field 'mPhoneButton' and method 'onPhoneButtonClick'");
    target.mPhoneButton = view;
    phoneButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPhoneButtonClick();
      }
    });
    // The SMS button is stored in the field mSmViewBuView, and unbind nulls that same field.
    view = Utils.findRequiredView(source, R.id.player_information_contact_sms_button, "field 'mSmViewBuView' and method 'onSmsButtonClick'");
    target.mSmViewBuView = view;
    smsButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSmsButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_player_card, "field 'mEditPlayerCardTextView' and method 'onEditPlayerCardClicked'");
    // The raw view gets the listener and is kept in editCardView, while the fragment field
    // receives a TextView cast of it. The close button below is handled the same way, cast to
    // ImageView.
    target.mEditPlayerCardTextView = Utils.castView(view, R.id.edit_player_card, "field 'mEditPlayerCardTextView'", TextView.class);
    editCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditPlayerCardClicked();
      }
    });
    target.mDataContainer = Utils.findRequiredViewAsType(source, R.id.contact_information, "field 'mDataContainer'", ViewGroup.class);
    target.mPlayerImageView = Utils.findRequiredViewAsType(source, R.id.profile_image, "field 'mPlayerImageView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.profile_image_button, "field 'mChangeProfileButton' and method 'onChangeImageClicked'");
    target.mChangeProfileButton = view;
    changeProfileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangeImageClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_card_flip_back_closebtn, "field 'mCloseView' and method 'onCloseClicked'");
    target.mCloseView = Utils.castView(view, R.id.fragment_card_flip_back_closebtn, "field 'mCloseView'", ImageView.class);
    closeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClicked();
      }
    });
    target.mFirstNameView = Utils.findRequiredViewAsType(source, R.id.first_name, "field 'mFirstNameView'", TextView.class);
    target.mLastNameView = Utils.findRequiredViewAsType(source, R.id.last_name, "field 'mLastNameView'", TextView.class);
    target.mTeamNameView = Utils.findRequiredViewAsType(source, R.id.team, "field 'mTeamNameView'", TextView.class);
    target.mPlayerNumberView = Utils.findRequiredViewAsType(source, R.id.number, "field 'mPlayerNumberView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fragment_card_flip_back_flipbtn, "field 'mFlipView' and method 'onFlipButtonClicked'");
    target.mFlipView = view;
    flipButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFlipButtonClicked();
      }
    });
    target.mRecentImage1 = Utils.findRequiredViewAsType(source, R.id.recent_image_1, "field 'mRecentImage1'", ImageView.class);
    target.mRecentImage2 = Utils.findRequiredViewAsType(source, R.id.recent_image_2, "field 'mRecentImage2'", ImageView.class);
    target.mRecentImage3 = Utils.findRequiredViewAsType(source, R.id.recent_image_3, "field 'mRecentImage3'", ImageView.class);
    target.mContactsContainer = Utils.findRequiredViewAsType(source, R.id.contacts_container, "field 'mContactsContainer'", LinearLayout.class);
    target.mFamilyContainer = Utils.findRequiredViewAsType(source, R.id.family_container, "field 'mFamilyContainer'", LinearLayout.class);
    target.mFamilyMembersSection = Utils.findRequiredView(source, R.id.family_members, "field 'mFamilyMembersSection'");
    view = Utils.findRequiredView(source, R.id.add_family_member, "field 'mAddFamilyMemberButton' and method 'onAddFamilyMemberClicked'");
    target.mAddFamilyMemberButton = view;
    addFamilyButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddFamilyMemberClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.view_all, "field 'mViewAllPhotosButton' and method 'onViewAllClicked'");
    target.mViewAllPhotosButton = view;
    viewAllButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewAllClicked();
      }
    });
    // These last two lookups have no listener, so unbind only nulls them in the fragment.
    target.mContactInformationSection = Utils.findRequiredViewAsType(source, R.id.contact_information_container, "field 'mContactInformationSection'", LinearLayout.class);
    target.mRecentPhotosContainer = Utils.findRequiredViewAsType(source, R.id.recent_photos_container, "field 'mRecentPhotosContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // target is copied to a local and the field is nulled before any clearing. A repeated unbind
    // therefore throws instead of running twice.
    FlippeablePlayerCardBackFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every fragment field assigned in the constructor is reset here, including the ones whose
    // views also carry a listener.
    target.mAddressSectionContainer = null;
    target.mAddressMapDetailContainer = null;
    target.mMapStateCityTextView = null;
    target.mMapNumberTextView = null;
    target.mAddressMap = null;
    target.mEmptyAddress = null;
    target.mPersonalInformationContainer = null;
    target.mAkaTextView = null;
    target.mDobTextView = null;
    target.mEmailTextView = null;
    target.mPhoneTextView = null;
    target.mEmailButton = null;
    target.mPhoneButton = null;
    target.mSmViewBuView = null;
    target.mEditPlayerCardTextView = null;
    target.mDataContainer = null;
    target.mPlayerImageView = null;
    target.mChangeProfileButton = null;
    target.mCloseView = null;
    target.mFirstNameView = null;
    target.mLastNameView = null;
    target.mTeamNameView = null;
    target.mPlayerNumberView = null;
    target.mFlipView = null;
    target.mRecentImage1 = null;
    target.mRecentImage2 = null;
    target.mRecentImage3 = null;
    target.mContactsContainer = null;
    target.mFamilyContainer = null;
    target.mFamilyMembersSection = null;
    target.mAddFamilyMemberButton = null;
    target.mViewAllPhotosButton = null;
    target.mContactInformationSection = null;
    target.mRecentPhotosContainer = null;

    // Each listener is removed before its reference is dropped. A click that arrives after unbind
    // then no longer reaches the fragment's handlers.
    addressDetailView.setOnClickListener(null);
    addressDetailView = null;
    emailButtonView.setOnClickListener(null);
    emailButtonView = null;
    phoneButtonView.setOnClickListener(null);
    phoneButtonView = null;
    smsButtonView.setOnClickListener(null);
    smsButtonView = null;
    editCardView.setOnClickListener(null);
    editCardView = null;
    changeProfileView.setOnClickListener(null);
    changeProfileView = null;
    closeButtonView.setOnClickListener(null);
    closeButtonView = null;
    flipButtonView.setOnClickListener(null);
    flipButtonView = null;
    addFamilyButtonView.setOnClickListener(null);
    addFamilyButtonView = null;
    viewAllButtonView.setOnClickListener(null);
    viewAllButtonView = null;
  }
}
