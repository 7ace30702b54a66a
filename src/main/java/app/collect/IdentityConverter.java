/*
 * Converter that returns its argument unchanged. It holds no state, so one raw instance serves
 * every element type.
 */
package app.collect;

public class IdentityConverter<E> implements Converter<E, E> {

    private static final IdentityConverter INSTANCE = new IdentityConverter();

    public static <E> IdentityConverter<E> getInstance() {
        return INSTANCE;
    }

    @Override
    public E convert(E e) {
        return e;
    }

}
