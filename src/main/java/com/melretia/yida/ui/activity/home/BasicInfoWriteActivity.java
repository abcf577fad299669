/*
 * Form for entering unit and training details. When an earlier bean is passed in, its values are
 * first copied into the form. Confirm checks the fields in a fixed order and shows a toast for the
 * first problem it finds. When everything passes, it builds a BasicInfoBean and posts it on the
 * default EventBus inside a Message before finishing, so the data goes back through the bus and
 * not as an activity result. The level is picked from a dialog and not typed. Leaving the screen
 * by the toolbar or the back key shows a hint dialog.
 */
package com.melretia.yida.ui.activity.home;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melretia.yida.R;
import com.melretia.yida.base.BaseActivity;
import com.melretia.yida.bean.BasicInfoBean;
import com.melretia.yida.constants.AppConstants;
import com.melretia.yida.utils.DialogUtils;
import com.melretia.yida.utils.KeyBoardUtils;
import com.melretia.yida.utils.ToastUtils;
import com.melretia.yida.utils.UiUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 单位信息填写
 */
public class BasicInfoWriteActivity extends BaseActivity {

    /**
     * Assigned by the generated view binder, so these fields must not be private.
     */
    @BindView(R.id.edt_input_unit_name)
    EditText mEdtInputUnitName;
    @BindView(R.id.edt_input_contacts)
    EditText mEdtInputContacts;
    @BindView(R.id.edt_input_contact_number)
    EditText mEdtInputContactNumber;
    @BindView(R.id.edt_input_training_number)
    EditText mEdtInputTrainingNumber;
    @BindView(R.id.edt_input_student_post)
    EditText mEdtInputStudentPost;
    @BindView(R.id.txt_select_student_level)
    TextView mTxtSelectStudentLevel;
    @BindView(R.id.edt_input_average_age)
    EditText mEdtInputAverageAge;
    @BindView(R.id.edt_input_academic_subject)
    EditText mEdtInputAcademicSubject;
    @BindView(R.id.edt_input_train_target)
    EditText mEdtInputTrainTarget;
    @BindView(R.id.edt_input_other_info)
    EditText mEdtInputOtherInfo;
    @BindView(R.id.btn_confirm)
    Button mBtnConfirm;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_basicinfo_write;
    }

    @Override
    public void onCreateActivity(@Nullable Bundle savedInstanceState) {
        initToolbar(UiUtils.getString(R.string.basic_info_write));

        // The bean extra is optional: with no intent or no extra the form starts empty, and
        // otherwise its values fill it for editing.
        if (getIntent() != null && getIntent().getSerializableExtra(AppConstants.EXTAR_BEAN) != null) {
            echoData((BasicInfoBean) getIntent().getSerializableExtra(AppConstants.EXTAR_BEAN));
        }
    }

    /**
     * 数据回显
     *
     * @param bean 传过来的bean
     */
    private void echoData(BasicInfoBean bean) {
        // Each bean field goes to the input that config later reads it back from, so editing and
        // resubmitting gives back the same field mapping.
        mEdtInputUnitName.setText(bean.company);
        mEdtInputContacts.setText(bean.linkman);
        mEdtInputContactNumber.setText(bean.linkphone);
        mEdtInputTrainingNumber.setText(bean.nums);
        mEdtInputStudentPost.setText(bean.job);
        mTxtSelectStudentLevel.setText(bean.level);
        mEdtInputAverageAge.setText(bean.age);
        mEdtInputAcademicSubject.setText(bean.education);
        mEdtInputTrainTarget.setText(bean.target);
        mEdtInputTrainTarget.setText(bean.target);
        mEdtInputOtherInfo.setText(bean.memo);
    }

    @OnClick({R.id.txt_select_student_level, R.id.btn_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.txt_select_student_level:
                showDialog();
                break;
            case R.id.btn_confirm:
                config();
                break;
        }
    }

    /**
     * 确认
     */
    private void config() {
        // Every field is read as text first. The order of the checks below is what decides which
        // single toast the user sees.
        String company = mEdtInputUnitName.getText().toString();
        String linkman = mEdtInputContacts.getText().toString();
        String linkphone = mEdtInputContactNumber.getText().toString();
        String nums = mEdtInputTrainingNumber.getText().toString();
        String job = mEdtInputStudentPost.getText().toString();
        String level = mTxtSelectStudentLevel.getText().toString();
        String age = mEdtInputAverageAge.getText().toString();
        String education = mEdtInputAcademicSubject.getText().toString();
        String target = mEdtInputTrainTarget.getText().toString();
        String memo = mEdtInputOtherInfo.getText().toString();

        // An else-if chain, so only the first failing check shows a message. For example, with a
        // unit name filled in but the contact empty, only the contact prompt appears and later
        // fields are not checked.
        if (TextUtils.isEmpty(company)) {
            ToastUtils.show(mContext, "请输入单位名称");
        } else if (TextUtils.isEmpty(linkman)) {
            ToastUtils.show(mContext, "请输入联系人");
        } else if (TextUtils.isEmpty(linkphone)) {
            ToastUtils.show(mContext, "请输入联系电话");
        } else if (TextUtils.isEmpty(nums)) {
            ToastUtils.show(mContext, "请输入培训人数");
        } else if (Integer.valueOf(nums) < 1) {
            ToastUtils.show(mContext, "培训人数不得小于1人");
        } else if (TextUtils.isEmpty(job)) {
            ToastUtils.show(mContext, "请输入学员岗位");
        } else if (TextUtils.isEmpty(level)) {
            ToastUtils.show(mContext, "请选择学员层级");
        } else if (TextUtils.isEmpty(age)) {
            ToastUtils.show(mContext, "请输入平均年龄");
        } else if (Integer.valueOf(age) < 1 || Integer.valueOf(age) > 200) {
            ToastUtils.show(mContext, "请输入正确的平均年龄");
        } else if (TextUtils.isEmpty(education)) {
            ToastUtils.show(mContext, "请输入学历主体");
        } else if (TextUtils.isEmpty(target)) {
            ToastUtils.show(mContext, "请输入培训目标");
        }else {
            BasicInfoBean bean = new BasicInfoBean();
            bean.company = company;
            bean.linkman = linkman;
            bean.linkphone = linkphone;
            bean.nums = nums;
            bean.job = job;
            bean.level = level;
            bean.age = age;
            bean.education = education;
            bean.target = target;
            bean.memo = memo;

            // The bean travels in obj with what set to 10039, so a subscriber picks this result
            // out of other Message posts on the default bus.
            Message msg = new Message();
            msg.what = 10039;
            msg.obj = bean;
            EventBus.getDefault().post(msg);

            // Finishing right after posting returns to the previous screen. No setResult is used,
            // so the bus post is the only way the data leaves.
            finish();
        }
    }

    private void showDialog() {
        // The keyboard is hidden first so the dialog is not covered. The same array backs the
        // dialog, so which indexes straight into it: choosing item 2 sets the text to
        // studentLevel[2].
        final String[] studentLevel = getResources().getStringArray(R.array.student_level);
        KeyBoardUtils.hideKeyboard(mContext, mEdtInputAcademicSubject.getRootView());
        DialogUtils.showItems(this, UiUtils.getString(R.string.select_student_level_hint), studentLevel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                mTxtSelectStudentLevel.setText(studentLevel[which]);
            }
        });
    }

    @Override
    protected void onBack() {
        // The toolbar back action shows the hint dialog instead of finishing directly.
        UiUtils.showHintDialog(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // A repeat count of 0 limits the dialog to the first event of a held back key, not every
        // repeat.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            UiUtils.showHintDialog(this);
        }

        return super.onKeyDown(keyCode, event);
    }

}
