/*
 * Displays a list of email messages in a RecyclerView, optionally preceded by one header row. When
 * the header is on, position 0 gets view type 2 (the header), every other position gets type 1 (a
 * message), and binding subtracts one from the position to find the message index. setMessages
 * replaces the contents with a copy in which repeated message ids are removed, then refreshes
 * every row. The box type and actions listener are pushed into each message row when it is bound,
 * so a new listener reaches only rows bound after it is set.
 */
package com.calbetor.android_calbetor.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.domain.model.EmailMessage;
import com.calbetor.android_calbetor.ui.listitem.ListItemEmailMessage;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class EmailMessageAdapter extends RecyclerView.Adapter {

    private static final String TAG = "k";
    /**
     * Created once in the constructor and refilled in place by setMessages, so the adapter never
     * keeps the caller's list.
     */
    private List<EmailMessage> messages;
    private final ListItemEmailMessage.EmailBoxType messageType;
    private ListItemEmailMessage.EmailActionsListener actionsListener;
    private boolean showHeader = false;
    private Context context;

    public static class InboxHeaderViewHolder extends RecyclerView.ViewHolder {

        public InboxHeaderViewHolder(View v) {
            super(v);
        }
    }

    public static class EmailViewHolder extends RecyclerView.ViewHolder {

        ListItemEmailMessage emailItem;

        public EmailViewHolder(View v) {
            super(v);
            emailItem = (ListItemEmailMessage) v;
            ButterKnife.bind(emailItem, emailItem);
        }
    }

    public EmailMessageAdapter(Context context, boolean withHeader, ListItemEmailMessage.EmailBoxType messageType) {
        this.context = context;
        this.messageType = messageType;
        messages = new ArrayList<>();
        showHeader = withHeader;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 1 rows must inflate to a ListItemEmailMessage, because the cast and EmailViewHolder
        // both depend on it.
        if (viewType == 1) {
            ListItemEmailMessage emailItem = (ListItemEmailMessage) LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.list_item_email, parent, false);
            return new EmailViewHolder(emailItem);
        } else if (viewType == 2) {
            View header = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_inbox_header, parent, false);
            return new InboxHeaderViewHolder(header);
        }
        // Any type other than 1 or 2 fails fast; getItemViewType only ever returns those two.
        throw new RuntimeException("Unsupported view type.");

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (showHeader) {
            // Undoes the header offset: with the header shown, adapter position 3 maps to messages
            // index 2.
            position -= 1;
        }

        // Header holders fall through with nothing to bind.
        if (holder instanceof EmailViewHolder) {
            EmailViewHolder h = (EmailViewHolder) holder;
            EmailMessage msg = messages.get(position);

            ListItemEmailMessage emailItem = h.emailItem;
            emailItem.setmMessageType(this.messageType);
            emailItem.setmActionsListener(actionsListener);
            emailItem.setmItem(msg);

        }

    }

    @Override
    public int getItemCount() {
        int count = messages.size();
        if (!showHeader) {
            return count;
        }

        // The extra slot is the header, so 3 messages with a header give 4 rows.
        return count + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (showHeader) {
            if (position == 0) {
                return 2;
            } else {
                return 1;
            }
        }
        return 1;
    }

    public void setMessages(List<EmailMessage> messages) {
        this.messages.clear();
        this.messages.addAll(removeDuplicateMessages(messages));
        // A full refresh is used because the list was cleared and rebuilt in one step.
        notifyDataSetChanged();
    }

    // Keeps only the first message for each subject.
    private List<EmailMessage> removeDuplicateMessages(List<EmailMessage> messages) {
        // The key is getMessageId(): the first message with a given id is kept in input order, and
        // later ones are dropped. A null input yields an empty list. For ids [a, b, a, c], the
        // result is [a, b, c].
        List<EmailMessage> discardedList = new ArrayList<>();

        if (messages != null) {

            HashSet<String> uniqueEntries = new HashSet<>();

            for (EmailMessage discardedItem : messages) {
                if (!uniqueEntries.contains(discardedItem.getMessageId())) {
                    discardedList.add(discardedItem);
                    uniqueEntries.add(discardedItem.getMessageId());
                }
            }

        }
        return discardedList;
    }

    public void setActionsListener(ListItemEmailMessage.EmailActionsListener actionsListener) {
        this.actionsListener = actionsListener;
    }
}
