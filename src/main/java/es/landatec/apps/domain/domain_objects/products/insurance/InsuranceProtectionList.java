/*
 * Builds the protection product list from insurance DTOs and applies the user's stored display
 * options to each product before adding it.
 */
package es.landatec.apps.domain.domain_objects.products.insurance;

import com.calnono.one.data.feature.userprefs.dto.ProductDisplayOptionDTO;
import com.calnono.one.sanlibrary.v3.common.dto.InsuranceDTO;

import es.landatec.apps.domain.domain_objects.products.GenericProductList;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class InsuranceProtectionList extends GenericProductList<InsuranceProtection> {

    public InsuranceProtectionList(List<InsuranceProtection> list) {
        super(list);
    }

    /**
     * A null DTO list gives an empty product list. Otherwise displayOptions must be non-null,
     * since it is looked up once per item.
     */
    public static InsuranceProtectionList createFromDTO(List<InsuranceDTO> protectionInsurances, Map<String, ProductDisplayOptionDTO> displayOptions){
        List<InsuranceProtection> l = new ArrayList<>();
        if(protectionInsurances != null) {
            for (InsuranceDTO insu: protectionInsurances) {
                InsuranceProtection insuranceProtection = InsuranceProtection.createFromDTO(insu);
                // Options are keyed by product id. A product with no entry is added without
                // setVisible or setPositionInList being called on it.
                ProductDisplayOptionDTO options = displayOptions.get(insuranceProtection.getId());
                if(options != null) {
                    insuranceProtection.setVisible(options.isVisible());
                    insuranceProtection.setPositionInList(options.getOrder());
                }
                l.add(insuranceProtection);
            }
        }
        return new InsuranceProtectionList(l);
    }
}
