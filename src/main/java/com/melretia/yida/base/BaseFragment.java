/*
 * Base for fragments. onCreateView asks the subclass for its root view, stores mContext and
 * mLayoutInflater, binds ButterKnife fields to the root, then calls onCreateFragment, so
 * subclasses may use bound views there. The binding is released in onDestroyView. findViewById and
 * initToolbar search only the root view kept from getLayout.
 */
package com.melretia.yida.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melretia.yida.R;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * 所有 Fragment 的基类：子类给出根布局，绑定控件后交给 onCreateFragment。
 */
public abstract class BaseFragment extends Fragment {
    protected Context mContext;
    protected LayoutInflater mLayoutInflater;
    private View mRootView;
    private Unbinder mUnbinder;

    public abstract View getLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    public abstract void onCreateFragment(@Nullable Bundle savedInstanceState);

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mContext = getActivity();
        mLayoutInflater = inflater;
        mRootView = getLayout(inflater, container, savedInstanceState);
        mUnbinder = ButterKnife.bind(this, mRootView);
        onCreateFragment(savedInstanceState);
        return mRootView;
    }

    /**
     * Works only after onCreateView has stored mRootView; before that mRootView is null.
     */
    public View findViewById(int id) {
        return mRootView.findViewById(id);
    }

    public Toolbar initToolbar(String title) {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("");
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        ((TextView) findViewById(R.id.toolbar_title)).setText(title);
        return toolbar;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings made in onCreateView so the fields stop holding the destroyed
        // views.
        mUnbinder.unbind();
    }
}
