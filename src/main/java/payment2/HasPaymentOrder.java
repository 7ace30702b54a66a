/*
 * Anything that exposes its payment order, typed as an AttemptPolicy.
 */
package payment2;

import eu.pelravex.vas.fraudcase.AttemptPolicy;

public interface HasPaymentOrder {
	AttemptPolicy getPaymentOrder();
}
