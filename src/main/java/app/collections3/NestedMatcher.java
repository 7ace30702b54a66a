package app.collections3;

import app.collect.Converter;

import com.dorrebex.android.base.interfaces.EqualityChecker;

/**
 * Base implementation of nested match. Elements from outer collection
 * are mapped and tested against equality with predefined value.
 *
 * @param <NestedType> nested type
 * @param <MainType>   main type
 */
public class NestedMatcher<NestedType, MainType> extends BreakableIterable<MainType> {

    private Converter<? super MainType, ? extends NestedType> nestedMapper;
    private EqualityChecker<? super NestedType> equalityComparer;

    public NestedMatcher(Iterable<? extends MainType> elements,
                         Converter<? super MainType, ? extends NestedType> nestedMapper,
                         EqualityChecker<? super NestedType> equalityComparer) {
        super(elements);
        this.nestedMapper = nestedMapper;
        this.equalityComparer = equalityComparer;
    }

    /**
     * Tests if nested and main element matches.
     *
     * @param nested nested value element
     * @param main   main element
     * @return {@code true} if match found
     */
    protected boolean matches(NestedType nested, MainType main) {
        // The fixed nested value goes first and the mapped main element second. The mapper runs on
        // every test; results are not cached.
        return equalityComparer.areEqual(nested, nestedMapper.convert(main));
    }

}
