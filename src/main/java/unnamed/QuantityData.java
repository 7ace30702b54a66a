package unnamed;

import eu.pelravex.vas.quantity.QuantityUnit;

/**
 * The unit a quantity is counted in (declared nowhere; written from QuantityConfig, which extends
 * it, and SimpleQuantityConfig's getQuantityUnit and getUnitName).
 */
public interface QuantityData {
    QuantityUnit getQuantityUnit();

    String getUnitName();
}
