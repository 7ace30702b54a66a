/*
 * Wraps an OfferDTO, giving its id, description and closure flag directly and its action and
 * banners as new wrappers. create returns null for a null DTO, so callers can pass an optional
 * offer straight through.
 */
package es.landatec.apps.domain.domain_objects.pull_offers;

import com.calnono.one.publicfiles.zenvevel.offer.model.OfferDTO;

public class Offer {

    private OfferDTO offerDTO;

    private Offer(OfferDTO offerDTO) {
        this.offerDTO = offerDTO;
    }

    public static Offer create(OfferDTO offerDTO) {
        return offerDTO != null ? new Offer(offerDTO) : null;
    }

    public Action getAction() {
        return Action.create(offerDTO.getAction());
    }

    public Banner getBanner() {
        return Banner.create(offerDTO.getBanner());
    }

    /**
     * Falls back to the ordinary banner when no contract banner is set, so the result is null only
     * if both are missing.
     */
    public Banner getBannerContract() {
        return offerDTO.getBannerContract() != null ?
                Banner.create(offerDTO.getBannerContract()) :
                Banner.create(offerDTO.getBanner());
    }

    public CharSequence getDescription() {
        return offerDTO.getDescription();
    }

    public String getId() {
        return offerDTO.getId();
    }

    public OfferDTO getOfferDTO() {
        return offerDTO;
    }

    public boolean isTransparentClosure() {
        return offerDTO.getTransparentClosure();
    }
}
