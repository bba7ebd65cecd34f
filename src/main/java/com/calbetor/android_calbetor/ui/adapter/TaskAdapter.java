/*
 * Renders a mixed list of tasks as action cards, one card class for each kind of task.
 * getItemViewType maps each task's runtime class, and for store tasks its store name, to a number
 * from 0 to 7. onCreateViewHolder turns that number into an inflated card wrapped in a matching
 * holder. onBindViewHolder then dispatches on the holder class to give the card its task and the
 * shared actions listener. setTasks replaces the whole list and redraws it, and a feature flag
 * picks between two layouts for most card kinds.
 */
package com.calbetor.android_calbetor.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.SipApplication;
import com.calbetor.android_calbetor.domain.model.Task;
import com.calbetor.android_calbetor.domain.model.TaskAttendance;
import com.calbetor.android_calbetor.domain.model.TaskDpRosterUpdate;
import com.calbetor.android_calbetor.domain.model.TaskGeneric;
import com.calbetor.android_calbetor.domain.model.TaskInviteFamilyMembers;
import com.calbetor.android_calbetor.domain.model.TaskLinkedLeagues;
import com.calbetor.android_calbetor.domain.model.TaskStore;
import com.calbetor.android_calbetor.domain.model.TaskTeamInvite;
import com.calbetor.android_calbetor.ui.listitem.ListItemActionCardAttendance;
import com.calbetor.android_calbetor.ui.listitem.ListItemActionCardDpRosterUpdate;
import com.calbetor.android_calbetor.ui.listitem.ListItemActionCardGeneric;
import com.calbetor.android_calbetor.ui.listitem.ListItemActionCardInviteFamilyMember;
import com.calbetor.android_calbetor.ui.listitem.ListItemActionCardLinkedLeagues;
import com.calbetor.android_calbetor.ui.listitem.ListItemActionCardStore;
import com.calbetor.android_calbetor.ui.listitem.ListItemActionCardTeamInvite;
import com.calbetor.android_calbetor.ui.listitem.TaskListItem;
import com.calbetor.common.swrve.annotation.StringFlag;

import java.util.ArrayList;
import java.util.List;

public class TaskAdapter extends RecyclerView.Adapter{

    private static final String TAG = "a";
    /**
     * The adapter owns this list; setTasks refills it rather than replacing the reference.
     */
    private List<Task> tasks = new ArrayList<>();
    /**
     * Handed to every card at bind time, so a new listener reaches only cards bound after it is
     * set. setActionsListener does not trigger a redraw.
     */
    private TaskListItem.TaskActionsListener actionsListener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

