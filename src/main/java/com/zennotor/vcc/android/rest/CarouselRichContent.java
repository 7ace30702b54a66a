/*
 * A rich content variant holding a title and an array of CarouselElement cards; toString nests
 * each card's own text inside its output, then appends the RichContentBase text last.
 */
package com.zennotor.vcc.android.rest;

import java.util.Arrays;

public class CarouselRichContent extends RichContentBase {
	
    private CarouselElement[] Elements;
    private String Title;

    public CarouselElement[] getElements() {
        return Elements;
    }

    public String getTitle() {
        return Title;
    }

    /**
     * Stores the given array by reference; null is accepted and prints as null.
     */
    public void setElements(CarouselElement[] elements) {
        Elements = elements;
    }

    public void setTitle(String title) {
        Title = title;
    }

    @Override
    public String toString() {
        StringBuilder sbCarouselRichContent = new StringBuilder("CarouselRichContent: [");
        return sbCarouselRichContent.append("Title: ").append(Title).append(", Elements: ").append(Arrays.toString(Elements)).append(", [").append(super.toString()).append("]]").toString();
    }
}
