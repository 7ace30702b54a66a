package es.landatec.apps.domain.domain_objects.products.fund;

import com.calnono.one.data.feature.userprefs.dto.ProductDisplayOptionDTO;
import com.calnono.one.sanlibrary.v3.common.dto.FundDTO;
import com.calnono.one.sanlibrary.v3.common.dto.type.CurrencyType;

import es.landatec.apps.domain.domain_objects.common.OwnershipProfile;
import es.landatec.apps.domain.domain_objects.products.GenericProductList;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Fund list object, containing a list and functions for the list management or query
 *
 */
public class FundList extends GenericProductList<Fund> {

    //region - Methods

    /**
     * Get the total amount as countervalue for a user (all his funds)
     *
     * @return countervalue total amount
     */
    public BigDecimal getTotalCounterValue() {
        // Delegates with a null profile.
        return getTotalCounterValue(null);
    }

    /**
     * Get the total amount as countervalue for a user (his funds of one profile)
     *
     * @return countervalue total amount
     */
    public BigDecimal getTotalCounterValue(OwnershipProfile profile) {

        BigDecimal totalAmount = BigDecimal.ZERO;

        // Only the funds that getVisibles returns for this profile count.
        for (Fund currentFund : this.getVisibles(profile)) {
            // Example: countervalue 100, plus an EUR amount of 50, plus a USD amount of 30 with no
            // countervalue, totals 150.
            if (currentFund.getCounterValueAmountValue() != null) {
                totalAmount = totalAmount.add(currentFund.getCounterValueAmountValue());
            }
            // When there is no countervalue, deprecated amount / currency is used to calculate
            // countervalue only for EUR amounts
            else if (currentFund.getAmountValue() != null &&
                    currentFund.getDeprecatedAmountCurrency() != null &&
                    CurrencyType.EUR == currentFund.getDeprecatedAmountCurrency().getCurrencyType()
                    ) {
                totalAmount = totalAmount.add(currentFund.getAmountValue());
            }
        }
        // Zero, never null, when no fund contributes.
        return totalAmount;
    }

    /**
     * Fund list creation
     *
     * @param fundList           - list of funds
     */
    private FundList(List<Fund> fundList) {
        super(fundList);
    }

    /**
     * Product list creation from "clean" API response (a list of products arriving from back)
     * This method also fills the product with the positions of the list to order the products in the final list
     *
     * @param products           - (original list from API
     * @param displayOptionsList display options keyed by product id
     * @return FundList
     */
    public static FundList createFromDTO(List<FundDTO> products, Map<String, ProductDisplayOptionDTO> displayOptionsList) {
        // Null products give an empty list, and the input order is kept.
        List<Fund> fundList = new ArrayList<>();

        // Add all products to the list
        if (products != null) {
            // displayOptionsList is dereferenced for each fund, so it must be non-null whenever
            // products is non-empty.
            for (FundDTO rawFund : products) {

                // Generate a Fund object from a DTO
                Fund product = Fund.createFromDTO(rawFund);

                // Find the current display option
                ProductDisplayOptionDTO currentDisplayOption = displayOptionsList.get(product.getId());

                // Fill position and visibility
                if (currentDisplayOption != null) {
                    // Funds with no display option keep the default visibility and position.
                    product.setVisible(currentDisplayOption.isVisible());
                    product.setPositionInList(currentDisplayOption.getOrder());
                }

                // Add to the list
                fundList.add(product);
            }
        }
        return new FundList(fundList);
    }

    /**
     * Get Count of allianz funds
     */
    public int getAllianzFundsNumber() {
        int allianzFunds = 0;
        // Counts across the whole list, regardless of visibility or profile.
        for (Fund f : this.list) {
            if (f.isAllianz()) {
                allianzFunds++;
            }
        }
        return allianzFunds;
    }

    //endregion
}
