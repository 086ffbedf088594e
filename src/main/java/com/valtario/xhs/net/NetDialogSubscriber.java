/*
 * Wraps an RxJava 1 Subscriber around a loading dialog. The dialog is shown in onStart, before the
 * subscribed Observable emits, and hidden on the first of onNext, onError or onCompleted.
 * Subclasses that override these callbacks need to call super, or the dialog stays on screen.
 */
package com.valtario.xhs.net;

import android.content.Context;

import com.valtario.xhs.utils.LoadingDialogUtil;

import rx.Subscriber;

public class NetDialogSubscriber<T> extends Subscriber<T> {
    private static final String TAG = "NetDialogSubscriber";

    private Context mContext;
    private LoadingDialogUtil mLoadingDialogUtil;



    public NetDialogSubscriber(Context context){
        mContext=context;

        if(mLoadingDialogUtil==null){
            mLoadingDialogUtil=new LoadingDialogUtil(context);
        }
    }


    @Override
    public void onStart() {
        if(mLoadingDialogUtil!=null&&!mLoadingDialogUtil.isShowing()){
            mLoadingDialogUtil.showLoading();
        }
        super.onStart();
    }

    /**
     * Only hides the dialog and does not pass the Throwable on, so a subclass must override this
     * to react to a failure.
     */
    @Override
    public void onError(Throwable e) {
        if(mLoadingDialogUtil!=null&&mLoadingDialogUtil.isShowing()){
            mLoadingDialogUtil.hideHintDialog();
        }
    }

    /**
     * Hiding on the first item means a stream with several values dismisses the dialog early; the
     * later onCompleted then finds it hidden and does nothing.
     */
    @Override
    public void onNext(T t) {
        if(mLoadingDialogUtil!=null&&mLoadingDialogUtil.isShowing()){
            mLoadingDialogUtil.hideHintDialog();
        }
    }

    @Override
    public void onCompleted() {
        if(mLoadingDialogUtil!=null&&mLoadingDialogUtil.isShowing()){
            mLoadingDialogUtil.hideHintDialog();
        }
    }
}
