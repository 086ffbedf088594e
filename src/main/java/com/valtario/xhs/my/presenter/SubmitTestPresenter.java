/*
 * Serves the test submission screen: it fetches a test template for a SKU and order, uploads
 * pictures one per call, and submits a request body the caller builds. uploadPic skips the request
 * when the path is null or already an https address, yet still calls uploadPicSucc, so the view
 * gets the same callback for old and new pictures. No method checks connectivity first. Template
 * loading uses a plain Observer, while upload and submit use NetDialogSubscriber and call its
 * handlers before their own.
 */
package com.valtario.xhs.my.presenter;

import com.valtario.xhs.base.bean.BaseResultBean;
import com.valtario.xhs.base.presenter.BasePresenter;
import com.valtario.xhs.my.bean.TestTemplateResultBean;
import com.valtario.xhs.my.model.SubmitTestModel;
import com.valtario.xhs.my.presenter.impl.ISubmitTestPresenter;
import com.valtario.xhs.net.NetDialogSubscriber;
import com.valtario.xhs.net.RxJavaHelper;
import com.valtario.xhs.utils.ToastUtil;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observer;

/**
 * 提交测评Presenter
 */
public class SubmitTestPresenter extends BasePresenter<ISubmitTestPresenter.IView, SubmitTestModel> implements ISubmitTestPresenter {
// 构造
    public SubmitTestPresenter(ISubmitTestPresenter.IView view) {
        super(view);
    }
// 创建Model
    @Override
    protected SubmitTestModel createModel() {
        return new SubmitTestModel(getView().getContext());
    }
// 获取测评模板
    @Override
    public void getTestTemplate(String goodsSkuId, String orderId) {
        // goodsSkuId and orderId go to the model unchanged; on error or a non-zero code the view
        // receives no template callback.
        getCompositeDisposable().add(mModel.getTestTemplate(goodsSkuId, orderId).compose(RxJavaHelper.<BaseResultBean<TestTemplateResultBean>>io_main()).subscribe(new Observer<BaseResultBean<TestTemplateResultBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.showToast(getView().getContext(), "获取测评模板请求失败");
            }

            @Override
            public void onNext(BaseResultBean<TestTemplateResultBean> resultBean) {
                int code = resultBean.getCode();
                // Only code 0 reaches getTestTemplateSucc, and the result bean is passed on
                // without a null check.
                if (code == 0) {
                    // 成功
                    TestTemplateResultBean testTemplateResultBean = resultBean.getResult();
                    getView().getTestTemplateSucc(testTemplateResultBean);
                } else {
                    // 数据请求失败，给用户提醒
                    String msg = resultBean.getMsg();
                    ToastUtil.showToast(getView().getContext(), msg);
                }
            }
        }));
    }
// 上传图片
    @Override
    public void uploadPic(final String flag, final int position, String filePath) {
        // 路径为空或已是网络地址时不上传，直接回调
        if (filePath == null || filePath.contains("https://")) {
            getView().uploadPicSucc(flag, position, filePath);
            return;
        }
        // 构建要上传的文件,通过RequestBody 得到MultipartBody.Part 部件
        File imgFile = new File(filePath);
        // new File does not check that the path exists; the file is only read when OkHttp writes
        // the multipart body.
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), imgFile);
        // The part uses form field "file" and the file's own name, the same layout SetPresenter
        // uses for its upload.
        final MultipartBody.Part part = MultipartBody.Part.createFormData("file", imgFile.getName(), requestBody);
        getCompositeDisposable().add(mModel.uploadPic(part).compose(RxJavaHelper.<BaseResultBean<String>>io_main()).subscribe(new NetDialogSubscriber<BaseResultBean<String>>(this.getView().getContext()) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastUtil.showToast(getView().getContext(), "上传图片，请求失败");
            }

            @Override
            public void onNext(BaseResultBean<String> resultBean) {
                super.onNext(resultBean);
                // Only code 0 counts as success, and then the result string is the uploaded
                // picture's address.
                if (resultBean.getCode() == 0) {
                    // 数据请求成功
                    String picUrl = resultBean.getResult();
                    // flag and position travel with each upload, so concurrent uploads
                    // that finish in any order still land in the right item.
                    getView().uploadPicSucc(flag, position, picUrl);

                } else {
                    // 数据请求失败，给用户提醒
                    String msg = resultBean.getMsg();
                    ToastUtil.showToast(getView().getContext(), msg);
                }
            }
        }));
    }
// 提交测评
    @Override
    public void submitTest(final String flag, RequestBody body) {
        // The caller builds the body. flag is never sent; it is only returned to the view on
        // success.
        getCompositeDisposable().add(mModel.submitTest(body).compose(RxJavaHelper.<BaseResultBean>io_main()).subscribe(new NetDialogSubscriber<BaseResultBean>(this.getView().getContext()) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastUtil.showToast(getView().getContext(), "提交测评请求失败");
            }

            @Override
            public void onNext(BaseResultBean resultBean) {
                super.onNext(resultBean);
                int code = resultBean.getCode();
                // On code 0 only flag is returned to the view; the response payload is not read.
                if (code == 0) {
                    // 成功
                    getView().submitTestSucc(flag);
                } else {
                    // 数据请求失败，给用户提醒
                    String msg = resultBean.getMsg();
                    ToastUtil.showToast(getView().getContext(), msg);
                }
            }
        }));
    }
}
