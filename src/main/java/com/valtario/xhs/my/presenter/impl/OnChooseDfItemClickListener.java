package com.valtario.xhs.my.presenter.impl;

public interface OnChooseDfItemClickListener {

    /**
     * Photo choice is reported by an int type; age and sex by a url string.
     */
    void onChoosePhotoClick(int type);
    void onChooseAgeGroupClick(String url);
    void onChooseSexClick(String url);
}
