/*
 * Maps the type string of a socket message to a new handler, returning null for any type not
 * listed, which SocketMessageDispatcher treats as a message to ignore.
 */
package com.calbetor.android_calbetor.domain.socket;

public class SocketHandlerFactory {
    public static SocketMessageHandler create(String operation) {
        switch (operation) {
            case "snackupdate":
                return new SnackUpdateHandler();
            case "feedupdate":
                return new FeedSocketMessage();
            case "comment":
                return new CommentSocketMessage();
            case "conversation":
                return new ConversationSocketMessage();
            // Feed deletions go to the generic DataSocketMessage handler.
            case "feeddelete":
                return new DataSocketMessage();
            case "teamupdate":
                return new TeamUpdateHandler();
            default:
                return null;
        }
    }
}
