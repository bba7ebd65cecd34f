/*
 * Shows a family's people in a RecyclerView as a header row, an optional loader row, one row per
 * person and a final add-member row, and tracks which people are checked. setAccounts merges the
 * persons of every account into one list. addNewPerson, updatePerson and the loader methods change
 * that list and send position-based notifications, which must agree with getItemCount and
 * getItemViewType. Bound person views are stored in boundItems under list index + 1, so later
 * callbacks can reach the view for a given person. Callbacks from the row views become
 * FamilyListener calls, so setListener must be called before any method that reports to the
 * listener.
 */
package com.calbetor.android_calbetor.ui.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v4.util.Pair;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.SipApplication;
import com.calbetor.android_calbetor.domain.model.FaAccount;
import com.calbetor.android_calbetor.domain.model.FaPerson;
import com.calbetor.android_calbetor.domain.model.FaRecipient;
import com.calbetor.android_calbetor.helper.UniqueArrayList;
import com.calbetor.android_calbetor.ui.listitem.ListItemAddFamilyMember;
import com.calbetor.android_calbetor.ui.listitem.ListItemFamilyChild;
import com.calbetor.android_calbetor.ui.listitem.ListItemFamilyGeneric;
import com.calbetor.android_calbetor.ui.listitem.ListItemFamilyHeader;
import com.calbetor.android_calbetor.ui.listitem.ListItemFamilyMember;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Adapter for Family Management views (RecyclerView based)
 */
