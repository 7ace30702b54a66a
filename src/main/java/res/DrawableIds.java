package res;

public final class DrawableIds {
    public static int drawableA = 2131231176;
    public static int drawableB = 2131232487;
    public static int drawableC = 2131232488;
    public static int drawableD = 2131232489;
    public static int drawableE = 2131232490;
    public static int drawableF = 2131232491;
    public static int drawableG = 2131232492;
    public static int drawableH = 2131232493;
    public static int drawableI = 2131232494;
    public static int drawableJ = 2131232654;
    public static int drawableK = 2131232669;
    public static int drawableL = 2131232675;
    public static int drawableM = 2131233140;
    public static int drawableN = 2131233485;
    public static int drawableO = 2131233553;
    public static int drawableP = 2131233557;
    public static int drawableQ = 2131233614;
    public static int drawableR = 2131233654;
    public static int drawableS = 2131234158;
    public static int drawableT = 2131234225;
    public static int drawableU = 2131234260;
    public static int drawableV = 2131234275;
    public static int drawableW = 2131234298;
}
