/*
 * A plain holder filled by the order call: orderId names the created order, and data is the string
 * passed on to the payment step.
 */
package com.bratevo.app.reader.yidu.dto;

/**
 * 下单结果: 订单号和交给支付的数据
 */
public class PayResponse {
    private String orderId;
    private String data;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
