/*
 * Domain counterpart of StockAccountType: each constant stores the library type it was built from.
 * fromDTO maps a library type back to the constant of the same name.
 */
package es.landatec.apps.domain.domain_objects.products.stockAccount;

import com.calnono.one.sanlibrary.v3.common.dto.type.StockAccountType;

public enum StockAccountOrigin {
    REGULAR(StockAccountType.REGULAR),
    RV_MANAGED(StockAccountType.RV_MANAGED),
    RV_NOT_MANAGED(StockAccountType.RV_NOT_MANAGED);

    StockAccountType stockAccountType;

    StockAccountOrigin(StockAccountType stockAccountType) {
        this.stockAccountType = stockAccountType;
    }

    public static StockAccountOrigin fromDTO(StockAccountType stockAccountType) {
        switch (stockAccountType) {
            case REGULAR:
                return REGULAR;
            case RV_MANAGED:
                return RV_MANAGED;
            case RV_NOT_MANAGED:
                return RV_NOT_MANAGED;
            // Any library type value not listed here falls back to REGULAR.
            default:
                return REGULAR;
        }
    }

    public StockAccountType getStockAccountType() {
        return stockAccountType;
    }
}
