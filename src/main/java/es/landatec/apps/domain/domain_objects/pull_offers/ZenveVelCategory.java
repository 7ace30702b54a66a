/*
 * Wraps a ZenveVelCategoryDTO, exposing its id, name, relative icon URL and list of offer strings.
 * It also hands back the DTO itself for callers that need the raw object.
 */
package es.landatec.apps.domain.domain_objects.pull_offers;

import com.calnono.one.publicfiles.zenvevel.config.model.ZenveVelCategoryDTO;

import java.util.List;

public class ZenveVelCategory {

    private ZenveVelCategoryDTO zenveVelCategoryDTO;

    private ZenveVelCategory(ZenveVelCategoryDTO zenveVelCategoryDTO) {
        this.zenveVelCategoryDTO = zenveVelCategoryDTO;
    }

    /**
     * No null check, unlike Offer.create, so a null DTO fails only in the getters.
     */
    public static ZenveVelCategory create(ZenveVelCategoryDTO zenveVelCategoryDTO) {
        return new ZenveVelCategory(zenveVelCategoryDTO);
    }

    public String getIconRelativeURL() {
        return zenveVelCategoryDTO.getIconRelativeURL();
    }

    public String getId() {
        return zenveVelCategoryDTO.getId();
    }

    public String getName() {
        return zenveVelCategoryDTO.getName();
    }

    /**
     * Offers are plain strings here rather than Offer wrappers. The list is whatever the DTO
     * returns, and this class makes no copy of it.
     */
    public List<String> getOffers() {
        return zenveVelCategoryDTO.getOffers();
    }

    public ZenveVelCategoryDTO getZenveVelCategoryDTO() {
        return zenveVelCategoryDTO;
    }

}
