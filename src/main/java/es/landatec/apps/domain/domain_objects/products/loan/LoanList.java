package es.landatec.apps.domain.domain_objects.products.loan;

import com.calnono.one.data.feature.userprefs.dto.ProductDisplayOptionDTO;
import com.calnono.one.sanlibrary.v3.common.dto.LoanDTO;
import com.calnono.one.sanlibrary.v3.common.dto.type.CurrencyType;

import es.landatec.apps.domain.domain_objects.common.OwnershipProfile;
import es.landatec.apps.domain.domain_objects.products.GenericProductList;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The entity represents a list of loans.
 */
public class LoanList extends GenericProductList<Loan> {

    /**
     * Instantiates a new loan list.
     *
     * @param loans the loans
     */
    public LoanList(List<Loan> loans) {
        super(loans);
    }

    /**
     * Create from DTO.
     *
     * @param loans the loans
     * @param options hidden and sorted products info
     * @return the instance of the new entity
     */
    public static LoanList createFromDTO(List<LoanDTO> loans, Map<String, ProductDisplayOptionDTO> options) {
        // The result keeps the order of the input DTOs. A null input list gives an empty LoanList.
        List<Loan> loanItems = new ArrayList<Loan>();
        if (loans != null) {
            for (LoanDTO loanDTO : loans) {
                Loan loan = Loan.createFromDTO(loanDTO);
                // options must not be null. Loans with no entry under their id keep the visibility
                // and position they had when created.
                ProductDisplayOptionDTO loanOption = options.get(loan.getId());
                if (loanOption != null) {
                    loan.setVisible(loanOption.isVisible()); //Set visible flag
                    loan.setPositionInList(loanOption.getOrder()); //Set position
                }
                loanItems.add(loan);
            }
        }
        return new LoanList(loanItems);
    }

    public BigDecimal getTotalCounterValue() {
        return getTotalCounterValue(null);
    }

    /**
     * Gets total counter value.
     *
     * @param ownershipProfile the ownership profile by which users may filter
     * @return the total balance obtained as the sum of all equivalent amounts in euro for the loans
     */
    public BigDecimal getTotalCounterValue(OwnershipProfile ownershipProfile) {
        // The counter value wins. Otherwise the native balance counts only if it is in euros, and
        // other currencies without a counter value add nothing. Example: a counter value of 100, a
        // EUR loan of 50 and a USD loan of 30, the last two without counter value, total 150.
        BigDecimal totalCounterValue = BigDecimal.ZERO;
        for (Loan loan : getVisibles(ownershipProfile)) {
            if (loan.getCounterValueAmountValue() != null) {
                totalCounterValue = totalCounterValue.add(loan.getCounterValueAmountValue());
            } else {
                if (loan.getAmountValue() != null && loan.getDeprecatedAmountCurrency() != null
                        && CurrencyType.EUR == loan.getDeprecatedAmountCurrency().getCurrencyType()) {
                    totalCounterValue = totalCounterValue.add(loan.getAmountValue());
                }
            }
        }
        return totalCounterValue;
    }
}
