// Stand-in for RongCloud IMKit's ConversationFragment (io.rong.imkit.fragment, RongCloud IM SDK, not served by any
// registry). There is no RongCloud server to carry messages, so the chat area is a plain, empty view.
package io.rong.imkit.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

public class ConversationFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }
}
