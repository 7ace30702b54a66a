package app.core3;

import kotlin.text.Charsets;

public final class LookupKeyB {

    LookupKeyB() {
        super();
    }

    /**
     * Each call builds a new String from the table below.
     */
    public final String toString() {
        byte b92 = 92;
        // A byte cast keeps only the low eight bits of the int literal. Literals that differ only
        // above those bits give the same byte.
        byte b614 = ((byte)614);
        byte b373 = ((byte)373);
        byte[] bytes = new byte[] {
                ((byte)554256220), ((byte)1409141), ((byte)952422), ((byte)339814), ((byte)193680225),
                ((byte)66360), ((byte)2722652), ((byte)5237), ((byte)2352230), ((byte)24422),
                ((byte)101830246), ((byte)9502773), ((byte)56156), ((byte)8846965), ((byte)13414),
                ((byte)130723686), ((byte)866), ((byte)12485941), b92, ((byte)770165), ((byte)71266918),
                ((byte)4966), ((byte)204531043), ((byte)37475), b92, ((byte)125557), ((byte)1907302),
                ((byte)347095910), ((byte)361960037), ((byte)1074), b92, ((byte)333323893), ((byte)2992230),
                ((byte)6150758), ((byte)1037670), ((byte)307), ((byte)35601500), ((byte)885), b614,
                ((byte)35686), ((byte)47581795), ((byte)3636), ((byte)61810524), ((byte)293883253),
                ((byte)1126), ((byte)54118), ((byte)229433), b614, ((byte)346204), ((byte)200785013),
                ((byte)3328614), ((byte)57190), ((byte)3428), ((byte)122231097), ((byte)189788), b373,
                ((byte)116893542), ((byte)8550), ((byte)96843622), ((byte)1309540), ((byte)9209948),
                ((byte)216693), ((byte)13926), ((byte)358), ((byte)101), ((byte)286153265), ((byte)604),
                ((byte)1909), ((byte)2915430), ((byte)198884710), ((byte)221068646), ((byte)52826936),
                ((byte)85340), b373, ((byte)42720870), ((byte)838641766), ((byte)534374), ((byte)10807),
                ((byte)1117983836), ((byte)1733571445), ((byte)5222), ((byte)24647270), ((byte)6304611),
                ((byte)1697893), ((byte)16732), ((byte)20341), ((byte)13721190), ((byte)154214),
                ((byte)103523), ((byte)29941812)
        };

        // The resulting text depends on the charset held in Charsets.UTF_8.
        return new String(bytes, Charsets.UTF_8);
    }
}
