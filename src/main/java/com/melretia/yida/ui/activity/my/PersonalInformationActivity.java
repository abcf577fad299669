/*
 * Shows and edits the stored user's profile: nickname, sex, phone, password text, resume text and
 * avatar. On create it reads uid and ucode through SPUtils, fills the two popup lists, and fetches
 * the profile with checkInformation, which fills both the screen and the values later sent back.
 * Row taps open edit screens or a picker popup, and values changed elsewhere arrive as EventBus
 * Message events. The avatar goes from the gallery or camera, through the system crop, into
 * avatar.png in the temp folder. On back, the base fields and the avatar are sent in two
 * independent requests, and the back key closes the screen only through the finish() call in the
 * base-field save callback.
 */
package com.melretia.yida.ui.activity.my;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Message;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melretia.yida.R;
import com.melretia.yida.base.BaseActivity;
import com.melretia.yida.bean.BaseBean;
import com.melretia.yida.bean.User;
import com.melretia.yida.http.FileMapHelper;
import com.melretia.yida.http.HttpClient;
import com.melretia.yida.http.MyCallback;
import com.melretia.yida.http.api.MyService;
import com.melretia.yida.utils.BitmapUtil;
import com.hyphenate.easeui.utils.ImageLoad;
import com.melretia.yida.utils.LogUtils;
import com.melretia.yida.utils.PictureUtil;
import com.melretia.yida.utils.PopupWindowUtil;
import com.melretia.yida.utils.ProgressUtils;
import com.melretia.yida.utils.SDCardUtil;
import com.melretia.yida.utils.SPUtils;
import com.melretia.yida.utils.ToastUtils;
import com.melretia.yida.widget.RoundedImageView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Response;

public class PersonalInformationActivity extends BaseActivity {

