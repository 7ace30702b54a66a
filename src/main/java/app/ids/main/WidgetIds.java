package app.ids.main;

/**
 * Non-final statics, read at run time. Each letter has a plain field and a 0-suffixed field. Their
 * values lie far apart: for example, A is 0x7f0b09be and A0 is 0x7f0b191c. Neither can be derived
 * from the other.
 */
public final class WidgetIds {
    /**
     * A to D rise by one, from 0x7f0b09be to 0x7f0b09c1. E then jumps to 0x7f0b09c4, and O and Y
     * also skip a value. No id here equals another plus a fixed offset.
     */
    public static int widgetIdA = 0x7f0b09be;

    /**
     * A0 to H0 run consecutively from 0x7f0b191c to 0x7f0b1923.
     */
    public static int widgetIdA0 = 0x7f0b191c;

    public static int widgetIdB = 0x7f0b09bf;

    public static int widgetIdB0 = 0x7f0b191d;

    public static int widgetIdC = 0x7f0b09c0;

    public static int widgetIdC0 = 0x7f0b191e;

    public static int widgetIdD = 0x7f0b09c1;

    public static int widgetIdD0 = 0x7f0b191f;

    public static int widgetIdE = 0x7f0b09c4;

    public static int widgetIdE0 = 0x7f0b1920;

    public static int widgetIdF = 0x7f0b09c5;

    public static int widgetIdF0 = 0x7f0b1921;

    public static int widgetIdG = 0x7f0b09c6;

    public static int widgetIdG0 = 0x7f0b1922;

    public static int widgetIdH = 0x7f0b09c7;

    public static int widgetIdH0 = 0x7f0b1923;

    public static int widgetIdI = 0x7f0b09c8;

    /**
     * I0 falls outside the A0 to H0 run.
     */
    public static int widgetIdI0 = 0x7f0b1a49;

    public static int widgetIdJ = 0x7f0b09c9;

    public static int widgetIdK = 0x7f0b09ca;

    public static int widgetIdL = 0x7f0b09cb;

    public static int widgetIdM = 0x7f0b09cc;

    public static int widgetIdN = 0x7f0b09cd;

    public static int widgetIdO = 0x7f0b09cf;

    public static int widgetIdP = 0x7f0b09d0;

    public static int widgetIdQ = 0x7f0b09d1;

    public static int widgetIdR = 0x7f0b09d2;

    public static int widgetIdS = 0x7f0b09d3;

    public static int widgetIdT = 0x7f0b09d4;

    public static int widgetIdU = 0x7f0b09d5;

    public static int widgetIdV = 0x7f0b09d6;

    public static int widgetIdW = 0x7f0b09d7;

    public static int widgetIdX = 0x7f0b09d8;

    public static int widgetIdY = 0x7f0b09da;

    public static int widgetIdZ = 0x7f0b09db;

    /**
     * The Small fields rise in value from A to Z but are spaced unevenly. Their 0-suffixed
     * partners also rise, in separate ranges.
     */
    public static int widgetIdSmallA = 0x7f0b0369;

    public static int widgetIdSmallA0 = 0x7f0b09dc;

    public static int widgetIdSmallB = 0x7f0b036b;

    public static int widgetIdSmallB0 = 0x7f0b09de;

    public static int widgetIdSmallC = 0x7f0b051c;

    public static int widgetIdSmallC0 = 0x7f0b09df;

    public static int widgetIdSmallD = 0x7f0b07cd;

    public static int widgetIdSmallD0 = 0x7f0b09e0;

    public static int widgetIdSmallE = 0x7f0b0868;

    public static int widgetIdSmallE0 = 0x7f0b0b30;

    public static int widgetIdSmallF = 0x7f0b0913;

    public static int widgetIdSmallF0 = 0x7f0b0b6d;

    public static int widgetIdSmallG = 0x7f0b0919;

    public static int widgetIdSmallG0 = 0x7f0b0b87;

    public static int widgetIdSmallH = 0x7f0b091a;

    public static int widgetIdSmallH0 = 0x7f0b0b8c;

    public static int widgetIdSmallI = 0x7f0b091b;

    public static int widgetIdSmallI0 = 0x7f0b0c65;

    public static int widgetIdSmallJ = 0x7f0b091c;

    public static int widgetIdSmallJ0 = 0x7f0b0c66;

    public static int widgetIdSmallK = 0x7f0b09a9;

    public static int widgetIdSmallK0 = 0x7f0b10cb;

    public static int widgetIdSmallL = 0x7f0b09aa;

    public static int widgetIdSmallL0 = 0x7f0b10cc;

    public static int widgetIdSmallM = 0x7f0b09ab;

    public static int widgetIdSmallM0 = 0x7f0b10cd;

    public static int widgetIdSmallN = 0x7f0b09ac;

    public static int widgetIdSmallN0 = 0x7f0b10ce;

    public static int widgetIdSmallO = 0x7f0b09ad;

    public static int widgetIdSmallO0 = 0x7f0b10cf;

    public static int widgetIdSmallP = 0x7f0b09ae;

    public static int widgetIdSmallP0 = 0x7f0b10d0;

    public static int widgetIdSmallQ = 0x7f0b09af;

    public static int widgetIdSmallQ0 = 0x7f0b10d1;

    public static int widgetIdSmallR = 0x7f0b09b0;

    public static int widgetIdSmallR0 = 0x7f0b10d3;

    public static int widgetIdSmallS = 0x7f0b09b5;

    public static int widgetIdSmallS0 = 0x7f0b10d4;

    public static int widgetIdSmallT = 0x7f0b09b6;

    public static int widgetIdSmallT0 = 0x7f0b10d5;

    public static int widgetIdSmallU = 0x7f0b09b7;

    public static int widgetIdSmallU0 = 0x7f0b18b8;

    public static int widgetIdSmallV = 0x7f0b09b8;

    public static int widgetIdSmallV0 = 0x7f0b1917;

    public static int widgetIdSmallW = 0x7f0b09b9;

    public static int widgetIdSmallW0 = 0x7f0b1918;

    public static int widgetIdSmallX = 0x7f0b09ba;

    public static int widgetIdSmallX0 = 0x7f0b1919;

    public static int widgetIdSmallY = 0x7f0b09bc;

    public static int widgetIdSmallY0 = 0x7f0b191a;

    public static int widgetIdSmallZ = 0x7f0b09bd;

    public static int widgetIdSmallZ0 = 0x7f0b191b;
}
