/*
 * Lists label groups, each with a coloured dot, a title and a LabelsView of its items, and keeps
 * one selection shared across all groups. Binding a group marks any label whose uuid is in
 * selectedNames as selected and moves it into selectedItems; it also re-marks labels already
 * there. Clicks pass through a single 300 ms debounce and toggle a label in or out of
 * selectedItems, with at most three selected labels in total.
 */
package com.dorvatra.colors.common.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvatra.colors.R;
import com.dorvatra.colors.bean.GroupItemPack;
import com.dorvatra.colors.view.ToastIos;
import com.donkingliang.labels.LabelsView;
import com.tencent.mm.opensdk.utils.Log;

import java.util.ArrayList;
import java.util.List;

public class LabelListAdapter extends RecyclerView.Adapter<LabelListAdapter.ViewHolder> {

    /**
     * Time of the last accepted label click, shared by every group's LabelsView, so a quick click
     * in one group also blocks a click in another.
     */
    private long lastClickTime;
    public List<GroupItemPack> groups;
    /**
     * Selection shared by all groups and created lazily; it stays null until a label is
     * preselected or clicked, so readers must allow for null.
     */
    public List<GroupItemPack.ItemList> selectedItems;


    /**
     * Uuids to preselect. Entries are removed from this same list as they are matched, so each
     * uuid preselects once and the caller's list shrinks.
     */
    public List<String> selectedNames;


    public LabelListAdapter(List<GroupItemPack> groups, List<String> selectedNames) {
        this.groups = groups;
        this.selectedNames = selectedNames;
    }

    @Override
    public int getItemCount() {
        return groups.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_label_list, parent, false);
        return new ViewHolder(view);
    }


    /**
     * Replaces the groups without notifying the RecyclerView and leaves selectedItems unchanged.
     */
    public void setData(List<GroupItemPack> groups) {
        this.groups = groups;
    }


    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {

        // The dot background cycles through three drawables by position: position 4 gives 4 % 3 =
        // 1 and uses the second one, and position 5 uses the third.
        switch (position % 3) {
            case 0:
                holder.dot.setBackground(holder.dot.getContext().getResources().getDrawable(R.drawable.bg_input_f65921_50));
                break;
            case 1:
                holder.dot.setBackground(holder.dot.getContext().getResources().getDrawable(R.drawable.bg_input_2597f8_50));
                break;
            default:
                holder.dot.setBackground(holder.dot.getContext().getResources().getDrawable(R.drawable.bg_input_f8c822_50));
                break;
        }

        GroupItemPack item = groups.get(position);

        holder.groupTitle.setText(item.name);

        // The text provider runs once per label while setLabels builds the views, so preselection
        // and restoring the selection happen as part of binding.
        holder.labels.setLabels(item.itemList, new LabelsView.LabelTextProvider<GroupItemPack.ItemList>() {
            @Override
            public CharSequence getLabelText(TextView textView, final int i, final GroupItemPack.ItemList item) {

                // preselect labels whose uuid was passed in, moving them into the selection
                if (!TextUtils.isEmpty(item.uuid)) {
                    // Matching relies on List.contains, so uuids are compared with equals; a label
                    // without a uuid is never preselected.
                    if (selectedNames != null && selectedNames.size() > 0 && selectedNames.contains(item.uuid)) {
                        textView.setSelected(true);
                        selectedNames.remove(item.uuid);

                        if (selectedItems == null)
                            selectedItems = new ArrayList<>();

                        selectedItems.add(item);
                    }
                }

                // Restores the selected look for labels chosen earlier, which is needed when a
                // group row is rebound after scrolling.
                if (selectedItems != null && selectedItems.contains(item)) {
                    textView.setSelected(true);
                }

                return item.name;
            }
        });

        holder.labels.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
            @Override
            public void onLabelClick(TextView textView, Object o, int position) {

                if (o instanceof GroupItemPack.ItemList) {

                    GroupItemPack.ItemList item = (GroupItemPack.ItemList) o;
                    Log.e("harborLabel", " +++++++++++++++++  item = " + item.name);

                    // ignore clicks that follow the previous one within 300 ms
                    if (lastClickTime == 0) {
                        lastClickTime = System.currentTimeMillis();
                    } else {
                        if ((System.currentTimeMillis() - lastClickTime) > 300) {
                            lastClickTime = System.currentTimeMillis();
                        } else {
                            Log.e("harborLabel", " +++++++++++++++++  return = ");
                            return;
                        }
                    }
                    lastClickTime = System.currentTimeMillis();


                    if (selectedItems == null)
                        selectedItems = new ArrayList<>();

                    Log.e("harborLabel", " +++++++++++++++++  item  111  listSelect.size() = " + selectedItems.size());

                    // At three selected labels, only deselection is accepted. Clicking one of the
                    // three removes it and leaves two, while clicking a fourth shows a toast and
                    // changes nothing.
                    if (selectedItems.size() >= 3) {
                        if (selectedItems.contains(item)) {
                            Log.e("harborLabel", " +++++++++++++++++  item  remove1 = " + selectedItems.size());
                            selectedItems.remove(item);
                            textView.setSelected(!textView.isSelected());
                            Log.e("harborLabel", " +++++++++++++++++  item  remove2 = " + selectedItems.size());
                        } else {
                            ToastIos.getInstance().show("标签最多选择3个");
                            Log.e("harborLabel", " +++++++++++++++++  标签最多选择3个 = 1 ");
                            for (GroupItemPack.ItemList curr : selectedItems) {
                                Log.e("harborLabel", " +++++++++++++++++  item  curr = " + curr.name);
                            }
                            Log.e("harborLabel", " +++++++++++++++++  标签最多选择3个 = 2 ");
                        }
                    } else {
                        // Below the limit a click toggles: a selected label is removed, an
                        // unselected one is added, and the view's selected state is flipped to
                        // match.
                        if (selectedItems.contains(item)) {
                            Log.e("harborLabel", " +++++++++++++++++  item  add remove1 = " + selectedItems.size());
                            selectedItems.remove(item);
                            textView.setSelected(!textView.isSelected());
                            Log.e("harborLabel", " +++++++++++++++++  item  add remove2 = " + selectedItems.size());
                        } else {
                            Log.e("harborLabel", " +++++++++++++++++  item  add1 = " + selectedItems.size());
                            selectedItems.add(item);
                            textView.setSelected(!textView.isSelected());
                            Log.e("harborLabel", " +++++++++++++++++  item  add2 = " + selectedItems.size());
                        }
                    }

                    Log.e("harborLabel", " +++++++++++++++++  item  222  listSelect.size() = " + selectedItems.size());
                    Log.e("harborLabel", " -------------------------------------------------------------------------------- ");
                }
            }
        });
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView dot;
        TextView groupTitle;
        LabelsView labels;

        ViewHolder(View view) {
            super(view);
            dot = view.findViewById(R.id.iv_dot);
            groupTitle = view.findViewById(R.id.tv_group);
            labels = view.findViewById(R.id.labels);
        }
    }


}
