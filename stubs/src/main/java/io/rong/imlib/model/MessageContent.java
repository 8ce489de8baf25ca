// Stand-in for RongCloud's MessageContent (io.rong.imlib.model, RongCloud IM SDK, not served by any registry): a
// conversation's latest message, with its sender and the words a search matches.
package io.rong.imlib.model;

import java.util.List;

public class MessageContent {
    private final UserInfo userInfo;
    private final List<String> searchableWord;

    public MessageContent(UserInfo userInfo, List<String> searchableWord) {
        this.userInfo = userInfo;
        this.searchableWord = searchableWord;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public List<String> getSearchableWord() {
        return searchableWord;
    }
}
