/*
 * Provides the shared base for screens that pair a layout with a presenter of type P. onCreate
 * sets the subclass layout, locks portrait, registers with the default EventBus, binds the
 * status-bar and title-bar views through ButterKnife, builds the presenter, starts ImmersionBar,
 * then runs the initView and initData hooks in that order. Subclasses can recolor the status bar,
 * rename or hide the title bar, start other activities, and read the token and cached user info
 * from SPUtil preferences. onDestroy reverses the registration and binding and releases the
 * presenter.
 */
package com.valtario.xhs.base.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.valtario.xhs.R;
import com.valtario.xhs.base.bean.BaseEventBean;
import com.valtario.xhs.base.presenter.BasePresenter;
import com.valtario.xhs.my.bean.UserInfoResultBean;
import com.valtario.xhs.utils.SPUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 基类的活动
 * */
public abstract class BaseActivity <P extends BasePresenter> extends AppCompatActivity {
    // 布局文件的ID
    protected abstract int getContentViewId();
    // presenter 对象
    protected P mPresenter;

    /**
     * Holds the binding made in onCreate; unbinding it in onDestroy sets the three view fields
     * below back to null.
     */
    private Unbinder mUnbinder;
    /**
     * The binding requires these views, so every layout returned by getContentViewId must contain
     * the status bar, title bar and title text ids.
     */
    @BindView(R.id.v_status_bar)
    View mV_status_bar;
    @BindView(R.id.ll_title_bar)
    LinearLayout mLl_title_bar;
    @BindView(R.id.tv_title_bar_name)
    TextView mTv_title_bar_name;

    /**
     * 创建 presenter
     *
     * */
    protected abstract P createPresenter();
    // 状态栏库
    public ImmersionBar mImmersionBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind runs, otherwise the required views cannot
        // be found.
        setContentView(getContentViewId());
        // 设置竖屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // 注册 eventBus
        EventBus.getDefault().register(this);
        // 绑定 视图
        mUnbinder = ButterKnife.bind(this);
        // 初始化 presenter
        mPresenter = createPresenter();
        // 初始化状态栏
        mImmersionBar = ImmersionBar.with(this);
        // setStatusColor later reuses this same ImmersionBar instance and calls init again with
        // extra options.
        mImmersionBar.init();
        //初始化view
        initView();
        //初始化数据
        initData();
    }

    /**
     * 初始化视图
     */
    protected void initView(){}
    /**
     * 初始化数据
     */
    protected void initData(){}

    /*
    * 设置状态栏颜色
    * */
    protected void setStatusColor(int colorId){
        // getColor takes a color resource id, so colorId must be an R.color value, not an ARGB
        // int.
        mV_status_bar.setBackgroundColor(getResources().getColor(colorId));
        mImmersionBar
                .statusBarView(R.id.v_status_bar)//对状态栏进行处理的view
                .statusBarDarkFont(true, 0.2f)//状态栏字体是深色，不写默认为亮色
                .keyboardEnable(true)//解决软键盘与底部输入框冲突问题，默认为false
                .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                        | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)//单独指定软键盘模式
                .init();
    }
    /*
    * 设置标题栏名称
    * */
    protected void initTitleBarName(String name){
        mTv_title_bar_name.setText(name);
    }

    /*
    * 隐藏标题栏
    * */
    protected void hideTitleBar(){
        mLl_title_bar.setVisibility(View.GONE);
    }

    /*
     * 页面跳转
     *
     */
    public void startActivity(Class<?> classes) {
        startActivity(classes, null);
    }

    /**
     * The bundle is optional; with null the intent carries only the target class.
     */
    public void startActivity(Class<?> classes, Bundle bundle) {
        Intent mIntent = new Intent();
        mIntent.setClass(this, classes);
        if (null != bundle) {
            mIntent.putExtras(bundle);
        }
        startActivity(mIntent);
    }
    /*
     * 获取token
     *
     * */
    public String getToken(){
        // Returns null when nothing has been stored under the "token" key.
        return SPUtil.getSPUtils(this).getString("token",null);
    }

    /*
     * 获取用户信息
     *
     * */
    public UserInfoResultBean getUserInfo(){
        // The user info is cached as a JSON string; when it is absent the method returns null
        // instead of parsing.
        String userStr = SPUtil.getSPUtils(this).getString("user_info",null);
        if (userStr != null) {
            return  new Gson().fromJson(userStr,UserInfoResultBean.class);
        } else {
            return null;
        }
    }
    /*
     * 接收eventBus消息
     *
     * */
    @Subscribe
    public void onGetMessage(BaseEventBean msg){

    }

    /**
     * Unregistering pairs with the register in onCreate; the presenter's onDestroy runs before its
     * reference is cleared, and super.onDestroy runs last.
     */
    @Override
    protected void onDestroy() {
        //解注册
        EventBus.getDefault().unregister(this);
        mUnbinder.unbind();
        if(mPresenter != null) {
            mPresenter.onDestroy();
            mPresenter = null;
        }
        super.onDestroy();

    }
}
