package grouping;

import app.collect.Converter;

import java.util.List;

/**
 * Converters over {@link Groupable} sources.
 */
public final class Groups {
    private Groups() {
    }

    /**
     * Gives a groupable source's list of groups.
     */
    public static <G> Converter<Groupable<G>, List<G>> converter() {
        return Groupable::getGroups;
    }
}
