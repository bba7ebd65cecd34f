/*
 * Form for one phone entry: a number field that inserts dashes as the user types, a type picked
 * from a dialog list, and a sharing checkbox that also toggles when its row is tapped. savePhone
 * validates type and number. On success it returns a Phone in the result intent under "phone" and
 * finishes the host activity with a fade and slide transition.
 */
package com.calbetor.android_calbetor.ui.editplayer.createphone;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.afollestad.materialdialogs.MaterialDialog;
import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.domain.model.Phone;
import com.calbetor.android_calbetor.ui.base.Refreshable;
import com.calbetor.android_calbetor.ui.base.fragment.BaseFragment;
import com.calbetor.android_calbetor.ui.widget.SelectionTextView;

public class PhoneCreationFragment extends BaseFragment {

    public static final String TAG = PhoneCreationFragment.class.getSimpleName();

    @BindView(R.id.fragment_phone_creation_phone)
    public EditText mPhoneEditText;

    @BindView(R.id.fragment_phone_creation_share_checkbox)
    public CheckBox mIsPrimaryCheckBox;

    @BindView(R.id.fragment_phone_creation_phone_picker)
    public SelectionTextView mPhoneTypeSelectionTextView;

    /**
     * Index of the last picked type, or -1 when none has been picked; the picker dialog uses it to
     * preselect.
     */
    private int selectedTypeIndex = -1;
    /**
     * Text length just before each edit, so the after-change handler can tell typing from
     * deleting.
     */
    private int previousLength = 0;

    private Refreshable refreshable;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_phone_creation, container, false);
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        mPhoneTypeSelectionTextView.setCallback(new SelectionTextView.SelectionCallback() {
            @Override
            public void onSelectionClicked(SelectionTextView selectionTextView) {
                showTypePicker();
            }
        });

    }


    private void showTypePicker() {
        MaterialDialog dialog = new MaterialDialog.Builder(getContext())
                .title(getString(R.string.phone_creation_type_title))
                .items(R.array.phone_type_picker)
                .positiveColor(ContextCompat.getColor(getContext(), R.color.accent))
                .negativeColor(ContextCompat.getColor(getContext(),R.color.text_middle))
                .itemsCallbackSingleChoice(-1, new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                        // Both the index and the shown label are updated only for non-null text;
                        // returning true accepts the choice.
                        if (text != null) {
                            selectedTypeIndex = which;
                            mPhoneTypeSelectionTextView.setValue(text.toString());
                        }
                        return true;
                    }
                })
                .positiveText(getString(R.string.ok))
                .negativeText(getString(R.string.cancel))
                .show();
        if (selectedTypeIndex >= 0) {
            dialog.setSelectedIndex(selectedTypeIndex);
        }
    }


    @OnTextChanged(value = R.id.fragment_phone_creation_phone,
            callback = OnTextChanged.Callback.BEFORE_TEXT_CHANGED)
    public void onBeforePhoneTextChanged(CharSequence s, int start, int before, int count) {
        previousLength = s.length();
    }


    @OnTextChanged(value = R.id.fragment_phone_creation_phone,
            callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void onPhoneTextChanged(Editable s) {
        // Runs only when the text grew, so deleting a dash does not bring it back. Example: typing
        // "555" appends "-" to give "555-". If the user deletes that dash, nothing is re-added;
        // typing "1" next makes "5551", and since index 3 holds a digit a dash is inserted there,
        // giving "555-1".
        if(previousLength < s.length()) {
            if(s.length() == 3 || s.length() == 7) {
                s.append("-");
            }

            if(s.length() > 3) {
                if(Character.isDigit(s.charAt(3))) {
                    s.insert(3, "-");
                }
            }

            if(s.length() > 7) {
                if(Character.isDigit(s.charAt(7))) {
                    s.insert(7, "-");
                }
            }
        }
    }


    @OnClick(R.id.fragment_phone_creation_share_container)
    void onShareRowClicked() {
        // Tapping anywhere on the row flips the checkbox, the same as tapping the box.
        mIsPrimaryCheckBox.setChecked(!mIsPrimaryCheckBox.isChecked());
    }



    public static PhoneCreationFragment newInstance() {
        return new PhoneCreationFragment();
    }


    public void savePhone() {

        Phone phone = new Phone();
        boolean success = true;

        phone.setSharingEnabled(mIsPrimaryCheckBox.isChecked());

        // Both checks run before returning, so a missing type and a missing number are flagged
        // together; the Phone built meanwhile is discarded on failure.
        if (TextUtils.isEmpty(mPhoneTypeSelectionTextView.getValue())) {
            mPhoneTypeSelectionTextView.setError(getString(R.string.phone_type_empty_error));
            success = false;
        }
        phone.setType(Phone.PhoneType.fromLabel(mPhoneTypeSelectionTextView.getValue()));

        if (TextUtils.isEmpty(mPhoneEditText.getText().toString())) {
            mPhoneEditText.setError(getString(R.string.phone_empty_error));
            success = false;
        }
        phone.setValue(mPhoneEditText.getText().toString());

        if (!success) {
            return;
        }

        // PhoneSelectionFragment.onActivityResult reads this extra; a result without a type is
        // ignored there.
        Intent intent = new Intent();
        intent.putExtra("phone", phone);
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
        getActivity().overridePendingTransition(android.R.anim.fade_in, R.anim.slide_out_horizontal);
    }


    public void setRefreshable(Refreshable refreshable) {
        this.refreshable = refreshable;
    }


}
