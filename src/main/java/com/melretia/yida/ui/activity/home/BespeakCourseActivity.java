/*
 * Books a course. On creation it reads the course id from the launching intent and the saved user,
 * then chains three requests: course detail, the lecturer's schedule for that course's tid, and
 * the user's address list. A progress dialog stays up until the last request answers or any of
 * them fails. showData then fills the header, prices, address area and total, and feeds the
 * schedule dates to the calendar. Address choice and basic info arrive later as EventBus messages,
 * and the buy button checks dates, address and info before submitting the application and opening
 * the success screen.
 */
package com.melretia.yida.ui.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melretia.yida.R;
import com.melretia.yida.base.BaseActivity;
import com.melretia.yida.bean.AddressManage;
import com.melretia.yida.bean.BaseBean;
import com.melretia.yida.bean.BasicInfoBean;
import com.melretia.yida.bean.CourseDetailBean;
import com.melretia.yida.bean.User;
import com.melretia.yida.constants.AppConstants;
import com.melretia.yida.http.HttpClient;
import com.melretia.yida.http.MyCallback;
import com.melretia.yida.http.api.CourseBarService;
import com.melretia.yida.http.api.LecturerBarService;
import com.melretia.yida.http.api.MyService;
import com.melretia.yida.ui.activity.mall.AddNewAddressActivity;
import com.melretia.yida.ui.activity.mall.AddressManageActivity;
import com.hyphenate.easeui.utils.ImageLoad;
import com.melretia.yida.utils.ProgressUtils;
import com.melretia.yida.utils.SPUtils;
import com.melretia.yida.utils.ToastUtils;
import com.melretia.yida.utils.UiUtils;
import com.melretia.yida.widget.CalendarView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Response;

/**
 * 课程预约
 */
public class BespeakCourseActivity extends BaseActivity {

    /**
     * Filled by the generated view binder after the layout is inflated; these fields are null
     * before binding and after unbinding.
     */
    @BindView(R.id.img_image) ImageView mImgImage;
    @BindView(R.id.txt_title) TextView mTxtTitle;
    @BindView(R.id.txt_is_copr_course) TextView mTxtIsCoprCourse;
    @BindView(R.id.txt_lecturer_name) TextView mTxtLecturerName;
    @BindView(R.id.txt_yida_price) TextView mTxtYidaPrice;
    @BindView(R.id.txt_bazaar_price) TextView mTxtBazaarPrice;
    @BindView(R.id.llt_add_course_address) LinearLayout mLltAddCourseAddress;
    @BindView(R.id.txt_address_contacts) TextView mTxtAddressContacts;//联系人
    @BindView(R.id.txt_address_phone) TextView mTxtAddressPhone;
    @BindView(R.id.llt_address_contact_way) LinearLayout mLltAddressContactWay;
    @BindView(R.id.txt_address_course) TextView mTxtAddressCourse;//上课地址
    @BindView(R.id.img_address_rigth_arrow) ImageView mImgAddressRigthArrow;
    @BindView(R.id.rlt_select_address) RelativeLayout mRltSelectAddress;
    @BindView(R.id.txt_basic_info) TextView mTxtBasicInfo;
    @BindView(R.id.img_arrow_rigth) ImageView mImgArrowRigth;
    @BindView(R.id.rlt_basic_info) RelativeLayout mRltBasicInfo;
    @BindView(R.id.txt_total) TextView mTxtTotal;
    @BindView(R.id.txt_select_month) TextView mTextSelectMonth;
    @BindView(R.id.calendarView) CalendarView mCalendarView;//日历控件
    @BindView(R.id.btn_buy) Button mBtnBuy;
    @BindView(R.id.llt_content)LinearLayout mLltContent;

