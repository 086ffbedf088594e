/*
 * Adds no members and only hands its Context to BaseModel.
 */
package com.valtario.xhs.my.model;

import android.content.Context;

import com.valtario.xhs.base.model.BaseModel;

public class AboutUsModel extends BaseModel {
    public AboutUsModel(Context context) {
        super(context);
    }
}
