/*
 * Wraps a BannerDTO, exposing its URL, accessibility description and integer width and height.
 * create returns null for a null DTO, so an absent banner stays null for callers rather than
 * becoming a wrapper that throws.
 */
package es.landatec.apps.domain.domain_objects.pull_offers;

import com.calnono.one.publicfiles.zenvevel.offer.model.BannerDTO;

public class Banner {

    private BannerDTO bannerDTO;

    private Banner(BannerDTO bannerDTO) {
        this.bannerDTO = bannerDTO;
    }

    public static Banner create(BannerDTO bannerDTO) {
        return bannerDTO != null ? new Banner(bannerDTO) : null;
    }

    public String getAccessibilityDescription() {
        return bannerDTO.getAccessibilityDescription();
    }

    public int getHeight() {
        return bannerDTO.getHeight();
    }

    public String getUrl() {
        return bannerDTO.getUrl();
    }

    public int getWidth() {
        return bannerDTO.getWidth();
    }

}
