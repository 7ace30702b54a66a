package unnamed;

/**
 * The map's filter selection; BaseMapFragment is injected a default one. The members its map
 * screens read (categories, services, criteria and its update from the map settings package) come
 * with those screens.
 */
public class FilterData {
}
