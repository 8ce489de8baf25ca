// Stand-in for RongCloud IMKit's ConversationListFragment (io.rong.imkit.fragment, RongCloud IM SDK, not served by any
// registry). Lists the conversations started on the device through the adapter from onResolveAdapter; a tap opens the
// conversation. Like the real kit, it inflates the app's own layout named rc_fr_conversationlist when there is one
// (its list has the id rc_list), else a bare list.
package io.rong.imkit.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import io.rong.imkit.RongIM;
import io.rong.imkit.widget.adapter.ConversationListAdapter;
import io.rong.imlib.model.Conversation;

public class ConversationListFragment extends Fragment implements AdapterView.OnItemClickListener {
    private ConversationListAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        int layout = context.getResources().getIdentifier("rc_fr_conversationlist", "layout", context.getPackageName());
        if (layout == 0) {
            return new ListView(context);
        }
        return inflater.inflate(layout, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ListView listView;
        if (view instanceof ListView) {
            listView = (ListView) view;
        } else {
            listView = view.findViewById(view.getResources().getIdentifier("rc_list", "id", view.getContext().getPackageName()));
        }
        adapter = onResolveAdapter(view.getContext());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public ConversationListAdapter onResolveAdapter(Context context) {
        return new ConversationListAdapter(context);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Conversation conversation = (Conversation) parent.getItemAtPosition(position);
        RongIM.getInstance().startConversation(view.getContext(), conversation.getConversationType(),
                conversation.getTargetId(), conversation.getConversationTitle(), null);
    }
}
