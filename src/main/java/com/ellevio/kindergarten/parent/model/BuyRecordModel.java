/*
 * One purchase record from getBuyRecords. Gson fills it from JSON keys that match the field names,
 * so renaming a field breaks parsing.
 */
package com.ellevio.kindergarten.parent.model;

/**
 * 购买记录
 */
public class BuyRecordModel {

    /**
     * vip_type and pay_method are int codes with no meaning defined here; money, ptime and the vip
     * dates stay as the strings the server sends.
     */
    private int vip_type;
    private String vip_start;
    private String vip_end;
    private String ptime;
    private String money;
    private int pay_method;
    private String order_num;

    public String getMoney() {
        return money;
    }

    public String getOrder_num() {
        return order_num;
    }

    public int getPay_method() {
        return pay_method;
    }

    public String getPtime() {
        return ptime;
    }

    public String getVip_end() {
        return vip_end;
    }

    public String getVip_start() {
        return vip_start;
    }

    public int getVip_type() {
        return vip_type;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setOrder_num(String order_num) {
        this.order_num = order_num;
    }

    public void setPay_method(int pay_method) {
        this.pay_method = pay_method;
    }

    public void setPtime(String ptime) {
        this.ptime = ptime;
    }

    public void setVip_end(String vip_end) {
        this.vip_end = vip_end;
    }

    public void setVip_start(String vip_start) {
        this.vip_start = vip_start;
    }

    public void setVip_type(int vip_type) {
        this.vip_type = vip_type;
    }
}
