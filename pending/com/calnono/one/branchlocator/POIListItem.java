/*
 * Mutable row model for one point of interest in a list, holding display strings and two int
 * codes. Every field can be read and set freely, and the empty constructor leaves the strings null
 * and the ints 0. Only getSubtitleFormat derives a value, and it does so at read time without
 * changing the stored subtitle.
 */
package com.calnono.one.branchlocator;

public class POIListItem {
    /**
     * Fields are package-private, so classes in this package can read or write them directly,
     * bypassing the setters.
     */
    String id;
    int imageType;
    int colorStatus;
    String status;
    String title;
    String subtitle;
    String distance;

    public POIListItem(){

    }

    public POIListItem(String id, int imageType, int colorStatus, String status, String title, String subtitle, String distance) {
        this.id = id;
        this.imageType = imageType;
        this.colorStatus = colorStatus;
        this.status = status;
        this.title = title;
        this.subtitle = subtitle;
        this.distance = distance;
    }

    public int getColorStatus() {
        return colorStatus;
    }

    public String getDistance() {
        return distance;
    }

    public String getId() {
        return id;
    }

    public int getImageType() {
        return imageType;
    }

    public String getStatus() {
        return status;
    }

    public String getSubtitle() {
        return subtitle;
    }

    /**
     * Passes the raw subtitle through BLUtils.capitalizeAllString on every call and leaves the
     * stored value unchanged. Use getSubtitle when the unformatted text is needed.
     */
    public String getSubtitleFormat() {
        return BLUtils.capitalizeAllString(subtitle);
    }

    public String getTitle() {
        return title;
    }

    public void setColorStatus(int colorStatus) {
        this.colorStatus = colorStatus;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImageType(int imageType) {
        this.imageType = imageType;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
