/*
 * Builds and shows the message box for a payment status. The status picks a message id and a
 * message type, and the box offers one OK button whose action does nothing. The box is shown
 * through the host session's navigator.
 */
package eu.pelravex.vas.checkout;

import android.util.Pair;

import eu.pelravex.vas.action2.DoNothingAction;
import eu.pelravex.vas.action2.ParcelableTarget;
import eu.pelravex.vas.impl.DialogHost;
import eu.pelravex.vas.messages.MessageBox;
import eu.pelravex.vas.messages.TypedMessage;
import eu.pelravex.vas.dialog2.MessageType;
import eu.pelravex.vas.actions.SessionAware;
import eu.pelravex.vas.orders.OrderStatus;
import eu.pelravex.vas.feedback.Sentiment;

import java.util.Collections;

import order.PaymentStatusMessages;
import eu.pelravex.vas.mcommerceapi.payment.PaymentStatus;
import payment.StringPaymentStatus;
import app.android.resource.MessageIds;

public final class TimeoutDialogs {

    public static ParcelableTarget createTimeoutDialog(DialogHost dialogHost,
                                                       PaymentStatus status) {
        // first holds the message resource id and second the MessageType; the casts throw if
        // forStatus returns other types.
        Pair messageType = PaymentStatusMessages.forStatus(status);
        String message = dialogHost.getMessage((Integer) messageType.first);
        return new MessageBox(null, Collections.singletonList(new TypedMessage(new DoNothingAction(),
                dialogHost.getString(MessageIds.okButton), Sentiment.POSITIVE)),
                message, (MessageType) messageType.second);
    }

    /**
     * Builds the status used for a payment timeout from the name of PAYMENT_TIMEOUT.
     */
    public static PaymentStatus createTimeoutRequest() {
        return new StringPaymentStatus(OrderStatus.PAYMENT_TIMEOUT.name());
    }

    public static void showDialog(ParcelableTarget dialog, SessionAware dialogHost) {
        dialogHost.getSession().getNavigator().execute(dialog);
    }

    public static void showTimeoutDialog(DialogHost dialogHost, PaymentStatus status) {
        // The same dialog host supplies the message text and the session navigator.
        showDialog(createTimeoutDialog(dialogHost, status), dialogHost);
    }

}
