package app.core3;

import kotlin.text.Charsets;

public final class LookupKeyD {

    LookupKeyD() {
        super();
    }

    /**
     * Each call builds a new String from the table below.
     */
    public final String toString() {
        byte b358 = ((byte)358);
        // A byte cast keeps only the low eight bits of the int literal.
        byte b102 = ((byte)102);
        // The resulting text depends on the charset held in Charsets.UTF_8.
        return new String(new byte[]{((byte)952496476), ((byte)27509), ((byte)63334), ((byte)1638), b358, ((byte)31799), ((byte)2839132), ((byte)2677), b102, ((byte)5990), ((byte)230497), ((byte)7280696), ((byte)92), ((byte)11794805), b102, ((byte)870), b102, ((byte)307), ((byte)174843740), ((byte)117), ((byte)21606), ((byte)8038), ((byte)268857), ((byte)3425), ((byte)789144412), ((byte)83573), ((byte)3686), ((byte)78182), ((byte)299622), ((byte)6195), ((byte)402554972), ((byte)9843317), ((byte)32771174), ((byte)402924390), ((byte)250562918), ((byte)1332), ((byte)1943644), ((byte)4160629), b102, ((byte)85094), ((byte)611), ((byte)98), ((byte)55952988), ((byte)53029237), ((byte)34918), ((byte)189798), ((byte)3279929), ((byte)109991737), ((byte)480348), ((byte)226882165), ((byte)993926502), b358, ((byte)56), ((byte)53043), ((byte)90166364), ((byte)652917), ((byte)10598), ((byte)1931878), ((byte)22625), ((byte)91203430), ((byte)51036), ((byte)4726645), ((byte)1126), ((byte)676463462), ((byte)495454306), ((byte)52321), ((byte)4956), ((byte)8079989), ((byte)254475366), ((byte)1460838), ((byte)1382), ((byte)6712)}, Charsets.UTF_8);
    }
}
