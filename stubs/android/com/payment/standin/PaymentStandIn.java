package com.payment.standin;

/**
 * Stand-in for the WeChat Pay and Alipay SDKs, billing services that are not rebuilt here. It
 * takes an order and always answers unpaid; nothing can make it answer paid.
 */
public final class PaymentStandIn {
    public static final String UNPAID_MESSAGE = "支付未完成";

    private PaymentStandIn() {
    }

    /** Hands over the order; returns whether it was paid, which is never. */
    public static boolean pay(String orderId, Object order) {
        return false;
    }
}
