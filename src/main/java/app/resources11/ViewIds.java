package app.resources11;

/**
 * These fields are static but not final, so they are not compile-time constants. They cannot be
 * used as switch case labels and are read at run time instead of being inlined into callers. Any
 * code can reassign them for the whole process. Without synchronization, such a write is not
 * guaranteed to be visible on other threads. Two fields can hold the same value, and nothing here
 * prevents that. In the upper-case group, only A and B have a 2 variant, while every lower-case
 * letter has 0, 1 and 2 variants. Code that builds a field name from a letter and a suffix will
 * therefore find no viewUpperC2 through viewUpperZ2.
 */
public final class ViewIds {
    /**
     * The base fields viewUpperA to viewUpperZ mostly increase by one per letter, but not always:
     * viewUpperD is 2131427529 and viewUpperE is 2131427532. Deriving one id from another by
     * adding an offset is therefore not reliable.
     */
    public static int viewUpperA = 2131427526;
    public static int viewUpperA0 = 2131427587;
    public static int viewUpperA1 = 2131432650;
    public static int viewUpperA2 = 2131434177;
    public static int viewUpperB = 2131427527;
    public static int viewUpperB0 = 2131427588;
    public static int viewUpperB1 = 2131432651;
    public static int viewUpperB2 = 2131434178;
    public static int viewUpperC = 2131427528;
    public static int viewUpperC0 = 2131427589;
    public static int viewUpperC1 = 2131432652;
    public static int viewUpperD = 2131427529;
    public static int viewUpperD0 = 2131427590;
    public static int viewUpperD1 = 2131432654;
    public static int viewUpperE = 2131427532;
    public static int viewUpperE0 = 2131427591;
    public static int viewUpperE1 = 2131432686;
    public static int viewUpperF = 2131427533;
    public static int viewUpperF0 = 2131427592;
    public static int viewUpperF1 = 2131432703;
    public static int viewUpperG = 2131427534;
    public static int viewUpperG0 = 2131427593;
    public static int viewUpperG1 = 2131432733;
    public static int viewUpperH = 2131427537;
    public static int viewUpperH0 = 2131427596;
    public static int viewUpperH1 = 2131432734;
    public static int viewUpperI = 2131427538;
    public static int viewUpperI0 = 2131427597;
    public static int viewUpperI1 = 2131433520;
    public static int viewUpperJ = 2131427539;
    public static int viewUpperJ0 = 2131427598;
    public static int viewUpperJ1 = 2131433608;
    public static int viewUpperK = 2131427540;
    public static int viewUpperK0 = 2131427706;
    public static int viewUpperK1 = 2131433609;
    public static int viewUpperL = 2131427541;
    public static int viewUpperL0 = 2131427709;
    public static int viewUpperL1 = 2131433610;
    public static int viewUpperM = 2131427546;
    public static int viewUpperM0 = 2131427712;
    public static int viewUpperM1 = 2131433611;
    public static int viewUpperN = 2131427547;
    public static int viewUpperN0 = 2131427713;
    public static int viewUpperN1 = 2131433616;
    public static int viewUpperO = 2131427548;
    public static int viewUpperO0 = 2131427714;
    public static int viewUpperO1 = 2131433617;
    public static int viewUpperP = 2131427549;
    public static int viewUpperP0 = 2131427715;
    public static int viewUpperP1 = 2131433618;
    public static int viewUpperQ = 2131427550;
    public static int viewUpperQ0 = 2131428958;
    public static int viewUpperQ1 = 2131433619;
    public static int viewUpperR = 2131427551;
    public static int viewUpperR0 = 2131429005;
    public static int viewUpperR1 = 2131433622;
    public static int viewUpperS = 2131427552;
    public static int viewUpperS0 = 2131429006;
    public static int viewUpperS1 = 2131433623;
    public static int viewUpperT = 2131427553;
    public static int viewUpperT0 = 2131429007;
    public static int viewUpperT1 = 2131433624;
    public static int viewUpperU = 2131427554;
    public static int viewUpperU0 = 2131429008;
    public static int viewUpperU1 = 2131433625;
    public static int viewUpperV = 2131427555;
    public static int viewUpperV0 = 2131429603;
    public static int viewUpperV1 = 2131433626;
    public static int viewUpperW = 2131427556;
    public static int viewUpperW0 = 2131429656;
    public static int viewUpperW1 = 2131433627;
    public static int viewUpperX = 2131427557;
    public static int viewUpperX0 = 2131429876;
    public static int viewUpperX1 = 2131433628;
    public static int viewUpperY = 2131427558;
    public static int viewUpperY0 = 2131429878;
    public static int viewUpperY1 = 2131433630;
    public static int viewUpperZ = 2131427559;
    public static int viewUpperZ0 = 2131429880;
    public static int viewUpperZ1 = 2131433634;
    /**
     * The same applies to the lower-case group: viewV is 2131427520 and viewW is 2131427522. This
     * gap means a letter's id cannot be computed from viewA.
     */
    public static int viewA = 2131427496;
    public static int viewA0 = 2131427560;
    public static int viewA1 = 2131429909;
    public static int viewA2 = 2131433636;
    public static int viewB = 2131427500;
    public static int viewB0 = 2131427561;
    public static int viewB1 = 2131430187;
    public static int viewB2 = 2131433637;
    public static int viewC = 2131427501;
    public static int viewC0 = 2131427562;
    public static int viewC1 = 2131430188;
    public static int viewC2 = 2131433638;
    public static int viewD = 2131427502;
    public static int viewD0 = 2131427563;
    public static int viewD1 = 2131430253;
    public static int viewD2 = 2131433639;
    public static int viewE = 2131427503;
    public static int viewE0 = 2131427564;
    public static int viewE1 = 2131430261;
    public static int viewE2 = 2131433640;
    public static int viewF = 2131427504;
    public static int viewF0 = 2131427565;
    public static int viewF1 = 2131430263;
    public static int viewF2 = 2131433641;
    public static int viewG = 2131427505;
    public static int viewG0 = 2131427566;
    public static int viewG1 = 2131430266;
    public static int viewG2 = 2131433642;
    public static int viewH = 2131427506;
    public static int viewH0 = 2131427567;
    public static int viewH1 = 2131430267;
    public static int viewH2 = 2131433644;
    public static int viewI = 2131427507;
    public static int viewI0 = 2131427568;
    public static int viewI1 = 2131430281;
    public static int viewI2 = 2131433647;
    public static int viewJ = 2131427508;
    public static int viewJ0 = 2131427569;
    public static int viewJ1 = 2131430284;
    public static int viewJ2 = 2131433653;
    public static int viewK = 2131427509;
    public static int viewK0 = 2131427570;
    public static int viewK1 = 2131430354;
    public static int viewK2 = 2131433654;
    public static int viewL = 2131427510;
    public static int viewL0 = 2131427571;
    public static int viewL1 = 2131430362;
    public static int viewL2 = 2131433655;
    public static int viewM = 2131427511;
    public static int viewM0 = 2131427573;
    public static int viewM1 = 2131430370;
    public static int viewM2 = 2131433672;
    public static int viewN = 2131427512;
    public static int viewN0 = 2131427574;
    public static int viewN1 = 2131430560;
    public static int viewN2 = 2131433680;
    public static int viewO = 2131427513;
    public static int viewO0 = 2131427575;
    public static int viewO1 = 2131430561;
    public static int viewO2 = 2131433742;
    public static int viewP = 2131427514;
    public static int viewP0 = 2131427576;
    public static int viewP1 = 2131430729;
    public static int viewP2 = 2131433743;
    public static int viewQ = 2131427515;
    public static int viewQ0 = 2131427577;
    public static int viewQ1 = 2131431483;
    public static int viewQ2 = 2131433768;
    public static int viewR = 2131427516;
    public static int viewR0 = 2131427578;
    public static int viewR1 = 2131431485;
    public static int viewR2 = 2131433769;
    public static int viewS = 2131427517;
    public static int viewS0 = 2131427579;
    public static int viewS1 = 2131431490;
    public static int viewS2 = 2131433771;
    public static int viewT = 2131427518;
    public static int viewT0 = 2131427580;
    public static int viewT1 = 2131431620;
    public static int viewT2 = 2131433773;
    public static int viewU = 2131427519;
    public static int viewU0 = 2131427581;
    public static int viewU1 = 2131431773;
    public static int viewU2 = 2131434060;
    public static int viewV = 2131427520;
    public static int viewV0 = 2131427582;
    public static int viewV1 = 2131432047;
    public static int viewV2 = 2131434172;
    public static int viewW = 2131427522;
    public static int viewW0 = 2131427583;
    public static int viewW1 = 2131432069;
    public static int viewW2 = 2131434173;
    public static int viewX = 2131427523;
    public static int viewX0 = 2131427584;
    public static int viewX1 = 2131432235;
    public static int viewX2 = 2131434174;
    public static int viewY = 2131427524;
    public static int viewY0 = 2131427585;
    public static int viewY1 = 2131432312;
    public static int viewY2 = 2131434175;
    public static int viewZ = 2131427525;
    public static int viewZ0 = 2131427586;
    public static int viewZ1 = 2131432581;
    public static int viewZ2 = 2131434176;
}
