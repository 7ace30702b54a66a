package defaults;

/**
 * An option that may be the preselected one (declared nowhere; written from
 * SortableListing.SortMode, which implements it).
 */
public interface Defaultable {
    boolean isDefault();
}
