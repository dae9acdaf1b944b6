/*
 * Shows the about screen: a version line built from the msg_about string and the app version, plus
 * service-terms and company rows that are hidden unless the stored language preference equals
 * "zh".
 */
package com.torvavio.wisdomnf.mem.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.torvavio.wisdomnf.mem.R;
import com.torvavio.wisdomnf.mem.ui.base.BaseActivity;
import com.torvavio.wisdomnf.mem.util.PreferenceUtil;
import com.torvavio.wisdomnf.mem.util.Utils;

public class AboutActivity extends BaseActivity {

    @BindView(R.id.tv_version)
    TextView tvVersion;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setTitle("");
        hideToolbarBottomSplit();

        // msg_about is formatted with the version string as its only argument.
        tvVersion.setText(getString(R.string.msg_about, Utils.getAppVersion(this)));

        // Service terms and company info are only shown for the Chinese locale
        if (!TextUtils.equals(PreferenceUtil.getString("language", ""), "zh")) {
            tvServicesItems.setVisibility(View.GONE);
            tvCompany.setVisibility(View.GONE);
        }

    }

    @Override
    protected int getLayoutId() {

        return R.layout.activity_about;
    }

    @BindView(R.id.tv_services_items)
    TextView tvServicesItems;
    @BindView(R.id.tv_company)
    TextView tvCompany;

    public void clickGoServicesItems(View view) {
    }

}
