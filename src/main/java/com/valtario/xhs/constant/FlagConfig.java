/*
 * Holds app-wide int codes used as event flags, load modes, list view types, permission and
 * activity request codes, and CMS cell types. It also holds one release switch taken from the
 * build config.
 */
package com.valtario.xhs.constant;

import com.valtario.xhs.BuildConfig;

public class FlagConfig {

    /**
     * This field is not final. It starts at the build's ENVIRONMENT value but can be reassigned at
     * runtime, and that build field must be a boolean for this to compile.
     */
    public static boolean EXTERNAL_RELEASE = BuildConfig.ENVIRONMENT ;

    /**
     * The codes cover 0x01 to 0x30 (1 to 48), and each value is used exactly once, so any two can
     * share a switch or a request-code check without clashing. A new code should take 0x31 to keep
     * that true.
     */
    public static final int UPDATE_USER_NAME_SUCC = 0x01 ;
    public static final int LOGIN_SUCC = 0x02 ;
    //正常加载
    public static final int LOAD_NORMAL = 0x03 ;
    //刷新
    public static final int LOAD_REFRESH = 0x04 ;
    //加载更多
    public static final int LOAD_MORE = 0x05 ;
    //切换收货地址
    public static final int ADDRESS_CHNAGED = 0x06 ;
    //find 广告条目类型
    public static final int FIND_AD_VIEW_TYPE = 0x07 ;
    public static final int FIND_GOODS_VIEW_TYPE = 0x08 ;

    //elect 选择地址成功
    public static final int CHOOSE_ADDRESS_SUCC = 0x09 ;
    //mine 退出登录
    public static final int LOGIN_OUT = 0x0A ;
    // mine 提交测评成功（尝试报告/购买报告）
    public static final int TEST_REPORT_SUBMIT_SUCC = 0x0B ;
    //mine 获取用户信息成功
    public static final int GET_USER_INFO_SUCC = 0x0C ;
    //mine 更新收货地址
    public static final int ADDRESS_UPDATE_SUCC = 0x0D ;
    // mine 订单付款成功
    public static final int ORDER_PAY_SUCC = 0x0E ;
    // mine 存储及相机权限获取
    public static final int REQUEST_STORAGE_CAMERA = 0x0F ;
    // mine 存储访问权限获取
    public static final int REQUEST_STORAGE = 0x10 ;
    // mine 调用相机
    public static final int CHOICE_PHOTO_BY_CAMERA_REQUEST_CODE = 0x11 ;
    // mine 调用相册
    public static final int CHOICE_PHOTO_BY_ALBUM_REQUEST_CODE = 0x12 ;
    // mine 图片裁剪
    public static final int CROP_PHOTO_REQUEST_CODE = 0x13 ;
    public static final int TASK_DOWN_FINISH = 0x14 ;
    public static final int REQUEST_LOCATION = 0x15 ;
    public static final int TRY_USE_ORDER_SUBMIT_SUCC = 0x16 ;
    public static final int CHANGE_GOODS_COLLECTION_STATE = 0x17 ;
    public static final int CHANGE_TEST_CLOOECTION_LIKE_STATE = 0x18 ;
    public static final int ADDRESS_DEL_SUCC = 0x19 ;
    public static final int BUY_ORDER_COUNT_DOWN_FINISH = 0x1A ;
    public static final int SET_BUY_ORDER_STATUS_SUCC = 0x1B ;
    public static final int SET_TRY_USE_ORDER_STATUS_SUCC = 0x1C ;
    public static final int TRY_USR_ORDER_COUNT_DOWN = 0x1D ;
    public static final int TRY_USE_ORDER_COUNT_DOWN_FINISH = 0x1E ;
    public static final int CHOOSE_PIC_REQUEST_CODE = 0x1F ;
    public static final int TRY_USE_ORDER_LIST_REFRESH = 0x20 ;
    public static final int BUY_ORDER_LIST_REFRESH = 0x21 ;
    public static final int AUTH_LOCATION = 0x22 ;
    public static final int WEB_FILE_CHOOSER_RESULT_CODE = 0x23 ;
    /**
     * CMS cell types use 0x24 to 0x26 and 0x2B to 0x30. The gap 0x28 to 0x2A is taken by the
     * refund, logistics and service codes declared after 0x30.
     */
    public static final int CMS_IMAGES_TYPE = 0x24 ;
    public static final int CMS_BLANK_CELL_TYPE = 0x25 ;
    public static final int CMS_BANNER = 0x26 ;
    public static final int REQUEST_REFUND_SUCC = 0x27 ;

    public static final int CMS_GOODS_ONE = 0x2B ;
    public static final int CMS_GOODS_TWO = 0x2C ;
    public static final int CMS_GOODS_THREE = 0x2D ;
    public static final int CMS_TEST = 0x2E ;
    public static final int CMS_BLANK_LINE_TYPE = 0x2F ;
    public static final int CMS_ERROE = 0x30 ;
    public static final int CANCEL_REQUEST_REFUND_SUCC = 0x28 ;
    public static final int SUBMIT_LOGISTICS_NUM_SUCC = 0x29 ;
    public static final int SERVICE_DOWN_FINISH = 0x2A ;
}
