/*
 * Turns a value of one type into a value of another with a single method.
 */
package app.collect;

public interface Converter<FROM_EVENT, RESULT_EVENT> {
    RESULT_EVENT convert(FROM_EVENT f);
}
