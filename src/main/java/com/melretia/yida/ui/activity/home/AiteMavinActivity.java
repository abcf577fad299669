/*
 * Screen whose spinner chooses between a content fragment and an issue fragment. Each selection
 * also sets mIsMavinPage, which later decides the search type that the search row passes to
 * SearchActivity. onCreateActivity hides the back-to-top button and creates both fragments before
 * wiring the spinner, so changePage has a fragment ready to switch to. The quiz row opens
 * QuizActivity only after the login check passes.
 */
package com.melretia.yida.ui.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.AppCompatSpinner;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melretia.yida.R;
import com.melretia.yida.base.BaseActivity;
import com.melretia.yida.constants.AppConstants;
import com.melretia.yida.ui.fragment.MavinContentFragment;
import com.melretia.yida.ui.fragment.MavinIssueFragment;
import com.melretia.yida.utils.UiUtils;
import com.melretia.yida.utils.UserUtils;

public class AiteMavinActivity extends BaseActivity {

    /**
     * Bound fields are assigned directly by the generated view binder, so they must not be
     * private.
     */
    @BindView(R.id.frameLayout)
    FrameLayout mFrameLayout;
    @BindView(R.id.spinner)
    AppCompatSpinner mSpinner;
    @BindView(R.id.fab_backtop)
    FloatingActionButton mFabBacktop;
    @BindView(R.id.llt_search)
    LinearLayout mLltSearch;
    private MavinContentFragment mContentFragment;
    private MavinIssueFragment mIssueFragment;

    /* 判断当前是不是在专家内容的tab界面 */
    private boolean mIsMavinPage = true;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_aite_mavin;
    }

    @Override
    public void onCreateActivity(@Nullable Bundle savedInstanceState) {
        initToolbar(UiUtils.getString(R.string.aite_mavin));
        mFabBacktop.hide();
        // The fragments must exist before initSpinner runs, because the spinner reports its
        // initial selection once laid out, and that calls switchFragment.
        initFragment();
        initSpinner();
    }

    private void initFragment() {
        mContentFragment = new MavinContentFragment();
        mIssueFragment = new MavinIssueFragment();
    }

    private void initSpinner() {
        mSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                ((TextView) parent.getChildAt(0)).setTextColor(UiUtils.getColor(R.color.txt_333));

                // The selected view is cast to TextView, so the spinner's item layout must be a
                // TextView. Its text, not the position, picks the page.
                String selectText = ((TextView) view).getText().toString();

                changePage(selectText);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * 选择页面
     *
     * @param selectText 选中的标签
     */
    private void changePage(String selectText) {

        // Matching is by text: element 0 of aite_filter shows the content fragment and element 1
        // shows the issue fragment. Any other text leaves both the fragment and the flag
        // unchanged.
        String[] filterArray = getResources().getStringArray(R.array.aite_filter);

        if (filterArray[0].equals(selectText)) {
            switchFragment(mContentFragment);

            mIsMavinPage = true;
        } else if (filterArray[1].equals(selectText)) {
            switchFragment(mIssueFragment);

            mIsMavinPage = false;
        }
    }

    @OnClick({R.id.llt_search, R.id.fab_backtop, R.id.llt_quiz})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.llt_search:
                search();
                break;
            case R.id.llt_quiz:
                // QuizActivity is started only when checkLogin returns true for this context.
                if (UserUtils.checkLogin(mContext))
                    startActivity(new Intent(mContext, QuizActivity.class));
                break;
        }
    }

    /**
     * 跳转至搜索
     */
    private void search() {
        Intent intent = new Intent(mContext, SearchActivity.class);

        // 设置搜索的类型
        if (mIsMavinPage) {
            // The flag reflects the most recent spinner choice, so a search from the issue tab
            // sends TYPE_SEARCH_ISSUE.
            intent.putExtra(AppConstants.EXTAR_SEARCH_TYPE, SearchActivity.TYPE_SEARCH_MAVIN);
        } else {
            intent.putExtra(AppConstants.EXTAR_SEARCH_TYPE, SearchActivity.TYPE_SEARCH_ISSUE);
        }

        startActivity(intent);
    }
}
