/*
 * Carries one page of bill items together with next and total integers. The nested item type turns
 * its numeric pay way into a display label and icon resource, and scales its stored amount on
 * read. Item fields other than paywayImage have getters but no setters here.
 */
package com.brivodor.brivodor.bean.mcht;

import com.brivodor.brivodor.R;

import java.io.Serializable;
import java.util.List;

public class BillCurrentData implements Serializable {

    private int next;
    private int total;
    private List<BillItemBena> list;

    public int getNext() {
        return next;
    }

    public void setNext(int next) {
        this.next = next;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<BillItemBena> getList() {
        return list;
    }

    public void setList(List<BillItemBena> list) {
        this.list = list;
    }


    public static class BillItemBena implements Serializable {

        private String orderId;
        private int orderType;
        private int payWay;
        private int payedTime;
        private String storeId;
        private String storeName;
        private float transAmount;
        private int paywayImage;//支付方式图标，由getPayWayName()设置

        public int getPaywayImage() {
            return paywayImage;
        }

        public void setPaywayImage(int paywayImage) {
            this.paywayImage = paywayImage;
        }

        /**
         * Picks the label from payWay and, as a side effect, stores the matching R.mipmap icon id,
         * so getPaywayImage returns 0 until this has run at least once. Only 1 and 2 are matched;
         * any other value, including the default 0, falls to the union pay label and icon.
         */
        public String getPayWayName() {
            if (payWay == 1) {
                setPaywayImage(R.mipmap.wechat_icon);
                return "微信支付";
            } else if(payWay == 2) {
                setPaywayImage(R.mipmap.ali_pay_icon);
                return "支付宝支付";
            }else{
                setPaywayImage(R.mipmap.union_pay_icon);
                return "银联支付";
            }
        }

        public int getPayWay() {
            return payWay;
        }

        public int getPayedTime() {
            return payedTime;
        }

        public float getTransAmount() {
            // Float division by 100 on every read, leaving the stored value unchanged: a stored
            // 1250 returns 12.5.
            return transAmount / 100;
        }

        public String getStoreId() {
            return storeId;
        }

        public String getStoreName() {
            return storeName;
        }

        public String getOrderId() {
            return orderId;
        }

        public int getOrderType() {
            return orderType;
        }
    }

}
