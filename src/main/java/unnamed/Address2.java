package unnamed;

/**
 * The street part of a location's address.
 */
public interface Address2 {

    String getStreetName();

    String getBuildingNo();

}
