/*
 * Uploads refund images and submits refund requests. uploadPic sends a local file as a multipart
 * part and reports the stored result under the caller's pos, so the view can match replies to
 * image slots. requestRefund posts a RequestBody the caller has already built and passes type back
 * with the result. Both use NetDialogSubscriber and show the server's msg when the code is not 0.
 */
package com.valtario.xhs.my.presenter;

import com.valtario.xhs.base.bean.BaseResultBean;
import com.valtario.xhs.base.presenter.BasePresenter;
import com.valtario.xhs.my.model.RequestRefundModel;
import com.valtario.xhs.my.presenter.impl.IRequestRefundPresenter;
import com.valtario.xhs.net.NetDialogSubscriber;
import com.valtario.xhs.net.RxJavaHelper;
import com.valtario.xhs.utils.ToastUtil;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 描述: 仅退款、退货+退款
 */
public class RequestRefundPresenter extends BasePresenter<IRequestRefundPresenter.IView, RequestRefundModel> implements IRequestRefundPresenter {
    public RequestRefundPresenter(IRequestRefundPresenter.IView requestRefundActivity) {
        super(requestRefundActivity);
    }

    @Override
    protected RequestRefundModel createModel() {
        return new RequestRefundModel(getView().getContext());
    }

    /**
     * 上传图片接口
     */
    @Override
    public void uploadPic(final int pos, String path) {
        if (path == null || path.contains("https://")) {
            getView().uploadPicSucc(pos, path);
            return;
        }
        File file = new File(path);
        // The body is typed multipart/form-data and wraps the File itself; the file is not read
        // here.
        RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // The form field is "file" and the file name is its last path part, so "/sdcard/a.jpg" is
        // sent as "a.jpg".
        MultipartBody.Part fileBody = MultipartBody.Part.createFormData("file", file.getName(), body);

        getCompositeDisposable().add(mModel.uploadPic(fileBody)
                .compose(RxJavaHelper.io_main())
                .subscribe(new NetDialogSubscriber<BaseResultBean<String>>(getView().getContext()) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ToastUtil.showToast(getView().getContext(), "上传图片，请求失败");
                    }

                    @Override
                    public void onNext(BaseResultBean<String> bean) {
                        super.onNext(bean);
                        if (bean.getCode() == 0) {
                            String result = bean.getResult();
                            // The same pos given to the call comes back with the server's result
                            // string.
                            getView().uploadPicSucc(pos, result);
                        } else {
                            String msg = bean.getMsg();
                            ToastUtil.showToast(getView().getContext(), msg);
                        }
                    }
                })
        );
    }

    /**
     * 提交申请接口
     */
    @Override
    public void requestRefund(final String type, RequestBody body) {
        // There is no connectivity check. The body goes to the model unchanged, and type is not
        // sent; it is only passed back to the view.
        getCompositeDisposable().add(mModel.requestRefund(body)
                .compose(RxJavaHelper.io_main())
                .subscribe(new NetDialogSubscriber<BaseResultBean<String>>(getView().getContext()) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ToastUtil.showToast(getView().getContext(), "提交测评请求失败");
                    }

                    @Override
                    public void onNext(BaseResultBean<String> bean) {
                        super.onNext(bean);
                        if (bean.getCode() == 0) {
                            getView().requestRefundSucc(type, bean.getResult());
                        } else {
                            String msg = bean.getMsg();
                            ToastUtil.showToast(getView().getContext(), msg);
                        }
                    }
                })
        );
    }
}
