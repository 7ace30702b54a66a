/*
 * Static helpers that PaymentOrder2 uses to derive its numeric id and its result code.
 */
package eu.pelravex.vas.checkout2;

import eu.pelravex.vas.fraudcase.AttemptPolicy;
import payment2.HasPaymentOrder;

public final class OrderUtils {

    /**
     * A null cart gives 0; otherwise the result is the id of the cart's order.
     */
    public static long getSummaryId(Cart cart) {
        return cart == null ? 0 : cart.getOrder().getId();
    }

    /**
     * A null policy gives null, and so does a QR_CODE policy. Any other type returns its maximum
     * purchase time: a non-QR policy with 300 seconds yields 300.
     */
    static Integer findDetectionCode(HasPaymentOrder result) {
        AttemptPolicy detectionConfig = result.getPaymentOrder();
        return detectionConfig == null || detectionConfig.getType() == AttemptPolicy.AuthMethod.QR_CODE ? null : detectionConfig.getMaxPurchaseTimeInSeconds();
    }

}