       // These numbers must match those from getItemViewType: 0 linked leagues, 1 attendance, 2
       // team invite, 3 open store, 4 closing store, 5 family invite, 6 DP roster update, 7
       // generic.
       switch (viewType){
           case 0:
               // When tasks.useSideMenu.enabled is true the list variant of the layout is
               // inflated, otherwise the card variant. The flag is read each time a holder is
               // created, so holders that already exist keep the layout they were built with.
               ListItemActionCardLinkedLeagues lilcll = (ListItemActionCardLinkedLeagues) LayoutInflater.from(parent.getContext())
                       .inflate(SipApplication.getInstance().getFeatureFlags().getBoolean("tasks.useSideMenu.enabled")? R.layout.list_item_action_card_linked_leagues_list : R.layout.list_item_action_card_linked_leagues, parent, false);
               return new LinkedLeaguesViewHolder(lilcll);
           case 1:
               ListItemActionCardAttendance lialc = (ListItemActionCardAttendance) LayoutInflater.from(parent.getContext())
                       .inflate(SipApplication.getInstance().getFeatureFlags().getBoolean("tasks.useSideMenu.enabled")? R.layout.list_item_action_card_attendance_list : R.layout.list_item_action_card_attendance, parent, false);
               return new AttendanceViewHolder(lialc);
           case 2:
               ListItemActionCardTeamInvite lialti = (ListItemActionCardTeamInvite) LayoutInflater.from(parent.getContext()).inflate(SipApplication.getInstance().getFeatureFlags().getBoolean("tasks.useSideMenu.enabled")? R.layout.list_item_action_card_invite_list : R.layout.list_item_action_card_invite, parent, false);
               return new TeamInviteViewHolder(lialti);
           case 3:
               ListItemActionCardStore openItem = (ListItemActionCardStore)LayoutInflater.from(parent.getContext()).inflate(SipApplication.getInstance().getFeatureFlags().getBoolean("tasks.useSideMenu.enabled")? R.layout.list_item_action_card_store_list : R.layout.list_item_action_card_store, parent, false);
               return new OpenStoreViewHolder(openItem);
           case 4:
               // Closing-store cards inflate the same layouts as open-store cards; only the holder
               // class differs.
               ListItemActionCardStore closedItem = (ListItemActionCardStore)LayoutInflater.from(parent.getContext()).inflate(SipApplication.getInstance().getFeatureFlags().getBoolean("tasks.useSideMenu.enabled")? R.layout.list_item_action_card_store_list : R.layout.list_item_action_card_store, parent, false);
               return new ClosingStoreViewHolder(closedItem);
           case 5:
               ListItemActionCardInviteFamilyMember familyMember  = (ListItemActionCardInviteFamilyMember)LayoutInflater.from(parent.getContext()).inflate(SipApplication.getInstance().getFeatureFlags().getBoolean("tasks.useSideMenu.enabled")? R.layout.list_item_action_card_invite_family_list : R.layout.list_item_action_card_invite_family, parent, false);
               return new InviteFamilyViewHolder(familyMember);
           case 6:
               // Types 6 and 7 have a single layout each and ignore the side-menu flag.
               ListItemActionCardDpRosterUpdate dpRosterUpdate  = (ListItemActionCardDpRosterUpdate)LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_action_card_dp_roster_update, parent, false);
               return new DpRosterUpdateViewHolder(dpRosterUpdate);
           case 7:
               ListItemActionCardGeneric v = (ListItemActionCardGeneric)LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_action_card_generic, parent, false);
               return new GenericViewHolder(v);
       }

        // Reached only for a type outside 0 to 7, which getItemViewType never returns.
        return null;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {


        // Dispatch is on the holder class, so each branch must match the holder that
        // onCreateViewHolder creates for that view type. A holder matching no branch is left
        // unbound.
        if(holder instanceof AttendanceViewHolder){
            ListItemActionCardAttendance taskCard = ((AttendanceViewHolder)holder).card;
            taskCard.setmTask(tasks.get(position));
            taskCard.setmActionsListener(actionsListener);
        }else if(holder instanceof LinkedLeaguesViewHolder){
            ListItemActionCardLinkedLeagues taskCard = ((LinkedLeaguesViewHolder)holder).card;
            taskCard.setmTask(tasks.get(position));
            taskCard.setmActionsListener(actionsListener);
        }else if(holder instanceof TeamInviteViewHolder){
            TeamInviteViewHolder inviteViewHolder = (TeamInviteViewHolder)holder;
            ListItemActionCardTeamInvite taskCard = inviteViewHolder.card;
            // The header text is taken from the holder, which is set up once at creation, so a
            // recycled holder passes the same value on every bind.
            taskCard.setmDefaultHeaderText(inviteViewHolder.headerText);
            taskCard.setmTask(tasks.get(position));
            taskCard.setmActionsListener(actionsListener);
        }else if (holder instanceof OpenStoreViewHolder){
            ListItemActionCardStore taskCard = ((OpenStoreViewHolder)holder).card;
            taskCard.setmTask(tasks.get(position));
            taskCard.setmActionsListener(actionsListener);
        }else if (holder instanceof ClosingStoreViewHolder){
            ListItemActionCardStore taskCard = ((ClosingStoreViewHolder)holder).card;
            taskCard.setmTask(tasks.get(position));
            taskCard.setmActionsListener(actionsListener);
        }else if (holder instanceof InviteFamilyViewHolder){
            ListItemActionCardInviteFamilyMember taskCard = ((InviteFamilyViewHolder)holder).card;
            taskCard.setmTask(tasks.get(position));
            taskCard.setmActionsListener(actionsListener);
        }
        else if (holder instanceof DpRosterUpdateViewHolder){
            ListItemActionCardDpRosterUpdate taskCard = ((DpRosterUpdateViewHolder)holder).card;
            taskCard.setmTask(tasks.get(position));
            taskCard.setmActionsListener(actionsListener);
        }
        else if(holder instanceof GenericViewHolder){
            ListItemActionCardGeneric taskCard  =((GenericViewHolder)holder).card;
            taskCard.setmTask(tasks.get(position));
            taskCard.setmActionsListener(actionsListener);
        }

    }


    @Override
    public int getItemViewType(int position) {
        // A task that matches none of the classes below keeps the default 1 and is drawn as an
        // attendance card. The checks run in order and the first match wins, which matters if one
        // task class extends another.
        int viewType = 1;

        if (tasks.get(position) instanceof TaskAttendance){
            viewType = 1;
        }else if(tasks.get(position) instanceof TaskLinkedLeagues){
            viewType = 0;
        }else if (tasks.get(position) instanceof TaskTeamInvite){
            viewType = 2;
        }else if(tasks.get(position) instanceof TaskStore){
            TaskStore storeEvent = (TaskStore)tasks.get(position);

            // Calling equals on the literal means a null store name falls through to the
            // open-store type instead of throwing. Example: "CLOSING" gives 4, while "OPEN" or any
            // other name, null included, gives 3.
            if("OPEN".equals(storeEvent.getStoreName())){
                viewType = 3;
            }else if("CLOSING".equals(storeEvent.getStoreName())){
                viewType = 4;
            }else {
                viewType = 3;
            }

        }else if (tasks.get(position) instanceof TaskInviteFamilyMembers){
            viewType = 5;
        }else if (tasks.get(position) instanceof TaskDpRosterUpdate){
            viewType = 6;
        }
        else if (tasks.get(position) instanceof TaskGeneric){
            viewType = 7;
        }

        return viewType;
    }

    @Override
    public int getItemCount() {
        return tasks.size();
    }

    public void setTasks(List<Task> tasks) {

        // A null list clears the adapter instead of failing.
        List<Task> updatedList = tasks == null ? new ArrayList<Task>():tasks;

        // The caller's list is copied into the adapter's own list, so later changes to the
        // caller's list do not show until setTasks is called again.
        this.tasks.clear();
        this.tasks.addAll(updatedList);
        notifyDataSetChanged();
    }

    public void setActionsListener(TaskListItem.TaskActionsListener actionsListener) {
        this.actionsListener = actionsListener;
    }

    public static class TeamInviteViewHolder extends RecyclerView.ViewHolder{

        /**
         * Annotated for the feature-flag binder called in the constructor, under key
         * headerLabel.text with a string resource as its default. onBindViewHolder passes the
         * field's value to the card.
         */
        @StringFlag(key = "headerLabel.text", defaultTextRes = R.string.invite_card_desc_1)
        String headerText;
        ListItemActionCardTeamInvite card;
        public TeamInviteViewHolder(View itemView) {
            super(itemView);
            card = (ListItemActionCardTeamInvite) itemView;
            // Binds the card's own annotated fields to views inside it, with the card as both the
            // target and the source view.
            ButterKnife.bind(card,card);
            // Passes the app context, this holder and the card to the feature-flags bindViews. The
            // store and family-invite holders do the same; the linked-leagues, attendance, generic
            // and DP roster update holders do not.
            SipApplication.getInstance().getFeatureFlags().bindViews(SipApplication.getAppContext(),this,card);
        }
    }

    public static class ClosingStoreViewHolder extends RecyclerView.ViewHolder{
        ListItemActionCardStore card;
        public ClosingStoreViewHolder(View itemView) {
            super(itemView);
            card = (ListItemActionCardStore) itemView;
            ButterKnife.bind(card,card);
            SipApplication.getInstance().getFeatureFlags().bindViews(SipApplication.getAppContext(),this,card);
        }
    }

    public static class OpenStoreViewHolder extends RecyclerView.ViewHolder{
        ListItemActionCardStore card;
        public OpenStoreViewHolder(View itemView) {
            super(itemView);
            card = (ListItemActionCardStore) itemView;
            ButterKnife.bind(card,card);
            SipApplication.getInstance().getFeatureFlags().bindViews(SipApplication.getAppContext(),this,card);
        }
    }

    /**
     * Keeps the card view itself, so the root of either linked-leagues layout must be a
     * ListItemActionCardLinkedLeagues, or the cast throws.
     */
    public static class LinkedLeaguesViewHolder extends RecyclerView.ViewHolder{

        ListItemActionCardLinkedLeagues card;
        public LinkedLeaguesViewHolder(View itemView) {
            super(itemView);
            card = (ListItemActionCardLinkedLeagues) itemView;
            ButterKnife.bind(card,card);
        }
    }

    public static class AttendanceViewHolder extends RecyclerView.ViewHolder{

        ListItemActionCardAttendance card;
        public AttendanceViewHolder(View itemView) {
            super(itemView);
            card = (ListItemActionCardAttendance) itemView;
            ButterKnife.bind(card,card);

        }
    }

    public static class GenericViewHolder extends RecyclerView.ViewHolder{

        ListItemActionCardGeneric card;

        public GenericViewHolder(View itemView){
            super(itemView);
            card = (ListItemActionCardGeneric) itemView;
            ButterKnife.bind(card, card);
        }
    }

    public static class InviteFamilyViewHolder extends RecyclerView.ViewHolder{

        ListItemActionCardInviteFamilyMember card;
        public InviteFamilyViewHolder (View itemView){
            super (itemView);
            card = (ListItemActionCardInviteFamilyMember) itemView;
            ButterKnife.bind(card, card);
            SipApplication.getInstance().getFeatureFlags().bindViews(SipApplication.getAppContext(),this,card);
        }
    }
    /**
     * The root of list_item_action_card_dp_roster_update must be a
     * ListItemActionCardDpRosterUpdate for this holder's cast to succeed.
     */
    public static class DpRosterUpdateViewHolder extends RecyclerView.ViewHolder{
        ListItemActionCardDpRosterUpdate card;
        public DpRosterUpdateViewHolder(View itemView){
            super(itemView);
            card = (ListItemActionCardDpRosterUpdate) itemView;
            ButterKnife.bind(card, card);
        }
    }
}
