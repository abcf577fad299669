/*
 * Lets the user choose whether an invoice is issued, its title type (personal, or company with a
 * name), its content and, when the caller asks, an address, then hands the result back over
 * EventBus. onCreateActivity either restores an InvoceInformation passed in the intent or starts a
 * new one and fetches the user's address list. Click handlers edit that single mReceiptInfo and
 * the check box groups in step. confirm runs checkInfo and, if it passes, posts a Message with
 * what 10046 carrying mReceiptInfo, then closes. Address changes made on other screens return as
 * EventBus Messages handled by onMessageEvent.
 */
package com.melretia.yida.ui.activity.shopcart;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.melretia.yida.R;
import com.melretia.yida.base.BaseActivity;
import com.melretia.yida.bean.AddressManage;
import com.melretia.yida.bean.InvoceInformation;
import com.melretia.yida.bean.User;
import com.melretia.yida.constants.AppConstants;
import com.melretia.yida.http.HttpClient;
import com.melretia.yida.http.MyCallback;
import com.melretia.yida.http.api.MyService;
import com.melretia.yida.ui.activity.mall.AddNewAddressActivity;
import com.melretia.yida.ui.activity.mall.AddressManageActivity;
import com.melretia.yida.utils.DialogUtils;
import com.melretia.yida.utils.ProgressUtils;
import com.melretia.yida.utils.SPUtils;
import com.melretia.yida.utils.ToastUtils;
import com.melretia.yida.utils.UiUtils;
import com.melretia.yida.widget.CheckBoxSample;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Response;

/**
 * @ClassName: InvoiceInformationActivity
 * @Description: 开票信息
 */

public class InvoiceInformationActivity extends BaseActivity {
    /**
     * Index 0 is the no-invoice box and index 1 the invoice box; onCreateActivity checks index 0
     * for a new record.
     */
    @BindViews({R.id.cbx_no_receipt, R.id.cbx_open_receipt})
    List<CheckBoxSample> mCheckReceipts;
    /**
     * Index 0 (personal) matches invType 1 and index 1 (company) matches invType 2, as onClick and
     * showData use them.
     */
    @BindViews({R.id.cbx_type_personal, R.id.cbx_type_company})
    List<CheckBoxSample> mCheckTypes;
    @BindView(R.id.llt_rootview)
    LinearLayout mLltRootView;
    @BindView(R.id.llt_content)
    LinearLayout mLltContent;             //发票内容View
    @BindView(R.id.edt_company_name)
    EditText mEdtCompanyName;             //公司名称
    @BindView(R.id.txt_receipt_content)
    TextView mTxtReceiptContent;          //发票内容
    @BindView(R.id.llt_select_receipt_content)
    LinearLayout mLltSelectReceiptContent;//点击选择发票内容
    @BindView(R.id.llt_add_address)
    LinearLayout mLltAddAddress;          //添加地址
    @BindView(R.id.txt_address_contacts)
    TextView mTxtAddressContacts;         //联系人
    @BindView(R.id.txt_address_phone)
    TextView mTxtAddressPhone;            //电话
    @BindView(R.id.txt_address)
    TextView mTxtAddress;                 //地址
    @BindView(R.id.rlt_select_address)
    RelativeLayout mRltSelectAddress;
    @BindView(R.id.llt_address_content)
    LinearLayout mLltAddressContent;
    @BindView(R.id.btn_confim)
    Button mBtnConfim;
    @BindView(R.id.txt_receipt_type_normal)
    TextView mTxtReceiptTypeNormal;       //普通发票


    /**
     * Read from the EXTAR_WANT_ADS extra with default false; when true the address section is
     * shown and checkInfo requires an address.
     */
    private boolean mIsWantAds;
    private User mUser;
    private Intent mIntent;
    /**
     * The record every handler edits and confirm posts; onCreateActivity always leaves it
     * non-null, either the intent's object or a new one.
     */
    private InvoceInformation mReceiptInfo;
    public static final int NO_OPEN_RECEIPT = 0;                //不开票
    public static final int OPEN_RECEIPT = 1;                  //开票

    @Override
    public int getLayoutRes() {
        return R.layout.activity_invoiceinformation;
    }

