/*
 * Describes one carousel card with a title, subtitle, image URL text and an array of rich content
 * buttons; it only stores these values and never checks or loads the URL.
 */
package com.zennotor.vcc.android.rest;

import java.util.Arrays;

public class CarouselElement {
    private RichContentElement[] Buttons;
    private String ImageUrl;
    private String SubTitle;
    private String Title;

    public RichContentElement[] getButtons() {
        return Buttons;
    }

    public String getImageUrl() {
        return ImageUrl;
    }

    public String getSubTitle() {
        return SubTitle;
    }

    public String getTitle() {
        return Title;
    }

    public void setButtons(RichContentElement[] buttons) {
        Buttons = buttons;
    }

    public void setImageUrl(String imageUrl) {
        ImageUrl = imageUrl;
    }

    public void setSubTitle(String subTitle) {
        SubTitle = subTitle;
    }

    public void setTitle(String title) {
        Title = title;
    }

    @Override
    public String toString() {
        StringBuilder sbCarouselElement = new StringBuilder("CarouselElement: [");
        // Prints Title first although it is declared last, and renders Buttons through
        // Arrays.toString, which calls each element's toString or prints null for an unset array.
        return sbCarouselElement.append("Title: ").append(Title).append(", SubTitle: ").append(SubTitle).append(", ImageUrl: ").append(ImageUrl).append(", Buttons: ").append(Arrays.toString(Buttons)).append("]").toString();
    }
}
