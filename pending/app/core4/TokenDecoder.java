/*
 * Contract to decode a char array into a PaymentException and to handle RequestContext values.
 */
package app.core4;

public interface TokenDecoder {
    PaymentException decode(char[] input);

    void dispatch(ForwardingHandler handler, RequestContext ctx, boolean flag);

    void process(RequestContext ctx, boolean flag);
}
