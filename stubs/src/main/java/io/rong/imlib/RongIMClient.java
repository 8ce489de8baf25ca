// Stand-in for RongCloud's RongIMClient (io.rong.imlib, RongCloud IM SDK, not served by any registry). There is no
// RongCloud server: the client keeps the conversations started on the device (in memory, newest first) and the texts
// sent in each, and answers the list and searches from them.
package io.rong.imlib;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.SearchConversationResult;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RongIMClient {
    private static final RongIMClient INSTANCE = new RongIMClient();

    private final List<Conversation> conversations = new ArrayList<>();
    private final Map<String, List<String>> texts = new HashMap<>();

    public static RongIMClient getInstance() {
        return INSTANCE;
    }

    /**
     * Records a conversation started on the device; one with the same type and target replaces the old one and moves
     * to the front. Once texts were sent in it, its latest message is the last of them.
     */
    public void addConversation(Conversation conversation) {
        for (int i = conversations.size() - 1; i >= 0; i--) {
            Conversation old = conversations.get(i);
            if (old.getConversationType() == conversation.getConversationType()
                    && old.getTargetId().equals(conversation.getTargetId())) {
                conversations.remove(i);
            }
        }
        List<String> sent = getTexts(conversation.getConversationType(), conversation.getTargetId());
        if (!sent.isEmpty()) {
            conversation.setLatestMessage(new MessageContent(conversation.getLatestMessage().getUserInfo(),
                    Collections.singletonList(sent.get(sent.size() - 1))));
        }
        conversations.add(0, conversation);
    }

    /**
     * The texts sent in the conversation, oldest first.
     */
    public List<String> getTexts(Conversation.ConversationType type, String targetId) {
        return texts.computeIfAbsent(type + "/" + targetId, key -> new ArrayList<>());
    }

    /**
     * Sends a text in the conversation: it becomes the conversation's latest message, and the conversation moves to
     * the front.
     */
    public void sendText(Conversation.ConversationType type, String targetId, String text) {
        getTexts(type, targetId).add(text);
        for (Conversation conversation : new ArrayList<>(conversations)) {
            if (conversation.getConversationType() == type && conversation.getTargetId().equals(targetId)) {
                conversation.setSentTime(System.currentTimeMillis());
                addConversation(conversation);
            }
        }
    }

    public void getConversationList(ResultCallback<List<Conversation>> callback) {
        callback.onSuccess(new ArrayList<>(conversations));
    }

    public void clearConversations() {
        conversations.clear();
        texts.clear();
    }

    /**
     * Answers the conversations of the given types whose latest message has a searchable word, or whose texts one,
     * containing the keyword. Every message here is a text message, so the message object names are not checked.
     */
    public void searchConversations(String keyword, Conversation.ConversationType[] conversationTypes,
                                    String[] objectNames, ResultCallback<List<SearchConversationResult>> callback) {
        List<Conversation.ConversationType> types = Arrays.asList(conversationTypes);
        List<SearchConversationResult> results = new ArrayList<>();
        for (Conversation conversation : conversations) {
            if (!types.contains(conversation.getConversationType()) || conversation.getLatestMessage() == null) {
                continue;
            }
            List<String> words = new ArrayList<>(conversation.getLatestMessage().getSearchableWord());
            words.add(conversation.getLatestMessage().getUserInfo().getName());
            words.addAll(getTexts(conversation.getConversationType(), conversation.getTargetId()));
            for (String word : words) {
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
