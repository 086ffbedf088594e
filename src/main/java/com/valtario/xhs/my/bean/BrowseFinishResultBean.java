/*
 * Holds the score string reported when browsing finishes.
 */
package com.valtario.xhs.my.bean;

public class BrowseFinishResultBean {

    /**
     * {"score":"6"}
     */

    private String score;

    public String getScore() {
        return score;
    }

}
