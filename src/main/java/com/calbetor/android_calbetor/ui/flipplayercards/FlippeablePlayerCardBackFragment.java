/*
 * Renders the back face of a flippable player card: name, jersey number, team, profile image,
 * contact details, a geocoded address map, contacts, family members with pending invites, and up
 * to three recent photos. Data arrives through public setters that may run before or after the
 * view exists. Each populate step returns early while its views are unbound or its data is
 * missing, and onViewCreated reruns them all once binding is done. The MapView gets its lifecycle
 * forwarded from the fragment and loads asynchronously, and onMapReady reruns the address step so
 * it can geocode. User actions go out through a FlipListener, and invite rows are kept by invite
 * id so later status updates can reach them.
 */
package com.calbetor.android_calbetor.ui.flipplayercards;

import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.SipApplication;
import com.calbetor.android_calbetor.domain.geocoding.VenueLocationInteractor;
import com.calbetor.android_calbetor.domain.model.Asset;
import com.calbetor.android_calbetor.domain.model.Contact;
import com.calbetor.android_calbetor.domain.model.PlayerHistory;
import com.calbetor.android_calbetor.domain.model.Rosterable;
import com.calbetor.android_calbetor.domain.model.Team;
import com.calbetor.android_calbetor.domain.model.TeamMemberInvite;
import com.calbetor.android_calbetor.helper.ContactActions;
import com.calbetor.android_calbetor.helper.DateUtils;
import com.calbetor.android_calbetor.helper.MapsIntents;
import com.calbetor.android_calbetor.helper.TeamMemberUtils;
import com.calbetor.android_calbetor.helper.TeamUtils;
import com.calbetor.android_calbetor.ui.base.fragment.BaseFragment;
import com.calbetor.android_calbetor.ui.listitem.ListItemContact;
import com.calbetor.android_calbetor.ui.listitem.ListItemInviteStatus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Implements OnMapReadyCallback to receive the map from getMapAsync, and
 * ListItemInviteStatus.ActionsListener so invite rows can report taps back here.
 */
public class FlippeablePlayerCardBackFragment extends BaseFragment implements OnMapReadyCallback, ListItemInviteStatus.ActionsListener {

    /**
     * Injected in onViewCreated after the views are bound. It is only used once googleMap is set,
     * which happens after that injection.
     */
    @Inject
    VenueLocationInteractor geocoder;
    @BindView(R.id.map_address_state_city)
    TextView mMapStateCityTextView;
    @BindView(R.id.adress_map_detail_container)
    View mAddressMapDetailContainer;
    @BindView(R.id.recent_image_1)
    ImageView mRecentImage1;
    @BindView(R.id.recent_image_2)
    ImageView mRecentImage2;
    @BindView(R.id.recent_image_3)
    ImageView mRecentImage3;
    @BindView(R.id.address_map)
    MapView mAddressMap;
    @BindView(R.id.empty_address_container)
    TextView mEmptyAddress;
    @BindView(R.id.contacts_container)
    LinearLayout mContactsContainer;
    @BindView(R.id.family_container)
    LinearLayout mFamilyContainer;
    @BindView(R.id.player_information_aka)
    TextView mAkaTextView;
    @BindView(R.id.player_information_dob)
    TextView mDobTextView;
    @BindView(R.id.first_name)
    TextView mFirstNameView;
    @BindView(R.id.last_name)
    TextView mLastNameView;
    @BindView(R.id.team)
    TextView mTeamNameView;
    @BindView(R.id.profile_image)
    ImageView mPlayerImageView;
    @BindView(R.id.number)
    TextView mPlayerNumberView;
    @BindView(R.id.edit_player_card)
    TextView mEditPlayerCardTextView;
    @BindView(R.id.player_information_email)
    TextView mEmailTextView;
    @BindView(R.id.player_information_phone)
    TextView mPhoneTextView;
    @BindView(R.id.player_information_container)
    View mPersonalInformationContainer;
    @BindView(R.id.address_information_container)
    View mAddressSectionContainer;
    @BindView(R.id.contact_information_container)
    LinearLayout mContactInformationSection;
    @BindView(R.id.fragment_card_flip_back_closebtn)
    ImageView mCloseView;
    @BindView(R.id.fragment_card_flip_back_flipbtn)
    View mFlipView;
    @BindView(R.id.family_members)
    View mFamilyMembersSection;
    @BindView(R.id.player_information_contact_phone_button)
    View mPhoneButton;
    @BindView(R.id.player_information_contact_email_button)
    View mEmailButton;
    /**
     * SMS button, shown and hidden together with the phone text and call button in
     * populateContactInfo.
     */
    @BindView(R.id.player_information_contact_sms_button)
    View mSmViewBuView;
    @BindView(R.id.profile_image_button)
    View mChangeProfileButton;
    /**
     * Its background is tinted with the team colour at the end of populateCard.
     */
    @BindView(R.id.contact_information)
    ViewGroup mDataContainer;
    @BindView(R.id.add_family_member)
    View mAddFamilyMemberButton;
    @BindView(R.id.view_all)
    View mViewAllPhotosButton;
    @BindView(R.id.recent_photos_container)
    LinearLayout mRecentPhotosContainer;

