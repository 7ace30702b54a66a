/*
 * Marks and detects an order cancellation in activity results. The setter returns RESULT_CANCELED
 * with a boolean flag extra, and the check needs both that code and the flag set to true.
 */
package order;

import android.app.Activity;
import android.content.Intent;

import app.intent.callers.IntentUtils;

public class OrderCancelResults {
    private static final String ORDER_CANCELLED_FLAG = "BaseOrderActivity.ORDER_CANCELLED_FLAG";

    public static void setCancelledResult(Activity activity) {
        Intent intent = new Intent();
        intent.putExtra(ORDER_CANCELLED_FLAG, true);
        activity.setResult(Activity.RESULT_CANCELED, IntentUtils.withClassLoader(intent));
    }

    public static boolean isOrderCancelled(int resultCode, Intent data) {
        // A cancel that carries no data, or data without the flag, as a plain back press does, is
        // not counted as an order cancellation.
        return resultCode == Activity.RESULT_CANCELED && data != null && data.getBooleanExtra
                (ORDER_CANCELLED_FLAG, false);
    }
}
