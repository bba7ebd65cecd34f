/*
 * Recipient picker for email that extends the team player picker with a text filter, a select-all
 * toggle and a subject line. Text typed into the filter flows through updateFilter into the
 * inherited filterPlayers, which also swaps the search icon and the clear button. Selection
 * changes, whether from clicks, from select-all or from preselected players in onViewCreated,
 * rebuild the subject line as the "to" label followed by getRecipientsText.
 * onSelectionCountChanged keeps the allSelected flag, which decides both the button label and what
 * the next select-all click does.
 */
package com.calbetor.android_calbetor.ui.tagging;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.SipApplication;
import com.calbetor.android_calbetor.domain.model.RosterPlayer;
import com.calbetor.android_calbetor.ui.tagging.playerpicker.TeamPlayersPickerFragment;

import java.util.ArrayList;
import java.util.List;

public class EmailPlayersPickerFragment extends TeamPlayersPickerFragment {

    @BindView(R.id.tag_filter)
    EditText mTagFilter;

    @BindView(R.id.tag_filter_clear_button)
    ImageView mTagClearButton;

    @BindView(R.id.fragment_email_pick_recipients_subjects)
    TextView mSubjectTextView;

    @BindView(R.id.fragment_email_pick_recipients_selectall)
    Button mSelectAllButton;

    /**
     * Written only in onSelectionCountChanged: it is true when the count equals the selected
     * team's roster size. The select-all click reads it to decide between selecting everyone and
     * clearing.
     */
    private boolean allSelected;

    /**
     * Returns a bare instance with no arguments; the hosting activity supplies teams, GUIDs and
     * tagged players through setters before adding it.
     */
    public static EmailPlayersPickerFragment updateTeamHeader(){
        return new EmailPlayersPickerFragment();
    }

    @OnClick(R.id.tag_filter_clear_button)
    void onClearFilterClicked() {
        // Setting empty text also fires onFilterTextChanged through the text watcher, so
        // updateFilter("") runs there as well as on the next line.
        mTagFilter.setText("");
        updateFilter("");
    }

    @OnTextChanged(value = R.id.tag_filter, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void onFilterTextChanged(Editable text) {
        updateFilter(text.toString());
    }

    /**
     * Empty text shows the search icon at the end of the field and hides the clear button, while
     * any other text does the reverse. Either way, the list is filtered with the text.
     */
    private void updateFilter(String text) {
        if (text.isEmpty()) {
            mTagFilter.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(SipApplication.getAppContext(), R.drawable.ic_search), null);
            mTagClearButton.setVisibility(View.GONE);
        } else {
            mTagClearButton.setVisibility(View.VISIBLE);
            mTagFilter.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
        filterPlayers(text);
    }

    @OnClick(R.id.fragment_email_pick_recipients_selectall)
    void onSelectAllPlayersChecked(){

        // Selects roster players plus staff and skips whichever list is null. For example, 12
        // players and 3 staff give 15 selections and a count of 15, which sets allSelected only if
        // getRosterSize also returns 15.
        if(!allSelected){
            List<RosterPlayer> players = new ArrayList<>();
            if(selectedTeam.getRoster().getPlayers() != null) players.addAll(selectedTeam.getRoster().getPlayers());
            if(selectedTeam.getRoster().getStaff() != null) players.addAll(selectedTeam.getRoster().getStaff());

            getAdapter().setSelectedPlayers(players);
            onSelectionCountChanged(players.size());
        }else{
            // Otherwise everything is cleared, the count drops to 0, and the button label goes
            // back to "select all".
            getAdapter().setSelectedPlayers(new ArrayList<RosterPlayer>());
            onSelectionCountChanged(0);
        }

        mSubjectTextView.setText(getString(R.string.email_pick_recipients_to)+getRecipientsText());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_email_pick_recipients, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mTagFilter.setHint(R.string.filter_tag_placegolder_players);
        // The second call replaces the first hint, so the alert placeholder is the one shown.
        mTagFilter.setHint(R.string.filter_alert_placeholder_players);

        // Replays each preselected player through onPlayerSelectionChanged so the inherited
        // selection state and the subject line both reflect the tagged map.
        for(String guid : getTaggedPlayers().keySet()){
            for(RosterPlayer p : getTaggedPlayers().get(guid)){
                onPlayerSelectionChanged(p,true);
            }
            // Each GUID overwrites the count, so with several teams the one iterated last wins.
            // The activity's newIntent builds a map with a single team.
            onSelectionCountChanged(getTaggedPlayers().get(guid).size());
            mSubjectTextView.setText(getString(R.string.email_pick_recipients_to)+getRecipientsText());
        }
    }

    @Override
    public void onPlayerSelectionChanged(RosterPlayer player, boolean selected) {
        super.onPlayerSelectionChanged(player, selected);
        mSubjectTextView.setText(getString(R.string.email_pick_recipients_to)+getRecipientsText());
    }

    /**
     * Only the first key in the map is examined. Its list must be non-null: an empty list gives
     * "none", a size equal to the roster size gives "everyone", and any other size gives the
     * comma-joined short names, such as "Ann, Bo, Cy". An empty map also gives "none".
     */
    private String getRecipientsText(){
        String result ="";
        for(String guid : getTaggedPlayers().keySet()){
            List<RosterPlayer> players = getTaggedPlayers().get(guid);

            if(players.size()==0)
                return getString(R.string.none);
            else if(selectedTeam.getRosterSize() == players.size())
                return getString(R.string.everyone);
            else {
                for (int i = 0; i < players.size(); i++) {
                    RosterPlayer p = players.get(i);
                    // The separator goes only between names, never after the last one.
                    if (i < players.size() - 1)
                        result = result + p.getShortName() + ", ";
                    else
                        result = result + p.getShortName();
                }
                return result;
            }
        }
        return getString(R.string.none);
    }

    @Override
    public void onSelectionCountChanged(int count) {
        super.onSelectionCountChanged(count);
        // Runs on every count change, so the button label always matches the latest count.
        allSelected = count == selectedTeam.getRosterSize();

        if(allSelected)
            mSelectAllButton.setText(getString(R.string.email_pick_select_none));
        else
            mSelectAllButton.setText(getString(R.string.email_pick_select_all));
    }
}
