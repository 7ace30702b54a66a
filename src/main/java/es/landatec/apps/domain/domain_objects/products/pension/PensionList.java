package es.landatec.apps.domain.domain_objects.products.pension;

import com.calnono.one.data.feature.userprefs.dto.ProductDisplayOptionDTO;
import com.calnono.one.publicfiles.accountsinfo.model.AccountInfoWrapperDTO;
import com.calnono.one.sanlibrary.v3.common.dto.PensionDTO;
import com.calnono.one.sanlibrary.v3.common.dto.type.CurrencyType;

import es.landatec.apps.domain.domain_objects.common.OwnershipProfile;
import es.landatec.apps.domain.domain_objects.products.GenericProductList;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * List of pensions whose euro total is computed the same way as the loan list total.
 */
public class PensionList extends GenericProductList<Pension> {

    /**
     * Instantiates a new pension list.
     *
     * @param pensions the pensions
     */
    public PensionList(List<Pension> pensions) {
        super(pensions);
    }

    /**
     * Create from DTO.
     *
     * @param pensions the pensions
     * @param accountInfoWrapperDTO the accounts info holding the Allianz's plans
     * @param options hidden and sorted products info
     * @return the instance of the new entity
     */
    public static PensionList createFromDTO(List<PensionDTO> pensions,
                                            AccountInfoWrapperDTO accountInfoWrapperDTO,
                                            Map<String, ProductDisplayOptionDTO> options) {
        List<Pension> pensionItems = new ArrayList<Pension>();
        // A null input list gives an empty PensionList, and the order follows the input.
        if (pensions != null) {
            for (PensionDTO pension : pensions) {
                Pension pensionItem;

                // Every pension gets the same Allianz plan list. A null wrapper passes null, so no
                // pension is then reported as Allianz.
                pensionItem = Pension.createFromDTO(pension,
                        (accountInfoWrapperDTO != null) ? accountInfoWrapperDTO.getPlansAllianz() : null);

                // options must not be null and is keyed by contract key here. Pensions missing
                // from it keep their default visibility and position.
                ProductDisplayOptionDTO pensionOption = options.get(pensionItem.getId());
                if (pensionOption != null) {
                    pensionItem.setVisible(pensionOption.isVisible()); //Set visible flag
                    pensionItem.setPositionInList(pensionOption.getOrder()); //Set position
                }
                pensionItems.add(pensionItem);
            }
        }
        return new PensionList(pensionItems);
    }

    public BigDecimal getTotalCounterValue() {
        return getTotalCounterValue(null);
    }

    /**
     * Gets total counter value.
     *
     * @param ownershipProfile the ownership profile by which users may filter
     * @return the total balance obtained as the sum of all equivalent amounts in euro for the pensions
     */
    public BigDecimal getTotalCounterValue(OwnershipProfile ownershipProfile) {
        // The counter value is preferred, and otherwise only euro balances are added. Example: a
        // counter value of 200 plus a EUR pension of 80 without counter value gives 280. A GBP
        // pension without counter value adds 0.
        BigDecimal totalCounterValue = BigDecimal.ZERO;
        for (Pension pension : getVisibles(ownershipProfile)) {
            if (pension.getCounterValueAmountValue() != null) {
                totalCounterValue = totalCounterValue.add(pension.getCounterValueAmountValue());
            } else {
                if (pension.getAmountValue() != null && pension.getDeprecatedAmountCurrency() != null
                        && CurrencyType.EUR == pension.getDeprecatedAmountCurrency().getCurrencyType()) {
                    totalCounterValue = totalCounterValue.add(pension.getAmountValue());
                }
            }
        }
        return totalCounterValue;
    }
}
