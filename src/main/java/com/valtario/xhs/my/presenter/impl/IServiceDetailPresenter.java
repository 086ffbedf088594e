/*
 * Presenter contract for one service record: load its detail, cancel the request by id, and submit
 * a logistics number for it. Only the detail callback carries data.
 */
package com.valtario.xhs.my.presenter.impl;

import com.valtario.xhs.base.presenter.impl.IBasePresenter;
import com.valtario.xhs.my.bean.ServiceDetailResultBean;

public interface IServiceDetailPresenter extends IBasePresenter{
    void getServiceDetail(String id);
    void cancelRequest(String id);
    void submitLogisticsNum(String serviceId, String num);
    interface IView extends IBasePresenter.IView{
        void getServiceDetailSucc(ServiceDetailResultBean resultBean);
        void cancelRequestSucc();
        void submitLogisticsNumSucc();
    }
}
