/*
 * Callback for the user agreement dialog, where isAgree separates accepting from declining.
 */
package com.valtario.xhs.my.presenter.impl;

public interface OnUserAgreementDialogClickListener {

    void onUserAgreementDialogClick(boolean isAgree);
}
