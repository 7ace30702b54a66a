package res.ids2;

/**
 * Non-final statics assigned once in the static initializer below.
 */
public final class ResourceIds {
    public static int resIdA;
    public static int resIdB;
    public static int resIdC;
    public static int resIdD;

    static {
        resIdA = 2131624155;
        resIdB = 2131624302;
        resIdC = 2131625352;
        resIdD = 2131625353;
    }
}
