/*
 * Stand-in for the app's WeChat Pay wrapper over the WeChat SDK, which no registry serves. It never
 * takes money: the request goes nowhere and the user is told that nothing was paid. The callers
 * attach no result callback, so a short message is the only answer.
 */
package simcpux;

import android.content.Context;
import android.widget.Toast;

public class WeChatPay {
    private final Context mContext;

    public WeChatPay(Context context) {
        mContext = context;
    }

    public void sendPayReq(String orderid, double amount, String notifyUrl) {
        Toast.makeText(mContext, "微信支付不可用，订单" + orderid + "未付款", Toast.LENGTH_SHORT).show();
    }
}
