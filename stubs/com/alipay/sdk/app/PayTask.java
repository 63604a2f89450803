// A stand-in for Alipay's PayTask that always answers unpaid (4000, payment failed), because the real SDK pays through Alipay's servers and cashier screens, which this machine cannot reach.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
    public PayTask(Activity activity) {
    }

    public synchronized String pay(String orderInfo, boolean isShowPayLoading) {
        return "resultStatus={4000};memo={Payment failed};result={}";
    }
}
