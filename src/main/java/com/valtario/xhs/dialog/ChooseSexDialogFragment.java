/*
 * Dialog that lets the user pick men or women and reports the choice to the listener given at
 * construction as "1" or "2", while cancel only closes the dialog. Clicks arrive through the
 * generated binding, and quick repeats are dropped before any branch runs.
 */
package com.valtario.xhs.dialog;

import android.annotation.SuppressLint;
import android.view.View;

import butterknife.OnClick;

import com.valtario.xhs.R;
import com.valtario.xhs.base.dialog_framgnet.BaseDialogFragment;
import com.valtario.xhs.my.presenter.impl.OnChooseDfItemClickListener;
import com.valtario.xhs.utils.PreventFastClickUtil;

@SuppressLint("ValidFragment")
public class ChooseSexDialogFragment extends BaseDialogFragment {
    private OnChooseDfItemClickListener mOnChooseSexClickListener;

    @Override
    protected View initView() {
        return View.inflate(mContext, R.layout.choose_sex_view, null);
    }

    public ChooseSexDialogFragment(OnChooseDfItemClickListener listener) {
        mOnChooseSexClickListener = listener;
    }

    @OnClick({R.id.tv_choose_sex_men, R.id.tv_choose_sex_women, R.id.tv_choose_sex_cancel})
    public void click(View v) {
        if (PreventFastClickUtil.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.tv_choose_sex_men:
                mOnChooseSexClickListener.onChooseSexClick("1");
                break;
            case R.id.tv_choose_sex_women:
                mOnChooseSexClickListener.onChooseSexClick("2");
                break;
        }
        // Runs after every click that passes the fast-click check, so both choices and cancel all
        // close the dialog.
        dismiss();
    }
}
