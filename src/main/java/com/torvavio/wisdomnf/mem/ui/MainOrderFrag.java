/*
 * Shows an order as tabs of goods lists. initView rebuilds titles and goods from the arguments,
 * the pager adapter turns each title into a ListView page, and the tab layout takes its tabs from
 * the pager's titles. goods joins every category's list in title order, and both click handlers
 * pass it to PayActivity1 together with the price shown on screen. initView needs the view fields
 * to be set already.
 */
package com.torvavio.wisdomnf.mem.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.torvavio.wisdomnf.mem.R;
import com.torvavio.wisdomnf.mem.ui.base.BaseFragment;

import java.util.ArrayList;

/**
 * Ordering: one tab per goods category, each page listing its goods, with the order's price
 * below. Arguments: "titles" (the categories), for each title a string list of its goods under
 * the title, and "price". The cart icon and the OK text both go on to PayActivity1 with the price
 * and all goods.
 */
public class MainOrderFrag extends BaseFragment {
    TabLayout tabLayout;
    ViewPager viewPager;
    ImageView shopIv;
    TextView priceTv;
    TextView okBtn;
    /**
     * The adapter shares this list: it reads the page count and the page titles from it, so the
     * list must not change while the pager shows it.
     */
    private final ArrayList<String> titles = new ArrayList<>();
    private final ArrayList<String> goods = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main_order;
    }

    @Override
    protected void initView() {
        // Missing arguments are treated as an empty Bundle, which gives zero tabs, no goods and a
        // null price text.
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        // Both lists are cleared first, so calling initView again does not add the same entries
        // twice.
        titles.clear();
        goods.clear();
        if (args.getStringArrayList("titles") != null) {
            titles.addAll(args.getStringArrayList("titles"));
        }
        // Example: titles [Tea, Cake] with Tea→[a, b] and Cake→[c] give goods [a, b, c]. A title
        // with no list adds nothing, and a title that appears twice adds its list twice.
        for (String title : titles) {
            if (args.getStringArrayList(title) != null) {
                goods.addAll(args.getStringArrayList(title));
            }
        }
        priceTv.setText(args.getString("price"));
        // The adapter reads each page's rows from args when the page is created, not from goods.
        viewPager.setAdapter(new GoodsPagerAdapter(args));
        // This is called after setAdapter, so the tabs are created from the adapter's page titles.
        tabLayout.setupWithViewPager(viewPager);
    }

    void onShopIvClick() {
        openPay();
    }

    void onOkBtnClick() {
        openPay();
    }

    private void openPay() {
        Intent intent = new Intent(getActivity(), PayActivity1.class);
        intent.putExtra("price", priceTv.getText().toString());
        // The whole joined goods list goes to PayActivity1, and the price is whatever text
        // initView put on screen.
        intent.putStringArrayListExtra("goods", goods);
        startActivity(intent);
    }

    /**
     * One ListView page per category title.
     */
    private class GoodsPagerAdapter extends PagerAdapter {
        private final Bundle args;

        GoodsPagerAdapter(Bundle args) {
            this.args = args;
        }

        @Override
        public int getCount() {
            return titles.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // A title with no list gets an empty page, so the ArrayAdapter never receives null.
            ArrayList<String> rows = args.getStringArrayList(titles.get(position));
            ListView listView = new ListView(container.getContext());
            listView.setAdapter(new ArrayAdapter<>(container.getContext(), android.R.layout.simple_list_item_1,
                    rows == null ? new ArrayList<String>() : rows));
            container.addView(listView);
            return listView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // instantiateItem returns the ListView itself as the page object, so comparing
            // identity is enough.
            return view == object;
        }
    }
}
