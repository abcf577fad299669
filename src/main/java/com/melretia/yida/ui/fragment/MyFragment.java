/*
 * Shows the user's own page: a header with avatar, name, level, user-type label and order-count
 * badges, plus a list of entries whose titles, icons and target screens depend on the user type.
 * getUserType reads the stored user, sets mUType, fills the header, starts an asynchronous
 * checkInformation request, and rebuilds the list through initUserData into the mDatas list shared
 * with the adapter. It runs on creation, onStart and onResume, so the page is refreshed each time
 * it becomes visible. Header and order-row clicks go through onClick, list taps through
 * onItemClick; both act only when UserUtils.checkLogin passes and launch at most one Intent per
 * click.
 */
package com.melretia.yida.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melretia.yida.R;
import com.melretia.yida.adapter.MyPageAdapter;
import com.melretia.yida.base.BaseFragment;
import com.melretia.yida.bean.MyPageBean;
import com.melretia.yida.bean.User;
import com.melretia.yida.constants.AppConstants;
import com.melretia.yida.http.HttpClient;
import com.melretia.yida.http.MyCallback;
import com.melretia.yida.http.api.MyService;
import com.melretia.yida.ui.activity.home.LecturerHomePageActivity;
import com.melretia.yida.ui.activity.home.MavinHomePageActivity;
import com.melretia.yida.ui.activity.home.OrganizeHomePageActivity;
import com.melretia.yida.ui.activity.mall.AddressManageActivity;
import com.melretia.yida.ui.activity.mall.MyExchangeActivity;
import com.melretia.yida.ui.activity.my.ExpertAnswerActivity;
import com.melretia.yida.ui.activity.my.GuessYouLikeActivity;
import com.melretia.yida.ui.activity.my.MessageActivity;
import com.melretia.yida.ui.activity.my.MyAccountActivity;
import com.melretia.yida.ui.activity.my.MyAnswerActivity;
import com.melretia.yida.ui.activity.my.MyCollectionActivity;
import com.melretia.yida.ui.activity.my.MyFollowActivity;
import com.melretia.yida.ui.activity.my.MyLecturerActivity;
import com.melretia.yida.ui.activity.my.MyOrderActivity;
import com.melretia.yida.ui.activity.my.MyOrganizationActivity;
import com.melretia.yida.ui.activity.my.MyRequirActivity;
import com.melretia.yida.ui.activity.my.PersonalInformationActivity;
import com.melretia.yida.ui.activity.my.SetActivity;
import com.hyphenate.easeui.utils.ImageLoad;
import com.melretia.yida.utils.SPUtils;
import com.melretia.yida.utils.ToastUtils;
import com.melretia.yida.utils.UiUtils;
import com.melretia.yida.utils.UserUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class MyFragment extends BaseFragment implements BaseQuickAdapter.OnRecyclerViewItemClickListener {
    /**
     * These values equal the utype strings "0" to "3" that getUserType parses and setUserInfo
     * compares against.
     */
    private static final int TYPE_USER_NORMAL = 0;//普通用户
    private static final int TYPE_USER_LECTURER = 1;//讲师用户
    private static final int TYPE_USER_INSTITUTION = 2;//机构用户
    private static final int TYPE_USER_MAVIN = 3;//专家用户

    @BindView(R.id.img_my_site)
    ImageView mImgMySite;
    @BindView(R.id.img_icon)
    ImageView mImgIcon;
    @BindView(R.id.img_set_info)
    ImageView mImgSetInfo;
    @BindView(R.id.txt_name)
    TextView mTxtName;
    @BindView(R.id.txt_v)
    TextView mTxtV;
    @BindView(R.id.llt_my_lecturer)
    LinearLayout mLltMyLecturer;
    @BindView(R.id.llt_my_institution)
    LinearLayout mLltMyInstitution;
    @BindView(R.id.img_my_arrow_rigth)
    ImageView mImgMyArrowRigth;
    @BindView(R.id.llt_obligation)
    LinearLayout mLltObligation;
    @BindView(R.id.llt_account_paid)
    LinearLayout mLltAccountPaid;
    @BindView(R.id.llt_band_evaluation)
    LinearLayout mLltBandEvaluation;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.llt_lecturer_and_institution)
    LinearLayout mLltLecturerAndInstitution;
    @BindView(R.id.txt_sign)
    TextView mTxtSign;
    @BindView(R.id.llt_sign)
    LinearLayout mLltSign;
    @BindView(R.id.tv_waitnum)
    TextView mTvWaitnum;
    @BindView(R.id.tv_waitednum)
    TextView mTvWaitednum;
    @BindView(R.id.tv_evalutenum)
    TextView mTvEvalutenum;
    @BindView(R.id.txt_usertype)
    TextView mTxtUsertype;
    @BindView(R.id.rlt_my_order)
    RelativeLayout mRltMyOrder;
    private MyPageAdapter mAdapter;
    /**
     * Starts as a normal user; getUserType overwrites it before the list is built.
     */
    private int mUType = TYPE_USER_NORMAL;

    //普通用户
    private int[] mNormalImages = {R.mipmap.ic_my_account, R.mipmap.ic_my_list_follow, R.mipmap.ic_my_collect,
            R.mipmap.ic_my_interlocution, R.mipmap.ic_my_address, R.mipmap.ic_my_guessyoulike, R.mipmap.ic_my_need, R.mipmap.ic_my_exchange};

    /**
     * Parallel to mNormalImages and the title array R.array.my_list_title_normal: the list row at
     * position i opens the activity at index i, so all three must keep the same order.
     */
    private Class[] mNormalActivitys = {MyAccountActivity.class, MyFollowActivity.class, MyCollectionActivity.class,
            MyAnswerActivity.class, AddressManageActivity.class, GuessYouLikeActivity.class, MyRequirActivity.class, MyExchangeActivity.class};
    //讲师用户
    private int[] mLecturerImages = {R.mipmap.ic_my_account, R.mipmap.ic_my_list_follow, R.mipmap.ic_my_collect,
            R.mipmap.ic_my_interlocution, R.mipmap.ic_my_address, R.mipmap.ic_my_guessyoulike, R.mipmap.ic_my_need, R.mipmap.ic_my_exchange, R.mipmap.ic_my_mylecture};

    /**
     * Same first eight entries as the normal user; index 8 is the lecturer's home page, which
     * onItemClick treats specially.
     */
    private Class[] mlectureActivitys = {MyAccountActivity.class, MyFollowActivity.class, MyCollectionActivity.class,
            MyAnswerActivity.class, AddressManageActivity.class, GuessYouLikeActivity.class, MyRequirActivity.class, MyExchangeActivity.class, LecturerHomePageActivity.class};
    //机构用户
    private int[] mInstitutionImages = {R.mipmap.ic_my_account, R.mipmap.ic_my_list_follow, R.mipmap.ic_my_collect,
            R.mipmap.ic_my_interlocution, R.mipmap.ic_my_address, R.mipmap.ic_my_guessyoulike, R.mipmap.ic_my_need, R.mipmap.ic_my_exchange, R.mipmap.ic_my_myorganzation, R.mipmap.ic_my_requiremessage};


    /**
     * Ten entries: index 8 opens the organisation home page with extras, index 9 opens
     * MessageActivity with none.
     */
    private Class[] mInstitutionActivitys = {MyAccountActivity.class, MyFollowActivity.class, MyCollectionActivity.class,
            MyAnswerActivity.class, AddressManageActivity.class, GuessYouLikeActivity.class, MyRequirActivity.class, MyExchangeActivity.class, OrganizeHomePageActivity.class, MessageActivity.class};
    //专家用户
    private int[] mMavinImages = {R.mipmap.ic_my_account, R.mipmap.ic_my_list_follow, R.mipmap.ic_my_collect,
            R.mipmap.ic_my_interlocution, R.mipmap.ic_my_address, R.mipmap.ic_my_guessyoulike, R.mipmap.ic_my_need, R.mipmap.ic_my_exchange, R.mipmap.ic_my_mylecture};
    /**
     * Differs from the lecturer array at index 3, where ExpertAnswerActivity replaces
     * MyAnswerActivity, and at index 8, the expert home page.
     */
    private Class[] mMavinActivitys = {MyAccountActivity.class, MyFollowActivity.class, MyCollectionActivity.class,
            ExpertAnswerActivity.class, AddressManageActivity.class, GuessYouLikeActivity.class, MyRequirActivity.class, MyExchangeActivity.class, MavinHomePageActivity.class};

    /**
     * The same list instance is handed to the adapter, so it is refilled in place and must never
     * be reassigned.
     */
    private List<MyPageBean> mDatas = new ArrayList<>();
    /**
     * Set by a click handler and reset after startActivity; if no case sets it, nothing is
     * launched.
     */
    private Intent mIntent = null;

    /**
     * Loaded from preferences in getUserType and replaced by the server copy when checkInformation
     * succeeds.
     */
    private User mUser;//用户信息

    @Override
    public View getLayout(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so the root's layout params are not resolved against the
        // container.
        return inflater.inflate(R.layout.fragment_new_my, null);
    }

    @Override
    public void onCreateFragment(@Nullable Bundle savedInstanceState) {
        // initAdapter must come before getUserType so the adapter already wraps mDatas when
        // initUserData fills it and calls notifyDataSetChanged.
        initView();
        initAdapter();
        getUserType();
    }


    @Override
    public void onStart() {
        super.onStart();
        // Together with onResume, returning to the page runs getUserType twice in a row, each call
        // sending its own checkInformation request.
        getUserType();
    }

    private void initView() {

    }

    /**
     * 获取用户模块信息，因为有权限 登陆类型不同模块对应的不相同
     */

    private void getUserType() {
        // A stored user is taken as the logged-in state; without one, the header is reset to the
        // logged-out appearance below.
        if (SPUtils.getUser(mContext, "key_user_info", "") != null) {
            mUser = SPUtils.getUser(mContext, "key_user_info", "");
            // Must be set before setUserInfo, which reads mUType to lay out the header. An empty
            // utype counts as a normal user; any other utype has to be a decimal string here.
            mUType = TextUtils.isEmpty(mUser.getUtype()) ? TYPE_USER_NORMAL : Integer.valueOf(mUser.getUtype());
            setUserInfo(mUser);
            // The request is asynchronous: the header first shows the stored values and is updated
            // again when the response arrives.
            checkInformation(mUser.getUid(), mUser.getUcode());
        } else {
            // Logged out: mUType becomes the normal type, so the normal list is built, and the
            // lecturer/institution row is shown while the sign row is hidden, matching what
            // setUserInfo does for a normal user.
            mImgIcon.setImageResource(R.mipmap.ic_default_icon);
            mUType = 0;
            mTxtName.setText(UiUtils.getString(R.string.not_login_nickname));
            mLltSign.setVisibility(View.GONE);
            mLltLecturerAndInstitution.setVisibility(View.VISIBLE);
            mTxtUsertype.setText(null);
        }
        // Runs in both branches, so the list always reflects the mUType just set.
        initUserData();
    }

    /**
     * 设置我的页面头头像和个人信息
     *
     * @param user
     */
    private void setUserInfo(User user) {

        // Called with the stored user and again with the server copy, so every header field is set
        // on each call rather than only changed ones.
        ImageLoad.getIns(mContext).loadCircle(user.getAvator(), mImgIcon, R.mipmap.ic_default_icon, R.mipmap.ic_default_icon);
        mTxtName.setText(user.getNickname());
        mTxtSign.setText(user.getSign());
        // Normal users see the row for becoming a lecturer or institution; every other type sees
        // the sign row instead.
        mLltLecturerAndInstitution.setVisibility(mUType == TYPE_USER_NORMAL ? View.VISIBLE : View.GONE);
        mLltSign.setVisibility(mUType == TYPE_USER_NORMAL ? View.GONE : View.VISIBLE);
        // The level string is parsed as an integer: "2" shows the badge with "2", while "0" or a
        // null level hides it.
        if (user.getLevel() != null && Integer.valueOf(user.getLevel()) > 0) {
            mTxtV.setVisibility(View.VISIBLE);
            mTxtV.setText(String.valueOf(user.getLevel()));
        } else {
            mTxtV.setVisibility(View.GONE);
        }
        // Only "1" to "3" set label text; "0" and an empty utype hide the label.
        if (!TextUtils.isEmpty(user.getUtype())) {
            mTxtUsertype.setVisibility(View.VISIBLE);
            if (user.getUtype().equals("0")) {
                mTxtUsertype.setVisibility(View.GONE);
            } else if (user.getUtype().equals("1")) {
                mTxtUsertype.setText("讲师用户");
            } else if (user.getUtype().equals("2")) {
                mTxtUsertype.setText("机构用户");
            } else if (user.getUtype().equals("3")) {
                mTxtUsertype.setText("专家用户");
            }
        } else {
            mTxtUsertype.setVisibility(View.GONE);
        }
    }

    private void initUserData() {

        // A mUType outside 0 to 3 matches no case, leaving mDatas with its previous entries.
        switch (mUType) {
            case TYPE_USER_NORMAL: //普通用户
                addListData(R.array.my_list_title_normal, mNormalImages);
                break;
            case TYPE_USER_LECTURER: //讲师用户
                addListData(R.array.my_list_title_lecturer, mLecturerImages);
                break;
            case TYPE_USER_INSTITUTION: //机构用户
                addListData(R.array.my_list_title_institution, mInstitutionImages);
                break;
            case TYPE_USER_MAVIN: //专家用户
                addListData(R.array.my_list_title_mavin, mMavinImages);
                break;
        }
        // mAdapter is null only before initAdapter has run.
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    private void addListData(int id, int[] images) {
        // Cleared first so a change of user type replaces the rows instead of appending to them.
        mDatas.clear();
        String[] titles = getResources().getStringArray(id);
        // The loop is driven by the title count and indexes images[i], so a title array longer
        // than its image array would run past it; the normal list, for example, has 8 icons, so
        // its title array may hold at most 8 items.
        for (int i = 0; i < titles.length; i++) {
            MyPageBean bean = new MyPageBean();
            bean.setImage(images[i]);
            bean.setText(titles[i]);
            mDatas.add(bean);
        }
    }

    private void initAdapter() {
        // A default LinearLayoutManager lays the rows out vertically.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new MyPageAdapter(R.layout.item_rlv_my, mDatas);
        mRecyclerView.setAdapter(mAdapter);
        // Row taps come back to onItemClick, which maps the position to an activity.
        mAdapter.setOnRecyclerViewItemClickListener(this);
    }
//刷新我的页面更是订单状态与用户信息
    @Override
    public void onResume() {
        super.onResume();
        getUserType();
    }

    /**
     * 布局控件点击进入我的页面不同的入口布局
     * @param view
     */
    @OnClick({R.id.rlt_my_order, R.id.llt_obligation, R.id.llt_account_paid, R.id.llt_band_evaluation, R.id.img_my_site, R.id.img_set_info, R.id.llt_my_lecturer, R.id.llt_my_institution, R.id.llt_drawback, R.id.img_icon})
    public void onClick(View view) {
        // When checkLogin fails, no case runs and nothing is launched.
        if (UserUtils.checkLogin(mContext)) {
            switch (view.getId()) {
                // The four order views all open MyOrderActivity and differ only in the orderstate
                // extra that selects the tab.
                case R.id.rlt_my_order:
                    //我的订单
                    mIntent = new Intent(mContext, MyOrderActivity.class);
                    mIntent.putExtra("orderstate", MyOrderActivity.TYPE_ORDER);
                    break;
                case R.id.llt_obligation:
                    //待付款
                    mIntent = new Intent(mContext, MyOrderActivity.class);
                    mIntent.putExtra("orderstate", MyOrderActivity.TYPE_WAITPAY);
                    break;
                case R.id.llt_account_paid:
                    //待服务
                    mIntent = new Intent(mContext, MyOrderActivity.class);
                    mIntent.putExtra("orderstate", MyOrderActivity.TYPE_PAIED);
                    break;
                case R.id.llt_band_evaluation:
                    //待评价
                    mIntent = new Intent(mContext, MyOrderActivity.class);
                    mIntent.putExtra("orderstate", MyOrderActivity.TYPE_WAITCOMMENT);
                    break;
                case R.id.img_my_site:
                    //设置
                    mIntent = new Intent(mContext, SetActivity.class);
                    break;
                case R.id.img_set_info:
                    //进入设置个人信息
                    mIntent = new Intent(mContext, PersonalInformationActivity.class);
                    break;
                case R.id.llt_my_lecturer:
                    //点击了我是讲师
                    if (!TextUtils.isEmpty(mUser.authstatus)) {
                        if (mUser.authstatus.equals("1") || mUser.authstatus.equals("3")) {
                            ToastUtils.show(mContext, "正在审核中...");
                            return;
                        }
                        mIntent = new Intent(mContext, MyLecturerActivity.class);
                        mIntent.putExtra("authlecture", mUser.authstatus);
                    }

                    break;
                case R.id.llt_my_institution:
                    if (!TextUtils.isEmpty(mUser.authstatus)) {
                        if (mUser.authstatus.equals("1") || mUser.authstatus.equals("3")) {
                            ToastUtils.show(mContext, "正在审核中...");
                            return;
                        }
                        //我是机构
                        mIntent = new Intent(mContext, MyOrganizationActivity.class);
                        mIntent.putExtra("organzation", mUser.authstatus);
                    }
                    break;
            }
            // Resetting after the launch keeps a later click that sets no intent from reopening
            // the previous screen.
            if (mIntent != null) {
                startActivity(mIntent);
                mIntent = null;
            }
        }

    }

    /**
     * 点击我的页面进入不同的模块
     * @param view
     * @param position
     */

    @Override
    public void onItemClick(View view, int position) {
        // The position indexes the activity array of the current mUType; it stays in range because
        // the list rows were built from the parallel image array for that same type.
        if (UserUtils.checkLogin(mContext)) {
            switch (mUType) {
                case TYPE_USER_NORMAL: //普通用户
                    mIntent = new Intent(mContext, mNormalActivitys[position]);
                    break;
                case TYPE_USER_LECTURER: //讲师用户
                    mIntent = new Intent(mContext, mlectureActivitys[position]);
                    // For example, a lecturer tapping position 8 opens LecturerHomePageActivity
                    // with their own uid and the flag marking the page as their own.
                    if (position == 8) {
                        mIntent.putExtra(AppConstants.EXTAR_TID, mUser.getUid());//讲师主页id
                        mIntent.putExtra(AppConstants.EXTAR_IS_MY_TEACHER, true);//是不是我
                    }
                    break;
                case TYPE_USER_INSTITUTION: //机构用户
                    mIntent = new Intent(mContext, mInstitutionActivitys[position]);
                    // Institution position 8 opens OrganizeHomePageActivity with the uid as
                    // organisation id; position 9 falls through with no extras.
                    if (position == 8) {
                        mIntent.putExtra(AppConstants.EXTAR_ORGID, mUser.getUid());//机构主页id
                        mIntent.putExtra("organzation_main", "1");//是不是我
                    }
                    break;
                case TYPE_USER_MAVIN: //专家用户
                    mIntent = new Intent(mContext, mMavinActivitys[position]);
                    // Experts at position 8 open MavinHomePageActivity with the uid as expert id.
                    if (position == 8) {
                        mIntent.putExtra(AppConstants.EXTAR_EXPERTID, mUser.getUid());//专家主页id
                        mIntent.putExtra("organzation_main", "1");//是不是我
                    }
                    break;
            }
            if (mIntent != null) {
                startActivity(mIntent);
                mIntent = null;
            }
        }
    }

    /**
     * 校验用户是否有审核结果
     * @param uid
     * @param ucode
     */
    private void checkInformation(String uid, String ucode) {
        // On success the response replaces mUser, updates the avatar and badges, caches the user
        // and reapplies the header; mUType is not recomputed here, so the list keeps the stored
        // type until the next getUserType reads the cached copy.
        HttpClient.getIns().createService(MyService.class).checkInformation(uid, ucode).enqueue(new MyCallback<User>() {
            @Override
            public void onSucc(Response<User> response) {
                // A null payload leaves mUser, the header and the badges unchanged.
                User data = response.body().getData();
                if (data != null) {
                    mUser = data;
                    String waitnum = mUser.getWaitpaynum();//待付款
                    String paiedNum = mUser.getPaynum();//待服务
                    String commNum = mUser.getWaitcommtnum();//待评价
                    String avator = mUser.getAvator();
                    ImageLoad.getIns(mContext).loadCircle(avator, mImgIcon, R.mipmap.ic_default_icon, R.mipmap.ic_default_icon);
                    // Each badge appears only for a positive count: "3" shows "3", "0" hides the
                    // badge.
                    if (Integer.parseInt(waitnum) > 0) {
                        mTvWaitnum.setVisibility(View.VISIBLE);
                        mTvWaitnum.setText(waitnum);
                    } else {
                        mTvWaitnum.setVisibility(View.GONE);
                    }
                    if (Integer.parseInt(paiedNum) > 0) {
                        mTvWaitednum.setVisibility(View.VISIBLE);
                        mTvWaitednum.setText(paiedNum);
                    } else {
                        mTvWaitednum.setVisibility(View.GONE);
                    }
                    if (Integer.parseInt(commNum) > 0) {
                        mTvEvalutenum.setVisibility(View.VISIBLE);
                        mTvEvalutenum.setText(commNum);
                    } else {
                        mTvEvalutenum.setVisibility(View.GONE);
                    }
                    // Saving makes the next getUserType start from this fresh copy, including any
                    // change of utype.
                    SPUtils.setUser(mContext, "key_user_info", mUser);
                    setUserInfo(mUser);
                }

            }

            // Failures are ignored, so the header keeps showing the stored values.
            @Override
            public void onFail(String message) {
            }
        });

    }
}
