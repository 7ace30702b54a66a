/*
 * Wraps a CarouselDTO and converts its banner DTOs into a new list of Banner wrappers on every
 * call to getBanners.
 */
package es.landatec.apps.domain.domain_objects.pull_offers;

import com.calnono.one.publicfiles.zenvevel.offer.model.BannerDTO;
import com.calnono.one.publicfiles.zenvevel.offer.model.action.CarouselDTO;

import java.util.ArrayList;
import java.util.List;

public class Carousel {

    private CarouselDTO carouselDTO;

    public Carousel(CarouselDTO carouselDTO) {
        this.carouselDTO = carouselDTO;
    }

    public static Carousel create(CarouselDTO carouselDTO) {
        return carouselDTO != null ? new Carousel(carouselDTO) : null;
    }

    public List<Banner> getBanners() {
        List<Banner> bannerList = new ArrayList<>();
        // The output keeps the DTO list's order. A null entry becomes a null element because
        // Banner.create maps null to null, and a null list throws NullPointerException here.
        for (BannerDTO bannerDTO : carouselDTO.getBanners()) {
            bannerList.add(Banner.create(bannerDTO));
        }

        return bannerList;
    }
}
