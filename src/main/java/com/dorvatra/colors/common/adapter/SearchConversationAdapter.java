/*
 * Shows conversation search results. Each row gives the latest message's first searchable word
 * with the search keyword highlighted, the send time, and the sender's avatar and name. Tapping a
 * row opens the conversation through RongIM. setResults replaces the adapter's own list with a
 * copy of the given results and stores the keyword used for highlighting, so it must run before
 * rows are bound.
 */
package com.dorvatra.colors.common.adapter;

import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvatra.colors.R;
import com.dorvatra.colors.utils.TimeUtils;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;

import de.hdodenhof.circleimageview.CircleImageView;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.SearchConversationResult;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

public class SearchConversationAdapter extends RecyclerView.Adapter<SearchConversationAdapter.ViewHolder> {

    /**
     * Owned by the adapter and never replaced; setResults only clears and refills it.
     */
    List<SearchConversationResult> results = new ArrayList<>();
    String keyword;

    public void setResults(List<SearchConversationResult> results, String keyword) {
        this.keyword = keyword;
        this.results.clear();
        // A null result list leaves the adapter empty instead of failing.
        if (results != null) {
            this.results.addAll(results);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return results.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_conversation, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        SearchConversationResult result = results.get(position);
        Conversation conversation = result.getConversation();
        List<String> searchableWords = conversation.getLatestMessage().getSearchableWord();
        // A message with no searchable words is treated as an empty string, and the loop below
        // leaves it empty.
        String searchableWord = searchableWords == null || searchableWords.isEmpty() ? "" : searchableWords.get(0);
        // Every literal occurrence of the keyword is wrapped, and the text around it is escaped.
        // For example, "hello" with keyword "l" becomes
        // "he<font color='red'>l</font><font color='red'>l</font>o", which Html.fromHtml renders in red.
        StringBuilder html = new StringBuilder();
        int start = 0;
        // An empty keyword skips matching entirely. indexOf with an empty string returns the start
        // index every time, so the loop would never advance.
        int index = keyword.isEmpty() ? -1 : searchableWord.indexOf(keyword);
        while (index >= 0) {
            html.append(TextUtils.htmlEncode(searchableWord.substring(start, index)))
                    .append("<font color='red'>").append(TextUtils.htmlEncode(keyword)).append("</font>");
            // Searching resumes after the end of the match, so matches never overlap. For example,
            // "aaa" with keyword "aa" yields one highlight followed by a plain "a".
            start = index + keyword.length();
            index = searchableWord.indexOf(keyword, start);
        }
        // Appends whatever follows the last match, or the whole word when there was no match.
        html.append(TextUtils.htmlEncode(searchableWord.substring(start)));
        holder.contentText.setText(Html.fromHtml(html.toString()));
        holder.dateText.setText(TimeUtils.formatTime(conversation.getSentTime()));
        UserInfo conversationUser = conversation.getLatestMessage().getUserInfo();
        // The sender's portrait goes through the app component's image loader, which shows
        // img_default_head until the image arrives.
        com.jess.arms.utils.ArmsUtils.obtainAppComponentFromContext(holder.itemView.getContext()).imageLoader()
                .loadImage(holder.itemView.getContext(),
                        ImageConfigImpl.builder().url(conversationUser.getPortraitUri().toString())
                                .placeholder(R.mipmap.img_default_head).imageView(holder.avatar).build());
        holder.nameText.setText(conversationUser.getName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the result's conversation with its own type and target id, using the
                // sender's name as the title.
                RongIM.getInstance().startConversation(holder.avatar.getContext(), conversation.getConversationType(),
                        conversation.getTargetId(), conversationUser.getName(), null);
            }
        });
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        CircleImageView avatar;
        TextView nameText;
        TextView contentText;
        TextView dateText;

        ViewHolder(View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.iv_head);
            nameText = itemView.findViewById(R.id.tv_name);
            contentText = itemView.findViewById(R.id.tv_content);
            dateText = itemView.findViewById(R.id.tv_date);
        }
    }
}
