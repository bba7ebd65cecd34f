/*
 * Turns a list of ConversationMessage into a chat list in which a Date header follows each run of
 * same-day messages. rebuildItems derives items from messages and records which item positions
 * hold own messages and which hold headers. getItemViewType and onBindViewHolder read those sets
 * and items. setMessages, addMessage and removeMessage each change messages first, then call
 * rebuildItems(true) so the derived state and a full redraw follow. Some of them also send a
 * position-level notification afterwards.
 */
package com.calbetor.android_calbetor.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.domain.model.ConversationMessage;
import com.calbetor.android_calbetor.helper.DateUtils;
import com.calbetor.android_calbetor.ui.listitem.ListItemChatHeader;
import com.calbetor.android_calbetor.ui.listitem.ListItemMessageMine;
import com.calbetor.android_calbetor.ui.listitem.ListItemMessageOther;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TreeSet;

/**
 * Chat list whose items mix ConversationMessage rows with Date header rows. View type 0 is a
 * message whose isMine() is true, 1 any other message, 2 a date header.
 */
public class MessageAdapter extends RecyclerView.Adapter {
	public static class MineViewHolder extends RecyclerView.ViewHolder {
		ListItemMessageMine mine;
		public MineViewHolder(View view) {
			super(view);
			this.mine = (ListItemMessageMine) view;
			ButterKnife.bind(this.mine, this.mine);
		}
	}

	public static class OtherViewHolder extends RecyclerView.ViewHolder {
		ListItemMessageOther other;

		public OtherViewHolder(View view) {
			super(view);
			this.other = (ListItemMessageOther) view;
			ButterKnife.bind(this.other, this.other);
		}
	}

	public static class HeaderViewHolder extends RecyclerView.ViewHolder {
		ListItemChatHeader header;

		public HeaderViewHolder(View view) {
			super(view);
			this.header = (ListItemChatHeader) view;
			ButterKnife.bind(this.header, this.header);
		}
	}

	public interface MessageActionsListener {
		void onAction(ConversationMessage message, View sourceView);
	}

	private MessageActionsListener actionsListener;
	private static final String TAG = "g";
	private Context context;

	/**
	 * Null until setMessages or addMessage first runs; it is the source for every rebuild.
	 */
	private List<ConversationMessage> messages;
	/**
	 * Mixed list of ConversationMessage and Date objects; it is what the RecyclerView displays.
	 */
	private List<Object> items;
	/**
	 * Item positions of messages whose isMine() is true; these report view type 0.
	 */
	private TreeSet<Integer> ownMessagePositions = new TreeSet<>();
	/**
	 * Item positions of Date headers; these report view type 2.
	 */
	private TreeSet<Integer> headerPositions = new TreeSet<>();

	public MessageAdapter(Context context) {
		this.context = context;
		this.items = new ArrayList<>();
	}

	// Builds the item list, adding a date header whenever the day changes between messages
	private void rebuildItems(boolean notify) {
		if (this.items == null) this.items = new ArrayList<>();
		else this.items.clear();
		this.ownMessagePositions.clear();
		this.headerPositions.clear();
		// An empty message list yields no items at all, not even a header.
		if (this.messages.size() > 0) {
			// Each run's header carries the run's date and comes after it. For example, messages
			// dated D1, D1, D2 give [m1, m2, D1, m3, D2], headers {2, 4}, and own {0} if only m1
			// is mine.
			Date comparableDate = this.messages.get(0).getDate();
			int nextPosition = 0;
			for (ConversationMessage message : this.messages) {
				boolean date = DateUtils.isSameDay(comparableDate, message.getDate());
				if (!date) {
					this.items.add(comparableDate);
					this.headerPositions.add(nextPosition++);
					comparableDate = message.getDate();
				}
				// nextPosition always equals items.size() here, so it is this message's item
				// position.
				if (message.isMine()) this.ownMessagePositions.add(nextPosition);
				this.items.add(message);
				nextPosition++;
			}
			// Closes the last run with its own header.
			this.items.add(comparableDate);
			this.headerPositions.add(nextPosition++);
		}
		if (notify) {
			this.notifyDataSetChanged();
		}
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		if (viewType == 0) {
			ListItemMessageMine listItemMessageMine = (ListItemMessageMine) LayoutInflater.from(
					parent.getContext()).inflate(R.layout.list_item_message_mine,
					parent, false);
			return new MineViewHolder(listItemMessageMine);
		} else if (viewType == 1) {
			ListItemMessageOther listItemMessageOther = (ListItemMessageOther) LayoutInflater.from(
					parent.getContext()).inflate(R.layout.list_item_message_other,
					parent, false);
			return new OtherViewHolder(listItemMessageOther);
		} else if (viewType == 2) {
			ListItemChatHeader listItemChatHeader = (ListItemChatHeader) LayoutInflater.from(
					parent.getContext()).inflate(R.layout.list_item_message_header,
					parent, false);
			return new HeaderViewHolder(listItemChatHeader);
		} else {
			throw new RuntimeException("Unsupported view type.");
		}
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		if (holder instanceof MineViewHolder) {
			MineViewHolder mHolder = (MineViewHolder) holder;
			// The cast holds because a MineViewHolder is only created for positions in
			// ownMessagePositions, which hold messages.
			ConversationMessage mMessage = (ConversationMessage) this.items.get(position);
			ListItemMessageMine listItemMessageMine = mHolder.mine;
			listItemMessageMine.setmItem(mMessage);
			listItemMessageMine.setmActionsListener(this.actionsListener);
		} else if (holder instanceof OtherViewHolder) {
			OtherViewHolder mHolder = (OtherViewHolder) holder;
			ConversationMessage mMessage = (ConversationMessage) this.items.get(position);
			ListItemMessageOther listItemMessageOther = mHolder.other;
			listItemMessageOther.setmItem(mMessage);
			listItemMessageOther.setmActionsListener(this.actionsListener);
		} else if (holder instanceof HeaderViewHolder) {
			HeaderViewHolder mHolder = (HeaderViewHolder) holder;
			Date mDate = (Date) this.items.get(position);
			ListItemChatHeader listItemChatHeader = mHolder.header;
			listItemChatHeader.setmDate(mDate);
		}
	}

