/*
 * Builds the account page: a status-bar spacer, the profile header, a scrolling score list,
 * try-use and purchase order badges and two tip banners, with taps routed to other screens. Setup
 * runs once, from init, and only after the activity exists and the fragment is visible; it sizes
 * the spacer, asks the presenter for the score list and draws the user block. The user block is
 * always rebuilt from the "user_info" JSON in shared preferences, and a missing entry means the
 * logged-out layout. Bus events from the base class redraw the block, and the presenter's success
 * callback fills the marquee.
 */
package com.valtario.xhs.my.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.valtario.xhs.R;
import com.valtario.xhs.base.bean.BaseEventBean;
import com.valtario.xhs.base.fragment.BaseFragment;
import com.valtario.xhs.constant.FlagConfig;
import com.valtario.xhs.find.activity.WebActivity;
import com.valtario.xhs.my.activity.AboutUsActivity;
import com.valtario.xhs.my.activity.BuyOrderActivity;
import com.valtario.xhs.my.activity.LoginActivity;
import com.valtario.xhs.my.activity.MyCollectionActivity;
import com.valtario.xhs.my.activity.SetActivity;
import com.valtario.xhs.my.activity.TryUseOrderActivity;
import com.valtario.xhs.my.adapter.MarqueeViewAdapter;
import com.valtario.xhs.my.bean.ReceiveScoreListResultBean;
import com.valtario.xhs.my.bean.UserInfoResultBean;
import com.valtario.xhs.my.presenter.MyPresenter;
import com.valtario.xhs.my.presenter.impl.IMyPresenter;
import com.valtario.xhs.utils.GlideUtil;
import com.valtario.xhs.utils.OtherUtil;
import com.valtario.xhs.utils.PreventFastClickUtil;
import com.valtario.xhs.utils.SPUtil;
import com.xj.marqueeview.MarqueeView;

import java.util.ArrayList;

public class MyFragment extends BaseFragment<MyPresenter> implements IMyPresenter.IView {
	/**
	 * Set only in onActivityCreated; it is one of the gates in init, so views are never touched
	 * before the activity exists.
	 */
	private boolean mActivityCreated;
	/**
	 * Becomes true the first time init passes its gates, so setup runs at most once per instance.
	 * The event handler also ignores events until it is true, because init will read preferences
	 * itself when it runs.
	 */
	private boolean mInitData;
	@BindView(R.id.v_my_status_bar)
	View mV_my_status_bar;
	@BindView(R.id.iv_my_head)
	ImageView mIv_my_head;
	@BindView(R.id.tv_my_user_name)
	TextView mTv_my_user_name;
	@BindView(R.id.tv_my_login_tips)
	TextView mTv_my_login_tips;
	@BindView(R.id.tv_my_user_grade)
	TextView mTv_my_user_grade;
	@BindView(R.id.mv_my_receive_score)
	MarqueeView mMv_my_receive_score;
	
	@BindView(R.id.tv_my_small_sz_count)
	TextView mTv_my_small_sz_count;
	@BindView(R.id.tv_my_small_sz_login_tips)
	TextView mTv_my_small_sz_login_tips;
	@BindView(R.id.tv_try_use_wait_send_count)
	TextView mTv_try_use_wait_send_count;
	@BindView(R.id.tv_try_use_wait_get_count)
	TextView mTv_try_use_wait_get_count;
	
	@BindView(R.id.tv_try_use_wait_test_count)
	TextView mTv_try_use_wait_test_count;
	@BindView(R.id.tv_buy_wait_send_count)
	TextView mTv_buy_wait_send_count;
	@BindView(R.id.tv_buy_wait_get_count)
	TextView mTv_buy_wait_get_count;
	@BindView(R.id.tv_buy_wait_pay_count)
	TextView mTv_buy_wait_pay_count;
	@BindView(R.id.tv_helping_tips)
	TextView mTv_helping_tips;
	@BindView(R.id.tv_useing_tips)
	TextView mTv_useing_tips;
	@BindView(R.id.ll_helping_tips)
	LinearLayout mLl_helping_tips;
	@BindView(R.id.ll_useing_tips)
	LinearLayout mLl_useing_tips;
	@Override
	
