/*
 * Formats the time left on an order or task countdown at every tick and reports the end over
 * EventBus. With mIsShowDay the text has day, hour, minute and second units and the 还剩 prefix;
 * without it, hours are not wrapped at 24 and the parts are joined by colons. When no TextView is
 * given, a type 1 timer posts each tick's text as an event instead. On finish, types 1 to 4 each
 * post their own flag with mId.
 */
package com.valtario.xhs.utils;

import android.annotation.SuppressLint;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.valtario.xhs.base.bean.BaseEventBean;
import com.valtario.xhs.constant.FlagConfig;

import org.greenrobot.eventbus.EventBus;

public class CountDownUtil extends CountDownTimer {
    private TextView mTv_order_count_down;
    private String mId;
    /**
     * Selects the finish event: 1 to 4 each map to a flag, and any other value posts nothing.
     */
    private int mType;
    private boolean mIsShowDay;//是否显示天数

    public CountDownUtil(int type, boolean isShowDay, TextView tv_order_count_down, String id, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.mTv_order_count_down = tv_order_count_down;
        this.mId = id;
        this.mType = type;
        this.mIsShowDay = isShowDay;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onTick(long l) {
        long second = l / 1000;
        long minute = second / 60;
        // Hours wrap at 24 only when days are shown; otherwise 90000000 ms reads 25:00:00.
        long hour = mIsShowDay ? minute / 60 % 24 : minute / 60;
        long day = minute / 60 / 24;
        long minu = minute % 60;
        long sec = second % 60;
        StringBuffer countDown = new StringBuffer();
        // Example: 90061000 ms with days shown gives 01天01时01分01秒; 3725000 ms without days gives
        // 01:02:05.
        if (mIsShowDay) {
            if (day >= 10) {
                countDown.append(String.valueOf(day) + (!mIsShowDay ? ":" : "天"));
            } else {
                countDown.append("0" + String.valueOf(day) + (!mIsShowDay ? ":" : "天"));

            }
        }
        if (hour >= 10) {
            countDown.append(String.valueOf(hour) + (!mIsShowDay ? ":" : "时"));

        } else {
            countDown.append("0" + String.valueOf(hour) + (!mIsShowDay ? ":" : "时"));

        }
        if (minu >= 10) {
            countDown.append(String.valueOf(minu) + (!mIsShowDay ? ":" : "分"));

        } else {
            countDown.append("0" + String.valueOf(minu) + (!mIsShowDay ? ":" : "分"));
        }

        if (sec >= 10) {
            countDown.append(String.valueOf(sec) + (!mIsShowDay ? "" : "秒"));
        } else {
            countDown.append("0" + String.valueOf(sec) + (!mIsShowDay ? "" : "秒"));
        }
        if (mTv_order_count_down != null) {
            if (mIsShowDay) {
                mTv_order_count_down.setText("还剩" + countDown.toString());
            } else {
                mTv_order_count_down.setText(countDown.toString());
            }
        } else {
            // Only type 1 forwards the tick text when no view is bound; other types then show
            // nothing.
            if (mType == 1) {
                EventBus.getDefault().post(new BaseEventBean(FlagConfig.TRY_USR_ORDER_COUNT_DOWN, countDown.toString()));
            }
        }

    }

    @Override
    public void onFinish() {
        if (mType == 1) {
            EventBus.getDefault().post(new BaseEventBean(FlagConfig.TRY_USE_ORDER_COUNT_DOWN_FINISH, mId));
        } else if (mType == 2) {
            EventBus.getDefault().post(new BaseEventBean(FlagConfig.BUY_ORDER_COUNT_DOWN_FINISH, mId));
        } else if (mType == 3) {
            EventBus.getDefault().post(new BaseEventBean(FlagConfig.TASK_DOWN_FINISH, mId));
        } else if (mType == 4) {
            EventBus.getDefault().post(new BaseEventBean(FlagConfig.SERVICE_DOWN_FINISH, mId));
        }
        cancel();
    }

    /**
     * Returns the id passed in, which is also the payload of every finish event.
     */
    public String getOrderId() {
        return mId;
    }
}
