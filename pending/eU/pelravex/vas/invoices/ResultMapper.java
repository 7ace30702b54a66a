/*
 * Turns a payment result into a MessageBox for display. It parses the status and the error code,
 * and picks a string id and message type directly for two repeat-payment cases. Every other case
 * is passed to PaymentStatusMapper. An error that carries its own message overrides that choice
 * with the raw text, shown as a warning.
 */
package eu.pelravex.vas.invoices;

import app.common.kotlin.PairFactory;

import app.res.StringIds2;

import eu.pelravex.vas.action2.DoNothingAction;
import eu.pelravex.vas.dialog2.MessageType;
import eu.pelravex.vas.feedback.Sentiment;
import eu.pelravex.vas.impl.ResourceProvider;
import eu.pelravex.vas.messages.MessageBox;
import eu.pelravex.vas.messages.TypedMessage;
import eu.pelravex.vas.orders.OrderStatus;
import eu.pelravex.vas.orders.PaymentError;

import order.PaymentStatusMapper;

import payment.PaymentResult;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;

public final class ResultMapper {

	public static final MessageBox toViewResult(ResourceProvider resources, PaymentResult paymentData) {
        OrderStatus status = OrderStatus.parse(paymentData.getStatus());
        PaymentError error = PaymentError.parse(paymentData.getErrorCode());

        Pair<Integer, MessageType> statusPair;
        // These two status and error pairings are checked before the general mapper, so it never
        // sees them.
        if (status == OrderStatus.ORDER_FAILED && error == PaymentError.REPEAT_PAYMENT_FAILED) {
            statusPair = PairFactory.of(StringIds2.stringN0, MessageType.SUCCESS);
        } else if (status == OrderStatus.FINISHED && error == PaymentError.PAYMENT_REPEATED) {
            statusPair = PairFactory.of(StringIds2.stringM0, MessageType.WARNING);
        } else {
            // The android.util.Pair is copied into a kotlin.Pair so all three branches share one
            // type.
            android.util.Pair<Integer, MessageType> pair = PaymentStatusMapper.resolveStatusPair(paymentData);
            statusPair = new Pair<>(pair.first, pair.second);
        }

        // With ERROR_WITH_MESSAGE the status pair is not used at all, and the text comes straight
        // from the payment data.
        Pair<String, MessageType> messagePair = error == PaymentError.ERROR_WITH_MESSAGE ? PairFactory.of(paymentData.getErrorMessage(), MessageType.WARNING) :
                PairFactory.of(resources.resolveText(statusPair.e()), statusPair.f());

		DoNothingAction action = new DoNothingAction();

		// The box gets a single positive option bound to a DoNothingAction.
		TypedMessage message = new TypedMessage(action, resources.getString(StringIds2.stringL1),
				Sentiment.POSITIVE);
		return new MessageBox(null, CollectionsKt.e(message), messagePair.e(), messagePair.f());
	}
}
