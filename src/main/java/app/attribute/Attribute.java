/*
 * Holds a named value tagged with a numeric type code. The value is kept in an int, float, string
 * or boolean field depending on the constructor used, and toString renders it as name:value based
 * on the type code.
 */
package app.attribute;

public class Attribute {
    /**
     * Default values: Integer.MIN_VALUE, NaN and null stay in place until a constructor or setter
     * assigns the field.
     */
    private int intValue = Integer.MIN_VALUE;
    /**
     * NaN = not a number
     */
    private float floatValue = Float.NaN;
    private String stringValue = null;
    String name;
    private int type;
    boolean flag;

    /**
     * Copies every field, so copy() yields a separate object with equal values; the string
     * reference is shared, since Strings are immutable.
     */
    public Attribute(Attribute a) {
        name = a.name;
        type = a.type;
        intValue = a.intValue;
        floatValue = a.floatValue;
        stringValue = a.stringValue;
        flag = a.flag;
    }

    public Attribute(String name,int type, int value) {
        this.name = name;
        this.type = type;
        // type 901 keeps its value as a float
        if (type == 901) {
            // The int is widened to float, so values above 2^24 can lose precision; for example,
            // 16777217 is stored as 16777216.0.
            floatValue = value;
        } else {
            intValue = value;
        }
    }

    public Attribute(String name,int type, float value) {
        this.name = name;
        this.type = type;
        floatValue = value;
    }
    /**
     * Left-pads the hex text and keeps the last eight digits, so 255 gives #000000ff and -1 gives
     * #ffffffff.
     */
    public static String formatHex(int v){
        final String s = "00000000"+Integer.toHexString(v);
        return "#" + s.substring(s.length()-8);
    }
    public Attribute copy() {
        return new Attribute(this);
    }

    public boolean isFlag() {
        return flag;
    }

    public float getFloatValue() {
        return floatValue;
    }

    public int getIntValue() {
        return intValue;
    }

    public String getName() {
        return name;
    }

    public String getStringValue() {
        return stringValue;
    }

    public int getType() {
        return type;
    }

    public void setFloatValue(float floatValue) {
        this.floatValue = floatValue;
    }

    public void setIntValue(int intValue) {
        this.intValue = intValue;
    }

    @Override
    public String toString() {
        final String prefix = name + ":";
        // Types 900 and 902 print the int, 901 and 905 the float, 903 the string and 904 the flag.
        // Any other code falls through to ????.
        switch (type) {
            case 900:
                return prefix + intValue;
            case 901:
                return prefix + floatValue;
            case 902:
                return prefix + formatHex(intValue);
            case 903:
                return prefix + stringValue;
            case 904:
                return prefix + flag;
            case 905:
                return prefix + floatValue;
        }
        return prefix + "????";
    }
}
