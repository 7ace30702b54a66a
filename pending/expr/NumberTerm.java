/*
 * Constant term whose evaluate ignores both lookup tables and returns the stored value, sign
 * included.
 */
package expr;

public class NumberTerm extends Term
{
    protected double value;

    public NumberTerm(double value)
    {
        this.value = value;
    }

    @Override
    public double evaluate(Variables variables, Functions functions)
    {
        return value;
    }
}
