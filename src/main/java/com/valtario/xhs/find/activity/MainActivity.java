/*
 * Runs the three-page main screen: a ViewPager holds the find, choose and my fragments, and a row
 * of tab views mirrors which page is current. Taps, swipes and a "currentItem" intent extra all
 * move the pager, which calls onPageSelected and then changeTabState to update the tab row and
 * refetch user info. On start the presenter is asked for version data, and checkNewVersionSucc
 * weighs it against a display record in shared preferences. A qualifying result goes to the
 * presenter for a background bitmap, which then opens the dialog; its update button leads to a
 * storage permission request and downloadApk.
 */
package com.valtario.xhs.find.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.valtario.xhs.R;
import com.valtario.xhs.base.activity.BaseActivity;
import com.valtario.xhs.base.bean.BaseEventBean;
import com.valtario.xhs.base.fragment.BaseFragment;
import com.valtario.xhs.choose.fragment.ChooseFragment;
import com.valtario.xhs.constant.FlagConfig;
import com.valtario.xhs.dialog.CheckNewVersionDialog;
import com.valtario.xhs.find.adapter.PublicVpAdapter;
import com.valtario.xhs.find.bean.CheckNewVersionResultBean;
import com.valtario.xhs.find.fragment.FindFragment;
import com.valtario.xhs.find.presenter.MainPresenter;
import com.valtario.xhs.find.presenter.impl.IMainPresenter;
import com.valtario.xhs.find.presenter.impl.OnCheckNewVersionUpdateClickListener;
import com.valtario.xhs.my.bean.UserInfoResultBean;
import com.valtario.xhs.my.fragment.MyFragment;
import com.valtario.xhs.utils.OtherUtil;
import com.valtario.xhs.utils.PreventFastClickUtil;
import com.valtario.xhs.utils.SPUtil;
import com.valtario.xhs.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MainActivity extends BaseActivity<MainPresenter> implements
        IMainPresenter.IView,
        ViewPager.OnPageChangeListener,
        OnCheckNewVersionUpdateClickListener {

    @BindView(R.id.vp_main)
    ViewPager mVp_main;
    @BindView(R.id.ll_main_tab)
    LinearLayout mLl_main_tab;
    private ArrayList<BaseFragment> mMainFragments;
    private CheckNewVersionDialog mCheckNewVersionDialog;

    /**
     * Index of the tab currently shown as selected; -1 means none yet, so the first changeTabState
     * call treats tab 0 as the previous tab.
     */
    private int mPreSelectedTabIndex = -1;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_main;
    }

    @Override
    protected MainPresenter createPresenter() {
        return new MainPresenter(this);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    protected void initView() {
        super.initView();
        mMainFragments = new ArrayList<>();
        initMainFragments();

        // Marks tab 0 selected to match the pager's starting page 0.
        changeTabState(0);

        // Created before checkNewVersion is requested, because getCheckNewVersionBitmapSucc shows
        // the dialog through this field.
        mCheckNewVersionDialog = new CheckNewVersionDialog(this.getContext(), this);

        //进入activity获取版本信息
        mPresenter.checkNewVersion();
    }

    @OnClick({R.id.ll_main_find, R.id.ll_main_choose, R.id.ll_main_my})
    public void click(View view) {
        // Taps that PreventFastClickUtil reports as too fast are dropped; the binding's debouncing
        // listeners wrap these clicks as well.
        if (PreventFastClickUtil.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.ll_main_find:
                // false switches without a scroll animation; the pager still calls onPageSelected,
                // which updates the tab row.
                mVp_main.setCurrentItem(0,false);
                break;
            case R.id.ll_main_choose:
                mVp_main.setCurrentItem(1,false);
                break;
            case R.id.ll_main_my:
                mVp_main.setCurrentItem(2,false);
                break;
        }

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        //切换到第几个界面
        int currentItem = intent.getIntExtra("currentItem", -1);
        // A missing extra yields -1 and leaves the current page unchanged.
        if (currentItem != -1) {
            mVp_main.setCurrentItem(currentItem,false);
        }
    }

    /**
     * 初始化三个主fragment
     */
    private void initMainFragments() {
        FindFragment findFragment = new FindFragment();
        ChooseFragment chooseFragment = new ChooseFragment();
        MyFragment myFragment = new MyFragment();

        // Insertion order fixes the page indices 0, 1 and 2 used by click and onNewIntent, and
        // changeTabState treats the same index as the child position in mLl_main_tab.
        mMainFragments.add(findFragment);
        mMainFragments.add(chooseFragment);
        mMainFragments.add(myFragment);

        PublicVpAdapter mVPAdpter = new PublicVpAdapter(getSupportFragmentManager(), mMainFragments);
        mVp_main.setAdapter(mVPAdpter);
        // With this activity as listener, swipes and setCurrentItem calls both reach
        // changeTabState.
        mVp_main.addOnPageChangeListener(this);
    }

    /**
     * 改变主三个页面的tab栏状态
     */
    private void changeTabState(int index) {
        // Reselecting the current index returns early, so it neither touches the views nor
        // refetches user info.
        if (mPreSelectedTabIndex == index) {
            return;
        }

        // On the first call the previous tab is taken as tab 0; for example, changeTabState(0)
        // clears tab 0's children and then selects them again, leaving tab 0 selected.
        ViewGroup preSelectedTab = (ViewGroup) mLl_main_tab.getChildAt(mPreSelectedTabIndex == -1 ? 0 : mPreSelectedTabIndex);
        ViewGroup currentTab = (ViewGroup) mLl_main_tab.getChildAt(index);

        int preTabChildCount = preSelectedTab.getChildCount();
        int currentTabChildCount = currentTab.getChildCount();
        // Only the direct children of each tab group change their selected state, not the group
        // itself or deeper descendants.
        for (int i = 0; i < preTabChildCount; i++) {
            View childAt = preSelectedTab.getChildAt(i);
            childAt.setSelected(false);
        }
        for (int i = 0; i < currentTabChildCount; i++) {
            View childAt = currentTab.getChildAt(i);
            childAt.setSelected(true);
        }
        mPreSelectedTabIndex = index;

        // User info is fetched again on each real tab change whenever getToken returns non-null.
        if (getToken() != null) {
            //拿userInfo数据
            mPresenter.getUserInfo();
        }

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        changeTabState(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Also refetched on each resume, so a token obtained elsewhere leads to a fetch on return.
        if (getToken() != null) {
            //拿userInfo数据
            mPresenter.getUserInfo();
        }
    }

    @Override
    public void getUserInfoSucc(UserInfoResultBean data) {
        //存储用户信息
        String userInfo = new Gson().toJson(data);
        // The whole result is stored as JSON under "user_info", then FlagConfig.GET_USER_INFO_SUCC
        // is posted on the default EventBus with a null payload.
        SPUtil.getSPUtils(getContext()).save("user_info",userInfo);

        EventBus.getDefault().post(new BaseEventBean(FlagConfig.GET_USER_INFO_SUCC, null));
    }

    @Override
    public void checkNewVersionSucc(CheckNewVersionResultBean data) {
        // An upgrade URL that checkStr turns into an empty string skips the whole dialog path.
        if (!OtherUtil.checkStr(data.getUpgradeUrl()).equals("")) {
            //版本更新
            String newVersionName = data.getVersionName();
            int isForceUpgrade = data.getIsForceUpgrade();
            int popFrequencyDays = data.getPopFrequencyDays();
            int popFrequencyTimes = data.getPopFrequencyTimes();
            String upgradePopBgImage = data.getUpgradePopBgImage();

            String spVersionInfo = SPUtil.getSPUtils(getContext()).getString("version_info", null);
            // A forced upgrade (1) shows the dialog on every check and neither checks nor updates
            // the stored "version_info" record.
            if (isForceUpgrade == 1) {
                //是否强制更新，1：是
                //展示背景图
                mPresenter.getCheckNewVersionBitmap(data, upgradePopBgImage);
            } else {
                long nowTime = System.currentTimeMillis();
                // With no stored record, the first display is saved as count 1 at the current
                // time, together with the rest of the result bean.
                if (spVersionInfo == null) {
                      /*
                         保存上一次显示的时间
                         保存显示的次数
                         保存版本名称
                     */
                    data.setDisplayTimes(1);
                    data.setPreDisplayTime(nowTime);

                    Gson gson = new Gson();
                    String json = gson.toJson(data);
                    SPUtil.getSPUtils(getContext()).save("version_info", json);
                    //展示背景图
                    mPresenter.getCheckNewVersionBitmap(data, upgradePopBgImage);
                } else {
                    //当前正常弹窗不是强制更新
                    CheckNewVersionResultBean spVersionResultBean = new Gson().fromJson(spVersionInfo, CheckNewVersionResultBean.class);
                    String spVersionName = spVersionResultBean.getVersionName();
                    int spDisplayTimes = spVersionResultBean.getDisplayTimes();
                    long spPreDisplayTime = spVersionResultBean.getPreDisplayTime();

                    if (newVersionName.equals(spVersionName)) {
                        //比较版本号，相同的版本
                        //间隔天数内限制显示次数，超过间隔天数则重新计数并显示弹窗
                        long diffTime = (nowTime - spPreDisplayTime) / 1000 / 60 / 60 / 24;
                        // Because each display resets the stored time, the window is measured from
                        // the last display. Example with days 3 and times 2: the first display
                        // saves count 1; one day later it shows again and saves count 2; a day
                        // after that it is hidden; three days after the second display the count
                        // resets and it shows. A popFrequencyDays of 0 sends every check to the
                        // reset branch.
                        if ((diffTime) < popFrequencyDays) {
                            if (spDisplayTimes < popFrequencyTimes) {
                                //如果已显示的次数少于设定的次数，已显示的次数递增
                                spVersionResultBean.setPreDisplayTime(nowTime);
                                spVersionResultBean.setDisplayTimes(spDisplayTimes + 1);

                                Gson gson = new Gson();
                                String json = gson.toJson(spVersionResultBean);
                                SPUtil.getSPUtils(getContext()).save("version_info", json);

                                //展示背景图
                                mPresenter.getCheckNewVersionBitmap(data, upgradePopBgImage);
                            }
                        } else {
                            //超过设定的间隔天数，设置显示次数为1，并更新显示时间
                            spVersionResultBean.setDisplayTimes(1);
                            spVersionResultBean.setPreDisplayTime(nowTime);

                            Gson gson = new Gson();
                            String json = gson.toJson(spVersionResultBean);
                            SPUtil.getSPUtils(getContext()).save("version_info", json);

                            //展示背景图
                            mPresenter.getCheckNewVersionBitmap(data, upgradePopBgImage);
                        }
                    } else {
                        //版本号更新，保存上次弹窗时间和弹窗次数，版本号
                        spVersionResultBean.setVersionName(newVersionName);
                        spVersionResultBean.setDisplayTimes(1);
                        spVersionResultBean.setPreDisplayTime(nowTime);

                        Gson gson = new Gson();
                        String json = gson.toJson(spVersionResultBean);
                        SPUtil.getSPUtils(getContext()).save("version_info", json);

                        //展示背景图
                        mPresenter.getCheckNewVersionBitmap(data, upgradePopBgImage);
                    }
                }
            }
        }
    }


    @Override
    public void getCheckNewVersionBitmapSucc(CheckNewVersionResultBean data, Bitmap bitmap) {
        //检查更新弹窗
        mCheckNewVersionDialog.showNewVersionDialog(bitmap, data);
    }

    @Override
    public void onCheckNewVersionUpdateClick(CheckNewVersionResultBean data) {
        // Only a non-forced (0) dialog is closed before the permission request; any other value
        // keeps it open.
        if (data.getIsForceUpgrade() == 0) {
            mCheckNewVersionDialog.hideCheckNewVersionDialog();
        }
        checkPermissions(data, FlagConfig.REQUEST_STORAGE, new String[][]{{Manifest.permission.WRITE_EXTERNAL_STORAGE}});
    }

    private void checkPermissions(CheckNewVersionResultBean data, int type, String[]... permissionGroups) {
        XXPermissions.with(this)
                .permission(permissionGroups)
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // downloadApk runs only when the callback reports all permissions granted
                        // and the type is REQUEST_STORAGE.
                        if (all) {
                            if (type == FlagConfig.REQUEST_STORAGE) {
                                mPresenter.downloadApk(data);
                            }
                        } else {
                            // On a partial grant the request is repeated with storage and camera
                            // in one group, keeping the same data and type.
                            String[] permissions1 = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
                            checkPermissions(data, type, new String[][]{permissions1});
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean all) {
                        // When the boolean is true, a toast is shown and the app's permission
                        // settings screen opens for the denied permissions; otherwise only a
                        // storage request shows a failure toast.
                        if (all) {
                            ToastUtil.showToast(MainActivity.this.getContext(), "请手动允许存储权限");
                            XXPermissions.startPermissionActivity(MainActivity.this.getContext(), permissions);
                        } else {
                            if (type == FlagConfig.REQUEST_STORAGE) {
                                ToastUtil.showToast(MainActivity.this.getContext(), "获取存储权限失败");
                            }
                        }
                    }
                });
    }

}
