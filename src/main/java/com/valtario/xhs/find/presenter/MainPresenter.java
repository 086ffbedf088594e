/*
 * Presenter for the main screen: it loads the user's info, asks the server whether a newer version
 * exists, fetches the update image, and either installs an already downloaded APK or starts
 * downloading it. Each network call takes an observable from MainModel, composes it with
 * RxJavaHelper.io_main and adds the subscription to the composite held by BasePresenter. A result
 * code of 0 sends the payload to the matching IView callback, and any other code shows the server
 * message as a toast. The view's checkNewVersionSucc data is what getCheckNewVersionBitmap and
 * downloadApk are later given.
 */
package com.valtario.xhs.find.presenter;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.valtario.xhs.base.bean.BaseResultBean;
import com.valtario.xhs.base.presenter.BasePresenter;
import com.valtario.xhs.find.bean.CheckNewVersionResultBean;
import com.valtario.xhs.find.model.MainModel;
import com.valtario.xhs.find.presenter.impl.IMainPresenter;
import com.valtario.xhs.my.bean.UserInfoResultBean;
import com.valtario.xhs.net.RxJavaHelper;
import com.valtario.xhs.utils.DownloadUtil;
import com.valtario.xhs.utils.OtherUtil;
import com.valtario.xhs.utils.ToastUtil;

import java.io.File;

import rx.Observer;

/**
 * main presenter
 */
public class MainPresenter extends BasePresenter<IMainPresenter.IView, MainModel> implements IMainPresenter {

    public MainPresenter(IMainPresenter.IView view) {
        super(view);
    }

    @Override
    protected MainModel createModel() {
        // The model is built from the view's context, so getView() must already return a live view
        // when this runs.
        return new MainModel(getView().getContext());
    }

    @Override
    public void getUserInfo() {
        // When there is no connection, the method shows a toast and returns before any request is
        // made, so getUserInfoSucc is never called.
        if (!OtherUtil.isNetConnected(getView().getContext())) {
            ToastUtil.showToast(getView().getContext(), "请检查网络链接");
            return;
        }
        getCompositeDisposable().add(mModel.getUserInfo()
                .compose(RxJavaHelper.<BaseResultBean<UserInfoResultBean>>io_main())
                .subscribe(new Observer<BaseResultBean<UserInfoResultBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A transport failure only shows a toast; the view gets no callback and
                        // keeps whatever it showed before.
                        ToastUtil.showToast(getView().getContext(), "获取用户信息失败");
                    }

                    @Override
                    public void onNext(BaseResultBean<UserInfoResultBean> result) {
                        // A code of 0 means success; for any other code the server's msg text
                        // becomes the toast instead of reaching the view.
                        if (result.getCode() == 0) {
                            UserInfoResultBean data = result.getResult();
                            getView().getUserInfoSucc(data);
                        } else {
                            String msg = result.getMsg();
                            ToastUtil.showToast(getView().getContext(), msg);
                        }
                    }
                }));
    }

    @Override
    public void checkNewVersion() {
        // No connectivity check runs here, and onError is empty, so a failed version check gives
        // the user no feedback at all.
        getCompositeDisposable().add(mModel.checkNewVersion()
                .compose(RxJavaHelper.<BaseResultBean<CheckNewVersionResultBean>>io_main())
                .subscribe(new Observer<BaseResultBean<CheckNewVersionResultBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(BaseResultBean<CheckNewVersionResultBean> result) {
                        if (result.getCode() == 0) {
                            CheckNewVersionResultBean data = result.getResult();
                             getView().checkNewVersionSucc(data);
                        } else {
                            String msg = result.getMsg();
                            ToastUtil.showToast(getView().getContext(), msg);
                        }
                    }
                }));
    }

    @Override
    public void getCheckNewVersionBitmap(final CheckNewVersionResultBean data, String imageUrl) {
        // When offline, the method does nothing and the view is not called back.
        if (OtherUtil.isNetConnected(getView().getContext())) {
            Glide.with(getView().getContext()).asBitmap()
                    .load(imageUrl).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                    int bitmapWidth = bitmap.getWidth();
                    int bitmapHeight = bitmap.getHeight();
                    // The usable width is the screen width less a 30dp margin on each side, e.g. a
                    // 1080px screen with dip2px(30) returning 90 gives 1080 - 180 = 900px.
                    int screenWidth = OtherUtil.getScreenWidth(getView().getContext())
                            - (OtherUtil.dip2px(30) * 2);
                    // An image that already fits the usable width is passed on unchanged, with no
                    // upscaling.
                    if (screenWidth >= bitmapWidth) {
                        getView().getCheckNewVersionBitmapSucc(data, bitmap);
                    } else {
                        // The same factor is applied to both axes to keep the aspect ratio, e.g. a
                        // 1200x800 image with 900px available gives sx = 0.75 and a 900x600
                        // result.
                        float sx = ((float) screenWidth / bitmapWidth);
                        Matrix matrix = new Matrix();
                        matrix.postScale(sx, sx);
                        // The scaled copy is a new bitmap built from the full source area; the
                        // last argument turns on filtering so the downscale is smoothed.
                        Bitmap bitmap1 = Bitmap.createBitmap(bitmap, 0, 0, bitmapWidth, bitmapHeight, matrix, true);
                        getView().getCheckNewVersionBitmapSucc(data, bitmap1);
                    }
                }
            });
        }
    }

    public void downloadApk(CheckNewVersionResultBean data) {
        // A version name such as "2.1.0" gives "xhs2.1.0.apk"; installApk rebuilds the same path
        // from this name in the app's external Downloads directory.
        String fileName = "xhs" + data.getVersionName() + ".apk";
        File apk = new File(getView().getContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), fileName);
        // An existing file with this name is installed right away instead of being downloaded
        // again.
        if (apk.exists()) {
            installApk(fileName);
        } else {
            ToastUtil.showToast(getView().getContext(), "通知栏正在下载新版本...");
            String downloadUrl = data.getUpgradeUrl();
            DownloadUtil downloadUtil = new DownloadUtil(getView().getContext(), downloadUrl, fileName);
            downloadUtil.downloadApk();
        }
    }

    /**
     * Opens the system installer on the APK in the app's external Downloads directory;
     * FLAG_ACTIVITY_NEW_TASK lets startActivity work even when the view's context is not an
     * Activity.
     */
    private void installApk(String fileName) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            File file = new File(getView().getContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), fileName);
            Uri contentUri = FileProvider.getUriForFile(getView().getContext(), "com.valtario.xhs.fileProvider", file);
            // The installer is given temporary read access to the content URI; without this grant
            // it cannot open the file.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
        }else{
            // Before Android N a plain file URI is accepted by the installer, so no FileProvider
            // or grant is needed.
            intent.setDataAndType(Uri.fromFile(new File(getView().getContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), fileName)), "application/vnd.android.package-archive");
        }
        getView().getContext().startActivity(intent);
    }

}
