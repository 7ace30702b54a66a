package unnamed;

import eu.pelravex.vas.property.Property2;

import java.util.List;

/**
 * The status of a placed order as the check-order-status query returns it: the status, its
 * sub-status, when to check again, and the properties that come with it (declared nowhere; written
 * from checkout2.OrderStatusInfo, which implements it; the parked impl.order.model copy
 * CheckOrderStatusResult names the same members).
 */
public interface StatusWithProperties {
    String getStatus();

    String getSubStatus();

    /** Seconds until the status should be checked again, or null when it need not be. */
    Integer getNextCheckTime();

    boolean hasNextCheckTime();

    List<? extends Property2<?>> getProperties();

    /** The status as one line of text (see StatusTexts). */
    String getStatusText();
}
