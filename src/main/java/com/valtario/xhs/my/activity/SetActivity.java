/*
 * Shows the signed-in user's profile settings. From this screen the user can change sex, age
 * group, avatar and nickname, bind or unbind WeChat, and log out. Starting values come from the
 * JSON stored under "user_info" in SPUtil. Each change goes to SetPresenter, whose IView success
 * callbacks refresh the views and write the edited bean back under the same key. The avatar path
 * runs permission check, camera or album, system crop into headPic.jpg on external storage,
 * upload, and then updateUserInfo with the returned image URL.
 */
package com.valtario.xhs.my.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.valtario.xhs.R;
import com.valtario.xhs.base.activity.BaseActivity;
import com.valtario.xhs.base.bean.BaseEventBean;
import com.valtario.xhs.constant.FlagConfig;
import com.valtario.xhs.dialog.ChooseAgeGroupDialogFragment;
import com.valtario.xhs.dialog.ChoosePhotoDialogFragment;
import com.valtario.xhs.dialog.ChooseSexDialogFragment;
import com.valtario.xhs.my.bean.UserInfoResultBean;
import com.valtario.xhs.my.presenter.SetPresenter;
import com.valtario.xhs.my.presenter.impl.ISetPresenter;
import com.valtario.xhs.my.presenter.impl.OnChooseDfItemClickListener;
import com.valtario.xhs.utils.GlideUtil;
import com.valtario.xhs.utils.OtherUtil;
import com.valtario.xhs.utils.PreventFastClickUtil;
import com.valtario.xhs.utils.SPUtil;
import com.valtario.xhs.utils.ToastUtil;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * describe：设置页面
 */

public class SetActivity extends BaseActivity<SetPresenter> implements ISetPresenter.IView, OnChooseDfItemClickListener {

    /**
     * These views are filled by SetActivity_ViewBinding; they are null before binding and again
     * after unbind.
     */
    @BindView(R.id.iv_set_user_head)
    ImageView mIv_set_user_head;
    @BindView(R.id.tv_set_user_name)
    TextView mTv_set_user_name;
    @BindView(R.id.tv_set_user_sex)
    TextView mTv_set_user_sex;
    @BindView(R.id.tv_set_user_age_group)
    TextView mTv_set_user_age_group;
    @BindView(R.id.tv_set_bind_wx)
    TextView mTv_set_bind_wx;
    @BindView(R.id.tv_set_phone)
    TextView mTv_set_phone;
    /**
     * Parsed from stored "user_info" in setUserInfo and parsed again by the bind and unbind
     * callbacks; updateUserInfoSucc does not touch it and works on its own parsed copy.
     */
    private UserInfoResultBean mUserInfoResultBean;
    /**
     * Each dialog is built once in initView with this activity as its OnChooseDfItemClickListener,
     * then reused on every click.
     */
    private ChooseSexDialogFragment mChooseSexDialogFragment;
    private ChoosePhotoDialogFragment mChoosePhotoDialogFragment;
    private ChooseAgeGroupDialogFragment mChooseAgeGroupDialogFragment;
    /**
     * Decides what a tap on tv_set_bind_wx does: true sends an unbind, false starts a WeChat
     * login. It is set from unionId in setUserInfo and flipped by unBindThirdSucc and
     * bindThirdSucc.
     */
    private boolean mIsBindWx;

