/*
 * Carries one EventBus message: an int tag telling receivers what it is, plus an untyped payload.
 */
package com.valtario.xhs.base.bean;

public class BaseEventBean {
    private int mTag;//消息标签
    private Object mObject;//消息对象

    public BaseEventBean(int tag, Object object) {
        mTag = tag;
        mObject = object;
    }

    public int getTag() {
        return mTag;
    }

    public Object getObject() {
        return mObject;
    }
}