public class FamilyAdapter extends RecyclerView.Adapter<FamilyAdapter.FamilyViewHolder> 
        implements ListItemAddFamilyMember.Callback,
        ListItemFamilyChild.InviteCallback,
        ListItemFamilyHeader.HeaderCallback,
        ListItemFamilyMember.MemberCallback{

    /**
     * Used to inflate every row layout and to resolve row background colors.
     */
    private Context context;
    /**
     * The add-member row, assigned when that row is created or bound and null before then;
     * addNewPerson and prefillAddMemberForm need the row to have been shown at least once.
     */
    private ListItemAddFamilyMember addMemberView;

    /**
     * While true, position 1 holds the loader row, and every person row and the add-member row sit
     * one position lower.
     */
    private boolean showMemberLoader;

    /**
     * Dataset
     */
    private List<FaPerson> persons;
    /**
     * People marked as checked. getRecipients and the checked mark drawn on bind both read this
     * set; person rows change it through onPersonChecked and onPersonUnchecked.
     */
    private UniqueArrayList<FaPerson> checkedPersons;
    private FamilyListener listener;

    /**
     * Maps the string form of list index + 1 to the person and the view last bound for it. Entries
     * are only replaced on a later bind of the same key; nothing here removes them.
     */
    private Map<String, android.support.v4.util.Pair<FaPerson, ListItemFamilyGeneric>> boundItems;

    public FamilyAdapter(Context context){
        this.context = context;
        persons = new ArrayList<>();
        boundItems = new HashMap<>();
        checkedPersons = new UniqueArrayList<>();
    }

    /**
     * Replaces the whole list with each account's persons, in account order, and redraws every
     * row; checkedPersons and boundItems are left unchanged.
     */
    public void setAccounts(List<FaAccount> accounts){
        persons.clear();
        for (FaAccount account : accounts) {
            persons.addAll(account.getPersons());
        }
        notifyDataSetChanged();
    }

    /**
     * Appends a locally created person and marks it checked right away. Its personId is empty, so
     * isChildAt is false and it is drawn as a member row (type 2), not a child row. The listener
     * receives the new count and a checked state of true, and the add-member form collapses.
     */
    public void addNewPerson(String firstName, String lastName, String email){
        FaPerson newPerson = new FaPerson();
        newPerson.setAccountId("");
        newPerson.setFirstName(firstName);
        newPerson.setLastName(lastName);
        newPerson.setEmail(email);
        newPerson.setPersonType(1);
        newPerson.setPersonId("");

        persons.add(newPerson);

        checkedPersons.add(newPerson);
        // After the add, the new person sits at list index size - 1, which is adapter position
        // size because the header occupies position 0, or size + 1 while the loader is shown.
        notifyItemInserted(persons.size() + (showMemberLoader? 1 : 0));

        // Refreshes the row after the new person, which is the add-member row. For example, with
        // 3 persons and no loader it refreshes position 4.
        notifyItemChanged(persons.size() + 1 + (showMemberLoader? 1 : 0));
        listener.onMemberCountChanged(persons.size());
        listener.onCheckedStateChanged(true);

        addMemberView.collapse();

    }

    /**
     * Expands the add-member row and fills its three fields; the row must already have been
     * created.
     */
    public void prefillAddMemberForm(String firstName, String lastName, String email){
        addMemberView.expand();
        addMemberView.getFirstNameEditText().setText(firstName);
        addMemberView.getLastNameEditText().setText(lastName);
        addMemberView.getEmailEditText().setText(email);
        listener.onSelectionCleared();
    }

    /**
     * The person being edited is excluded so that it does not match itself.
     */
    private boolean isEmailDuplicate(FaPerson beingEdited, String email){
        for (FaPerson person : persons) {
            // equals decides both the exclusion and the match, so the comparison is exact and
            // case-sensitive. A person whose email is null never matches, because email is the
            // receiver of equals.
            if(!person.equals(beingEdited) && email.equals(person.getEmail())){
                return true;
            }
        }
        return false;
    }

    /**
     * Replaces the entry equal to the given person with the given object and redraws its row. For
     * example, list index 2 with the loader shown is redrawn at adapter position 4.
     */
    public void updatePerson(FaPerson person){
        Integer position = persons.indexOf(person);
        persons.set(position, person);
        // Adapter positions are shifted by one for the header, and by one more for the loader.
        int intValue = position + 1 + (showMemberLoader? 1 : 0);
        notifyItemChanged(intValue);
    }

    /**
     * Adds the person to the checked set and updates its bound view directly, without a rebind.
     * The view comes from boundItems, so the person's row must have been bound.
     */
    public void checkPerson(FaPerson checkedPerson){
        checkedPersons.add(checkedPerson);
        ListItemFamilyGeneric item = getGenericFor(checkedPerson);
        item.setMarkedAsChecked(true);
        item.collapse();
    }

    public void setListener(FamilyListener listener){
        this.listener = listener;
    }

    /**
     * Builds one FaRecipient per checked person, in list order rather than the order they were
     * checked; checked persons that are no longer in the list are left out.
     */
    public List<FaRecipient> getRecipients(){
        List<FaRecipient> recipients = new ArrayList<>();
        for (FaPerson person : persons) {
            if(checkedPersons.contains(person)){
                recipients.add(new FaRecipient(
                        person.getType(), person.getAccountId(), person.getEmail(),
                        person.getFirstName(), person.getLastName(), person.getPersonType(),
                        person.getPersonId()
                ));
            }
        }
        return recipients;
    }

    /**
     * The loader is inserted at position 1, directly under the header, so the notification shifts
     * every later row down by one.
     */
    public void showLoader(){
        showMemberLoader = true;
        notifyItemInserted(1);
    }

    /**
     * showMemberLoader is cleared before the removal is announced, so getItemCount already returns
     * one row fewer.
     */
    public void hideLoader(){
        showMemberLoader = false;
        notifyItemRemoved(1);
    }

    /**
     * Marks internally the person item as done.
     */
    public void refreshPersonView(FaPerson person){
        // Hides the progress that onInviteSubmitted shows on the person's view.
        getGenericFor(person).hideDoneProgress();
    }

    /**
     * Looks up a person's bound view with the same key bindGenericItem stores, list index + 1,
     * which does not depend on the loader. A person not in the list gives index -1 and key 0. Key
     * 0 is never stored, because position 0 is the header, so the result is null, just as it is
     * for a person whose row was never bound.
     */
    private ListItemFamilyGeneric getGenericFor(FaPerson person) {
        FaPerson editedElement = person;
        Integer position = persons.indexOf(editedElement);
        int intValue = position + 1;
        android.support.v4.util.Pair<FaPerson, ListItemFamilyGeneric> item = boundItems.get(String.valueOf(intValue));
        if( item != null) {
            return item.second;
        }
        return null;
    }

    @Override
    public int getItemViewType(int position){
        int type;
        if( position == 0){
            type = 0;
        }else if(position == 1 && showMemberLoader){
            type = 4;
        }else if(position ==  persons.size() + 1 + (showMemberLoader? 1 : 0)){
            type = 3;
        }else{
            if (isChildAt(position - 1 - (showMemberLoader? 1 : 0))){
                type = 1;
            } else{
                type = 2;
            }
        }
        return type;
    }

    /**
     * A null or empty personId counts as not a child.
     */
    private boolean isChildAt(int i) {
        return persons.get(i).getPersonId() != null && !persons.get(i).getPersonId().isEmpty();
    }

    @Override
    public int getItemCount(){
        // Persons, plus the header and the add-member row, plus one more for the loader.
        return persons.size() + 2 + (showMemberLoader? 1 : 0);
    }

    @Override
    public FamilyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createFamilyViewHolder(parent, viewType);
    }

    /**
     * Inflates the layout for each view type and casts it to the matching list item class; type 3
     * also updates addMemberView.
     */
    public FamilyViewHolder createFamilyViewHolder(ViewGroup parent, int viewType){
        FamilyViewHolder viewHolder;
        switch (viewType){
            case 0:
                ListItemFamilyHeader treeHeader = (ListItemFamilyHeader) LayoutInflater.from(context).inflate(R.layout
                        .list_item_family_header, parent, false);
                viewHolder = new FamilyViewHolder(treeHeader);
                break;
            case 1:
                ListItemFamilyChild treeChild = (ListItemFamilyChild) LayoutInflater.from(context).inflate(R.layout
                        .list_item_family_child, parent, false);
                viewHolder = new FamilyViewHolder(treeChild);
                break;
            case 2:
                ListItemFamilyMember treeItem = (ListItemFamilyMember) LayoutInflater.from(context).inflate(R.layout
                        .list_item_family_member, parent, false);
                viewHolder = new FamilyViewHolder(treeItem);
                break;
            case 3:
                addMemberView = (ListItemAddFamilyMember) LayoutInflater
                        .from(context).inflate(R.layout.list_item_add_family_member,
                                parent, false);
                viewHolder = new FamilyViewHolder(addMemberView);
                break;
            case 4:
                View loader = LayoutInflater.from(context).inflate(R.layout
                        .list_item_family_loader, parent, false);
                viewHolder = new FamilyViewHolder(loader);
                break;
            default:
                throw new RuntimeException("Unknown viewType");
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(FamilyViewHolder holder, int position) {
        bindFamilyViewHolder(holder, position);
    }

    public void bindFamilyViewHolder(FamilyViewHolder holder, int position) {
        // Person rows get this adapter as their callback before bindGenericItem runs; the header
        // is set up again on every bind.
        switch (getItemViewType(position)){
            case 0:
                ListItemFamilyHeader headerView = (ListItemFamilyHeader) holder.itemView;
                headerView.setCallback(this);
                headerView.setup();
                break;
            case 1:
                ListItemFamilyChild childItem = (ListItemFamilyChild) holder.itemView;
                childItem.setCallback(this);
                bindGenericItem(position, childItem);
                break;
            case 2:
                ListItemFamilyMember item = (ListItemFamilyMember) holder.itemView;
                item.setCallback(this);
                bindGenericItem(position, item);
                break;
            case 3:
                addMemberView = (ListItemAddFamilyMember) holder.itemView;
                // Position 1 means the list is empty and the loader is hidden, so the row right
                // under the header is white. Otherwise the row stripes by position: with 2 persons
                // and no loader it sits at position 3, (3 - 1) % 2 is 0, and it is light grey.
                if( position == 1){
                    addMemberView.setBackgroundColor( ContextCompat
                            .getColor(context, R.color.white));
                }else{
                    addMemberView.setBackgroundColor(
                            (position - 1) % 2 == 0 ?
                                ContextCompat.getColor(context, R.color.light_grey_background) :
                                ContextCompat.getColor(context, R.color.white));
                }

                addMemberView.setCallback(this);
                break;
        }
    }

    /**
     * Bound views are keyed by list index + 1, the adapter position without the loader. On a
     * rebind the view that held that key before is passed to syncState so its state carries over,
     * and a first bind starts collapsed. The checked mark comes from checkedPersons, not from the
     * view.
     */
    public void bindGenericItem(int position, ListItemFamilyGeneric view) {
        // For example, with the loader shown, position 3 gives key 2, the same key position 2
        // gives without the loader, so showing or hiding the loader does not change a person's
        // key.
        String key = String.valueOf(position - (showMemberLoader? 1 : 0));
        android.support.v4.util.Pair<FaPerson, ListItemFamilyGeneric> item;
        ListItemFamilyGeneric oldView = null;
        boolean containsKey = false;
        if(boundItems.containsKey(key)){
            containsKey = true;
            oldView = boundItems.get(key).second;
        }
        item = new Pair<>(persons.get(position - 1 - (showMemberLoader? 1 : 0)), view);
        boundItems.put(key, item);

        view.setPerson(item.first);
        boolean checked = checkedPersons.contains(item.first);
        view.bind(position, checked);
        if(containsKey){
            view.syncState(item.first, oldView );
        }else{
            view.collapseFor(item.first);
        }
    }

    /*************************************************************************
     * Interface implementations
     *************************************************************************/

    @Override
    public void onMemberSubmitted(ListItemAddFamilyMember memberAdd, String firstName,
                                  String lastName,
                                  String email) {
        // The values pass through a temporary FaPerson and back into addNewPerson, which creates
        // the actual list entry. The form is reset before addNewPerson collapses it.
        FaPerson newPerson = new FaPerson();
        newPerson.setFirstName(firstName);
        newPerson.setLastName(lastName);
        newPerson.setEmail(email);
        addMemberView.reset();
        addNewPerson(newPerson.getFirstName(), newPerson.getLastName(), newPerson.getEmail());
        listener.onEditModeChanged(false);
    }

    @Override
    public void onAddressBookRequested() {
        listener.onAddMemberCancelled();
    }

    @Override
    public void onAddMemberItemClicked(ListItemAddFamilyMember member) {
        // Tapping the add-member row clears any selection and enters edit mode.
        listener.onSelectionCleared();
        listener.onEditModeChanged(true);
    }

    @Override
    public void onNameFocusChanged(boolean hasFocus) {
        listener.onEditModeChanged(hasFocus);
    }

    @Override
    public void onInviteSubmitted(FaPerson person, String inviteEmail) {
        // The email is checked against every other person first. On a match, the row's progress
        // stops and it shows the duplicate error. Otherwise the listener receives the email and
        // the row shows progress, which refreshPersonView hides later.
        ListItemFamilyGeneric view =  getGenericFor(person);
        /**
         * Verify if an element with the same email exists
         */
        if(isEmailDuplicate(person, inviteEmail)){
            view.hideDoneProgress();
            view.setEmailError(SipApplication.getAppContext().
                    getString(R.string.fa_error_email_duplicated));
        }else{
            listener.onEmailValidated(person, inviteEmail);
            view.showDoneProgress();
        }
    }

    @Override
    public void onEmailFocusChanged(boolean hasFocus) {
        listener.onEditModeChanged(hasFocus);
    }

    @Override
    public void onMemberSubmitted(FaPerson person, String email,
                                  String firstName, String lastName) {
        // Only forwards the edit; persons is not changed here.
        listener.onPersonEdited(person, email, firstName, lastName);
    }

    @Override
    public void onAddMembersClicked() {
        // Collapses every bound person row that is currently expanded.
        for (FaPerson person : persons) {
            ListItemFamilyGeneric view = getGenericFor(person);
            // Items that were never bound have no view
            if(view != null && view.isExpanded()){
                view.collapse();
            }
        }
    }

    @Override
    public void onItemExpanded(ListItemFamilyGeneric view) {
        // Keeps at most one bound person row expanded: when one expands, every other expanded row
        // collapses.
        for (FaPerson person : persons) {
            ListItemFamilyGeneric otherView = getGenericFor(person);
            if(otherView != null && otherView.isExpanded() && !otherView.equals(view)){
                otherView.collapse();
            }
        }
    }

    @Override
    public void onPersonChecked(FaPerson person) {
        // Every check reports true, even when other persons were already checked.
        checkedPersons.add(person);
        listener.onCheckedStateChanged(true);
    }

    @Override
    public void onPersonUnchecked(FaPerson person) {
        // false is reported only when the last checked person is removed, so the listener sees a
        // single change from some checked to none.
        checkedPersons.remove(person);
        if(checkedPersons.isEmpty()){
            listener.onCheckedStateChanged(false);
        }
    }

    @Override
    public void onViewClicked(View view) {
        listener.onMemberViewClicked(view);
    }

    /*****************************************************************************
     * ViewHolder implementation
     ****************************************************************************/

    public static class FamilyViewHolder extends RecyclerView.ViewHolder{
        public FamilyViewHolder(View itemView){
            super(itemView);
            // Binds the item view's annotated fields to the view itself; the feature-flag binding
            // is skipped while the application context is null.
            ButterKnife.bind(itemView, itemView);
            if(SipApplication.getAppContext() != null){
                SipApplication.getInstance().getFeatureFlags()
                        .bindViews(SipApplication.getAppContext(), itemView, itemView);
            }
        }
    }

    /********************************************************************
     * Listener declaration
     ********************************************************************/

    public interface FamilyListener {
        void onAddMemberCancelled();
        void onMemberCountChanged(int personCount);
        void onMemberViewClicked(View view);
        void onEmailValidated(FaPerson person, String inviteEmail);
        void onPersonEdited(FaPerson person, String email, String firstName, String lastName);
        void onCheckedStateChanged(boolean hasChecked);
        void onSelectionCleared();
        void onEditModeChanged(boolean editing);
    }
}
