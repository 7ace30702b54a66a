package eu.pelravex.vas.context;

public enum LocationMode
{
    TOWN_CHOICE,
    POSTCODE_WITH_TOWN,
    TOWN_WITH_GEO_LOCATION,
    GEOLOCATION,
    FULL_LOCATION
}
