/*
 * Two-argument callback that takes a request and a parameter and returns nothing.
 */
package eu.pelravex.vas.query;

public interface ParamConsumer<Req, Param>
{
    void accept(Req request, final Param param);
}
