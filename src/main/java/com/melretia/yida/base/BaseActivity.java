/*
 * Shared base for screens. onCreate sets the subclass layout, binds ButterKnife fields and sets
 * mContext, and only then calls onCreateActivity, so subclasses may use bound views and mContext
 * there. Helpers set up the toolbar: the title goes in toolbar_title, the back arrow calls onBack,
 * and an optional search box opens SearchActivity with a type extra. Other helpers hide the
 * keyboard and swap fragments inside R.id.frameLayout.
 */
package com.melretia.yida.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.melretia.yida.R;
import com.melretia.yida.constants.AppConstants;
import com.melretia.yida.ui.activity.home.SearchActivity;
import com.melretia.yida.utils.KeyBoardUtils;

import butterknife.ButterKnife;

/**
 * 所有界面的基类：设置布局、绑定控件，再交给子类的 onCreateActivity。
 */
public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Set to this activity in onCreate, before onCreateActivity runs.
     */
    protected Context mContext;

    public abstract int getLayoutRes();

    public abstract void onCreateActivity(@Nullable Bundle savedInstanceState);

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks up the bound views in it.
        setContentView(getLayoutRes());
        ButterKnife.bind(this);
        mContext = this;
        onCreateActivity(savedInstanceState);
    }

    /**
     * 标题栏：标题居中，返回键调用 onBack。
     */
    public Toolbar initToolbar(String title) {
        Toolbar toolbar = findViewById(R.id.toolbar);
        // The toolbar's own title is cleared so only the toolbar_title TextView shows the text.
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        ((TextView) findViewById(R.id.toolbar_title)).setText(title);
        toolbar.setNavigationIcon(R.mipmap.ic_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // By default onBack finishes the screen; a subclass overrides onBack to change
                // what the arrow does.
                onBack();
            }
        });
        return toolbar;
    }

    /**
     * 带搜索框的标题栏：点击搜索框进入对应类型的搜索页。
     */
    public Toolbar initSearchToolBar(String title, String hint, final int type) {
        Toolbar toolbar = initToolbar(title);
        TextView search = findViewById(R.id.toolbar_search);
        search.setHint(hint);
        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, SearchActivity.class);
                // type is final so the click listener can read it; it reaches SearchActivity under
                // EXTAR_SEARCH_TYPE.
                intent.putExtra(AppConstants.EXTAR_SEARCH_TYPE, type);
                startActivity(intent);
            }
        });
        return toolbar;
    }

    /** 收起软键盘 */
    public void hiddenKeyBoard() {
        // getCurrentFocus returns null when no view has focus, and then there is no view to hide
        // the keyboard from.
        if (getCurrentFocus() != null) {
            KeyBoardUtils.hideKeyboard(this, getCurrentFocus());
        }
    }

    protected void onBack() {
        finish();
    }

    public void switchFragment(Fragment fragment) {
        // 0 for both animations means no custom transition.
        switchFragment(fragment, 0, 0);
    }

    /**
     * 在 R.id.frameLayout 中显示 fragment：第一次添加，之后显示，其余已添加的都隐藏。
     */
    public void switchFragment(Fragment fragment, int enterAnim, int exitAnim) {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.setCustomAnimations(enterAnim, exitAnim);
        // Hides only other fragments whose container is frameLayout, so fragments placed elsewhere
        // keep their visibility.
        for (Fragment added : manager.getFragments()) {
            if (added != fragment && added.getId() == R.id.frameLayout) {
                transaction.hide(added);
            }
        }
        // An already added fragment is shown again rather than added twice, so the existing
        // instance keeps its state.
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            transaction.add(R.id.frameLayout, fragment);
        }
        // commitAllowingStateLoss lets the switch go through even after the activity state was
        // saved; the change may then be lost if the activity is restored.
        transaction.commitAllowingStateLoss();
    }
}
