package app.activity.result;

/**
 * Each name ends in its value in hex, for example 0x7f090015 = 2131296277. All values share second
 * byte 09 and are declared in ascending order. The fields are not final, so they cannot be used as
 * switch case labels.
 */
public final class IdIds {
    public static int id_7f090015 = 2131296277;
    public static int id_7f090019 = 2131296281;
    public static int id_7f090035 = 2131296309;
    public static int id_7f090036 = 2131296310;
    public static int id_7f090041 = 2131296321;
    public static int id_7f090042 = 2131296322;
    public static int id_7f090044 = 2131296324;
    public static int id_7f090045 = 2131296325;
    public static int id_7f090047 = 2131296327;
    public static int id_7f09004b = 2131296331;
    public static int id_7f09004c = 2131296332;
    public static int id_7f09004e = 2131296334;
    public static int id_7f090050 = 2131296336;
    public static int id_7f090055 = 2131296341;
    public static int id_7f090058 = 2131296344;
    public static int id_7f09005f = 2131296351;
    public static int id_7f090060 = 2131296352;
    public static int id_7f090061 = 2131296353;
    public static int id_7f090062 = 2131296354;
    public static int id_7f090063 = 2131296355;
    public static int id_7f090064 = 2131296356;
}
