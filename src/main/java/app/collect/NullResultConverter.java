/*
 * Converter that ignores its input and returns null for every call. One raw instance is shared by
 * all result types.
 */
package app.collect;

public class NullResultConverter<RESULT_EVENT> implements Converter<Object, RESULT_EVENT> {

    private static final NullResultConverter INSTANCE = new NullResultConverter();

    @Override
    public RESULT_EVENT convert(Object o) {
        return null;
    }

    public static <ResultEvent> NullResultConverter<ResultEvent> getInstance() {
        return INSTANCE;
    }
}
