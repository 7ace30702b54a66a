package app.pricing;

import java.math.BigDecimal;

/**
 * A described price after discounts (declared nowhere; written from checkout2.PriceOption, which
 * implements it).
 */
public interface PriceDescriptor {
    String getDescription();

    BigDecimal getDiscountedPrice();
}