    /**
     * Receives every user action. The click handlers call it without a null check, so it must be
     * set before the view can be tapped.
     */
    private FlipListener listener;
    /**
     * Stays null until setPlayer. populateCard, populateFamily and updateAddressMap do nothing
     * while it is null.
     */
    private Rosterable player;
    private Team team;
    private List<Asset> recentAssets;
    /**
     * Maps an invite id to its row, so refreshInviteStatus, resetInviteStatus and setInviteText
     * can update one row. It is rebuilt on every non-empty populateFamily pass and is null before
     * the first one.
     */
    private Map<String, ListItemInviteStatus> inviteStatusByKey;
    private PlayerHistory playerHistory;
    /**
     * Null until onMapReady. Whether it is set decides if updateAddressMap requests the map or
     * geocodes the address.
     */
    private GoogleMap googleMap;
    /**
     * Starts as an empty list so populateFamily can call isEmpty before any setter runs. The
     * setters replace the whole list.
     */
    private List<TeamMemberInvite> pendingInvites = new ArrayList<>();
    private List<TeamMemberInvite> familyContacts = new ArrayList<>();
    /**
     * Rows that populateFamily put into mContactsContainer instead of the family list. They are
     * tracked because populateFamily does not clear mContactsContainer, so it removes these by
     * hand before rebuilding.
     */
    private List<View> familyViews = new ArrayList<>();
    /**
     * Set once by hideFamilyMembers, so later runs of updateSectionVisibility keep the family
     * section hidden whatever editable is.
     */
    private boolean familyHidden = false;
    private boolean editable = false;
    /**
     * Only read in populateCard, so it takes effect only when set before that method runs.
     */
    private boolean showCloseButton = true;

    /**
     * The map is only shown after a player with a team has been set, so player is non-null
     * whenever this handler can fire.
     */
    @OnClick(R.id.address_map)
    void onAddressDetailClicked() {
        startActivity(MapsIntents.createMapsIntentForAddress(getActivity(), player.getFullAddress()));
    }

    @OnClick(R.id.fragment_card_flip_back_flipbtn)
    void onFlipButtonClicked() {
        listener.onFlipClicked();
    }

    @OnClick(R.id.fragment_card_flip_back_closebtn)
    void onCloseClicked() {
        listener.onCloseRequested();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_player_card_back, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        SipApplication.getInstance().createComponent().inject(this);
        // A large camera distance reduces the perspective distortion when this view is rotated
        // around its X or Y axis. For example, a density of 2.0 gives 100 * 800 * 2 = 160000.
        final float density = getActivity().getResources().getDisplayMetrics().density;
        view.setCameraDistance(100 * 800 * density);
        // MapView needs onCreate forwarded before any of its other lifecycle calls, which are
        // forwarded in the callbacks below.
        mAddressMap.onCreate(savedInstanceState);
        SipApplication.getInstance().getFeatureFlags().bindViews(getContext(), this, view);
        // The typeface is loaded from assets again each time the view is created and applied to
        // the four header labels.
        Typeface lightTypeFace = Typeface.createFromAsset(getContext().getAssets(),
                "fonts/DINEngschriftStd.otf");
        mFirstNameView.setTypeface(lightTypeFace);
        mLastNameView.setTypeface(lightTypeFace);
        mTeamNameView.setTypeface(lightTypeFace);
        mPlayerNumberView.setTypeface(lightTypeFace);
        // The setters may already have run while the view was unbound and skipped their work, so
        // every section is rebuilt here from the stored fields.
        populateCard();
        populateContacts();
        populateFamily();
        updateAddressMap();
        loadRecentPhotos();
    }

