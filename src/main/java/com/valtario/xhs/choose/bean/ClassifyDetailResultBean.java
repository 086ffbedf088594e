/*
 * Response body for a category's detail header, with the image and name nested one level down
 * under `indexData`.
 */
package com.valtario.xhs.choose.bean;

/**
 * 分类详情：头部的图片与名称
 */
public class ClassifyDetailResultBean {

    private IndexData indexData;

    public IndexData getIndexData() {
        return indexData;
    }

    /**
     * Inner holder for the header fields; `images` is a single string, not a list.
     */
    public class IndexData {

        private String images;
        private String name;

        public String getImages() {
            return images;
        }

        public String getName() {
            return name;
        }
    }
}
