/*
 * Receives seat choices from JavaScript in a WebView and passes them to Android-side consumers.
 * Each JavascriptInterface method builds its value and then posts the matching consumer call
 * through the Activity's runOnUiThread, because WebView bridge calls do not arrive on the UI
 * thread. Numbered and unnumbered seats become SeatData, while removal passes only the position
 * string.
 */
package eu.pelravex.vas.productvariant;

import android.app.Activity;
import android.webkit.JavascriptInterface;

import com.dorrebex.android.base.interfaces.ValueAction;

public final class TicketJsBridge {
    private final Activity activity;
    private final ValueAction<SeatData> unnumberedTicketConsumer;
    private final ValueAction<String> removedTicketConsumer;
    private final ValueAction<SeatData> numberedTicketConsumer;

    /**
     * runOnUiThread runs the action at once when already on the UI thread; otherwise it queues it.
     */
    private final <T> void postToUiThread(final ValueAction<T> action, final T value) {
        this.activity.runOnUiThread(new Runnable() {
            @Override
            public final void run() {
               action.execute(value);
            }
        });
    }

    @JavascriptInterface
    public final void addNumberedTicket(String position, String productId, String positionName) {
        // Long.parseLong throws NumberFormatException for a non-numeric productId before anything
        // is posted.
        this.postToUiThread(this.numberedTicketConsumer, new SeatData(position, Long.parseLong(productId), positionName));
    }

    @JavascriptInterface
    public final void addUnnumberedTicket(String position, String productId, String positionName) {
        // Same parsing as the numbered case, but the seat goes to the unnumbered consumer.
        this.postToUiThread(this.unnumberedTicketConsumer, new SeatData(position, Long.parseLong(productId), positionName));
    }

    @JavascriptInterface
    public final void removeNumberedTicket(String position) {
        // Removal carries only the position, with no product id or name.
        this.postToUiThread(this.removedTicketConsumer, position);
    }

    /**
     * The parameters arrive as numbered, unnumbered, removed, which is not the order the fields
     * are declared in.
     */
    public TicketJsBridge(Activity activity, ValueAction<SeatData> numberedTicketConsumer, ValueAction<SeatData> unnumberedTicketConsumer, ValueAction<String> removedTicketConsumer) {
        this.activity = activity;
        this.numberedTicketConsumer = numberedTicketConsumer;
        this.unnumberedTicketConsumer = unnumberedTicketConsumer;
        this.removedTicketConsumer = removedTicketConsumer;
    }
}
