package com.brivodor.brivodor.bean;

/**
 * EventBus event: switches the login screen to type 1 (SMS code) or 2 (password) with the phone filled in.
 */
public class ChangeLoginType {

    private int type;
    private String phone;

    public ChangeLoginType(int type, String phone) {
        this.type = type;
        this.phone = phone;
    }

    public int getType() {
        return type;
    }

    public String getPhone() {
        return phone;
    }
}
