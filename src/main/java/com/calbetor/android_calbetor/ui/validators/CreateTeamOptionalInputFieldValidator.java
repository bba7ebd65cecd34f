/*
 * Drives the optional create-team inputs: league name, primary and secondary colors, gender, team
 * level and team age. The constructor binds the views and routes taps on the three selection views
 * to one callback, which opens a single-choice MaterialDialog. Each choice goes through an
 * onXSelected method that updates the view, records the list index and passes the option id to an
 * abstract setter that subclasses implement. Level and age start disabled: gender (via
 * setGenderCode) enables level, and a level choice enables age and re-checks the age already
 * shown. Indexes and color strings are written to a Bundle and replayed by restoreState through
 * the same selection methods.
 */
package com.calbetor.android_calbetor.ui.validators;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.domain.model.TeamLevelDivision;
import com.calbetor.android_calbetor.domain.model.TeamLevelOrganization;
import com.calbetor.android_calbetor.helper.LogUtils;
import com.calbetor.android_calbetor.ui.widget.SelectionTextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Subclasses supply the option lists and receive the chosen ids; this class keeps only the
 * displayed text and the list indexes.
 */
public abstract class CreateTeamOptionalInputFieldValidator extends BaseFieldValidator {

    @BindView(R.id.create_team_secondary_color)
    Button mSecondaryColorBtn;

    @BindView(R.id.create_team_primary_color)
    Button mPrimaryColorBtn;

    @BindView(R.id.create_team_league_name_edittext)
    MaterialEditText mLeagueNameEditText;

    @BindView(R.id.create_team_gender_selectiontextview)
    public SelectionTextView mGenderSelectionView;

    @BindView(R.id.create_team_teamlevel_selectiontextview)
    public SelectionTextView mTeamLevelSelectionView;

    @BindView(R.id.create_team_teamage_selectiontextview)
    public SelectionTextView mTeamAgeSelectionView;

    @BindView(R.id.create_team_teamage_container)
    View mTeamAgeContainer;

    /**
     * Stored as "#"-prefixed hex from the picker or from setPrimaryColor/setSecondaryColor; null
     * until a color is chosen or set, which restoreColors checks before applying.
     */
    private String primaryColorHex;
    private String secondaryColorHex;


    private int primaryColorInt = -1;
    private int secondaryColorInt = -1;
    /**
     * Positions in the lists from getTeamAgeOptions, getTeamLevelOptions and the gender arrays; -1
     * means nothing chosen and is checked before each restore, preselect and apply.
     */
    private int teamAgeIndex = -1;
    private int teamLevelIndex = -1;
    private int genderIndex = -1;

    public CreateTeamOptionalInputFieldValidator(Fragment fragment, View rootView) {
        super(fragment);
        // Binding must come before setCallback, because the view fields are null until ButterKnife
        // fills them from rootView.
        ButterKnife.bind(this, rootView);
        mTeamLevelSelectionView.setCallback(selectionCallback);
        mGenderSelectionView.setCallback(selectionCallback);
        mTeamAgeSelectionView.setCallback(selectionCallback);
        // Both start disabled; setGenderCode later enables level, and onTeamLevelSelected enables
        // age.
        mTeamAgeSelectionView.setEnabled(false);
        mTeamLevelSelectionView.setEnabled(false);
    }

    @Override
    public void saveState(Bundle outState) {
        super.saveState(outState);
        // These keys must match the ones read in restoreState exactly, or the values come back as
        // null or -1.
        outState.putString("mSecondaryColor_OptFieldValidator", secondaryColorHex);
        outState.putString("mPrimaryColor_OptFieldValidator", primaryColorHex);
        outState.putInt("mPrimaryColorInt_OptFieldValidator", primaryColorInt);
        outState.putInt("mSecondaryColorInt_OptFieldValidator", secondaryColorInt);
        outState.putInt("mDefaultTeamAgeIndex_OptFieldValidator", teamAgeIndex);
        outState.putInt("mDefaultTeamLevelIndex_OptFieldValidator", teamLevelIndex);
        outState.putInt("mDefaultGenderIndex_OptFieldValidator", genderIndex);
    }