    @Override
    public void onCreateActivity(@Nullable Bundle savedInstanceState) {
        initToolbar(UiUtils.getString(R.string.receipt_info));
        mUser = SPUtils.getUser(mContext, "key_user_info", "");
        // mReceiptInfo stays null when no bean extra was passed, and that decides the branch
        // below.
        if (getIntent() != null && getIntent().getSerializableExtra(AppConstants.EXTAR_BEAN) != null) {
            mReceiptInfo = (InvoceInformation) getIntent().getSerializableExtra(AppConstants.EXTAR_BEAN);
        }
        mIsWantAds = getIntent().getBooleanExtra(AppConstants.EXTAR_WANT_ADS, false);
        mLltAddressContent.setVisibility(mIsWantAds ? View.VISIBLE : View.GONE);
        if (mReceiptInfo != null) {
            showData(mReceiptInfo);
        } else {
            // A new record gets its address from the server's first entry, while a restored one
            // keeps the address it arrived with and makes no request.
            mReceiptInfo = new InvoceInformation();
            mCheckReceipts.get(0).setChecked(true);
            // The root view stays hidden until the address list request finishes, whether it
            // succeeds or fails.
            ProgressUtils.show(this);
            mLltRootView.setVisibility(View.GONE);
            getAddrList(mUser.uid, mUser.ucode);
        }
    }

    //获取上课地址
    private void getAddrList(String uid, String ucode) {
        // Also called from onMessageEvent. On each success the first returned address replaces the
        // current one, so a refresh resets the selection to the list's first entry.
        HttpClient.getIns().createService(MyService.class).addressList(uid, ucode).enqueue(new MyCallback<AddressManage>() {
            @Override
            public void onSucc(Response<AddressManage> response) {
                ProgressUtils.dismiss();
                mLltRootView.setVisibility(View.VISIBLE);
                // A null or empty list clears the address, so setAddressData shows the add-address
                // row instead.
                if (response.body().getData() != null && response.body().getData().size() > 0) {
                    mReceiptInfo.setAddress(response.body().getData().get(0));
                } else {
                    mReceiptInfo.setAddress(null);
                }
                setAddressData(mReceiptInfo.getAddress());
            }

            @Override
            public void onFail(String msg) {
                ProgressUtils.dismiss();
                mLltRootView.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Copies a passed-in record onto the views. An invoice record checks index 1, shows the
     * content section and picks the title box from invType; any value other than 1 is shown as
     * company, with its name. Any other record checks index 0.
     */
    private void showData(InvoceInformation bean) {
        if (OPEN_RECEIPT == bean.getIsInvoice()) {
            mCheckReceipts.get(1).setChecked(true);
            mLltContent.setVisibility(View.VISIBLE);
            if (1 == bean.getInvType()) {
                mCheckTypes.get(0).setChecked(true);
            } else {
                mCheckTypes.get(1).setChecked(true);
                mEdtCompanyName.setVisibility(View.VISIBLE);
                mEdtCompanyName.setText(bean.getCompany());
            }
            mTxtReceiptContent.setText(bean.getInvItem());
        } else {//不开票
            mCheckReceipts.get(0).setChecked(true);
        }
        setAddressData(bean.getAddress());
    }

    /*显示地址信息*/
    private void setAddressData(AddressManage address) {
        // Switches between the filled address row and the add-address row, so exactly one of them
        // is visible after each call.
        if (address != null) {
            mLltAddAddress.setVisibility(View.GONE);
            mRltSelectAddress.setVisibility(View.VISIBLE);
            mTxtAddressContacts.setText("联系人：" + address.getUname());
            mTxtAddressPhone.setText(address.getMobile());
            mTxtAddress.setText("上课地址：" + address.getArea() + address.getDetail());
        } else {
            mLltAddAddress.setVisibility(View.VISIBLE);
            mRltSelectAddress.setVisibility(View.GONE);
        }
    }


    /**
     * Shared handler for every clickable view listed, told apart by id; the type boxes set invType
     * and show or hide the company-name field in step with the check state.
     */
    @OnClick({R.id.rlt_no_receipt, R.id.rlt_open_receipt, R.id.cbx_type_personal, R.id.cbx_type_company, R.id.llt_select_receipt_content, R.id.llt_add_address, R.id.rlt_select_address, R.id.btn_confim})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlt_select_address://选择地址
                mIntent = new Intent(InvoiceInformationActivity.this, AddressManageActivity.class);
                mIntent.putExtra(AppConstants.EXTAR_SELECT_ADS, true);
                startActivity(mIntent);
                break;
            case R.id.llt_add_address: //添加地址
                mIntent = new Intent(InvoiceInformationActivity.this, AddNewAddressActivity.class);
                startActivity(mIntent);
                break;
            case R.id.rlt_no_receipt://不开发票
                noOpenReceipt();
                break;
            case R.id.rlt_open_receipt://开发票
                openReceipt();
                break;
            case R.id.cbx_type_personal://个人
                mReceiptInfo.setInvType(1);
                setCheckBox(mCheckTypes.get(0), mCheckTypes);
                mEdtCompanyName.setVisibility(View.GONE);
                break;
            case R.id.cbx_type_company://单位
                mReceiptInfo.setInvType(2);
                setCheckBox(mCheckTypes.get(1), mCheckTypes);
                mEdtCompanyName.setVisibility(View.VISIBLE);
                break;
            case R.id.llt_select_receipt_content://选择发票内容
                selectContent();
                break;
            case R.id.btn_confim://确定
                confirm();
                break;
        }
    }

    /*开发票*/
    private void openReceipt() {
        setCheckBox(mCheckReceipts.get(1), mCheckReceipts);
        mLltContent.setVisibility(View.VISIBLE);
        mReceiptInfo.setIsInvoice(OPEN_RECEIPT);
    }

    /*不开发票*/
    private void noOpenReceipt() {
        // invType, company and invItem stay on the record as they were; checkInfo ignores them
        // while isInvoice is 0.
        setCheckBox(mCheckReceipts.get(0), mCheckReceipts);
        mLltContent.setVisibility(View.GONE);
        mReceiptInfo.setIsInvoice(NO_OPEN_RECEIPT);
    }

    /*选择发票内容*/
    private void selectContent() {
        // The items come from the receipt_content array, and which is the tapped position in that
        // same array. Tapping the second item stores receipts[1] in both the record and the label.
        final String[] receipts = getResources().getStringArray(R.array.receipt_content);
        DialogUtils.showItems(this, "请选择发票内容", receipts, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                mReceiptInfo.setInvItem(receipts[which]);
                mTxtReceiptContent.setText(receipts[which]);
            }
        });
    }

