/*
 * Shows the form for a custom location: a name field, an address picker and a details field,
 * backed by an injected presenter. Tapping the address shows an overlay and opens the Places
 * autocomplete screen under request code 701. The picked Place goes to the presenter's
 * resolvePlace, which calls back showLocation or showError. saveLocation is called by the host
 * activity's save button; it hands the typed name and details to the presenter and, on success,
 * finishes with the presenter's Location as the "location" result extra.
 */
package com.calbetor.android_calbetor.ui.eventcreation.createlocation;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.Autocomplete;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;
import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.SipApplication;
import com.calbetor.android_calbetor.domain.model.Location;
import com.calbetor.android_calbetor.ui.base.fragment.BaseFragment;
import com.calbetor.android_calbetor.ui.widget.SelectionTextView;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

public class CustomLocationCreationFragment extends BaseFragment implements CustomLocationCreationView {
    public static final String TAG = CustomLocationCreationFragment.class.getSimpleName();

    @Inject
    CustomLocationCreationPresenter presenter;

    @BindView(R.id.fragment_custom_loc_creation_location)
    EditText mNameSelectionTextView;
    @BindView(R.id.fragment_custom_loc_creation_address)
    SelectionTextView mAddressSelectionTextView;
    @BindView(R.id.fragment_custom_loc_creation_details)
    EditText mDetailsSelectionTextView;
    @BindView(R.id.fragment_custom_loc_creation_overlay)
    View mOverlayView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is injected here, before onViewCreated attaches to it.
        SipApplication.getInstance().createComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_custom_location_creation, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // Attaching comes after binding, because presenter callbacks such as showLocation write to
        // the bound views.
        presenter.attachView(this);
        mAddressSelectionTextView.setCallback(addressCallback);
    }

    public static CustomLocationCreationFragment newInstance() {
        return new CustomLocationCreationFragment();
    }

    /**
     * The overlay stays visible while the autocomplete screen is open; onActivityResult or
     * showError hides it.
     */
    private void showOverlay() {
        mOverlayView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 701 matches the request code used in addressCallback, and other codes are ignored. The
        // overlay is hidden whether the user picked a place or cancelled.
        if(requestCode == 701) {
            hideOverlay();

            if(resultCode == Activity.RESULT_OK) {
                Place place = Autocomplete.getPlaceFromIntent(data);
                presenter.resolvePlace(place);
            }
        }
    }

    private void hideOverlay() {
        mOverlayView.setVisibility(View.GONE);
    }
    /**
     * The id check makes the callback act only for the address field, even if it is set on another
     * SelectionTextView.
     */
    private SelectionTextView.Callback addressCallback = new SelectionTextView.SelectionCallback() {
        @Override
        public void onSelectionClicked(SelectionTextView selectionTextView) {
            if (selectionTextView.getId() == R.id.fragment_custom_loc_creation_address) {
                showOverlay();
                // Only ID, NAME and LAT_LNG are requested, so the returned Place carries just
                // these; resolvePlace reads the coordinates from it for geocoding.
                List<Place.Field> fields = Arrays.asList(Place.Field.ID, Place.Field.NAME, Place.Field.LAT_LNG);
                Intent intent = new Autocomplete.IntentBuilder(AutocompleteActivityMode.FULLSCREEN, fields)
                        .build(getActivity());
                startActivityForResult(intent, 701);
            }
        }

    };

    /**
     * If the presenter rejects the name, it has already shown the error on the field and nothing
     * else happens. Otherwise, when the presenter has no location the activity is simply backed
     * out of; when it has one, that location is returned as the "location" extra with RESULT_OK.
     */
    public void saveLocation() {
        boolean success = presenter.saveNameAndDetails(mNameSelectionTextView.getText().toString(), mDetailsSelectionTextView.getText().toString());

        if (success) {
            if (presenter.getLocation() == null) {
                getActivity().onBackPressed();
            } else {
                Intent data = new Intent();
                data.putExtra("location", presenter.getLocation());
                getActivity().setResult(Activity.RESULT_OK, data);
                getActivity().finish();
                getActivity().overridePendingTransition(android.R.anim.fade_in, R.anim.slide_out_horizontal);
            }
        }
    }

    @Override
    public void showNameError(String errorMessage) {
        mNameSelectionTextView.setError(errorMessage);
    }

    /**
     * Also hides the overlay, since the presenter calls this when resolving a picked place fails.
     */
    @Override
    public void showError(String errorMessage) {
        hideOverlay();
        Snackbar.make(getView(), errorMessage, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void showLocation(Location location) {
        // A name the user has typed is kept, and the place name only fills an empty field.
        if (mNameSelectionTextView.getText().length() == 0) {
            mNameSelectionTextView.setText(location.getName());
        }
        // The address field always takes the new location's full address, replacing any earlier
        // pick.
        mAddressSelectionTextView.setValue(location.getFullAddress());
    }
}
