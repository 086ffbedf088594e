/*
 * ButterKnife view binding for the age-group row holder. The constructor finds the row's TextView
 * and stores it in the holder's field, and unbind clears that field again.
 */
package com.valtario.xhs.my.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valtario.xhs.R;

public class ChooseAgeGroupAdapter$ViewHolder_ViewBinding implements Unbinder
{
    private ChooseAgeGroupAdapter.ViewHolder target;

    @UiThread
    public ChooseAgeGroupAdapter$ViewHolder_ViewBinding(ChooseAgeGroupAdapter.ViewHolder target,
                                                        View source)
    {
        this.target = target;

        target.tv_choose_age_group =
                Utils.findRequiredViewAsType(source, R.id.tv_choose_age_group, "field 'tv_choose_age_group'"
                        , TextView.class);
    }

    @Override
    @CallSuper
    public void unbind()
    {
        ChooseAgeGroupAdapter.ViewHolder target = this.target;
        // target is nulled on the first unbind, so a second call throws. Bindings can be released
        // only once per instance.
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tv_choose_age_group = null;
    }
}