	protected View getContentView(LayoutInflater inflater) {
		return inflater.inflate(R.layout.my_fragment_view, null);
	}

	@Override
	protected MyPresenter createPresenter() {
		// The fragment is passed as the view, so the presenter can call
		// getAllAccountsReceiveScoreListSucc back on it.
		return new MyPresenter(this);
	}
	
	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The flag must be set before init is called, or the gate check below would fail on this
		// call.
		mActivityCreated = true;
		init();
	}
	
	@Override
	protected void init() {
		super.init();

		// All three gates must hold. If the fragment is not visible yet when the activity is
		// created, nothing happens here, and setup waits for a later call to init with the gates
		// satisfied.
		if (mActivityCreated && mIsVisibleToUser && !mInitData) {
			// The flag is set before any work, so a repeated call made during setup skips the
			// block.
			mInitData = true;

			// Gives the spacer view exactly the status bar's height, so the content under it is
			// not drawn beneath the system status bar.
			int statusBarHeight = ImmersionBar.getStatusBarHeight(getActivity());
			ViewGroup.LayoutParams lp = mV_my_status_bar.getLayoutParams();
			lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
			lp.height = statusBarHeight;
			mV_my_status_bar.setLayoutParams(lp);
			
			// This call returns at once. The list arrives later through
			// getAllAccountsReceiveScoreListSucc, which fills the marquee.
			mPresenter.getAllAccountsReceiveScoreList("1");
			
			initUserInfo();
		}
	}
	
	/**
	 * A missing "user_info" entry is taken as logged out. This method also runs after the
	 * LOGIN_OUT event, so the logged-out branch must hide or reset every view that setUserInfo can
	 * show, or stale counts would stay on screen.
	 */
	private void initUserInfo() {
		String userInfo = SPUtil.getSPUtils(mContext).getString("user_info", null);
		if(userInfo == null){
			mTv_my_user_name.setText("点击注册/登录");
			mTv_my_login_tips.setVisibility(View.VISIBLE);
			mTv_my_user_grade.setVisibility(View.GONE);
			
			mTv_try_use_wait_send_count.setVisibility(View.GONE);
			mTv_try_use_wait_get_count.setVisibility(View.GONE);
			mTv_try_use_wait_test_count.setVisibility(View.GONE);
			mTv_buy_wait_send_count.setVisibility(View.GONE);
			mTv_buy_wait_get_count.setVisibility(View.GONE);
			mTv_buy_wait_pay_count.setVisibility(View.GONE);
			mLl_helping_tips.setVisibility(View.GONE);
			mLl_useing_tips.setVisibility(View.GONE);
			mTv_my_small_sz_count.setVisibility(View.GONE);
			mTv_my_small_sz_login_tips.setText("登录领取更多小柿子");
			mIv_my_head.setImageResource(R.drawable.icon_head_normal);
		}else{
			// The stored JSON is mapped onto the bean by Gson field matching. Malformed JSON makes
			// Gson throw here.
			UserInfoResultBean userInfoBean = new Gson().fromJson(userInfo, UserInfoResultBean.class);
			setUserInfo(userInfoBean);
		}
	}
	
	/**
	 * Fills the header, the score and the badges from one bean. A name or head image that checks
	 * as "" falls back to a default name or a default image URL. The tip banners appear only for
	 * nonzero counts.
	 */
	private void setUserInfo(UserInfoResultBean userInfoBean){
		String headImage =  userInfoBean.getHeadImage();
		String userName =  userInfoBean.getUserName();
		String score =  userInfoBean.getScore();
		int try_use_helpTips = userInfoBean.getGoodsUsageHelp();
		int try_use_receiveTips = userInfoBean.getGoodsUsageReceived();
		ArrayList<UserInfoResultBean.OrderCountBean> buyOrderNumberList = userInfoBean.getMallOrderCount();
		ArrayList<UserInfoResultBean.OrderCountBean> tryUesddOrderNumberList = userInfoBean.getGoodsUsageCount();
		
		mTv_my_login_tips.setVisibility(View.GONE);
		mTv_my_user_grade.setVisibility(View.VISIBLE);
		mTv_my_small_sz_count.setVisibility(View.VISIBLE);
		
		mTv_my_small_sz_count.setText(OtherUtil.checkStr(score));
		mTv_my_small_sz_login_tips.setText("个小柿子");
		
		// checkStr is called twice: once for the empty test and once for the text that is shown.
		mTv_my_user_name.setText(OtherUtil.checkStr(userName).equals("") ? "嘻饭" : OtherUtil.checkStr(userName));
		GlideUtil.displayCenterCropCircleImage(
				mContext, 
				OtherUtil.checkStr(headImage).equals("") ? "https://images.shop.example/default_head.png" : OtherUtil.checkStr(headImage),
				mIv_my_head);
		
		// For example, a count of 3 shows the banner with "当前有 3 个…"; a count of 0 hides it.
		if(try_use_helpTips == 0){
			mLl_helping_tips.setVisibility(View.GONE);
		}else{
			mLl_helping_tips.setVisibility(View.VISIBLE);
			mTv_helping_tips.setText("当前有 " + try_use_helpTips + " 个正在助力中的试用,快去看看吧");
			
		}
		
		if(try_use_receiveTips == 0){
			mLl_useing_tips.setVisibility(View.GONE);
		}else{
			mLl_useing_tips.setVisibility(View.VISIBLE);
			mTv_useing_tips.setText("当前有 " + try_use_receiveTips + " 个已签收的试用商品，快去提交测试报告吧");
			
		}
		
		// Try-use status "8" feeds the wait-send badge, "10" the wait-get badge and "12" the
		// wait-test badge, and other statuses are ignored. A badge is hidden when its raw value
		// equals "0". A badge whose status is absent from the list keeps its earlier text and
		// visibility.
		for(int i = 0, size = tryUesddOrderNumberList.size(); i < size; i++){
			UserInfoResultBean.OrderCountBean orderNumberBean = tryUesddOrderNumberList.get(i);
			String value = orderNumberBean.getValue();
			String status = orderNumberBean.getStatus();
			
			if(status.equals("8")){
				mTv_try_use_wait_send_count.setText(OtherUtil.checkStr(value));
				mTv_try_use_wait_send_count.setVisibility(value.equals("0") ? View.GONE : View.VISIBLE);
			}else if(status.equals("10")){
				mTv_try_use_wait_get_count.setText(OtherUtil.checkStr(value));
				mTv_try_use_wait_get_count.setVisibility(value.equals("0") ? View.GONE : View.VISIBLE);
			}else if(status.equals("12")){
				mTv_try_use_wait_test_count.setText(OtherUtil.checkStr(value));
				mTv_try_use_wait_test_count.setVisibility(value.equals("0") ? View.GONE : View.VISIBLE);
			}
		}
		
		// The same mapping is used for purchases: "1" is wait-pay, "2" is wait-send and "4" is
		// wait-get.
		for(int i = 0, size = buyOrderNumberList.size(); i < size; i++){
			UserInfoResultBean.OrderCountBean orderNumberBean = buyOrderNumberList.get(i);
			String value = orderNumberBean.getValue();
			String status = orderNumberBean.getStatus();
			
			if(status.equals("1")){
				mTv_buy_wait_pay_count.setText(OtherUtil.checkStr(value));
				mTv_buy_wait_pay_count.setVisibility(value.equals("0") ? View.GONE : View.VISIBLE);
			}else if(status.equals("2")){
				mTv_buy_wait_send_count.setText(OtherUtil.checkStr(value));
				mTv_buy_wait_send_count.setVisibility(value.equals("0") ? View.GONE : View.VISIBLE);
			}else if(status.equals("4")){
				mTv_buy_wait_get_count.setText(OtherUtil.checkStr(value));
				mTv_buy_wait_get_count.setVisibility(value.equals("0") ? View.GONE : View.VISIBLE);
			}
		}
	}

	@OnClick({
		R.id.ll_my_collection,
		R.id.ll_my_set,
		R.id.ll_my_contact_service,
		R.id.ll_my_about_us,
		R.id.ll_my_user_info,
		
		R.id.tv_my_get_more,
		R.id.ll_try_use_all,
		R.id.ll_try_use_wait_send,
		R.id.ll_try_use_wait_get,
		R.id.ll_try_use_wait_test,
		
		R.id.ll_buy_wait_send,
		R.id.ll_buy_wait_get,
		R.id.ll_buy_wait_pay,
		R.id.ll_buy_wait_all,
		R.id.ll_helping_tips,
		
		R.id.ll_useing_tips,
	})
	public void click(View view) {
		// Drops a tap that comes too soon after the previous one, so a double tap cannot open two
		// screens.
		if (PreventFastClickUtil.isFastClick()) {
			return;
		}
		Bundle bundle;
		switch (view.getId()) {
		// Most entries follow the same pattern: a null token from getToken sends the user to the
		// login screen and returns; otherwise the target screen opens.
		case R.id.ll_my_user_info:{
			String token = getToken();
			if(token == null){
				startActivity(LoginActivity.class);
				return;
			}
			
			startActivity(SetActivity.class);
			
			break;
		}
		case R.id.tv_my_get_more:{
			String token = getToken();
			if(token == null){
				startActivity(LoginActivity.class);
				return;
			}
			
			bundle = new Bundle();
			bundle.putString("title", "我的小柿子");
			if(FlagConfig.EXTERNAL_RELEASE){
				bundle.putString("url", "https://m.shop.example/#/task");
			}else{
				bundle.putString("url", "https://m.shop-test.example/#/task");
			}
			
			startActivity(WebActivity.class, bundle);
			
			break;
		}
		case R.id.ll_my_collection:{
			String token = getToken();
			if(token == null){
				startActivity(LoginActivity.class);
				return;
			}
			
			startActivity(MyCollectionActivity.class);
			
			break;
		}
		case R.id.ll_my_set:{
			String token = getToken();
			if(token == null){
				startActivity(LoginActivity.class);
				return;
			}
			
			startActivity(SetActivity.class);
			
			break;
		}
		// The contact-service page and the about screen open without a token check.
		case R.id.ll_my_contact_service:
		    bundle = new Bundle();
    	    bundle.putString("title", "联系客服");
    	    bundle.putString("url", "https://kf.shop.example/wapchat.html?accessId=YOUR_ACCESS_ID&fromUrl=http://222&urlTitle=222&language=ZHCN&otherParams={\"agent\":\"8001\",\"peerId\":\"YOUR_PEER_ID\"}");
    	    startActivity(WebActivity.class, bundle);
		    
			break;
			
		case R.id.ll_my_about_us:
			startActivity(AboutUsActivity.class);
			
			break;
		
		// The "try_use_order_type" value picks the tab: all is 3, wait-test is 2, wait-get is 1
		// and wait-send is 0.
		case R.id.ll_try_use_all:{
			String token = getToken();
			if(token == null){
				startActivity(LoginActivity.class);
				return;
			}
			
			bundle = new Bundle();
			bundle.putInt("try_use_order_type", 3);
			startActivity(TryUseOrderActivity.class, bundle);
			
			break;
		}
		case R.id.ll_try_use_wait_test:{
			String token = getToken();
			if(token == null){
				startActivity(LoginActivity.class);
				return;
			}
			
			bundle = new Bundle();
			bundle.putInt("try_use_order_type", 2);
			startActivity(TryUseOrderActivity.class, bundle);
			
			break;
		}
		case R.id.ll_try_use_wait_get:{
			String token = getToken();
			if(token == null){
				startActivity(LoginActivity.class);
				return;
			}
			
			bundle = new Bundle();
			bundle.putInt("try_use_order_type", 1);
			startActivity(TryUseOrderActivity.class, bundle);
			
			break;
		}
		case R.id.ll_try_use_wait_send:{
			String token = getToken();
			if(token == null){
				startActivity(LoginActivity.class);
				return;
			}
			
			bundle = new Bundle();
			bundle.putInt("try_use_order_type", 0);
			startActivity(TryUseOrderActivity.class, bundle);
			
			break;
		}
		// The tip banners skip the token check. They only become visible in setUserInfo, which
		// runs only when user info is stored. The helping banner opens type 0, the same as
		// wait-send.
		case R.id.ll_helping_tips:{
			bundle = new Bundle();
			bundle.putInt("try_use_order_type", 0);
			startActivity(TryUseOrderActivity.class, bundle);
			
			break;
		}
		// The signed-for banner opens type 2, the same tab as wait-test.
		case R.id.ll_useing_tips:{
			bundle = new Bundle();
			bundle.putInt("try_use_order_type", 2);
			startActivity(TryUseOrderActivity.class, bundle);
			
			break;
		}
		// The "buyOrderType" value picks the tab: wait-pay is 0, wait-send is 1, wait-get is 2 and
		// all is 3.
		case R.id.ll_buy_wait_pay:{
			String token = getToken();
			if(token == null){
				startActivity(LoginActivity.class);
				return;
			}
			
			bundle = new Bundle();
			bundle.putInt("buyOrderType", 0);
			startActivity(BuyOrderActivity.class, bundle);
			
			break;
		}
		case R.id.ll_buy_wait_send:{
			String token = getToken();
			if(token == null){
				startActivity(LoginActivity.class);
				return;
			}
			
			bundle = new Bundle();
			bundle.putInt("buyOrderType", 1);
			startActivity(BuyOrderActivity.class, bundle);
			
			break;
		}
		case R.id.ll_buy_wait_get:{
			String token = getToken();
			if(token == null){
				startActivity(LoginActivity.class);
				return;
			}
			
			bundle = new Bundle();
			bundle.putInt("buyOrderType", 2);
			startActivity(BuyOrderActivity.class, bundle);
			
			break;
		}
		case R.id.ll_buy_wait_all:{
			String token = getToken();
			if(token == null){
				startActivity(LoginActivity.class);
				return;
			}
			
			bundle = new Bundle();
			bundle.putInt("buyOrderType", 3);
			startActivity(BuyOrderActivity.class, bundle);
			
			break;
		}
		default:
			break;
		}
	}
	
	@Override
	public void onGetMessage(BaseEventBean baseEventBean) {
		super.onGetMessage(baseEventBean);
		
		switch (baseEventBean.getTag()) {
		// Only the label changes here; the name stored in "user_info" is not updated, so a later
		// call to initUserInfo shows whatever preferences hold.
		case FlagConfig.UPDATE_USER_NAME_SUCC:
			if(!mInitData){
				return;
			}
			
			//刷新用户名
			String userName = (String)baseEventBean.getObject();
			mTv_my_user_name.setText(userName);
			
			break;
			
		// On logout, the view is redrawn from preferences, which gives the logged-out layout once
		// "user_info" is gone.
		case FlagConfig.LOGIN_OUT:
			
			if(!mInitData){
				return;
			}
			
			initUserInfo();
			
			break;
			
		// After a fetch succeeds, the view is redrawn from the user info now stored in
		// preferences.
		case FlagConfig.GET_USER_INFO_SUCC:
			
			if(!mInitData){
				return;
			}
			
			//刷新用户信息
			initUserInfo();
			
			break;
		
		default:
			break;
		}
	}

	@Override
	public void getAllAccountsReceiveScoreListSucc(ReceiveScoreListResultBean result) {
		// Each success builds a new adapter from the records, which replaces whatever the marquee
		// showed before.
		ArrayList<ReceiveScoreListResultBean.ReceiveScoreItem> items = result.getRecords();
		MarqueeViewAdapter adapter = new MarqueeViewAdapter(getContext(), items);
		mMv_my_receive_score.setAdapter(adapter);
	}
}
