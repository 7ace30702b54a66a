/*
 * Maps a payment status report to a message resource id paired with a message severity.
 * resolveStatusPair parses the reason and status strings into enums and builds a Match. When the
 * predicate combining a PAYMENT_FAILED status check and a known-reason check holds, the reason
 * picks the message with WARNING severity. Otherwise the converter registered as the default looks
 * up the order status table. Both lookups fall back to a default key's entry when a value has no
 * mapping, so unmapped enums still yield a message.
 */
package order;

import android.util.Pair;

import app.android.resource.MessageIds;
import app.collect.Converter;
import app.events.filter.OrPredicate;
import com.dorrebex.android.logic.event.EventFilter;
import com.dorrebex.android.toolkit.Match;
import eu.pelravex.vas.dialog2.MessageType;
import eu.pelravex.vas.orders.OrderStatus;
import eu.pelravex.vas.orders.PaymentError;
import eu.pelravex.vas.payment.PaymentStatusInfo;
import text.EditableTexts;

import java.util.EnumMap;
import java.util.Map;

public final class PaymentStatusMapper {
    /**
     * Order status to a (message id, severity) pair. UNKNOWN's entry doubles as the fallback in
     * findStatusPair, so it must stay in the table or unmapped statuses would resolve to null.
     */
    private static final Map<OrderStatus, Pair<Integer, MessageType>> pairByStatus =
            new EnumMap<>(OrderStatus.class);
    /**
     * Payment error to message id. REJECTED_FOR_OTHER_REASONS is the fallback in getReasonCode, so
     * removing it would make the unboxed int lookup throw for any unmapped reason, including
     * UNKNOWN, which has no entry.
     */
    private static final Map<PaymentError, Integer> codeByReason =
            new EnumMap<>(PaymentError.class);

    static {
        pairByStatus.put(OrderStatus.FINISHED, Pair.create(MessageIds.orderFinished, MessageType.SUCCESS));
        pairByStatus.put(OrderStatus.PAYMENT_FAILED, Pair.create(MessageIds.paymentFailed,
                MessageType.WARNING));
        pairByStatus.put(OrderStatus.ORDER_FAILED, Pair.create(MessageIds.orderFailed,
                MessageType.WARNING));
        pairByStatus.put(OrderStatus.UNKNOWN, Pair.create(MessageIds.statusUnknown, MessageType.INFO));
        pairByStatus.put(OrderStatus.PAYMENT_TIMEOUT, Pair.create(MessageIds.paymentTimeout,
                MessageType.WARNING));

        codeByReason.put(PaymentError.LACK_OF_FUNDS, MessageIds.lackOfFunds);
        codeByReason.put(PaymentError.ACCOUNT_CLOSED, MessageIds.accountClosed);
        codeByReason.put(PaymentError.NO_ACCOUNT, MessageIds.noAccount);
        codeByReason.put(PaymentError.REJECTED_FOR_OTHER_REASONS, MessageIds.rejectedForOtherReasons);
    }

    /**
     * For example LACK_OF_FUNDS yields MessageIds.lackOfFunds, while UNKNOWN or null, having no
     * entry, yields the REJECTED_FOR_OTHER_REASONS message.
     */
    public static int getReasonCode(PaymentError reason) {
        return PaymentStatusMapper.getOrDefault(reason, codeByReason,
                PaymentError.REJECTED_FOR_OTHER_REASONS);
    }

    public static Pair<Integer, MessageType> resolveStatusPair(final PaymentStatusInfo status) {
        // Parsed once up front; the known-reason filter and the reason converter both close over
        // this value.
        final PaymentError reason = PaymentError.parse(status.getReason());

        Match<PaymentStatusInfo, Pair<Integer, MessageType>> match = new Match<>();
        //noinspection unchecked
        match
                .when(OrPredicate.ofAny(paymentFailedFilter()).addPredicate(knownReasonFilter
                        (reason)))
                .then(new Converter<PaymentStatusInfo, Pair<Integer, MessageType>>() {
                    @Override

                    public Pair<Integer, MessageType> convert(PaymentStatusInfo input) {
                        // An UNKNOWN reason reaching this branch falls back to the
                        // REJECTED_FOR_OTHER_REASONS message through getReasonCode.
                        int code = getReasonCode(reason);
                        return Pair.create(code, MessageType.WARNING);
                    }
                });
        match
                .setDefault(new Converter<PaymentStatusInfo, Pair<Integer, MessageType>>() {
                    @Override

                    public Pair<Integer, MessageType> convert(PaymentStatusInfo input) {
                        return findStatusPair(OrderStatus.parse(status.getStatus()));
                    }
                });
        // getResult selects a converter for status, and that converter is then applied to the same
        // status object.
        return match.getResult(status).convert(status);
    }

    private static Pair<Integer, MessageType> findStatusPair(OrderStatus status) {
        return PaymentStatusMapper.getOrDefault(status, pairByStatus, OrderStatus.UNKNOWN);
    }

    /**
     * Because of the short-circuit &&, OrderStatus.parse runs only when EditableTexts.isNotEmpty
     * accepts the status.
     */
    private static EventFilter<PaymentStatusInfo> paymentFailedFilter() {
        return new EventFilter<PaymentStatusInfo>() {

            public boolean isMet(PaymentStatusInfo event) {
                String status = event.getStatus();
                return EditableTexts.isNotEmpty(status) && OrderStatus
                        .parse(status) == OrderStatus.PAYMENT_FAILED;
            }
        };
    }

    /**
     * Ignores the event and tests the reason captured when the filter was built, so it gives the
     * same answer for every status passed in.
     */
    private static EventFilter<PaymentStatusInfo> knownReasonFilter(final PaymentError reason) {
        return new EventFilter<PaymentStatusInfo>() {

            public boolean isMet(PaymentStatusInfo event) {
                return reason != PaymentError.UNKNOWN;
            }
        };
    }

    /**
     * Looks up key, and on a null result returns the entry for defaultKey instead; if the default
     * key has no entry either, the result is null.
     */
    private static <K, V> V getOrDefault(K key, Map<K, V> map, K defaultKey) {
        V value = map.get(key);
        return value == null ? map.get(defaultKey) : value;
    }
}