    private User mUser;
    /**
     * Read from the intent in onCreateActivity and sent both in the detail request and in the
     * application.
     */
    private String mCid;//课程id
    /**
     * Null until the detail request succeeds. showData, setTotalPrice and the success handler in
     * courseApply all dereference it.
     */
    private CourseDetailBean mCourseBean;//课程详情
    /**
     * Holds the first entry of the fetched address list, or an address chosen through an event.
     * courseApply refuses to submit while it is null.
     */
    private AddressManage mAddrBean;//上课地址对象
    /**
     * Set only from an EventBus message carrying a BasicInfoBean. While it is null, courseApply
     * blocks submission and the basic-info screen opens without prefilled data.
     */
    private BasicInfoBean mInfoBean;//基本信息对象

    /**
     * Set together with mAddrBean by getAddrList; showData checks both before choosing which
     * address panel to show.
     */
    private int mIsAddAddress = NO_ADDRESS_STATE;//是否已经添加地址  0没有添加  1已经添加
    private static final int NO_ADDRESS_STATE = 0;//当前是没有地址页面
    private static final int HAVE_ADDRESS_STATE = 1;//当前是已经有地址页面
    /**
     * Created in showData; setTotalPrice reuses these same span instances.
     */
    private ForegroundColorSpan mBlueColorSpan;
    private AbsoluteSizeSpan mSmallSizeSpan;

    //讲师时间表
    private List<String>mOptionalDates = new ArrayList<>();
    private int mNums = 0;
    private double mTotalPrice = 0.0;

    @Override public int getLayoutRes() {
        return R.layout.activity_bespeak_course;
    }

    /**
     * Order matters: the course id and user must be read before the first request, because every
     * step of the chain uses values from them.
     */
    @Override public void onCreateActivity(@Nullable Bundle savedInstanceState) {
        initToolbar(UiUtils.getString(R.string.bespeak_course));

        mCid = getIntent().getStringExtra(AppConstants.EXTAR_CID);
        // Loaded from shared preferences under "key_user_info". The chain calls getUid and
        // getUcode on it directly.
        mUser = SPUtils.getUser(mContext, "key_user_info", "");
        getCourseDetail(mCid, mUser.getUid());
    }

    /**
     * 获取课程详情
     */
    private void getCourseDetail(String cid, String uid) {
        // Shown once here and dismissed only by the last step's success or by any step's failure,
        // so it covers the whole three-request chain.
        ProgressUtils.show(this);

        Map<String, String> params = new HashMap<>();
        params.put("cid", cid);
        params.put("uid", uid);
        HttpClient.getIns().createService(CourseBarService.class)
                .getCourseDetail(params)
                .enqueue(new MyCallback<CourseDetailBean>() {
                    // Starts the schedule request only after this one succeeds, because that
                    // request needs the course's tid.
                    @Override public void onSucc(Response<CourseDetailBean> response) {
                        mCourseBean = response.body().getData();
                        getSchedule(mCourseBean.getTid());
                    }

                    @Override public void onFail(String message) {
                        ProgressUtils.dismiss();
                    }
                });
    }

    /**
     * 获取讲师时间表
     */
    private void getSchedule(String tid){
        HttpClient.getIns().createService(LecturerBarService.class)
                .getLecturerSchedule(tid)
                .enqueue(new MyCallback<BaseBean<List<String>>>() {

                    @Override
                    public void onSucc(Response<BaseBean<List<String>>> response) {
                        // A null or empty schedule leaves mOptionalDates as it was. The chain
                        // moves on to the address list either way.
                        if (response.body().getData() != null && response.body().getData().size() > 0){
                            mOptionalDates.clear();
                            mOptionalDates.addAll(response.body().getData());
                        }
                        getAddrList(mUser.getUid(), mUser.getUcode());
                    }

                    @Override
                    public void onFail(String message) {
                        ProgressUtils.dismiss();
                    }
                });
    }

