/*
 * Holds StockAccount products built from DTOs together with the user's saved display options, and
 * totals their counter value. createFromDTO takes each account's visibility and order from the
 * option map, keyed by account id. getTotalCounterValue sums only the accounts that getVisibles
 * returns for a profile. The origin defaults to REGULAR until set.
 */
package es.landatec.apps.domain.domain_objects.products.stockAccount;

import com.calnono.one.data.feature.userprefs.dto.ProductDisplayOptionDTO;
import com.calnono.one.sanlibrary.v3.common.dto.StockAccountDTO;
import com.calnono.one.sanlibrary.v3.common.dto.type.CurrencyType;

import es.landatec.apps.domain.domain_objects.common.OwnershipProfile;
import es.landatec.apps.domain.domain_objects.products.GenericProductList;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class StockAccountList extends GenericProductList<StockAccount> {
    private StockAccountOrigin stockAccountOrigin = StockAccountOrigin.REGULAR;

    public BigDecimal getTotalCounterValue() {
        return getTotalCounterValue(null);
    }

    /**
     * Each account adds its counter value. Failing that, it adds its plain amount only when that
     * amount is in EUR, and otherwise it adds nothing. Example: one account with counter value
     * 100, one with no counter value and 50 EUR, and one with no counter value and 30 USD total
     * 150.
     */
    public BigDecimal getTotalCounterValue(OwnershipProfile profile) {
        BigDecimal total = BigDecimal.ZERO;

        for (StockAccount stockAccount : getVisibles(profile)) {
            if (stockAccount.getCounterValueAmountValue() != null) {
                total = total.add(stockAccount.getCounterValueAmountValue());
            } else if (
                    stockAccount.getAmountValue() != null && stockAccount.getDeprecatedAmountCurrency() != null
                            && CurrencyType.EUR == stockAccount.getDeprecatedAmountCurrency().getCurrencyType()) {
                total = total.add(stockAccount.getAmountValue());
            }
        }
        return total;
    }

    public StockAccountList(List<StockAccount> accounts) {
        super(accounts);
    }

    /**
     * A null DTO list gives an empty list. optionMap is read for every DTO, so it must be non-null
     * whenever the list has entries. Accounts with no option entry keep their default visibility
     * and position.
     */
    public static StockAccountList createFromDTO(List<StockAccountDTO> stockAccountDTOList, Map<String, ProductDisplayOptionDTO> optionMap) {
        List<StockAccount> stockAccountList = new ArrayList<>();
        if (stockAccountDTOList != null) {
            for (StockAccountDTO stockAccountDTO : stockAccountDTOList) {
                StockAccount stockAccount = StockAccount.createFromDTO(stockAccountDTO);
                ProductDisplayOptionDTO displayOption = optionMap.get(stockAccount.getId());
                if (displayOption != null) {
                    stockAccount.setVisible(displayOption.isVisible());
                    stockAccount.setPositionInList(displayOption.getOrder());
                }
                stockAccountList.add(stockAccount);
            }
        }
        return new StockAccountList(stockAccountList);
    }

    public StockAccountOrigin getStockAccountOrigin() {
        return stockAccountOrigin;
    }

    public void setStockAccountOrigin(StockAccountOrigin stockAccountOrigin) {
        this.stockAccountOrigin = stockAccountOrigin;
    }
}
