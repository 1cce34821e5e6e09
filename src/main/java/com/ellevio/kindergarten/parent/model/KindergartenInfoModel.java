/*
 * Holds a kindergarten's profile as eleven String fields with plain getters and setters; nothing
 * is validated or derived, so any field the source leaves out stays null.
 */
package com.ellevio.kindergarten.parent.model;

/**
 * 幼儿园（园区）信息
 */
public class KindergartenInfoModel {

    private String name;
    /**
     * Province, city and district are kept apart and never joined here; a caller showing a full
     * address builds it from these and address.
     */
    private String province;
    private String city;
    private String district;
    private String address;
    /**
     * Coordinates are text, not numbers; a caller must parse them and handle null or malformed
     * values itself.
     */
    private String longitude;
    private String latitude;
    private String contacts;
    /**
     * Two separate phone fields; either may be set without the other.
     */
    private String cellphone;
    private String telephone;
    /**
     * Stored as received; its form as a path or URL is not checked.
     */
    private String front_pic;

    public String getAddress() {
        return address;
    }

    public String getCellphone() {
        return cellphone;
    }

    public String getCity() {
        return city;
    }

    public String getContacts() {
        return contacts;
    }

    public String getDistrict() {
        return district;
    }

    public String getFront_pic() {
        return front_pic;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getName() {
        return name;
    }

    public String getProvince() {
        return province;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCellphone(String cellphone) {
        this.cellphone = cellphone;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setContacts(String contacts) {
        this.contacts = contacts;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setFront_pic(String front_pic) {
        this.front_pic = front_pic;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }
}
