/*
 * Holds a list of score-receipt records. Each record names a user and a short task name and
 * carries its score, all as strings.
 */
package com.valtario.xhs.my.bean;

import java.util.ArrayList;

public class ReceiveScoreListResultBean {

    private ArrayList<ReceiveScoreItem> records;

    public ArrayList<ReceiveScoreItem> getRecords() {
        return records;
    }
    public class ReceiveScoreItem {

        private String score;
        private String taskSimpleName;
        private String userName;

        public String getUserName() {
            return userName;
        }

        public String getTaskSimpleName() {
            return taskSimpleName;
        }

        public String getScore() {
            return score;
        }

    }
}
