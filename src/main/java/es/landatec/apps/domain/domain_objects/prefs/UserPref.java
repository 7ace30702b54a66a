/*
 * Wraps a user-preferences DTO and answers questions about it, chiefly the order the product
 * baskets go in. Accessors forward to the DTO on each call. The basket order is picked by whether
 * the user is flagged PB, converted to domain types, and replaced by a default list when nothing
 * is stored.
 */
package es.landatec.apps.domain.domain_objects.prefs;

import com.calnono.one.data.feature.product.ProductBasketTypeDTO;
import com.calnono.one.data.feature.userprefs.dto.UserPrefDTO;

import es.landatec.apps.domain.domain_objects.types.ProductBasketDomainType;

import java.util.ArrayList;
import java.util.List;

public class UserPref {

    //region Attributes

    private UserPrefDTO userPrefDTO;

    //endregion

    //region Constructors

    private UserPref(UserPrefDTO userPrefDTO) {
        this.userPrefDTO = userPrefDTO;
    }

    //endregion

    //region Getter/Setter

    public static UserPref fromDTO(UserPrefDTO userPrefDTO) {
        // A null DTO yields null rather than a wrapper, so callers of fromDTO must check the
        // result.
        if (userPrefDTO != null) {
            return new UserPref(userPrefDTO);
        } else {
            return null;
        }
    }

    public PGBasketsPrefs getPGBasketsPrefsBO() {
        // Builds a new wrapper on every call around the DTO's nested basket preferences, so
        // setters on it write into this user's DTO.
        return PGBasketsPrefs.fromDTO(userPrefDTO.getPGBasketsPrefsDTO());
    }

    public List<ProductBasketDomainType> getProductBasketsOrder() {
        List<ProductBasketTypeDTO> aux;

        if (userPrefDTO.isUserPB()) {
            aux =  userPrefDTO.getPbBasketsOrder();
        } else {
            aux = userPrefDTO.getRetailBasketsOrder();
        }

        // Null and empty are treated alike: a PB user whose stored PB order is an empty list gets
        // the default PB order, not an empty result.
        if (aux != null && !aux.isEmpty()) {
            List<ProductBasketDomainType> list = new ArrayList<>();
            for (ProductBasketTypeDTO basketType : aux) {
                list.add(ProductBasketDomainType.create(basketType));
            }
            return list;
        }

        // No stored order: fall back to the default one
        return userPrefDTO.isUserPB() ? ProductBasketDomainType.getDefaultPbOrder() : ProductBasketDomainType.getDefaultRetailOrder();
    }

    public String getUserAlias() {
        return userPrefDTO.getAlias();
    }

    public UserPrefDTO getUserPrefDTO() {
        return userPrefDTO;
    }

    public boolean isDiscreteMode() {
        return userPrefDTO.isDiscreteMode();
    }

    public boolean isGraph() {
        return userPrefDTO.getFinancialGraph();
    }

    public boolean isPb() {
        return userPrefDTO.isUserPB();
    }

    public boolean isYourFinance() {
        return userPrefDTO.getFinancialYourFinance();
    }

    public boolean isYourMoney() {
        return userPrefDTO.getFinancialYourMoney();
    }
}
