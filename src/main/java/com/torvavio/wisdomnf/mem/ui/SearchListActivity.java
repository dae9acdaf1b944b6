/*
 * Searches people by the text typed into etSearch and returns the chosen one to the caller. Each
 * change of the text calls TaskApi.getNextStaffByWorkNo with the whole field, and the callback
 * applies only results whose key still matches the field. Clearing the field empties the list
 * without sending a request. Tapping a row returns workNo and name with RESULT_OK and closes the
 * screen.
 */
package com.torvavio.wisdomnf.mem.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONArray;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.torvavio.wisdomnf.mem.R;
import com.torvavio.wisdomnf.mem.api.TaskApi;
import com.torvavio.wisdomnf.mem.listener.TextChangeListener;
import com.torvavio.wisdomnf.mem.model.SearchPersonInfo;
import com.torvavio.wisdomnf.mem.ui.adapter.SearchAdapter;
import com.torvavio.wisdomnf.mem.ui.base.BaseActivity;
import com.torvavio.wisdomnf.mem.util.Utils;
import com.torvavio.wisdomnf.mem.widget.XEditText;

public class SearchListActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.et_search)
    XEditText etSearch;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_tip_search)
    TextView tvTipSearch;
    private SearchAdapter adapter;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        rvList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SearchAdapter(R.layout.item_search_person);
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        etSearch.addTextChangedListener(new TextChangeListener() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An empty field clears the rows and hides the tip, and sends no request.
                if (TextUtils.isEmpty(s.toString())) {
                    adapter.setNewData(null);
                    tvTipSearch.setVisibility(View.GONE);
                    return;
                }
                // A request is sent for each non-empty change, so several can be in flight at
                // once.
                loadData(s.toString());
            }
        });
    }

    private void loadData(String key) {
        TaskApi.getNextStaffByWorkNo(this, key, response -> {
            // No response or no data keeps the current list; the tip shows only after results
            // arrive. Results for a key no longer in the field are dropped.
            if (response != null && response.getData() != null && key.equals(etSearch.getText().toString())) {
                // JSONArray.parseObject is the static JSON parse that JSONArray inherits. Here it
                // reads a single object, not an array.
                SearchPersonInfo searchPersonInfo = JSONArray.parseObject(response.getData().toString(), SearchPersonInfo.class);
                adapter.setNewData(searchPersonInfo.getList());
                tvTipSearch.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Finishes without calling setResult, so the caller gets RESULT_CANCELED and no data.
     */
    public void clickCancel(View view) {
        this.finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_list;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // BaseQuickAdapter.getItem returns null for a position outside the data, which the check
        // below handles.
        SearchPersonInfo.ListBean listBean = (SearchPersonInfo.ListBean)adapter.getItem(position);
        if(listBean != null){
            Utils.hideKeyBoard(this);
            Intent intent = new Intent();
            // The caller reads the person back under the keys "workNo" and "name".
            intent.putExtra("workNo", listBean.getEmyJnum());
            intent.putExtra("name", listBean.getEmyName());
            setResult(Activity.RESULT_OK,intent);
            finish();
        }
    }
}