	@Override
	public int getItemCount() {
		return this.items.size();
	}

	@Override
	public int getItemViewType(int position) {
		// Own positions are checked first. A message position and a header position can't
		// coincide, so the order of the checks doesn't change the result.
		if (this.ownMessagePositions.contains(position)) return 0;
		else if (this.headerPositions.contains(position)) return 2;
		else return 1;
	}

	/**
	 * With isLoadMore, the page is appended after the current messages in the given order;
	 * otherwise it replaces them. A null page counts as empty.
	 */
	public void setMessages(List<ConversationMessage> messages, boolean isLoadMore) {
		if (this.messages == null) {
			this.messages = new ArrayList<>();
		}

		if (!isLoadMore) {
			this.messages.clear();
		}
		if (messages == null) messages = new ArrayList<>();
		this.messages.addAll(messages);
		this.rebuildItems(true);
		this.notifyDataSetChanged();
	}

	public void removeMessage(String messageGuid) {
		int position = 0;
		boolean contains = false;
		// position is the index of the first matching message.
		for (ConversationMessage message : this.messages) {
			if (message.getMessageGuid().equals(messageGuid)) {
				contains = true;
				break;
			}
			position++;
		}

		if (contains) {
			this.messages.remove(position);
		}

		int itemPosition = 0;
		contains = false;
		// Date entries are skipped but still counted, so itemPosition is the match's index among
		// items.
		for (Object object : this.items) {
			if (object instanceof ConversationMessage) {
				if (((ConversationMessage) object).getMessageGuid().equals(messageGuid)) {
					contains = true;
					break;
				}
			}
			itemPosition++;
		}

		if (contains) {
			this.items.remove(itemPosition);
			// The rebuild regenerates items from messages, so a header whose day has lost its last
			// message disappears too.
			this.rebuildItems(true);
			notifyItemRemoved(itemPosition);
		}
	}

	/**
	 * Duplicate message guids are ignored. A new message goes to index 0, which is also item 0 after the
	 * rebuild because headers follow their messages.
	 */
	public void addMessage(ConversationMessage message) {
		boolean contains = false;
		if (this.messages != null) {
			for (ConversationMessage existing : this.messages) {
				if (existing.getMessageGuid().equals(message.getMessageGuid())) {
					contains = true;
					break;
				}
			}
		}
		if (contains) return;
		if (this.messages != null) {
			// New messages go to the front of messages; with no earlier list, one is created
			// first.
			this.messages.add(0, message);
		} else {
			this.messages = new ArrayList<>();
			this.messages.add(0, message);
		}
		rebuildItems(true);
		notifyItemInserted(0);
	}

	public void setActionsListener(MessageActionsListener listener) {
		this.actionsListener = listener;
	}

	public int getMessageCount() {
		// Counts messages only, not headers; before any load it is 0.
		return this.messages == null ? 0 : this.messages.size();
	}
}
