/*
 * Passes an order id and its data to PaymentStandIn.pay and shows a short toast when the call
 * returns false.
 */
package com.bratevo.app.reader.yidu.utils;

import android.app.Activity;
import android.widget.Toast;

import com.payment.standin.PaymentStandIn;

import java.util.HashMap;

/**
 * Hands a created order to the payment service (the billing stand-in, which answers unpaid).
 */
public class PayUtils {

    /**
     * The callback alipay uses to report an outcome along with its order id.
     */
    public interface OnPayListener {
        void onPay(boolean success, String message, String orderId);
    }

    /**
     * Takes no listener and only toasts on a false result, so its caller gets no callback either
     * way.
     */
    public void wxPay(Activity activity, String orderId, HashMap<String, Object> data) {
        if (!PaymentStandIn.pay(orderId, data)) {
            Toast.makeText(activity, PaymentStandIn.UNPAID_MESSAGE, Toast.LENGTH_SHORT).show();
        }
    }

    public void alipay(Activity activity, String orderId, String data, OnPayListener listener) {
        if (!PaymentStandIn.pay(orderId, data)) {
            Toast.makeText(activity, PaymentStandIn.UNPAID_MESSAGE, Toast.LENGTH_SHORT).show();
            // This call is reached only on a false result; a true result triggers no callback.
            listener.onPay(false, PaymentStandIn.UNPAID_MESSAGE, orderId);
        }
    }
}
