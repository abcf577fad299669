/*
 * A screen where a user applies as a lecturer, either individual (type 0) or under an organisation
 * (type 1) picked from tags loaded from the server, by filling text fields and choosing images in
 * five image grids. onCreateActivity reads the stored user, then initView fetches an earlier
 * application when the "authlecture" extra is "2" or "4" and loads the organisation tags, and
 * setPicture installs the grid adapters. Each grid opens an image picker with its own request code
 * (1 to 5), and onActivityResult routes the picked paths back to that grid. onClick validates the
 * form and calls authLecture, which sends a multipart map and uses the phonePath prefix to tell
 * local files from remote images.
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
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.melretia.yida.R;
import com.melretia.yida.base.BaseActivity;
import com.melretia.yida.bean.BaseBean;
import com.melretia.yida.bean.LectureData;
import com.melretia.yida.bean.OrganzationName;
import com.melretia.yida.bean.User;
import com.melretia.yida.http.FileMapHelper;
import com.melretia.yida.http.HttpClient;
import com.melretia.yida.http.MyCallback;
import com.melretia.yida.http.api.MyService;
import com.hyphenate.easeui.utils.ImageLoad;
import com.melretia.yida.utils.MPermissionUtils;
import com.melretia.yida.utils.ProgressUtils;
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
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 我是讲师
 */
public class MyLecturerActivity extends BaseActivity {

