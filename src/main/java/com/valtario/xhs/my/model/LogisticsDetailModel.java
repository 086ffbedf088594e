/*
 * Holds no members of its own; the constructor just passes the Context up to BaseModel.
 */
package com.valtario.xhs.my.model;

import android.content.Context;

import com.valtario.xhs.base.model.BaseModel;

public class LogisticsDetailModel extends BaseModel {
    public LogisticsDetailModel(Context context) {
        super(context);
    }
}
