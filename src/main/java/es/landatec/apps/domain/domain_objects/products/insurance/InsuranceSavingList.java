/*
 * Follows the same flow as the protection list, but for savings products. Each DTO becomes an
 * InsuranceSaving, and the display options found by product id set its visibility and order. The
 * result keeps DTO order.
 */
package es.landatec.apps.domain.domain_objects.products.insurance;

import com.calnono.one.data.feature.userprefs.dto.ProductDisplayOptionDTO;
import com.calnono.one.sanlibrary.v3.common.dto.InsuranceDTO;

import es.landatec.apps.domain.domain_objects.products.GenericProductList;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class InsuranceSavingList extends GenericProductList<InsuranceSaving> {

    public InsuranceSavingList(List<InsuranceSaving> list) {
        super(list);
    }

    /**
     * Returns an empty list for a null DTO list. displayOptions is read once per item, so it must
     * be non-null whenever there are items.
     */
    public static InsuranceSavingList createFromDTO(List<InsuranceDTO> savingInsurances, Map<String, ProductDisplayOptionDTO> displayOptions){
        List<InsuranceSaving> l = new ArrayList<>();
        if(savingInsurances != null) {
            for (InsuranceDTO insu : savingInsurances) {
                InsuranceSaving insuranceProtection = InsuranceSaving.createFromDTO(insu);
                ProductDisplayOptionDTO options = displayOptions.get(insuranceProtection.getId());
                // When the product id has no entry, the product keeps whatever visibility and
                // position it had after creation.
                if(options != null) {
                    insuranceProtection.setVisible(options.isVisible());
                    insuranceProtection.setPositionInList(options.getOrder());
                }
                l.add(insuranceProtection);
            }
        }
        return new InsuranceSavingList(l);
    }
}
