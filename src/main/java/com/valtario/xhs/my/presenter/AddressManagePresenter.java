/*
 * Loads one page of the user's shipping addresses. getAddressList checks connectivity, then
 * subscribes to the raw ResponseBody stream from AddressManageModel and parses the JSON itself
 * with Gson into BaseResultBean<AddressListResultBean>. Code 0 hands the page result to
 * getAddressListSucc; any other code toasts the server message.
 */
package com.valtario.xhs.my.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valtario.xhs.base.bean.BaseResultBean;
import com.valtario.xhs.base.presenter.BasePresenter;
import com.valtario.xhs.my.bean.AddressListResultBean;
import com.valtario.xhs.my.model.AddressManageModel;
import com.valtario.xhs.my.presenter.impl.IAddressManagePresenter;
import com.valtario.xhs.net.NetDialogSubscriber;
import com.valtario.xhs.net.RxJavaHelper;
import com.valtario.xhs.utils.OtherUtil;
import com.valtario.xhs.utils.ToastUtil;

import java.io.IOException;

import okhttp3.ResponseBody;

public class AddressManagePresenter extends BasePresenter<IAddressManagePresenter.IView, AddressManageModel>
        implements IAddressManagePresenter {
    public AddressManagePresenter(IAddressManagePresenter.IView view) {
        super(view);
    }

    @Override
    protected AddressManageModel createModel() {
        return new AddressManageModel(getView().getContext());
    }

    /**
     * loadType goes back to the view only on the offline path, through onNetError; a failed
     * request just toasts.
     */
    @Override
    public void getAddressList(final int loadType, String page, String pageSize) {
        // page and pageSize are passed to the model as strings untouched; no range checks happen
        // here.
        if (!OtherUtil.isNetConnected(getView().getContext())) {
            ToastUtil.showToast(getView().getContext(), "请检查网络链接");
            getView().onNetError(loadType);
            return;
        }


        getCompositeDisposable().add(mModel.getAddressList(page, pageSize)
                .compose(RxJavaHelper.io_main())
                .subscribe(new NetDialogSubscriber<ResponseBody>(getView().getContext()){
                    @Override
                    public void onError(Throwable e) {
                        // Covers failures of the request stream itself; a read failure inside
                        // onNext is toasted separately by the catch below.
                        super.onError(e);
                        ToastUtil.showToast(getView().getContext(), "获取收货地址，请求失败");
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        // super.onNext runs first so the NetDialogSubscriber handling is done
                        // before parsing.
                        super.onNext(responseBody);
                        try {
                            // bytes() reads the whole body into memory and can throw IOException,
                            // which the catch below handles; new String without a charset decodes
                            // with the platform default.
                            String result = new String(responseBody.bytes());
                            Gson gson = new Gson();
                            // The anonymous TypeToken subclass keeps the generic argument at
                            // runtime, which a plain class literal would lose, so getResult()
                            // comes back as an AddressListResultBean rather than a generic map.
                            BaseResultBean<AddressListResultBean> baseResultBean = gson.fromJson(result,
                                    new TypeToken<BaseResultBean<AddressListResultBean>>(){}.getType());

                            if (baseResultBean.getCode() == 0) {
                                AddressListResultBean addressListResultBean = baseResultBean.getResult();
                                getView().getAddressListSucc(addressListResultBean);
                            } else {
                                String message = baseResultBean.getMsg();
                                ToastUtil.showToast(getView().getContext(), message);
                            }

                        } catch (IOException e) {
                            // If reading the body fails, the trace is printed and the failure is
                            // toasted, as for a failed request.
                            e.printStackTrace();
                            ToastUtil.showToast(getView().getContext(), "获取收货地址，请求失败");
                        }
                    }
                }));

    }
}
