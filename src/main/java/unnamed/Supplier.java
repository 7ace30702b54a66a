package unnamed;

/**
 * Gives a value made from another one: a converter, extractor or factory keyed by its input (the
 * marketplace's name extractors, error factories, query creators and comparators implement it).
 *
 * @param <From> what the value is made from
 * @param <To>   the value given
 */
public interface Supplier<From, To> {

    To getFrom(From from);
}
