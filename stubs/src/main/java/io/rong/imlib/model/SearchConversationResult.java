// Stand-in for RongCloud's SearchConversationResult (io.rong.imlib.model, RongCloud IM SDK, not served by any
// registry).
package io.rong.imlib.model;

public class SearchConversationResult {
    private final Conversation conversation;

    public SearchConversationResult(Conversation conversation) {
        this.conversation = conversation;
    }

    public Conversation getConversation() {
        return conversation;
    }
}
