/*
 * Lets the user pick one of four countries. selected holds the chosen index into COUNTRIES, and
 * the row clicks set it. showSelected shows only that row's mark, and the confirm text returns
 * COUNTRIES[selected] as the "country" result.
 */
package com.torvavio.wisdomnf.mem.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.torvavio.wisdomnf.mem.R;
import com.torvavio.wisdomnf.mem.ui.base.BaseActivity;

/**
 * Chooses a country: a tap on a row marks it; the toolbar's confirm hands the choice back to the
 * caller as the result ("country": india, thailand, vietnam or others). Extra "country" marks the
 * row chosen before.
 */
public class SelectCountryActivity extends BaseActivity {
    /**
     * The order must match the mark array in showSelected and the indexes set in onClick.
     */
    private static final String[] COUNTRIES = {"india", "thailand", "vietnam", "others"};

    ImageView ivIndia;
    ImageView ivThailand;
    ImageView ivVietnam;
    ImageView ivOthers;
    /**
     * -1 means nothing is chosen; then no mark shows and confirm does nothing.
     */
    private int selected = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_country;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setTitle(R.string.country);
        setRightText(R.string.confirm);
        String country = getIntent().getStringExtra("country");
        // An unknown or missing extra leaves selected at -1.
        for (int i = 0; i < COUNTRIES.length; i++) {
            if (COUNTRIES[i].equals(country)) {
                selected = i;
            }
        }
        showSelected();
    }

    private void showSelected() {
        // Index i of this array must be the mark for COUNTRIES[i].
        ImageView[] marks = {ivIndia, ivThailand, ivVietnam, ivOthers};
        for (int i = 0; i < marks.length; i++) {
            marks[i].setVisibility(i == selected ? View.VISIBLE : View.INVISIBLE);
        }
    }

    void onClick(View view) {
        int id = view.getId();
        if (id == R.id.ll_india) {
            selected = 0;
        } else if (id == R.id.ll_thailand) {
            selected = 1;
        } else if (id == R.id.ll_vietnam) {
            selected = 2;
        } else if (id == R.id.ll_others) {
            selected = 3;
        } else if (id == R.id.tv_right_title) {
            // Confirm is ignored until a row is chosen. It returns early, so showSelected does not
            // run after finish.
            if (selected >= 0) {
                Intent data = new Intent();
                data.putExtra("country", COUNTRIES[selected]);
                setResult(Activity.RESULT_OK, data);
                finish();
            }
            return;
        }
        showSelected();
    }
}
