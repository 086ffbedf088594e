package com.valtario.xhs.my.presenter.impl;

public interface OnChooseDfItemClickListener {

    /**
     * Photo choice is reported by an int type; age and sex by a string.
     */
    void onChoosePhotoClick(int type);
    void onChooseAgeGroupClick(String age);
    void onChooseSexClick(String sexId);
}
