// Stand-in for the Alipay SDK's PayTask (not the real library): pay() shows nothing and answers at once.
// It answers unpaid, the user-cancelled status 6001, unless a test's own call has set the next answer.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {

    private static String nextResultStatus;
    private static String lastOrderInfo;

    /**
     * The activity is ignored and no screen is ever shown, whereas the real PayTask opens its own
     * payment screen.
     */
    public PayTask(Activity activity) {
    }

    /**
     * Returns at once (the real one blocks while its own screen is up) with the result in the SDK's
     * form: resultStatus={..};memo={..};result={..}.
     */
    public String pay(String orderInfo) {
        String status;
        synchronized (PayTask.class) {
            lastOrderInfo = orderInfo;
            status = nextResultStatus;
            nextResultStatus = null;
        }
        if (status == null) {
            return "resultStatus={6001};memo={用户取消};result={}";
        }
        String result = "9000".equals(status) ? orderInfo + "&success=\"true\"" : "";
        return "resultStatus={" + status + "};memo={};result={" + result + "}";
    }

    /** For tests only: the status (e.g. "9000" paid) that the next pay() answers, once. */
    public static synchronized void setNextResultForTest(String resultStatus) {
        nextResultStatus = resultStatus;
    }

    /** For tests only: the order string handed to the last pay(). */
    public static synchronized String getLastOrderInfoForTest() {
        return lastOrderInfo;
    }
}
