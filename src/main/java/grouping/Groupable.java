package grouping;

import java.util.List;

/**
 * Something made of groups, e.g. a product's parameter groups (declared nowhere; written from
 * Variant and ProductStructure, which implement it, and ProductQueries, which reads the groups).
 */
public interface Groupable<G> {
    List<G> getGroups();
}
