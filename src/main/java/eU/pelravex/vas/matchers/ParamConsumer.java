/*
 * Declares a callback that receives a single parameter value.
 */
package eu.pelravex.vas.matchers;

public interface ParamConsumer<Param> {

    void accept(Param param);

}
