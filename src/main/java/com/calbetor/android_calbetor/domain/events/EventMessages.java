/*
 * Defines the message types passed over the default EventBus, such as the AssetEventPost that
 * MediaEditorImpl posts after a removal. Every class is a plain static holder with public fields
 * and no behaviour, so subscribers read the fields directly and share each referenced object.
 * EventBus routes by class, so classes with the same fields are still separate messages: a
 * subscriber for TaskHolder does not receive a TaskEvent. The marker classes carry no fields at
 * all, and posting one is the whole signal.
 */
package com.calbetor.android_calbetor.domain.events;

import com.calbetor.android_calbetor.domain.model.Asset;
import com.calbetor.android_calbetor.domain.model.BaseFeedItem;
import com.calbetor.android_calbetor.domain.model.ConversationMessage;
import com.calbetor.android_calbetor.domain.model.Event;
import com.calbetor.android_calbetor.domain.model.GenericPost;
import com.calbetor.android_calbetor.domain.model.LiveEventItem;
import com.calbetor.android_calbetor.domain.model.Opponent;
import com.calbetor.android_calbetor.domain.model.Rosterable;
import com.calbetor.android_calbetor.domain.model.Task;
import com.calbetor.android_calbetor.domain.model.Team;

import java.util.List;

public class EventMessages {
    /**
     * count is stored as given; zero or negative values are not rejected.
     */
    public static class CountValue {
        public final int count;

        public CountValue(int count) {
            this.count = count;
        }
    }

    /**
     * Both fields are Strings set in eventId, teamId order, so swapped arguments compile and go
     * unnoticed.
     */
    public static class StringPair {
        public final String eventId;
        public final String teamId;

        public StringPair(String eventId, String teamId) {
            this.eventId = eventId;
            this.teamId = teamId;
        }
    }

    /**
     * The Event is held by reference, so subscribers see later changes made to it.
     */
    public static class EventHolder {
        public final Event event;

        public EventHolder(Event event) {
            this.event = event;
        }
    }

    /**
     * Has the same shape as FeedItemHolder; the two are told apart only by type.
     */
    public static class FeedItemRef {
        public final BaseFeedItem item;

        public FeedItemRef(BaseFeedItem item) {
            this.item = item;
        }
    }

    public static class OpponentHolder {
        public final Opponent opponent;

        public OpponentHolder(Opponent opponent) {
            this.opponent = opponent;
        }
    }

    /**
     * When called with an existing array, the varargs parameter stores that same array, not a
     * copy, so later writes by the caller show through guids. Called with no arguments, guids is
     * an empty array, not null.
     */
    public static class StringArray {
        public final String[] guids;

        public StringArray(String... guids) {
            this.guids = guids;
        }
    }

    public static class FeedItemHolder {
        public final BaseFeedItem item;

        public FeedItemHolder(BaseFeedItem item) {
            this.item = item;
        }
    }

    /**
     * There is no constructor that takes the item, so item stays null until a poster assigns it.
     */
    public static class MutableFeedItem {
        public BaseFeedItem item;
    }

    /**
     * Has the same fields as AssetLists; both lists are kept by reference and are not checked for
     * null.
     */
    public static class AssetStringLists {
        public final Asset asset;
        public final List<String> eventGuids;
        public final List<String> playerIds;

        public AssetStringLists(Asset asset, List<String> eventGuids, List<String> playerIds) {
            this.asset = asset;
            this.eventGuids = eventGuids;
            this.playerIds = playerIds;
        }
    }

    public static class AssetLists {
        public final Asset asset;
        public final List<String> eventGuids;
        public final List<String> playerIds;

        public AssetLists(Asset asset, List<String> eventGuids, List<String> playerIds) {
            this.asset = asset;
            this.eventGuids = eventGuids;
            this.playerIds = playerIds;
        }
    }

    /**
     * RefreshMarker and the marker classes after it have no fields, so any instance of one carries
     * the same meaning.
     */
    public static class RefreshMarker {
    }

    public static class SyncMarker {
    }

    public static class ResetMarker {
    }

    public static class PauseMarker {
    }

    public static class StopMarker {
    }

    public static class CancelMarker {
    }

    /**
     * TaskHolder, TaskEvent and TaskRef each wrap one Task; choose the class that the intended
     * subscriber listens for.
     */
    public static class TaskHolder {
        public final Task task;

        public TaskHolder(Task task) {
            this.task = task;
        }
    }

    public static class TextHolder {
        public final String text;

        public TextHolder(String text) {
            this.text = text;
        }
    }

    /**
     * message is not final. EventBus hands the same instance to every subscriber, so a change made by
     * one is seen by the rest.
     */
    public static class NameHolder {
        public String message;

        public NameHolder(String message) {
            this.message = message;
        }
    }

    /**
     * flag is writable, so a change made by one subscriber is visible to the subscribers that run
     * after it on the same instance.
     */
    public static class FlagHolder {
        public boolean flag;

        public FlagHolder(boolean flag) {
            this.flag = flag;
        }
    }

    /**
     * events starts null and has to be set after construction.
     */
    public static class EventList {
        public List<Event> events;
    }

