/*
 * Shows a vertical list of age groups from OtherUtil.getAgeGroups in a dialog fragment. The
 * adapter reports a pick back to this fragment, which forwards the chosen string to the listener
 * given at construction and then closes itself. A cancel tap closes it without reporting anything.
 */
package com.valtario.xhs.dialog;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valtario.xhs.R;
import com.valtario.xhs.base.dialog_framgnet.BaseDialogFragment;
import com.valtario.xhs.my.adapter.ChooseAgeGroupAdapter;
import com.valtario.xhs.my.presenter.impl.OnChooseDfItemClickListener;
import com.valtario.xhs.utils.OtherUtil;
import com.valtario.xhs.utils.PreventFastClickUtil;

@SuppressLint("ValidFragment")
public class ChooseAgeGroupDialogFragment extends BaseDialogFragment implements OnChooseDfItemClickListener{

    private OnChooseDfItemClickListener mOnChooseDfItemClickListener;
    private ChooseAgeGroupAdapter mChooseAgeGroupAdapter;
    @BindView(R.id.rv_choose_age_group)
    RecyclerView mRv_choose_age_group;
    public ChooseAgeGroupDialogFragment(OnChooseDfItemClickListener onChooseDfItemClickListener) {
        mOnChooseDfItemClickListener = onChooseDfItemClickListener;
    }

    @Override
    protected View initView() {
        return View.inflate(mContext, R.layout.choose_age_group_view, null);
    }

    @Override
    protected void init() {
        super.init();
        // The fragment passes itself as the adapter's callback, so item taps arrive in
        // onChooseAgeGroupClick below; mRv_choose_age_group must already be bound when this runs.
        mChooseAgeGroupAdapter = new ChooseAgeGroupAdapter(getContext(), OtherUtil.getAgeGroups(),this);
        mRv_choose_age_group.setLayoutManager(new LinearLayoutManager(getContext(), OrientationHelper.VERTICAL, false));
        mRv_choose_age_group.setAdapter(mChooseAgeGroupAdapter);
    }

    @OnClick({R.id.tv_choose_age_group_cancel})
    public void click(View view){
        // Returns without action when PreventFastClickUtil.isFastClick reports true.
        if (PreventFastClickUtil.isFastClick()){
            return;
        }
        switch (view.getId()) {
            case R.id.tv_choose_age_group_cancel:
                dismiss();
                break;
        }
    }

    @Override
    public void onChooseAgeGroupClick(String str) {
        // The listener is notified before dismiss, so it receives the choice even though the
        // dialog closes right after.
        mOnChooseDfItemClickListener.onChooseAgeGroupClick(str);
        dismiss();
    }

    /**
     * Only age group picks are acted on; the photo and sex callbacks of the shared interface do
     * nothing here.
     */
    @Override
    public void onChoosePhotoClick(int item) {

    }

    @Override
    public void onChooseSexClick(String sex) {

    }
}
