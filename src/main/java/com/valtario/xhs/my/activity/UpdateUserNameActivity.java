/*
 * Screen for editing the user's nickname: it shows the current name passed in the launching
 * intent, lets the user clear or change it, and sends the trimmed name to the presenter. A text
 * watcher keeps the clear icon and the commit button in step with the field. When the presenter
 * reports success through updateUserInfoSucc, the cached user info gets the new name, an event
 * carrying that name is posted on the EventBus, and the screen closes.
 */
package com.valtario.xhs.my.activity;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.valtario.xhs.R;
import com.valtario.xhs.base.activity.BaseActivity;
import com.valtario.xhs.base.bean.BaseEventBean;
import com.valtario.xhs.constant.FlagConfig;
import com.valtario.xhs.my.bean.UserInfoResultBean;
import com.valtario.xhs.my.presenter.UpdateUserNamePresenter;
import com.valtario.xhs.my.presenter.impl.IUpdateUserNamePresenter;
import com.valtario.xhs.utils.PreventFastClickUtil;
import com.valtario.xhs.utils.SPUtil;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class UpdateUserNameActivity  extends BaseActivity<UpdateUserNamePresenter> implements IUpdateUserNamePresenter.IView {

    @BindView(R.id.et_update_user_name)
    EditText mEt_update_user_name;
    @BindView(R.id.iv_update_user_name_clear)
    ImageView mIv_update_user_name_clear;
    @BindView(R.id.tv_update_user_name_commit)
    TextView mTv_update_user_name_commit;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_update_user_name;
    }

    @Override
    protected UpdateUserNamePresenter createPresenter() {
        return new UpdateUserNamePresenter(this);
    }

    @Override
    protected void initView() {
        super.initView();
        setStatusColor(R.color.white);
        initTitleBarName("修改昵称");
        // The watcher is attached before the name from the intent is written, so setText already
        // triggers it and the clear icon and commit button start in the state that matches the
        // initial text.
        addTextChangedListener();
        String userName = getIntent().getStringExtra("userName");
        mEt_update_user_name.setText(userName);
    }

    @OnClick({R.id.iv_update_user_name_clear,R.id.tv_update_user_name_commit,R.id.iv_title_bar_back})
    public void click(View view){
        // Taps that PreventFastClickUtil judges too fast are ignored, on top of the debouncing
        // done by the bound click listeners.
        if (PreventFastClickUtil.isFastClick()) return;
        switch (view.getId()){
            case R.id.iv_title_bar_back:
                finish();
                break;
            case R.id.iv_update_user_name_clear:
                mEt_update_user_name.setText("");
                break;
            case R.id.tv_update_user_name_commit:
                // The name is trimmed here, and the commit button is enabled only on the trimmed
                // length, so input made only of spaces cannot be sent.
                String etUserName = mEt_update_user_name.getText().toString().trim();
                // The presenter receives a one-entry map keyed "userName", and updateUserInfoSucc
                // later looks for the same key.
                Map<String,String> params = new HashMap<>();
                params.put("userName",etUserName);
                mPresenter.updateUserInfo(params);
                break;
        }
    }

    private void addTextChangedListener(){
        mEt_update_user_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The clear icon follows the current length and commit the trimmed length: an empty
                // field hides the clear icon, and a blank one disables commit.
                mIv_update_user_name_clear.setVisibility(charSequence.length() > 0 ? View.VISIBLE : View.GONE);
                mTv_update_user_name_commit.setEnabled(charSequence.toString().trim().length() > 0);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @Override
    public void updateUserInfoSucc(Map<String, String> datas) {
        // Only an entry keyed "userName" triggers any action; if no such entry is present, the
        // cache is left alone, no event is posted and the screen stays open.
        Iterator<Map.Entry<String, String>> iterator = datas.entrySet().iterator();
        while (iterator.hasNext()){
            Map.Entry<String, String> entry = iterator.next();
            String key = entry.getKey();
            String value = entry.getValue();
            if(key.equals("userName")){
                //设置本地的用户信息
                UserInfoResultBean userInfo =
                        new Gson().fromJson(SPUtil.getSPUtils(getContext()).getString("user_info",null), UserInfoResultBean.class);
                // The stored JSON is parsed, changed in this one field, and written back under the
                // same key, so the other values the bean maps are kept.
                userInfo.setUserName(value);
                SPUtil.getSPUtils(getContext()).save("user_info",new Gson().toJson(userInfo));
                // Posted after the cache write, carrying the success flag together with the new
                // name; the screen is finished only after that.
                EventBus.getDefault().post(new BaseEventBean(FlagConfig.UPDATE_USER_NAME_SUCC,value));
                finish();
            }
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

}
