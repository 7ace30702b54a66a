package app.res2;

/**
 * The values are not compile-time constants, because the fields are not final. In each group the
 * values rise with the letter, and every Small value is below drawableBigA.
 */
public final class DrawableIds {
    public static int drawableBigA = 2131233105;

    public static int drawableBigB = 2131233125;

    /**
     * This holds the same number as RawIds.rawA, so the two cannot be told apart by value.
     */
    public static int drawableBigC = 2131233140;

    public static int drawableBigD = 2131233141;

    public static int drawableBigE = 2131233231;

    public static int drawableBigF = 2131233233;

    public static int drawableBigG = 2131233251;

    public static int drawableBigH = 2131233255;

    public static int drawableBigI = 2131233317;

    public static int drawableBigJ = 2131233371;

    public static int drawableBigK = 2131233372;

    public static int drawableBigL = 2131233373;

    public static int drawableBigM = 2131233374;

    public static int drawableBigN = 2131233455;

    public static int drawableBigO = 2131233472;

    public static int drawableBigP = 2131233612;

    public static int drawableBigQ = 2131233749;

    public static int drawableBigR = 2131233751;

    public static int drawableBigS = 2131233753;

    public static int drawableBigT = 2131233755;

    public static int drawableBigU = 2131234151;

    public static int drawableBigV = 2131234291;

    public static int drawableBigW = 2131234499;

    public static int drawableBigX = 2131234500;

    public static int drawableBigY = 2131234575;

    public static int drawableBigZ = 2131234576;

    public static int drawableSmallA = 2131230999;

    /**
     * drawableA0, drawableB0 and drawableC0 are placed among the Small fields but are larger than
     * drawableBigZ.
     */
    public static int drawableA0 = 2131234577;

    public static int drawableSmallB = 2131231110;

    public static int drawableB0 = 2131234581;

    public static int drawableSmallC = 2131231111;

    public static int drawableC0 = 2131234598;

    public static int drawableSmallD = 2131231114;

    public static int drawableSmallE = 2131231423;

    public static int drawableSmallF = 2131231424;

    public static int drawableSmallG = 2131231425;

    public static int drawableSmallH = 2131231471;

    public static int drawableSmallI = 2131232679;

    public static int drawableSmallJ = 2131232705;

    public static int drawableSmallK = 2131232746;

    public static int drawableSmallL = 2131232753;

    public static int drawableSmallM = 2131232754;

    public static int drawableSmallN = 2131232761;

    public static int drawableSmallO = 2131232768;

    public static int drawableSmallP = 2131232780;

    public static int drawableSmallQ = 2131232781;

    public static int drawableSmallR = 2131232805;

    public static int drawableSmallS = 2131232808;

    public static int drawableSmallT = 2131232816;

    public static int drawableSmallU = 2131232826;

    public static int drawableSmallV = 2131232919;

    public static int drawableSmallW = 2131232920;

    public static int drawableSmallX = 2131232923;

    public static int drawableSmallY = 2131233027;

    public static int drawableSmallZ = 2131233081;

}
