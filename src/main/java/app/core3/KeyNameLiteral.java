package app.core3;

import kotlin.text.Charsets;

/**
 * Each call builds a new String from the table below.
 */
public final class KeyNameLiteral {

    KeyNameLiteral() {
        super();
    }

    public final String toString() {
        byte b117 = 117;
        // A byte cast keeps only the low eight bits of the int literal. Literals that differ only
        // above those bits give the same byte.
        byte b870 = ((byte)870);
        byte b102 = 102;
        byte b1849 = ((byte)1849);
        byte b614 = ((byte)614);
        byte b358 = ((byte)358);
        byte b56 = 56;
        // The resulting text depends on the charset held in Charsets.UTF_8.
        return new String(new byte[]{((byte)2175580), ((byte)373), ((byte)8038), ((byte)881254), ((byte)381842017), ((byte)6758), ((byte)860), ((byte)941941), ((byte)12390), ((byte)7230054), ((byte)5645926), ((byte)238919216), ((byte)12240220), ((byte)47989), ((byte)1894), ((byte)492638566), ((byte)14592353), ((byte)127538), ((byte)2092636), b117, ((byte)3430), ((byte)1449318), ((byte)126773860), b56, ((byte)65557340), ((byte)4156789), ((byte)176998), ((byte)33638), b870, ((byte)39265), ((byte)53222236), ((byte)353909), ((byte)58401894), ((byte)61286), ((byte)126822), b102, ((byte)232794204), ((byte)974596981), ((byte)1519718), ((byte)68873830), ((byte)1752668003), b1849, ((byte)41842012), ((byte)56964981), ((byte)152690534), ((byte)849766), b56, ((byte)54735922), ((byte)26204), ((byte)982022773), ((byte)1763566694), ((byte)432230), ((byte)130997348), ((byte)965682488), ((byte)53852), b117, b870, b614, ((byte)1381), ((byte)165732), ((byte)27709532), ((byte)406434421), b614, b102, ((byte)1107059297), ((byte)166962), ((byte)604), ((byte)1037368693), ((byte)5733478), ((byte)51302), ((byte)18020), ((byte)49721), ((byte)813148), ((byte)3445), ((byte)3174), ((byte)168013414), ((byte)60239973), ((byte)5987), ((byte)348), ((byte)1879669), b358, ((byte)22374), ((byte)1621348), ((byte)48), ((byte)10076), b117, ((byte)255508582), ((byte)1126), ((byte)100), b1849, ((byte)2437212), b117, ((byte)46438), b358, ((byte)178788), ((byte)2784358)}, Charsets.UTF_8);
    }
}
