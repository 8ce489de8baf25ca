// Stand-in for RongCloud's RongIMClient (io.rong.imlib, RongCloud IM SDK, not served by any registry). There is no
// RongCloud server: the client keeps the conversations started on the device (in memory, newest first) and answers
// the list and searches from them.
package io.rong.imlib;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.SearchConversationResult;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RongIMClient {
    private static final RongIMClient INSTANCE = new RongIMClient();

    private final List<Conversation> conversations = new ArrayList<>();

    public static RongIMClient getInstance() {
        return INSTANCE;
    }

    /**
     * Records a conversation started on the device; one with the same type and target replaces the old one and moves
     * to the front.
     */
    public void addConversation(Conversation conversation) {
        for (int i = conversations.size() - 1; i >= 0; i--) {
            Conversation old = conversations.get(i);
            if (old.getConversationType() == conversation.getConversationType()
                    && old.getTargetId().equals(conversation.getTargetId())) {
                conversations.remove(i);
            }
        }
        conversations.add(0, conversation);
    }

    public void getConversationList(ResultCallback<List<Conversation>> callback) {
        callback.onSuccess(new ArrayList<>(conversations));
    }

    public void clearConversations() {
        conversations.clear();
    }

    /**
     * Answers the conversations of the given types whose latest message has a searchable word containing the keyword.
     * Every message here is a text message, so the message object names are not checked.
     */
    public void searchConversations(String keyword, Conversation.ConversationType[] conversationTypes,
                                    String[] objectNames, ResultCallback<List<SearchConversationResult>> callback) {
        List<Conversation.ConversationType> types = Arrays.asList(conversationTypes);
        List<SearchConversationResult> results = new ArrayList<>();
        for (Conversation conversation : conversations) {
            if (!types.contains(conversation.getConversationType()) || conversation.getLatestMessage() == null) {
                continue;
            }
            for (String word : conversation.getLatestMessage().getSearchableWord()) {
                if (word != null && word.contains(keyword)) {
                    results.add(new SearchConversationResult(conversation));
                    break;
                }
            }
        }
        callback.onSuccess(results);
    }

    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode errorCode);
    }

    public enum ErrorCode {
        UNKNOWN
    }
}
