/*
 * One cancel or refund reason option, with a check flag for selection in a list.
 */
package com.valtario.xhs.my.bean;

/**
 * 取消/退款原因，type为提交给接口的原因编号
 */
public class ReasonBean {

    private String type;
    private String reason;
    private boolean isCheck;

    /**
     * Leaves type null; use the three-argument form when the reason must carry the code sent to
     * the server.
     */
    public ReasonBean(String reason, boolean check) {
        this.reason = reason;
        this.isCheck = check;
    }

    public ReasonBean(String type, String reason, boolean check) {
        this.type = type;
        this.reason = reason;
        this.isCheck = check;
    }

    public String getType() {
        return type;
    }

    public String getReason() {
        return reason;
    }

    public boolean isCheck() {
        return isCheck;
    }

    /**
     * The check flag is the only field that can change after construction.
     */
    public void setCheck(boolean check) {
        isCheck = check;
    }
}
