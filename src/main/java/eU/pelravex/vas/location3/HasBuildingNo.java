package eu.pelravex.vas.location3;

/**
 * Mówi, że posiada info o numerze budynku.
 */
public interface HasBuildingNo {
    /**
     * Returns the building number of the address, which may be null.
     */
    String getBuildingNo();
}
