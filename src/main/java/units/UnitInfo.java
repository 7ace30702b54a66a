package units;

import eu.pelravex.vas.amount2.Unit;

import java.math.BigDecimal;

/**
 * An order line's unit with its smallest orderable amount (declared nowhere; written from
 * order3.OrderDetails, whose entries build their quantity rules from getMinimum and getStep).
 */
public interface UnitInfo extends Unit {
    BigDecimal getMinimum();
}
