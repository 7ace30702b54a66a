/*
 * Supplies the long key of each Identifiable2, its getId, to LongKeyEquality, with one shared
 * instance for callers to reuse.
 */
package eu.pelravex.vas.matchers;

import eu.pelravex.vas.functional.LongKeyEquality;

public class IdKeyExtractor extends LongKeyEquality<Identifiable2> {
    public static final IdKeyExtractor instance = new IdKeyExtractor();

    @Override
    protected long keyOf(Identifiable2 value) {
        return value.getId();
    }
}
