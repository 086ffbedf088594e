package com.valtario.xhs.constant;

/**
 * Code 2 marks an expired token. TestDetailPresenter treats only 0 as success, so a 2 there just
 * shows the server message.
 */
public class HttpConfig {
    //token已过期
    public static final int TOKEN_OVERDUE_CODE = 2 ;
    //用户默认头像
    public static final String   USER_NORMAL_HEAD_URL = "https://images.shop.example/images/default_head.png" ;
    //服务协议
    public static final String   SERVICE_AGREEMENT_URL = "https://m.shop.example/#/userAgreement";
    /**
     * Each _TEST URL matches its production partner except for the host, so the two should be
     * changed together.
     */
    public static final String   SERVICE_AGREEMENT_URL_TEST  = "https://m.shop-test.example/#/userAgreement";
    //隐私协议
    public static final String   PRIVACY_AGREEMENT_URL  = "https://m.shop.example/#/privacyAgreement";
    public static final String   PRIVACY_AGREEMENT_URL_TEST  = "https://m.shop-test.example/#/privacyAgreement";
    // 榜单页
    public static final String   RANKING_LIST_URL  = "https://m.shop.example/#/goodsSort";
    public static final String   RANKING_LIST_URL_TEST  = "https://m.shop-test.example/#/goodsSort";
    // 任务列表
    public static final String   TASK_LIST_URL  = "https://m.shop.example/#/task";
    public static final String   TASK_LIST_URL_TEST  = "https://m.shop-test.example/#/task";
    // 客服
    public static final String SERVICE_URL  ="https://kf.shop.example/wapchat.html?accessId=YOUR_ACCESS_ID&fromUrl=http://222&urlTitle=222&language=ZHCN&otherParams={\"agent\":\"YOUR_AGENT_ID\",\"peerId\":\"YOUR_PEER_ID\"}";

    //host
    public static final String   HOST_TRST = "https://api.shop-test.example/app/" ; //测试
    /**
     * Both hosts end in a slash, so relative API paths can be joined on directly. The test host is
     * named HOST_TRST, not with the _TEST suffix.
     */
    public static final String   HOST = "https://api.shop.example/app/" ; //正式
    // 活动分享页
    public static final String   BASE_PAGE_URL  = "https://m.shop.example/#/";
    /**
     * Both base page URLs end after the hash route marker, so a page route can be appended as is.
     */
    public static final String   BASE_PAGE_URL_TEST  = "https://m.shop-test.example/#/";

}
