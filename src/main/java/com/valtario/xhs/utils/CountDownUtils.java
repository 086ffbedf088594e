/*
 * Runs a single shared countdown whose settings live in static fields. A caller gets it through
 * getInstance, sets format, level, container, extra and finish flag with the static setters, then
 * starts it. Each tick splits the time into zero-padded parts, blanks those above the show level,
 * and passes all four to String.format, so mFormat must take four string arguments. On finish it
 * posts mOnFinishEventFlag with mExtra over EventBus.
 */
package com.valtario.xhs.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.valtario.xhs.base.bean.BaseEventBean;

import org.greenrobot.eventbus.EventBus;

public class CountDownUtils extends CountDownTimer {
    private String mDay;
    private String mHour;
    private String mMinute;
    private String mSecond;
    private static CountDownUtils mCountDownUtils;
    private static String mFormat;
    private static String mExtra;
    private static int mShowLevel;
    private static int mOnFinishEventFlag;
    private static TextView mTimeShowContainer;


    public CountDownUtils(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    @Override
    public void onTick(long l) {
        long second = l / 1000;
        long minute = second / 60;
        long day = minute / 60 / 24;
        // Below level 4, days fold into hours, so 90000 s at level 3 shows hour 25.
        long hour = mShowLevel >= 4 ? minute / 60 % 24 : minute / 60;
        long minu = minute % 60;
        long sec = second % 60;
        if (day >= 10) {
            mDay = String.valueOf(day);

        } else {
            mDay = "0" + String.valueOf(day);

        }

        if (hour >= 10) {
            mHour = String.valueOf(hour);

        } else {
            mHour = "0" + String.valueOf(hour);

        }
        if (minu >= 10) {
            mMinute = String.valueOf(minu);

        } else {
            mMinute = "0" + String.valueOf(minu);
        }

        if (sec >= 10) {
            mSecond = String.valueOf(sec);
        } else {
            mSecond = "0" + String.valueOf(sec);
        }

        // Example: level 2 and 125000 ms pass "", "", "02", "05" into the format; trim then drops
        // any leading or trailing whitespace left around the blank parts.
        String countDownStr = String.format(mFormat, mShowLevel >= 4 ? mDay : "", mShowLevel >= 3 ? mHour : "", mShowLevel >= 2 ? mMinute : "", mShowLevel >= 1 ? mSecond : "");
        if (mTimeShowContainer != null) {
            mTimeShowContainer.setText(countDownStr.trim());
        }
    }

    @Override
    public void onFinish() {
        EventBus.getDefault().post(new BaseEventBean(mOnFinishEventFlag, mExtra));
    }

    /**
     * The instance is created once; later calls return it unchanged and ignore their new
     * durations.
     */
    public static CountDownUtils getInstance(long millisInFuture, long countDownInterval) {
        if (mCountDownUtils == null) {
            mCountDownUtils = new CountDownUtils(millisInFuture, countDownInterval);
        }
        return mCountDownUtils;
    }

    /**
     * Each setter writes the shared static field and returns the shared instance, which stays null
     * until getInstance has run.
     */
    public static CountDownUtils setOnFinishEventFlag(int onFinishEventFlag) {
        mOnFinishEventFlag = onFinishEventFlag;
        return mCountDownUtils;
    }

    public static CountDownUtils setFormat(String format) {
        mFormat = format;
        return mCountDownUtils;
    }

    public static CountDownUtils setExtra(String extra) {
        mExtra = extra;
        return mCountDownUtils;
    }

    public static CountDownUtils setContainer(TextView container) {
        mTimeShowContainer = container;
        return mCountDownUtils;
    }

    /**
     * @param level 1 seconds
     *              2 minutes:seconds
     *              3 hours:minutes:seconds
     *              4 day:hours:minutes:seconds
     */
    public static CountDownUtils setShowLevel(int level) {
        mShowLevel = level;
        return mCountDownUtils;
    }
}