    /**
     * 获取地址列表
     */
    private void getAddrList(String uid, String ucode){
        // Also re-run from onMessageEvent when the address list changes. Each success redraws the
        // whole screen through showData.
        HttpClient.getIns().createService(MyService.class)
                .addressList(uid, ucode)
                .enqueue(new MyCallback<AddressManage>() {
                    @Override public void onSucc(Response<AddressManage> response) {
                        ProgressUtils.dismiss();

                        // Only the first address is used; for example, a list of three addresses
                        // selects index 0. A null or empty list resets to the no-address state.
                        if (response.body().getData() != null && response.body().getData().size() > 0){
                            mAddrBean = response.body().getData().get(0);
                            mIsAddAddress = HAVE_ADDRESS_STATE;
                        }else {
                            mAddrBean = null;
                            mIsAddAddress = NO_ADDRESS_STATE;
                        }
                        showData();
                    }

                    @Override public void onFail(String message) {
                        ProgressUtils.dismiss();
                    }
                });
    }

    /**
     * 显示课程数据
     */
    private void showData() {

        // Runs after all three requests succeed, so mCourseBean and mOptionalDates are ready. The
        // month label comes from the calendar's own current date.
        mTextSelectMonth.setText(mCalendarView.getDate());//选择月份
        mCalendarView.setOptionalDate(mOptionalDates);//设置可选日期

        ImageLoad.getIns(this).load(mCourseBean.getPoster(), mImgImage);
        //标题
        SpannableString titleSpanStr = new SpannableString(UiUtils.getString(R.string.course_tip) + mCourseBean.getGname());
        ForegroundColorSpan colorBlueSpan = new ForegroundColorSpan(UiUtils.getColor(R.color.blue));
        // Colours the first four characters blue. The course name follows the course_tip text.
        titleSpanStr.setSpan(colorBlueSpan, 0, 4, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        mTxtTitle.setText(titleSpanStr);

        //是否联合课程
        mTxtIsCoprCourse.setVisibility("1".equals(mCourseBean.getIscp()) ? View.VISIBLE : View.GONE);
        //易达价
        SpannableString spanString = new SpannableString("易达价：" + UiUtils.getString(R.string.money_sign) + mCourseBean.getPrice());
        mBlueColorSpan = new ForegroundColorSpan(UiUtils.getColor(R.color.blue));
        mSmallSizeSpan = new AbsoluteSizeSpan(12, true);//绝对尺寸
        AbsoluteSizeSpan bigSizeSpan = new AbsoluteSizeSpan(18, true);//绝对尺寸

        // "易达价：" is four characters, so index 4 onward (money sign plus price) is blue and 18sp.
        // The 12sp span on index 4 to 5 is set afterwards and applies on top for that one
        // character. For a price of 199, the money sign's first character is 12sp and "199" is
        // 18sp, all of it blue.
        spanString.setSpan(mBlueColorSpan, 4, spanString.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spanString.setSpan(bigSizeSpan, 4, spanString.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spanString.setSpan(mSmallSizeSpan, 4, 5, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        mTxtYidaPrice.setText(spanString);
        //市场价
        mTxtBazaarPrice.setText(" | ");
        SpannableString bazaarSpanString = new SpannableString(UiUtils.getString(R.string.money_sign) + mCourseBean.getMarket_price());
        StrikethroughSpan span = new StrikethroughSpan();//删除字体的线
        bazaarSpanString.setSpan(span, 0, bazaarSpanString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTxtBazaarPrice.append(bazaarSpanString);

        //讲师名字
        SpannableString lecturerSpanString = new SpannableString("讲师：" + mCourseBean.getTeachname());
        ForegroundColorSpan redColorSpan = new ForegroundColorSpan(UiUtils.getColor(R.color.red));
        // "讲师：" is three characters, so red starts at index 3 and covers just the lecturer's name.
        lecturerSpanString.setSpan(redColorSpan, 3, lecturerSpanString.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        mTxtLecturerName.setText(lecturerSpanString);

        //添加地址、地址列表
        if (mIsAddAddress == HAVE_ADDRESS_STATE && mAddrBean != null) {
            mLltAddCourseAddress.setVisibility(View.GONE);
            mRltSelectAddress.setVisibility(View.VISIBLE);
            setAddress();
        }else {  //没有地址
            mLltAddCourseAddress.setVisibility(View.VISIBLE);
            mRltSelectAddress.setVisibility(View.GONE);
        }

        setTotalPrice();

        mCalendarView.setOnClickDate(new CalendarView.OnClickListener() {
            @Override public void onClickDateListener(int year, int month, int day) {

            }
        });

        // The content container becomes visible only here, after every view above has been filled.
        mLltContent.setVisibility(View.VISIBLE);
    }

    /**
     * Writes the address parts into their three views. Area and detail are joined with no
     * separator, so area "X" and detail "Y" give "上课地址：XY".
     */
    private void setAddress(){
        mTxtAddressContacts.setText("联系人：" + mAddrBean.getUname());
        mTxtAddressPhone.setText(mAddrBean.getMobile());
        mTxtAddressCourse.setText("上课地址：" + mAddrBean.getArea() + mAddrBean.getDetail());
    }

    /**
     * 设置合计价格
     */
    public void setTotalPrice(){
        // The total is the course price as returned by the detail request. Blue covers index 3 to
        // the end and 12sp covers index 3 to 4. These offsets assume the text before the money
        // sign is three characters long.
        SpannableString total = new SpannableString(UiUtils.getString(R.string.total_colon)+ UiUtils.getString(R.string.money_sign)
                + mCourseBean.getPrice());
        total.setSpan(mBlueColorSpan, 3, total.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        total.setSpan(mSmallSizeSpan, 3, 4, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);//设置绝对尺寸
        mTxtTotal.setText(total);
    }


    /**
     * 课程预约申请
     */
    private void courseApply() {
        // Checks run in order: dates, then address, then info. Only the first missing item is
        // reported, and nothing is sent.
        if (mCalendarView.getSelectedDates() == null || mCalendarView.getSelectedDates().size() < 1){
            ToastUtils.show(mContext, "请选择上课时间");
            return;
        }

        if (mAddrBean == null){
            ToastUtils.show(mContext, "请选择上课地址");
            return;
        }else if (mInfoBean == null){
            ToastUtils.show(mContext, "请填写基本信息");
            return;
        }

        // Text parameters for the request: user credentials and course id, then the basic-info
        // fields and the address fields copied as they are.
        Map<String, String> params = new HashMap<>();
        params.put("uid", mUser.getUid());
        params.put("ucode", mUser.getUcode());
        params.put("cid", mCid);//课程id

        //基本信息
        params.put("company", mInfoBean.company);//所在公司
        params.put("linkman", mInfoBean.linkman);//联系人
        params.put("linkphone", mInfoBean.linkphone);//联系人电话
        params.put("nums", mInfoBean.nums);//学员人数
        params.put("job", mInfoBean.job);//授课职称
        params.put("level", mInfoBean.level);//学员级别
        params.put("age", mInfoBean.age);//学员年龄
        params.put("education", mInfoBean.education);//学员学历
        params.put("target", mInfoBean.target);//培训目标
        params.put("memo", mInfoBean.memo);//班级备注

        //地址
        params.put("rname", mAddrBean.getUname());//联系人姓名
        params.put("area", mAddrBean.getArea());//地区
        params.put("address", mAddrBean.getDetail());//详细地址
        params.put("mobile", mAddrBean.getMobile());//联系人电话

        //上课时间，以逗号分隔
        String days = "";
        // Joins the selected dates with commas and no trailing comma. Three dates a, b, c give
        // "a,b,c"; a single date gives just that date.
        for (int i = 0; i < mCalendarView.getSelectedDates().size(); i++) {
            if (i < mCalendarView.getSelectedDates().size() - 1){
                days += mCalendarView.getSelectedDates().get(i) + ",";
            }else {
                days += mCalendarView.getSelectedDates().get(i);
            }
        }
        params.put("days", days);

        HttpClient.getIns().createService(CourseBarService.class)
                .applyCourse(params)
                .enqueue(new MyCallback<BaseBean<String>>() {
                    // On success the returned message is shown and the success screen receives the
                    // course's phone. This screen then finishes, so back navigation skips it.
                    @Override public void onSucc(Response<BaseBean<String>> response) {
                        ToastUtils.show(mContext, response.body().msg);
                        Intent intent = new Intent(mContext, BespeakSuccessActivity.class);
                        intent.putExtra(AppConstants.EXTAR_PHONE, mCourseBean.getPhone());
                        startActivity(intent);
                        finish();
                    }

                    // On failure the screen stays open, so the same selections can be submitted
                    // again.
                    @Override public void onFail(String message) {
                        ToastUtils.show(mContext, message);
                    }
                });
    }


    /**
     * One handler for all six bound click ids; the generated binder forwards each debounced click
     * here.
     */
    @OnClick({R.id.img_select_last_month, R.id.img_select_next_month, R.id.llt_add_course_address, R.id.rlt_select_address,
            R.id.rlt_basic_info, R.id.btn_buy})
    public void onClick(View view) {
        // Stays null for the month arrows and the buy button, so only the branches that set it
        // start another activity.
        Intent intent = null;
        switch (view.getId()) {
            case R.id.img_select_last_month:
                // The month label is refreshed after each move so it matches the month the
                // calendar shows.
                mCalendarView.setLastMonth();
                mTextSelectMonth.setText(mCalendarView.getDate());
                break;
            case R.id.img_select_next_month:
                mCalendarView.setNextMonth();
                mTextSelectMonth.setText(mCalendarView.getDate());
                break;
            case R.id.llt_add_course_address:
                intent = new Intent(this, AddNewAddressActivity.class);
                break;
            case R.id.rlt_select_address:  //选择上课地址
                intent = new Intent(this, AddressManageActivity.class);
                // Asks the address list to return a selection. The chosen address comes back as an
                // EventBus message, not as an activity result.
                intent.putExtra(AppConstants.EXTAR_SELECT_ADS, true);//选择地址  是否需要返回对象
                break;
            case R.id.rlt_basic_info:  //选择基本信息
                // An existing info bean is passed to the form, so earlier entries appear there.
                if (mInfoBean == null){
                    intent = new Intent(this, BasicInfoWriteActivity.class);
                }else {
                    intent = new Intent(this, BasicInfoWriteActivity.class);
                    intent.putExtra(AppConstants.EXTAR_BEAN, mInfoBean);
                }
                break;
            case R.id.btn_buy:
                courseApply();
                break;
        }
        if (intent != null)startActivity(intent);
    }

    @Override protected void onStart() {
        super.onStart();
        // Guarded so a repeated onStart does not register twice. Registration ends only in
        // onDestroy, so events still arrive while the activity is stopped.
        if (!EventBus.getDefault().isRegistered(this))  EventBus.getDefault().register(this);
    }

    /**
     * Delivered on the main thread, so the handlers can update views directly. message.what picks
     * the action and message.obj carries the payload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Message message) {
        switch (message.what) {
            //选择地址
            case 10041:
                // Casts the payload to AddressManage and refreshes the three address text views
                // from it.
                mAddrBean = (AddressManage) message.obj;
                setAddress();
                break;
            //地址列表有变化，重新获取
            case 10037:
                // Both of these codes fetch the list again, which resets mAddrBean to the first
                // entry and redraws the screen through showData.
                getAddrList(mUser.getUid(), mUser.getUcode());
                break;
            //地址列表有变化，重新获取
            case 10042:
                getAddrList(mUser.getUid(), mUser.getUcode());
                break;
            //完善基本信息
            case 10039:
                mInfoBean = (BasicInfoBean) message.obj;
                // The basic-info row shows only the company name; the whole bean is kept for
                // courseApply.
                mTxtBasicInfo.setText(mInfoBean.company);
                setTotalPrice();
                break;
        }
    }


    @Override protected void onDestroy() {
        super.onDestroy();
        // Unregisters to match the registration in onStart, so a destroyed activity receives no
        // further events.
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
    }

}
