package eu.pelravex.vas.matchers;

/**
 * Declares a typed value source whose get method valueMapper in Mappers calls.
 */
public interface Supplier<Type> {
    Type get();
}
