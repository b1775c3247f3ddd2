/*
 * Serializable holder for two contacts, one on the user side and one on the merchant side. Each
 * contact has an id, a name and a phone string plus a visibility flag. The six contact strings
 * have getters and setters, while the two flags have getters only.
 */
package com.brivodor.brivodor.bean;

import java.io.Serializable;

public class MyAgentInfoBean implements Serializable {
    /**
     * Both flags start true, and no method in this class changes them.
     */
    private boolean user_agent_show = true;
    private boolean merchant_agent_show = true;

    /**
     * All six strings start null until their setters run, so code that shows them must handle
     * null.
     */
    private String user_agent_id;
    private String user_agent_name;
    private String user_agent_phone;
    private String merchant_agent_id;
    private String merchant_agent_name;
    private String merchant_agent_phone;

    public boolean isUser_agent_show() {
        return user_agent_show;
    }

    public boolean isMerchant_agent_show() {
        return merchant_agent_show;
    }

    public String getUser_agent_id() {
        return user_agent_id;
    }

    public void setUser_agent_id(String user_agent_id) {
        this.user_agent_id = user_agent_id;
    }

    public String getUser_agent_name() {
        return user_agent_name;
    }

    public void setUser_agent_name(String user_agent_name) {
        this.user_agent_name = user_agent_name;
    }

    public String getUser_agent_phone() {
        return user_agent_phone;
    }

    public void setUser_agent_phone(String user_agent_phone) {
        this.user_agent_phone = user_agent_phone;
    }

    public String getMerchant_agent_id() {
        return merchant_agent_id;
    }

    public void setMerchant_agent_id(String merchant_agent_id) {
        this.merchant_agent_id = merchant_agent_id;
    }

    public String getMerchant_agent_name() {
        return merchant_agent_name;
    }

    public void setMerchant_agent_name(String merchant_agent_name) {
        this.merchant_agent_name = merchant_agent_name;
    }

    public String getMerchant_agent_phone() {
        return merchant_agent_phone;
    }

    public void setMerchant_agent_phone(String merchant_agent_phone) {
        this.merchant_agent_phone = merchant_agent_phone;
    }
}
