/*
 * Holds what one parking time row needs: the option parcel, the amount, a name copied from the
 * Named item at construction, an enabled flag and the name of any selected option.
 */
package eu.pelravex.vas.order4;

import com.dorrebex.android.toolkit.model.Named;

import eu.pelravex.vas.functional.Optional;
import eu.pelravex.vas.matchers.Pair2;
import eu.pelravex.vas.product3.ParamGroup;
import eu.pelravex.vas.product3.ParamOption;
import eu.pelravex.vas.productoptions.ProductOptionParcel;

import java.math.BigDecimal;

public class ParkingTimeItem {

    private final ProductOptionParcel item;
    private final BigDecimal amount;
    private final String name;
    private final boolean enabled;
    /**
     * Stays null when no option was selected, because updateSelectedName assigns it only when a
     * value is present.
     */
    private String selectedName;

    public ParkingTimeItem(ProductOptionParcel item, Named namedItem, Optional<Pair2<ParamGroup, ParamOption>> value,
                           BigDecimal amount, boolean enabled) {
        this.item = item;
        this.amount = amount;
        this.name = namedItem.getName();
        this.enabled = enabled;
        updateSelectedName(value);
    }

    private void updateSelectedName(Optional<Pair2<ParamGroup, ParamOption>> value) {
        if (value.isPresent()) {
            // Takes the name from the option half of the pair; the group half is not used.
            selectedName = value.orElseThrow().second.getName();
        }
    }

    public boolean isEnabled() {
        return enabled;
    }

    public ProductOptionParcel getItem() {
        return item;
    }

    public String getName() {
        return name;
    }
}
