/*
 * Provides the shared base for fragments paired with a presenter of type P. onCreateView inflates
 * the subclass view via getContentView and binds it; onViewCreated then registers with the default
 * EventBus and creates the presenter, each only if not done yet, so a rebuilt view in the same
 * instance keeps one registration and one presenter. setUserVisibleHint tracks visibility and runs
 * the init hook whenever the fragment becomes visible. Helpers read the token and cached user info
 * from SPUtil preferences and start activities from the host. onDestroy unregisters, releases the
 * presenter and unbinds.
 */
package com.valtario.xhs.base.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.valtario.xhs.base.bean.BaseEventBean;
import com.valtario.xhs.base.presenter.BasePresenter;
import com.valtario.xhs.my.bean.UserInfoResultBean;
import com.valtario.xhs.utils.SPUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseFragment<P extends BasePresenter> extends Fragment {

    protected P mPresenter;//presenter对象
    private Unbinder mUnbinder;
    // 是否可见
    protected boolean mIsVisibleToUser;
    //页面标题
    private String mFragmentTitle;
    /**
     * Set in onAttach by casting the context, so the host must be an Activity.
     */
    protected Activity mContext;

    protected abstract P createPresenter();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = (Activity) getContext();

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = getContentView(inflater);
        mUnbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //注册
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        if (mPresenter == null) {
            mPresenter = createPresenter();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // init runs on every switch to visible, not just the first, so overrides must tolerate
        // repeated calls.
        if (isVisibleToUser) {
            this.mIsVisibleToUser = true;
            init();
        } else {
            this.mIsVisibleToUser = false;
        }
    }

    protected void init() {

    }

    //获取页面标题
    public String getFragmentTitle() {
        return mFragmentTitle;
    }

    //设置页面标题
    public void setFragmentTitle(String fragmentTitle) {
        mFragmentTitle = fragmentTitle;
    }

    /**
     * 获取token
     *
     */
    public String getToken() {
        // Reads through the attached activity; returns null when no token is stored.
        return SPUtil.getSPUtils(mContext).getString("token", null);
    }

    /**
     * 获取用户信息
     *
     */
    public UserInfoResultBean getUserInfo() {
        String userStr = SPUtil.getSPUtils(getContext()).getString("user_info", null);
        if (userStr != null) {
            return new Gson().fromJson(userStr, UserInfoResultBean.class);
        } else {
            return null;
        }
    }
    /*
     * 页面跳转
     *
     */
    public void startActivity(Class<?> classes) {
        startActivity(classes, null);
    }

    public void startActivity(Class<?> classes, Bundle bundle) {
        Intent mIntent = new Intent();
        mIntent.setClass(mContext, classes);
        if (null != bundle) {
            mIntent.putExtras(bundle);
        }
        startActivity(mIntent);
    }

    /**
     * Unlike the BaseActivity handler, this one is delivered on the main thread, so overrides may
     * touch views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(BaseEventBean msg) {

    }

    protected abstract View getContentView(LayoutInflater inflater);

    @Override
    public void onDestroy() {

        //解注册
        EventBus.getDefault().unregister(this);
        if(mPresenter != null) {
            mPresenter.onDestroy();
            mPresenter = null;
        }
        // Unbinding after the presenter is released sets the view fields bound in onCreateView
        // back to null.
        mUnbinder.unbind();
        super.onDestroy();
    }
}