    @Override
    public void restoreState(Bundle savedState) {
        super.restoreState(savedState);
        secondaryColorHex = savedState.getString("mSecondaryColor_OptFieldValidator");
        primaryColorHex = savedState.getString("mPrimaryColor_OptFieldValidator");
        // The -1 default makes a Bundle without these keys read as nothing chosen, so the restore
        // methods below skip those fields.
        primaryColorInt = savedState.getInt("mPrimaryColorInt_OptFieldValidator", -1);
        secondaryColorInt = savedState.getInt("mSecondaryColorInt_OptFieldValidator", -1);
        teamAgeIndex = savedState.getInt("mDefaultTeamAgeIndex_OptFieldValidator", -1);
        teamLevelIndex = savedState.getInt("mDefaultTeamLevelIndex_OptFieldValidator", -1);
        genderIndex = savedState.getInt("mDefaultGenderIndex_OptFieldValidator", -1);
        // Gender is replayed before level because setGenderCode enables the level view, and level
        // before age because a level choice enables the age view and re-checks any age already
        // shown.
        restoreColors();
        restoreGenderSelection();
        restoreTeamLevelSelection();
        restoreTeamAgeSelection();
    }

    /**
     * Rebuilds the label and id arrays from the current options and replays onTeamAgeSelected;
     * teamAgeIndex must still fall inside that list, or the array access throws
     * ArrayIndexOutOfBoundsException.
     */
    public void restoreTeamAgeSelection() {
        if (teamAgeIndex != -1) {
            List<Pair<String, Integer>> teamAgeOptions = getTeamAgeOptions();

            String[] teamAgeOptionsArray = new String[teamAgeOptions.size()];
            int[] teamAgeOptionsIds = new int[teamAgeOptions.size()];
            for (int i = 0; i < teamAgeOptions.size(); i++) {
                teamAgeOptionsArray[i] = teamAgeOptions.get(i).first;
                teamAgeOptionsIds[i] = teamAgeOptions.get(i).second;
            }

            onTeamAgeSelected(teamAgeIndex, teamAgeOptionsArray[teamAgeIndex], teamAgeOptionsIds);
        }
    }

    public void restoreTeamLevelSelection() {
        if (teamLevelIndex != -1) {
            List<Pair<String, Integer>> teamLevelOptions = getTeamLevelOptions();
            String[] teamLevelOptionsArray = new String[teamLevelOptions.size()];
            int[] teamLevelOptionsIds = new int[teamLevelOptions.size()];
            for (int i = 0; i < teamLevelOptions.size(); i++) {
                teamLevelOptionsArray[i] = teamLevelOptions.get(i).first;
                teamLevelOptionsIds[i] = teamLevelOptions.get(i).second;
            }

            onTeamLevelSelected(teamLevelIndex, teamLevelOptionsArray[teamLevelIndex], teamLevelOptionsIds);
        }
    }

    /**
     * The id string is passed as the display text, but onGenderSelected then calls setGenderCode,
     * which replaces the view text with the localized label for that code.
     */
    public void restoreGenderSelection() {
        if (genderIndex != -1) {
            String[] genderSaId = getContext().getResources().getStringArray(R.array.sa_gender_picker_id);
            onGenderSelected(genderIndex, genderSaId[genderIndex]);
        }
    }

    /**
     * Primary applies the saved hex as is; secondary goes through setSecondaryColor, which leaves
     * "#FF3366CC" unchanged and turns "3366CC" into "#FF3366CC" before applying.
     */
    public void restoreColors() {
        if (primaryColorHex != null) {
            applyPrimaryColor(primaryColorHex);
        }
        if(secondaryColorHex != null) {
            setSecondaryColor(secondaryColorHex);
        }
    }

