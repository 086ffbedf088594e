/*
 * A dialog that offers take photo, choose from album and cancel. After a click passes the
 * fast-click check, it reports 1 for the camera or 2 for the album to the listener given in the
 * constructor, reports nothing for cancel, and closes in every case.
 */
package com.valtario.xhs.dialog;

import android.annotation.SuppressLint;
import android.view.View;

import butterknife.OnClick;

import com.valtario.xhs.R;
import com.valtario.xhs.base.dialog_framgnet.BaseDialogFragment;
import com.valtario.xhs.my.presenter.impl.OnChooseDfItemClickListener;
import com.valtario.xhs.utils.PreventFastClickUtil;

/**
 * 选择照片弹框
 */
@SuppressLint("ValidFragment")
public class ChoosePhotoDialogFragment extends BaseDialogFragment {

    private OnChooseDfItemClickListener mOnChooseDfItemClickListener;

    @Override
    protected View initView() {
        return View.inflate(mContext, R.layout.choose_photo_view, null);
    }

    public ChoosePhotoDialogFragment(OnChooseDfItemClickListener onChooseDfItemClickListener) {
        this.mOnChooseDfItemClickListener = onChooseDfItemClickListener;
    }

    @OnClick({R.id.tv_choose_photo_take, R.id.tv_choose_photo_album, R.id.tv_choose_photo_cancel})
    public void click(View view) {
        // A rejected fast click returns early, so the dialog stays open.
        if (PreventFastClickUtil.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_choose_photo_take: //拍照
                mOnChooseDfItemClickListener.onChoosePhotoClick(1);
                break;
            case R.id.tv_choose_photo_album: //选取照片
                mOnChooseDfItemClickListener.onChoosePhotoClick(2);
                break;
        }
        dismiss();
    }
}
