/*
 * Wraps one ImageFullscreenPageDTO, exposing its image URL and the optional Action attached to
 * that page, which is null when the page has none.
 */
package es.landatec.apps.domain.domain_objects.pull_offers;

import com.calnono.one.publicfiles.zenvevel.offer.model.action.ImageFullscreenPageDTO;

public class ImageFullScreenPage {

    private ImageFullscreenPageDTO imageFullscreenPageDTO;

    public ImageFullScreenPage(ImageFullscreenPageDTO imageFullscreenPageDTO) {
        this.imageFullscreenPageDTO = imageFullscreenPageDTO;
    }

    /**
     * No null check, unlike Action.create, so a null DTO gives an instance whose getters throw.
     */
    public static ImageFullScreenPage createFromDTO(ImageFullscreenPageDTO imageFullscreenPageDTO) {
        return new ImageFullScreenPage(imageFullscreenPageDTO);
    }

    public Action getAction() {
        return Action.create(imageFullscreenPageDTO.getAction());
    }

    /**
     * Reads the DTO's imageUrl; the getter name here differs from the DTO's.
     */
    public String getUrl() {
        return imageFullscreenPageDTO.getImageUrl();
    }
}
