/*
 * Runs a screen where a user fills in and submits an organization application form.
 * onCreateActivity builds fixed choice lists, reads the stored user id and code, and then, when
 * the launching intent's "organzation" extra is "4" or "2", requests earlier submitted data to
 * prefill the fields and the license image. Three rows open popup pickers that write the chosen
 * text into their labels. The one-image grid opens an image picker after a camera permission
 * check, and the picked paths come back in onActivityResult. Tapping submit stops at the first
 * failed check with a toast; otherwise it posts the fields as multipart parts, plus either a local
 * license file or the earlier image URL, and a returned status of 0 closes the screen.
 */
package com.melretia.yida.ui.activity.my;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.melretia.yida.R;
import com.melretia.yida.base.BaseActivity;
import com.melretia.yida.bean.BaseBean;
import com.melretia.yida.bean.OrganzationData;
import com.melretia.yida.bean.User;
import com.melretia.yida.http.FileMapHelper;
import com.melretia.yida.http.HttpClient;
import com.melretia.yida.http.MyCallback;
import com.melretia.yida.http.api.MyService;
import com.hyphenate.easeui.utils.ImageLoad;
import com.melretia.yida.utils.LogUtils;
import com.melretia.yida.utils.MPermissionUtils;
import com.melretia.yida.utils.PopupWindowUtil;
import com.melretia.yida.utils.RegexUtils;
import com.melretia.yida.utils.SPUtils;
import com.melretia.yida.utils.StringUtils;
import com.melretia.yida.utils.ToastUtils;
import com.melretia.yida.utils.UiUtils;
import com.melretia.yida.widget.gridview.AddImageGridView;
import com.melretia.yida.widget.gridview.AddImageGridViewAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Response;