    @BindView(R.id.tv_replay)
    TextView mTvReplay;
    @BindView(R.id.tv_lecture)
    TextView mTvLecture;
    @BindView(R.id.tv_organtionlecture)
    TextView mTvOrgantionlecture;
    @BindView(R.id.et_name)
    EditText mEtName;
    @BindView(R.id.et_contantnumber)
    EditText mEtContantnumber;
    @BindView(R.id.et_contantmail)
    EditText mEtContantmail;
    @BindView(R.id.et_offeraddress)
    EditText mEtOfferaddress;
    @BindView(R.id.et_idcard)
    EditText mEtIdcard;
    @BindView(R.id.iv_idcardfrontage)
    AddImageGridView mIvIdcardfrontage;
    @BindView(R.id.iv_iccardinverse)
    AddImageGridView mIvIccardinverse;
    @BindView(R.id.txt_explain)
    TextView mTxtExplain;
    @BindView(R.id.ib_trainingindustry)
    ImageView mIbTrainingindustry;
    @BindView(R.id.rl_trainingindustry)
    RelativeLayout mRlTrainingindustry;
    @BindView(R.id.ag_trainingindustry)
    AddImageGridView mAgTrainingindustry;
    @BindView(R.id.txt_explain1)
    TextView mTxtExplain1;
    @BindView(R.id.ib_authentication)
    ImageView mIbAuthentication;
    @BindView(R.id.rl_authentication)
    RelativeLayout mRlAuthentication;
    @BindView(R.id.ag_authentication)
    AddImageGridView mAgAuthentication;
    @BindView(R.id.txt_explain2)
    TextView mTxtExplain2;
    @BindView(R.id.ib_companytrain)
    ImageView mIbCompanytrain;
    @BindView(R.id.rl_companytrain)
    RelativeLayout mRlCompanytrain;
    @BindView(R.id.rg_companytrain)
    AddImageGridView mRgCompanytrain;
    @BindView(R.id.ll_organization)
    LinearLayout mLlOrganization;
    @BindView(R.id.tv_commitreplay)
    TextView mTvCommitreplay;
    @BindView(R.id.tv_titlebar_title)
    TextView mTvTitlebarTitle;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.ll_organzation)
    LinearLayout mLlOrganzation;
    /**
     * The organisation tag shown as selected. It is set back to the unselected style when another
     * tag is tapped, so only one tag looks selected.
     */
    private TextView mPreView;
    private String authLecture;
    /**
     * The lists are filled from the server's earlier application in lectureData. On re-submission,
     * authLecture points them at the grid lists instead.
     */
    private List<String> idCardFront;
    private List<String> idCardBack;
    private String cardFrontHttp;
    private String cardBackHttp;
    /**
     * Sent as the "type" field. The value 1 also adds "orgid" to the request.
     */
    private int lectureType = 0;//0个人讲师 1组织讲师
    /**
     * Receives the server's organisation list on each successful fetch after being cleared, and
     * setOrganzationName copies it into mLable.
     */
    private List<OrganzationName> organzationName = new ArrayList<>();
    private List<String> trains = new ArrayList<>();
    private List<String> auths = new ArrayList<>();
    private List<String> companys = new ArrayList<>();
    /**
     * Becomes false when a certificate grid is expanded and true when one is collapsed, tracking
     * the last section toggled.
     */
    private boolean flag = true;
    /**
     * Tags store their position in this list as their view tag, so the click handler reads orgid
     * through it.
     */
    private List<OrganzationName> mLable = new ArrayList<>();
    private List<OrganzationName> data;
    /**
     * Stays 0 until an organisation tag is tapped, and it is only sent when lectureType is 1.
     */
    private int orgId;
    private String rName;
    private String phone;
    private String email;
    private String offerAddress;
    private String cardCode;
    private User mUser;
    private String userId;
    private String userCode;
    /**
     * These five lists are snapshots of the grids' image lists, taken each time submit is tapped
     * and read later by authLecture.
     */
    private List<String> cardFront;
    private List<String> cardBack;
    private List<String> trainPic;
    private List<String> authPic;
    private List<String> companyPic;
    //权限管理
    public static final int REQUEST_CODE_ASK_CALL_PHONE = 0x7b;
    public static final int REQUEST_CODE_ASK_WRITE_STORGE = 0x7c;
    /**
     * The external storage root. Any image path starting with it counts as a local file to upload,
     * and any other path counts as a remote image.
     */
    private String phonePath;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_mylecturer;
    }

    /**
     * Order matters: phonePath must be set before a grid displays or submits an image, and
     * getUserInfo must run before initView so that lectureData gets userId and userCode.
     */
    @Override
    public void onCreateActivity(@Nullable Bundle savedInstanceState) {
        initToolbar("我是讲师");
        phonePath=Environment.getExternalStorageDirectory().getPath();
        getUserInfo();
        initView();
        setPicture();
    }

    /**
     * When authlecture is "2" or "4", the form is filled from the earlier application. The
     * organisation tags are loaded either way. All three certificate grids start collapsed and are
     * opened from their rows in onClick.
     */
    private void initView() {
        authLecture = getIntent().getStringExtra("authlecture");
        if (authLecture.equals("2") || authLecture.equals("4")) {
            lectureData(userId,userCode);//数据回跳
        }
        authOrganzationLecture();//讲师组织队列表数据
        mAgTrainingindustry.setVisibility(View.GONE);
        mAgAuthentication.setVisibility(View.GONE);
        mRgCompanytrain.setVisibility(View.GONE);
    }

    /**
     * 获取用户ID userCode
     */
    private void getUserInfo() {
        // When no user is stored, userId and userCode stay null and are passed on as they are.
        mUser = SPUtils.getUser(mContext, "key_user_info", "");
        if (mUser != null) {
            userId = mUser.getUid();
            userCode = mUser.getUcode();
        }
    }

    /**
     * 上传图片
     */
    private void setPicture() {
        // All five adapters follow one pattern: local paths load through Glide and other paths
        // through ImageLoad. Adding an image asks for camera permission, then opens the picker
        // with that grid's limit and request code (front 2, back 1, training 3, authentication 4,
        // company 5), and onActivityResult uses the same codes.
        mIvIdcardfrontage.setAdapter(new AddImageGridViewAdapter() {
            @Override
            protected void onDisplayImage(Context context, ImageView imageView, Object item) {
                String cardFront = String.valueOf(item);
                // 本地文件用Glide加载，其余按网络地址加载
                if (cardFront.startsWith(phonePath)) {
                    Glide.with(context).load("file://" + cardFront).into(imageView);
                } else {
                    ImageLoad.getIns(mContext).load(cardFront, imageView);
                }
            }

            @Override
            protected void onAddClick(Context context, List selectImgs) {
                getCamerPerssion(MyLecturerActivity.this,true,false,1,selectImgs,2);
            }
        });
        // Each ID card side holds one image in one column.
        mIvIdcardfrontage.setMaxImageNumber(1);
        mIvIdcardfrontage.setColumnCount(1);
        mIvIccardinverse.setAdapter(new AddImageGridViewAdapter() {
            @Override
            protected void onDisplayImage(Context context, ImageView imageView, Object item) {
                String cardBack = String.valueOf(item);
                if (cardBack.startsWith(phonePath)) {
                    Glide.with(context).load("file://" + cardBack).into(imageView);
                } else {
                    ImageLoad.getIns(mContext).load(cardBack, imageView);
                }
            }

            @Override
            protected void onAddClick(Context context, List selectImgs) {
                getCamerPerssion(MyLecturerActivity.this,true,false,1,selectImgs,1);
            }
        });
        mIvIccardinverse.setMaxImageNumber(1);
        mIvIccardinverse.setColumnCount(1);
        mAgTrainingindustry.setAdapter(new AddImageGridViewAdapter() {
            @Override
            protected void onDisplayImage(Context context, ImageView imageView, Object item) {
                String trainAuth = String.valueOf(item);
                if (trainAuth.startsWith(phonePath)) {
                    Glide.with(context).load("file://" + trainAuth).into(imageView);
                } else {
                    ImageLoad.getIns(mContext).load(trainAuth, imageView);
                }
            }

            @Override
            protected void onAddClick(Context context, List selectImgs) {
                getCamerPerssion(MyLecturerActivity.this,true,false,3,selectImgs,3);
            }
        });
        // Each certificate grid allows up to three images shown in three columns, so a full grid
        // fills one row.
        mAgTrainingindustry.setMaxImageNumber(3);
        mAgTrainingindustry.setColumnCount(3);
        mAgAuthentication.setAdapter(new AddImageGridViewAdapter() {
            @Override
            protected void onDisplayImage(Context context, ImageView imageView, Object item) {
                String pathAuth = String.valueOf(item);
                if (pathAuth.startsWith(phonePath)) {
                    Glide.with(context).load("file://" + pathAuth).into(imageView);
                } else {
                    ImageLoad.getIns(mContext).load(pathAuth, imageView);
                }
            }

            @Override
            protected void onAddClick(Context context, List selectImgs) {
                getCamerPerssion(MyLecturerActivity.this,true,false,3,selectImgs,4);
            }
        });
        mAgAuthentication.setMaxImageNumber(3);
        mAgAuthentication.setColumnCount(3);
        mRgCompanytrain.setAdapter(new AddImageGridViewAdapter() {
            @Override
            protected void onDisplayImage(Context context, ImageView imageView, Object item) {
                String pathFile = String.valueOf(item);
                if (pathFile.startsWith(phonePath)) {
                    Glide.with(context).load("file://" + pathFile).into(imageView);
                } else {
                    ImageLoad.getIns(mContext).load(pathFile, imageView);
                }
            }

            @Override
            protected void onAddClick(Context context, List selectImgs) {
                getCamerPerssion(MyLecturerActivity.this,true,false,3,selectImgs,5);
            }
        });
        mRgCompanytrain.setMaxImageNumber(3);
        mRgCompanytrain.setColumnCount(3);
    }

    /**
     * 讲师组织队列表数据
     */
    private void authOrganzationLecture() {
        // The list is cleared before the request is made. Tags are built only when the response
        // has at least one organisation, and a failure leaves the tag area empty without any
        // message.
        organzationName.clear();
        HttpClient.getIns().createService(MyService.class).lectureOrganzation().enqueue(new MyCallback<BaseBean<List<OrganzationName>>>() {
            @Override
            public void onSucc(Response<BaseBean<List<OrganzationName>>> response) {
                data = response.body().getData();
                if (data != null && data.size() > 0) {
                    organzationName.addAll(data);
                    setOrganzationName();
                }

            }

            @Override
            public void onFail(String msg) {
            }
        });

    }

    /**
     * 讲师组织队列表数据手标签形式显示
     */
    private void setOrganzationName() {
        // First copies the fetched organisations into mLable, then adds one styled TextView tag
        // per mLable entry to mLlOrganzation. The margins, padding and height are in pixels.
        for (int i = 0; i < organzationName.size(); i++) {
            mLable.add(organzationName.get(i));
        }
        for (int i = 0; i < mLable.size(); i++) {
            LinearLayout.LayoutParams para;
            para = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            para.setMargins(30, 40, 0, 20);
            final TextView textview = new TextView(mContext);
            // The position is stored as the tag, so the click handler can find the matching
            // organisation without capturing the loop variable.
            textview.setTag(i);
            textview.setTextSize(13);
            textview.setText(mLable.get(i).getCompany());
            textview.setPadding(30, 0, 30, 0);
            textview.setLayoutParams(para);
            textview.setTextColor(getResources().getColor(R.color.deep));
            textview.setBackgroundResource(R.drawable.text_invoicetype);
            textview.setHeight(120);
            textview.setGravity(Gravity.CENTER);
            mLlOrganzation.addView(textview);
            textview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping a tag records that organisation's orgid and styles the tag as
                    // selected, then restores the previous tag's style.
                    int index = (int) textview.getTag();
                    orgId = mLable.get(index).getOrgid();
                    textview.setBackgroundResource(R.drawable.txt_exchanged);
                    textview.setTextColor(getResources().getColor(R.color.white_color));
                    if (mPreView!=null) {
                        mPreView.setBackgroundResource(R.drawable.text_invoicetype);
                        mPreView.setTextColor(getResources().getColor(R.color.deep));
                    }
                    mPreView = textview;

                }
            });
        }

    }

    /**
     * One handler serves the two type buttons, the three collapsible certificate rows and the
     * submit button, switching on the view id.
     */
    @OnClick({R.id.tv_lecture,R.id.tv_organtionlecture,R.id.rl_trainingindustry,R.id.rl_authentication,R.id.rl_companytrain,R.id.tv_commitreplay})
    public void onClick(View view) {
        switch (view.getId()) {
            // Switching to individual hides the organisation tags. orgId keeps its last value but
            // is not sent, because type 0 leaves out orgid.
            case R.id.tv_lecture:  //个人讲师点击事件
                lectureType = 0;
                mTvLecture.setTextColor(getResources().getColor(R.color.white_color));
                mTvLecture.setBackgroundResource(R.drawable.txt_exchanged);
                mTvOrgantionlecture.setTextColor(getResources().getColor(R.color.deep));
                mTvOrgantionlecture.setBackgroundResource(R.drawable.text_lecturer);
                mLlOrganzation.setVisibility(View.GONE);
                break;

            case R.id.tv_organtionlecture: // 组织讲师点击事件
                lectureType = 1;
                mTvLecture.setTextColor(getResources().getColor(R.color.deep));
                mTvLecture.setBackgroundResource(R.drawable.text_lecturer);
                mTvOrgantionlecture.setTextColor(getResources().getColor(R.color.white_color));
                mTvOrgantionlecture.setBackgroundResource(R.drawable.txt_exchanged);
                mLlOrganzation.setVisibility(View.VISIBLE);
                break;
            case R.id.rl_trainingindustry:// 培训行业.点击事件
                // Each row toggles its grid: a hidden grid is shown with the xiala arrow and a
                // shown grid is hidden with the shangla arrow. Hidden grids still keep their
                // images, and their images are still read on submit.
                if (mAgTrainingindustry.getVisibility() != View.VISIBLE) {
                    mIbTrainingindustry.setBackgroundResource(R.mipmap.ic_lecture_xiala);
                    mAgTrainingindustry.setVisibility(View.VISIBLE);
                    flag = false;
                } else {
                    mIbTrainingindustry.setBackgroundResource(R.mipmap.ic_lecture_shangla);
                    mAgTrainingindustry.setVisibility(View.GONE);
                    flag = true;
                }
                break;
            case R.id.rl_authentication:
                if (mAgAuthentication.getVisibility() != View.VISIBLE) {
                    mIbAuthentication.setBackgroundResource(R.mipmap.ic_lecture_xiala);
                    mAgAuthentication.setVisibility(View.VISIBLE);
                    flag = false;
                } else {
                    mIbAuthentication.setBackgroundResource(R.mipmap.ic_lecture_shangla);
                    mAgAuthentication.setVisibility(View.GONE);
                    flag = true;
                }
                break;
            case R.id.rl_companytrain:
                if (mRgCompanytrain.getVisibility() != View.VISIBLE) {
                    mIbCompanytrain.setBackgroundResource(R.mipmap.ic_lecture_xiala);
                    mRgCompanytrain.setVisibility(View.VISIBLE);
                    flag = false;
                } else {
                    mIbCompanytrain.setBackgroundResource(R.mipmap.ic_lecture_shangla);
                    mRgCompanytrain.setVisibility(View.GONE);
                    flag = true;
                }
                break;
            // Checks run in order: name, phone, email, address, ID card; the first failure stops
            // the submit. The ID card images are checked later, inside authLecture.
            case R.id.tv_commitreplay: //讲师申请.点击事件
                // The text fields are trimmed, so input made only of spaces counts as empty for
                // the name and address checks.
                rName = mEtName.getText().toString().trim();
                phone = mEtContantnumber.getText().toString().trim();
                email = mEtContantmail.getText().toString().trim();
                offerAddress = mEtOfferaddress.getText().toString().trim();
                cardCode = mEtIdcard.getText().toString().trim();
                cardFront = mIvIdcardfrontage.getImgDataList();
                cardBack = mIvIccardinverse.getImgDataList();
                trainPic = mAgTrainingindustry.getImgDataList();
                authPic = mAgAuthentication.getImgDataList();
                companyPic = mRgCompanytrain.getImgDataList();
                if (TextUtils.isEmpty(rName)) {
                    ToastUtils.show(mContext, "请输入您的姓名");
                }else if (StringUtils.checkMobile(mContext, phone)) {
                    if (!RegexUtils.isEmail(email)) {
                        ToastUtils.show(mContext, "请输入正确的邮箱");
                    } else if (TextUtils.isEmpty(offerAddress)) {
                        ToastUtils.show(mContext, "请您输入您的常驻地");
                    } else if (!RegexUtils.isIdCard(cardCode)) {
                        ToastUtils.show(mContext, "请您输入正确的身份证号");
                    } else {
                        authLecture(userId,userCode, rName, phone, email, cardCode, lectureType, orgId, offerAddress);
                    }
                }
                break;
        }

    }

    /**
     * 讲师申请
     */
    private void authLecture(String uid, String ucode, String rname, String phone, String email, String idcard, int type, int orgid, String places) {
        // Builds the multipart map through FileMapHelper with the text fields first, then the
        // image fields chosen by the re-submission or first-application path, and then posts it.
        // The number type is sent as text, so 1 becomes "1".
        Map<String, RequestBody> map = new HashMap<>();
        FileMapHelper fileHelper = new FileMapHelper(map);
        fileHelper.putText("uid", uid);
        fileHelper.putText("ucode", ucode);
        fileHelper.putText("rname", rname);
        fileHelper.putText("phone", phone);
        fileHelper.putText("email", email);
        fileHelper.putText("idcard", idcard);
        fileHelper.putText("type", type+"");
        fileHelper.putText("places", places);
        // Example: type 0 with orgId 5 sends no orgid field, while type 1 with orgId 5 sends orgid
        // "5".
        if (type==1) {
            fileHelper.putText("orgid",orgid+"");
        }
        // Re-submission path for "authlecture" "2" or "4". It first points idCardFront, idCardBack,
        // trains, auths and companys at the cardFront to companyPic lists read from the grids on
        // submit. Entries under phonePath are sent as new data; other
        // entries go back as the matching "old…" text field. Both ID card sides are required.
        if (authLecture.equals("2") || authLecture.equals("4")) { //数据回跳时
            idCardFront = cardFront;
            idCardBack = cardBack;
            trains = trainPic;
            auths = authPic;
            companys = companyPic;
            if (idCardFront != null && idCardFront.size() > 0) {
                for (int i = 0; i < idCardFront.size(); i++) {
                    String cardFrontUrl = idCardFront.get(0);
                    if (cardFrontUrl.startsWith(phonePath)) {
                        fileHelper.putPic("cardfront",cardFrontUrl);
                    } else {
                        fileHelper.putText("oldcardfront",cardFrontUrl);
                    }
                }
            } else {
                ToastUtils.show(mContext, "请上传身份证正面照片");
                return;
            }
            if (idCardBack != null && idCardBack.size() > 0) {
                for (int i = 0; i < idCardBack.size(); i++) {
                    String cardBackUrl = idCardBack.get(0);
                    if (cardBackUrl.startsWith(phonePath)) {
                        fileHelper.putPic("cardback",cardBackUrl);
                    } else {
                        fileHelper.putText("oldcardback",cardBackUrl);
                    }
                }
            } else {
                ToastUtils.show(mContext, "请上传身份证反面照片");
                return;
            }
            // Local paths collect in trainP and remote ones in trainOld, and each collection is
            // written again after every addition. For entries local a, remote b, remote c,
            // realcert receives [a], while oldrealcert is written "b" and then "b,c". auths and
            // companys below follow the same steps under "authcert" and "matchcert".
            if (trains != null && trains.size() > 0) {
                List<String> trainP = new ArrayList<>();
                List<String> trainOld = new ArrayList<>();
                for (int i = 0; i < trains.size(); i++) {
                    if (trains.get(i).startsWith(phonePath)) {
                        trainP.add(trains.get(i));
                        fileHelper.putPics("realcert",trainP);
                    } else {
                        trainOld.add(trains.get(i));
                        fileHelper.putText("oldrealcert",chartString(trainOld));
                    }
                }
            }
            if (auths != null && auths.size() > 0) {
                List<String> authsOld = new ArrayList<>();
                List<String> authsP = new ArrayList<>();
                for (int i = 0; i < auths.size(); i++) {
                    if (auths.get(i).startsWith(phonePath)) {
                        authsP.add(auths.get(i));
                        fileHelper.putPics("authcert",authsP);
                    } else {
                        authsOld.add(auths.get(i));
                        fileHelper.putText("oldauthcert",chartString(authsOld));
                    }
                }
            }
            if (companys != null && companys.size()>0) {
                List<String> companysOld = new ArrayList<>();
                List<String> companysP = new ArrayList<>();
                for (int i = 0; i < companys.size(); i++) {
                    if (companys.get(i).startsWith(phonePath)) {
                        companysP.add(companys.get(i));
                        fileHelper.putPics("matchcert",companysP);
                    } else {
                        companysOld.add(companys.get(i));
                        fileHelper.putText("oldmatchcert",chartString(companysOld));
                    }
                }
            }

        } else { //首次申请时
            // On a first application every picked image is sent as a local file. Both ID card
            // sides are required, and the three certificate lists are added only when they are not
            // empty.
            if (cardFront != null && cardFront.size() > 0) {
                fileHelper.putPic("cardfront", cardFront.get(0));
            } else {
                ToastUtils.show(mContext, "请上传身份证正面照片");
                return;
            }
            if (cardBack != null && cardBack.size() > 0) {
                fileHelper.putPic("cardback", cardBack.get(0));
            } else {
                ToastUtils.show(mContext, "请上传身份证反面照片");
                return;
            }
            if (trainPic != null && trainPic.size() > 0) {
                fileHelper.putPics("realcert", trainPic);
            }
            if (authPic != null && authPic.size() > 0) {
                fileHelper.putPics("authcert", authPic);
            }
            if (companyPic != null && companyPic.size() > 0) {
                fileHelper.putPics("matchcert", companyPic);
            }
        }
        // ProgressUtils.dismiss runs on both outcomes. Only an HTTP 200 response has its body
        // read, so other codes end silently.
        HttpClient.getIns().createService(MyService.class).authLecture(map).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                ProgressUtils.dismiss();
                if (response.code()==200) {
                    BaseBean data = (BaseBean) response.body();
                    // A status of 0 shows the server message and leaves the screen through onBack,
                    // and any other status shows the message and stays.
                    if (data.getStatus()==0) {
                        ToastUtils.show(mContext,data.getMsg());
                        onBack();
                    } else {
                        ToastUtils.show(mContext,data.getMsg());
                    }

                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                ProgressUtils.dismiss();
                // On a transport failure the user sees the fixed publish_circle_error string
                // instead of a server message.
                ToastUtils.show(mContext, UiUtils.getString(R.string.publish_circle_error));
            }
        });
    }

    /**
     * 数据回跳
     */
    private void lectureData(String uid,String ucode) {
        // Fills the form from the saved application. Each ID card side becomes a one-element list
        // holding the server's image address. The three certificate fields are replaced by the
        // server's lists and shown in their grids, and their remote paths later go back as the
        // "old…" fields.
        HttpClient.getIns().createService(MyService.class).lectureData(uid,ucode).enqueue(new MyCallback<LectureData>() {
            @Override
            public void onSucc(Response<LectureData> response) {
                LectureData body = response.body().getData();
                if (body != null) {
                    // Any type other than "0" is treated as an organisation lecturer, which shows
                    // the tag area and sets lectureType to 1.
                    if (body.getType().equals("0")) {
                        lectureType = 0;
                        mTvLecture.setTextColor(getResources().getColor(R.color.white_color));
                        mTvLecture.setBackgroundResource(R.drawable.txt_exchanged);
                        mTvOrgantionlecture.setTextColor(getResources().getColor(R.color.deep));
                        mTvOrgantionlecture.setBackgroundResource(R.drawable.text_lecturer);
                        mLlOrganzation.setVisibility(View.GONE);
                    } else {
                        mTvLecture.setTextColor(getResources().getColor(R.color.deep));
                        mTvLecture.setBackgroundResource(R.drawable.text_lecturer);
                        mTvOrgantionlecture.setTextColor(getResources().getColor(R.color.white_color));
                        mTvOrgantionlecture.setBackgroundResource(R.drawable.txt_exchanged);
                        mLlOrganzation.setVisibility(View.VISIBLE);
                        lectureType = 1;
                    }
                    mEtName.setText(body.getRname());
                    mEtContantnumber.setText(body.getPhone());
                    mEtOfferaddress.setText(body.getPlaces());
                    mEtContantmail.setText(body.getEmail());
                    mEtIdcard.setText(body.getIdcard());
                    idCardFront = new ArrayList<>();
                    cardFrontHttp = body.getCardfront();
                    idCardFront.add(cardFrontHttp);
                    mIvIdcardfrontage.setImageData(idCardFront,true);
                    idCardBack = new ArrayList<>();
                    cardBackHttp = body.getCardback();
                    idCardBack.add(cardBackHttp);
                    mIvIccardinverse.setImageData(idCardBack,true);
                    // clear empties the list the field pointed to before the field is moved to the
                    // server's list, so the grids display the server lists.
                    trains.clear();
                    trains = body.getRealcert();
                    mAgTrainingindustry.setImageData(trains,true);
                    auths.clear();
                    auths = body.getAuthcert();
                    mAgAuthentication.setImageData(auths,true);
                    companys.clear();
                    companys = body.getMatchcert();
                    mRgCompanytrain.setImageData(companys,true);
                }
            }
            @Override
            public void onFail(String msg) {
                ToastUtils.show(mContext, msg);
            }
        });
    }
    /**
     * Results other than RESULT_OK are ignored. The request code picks the grid, and
     * "select_result" carries the chosen image paths that are handed to that grid.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 2) {  //身份证正面图片
                List<String> cardFront = data.getStringArrayListExtra("select_result");
                mIvIdcardfrontage.setImageData(cardFront,true);
            } else if (requestCode ==1) { //身份证反面图片
                List<String> cardBack = data.getStringArrayListExtra("select_result");
                mIvIccardinverse.setImageData(cardBack,true);
            } else if(requestCode==3) { //培训行业图片
                List<String> train = data.getStringArrayListExtra("select_result");
                mAgTrainingindustry.setImageData(train,true);
            } else if (requestCode==4) {
                List<String> auth = data.getStringArrayListExtra("select_result");
                mAgAuthentication.setImageData(auth,true);
            } else if (requestCode==5) { //企业培训图片
                List<String> complay = data.getStringArrayListExtra("select_result");
                mRgCompanytrain.setImageData(complay,true);
            }
        }
    }

    /**
     * Joins entries with commas and then removes the trailing comma, so [a, b] gives "a,b," and
     * then "a,b". An empty list returns "" without calling subPrefixStr.
     */
    private String chartString(List<String> caseIds) {
        StringBuilder case_sb = new StringBuilder();
        String case_str="";
        final int case_size = caseIds.size();
        if (case_size > 0) {
            for (int j = 0; j < case_size; j++) {
                case_sb.append(caseIds.get(j)).append(",");
            }
            case_str = subPrefixStr(case_sb.toString(), 1);
        }
        return case_str;
    }

    /**
     * Requests CAMERA through MPermissionUtils with request code 1. When permission is granted,
     * the picker opens for this activity with the given options, and its result comes back to
     * onActivityResult under requsetCode. When it is denied, a tips dialog is shown.
     */
    private void getCamerPerssion(Activity activity, boolean showCamera, boolean isSingle, int maxNum, List<String> selectedImages, int requsetCode) {
        MPermissionUtils.onRequestPermissionsResult(mContext, 1,
                new String[]{Manifest.permission.CAMERA},
                new MPermissionUtils.OnPermissionListener() {
                    @Override
                    public void onPermissionGranted() {
                        UiUtils.pickImage(activity,showCamera,isSingle,maxNum,selectedImages,requsetCode);
                    }

                    @Override
                    public void onPermissionDenied() {
                        MPermissionUtils.showTipsDialog(mContext);
                    }
                });
    }

    /**
     * Removes the last length characters, for example "a,b," with 1 gives "a,b". A length larger
     * than the string throws StringIndexOutOfBoundsException.
     */
    public static String subPrefixStr(String str, int length) {
        return str.substring(0, str.length() - length);
    }
    /**
     * 权限处理结果
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The permission result is handed to MPermissionUtils before the base class handles it.
        MPermissionUtils.onRequestPermissionsResult(requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

}