    //保存发票信息
    private void confirm() {
        // When checkInfo fails, nothing is posted and the screen stays open; checkInfo has already
        // shown a toast naming what is missing.
        if (checkInfo()) {
            Message msg = new Message();
            msg.what = 10046;
            msg.obj = mReceiptInfo;
            EventBus.getDefault().post(msg);
            finish();
        }
    }

    /**
     * Checks in order and stops at the first gap with a toast: invoice flag, title type, company
     * name for type 2, content, then the address when mIsWantAds. For example, isInvoice 1,
     * invType 2 and an empty company field return false with the company-name toast before content
     * is read. A no-invoice record passes with no further checks. On success the company name and
     * content label are copied into the record.
     */
    private boolean checkInfo() {
        if (OPEN_RECEIPT == mReceiptInfo.getIsInvoice()) {  //开发票
            if (1 == mReceiptInfo.getInvType()) { //个人
            } else if (2 == mReceiptInfo.getInvType()) {// 公司
                String company = mEdtCompanyName.getText().toString();
                if (TextUtils.isEmpty(company)) {
                    ToastUtils.show(InvoiceInformationActivity.this, "请输入单位名称");
                    return false;
                }
                mReceiptInfo.setCompany(company);
            } else {
                ToastUtils.show(InvoiceInformationActivity.this, "请选择发票抬头类型");
                return false;
            }
            String content = mTxtReceiptContent.getText().toString();
            if (TextUtils.isEmpty(content)) {
                ToastUtils.show(InvoiceInformationActivity.this, "请选择发票内容");
                return false;
            } else mReceiptInfo.setInvItem(content);

            // This check sits inside the invoice branch only, so a no-invoice record passes even
            // when mIsWantAds is true and no address is set.
            if (mIsWantAds && mReceiptInfo.getAddress() == null) {
                ToastUtils.show(InvoiceInformationActivity.this, UiUtils.getString(R.string.hint_select_address));
                return false;
            }
        } else if (NO_OPEN_RECEIPT == mReceiptInfo.getIsInvoice()) {   //不开发票

        } else {
            ToastUtils.show(InvoiceInformationActivity.this, "请选择是否开具发票");
            return false;
        }
        return true;
    }


    /**
     * MAIN delivers on the UI thread, so the view updates here need no hand-off; what codes other
     * than the three listed are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Message message) {  //订阅反馈消息
        // 10041 carries an AddressManage in obj to keep and display. 10037 and 10042 reload the list from
        // the server.
        switch (message.what) {
            case 10041://显示消息中的地址
                mReceiptInfo.setAddress((AddressManage) message.obj);
                setAddressData((AddressManage) message.obj);
                break;
            case 10037:
            case 10042://刷新地址列表
                getAddrList(mUser.uid, mUser.ucode);//获取上课地址
                break;
        }
    }

    /**
     * onStart runs each time the activity returns to the front, and EventBus rejects registering
     * the same subscriber twice, so the isRegistered check is needed.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Unregistering only here keeps the activity subscribed while address screens it started are
     * in front, so their results still arrive.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * 设置勾选CheckBox
     */
    public void setCheckBox(CheckBoxSample checkBox, List<CheckBoxSample> checkboxs) {
        // Unchecks the whole group first, then checks the given box, so when checkBox belongs to
        // checkboxs exactly one box in the group ends up checked.
        for (CheckBoxSample mCheckbox : checkboxs) {
            mCheckbox.setChecked(false);
        }
        checkBox.setChecked(true);
    }
}
