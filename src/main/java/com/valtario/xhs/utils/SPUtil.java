/*
 * Wraps one private SharedPreferences file behind a lazily created singleton, with typed getters
 * and a save that picks the put method by the value's runtime type. Writes use commit, so they
 * finish on disk before returning.
 */
package com.valtario.xhs.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SPUtil {
    private static SharedPreferences mSp;
    private static SPUtil mSPUtil;
    public static final String TOKEN = "token";
    public static final String USER_INFO = "user_info";
    public static final String IS_AGREE_AGREEMENT = "is_agree_agreement";
    public static final String SEARCH_HIS = "search_his";
    public static final String VERSION_INFO = "version_info";

    public static SPUtil getSPUtils(Context context) {
        if (mSPUtil == null) {
            mSPUtil = new SPUtil();
            // The file is opened with whichever context reaches this first; later contexts are
            // ignored.
            mSp = context.getSharedPreferences("mitaobang_xhs", Context.MODE_PRIVATE);
        }
        return mSPUtil;
    }

    /**
     * Values other than String, Boolean, Integer or Long, null included, are dropped without a
     * write.
     */
    public void save(String key, Object value) {
        if (value instanceof String) {
            mSp.edit().putString(key, (String) value).commit();
        } else if (value instanceof Boolean) {
            mSp.edit().putBoolean(key, (Boolean) value).commit();
        } else if (value instanceof Integer) {
            mSp.edit().putInt(key, (Integer) value).commit();
        } else if (value instanceof Long) {
            mSp.edit().putLong(key, (Long) value).commit();
        }
    }

    public String getString(String key, String defaultValue) {
        return mSp.getString(key, defaultValue);
    }

    public Boolean getBoolean(String key, boolean defaultValue) {
        return mSp.getBoolean(key, defaultValue);
    }

    public int getInt(String key, int defaultValue) {
        return mSp.getInt(key, defaultValue);
    }

    /**
     * The int default widens to long, so defaults beyond the int range cannot be passed.
     */
    public long getLong(String key, int defaultValue) {
        return mSp.getLong(key, defaultValue);
    }

    public void remove(String key) {
        mSp.edit().remove(key).commit();
    }
}
