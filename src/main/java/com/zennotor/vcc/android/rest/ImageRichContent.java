/*
 * Rich content made of a title, an image URL and a navigation URL, layered on the rich content
 * base, whose string form is nested at the end of this one.
 */
package com.zennotor.vcc.android.rest;

public class ImageRichContent extends RichContentBase{

    private String Title;
    private String ImageUrl;
    private String NavigationUrl;

    public String getImageUrl() {
        return ImageUrl;
    }

    public String getNavigationUrl() {
        return NavigationUrl;
    }

    public String getTitle() {
        return Title;
    }



    public void setImageUrl(String imageUrl) {
        ImageUrl = imageUrl;
    }

    public void setNavigationUrl(String navigationUrl) {
        NavigationUrl = navigationUrl;
    }

    public void setTitle(String title) {
        Title = title;
    }

    @Override
    public String toString() {
        // A title or URL that is unset prints as "null" here.
        return "ImageRichContent: [Title: " + Title + ", ImageUrl: " + ImageUrl + ", NavigationUrl: " +
                        NavigationUrl + ", [" + super.toString() + "]]";
    }

}
