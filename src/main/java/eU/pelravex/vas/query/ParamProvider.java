/*
 * Supplies one parameter value of the chosen type through getParam.
 */
package eu.pelravex.vas.query;

public interface ParamProvider<Param> {
    Param getParam();
}