    @Override
    protected SetPresenter createPresenter() {
        return new SetPresenter(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_set;
    }

    @Override
    protected void initView() {
        super.initView();
        initTitleBarName("设置");
        setStatusColor(R.color.white);
        mChooseSexDialogFragment = new ChooseSexDialogFragment(this);
        mChoosePhotoDialogFragment = new ChoosePhotoDialogFragment(this);
        mChooseAgeGroupDialogFragment = new ChooseAgeGroupDialogFragment(this);
        setUserInfo();
    }

    @OnClick({R.id.iv_title_bar_back, R.id.ll_address_manage, R.id.ll_set_choose_sex, R.id.ll_set_choose_photo,
            R.id.ll_set_choose_age_group, R.id.ll_set_user_name, R.id.tv_set_bind_wx, R.id.tv_set_login_out})
    public void click(View view) {
        // Drops taps the util reports as too fast, so a double tap does not open a dialog twice or
        // send two requests.
        if (PreventFastClickUtil.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_title_bar_back:
                finish();
                break;
            case R.id.ll_address_manage:
                startActivity(AddressManageActivity.class);
                break;
            case R.id.ll_set_choose_sex:
                mChooseSexDialogFragment.show(getSupportFragmentManager(), null);
                break;
            case R.id.ll_set_choose_photo:
                mChoosePhotoDialogFragment.show(getSupportFragmentManager(), null);
                break;
            case R.id.ll_set_choose_age_group:
                mChooseAgeGroupDialogFragment.show(getSupportFragmentManager(), null);
                break;
            case R.id.ll_set_user_name:
                // The shown nickname, trimmed, is passed as the "userName" extra; a changed name
                // is applied through onGetMessage.
                Bundle bundle = new Bundle();
                String userName = mTv_set_user_name.getText().toString().trim();
                bundle.putString("userName", userName);
                startActivity(UpdateUserNameActivity.class, bundle);
                break;
            case R.id.tv_set_bind_wx:
                // "1" is the third-party type used for WeChat here and in bindThird,
                // unBindThirdSucc and bindThirdSucc.
                if (mIsBindWx) {
                    mPresenter.unBindThird("1");
                } else {
                    mPresenter.thirdLogin(SHARE_MEDIA.WEIXIN);
                }
                break;
            case R.id.tv_set_login_out:
                mPresenter.loginOut();
                break;
        }
    }

    @Override
    public void onGetMessage(BaseEventBean messageBean) {
        super.onGetMessage(messageBean);
        // Only UPDATE_USER_NAME_SUCC is handled, and its object must be a String; only the
        // TextView changes, the stored "user_info" is left as it is.
        if (messageBean.getTag() == FlagConfig.UPDATE_USER_NAME_SUCC) {
            String userName = (String) messageBean.getObject();
            mTv_set_user_name.setText(userName);
        }
    }

    /**
     * Requires "user_info" to hold UserInfoResultBean JSON. A value whose checkStr result is empty
     * counts as unset and gets a fallback: the default head image URL for the avatar, "嘻饭" for the
     * name, and "未设置" for sex and age.
     */
    private void setUserInfo() {
        String userInfo = SPUtil.getSPUtils(getContext()).getString("user_info", null);
        mUserInfoResultBean = new Gson().fromJson(userInfo, UserInfoResultBean.class);
        //头像
        String headImage = mUserInfoResultBean.getHeadImage();
        String userName = mUserInfoResultBean.getUserName();
        String viewAge = mUserInfoResultBean.getViewAge();
        String gender = mUserInfoResultBean.getGender();
        String unionId = mUserInfoResultBean.getUnionId();
        String mobile = mUserInfoResultBean.getMobile();
        // Bound state is true exactly when checkStr(unionId) is non-empty, the same test that
        // picks the button style below.
        mIsBindWx = !OtherUtil.checkStr(unionId).equals("");
        //手机号
        mTv_set_phone.setText(OtherUtil.checkStr(mobile));
        //加载头像
        GlideUtil.displayCenterCropCircleImage(getContext(), OtherUtil.checkStr(headImage).equals("") ? "https://cdn.example/images/default_head.png"
                : OtherUtil.checkStr(headImage), mIv_set_user_head);
        //用户昵称
        mTv_set_user_name.setText(OtherUtil.checkStr(userName).equals("") ? "嘻饭" : OtherUtil.checkStr(userName));
        //性别
        if (!OtherUtil.checkStr(gender).equals("")) {
            mTv_set_user_sex.setText(OtherUtil.getSexStr(gender));
        } else {
            mTv_set_user_sex.setText("未设置");
        }
        //年龄
        if (!OtherUtil.checkStr(viewAge).equals("")) {
            // The stored value is a birth decade shown with a suffix, e.g. viewAge "90" displays
            // "90后".
            mTv_set_user_age_group.setText(viewAge + "后");
        } else {
            mTv_set_user_age_group.setText("未设置");
        }
        //是否绑定微信
        if (OtherUtil.checkStr(unionId).equals("")) {
            // Empty union id gives the white "绑定" button, otherwise the gray "解绑" one;
            // unBindThirdSucc and bindThirdSucc repeat this styling, so change them together.
            mTv_set_bind_wx.setBackgroundResource(R.drawable.bind_btn_bg);
            mTv_set_bind_wx.setTextColor(getResources().getColor(R.color.white));
            mTv_set_bind_wx.setText("绑定");
        } else {
            mTv_set_bind_wx.setBackgroundResource(R.drawable.gray_cc_stroke);
            mTv_set_bind_wx.setTextColor(getResources().getColor(R.color.gray_cc));
            mTv_set_bind_wx.setText("解绑");
        }
    }

    @Override
    public void onChooseSexClick(String sexId) {
        // Sends a single-key map; updateUserInfoSucc later reads the "gender" key to update the
        // view and the stored bean.
        Map<String, String> params = new HashMap<>();
        params.put("gender", sexId);
        mPresenter.updateUserInfo(params);
    }

    @Override
    public void onChoosePhotoClick(int type) {
        // Type 1 is camera and needs storage plus camera; type 2 is album and needs storage only;
        // any other value does nothing.
        if (type == 1) {
            checkPermissions(FlagConfig.REQUEST_STORAGE_CAMERA, new String[][]{{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}});
        } else if (type == 2) {
            checkPermissions(FlagConfig.REQUEST_STORAGE, new String[][]{{Manifest.permission.WRITE_EXTERNAL_STORAGE}});
        }
    }

    /**
     * permissionGroup is a varargs array of permission arrays, and callers pass one group wrapped
     * in String[][]. type is kept by the callback to choose the action after the grant.
     */
    private void checkPermissions(int type, String[]... permissionGroup) {
        XXPermissions.with(this)
                .permission(permissionGroup)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // all is true only when every requested permission was granted.
                        if (all) {
                            if (type == FlagConfig.REQUEST_STORAGE_CAMERA) {
                                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                if (Build.VERSION.SDK_INT >= 24) {
                                    File file = new File(Environment.getExternalStorageDirectory(), "headPic.jpg");
                                    // This authority must match the provider declared in the
                                    // manifest. It must also match the getPackageName() +
                                    // ".fileProvider" form used in onActivityResult, and the two
                                    // agree only while the package name is com.valtario.xhs.
                                    Uri uri = FileProvider.getUriForFile(getContext(), "com.valtario.xhs.fileProvider", file);
                                    intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                                } else {
                                    intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "headPic.jpg")));
                                }
                                // The camera app writes the full image into headPic.jpg;
                                // onActivityResult reads that file rather than the returned
                                // intent.
                                startActivityForResult(intent, FlagConfig.CHOICE_PHOTO_BY_CAMERA_REQUEST_CODE);
                            } else if (type == FlagConfig.REQUEST_STORAGE) {
                                // Picks from the external images collection; the chosen item comes
                                // back as a content URI in the result data.
                                Intent intent = new Intent(Intent.ACTION_PICK, null);
                                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                                startActivityForResult(intent, FlagConfig.CHOICE_PHOTO_BY_ALBUM_REQUEST_CODE);
                            }
                        } else {
                            // On a partial grant it asks again for storage and camera together
                            // with the same type, for the album path as well.
                            String[] permissionGroup = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
                            checkPermissions(type, permissionGroup);
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // never means the permission was permanently denied, so the app's
                        // permission settings page is opened for the denied permissions.
                        if (never) {
                            ToastUtil.showToast(getContext(), "请手动允许存储或相机权限");
                            XXPermissions.startPermissionActivity(getContext(), permissions);
                        } else {
                            if (type == FlagConfig.REQUEST_STORAGE_CAMERA) {
                                ToastUtil.showToast(getContext(), "获取相机和存储权限失败");
                            } else if (type == FlagConfig.REQUEST_STORAGE) {
                                ToastUtil.showToast(getContext(), "获取存储权限失败");
                            }
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored. The three request codes chain together: camera
        // or album leads to crop, and crop leads to upload.
        if (resultCode == RESULT_OK) {
            if (requestCode == FlagConfig.CHOICE_PHOTO_BY_CAMERA_REQUEST_CODE) {
                // The camera has already written headPic.jpg; it is wrapped with the package-name
                // FileProvider authority so the crop app can open it.
                File file = new File(Environment.getExternalStorageDirectory() + "/headPic.jpg");
                startPhotoZoom(FileProvider.getUriForFile(getContext(), getContext().getPackageName() + ".fileProvider", file));
            } else if (requestCode == FlagConfig.CHOICE_PHOTO_BY_ALBUM_REQUEST_CODE) {
                if (data != null) {
                    Uri uri_album = data.getData();//这个地址是content开头的uri 不是真实地址
                    if (uri_album != null) {
                        // The album's content URI is turned into a file path so FileProvider can
                        // wrap it; a null path stops the flow silently.
                        String realPath = getRealPathFromURI(uri_album);
                        if (realPath != null) {
                            File file = new File(realPath);
                            startPhotoZoom(FileProvider.getUriForFile(getContext(), getContext().getPackageName() + ".fileProvider", file));
                        }
                    }
                }
            } else if (requestCode == FlagConfig.CROP_PHOTO_REQUEST_CODE) {
                // The crop app wrote its result over headPic.jpg (see the output extra in
                // startPhotoZoom), and that file is uploaded.
                File file = new File(Environment.getExternalStorageDirectory() + "/headPic.jpg");
                mPresenter.uploadPic(file);
            }
        }
    }

    public String getRealPathFromURI(Uri uriFromPath) {
        getContentResolver();
        String filePath = null;
        String[] proj = {MediaStore.Images.ImageColumns.DATA};
        if ("content".equals(uriFromPath.getScheme())) {
            Cursor cursor = managedQuery(uriFromPath, proj, null, null, null);
            if (cursor != null) {
                int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                cursor.moveToFirst();
                filePath = cursor.getString(column_index);
            }
        } else {
            filePath = uriFromPath.getPath();
        }
        return filePath;
    }

    private void startPhotoZoom(Uri uri) {
        // Uses the system crop action; the read and write grants let the crop app open the
        // FileProvider URI it is given.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        // crop为true是设置在开启的intent中设置显示的view可以剪裁
        intent.putExtra("crop", "true");
        // aspectX aspectY 是宽高的比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // outputX,outputY 是剪裁图片的宽高
        intent.putExtra("outputX", 200);
        intent.putExtra("outputY", 200);
        // Output goes to the same headPic.jpg as a file URI, replacing the camera capture; the
        // crop result branch of onActivityResult reads it.
        intent.putExtra("output", Uri.fromFile(new File(Environment.getExternalStorageDirectory() + "/headPic.jpg")));
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        startActivityForResult(intent, FlagConfig.CROP_PHOTO_REQUEST_CODE);
    }

    @Override
    public void onChooseAgeGroupClick(String age) {
        // Key "age" is mapped to setViewAge in updateUserInfoSucc.
        Map<String, String> params = new HashMap<>();
        params.put("age", age);
        mPresenter.updateUserInfo(params);
    }

    @Override
    public void updateUserInfoSucc(Map<String, String> params) {
        // Parses the stored JSON afresh, applies only the keys "gender", "age" and "headImage",
        // ignores any others, and saves the bean back. Any field not in params keeps its stored
        // value.
        String userInfo = SPUtil.getSPUtils(getContext()).getString("user_info", null);
        UserInfoResultBean userInfoResultBean = new Gson().fromJson(userInfo, UserInfoResultBean.class);
        for (Map.Entry<String, String> stringStringEntry : params.entrySet()) {
            String key = stringStringEntry.getKey();
            String value = stringStringEntry.getValue();
            if (key.equals("gender")) {
                mTv_set_user_sex.setText(OtherUtil.getSexStr(value));
                userInfoResultBean.setGender(value);
            } else if (key.equals("age")) {
                // Same decade-plus-suffix form as setUserInfo, e.g. "00" shows "00后".
                mTv_set_user_age_group.setText(value + "后");
                userInfoResultBean.setViewAge(value);
            } else if (key.equals("headImage")) {
                GlideUtil.displayCenterCropCircleImage(getContext(), value, mIv_set_user_head);
                userInfoResultBean.setHeadImage(value);
            }
        }
        String userInfo1 = new Gson().toJson(userInfoResultBean);
        SPUtil.getSPUtils(getContext()).save("user_info", userInfo1);
    }

    @Override
    public void loginOutSucc() {
        // Both token and user info are removed before LOGIN_OUT is posted on the default EventBus,
        // so subscribers reacting to it find no stored login.
        SPUtil.getSPUtils(getContext()).remove("token");
        SPUtil.getSPUtils(getContext()).remove("user_info");
        EventBus.getDefault().post(new BaseEventBean(FlagConfig.LOGIN_OUT, null));
        finish();
    }

    @Override
    public void unBindThirdSucc(String thirdType) {
        // Only type "1" is handled. unionId is cleared in the stored JSON, so the next setUserInfo
        // shows the screen as unbound.
        if (thirdType.equals("1")) {
            mIsBindWx = false;
            mTv_set_bind_wx.setBackgroundResource(R.drawable.bind_btn_bg);
            mTv_set_bind_wx.setTextColor(getResources().getColor(R.color.white));
            mTv_set_bind_wx.setText("绑定");
            mUserInfoResultBean = new Gson().fromJson(SPUtil.getSPUtils(getContext()).getString("user_info", null), UserInfoResultBean.class);
            mUserInfoResultBean.setUnionId(null);
            String userInfo = new Gson().toJson(mUserInfoResultBean);
            SPUtil.getSPUtils(getContext()).save("user_info", userInfo);
        }
    }

    @Override
    public void bindThirdSucc(String thirdType) {
        if (thirdType.equals("1")) {
            mIsBindWx = true;
            mTv_set_bind_wx.setBackgroundResource(R.drawable.gray_cc_stroke);
            mTv_set_bind_wx.setTextColor(getResources().getColor(R.color.gray_cc));
            mTv_set_bind_wx.setText("解绑");
            mUserInfoResultBean = new Gson().fromJson(SPUtil.getSPUtils(getContext()).getString("user_info", null), UserInfoResultBean.class);
            // The stored union id becomes a fixed non-empty value; setUserInfo only checks
            // emptiness, so reopening this screen shows it as bound.
            mUserInfoResultBean.setUnionId("12345678");
            String userInfo = new Gson().toJson(mUserInfoResultBean);
            SPUtil.getSPUtils(getContext()).save("user_info", userInfo);
        }
    }

    @Override
    public void thirdLoginSucc(SHARE_MEDIA platform, String accessToken, String openId) {
        if (platform.equals(SHARE_MEDIA.WEIXIN)) {
            // Only a WeChat login leads to binding. The access token, open id and current token go to
            // the presenter as type "1".
            mPresenter.bindThird("1", accessToken, openId, getToken());
        }
    }

    @Override
    public void uploadPicSucc(String imgUrl) {
        // The uploaded image URL is saved as "headImage" through updateUserInfo, whose success
        // reloads the avatar and stores the URL.
        Map<String, String> params = new HashMap<>();
        params.put("headImage", imgUrl);
        mPresenter.updateUserInfo(params);
    }

    @Override
    public Context getContext() {
        // Returns the activity itself, used as the Context for SPUtil, Glide, toasts and
        // FileProvider.
        return this;
    }
}
