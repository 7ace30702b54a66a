package eu.pelravex.vas.availability;

/**
 * One section of one place: the key of a place's section request.
 */
public class PlaceSectionId {
    private final long placeId;
    private final long sectionId;

    public PlaceSectionId(long placeId, long sectionId) {
        this.placeId = placeId;
        this.sectionId = sectionId;
    }

    public long getPlaceId() {
        return placeId;
    }

    public long getSectionId() {
        return sectionId;
    }
}