    @BindView(R.id.tv_nickname)
    TextView mTvNickname;
    @BindView(R.id.et_name)
    TextView mEtName;
    @BindView(R.id.rl_nickname)
    RelativeLayout mRlNickname;
    @BindView(R.id.tv_sex)
    TextView mTvSex;
    @BindView(R.id.et_sextishi)
    TextView mEtSextishi;
    @BindView(R.id.rl_sex)
    RelativeLayout mRlSex;
    @BindView(R.id.tv_phonenumber)
    TextView mTvPhonenumber;
    @BindView(R.id.et_phonenumbertishi)
    TextView mEtPhonenumbertishi;
    @BindView(R.id.rl_numberphone)
    RelativeLayout mRlNumberphone;
    @BindView(R.id.tv_amendpassword)
    TextView mTvAmendpassword;
    @BindView(R.id.tv_amendpasswordtishi)
    TextView mTvAmendpasswordtishi;
    @BindView(R.id.rl_admentpassword)
    RelativeLayout mRlAdmentpassword;
    @BindView(R.id.tv_resume)
    TextView mTvResume;
    @BindView(R.id.tv_resumetishi)
    TextView mTvResumetishi;
    @BindView(R.id.rl_resume)
    LinearLayout mRlResume;
    @BindView(R.id.cv_headimg)
    RoundedImageView mCvHeadimg;
    @BindView(R.id.iv_nicknameback)
    ImageView mIvNicknameback;
    @BindView(R.id.iv_phonenumberback)
    ImageView mIvPhonenumberback;
    @BindView(R.id.iv_amendpassword)
    ImageView mIvAmendpassword;
    @BindView(R.id.iv_resumeback)
    ImageView mIvResumeback;
    //请求相册
    private static final int PHOTO_REQUEST_GALLERY = 1;
    //请求拍照
    private static final int PHOTO_REQUEST_TAKEPHOTO = 2;
    //请求裁剪
    private static final int PHOTO_REQUEST_CUT = 3;
    /**
     * 照相
     */
    private static final int AVATAR_PHOTOGRAPH = 4;
    /**
     * 裁剪
     */
    private static final int AVATAR_ZOOM = 5;
    /**
     * Loaded from SPUtils. If no user is stored, userId and userCode stay null and are passed as
     * they are to every request.
     */
    private User user;
    private String userId;
    private String userCode;
    private Intent mIntent;
    /**
     * nickName, sign and sexValue are the values sent on save. They start from checkInformation's
     * response and are replaced by popup picks and EventBus events.
     */
    private String nickName;
    private String headTitle = "修改头像";
    private String sexTitle = "选择性别";
    private List<String> selectPicture;
    private List<String> selectSex;
    private String sign;
    private User personInformation;
    private String registerNum;
    File tempFile = new File(Environment.getExternalStorageDirectory(), getPhotoFileName());
    /**
     * Holds the camera screen's image path from the "image_path" extra.
     */
    private String avatar_path = "";
    /**
     * 返回拍照图片地址
     */
    private static final int REQUESTCODE_ADDPIC = 1;
    /**
     * 返回相机
     */
    private static final int REQUESTCODE_CAMERA = 2;
    /**
     * 返回裁切图片
     */
    private static final int REQUESTCODE_CUTTING = 3;
    private File mPhotographFile;
    private String mPicPath;
    /**
     * Sent as the sex field on save: the server's value ("1" or "2", else 0), then 1 for the first
     * option of the popup and 2 for the second.
     */
    private int sexValue;//性别
    /**
     * 相册
     */
    private File mAlbumFile;
    private String sex;
    private int requestCode;
    private String headImg;
    private String password;
    /**
     * 相机
     */
    private static String mPhotographPath;
    private Uri mPhotoUri;
    /** Whether avatar.png was cropped on this screen; a file left from an earlier visit is not sent. */
    private boolean mAvatarCropped;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_perdonalinformation;


    }

    @Override
    public void onCreateActivity(@Nullable Bundle savedInstanceState) {
        // Order matters: getUserInfo must set userId and userCode before checkInformation sends
        // them.
        initToolbar("个人信息");
        getUserInfo();
        initData();
        checkInformation(userId,userCode);
    }

    private void getUserInfo() {
        user = SPUtils.getUser(mContext, "key_user_info", "");
        if (null != user) {
            userId = user.getUid();
            userCode = user.getUcode();
        }
        // Shows the stored "user_isremberpwd" flag, with true as the default, as text, so the view
        // reads "true" or "false" until a 10049 event replaces it.
        mTvAmendpasswordtishi.setText(SPUtils.getSP(mContext,"user_isremberpwd",true)+"");
    }

    private void initData() {
        // List order fixes the popup positions that the callbacks test. In this avatar list,
        // position 0 calls selectPhoto and position 1 calls takePhoto. In the sex list below,
        // position 0 sets sexValue to 1 and position 1 sets it to 2.
        selectPicture = new ArrayList<>();
        selectPicture.add("从相册选择");
        selectPicture.add("拍照");
        selectSex = new ArrayList<>();
        selectSex.add("男");
        selectSex.add("女");

    }

    @Override
    protected void onBack() {
        // Both saves are enqueued and run asynchronously. Only alterPersonBase's success callback
        // calls finish().
        super.onBack();
        alterPersonBase(userId,userCode,nickName,sign,sexValue);
        alterHeadImg(userId,userCode);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first key-down of a press is handled, and repeats from a held key go to super.
        // Returning true consumes the event, so the screen stays open until the save returns
        // status 0. A non-zero status shows a toast instead, and a network failure only runs
        // ProgressUtils.dismiss.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            //修改用户基本信息
            alterPersonBase(userId, userCode, nickName, sign, sexValue);
            //修改头像
            alterHeadImg(userId, userCode);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.et_sextishi, R.id.rl_numberphone, R.id.rl_admentpassword, R.id.rl_resume, R.id.cv_headimg,R.id.rl_nickname,R.id.rl_sex})
    public void onClick(View view) {
        // The handled ids match the seven click bindings, and any other id does nothing.
        switch (view.getId()) {
           case R.id.rl_nickname://昵称
               mIntent = new Intent(mContext, AmendNickNameActivity.class);
               // A null nickName is sent as an empty-string extra, so the nickname screen always
               // receives a string.
               if (!TextUtils.isEmpty(nickName)) {
                   mIntent.putExtra("nickname", nickName);
               } else {
                   mIntent.putExtra("nickname", "");
               }
               startActivity(mIntent);
               break;
                case R.id.rl_sex://性别
                // The callback runs after the user picks. A position other than 0 or 1 leaves
                // sexValue and the text unchanged.
                PopupWindowUtil.showPopupWindowSport(mContext, selectSex, sexTitle, new PopupWindowUtil.Callback() {
                    @Override
                    public void callback(String value, int posi) {
                        if (posi==0){
                            sexValue = 1;
                            mEtSextishi.setText(value);
                        }else if (posi==1){
                            sexValue = 2;
                            mEtSextishi.setText(value);
                        }
                    }
                });
                break;
            // Same handling as rl_sex, because both views are bound to this handler.
            case R.id.et_sextishi://性别
                PopupWindowUtil.showPopupWindowSport(mContext, selectSex, sexTitle, new PopupWindowUtil.Callback() {
                    @Override
                    public void callback(String value, int posi) {
                        if (posi==0){
                            sexValue = 1;
                            mEtSextishi.setText(value);
                        }else if (posi==1){
                            sexValue = 2;
                            mEtSextishi.setText(value);
                        }
                    }
                });
                break;
            case R.id.rl_numberphone://手机号
                mIntent = new Intent(mContext,ReplacePhoneActivity.class);
                // A null registerNum is sent as an empty-string extra.
                if (!TextUtils.isEmpty(registerNum)){
                    mIntent.putExtra("registernum",registerNum);
                }else {
                    mIntent.putExtra("registernum","");
                }
                startActivity(mIntent);
                break;
            case R.id.rl_admentpassword://修改密码
                mIntent = new Intent(mContext, AmendPassWordActivity.class);
                startActivity(mIntent);
                break;
            case R.id.rl_resume://个人简介
                mIntent = new Intent(mContext, AmendResumeActivity.class);
                // A null sign is sent as an empty-string extra.
                if (!TextUtils.isEmpty(sign)){
                    mIntent.putExtra("resume",sign);
                }else {
                    mIntent.putExtra("resume","");
                }
                startActivity(mIntent);
                break;
            case R.id.cv_headimg://修改头像
                // Both choices end in onActivityResult, under PHOTO_REQUEST_GALLERY or
                // PHOTO_REQUEST_TAKEPHOTO.
                PopupWindowUtil.showPopupWindowSport(mContext, selectPicture, headTitle, new PopupWindowUtil.Callback() {
                    @Override
                    public void callback(String value, int posi) {
                        if (posi == 0) {
                            selectPhoto();
                        } else if (posi == 1) {
                            takePhoto();
                        }
                    }
                });
                break;

        }
    }

    /**
     * Description:拍照
     */
    private void takePhoto() {
        Intent intent = new Intent(this, CameraProtectActivity.class);
        // onActivityResult reads the file path from the "image_path" extra and passes it on to
        // cropping.
        startActivityForResult(intent, PHOTO_REQUEST_TAKEPHOTO);
    }

    /**
     * Description:相册
     */
    private void selectPhoto() {
        //如果没有SD卡则提示
        File file = new File("/mnt/sdcard/wenwen4expert/TempPath");
        // The toast appears only when SDCardUtil reports no card and the fixed path is also
        // absent. Either one being present opens the picker.
        if (!SDCardUtil.sdCardIsExist() && !file.exists()) {
            ToastUtils.show(mContext, "请先插入SD卡。");
        } else {
            // ACTION_PICK over the external images URI returns the chosen image's content Uri in
            // data.getData().
            Intent intent = new Intent(Intent.ACTION_PICK, null);
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            startActivityForResult(intent, PHOTO_REQUEST_GALLERY);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored for every request code, so a cancelled crop keeps the
        // previous avatar on screen and leaves mAvatarCropped unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                //相册回调
                case PHOTO_REQUEST_GALLERY:
                    if (data != null) {
                        startPhotoZoom(data.getData());
                    }
                    break;
                //相机回调
                case PHOTO_REQUEST_TAKEPHOTO:
                    if (data != null) {
                        avatar_path = data.getStringExtra("image_path");
                        File file = new File(avatar_path);
                        // The camera path is wrapped as a file Uri so that cropping takes the same
                        // kind of input as the gallery case.
                        Uri uri = Uri.fromFile(file);
                        startPhotoZoom(uri);//相机放到了剪切处理
                    }
                    break;
                //裁剪之后的返回
                case PHOTO_REQUEST_CUT:
                    if (data != null) {
                        //保存头像文件
                        Bundle bundle = data.getExtras();
                        if (bundle != null) {
                            // Because startPhotoZoom sets "return-data", the cropped bitmap is
                            // read from the "data" extra rather than from a file.
                            Bitmap bitmap = bundle.getParcelable("data");
                            Drawable drawable = new BitmapDrawable(getResources(), bitmap);
                            mCvHeadimg.setImageDrawable(drawable);
                            // Set before saving so that alterHeadImg uploads this file when the
                            // screen is left.
                            mAvatarCropped = true;

                            //将bitmap保存到sd卡上
                            BitmapUtil.saveImageToSD(SDCardUtil.getTempPath() + File.separator + "avatar.png", bitmap);
                            //判断图片是否大于300K,大于则进行压缩
                            File bitmapFile = new File(SDCardUtil.getTempPath() + File.separator + "avatar.png");
                            // Integer division gives whole kilobytes. For example, 307,200 bytes
                            // gives exactly 300 and is not compressed, while 310,000 bytes gives
                            // 302 and is.
                            long imageSize = bitmapFile.length() / 1024;//将文件转换成k
                            if (imageSize > 300) {
                                // Over the limit, the bitmap goes through PictureUtil.zoomImage at
                                // its own width and height, is decoded back, and overwrites
                                // avatar.png.
                                byte[] b = PictureUtil.zoomImage(bitmap, bitmap.getWidth(), bitmap.getHeight());
                                Bitmap bitmap1 = BitmapUtil.byteToBitmap(b);
                                BitmapUtil.saveImageToSD(SDCardUtil.getTempPath() + File.separator + "avatar.png", bitmap1);
                            } else {
                                // Under the limit, the same bitmap is written again over the file
                                // from the first save.
                                BitmapUtil.saveImageToSD(SDCardUtil.getTempPath() + File.separator + "avatar.png", bitmap);
                            }
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /***
     * Description:截图
     */
    public void startPhotoZoom(Uri uri) {
        // Requests a square crop of 300 by 300 returned inline as data. The result comes back
        // under PHOTO_REQUEST_CUT.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", true);
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 300);//输出头像大小
        intent.putExtra("outputY", 300);
        intent.putExtra("return-data", true);
        intent.putExtra("noFaceDetection", true);
        startActivityForResult(intent, PHOTO_REQUEST_CUT);//截图到了保存头像之后
    }
    /**修改头像*/
    private void alterHeadImg(String userId, String userCode) {
        // The avatar part is added only when avatar.png was cropped on this screen. Without it, only
        // uid and ucode are sent.
        List<String> picPathList = new ArrayList<>();
        // This path must match the one onActivityResult writes; both join SDCardUtil.getTempPath()
        // and "avatar.png".
        File mFile = (new File(SDCardUtil.getTempPath() + File.separator + "avatar.png"));
        LogUtils.e("头像文件：" + mFile);
        if (mAvatarCropped && mFile.exists()) {
            String s = SDCardUtil.getTempPath() + File.separator + "avatar.png";
            picPathList.add(s);

            LogUtils.e("头像的长度" + picPathList);
        }
        Map<String, RequestBody> map = new HashMap<>();
        FileMapHelper fileMapHelper = new FileMapHelper(map);
        fileMapHelper.putText("uid", userId);
        fileMapHelper.putText("ucode", userCode);
        if (!picPathList.isEmpty() && !TextUtils.isEmpty(picPathList.get(0)))
            fileMapHelper.putPic("avator", picPathList.get(0));
        HttpClient.getIns().createService(MyService.class).alterAvator(map).enqueue(new retrofit2.Callback<BaseBean<String>>() {
            @Override
            public void onResponse(Call<BaseBean<String>> call, Response<BaseBean<String>> response) {
                BaseBean<String> data = response.body();
                // Retrofit gives a null body for a non-2xx status, and the callback then ends
                // without changing the image.
                if (data == null) return;

                // On status 0, the returned string is loaded as a circular image with the default
                // icon as placeholder and error image. Any other status resets the view to the
                // default icon.
                if (data.getStatus() == 0) {
                    String data1 = data.getData();

                    LogUtils.e("头像路径" + data1);
                    ImageLoad.getIns(getApplicationContext()).loadCircle(data1, mCvHeadimg, R.mipmap.ic_default_icon, R.mipmap.ic_default_icon);
                } else {
                    mCvHeadimg.setImageResource(R.mipmap.ic_default_icon);
                }
            }

            @Override
            public void onFailure(Call<BaseBean<String>> call, Throwable t) {

            }
        });
    }

    /***
     * Description:保存个人信息
     */
    private void alterPersonBase(String userId, String userCode, String nickName, String sign, int sex) {
        // Sex goes out as the int sexValue, so a profile whose sex was neither "1" nor "2" and was
        // never picked sends 0.
        HttpClient.getIns().createService(MyService.class).alterBaseInformation(userId, userCode, nickName, sign, sex).enqueue(new retrofit2.Callback<BaseBean<String>>() {
            @Override
            public void onResponse(Call<BaseBean<String>> call, Response<BaseBean<String>> response) {
                BaseBean<String> data = response.body();
                if (data == null) return;
                if (data.getStatus() == 0) {
                    // This finish() is how the screen closes after the back key, since onKeyDown
                    // consumed that event.
                    finish();
                } else {
                    ToastUtils.show(mContext, data.getMsg());
                }
            }

            @Override
            public void onFailure(Call<BaseBean<String>> call, Throwable t) {
                ProgressUtils.dismiss();
            }
        });
    }

    /***
     * Description:获取个人信息
     */
    private void checkInformation(String userId, String userCode) {
        // The progress indicator is shown before the request, and onSucc dismisses it as its first
        // step.
        ProgressUtils.show(mContext);
        HttpClient.getIns().createService(MyService.class).checkInformation(userId,userCode).enqueue(new MyCallback<User>() {
            @Override
            public void onSucc(Response<User> response) {
                ProgressUtils.dismiss();
                personInformation = response.body().getData();
                if (null!=personInformation){
                    if (!TextUtils.isEmpty(personInformation.getAvator())){
                        ImageLoad.getIns(mContext).loadCircle(personInformation.getAvator(), mCvHeadimg, R.mipmap.ic_default_icon,R.mipmap.ic_default_icon);
                    }else{
                        mCvHeadimg.setImageResource(R.mipmap.ic_default_icon);
                    }
                    //昵称
                    nickName = personInformation.getNickname();
                    //简介
                    sign= personInformation.getSign();
                    //性别
                    sex = personInformation.getSex();
                    // For example, "2" gives 2, while null or "0" gives 0, because equals on a
                    // literal never throws for null.
                    sexValue = "1".equals(sex) ? 1 : "2".equals(sex) ? 2 : 0;
                    //手机号
                    registerNum = personInformation.getPhone();
                    //昵称
                    if (!TextUtils.isEmpty(nickName)){
                        mEtName.setText(nickName);
                    }else{
                        mEtName.setHint("请输入");
                    }
                    //个人简介
                    if (!TextUtils.isEmpty(sign)){
                        mTvResumetishi.setText(sign);
                    }else {
                        mTvResumetishi.setHint("请输入您的个人简介");
                    }
                    //手机号
                    if (!TextUtils.isEmpty(registerNum)) {
                        mEtPhonenumbertishi.setText(registerNum);
                    } else {
                        mEtPhonenumbertishi.setHint("请输入注册时的手机号");
                    }
                    //性别
                    if (!TextUtils.isEmpty(sex)){
                        if (sex.equals("1")){
                            mEtSextishi.setText("男");
                        }else if (sex.equals("2")){
                            mEtSextishi.setText("女");
                        }else {
                            mEtSextishi.setHint("请选择性别");
                        }
                    }
                }

            }

            @Override
            public void onFail(String errStr) {

            }
        });
    }

    /***
     * Description:生成按当前时间命名的图片文件名
     */
    private String getPhotoFileName() {
        Date date = new Date(System.currentTimeMillis());
        // The quoted IMG is kept as literal text, so the name is IMG_, then the date digits, an
        // underscore, the time digits, and .jpg.
        SimpleDateFormat dateFormat = new SimpleDateFormat("'IMG'_yyyyMMdd_HHmmss");
        return dateFormat.format(date) + ".jpg";
    }

    /**
     * Runs on the main thread, so it can set view text directly. Only what values 10044, 10045 and
     * 10049 are handled, and each must carry a String in obj or the cast throws.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Message msg) {
        switch (msg.what) {
            case 10044:
                // Updating nickName here also changes what alterPersonBase sends when the screen
                // is left.
                nickName = (String) msg.obj;
                if (!TextUtils.isEmpty(nickName)){
                    mEtName.setText(nickName);
                }else {
                    mEtName.setHint("请输入");
                }
                break;
            case 10045:
                // Updating sign here also changes the resume text sent on save and passed to the
                // resume screen.
                sign= (String) msg.obj;
                if (!TextUtils.isEmpty(sign)){
                    mTvResumetishi.setText(sign);
                }else {
                    mTvResumetishi.setHint("请输入您的个人简介");
                }
                break;
            case 10049:
                // Only the displayed text changes, because password is not sent by either save.
                password= (String) msg.obj;
                if (!TextUtils.isEmpty(password)){
                    mTvAmendpasswordtishi.setText(password);
                    Log.i("test","密码显示");
                }else{
                    mTvAmendpasswordtishi.setHint("请修改密码");
                }

                break;
            default:
                break;
        }

    }

    @Override
    protected void onStart() {
        super.onStart();
        // The check lets onStart run on every return to the screen without a second registration,
        // which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here rather than in onStop keeps events arriving while another screen
        // opened from here is in front.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
