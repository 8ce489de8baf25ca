// Stand-in for RongCloud's Conversation and Conversation.ConversationType (io.rong.imlib.model, RongCloud IM SDK, not
// served by any registry).
package io.rong.imlib.model;

public class Conversation {
    private final ConversationType conversationType;
    private final String targetId;
    private final String conversationTitle;
    private long sentTime;
    private MessageContent latestMessage;

    private Conversation(ConversationType conversationType, String targetId, String conversationTitle) {
        this.conversationType = conversationType;
        this.targetId = targetId;
        this.conversationTitle = conversationTitle;
    }

    public static Conversation obtain(ConversationType conversationType, String targetId, String conversationTitle) {
        return new Conversation(conversationType, targetId, conversationTitle);
    }

    public ConversationType getConversationType() {
        return conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    public String getConversationTitle() {
        return conversationTitle;
    }

    public long getSentTime() {
        return sentTime;
    }

    public void setSentTime(long sentTime) {
        this.sentTime = sentTime;
    }

    public MessageContent getLatestMessage() {
        return latestMessage;
    }

    public void setLatestMessage(MessageContent latestMessage) {
        this.latestMessage = latestMessage;
    }

    /**
     * RongCloud's enum also has values such as GROUP; here only these three exist, so valueOf on
     * another type name throws IllegalArgumentException.
     */
    public enum ConversationType {
        PRIVATE,
        CHATROOM,
        SYSTEM
    }
}
