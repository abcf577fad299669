package com.melretia.yida.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.LayoutRes;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melretia.yida.R;
import com.melretia.yida.bean.Course;
import com.melretia.yida.constants.AppConstants;
import com.melretia.yida.ui.activity.home.BespeakCourseActivity;
import com.melretia.yida.ui.activity.home.BuyPageActivity;
import com.melretia.yida.ui.activity.home.CourseDetailActivity;
import com.hyphenate.easeui.utils.ImageLoad;

import java.util.List;

public class CourseAdapter extends BaseQuickAdapter<Course> {

    private Intent mIntent;
    private Context mContext;

    public CourseAdapter(@LayoutRes int layoutResId, List<Course> data, Context context) {
        super(layoutResId, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, final Course course) {
        ImageLoad.getIns(mContext).load(course.getPoster(), (ImageView) baseViewHolder.getView(R.id.iv_goodpicture));
        baseViewHolder.setText(R.id.tv_descripe, course.getGname());
        TextView tv_iscp = baseViewHolder.getView(R.id.tv_copyright);
        if (course.getIscp().equals("0")) {
            tv_iscp.setText("非版权课程");
        } else {
            tv_iscp.setText("版权课程");
        }
        baseViewHolder.setText(R.id.tv_salevolums, "销量:" + course.getSales());//销量
        baseViewHolder.setText(R.id.tv_price, course.getPrice());
        baseViewHolder.setText(R.id.tv_markprice, course.getMarket_price());
        TextView tv_buy = baseViewHolder.getView(R.id.tv_promptly);
        // Category "8" is checked here for the button text and again in the click listener for the
        // destination; the two stay in step only while both checks use the same code.
        if (course.getCategory().equals("8")) {
            tv_buy.setText("预约购买");
        } else {
            tv_buy.setText("立即购买");
        }
        TextView tv_courType = baseViewHolder.getView(R.id.tv_cousertype);

        // Codes 1 to 8 map to public course, MBA/EMBA, forum, study class, online course,
        // teacher-led course, other course and in-house training. A code outside that range sets
        // no text, so the label keeps whatever it held before.
        if (course.getCategory().equals("1")) {
            tv_courType.setText("公开课");
        } else if (course.getCategory().equals("2")) {
            tv_courType.setText("MBA/EMBA");
        } else if (course.getCategory().equals("3")) {
            tv_courType.setText("论坛");
        } else if (course.getCategory().equals("4")) {
            tv_courType.setText("研修班");
        } else if (course.getCategory().equals("5")) {
            tv_courType.setText("网络课程");
        } else if (course.getCategory().equals("6")) {
            tv_courType.setText("教师授课");
        } else if (course.getCategory().equals("7")) {
            tv_courType.setText("其它课程");
        } else if (course.getCategory().equals("8")) {
            tv_courType.setText("内训课");
        }

        baseViewHolder.setText(R.id.tv_couseaddress, course.getAddress());//地址
        baseViewHolder.setText(R.id.tv_courseare, course.getScopes());//适合行业
        baseViewHolder.setText(R.id.tv_couserwho, course.getTargets());//适合人群
        RatingBar rb_goodevalute = baseViewHolder.getView(R.id.rb_goodevalute);
        LinearLayout ll_top = baseViewHolder.getView(R.id.ll_top);

        // getStars is parsed with Float.valueOf, so it must be a numeric string such as "4.5";
        // anything else throws NumberFormatException during binding.
        rb_goodevalute.setRating(Float.valueOf(course.getStars()));
        // Both listeners capture the final course, and each bind replaces them, so a recycled row
        // always opens the course it currently shows.
        ll_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mIntent is rebuilt on each click before use, so no state carries over from one
                // tap to the next.
                mIntent = new Intent(mContext, CourseDetailActivity.class);
                mIntent.putExtra(AppConstants.EXTAR_CID, course.getCid());
                mContext.startActivity(mIntent);
            }
        });
        tv_buy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The category is read again at click time from the same course, so a booking-type
                // course (code 8) goes to the reservation screen and every other category goes to
                // the normal purchase page.
                if (course.getCategory().equals("8")) {

                    mIntent = new Intent(mContext, BespeakCourseActivity.class);
                    mIntent.putExtra(AppConstants.EXTAR_CID, course.getCid());
                    mContext.startActivity(mIntent);

                } else {

                    mIntent = new Intent(mContext, BuyPageActivity.class);
                    mIntent.putExtra(AppConstants.EXTAR_CID, course.getCid());
                    mContext.startActivity(mIntent);
                }

            }
        });
    }
}
