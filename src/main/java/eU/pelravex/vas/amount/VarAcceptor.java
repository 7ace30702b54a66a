/*
 * Callback that receives one value to act on.
 */
package eu.pelravex.vas.amount;

public interface VarAcceptor<Var> {
    public void accept(Var var);
}
