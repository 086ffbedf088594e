/*
 * Attaches the nickname screen's three views to the activity and routes taps on the clear icon,
 * the commit button and the title bar back arrow to its click method, each through ButterKnife's
 * debouncing listener. The back arrow gets only a listener, not a field. unbind clears the fields,
 * removes all three listeners and then unbinds the base class, and it may be called only once.
 */
package com.valtario.xhs.my.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtario.xhs.R;
import com.valtario.xhs.base.activity.BaseActivity_ViewBinding;

public class UpdateUserNameActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Non-null from construction until the first unbind; the null check in unbind relies on this.
     */
    private UpdateUserNameActivity target;

    /**
     * One member per view that is given a listener, held only so unbind can remove that listener.
     */
    private View view7f080142;
    private View view7f08040c;
    private View view7f08013c;

    /**
     * Uses the window's decor view as the root, so the content view has to be set first, or the
     * required lookups throw.
     */
    @UiThread
    public UpdateUserNameActivity_ViewBinding(UpdateUserNameActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UpdateUserNameActivity_ViewBinding(final UpdateUserNameActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // The text field is bound without a listener; its text watcher is added by the activity
        // itself.
        target.mEt_update_user_name = Utils.findRequiredViewAsType(source, R.id.et_update_user_name, "field 'mEt_update_user_name'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_update_user_name_clear, "field 'mIv_update_user_name_clear' and method 'click'");
        target.mIv_update_user_name_clear = Utils.castView(view, R.id.iv_update_user_name_clear, "field 'mIv_update_user_name_clear'", ImageView.class);
        view7f080142 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_update_user_name_commit, "field 'mTv_update_user_name_commit' and method 'click'");
        target.mTv_update_user_name_commit = Utils.castView(view, R.id.tv_update_user_name_commit, "field 'mTv_update_user_name_commit'", TextView.class);
        view7f08040c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_title_bar_back, "method 'click'");
        view7f08013c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // A second call finds target null and throws; the first call nulls it before clearing
        // anything else.
        UpdateUserNameActivity target = this.target;
        if(target == null) {
            throw new IllegalStateException( "Bindings already cleared." );
        } else {
            this.target = null;

            target.mEt_update_user_name = null;
            target.mIv_update_user_name_clear = null;
            target.mTv_update_user_name_commit = null;

            view7f080142.setOnClickListener(null);
            view7f080142 = null;
            view7f08040c.setOnClickListener(null);
            view7f08040c = null;
            view7f08013c.setOnClickListener(null);
            view7f08013c = null;

            super.unbind();
        }
    }
}