    /**
     * onStart through onSaveInstanceState only forward the matching event to the MapView, as the
     * Maps SDK requires of its host.
     */
    @Override
    public void onStart() {
        super.onStart();
        mAddressMap.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        mAddressMap.onStop();
    }

    @Override
    public void onPause() {
        super.onPause();
        mAddressMap.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mAddressMap.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mAddressMap.onDestroy();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mAddressMap.onLowMemory();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mAddressMap.onSaveInstanceState(outState);
    }

    @Override
    public void onMapReady(GoogleMap googleMapInstance) {
        googleMap = googleMapInstance;
        googleMap.getUiSettings().setMapToolbarEnabled(false);
        updateAddressMap();
    }

    /**
     * Works in two passes. With no map yet and a non-empty address, it fills the city/state and
     * street labels and calls getMapAsync. onMapReady then calls it again, and with googleMap set
     * it geocodes the full address. The whole section is hidden for open invites, when there is no
     * team, or when the team does not show private info.
     */
    private void updateAddressMap() {
        if (mAddressSectionContainer == null) return;
        if (player == null || player.isOpenInvite()) {
            mAddressSectionContainer.setVisibility(View.GONE);
            return;
        }
        if (team == null || !team.isPrivateInfoVisible()) {
            mAddressSectionContainer.setVisibility(View.GONE);
            return;
        }
        mAddressSectionContainer.setVisibility(View.VISIBLE);
        if (googleMap != null) {
            // The callback may arrive later. Until then the map is shown and the empty label
            // hidden by the lines after this call, and the callback reverses that when no location
            // comes back or an error is reported.
            geocoder.loadVenueLocation(player.getFullAddress(), new VenueLocationInteractor.VenueLocationCallback() {
                @Override
                public void onVenueLocationLoaded(LatLng location) {
                    if (location != null) {
                        placeMarker(location.latitude, location.longitude);
                        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(location, 16));
                    } else {
                        // Show no address
                        mAddressMap.setVisibility(View.GONE);
                        mEmptyAddress.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onVenueLocationError(String message) {
                    mAddressMap.setVisibility(View.GONE);
                    mEmptyAddress.setVisibility(View.VISIBLE);
                }
            });
            // Set right after the request, so the map is visible while geocoding is still pending.
            mAddressMap.setVisibility(View.VISIBLE);
            mEmptyAddress.setVisibility(View.GONE);

        } else {
            // Without an address there is nothing to geocode, so the map is never requested and
            // only the empty-address label shows.
            if (!TextUtils.isEmpty(player.getFullAddress())) {
                mAddressMap.getMapAsync(this);
                mEmptyAddress.setVisibility(View.GONE);
                // For example, city "Austin" and state "TX" give "Austin, TX".
                mMapStateCityTextView.setText(player.getCity() + ", " + player.getState());
                mMapNumberTextView.setText(player.getStreetAddress());
            } else {
                mAddressMapDetailContainer.setVisibility(View.GONE);
                mAddressMap.setVisibility(View.GONE);
                mEmptyAddress.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * ButterKnife binds this field like the others, even though it is declared below the methods.
     */
    @BindView(R.id.map_address_number)
    TextView mMapNumberTextView;

    /**
     * Adds one marker with an empty title and animates the camera to zoom 12 on it. It does
     * nothing before the map is ready.
     */
    private void placeMarker(double lat, double lng) {
        if (googleMap != null) {
            // Geocoding success
            LatLng coordinates = new LatLng(lat, lng);
            MarkerOptions marker = new MarkerOptions().position(coordinates).title("");
            // defaultMarker takes a hue in degrees from 0 to 360, and 210 is the hue the Maps
            // library calls azure.
            marker.icon(BitmapDescriptorFactory.defaultMarker(210));
            googleMap.addMarker(marker);

            CameraPosition cameraPosition = new CameraPosition.Builder()
                    .target(new LatLng(lat, lng)).zoom(12).build();

            googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
        }
    }

    /**
     * Only the sections that read player or team are refreshed here. Contacts and recent photos do
     * not depend on the player.
     */
    public void setPlayer(Rosterable player, Team team) {
        this.player = player;
        this.team = team;
        populateCard();
        populateFamily();
        updateAddressMap();
    }

    /**
     * When editable is false, the contact section, the family section, the change-profile button
     * and View all are all hidden. The add-family button is only forced hidden for an editable
     * open invite; otherwise its visibility is left to setAddFamilyMemberVisibility.
     */
    private void updateSectionVisibility() {
        mContactInformationSection.setVisibility(editable ? View.VISIBLE : View.GONE);
        mFamilyMembersSection.setVisibility(familyHidden || !editable ? View.GONE : View.VISIBLE);
        mChangeProfileButton.setVisibility(editable ? View.VISIBLE : View.GONE);
        if (player != null && player.isOpenInvite() && editable) {
            mAddFamilyMemberButton.setVisibility(View.GONE);
        }
        mViewAllPhotosButton.setVisibility((player != null && player.isOpenInvite()) || !editable ? View.GONE : View.VISIBLE);
    }

    /**
     * Needs player, team and bound views, and does nothing until all three are present.
     * populateContactInfo relies on this check, since it dereferences both player and team.
     */
    private void populateCard() {
        if (player == null || mFirstNameView == null || team == null)
            return;

        populateContactInfo();
        updateSectionVisibility();

        mFirstNameView.setText(player.getFirstName());
        mLastNameView.setText(player.getLastName());
        mPlayerNumberView.setText(player.getJerseyNumber());
        mTeamNameView.setText(team.getName());

        if (player.getImageUrl() != null && !player.getImageUrl().isEmpty()) {
            // Skips the disk cache and asks Glide for a 512 x 512 bitmap. An empty or null URL
            // falls back to the default avatar for the player's avatar type.
            Glide.with(getContext())
                    .asBitmap()
                    .load(player.getImageUrl())
                    .apply(new RequestOptions()
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .override(512, 512))
                    .into(mPlayerImageView);
        } else {
            mPlayerImageView.setImageResource(TeamMemberUtils.getDefaultAvatarRes(player.getAvatarType(), TeamMemberUtils.AvatarStyle.CARD));
        }

        // The edit label is only replaced while this feature flag is on. If the player is neither
        // an open invite nor able to edit settings, the label keeps its previous text.
        if (SipApplication.getInstance().getFeatureFlags().getBoolean("player_settings_flags.enabled.bool")) {
            if (player.isOpenInvite()) {
                mEditPlayerCardTextView.setText(R.string.player_settings_edit_open_invite);
            } else if (player.canEditSettings()) {
                mEditPlayerCardTextView.setText(R.string.player_settings_edit);
            }
        }

        if (showCloseButton) {
            mCloseView.setVisibility(View.VISIBLE);
        } else {
            mCloseView.setVisibility(View.GONE);
        }

        mDataContainer.setBackgroundColor(TeamUtils.getTeamColor(getContext(), team.getPrimaryColor(), team.getSecondaryColor()));
    }



    /**
     * The email text and the email button are hidden together when there is no email. The phone
     * text, SMS button and call button always change together.
     */
    private void populateContactInfo() {
        if (!TextUtils.isEmpty(player.getEmail())) {
            mEmailTextView.setVisibility(View.VISIBLE);
            mEmailTextView.setText(player.getEmail());
        } else {
            mEmailTextView.setVisibility(View.GONE);
            mEmailButton.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(player.getNickname())) {
            // The nickname is put into a resource format string and rendered with Html.fromHtml,
            // so markup in that resource applies to the label.
            String aka = String.format(getContext().getString(R.string.player_info_aka_title), player.getNickname());
            mAkaTextView.setText(Html.fromHtml(aka));
            mAkaTextView.setVisibility(View.VISIBLE);
        } else {
            mAkaTextView.setVisibility(View.GONE);
        }
        // The date of birth only shows when the team shows private info. It is passed through
        // DateUtils.formatIsoAsUsDate before going into the format string.
        if (!TextUtils.isEmpty(player.getDateOfBirth()) && team.isPrivateInfoVisible()) {
            String dob = String.format(getContext().getString(R.string.player_info_dob_title), DateUtils.formatIsoAsUsDate(player.getDateOfBirth()));
            mDobTextView.setText(Html.fromHtml(dob));
            mDobTextView.setVisibility(View.VISIBLE);
        } else {
            mDobTextView.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(player.getPhone())) {
            mPhoneTextView.setVisibility(View.VISIBLE);
            mSmViewBuView.setVisibility(View.VISIBLE);
            mPhoneButton.setVisibility(View.VISIBLE);
            mPhoneTextView.setText(player.getPhone());
        } else {
            mPhoneTextView.setVisibility(View.GONE);
            mSmViewBuView.setVisibility(View.GONE);
            mPhoneButton.setVisibility(View.GONE);
        }
    }

    /**
     * Both visibility setters dereference bound views without a null check, so they may only be
     * called after onViewCreated.
     */
    public void setChangeProfileVisibility(int visibility) {
        mChangeProfileButton.setVisibility(visibility);
    }

    public void setEditCardVisibility(int visibility) {
        mEditPlayerCardTextView.setVisibility(visibility);
    }

    /**
     * Fills at most three slots in order. For example, two assets load images 1 and 2 and leave
     * slot 3 at its layout visibility, and any assets after the third are ignored. A grey
     * placeholder shows while each image loads.
     */
    private void loadRecentPhotos() {
        if (recentAssets == null || mRecentImage1 == null) return;

        if (recentAssets.size() > 0) {
            mRecentImage1.setVisibility(View.VISIBLE);
            Glide.with(SipApplication.getAppContext())
                    .asBitmap()
                    .load(recentAssets.get(0).getUrl())
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.lightgrey_bg))
                    .into(mRecentImage1);
        }
        if (recentAssets.size() > 1) {
            mRecentImage2.setVisibility(View.VISIBLE);
            Glide.with(SipApplication.getAppContext())
                    .asBitmap()
                    .load(recentAssets.get(1).getUrl())
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.lightgrey_bg))
                    .into(mRecentImage2);
        }
        if (recentAssets.size() > 2) {
            mRecentImage3.setVisibility(View.VISIBLE);
            Glide.with(getContext())
                    .asBitmap()
                    .load(recentAssets.get(2).getUrl())
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.lightgrey_bg))
                    .into(mRecentImage3);
        }
    }

    /**
     * Rebuilds the contact rows from the player history. Clearing the container also removes the
     * player's own family rows that populateFamily inserts at the top, so populateFamily is run
     * again to put them back.
     */
    private void populateContacts() {
        if (playerHistory != null && mContactsContainer != null) {
            mContactsContainer.removeAllViews();

            for (Contact contact : playerHistory.getContacts()) {
                ListItemContact item = new ListItemContact(getContext());
                item.setContact(contact);
                mContactsContainer.addView(item);
            }
            populateFamily();
        } else if (mContactsContainer != null) {
            mContactsContainer.removeAllViews();
        }
    }

    /**
     * Each family contact and pending invite that belongs to the player goes to the top of the
     * contacts list; the rest are appended to the family list. A match means the same user id
     * (only when the player has one) or the same member id. Because each match is inserted at
     * index 0, the last match ends up first, and matched invites end up above matched contacts.
     */
    private void populateFamily() {
        if (mFamilyContainer != null && player != null) {
            mFamilyContainer.removeAllViews();
            // Removes the rows placed into contacts on a previous pass, so repeated calls don't
            // stack duplicates there.
            for (View v : familyViews) {
                mContactsContainer.removeView(v);
            }
            if (pendingInvites.isEmpty() && familyContacts.isEmpty()) {
                TextView empty = new TextView(getContext());
                empty.setText(getContext().getString(R.string.fa_no_family_members));
                int padding = (int) getResources().getDimension(R.dimen.activity_margin);
                empty.setPadding(padding, padding, padding, padding);
                mFamilyContainer.addView(empty);
            } else {
                // A new map is built on each pass, so rows from earlier passes can no longer be
                // updated by id. Only invite rows are registered, and if two invites share an id
                // the later row replaces the earlier one.
                if (inviteStatusByKey != null) {
                    inviteStatusByKey.clear();
                }
                inviteStatusByKey = new HashMap<>();

                // Entries that match the player go to the top of the contacts, the rest to the family list
                for (TeamMemberInvite familyContact : familyContacts) {
                    ListItemContact item = new ListItemContact(getContext());
                    item.setContact(new Contact(familyContact));
                    if (!TextUtils.isEmpty(player.getUserId())) {
                        if (familyContact.getUserId() != null && familyContact.getUserId().equals(player.getUserId())) {
                            mContactsContainer.addView(item, 0);
                            familyViews.add(item);
                        } else if (familyContact.getMemberId() != null && familyContact.getMemberId().equals(player.getMemberId())) {
                            mContactsContainer.addView(item, 0);
                            familyViews.add(item);
                        } else {
                            mFamilyContainer.addView(item);
                        }
                    } else {
                        if (familyContact.getMemberId() != null && familyContact.getMemberId().equals(player.getMemberId())) {
                            mContactsContainer.addView(item, 0);
                            familyViews.add(item);
                        } else {
                            mFamilyContainer.addView(item);
                        }
                    }
                }
                for (TeamMemberInvite invite : pendingInvites) {
                    ListItemInviteStatus item = new ListItemInviteStatus(getContext());
                    // Taps on this row come back through onInviteStatusClicked.
                    item.setmActionsInterface(this);
                    item.setItem(invite);
                    if (!TextUtils.isEmpty(player.getUserId())) {
                        if (invite.getUserId() != null && invite.getUserId().equals(player.getUserId())) {
                            mContactsContainer.addView(item, 0);
                            familyViews.add(item);
                        } else if (invite.getMemberId() != null && invite.getMemberId().equals(player.getMemberId())) {
                            mContactsContainer.addView(item, 0);
                            familyViews.add(item);
                        } else {
                            mFamilyContainer.addView(item);
                        }
                    } else {
                        if (invite.getMemberId() != null && invite.getMemberId().equals(player.getMemberId())) {
                            mContactsContainer.addView(item, 0);
                            familyViews.add(item);
                        } else {
                            mFamilyContainer.addView(item);
                        }
                    }
                    inviteStatusByKey.put(invite.getId(), item);
                }

                // When every item matched the player and went to contacts, the family list would
                // be empty. For example, a single family contact with the player's member id and
                // no invites leaves zero children here, so the placeholder is added.
                if (mFamilyContainer.getChildCount() == 0) {
                    TextView empty = new TextView(getContext());
                    empty.setText(getContext().getString(R.string.fa_no_family_members));
                    int padding = (int) getResources().getDimension(R.dimen.activity_margin);
                    empty.setPadding(padding, padding, padding, padding);
                    mFamilyContainer.addView(empty);
                }
            }
        }
    }

    @OnClick(R.id.edit_player_card)
    void onEditPlayerCardClicked() {
        listener.onEditRequested(player, team);
    }

    @OnClick(R.id.add_family_member)
    void onAddFamilyMemberClicked() {
        listener.onAddFamilyRequested();
    }

    @OnClick(R.id.profile_image_button)
    void onChangeImageClicked() {
        listener.onChangeImageRequested();
    }

    @OnClick(R.id.view_all)
    void onViewAllClicked() {
        listener.onViewAllRequested();
    }

    /**
     * The email, call and SMS buttons are hidden when there is no email or phone. The call and SMS
     * actions use getCallNumber and getSmsNumber, not the displayed getPhone.
     */
    @OnClick(R.id.player_information_contact_email_button)
    void onEmailButtonClick() {
        ContactActions.sendEmail(getContext(), player.getEmail());
    }

    @OnClick(R.id.player_information_contact_phone_button)
    void onPhoneButtonClick() {
        ContactActions.dial(getContext(), player.getCallNumber());
    }

    @OnClick(R.id.player_information_contact_sms_button)
    void onSmsButtonClick() {
        ContactActions.openSms(getContext(), player.getSmsNumber());
    }

    /**
     * Forwards the invite from the tapped row to the host.
     */
    @Override
    public void onInviteStatusClicked(TeamMemberInvite item) {
        listener.onInviteRequested(item);
    }

    /**
     * The three data setters store their value and rebuild the affected section right away, or let
     * onViewCreated do it if the view is not bound yet.
     */
    public void setPlayerHistory(PlayerHistory playerHistory) {
        this.playerHistory = playerHistory;

        populateContacts();
    }

    /**
     * Must not be null: populateFamily calls isEmpty on this list whenever a player is set and the
     * view is bound.
     */
    public void setPendingInvites(List<TeamMemberInvite> pendingInvites) {
        this.pendingInvites = pendingInvites;

        populateFamily();
    }

    public void setFamilyContacts(List<TeamMemberInvite> familyContacts) {
        this.familyContacts = familyContacts;

        populateFamily();
    }

    public void setRecentAssets(List<Asset> recentAssets) {
        this.recentAssets = recentAssets;
        loadRecentPhotos();
    }

    /**
     * Shows a ready bitmap directly without Glide. It is ignored while the view is unbound.
     */
    public void setPlayerImage(Bitmap bitmap) {
        if (mPlayerImageView != null) {
            mPlayerImageView.setImageBitmap(bitmap);
        }
    }

    public void setAddFamilyMemberVisibility(int visibility) {
        if (mAddFamilyMemberButton != null) {
            mAddFamilyMemberButton.setVisibility(visibility);
        }
    }

    /**
     * Shows the loader on one invite row. resetInviteStatus brings the row back to its data. Ids
     * missing from the map are ignored by both methods and by setInviteText.
     */
    public void refreshInviteStatus(String inviteId) {
        if (inviteStatusByKey == null) return;

        if (inviteStatusByKey.containsKey(inviteId)) {
            inviteStatusByKey.get(inviteId).showLoader();
        }
    }

    public void resetInviteStatus(String inviteId) {
        if (inviteStatusByKey == null) return;

        if (inviteStatusByKey.containsKey(inviteId)) {
            inviteStatusByKey.get(inviteId).showData();
        }
    }

    public void setInviteText(String inviteId, String text) {
        if (inviteStatusByKey == null) return;

        if (inviteStatusByKey.containsKey(inviteId)) {
            inviteStatusByKey.get(inviteId).setStatusText(text);
        }
    }

    /**
     * Cannot be undone in this class: familyHidden stays true, so updateSectionVisibility will
     * keep the section hidden.
     */
    public void hideFamilyMembers() {
        if (mFamilyMembersSection != null) {
            mFamilyMembersSection.setVisibility(View.GONE);
        }
        familyHidden = true;
    }

    /**
     * If the view is not bound yet, the stored flag is applied later when populateCard calls
     * updateSectionVisibility.
     */
    public void setEditable(boolean editable) {
        this.editable = editable;
        if (mContactInformationSection != null) {
            updateSectionVisibility();
        }
    }

    public void setShowCloseButton(boolean show) {
        showCloseButton = show;
    }

    public void setListener(FlipListener listener) {
        this.listener = listener;
    }

    /**
     * Callbacks the host implements for each action on the card back. Each one is invoked from a
     * click handler without a null check.
     */
    public interface FlipListener {
        void onFlipClicked();

        void onEditRequested(Rosterable player, Team team);

        void onInviteRequested(TeamMemberInvite invite);

        void onCloseRequested();

        void onAddFamilyRequested();

        void onChangeImageRequested();

        void onViewAllRequested();
    }
}
