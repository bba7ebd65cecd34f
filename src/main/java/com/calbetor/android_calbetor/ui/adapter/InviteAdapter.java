/*
 * Lists rosterable entries as checkable invite rows, with a header row showing the entry count
 * when the team has open spots. The selection is a set that starts with every entry and changes
 * through onInviteCheckChanged. It is reported to the SelectionListener only as a has-any flag,
 * and getSelectedRosterables copies it out. Both the header row and the row offset depend on
 * team.getOpenSpots() > 0, so that value has to stay the same between getItemCount and binding.
 */
package com.calbetor.android_calbetor.ui.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v4.util.ArraySet;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.SipApplication;
import com.calbetor.android_calbetor.domain.model.Rosterable;
import com.calbetor.android_calbetor.domain.model.Team;
import com.calbetor.android_calbetor.ui.listitem.ListItemInvite;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class InviteAdapter extends RecyclerView.Adapter<InviteAdapter.InviteViewHolder>
        implements ListItemInvite.InviteCheckListener {

    /**
     * Replaced in the constructor by an ArraySet holding every item.
     */
    private Set<Rosterable> selectedItems = new HashSet<>();
    private final List<Rosterable> items;
    private final Team team;
    private final SelectionListener listener;
    private final LayoutInflater inflater;

    /**
     * The listener is called before the constructor returns, so it must be non-null; with an empty
     * items list it is told there is no selection.
     */
    public InviteAdapter(Context context, List<Rosterable> items, SelectionListener listener, Team team) {
        this.inflater = LayoutInflater.from(context);
        this.items = items;
        this.listener = listener;
        this.team = team;

        selectedItems = new ArraySet<>();
        // By default, all items should be selected on init.
        for (Rosterable item : items) {
            selectedItems.add(item);
        }
        this.listener.onHasSelectionChanged(!selectedItems.isEmpty());
    }

    @Override
    public void onInviteCheckChanged(Rosterable rosterable, boolean isChecked) {
        // Reports after every change, so the listener may receive the same value several times in
        // a row.
        if (isChecked) {
            selectedItems.add(rosterable);
        } else {
            selectedItems.remove(rosterable);
        }
        listener.onHasSelectionChanged(!selectedItems.isEmpty());
    }

    @Override
    public InviteViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createInviteViewHolder(parent, viewType);
    }

    public InviteViewHolder createInviteViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 321:
                ListItemInvite inviteView = (ListItemInvite) inflater.inflate(R.layout.list_item_invite, parent, false);
                return new InviteViewHolder(inviteView);
            case 123:
                LinearLayout header = (LinearLayout) inflater.inflate(R.layout.list_item_invite_header, parent, false);
                return new InviteViewHolder(header);
            default:
                throw new RuntimeException("Unknown view type");
        }
    }

    @Override
    public void onBindViewHolder(InviteViewHolder holder, int position) {
        bindInviteViewHolder(holder, position);
    }

    public void bindInviteViewHolder(InviteViewHolder holder, int position) {
        // Invite rows shift down by one when the header is shown, and striping uses the adapter
        // position. With the header, the first invite sits at position 1 and receives false.
        int type = getItemViewType(position);
        switch (type) {
            case 321:
                int elementPosition = position - (team.getOpenSpots() > 0 ? 1 : 0);
                Rosterable rosterable = items.get(elementPosition);
                holder.getInviteView().bindItem(rosterable, this, position % 2 == 0, selectedItems.contains(rosterable));
                break;
            case 123:
                // Colors and bolds the count inside the formatted header text. For example, with
                // 12 items the spans cover the first occurrence of "12" in the text, from its
                // index to index + 2.
                String playerNumberText = items.size() + "";
                String headerText = SipApplication.getAppContext().getString(R.string.pending_invites_header_format, playerNumberText);

                SpannableStringBuilder builder = new SpannableStringBuilder(headerText);

                // Create a color for number of players
                ForegroundColorSpan fcs = new ForegroundColorSpan(ContextCompat.getColor(SipApplication.getAppContext(), R.color.accent));
                // Create styling to make number bold
                StyleSpan bss = new StyleSpan(android.graphics.Typeface.BOLD);

                int startIndex = headerText.indexOf(playerNumberText + "");
                int endIndex = startIndex + playerNumberText.length();
                builder.setSpan(fcs, startIndex, endIndex, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                builder.setSpan(bss, startIndex, endIndex, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

                holder.getHeaderView().setText(builder);
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Type 123 is the header, which appears only at position 0 and only when there are open
        // spots; every other position is an invite row of type 321.
        if (position == 0 && team.getOpenSpots() > 0) {
            return 123;
        } else {
            return 321;
        }
    }

    @Override
    public int getItemCount() {
        return items.size() + (team.getOpenSpots() > 0 ? 1 : 0);
    }

    public List<Rosterable> getSelectedRosterables() {
        // A new list in the set's iteration order, not in items order; changing it does not change
        // the selection.
        return new ArrayList<>(selectedItems);
    }

    // region View Holder
    public interface SelectionListener {
        void onHasSelectionChanged(boolean hasSelection);
    }

    public class InviteViewHolder extends RecyclerView.ViewHolder {

        public InviteViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(itemView, itemView);
        }

        public ListItemInvite getInviteView() {
            return (ListItemInvite) itemView;
        }

        /**
         * Finds the header text inside the inflated header layout; it only applies to type 123
         * rows.
         */
        public TextView getHeaderView() {
            return (TextView) itemView.findViewById(R.id.pending_invite_header);
        }
    }
    // endregion
}
