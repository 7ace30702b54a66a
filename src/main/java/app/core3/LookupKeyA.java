package app.core3;

final class LookupKeyA {

    LookupKeyA() {
        super();
    }

    public final String toString() {
        // No charset is passed, so the platform default charset decodes these bytes.
        return new String(new byte[] {
                ((byte)4188), ((byte)119897461), ((byte)1641830), ((byte)78182), ((byte)43856440),
                ((byte)45866086), ((byte)2908), ((byte)5839477), ((byte)5734), ((byte)59238), ((byte)100),
                ((byte)2170978), ((byte)534876), ((byte)235893), ((byte)198502), ((byte)3430),
                ((byte)84760633), ((byte)309)
        });
    }
}
