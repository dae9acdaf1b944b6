package com.torvavio.wisdomnf.mem.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torvavio.wisdomnf.mem.R;
import com.torvavio.wisdomnf.mem.manager.MarketResearchManager;
import com.torvavio.wisdomnf.mem.model.MarketResearchModel;
import com.torvavio.wisdomnf.mem.model.Task;
import com.torvavio.wisdomnf.mem.sys.PublicDefine;
import com.torvavio.wisdomnf.mem.ui.adapter.MarketResearchAdapter;
import com.torvavio.wisdomnf.mem.ui.base.BaseListActivity;
import com.torvavio.wisdomnf.mem.util.AccountInfo;
import com.torvavio.wisdomnf.mem.util.Utils;
import com.torvavio.wisdomnf.mem.widget.dialog.DateTimePicker;
import com.torvavio.wisdomnf.mem.widget.dialog.DateTimePickerDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.List;

/**
 * Screen listing market research records for one month, filtered by one of two tabs (tab1Tv /
 * tab2Tv). The Task passed in as "model" is handed on to MarketResearchAddInfoActivity.
 */
public class MarketResearchActivity extends BaseListActivity {

    Task task;
    MarketResearchAdapter mAdapter;
    List<MarketResearchModel> list = new ArrayList<>();
    View timeView;
    TextView timeTv;
    TextView tab1Tv;
    TextView tab2Tv;
    View storView;
    View areaView;
    int choose = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the layout id is already in place when the base class
        // builds the screen.
        setLayoutId(R.layout.activity_market_research);
        super.onCreate(savedInstanceState);
        // Must follow super.onCreate: the bound views (timeTv, tab1Tv, storView, ...) are used
        // right below and would still be null otherwise.
        ButterKnife.bind(this);
        setTitle(R.string.activity_market_research);
        Date date = new Date();
        getListView().setHeaderDividersEnabled(false);
        task = (Task) getIntent().getSerializableExtra("model");
        // The month text uses "yyyy-MM" and is sent as the month query. timeViewClick parses it
        // back with the same pattern, so both formats must stay in step.
        timeTv.setText(Utils.getDate(date, "yyyy-MM"));
        storView.setVisibility(View.VISIBLE);
        areaView.setVisibility(View.GONE);

        setRightImage(R.mipmap.ic_add);
        setRightViewClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MarketResearchActivity.this, MarketResearchAddInfoActivity.class);
                intent.putExtra("model", task);
                startActivity(intent);
            }
        });


        mAdapter = new MarketResearchAdapter(this, list);
        getPullRefreshListView().setAdapter(mAdapter);
        // Highlights the first tab and fires the first load. It has to run after timeTv is filled,
        // because the query reads the month from it.
        chooseTab(1);
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        MarketResearchModel model = (MarketResearchModel) l.getItemAtPosition(position);
    }

    /**
     * tab is expected to be 1 or 2. Any other value leaves the colours unchanged, still loads with
     * an empty tab value (see getTabText), and is stored in choose.
     */
    private void chooseTab(int tab) {
        if(tab == 1){
            tab1Tv.setTextColor(getResources().getColor(R.color.main_color));
            tab2Tv.setTextColor(getResources().getColor(R.color.gray_3));
        }else if(tab == 2){
            tab1Tv.setTextColor(getResources().getColor(R.color.gray_3));
            tab2Tv.setTextColor(getResources().getColor(R.color.main_color));
        }
        getData(timeTv.getText().toString(), getTabText(tab));
        // The picker callback re-reads choose, so a month change reloads under the tab picked
        // last.
        choose = tab;
    }

    private String getTabText(int tab){
        if(tab == 1){
            return tab1Tv.getText().toString();
        }else if(tab == 2){
            return tab2Tv.getText().toString();
        }else {
            return "";
        }
    }

    /**
     * The list is replaced only when errorCode is the success code. On any other code the old rows
     * stay. Either way the refresh indicator stops and the list shows. A null info empties the list.
     */
    private void getData(String time, String date){
        MarketResearchManager.getList(this, time, date, AccountInfo.getInstance().getCurrentUser().getAccountId(),
                1, response -> {
                    if(response.errorCode == PublicDefine.ERRORCODE.EOPERATIONSUCCESS.getCode()){
                        list.clear();
                        if(response.info != null){
                            // Unchecked cast: info must hold MarketResearchModel elements or the
                            // add fails.
                            list.addAll((Collection<? extends MarketResearchModel>) response.info);
                        }
                        mAdapter.notifyDataSetChanged();
                    }
                    getPullRefreshListView().onRefreshComplete();
                    setListShown(true);
                });
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Back from the add screen: the shown month and tab load again, with any new entry.
        getData(timeTv.getText().toString(), getTabText(choose));
    }

    @Override
    public void finish() {
        // Set before finishing, as a result set at destroy never reaches the caller.
        setResult(Activity.RESULT_OK);
        super.finish();
    }

    /**
     * The picker shows year and month only, with years ten either side of the current one. It
     * opens on the month currently shown in timeTv.
     */
    void timeViewClick(){
        DateTimePicker.DateConfig dateConfig = new DateTimePicker.DateConfig();
        dateConfig.setShowDay(false);
        dateConfig.setShowHour(false);
        dateConfig.setShowMinute(false);
        Calendar maxDate = Calendar.getInstance();

        dateConfig.setYearValues(maxDate.get(Calendar.YEAR) - 10, maxDate.get(Calendar.YEAR) + 10);


        long shownMonth = Utils.toDate(timeTv.getText().toString(), "yyyy-MM").getTime();

        DateTimePickerDialog dialog = new DateTimePickerDialog(MarketResearchActivity.this, shownMonth, dateConfig);

        dialog.setOnDateTimeSetListener(new DateTimePickerDialog.OnDateTimeSetListener() {
            @Override
            public void OnDateTimeSet(AlertDialog dialog, long timestamp) {
                // Formatted back to "yyyy-MM" so timeTv keeps the pattern that Utils.toDate
                // expects on the next open.
                String time = new SimpleDateFormat("yyyy-MM").format(timestamp);
                timeTv.setText(time);
                getData(time, getTabText(choose));
            }
        });
        dialog.show();

    }

    void tab1Click(){
        chooseTab(1);
    }

    void tab2Click(){
        chooseTab(2);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The key is prefixed with the class name to keep it apart from keys the base class may
        // save. Task is skipped when null.
        if(task!=null){
            outState.putSerializable("MarketResearchActivity:task", task);
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        // This runs after onCreate, so a saved task replaces the one read from the intent.
        super.onRestoreInstanceState(savedInstanceState);
        if(savedInstanceState!=null){
            if(savedInstanceState.containsKey("MarketResearchActivity:task")){
                task = (Task) savedInstanceState.getSerializable("MarketResearchActivity:task");
            }
        }
    }
}
