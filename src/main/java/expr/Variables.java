/*
 * Stores named double values in two parallel arrays whose first count slots are in use, and looks
 * names up linearly. Matching is exact or ignores case, as fixed at construction. setValue
 * overwrites an existing match or appends, doubling both arrays when full; getValue throws for any
 * name not found, null included.
 */
package expr;

public class Variables
{
    private String[] names;
    private double[] values;
    private boolean caseSensitive;
    private int count;

    // --- constructors --- //

    public Variables()
    {
        this(true);
    }

    public Variables(boolean caseSensitive)
    {
        names = new String[2];
        values = new double[2];
        count = 0;
        this.caseSensitive = caseSensitive;
    }

    // --- get & set methods --- //

    public double getValue(String name)
    {
        for (int i = 0; i < count; i++)
        {
            if (caseSensitive && names[i].equals(name) ||
                    !caseSensitive && names[i].equalsIgnoreCase(name))
            {
                return values[i];
            }
        }
        throw new RuntimeException(
                "variable value has not been set: " + name);
    }

    public void setValue(String name, double value)
    {
        if (name == null)
        {
            throw new IllegalArgumentException(
                    "varName cannot be null");
        }
        for (int i = 0; i < count; i++)
        {
            // In case-insensitive mode, setting "X" then "x" updates the first slot and keeps "X"
            // as its stored name.
            if (caseSensitive && names[i].equals(name) ||
                    !caseSensitive && names[i].equalsIgnoreCase(name))
            {
                values[i] = value;
                return;
            }
        }

        if (count == names.length)
        {
            // Capacity goes 2, 4, 8 and so on; a third distinct name arriving with count 2 copies
            // both entries into arrays of 4.
            int newSize = count * 2;
            String[] newNames = new String[newSize];
            double[] newValues = new double[newSize];
            for (int i = 0; i < count; i++)
            {
                newNames[i] = names[i];
                newValues[i] = values[i];
            }
            names = newNames;
            values = newValues;
        }

        names[count] = name;
        values[count] = value;
        count++;
    }
}
