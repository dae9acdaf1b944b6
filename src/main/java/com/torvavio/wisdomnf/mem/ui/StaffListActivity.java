/*
 * Staff management screen with two lists. The full staff list in rvList, inside llList, is
 * reloaded on every onStart. rvSearch holds name search results: non-empty search text requests
 * matching staff and hides llList, and empty text clears the results and shows llList again.
 * Tapping an item in either list opens EditStaffInfoActivity with that StaffInfo. A long press on
 * the full list asks for confirmation, removes the staff member and reloads. The right title image
 * opens AddStaffActivity.
 */
package com.torvavio.wisdomnf.mem.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.alibaba.fastjson.JSONArray;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.torvavio.wisdomnf.mem.R;
import com.torvavio.wisdomnf.mem.api.TaskApi;
import com.torvavio.wisdomnf.mem.listener.TextChangeListener;
import com.torvavio.wisdomnf.mem.model.StaffInfo;
import com.torvavio.wisdomnf.mem.ui.adapter.SearchStaffAdapter;
import com.torvavio.wisdomnf.mem.ui.adapter.StaffAdapter;
import com.torvavio.wisdomnf.mem.ui.base.BaseActivity;
import com.torvavio.wisdomnf.mem.util.ToastHelper;
import com.torvavio.wisdomnf.mem.widget.XEditText;

import java.util.List;

public class StaffListActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemLongClickListener {
    @BindView(R.id.et_search)
    XEditText etSearch;
    @BindView(R.id.rv_search)
    RecyclerView rvSearch;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.ll_list)
    LinearLayout llList;

    /**
     * Backs rvSearch; it gets only a click listener, so search results cannot be removed by long
     * press.
     */
    private SearchStaffAdapter searchAdapter;
    /**
     * Backs rvList, the full list that loadData replaces as a whole.
     */
    private StaffAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_staff_list;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setTitle(R.string.staff_list_1);
        setRightImage(R.drawable.ic_add);
        // The full list refreshes on return from AddStaffActivity because onStart reloads it.
        setRightViewClickListener(v -> startActivity(new Intent(StaffListActivity.this, AddStaffActivity.class)));
        rvList.setHasFixedSize(true);
        rvList.setLayoutManager(new LinearLayoutManager(StaffListActivity.this));
        adapter = new StaffAdapter(R.layout.item_staff);
        rvList.setAdapter(adapter);
        // The activity handles clicks for both adapters; onItemClick works on whichever adapter it
        // is given.
        adapter.setOnItemClickListener(this);
        adapter.setOnItemLongClickListener(this);

        rvSearch.setHasFixedSize(true);
        rvSearch.setLayoutManager(new LinearLayoutManager(StaffListActivity.this));
        searchAdapter = new SearchStaffAdapter(R.layout.item_search_staff);
        rvSearch.setAdapter(searchAdapter);
        searchAdapter.setOnItemClickListener(this);
        etSearch.addTextChangedListener(new TextChangeListener() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(s.toString())){
                    // With the text emptied, the search results are cleared and the full list is
                    // shown again.
                    searchAdapter.setNewData(null);
                    llList.setVisibility(View.VISIBLE);
                }else {
                    // Each change leaving non-empty text sends its own request; the check in
                    // searchData drops replies for names no longer typed.
                    searchData(s.toString());
                }
            }
        });
    }

    /**
     * 根据名字搜索工作人员
     */
    private void searchData(String name){
        TaskApi.findByName(this,name,response -> {
            // A null response or null data keeps the previous results and list visibility, and
            // results for a name no longer in the field are dropped.
            if (response!=null && response.getData()!=null && name.equals(etSearch.getText().toString())){
                List<StaffInfo> list = JSONArray.parseArray(response.getData().toString(), StaffInfo.class);
                searchAdapter.setNewData(list);
                // The full list stays hidden while results are shown; only emptying the search
                // text brings it back.
                llList.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart also runs after returning from the add or edit screens, so changes made there
        // appear without a manual refresh.
        loadData();
    }


    /**
     * 分页获取工作人员列表
     */
    private void loadData(){
        TaskApi.getPage(this,response -> {
            // A null response or null data leaves the current list as it is.
            if (response!=null && response.getData()!=null){
                List<StaffInfo> list = JSONArray.parseArray(response.getData().toString(), StaffInfo.class);
                adapter.setNewData(list);
            }
        });
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The parameter shadows the adapter field, so this handler serves the search adapter and
        // the full list alike.
        StaffInfo staffInfo= (StaffInfo) adapter.getItem(position);
        if (staffInfo!=null){
            Intent intent = new Intent(StaffListActivity.this, EditStaffInfoActivity.class);
            // The StaffInfo goes to the edit screen as an extra, so the type must be Serializable
            // or Parcelable.
            intent.putExtra("staffInfo",staffInfo);
            startActivity(intent);
        }
    }

    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        StaffInfo staffInfo = (StaffInfo) adapter.getItem(position);
        if (staffInfo!=null){
            String roleSign = staffInfo.getRoleSign();
            // Staff with either admin role sign cannot be removed; the long press is consumed and
            // a toast is shown instead.
            if ("chain_admin".equals(roleSign) || "netbar_admin".equals(roleSign)){
                ToastHelper.show(R.string.http_80011);
                return true;
            }
            new AlertDialog.Builder(StaffListActivity.this)
                    .setMessage(R.string.staff_list_2)
                    .setNegativeButton(R.string.cancel,(dialog,which)->{
                        dialog.cancel();
                    })
                    .setPositiveButton(R.string.confirm,(dialog,which)->{
                        dialog.cancel();
                        // Removal sends id, work number and role sign; only a non-null response
                        // reloads the list and confirms with a toast.
                        TaskApi.remove(this,staffInfo.getId(),staffInfo.getWorkNo(),staffInfo.getRoleSign(),response -> {
                            if (response!=null){
                                loadData();
                                ToastHelper.show(R.string.staff_list_3);
                            }
                        });
                    })
                    .show();
        }
        // Returning true consumes the long press, so it does not also trigger a normal click.
        return true;
    }
}
