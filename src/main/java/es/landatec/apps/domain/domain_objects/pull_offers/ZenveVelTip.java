/*
 * Wraps a ZenveVelTipDTO and, optionally, the OfferDTO it refers to. The tip's text fields forward
 * to the tip DTO. getOffer wraps whichever offer DTO was supplied at creation or later through
 * setOfferDTO. A tip made with the one-argument factory has no offer until setOfferDTO is called.
 */
package es.landatec.apps.domain.domain_objects.pull_offers;

import com.calnono.one.publicfiles.zenvevel.config.model.ZenveVelTipDTO;
import com.calnono.one.publicfiles.zenvevel.offer.model.OfferDTO;

import java.util.List;

public class ZenveVelTip {

    private ZenveVelTipDTO zenveVelTipDTO;
    /**
     * Stays null when the tip is built by the one-argument factory; it is filled by the
     * two-argument factory or by setOfferDTO.
     */
    private OfferDTO offerDTO;

    private ZenveVelTip(ZenveVelTipDTO zenveVelTipDTO) {
        this.zenveVelTipDTO = zenveVelTipDTO;
    }

    public static ZenveVelTip createFromDto(ZenveVelTipDTO zenveVelTipDTO) {
        return new ZenveVelTip(zenveVelTipDTO);
    }

    public static ZenveVelTip createFromDto(ZenveVelTipDTO zenveVelTipDTO, OfferDTO offerDTO) {
        return new ZenveVelTip(zenveVelTipDTO, offerDTO);
    }

    private ZenveVelTip(ZenveVelTipDTO zenveVelTipDTO, OfferDTO offerDTO) {
        this.zenveVelTipDTO = zenveVelTipDTO;
        this.offerDTO = offerDTO;
    }

    public String getDesc() {
        return zenveVelTipDTO.getDesc();
    }

    public String getIcon() {
        return zenveVelTipDTO.getIcon();
    }

    public List<String> getKeyWords() {
        return zenveVelTipDTO.getKeyWords();
    }

    /**
     * Offer.create maps a null offer DTO to null, so this returns null until an offer is attached.
     * It builds a new wrapper on each call.
     */
    public Offer getOffer() {
        return Offer.create(offerDTO);
    }

    /**
     * Taken from the tip DTO and never compared with the id of the attached offer.
     */
    public String getOfferId() {
        return zenveVelTipDTO.getOfferId();
    }

    public ZenveVelTipDTO getZenveVelTipDTO() {
        return zenveVelTipDTO;
    }

    public String getTag() {
        return zenveVelTipDTO.getTag();
    }

    public String getTitle() {
        return zenveVelTipDTO.getTitle();
    }

    public void setOfferDTO(OfferDTO offerDTO) {
        this.offerDTO = offerDTO;
    }
}
