/*
 * Abstract base for terms identified by a name, holding that name and a negation flag that
 * subclasses apply when they evaluate. The constructor routes through setName and setNegated, so a
 * name given at construction passes the same checks as a later setName call.
 */
package expr;

public abstract class NamedTerm extends Term
{
    protected String name = null;
    protected boolean negated = false;

    // --- constructor --- //

    public NamedTerm(String name, boolean negated)
    {
        // calls the set methods to do appropriate validation
        setName(name);
        setNegated(negated);
    }

    // --- helper methods --- //

    private static boolean isValidName(String name)
    {
        if (name.length() == 0)
            return false;
        char ch = name.charAt(0);
        // Rejects an empty name. Digits and '.' are allowed after the first character but not as
        // it, so "x1" and "a.b" pass while "1x" and ".a" fail. The separators , ( ) ^ * / + - and
        // space, tab or newline fail in any position.
        if ((ch >= '0') && (ch <= '9') || ch == '.' || ch == ',' ||
                ch == '(' || ch == ')' || ch == '^' || ch == '*' ||
                ch == '/' || ch == '+' || ch == '-' ||
                ch == ' ' || ch == '\t' || ch == '\n')
            return false;
        for (int i = 1; i < name.length(); i++)
        {
            ch = name.charAt(i);
            if (ch == ',' || ch == '(' || ch == ')' || ch == '^' ||
                    ch == '*' || ch == '/' || ch == '+' || ch == '-' ||
                    ch == ' ' || ch == '\t' || ch == '\n')
                return false;
        }
        return true;
    }

    // --- get methods --- //

    public String getName()
    {
        return name;
    }

    public boolean isNegated()
    {
        return negated;
    }

    // --- set methods --- //

    public void setName(String name)
    {
        // The null check must come before isValidName, which calls name.length() and would
        // otherwise throw a NullPointerException instead of this message.
        if (name == null)
        {
            throw new IllegalArgumentException(
                    "name cannot be null");
        }
        if (!isValidName(name))
        {
            throw new IllegalArgumentException(
                    "invalid name: " + name);
        }
        this.name = name;
    }

    public void setNegated(boolean negated)
    {
        this.negated = negated;
    }
}