    /**
     * Builds parallel label and id arrays, so position i in the dialog maps to
     * teamAgeOptionsIds[i].
     */
    public MaterialDialog  createTeamAgeDialog() {
        final List<Pair<String, Integer>> teamAgeOptions = getTeamAgeOptions();
        final String[] teamAgeOptionsArray = new String[teamAgeOptions.size()];
        final int[] teamAgeOptionsIds = new int[teamAgeOptions.size()];
        for(int i=0; i<teamAgeOptions.size(); i++){
            teamAgeOptionsArray[i] = teamAgeOptions.get(i).first;
            teamAgeOptionsIds[i] = teamAgeOptions.get(i).second;
        }
        MaterialDialog teamAgeDialog = new MaterialDialog.Builder(getContext())
                .title(getString(R.string.create_team_popup_teamage))
                .items(teamAgeOptionsArray)
                .itemsIds(teamAgeOptionsIds)
                .widgetColor(ContextCompat.getColor(getContext(), R.color.accent))
                .itemsColor(ContextCompat.getColor(getContext(), R.color.text_middle))
                .itemsCallbackSingleChoice(-1, new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog materialDialog,
                                     View view,
                                     int i,
                                     CharSequence charSequence) {
                        // A null text or the index already stored is skipped, so the subclass
                        // setter is not called again for the same age.
                        if (charSequence != null
                                && i != teamAgeIndex){
                            onTeamAgeSelected(i, charSequence, teamAgeOptionsIds);
                        }
                        return true;
                    }
                })
                .onAny(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog materialDialog, com.afollestad.materialdialogs.DialogAction action) {
                        // Any button and a cancel re-send the id for the stored index; because
                        // teamAgeIndex only changes in onTeamAgeSelected, dismissing without a new
                        // choice keeps the previous age.
                        applyTeamAgeSelection(teamAgeOptionsIds);
                    }
                })
                .cancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialogInterface) {
                        applyTeamAgeSelection(teamAgeOptionsIds);
                    }
                })
                .positiveText(getString(R.string.ok))
                .negativeText(getString(R.string.cancel))
                .show();
        // The preselect happens after show() because the builder was given -1; the guard skips it
        // when no age is chosen.
        if (teamAgeIndex >= 0){
            teamAgeDialog.setSelectedIndex(teamAgeIndex);
        }
        return teamAgeDialog;
    }

    public abstract List<Pair<String, Integer>> getTeamAgeOptions();

    /**
     * position indexes both the labels and the ids: position 2 with ids {10, 11, 12} shows the
     * third label and sends 12 to setTeamAgeValue.
     */
    public void onTeamAgeSelected(
            int position, CharSequence charSequence, int[] teamAgeOptionsIds) {
        mTeamAgeSelectionView.setValue(charSequence.toString());
        setTeamAgeValue(teamAgeOptionsIds[position]);
        teamAgeIndex = position;
    }

    public abstract void setTeamAgeValue(int teamAgeId);

    public MaterialDialog createTeamLevelDialog() {
        final List<Pair<String, Integer>> teamLevelOptions = getTeamLevelOptions();
        final String[] teamLevelOptionsArray = new String[teamLevelOptions.size()];
        final int[] teamLevelOptionsIds = new int[teamLevelOptions.size()];
        for(int i = 0; i< teamLevelOptions.size(); i++){
            teamLevelOptionsArray[i] = teamLevelOptions.get(i).first;
            teamLevelOptionsIds[i] = teamLevelOptions.get(i).second;
        }
        MaterialDialog teamLevelDialog = new MaterialDialog.Builder(getContext())
                .title(getString(R.string.create_team_popup_teamlevel))
                .items(teamLevelOptionsArray)
                .itemsIds(teamLevelOptionsIds)
                .widgetColor(ContextCompat.getColor(getContext(), R.color.accent))
                .itemsColor(ContextCompat.getColor(getContext(), R.color.text_middle))
                .itemsCallbackSingleChoice(-1, new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog materialDialog, View view, int i, CharSequence charSequence) {
                        // Unlike the age dialog, a null or unchanged choice here re-sends the
                        // stored level id instead of doing nothing.
                        if(charSequence != null
                                && i != teamLevelIndex){
                            onTeamLevelSelected(i, charSequence, teamLevelOptionsIds);
                        }
                        else {
                            applyTeamLevelSelection(teamLevelOptionsIds);
                        }
                        return true;
                    }
                })
                .onAny(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog materialDialog, com.afollestad.materialdialogs.DialogAction action) {
                        applyTeamLevelSelection(teamLevelOptionsIds);
                    }
                })
                .cancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialogInterface) {
                        applyTeamLevelSelection(teamLevelOptionsIds);
                    }
                })
                .positiveText(getString(R.string.ok))
                .negativeText(getString(R.string.cancel))
                .show();
        if (teamLevelIndex >= 0){
            teamLevelDialog.setSelectedIndex(teamLevelIndex);
        }

        return teamLevelDialog;
    }

    public abstract List<Pair<String, Integer>> getTeamLevelOptions();

    /**
     * Records the level, then checks whether the age already shown still exists for the new
     * level's id before sending the level id and enabling age.
     */
    public void onTeamLevelSelected(int position,
                                    CharSequence charSequence,
                                    int[] teamLevelOptionsIds) {
        mTeamLevelSelectionView.setValue(charSequence.toString());
        teamLevelIndex = position;
        if (!TextUtils.isEmpty(mTeamAgeSelectionView.getValue())) {
            String teamAge = mTeamAgeSelectionView.getValue();
            // Age ids can differ per level, so a kept age is re-sent with the id from this level's
            // list, not the id it had before.
            List<Pair<String, Integer>> pairList =
                    getTeamAgeOptionsForLevel(teamLevelOptionsIds[position]);
            // An empty list leaves the shown age untouched. Otherwise age text "U12" is kept if
            // some pair's first is "U12" and cleared through resetTeamAge if none is; teamAgeIndex
            // is not changed on a match.
            if (!pairList.isEmpty()) {
                boolean matchFound = false;
                // There is no break, so if several pairs share the label, setTeamAgeValue is
                // called for each and the last match's id is the final one.
                for (Pair<String, Integer> ageOption : pairList) {
                    if (ageOption.first.equals(teamAge)) {
                        setTeamAgeValue(ageOption.second);
                        matchFound = true;
                    }
                }
                if (!matchFound) {
                    resetTeamAge();
                }
            }
        }

        setTeamLevelValue(teamLevelOptionsIds[position]);
        mTeamAgeSelectionView.setEnabled(true);
    }

    public abstract List<Pair<String, Integer>> getTeamAgeOptionsForLevel(Integer level);

    public abstract void setTeamLevelValue(int teamLevelId);


    /**
     * Unlike resetTeamAgeAndLevel, this keeps age enabled, and it tells the subclass -1 as the
     * no-age value.
     */
    private void resetTeamAge() {
        mTeamAgeSelectionView.setEnabled(true);
        mTeamAgeSelectionView.setValue("");
        teamAgeIndex = -1;
        setTeamAgeValue(-1);
    }

    private void applyTeamAgeSelection(int[] teamAgeOptionsIds) {
        // Both bounds are checked because the stored index may come from a restore or from
        // setTeamAgeDivision, not from this list.
        if (teamAgeIndex >= 0 && teamAgeIndex < teamAgeOptionsIds.length) {
            setTeamAgeValue(teamAgeOptionsIds[teamAgeIndex]);
        }
    }

    private void applyTeamLevelSelection(int[] teamLevelOptionsIds) {
        if (teamLevelIndex >= 0 && teamLevelIndex < teamLevelOptionsIds.length) {
            setTeamLevelValue(teamLevelOptionsIds[teamLevelIndex]);
        }
    }

    /**
     * Labels come from sa_gender_picker while onGenderSelected reads sa_gender_picker_id at the
     * same position, so both arrays must list genders in the same order. This dialog sets no
     * button or cancel handlers.
     */
    public MaterialDialog createGenderDialog() {
        MaterialDialog genderDialog = new MaterialDialog.Builder(getContext())
                .title(getString(R.string.create_team_popup_gender))
                .widgetColor(ContextCompat.getColor(getContext(), R.color.accent))
                .itemsColor(ContextCompat.getColor(getContext(), R.color.text_middle))
                .items(R.array.sa_gender_picker)
                .itemsCallbackSingleChoice(-1, new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog materialDialog,
                                     View view,
                                     int i,
                                     CharSequence charSequence) {
                        if (charSequence != null
                                && i != genderIndex){
                            onGenderSelected(i, charSequence);
                        }
                        return true;
                    }
                })
                .positiveText(getString(R.string.ok))
                .negativeText(getString(R.string.cancel))
                .show();
        if (genderIndex >= 0){
            genderDialog.setSelectedIndex(genderIndex);
        }
        return genderDialog;
    }

    /**
     * setGenderCode rewrites the view text and recomputes genderIndex from the label's position in
     * sa_gender_picker, so the final index is that position, not necessarily the one passed in.
     */
    public void onGenderSelected(int position, CharSequence charSequence) {
        mGenderSelectionView.setValue(charSequence.toString());
        genderIndex = position;
        String[] genderSaId = getResources().getStringArray(R.array.sa_gender_picker_id);
        setGenderCode(genderSaId[position]);
    }

    /**
     * No-op hook; setGenderCode calls it with the localized label each time the gender text is
     * set.
     */
    public void onGenderChanged(String gender) {}

    @OnClick(R.id.create_team_primary_color)
    void onPrimaryColorClicked() {
        com.thebluealliance.spectrum.SpectrumDialog.Builder dialog =
                new com.thebluealliance.spectrum.SpectrumDialog.Builder(getContext())
                .setColors(R.array.team_color_picker_palette_primary)
                .setDismissOnColorSelected(false);

        if(primaryColorInt != -1) {
            dialog.setSelectedColor(primaryColorInt);
        }

        dialog.setOnColorSelectedListener(new com.thebluealliance.spectrum.SpectrumDialog.OnColorSelectedListener() {
            @Override
            public void onColorSelected(boolean fromUser, int color) {
                // Only picks flagged fromUser change state, so the preselect above does not
                // overwrite the stored color.
                if(fromUser) {
                    primaryColorInt = color;
                    // Integer.toHexString gives eight hex digits for an opaque color, so
                    // 0xFF3366CC becomes "#FF3366CC", which setPrimaryColor would keep unchanged.
                    primaryColorHex = "#"+Integer.toHexString(color).toUpperCase();
                    applyPrimaryColor(primaryColorHex);
                }
            }
        }).build().show(getFragmentManager(), "DialogColorPrimary");
    }

    /**
     * Color.parseColor accepts "#RRGGBB" or "#AARRGGBB"; two equal gradient stops give a solid
     * fill with the rounded corner radius.
     */
    public void applyPrimaryColor(String hex){
        try {
            primaryColorInt = Color.parseColor(hex);
            GradientDrawable gd = new GradientDrawable(
                    GradientDrawable.Orientation.BOTTOM_TOP,
                    new int[] {primaryColorInt, primaryColorInt});
            gd.setCornerRadius(getResources().getDimension(R.dimen.buttom_radius));
            mPrimaryColorBtn.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            mPrimaryColorBtn.setBackground(gd);
        } catch(Exception e) {
            LogUtils.logDebug("Primary color format exception: " + e.getLocalizedMessage());
        }
    }

    @OnClick(R.id.create_team_secondary_color)
    void onSecondaryColorClicked() {
        com.thebluealliance.spectrum.SpectrumDialog.Builder dialog =
                new com.thebluealliance.spectrum.SpectrumDialog.Builder(getContext())
                .setColors(R.array.team_color_picker_palette_secondary)
                .setDismissOnColorSelected(false);

        if(secondaryColorInt != -1) {
            dialog.setSelectedColor(secondaryColorInt);
        }

        dialog.setOnColorSelectedListener(new com.thebluealliance.spectrum.SpectrumDialog.OnColorSelectedListener() {
            @Override
            public void onColorSelected(boolean fromUser, int color) {
                if(fromUser) {
                    secondaryColorInt = color;
                    secondaryColorHex = "#"+Integer.toHexString(color).toUpperCase();
                    applySecondaryColor(secondaryColorHex);
                }
            }
        }).build().show(getFragmentManager(), "DialogColorSecondary");
    }

    /**
     * Same path as applyPrimaryColor for the secondary button and fields.
     */
    public void applySecondaryColor(String hex){
        try {
            secondaryColorInt = Color.parseColor(hex);
            GradientDrawable gd = new GradientDrawable(
                    GradientDrawable.Orientation.BOTTOM_TOP,
                    new int[] {secondaryColorInt, secondaryColorInt});
            gd.setCornerRadius(getResources().getDimension(R.dimen.buttom_radius));
            mSecondaryColorBtn.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            mSecondaryColorBtn.setBackground(gd);
        } catch(Exception e) {
            LogUtils.logDebug("Secondary color format exception: " + e.getLocalizedMessage());
        }
    }

    /**
     * Returns the current text, which is empty when nothing was typed.
     */
    public String getLeagueName() {
        return mLeagueNameEditText.getText().toString();
    }

    public String getPrimaryColorHex() {
        return primaryColorHex;
    }

    public String getSecondaryColorHex() {
        return secondaryColorHex;
    }

    /**
     * These return the displayed labels, not the ids sent to the subclass setters.
     */
    public String getTeamLevel(){
        return mTeamLevelSelectionView.getValue();
    }

    public String getGender(){
        return mGenderSelectionView.getValue();
    }

    /**
     * Field initializers run after super() and before the rest of the constructor, so this is
     * already set when the constructor calls setCallback. The dialogs are opened by view id and
     * their return values are dropped.
     */
    private SelectionTextView.SelectionCallback selectionCallback = new SelectionTextView.SelectionCallback() {
        @Override
        public void onSelectionClicked(SelectionTextView selectionTextView) {
            switch(selectionTextView.getId()) {
                case R.id.create_team_gender_selectiontextview:
                    createGenderDialog();
                    break;
                case R.id.create_team_teamlevel_selectiontextview:
                    createTeamLevelDialog();
                    break;
                case R.id.create_team_teamage_selectiontextview:
                    createTeamAgeDialog();
                    break;
            }
        }
    };

    public void setLeagueName(String leagueName) {
        mLeagueNameEditText.setText(leagueName);
    }

    public void setPrimaryColor(String primaryColor) {
        // The prefix check is case-insensitive, but the string is stored as given; "3366CC"
        // becomes "#FF3366CC", and a null argument throws NullPointerException at toUpperCase.
        if(primaryColor.toUpperCase().startsWith("#FF")) {
            primaryColorHex = primaryColor;
        } else {
            primaryColorHex = "#FF"+primaryColor;
        }
        applyPrimaryColor(primaryColorHex);
    }

    public void setSecondaryColor(String secondaryColor) {
        if(secondaryColor.toUpperCase().startsWith("#FF")) {
            secondaryColorHex = secondaryColor;
        } else {
            secondaryColorHex = "#FF"+secondaryColor;
        }
        applySecondaryColor(secondaryColorHex);
    }

    /**
     * Age is required only once a level is shown; on failure the error is set on the age view and
     * false is returned, and with no level the check passes.
     */
    public boolean validateTeamAge() {
        boolean isOk = true;

        if(!TextUtils.isEmpty(mTeamLevelSelectionView.getValue())
                && TextUtils.isEmpty(mTeamAgeSelectionView.getValue())){
            isOk = false;
            mTeamAgeSelectionView.setError(getString(R.string.sa_error_age_group));
        }

        return isOk;
    }

    /**
     * Clears both views and indexes and disables age; level stays enabled only if a gender is
     * shown. The subclass setters are not called, so the subclass keeps its last ids.
     */
    public void resetTeamAgeAndLevel() {
        mTeamAgeSelectionView.setEnabled(false);
        mTeamAgeSelectionView.setValue("");
        if(TextUtils.isEmpty(mGenderSelectionView.getValue())) {
            mTeamLevelSelectionView.setEnabled(false);
        }
        mTeamLevelSelectionView.setValue("");
        teamAgeIndex = -1;
        teamLevelIndex = -1;
    }

    /**
     * Shows the division name and enables age; teamAgeIndex is updated only when the name equals
     * an option label exactly, otherwise the earlier index stays, and setTeamAgeValue is not
     * called.
     */
    public void setTeamAgeDivision(TeamLevelDivision teamLevelDivision) {
        List<Pair<String, Integer>> teamAgeOptions = getTeamAgeOptions();
        List<String> teamAgeOptionsStrings = new ArrayList<>();
        for(int i=0; i<teamAgeOptions.size(); i++){
            teamAgeOptionsStrings.add(teamAgeOptions.get(i).first);
        }
        mTeamAgeSelectionView.setValue(teamLevelDivision.getName());
        mTeamAgeSelectionView.setEnabled(true);

        if(teamAgeOptionsStrings.contains(teamLevelDivision.getName())) {
            teamAgeIndex = teamAgeOptionsStrings.indexOf(teamLevelDivision.getName());
        }
    }

    /**
     * Same as setTeamAgeDivision for the level view and teamLevelIndex.
     */
    public void setTeamLevelOrganization(TeamLevelOrganization teamLevelOrganization) {
        List<Pair<String, Integer>> levelOptions = getTeamLevelOptions();
        List<String> levelOptionsStrings = new ArrayList<>();
        for(int i=0; i<levelOptions.size(); i++){
            levelOptionsStrings.add(levelOptions.get(i).first);
        }
        mTeamLevelSelectionView.setValue(teamLevelOrganization.getName());
        mTeamLevelSelectionView.setEnabled(true);

        if(levelOptionsStrings.contains(teamLevelOrganization.getName())) {
            teamLevelIndex = levelOptionsStrings.indexOf(teamLevelOrganization.getName());
        }
    }

    public void setGenderCode(String genderCode) {
        // "M" maps to the male label, "F" to female, and any other code or null to coed.
        if(genderCode != null) {
            if(genderCode.equals("M")) {
                mGenderSelectionView.setValue(getString(R.string.sa_team_gender_picker_male));
                onGenderChanged(getString(R.string.sa_team_gender_picker_male));
            } else if(genderCode.equals("F")) {
                mGenderSelectionView.setValue(getString(R.string.sa_team_gender_picker_female));
                onGenderChanged(getString(R.string.sa_team_gender_picker_female));
            } else {
                mGenderSelectionView.setValue(getString(R.string.sa_team_gender_picker_coed));
                onGenderChanged(getString(R.string.sa_team_gender_picker_coed));
            }
        } else {
            mGenderSelectionView.setValue(getString(R.string.sa_team_gender_picker_coed));
            onGenderChanged(getString(R.string.sa_team_gender_picker_coed));
        }
        // genderIndex becomes the label's position in sa_gender_picker, or -1 if the label is not
        // in that array.
        genderIndex = Arrays.asList(
                getResources().getStringArray(R.array.sa_gender_picker)).indexOf(
                mGenderSelectionView.getValue());
        mTeamLevelSelectionView.setEnabled(true);
    }

}
