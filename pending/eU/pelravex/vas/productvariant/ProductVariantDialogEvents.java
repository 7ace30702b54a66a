/*
 * Defines the Bundle keys for the product variant dialog's extras, with typed writers and readers
 * for each. Each writer wraps a value in ParcelableExtra or ParcelableListExtra under a fixed key.
 * The matching getter reads that key back and casts the result. Each writer and getter pair must
 * use the identical key string. Three keys are constants, and three are literals repeated in both
 * the getter and the writer.
 */
package eu.pelravex.vas.productvariant;

import android.os.Bundle;

import app.collections3.ParcelableLongSparseArray;

import eu.pelravex.vas.cart.CartUpdateData;
import eu.pelravex.vas.extras.BundleWriter;
import eu.pelravex.vas.extras.ExtraValue;
import eu.pelravex.vas.extras.ParcelableExtra;
import eu.pelravex.vas.extras.ParcelableListExtra;
import eu.pelravex.vas.impl.cart.Cart;
import eu.pelravex.vas.product3.Variant;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.List;

import units.MeasureUnit;

public final class ProductVariantDialogEvents {
    /**
     * The same literal appears again in selectedVariantsWithQuantityKey, so both must change
     * together.
     */
    private static final String VARIANT_ID_KEY = "ProductVariantDialogEventManipulator.selectedVariantsWithQuantity";
    private static final String SEAT_DATA_KEY = "ProductVariantDialogEventManipulator.seat_data";
    private static final String VARIANTS_KEY = "ProductVariantDialogEventManipulator.PRODUCT_VARIANT_LIST";

    public static final Cart getCart(Bundle extras) {
        // This literal must match the one in cartKey.
        return (Cart) ParcelableExtra.getParcelable(extras, "ProductVariantDialogEventManipulator.cart");
    }

    public static final List<Variant> getProductVariantList(Bundle extras) {
        // Reads the list that productVariantListKey writes under VARIANTS_KEY.
        return ParcelableListExtra.getParcelableList(extras, VARIANTS_KEY);
    }

    public static final CartUpdateData getDocket(Bundle extras) {
        // This literal must match the one in docketKey.
        return (CartUpdateData) ParcelableExtra.getParcelable(extras, "ProductVariantDialogEventManipulator.docket");
    }

    public static final SeatData getSeatData(Bundle extras){
        return (SeatData) ParcelableExtra.getParcelable(extras, SEAT_DATA_KEY);
    }

    public static final MeasureUnit getUnit(Bundle extras) {
        // This literal must match the one in unitKey.
        return (MeasureUnit) ParcelableExtra.getParcelable(extras, "ProductVariantDialogEventManipulator.unit");
    }

    public static final ParcelableLongSparseArray<BigDecimal> getSelectedVariantsWithQuantity(Bundle extras) {
        // Raw cast: the BigDecimal element type is not checked when reading.
        return (ParcelableLongSparseArray) ParcelableExtra.getParcelable(extras, VARIANT_ID_KEY);
    }

    public static final BundleWriter selectedVariantsWithQuantityKey(ParcelableLongSparseArray<BigDecimal> value) {
        return new ParcelableExtra<>(value, "ProductVariantDialogEventManipulator.selectedVariantsWithQuantity");
    }

    public static final ExtraValue<?> cartKey(Cart value) {
        return new ParcelableExtra<>(value, "ProductVariantDialogEventManipulator.cart");
    }

    public static final ExtraValue<?> seatDataKey(SeatData value) {
        return new ParcelableExtra<>(value, SEAT_DATA_KEY);
    }

    public static final ExtraValue<?> docketKey(CartUpdateData value) {
        return new ParcelableExtra<>(value, "ProductVariantDialogEventManipulator.docket");
    }

    public static final ExtraValue<Collection<? extends Variant>> productVariantListKey(List<? extends Variant> value) {
        // ParcelableListExtra takes the key first, while ParcelableExtra takes the value first.
        return new ParcelableListExtra<>(VARIANTS_KEY, value);
    }

    public static final ExtraValue<?> unitKey(MeasureUnit value) {
        return new ParcelableExtra<>(value, "ProductVariantDialogEventManipulator.unit");
    }
}
