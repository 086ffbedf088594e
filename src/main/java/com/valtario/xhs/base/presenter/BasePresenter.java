/*
 * Base for presenters that hold their view only weakly, build their model once in the constructor,
 * and collect Rx subscriptions in one CompositeSubscription. onDestroy cancels those subscriptions
 * and drops the view reference, after which getView returns null and isAttach returns false.
 * getCompositeDisposable creates a fresh container if it is called after that.
 */
package com.valtario.xhs.base.presenter;

import com.valtario.xhs.base.presenter.impl.IBasePresenter;

import java.lang.ref.WeakReference;

import rx.subscriptions.CompositeSubscription;

public abstract class BasePresenter<V extends IBasePresenter.IView,M> {

    private WeakReference<V> mView;
    private CompositeSubscription mCompositeSubscription;
    protected M mModel;

    public BasePresenter(V view) {
        this.mCompositeSubscription = new CompositeSubscription();
        this.mView = new WeakReference<>(view);
        // createModel runs inside this constructor, so a subclass's own field initialisers have
        // not run yet when it is called.
        this.mModel = createModel();
    }

    protected abstract M createModel();

    /**
     * 判断view是否仍然存在
     */
    public boolean isAttach() {
        return this.mView != null && this.mView.get() != null;
    }

    public V getView() {
        if (this.mView == null)
            return null;
        return this.mView.get();
    }


    private void unSubscribe() {
        if (mCompositeSubscription != null){
            this.mCompositeSubscription.unsubscribe();
            this.mCompositeSubscription.clear();
            this.mCompositeSubscription = null;
        }
    }

    public CompositeSubscription getCompositeDisposable() {
        if (this.mCompositeSubscription == null){
            this.mCompositeSubscription = new CompositeSubscription();
        }
        return mCompositeSubscription;
    }

    public void onDestroy() {
        unSubscribe();
        if (this.mView != null) {
            this.mView.clear();
            this.mView = null;
        }
    }
}
