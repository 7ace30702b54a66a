/*
 * A request type that carries no data and has only a no-argument constructor.
 */
package app.zenvevel.flow;

public final class GartaZaEmptyRequest {

    //empty constructor
    public GartaZaEmptyRequest(){}
}
