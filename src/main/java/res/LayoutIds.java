package res;

public final class LayoutIds {
    public static int layoutA = 2131624390;
    public static int layoutB = 2131624391;
    public static int layoutC = 2131624442;
    public static int layoutD = 2131624774;
    public static int layoutE = 2131624775;
    public static int layoutF = 2131624777;
    public static int layoutG = 2131624846;
    public static int layoutH = 2131624869;
    public static int layoutI = 2131624870;
    public static int layoutJ = 2131624887;
    public static int layoutK = 2131624897;
    public static int layoutL = 2131624898;
    public static int layoutM = 2131624899;
    public static int layoutN = 2131624900;
    public static int layoutO = 2131624901;
    public static int layoutP = 2131625472;
    public static int layoutQ = 2131625605;
}
