/*
 * Declares a source that supplies a single parameter value; paramMapper reads it.
 */
package eu.pelravex.vas.matchers;

public interface ParamProvider<Param> {
    Param getParam();
}
