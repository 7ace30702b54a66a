/*
 * Exposes a price as a BigDecimal.
 */
package eu.pelravex.vas.availability;

import java.math.BigDecimal;

public interface Priced {
    BigDecimal getPrice();
}
