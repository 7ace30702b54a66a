/*
 * Creates a value with no arguments; LazyValue and ConstantValue use this shape.
 */
package eu.pelravex.vas.functional;

public interface Factory<Created> {

    Created create();

}
