/*
 * Term resolved at evaluation time from Variables by its name and negated if flagged, so x=3 with
 * the flag set gives -3; an unset name makes getValue throw.
 */
package expr;

public class VariableTerm extends NamedTerm
{
    public VariableTerm(String name, boolean negated)
    {
        super(name, negated);
    }

    @Override
    public double evaluate(Variables variables, Functions functions)
    {
        double result = variables.getValue(name);
        if (negated)
            result = -result;
        return result;
    }
}
