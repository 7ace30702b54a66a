/*
 * Maps a value to its runtime class, using one shared raw instance for every T. A null value
 * throws NullPointerException at getClass.
 */
package app.collect;

public class ClassOfConverter<T> implements Converter<T, Class<? extends T>> {

    private final static ClassOfConverter INSTANCE = new ClassOfConverter();

    public static <T> ClassOfConverter<T> getInstance() {
        return INSTANCE;
    }

    @Override
    public Class<? extends T> convert(T t) {
        return (Class<? extends T>) t.getClass();
    }
}
