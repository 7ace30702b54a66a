package es.landatec.apps.domain.domain_objects.products.deposit;

import com.calnono.one.data.feature.userprefs.dto.ProductDisplayOptionDTO;
import com.calnono.one.sanlibrary.v3.common.dto.DepositDTO;
import com.calnono.one.sanlibrary.v3.common.dto.type.CurrencyType;

import es.landatec.apps.domain.domain_objects.common.OwnershipProfile;
import es.landatec.apps.domain.domain_objects.products.GenericProductList;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Deposit list class
 *
 */
public class DepositList extends GenericProductList<Deposit> {

    //region - Methods

    /**
     * Get the total amount as countervalue for a user (all his deposits)
     *
     * @return countervalue total amount
     */
    public BigDecimal getTotalCounterValue() {
        // Delegates with a null profile.
        return getTotalCounterValue(null);
    }

    /**
     * Get the total amount as countervalue for a user (his deposits of one profile)
     *
     * @return countervalue total amount
     */
    public BigDecimal getTotalCounterValue(OwnershipProfile profile) {

        BigDecimal totalAmount = BigDecimal.ZERO;

        // Only the deposits that getVisibles returns for this profile are summed.
        for (Deposit currentDeposit : this.getVisibles(profile)) {
            // The countervalue is preferred. Failing that, the plain balance is added only when
            // its currency is EUR. A deposit with neither adds nothing: 100 countervalue, plus 50
            // EUR, plus 30 USD with no countervalue, totals 150.
            if (currentDeposit.getCounterValueAmountValue() != null) {
                totalAmount = totalAmount.add(currentDeposit.getCounterValueAmountValue());
            } else if (currentDeposit.getAmountValue() != null &&
                    currentDeposit.getDeprecatedAmountCurrency() != null &&
                    CurrencyType.EUR == currentDeposit.getDeprecatedAmountCurrency().getCurrencyType()) {

                totalAmount = totalAmount.add(currentDeposit.getAmountValue());
            }
        }
        // Zero, never null, when no deposit contributes.
        return totalAmount;
    }
    //endregion

    //region Creation
    /**
     * Deposit list creation
     *
     * @param depositList        - list of deposits
     */
    private DepositList(List<Deposit> depositList) {
        super(depositList);
    }

    /**
     * Product list creation from "clean" API response (a list of products arriving from back)
     * This method also fills the product with the positions of the list to order the products in the final list
     *
     * @param products           - (original list from API
     * @param displayOptionsList display options keyed by product id
     * @return DepositList
     */
    public static DepositList createFromDTO(List<DepositDTO> products, Map<String, ProductDisplayOptionDTO> displayOptionsList) {

        // Null products give an empty list, and the input order is kept.
        List<Deposit> depositList = new ArrayList<>();

        // Add all products to the list
        if (products != null) {
            for (DepositDTO rawDeposit : products) {

                // Generate a Deposit object from a DTO
                Deposit product = Deposit.createFromDTO(rawDeposit);

                // displayOptionsList is read for every product, so it must be non-null whenever
                // products is non-empty.
                ProductDisplayOptionDTO currentDisplayOption = displayOptionsList.get(product.getId());

                // Fill position and visibility
                if (currentDisplayOption != null) {
                    // Deposits with no display option keep the visibility and position that
                    // GenericProduct sets by default.
                    product.setVisible(currentDisplayOption.isVisible());
                    product.setPositionInList(currentDisplayOption.getOrder());
                }

                // Add to the list
                depositList.add(product);
            }
        }

        return new DepositList(depositList);
    }
    //endregion
}
