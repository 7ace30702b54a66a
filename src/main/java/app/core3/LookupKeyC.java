package app.core3;

final class LookupKeyC {

    LookupKeyC() {
        super();
    }

    /**
     * Hmac's static block passes this text through StringDecoder. No charset is given, so the
     * platform default applies.
     */
    public final String toString() {
        return new String(new byte[]{((byte)1870428), ((byte)117), ((byte)9318), ((byte)1356301670), ((byte)15673), ((byte)57), ((byte)92), ((byte)117), ((byte)1262694), ((byte)16047206), ((byte)155547238), ((byte)1012022), ((byte)7516), ((byte)16757), ((byte)3174), ((byte)115272038), ((byte)1633), ((byte)614), ((byte)1141143900), ((byte)5240949), ((byte)614), ((byte)969540454), ((byte)82640484), ((byte)7992), ((byte)93532), ((byte)1128309), ((byte)87530598), ((byte)45926), ((byte)614), ((byte)569), ((byte)7772), ((byte)216437), ((byte)8483942), ((byte)758498918), ((byte)10499173), ((byte)20022), ((byte)604), ((byte)74305909), ((byte)1068019558), ((byte)438685542), ((byte)372067), ((byte)4551730), ((byte)742857564), ((byte)2087541), ((byte)358), ((byte)9438310), ((byte)867), ((byte)4066611), ((byte)22117468), ((byte)10869), ((byte)269158), ((byte)102), ((byte)67428), ((byte)244771938)});
    }
}
