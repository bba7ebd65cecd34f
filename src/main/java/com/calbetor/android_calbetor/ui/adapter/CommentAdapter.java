/*
 * Shows ConversationMessage comments in a RecyclerView, with an optional load-more row that
 * occupies position 0 while hasLoadMore is set. setMessages either replaces the list or puts an
 * older page in front of it. addMessage appends a message and removeMessage takes one out. Each of
 * these keeps messages, hasLoadMore and loadMoreOffset in step and sends position-level
 * notifications offset by headerCount. getItemViewType and onBindViewHolder both go through
 * resolveViewType, so a position is bound as the same type it was created with. The two listeners
 * are handed to every row that gets bound.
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
import com.calbetor.android_calbetor.ui.listitem.ListItemComment;
import com.calbetor.android_calbetor.ui.listitem.ListItemLoadMore;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CommentAdapter extends VideoPlaybackAdapter {

	/**
	 * Int codes given to RecyclerView as view types. fromValue maps a code back to its constant.
	 */
	private enum CommentViewType {
		COMMENT(0),
		LOAD_MORE(1);

		private int value;

		CommentViewType(int value) { this.value = value; }
		public int getValue() { return value; }

		/**
		 * Linear scan over both constants. Any other int gives null, which onCreateViewHolder
		 * turns into an exception and onBindViewHolder silently skips.
		 */
		static CommentViewType fromValue(int value) {
			for (CommentViewType type : CommentViewType.values()) {
				if (type.getValue() == value) return type;
			}
			return null;
		}
	}
	public static class CommentViewHolder extends RecyclerView.ViewHolder {
		ListItemComment comment;

		CommentViewHolder(View view) {
			super(view);
			this.comment = (ListItemComment) view;
			// Binds the row view's own annotated fields to its children, since the row view is
			// both the target and the source.
			ButterKnife.bind(this.comment, this.comment);
		}
	}

	public static class LoadMoreViewHolder extends RecyclerView.ViewHolder {
		ListItemLoadMore loadMore;

		LoadMoreViewHolder(View view) {
			super(view);
			this.loadMore = (ListItemLoadMore) view;
			ButterKnife.bind(this.loadMore, this.loadMore);
			// Creation starts the row out of loading mode; onBindViewHolder clears it again on
			// every bind.
			this.loadMore.resetLoadingMode();
		}
	}

	private MessageAdapter.MessageActionsListener actionsListener;
	private ListItemLoadMore.LoadMoreListener loadMoreListener;

	/**
	 * Set when the latest page held exactly three messages. While set, position 0 is the load-more
	 * row.
	 */
	private boolean hasLoadMore = false;
	/**
	 * Handed to the load-more row. It is reset to 0 on a full reload, rises by one per added
	 * message and drops by one per removed message, but only while the row is shown.
	 */
	private int loadMoreOffset = 0;
	/**
	 * Extra rows counted by getItemCount. Notification positions are shifted by this amount.
	 */
	protected int headerCount = 0;

	private List<ConversationMessage> messages = new ArrayList<>();

	CommentAdapter(Context ctx) {
		super(ctx);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		CommentViewType commentViewType = CommentViewType.fromValue(viewType);
		if (commentViewType == null)
			throw new RuntimeException("Unsupported view type.");

		switch(commentViewType) {
			case COMMENT: {
				ListItemComment itemComment = (ListItemComment)
						LayoutInflater.from(parent.getContext())
								.inflate(R.layout.list_item_comment, parent, false);
				return new CommentViewHolder(itemComment);
			}
			case LOAD_MORE: {
				ListItemLoadMore itemLoadMore = (ListItemLoadMore)
						LayoutInflater.from(parent.getContext())
								.inflate(R.layout.list_item_message_load_more, parent, false);
				return new LoadMoreViewHolder(itemLoadMore);
			}
			default: return null;
		}
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		CommentViewType x = CommentViewType.fromValue(resolveViewType(position));
		if (x == null) return;
		switch (x) {
			case COMMENT: {
				CommentViewHolder vh = (CommentViewHolder) holder;
				// Skips the load-more row; with hasLoadMore set, position 1 reads messages[0].
				ConversationMessage message = this.messages.get(position - (hasLoadMore ? 1 : 0));
				ListItemComment comment = vh.comment;
				comment.setmItem(message);
				comment.setmActionsListener(this.actionsListener);
			} break;
			case LOAD_MORE: {
				LoadMoreViewHolder vh = (LoadMoreViewHolder) holder;
				ListItemLoadMore loadMore = vh.loadMore;
				// A recycled row may still show the spinner from an earlier page load, so it is
				// cleared here.
				loadMore.setInLoadingMode(false);
				loadMore.setmLoadMoreOffset(this.loadMoreOffset);
				loadMore.setmLoadMoreEventListener(this.loadMoreListener);
			} break;
		}
	}

	@Override
	public int getItemCount() {
		// For example, three messages plus the load-more row and no headers gives 4.
		return messages.size() + (hasLoadMore ? 1 : 0) + headerCount;
	}

	@Override
	public int getItemViewType(int position) {
		return resolveViewType(position);
	}

	private int resolveViewType(int position) {
		// Only position 0 can be the load-more row; every other position is a comment.
		return position == 0 && hasLoadMore ?
				CommentViewType.LOAD_MORE.getValue() : CommentViewType.COMMENT.getValue();
	}

	public void setMessages(List<ConversationMessage> messages, boolean isLoadMore) {
		// A false isLoadMore replaces the whole list and restarts the offset; a true one keeps the
		// current messages.
		if (this.messages == null) this.messages = new ArrayList<>();

		if (!isLoadMore) {
			this.messages.clear();
			loadMoreOffset = 0;
		}

		if (messages == null) messages = new ArrayList<>();
		// Reverses the caller's list in place. A page [a, b, c] then goes in front as c, b, a.
		Collections.reverse(messages);
		this.messages.addAll(0, messages);

		// A full page of three is taken to mean more may exist. A shorter page, including an empty
		// or null one, hides the row.
		hasLoadMore = messages.size() == 3;

		if (isLoadMore) {
			// On a page load the load-more row is first removed or refreshed, and the new messages
			// then sit just after where the row is kept.
			if (!hasLoadMore) {
				notifyItemRemoved(headerCount);
			} else {
				notifyItemChanged(headerCount);
			}
			// For example, with headerCount 0 and the row kept, a three-message page is reported
			// as inserted at positions 1 to 3.
			notifyItemRangeInserted((hasLoadMore ? 1 : 0) + headerCount, messages.size());
		} else {
			// A full replacement redraws everything rather than diffing.
			notifyDataSetChanged();
		}
	}

	/**
	 * Ignores a message whose guid is already present; otherwise appends it as the last message.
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
			this.messages.add(message);
		} else {
			this.messages = new ArrayList<>();
			this.messages.add(message);
		}
		// The load-more row is rebound so it picks up the new offset. With three messages, the row
		// and no headers, the added message lands at 4 - 1 + 1 + 0 = 4.
		if (hasLoadMore) {
			loadMoreOffset += 1;
			notifyItemChanged(headerCount);
		}
		// The new message is the last item of the list
		notifyItemInserted(this.messages.size() - 1 + (hasLoadMore ? 1 : 0) + headerCount);
	}

	/**
	 * Removes only the first message with the given guid. An unknown guid changes nothing and
	 * sends no notification.
	 */
	public void removeMessage(String messageGuid) {
		boolean contains = false;
		int position = 0;
		// position ends as the message index of the first match. When nothing matches, contains
		// stays false and position is not used.
		for (ConversationMessage m : messages) {
			if (m.getMessageGuid().equals(messageGuid)) {
				contains = true;
				break;
			}
			position++;
		}

		if (contains) {
			this.messages.remove(position);
			if (hasLoadMore) {
				loadMoreOffset -= 1;
				notifyItemChanged(headerCount);
			}
			// For example, a match at index 2 with the row shown and headerCount 0 removes adapter
			// position 3.
			notifyItemRemoved(position + (hasLoadMore ? 1 : 0) + headerCount);
		}
	}

	public void setLoadMoreListener(ListItemLoadMore.LoadMoreListener listener) {
		this.loadMoreListener = listener;
	}

	public void setActionsListener(MessageAdapter.MessageActionsListener listener) {
		this.actionsListener = listener;
	}
}
