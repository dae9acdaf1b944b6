package com.torvavio.wisdomnf.mem.ui.base;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.torvavio.wisdomnf.mem.R;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the app's tab fragments: the layout of getLayoutId() below a toolbar, bound when the
 * view is made and unbound when it is destroyed. initView runs once the host activity is created,
 * after the subclass's own onViewCreated.
 */
public abstract class BaseFragment extends Fragment {
    Toolbar toolbar;

    private Unbinder unbinder;

    protected abstract int getLayoutId();

    protected abstract void initView();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout root = (LinearLayout) inflater.inflate(R.layout.fragment_base, container, false);
        root.addView(inflater.inflate(getLayoutId(), root, false), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        unbinder = ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A page inside a screen that shows its own bar shows none of its own.
        View bar = getActivity().findViewById(R.id.toolbar);
        showToolBar(bar == null || bar.getVisibility() != View.VISIBLE);
        initView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    public void showToolBar(boolean show) {
        toolbar.setVisibility(show ? View.VISIBLE : View.GONE);
    }
}
