package unnamed;

import android.text.TextUtils;

/**
 * Text of an order status (declared nowhere; written from checkout2.OrderStatusInfo.getStatusText):
 * the status, followed by the sub-status in parentheses when there is one.
 */
public final class StatusTexts {

    private StatusTexts() {
    }

    public static String build(StatusWithProperties details) {
        String status = details.getStatus();
        String subStatus = details.getSubStatus();
        if (TextUtils.isEmpty(subStatus)) {
            return status;
        }
        return TextUtils.isEmpty(status) ? subStatus : status + " (" + subStatus + ")";
    }
}
