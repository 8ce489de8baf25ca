/*
 * Shows a searchable vertical list of solutions. On start it loads solution categories and
 * flattens them into one list, and a search from the keyboard swaps in the matching solutions.
 * Both loads fill the same RecyclerView, so whichever reply arrives last decides what is shown.
 * Each successful reply builds a fresh adapter.
 */
package com.dorvatra.colors.common.fragment;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dorvatra.colors.R;
import com.dorvatra.colors.bean.BaseResponse;
import com.dorvatra.colors.bean.SolutionBean;
import com.dorvatra.colors.bean.SolutionItemListDataBean;
import com.dorvatra.colors.common.adapter.IndexAppSolutionListAdapter;
import com.dorvatra.colors.common.adapter.IndexAppSolutionTypeListAdapter;
import com.dorvatra.colors.api.client.ApiProvider;
import com.dorvatra.colors.api.client.observer.LoadingObserver;
import com.dorvatra.colors.api.client.scheduler.RxSchedulers;
import com.jess.arms.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class SolutionListTypeFragment extends BaseFragment {

    @BindView(R.id.iv_close)
    View iv_close;
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * typeAdapter holds the flattened category list and solutionAdapter the latest search results;
     * each load replaces only its own field.
     */
    IndexAppSolutionTypeListAdapter typeAdapter;
    IndexAppSolutionListAdapter solutionAdapter;

    /**
     * Left empty, so nothing is injected into this fragment.
     */
    @Override
    public void setupFragmentComponent(@NonNull com.jess.arms.di.component.AppComponent appComponent) {

    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.act_solution_list_type, container, false);

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The layout's close button is hidden in this fragment.
        iv_close.setVisibility(View.GONE);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Other actions return false, so the default editor handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The keyboard is hidden before the request is sent; getSystemService can
                    // return null, hence the check.
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                    // Surrounding spaces are trimmed, so "  paint " is sent as "paint"; an empty
                    // box still sends a request with an empty keyword.
                    String keywords = v.getText().toString().trim();
                    searchSolutions(keywords);
                    // Returning true marks the search action as handled.
                    return true;
                }
                return false;
            }
        });
        loadSolutionTypes();
    }


    @Override
    public void setData(@Nullable Object o) {

    }

    private void searchSolutions(String keywords) {
        // The first argument is always an empty string; only the keywords change between searches.
        ApiProvider.getAppApi().getSolutionItem("", keywords).compose(RxSchedulers.applySchedulers()).subscribe(new LoadingObserver<BaseResponse<SolutionBean>>(getActivity()) {
            @Override
            public void onSuccess(BaseResponse<SolutionBean> categoryBeanBaseResponse) {
                // The field is null once the view binding has been cleared, so a reply that
                // arrives after that is ignored.
                if (recyclerView == null) return;
                // A missing or empty result hides the list instead of keeping the previous items.
                if (categoryBeanBaseResponse != null && categoryBeanBaseResponse.getData() != null
                        && categoryBeanBaseResponse.getData().list != null && categoryBeanBaseResponse.getData().list.size() > 0) {
                    solutionAdapter = new IndexAppSolutionListAdapter(categoryBeanBaseResponse.getData().list);
                    recyclerView.setVisibility(View.VISIBLE);
                    recyclerView.setAdapter(solutionAdapter);
                } else {
                    recyclerView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailed(Throwable _onError) {
                super.onFailed(_onError);
            }
        });
    }

    private void loadSolutionTypes() {
        ApiProvider.getAppApi().getSolutionProgramIndex().compose(RxSchedulers.applySchedulers()).subscribe(new LoadingObserver<BaseResponse<SolutionItemListDataBean>>(getActivity()) {
            @Override
            public void onSuccess(BaseResponse<SolutionItemListDataBean> solutionItemListDataBean) {
                if (recyclerView == null) return;
                // An empty category reply leaves the list unchanged, unlike a search with no
                // results, which hides it.
                if (solutionItemListDataBean.getData() != null && solutionItemListDataBean.getData().list != null && solutionItemListDataBean.getData().list.size() > 0) {

                    Log.e("ocean", " ++++++++++++++++++++++  size = " + solutionItemListDataBean.getData().list.size());
                    // Flattens the groups into one list and flags each group's first item: groups
                    // A (a1, a2) and B (b1) give a1 first, a2 not first, b1 first. Groups with a
                    // null or empty itemList add nothing.
                    List<SolutionItemListDataBean.ListSolution.ItemList> newList = new ArrayList<>();
                    for (SolutionItemListDataBean.ListSolution listSolution : solutionItemListDataBean.getData().list) {
                        if (listSolution.itemList != null && listSolution.itemList.size() > 0) {
                            for (int i = 0; i < listSolution.itemList.size(); i++) {
                                SolutionItemListDataBean.ListSolution.ItemList itemList = listSolution.itemList.get(i);
                                // Both branches assign the flag, so each item's value reflects
                                // only its position within its group.
                                if (i == 0) {
                                    itemList.isFirst = true;
                                } else {
                                    itemList.isFirst = false;
                                }
                                newList.add(itemList);
                            }
                        }
                    }
                    typeAdapter = new IndexAppSolutionTypeListAdapter(newList);
                    // Visibility is restored because an earlier empty search may have hidden the
                    // list.
                    recyclerView.setVisibility(View.VISIBLE);
                    recyclerView.setAdapter(typeAdapter);
                }
            }

            @Override
            public void onFailed(Throwable _onError) {
                super.onFailed(_onError);
            }
        });
    }
}
