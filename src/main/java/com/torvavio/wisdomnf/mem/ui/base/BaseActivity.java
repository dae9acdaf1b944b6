/*
 * Subclasses pick a layout through setLayoutId or an override of getLayoutId. onCreate reads that
 * id once, wraps the layout in the shared toolbar when needed, binds the fields below and then
 * hands over to initViews. The public setters restyle that toolbar afterwards, and each one
 * expects its matching view to be in the layout. The ActivityManager add and remove calls bracket
 * the screen's whole life.
 */
package com.torvavio.wisdomnf.mem.ui.base;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvavio.wisdomnf.mem.R;
import com.torvavio.wisdomnf.mem.util.ActivityManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the app's screens: sets the layout of getLayoutId() below the shared toolbar (a layout
 * with its own view of id toolbar is shown as it is), binds the screen's views, tracks the screen
 * in ActivityManager, then calls initViews.
 */
public class BaseActivity extends AppCompatActivity {
    /**
     * Set by BaseActivity_ViewBinding and cleared on unbind; each field stays null when the layout
     * lacks its view.
     */
    Toolbar toolbar;
    TextView tvTitle;
    TextView tvLeftTitle;
    ImageView ivBack;
    TextView tvRightTitle;
    ImageView ivRight;
    View toolbarSplit;

    /**
     * Zero, the default, makes onCreate skip inflating, binding and initViews.
     */
    private int layoutId;
    private Unbinder unbinder;

    protected int getLayoutId() {
        return layoutId;
    }

    /**
     * Takes effect only if called before BaseActivity.onCreate runs, since that is the one place
     * the id is read.
     */
    public void setLayoutId(int layoutId) {
        this.layoutId = layoutId;
    }

    protected void initViews(Bundle savedInstanceState) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Added even when no layout is set, so the remove in onDestroy has a match.
        ActivityManager.add(this);
        if (getLayoutId() != 0) {
            // Inflated without a parent so the toolbar check below can look inside it before it is
            // placed.
            View content = getLayoutInflater().inflate(getLayoutId(), null);
            if (content.findViewById(R.id.toolbar) == null) {
                LinearLayout root = (LinearLayout) getLayoutInflater().inflate(R.layout.activity_base, null);
                root.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
                content = root;
            }
            setContentView(content);
            // Binding comes after setContentView because the bindings search the window's views.
            unbinder = ButterKnife.bind(this);
            if (ivBack != null) {
                ivBack.setOnClickListener(v -> onBackPressed());
            }
            // Runs after binding, so subclass fields are ready.
            initViews(savedInstanceState);
        }
    }

    @Override
    protected void onDestroy() {
        // Null when no layout was set, since binding never happened.
        if (unbinder != null) {
            unbinder.unbind();
        }
        ActivityManager.remove(this);
        super.onDestroy();
    }

    @Override
    protected void onTitleChanged(CharSequence title, int color) {
        // Mirrors setTitle into whichever title views exist.
        super.onTitleChanged(title, color);
        if (tvTitle != null) {
            tvTitle.setText(title);
        }
        if (tvLeftTitle != null) {
            tvLeftTitle.setText(title);
        }
    }

    /**
     * Needs a layout that holds tv_right_title, as each setter below needs its own view.
     */
    public void setRightText(int resId) {
        tvRightTitle.setText(resId);
        tvRightTitle.setVisibility(View.VISIBLE);
    }

    public void setRightImage(int resId) {
        ivRight.setImageResource(resId);
        ivRight.setVisibility(View.VISIBLE);
    }

    /**
     * Clicks on the right text and the right image both go to the listener.
     */
    public void setRightViewClickListener(View.OnClickListener listener) {
        tvRightTitle.setOnClickListener(listener);
        ivRight.setOnClickListener(listener);
    }

    public void setBackIconRes(int resId) {
        ivBack.setImageResource(resId);
    }

    public void showLeftTitle(boolean show) {
        tvLeftTitle.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void showTitle(boolean show) {
        tvTitle.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void hideToolbarBottomSplit() {
        toolbarSplit.setVisibility(View.GONE);
    }

    /**
     * Colours the title and the back icon.
     */
    public void setToolbarColor(int colorRes) {
        // colorRes is a color resource id, resolved here to the color value used for the text and
        // the tint.
        int color = ContextCompat.getColor(this, colorRes);
        tvTitle.setTextColor(color);
        tvLeftTitle.setTextColor(color);
        ivBack.setColorFilter(color);
    }

    public void setToolbarBackground(int colorRes) {
        toolbar.setBackgroundResource(colorRes);
    }

    /**
     * The prefix of the keys that tell one screen's requests apart.
     */
    public String getRemark() {
        // Fully qualified name of the runtime class, so each subclass yields its own prefix, e.g.
        // com.torvavio.wisdomnf.mem.ui.base.BaseListActivity.
        return getClass().getName();
    }
}
