/*
 * Wraps a PublicProductDTO and exposes its absolute URL, icon, id and text through read-only
 * getters that forward straight to the wrapped object.
 */
package es.landatec.apps.domain.domain_objects.public_products;

import com.calnono.one.publicfiles.sydafen.model.PublicProductDTO;

public class PublicProduct {

    private PublicProductDTO publicProductDTO;

    private PublicProduct(PublicProductDTO publicProductDTO) {
        this.publicProductDTO = publicProductDTO;
    }

    /**
     * Unlike the null-checking factories of the offer wrappers, this one always builds an
     * instance, so a null argument gives an object whose getters throw NullPointerException.
     */
    public static PublicProduct create(PublicProductDTO publicProductDTO) {
        return new PublicProduct(publicProductDTO);
    }

    public String getAbsoluteUrl() {
        return publicProductDTO.getAbsoluteUrl();
    }

    public String getIcon() {
        return publicProductDTO.getIcon();
    }

    public String getId() {
        return publicProductDTO.getId();
    }

    public String getText() {
        return publicProductDTO.getText();
    }

}
