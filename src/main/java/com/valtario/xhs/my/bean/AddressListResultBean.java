/*
 * Holds one address-list response: records lists AddressListItem entries. Each entry has an
 * id/name pair for province, city and area, plus the detail address, recipient, phone and tag. The
 * outer bean has only a getter, while items have setters so single fields can be changed after
 * parsing.
 */
package com.valtario.xhs.my.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 收货地址列表。AddressListItem是非静态内部类，序列化时连同外部实例一起写出，所以两者都实现Serializable
 */
public class AddressListResultBean implements Serializable {

    /**
     * Never assigned in this class; it stays null unless whatever builds the bean fills it, so
     * callers must check before iterating.
     */
    private ArrayList<AddressListItem> records;

    public ArrayList<AddressListItem> getRecords() {
        return records;
    }

    /**
     * Because the class is non-static, building an item by hand needs an outer instance, as in
     * bean.new AddressListItem().
     */
    public class AddressListItem implements Serializable {

        /**
         * Identifies the address record itself; provinceId, cityId and areaId each pair with the
         * matching name field below.
         */
        private String id;
        private String userName;
        private String phone;
        private String provinceId;
        private String provinceName;
        private String cityId;
        private String cityName;
        private String areaId;
        private String areaName;
        private String address;
        private String tag;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getProvinceId() {
            return provinceId;
        }

        public void setProvinceId(String provinceId) {
            this.provinceId = provinceId;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public void setProvinceName(String provinceName) {
            this.provinceName = provinceName;
        }

        public String getCityId() {
            return cityId;
        }

        public void setCityId(String cityId) {
            this.cityId = cityId;
        }

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public String getAreaId() {
            return areaId;
        }

        public void setAreaId(String areaId) {
            this.areaId = areaId;
        }

        public String getAreaName() {
            return areaName;
        }

        public void setAreaName(String areaName) {
            this.areaName = areaName;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }
    }
}