public class MyOrganizationActivity extends BaseActivity {
    @BindView(R.id.tv_titlebar_title)
    TextView mTvTitlebarTitle;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.et_unitname)
    EditText mEtUnitname;
    @BindView(R.id.et_unitaddress)
    EditText mEtUnitaddress;
    @BindView(R.id.et_contantname)
    EditText mEtContantname;
    @BindView(R.id.et_contantnumber)
    EditText mEtContantnumber;
    @BindView(R.id.et_mail)
    EditText mEtMail;
    @BindView(R.id.iv_license)
    AddImageGridView mIvLicense;//我是机构上传图片的view
    @BindView(R.id.ll_license)
    LinearLayout mLlLicense;
    @BindView(R.id.rl_repleytype)
    LinearLayout mRlRepleytype;
    @BindView(R.id.rl_unittype)
    LinearLayout mRlUnittype;
    @BindView(R.id.rl_scalesize)
    LinearLayout mRlScalesize;
    @BindView(R.id.et_offeraddress)
    EditText mEtOfferaddress;//我是机构输入的办公地址
    @BindView(R.id.tv_commitreplay)
    TextView mTvCommitreplay;
    @BindView(R.id.tv_replaytype)
    TextView mTvReplaytype;//我是机构申请类型
    @BindView(R.id.tv_unittype)
    TextView mTvUnittype;//单位类型
    @BindView(R.id.tv_complanySize)
    TextView mTvComplanySize;//公司规模
    /**
     * Holds the last result from the image picker; it is passed back to the picker as the current
     * selection and stays null until the first result arrives.
     */
    private List<String> paths;
    private List<String> replaytypes;//我是机构类型
    private List<String> replayUnits;//单位类型
    private List<String> companySizes;//公司规模
    /**
     * These values are snapshots taken from the inputs by authReplyData on each submit tap.
     */
    private String company;
    private String address;
    private String linkMan;
    private String linkNumber;
    private User mUser;
    private String userId;
    private String userCode;
    private String replayType;
    private String offerAddress;
    private String linkMail;
    private String unitType;
    private String companySize;
    /**
     * These strings are the titles handed to PopupWindowUtil for the three picker popups.
     */
    private String replayTypeString = "请选择申请类型";
    private String unitTypeString = "请选择单位类型";
    private String complaySizeString = "请选择企业规模";
    /**
     * Overwritten each time the grid adapter renders an image, so it holds only the most recently
     * displayed path.
     */
    private String pathFile;
    /**
     * Read from the intent in initView; the same value later decides in authReplyData whether a
     * grid entry may be a remote URL.
     */
    private String authOrganzation;//控制是否加载已提交的信息
    private List<String> images;

    @Override
    public int getLayoutRes() {
        return R.layout.actvity_myorganization;
    }

    @Override
    public void onCreateActivity(@Nullable Bundle savedInstanceState) {
        // Order matters: loadType fills the lists any popup needs, and getUserInfo must run before
        // initView, because initView may call replayInformation with userId and userCode.
        initToolbar("我是机构");
        loadType();
        getUserInfo();
        initView();
    }


    /**
     * The external storage root; a path that starts with it is treated as a local file, and any
     * other path as a network URL, both in the adapter and on submit.
     */
    private String phonePath;
    /**
     * Set only when prefill data arrives, so it stays null when the screen was opened without the
     * "4" or "2" extra.
     */
    private String imageUrl;//图片的网络路径

    private void initView() {
        phonePath = Environment.getExternalStorageDirectory().getPath();
        authOrganzation = getIntent().getStringExtra("organzation");
        // A missing or empty extra skips the request, and the form starts blank.
        if (!TextUtils.isEmpty(authOrganzation) && (authOrganzation.equals("4") || authOrganzation.equals("2"))) {
            replayInformation(userId, userCode);
        }
        mIvLicense.setAdapter(new AddImageGridViewAdapter() {
            @Override
            protected void onDisplayImage(Context context, ImageView imageView, Object path) {
                pathFile = String.valueOf(path);
                if (pathFile.startsWith(phonePath)) {
                    Glide.with(context).load("file://" + pathFile).into(imageView);
                } else {
                    LogUtils.i(pathFile);
                    ImageLoad.getIns(mContext).load(pathFile, imageView);
                }
            }

            @Override
            protected void onAddClick(Context context, List data) {
                // Opens the picker with the camera shown, not in single mode, with count 1, and
                // with request code 2; onActivityResult matches that code.
                getCamerPerssion(MyOrganizationActivity.this, true, false, 1, paths, 2);
            }
        });
        // One image in one column, since the grid only holds the license.
        mIvLicense.setMaxImageNumber(1);
        mIvLicense.setColumnCount(1);

    }


    private void getUserInfo() {
        // When no user is stored, userId and userCode stay null and are passed on as null to any
        // later request.
        mUser = SPUtils.getUser(mContext, "key_user_info", "");
        if (mUser != null) {
            userId = mUser.getUid();
            userCode = mUser.getUcode();
        }
    }

    /**
     * Each picked item's text is written into a label, and submit reads that label, so the text of
     * these entries is exactly what the server receives.
     */
    private void loadType() {
        replaytypes = new ArrayList<>();
        replaytypes.add("培训机构");
        replaytypes.add("咨询机构");
        replaytypes.add("讲师经纪");
        replaytypes.add("培训中心");
        replaytypes.add("院校");
        replaytypes.add("企业");
        replaytypes.add("商学院");
        replaytypes.add("企业大学");
        replaytypes.add("其他");

        replayUnits = new ArrayList<>();
        replayUnits.add("国有企业");
        replayUnits.add("国有控股企业");
        replayUnits.add("外资企业");
        replayUnits.add("合资企业");
        replayUnits.add("民营企业");
        replayUnits.add("事业单位");
        replayUnits.add("国家行政机关");
        replayUnits.add("其他");

        companySizes = new ArrayList<>();
        companySizes.add("50人以下");
        companySizes.add("50-150人");
        companySizes.add("150-500人");
        companySizes.add("500-1000人");
        companySizes.add("1000-5000人");
        companySizes.add("5000-10000人");
        companySizes.add("10000以上");

    }

    @OnClick({R.id.rl_repleytype, R.id.rl_unittype, R.id.rl_scalesize, R.id.tv_commitreplay})
    public void onClick(View view) {
        // Dispatches by id; the four cases match the four views that received click listeners at
        // binding time.
        switch (view.getId()) {
            case R.id.rl_repleytype://我是机构申请类型
                // The callback ignores position and keeps only the chosen text in the label.
                PopupWindowUtil.showPopupWindowSport(mContext, replaytypes, replayTypeString, new PopupWindowUtil.Callback() {
                    @Override
                    public void callback(String text, int position) {
                        mTvReplaytype.setText(text);
                    }
                });
                break;
            case R.id.rl_unittype://单位类型
                PopupWindowUtil.showPopupWindowSport(mContext, replayUnits, unitTypeString, new PopupWindowUtil.Callback() {
                    @Override
                    public void callback(String text, int position) {
                        mTvUnittype.setText(text);
                    }
                });
                break;
            case R.id.rl_scalesize://企业规模
                PopupWindowUtil.showPopupWindowSport(mContext, companySizes, complaySizeString, new PopupWindowUtil.Callback() {
                    @Override
                    public void callback(String text, int position) {
                        mTvComplanySize.setText(text);
                    }
                });
                break;
            case R.id.tv_commitreplay://提交
                authReplyData();
                break;
        }
    }

    private void authReplyData() {
        // Every input is trimmed, so a field holding only spaces counts as empty in the checks
        // below.
        company = mEtUnitname.getText().toString().trim();//公司名称
        address = mEtUnitaddress.getText().toString().trim();//公司地址
        linkMan = mEtContantname.getText().toString().trim();//联系人姓名
        linkNumber = mEtContantnumber.getText().toString().trim();//联系人电话
        replayType = mTvReplaytype.getText().toString().trim();//申请类型
        linkMail = mEtMail.getText().toString().trim();//联系人邮箱
        unitType = mTvUnittype.getText().toString().trim();//单位类型
        companySize = mTvComplanySize.getText().toString().trim();//公司规模
        offerAddress = mEtOfferaddress.getText().toString().trim();//办公地址
        // The checks run in this order, and the first failure returns, so the user sees at most
        // one message per tap; the email check comes before the phone check.
        if (TextUtils.isEmpty(company)) {
            ToastUtils.show(mContext, "请填写公司名称");
            return;
        } else if (TextUtils.isEmpty(address)) {
            ToastUtils.show(mContext, "请输入公司常用地址");
            return;
        } else if (TextUtils.isEmpty(linkMan)) {
            ToastUtils.show(mContext, "请输入联系人姓名");
            return;
        } else if (!RegexUtils.isEmail(linkMail)) {
            ToastUtils.show(mContext, "请输入正确的邮箱");
            return;
        } else if (!StringUtils.checkMobile(mContext, linkNumber)) {
            return;
        } else if (TextUtils.isEmpty(replayType)) {
            ToastUtils.show(mContext, "请选择申请类型");
            return;
        } else if (TextUtils.isEmpty(unitType)) {
            ToastUtils.show(mContext, "请选择单位类型");
            return;
        } else if (TextUtils.isEmpty(companySize)) {
            ToastUtils.show(mContext, "请选择公司规模");
            return;
        }
        // The grid's current list, holding either picked local paths or the single remote URL from
        // the prefill.
        images = mIvLicense.getImgDataList();//机构营业执照
        // Outside the "4"/"2" case the grid can only have been filled by the picker, so its list
        // is sent as local license files.
        if (!"4".equals(authOrganzation) && !"2".equals(authOrganzation)) {
            if (images != null && images.size() >= 0) {
                authOrganzation(userId, userCode, company, address, linkMan, replayType, linkNumber, linkMail, unitType, companySize, offerAddress, images,"");
            } else {
                authOrganzation(userId, userCode, company, address, linkMan, replayType, linkNumber, linkMail, unitType, companySize, offerAddress, null, "");
            }
        } else {
            // In the prefill case, a path under phonePath is a newly picked file and is uploaded.
            // Any other path is the remote image, so no file part is sent and imageUrl goes as
            // oldlicense instead. One request is sent per grid entry.
            if (images != null && images.size() > 0) {
                for (int i = 0; i < images.size(); i++) {
                    String imagepath = images.get(i);
                    if (imagepath.startsWith(phonePath)) {//文件路径
                        authOrganzation(userId, userCode, company, address, linkMan, replayType, linkNumber, linkMail, unitType, companySize, offerAddress, images, "");
                    } else {//网络路径
                        authOrganzation(userId, userCode, company, address, linkMan, replayType, linkNumber, linkMail, unitType, companySize, offerAddress, null, imageUrl);
                    }
                }
            } else {
                authOrganzation(userId, userCode, company, address, linkMan, replayType, linkNumber, linkMail, unitType, companySize, offerAddress, null, "");
            }
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the picker's request code 2 with RESULT_OK updates the grid; a cancelled pick
        // leaves the current image in place.
        if (requestCode == 2 && resultCode == RESULT_OK) {
            paths = data.getStringArrayListExtra("select_result");
            // Replaces the grid contents with the picked paths, which the adapter then renders as
            // local files.
            mIvLicense.setImageData(paths, true);
        }
    }

    //我是机构并获取提交数据
    private void authOrganzation(String uid, String ucode, String company, String address, String linkman, String type, String phone, String email, String ctype, String scale, String places, List<String> license, String oldlicense) {
        // FileMapHelper writes into this same map, so the map passed to organzationAuth holds
        // every text and file part added below.
        Map<String, RequestBody> map = new HashMap<>();
        FileMapHelper fileHelper = new FileMapHelper(map);

        fileHelper.putText("uid", uid);//用户id 唯一标识
        fileHelper.putText("ucode", ucode);
        fileHelper.putText("company", company);//名称
        fileHelper.putText("address", address);//常用地址
        fileHelper.putText("linkman", linkman);//联系人
        fileHelper.putText("type", type);//申请类型
        fileHelper.putText("phone", phone);//联系电话
        fileHelper.putText("email", email);//电子邮箱
        fileHelper.putText("ctype", ctype);//单位类型
        fileHelper.putText("scale", scale);//公司规模
        fileHelper.putText("places", places);//办公地址 选填
        fileHelper.putText("oldlicense", oldlicense);//已上传图片的网络路径

        // Only the first path is sent, as the license file part; with a null or empty list no file
        // part is added, and oldlicense carries either the URL or an empty string.
        if (license != null && license.size() > 0) {
            fileHelper.putPic("license", license.get(0));//营业执照
        }

        HttpClient.getIns().createService(MyService.class)
                .organzationAuth(map)
                .enqueue(new retrofit2.Callback() {
                    @Override
                    public void onResponse(Call call, Response response) {
                        // Only HTTP 200 is handled; any other code returns without a message, and
                        // the body is cast to BaseBean.
                        if (response.code() == 200) {
                            LogUtils.e("打印信息：");
                            BaseBean data = (BaseBean) response.body();
                            LogUtils.e("打印信息："+data.getMsg());
                            // A status of 0 shows the server message and closes the screen; any
                            // other status shows the message and keeps the form open for
                            // correction.
                            if (data.getStatus() == 0) {
                                ToastUtils.show(mContext, data.getMsg());
                                finish();
                            } else {
                                ToastUtils.show(mContext, data.getMsg());
                            }


                        }
                    }

                    @Override
                    public void onFailure(Call call, Throwable t) {
                        // On a network failure the form stays filled, so the user can tap submit
                        // again.
                        ToastUtils.show(mContext, "提交失败，请检查网络后重试");
                    }
                });
    }


    //获取申请机构完善信息，和图片
    private void replayInformation(String uid, String ucode) {
        HttpClient.getIns()
                .createService(MyService.class)
                .organzationData(uid, ucode)
                .enqueue(new MyCallback<OrganzationData>() {
                    @Override
                    public void onSucc(Response<OrganzationData> response) {
                        // The prefill sets the labels directly, so the three pickers do not need
                        // to be used before a resubmit passes the type checks.
                        OrganzationData data = response.body().getData();
                        if (data != null) {
                            mEtUnitname.setText(data.getCompany());
                            mEtUnitaddress.setText(data.getAddress());
                            mEtContantname.setText(data.getLinkman());
                            mEtContantnumber.setText(data.getPhone());
                            mEtMail.setText(data.getEmail());
                            mTvComplanySize.setText(data.getScale());
                            mTvUnittype.setText(data.getCtype());
                            mTvReplaytype.setText(data.getType());
                            mEtOfferaddress.setText(data.getPlaces());
                            List<String> license = new ArrayList<>();
                            // Remembered so that a resubmit without a new pick can send this URL
                            // back as oldlicense.
                            imageUrl = data.getLicense();
                            license.add(imageUrl);
                            // The single entry does not start with phonePath when it is a server
                            // URL, so the adapter renders it through ImageLoad.
                            mIvLicense.setImageData(license,true);
                        }
                    }

                    @Override
                    public void onFail(String message) {

                    }
                });

    }

    /**
     * Asks for the camera permission with request code 1; on grant the picker opens with the given
     * arguments, and on denial a tips dialog is shown instead.
     */
    private void getCamerPerssion(final Activity activity, final boolean isShowCamera, final boolean isSingle, final int count, final List<String> paths, final int requestCode) {
        MPermissionUtils.onRequestPermissionsResult(mContext, 1, new String[]{Manifest.permission.CAMERA}, new MPermissionUtils.OnPermissionListener() {
            @Override
            public void onPermissionGranted() {
                UiUtils.pickImage(activity, isShowCamera, isSingle, count, paths, requestCode);
            }

            @Override
            public void onPermissionDenied() {
                MPermissionUtils.showTipsDialog(mContext);
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Hands the results to MPermissionUtils, which received the listener in getCamerPerssion,
        // before the base class handling.
        MPermissionUtils.onRequestPermissionsResult(requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
