package app.resourceids2;

/**
 * Layout ids in three consecutive runs, A–K, L–P and Q–X, each rising with the name. A value that
 * no longer matches the resource table inflates a different layout or throws
 * Resources.NotFoundException.
 */
public final class Layouts {

   public static int layoutA = 0x7f0e0101;

   public static int layoutB = 0x7f0e0102;

   public static int layoutC = 0x7f0e0103;

   public static int layoutD = 0x7f0e0104;

   public static int layoutE = 0x7f0e0105;

   public static int layoutF = 0x7f0e0106;

   public static int layoutG = 0x7f0e0107;

   public static int layoutH = 0x7f0e0108;

   public static int layoutI = 0x7f0e0109;

   public static int layoutJ = 0x7f0e010a;

   public static int layoutK = 0x7f0e010b;

   public static int layoutL = 0x7f0e0175;

   public static int layoutM = 0x7f0e0176;

   public static int layoutN = 0x7f0e0177;

   public static int layoutO = 0x7f0e0178;

   public static int layoutP = 0x7f0e0179;

   public static int layoutQ = 0x7f0e0591;

   public static int layoutR = 0x7f0e0592;

   public static int layoutS = 0x7f0e0593;

   public static int layoutT = 0x7f0e0594;

   public static int layoutU = 0x7f0e0595;

   public static int layoutV = 0x7f0e0596;

   public static int layoutW = 0x7f0e0597;

   public static int layoutX = 0x7f0e0598;
    public static int dialogExpensesBudget = com.calnono.one.pl.app.R.layout.dialog_expenses_budget;
}
