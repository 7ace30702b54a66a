package app.ids.main;

public final class LayoutIds {
    public static int layoutIdA = 0x7f0e013d;

    public static int layoutIdB = 0x7f0e017c;

    public static int layoutIdC = 0x7f0e017d;

    public static int layoutIdD = 0x7f0e017e;

    public static int layoutIdE = 0x7f0e0286;

    public static int layoutIdF = 0x7f0e0287;

    public static int layoutIdG = 0x7f0e0288;

    public static int layoutIdH = 0x7f0e0289;

    public static int layoutIdI = 0x7f0e028a;

    public static int layoutIdJ = 0x7f0e0599;

    public static int layoutIdK = 0x7f0e059a;

    public static int layoutIdL = 0x7f0e059b;

    public static int layoutIdM = 0x7f0e059c;

    public static int layoutIdN = 0x7f0e059d;

    public static int layoutIdO = 0x7f0e059e;

    public static int layoutIdP = 0x7f0e059f;

    public static int layoutIdQ = 0x7f0e05a0;

    public static int layoutIdR = 0x7f0e05a1;

    public static int layoutIdS = 0x7f0e05a2;

    public static int layoutIdT = 0x7f0e05a3;

    public static int layoutIdU = 0x7f0e05a4;

    public static int layoutIdV = 0x7f0e05a5;

    public static int layoutIdW = 0x7f0e05a6;
}