    /**
     * Both arrays are stored as passed, not copied. Nothing ties permissions.length to grantResults.length.
     */
    public static class IndexedArrays {
        public final int requestCode;
        public final String[] permissions;
        public final int[] grantResults;

        public IndexedArrays(int requestCode, String[] permissions, int[] grantResults) {
            this.requestCode = requestCode;
            this.permissions = permissions;
            this.grantResults = grantResults;
        }
    }

    public static class TaskEvent {
        public final Task task;

        public TaskEvent(Task task) {
            this.task = task;
        }
    }

    public static class TaskRef {
        public final Task task;

        public TaskRef(Task task) {
            this.task = task;
        }
    }

    /**
     * The fields are not final, and the list is shared with the poster by reference.
     */
    public static class RosterSection {
        public String teamId;
        public List<Rosterable> rosterables;

        public RosterSection(String teamId, List<Rosterable> rosterables) {
            this.teamId = teamId;
            this.rosterables = rosterables;
        }
    }

    /**
     * The constructor still sets the deprecated team field alongside teamId.
     */
    public static class TeamNamed {
        @Deprecated
        public Team team;

        public final String teamId;

        public TeamNamed(Team team, String teamId) {
            this.teamId = teamId;
            this.team = team;
        }
    }

    /**
     * KeyHolder and ValueHolder both carry only a teamId; only the class tells them apart.
     */
    public static class KeyHolder {
        public final String teamId;

        public KeyHolder(String teamId) {
            this.teamId = teamId;
        }
    }

    public static class ValueHolder {
        public final String teamId;

        public ValueHolder(String teamId) {
            this.teamId = teamId;
        }
    }

    /**
     * LiveEventRef, LiveEventSlot, LiveEventBox, LiveEventCell and LiveEventValue each wrap one
     * LiveEventItem and differ only in type.
     */
    public static class LiveEventRef {
        public final LiveEventItem item;

        public LiveEventRef(LiveEventItem item) {
            this.item = item;
        }
    }

    public static class LiveEventSlot {
        public final LiveEventItem item;

        public LiveEventSlot(LiveEventItem item) {
            this.item = item;
        }
    }

    public static class LiveEventBox {
        public final LiveEventItem item;

        public LiveEventBox(LiveEventItem item) {
            this.item = item;
        }
    }

    public static class LiveEventCell {
        public final LiveEventItem item;

        public LiveEventCell(LiveEventItem item) {
            this.item = item;
        }
    }

    public static class LiveEventValue {
        public final LiveEventItem item;

        public LiveEventValue(LiveEventItem item) {
            this.item = item;
        }
    }

    /**
     * Constructor order is preview first, then item; both have the same type, so a swapped call
     * compiles.
     */
    public static class LiveEventPair {
        public final LiveEventItem preview;
        public final LiveEventItem item;

        public LiveEventPair(LiveEventItem preview, LiveEventItem item) {
            this.preview = preview;
            this.item = item;
        }
    }

    public static class ClearMarker {
    }

    /**
     * Argument order is conversationGuid, then link.
     */
    public static class LabelPair {
        public final String conversationGuid;
        public final String link;

        public LabelPair(String conversationGuid, String link) {
            this.conversationGuid = conversationGuid;
            this.link = link;
        }
    }

    public static class MessageHolder {
        public final ConversationMessage message;

        public MessageHolder(ConversationMessage message) {
            this.message = message;
        }
    }

    /**
     * MediaEditorImpl posts this with liveEvent set and post null after an event removal, and the
     * reverse after a post removal, so subscribers can branch on which one is null.
     */
    public static class AssetEventPost {
        public final Asset asset;
        public final LiveEventItem liveEvent;
        public final GenericPost post;

        public AssetEventPost(Asset asset, LiveEventItem liveEvent, GenericPost post) {
            this.asset = asset;
            this.liveEvent = liveEvent;
            this.post = post;
        }
    }

    /**
     * Has the same fields as AssetEventPost under a different class, so it does not reach
     * AssetEventPost subscribers.
     */
    public static class AssetEventPostTriple {
        public final Asset asset;
        public final LiveEventItem event;
        public final GenericPost post;

        public AssetEventPostTriple(Asset asset, LiveEventItem event, GenericPost post) {
            this.asset = asset;
            this.event = event;
            this.post = post;
        }
    }

    /**
     * The no-argument constructor leaves text null.
     */
    public static class MutableText {
        public String text;

        public MutableText() {
        }

        public MutableText(String text) {
            this.text = text;
        }
    }

    /**
     * oldPost comes first; both are GenericPost, so a swapped call still compiles.
     */
    public static class PostPair {
        public final GenericPost oldPost;
        public final GenericPost newPost;

        public PostPair(GenericPost oldPost, GenericPost newPost) {
            this.oldPost = oldPost;
            this.newPost = newPost;
        }
    }

    /**
     * RosterTag has the same fields; each of the two reaches only its own subscribers.
     */
    public static class RosterEntry {
        public final Rosterable player;
        public final String teamId;

        public RosterEntry(Rosterable player, String teamId) {
            this.player = player;
            this.teamId = teamId;
        }
    }

    public static class RosterTag {
        public final Rosterable player;
        public final String teamId;

        public RosterTag(Rosterable player, String teamId) {
            this.player = player;
            this.teamId = teamId;
        }
    }
}
