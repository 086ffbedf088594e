/*
 * A bare BaseModel subclass whose only code forwards the Context to the parent constructor.
 */
package com.valtario.xhs.my.model;

import android.content.Context;

import com.valtario.xhs.base.model.BaseModel;

public class MyCollectionModel extends BaseModel {

    public MyCollectionModel(Context context) {
        super(context);
    }


}
