package app.resources5;

// Resource identifier constants.
public final class ResourceIds2 {
    /**
     * None of these fields is final, so none is a constant expression. The compiler cannot inline
     * them, and each read fetches the current value at run time. They cannot serve as switch case
     * labels or annotation values. Assigning one changes it for every reader in the process,
     * because each field exists once per class.
     */
    public static int resourceIdFn = 2132020967;
    /**
     * Each name here has a partner with a trailing 0 and a larger value. For example, Fn is
     * 2132020967 and Fn0 is 2132028548, a gap of 7581. The gap differs from pair to pair, so one
     * value cannot be computed from the other.
     */
    public static int resourceIdFn0 = 2132028548;
    public static int resourceIdFo = 2132021070;
    public static int resourceIdFo0 = 2132028937;
    public static int resourceIdFp = 2132021177;
    public static int resourceIdFp0 = 2132029172;
    public static int resourceIdFq = 2132021277;
    public static int resourceIdFq0 = 2132029474;
    public static int resourceIdFr = 2132021362;
    public static int resourceIdFr0 = 2132029614;
    public static int resourceIdFs = 2132021456;
    public static int resourceIdFs0 = 2132029774;
    public static int resourceIdFt = 2132021533;
    public static int resourceIdFt0 = 2132029859;
    public static int resourceIdFu = 2132021598;
    public static int resourceIdFu0 = 2132029959;
    public static int resourceIdFv = 2132021768;
    public static int resourceIdFv0 = 2132030171;
    public static int resourceIdFw = 2132022252;
    public static int resourceIdFw0 = 2132030275;
    public static int resourceIdFx = 2132022346;
    public static int resourceIdFx0 = 2132030392;
    public static int resourceIdFy = 2132022437;
    public static int resourceIdFy0 = 2132030494;
    public static int resourceIdFz = 2132022737;
    /**
     * The next names take the same suffix with the next leading letter, and the value follows the
     * same pattern. Fz is 2132022737 and Gz is 2132022738.
     */
    public static int resourceIdFz0 = 2132030617;
    /**
     * The bare one-letter names are consecutive: G is 2132017227, H 2132017228, I 2132017229, J
     * 2132017230, K 2132017231 and L 2132017232.
     */
    public static int resourceIdG = 2132017227;
    /**
     * With digit suffixes, the partner of G0 is G00 (2132017417 and 2132025736), and the partner
     * of G1 is G10. Names such as G10 are therefore partners of G1, not a tenth entry after G9.
     */
    public static int resourceIdG0 = 2132017417;
    public static int resourceIdG00 = 2132025736;
    public static int resourceIdG1 = 2132017580;
    public static int resourceIdG10 = 2132025838;
    public static int resourceIdG2 = 2132017674;
    public static int resourceIdG20 = 2132025943;
    public static int resourceIdG3 = 2132017764;
    public static int resourceIdG30 = 2132026021;
    public static int resourceIdG4 = 2132017869;
    public static int resourceIdG40 = 2132026086;
    public static int resourceIdG5 = 2132017973;
    public static int resourceIdG50 = 2132026207;
    public static int resourceIdG6 = 2132018069;
    public static int resourceIdG60 = 2132026414;
    public static int resourceIdG7 = 2132018166;
    public static int resourceIdG70 = 2132026493;
    public static int resourceIdG8 = 2132018239;
    public static int resourceIdG80 = 2132026548;
    public static int resourceIdG9 = 2132018323;
    public static int resourceIdG90 = 2132026730;
    /**
     * Capital suffixes A to D each come with a 0 partner, as with GA at 2132022902 and GA0 at
     * 2132030742. From E to Z the names come singly.
     */
    public static int resourceIdGA = 2132022902;
    public static int resourceIdGA0 = 2132030742;
    public static int resourceIdGB = 2132023254;
    public static int resourceIdGB0 = 2132030855;
    public static int resourceIdGC = 2132023379;
    public static int resourceIdGC0 = 2132030960;
    public static int resourceIdGD = 2132023502;
    public static int resourceIdGD0 = 2132031097;
    /**
     * GE through GZ have no 0 partner. Their values still rise with the suffix letter, from
     * 2132023618 at GE to 2132025625 at GZ.
     */
    public static int resourceIdGE = 2132023618;
    public static int resourceIdGF = 2132023749;
    public static int resourceIdGG = 2132023908;
    public static int resourceIdGH = 2132024089;
    public static int resourceIdGI = 2132024207;
    public static int resourceIdGJ = 2132024277;
    public static int resourceIdGK = 2132024373;
    public static int resourceIdGL = 2132024467;
    public static int resourceIdGM = 2132024565;
    public static int resourceIdGN = 2132024648;
    public static int resourceIdGO = 2132024760;
    public static int resourceIdGP = 2132024834;
    public static int resourceIdGQ = 2132024897;
    public static int resourceIdGR = 2132024960;
    public static int resourceIdGS = 2132025025;
    public static int resourceIdGT = 2132025089;
    public static int resourceIdGU = 2132025171;
    public static int resourceIdGV = 2132025229;
    public static int resourceIdGW = 2132025290;
    public static int resourceIdGX = 2132025363;
    public static int resourceIdGY = 2132025525;
    public static int resourceIdGZ = 2132025625;
    /**
     * Lowercase suffixes a to z each pair with a 0 name again. For example, Ga is 2132018857 and
     * Ga0 is 2132026796.
     */
    public static int resourceIdGa = 2132018857;
    public static int resourceIdGa0 = 2132026796;
    public static int resourceIdGb = 2132018932;
    public static int resourceIdGb0 = 2132026877;
    public static int resourceIdGc = 2132019175;
    public static int resourceIdGc0 = 2132026980;
    public static int resourceIdGd = 2132019269;
    public static int resourceIdGd0 = 2132027070;
    public static int resourceIdGe = 2132019396;
    public static int resourceIdGe0 = 2132027141;
    public static int resourceIdGf = 2132019513;
    public static int resourceIdGf0 = 2132027308;
    public static int resourceIdGg = 2132019783;
    public static int resourceIdGg0 = 2132027785;
    public static int resourceIdGh = 2132019988;
    public static int resourceIdGh0 = 2132027885;
    public static int resourceIdGi = 2132020075;
    public static int resourceIdGi0 = 2132028011;
    public static int resourceIdGj = 2132020221;
    public static int resourceIdGj0 = 2132028177;
    public static int resourceIdGk = 2132020336;
    public static int resourceIdGk0 = 2132028260;
    public static int resourceIdGl = 2132020614;
    public static int resourceIdGl0 = 2132028363;
    public static int resourceIdGm = 2132020848;
    public static int resourceIdGm0 = 2132028454;
    /**
     * Gn is 2132020968, one above Fn, which is 2132020967. Some neighbours are not adjacent,
     * though: Fo is 2132021070 and Go is 2132021073. Do not assume a fixed step between letters.
     */
    public static int resourceIdGn = 2132020968;
    public static int resourceIdGn0 = 2132028549;
    public static int resourceIdGo = 2132021073;
    public static int resourceIdGo0 = 2132028941;
    public static int resourceIdGp = 2132021189;
    public static int resourceIdGp0 = 2132029349;
    public static int resourceIdGq = 2132021278;
    public static int resourceIdGq0 = 2132029476;
    public static int resourceIdGr = 2132021363;
    public static int resourceIdGr0 = 2132029615;
    public static int resourceIdGs = 2132021457;
    public static int resourceIdGs0 = 2132029779;
    public static int resourceIdGt = 2132021536;
    public static int resourceIdGt0 = 2132029861;
    public static int resourceIdGu = 2132021599;
    public static int resourceIdGu0 = 2132029961;
    public static int resourceIdGv = 2132021769;
    public static int resourceIdGv0 = 2132030173;
    public static int resourceIdGw = 2132022253;
    public static int resourceIdGw0 = 2132030279;
    public static int resourceIdGx = 2132022347;
    public static int resourceIdGx0 = 2132030396;
    public static int resourceIdGy = 2132022438;
    public static int resourceIdGy0 = 2132030496;
    public static int resourceIdGz = 2132022738;
    public static int resourceIdGz0 = 2132030618;
    /**
     * The H group repeats the layout of the G group name for name. Each value is usually a few
     * units above its G counterpart. H is 2132017228 against 2132017227 for G, and HY is
     * 2132025540 against 2132025525 for GY.
     */
    public static int resourceIdH = 2132017228;
    public static int resourceIdH0 = 2132017419;
    public static int resourceIdH00 = 2132025740;
    public static int resourceIdH1 = 2132017581;
    public static int resourceIdH10 = 2132025851;
    public static int resourceIdH2 = 2132017676;
    public static int resourceIdH20 = 2132025944;
    public static int resourceIdH3 = 2132017766;
    public static int resourceIdH30 = 2132026023;
    public static int resourceIdH4 = 2132017871;
    public static int resourceIdH40 = 2132026087;
    public static int resourceIdH5 = 2132017975;
    public static int resourceIdH50 = 2132026208;
    public static int resourceIdH6 = 2132018070;
    public static int resourceIdH60 = 2132026415;
    public static int resourceIdH7 = 2132018168;
    public static int resourceIdH70 = 2132026494;
    public static int resourceIdH8 = 2132018241;
    public static int resourceIdH80 = 2132026549;
    public static int resourceIdH9 = 2132018363;
    public static int resourceIdH90 = 2132026731;
    public static int resourceIdHA = 2132022903;
    public static int resourceIdHA0 = 2132030743;
    public static int resourceIdHB = 2132023256;
    public static int resourceIdHB0 = 2132030858;
    public static int resourceIdHC = 2132023380;
    public static int resourceIdHC0 = 2132030966;
    public static int resourceIdHD = 2132023503;
    public static int resourceIdHD0 = 2132031098;
    /**
     * As in the G group, HE through HZ have no 0 partner.
     */
    public static int resourceIdHE = 2132023622;
    public static int resourceIdHF = 2132023750;
    public static int resourceIdHG = 2132023910;
    public static int resourceIdHH = 2132024090;
    public static int resourceIdHI = 2132024213;
    public static int resourceIdHJ = 2132024278;
    public static int resourceIdHK = 2132024374;
    public static int resourceIdHL = 2132024468;
    public static int resourceIdHM = 2132024568;
    public static int resourceIdHN = 2132024649;
    public static int resourceIdHO = 2132024761;
    public static int resourceIdHP = 2132024835;
    public static int resourceIdHQ = 2132024900;
    public static int resourceIdHR = 2132024961;
    public static int resourceIdHS = 2132025026;
    public static int resourceIdHT = 2132025090;
    public static int resourceIdHU = 2132025172;
    public static int resourceIdHV = 2132025230;
    public static int resourceIdHW = 2132025291;
    public static int resourceIdHX = 2132025364;
    public static int resourceIdHY = 2132025540;
    public static int resourceIdHZ = 2132025631;
    public static int resourceIdHa = 2132018858;
    public static int resourceIdHa0 = 2132026797;
    public static int resourceIdHb = 2132018933;
    public static int resourceIdHb0 = 2132026878;
    public static int resourceIdHc = 2132019176;
    public static int resourceIdHc0 = 2132026981;
    public static int resourceIdHd = 2132019270;
    public static int resourceIdHd0 = 2132027071;
    public static int resourceIdHe = 2132019397;
    public static int resourceIdHe0 = 2132027142;
    public static int resourceIdHf = 2132019537;
    public static int resourceIdHf0 = 2132027314;
    public static int resourceIdHg = 2132019786;
    public static int resourceIdHg0 = 2132027786;
    public static int resourceIdHh = 2132019989;
    public static int resourceIdHh0 = 2132027887;
    public static int resourceIdHi = 2132020076;
    public static int resourceIdHi0 = 2132028012;
    public static int resourceIdHj = 2132020223;
    public static int resourceIdHj0 = 2132028178;
    public static int resourceIdHk = 2132020337;
    public static int resourceIdHk0 = 2132028261;
    public static int resourceIdHl = 2132020615;
    public static int resourceIdHl0 = 2132028364;
    public static int resourceIdHm = 2132020849;
    public static int resourceIdHm0 = 2132028457;
    public static int resourceIdHn = 2132020969;
    public static int resourceIdHn0 = 2132028550;
    public static int resourceIdHo = 2132021074;
    public static int resourceIdHo0 = 2132028943;
    public static int resourceIdHp = 2132021191;
    public static int resourceIdHp0 = 2132029351;
    public static int resourceIdHq = 2132021279;
    public static int resourceIdHq0 = 2132029478;
    public static int resourceIdHr = 2132021364;
    public static int resourceIdHr0 = 2132029618;
    public static int resourceIdHs = 2132021458;
    public static int resourceIdHs0 = 2132029782;
    public static int resourceIdHt = 2132021537;
    public static int resourceIdHt0 = 2132029862;
    public static int resourceIdHu = 2132021600;
    public static int resourceIdHu0 = 2132029962;
    public static int resourceIdHv = 2132021770;
    public static int resourceIdHv0 = 2132030174;
    public static int resourceIdHw = 2132022254;
    public static int resourceIdHw0 = 2132030288;
    public static int resourceIdHx = 2132022351;
    public static int resourceIdHx0 = 2132030397;
    public static int resourceIdHy = 2132022439;
    public static int resourceIdHy0 = 2132030498;
    public static int resourceIdHz = 2132022739;
    public static int resourceIdHz0 = 2132030619;
    public static int resourceIdI = 2132017229;
    public static int resourceIdI0 = 2132017420;
    public static int resourceIdI00 = 2132025741;
    public static int resourceIdI1 = 2132017582;
    public static int resourceIdI10 = 2132025862;
    public static int resourceIdI2 = 2132017679;
    public static int resourceIdI20 = 2132025945;
    public static int resourceIdI3 = 2132017768;
    public static int resourceIdI30 = 2132026024;
    public static int resourceIdI4 = 2132017872;
    public static int resourceIdI40 = 2132026090;
    public static int resourceIdI5 = 2132017980;
    public static int resourceIdI50 = 2132026209;
    public static int resourceIdI6 = 2132018072;
    public static int resourceIdI60 = 2132026416;
    public static int resourceIdI7 = 2132018173;
    public static int resourceIdI70 = 2132026495;
    public static int resourceIdI8 = 2132018242;
    public static int resourceIdI80 = 2132026550;
    public static int resourceIdI9 = 2132018379;
    public static int resourceIdI90 = 2132026734;
    public static int resourceIdIA = 2132022970;
    public static int resourceIdIA0 = 2132030744;
    public static int resourceIdIB = 2132023257;
    public static int resourceIdIB0 = 2132030859;
    public static int resourceIdIC = 2132023381;
    public static int resourceIdIC0 = 2132030969;
    public static int resourceIdID = 2132023510;
    public static int resourceIdID0 = 2132031099;
    /**
     * IE through IZ have no 0 partner.
     */
    public static int resourceIdIE = 2132023625;
    public static int resourceIdIF = 2132023751;
    public static int resourceIdIG = 2132023911;
    public static int resourceIdIH = 2132024092;
    public static int resourceIdII = 2132024214;
    public static int resourceIdIJ = 2132024279;
    public static int resourceIdIK = 2132024375;
    public static int resourceIdIL = 2132024471;
    public static int resourceIdIM = 2132024572;
    public static int resourceIdIN = 2132024650;
    public static int resourceIdIO = 2132024762;
    public static int resourceIdIP = 2132024836;
    public static int resourceIdIQ = 2132024901;
    public static int resourceIdIR = 2132024962;
    public static int resourceIdIS = 2132025027;
    public static int resourceIdIT = 2132025092;
    public static int resourceIdIU = 2132025175;
    public static int resourceIdIV = 2132025232;
    public static int resourceIdIW = 2132025292;
    public static int resourceIdIX = 2132025366;
    public static int resourceIdIY = 2132025543;
    public static int resourceIdIZ = 2132025633;
    public static int resourceIdIa = 2132018859;
    public static int resourceIdIa0 = 2132026800;
    public static int resourceIdIb = 2132018934;
    public static int resourceIdIb0 = 2132026879;
    public static int resourceIdIc = 2132019177;
    public static int resourceIdIc0 = 2132026982;
    public static int resourceIdId = 2132019271;
    public static int resourceIdId0 = 2132027072;
    public static int resourceIdIe = 2132019398;
    public static int resourceIdIe0 = 2132027145;
    public static int resourceIdIf = 2132019538;
    public static int resourceIdIf0 = 2132027349;
    public static int resourceIdIg = 2132019800;
    public static int resourceIdIg0 = 2132027787;
    public static int resourceIdIh = 2132019990;
    public static int resourceIdIh0 = 2132027891;
    public static int resourceIdIi = 2132020077;
    public static int resourceIdIi0 = 2132028014;
    public static int resourceIdIj = 2132020224;
    public static int resourceIdIj0 = 2132028181;
    public static int resourceIdIk = 2132020338;
    public static int resourceIdIk0 = 2132028266;
    public static int resourceIdIl = 2132020616;
    public static int resourceIdIl0 = 2132028365;
    public static int resourceIdIm = 2132020851;
    public static int resourceIdIm0 = 2132028459;
    public static int resourceIdIn = 2132020970;
    public static int resourceIdIn0 = 2132028552;
    public static int resourceIdIo = 2132021077;
    public static int resourceIdIo0 = 2132028945;
    public static int resourceIdIp = 2132021195;
    public static int resourceIdIp0 = 2132029352;
    public static int resourceIdIq = 2132021280;
    public static int resourceIdIq0 = 2132029483;
    public static int resourceIdIr = 2132021365;
    public static int resourceIdIr0 = 2132029622;
    public static int resourceIdIs = 2132021460;
    public static int resourceIdIs0 = 2132029783;
    public static int resourceIdIt = 2132021538;
    public static int resourceIdIt0 = 2132029866;
    public static int resourceIdIu = 2132021601;
    public static int resourceIdIu0 = 2132029963;
    public static int resourceIdIv = 2132021771;
    public static int resourceIdIv0 = 2132030178;
    public static int resourceIdIw = 2132022255;
    public static int resourceIdIw0 = 2132030290;
    public static int resourceIdIx = 2132022352;
    public static int resourceIdIx0 = 2132030398;
    public static int resourceIdIy = 2132022440;
    public static int resourceIdIy0 = 2132030503;
    public static int resourceIdIz = 2132022740;
    public static int resourceIdIz0 = 2132030623;
    /**
     * The J group keeps the same layout. J is 2132017230, the next value after I.
     */
    public static int resourceIdJ = 2132017230;
    public static int resourceIdJ0 = 2132017421;
    public static int resourceIdJ00 = 2132025742;
    public static int resourceIdJ1 = 2132017583;
    public static int resourceIdJ10 = 2132025863;
    public static int resourceIdJ2 = 2132017682;
    public static int resourceIdJ20 = 2132025948;
    public static int resourceIdJ3 = 2132017769;
    public static int resourceIdJ30 = 2132026025;
    public static int resourceIdJ4 = 2132017876;
    public static int resourceIdJ40 = 2132026095;
    public static int resourceIdJ5 = 2132017981;
    public static int resourceIdJ50 = 2132026210;
    public static int resourceIdJ6 = 2132018073;
    public static int resourceIdJ60 = 2132026417;
    public static int resourceIdJ7 = 2132018174;
    public static int resourceIdJ70 = 2132026496;
    public static int resourceIdJ8 = 2132018245;
    public static int resourceIdJ80 = 2132026551;
    public static int resourceIdJ9 = 2132018381;
    public static int resourceIdJ90 = 2132026735;
    public static int resourceIdJA = 2132022972;
    public static int resourceIdJA0 = 2132030749;
    public static int resourceIdJB = 2132023258;
    public static int resourceIdJB0 = 2132030860;
    public static int resourceIdJC = 2132023388;
    public static int resourceIdJC0 = 2132030974;
    public static int resourceIdJD = 2132023511;
    public static int resourceIdJD0 = 2132031104;
    /**
     * JE through JZ have no 0 partner.
     */
    public static int resourceIdJE = 2132023626;
    public static int resourceIdJF = 2132023752;
    public static int resourceIdJG = 2132023912;
    public static int resourceIdJH = 2132024093;
    public static int resourceIdJI = 2132024215;
    public static int resourceIdJJ = 2132024280;
    public static int resourceIdJK = 2132024376;
    public static int resourceIdJL = 2132024472;
    public static int resourceIdJM = 2132024574;
    public static int resourceIdJN = 2132024651;
    public static int resourceIdJO = 2132024763;
    public static int resourceIdJP = 2132024837;
    public static int resourceIdJQ = 2132024902;
    public static int resourceIdJR = 2132024963;
    public static int resourceIdJS = 2132025028;
    public static int resourceIdJT = 2132025093;
    public static int resourceIdJU = 2132025176;
    public static int resourceIdJV = 2132025233;
    public static int resourceIdJW = 2132025293;
    public static int resourceIdJX = 2132025367;
    public static int resourceIdJY = 2132025546;
    public static int resourceIdJZ = 2132025634;
    public static int resourceIdJa = 2132018861;
    public static int resourceIdJa0 = 2132026801;
    public static int resourceIdJb = 2132018935;
    public static int resourceIdJb0 = 2132026880;
    public static int resourceIdJc = 2132019179;
    public static int resourceIdJc0 = 2132026984;
    public static int resourceIdJd = 2132019272;
    public static int resourceIdJd0 = 2132027073;
    public static int resourceIdJe = 2132019401;
    public static int resourceIdJe0 = 2132027146;
    public static int resourceIdJf = 2132019540;
    public static int resourceIdJf0 = 2132027350;
    public static int resourceIdJg = 2132019806;
    public static int resourceIdJg0 = 2132027789;
    public static int resourceIdJh = 2132019991;
    public static int resourceIdJh0 = 2132027892;
    public static int resourceIdJi = 2132020078;
    public static int resourceIdJi0 = 2132028015;
    public static int resourceIdJj = 2132020225;
    public static int resourceIdJj0 = 2132028182;
    public static int resourceIdJk = 2132020339;
    public static int resourceIdJk0 = 2132028267;
    public static int resourceIdJl = 2132020617;
    public static int resourceIdJl0 = 2132028366;
    public static int resourceIdJm = 2132020853;
    public static int resourceIdJm0 = 2132028460;
    public static int resourceIdJn = 2132020971;
    public static int resourceIdJn0 = 2132028554;
    public static int resourceIdJo = 2132021080;
    public static int resourceIdJo0 = 2132028949;
    public static int resourceIdJp = 2132021196;
    public static int resourceIdJp0 = 2132029354;
    public static int resourceIdJq = 2132021281;
    public static int resourceIdJq0 = 2132029488;
    public static int resourceIdJr = 2132021366;
    public static int resourceIdJr0 = 2132029624;
    public static int resourceIdJs = 2132021461;
    public static int resourceIdJs0 = 2132029784;
    public static int resourceIdJt = 2132021539;
    public static int resourceIdJt0 = 2132029867;
    public static int resourceIdJu = 2132021602;
    public static int resourceIdJu0 = 2132029964;
    public static int resourceIdJv = 2132021783;
    public static int resourceIdJv0 = 2132030181;
    public static int resourceIdJw = 2132022256;
    public static int resourceIdJw0 = 2132030291;
    public static int resourceIdJx = 2132022353;
    public static int resourceIdJx0 = 2132030399;
    public static int resourceIdJy = 2132022443;
    public static int resourceIdJy0 = 2132030505;
    public static int resourceIdJz = 2132022741;
    public static int resourceIdJz0 = 2132030626;
    /**
     * The K group keeps the same layout. K is 2132017231.
     */
    public static int resourceIdK = 2132017231;
    public static int resourceIdK0 = 2132017423;
    public static int resourceIdK00 = 2132025743;
    public static int resourceIdK1 = 2132017584;
    public static int resourceIdK10 = 2132025864;
    public static int resourceIdK2 = 2132017683;
    public static int resourceIdK20 = 2132025949;
    public static int resourceIdK3 = 2132017772;
    public static int resourceIdK30 = 2132026026;
    public static int resourceIdK4 = 2132017878;
    public static int resourceIdK40 = 2132026097;
    public static int resourceIdK5 = 2132017982;
    public static int resourceIdK50 = 2132026213;
    public static int resourceIdK6 = 2132018074;
    public static int resourceIdK60 = 2132026418;
    public static int resourceIdK7 = 2132018175;
    public static int resourceIdK70 = 2132026497;
    public static int resourceIdK8 = 2132018246;
    public static int resourceIdK80 = 2132026552;
    public static int resourceIdK9 = 2132018382;
    public static int resourceIdK90 = 2132026736;
    public static int resourceIdKA = 2132022988;
    public static int resourceIdKA0 = 2132030753;
    public static int resourceIdKB = 2132023259;
    public static int resourceIdKB0 = 2132030861;
    public static int resourceIdKC = 2132023389;
    public static int resourceIdKC0 = 2132030975;
    public static int resourceIdKD = 2132023512;
    public static int resourceIdKD0 = 2132031106;
    /**
     * KE through KZ have no 0 partner.
     */
    public static int resourceIdKE = 2132023628;
    public static int resourceIdKF = 2132023753;
    public static int resourceIdKG = 2132023914;
    public static int resourceIdKH = 2132024094;
    public static int resourceIdKI = 2132024216;
    public static int resourceIdKJ = 2132024281;
    public static int resourceIdKK = 2132024377;
    public static int resourceIdKL = 2132024473;
    public static int resourceIdKM = 2132024579;
    public static int resourceIdKN = 2132024652;
    public static int resourceIdKO = 2132024764;
    public static int resourceIdKP = 2132024838;
    public static int resourceIdKQ = 2132024903;
    public static int resourceIdKR = 2132024964;
    public static int resourceIdKS = 2132025029;
    public static int resourceIdKT = 2132025095;
    public static int resourceIdKU = 2132025177;
    public static int resourceIdKV = 2132025234;
    public static int resourceIdKW = 2132025295;
    public static int resourceIdKX = 2132025368;
    public static int resourceIdKY = 2132025547;
    public static int resourceIdKZ = 2132025636;
    public static int resourceIdKa = 2132018862;
    public static int resourceIdKa0 = 2132026802;
    public static int resourceIdKb = 2132018936;
    public static int resourceIdKb0 = 2132026881;
    public static int resourceIdKc = 2132019183;
    public static int resourceIdKc0 = 2132026986;
    public static int resourceIdKd = 2132019273;
    public static int resourceIdKd0 = 2132027074;
    public static int resourceIdKe = 2132019407;
    public static int resourceIdKe0 = 2132027148;
    public static int resourceIdKf = 2132019542;
    public static int resourceIdKf0 = 2132027351;
    public static int resourceIdKg = 2132019809;
    public static int resourceIdKg0 = 2132027790;
    public static int resourceIdKh = 2132019993;
    public static int resourceIdKh0 = 2132027894;
    public static int resourceIdKi = 2132020079;
    public static int resourceIdKi0 = 2132028016;
    public static int resourceIdKj = 2132020229;
    public static int resourceIdKj0 = 2132028184;
    public static int resourceIdKk = 2132020340;
    public static int resourceIdKk0 = 2132028268;
    public static int resourceIdKl = 2132020618;
    public static int resourceIdKl0 = 2132028367;
    public static int resourceIdKm = 2132020854;
    public static int resourceIdKm0 = 2132028461;
    public static int resourceIdKn = 2132020972;
    public static int resourceIdKn0 = 2132028579;
    public static int resourceIdKo = 2132021081;
    public static int resourceIdKo0 = 2132028950;
    public static int resourceIdKp = 2132021197;
    public static int resourceIdKp0 = 2132029356;
    public static int resourceIdKq = 2132021283;
    public static int resourceIdKq0 = 2132029489;
    public static int resourceIdKr = 2132021367;
    public static int resourceIdKr0 = 2132029625;
    public static int resourceIdKs = 2132021462;
    public static int resourceIdKs0 = 2132029785;
    public static int resourceIdKt = 2132021540;
    public static int resourceIdKt0 = 2132029869;
    public static int resourceIdKu = 2132021603;
    public static int resourceIdKu0 = 2132029965;
    /**
     * The gap from the J group is larger here. Kv is 2132021819 against 2132021783 for Jv, a
     * difference of 36.
     */
    public static int resourceIdKv = 2132021819;
    public static int resourceIdKv0 = 2132030182;
    public static int resourceIdKw = 2132022257;
    public static int resourceIdKw0 = 2132030292;
    public static int resourceIdKx = 2132022354;
    public static int resourceIdKx0 = 2132030402;
    public static int resourceIdKy = 2132022444;
    public static int resourceIdKy0 = 2132030509;
    public static int resourceIdKz = 2132022742;
    public static int resourceIdKz0 = 2132030629;
    /**
     * The L group keeps the same layout. L is 2132017232. Its capital-suffix names end with LW, at
     * 2132025296.
     */
    public static int resourceIdL = 2132017232;
    public static int resourceIdL0 = 2132017425;
    public static int resourceIdL00 = 2132025744;
    public static int resourceIdL1 = 2132017585;
    public static int resourceIdL10 = 2132025865;
    public static int resourceIdL2 = 2132017684;
    public static int resourceIdL20 = 2132025950;
    public static int resourceIdL3 = 2132017773;
    public static int resourceIdL30 = 2132026027;
    public static int resourceIdL4 = 2132017879;
    public static int resourceIdL40 = 2132026098;
    public static int resourceIdL5 = 2132017987;
    public static int resourceIdL50 = 2132026214;
    public static int resourceIdL6 = 2132018078;
    public static int resourceIdL60 = 2132026419;
    public static int resourceIdL7 = 2132018176;
    public static int resourceIdL70 = 2132026498;
    public static int resourceIdL8 = 2132018247;
    public static int resourceIdL80 = 2132026553;
    public static int resourceIdL9 = 2132018383;
    public static int resourceIdL90 = 2132026737;
    public static int resourceIdLA = 2132022989;
    public static int resourceIdLA0 = 2132030754;
    public static int resourceIdLB = 2132023261;
    public static int resourceIdLB0 = 2132030862;
    public static int resourceIdLC = 2132023390;
    public static int resourceIdLC0 = 2132030976;
    public static int resourceIdLD = 2132023514;
    public static int resourceIdLD0 = 2132031107;
    /**
     * LE through LW have no 0 partner.
     */
    public static int resourceIdLE = 2132023629;
    public static int resourceIdLF = 2132023754;
    public static int resourceIdLG = 2132023917;
    public static int resourceIdLH = 2132024095;
    public static int resourceIdLI = 2132024217;
    public static int resourceIdLJ = 2132024283;
    public static int resourceIdLK = 2132024379;
    public static int resourceIdLL = 2132024474;
    public static int resourceIdLM = 2132024580;
    public static int resourceIdLN = 2132024653;
    public static int resourceIdLO = 2132024765;
    public static int resourceIdLP = 2132024839;
    public static int resourceIdLQ = 2132024905;
    public static int resourceIdLR = 2132024965;
    public static int resourceIdLS = 2132025030;
    public static int resourceIdLT = 2132025097;
    public static int resourceIdLU = 2132025178;
    public static int resourceIdLV = 2132025235;
    public static int resourceIdLW = 2132025296;
}
