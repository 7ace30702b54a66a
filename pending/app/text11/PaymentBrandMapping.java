/*
 * At class load, builds a table indexed by PaymentBrand ordinal that gives MC case number 1 and
 * VISA 2. Every other brand maps to 0.
 */
package app.text11;

public final class PaymentBrandMapping
{
    public static final int[] $SwitchMap$di$PaymentBrand;

    static {
        int[] brandOrder = new int[PaymentBrand.allBrands().length];
        brandOrder[PaymentBrand.MC.ordinal()] = 1;
        brandOrder[PaymentBrand.VISA.ordinal()] = 2;
        $SwitchMap$di$PaymentBrand = brandOrder;
        // built and filled but never stored
        int[] statusOrder = new int[OrdinalTable.forCount(2).length];
        statusOrder[0] = 1;
        statusOrder[1] = 2;
    }
}
