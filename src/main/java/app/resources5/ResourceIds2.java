package app.resources5;

// Integer resource identifier constants, each named after its hexadecimal value.
public final class ResourceIds2 {
    /**
     * Keep each field's name equal to its value written in hexadecimal. Here 0x7f140045 =
     * 0x7f140000 (2132017152) + 0x45 (69) = 2132017221.
     */
    public static int res7f140045 = 2132017221;
    public static int res7f1400f8 = 2132017400;
    public static int res7f142180 = 2132025728;
    public static int res7f140198 = 2132017560;
    public static int res7f1421df = 2132025823;
    public static int res7f1401fc = 2132017660;
    public static int res7f142251 = 2132025937;
    public static int res7f14025e = 2132017758;
    public static int res7f14229d = 2132026013;
    public static int res7f1402bf = 2132017855;
    public static int res7f1422de = 2132026078;
    public static int res7f14032b = 2132017963;
    public static int res7f142357 = 2132026199;
    public static int res7f140389 = 2132018057;
    public static int res7f142428 = 2132026408;
    public static int res7f1403ea = 2132018154;
    public static int res7f142477 = 2132026487;
    public static int res7f140438 = 2132018232;
    public static int res7f1424ad = 2132026541;
    public static int res7f140488 = 2132018312;
    public static int res7f142564 = 2132026724;
    /**
     * Declaration order does not follow the values. Here the sequence drops from 0x7f142564 back
     * to 0x7f14166d (2132017152 + 5741 = 2132022893). Find a field by name or by value, never by
     * its place in the list.
     */
    public static int res7f14166d = 2132022893;
    public static int res7f14350b = 2132030731;
    public static int res7f14178e = 2132023182;
    public static int res7f143576 = 2132030838;
    public static int res7f14184c = 2132023372;
    public static int res7f1435d5 = 2132030933;
    public static int res7f1418c8 = 2132023496;
    public static int res7f14366c = 2132031084;
    public static int res7f141939 = 2132023609;
    public static int res7f1419bf = 2132023743;
    public static int res7f141a45 = 2132023877;
    public static int res7f141b11 = 2132024081;
    public static int res7f141b82 = 2132024194;
    public static int res7f141bce = 2132024270;
    public static int res7f141c2f = 2132024367;
    public static int res7f141c8a = 2132024458;
    public static int res7f141ce6 = 2132024550;
    public static int res7f141d41 = 2132024641;
    public static int res7f141dae = 2132024750;
    public static int res7f141dfc = 2132024828;
    public static int res7f141e3b = 2132024891;
    public static int res7f141e78 = 2132024952;
    public static int res7f141eb8 = 2132025016;
    public static int res7f141efa = 2132025082;
    public static int res7f141f3e = 2132025150;
    public static int res7f141f87 = 2132025223;
    public static int res7f141fc0 = 2132025280;
    public static int res7f14200d = 2132025357;
    public static int res7f1420a0 = 2132025504;
    public static int res7f142112 = 2132025618;
    /**
     * The low part can jump back again inside a run, here from 0x2112 to 0x069f (2132017152 + 1695
     * = 2132018847). Do not assume each line is larger than the one before it.
     */
    public static int res7f14069f = 2132018847;
    public static int res7f1425a5 = 2132026789;
    public static int res7f1406ee = 2132018926;
    public static int res7f1425f0 = 2132026864;
    public static int res7f1407d7 = 2132019159;
    public static int res7f142657 = 2132026967;
    public static int res7f14083f = 2132019263;
    public static int res7f1426b6 = 2132027062;
    public static int res7f1408a7 = 2132019367;
    public static int res7f1426f4 = 2132027124;
    public static int res7f140930 = 2132019504;
    public static int res7f14279b = 2132027291;
    public static int res7f140a33 = 2132019763;
    public static int res7f14289e = 2132027550;
    public static int res7f140aff = 2132019967;
    public static int res7f1429e2 = 2132027874;
    public static int res7f140b63 = 2132020067;
    public static int res7f142a4e = 2132027982;
    public static int res7f140be9 = 2132020201;
    public static int res7f142b0b = 2132028171;
    public static int res7f140c69 = 2132020329;
    public static int res7f142b59 = 2132028249;
    public static int res7f140cfa = 2132020474;
    public static int res7f142bc4 = 2132028356;
    public static int res7f140de4 = 2132020708;
    public static int res7f142c1f = 2132028447;
    public static int res7f140ee1 = 2132020961;
    public static int res7f142c78 = 2132028536;
    public static int res7f140f41 = 2132021057;
    public static int res7f142df5 = 2132028917;
    public static int res7f140fb0 = 2132021168;
    public static int res7f142ed7 = 2132029143;
    public static int res7f141014 = 2132021268;
    public static int res7f143018 = 2132029464;
    public static int res7f14106a = 2132021354;
    public static int res7f1430a1 = 2132029601;
    public static int res7f1410c9 = 2132021449;
    public static int res7f143135 = 2132029749;
    public static int res7f141117 = 2132021527;
    public static int res7f14319d = 2132029853;
    public static int res7f141159 = 2132021593;
    public static int res7f143201 = 2132029953;
    public static int res7f1411fc = 2132021756;
    public static int res7f1432d6 = 2132030166;
    public static int res7f1413e7 = 2132022247;
    public static int res7f143332 = 2132030258;
    public static int res7f141445 = 2132022341;
    public static int res7f1433a9 = 2132030377;
    public static int res7f141496 = 2132022422;
    public static int res7f143417 = 2132030487;
    public static int res7f141549 = 2132022601;
    public static int res7f143492 = 2132030610;
    /**
     * A new run of entries starts here, one above the value of the first field: 0x7f140046 =
     * 2132017221 + 1. Later runs start at 0x47, 0x48, 0x49 and 0x4a in the same way.
     */
    public static int res7f140046 = 2132017222;
    public static int res7f1400fb = 2132017403;
    public static int res7f142181 = 2132025729;
    public static int res7f14019b = 2132017563;
    public static int res7f1421e0 = 2132025824;
    public static int res7f1401fd = 2132017661;
    public static int res7f142252 = 2132025938;
    public static int res7f14025f = 2132017759;
    public static int res7f14229e = 2132026014;
    public static int res7f1402c0 = 2132017856;
    public static int res7f1422df = 2132026079;
    public static int res7f14032c = 2132017964;
    public static int res7f142358 = 2132026200;
    public static int res7f14038a = 2132018058;
    public static int res7f142429 = 2132026409;
    public static int res7f1403eb = 2132018155;
    public static int res7f142478 = 2132026488;
    public static int res7f14043a = 2132018234;
    public static int res7f1424af = 2132026543;
    public static int res7f140489 = 2132018313;
    public static int res7f142565 = 2132026725;
    public static int res7f14166e = 2132022894;
    public static int res7f14350c = 2132030732;
    public static int res7f141791 = 2132023185;
    public static int res7f14357e = 2132030846;
    public static int res7f14184d = 2132023373;
    public static int res7f1435d8 = 2132030936;
    public static int res7f1418c9 = 2132023497;
    public static int res7f14366d = 2132031085;
    public static int res7f14193a = 2132023610;
    public static int res7f1419c0 = 2132023744;
    public static int res7f141a59 = 2132023897;
    public static int res7f141b12 = 2132024082;
    public static int res7f141b83 = 2132024195;
    public static int res7f141bcf = 2132024271;
    public static int res7f141c30 = 2132024368;
    public static int res7f141c8b = 2132024459;
    public static int res7f141ce9 = 2132024553;
    public static int res7f141d42 = 2132024642;
    public static int res7f141daf = 2132024751;
    public static int res7f141dfd = 2132024829;
    public static int res7f141e3c = 2132024892;
    public static int res7f141e7a = 2132024954;
    public static int res7f141eba = 2132025018;
    public static int res7f141efb = 2132025083;
    public static int res7f141f3f = 2132025151;
    public static int res7f141f88 = 2132025224;
    public static int res7f141fc1 = 2132025281;
    public static int res7f14200e = 2132025358;
    public static int res7f1420a2 = 2132025506;
    public static int res7f142113 = 2132025619;
    public static int res7f1406a0 = 2132018848;
    public static int res7f1425a7 = 2132026791;
    public static int res7f1406ef = 2132018927;
    public static int res7f1425f3 = 2132026867;
    public static int res7f1407de = 2132019166;
    public static int res7f142658 = 2132026968;
    public static int res7f140840 = 2132019264;
    public static int res7f1426b7 = 2132027063;
    public static int res7f1408a8 = 2132019368;
    public static int res7f1426f5 = 2132027125;
    public static int res7f140931 = 2132019505;
    public static int res7f14279f = 2132027295;
    public static int res7f140a35 = 2132019765;
    public static int res7f14289f = 2132027551;
    public static int res7f140b00 = 2132019968;
    public static int res7f1429e3 = 2132027875;
    public static int res7f140b64 = 2132020068;
    public static int res7f142a4f = 2132027983;
    public static int res7f140bf0 = 2132020208;
    public static int res7f142b0c = 2132028172;
    public static int res7f140c6a = 2132020330;
    public static int res7f142b5b = 2132028251;
    public static int res7f140d33 = 2132020531;
    public static int res7f142bc5 = 2132028357;
    public static int res7f140e41 = 2132020801;
    public static int res7f142c20 = 2132028448;
    public static int res7f140ee2 = 2132020962;
    public static int res7f142c79 = 2132028537;
    public static int res7f140f44 = 2132021060;
    public static int res7f142df9 = 2132028921;
    public static int res7f140fb3 = 2132021171;
    public static int res7f142edf = 2132029151;
    public static int res7f141016 = 2132021270;
    public static int res7f143019 = 2132029465;
    public static int res7f14106d = 2132021357;
    public static int res7f1430a2 = 2132029602;
    public static int res7f1410cb = 2132021451;
    public static int res7f14313a = 2132029754;
    public static int res7f141119 = 2132021529;
    public static int res7f14319f = 2132029855;
    public static int res7f14115a = 2132021594;
    public static int res7f143202 = 2132029954;
    public static int res7f1411fd = 2132021757;
    public static int res7f1432d7 = 2132030167;
    public static int res7f1413e8 = 2132022248;
    public static int res7f143333 = 2132030259;
    public static int res7f141446 = 2132022342;
    public static int res7f1433ad = 2132030381;
    public static int res7f14149c = 2132022428;
    public static int res7f143419 = 2132030489;
    public static int res7f1415a8 = 2132022696;
    public static int res7f143493 = 2132030611;
    public static int res7f140047 = 2132017223;
    public static int res7f1400fc = 2132017404;
    public static int res7f142183 = 2132025731;
    public static int res7f14019c = 2132017564;
    public static int res7f1421e1 = 2132025825;
    public static int res7f1401fe = 2132017662;
    public static int res7f142253 = 2132025939;
    public static int res7f140260 = 2132017760;
    public static int res7f1422a1 = 2132026017;
    public static int res7f1402c3 = 2132017859;
    public static int res7f1422e0 = 2132026080;
    public static int res7f14032d = 2132017965;
    public static int res7f142359 = 2132026201;
    public static int res7f14038b = 2132018059;
    public static int res7f14242a = 2132026410;
    public static int res7f1403ec = 2132018156;
    public static int res7f142479 = 2132026489;
    public static int res7f14043b = 2132018235;
    public static int res7f1424b0 = 2132026544;
    public static int res7f14048a = 2132018314;
    public static int res7f142566 = 2132026726;
    public static int res7f141670 = 2132022896;
    public static int res7f14350d = 2132030733;
    /**
     * Entries in the same place in different runs are not a fixed distance apart. 0x7f14178e, then
     * 0x7f141791, then 0x7f1417d0 (2132017152 + 6096 = 2132023248) grow by 3 and then by 63.
     */
    public static int res7f1417d0 = 2132023248;
    public static int res7f14357f = 2132030847;
    public static int res7f14184f = 2132023375;
    public static int res7f1435e8 = 2132030952;
    public static int res7f1418ca = 2132023498;
    public static int res7f14366f = 2132031087;
    public static int res7f14193b = 2132023611;
    public static int res7f1419c1 = 2132023745;
    public static int res7f141a5b = 2132023899;
    public static int res7f141b13 = 2132024083;
    public static int res7f141b88 = 2132024200;
    public static int res7f141bd0 = 2132024272;
    public static int res7f141c31 = 2132024369;
    public static int res7f141c8e = 2132024462;
    public static int res7f141cea = 2132024554;
    public static int res7f141d43 = 2132024643;
    public static int res7f141db1 = 2132024753;
    public static int res7f141dfe = 2132024830;
    public static int res7f141e3d = 2132024893;
    public static int res7f141e7b = 2132024955;
    public static int res7f141ebb = 2132025019;
    public static int res7f141efd = 2132025085;
    public static int res7f141f41 = 2132025153;
    public static int res7f141f89 = 2132025225;
    public static int res7f141fc3 = 2132025283;
    public static int res7f14200f = 2132025359;
    public static int res7f1420a3 = 2132025507;
    public static int res7f142114 = 2132025620;
    public static int res7f1406a1 = 2132018849;
    public static int res7f1425a8 = 2132026792;
    public static int res7f1406f0 = 2132018928;
    public static int res7f1425f6 = 2132026870;
    public static int res7f1407e0 = 2132019168;
    public static int res7f14265b = 2132026971;
    public static int res7f140841 = 2132019265;
    public static int res7f1426b9 = 2132027065;
    public static int res7f1408b3 = 2132019379;
    public static int res7f1426f6 = 2132027126;
    public static int res7f140933 = 2132019507;
    public static int res7f1427a8 = 2132027304;
    public static int res7f140a37 = 2132019767;
    public static int res7f1428a3 = 2132027555;
    public static int res7f140b06 = 2132019974;
    public static int res7f1429e9 = 2132027881;
    public static int res7f140b65 = 2132020069;
    public static int res7f142a51 = 2132027985;
    public static int res7f140bf8 = 2132020216;
    public static int res7f142b0d = 2132028173;
    public static int res7f140c6b = 2132020331;
    public static int res7f142b5c = 2132028252;
    public static int res7f140d3b = 2132020539;
    public static int res7f142bc6 = 2132028358;
    public static int res7f140e43 = 2132020803;
    public static int res7f142c21 = 2132028449;
    public static int res7f140ee3 = 2132020963;
    public static int res7f142c7a = 2132028538;
    public static int res7f140f45 = 2132021061;
    public static int res7f142dfe = 2132028926;
    public static int res7f140fb5 = 2132021173;
    public static int res7f142eea = 2132029162;
    public static int res7f141018 = 2132021272;
    public static int res7f14301f = 2132029471;
    public static int res7f14106f = 2132021359;
    public static int res7f1430a6 = 2132029606;
    public static int res7f1410cc = 2132021452;
    public static int res7f14313f = 2132029759;
    public static int res7f14111a = 2132021530;
    public static int res7f1431a0 = 2132029856;
    public static int res7f14115b = 2132021595;
    public static int res7f143203 = 2132029955;
    public static int res7f1411fe = 2132021758;
    public static int res7f1432d8 = 2132030168;
    public static int res7f1413e9 = 2132022249;
    public static int res7f143335 = 2132030261;
    public static int res7f141447 = 2132022343;
    public static int res7f1433b0 = 2132030384;
    public static int res7f14149e = 2132022430;
    public static int res7f14341b = 2132030491;
    public static int res7f1415a9 = 2132022697;
    public static int res7f143495 = 2132030613;
    public static int res7f140048 = 2132017224;
    public static int res7f1400fd = 2132017405;
    public static int res7f142184 = 2132025732;
    public static int res7f1401a7 = 2132017575;
    public static int res7f1421e2 = 2132025826;
    public static int res7f1401ff = 2132017663;
    public static int res7f142254 = 2132025940;
    public static int res7f140261 = 2132017761;
    public static int res7f1422a2 = 2132026018;
    public static int res7f1402c5 = 2132017861;
    public static int res7f1422e2 = 2132026082;
    public static int res7f140332 = 2132017970;
    public static int res7f14235a = 2132026202;
    public static int res7f14038c = 2132018060;
    public static int res7f14242b = 2132026411;
    public static int res7f1403f1 = 2132018161;
    public static int res7f14247a = 2132026490;
    public static int res7f14043c = 2132018236;
    public static int res7f1424b1 = 2132026545;
    public static int res7f14048b = 2132018315;
    public static int res7f142567 = 2132026727;
    public static int res7f141672 = 2132022898;
    public static int res7f14350e = 2132030734;
    public static int res7f1417d3 = 2132023251;
    public static int res7f143582 = 2132030850;
    public static int res7f141850 = 2132023376;
    public static int res7f1435e9 = 2132030953;
    public static int res7f1418cb = 2132023499;
    /**
     * One of the largest values in the file: 0x3676 is 13942, so 2132017152 + 13942 = 2132031094.
     */
    public static int res7f143676 = 2132031094;
    public static int res7f14193e = 2132023614;
    public static int res7f1419c2 = 2132023746;
    public static int res7f141a5c = 2132023900;
    public static int res7f141b15 = 2132024085;
    public static int res7f141b8a = 2132024202;
    public static int res7f141bd2 = 2132024274;
    public static int res7f141c32 = 2132024370;
    public static int res7f141c8f = 2132024463;
    public static int res7f141ceb = 2132024555;
    public static int res7f141d45 = 2132024645;
    public static int res7f141db3 = 2132024755;
    public static int res7f141dff = 2132024831;
    public static int res7f141e3e = 2132024894;
    public static int res7f141e7c = 2132024956;
    public static int res7f141ebc = 2132025020;
    public static int res7f141efe = 2132025086;
    public static int res7f141f4e = 2132025166;
    public static int res7f141f8a = 2132025226;
    public static int res7f141fc4 = 2132025284;
    public static int res7f142010 = 2132025360;
    public static int res7f1420a8 = 2132025512;
    public static int res7f142115 = 2132025621;
    public static int res7f1406a5 = 2132018853;
    public static int res7f1425a9 = 2132026793;
    public static int res7f1406f1 = 2132018929;
    public static int res7f1425f7 = 2132026871;
    public static int res7f1407e3 = 2132019171;
    public static int res7f14265e = 2132026974;
    public static int res7f140842 = 2132019266;
    public static int res7f1426ba = 2132027066;
    public static int res7f1408b6 = 2132019382;
    public static int res7f1426f7 = 2132027127;
    public static int res7f140936 = 2132019510;
    public static int res7f1427a9 = 2132027305;
    public static int res7f140a3a = 2132019770;
    /**
     * A hex digit pair above 9 still changes the decimal value in the same way. 0x2986 is 10630,
     * so the field holds 2132027782, well above 0x28a3 (2132027555) two runs back.
     */
    public static int res7f142986 = 2132027782;
    public static int res7f140b08 = 2132019976;
    public static int res7f1429ea = 2132027882;
    public static int res7f140b66 = 2132020070;
    public static int res7f142a52 = 2132027986;
    public static int res7f140bf9 = 2132020217;
    public static int res7f142b0e = 2132028174;
    public static int res7f140c6c = 2132020332;
    public static int res7f142b5d = 2132028253;
    public static int res7f140d83 = 2132020611;
    public static int res7f142bc7 = 2132028359;
    public static int res7f140e6d = 2132020845;
    public static int res7f142c23 = 2132028451;
    public static int res7f140ee4 = 2132020964;
    public static int res7f142c7f = 2132028543;
    public static int res7f140f46 = 2132021062;
    public static int res7f142e04 = 2132028932;
    public static int res7f140fb6 = 2132021174;
    public static int res7f142eec = 2132029164;
    public static int res7f14101a = 2132021274;
    public static int res7f143020 = 2132029472;
    public static int res7f141070 = 2132021360;
    public static int res7f1430ac = 2132029612;
    public static int res7f1410cd = 2132021453;
    public static int res7f143145 = 2132029765;
    public static int res7f14111b = 2132021531;
    public static int res7f1431a1 = 2132029857;
    public static int res7f14115c = 2132021596;
    public static int res7f143205 = 2132029957;
    public static int res7f141206 = 2132021766;
    public static int res7f1432d9 = 2132030169;
    public static int res7f1413ea = 2132022250;
    public static int res7f143336 = 2132030262;
    public static int res7f141448 = 2132022344;
    public static int res7f1433b2 = 2132030386;
    public static int res7f1414a1 = 2132022433;
    public static int res7f14341c = 2132030492;
    public static int res7f1415cc = 2132022732;
    public static int res7f143496 = 2132030614;
    public static int res7f140049 = 2132017225;
    public static int res7f140104 = 2132017412;
    public static int res7f142185 = 2132025733;
    public static int res7f1401a8 = 2132017576;
    public static int res7f1421e3 = 2132025827;
    public static int res7f140200 = 2132017664;
    public static int res7f142255 = 2132025941;
    public static int res7f140262 = 2132017762;
    public static int res7f1422a3 = 2132026019;
    public static int res7f1402c6 = 2132017862;
    public static int res7f1422e3 = 2132026083;
    public static int res7f140333 = 2132017971;
    public static int res7f14235c = 2132026204;
    public static int res7f140391 = 2132018065;
    public static int res7f14242c = 2132026412;
    public static int res7f1403f3 = 2132018163;
    public static int res7f14247b = 2132026491;
    public static int res7f14043d = 2132018237;
    public static int res7f1424b2 = 2132026546;
    public static int res7f14048c = 2132018316;
    public static int res7f142568 = 2132026728;
    public static int res7f141673 = 2132022899;
    public static int res7f143510 = 2132030736;
    public static int res7f1417d4 = 2132023252;
    public static int res7f143584 = 2132030852;
    public static int res7f141851 = 2132023377;
    public static int res7f1435ea = 2132030954;
    public static int res7f1418cc = 2132023500;
    public static int res7f143677 = 2132031095;
    public static int res7f141940 = 2132023616;
    public static int res7f1419c3 = 2132023747;
    public static int res7f141a5e = 2132023902;
    public static int res7f141b16 = 2132024086;
    public static int res7f141b8b = 2132024203;
    public static int res7f141bd3 = 2132024275;
    public static int res7f141c33 = 2132024371;
    public static int res7f141c90 = 2132024464;
    public static int res7f141cf1 = 2132024561;
    public static int res7f141d46 = 2132024646;
    public static int res7f141db5 = 2132024757;
    public static int res7f141e00 = 2132024832;
    public static int res7f141e3f = 2132024895;
    public static int res7f141e7e = 2132024958;
    public static int res7f141ebd = 2132025021;
    public static int res7f141eff = 2132025087;
    public static int res7f141f50 = 2132025168;
    public static int res7f141f8b = 2132025227;
    public static int res7f141fc6 = 2132025286;
    public static int res7f142011 = 2132025361;
    public static int res7f1420b1 = 2132025521;
    public static int res7f142117 = 2132025623;
    public static int res7f1406a7 = 2132018855;
    public static int res7f1425aa = 2132026794;
    public static int res7f1406f2 = 2132018930;
    public static int res7f1425fb = 2132026875;
    public static int res7f1407e4 = 2132019172;
    public static int res7f14265f = 2132026975;
    public static int res7f140843 = 2132019267;
    public static int res7f1426bb = 2132027067;
    public static int res7f1408b9 = 2132019385;
    public static int res7f1426f9 = 2132027129;
    public static int res7f140937 = 2132019511;
    public static int res7f1427aa = 2132027306;
    public static int res7f140a40 = 2132019776;
    public static int res7f142987 = 2132027783;
    public static int res7f140b0a = 2132019978;
    public static int res7f1429eb = 2132027883;
    public static int res7f140b67 = 2132020071;
    public static int res7f142a5a = 2132027994;
    public static int res7f140bfa = 2132020218;
    public static int res7f142b0f = 2132028175;
    public static int res7f140c6e = 2132020334;
    public static int res7f142b5f = 2132028255;
    public static int res7f140d84 = 2132020612;
    public static int res7f142bc8 = 2132028360;
    public static int res7f140e6e = 2132020846;
    public static int res7f142c24 = 2132028452;
    public static int res7f140ee5 = 2132020965;
    public static int res7f142c80 = 2132028544;
    public static int res7f140f4c = 2132021068;
    public static int res7f142e06 = 2132028934;
    public static int res7f140fb8 = 2132021176;
    public static int res7f142eef = 2132029167;
    public static int res7f14101b = 2132021275;
    public static int res7f143021 = 2132029473;
    public static int res7f141071 = 2132021361;
    public static int res7f1430ad = 2132029613;
    public static int res7f1410cf = 2132021455;
    public static int res7f14314b = 2132029771;
    public static int res7f14111c = 2132021532;
    public static int res7f1431a2 = 2132029858;
    public static int res7f14115d = 2132021597;
    public static int res7f143206 = 2132029958;
    public static int res7f141207 = 2132021767;
    public static int res7f1432da = 2132030170;
    public static int res7f1413eb = 2132022251;
    public static int res7f143341 = 2132030273;
    public static int res7f141449 = 2132022345;
    public static int res7f1433b7 = 2132030391;
    public static int res7f1414a2 = 2132022434;
    public static int res7f14341d = 2132030493;
    public static int res7f1415cd = 2132022733;
    public static int res7f143498 = 2132030616;
    /**
     * The last run starts at 0x7f14004a (2132017152 + 74 = 2132017226). It ends after fewer
     * entries than the earlier runs, so runs do not all hold the same number of fields.
     */
    public static int res7f14004a = 2132017226;
    public static int res7f140107 = 2132017415;
    public static int res7f142186 = 2132025734;
    public static int res7f1401ab = 2132017579;
    public static int res7f1421ec = 2132025836;
    public static int res7f140204 = 2132017668;
    public static int res7f142256 = 2132025942;
    public static int res7f140263 = 2132017763;
    public static int res7f1422a4 = 2132026020;
    public static int res7f1402c8 = 2132017864;
    public static int res7f1422e5 = 2132026085;
    public static int res7f140334 = 2132017972;
    public static int res7f14235d = 2132026205;
    public static int res7f140392 = 2132018066;
    public static int res7f14242d = 2132026413;
    public static int res7f1403f4 = 2132018164;
    public static int res7f14247c = 2132026492;
    public static int res7f14043e = 2132018238;
    public static int res7f1424b3 = 2132026547;
    public static int res7f140491 = 2132018321;
    public static int res7f142569 = 2132026729;
    public static int res7f141675 = 2132022901;
    public static int res7f143514 = 2132030740;
    public static int res7f1417d5 = 2132023253;
    public static int res7f143585 = 2132030853;
    public static int res7f141852 = 2132023378;
    public static int res7f1435ec = 2132030956;
    public static int res7f1418cd = 2132023501;
    /**
     * This is the largest value in the file: 0x3678 is 13944, so the field holds 2132031096. To
     * add a higher value, start from this one.
     */
    public static int res7f143678 = 2132031096;
    public static int res7f141941 = 2132023617;
    public static int res7f1419c4 = 2132023748;
    public static int res7f141a5f = 2132023903;
    public static int res7f141b18 = 2132024088;
    public static int res7f141b8c = 2132024204;
    public static int res7f141bd4 = 2132024276;
    public static int res7f141c34 = 2132024372;
    public static int res7f141c92 = 2132024466;
    public static int res7f141cf2 = 2132024562;
    public static int res7f141d47 = 2132024647;
    public static int res7f141db7 = 2132024759;
    public static int res7f141e01 = 2132024833;
    public static int res7f141e40 = 2132024896;
    public static int res7f141e7f = 2132024959;
    public static int res7f141ebe = 2132025022;
    public static int res7f141f00 = 2132025088;
    public static int res7f141f51 = 2132025169;
    public static int res7f141f8c = 2132025228;
    public static int res7f141fc7 = 2132025287;
    public static int res7f142012 = 2132025362;
    public static int res7f1420b3 = 2132025523;
    public static int res7f142118 = 2132025624;
    public static int res7f1406a8 = 2132018856;
    public static int res7f1425ab = 2132026795;
    public static int res7f1406f3 = 2132018931;
    public static int res7f1425fc = 2132026876;
    public static int res7f1407e5 = 2132019173;
    public static int res7f142660 = 2132026976;
    public static int res7f140844 = 2132019268;
    public static int res7f1426bd = 2132027069;
    public static int res7f1408bd = 2132019389;
    public static int res7f1426fa = 2132027130;
    public static int res7f140938 = 2132019512;
    public static int res7f1427ab = 2132027307;
    public static int res7f140a45 = 2132019781;
    public static int res7f142988 = 2132027784;
    public static int res7f140b0b = 2132019979;
    public static int res7f1429ec = 2132027884;
    public static int res7f140b6a = 2132020074;
    public static int res7f142a5c = 2132027996;
    public static int res7f140bfc = 2132020220;
    public static int res7f142b10 = 2132028176;
    public static int res7f140c6f = 2132020335;
    public static int res7f142b63 = 2132028259;
    public static int res7f140d85 = 2132020613;
    public static int res7f142bc9 = 2132028361;
    public static int res7f140e6f = 2132020847;
    /**
     * The last field is not the largest one. 0x2c25 is 11301, so it holds 2132028453, below
     * several values declared earlier.
     */
    public static int res7f142c25 = 2132028453;

    // Fields from the ResourceIds2.2.java piece.
    // Resource identifier constants.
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

    // Fields from the ResourceIds2.3.java piece.
    /**
 * This class has no methods and no declared constructor, only static int fields. Java therefore
 * gives it a public no-argument constructor, and an instance created with it holds no state of its
 * own. The first read or write of any field initialises the class, which assigns every field in
 * the order declared. Each value is a plain literal that does not depend on another field, so
 * reordering the declarations changes no value.
 */
    /**
     * These fields are not final, so none of them is a constant variable. Other classes read the
     * current value at run time instead of having it copied in when compiled. For the same reason
     * none of them can serve as a switch case label or as an annotation element value, since both
     * require constant expressions. Any code that can see this class can assign a field, and every
     * reader in the same class loader then sees the new number. Nothing here synchronises access,
     * so a write made on one thread is not guaranteed to be visible on another without some other
     * happens-before ordering.
     */
    public static int resourceIdLX = 2132025378;
    public static int resourceIdLY = 2132025554;
    public static int resourceIdLZ = 2132025639;
    public static int resourceIdLa = 2132018863;
    public static int resourceIdLa0 = 2132026803;
    public static int resourceIdLb = 2132018937;
    public static int resourceIdLb0 = 2132026882;
    public static int resourceIdLc = 2132019184;
    public static int resourceIdLc0 = 2132026987;
    public static int resourceIdLd = 2132019274;
    public static int resourceIdLd0 = 2132027075;
    public static int resourceIdLe = 2132019410;
    public static int resourceIdLe0 = 2132027149;
    public static int resourceIdLf = 2132019543;
    public static int resourceIdLf0 = 2132027352;
    public static int resourceIdLg = 2132019810;
    public static int resourceIdLg0 = 2132027791;
    public static int resourceIdLh = 2132019996;
    public static int resourceIdLh0 = 2132027897;
    public static int resourceIdLi = 2132020080;
    public static int resourceIdLi0 = 2132028018;
    public static int resourceIdLj = 2132020231;
    public static int resourceIdLj0 = 2132028185;
    public static int resourceIdLk = 2132020341;
    public static int resourceIdLk0 = 2132028271;
    public static int resourceIdLl = 2132020619;
    public static int resourceIdLl0 = 2132028368;
    public static int resourceIdLm = 2132020855;
    public static int resourceIdLm0 = 2132028463;
    public static int resourceIdLn = 2132020974;
    public static int resourceIdLn0 = 2132028586;
    public static int resourceIdLo = 2132021083;
    public static int resourceIdLo0 = 2132028951;
    public static int resourceIdLp = 2132021199;
    public static int resourceIdLp0 = 2132029359;
    public static int resourceIdLq = 2132021284;
    public static int resourceIdLq0 = 2132029490;
    public static int resourceIdLr = 2132021368;
    public static int resourceIdLr0 = 2132029628;
    public static int resourceIdLs = 2132021466;
    public static int resourceIdLs0 = 2132029786;
    public static int resourceIdLt = 2132021541;
    public static int resourceIdLt0 = 2132029870;
    public static int resourceIdLu = 2132021604;
    public static int resourceIdLu0 = 2132029966;
    public static int resourceIdLv = 2132021833;
    public static int resourceIdLv0 = 2132030183;
    public static int resourceIdLw = 2132022258;
    public static int resourceIdLw0 = 2132030294;
    public static int resourceIdLx = 2132022356;
    public static int resourceIdLx0 = 2132030403;
    public static int resourceIdLy = 2132022445;
    public static int resourceIdLy0 = 2132030510;
    public static int resourceIdLz = 2132022743;
    public static int resourceIdLz0 = 2132030634;
    /**
     * The table is ordered by name, not by value. resourceIdM, at 2132017233, is the smallest
     * value shown, yet it is declared after the whole L row, whose resourceIdLa is 2132018863. The
     * largest shown is resourceIdQD0 at 2132031117, which is 15452530 below Integer.MAX_VALUE
     * (2147483647). Adding more than that to it as an int wraps to a negative number.
     */
    public static int resourceIdM = 2132017233;
    public static int resourceIdM0 = 2132017426;
    /**
     * The double-zero field of each letter sits far above its single-zero sibling. Here that is
     * 2132025745 against 2132017426, a gap of 8319. The two are not interchangeable even though
     * their names differ by one character.
     */
    public static int resourceIdM00 = 2132025745;
    public static int resourceIdM1 = 2132017586;
    public static int resourceIdM10 = 2132025866;
    public static int resourceIdM2 = 2132017686;
    public static int resourceIdM20 = 2132025952;
    public static int resourceIdM3 = 2132017774;
    public static int resourceIdM30 = 2132026029;
    public static int resourceIdM4 = 2132017882;
    public static int resourceIdM40 = 2132026099;
    public static int resourceIdM5 = 2132017989;
    public static int resourceIdM50 = 2132026215;
    public static int resourceIdM6 = 2132018079;
    public static int resourceIdM60 = 2132026422;
    public static int resourceIdM7 = 2132018183;
    public static int resourceIdM70 = 2132026499;
    public static int resourceIdM8 = 2132018248;
    public static int resourceIdM80 = 2132026561;
    public static int resourceIdM9 = 2132018384;
    public static int resourceIdM90 = 2132026738;
    /**
     * Identifiers are case sensitive, so resourceIdMA (2132023016) and resourceIdMa (2132018865)
     * are two separate fields with different values. A trailing zero also makes a separate field:
     * resourceIdM0 is 2132017426 while resourceIdM00 is 2132025745. A rename that changes only
     * case, or only the count of zeros, either clashes with an existing name or silently points at
     * another number.
     */
    public static int resourceIdMA = 2132023016;
    public static int resourceIdMA0 = 2132030758;
    public static int resourceIdMB = 2132023263;
    public static int resourceIdMB0 = 2132030863;
    public static int resourceIdMC = 2132023393;
    public static int resourceIdMC0 = 2132030977;
    public static int resourceIdMD = 2132023516;
    public static int resourceIdMD0 = 2132031110;
    /**
     * From resourceIdME through resourceIdMZ there is no field with a trailing zero, unlike
     * resourceIdMA through resourceIdMD. Code that forms a name by appending "0" finds nothing for
     * these. A reflective lookup such as Class.getField would throw NoSuchFieldException.
     */
    public static int resourceIdME = 2132023630;
    public static int resourceIdMF = 2132023755;
    public static int resourceIdMG = 2132023922;
    public static int resourceIdMH = 2132024098;
    public static int resourceIdMI = 2132024218;
    public static int resourceIdMJ = 2132024291;
    public static int resourceIdMK = 2132024381;
    public static int resourceIdML = 2132024475;
    public static int resourceIdMM = 2132024582;
    public static int resourceIdMN = 2132024654;
    public static int resourceIdMO = 2132024766;
    public static int resourceIdMP = 2132024840;
    public static int resourceIdMQ = 2132024906;
    public static int resourceIdMR = 2132024966;
    public static int resourceIdMS = 2132025031;
    public static int resourceIdMT = 2132025098;
    public static int resourceIdMU = 2132025179;
    public static int resourceIdMV = 2132025236;
    public static int resourceIdMW = 2132025297;
    public static int resourceIdMX = 2132025380;
    public static int resourceIdMY = 2132025555;
    public static int resourceIdMZ = 2132025640;
    /**
     * For a given suffix, the values shown rise with the leading letter. For example La
     * 2132018863, Ma 2132018865, Na 2132018866, Oa 2132018869, Pa 2132018874 and Qa 2132018875.
     * The steps are uneven, here 2, 1, 3, 5 and 1. One value cannot be computed from a neighbour,
     * so each must be read from its own field.
     */
    public static int resourceIdMa = 2132018865;
    public static int resourceIdMa0 = 2132026804;
    public static int resourceIdMb = 2132018938;
    public static int resourceIdMb0 = 2132026913;
    public static int resourceIdMc = 2132019188;
    public static int resourceIdMc0 = 2132026988;
    public static int resourceIdMd = 2132019275;
    public static int resourceIdMd0 = 2132027076;
    public static int resourceIdMe = 2132019411;
    public static int resourceIdMe0 = 2132027157;
    public static int resourceIdMf = 2132019551;
    public static int resourceIdMf0 = 2132027353;
    public static int resourceIdMg = 2132019816;
    public static int resourceIdMg0 = 2132027792;
    public static int resourceIdMh = 2132020001;
    public static int resourceIdMh0 = 2132027899;
    public static int resourceIdMi = 2132020081;
    public static int resourceIdMi0 = 2132028020;
    public static int resourceIdMj = 2132020232;
    public static int resourceIdMj0 = 2132028186;
    public static int resourceIdMk = 2132020342;
    public static int resourceIdMk0 = 2132028272;
    public static int resourceIdMl = 2132020620;
    public static int resourceIdMl0 = 2132028370;
    public static int resourceIdMm = 2132020856;
    public static int resourceIdMm0 = 2132028464;
    public static int resourceIdMn = 2132020975;
    public static int resourceIdMn0 = 2132028587;
    public static int resourceIdMo = 2132021085;
    public static int resourceIdMo0 = 2132028955;
    public static int resourceIdMp = 2132021200;
    public static int resourceIdMp0 = 2132029361;
    public static int resourceIdMq = 2132021286;
    public static int resourceIdMq0 = 2132029493;
    public static int resourceIdMr = 2132021370;
    public static int resourceIdMr0 = 2132029629;
    public static int resourceIdMs = 2132021469;
    public static int resourceIdMs0 = 2132029788;
    public static int resourceIdMt = 2132021542;
    public static int resourceIdMt0 = 2132029871;
    public static int resourceIdMu = 2132021605;
    public static int resourceIdMu0 = 2132029967;
    public static int resourceIdMv = 2132021840;
    public static int resourceIdMv0 = 2132030186;
    public static int resourceIdMw = 2132022259;
    public static int resourceIdMw0 = 2132030295;
    public static int resourceIdMx = 2132022357;
    public static int resourceIdMx0 = 2132030406;
    public static int resourceIdMy = 2132022447;
    public static int resourceIdMy0 = 2132030511;
    public static int resourceIdMz = 2132022745;
    public static int resourceIdMz0 = 2132030635;
    public static int resourceIdN = 2132017234;
    public static int resourceIdN0 = 2132017428;
    public static int resourceIdN00 = 2132025746;
    public static int resourceIdN1 = 2132017587;
    public static int resourceIdN10 = 2132025867;
    public static int resourceIdN2 = 2132017688;
    public static int resourceIdN20 = 2132025953;
    public static int resourceIdN3 = 2132017775;
    public static int resourceIdN30 = 2132026030;
    public static int resourceIdN4 = 2132017883;
    public static int resourceIdN40 = 2132026100;
    public static int resourceIdN5 = 2132017993;
    public static int resourceIdN50 = 2132026316;
    public static int resourceIdN6 = 2132018083;
    public static int resourceIdN60 = 2132026423;
    public static int resourceIdN7 = 2132018184;
    public static int resourceIdN70 = 2132026500;
    public static int resourceIdN8 = 2132018249;
    public static int resourceIdN80 = 2132026568;
    public static int resourceIdN9 = 2132018398;
    public static int resourceIdN90 = 2132026741;
    public static int resourceIdNA = 2132023018;
    public static int resourceIdNA0 = 2132030762;
    public static int resourceIdNB = 2132023264;
    public static int resourceIdNB0 = 2132030864;
    public static int resourceIdNC = 2132023394;
    public static int resourceIdNC0 = 2132030980;
    public static int resourceIdND = 2132023521;
    public static int resourceIdND0 = 2132031111;
    public static int resourceIdNE = 2132023631;
    public static int resourceIdNF = 2132023756;
    public static int resourceIdNG = 2132023925;
    public static int resourceIdNH = 2132024109;
    public static int resourceIdNI = 2132024219;
    public static int resourceIdNJ = 2132024292;
    public static int resourceIdNK = 2132024382;
    public static int resourceIdNL = 2132024476;
    public static int resourceIdNM = 2132024593;
    public static int resourceIdNN = 2132024655;
    public static int resourceIdNO = 2132024768;
    public static int resourceIdNP = 2132024841;
    public static int resourceIdNQ = 2132024907;
    public static int resourceIdNR = 2132024967;
    public static int resourceIdNS = 2132025032;
    public static int resourceIdNT = 2132025099;
    public static int resourceIdNU = 2132025180;
    public static int resourceIdNV = 2132025237;
    public static int resourceIdNW = 2132025298;
    public static int resourceIdNX = 2132025383;
    public static int resourceIdNY = 2132025557;
    public static int resourceIdNZ = 2132025641;
    public static int resourceIdNa = 2132018866;
    public static int resourceIdNa0 = 2132026806;
    public static int resourceIdNb = 2132018939;
    public static int resourceIdNb0 = 2132026914;
    public static int resourceIdNc = 2132019194;
    public static int resourceIdNc0 = 2132026989;
    public static int resourceIdNd = 2132019276;
    public static int resourceIdNd0 = 2132027077;
    public static int resourceIdNe = 2132019416;
    public static int resourceIdNe0 = 2132027160;
    public static int resourceIdNf = 2132019552;
    public static int resourceIdNf0 = 2132027358;
    public static int resourceIdNg = 2132019817;
    public static int resourceIdNg0 = 2132027793;
    public static int resourceIdNh = 2132020008;
    public static int resourceIdNh0 = 2132027900;
    public static int resourceIdNi = 2132020082;
    public static int resourceIdNi0 = 2132028042;
    public static int resourceIdNj = 2132020237;
    public static int resourceIdNj0 = 2132028188;
    public static int resourceIdNk = 2132020343;
    public static int resourceIdNk0 = 2132028273;
    public static int resourceIdNl = 2132020623;
    public static int resourceIdNl0 = 2132028371;
    public static int resourceIdNm = 2132020858;
    public static int resourceIdNm0 = 2132028471;
    public static int resourceIdNn = 2132020976;
    public static int resourceIdNn0 = 2132028588;
    public static int resourceIdNo = 2132021086;
    public static int resourceIdNo0 = 2132028962;
    public static int resourceIdNp = 2132021203;
    public static int resourceIdNp0 = 2132029363;
    public static int resourceIdNq = 2132021287;
    public static int resourceIdNq0 = 2132029504;
    public static int resourceIdNr = 2132021371;
    public static int resourceIdNr0 = 2132029634;
    public static int resourceIdNs = 2132021470;
    public static int resourceIdNs0 = 2132029789;
    public static int resourceIdNt = 2132021543;
    public static int resourceIdNt0 = 2132029872;
    public static int resourceIdNu = 2132021606;
    public static int resourceIdNu0 = 2132029968;
    public static int resourceIdNv = 2132021897;
    public static int resourceIdNv0 = 2132030187;
    public static int resourceIdNw = 2132022264;
    public static int resourceIdNw0 = 2132030297;
    public static int resourceIdNx = 2132022358;
    public static int resourceIdNx0 = 2132030409;
    public static int resourceIdNy = 2132022448;
    public static int resourceIdNy0 = 2132030513;
    public static int resourceIdNz = 2132022746;
    public static int resourceIdNz0 = 2132030637;
    public static int resourceIdO = 2132017235;
    public static int resourceIdO0 = 2132017430;
    public static int resourceIdO00 = 2132025747;
    public static int resourceIdO1 = 2132017596;
    public static int resourceIdO10 = 2132025870;
    public static int resourceIdO2 = 2132017689;
    public static int resourceIdO20 = 2132025954;
    public static int resourceIdO3 = 2132017776;
    public static int resourceIdO30 = 2132026033;
    public static int resourceIdO4 = 2132017884;
    public static int resourceIdO40 = 2132026107;
    public static int resourceIdO5 = 2132017995;
    public static int resourceIdO50 = 2132026317;
    public static int resourceIdO6 = 2132018089;
    public static int resourceIdO60 = 2132026424;
    public static int resourceIdO7 = 2132018185;
    public static int resourceIdO70 = 2132026501;
    public static int resourceIdO8 = 2132018252;
    public static int resourceIdO80 = 2132026582;
    public static int resourceIdO9 = 2132018399;
    public static int resourceIdO90 = 2132026742;
    public static int resourceIdOA = 2132023020;
    public static int resourceIdOA0 = 2132030763;
    public static int resourceIdOB = 2132023266;
    public static int resourceIdOB0 = 2132030866;
    public static int resourceIdOC = 2132023396;
    public static int resourceIdOC0 = 2132030982;
    public static int resourceIdOD = 2132023522;
    public static int resourceIdOD0 = 2132031113;
    public static int resourceIdOE = 2132023652;
    public static int resourceIdOF = 2132023757;
    public static int resourceIdOG = 2132023927;
    public static int resourceIdOH = 2132024117;
    public static int resourceIdOI = 2132024220;
    public static int resourceIdOJ = 2132024293;
    public static int resourceIdOK = 2132024385;
    public static int resourceIdOL = 2132024477;
    public static int resourceIdOM = 2132024595;
    public static int resourceIdON = 2132024657;
    public static int resourceIdOO = 2132024769;
    public static int resourceIdOP = 2132024842;
    public static int resourceIdOQ = 2132024909;
    public static int resourceIdOR = 2132024968;
    public static int resourceIdOS = 2132025034;
    public static int resourceIdOT = 2132025100;
    public static int resourceIdOU = 2132025181;
    public static int resourceIdOV = 2132025238;
    public static int resourceIdOW = 2132025299;
    public static int resourceIdOX = 2132025402;
    public static int resourceIdOY = 2132025558;
    public static int resourceIdOZ = 2132025642;
    public static int resourceIdOa = 2132018869;
    public static int resourceIdOa0 = 2132026807;
    public static int resourceIdOb = 2132018940;
    public static int resourceIdOb0 = 2132026915;
    public static int resourceIdOc = 2132019195;
    public static int resourceIdOc0 = 2132026991;
    public static int resourceIdOd = 2132019277;
    public static int resourceIdOd0 = 2132027079;
    public static int resourceIdOe = 2132019421;
    public static int resourceIdOe0 = 2132027163;
    public static int resourceIdOf = 2132019553;
    public static int resourceIdOf0 = 2132027359;
    public static int resourceIdOg = 2132019820;
    public static int resourceIdOg0 = 2132027794;
    public static int resourceIdOh = 2132020011;
    public static int resourceIdOh0 = 2132027904;
    public static int resourceIdOi = 2132020083;
    public static int resourceIdOi0 = 2132028076;
    public static int resourceIdOj = 2132020238;
    public static int resourceIdOj0 = 2132028189;
    public static int resourceIdOk = 2132020345;
    public static int resourceIdOk0 = 2132028275;
    public static int resourceIdOl = 2132020625;
    public static int resourceIdOl0 = 2132028377;
    public static int resourceIdOm = 2132020865;
    public static int resourceIdOm0 = 2132028472;
    public static int resourceIdOn = 2132020977;
    public static int resourceIdOn0 = 2132028592;
    public static int resourceIdOo = 2132021090;
    public static int resourceIdOo0 = 2132028963;
    public static int resourceIdOp = 2132021209;
    public static int resourceIdOp0 = 2132029364;
    public static int resourceIdOq = 2132021288;
    public static int resourceIdOq0 = 2132029506;
    public static int resourceIdOr = 2132021373;
    public static int resourceIdOr0 = 2132029636;
    public static int resourceIdOs = 2132021471;
    public static int resourceIdOs0 = 2132029790;
    public static int resourceIdOt = 2132021548;
    public static int resourceIdOt0 = 2132029875;
    public static int resourceIdOu = 2132021607;
    public static int resourceIdOu0 = 2132029970;
    public static int resourceIdOv = 2132021898;
    public static int resourceIdOv0 = 2132030188;
    public static int resourceIdOw = 2132022297;
    public static int resourceIdOw0 = 2132030298;
    public static int resourceIdOx = 2132022359;
    public static int resourceIdOx0 = 2132030410;
    public static int resourceIdOy = 2132022451;
    public static int resourceIdOy0 = 2132030514;
    public static int resourceIdOz = 2132022749;
    public static int resourceIdOz0 = 2132030639;
    public static int resourceIdP = 2132017236;
    public static int resourceIdP0 = 2132017432;
    public static int resourceIdP00 = 2132025748;
    public static int resourceIdP1 = 2132017597;
    public static int resourceIdP10 = 2132025872;
    public static int resourceIdP2 = 2132017695;
    public static int resourceIdP20 = 2132025955;
    public static int resourceIdP3 = 2132017777;
    public static int resourceIdP30 = 2132026034;
    public static int resourceIdP4 = 2132017885;
    public static int resourceIdP40 = 2132026108;
    public static int resourceIdP5 = 2132017999;
    public static int resourceIdP50 = 2132026318;
    public static int resourceIdP6 = 2132018090;
    public static int resourceIdP60 = 2132026425;
    public static int resourceIdP7 = 2132018186;
    public static int resourceIdP70 = 2132026502;
    public static int resourceIdP8 = 2132018253;
    public static int resourceIdP80 = 2132026584;
    public static int resourceIdP9 = 2132018400;
    public static int resourceIdP90 = 2132026743;
    public static int resourceIdPA = 2132023021;
    public static int resourceIdPA0 = 2132030765;
    public static int resourceIdPB = 2132023267;
    public static int resourceIdPB0 = 2132030868;
    public static int resourceIdPC = 2132023404;
    public static int resourceIdPC0 = 2132030987;
    public static int resourceIdPD = 2132023524;
    public static int resourceIdPD0 = 2132031116;
    public static int resourceIdPE = 2132023655;
    public static int resourceIdPF = 2132023758;
    public static int resourceIdPG = 2132023930;
    public static int resourceIdPH = 2132024118;
    public static int resourceIdPI = 2132024221;
    public static int resourceIdPJ = 2132024294;
    public static int resourceIdPK = 2132024388;
    public static int resourceIdPL = 2132024480;
    public static int resourceIdPM = 2132024599;
    public static int resourceIdPN = 2132024658;
    public static int resourceIdPO = 2132024771;
    public static int resourceIdPP = 2132024843;
    public static int resourceIdPQ = 2132024910;
    public static int resourceIdPR = 2132024969;
    public static int resourceIdPS = 2132025036;
    public static int resourceIdPT = 2132025101;
    public static int resourceIdPU = 2132025182;
    public static int resourceIdPV = 2132025240;
    public static int resourceIdPW = 2132025300;
    public static int resourceIdPX = 2132025405;
    public static int resourceIdPY = 2132025559;
    public static int resourceIdPZ = 2132025643;
    public static int resourceIdPa = 2132018874;
    public static int resourceIdPa0 = 2132026809;
    public static int resourceIdPb = 2132018941;
    public static int resourceIdPb0 = 2132026916;
    public static int resourceIdPc = 2132019198;
    public static int resourceIdPc0 = 2132026992;
    public static int resourceIdPd = 2132019280;
    public static int resourceIdPd0 = 2132027080;
    public static int resourceIdPe = 2132019422;
    public static int resourceIdPe0 = 2132027164;
    public static int resourceIdPf = 2132019554;
    public static int resourceIdPf0 = 2132027360;
    public static int resourceIdPg = 2132019825;
    public static int resourceIdPg0 = 2132027795;
    public static int resourceIdPh = 2132020012;
    public static int resourceIdPh0 = 2132027906;
    public static int resourceIdPi = 2132020084;
    public static int resourceIdPi0 = 2132028082;
    public static int resourceIdPj = 2132020239;
    public static int resourceIdPj0 = 2132028191;
    public static int resourceIdPk = 2132020346;
    public static int resourceIdPk0 = 2132028277;
    public static int resourceIdPl = 2132020628;
    public static int resourceIdPl0 = 2132028378;
    public static int resourceIdPm = 2132020866;
    public static int resourceIdPm0 = 2132028473;
    public static int resourceIdPn = 2132020978;
    public static int resourceIdPn0 = 2132028593;
    public static int resourceIdPo = 2132021091;
    public static int resourceIdPo0 = 2132028964;
    public static int resourceIdPp = 2132021210;
    public static int resourceIdPp0 = 2132029373;
    public static int resourceIdPq = 2132021291;
    public static int resourceIdPq0 = 2132029507;
    public static int resourceIdPr = 2132021374;
    public static int resourceIdPr0 = 2132029640;
    public static int resourceIdPs = 2132021475;
    public static int resourceIdPs0 = 2132029791;
    public static int resourceIdPt = 2132021549;
    public static int resourceIdPt0 = 2132029878;
    public static int resourceIdPu = 2132021608;
    public static int resourceIdPu0 = 2132029971;
    public static int resourceIdPv = 2132021923;
    public static int resourceIdPv0 = 2132030190;
    public static int resourceIdPw = 2132022298;
    public static int resourceIdPw0 = 2132030299;
    public static int resourceIdPx = 2132022362;
    public static int resourceIdPx0 = 2132030412;
    public static int resourceIdPy = 2132022452;
    public static int resourceIdPy0 = 2132030523;
    public static int resourceIdPz = 2132022750;
    public static int resourceIdPz0 = 2132030641;
    public static int resourceIdQ = 2132017237;
    public static int resourceIdQ0 = 2132017433;
    public static int resourceIdQ00 = 2132025749;
    public static int resourceIdQ1 = 2132017598;
    public static int resourceIdQ10 = 2132025875;
    public static int resourceIdQ2 = 2132017697;
    public static int resourceIdQ20 = 2132025956;
    public static int resourceIdQ3 = 2132017778;
    public static int resourceIdQ30 = 2132026035;
    public static int resourceIdQ4 = 2132017886;
    public static int resourceIdQ40 = 2132026109;
    public static int resourceIdQ5 = 2132018000;
    public static int resourceIdQ50 = 2132026341;
    public static int resourceIdQ6 = 2132018091;
    public static int resourceIdQ60 = 2132026426;
    public static int resourceIdQ7 = 2132018187;
    public static int resourceIdQ70 = 2132026503;
    public static int resourceIdQ8 = 2132018254;
    public static int resourceIdQ80 = 2132026585;
    public static int resourceIdQ9 = 2132018401;
    public static int resourceIdQ90 = 2132026744;
    public static int resourceIdQA = 2132023028;
    public static int resourceIdQA0 = 2132030766;
    public static int resourceIdQB = 2132023272;
    public static int resourceIdQB0 = 2132030871;
    public static int resourceIdQC = 2132023405;
    public static int resourceIdQC0 = 2132030989;
    public static int resourceIdQD = 2132023525;
    public static int resourceIdQD0 = 2132031117;
    public static int resourceIdQE = 2132023666;
    public static int resourceIdQF = 2132023759;
    public static int resourceIdQG = 2132023931;
    public static int resourceIdQH = 2132024119;
    public static int resourceIdQI = 2132024222;
    public static int resourceIdQJ = 2132024296;
    public static int resourceIdQK = 2132024390;
    public static int resourceIdQL = 2132024487;
    public static int resourceIdQM = 2132024604;
    public static int resourceIdQN = 2132024659;
    public static int resourceIdQO = 2132024772;
    public static int resourceIdQP = 2132024845;
    public static int resourceIdQQ = 2132024911;
    public static int resourceIdQR = 2132024970;
    public static int resourceIdQS = 2132025037;
    public static int resourceIdQT = 2132025102;
    public static int resourceIdQU = 2132025183;
    public static int resourceIdQV = 2132025241;
    public static int resourceIdQW = 2132025301;
    public static int resourceIdQX = 2132025406;
    public static int resourceIdQY = 2132025560;
    public static int resourceIdQZ = 2132025645;
    public static int resourceIdQa = 2132018875;
    public static int resourceIdQa0 = 2132026810;
    public static int resourceIdQb = 2132018942;
    public static int resourceIdQb0 = 2132026917;
    public static int resourceIdQc = 2132019199;
    public static int resourceIdQc0 = 2132026994;
    public static int resourceIdQd = 2132019284;
    public static int resourceIdQd0 = 2132027081;
    public static int resourceIdQe = 2132019424;
    public static int resourceIdQe0 = 2132027167;
    public static int resourceIdQf = 2132019555;
    public static int resourceIdQf0 = 2132027361;
    public static int resourceIdQg = 2132019829;
    public static int resourceIdQg0 = 2132027796;
    public static int resourceIdQh = 2132020014;
    public static int resourceIdQh0 = 2132027907;
    /** Text shown where a text key has no localized value (transfer options' localizeOrDefault, AbandonTransferHelper.textOrDefault). */
    public static int fallbackText = com.calnono.one.pl.app.R.string.text_not_available;
    /** PermissionManagerFragment: the never-ask sheet's title when the request brings none. */
    public static int defaultPermissionTitle = com.calnono.one.pl.app.R.string.permission_default_title;
    /** PermissionManagerFragment: the never-ask sheet's close button description. */
    public static int closeDescription = com.calnono.one.pl.app.R.string.permission_sheet_close;
    /** CancelPermissionFragment's sheet: turning a granted permission off in the app settings. */
    public static int sheetTitle = com.calnono.one.pl.app.R.string.permission_cancel_title;
    public static int sheetDescription = com.calnono.one.pl.app.R.string.permission_cancel_description;
    public static int sheetButton = com.calnono.one.pl.app.R.string.go_to_settings_button;
    public static int sheetClose = com.calnono.one.pl.app.R.string.permission_sheet_close;
    /** Permission.StoragePermission's never-ask alert text. */
    public static int resourceIdRh = com.calnono.one.pl.app.R.string.never_ask_file_message;
    /** Permission.FineLocationPermission's never-ask alert text. */
    public static int resourceIdSh = com.calnono.one.pl.app.R.string.never_ask_location_message;
    /** Permission.AudioPermission's never-ask alert text. */
    public static int resourceIdTh = com.calnono.one.pl.app.R.string.never_ask_audio_message;
    public static int resourceIdQi = 2132020085;
    public static int resourceIdQi0 = 2132028084;
    public static int resourceIdQj = 2132020242;
    public static int resourceIdQj0 = 2132028192;
    public static int resourceIdQk = 2132020347;
    public static int resourceIdQk0 = 2132028280;
    public static int resourceIdQl = 2132020629;
    public static int resourceIdQl0 = 2132028379;
    public static int resourceIdQm = 2132020868;
    public static int resourceIdQm0 = 2132028474;
    public static int resourceIdQn = 2132020980;
    public static int resourceIdQn0 = 2132028594;
    public static int resourceIdQo = 2132021092;
    public static int resourceIdQo0 = 2132028966;
    public static int resourceIdQp = 2132021211;
    public static int resourceIdQp0 = 2132029374;
    public static int resourceIdQq = 2132021292;
    public static int resourceIdQq0 = 2132029509;
    public static int resourceIdQr = 2132021375;
    public static int resourceIdQr0 = 2132029642;
    public static int resourceIdQs = 2132021477;
    public static int resourceIdQs0 = 2132029792;
    public static int resourceIdQt = 2132021550;
    public static int resourceIdQt0 = 2132029879;
    public static int resourceIdQu = 2132021609;
    public static int resourceIdQu0 = 2132029972;
    public static int resourceIdQv = 2132021924;
    public static int resourceIdQv0 = 2132030192;
    public static int resourceIdQw = 2132022299;
    public static int resourceIdQw0 = 2132030301;
    public static int resourceIdQx = 2132022363;
    public static int resourceIdQx0 = 2132030414;
    public static int resourceIdQy = 2132022454;
    public static int resourceIdQy0 = 2132030524;
    public static int resourceIdQz = 2132022751;
    public static int resourceIdQz0 = 2132030646;
    public static int resourceIdR = 2132017238;
    public static int resourceIdR0 = 2132017435;
    public static int resourceIdR00 = 2132025750;
    public static int resourceIdR1 = 2132017599;
    public static int resourceIdR10 = 2132025876;
    public static int resourceIdR2 = 2132017700;
    public static int resourceIdR20 = 2132025957;
    public static int resourceIdR3 = 2132017780;
    public static int resourceIdR30 = 2132026037;
    public static int resourceIdR4 = 2132017889;
    public static int resourceIdR40 = 2132026110;
    public static int resourceIdR5 = 2132018001;
    public static int resourceIdR50 = 2132026343;
    public static int resourceIdR6 = 2132018094;
    public static int resourceIdR60 = 2132026427;
    /**
     * resourceIdR7 is the last field and has no resourceIdR70 partner, unlike the 7-suffixed
     * fields of the L through Q rows. Do not assume every digit-suffixed name has a "0"-suffixed
     * twin.
     */
    public static int resourceIdR7 = 2132018188;

    // Fields from the ResourceIds2.4.java piece.
    /**
 * Holds integer resource identifiers as public static fields, with no methods, so every use is a
 * plain field read. Names are in ASCII sort order: digits, then uppercase, then lowercase. That is
 * why resIdR70 comes before resIdR8 and resIdRZ comes before resIdRa. A new field placed by that
 * rule keeps the listing searchable by eye. Without a declared constructor, Java supplies a public
 * no-argument one. Any instance would carry no state, because every field is static.
 */
    /**
     * These fields are not final, so javac does not inline them into callers as compile-time
     * constants. Every reader fetches the current value at run time. Changing a number here
     * therefore takes effect without recompiling the classes that read it. Any assignment to one
     * of these fields elsewhere is also seen by all later readers. All values are set when the
     * class is first initialized, which the first access to any field triggers.
     */
    public static int resIdR70 = 2132026504;
    public static int resIdR8 = 2132018255;
    public static int resIdR80 = 2132026589;
    public static int resIdR9 = 2132018402;
    public static int resIdR90 = 2132026745;
    public static int resIdRA = 2132023035;
    public static int resIdRA0 = 2132030767;
    public static int resIdRB = 2132023273;
    public static int resIdRB0 = 2132030872;
    public static int resIdRC = 2132023406;
    public static int resIdRC0 = 2132030992;
    public static int resIdRD = 2132023526;
    public static int resIdRD0 = 2132031118;
    public static int resIdRE = 2132023667;
    public static int resIdRF = 2132023760;
    public static int resIdRG = 2132023934;
    public static int resIdRH = 2132024120;
    public static int resIdRI = 2132024223;
    public static int resIdRJ = 2132024301;
    public static int resIdRK = 2132024393;
    public static int resIdRL = 2132024488;
    public static int resIdRM = 2132024605;
    public static int resIdRN = 2132024663;
    public static int resIdRO = 2132024774;
    public static int resIdRP = 2132024848;
    public static int resIdRQ = 2132024912;
    public static int resIdRR = 2132024971;
    public static int resIdRS = 2132025038;
    public static int resIdRT = 2132025103;
    public static int resIdRU = 2132025184;
    public static int resIdRV = 2132025242;
    public static int resIdRW = 2132025302;
    public static int resIdRX = 2132025407;
    public static int resIdRY = 2132025562;
    public static int resIdRZ = 2132025646;
    /**
     * Lowercase suffixes follow all uppercase ones by ASCII order. Each plain name such as resIdRa
     * is followed by its "0" form, resIdRa0. In this file the two carry unrelated values,
     * 2132018876 and 2132026811, so one cannot be derived from the other.
     */
    public static int resIdRa = 2132018876;
    public static int resIdRa0 = 2132026811;
    public static int resIdRb = 2132018943;
    public static int resIdRb0 = 2132026918;
    public static int resIdRc = 2132019203;
    public static int resIdRc0 = 2132026995;
    public static int resIdRd = 2132019287;
    public static int resIdRd0 = 2132027082;
    public static int resIdRe = 2132019430;
    public static int resIdRe0 = 2132027169;
    public static int resIdRf = 2132019556;
    public static int resIdRf0 = 2132027362;
    public static int resIdRg = 2132019831;
    public static int resIdRg0 = 2132027797;
    public static int resIdRh = 2132020016;
    public static int resIdRh0 = 2132027910;
    public static int resIdRi = 2132020086;
    public static int resIdRi0 = 2132028087;
    public static int resIdRj = 2132020243;
    public static int resIdRj0 = 2132028193;
    public static int resIdRk = 2132020351;
    public static int resIdRk0 = 2132028281;
    public static int resIdRl = 2132020630;
    public static int resIdRl0 = 2132028381;
    public static int resIdRm = 2132020876;
    public static int resIdRm0 = 2132028475;
    public static int resIdRn = 2132020982;
    public static int resIdRn0 = 2132028596;
    public static int resIdRo = 2132021093;
    public static int resIdRo0 = 2132028967;
    public static int resIdRp = 2132021212;
    public static int resIdRp0 = 2132029377;
    public static int resIdRq = 2132021293;
    public static int resIdRq0 = 2132029510;
    public static int resIdRr = 2132021377;
    public static int resIdRr0 = 2132029647;
    public static int resIdRs = 2132021478;
    public static int resIdRs0 = 2132029793;
    public static int resIdRt = 2132021551;
    public static int resIdRt0 = 2132029882;
    public static int resIdRu = 2132021610;
    public static int resIdRu0 = 2132029973;
    public static int resIdRv = 2132021925;
    public static int resIdRv0 = 2132030193;
    public static int resIdRw = 2132022300;
    public static int resIdRw0 = 2132030302;
    public static int resIdRx = 2132022365;
    public static int resIdRx0 = 2132030417;
    public static int resIdRy = 2132022455;
    public static int resIdRy0 = 2132030526;
    public static int resIdRz = 2132022752;
    public static int resIdRz0 = 2132030649;
    /**
     * From here the same suffixes repeat with S in place of R. For a given suffix in this file,
     * the S value is at or above the R value, usually by one to a few. For example, resIdR8 is
     * 2132018255 and resIdS8 is 2132018256, and resIdRA is 2132023035 while resIdSA is 2132023036.
     * Code that needs a specific entry should still name the field rather than add an offset,
     * because the gaps vary. resIdSC minus resIdRC is 4, while resIdSD minus resIdRD is 1.
     */
    public static int resIdS = 2132017239;
    public static int resIdS0 = 2132017437;
    /**
     * The "00" entries are the zero-suffixed form of the bare names resIdS and resIdS0. They sort
     * right after resIdS0 because "00" comes before "1" in ASCII.
     */
    public static int resIdS00 = 2132025751;
    public static int resIdS1 = 2132017600;
    public static int resIdS10 = 2132025877;
    public static int resIdS2 = 2132017705;
    public static int resIdS20 = 2132025958;
    public static int resIdS3 = 2132017781;
    public static int resIdS30 = 2132026039;
    public static int resIdS4 = 2132017890;
    public static int resIdS40 = 2132026111;
    public static int resIdS5 = 2132018007;
    public static int resIdS50 = 2132026344;
    public static int resIdS6 = 2132018095;
    public static int resIdS60 = 2132026431;
    public static int resIdS7 = 2132018189;
    public static int resIdS70 = 2132026505;
    public static int resIdS8 = 2132018256;
    public static int resIdS80 = 2132026592;
    public static int resIdS9 = 2132018403;
    public static int resIdS90 = 2132026746;
    public static int resIdSA = 2132023036;
    public static int resIdSA0 = 2132030769;
    public static int resIdSB = 2132023274;
    public static int resIdSB0 = 2132030874;
    public static int resIdSC = 2132023410;
    public static int resIdSC0 = 2132030994;
    public static int resIdSD = 2132023527;
    public static int resIdSD0 = 2132031119;
    /**
     * The single-letter uppercase suffixes E through Z have no "0" partner in this file. Only A
     * through D and the lowercase letters have one.
     */
    public static int resIdSE = 2132023673;
    public static int resIdSF = 2132023761;
    public static int resIdSG = 2132023936;
    public static int resIdSH = 2132024121;
    public static int resIdSI = 2132024225;
    public static int resIdSJ = 2132024302;
    public static int resIdSK = 2132024394;
    public static int resIdSL = 2132024491;
    public static int resIdSM = 2132024606;
    public static int resIdSN = 2132024665;
    public static int resIdSO = 2132024780;
    public static int resIdSP = 2132024850;
    public static int resIdSQ = 2132024913;
    public static int resIdSR = 2132024972;
    public static int resIdSS = 2132025039;
    public static int resIdST = 2132025104;
    public static int resIdSU = 2132025185;
    public static int resIdSV = 2132025243;
    public static int resIdSW = 2132025303;
    public static int resIdSX = 2132025408;
    public static int resIdSY = 2132025564;
    public static int resIdSZ = 2132025649;
    public static int resIdSa = 2132018877;
    public static int resIdSa0 = 2132026813;
    public static int resIdSb = 2132018945;
    public static int resIdSb0 = 2132026919;
    public static int resIdSc = 2132019207;
    public static int resIdSc0 = 2132026996;
    public static int resIdSd = 2132019295;
    public static int resIdSd0 = 2132027083;
    public static int resIdSe = 2132019432;
    public static int resIdSe0 = 2132027170;
    public static int resIdSf = 2132019557;
    public static int resIdSf0 = 2132027365;
    public static int resIdSg = 2132019842;
    public static int resIdSg0 = 2132027798;
    public static int resIdSh = 2132020017;
    public static int resIdSh0 = 2132027913;
    public static int resIdSi = 2132020087;
    public static int resIdSi0 = 2132028090;
    public static int resIdSj = 2132020251;
    public static int resIdSj0 = 2132028194;
    public static int resIdSk = 2132020364;
    public static int resIdSk0 = 2132028282;
    public static int resIdSl = 2132020631;
    public static int resIdSl0 = 2132028383;
    public static int resIdSm = 2132020877;
    public static int resIdSm0 = 2132028476;
    public static int resIdSn = 2132020983;
    public static int resIdSn0 = 2132028598;
    public static int resIdSo = 2132021095;
    public static int resIdSo0 = 2132028979;
    public static int resIdSp = 2132021213;
    public static int resIdSp0 = 2132029379;
    public static int resIdSq = 2132021294;
    public static int resIdSq0 = 2132029515;
    public static int resIdSr = 2132021378;
    public static int resIdSr0 = 2132029655;
    public static int resIdSs = 2132021479;
    public static int resIdSs0 = 2132029799;
    public static int resIdSt = 2132021553;
    public static int resIdSt0 = 2132029883;
    public static int resIdSu = 2132021611;
    public static int resIdSu0 = 2132029974;
    public static int resIdSv = 2132021926;
    public static int resIdSv0 = 2132030194;
    public static int resIdSw = 2132022301;
    public static int resIdSw0 = 2132030303;
    public static int resIdSx = 2132022366;
    public static int resIdSx0 = 2132030419;
    public static int resIdSy = 2132022456;
    public static int resIdSy0 = 2132030530;
    public static int resIdSz = 2132022753;
    public static int resIdSz0 = 2132030653;
    /**
     * The T group repeats the same suffix set as R and S, each value at or just above its S
     * counterpart. For example, resIdS8 is 2132018256 and resIdT8 is 2132018258.
     */
    public static int resIdT = 2132017240;
    public static int resIdT0 = 2132017438;
    public static int resIdT00 = 2132025758;
    public static int resIdT1 = 2132017601;
    public static int resIdT10 = 2132025878;
    public static int resIdT2 = 2132017706;
    public static int resIdT20 = 2132025959;
    public static int resIdT3 = 2132017784;
    public static int resIdT30 = 2132026040;
    public static int resIdT4 = 2132017891;
    public static int resIdT40 = 2132026112;
    public static int resIdT5 = 2132018008;
    public static int resIdT50 = 2132026345;
    public static int resIdT6 = 2132018096;
    public static int resIdT60 = 2132026435;
    public static int resIdT7 = 2132018191;
    public static int resIdT70 = 2132026506;
    public static int resIdT8 = 2132018258;
    public static int resIdT80 = 2132026601;
    public static int resIdT9 = 2132018404;
    public static int resIdT90 = 2132026747;
    public static int resIdTA = 2132023038;
    public static int resIdTA0 = 2132030770;
    public static int resIdTB = 2132023275;
    public static int resIdTB0 = 2132030875;
    public static int resIdTC = 2132023412;
    public static int resIdTC0 = 2132030995;
    public static int resIdTD = 2132023528;
    public static int resIdTD0 = 2132031120;
    public static int resIdTE = 2132023687;
    public static int resIdTF = 2132023762;
    public static int resIdTG = 2132023937;
    public static int resIdTH = 2132024122;
    public static int resIdTI = 2132024226;
    public static int resIdTJ = 2132024303;
    public static int resIdTK = 2132024396;
    public static int resIdTL = 2132024493;
    public static int resIdTM = 2132024607;
    public static int resIdTN = 2132024668;
    public static int resIdTO = 2132024782;
    public static int resIdTP = 2132024851;
    public static int resIdTQ = 2132024914;
    public static int resIdTR = 2132024973;
    public static int resIdTS = 2132025043;
    public static int resIdTT = 2132025105;
    public static int resIdTU = 2132025186;
    public static int resIdTV = 2132025244;
    public static int resIdTW = 2132025305;
    public static int resIdTX = 2132025421;
    public static int resIdTY = 2132025566;
    public static int resIdTZ = 2132025656;
    public static int resIdTa = 2132018878;
    public static int resIdTa0 = 2132026815;
    public static int resIdTb = 2132018946;
    public static int resIdTb0 = 2132026920;
    public static int resIdTc = 2132019210;
    public static int resIdTc0 = 2132026997;
    public static int resIdTd = 2132019296;
    public static int resIdTd0 = 2132027084;
    public static int resIdTe = 2132019433;
    public static int resIdTe0 = 2132027171;
    public static int resIdTf = 2132019558;
    public static int resIdTf0 = 2132027372;
    public static int resIdTg = 2132019845;
    public static int resIdTg0 = 2132027799;
    public static int resIdTh = 2132020018;
    public static int resIdTh0 = 2132027914;
    public static int resIdTi = 2132020088;
    public static int resIdTi0 = 2132028093;
    public static int resIdTj = 2132020266;
    public static int resIdTj0 = 2132028197;
    public static int resIdTk = 2132020368;
    public static int resIdTk0 = 2132028283;
    public static int resIdTl = 2132020632;
    public static int resIdTl0 = 2132028387;
    public static int resIdTm = 2132020878;
    public static int resIdTm0 = 2132028477;
    public static int resIdTn = 2132020990;
    public static int resIdTn0 = 2132028599;
    public static int resIdTo = 2132021098;
    public static int resIdTo0 = 2132028983;
    public static int resIdTp = 2132021214;
    public static int resIdTp0 = 2132029380;
    public static int resIdTq = 2132021295;
    public static int resIdTq0 = 2132029516;
    public static int resIdTr = 2132021379;
    public static int resIdTr0 = 2132029658;
    public static int resIdTs = 2132021480;
    public static int resIdTs0 = 2132029801;
    public static int resIdTt = 2132021558;
    public static int resIdTt0 = 2132029884;
    public static int resIdTu = 2132021613;
    public static int resIdTu0 = 2132029976;
    public static int resIdTv = 2132021928;
    public static int resIdTv0 = 2132030200;
    public static int resIdTw = 2132022302;
    public static int resIdTw0 = 2132030304;
    public static int resIdTx = 2132022367;
    public static int resIdTx0 = 2132030420;
    public static int resIdTy = 2132022457;
    public static int resIdTy0 = 2132030531;
    public static int resIdTz = 2132022754;
    public static int resIdTz0 = 2132030657;
    /**
     * Every value in this file lies between 2,132,017,239 and 2,132,031,124. That is about 15.3
     * million below Integer.MAX_VALUE (2,147,483,647), so each fits in an int. Arithmetic on these
     * values, such as adding a large offset, can still overflow and go negative.
     */
    public static int resIdU = 2132017241;
    public static int resIdU0 = 2132017441;
    public static int resIdU00 = 2132025762;
    public static int resIdU1 = 2132017603;
    public static int resIdU10 = 2132025879;
    public static int resIdU2 = 2132017707;
    public static int resIdU20 = 2132025961;
    public static int resIdU3 = 2132017787;
    public static int resIdU30 = 2132026042;
    public static int resIdU4 = 2132017892;
    public static int resIdU40 = 2132026113;
    public static int resIdU5 = 2132018010;
    public static int resIdU50 = 2132026346;
    public static int resIdU6 = 2132018097;
    public static int resIdU60 = 2132026436;
    public static int resIdU7 = 2132018192;
    public static int resIdU70 = 2132026507;
    public static int resIdU8 = 2132018260;
    public static int resIdU80 = 2132026604;
    public static int resIdU9 = 2132018405;
    public static int resIdU90 = 2132026748;
    public static int resIdUA = 2132023039;
    public static int resIdUA0 = 2132030771;
    public static int resIdUB = 2132023277;
    public static int resIdUB0 = 2132030877;
    public static int resIdUC = 2132023413;
    public static int resIdUC0 = 2132030996;
    public static int resIdUD = 2132023533;
    public static int resIdUD0 = 2132031122;
    public static int resIdUE = 2132023688;
    public static int resIdUF = 2132023763;
    public static int resIdUG = 2132023938;
    public static int resIdUH = 2132024123;
    public static int resIdUI = 2132024228;
    public static int resIdUJ = 2132024305;
    public static int resIdUK = 2132024397;
    public static int resIdUL = 2132024494;
    public static int resIdUM = 2132024608;
    public static int resIdUN = 2132024672;
    public static int resIdUO = 2132024785;
    public static int resIdUP = 2132024853;
    public static int resIdUQ = 2132024915;
    public static int resIdUR = 2132024974;
    public static int resIdUS = 2132025044;
    public static int resIdUT = 2132025107;
    public static int resIdUU = 2132025187;
    public static int resIdUV = 2132025245;
    public static int resIdUW = 2132025306;
    public static int resIdUX = 2132025422;
    public static int resIdUY = 2132025567;
    public static int resIdUZ = 2132025659;
    public static int resIdUa = 2132018879;
    public static int resIdUa0 = 2132026816;
    public static int resIdUb = 2132018948;
    public static int resIdUb0 = 2132026921;
    public static int resIdUc = 2132019211;
    public static int resIdUc0 = 2132026998;
    public static int resIdUd = 2132019299;
    public static int resIdUd0 = 2132027085;
    public static int resIdUe = 2132019434;
    public static int resIdUe0 = 2132027172;
    public static int resIdUf = 2132019559;
    public static int resIdUf0 = 2132027375;
    public static int resIdUg = 2132019846;
    public static int resIdUg0 = 2132027801;
    public static int resIdUh = 2132020019;
    public static int resIdUh0 = 2132027916;
    public static int resIdUi = 2132020089;
    public static int resIdUi0 = 2132028094;
    public static int resIdUj = 2132020268;
    public static int resIdUj0 = 2132028201;
    public static int resIdUk = 2132020369;
    public static int resIdUk0 = 2132028284;
    public static int resIdUl = 2132020654;
    public static int resIdUl0 = 2132028388;
    public static int resIdUm = 2132020882;
    public static int resIdUm0 = 2132028478;
    public static int resIdUn = 2132020992;
    public static int resIdUn0 = 2132028601;
    public static int resIdUo = 2132021100;
    public static int resIdUo0 = 2132028985;
    public static int resIdUp = 2132021216;
    public static int resIdUp0 = 2132029381;
    public static int resIdUq = 2132021297;
    public static int resIdUq0 = 2132029522;
    public static int resIdUr = 2132021380;
    public static int resIdUr0 = 2132029659;
    public static int resIdUs = 2132021481;
    public static int resIdUs0 = 2132029804;
    public static int resIdUt = 2132021559;
    public static int resIdUt0 = 2132029887;
    public static int resIdUu = 2132021614;
    public static int resIdUu0 = 2132029977;
    public static int resIdUv = 2132021931;
    public static int resIdUv0 = 2132030203;
    public static int resIdUw = 2132022303;
    public static int resIdUw0 = 2132030305;
    public static int resIdUx = 2132022368;
    public static int resIdUx0 = 2132030425;
    public static int resIdUy = 2132022459;
    public static int resIdUy0 = 2132030536;
    public static int resIdUz = 2132022755;
    public static int resIdUz0 = 2132030660;
    /**
     * The V group follows the same pattern, but its gaps from U are not uniform. resIdU2 is
     * 2132017707 while resIdV2 is 2132017718, a step of 11. Entries cannot be computed from a
     * neighbor.
     */
    public static int resIdV = 2132017242;
    public static int resIdV0 = 2132017443;
    public static int resIdV00 = 2132025763;
    public static int resIdV1 = 2132017604;
    public static int resIdV10 = 2132025880;
    public static int resIdV2 = 2132017718;
    public static int resIdV20 = 2132025962;
    public static int resIdV3 = 2132017788;
    public static int resIdV30 = 2132026043;
    public static int resIdV4 = 2132017898;
    public static int resIdV40 = 2132026114;
    public static int resIdV5 = 2132018011;
    public static int resIdV50 = 2132026349;
    public static int resIdV6 = 2132018098;
    public static int resIdV60 = 2132026441;
    public static int resIdV7 = 2132018193;
    public static int resIdV70 = 2132026508;
    public static int resIdV8 = 2132018261;
    public static int resIdV80 = 2132026612;
    public static int resIdV9 = 2132018406;
    public static int resIdV90 = 2132026749;
    public static int resIdVA = 2132023041;
    public static int resIdVA0 = 2132030773;
    public static int resIdVB = 2132023279;
    public static int resIdVB0 = 2132030878;
    public static int resIdVC = 2132023415;
    public static int resIdVC0 = 2132031000;
    public static int resIdVD = 2132023535;
    public static int resIdVD0 = 2132031123;
    public static int resIdVE = 2132023689;
    public static int resIdVF = 2132023764;
    public static int resIdVG = 2132023940;
    public static int resIdVH = 2132024125;
    public static int resIdVI = 2132024229;
    public static int resIdVJ = 2132024306;
    public static int resIdVK = 2132024400;
    public static int resIdVL = 2132024495;
    public static int resIdVM = 2132024609;
    public static int resIdVN = 2132024673;
    public static int resIdVO = 2132024786;
    public static int resIdVP = 2132024855;
    public static int resIdVQ = 2132024917;
    public static int resIdVR = 2132024975;
    public static int resIdVS = 2132025045;
    public static int resIdVT = 2132025108;
    public static int resIdVU = 2132025188;
    public static int resIdVV = 2132025246;
    public static int resIdVW = 2132025307;
    public static int resIdVX = 2132025425;
    public static int resIdVY = 2132025568;
    public static int resIdVZ = 2132025662;
    public static int resIdVa = 2132018880;
    public static int resIdVa0 = 2132026817;
    public static int resIdVb = 2132018949;
    public static int resIdVb0 = 2132026923;
    public static int resIdVc = 2132019213;
    public static int resIdVc0 = 2132027001;
    public static int resIdVd = 2132019300;
    public static int resIdVd0 = 2132027086;
    public static int resIdVe = 2132019435;
    public static int resIdVe0 = 2132027202;
    public static int resIdVf = 2132019560;
    public static int resIdVf0 = 2132027376;
    public static int resIdVg = 2132019849;
    public static int resIdVg0 = 2132027803;
    public static int resIdVh = 2132020020;
    public static int resIdVh0 = 2132027919;
    public static int resIdVi = 2132020090;
    public static int resIdVi0 = 2132028113;
    public static int resIdVj = 2132020269;
    public static int resIdVj0 = 2132028204;
    public static int resIdVk = 2132020370;
    public static int resIdVk0 = 2132028288;
    public static int resIdVl = 2132020655;
    public static int resIdVl0 = 2132028390;
    public static int resIdVm = 2132020883;
    public static int resIdVm0 = 2132028479;
    public static int resIdVn = 2132020993;
    public static int resIdVn0 = 2132028603;
    public static int resIdVo = 2132021101;
    public static int resIdVo0 = 2132028987;
    public static int resIdVp = 2132021217;
    public static int resIdVp0 = 2132029384;
    public static int resIdVq = 2132021298;
    public static int resIdVq0 = 2132029528;
    public static int resIdVr = 2132021381;
    public static int resIdVr0 = 2132029660;
    public static int resIdVs = 2132021482;
    public static int resIdVs0 = 2132029807;
    public static int resIdVt = 2132021560;
    public static int resIdVt0 = 2132029889;
    public static int resIdVu = 2132021615;
    public static int resIdVu0 = 2132029978;
    public static int resIdVv = 2132021933;
    public static int resIdVv0 = 2132030205;
    public static int resIdVw = 2132022304;
    public static int resIdVw0 = 2132030308;
    public static int resIdVx = 2132022369;
    public static int resIdVx0 = 2132030431;
    public static int resIdVy = 2132022460;
    public static int resIdVy0 = 2132030537;
    public static int resIdVz = 2132022757;
    public static int resIdVz0 = 2132030661;
    /**
     * The W group also keeps the per-suffix order relative to V, with irregular steps. resIdV9 is
     * 2132018406 and resIdW9 is 2132018792, a difference of 386.
     */
    public static int resIdW = 2132017243;
    public static int resIdW0 = 2132017445;
    public static int resIdW00 = 2132025766;
    public static int resIdW1 = 2132017605;
    public static int resIdW10 = 2132025881;
    public static int resIdW2 = 2132017720;
    public static int resIdW20 = 2132025965;
    public static int resIdW3 = 2132017789;
    public static int resIdW30 = 2132026044;
    public static int resIdW4 = 2132017901;
    public static int resIdW40 = 2132026116;
    public static int resIdW5 = 2132018012;
    public static int resIdW50 = 2132026350;
    public static int resIdW6 = 2132018100;
    public static int resIdW60 = 2132026442;
    public static int resIdW7 = 2132018194;
    public static int resIdW70 = 2132026509;
    public static int resIdW8 = 2132018263;
    public static int resIdW80 = 2132026614;
    public static int resIdW9 = 2132018792;
    public static int resIdW90 = 2132026750;
    public static int resIdWA = 2132023043;
    public static int resIdWA0 = 2132030774;
    public static int resIdWB = 2132023280;
    public static int resIdWB0 = 2132030880;
    public static int resIdWC = 2132023417;
    public static int resIdWC0 = 2132031002;
    public static int resIdWD = 2132023539;
    public static int resIdWD0 = 2132031124;
    public static int resIdWE = 2132023690;
    public static int resIdWF = 2132023765;
    public static int resIdWG = 2132024041;
    public static int resIdWH = 2132024126;
    public static int resIdWI = 2132024230;
    public static int resIdWJ = 2132024307;
    public static int resIdWK = 2132024401;
    public static int resIdWL = 2132024496;
    public static int resIdWM = 2132024610;
    public static int resIdWN = 2132024676;
    public static int resIdWO = 2132024787;
    public static int resIdWP = 2132024857;
    public static int resIdWQ = 2132024918;
    public static int resIdWR = 2132024976;
    public static int resIdWS = 2132025046;
    public static int resIdWT = 2132025109;
    public static int resIdWU = 2132025189;
    public static int resIdWV = 2132025247;
    public static int resIdWW = 2132025308;
    public static int resIdWX = 2132025426;
    public static int resIdWY = 2132025569;
    public static int resIdWZ = 2132025663;
    public static int resIdWa = 2132018881;
    public static int resIdWa0 = 2132026818;
    public static int resIdWb = 2132018950;
    public static int resIdWb0 = 2132026924;
    public static int resIdWc = 2132019217;
    public static int resIdWc0 = 2132027002;
    public static int resIdWd = 2132019303;
    public static int resIdWd0 = 2132027087;
    public static int resIdWe = 2132019436;
    public static int resIdWe0 = 2132027214;
    public static int resIdWf = 2132019657;
    public static int resIdWf0 = 2132027377;
    public static int resIdWg = 2132019851;
    public static int resIdWg0 = 2132027804;
    public static int resIdWh = 2132020022;
    public static int resIdWh0 = 2132027920;
    public static int resIdWi = 2132020091;
    public static int resIdWi0 = 2132028114;
    public static int resIdWj = 2132020271;
    public static int resIdWj0 = 2132028205;
    public static int resIdWk = 2132020371;
    public static int resIdWk0 = 2132028290;
    public static int resIdWl = 2132020659;
    public static int resIdWl0 = 2132028396;
    public static int resIdWm = 2132020884;
    public static int resIdWm0 = 2132028480;
    public static int resIdWn = 2132020995;
    public static int resIdWn0 = 2132028604;
    public static int resIdWo = 2132021104;
    public static int resIdWo0 = 2132028991;
    public static int resIdWp = 2132021218;
    public static int resIdWp0 = 2132029385;
    public static int resIdWq = 2132021300;
    public static int resIdWq0 = 2132029529;
    public static int resIdWr = 2132021382;
    public static int resIdWr0 = 2132029661;
    public static int resIdWs = 2132021483;
    public static int resIdWs0 = 2132029810;
    /**
     * resIdWt is the last entry in this file and has no resIdWt0 partner here. By the sort order,
     * any later W names (Wt0, Wu and onward) would go after it.
     */
    public static int resIdWt = 2132021561;

    // Fields from the ResourceIds2.5.java piece.
    // Integer resource identifiers.
  /**
   * Every field is public static but not final, so none is a compile-time constant. Callers read
   * the value at run time instead of copying it into their own class files, which means a value
   * changed here reaches them without recompiling them. The same fact has costs: any code can
   * reassign a field, and no field can be used as a switch case label or an annotation argument.
   * Adding final would make the compiler inline the values into callers, so callers would then
   * keep stale copies until they are recompiled.
   */
  public static int res2132029891 = 2132029891;
  public static int res2132021616 = 2132021616;
  public static int res2132029979 = 2132029979;
  public static int res2132021934 = 2132021934;
  public static int res2132030207 = 2132030207;
  public static int res2132022305 = 2132022305;
  public static int res2132030309 = 2132030309;
  public static int res2132022370 = 2132022370;
  public static int res2132030432 = 2132030432;
  public static int res2132022463 = 2132022463;
  public static int res2132030538 = 2132030538;
  public static int res2132022764 = 2132022764;
  public static int res2132030662 = 2132030662;
  public static int res2132017244 = 2132017244;
  public static int res2132017446 = 2132017446;
  public static int res2132025772 = 2132025772;
  public static int res2132017606 = 2132017606;
  public static int res2132025882 = 2132025882;
  public static int res2132017722 = 2132017722;
  public static int res2132025966 = 2132025966;
  public static int res2132017790 = 2132017790;
  public static int res2132026045 = 2132026045;
  public static int res2132017902 = 2132017902;
  public static int res2132026117 = 2132026117;
  public static int res2132018014 = 2132018014;
  public static int res2132026351 = 2132026351;
  public static int res2132018107 = 2132018107;
  public static int res2132026443 = 2132026443;
  public static int res2132018195 = 2132018195;
  public static int res2132026510 = 2132026510;
  public static int res2132018264 = 2132018264;
  public static int res2132026623 = 2132026623;
  public static int res2132018793 = 2132018793;
  public static int res2132026753 = 2132026753;
  public static int res2132023051 = 2132023051;
  public static int res2132030778 = 2132030778;
  public static int res2132023281 = 2132023281;
  public static int res2132030881 = 2132030881;
  public static int res2132023418 = 2132023418;
  public static int res2132031003 = 2132031003;
  public static int res2132023540 = 2132023540;
  public static int res2132031125 = 2132031125;
  public static int res2132023697 = 2132023697;
  public static int res2132023766 = 2132023766;
  public static int res2132024043 = 2132024043;
  public static int res2132024127 = 2132024127;
  public static int res2132024231 = 2132024231;
  public static int res2132024308 = 2132024308;
  public static int res2132024403 = 2132024403;
  public static int res2132024500 = 2132024500;
  public static int res2132024611 = 2132024611;
  public static int res2132024680 = 2132024680;
  public static int res2132024788 = 2132024788;
  public static int res2132024858 = 2132024858;
  public static int res2132024921 = 2132024921;
  public static int res2132024977 = 2132024977;
  public static int res2132025047 = 2132025047;
  public static int res2132025110 = 2132025110;
  public static int res2132025190 = 2132025190;
  public static int res2132025249 = 2132025249;
  public static int res2132025309 = 2132025309;
  public static int res2132025427 = 2132025427;
  public static int res2132025570 = 2132025570;
  public static int res2132025667 = 2132025667;
  public static int res2132018882 = 2132018882;
  public static int res2132026819 = 2132026819;
  public static int res2132018951 = 2132018951;
  public static int res2132026925 = 2132026925;
  public static int res2132019219 = 2132019219;
  public static int res2132027003 = 2132027003;
  public static int res2132019304 = 2132019304;
  public static int res2132027088 = 2132027088;
  public static int res2132019438 = 2132019438;
  public static int res2132027222 = 2132027222;
  public static int res2132019659 = 2132019659;
  public static int res2132027379 = 2132027379;
  public static int res2132019852 = 2132019852;
  public static int res2132027806 = 2132027806;
  public static int res2132020023 = 2132020023;
  public static int res2132027921 = 2132027921;
  public static int res2132020092 = 2132020092;
  public static int res2132028116 = 2132028116;
  public static int res2132020298 = 2132020298;
  public static int res2132028206 = 2132028206;
  public static int res2132020372 = 2132020372;
  public static int res2132028295 = 2132028295;
  public static int res2132020660 = 2132020660;
  public static int res2132028397 = 2132028397;
  public static int res2132020885 = 2132020885;
  public static int res2132028481 = 2132028481;
  public static int res2132021009 = 2132021009;
  public static int res2132028605 = 2132028605;
  public static int res2132021106 = 2132021106;
  public static int res2132028994 = 2132028994;
  public static int res2132021220 = 2132021220;
  public static int res2132029388 = 2132029388;
  public static int res2132021302 = 2132021302;
  public static int res2132029531 = 2132029531;
  public static int res2132021387 = 2132021387;
  public static int res2132029664 = 2132029664;
  public static int res2132021484 = 2132021484;
  public static int res2132029812 = 2132029812;
  public static int res2132021562 = 2132021562;
  /**
   * This value is exactly one more than res2132029891 in the first field. The two fields stay
   * distinct identifiers, so comparing them, or using one in place of the other, does not match.
   */
  public static int res2132029892 = 2132029892;
  public static int res2132021617 = 2132021617;
  public static int res2132029980 = 2132029980;
  public static int res2132021935 = 2132021935;
  public static int res2132030220 = 2132030220;
  public static int res2132022306 = 2132022306;
  public static int res2132030310 = 2132030310;
  public static int res2132022371 = 2132022371;
  public static int res2132030433 = 2132030433;
  public static int res2132022467 = 2132022467;
  public static int res2132030539 = 2132030539;
  public static int res2132022765 = 2132022765;
  public static int res2132030664 = 2132030664;
  public static int res2132017245 = 2132017245;
  public static int res2132017449 = 2132017449;
  public static int res2132025776 = 2132025776;
  public static int res2132017607 = 2132017607;
  public static int res2132025883 = 2132025883;
  public static int res2132017723 = 2132017723;
  public static int res2132025967 = 2132025967;
  public static int res2132017791 = 2132017791;
  public static int res2132026047 = 2132026047;
  public static int res2132017903 = 2132017903;
  public static int res2132026118 = 2132026118;
  public static int res2132018018 = 2132018018;
  public static int res2132026353 = 2132026353;
  public static int res2132018109 = 2132018109;
  public static int res2132026446 = 2132026446;
  public static int res2132018196 = 2132018196;
  public static int res2132026511 = 2132026511;
  public static int res2132018265 = 2132018265;
  public static int res2132026680 = 2132026680;
  public static int res2132018798 = 2132018798;
  public static int res2132026754 = 2132026754;
  public static int res2132023054 = 2132023054;
  public static int res2132030780 = 2132030780;
  public static int res2132023283 = 2132023283;
  public static int res2132030882 = 2132030882;
  public static int res2132023421 = 2132023421;
  public static int res2132031004 = 2132031004;
  public static int res2132023549 = 2132023549;
  public static int res2132031126 = 2132031126;
  public static int res2132023698 = 2132023698;
  public static int res2132023767 = 2132023767;
  public static int res2132024044 = 2132024044;
  public static int res2132024134 = 2132024134;
  public static int res2132024232 = 2132024232;
  public static int res2132024309 = 2132024309;
  public static int res2132024407 = 2132024407;
  public static int res2132024501 = 2132024501;
  public static int res2132024612 = 2132024612;
  public static int res2132024681 = 2132024681;
  public static int res2132024789 = 2132024789;
  public static int res2132024859 = 2132024859;
  public static int res2132024923 = 2132024923;
  public static int res2132024978 = 2132024978;
  public static int res2132025048 = 2132025048;
  public static int res2132025111 = 2132025111;
  public static int res2132025191 = 2132025191;
  public static int res2132025250 = 2132025250;
  public static int res2132025311 = 2132025311;
  public static int res2132025428 = 2132025428;
  public static int res2132025572 = 2132025572;
  public static int res2132025680 = 2132025680;
  public static int res2132018883 = 2132018883;
  public static int res2132026820 = 2132026820;
  public static int res2132018955 = 2132018955;
  public static int res2132026926 = 2132026926;
  public static int res2132019220 = 2132019220;
  public static int res2132027004 = 2132027004;
  public static int res2132019306 = 2132019306;
  public static int res2132027089 = 2132027089;
  public static int res2132019442 = 2132019442;
  public static int res2132027224 = 2132027224;
  public static int res2132019660 = 2132019660;
  public static int res2132027385 = 2132027385;
  public static int res2132019855 = 2132019855;
  public static int res2132027807 = 2132027807;
  public static int res2132020024 = 2132020024;
  public static int res2132027922 = 2132027922;
  public static int res2132020093 = 2132020093;
  public static int res2132028120 = 2132028120;
  public static int res2132020299 = 2132020299;
  public static int res2132028207 = 2132028207;
  public static int res2132020373 = 2132020373;
  public static int res2132028296 = 2132028296;
  public static int res2132020662 = 2132020662;
  public static int res2132028398 = 2132028398;
  public static int res2132020887 = 2132020887;
  public static int res2132028482 = 2132028482;
  public static int res2132021011 = 2132021011;
  public static int res2132028655 = 2132028655;
  public static int res2132021107 = 2132021107;
  public static int res2132028995 = 2132028995;
  public static int res2132021221 = 2132021221;
  public static int res2132029389 = 2132029389;
  public static int res2132021303 = 2132021303;
  public static int res2132029532 = 2132029532;
  public static int res2132021388 = 2132021388;
  public static int res2132029667 = 2132029667;
  public static int res2132021485 = 2132021485;
  public static int res2132029814 = 2132029814;
  public static int res2132021563 = 2132021563;
  public static int res2132029897 = 2132029897;
  public static int res2132021618 = 2132021618;
  public static int res2132029981 = 2132029981;
  public static int res2132021936 = 2132021936;
  public static int res2132030222 = 2132030222;
  public static int res2132022307 = 2132022307;
  public static int res2132030311 = 2132030311;
  public static int res2132022372 = 2132022372;
  public static int res2132030434 = 2132030434;
  public static int res2132022468 = 2132022468;
  public static int res2132030541 = 2132030541;
  public static int res2132022766 = 2132022766;
  public static int res2132030665 = 2132030665;
  public static int res2132017246 = 2132017246;
  public static int res2132017450 = 2132017450;
  public static int res2132025789 = 2132025789;
  public static int res2132017608 = 2132017608;
  public static int res2132025886 = 2132025886;
  public static int res2132017724 = 2132017724;
  public static int res2132025971 = 2132025971;
  public static int res2132017792 = 2132017792;
  public static int res2132026048 = 2132026048;
  public static int res2132017904 = 2132017904;
  public static int res2132026119 = 2132026119;
  public static int res2132018020 = 2132018020;
  public static int res2132026360 = 2132026360;
  public static int res2132018110 = 2132018110;
  public static int res2132026447 = 2132026447;
  public static int res2132018197 = 2132018197;
  public static int res2132026512 = 2132026512;
  public static int res2132018266 = 2132018266;
  public static int res2132026681 = 2132026681;
  public static int res2132018799 = 2132018799;
  public static int res2132026755 = 2132026755;
  public static int res2132023060 = 2132023060;
  public static int res2132030782 = 2132030782;
  public static int res2132023289 = 2132023289;
  public static int res2132030883 = 2132030883;
  public static int res2132023422 = 2132023422;
  public static int res2132031006 = 2132031006;
  public static int res2132023550 = 2132023550;
  public static int res2132031130 = 2132031130;
  public static int res2132023699 = 2132023699;
  public static int res2132023768 = 2132023768;
  public static int res2132024046 = 2132024046;
  public static int res2132024136 = 2132024136;
  public static int res2132024234 = 2132024234;
  public static int res2132024310 = 2132024310;
  public static int res2132024408 = 2132024408;
  public static int res2132024502 = 2132024502;
  public static int res2132024613 = 2132024613;
  public static int res2132024686 = 2132024686;
  public static int res2132024790 = 2132024790;
  public static int res2132024860 = 2132024860;
  public static int res2132024924 = 2132024924;
  public static int res2132024979 = 2132024979;
  public static int res2132025050 = 2132025050;
  public static int res2132025112 = 2132025112;
  public static int res2132025192 = 2132025192;
  public static int res2132025252 = 2132025252;
  public static int res2132025312 = 2132025312;
  public static int res2132025437 = 2132025437;
  public static int res2132025573 = 2132025573;
  public static int res2132025684 = 2132025684;
  public static int res2132018885 = 2132018885;
  public static int res2132026821 = 2132026821;
  public static int res2132018957 = 2132018957;
  public static int res2132026927 = 2132026927;
  public static int res2132019221 = 2132019221;
  public static int res2132027005 = 2132027005;
  public static int res2132019309 = 2132019309;
  public static int res2132027090 = 2132027090;
  public static int res2132019445 = 2132019445;
  public static int res2132027227 = 2132027227;
  public static int res2132019661 = 2132019661;
  public static int res2132027386 = 2132027386;
  public static int res2132019859 = 2132019859;
  public static int res2132027808 = 2132027808;
  public static int res2132020025 = 2132020025;
  public static int res2132027923 = 2132027923;
  public static int res2132020094 = 2132020094;
  public static int res2132028121 = 2132028121;
  public static int res2132020300 = 2132020300;
  public static int res2132028208 = 2132028208;
  public static int res2132020376 = 2132020376;
  public static int res2132028297 = 2132028297;
  public static int res2132020663 = 2132020663;
  public static int res2132028399 = 2132028399;
  public static int res2132020888 = 2132020888;
  public static int res2132028484 = 2132028484;
  public static int res2132021012 = 2132021012;
  public static int res2132028692 = 2132028692;
  public static int res2132021109 = 2132021109;
  public static int res2132028998 = 2132028998;
  public static int res2132021222 = 2132021222;
  public static int res2132029391 = 2132029391;
  public static int res2132021304 = 2132021304;
  public static int res2132029535 = 2132029535;
  public static int res2132021389 = 2132021389;
  public static int res2132029669 = 2132029669;
  public static int res2132021486 = 2132021486;
  public static int res2132029815 = 2132029815;
  public static int res2132021564 = 2132021564;
  public static int res2132029899 = 2132029899;
  public static int res2132021620 = 2132021620;
  public static int res2132029982 = 2132029982;
  public static int res2132021937 = 2132021937;
  public static int res2132030224 = 2132030224;
  public static int res2132022308 = 2132022308;
  public static int res2132030312 = 2132030312;
  public static int res2132022373 = 2132022373;
  public static int res2132030438 = 2132030438;
  public static int res2132022469 = 2132022469;
  public static int res2132030542 = 2132030542;
  public static int res2132022767 = 2132022767;
  public static int res2132030666 = 2132030666;
  /**
   * This is the smallest value in the class, 2132017194. Because the list is unsorted, code that
   * needs the lower bound has to compute it rather than take the first field.
   */
  public static int res2132017194 = 2132017194;
  public static int res2132017247 = 2132017247;
  public static int res2132025685 = 2132025685;
  public static int res2132017455 = 2132017455;
  public static int res2132025790 = 2132025790;
  public static int res2132017609 = 2132017609;
  public static int res2132025888 = 2132025888;
  public static int res2132017725 = 2132017725;
  public static int res2132025972 = 2132025972;
  public static int res2132017793 = 2132017793;
  public static int res2132026049 = 2132026049;
  public static int res2132017906 = 2132017906;
  public static int res2132026120 = 2132026120;
  public static int res2132018021 = 2132018021;
  public static int res2132026362 = 2132026362;
  public static int res2132018111 = 2132018111;
  public static int res2132026457 = 2132026457;
  public static int res2132018198 = 2132018198;
  public static int res2132026513 = 2132026513;
  public static int res2132018267 = 2132018267;
  public static int res2132026683 = 2132026683;
  public static int res2132022768 = 2132022768;
  public static int res2132030667 = 2132030667;
  public static int res2132023064 = 2132023064;
  public static int res2132030783 = 2132030783;
  public static int res2132023291 = 2132023291;
  public static int res2132030884 = 2132030884;
  public static int res2132023432 = 2132023432;
  public static int res2132031007 = 2132031007;
  public static int res2132023551 = 2132023551;
  public static int res2132031131 = 2132031131;
  public static int res2132023700 = 2132023700;
  public static int res2132023769 = 2132023769;
  public static int res2132024047 = 2132024047;
  public static int res2132024138 = 2132024138;
  public static int res2132024235 = 2132024235;
  public static int res2132024311 = 2132024311;
  public static int res2132024411 = 2132024411;
  public static int res2132024505 = 2132024505;
  public static int res2132024614 = 2132024614;
  public static int res2132024687 = 2132024687;
  public static int res2132024791 = 2132024791;
  public static int res2132024861 = 2132024861;
  public static int res2132024925 = 2132024925;
  public static int res2132024980 = 2132024980;
  public static int res2132025051 = 2132025051;
  public static int res2132025113 = 2132025113;
  public static int res2132025193 = 2132025193;
  public static int res2132025253 = 2132025253;
  public static int res2132025313 = 2132025313;
  public static int res2132025441 = 2132025441;
  public static int res2132025575 = 2132025575;
  public static int res2132018800 = 2132018800;
  public static int res2132026756 = 2132026756;
  public static int res2132018887 = 2132018887;
  public static int res2132026822 = 2132026822;
  public static int res2132018959 = 2132018959;
  public static int res2132026928 = 2132026928;
  public static int res2132019235 = 2132019235;
  public static int res2132027006 = 2132027006;
  public static int res2132019313 = 2132019313;
  public static int res2132027091 = 2132027091;
  public static int res2132019459 = 2132019459;
  public static int res2132027229 = 2132027229;
  public static int res2132019662 = 2132019662;
  public static int res2132027387 = 2132027387;
  public static int res2132019868 = 2132019868;
  public static int res2132027809 = 2132027809;
  public static int res2132020027 = 2132020027;
  public static int res2132027924 = 2132027924;
  public static int res2132020097 = 2132020097;
  public static int res2132028122 = 2132028122;
  public static int res2132020301 = 2132020301;
  public static int res2132028210 = 2132028210;
  public static int res2132020377 = 2132020377;
  public static int res2132028301 = 2132028301;
  public static int res2132020664 = 2132020664;
  public static int res2132028402 = 2132028402;
  public static int res2132020890 = 2132020890;
  public static int res2132028485 = 2132028485;
  public static int res2132021013 = 2132021013;
  public static int res2132028800 = 2132028800;
  public static int res2132021111 = 2132021111;
  public static int res2132028999 = 2132028999;
  public static int res2132021225 = 2132021225;
  public static int res2132029393 = 2132029393;
  public static int res2132021307 = 2132021307;
  public static int res2132029536 = 2132029536;
  public static int res2132021391 = 2132021391;
  public static int res2132029677 = 2132029677;
  public static int res2132021487 = 2132021487;
  public static int res2132029817 = 2132029817;
  public static int res2132021565 = 2132021565;
  public static int res2132029901 = 2132029901;
  public static int res2132021621 = 2132021621;
  public static int res2132029983 = 2132029983;
  public static int res2132021938 = 2132021938;
  public static int res2132030225 = 2132030225;
  public static int res2132022310 = 2132022310;
  public static int res2132030314 = 2132030314;
  public static int res2132022374 = 2132022374;
  public static int res2132030439 = 2132030439;
  public static int res2132022470 = 2132022470;
  public static int res2132030548 = 2132030548;
  public static int res2132017195 = 2132017195;
  public static int res2132017248 = 2132017248;
  public static int res2132025691 = 2132025691;
  public static int res2132017456 = 2132017456;
  public static int res2132025793 = 2132025793;
  public static int res2132017610 = 2132017610;
  public static int res2132025889 = 2132025889;
  public static int res2132017727 = 2132017727;
  public static int res2132025973 = 2132025973;
  public static int res2132017794 = 2132017794;
  public static int res2132026051 = 2132026051;
  public static int res2132017907 = 2132017907;
  public static int res2132026125 = 2132026125;
  public static int res2132018022 = 2132018022;
  public static int res2132026368 = 2132026368;
  public static int res2132018115 = 2132018115;
  public static int res2132026458 = 2132026458;
  public static int res2132018199 = 2132018199;
  public static int res2132026514 = 2132026514;
  public static int res2132018268 = 2132018268;
  public static int res2132026684 = 2132026684;
  public static int res2132022770 = 2132022770;
  public static int res2132030670 = 2132030670;
  public static int res2132023065 = 2132023065;
  public static int res2132030784 = 2132030784;
  public static int res2132023292 = 2132023292;
  public static int res2132030887 = 2132030887;
  public static int res2132023435 = 2132023435;
  public static int res2132031008 = 2132031008;
  public static int res2132023552 = 2132023552;
  public static int res2132031134 = 2132031134;
  public static int res2132023701 = 2132023701;
  public static int res2132023770 = 2132023770;
  public static int res2132024048 = 2132024048;
  public static int res2132024139 = 2132024139;
  public static int res2132024236 = 2132024236;
  public static int res2132024312 = 2132024312;
  public static int res2132024412 = 2132024412;
  public static int res2132024509 = 2132024509;
  public static int res2132024615 = 2132024615;
  public static int res2132024690 = 2132024690;
  public static int res2132024792 = 2132024792;
  public static int res2132024862 = 2132024862;
  public static int res2132024926 = 2132024926;
  public static int res2132024981 = 2132024981;
  public static int res2132025052 = 2132025052;
  public static int res2132025114 = 2132025114;
  public static int res2132025194 = 2132025194;
  public static int res2132025254 = 2132025254;
  public static int res2132025314 = 2132025314;
  public static int res2132025446 = 2132025446;
  public static int res2132025578 = 2132025578;
  public static int res2132018801 = 2132018801;
  public static int res2132026757 = 2132026757;
  public static int res2132018889 = 2132018889;
  public static int res2132026823 = 2132026823;
  public static int res2132018962 = 2132018962;
  public static int res2132026929 = 2132026929;
  public static int res2132019236 = 2132019236;
  public static int res2132027009 = 2132027009;
  public static int res2132019317 = 2132019317;
  public static int res2132027092 = 2132027092;
  public static int res2132019460 = 2132019460;
  public static int res2132027233 = 2132027233;
  public static int res2132019665 = 2132019665;
  public static int res2132027388 = 2132027388;
  public static int res2132019875 = 2132019875;
  public static int res2132027810 = 2132027810;
  public static int res2132020028 = 2132020028;
  public static int res2132027925 = 2132027925;
  public static int res2132020100 = 2132020100;
  public static int res2132028127 = 2132028127;
  public static int res2132020302 = 2132020302;
  public static int res2132028211 = 2132028211;
  public static int res2132020378 = 2132020378;
  public static int res2132028302 = 2132028302;
  public static int res2132020665 = 2132020665;
  public static int res2132028403 = 2132028403;
  public static int res2132020897 = 2132020897;
  public static int res2132028486 = 2132028486;
  public static int res2132021018 = 2132021018;
  public static int res2132028801 = 2132028801;
  public static int res2132021115 = 2132021115;
  public static int res2132029025 = 2132029025;
  public static int res2132021227 = 2132021227;
  public static int res2132029395 = 2132029395;
  public static int res2132021308 = 2132021308;
  public static int res2132029541 = 2132029541;
  public static int res2132021392 = 2132021392;
  public static int res2132029684 = 2132029684;
  public static int res2132021490 = 2132021490;
  public static int res2132029818 = 2132029818;
  public static int res2132021566 = 2132021566;
  public static int res2132029902 = 2132029902;
  public static int res2132021622 = 2132021622;
  public static int res2132029984 = 2132029984;
  public static int res2132021939 = 2132021939;
  public static int res2132030226 = 2132030226;
  public static int res2132022311 = 2132022311;
  public static int res2132030316 = 2132030316;
  public static int res2132030440 = 2132030440;
  public static int res2132022471 = 2132022471;
  public static int res2132030552 = 2132030552;
  public static int res2132017196 = 2132017196;
  public static int res2132017249 = 2132017249;
  public static int res2132025692 = 2132025692;
  public static int res2132017457 = 2132017457;
  public static int res2132025794 = 2132025794;
  public static int res2132017611 = 2132017611;
  public static int res2132025890 = 2132025890;
  public static int res2132017728 = 2132017728;
  public static int res2132025975 = 2132025975;
  public static int res2132017796 = 2132017796;
  public static int res2132026052 = 2132026052;
  public static int res2132017908 = 2132017908;
  public static int res2132026127 = 2132026127;
  public static int res2132018023 = 2132018023;
  public static int res2132026370 = 2132026370;
  public static int res2132018116 = 2132018116;
  public static int res2132026460 = 2132026460;
  public static int res2132018200 = 2132018200;
  public static int res2132026515 = 2132026515;
  public static int res2132018269 = 2132018269;
  public static int res2132026685 = 2132026685;
  public static int res2132022771 = 2132022771;
  public static int res2132030672 = 2132030672;
  public static int res2132023067 = 2132023067;
  public static int res2132030785 = 2132030785;
  public static int res2132023297 = 2132023297;
  public static int res2132030888 = 2132030888;
  public static int res2132023437 = 2132023437;
  public static int res2132031014 = 2132031014;
  public static int res2132023555 = 2132023555;
  /**
   * This is the largest value in the class, 2132031137. It is not the last field declared, so the
   * last field cannot be taken as the upper bound.
   */
  public static int res2132031137 = 2132031137;
  public static int res2132023702 = 2132023702;
  public static int res2132023771 = 2132023771;
  public static int res2132024049 = 2132024049;
  public static int res2132024143 = 2132024143;
  public static int res2132024237 = 2132024237;
  public static int res2132024313 = 2132024313;
  public static int res2132024413 = 2132024413;
  public static int res2132024513 = 2132024513;
  public static int res2132024616 = 2132024616;
  public static int res2132024694 = 2132024694;
  public static int res2132024793 = 2132024793;
  public static int res2132024863 = 2132024863;
  public static int res2132024927 = 2132024927;
  public static int res2132024982 = 2132024982;
  public static int res2132025053 = 2132025053;
  public static int res2132025115 = 2132025115;
  public static int res2132025195 = 2132025195;
  public static int res2132025255 = 2132025255;
  public static int res2132025315 = 2132025315;
  public static int res2132025447 = 2132025447;
  public static int res2132025581 = 2132025581;
  public static int res2132018802 = 2132018802;
  public static int res2132026758 = 2132026758;
  public static int res2132018890 = 2132018890;
  public static int res2132026824 = 2132026824;
  public static int res2132018963 = 2132018963;
  public static int res2132026930 = 2132026930;
  public static int res2132019237 = 2132019237;
  public static int res2132027013 = 2132027013;
  public static int res2132019318 = 2132019318;
  public static int res2132027093 = 2132027093;
  public static int res2132019461 = 2132019461;

    // Fields from the ResourceIds2.6.java piece.
    /* Resource identifiers, one static field per resource. */
    /**
     * Every field name is its own value written in hexadecimal. For example, 2132027234 is
     * 0x7f142762, so the field is res_7f142762. Changing a value therefore means renaming its
     * field, and a new entry takes its name from the value it holds.
     */
    public static int res_7f142762 = 2132027234;
    /**
     * Declaration order is not numeric order. This entry has offset 0x09d2, yet it follows one at
     * 0x2762. A reader cannot find an entry by binary search over the declarations, and cannot
     * find the next free value by looking at its position in the list.
     */
    public static int res_7f1409d2 = 2132019666;
    public static int res_7f14280c = 2132027404;
    public static int res_7f140aa5 = 2132019877;
    public static int res_7f1429a3 = 2132027811;
    public static int res_7f140b3f = 2132020031;
    public static int res_7f142a17 = 2132027927;
    public static int res_7f140b9b = 2132020123;
    public static int res_7f142ae0 = 2132028128;
    public static int res_7f140c4f = 2132020303;
    public static int res_7f142b34 = 2132028212;
    public static int res_7f140c9b = 2132020379;
    public static int res_7f142b90 = 2132028304;
    public static int res_7f140dbb = 2132020667;
    public static int res_7f142bf4 = 2132028404;
    public static int res_7f140ea5 = 2132020901;
    public static int res_7f142c48 = 2132028488;
    public static int res_7f140f1b = 2132021019;
    public static int res_7f142d8c = 2132028812;
    public static int res_7f140f7d = 2132021117;
    public static int res_7f142e66 = 2132029030;
    public static int res_7f140fed = 2132021229;
    public static int res_7f142fd4 = 2132029396;
    public static int res_7f14103e = 2132021310;
    public static int res_7f143066 = 2132029542;
    public static int res_7f141091 = 2132021393;
    public static int res_7f1430f7 = 2132029687;
    public static int res_7f1410f3 = 2132021491;
    public static int res_7f14317c = 2132029820;
    public static int res_7f14113f = 2132021567;
    public static int res_7f1431cf = 2132029903;
    public static int res_7f141177 = 2132021623;
    public static int res_7f143221 = 2132029985;
    public static int res_7f1412b4 = 2132021940;
    public static int res_7f143313 = 2132030227;
    public static int res_7f141428 = 2132022312;
    public static int res_7f14336d = 2132030317;
    public static int res_7f141467 = 2132022375;
    public static int res_7f1433eb = 2132030443;
    public static int res_7f1414c9 = 2132022473;
    public static int res_7f14345e = 2132030558;
    /**
     * The offset drops here from 0x345e to 0x002d. That gives 2132017152 + 45 = 2132017197, the
     * smallest value in the class. This run interleaves low offsets from 0x002d upward with high
     * offsets from 0x2160 up to 0x253e.
     */
    public static int res_7f14002d = 2132017197;
    public static int res_7f140062 = 2132017250;
    public static int res_7f142160 = 2132025696;
    public static int res_7f140132 = 2132017458;
    public static int res_7f1421c4 = 2132025796;
    public static int res_7f1401cc = 2132017612;
    public static int res_7f142223 = 2132025891;
    public static int res_7f140242 = 2132017730;
    public static int res_7f142278 = 2132025976;
    public static int res_7f140285 = 2132017797;
    public static int res_7f1422c5 = 2132026053;
    public static int res_7f1402fe = 2132017918;
    public static int res_7f142311 = 2132026129;
    public static int res_7f140368 = 2132018024;
    public static int res_7f142403 = 2132026371;
    public static int res_7f1403c5 = 2132018117;
    public static int res_7f14245d = 2132026461;
    public static int res_7f14041a = 2132018202;
    public static int res_7f142494 = 2132026516;
    public static int res_7f14045e = 2132018270;
    public static int res_7f14253e = 2132026686;
    /**
     * The alternation continues with a new pair of sequences. Offsets from 0x15f4 upward
     * interleave with offsets from 0x34d2 upward.
     */
    public static int res_7f1415f4 = 2132022772;
    public static int res_7f1434d2 = 2132030674;
    public static int res_7f14171e = 2132023070;
    public static int res_7f14354a = 2132030794;
    public static int res_7f141805 = 2132023301;
    public static int res_7f1435a9 = 2132030889;
    public static int res_7f141890 = 2132023440;
    public static int res_7f143627 = 2132031015;
    public static int res_7f141905 = 2132023557;
    public static int res_7f1436a2 = 2132031138;
    public static int res_7f141997 = 2132023703;
    /**
     * From here the offsets climb in a single run without alternation, from 0x19dc through 0x20ef.
     * Each entry is larger than the one before it, so an entry in this range can be placed by
     * value.
     */
    public static int res_7f1419dc = 2132023772;
    public static int res_7f141af2 = 2132024050;
    public static int res_7f141b50 = 2132024144;
    public static int res_7f141bae = 2132024238;
    public static int res_7f141bfa = 2132024314;
    public static int res_7f141c5e = 2132024414;
    public static int res_7f141cc2 = 2132024514;
    public static int res_7f141d29 = 2132024617;
    public static int res_7f141d78 = 2132024696;
    public static int res_7f141ddc = 2132024796;
    public static int res_7f141e20 = 2132024864;
    public static int res_7f141e60 = 2132024928;
    public static int res_7f141e97 = 2132024983;
    public static int res_7f141ede = 2132025054;
    public static int res_7f141f1c = 2132025116;
    public static int res_7f141f6c = 2132025196;
    public static int res_7f141fa8 = 2132025256;
    public static int res_7f141fe4 = 2132025316;
    public static int res_7f142068 = 2132025448;
    public static int res_7f1420ef = 2132025583;
    /**
     * The alternation resumes. Offsets from 0x0673 upward interleave with offsets from 0x2587
     * upward, and this pattern lasts until the next cycle begins.
     */
    public static int res_7f140673 = 2132018803;
    public static int res_7f142587 = 2132026759;
    public static int res_7f1406ce = 2132018894;
    public static int res_7f1425c9 = 2132026825;
    public static int res_7f14071a = 2132018970;
    public static int res_7f142635 = 2132026933;
    public static int res_7f140826 = 2132019238;
    public static int res_7f142688 = 2132027016;
    public static int res_7f140878 = 2132019320;
    public static int res_7f1426d6 = 2132027094;
    public static int res_7f140906 = 2132019462;
    /**
     * The same arrangement of runs starts again here with slightly larger offsets. This cycle
     * opens with 0x2764 and 0x09d4, where the first cycle opened with 0x2762 and 0x09d2.
     */
    public static int res_7f142764 = 2132027236;
    public static int res_7f1409d4 = 2132019668;
    public static int res_7f14280d = 2132027405;
    public static int res_7f140aad = 2132019885;
    public static int res_7f1429ad = 2132027821;
    public static int res_7f140b43 = 2132020035;
    public static int res_7f142a18 = 2132027928;
    public static int res_7f140b9f = 2132020127;
    public static int res_7f142ae4 = 2132028132;
    public static int res_7f140c50 = 2132020304;
    public static int res_7f142b36 = 2132028214;
    public static int res_7f140c9c = 2132020380;
    public static int res_7f142b95 = 2132028309;
    public static int res_7f140dbc = 2132020668;
    public static int res_7f142bf6 = 2132028406;
    public static int res_7f140ea7 = 2132020903;
    public static int res_7f142c49 = 2132028489;
    /**
     * The cycles are not exact copies of one another. Here 0x2c49 is followed directly by 0x2d8e,
     * with no low entry between them, whereas the first cycle placed 0x0f1b at this point. An
     * entry's position in one cycle therefore does not give its counterpart in another.
     */
    public static int res_7f142d8e = 2132028814;
    public static int res_7f140f7f = 2132021119;
    public static int res_7f142e69 = 2132029033;
    public static int res_7f140fee = 2132021230;
    public static int res_7f142fd7 = 2132029399;
    public static int res_7f141040 = 2132021312;
    public static int res_7f143069 = 2132029545;
    public static int res_7f141093 = 2132021395;
    public static int res_7f1430f8 = 2132029688;
    public static int res_7f1410f4 = 2132021492;
    public static int res_7f14317d = 2132029821;
    public static int res_7f141141 = 2132021569;
    public static int res_7f1431d3 = 2132029907;
    public static int res_7f141178 = 2132021624;
    public static int res_7f143245 = 2132030021;
    public static int res_7f1412b5 = 2132021941;
    public static int res_7f143314 = 2132030228;
    public static int res_7f141429 = 2132022313;
    public static int res_7f143376 = 2132030326;
    public static int res_7f141468 = 2132022376;
    public static int res_7f1433ec = 2132030444;
    public static int res_7f1414cb = 2132022475;
    public static int res_7f143460 = 2132030560;
    public static int res_7f14002e = 2132017198;
    public static int res_7f140064 = 2132017252;
    public static int res_7f142161 = 2132025697;
    public static int res_7f140133 = 2132017459;
    public static int res_7f1421c5 = 2132025797;
    public static int res_7f1401cd = 2132017613;
    public static int res_7f142227 = 2132025895;
    public static int res_7f140244 = 2132017732;
    public static int res_7f142279 = 2132025977;
    public static int res_7f14028c = 2132017804;
    public static int res_7f1422c6 = 2132026054;
    public static int res_7f1402ff = 2132017919;
    public static int res_7f142316 = 2132026134;
    public static int res_7f140369 = 2132018025;
    public static int res_7f142405 = 2132026373;
    public static int res_7f1403c6 = 2132018118;
    public static int res_7f14245e = 2132026462;
    public static int res_7f14041b = 2132018203;
    public static int res_7f142495 = 2132026517;
    public static int res_7f14045f = 2132018271;
    public static int res_7f14253f = 2132026687;
    public static int res_7f1415f5 = 2132022773;
    public static int res_7f1434de = 2132030686;
    public static int res_7f141721 = 2132023073;
    public static int res_7f14354b = 2132030795;
    public static int res_7f14180c = 2132023308;
    public static int res_7f1435aa = 2132030890;
    public static int res_7f141895 = 2132023445;
    public static int res_7f143629 = 2132031017;
    public static int res_7f14190a = 2132023562;
    public static int res_7f1436a5 = 2132031141;
    public static int res_7f141998 = 2132023704;
    public static int res_7f1419dd = 2132023773;
    public static int res_7f141af3 = 2132024051;
    public static int res_7f141b52 = 2132024146;
    public static int res_7f141baf = 2132024239;
    public static int res_7f141bfb = 2132024315;
    public static int res_7f141c5f = 2132024415;
    public static int res_7f141cc3 = 2132024515;
    public static int res_7f141d2a = 2132024618;
    public static int res_7f141d79 = 2132024697;
    public static int res_7f141ddd = 2132024797;
    public static int res_7f141e21 = 2132024865;
    public static int res_7f141e61 = 2132024929;
    public static int res_7f141e98 = 2132024984;
    public static int res_7f141edf = 2132025055;
    public static int res_7f141f1d = 2132025117;
    public static int res_7f141f6d = 2132025197;
    public static int res_7f141fa9 = 2132025257;
    public static int res_7f141fe5 = 2132025317;
    public static int res_7f142069 = 2132025449;
    public static int res_7f1420f0 = 2132025584;
    public static int res_7f140676 = 2132018806;
    public static int res_7f142588 = 2132026760;
    public static int res_7f1406d1 = 2132018897;
    public static int res_7f1425ca = 2132026826;
    public static int res_7f14071b = 2132018971;
    public static int res_7f142636 = 2132026934;
    public static int res_7f140828 = 2132019240;
    public static int res_7f14268a = 2132027018;
    public static int res_7f14087b = 2132019323;
    public static int res_7f1426d7 = 2132027095;
    public static int res_7f140907 = 2132019463;
    /**
     * A third cycle begins with offsets 0x2767 and 0x09d5. Each entry is again a little above its
     * counterpart in the previous cycle. The gaps differ from entry to entry, for example 0x2764
     * to 0x2767 here but 0x09d4 to 0x09d5 on the next line.
     */
    public static int res_7f142767 = 2132027239;
    public static int res_7f1409d5 = 2132019669;
    public static int res_7f14280f = 2132027407;
    public static int res_7f140aae = 2132019886;
    public static int res_7f1429ae = 2132027822;
    public static int res_7f140b45 = 2132020037;
    public static int res_7f142a19 = 2132027929;
    public static int res_7f140ba1 = 2132020129;
    public static int res_7f142ae7 = 2132028135;
    public static int res_7f140c51 = 2132020305;
    public static int res_7f142b39 = 2132028217;
    public static int res_7f140c9d = 2132020381;
    public static int res_7f142b97 = 2132028311;
    public static int res_7f140dbd = 2132020669;
    public static int res_7f142bf7 = 2132028407;
    public static int res_7f140ea8 = 2132020904;
    public static int res_7f142c4a = 2132028490;
    public static int res_7f140f1c = 2132021020;
    public static int res_7f142d8f = 2132028815;
    public static int res_7f140f81 = 2132021121;
    public static int res_7f142e6f = 2132029039;
    public static int res_7f140ff1 = 2132021233;
    public static int res_7f142fd8 = 2132029400;
    public static int res_7f141041 = 2132021313;
    public static int res_7f14306b = 2132029547;
    public static int res_7f141097 = 2132021399;
    public static int res_7f1430f9 = 2132029689;
    public static int res_7f1410f5 = 2132021493;
    public static int res_7f14317e = 2132029822;
    public static int res_7f141142 = 2132021570;
    public static int res_7f1431d7 = 2132029911;
    public static int res_7f14117b = 2132021627;
    public static int res_7f14324d = 2132030029;
    public static int res_7f1412b6 = 2132021942;
    public static int res_7f143315 = 2132030229;
    public static int res_7f14142a = 2132022314;
    public static int res_7f143377 = 2132030327;
    public static int res_7f141469 = 2132022377;
    public static int res_7f1433ee = 2132030446;
    public static int res_7f1414d1 = 2132022481;
    public static int res_7f143461 = 2132030561;
    public static int res_7f14002f = 2132017199;
    public static int res_7f140065 = 2132017253;
    public static int res_7f142162 = 2132025698;
    public static int res_7f140135 = 2132017461;
    public static int res_7f1421c6 = 2132025798;
    public static int res_7f1401ce = 2132017614;
    public static int res_7f14222f = 2132025903;
    public static int res_7f140245 = 2132017733;
    public static int res_7f14227a = 2132025978;
    public static int res_7f14028e = 2132017806;
    public static int res_7f1422c7 = 2132026055;
    public static int res_7f140300 = 2132017920;
    public static int res_7f14231b = 2132026139;
    public static int res_7f14036b = 2132018027;
    public static int res_7f142406 = 2132026374;
    public static int res_7f1403c7 = 2132018119;
    public static int res_7f142460 = 2132026464;
    public static int res_7f14041c = 2132018204;
    public static int res_7f142496 = 2132026518;
    public static int res_7f140460 = 2132018272;
    public static int res_7f142542 = 2132026690;
    public static int res_7f1415f9 = 2132022777;
    public static int res_7f1434e1 = 2132030689;
    public static int res_7f141724 = 2132023076;
    public static int res_7f14354e = 2132030798;
    public static int res_7f141811 = 2132023313;
    public static int res_7f1435ab = 2132030891;
    public static int res_7f141896 = 2132023446;
    public static int res_7f14362a = 2132031018;
    public static int res_7f14190d = 2132023565;
    public static int res_7f1436a7 = 2132031143;
    public static int res_7f14199a = 2132023706;
    public static int res_7f1419de = 2132023774;
    public static int res_7f141af5 = 2132024053;
    public static int res_7f141b54 = 2132024148;
    public static int res_7f141bb0 = 2132024240;
    public static int res_7f141bfc = 2132024316;
    public static int res_7f141c60 = 2132024416;
    public static int res_7f141cc8 = 2132024520;
    public static int res_7f141d2b = 2132024619;
    public static int res_7f141d7a = 2132024698;
    public static int res_7f141dde = 2132024798;
    public static int res_7f141e22 = 2132024866;
    public static int res_7f141e62 = 2132024930;
    public static int res_7f141e99 = 2132024985;
    public static int res_7f141ee0 = 2132025056;
    public static int res_7f141f1e = 2132025118;
    public static int res_7f141f6e = 2132025198;
    public static int res_7f141faa = 2132025258;
    public static int res_7f141fe6 = 2132025318;
    public static int res_7f14206c = 2132025452;
    public static int res_7f1420f5 = 2132025589;
    public static int res_7f140677 = 2132018807;
    public static int res_7f14258a = 2132026762;
    public static int res_7f1406d3 = 2132018899;
    public static int res_7f1425cc = 2132026828;
    public static int res_7f14071c = 2132018972;
    public static int res_7f142638 = 2132026936;
    public static int res_7f140829 = 2132019241;
    public static int res_7f14268c = 2132027020;
    public static int res_7f14087d = 2132019325;
    public static int res_7f1426d8 = 2132027096;
    public static int res_7f140908 = 2132019464;
    /**
     * A fourth cycle begins with offsets 0x2768 and 0x09d6. Within each cycle the runs keep the
     * order used before: an alternating high and low run, a run starting near 0x0030, a run
     * starting near 0x1600, a single rising run, and a run starting near 0x0678.
     */
    public static int res_7f142768 = 2132027240;
    public static int res_7f1409d6 = 2132019670;
    public static int res_7f142857 = 2132027479;
    public static int res_7f140ab2 = 2132019890;
    public static int res_7f1429af = 2132027823;
    public static int res_7f140b46 = 2132020038;
    public static int res_7f142a1a = 2132027930;
    public static int res_7f140ba2 = 2132020130;
    public static int res_7f142ae8 = 2132028136;
    public static int res_7f140c52 = 2132020306;
    public static int res_7f142b3b = 2132028219;
    public static int res_7f140c9e = 2132020382;
    public static int res_7f142b99 = 2132028313;
    public static int res_7f140dbe = 2132020670;
    public static int res_7f142bf9 = 2132028409;
    public static int res_7f140ea9 = 2132020905;
    public static int res_7f142c5a = 2132028506;
    public static int res_7f140f1d = 2132021021;
    public static int res_7f142d93 = 2132028819;
    public static int res_7f140f84 = 2132021124;
    public static int res_7f142e73 = 2132029043;
    public static int res_7f140ff2 = 2132021234;
    public static int res_7f142fd9 = 2132029401;
    public static int res_7f141044 = 2132021316;
    public static int res_7f14306d = 2132029549;
    public static int res_7f14109a = 2132021402;
    public static int res_7f1430fc = 2132029692;
    public static int res_7f1410f6 = 2132021494;
    public static int res_7f14317f = 2132029823;
    public static int res_7f141143 = 2132021571;
    public static int res_7f1431d9 = 2132029913;
    public static int res_7f14117f = 2132021631;
    public static int res_7f143287 = 2132030087;
    public static int res_7f1412ba = 2132021946;
    public static int res_7f143317 = 2132030231;
    public static int res_7f14142b = 2132022315;
    public static int res_7f143382 = 2132030338;
    public static int res_7f14146a = 2132022378;
    public static int res_7f1433ef = 2132030447;
    public static int res_7f1414d2 = 2132022482;
    public static int res_7f143465 = 2132030565;
    public static int res_7f140030 = 2132017200;
    public static int res_7f140066 = 2132017254;
    public static int res_7f142166 = 2132025702;
    public static int res_7f140136 = 2132017462;
    public static int res_7f1421c7 = 2132025799;
    public static int res_7f1401cf = 2132017615;
    public static int res_7f142231 = 2132025905;
    public static int res_7f140246 = 2132017734;
    public static int res_7f14227b = 2132025979;
    public static int res_7f14028f = 2132017807;
    public static int res_7f1422c9 = 2132026057;
    public static int res_7f140302 = 2132017922;
    public static int res_7f14231d = 2132026141;
    public static int res_7f140371 = 2132018033;
    public static int res_7f14240d = 2132026381;
    public static int res_7f1403c8 = 2132018120;
    public static int res_7f142461 = 2132026465;
    public static int res_7f14041e = 2132018206;
    public static int res_7f142497 = 2132026519;
    public static int res_7f140461 = 2132018273;
    public static int res_7f142543 = 2132026691;
    public static int res_7f141612 = 2132022802;
    public static int res_7f1434e2 = 2132030690;
    public static int res_7f141729 = 2132023081;
    public static int res_7f14354f = 2132030799;
    public static int res_7f141813 = 2132023315;
    public static int res_7f1435ac = 2132030892;
    public static int res_7f141898 = 2132023448;
    public static int res_7f14362c = 2132031020;
    public static int res_7f14190e = 2132023566;
    public static int res_7f1436a8 = 2132031144;
    public static int res_7f14199b = 2132023707;
    public static int res_7f1419df = 2132023775;
    public static int res_7f141af6 = 2132024054;
    public static int res_7f141b55 = 2132024149;
    public static int res_7f141bb2 = 2132024242;
    public static int res_7f141bfd = 2132024317;
    public static int res_7f141c61 = 2132024417;
    public static int res_7f141cc9 = 2132024521;
    public static int res_7f141d2c = 2132024620;
    public static int res_7f141d7b = 2132024699;
    public static int res_7f141ddf = 2132024799;
    public static int res_7f141e23 = 2132024867;
    public static int res_7f141e63 = 2132024931;
    public static int res_7f141e9a = 2132024986;
    public static int res_7f141ee3 = 2132025059;
    public static int res_7f141f1f = 2132025119;
    public static int res_7f141f6f = 2132025199;
    public static int res_7f141fab = 2132025259;
    public static int res_7f141fe7 = 2132025319;
    public static int res_7f142071 = 2132025457;
    public static int res_7f1420f6 = 2132025590;
    public static int res_7f140678 = 2132018808;
    public static int res_7f14258b = 2132026763;
    public static int res_7f1406d4 = 2132018900;
    public static int res_7f1425d0 = 2132026832;
    public static int res_7f14071f = 2132018975;
    public static int res_7f142639 = 2132026937;
    public static int res_7f14082a = 2132019242;
    public static int res_7f14268d = 2132027021;
    public static int res_7f14087e = 2132019326;
    public static int res_7f1426d9 = 2132027097;
    public static int res_7f140909 = 2132019465;
    /**
     * A fifth cycle begins with offsets 0x276e and 0x09d7. The step from the previous cycle is 6
     * on the high side but only 1 on the low side.
     */
    public static int res_7f14276e = 2132027246;
    public static int res_7f1409d7 = 2132019671;
    public static int res_7f142858 = 2132027480;
    public static int res_7f140ab4 = 2132019892;
    public static int res_7f1429b2 = 2132027826;
    public static int res_7f140b47 = 2132020039;
    public static int res_7f142a1f = 2132027935;
    public static int res_7f140ba3 = 2132020131;
    public static int res_7f142aea = 2132028138;
    public static int res_7f140c53 = 2132020307;
    public static int res_7f142b3d = 2132028221;
    public static int res_7f140c9f = 2132020383;
    public static int res_7f142ba0 = 2132028320;
    public static int res_7f140dbf = 2132020671;
    public static int res_7f142bfa = 2132028410;
    public static int res_7f140eaa = 2132020906;
    public static int res_7f142c5b = 2132028507;
    public static int res_7f140f1f = 2132021023;
    public static int res_7f142d97 = 2132028823;
    public static int res_7f140f85 = 2132021125;
    public static int res_7f142e74 = 2132029044;
    public static int res_7f140ff3 = 2132021235;
    public static int res_7f142fe1 = 2132029409;
    public static int res_7f141045 = 2132021317;
    public static int res_7f14306e = 2132029550;
    public static int res_7f14109b = 2132021403;
    public static int res_7f143103 = 2132029699;
    public static int res_7f1410f7 = 2132021495;
    public static int res_7f143180 = 2132029824;
    public static int res_7f141144 = 2132021572;
    public static int res_7f1431da = 2132029914;
    public static int res_7f141180 = 2132021632;
    public static int res_7f14328a = 2132030090;
    public static int res_7f1412d4 = 2132021972;
    public static int res_7f14331a = 2132030234;
    public static int res_7f14142c = 2132022316;
    public static int res_7f143385 = 2132030341;
    public static int res_7f14146b = 2132022379;
    public static int res_7f1433f0 = 2132030448;
    public static int res_7f1414d3 = 2132022483;
    public static int res_7f143466 = 2132030566;
    public static int res_7f140031 = 2132017201;
    public static int res_7f140067 = 2132017255;
    public static int res_7f142167 = 2132025703;
    public static int res_7f140138 = 2132017464;
    public static int res_7f1421c8 = 2132025800;
    public static int res_7f1401d0 = 2132017616;
    public static int res_7f142235 = 2132025909;
    public static int res_7f140247 = 2132017735;
    public static int res_7f14227c = 2132025980;
    public static int res_7f140290 = 2132017808;
    public static int res_7f1422ca = 2132026058;
    public static int res_7f140308 = 2132017928;
    public static int res_7f14231e = 2132026142;
    public static int res_7f140372 = 2132018034;
    public static int res_7f142413 = 2132026387;
    public static int res_7f1403c9 = 2132018121;
    public static int res_7f142462 = 2132026466;
    public static int res_7f14041f = 2132018207;
    public static int res_7f142499 = 2132026521;
    public static int res_7f140462 = 2132018274;
    public static int res_7f142545 = 2132026693;
    public static int res_7f14161f = 2132022815;
    public static int res_7f1434e4 = 2132030692;
    public static int res_7f141731 = 2132023089;
    public static int res_7f143553 = 2132030803;
    public static int res_7f141826 = 2132023334;
    public static int res_7f1435b0 = 2132030896;
    public static int res_7f141899 = 2132023449;
    public static int res_7f14362d = 2132031021;
    public static int res_7f14190f = 2132023567;
    public static int res_7f1436a9 = 2132031145;
    public static int res_7f14199d = 2132023709;
    public static int res_7f1419e0 = 2132023776;
    public static int res_7f141af7 = 2132024055;
    public static int res_7f141b5a = 2132024154;
    public static int res_7f141bb3 = 2132024243;
    public static int res_7f141bfe = 2132024318;
    public static int res_7f141c63 = 2132024419;
    public static int res_7f141cca = 2132024522;
    public static int res_7f141d2d = 2132024621;
    public static int res_7f141d7c = 2132024700;
    public static int res_7f141de0 = 2132024800;
    public static int res_7f141e24 = 2132024868;
    public static int res_7f141e64 = 2132024932;
    public static int res_7f141e9b = 2132024987;
    public static int res_7f141ee4 = 2132025060;
    public static int res_7f141f20 = 2132025120;
    public static int res_7f141f70 = 2132025200;
    public static int res_7f141fac = 2132025260;
    public static int res_7f141fe8 = 2132025320;
    public static int res_7f142072 = 2132025458;
    public static int res_7f1420f7 = 2132025591;
    public static int res_7f140679 = 2132018809;
    public static int res_7f14258c = 2132026764;
    public static int res_7f1406d6 = 2132018902;
    public static int res_7f1425d1 = 2132026833;
    public static int res_7f140728 = 2132018984;
    public static int res_7f14263b = 2132026939;
    public static int res_7f14082b = 2132019243;
    public static int res_7f142691 = 2132027025;
    public static int res_7f14087f = 2132019327;
    public static int res_7f1426da = 2132027098;
    public static int res_7f14090a = 2132019466;
    /**
     * The last cycle begins with offsets 0x2773 and 0x09d8. It ends early, within the single
     * rising run, at 0x1f71 (2132017152 + 8049 = 2132025201). It has no closing run near 0x0679
     * like the earlier cycles.
     */
    public static int res_7f142773 = 2132027251;
    public static int res_7f1409d8 = 2132019672;
    public static int res_7f142862 = 2132027490;
    public static int res_7f140ab5 = 2132019893;
    public static int res_7f1429b4 = 2132027828;
    public static int res_7f140b4a = 2132020042;
    public static int res_7f142a22 = 2132027938;
    public static int res_7f140ba7 = 2132020135;
    public static int res_7f142aec = 2132028140;
    public static int res_7f140c55 = 2132020309;
    public static int res_7f142b3f = 2132028223;
    public static int res_7f140ca0 = 2132020384;
    public static int res_7f142ba1 = 2132028321;
    public static int res_7f140dc2 = 2132020674;
    public static int res_7f142bfb = 2132028411;
    public static int res_7f140ead = 2132020909;
    public static int res_7f142c5c = 2132028508;
    public static int res_7f140f20 = 2132021024;
    public static int res_7f142d9c = 2132028828;
    public static int res_7f140f87 = 2132021127;
    public static int res_7f142e75 = 2132029045;
    public static int res_7f140ff6 = 2132021238;
    public static int res_7f142fe3 = 2132029411;
    public static int res_7f141046 = 2132021318;
    public static int res_7f14306f = 2132029551;
    public static int res_7f14109c = 2132021404;
    public static int res_7f143105 = 2132029701;
    public static int res_7f1410f8 = 2132021496;
    public static int res_7f143185 = 2132029829;
    public static int res_7f141145 = 2132021573;
    public static int res_7f1431db = 2132029915;
    public static int res_7f141181 = 2132021633;
    public static int res_7f14328c = 2132030092;
    public static int res_7f1412d5 = 2132021973;
    public static int res_7f14331b = 2132030235;
    public static int res_7f14142d = 2132022317;
    public static int res_7f143388 = 2132030344;
    public static int res_7f14146c = 2132022380;
    public static int res_7f1433f8 = 2132030456;
    public static int res_7f1414d4 = 2132022484;
    public static int res_7f143467 = 2132030567;
    public static int res_7f140032 = 2132017202;
    public static int res_7f140068 = 2132017256;
    public static int res_7f142168 = 2132025704;
    public static int res_7f140139 = 2132017465;
    public static int res_7f1421ca = 2132025802;
    public static int res_7f1401d1 = 2132017617;
    public static int res_7f142236 = 2132025910;
    public static int res_7f140248 = 2132017736;
    public static int res_7f14227d = 2132025981;
    public static int res_7f140293 = 2132017811;
    public static int res_7f1422cb = 2132026059;
    public static int res_7f14030b = 2132017931;
    public static int res_7f142323 = 2132026147;
    public static int res_7f140374 = 2132018036;
    public static int res_7f142414 = 2132026388;
    public static int res_7f1403ca = 2132018122;
    public static int res_7f142463 = 2132026467;
    public static int res_7f140421 = 2132018209;
    public static int res_7f14249a = 2132026522;
    public static int res_7f140464 = 2132018276;
    public static int res_7f142546 = 2132026694;
    public static int res_7f141629 = 2132022825;
    public static int res_7f1434ea = 2132030698;
    public static int res_7f141732 = 2132023090;
    public static int res_7f143556 = 2132030806;
    public static int res_7f141827 = 2132023335;
    public static int res_7f1435b1 = 2132030897;
    public static int res_7f14189c = 2132023452;
    public static int res_7f143630 = 2132031024;
    public static int res_7f141910 = 2132023568;
    public static int res_7f1436aa = 2132031146;
    public static int res_7f14199e = 2132023710;
    public static int res_7f1419e1 = 2132023777;
    public static int res_7f141af8 = 2132024056;
    public static int res_7f141b5b = 2132024155;
    public static int res_7f141bb4 = 2132024244;
    public static int res_7f141bff = 2132024319;
    public static int res_7f141c64 = 2132024420;
    public static int res_7f141ccb = 2132024523;
    public static int res_7f141d2e = 2132024622;
    /**
     * Inside the single rising run the gaps are uneven. This entry is at 0x1d84, while the run of
     * the previous cycle had 0x1d7c at the same point. New values here must still keep the field
     * name equal to the hexadecimal value.
     */
    public static int res_7f141d84 = 2132024708;
    public static int res_7f141de1 = 2132024801;
    public static int res_7f141e25 = 2132024869;
    public static int res_7f141e65 = 2132024933;
    public static int res_7f141e9c = 2132024988;
    public static int res_7f141ee5 = 2132025061;
    public static int res_7f141f23 = 2132025123;
    public static int res_7f141f71 = 2132025201;

    // Fields from the ResourceIds2.7.java piece.
    // Resource identifier constants; each name is based on its numeric value.

    /**
     * The fields are public static but not final, so none of them is a compile-time constant.
     * Other classes read the current value at run time instead of having it copied into their own
     * code. A changed value therefore reaches callers without recompiling them. For the same
     * reason these fields cannot be used as case labels in a switch statement.
     */
    public static int resId2132025261 = 2132025261;
    public static int resId2132025321 = 2132025321;
    public static int resId2132025460 = 2132025460;
    public static int resId2132025592 = 2132025592;
    public static int resId2132018810 = 2132018810;
    public static int resId2132026765 = 2132026765;
    public static int resId2132018903 = 2132018903;
    public static int resId2132026834 = 2132026834;
    public static int resId2132018987 = 2132018987;
    public static int resId2132026942 = 2132026942;
    public static int resId2132019244 = 2132019244;
    public static int resId2132027027 = 2132027027;
    public static int resId2132019328 = 2132019328;
    public static int resId2132027099 = 2132027099;
    public static int resId2132019468 = 2132019468;
    public static int resId2132027257 = 2132027257;
    public static int resId2132019673 = 2132019673;
    public static int resId2132027496 = 2132027496;
    public static int resId2132019895 = 2132019895;
    public static int resId2132027830 = 2132027830;
    public static int resId2132020044 = 2132020044;
    public static int resId2132027939 = 2132027939;
    public static int resId2132020138 = 2132020138;
    public static int resId2132028143 = 2132028143;
    public static int resId2132020310 = 2132020310;
    public static int resId2132028225 = 2132028225;
    public static int resId2132020385 = 2132020385;
    public static int resId2132028322 = 2132028322;
    public static int resId2132020677 = 2132020677;
    public static int resId2132028412 = 2132028412;
    public static int resId2132020910 = 2132020910;
    public static int resId2132028510 = 2132028510;
    public static int resId2132021025 = 2132021025;
    public static int resId2132028831 = 2132028831;
    public static int resId2132021131 = 2132021131;
    public static int resId2132029058 = 2132029058;
    public static int resId2132021240 = 2132021240;
    public static int resId2132029415 = 2132029415;
    public static int resId2132021319 = 2132021319;
    public static int resId2132029552 = 2132029552;
    public static int resId2132021405 = 2132021405;
    public static int resId2132029702 = 2132029702;
    public static int resId2132029831 = 2132029831;
    public static int resId2132021574 = 2132021574;
    public static int resId2132029923 = 2132029923;
    public static int resId2132021674 = 2132021674;
    public static int resId2132030095 = 2132030095;
    public static int resId2132021978 = 2132021978;
    public static int resId2132030236 = 2132030236;
    public static int resId2132022318 = 2132022318;
    public static int resId2132030346 = 2132030346;
    public static int resId2132022381 = 2132022381;
    public static int resId2132030457 = 2132030457;
    public static int resId2132022485 = 2132022485;
    public static int resId2132030568 = 2132030568;
    /**
     * At this point the values fall back from 2132030568 to 2132017203, so the list is not in
     * numeric order. To find whether a value exists, search the whole file rather than its
     * expected position. The file needs no particular order for a new field.
     */
    public static int resId2132017203 = 2132017203;
    public static int resId2132017257 = 2132017257;
    public static int resId2132025706 = 2132025706;
    public static int resId2132017466 = 2132017466;
    public static int resId2132025803 = 2132025803;
    public static int resId2132017618 = 2132017618;
    public static int resId2132025914 = 2132025914;
    public static int resId2132017737 = 2132017737;
    public static int resId2132025983 = 2132025983;
    public static int resId2132017815 = 2132017815;
    public static int resId2132026060 = 2132026060;
    public static int resId2132017933 = 2132017933;
    public static int resId2132026149 = 2132026149;
    public static int resId2132018037 = 2132018037;
    public static int resId2132026389 = 2132026389;
    public static int resId2132018127 = 2132018127;
    public static int resId2132026468 = 2132026468;
    public static int resId2132018210 = 2132018210;
    public static int resId2132026523 = 2132026523;
    public static int resId2132018277 = 2132018277;
    public static int resId2132026702 = 2132026702;
    public static int resId2132022854 = 2132022854;
    public static int resId2132030703 = 2132030703;
    public static int resId2132023091 = 2132023091;
    public static int resId2132030808 = 2132030808;
    public static int resId2132023336 = 2132023336;
    public static int resId2132030898 = 2132030898;
    public static int resId2132023454 = 2132023454;
    public static int resId2132031025 = 2132031025;
    public static int resId2132023570 = 2132023570;
    public static int resId2132031147 = 2132031147;
    public static int resId2132023711 = 2132023711;
    public static int resId2132023778 = 2132023778;
    public static int resId2132024058 = 2132024058;
    public static int resId2132024160 = 2132024160;
    public static int resId2132024245 = 2132024245;
    public static int resId2132024320 = 2132024320;
    public static int resId2132024421 = 2132024421;
    public static int resId2132024524 = 2132024524;
    public static int resId2132024623 = 2132024623;
    public static int resId2132024715 = 2132024715;
    public static int resId2132024802 = 2132024802;
    public static int resId2132024870 = 2132024870;
    public static int resId2132024934 = 2132024934;
    public static int resId2132024989 = 2132024989;
    public static int resId2132025062 = 2132025062;
    public static int resId2132025124 = 2132025124;
    public static int resId2132025203 = 2132025203;
    public static int resId2132025262 = 2132025262;
    public static int resId2132025322 = 2132025322;
    public static int resId2132025462 = 2132025462;
    public static int resId2132025593 = 2132025593;
    public static int resId2132018811 = 2132018811;
    public static int resId2132026766 = 2132026766;
    public static int resId2132018904 = 2132018904;
    public static int resId2132026837 = 2132026837;
    public static int resId2132018988 = 2132018988;
    public static int resId2132026946 = 2132026946;
    public static int resId2132019245 = 2132019245;
    public static int resId2132027030 = 2132027030;
    public static int resId2132019330 = 2132019330;
    public static int resId2132027100 = 2132027100;
    public static int resId2132019469 = 2132019469;
    public static int resId2132027258 = 2132027258;
    public static int resId2132019674 = 2132019674;
    public static int resId2132027503 = 2132027503;
    public static int resId2132019902 = 2132019902;
    public static int resId2132027831 = 2132027831;
    public static int resId2132020046 = 2132020046;
    public static int resId2132027941 = 2132027941;
    public static int resId2132020141 = 2132020141;
    public static int resId2132028146 = 2132028146;
    public static int resId2132020311 = 2132020311;
    public static int resId2132028226 = 2132028226;
    public static int resId2132020386 = 2132020386;
    public static int resId2132028323 = 2132028323;
    public static int resId2132020678 = 2132020678;
    public static int resId2132028413 = 2132028413;
    public static int resId2132020911 = 2132020911;
    public static int resId2132028511 = 2132028511;
    public static int resId2132021026 = 2132021026;
    public static int resId2132028836 = 2132028836;
    public static int resId2132021134 = 2132021134;
    public static int resId2132029061 = 2132029061;
    public static int resId2132021242 = 2132021242;
    public static int resId2132029419 = 2132029419;
    public static int resId2132021320 = 2132021320;
    public static int resId2132029554 = 2132029554;
    public static int resId2132021408 = 2132021408;
    public static int resId2132029704 = 2132029704;
    public static int resId2132021497 = 2132021497;
    public static int resId2132029833 = 2132029833;
    public static int resId2132021575 = 2132021575;
    public static int resId2132029929 = 2132029929;
    public static int resId2132021676 = 2132021676;
    public static int resId2132030096 = 2132030096;
    public static int resId2132022143 = 2132022143;
    public static int resId2132030237 = 2132030237;
    public static int resId2132022319 = 2132022319;
    public static int resId2132030350 = 2132030350;
    public static int resId2132022382 = 2132022382;
    public static int resId2132030458 = 2132030458;
    public static int resId2132022488 = 2132022488;
    public static int resId2132030569 = 2132030569;
    public static int resId2132017204 = 2132017204;
    public static int resId2132017258 = 2132017258;
    public static int resId2132025707 = 2132025707;
    public static int resId2132017474 = 2132017474;
    public static int resId2132025805 = 2132025805;
    public static int resId2132017619 = 2132017619;
    public static int resId2132025915 = 2132025915;
    public static int resId2132017742 = 2132017742;
    public static int resId2132025984 = 2132025984;
    public static int resId2132017818 = 2132017818;
    public static int resId2132026061 = 2132026061;
    public static int resId2132017935 = 2132017935;
    public static int resId2132026150 = 2132026150;
    public static int resId2132018038 = 2132018038;
    public static int resId2132026392 = 2132026392;
    public static int resId2132018128 = 2132018128;
    public static int resId2132026470 = 2132026470;
    public static int resId2132018211 = 2132018211;
    public static int resId2132026524 = 2132026524;
    public static int resId2132018278 = 2132018278;
    public static int resId2132026704 = 2132026704;
    public static int resId2132022857 = 2132022857;
    public static int resId2132030709 = 2132030709;
    public static int resId2132023098 = 2132023098;
    public static int resId2132030811 = 2132030811;
    public static int resId2132023338 = 2132023338;
    public static int resId2132030900 = 2132030900;
    public static int resId2132023455 = 2132023455;
    public static int resId2132031026 = 2132031026;
    public static int resId2132023573 = 2132023573;
    public static int resId2132031148 = 2132031148;
    public static int resId2132023712 = 2132023712;
    public static int resId2132023779 = 2132023779;
    public static int resId2132024059 = 2132024059;
    public static int resId2132024161 = 2132024161;
    public static int resId2132024246 = 2132024246;
    public static int resId2132024349 = 2132024349;
    public static int resId2132024422 = 2132024422;
    public static int resId2132024525 = 2132024525;
    public static int resId2132024624 = 2132024624;
    public static int resId2132024717 = 2132024717;
    public static int resId2132024803 = 2132024803;
    public static int resId2132024871 = 2132024871;
    public static int resId2132024935 = 2132024935;
    public static int resId2132024990 = 2132024990;
    public static int resId2132025064 = 2132025064;
    public static int resId2132025125 = 2132025125;
    public static int resId2132025204 = 2132025204;
    public static int resId2132025263 = 2132025263;
    public static int resId2132025323 = 2132025323;
    public static int resId2132025463 = 2132025463;
    public static int resId2132025594 = 2132025594;
    public static int resId2132018812 = 2132018812;
    public static int resId2132026767 = 2132026767;
    public static int resId2132018907 = 2132018907;
    public static int resId2132026838 = 2132026838;
    public static int resId2132018989 = 2132018989;
    public static int resId2132026947 = 2132026947;
    public static int resId2132019246 = 2132019246;
    public static int resId2132027031 = 2132027031;
    public static int resId2132019333 = 2132019333;
    public static int resId2132027101 = 2132027101;
    public static int resId2132019470 = 2132019470;
    public static int resId2132027259 = 2132027259;
    public static int resId2132019676 = 2132019676;
    public static int resId2132027521 = 2132027521;
    public static int resId2132019904 = 2132019904;
    public static int resId2132027833 = 2132027833;
    public static int resId2132020047 = 2132020047;
    public static int resId2132027942 = 2132027942;
    public static int resId2132020142 = 2132020142;
    public static int resId2132028147 = 2132028147;
    public static int resId2132020313 = 2132020313;
    public static int resId2132028227 = 2132028227;
    public static int resId2132020387 = 2132020387;
    public static int resId2132028324 = 2132028324;
    public static int resId2132020681 = 2132020681;
    public static int resId2132028416 = 2132028416;
    public static int resId2132020913 = 2132020913;
    public static int resId2132028512 = 2132028512;
    public static int resId2132021027 = 2132021027;
    public static int resId2132028847 = 2132028847;
    public static int resId2132021136 = 2132021136;
    public static int resId2132029062 = 2132029062;
    public static int resId2132021243 = 2132021243;
    public static int resId2132029420 = 2132029420;
    public static int resId2132021321 = 2132021321;
    public static int resId2132029556 = 2132029556;
    public static int resId2132021411 = 2132021411;
    public static int resId2132029707 = 2132029707;
    public static int resId2132021498 = 2132021498;
    public static int resId2132029834 = 2132029834;
    public static int resId2132021576 = 2132021576;
    public static int resId2132029930 = 2132029930;
    public static int resId2132021685 = 2132021685;
    public static int resId2132030098 = 2132030098;
    public static int resId2132022144 = 2132022144;
    public static int resId2132030239 = 2132030239;
    public static int resId2132022320 = 2132022320;
    public static int resId2132030352 = 2132030352;
    public static int resId2132022384 = 2132022384;
    public static int resId2132030459 = 2132030459;
    public static int resId2132022490 = 2132022490;
    public static int resId2132030571 = 2132030571;
    public static int resId2132017205 = 2132017205;
    public static int resId2132017358 = 2132017358;
    public static int resId2132025709 = 2132025709;
    public static int resId2132017475 = 2132017475;
    public static int resId2132025807 = 2132025807;
    public static int resId2132017626 = 2132017626;
    public static int resId2132025916 = 2132025916;
    public static int resId2132017743 = 2132017743;
    public static int resId2132025986 = 2132025986;
    public static int resId2132017819 = 2132017819;
    public static int resId2132026062 = 2132026062;
    public static int resId2132017938 = 2132017938;
    public static int resId2132026168 = 2132026168;
    public static int resId2132018039 = 2132018039;
    public static int resId2132026393 = 2132026393;
    public static int resId2132018132 = 2132018132;
    public static int resId2132026471 = 2132026471;
    public static int resId2132018212 = 2132018212;
    public static int resId2132026525 = 2132026525;
    public static int resId2132018279 = 2132018279;
    public static int resId2132026705 = 2132026705;
    public static int resId2132022859 = 2132022859;
    public static int resId2132030710 = 2132030710;
    public static int resId2132023111 = 2132023111;
    public static int resId2132030812 = 2132030812;
    public static int resId2132023339 = 2132023339;
    public static int resId2132030905 = 2132030905;
    public static int resId2132023456 = 2132023456;
    public static int resId2132031029 = 2132031029;
    public static int resId2132023578 = 2132023578;
    public static int resId2132031151 = 2132031151;
    public static int resId2132023713 = 2132023713;
    public static int resId2132023780 = 2132023780;
    public static int resId2132024061 = 2132024061;
    public static int resId2132024163 = 2132024163;
    public static int resId2132024247 = 2132024247;
    public static int resId2132024350 = 2132024350;
    public static int resId2132024424 = 2132024424;
    public static int resId2132024526 = 2132024526;
    public static int resId2132024625 = 2132024625;
    public static int resId2132024718 = 2132024718;
    public static int resId2132024805 = 2132024805;
    public static int resId2132024872 = 2132024872;
    public static int resId2132024936 = 2132024936;
    public static int resId2132024991 = 2132024991;
    public static int resId2132025065 = 2132025065;
    public static int resId2132025126 = 2132025126;
    public static int resId2132025205 = 2132025205;
    public static int resId2132025264 = 2132025264;
    public static int resId2132025324 = 2132025324;
    public static int resId2132025467 = 2132025467;
    public static int resId2132025595 = 2132025595;
    public static int resId2132018815 = 2132018815;
    public static int resId2132026769 = 2132026769;
    public static int resId2132018908 = 2132018908;
    public static int resId2132026840 = 2132026840;
    public static int resId2132018990 = 2132018990;
    public static int resId2132026948 = 2132026948;
    public static int resId2132019247 = 2132019247;
    public static int resId2132027032 = 2132027032;
    public static int resId2132019335 = 2132019335;
    public static int resId2132027102 = 2132027102;
    public static int resId2132019474 = 2132019474;
    public static int resId2132027260 = 2132027260;
    public static int resId2132019677 = 2132019677;
    public static int resId2132027526 = 2132027526;
    public static int resId2132019912 = 2132019912;
    public static int resId2132027834 = 2132027834;
    public static int resId2132020048 = 2132020048;
    public static int resId2132027943 = 2132027943;
    public static int resId2132020143 = 2132020143;
    public static int resId2132028148 = 2132028148;
    public static int resId2132020314 = 2132020314;
    public static int resId2132028228 = 2132028228;
    public static int resId2132020388 = 2132020388;
    public static int resId2132028325 = 2132028325;
    public static int resId2132020686 = 2132020686;
    public static int resId2132028418 = 2132028418;
    public static int resId2132020918 = 2132020918;
    public static int resId2132028513 = 2132028513;
    public static int resId2132021028 = 2132021028;
    public static int resId2132028848 = 2132028848;
    public static int resId2132021137 = 2132021137;
    public static int resId2132029064 = 2132029064;
    public static int resId2132021244 = 2132021244;
    public static int resId2132029421 = 2132029421;
    public static int resId2132021322 = 2132021322;
    public static int resId2132029559 = 2132029559;
    public static int resId2132021414 = 2132021414;
    public static int resId2132029712 = 2132029712;
    public static int resId2132021499 = 2132021499;
    public static int resId2132029836 = 2132029836;
    public static int resId2132021577 = 2132021577;
    public static int resId2132029932 = 2132029932;
    public static int resId2132021687 = 2132021687;
    public static int resId2132030100 = 2132030100;
    public static int resId2132022145 = 2132022145;
    public static int resId2132030240 = 2132030240;
    public static int resId2132022321 = 2132022321;
    public static int resId2132030353 = 2132030353;
    public static int resId2132022386 = 2132022386;
    public static int resId2132030460 = 2132030460;
    public static int resId2132022497 = 2132022497;
    public static int resId2132030573 = 2132030573;
    public static int resId2132017206 = 2132017206;
    public static int resId2132017365 = 2132017365;
    public static int resId2132025710 = 2132025710;
    public static int resId2132017477 = 2132017477;
    public static int resId2132025808 = 2132025808;
    public static int resId2132017636 = 2132017636;
    public static int resId2132025917 = 2132025917;
    public static int resId2132017744 = 2132017744;
    public static int resId2132025987 = 2132025987;
    public static int resId2132017820 = 2132017820;
    public static int resId2132026063 = 2132026063;
    public static int resId2132017939 = 2132017939;
    public static int resId2132026169 = 2132026169;
    public static int resId2132018040 = 2132018040;
    public static int resId2132026394 = 2132026394;
    public static int resId2132018135 = 2132018135;
    public static int resId2132026472 = 2132026472;
    public static int resId2132018213 = 2132018213;
    public static int resId2132026526 = 2132026526;
    public static int resId2132018280 = 2132018280;
    public static int resId2132026706 = 2132026706;
    public static int resId2132022860 = 2132022860;
    public static int resId2132030711 = 2132030711;
    public static int resId2132023112 = 2132023112;
    public static int resId2132030813 = 2132030813;
    public static int resId2132023340 = 2132023340;
    public static int resId2132030906 = 2132030906;
    public static int resId2132023457 = 2132023457;
    public static int resId2132031030 = 2132031030;
    public static int resId2132023579 = 2132023579;
    public static int resId2132031152 = 2132031152;
    public static int resId2132023716 = 2132023716;
    public static int resId2132023781 = 2132023781;
    public static int resId2132024062 = 2132024062;
    public static int resId2132024164 = 2132024164;
    public static int resId2132024248 = 2132024248;
    public static int resId2132024351 = 2132024351;
    public static int resId2132024437 = 2132024437;
    public static int resId2132024527 = 2132024527;
    public static int resId2132024626 = 2132024626;
    public static int resId2132024726 = 2132024726;
    public static int resId2132024806 = 2132024806;
    public static int resId2132024873 = 2132024873;
    public static int resId2132024937 = 2132024937;
    public static int resId2132024992 = 2132024992;
    public static int resId2132025066 = 2132025066;
    public static int resId2132025133 = 2132025133;
    public static int resId2132025206 = 2132025206;
    public static int resId2132025265 = 2132025265;
    public static int resId2132025325 = 2132025325;
    public static int resId2132025468 = 2132025468;
    public static int resId2132025596 = 2132025596;
    public static int resId2132018817 = 2132018817;
    public static int resId2132026770 = 2132026770;
    public static int resId2132018909 = 2132018909;
    public static int resId2132026841 = 2132026841;
    public static int resId2132019034 = 2132019034;
    public static int resId2132026949 = 2132026949;
    public static int resId2132019248 = 2132019248;
    public static int resId2132027034 = 2132027034;
    public static int resId2132019336 = 2132019336;
    public static int resId2132027103 = 2132027103;
    public static int resId2132019475 = 2132019475;
    public static int resId2132027261 = 2132027261;
    public static int resId2132019683 = 2132019683;
    public static int resId2132027528 = 2132027528;
    public static int resId2132019915 = 2132019915;
    public static int resId2132027835 = 2132027835;
    public static int resId2132020050 = 2132020050;
    public static int resId2132027946 = 2132027946;
    public static int resId2132020145 = 2132020145;
    public static int resId2132028150 = 2132028150;
    public static int resId2132020315 = 2132020315;
    public static int resId2132028229 = 2132028229;
    public static int resId2132020398 = 2132020398;
    public static int resId2132028326 = 2132028326;
    public static int resId2132020687 = 2132020687;
    public static int resId2132028420 = 2132028420;
    public static int resId2132020924 = 2132020924;
    public static int resId2132028514 = 2132028514;
    public static int resId2132021029 = 2132021029;
    public static int resId2132028849 = 2132028849;
    public static int resId2132021138 = 2132021138;
    public static int resId2132029065 = 2132029065;
    public static int resId2132021245 = 2132021245;
    public static int resId2132029422 = 2132029422;
    public static int resId2132021323 = 2132021323;
    public static int resId2132029560 = 2132029560;
    public static int resId2132021417 = 2132021417;
    public static int resId2132029713 = 2132029713;
    public static int resId2132021501 = 2132021501;
    public static int resId2132029838 = 2132029838;
    public static int resId2132021578 = 2132021578;
    public static int resId2132029933 = 2132029933;
    public static int resId2132021727 = 2132021727;
    public static int resId2132030114 = 2132030114;
    public static int resId2132022158 = 2132022158;
    public static int resId2132030241 = 2132030241;
    public static int resId2132022322 = 2132022322;
    public static int resId2132030354 = 2132030354;
    public static int resId2132022387 = 2132022387;
    public static int resId2132030462 = 2132030462;
    public static int resId2132022498 = 2132022498;
    public static int resId2132030575 = 2132030575;
    public static int resId2132017207 = 2132017207;
    public static int resId2132017381 = 2132017381;
    public static int resId2132025713 = 2132025713;
    public static int resId2132017482 = 2132017482;
    public static int resId2132025809 = 2132025809;
    public static int resId2132017640 = 2132017640;
    public static int resId2132025918 = 2132025918;
    public static int resId2132017745 = 2132017745;
    public static int resId2132025988 = 2132025988;
    public static int resId2132017822 = 2132017822;
    public static int resId2132026064 = 2132026064;
    public static int resId2132017940 = 2132017940;
    public static int resId2132026170 = 2132026170;
    public static int resId2132018041 = 2132018041;
    public static int resId2132026395 = 2132026395;
    public static int resId2132018137 = 2132018137;
    public static int resId2132026473 = 2132026473;
    public static int resId2132018214 = 2132018214;
    public static int resId2132026527 = 2132026527;
    public static int resId2132018281 = 2132018281;
    public static int resId2132026708 = 2132026708;
    public static int resId2132022862 = 2132022862;
    public static int resId2132030713 = 2132030713;
    public static int resId2132023113 = 2132023113;
    public static int resId2132030817 = 2132030817;
    public static int resId2132023341 = 2132023341;
    public static int resId2132030911 = 2132030911;
    public static int resId2132023459 = 2132023459;
    public static int resId2132031032 = 2132031032;
    public static int resId2132023580 = 2132023580;
    public static int resId2132031153 = 2132031153;
    public static int resId2132023723 = 2132023723;
    public static int resId2132023782 = 2132023782;
    public static int resId2132024063 = 2132024063;
    public static int resId2132024170 = 2132024170;
    public static int resId2132024249 = 2132024249;
    public static int resId2132024352 = 2132024352;
    public static int resId2132024438 = 2132024438;
    public static int resId2132024533 = 2132024533;
    public static int resId2132024627 = 2132024627;
    public static int resId2132024727 = 2132024727;
    public static int resId2132024807 = 2132024807;
    public static int resId2132024874 = 2132024874;
    public static int resId2132024938 = 2132024938;
    public static int resId2132024993 = 2132024993;
    public static int resId2132025067 = 2132025067;
    public static int resId2132025134 = 2132025134;
    public static int resId2132025207 = 2132025207;
    public static int resId2132025266 = 2132025266;
    public static int resId2132025326 = 2132025326;
    public static int resId2132025469 = 2132025469;
    public static int resId2132025597 = 2132025597;
    public static int resId2132018830 = 2132018830;
    public static int resId2132026771 = 2132026771;
    public static int resId2132018910 = 2132018910;
    public static int resId2132026842 = 2132026842;
    public static int resId2132019035 = 2132019035;
    public static int resId2132026950 = 2132026950;
    public static int resId2132019249 = 2132019249;
    public static int resId2132027035 = 2132027035;
    public static int resId2132019338 = 2132019338;
    public static int resId2132027104 = 2132027104;
    public static int resId2132019476 = 2132019476;
    public static int resId2132027262 = 2132027262;
    public static int resId2132019684 = 2132019684;
    public static int resId2132027530 = 2132027530;
    public static int resId2132019929 = 2132019929;
    public static int resId2132027836 = 2132027836;
    public static int resId2132020052 = 2132020052;
    public static int resId2132027950 = 2132027950;
    public static int resId2132020147 = 2132020147;
    public static int resId2132028151 = 2132028151;
    public static int resId2132020316 = 2132020316;
    public static int resId2132028230 = 2132028230;
    public static int resId2132020403 = 2132020403;
    public static int resId2132028328 = 2132028328;
    public static int resId2132020688 = 2132020688;
    public static int resId2132028423 = 2132028423;
    public static int resId2132020932 = 2132020932;
    public static int resId2132028515 = 2132028515;
    public static int resId2132021033 = 2132021033;
    public static int resId2132028853 = 2132028853;
    public static int resId2132021140 = 2132021140;
    public static int resId2132029066 = 2132029066;
    public static int resId2132021246 = 2132021246;
    public static int resId2132029424 = 2132029424;
    public static int resId2132021325 = 2132021325;
    public static int resId2132029564 = 2132029564;
    public static int resId2132021420 = 2132021420;
    public static int resId2132029714 = 2132029714;
    public static int resId2132021503 = 2132021503;
    public static int resId2132029839 = 2132029839;
    public static int resId2132021579 = 2132021579;
    public static int resId2132029934 = 2132029934;
    public static int resId2132021729 = 2132021729;
    public static int resId2132030118 = 2132030118;
    public static int resId2132022159 = 2132022159;
    public static int resId2132030242 = 2132030242;
    public static int resId2132022323 = 2132022323;
    public static int resId2132030355 = 2132030355;
    public static int resId2132022390 = 2132022390;
    public static int resId2132030463 = 2132030463;
    public static int resId2132022499 = 2132022499;
    public static int resId2132030576 = 2132030576;
    public static int resId2132017208 = 2132017208;
    public static int resId2132017383 = 2132017383;
    public static int resId2132025714 = 2132025714;
    public static int resId2132017486 = 2132017486;
    public static int resId2132025810 = 2132025810;
    public static int resId2132017641 = 2132017641;
    public static int resId2132025919 = 2132025919;
    public static int resId2132017746 = 2132017746;
    public static int resId2132025989 = 2132025989;
    public static int resId2132017828 = 2132017828;
    public static int resId2132026065 = 2132026065;
    public static int resId2132017941 = 2132017941;
    public static int resId2132026171 = 2132026171;
    public static int resId2132018042 = 2132018042;
    public static int resId2132026396 = 2132026396;
    public static int resId2132018138 = 2132018138;
    public static int resId2132026474 = 2132026474;
    public static int resId2132018217 = 2132018217;
    public static int resId2132026528 = 2132026528;
    public static int resId2132018282 = 2132018282;
    public static int resId2132026709 = 2132026709;
    public static int resId2132022863 = 2132022863;
    public static int resId2132030714 = 2132030714;
    public static int resId2132023114 = 2132023114;
    public static int resId2132030818 = 2132030818;
    public static int resId2132023342 = 2132023342;
    public static int resId2132030912 = 2132030912;
    public static int resId2132023465 = 2132023465;
    public static int resId2132031041 = 2132031041;
    public static int resId2132023581 = 2132023581;
    public static int resId2132031154 = 2132031154;
    public static int resId2132023727 = 2132023727;

    // Fields from the ResourceIds2.8.java piece.
    /**
 * Holds only static int fields and no methods, so it is used purely as a table of resource ids
 * read through the class name. Nothing here checks that the values are unique or that a name
 * matches any particular resource.
 */
    /**
     * None of these fields is final. Any code can reassign one at run time, and every reader then
     * sees the new value. Because they are not compile-time constants, uses elsewhere read the
     * field when they run instead of having the number built in, and the fields cannot serve as
     * switch case labels. Every initializer is a plain literal between 2132017209 and 2132031170,
     * well inside the int range.
     */
    public static int resP = 2132017209;
    public static int resP0 = 2132017385;
    public static int resP00 = 2132025716;
    public static int resP1 = 2132017489;
    public static int resP10 = 2132025811;
    public static int resP2 = 2132017643;
    public static int resP20 = 2132025920;
    public static int resP3 = 2132017747;
    public static int resP30 = 2132025990;
    public static int resP4 = 2132017829;
    public static int resP40 = 2132026067;
    public static int resP5 = 2132017943;
    public static int resP50 = 2132026172;
    public static int resP6 = 2132018043;
    public static int resP60 = 2132026397;
    public static int resP7 = 2132018139;
    public static int resP70 = 2132026475;
    public static int resP8 = 2132018218;
    public static int resP80 = 2132026529;
    public static int resP9 = 2132018283;
    public static int resP90 = 2132026710;
    public static int resPA = 2132022864;
    public static int resPA0 = 2132030715;
    public static int resPB = 2132023115;
    public static int resPB0 = 2132030824;
    public static int resPC = 2132023343;
    public static int resPC0 = 2132030914;
    public static int resPD = 2132023466;
    public static int resPD0 = 2132031042;
    public static int resPE = 2132023582;
    public static int resPE0 = 2132031157;
    public static int resPF = 2132023728;
    public static int resPG = 2132023786;
    public static int resPH = 2132024066;
    public static int resPI = 2132024177;
    public static int resPJ = 2132024254;
    public static int resPK = 2132024354;
    public static int resPL = 2132024441;
    public static int resPM = 2132024536;
    public static int resPN = 2132024629;
    public static int resPO = 2132024735;
    public static int resPP = 2132024812;
    public static int resPQ = 2132024876;
    public static int resPR = 2132024940;
    public static int resPS = 2132024995;
    public static int resPT = 2132025069;
    public static int resPU = 2132025136;
    public static int resPV = 2132025210;
    public static int resPW = 2132025268;
    public static int resPX = 2132025328;
    public static int resPY = 2132025473;
    public static int resPZ = 2132025600;
    public static int resPa = 2132018832;
    public static int resPa0 = 2132026774;
    public static int resPb = 2132018912;
    public static int resPb0 = 2132026846;
    public static int resPc = 2132019037;
    public static int resPc0 = 2132026953;
    public static int resPd = 2132019251;
    public static int resPd0 = 2132027042;
    public static int resPe = 2132019340;
    public static int resPe0 = 2132027106;
    public static int resPf = 2132019478;
    public static int resPf0 = 2132027265;
    public static int resPg = 2132019686;
    public static int resPg0 = 2132027535;
    public static int resPh = 2132019931;
    public static int resPh0 = 2132027842;
    public static int resPi = 2132020056;
    public static int resPi0 = 2132027952;
    public static int resPj = 2132020157;
    public static int resPj0 = 2132028154;
    public static int resPk = 2132020318;
    public static int resPk0 = 2132028234;
    public static int resPl = 2132020407;
    public static int resPl0 = 2132028331;
    public static int resPm = 2132020691;
    public static int resPm0 = 2132028429;
    public static int resPn = 2132020935;
    public static int resPn0 = 2132028517;
    public static int resPo = 2132021039;
    public static int resPo0 = 2132028858;
    public static int resPp = 2132021142;
    public static int resPp0 = 2132029078;
    public static int resPq = 2132021248;
    public static int resPq0 = 2132029428;
    public static int resPr = 2132021330;
    public static int resPr0 = 2132029569;
    public static int resPs = 2132021422;
    public static int resPs0 = 2132029716;
    public static int resPt = 2132021507;
    public static int resPt0 = 2132029841;
    public static int resPu = 2132021581;
    public static int resPu0 = 2132029937;
    public static int resPv = 2132021731;
    public static int resPv0 = 2132030126;
    public static int resPw = 2132022161;
    public static int resPw0 = 2132030244;
    public static int resPx = 2132022326;
    public static int resPx0 = 2132030357;
    public static int resPy = 2132022396;
    public static int resPy0 = 2132030465;
    public static int resPz = 2132022506;
    public static int resPz0 = 2132030586;
    public static int resQ = 2132017210;
    public static int resQ0 = 2132017386;
    public static int resQ00 = 2132025717;
    public static int resQ1 = 2132017491;
    public static int resQ10 = 2132025813;
    public static int resQ2 = 2132017645;
    public static int resQ20 = 2132025921;
    public static int resQ3 = 2132017748;
    public static int resQ30 = 2132025992;
    public static int resQ4 = 2132017832;
    public static int resQ40 = 2132026068;
    public static int resQ5 = 2132017945;
    public static int resQ50 = 2132026173;
    public static int resQ6 = 2132018045;
    public static int resQ60 = 2132026398;
    public static int resQ7 = 2132018140;
    public static int resQ70 = 2132026476;
    public static int resQ8 = 2132018219;
    public static int resQ80 = 2132026530;
    public static int resQ9 = 2132018284;
    public static int resQ90 = 2132026712;
    public static int resQA = 2132022866;
    public static int resQA0 = 2132030717;
    public static int resQB = 2132023118;
    public static int resQB0 = 2132030826;
    public static int resQC = 2132023344;
    public static int resQC0 = 2132030915;
    public static int resQD = 2132023467;
    public static int resQD0 = 2132031045;
    public static int resQE = 2132023583;
    public static int resQE0 = 2132031167;
    public static int resQF = 2132023729;
    public static int resQG = 2132023787;
    public static int resQH = 2132024068;
    public static int resQI = 2132024178;
    public static int resQJ = 2132024255;
    public static int resQK = 2132024355;
    public static int resQL = 2132024443;
    public static int resQM = 2132024537;
    public static int resQN = 2132024630;
    public static int resQO = 2132024737;
    public static int resQP = 2132024813;
    public static int resQQ = 2132024879;
    public static int resQR = 2132024941;
    public static int resQS = 2132024998;
    public static int resQT = 2132025070;
    public static int resQU = 2132025137;
    public static int resQV = 2132025211;
    public static int resQW = 2132025269;
    public static int resQX = 2132025329;
    public static int resQY = 2132025475;
    public static int resQZ = 2132025603;
    public static int resQa = 2132018835;
    public static int resQa0 = 2132026775;
    public static int resQb = 2132018914;
    public static int resQb0 = 2132026847;
    public static int resQc = 2132019047;
    public static int resQc0 = 2132026954;
    public static int resQd = 2132019252;
    public static int resQd0 = 2132027045;
    public static int resQe = 2132019341;
    public static int resQe0 = 2132027107;
    public static int resQf = 2132019479;
    public static int resQf0 = 2132027266;
    public static int resQg = 2132019688;
    public static int resQg0 = 2132027537;
    public static int resQh = 2132019932;
    public static int resQh0 = 2132027844;
    public static int resQi = 2132020057;
    public static int resQi0 = 2132027953;
    public static int resQj = 2132020165;
    public static int resQj0 = 2132028155;
    public static int resQk = 2132020319;
    public static int resQk0 = 2132028235;
    public static int resQl = 2132020408;
    public static int resQl0 = 2132028332;
    public static int resQm = 2132020694;
    public static int resQm0 = 2132028430;
    public static int resQn = 2132020949;
    public static int resQn0 = 2132028519;
    public static int resQo = 2132021040;
    public static int resQo0 = 2132028867;
    public static int resQp = 2132021144;
    public static int resQp0 = 2132029079;
    public static int resQq = 2132021249;
    public static int resQq0 = 2132029429;
    public static int resQr = 2132021331;
    public static int resQr0 = 2132029578;
    public static int resQs = 2132021423;
    public static int resQs0 = 2132029718;
    public static int resQt = 2132021508;
    public static int resQt0 = 2132029842;
    public static int resQu = 2132021582;
    public static int resQu0 = 2132029938;
    public static int resQv = 2132021732;
    public static int resQv0 = 2132030128;
    public static int resQw = 2132022168;
    public static int resQw0 = 2132030245;
    public static int resQx = 2132022327;
    public static int resQx0 = 2132030359;
    public static int resQy = 2132022397;
    public static int resQy0 = 2132030466;
    public static int resQz = 2132022548;
    public static int resQz0 = 2132030590;
    public static int resR = 2132017211;
    public static int resR0 = 2132017387;
    public static int resR00 = 2132025718;
    public static int resR1 = 2132017492;
    public static int resR10 = 2132025814;
    public static int resR2 = 2132017646;
    public static int resR20 = 2132025925;
    public static int resR3 = 2132017749;
    public static int resR30 = 2132025996;
    public static int resR4 = 2132017837;
    public static int resR40 = 2132026069;
    public static int resR5 = 2132017946;
    public static int resR50 = 2132026177;
    public static int resR6 = 2132018046;
    public static int resR60 = 2132026399;
    public static int resR7 = 2132018141;
    public static int resR70 = 2132026477;
    public static int resR8 = 2132018220;
    public static int resR80 = 2132026531;
    public static int resR9 = 2132018285;
    public static int resR90 = 2132026713;
    public static int resRA = 2132022867;
    public static int resRA0 = 2132030719;
    public static int resRB = 2132023119;
    public static int resRB0 = 2132030828;
    public static int resRC = 2132023347;
    public static int resRC0 = 2132030917;
    public static int resRD = 2132023469;
    public static int resRD0 = 2132031046;
    public static int resRE = 2132023588;
    public static int resRE0 = 2132031168;
    public static int resRF = 2132023730;
    public static int resRG = 2132023788;
    public static int resRH = 2132024070;
    public static int resRI = 2132024181;
    public static int resRJ = 2132024256;
    public static int resRK = 2132024356;
    public static int resRL = 2132024445;
    public static int resRM = 2132024538;
    public static int resRN = 2132024631;
    public static int resRO = 2132024740;
    public static int resRP = 2132024814;
    public static int resRQ = 2132024880;
    public static int resRR = 2132024942;
    public static int resRS = 2132024999;
    public static int resRT = 2132025071;
    public static int resRU = 2132025138;
    public static int resRV = 2132025212;
    public static int resRW = 2132025270;
    public static int resRX = 2132025334;
    public static int resRY = 2132025477;
    public static int resRZ = 2132025605;
    public static int resRa = 2132018836;
    public static int resRa0 = 2132026776;
    public static int resRb = 2132018915;
    public static int resRb0 = 2132026849;
    public static int resRc = 2132019048;
    public static int resRc0 = 2132026955;
    public static int resRd = 2132019253;
    public static int resRd0 = 2132027047;
    public static int resRe = 2132019344;
    public static int resRe0 = 2132027108;
    public static int resRf = 2132019480;
    public static int resRf0 = 2132027267;
    public static int resRg = 2132019710;
    public static int resRg0 = 2132027538;
    public static int resRh = 2132019933;
    public static int resRh0 = 2132027845;
    public static int resRi = 2132020058;
    public static int resRi0 = 2132027954;
    public static int resRj = 2132020166;
    public static int resRj0 = 2132028157;
    public static int resRk = 2132020320;
    public static int resRk0 = 2132028236;
    public static int resRl = 2132020409;
    public static int resRl0 = 2132028333;
    public static int resRm = 2132020696;
    public static int resRm0 = 2132028432;
    public static int resRn = 2132020950;
    public static int resRn0 = 2132028520;
    public static int resRo = 2132021042;
    public static int resRo0 = 2132028869;
    public static int resRp = 2132021147;
    public static int resRp0 = 2132029080;
    public static int resRq = 2132021250;
    public static int resRq0 = 2132029432;
    public static int resRr = 2132021332;
    public static int resRr0 = 2132029582;
    public static int resRs = 2132021424;
    public static int resRs0 = 2132029721;
    public static int resRt = 2132021511;
    public static int resRt0 = 2132029843;
    public static int resRu = 2132021583;
    public static int resRu0 = 2132029939;
    public static int resRv = 2132021733;
    public static int resRv0 = 2132030130;
    public static int resRw = 2132022172;
    public static int resRw0 = 2132030246;
    public static int resRx = 2132022329;
    public static int resRx0 = 2132030360;
    public static int resRy = 2132022398;
    public static int resRy0 = 2132030467;
    public static int resRz = 2132022549;
    public static int resRz0 = 2132030591;
    public static int resS = 2132017212;
    public static int resS0 = 2132017388;
    public static int resS00 = 2132025719;
    public static int resS1 = 2132017493;
    public static int resS10 = 2132025815;
    public static int resS2 = 2132017650;
    public static int resS20 = 2132025927;
    public static int resS3 = 2132017750;
    public static int resS30 = 2132025997;
    public static int resS4 = 2132017838;
    public static int resS40 = 2132026070;
    public static int resS5 = 2132017947;
    public static int resS50 = 2132026178;
    public static int resS6 = 2132018047;
    public static int resS60 = 2132026400;
    public static int resS7 = 2132018142;
    public static int resS70 = 2132026478;
    public static int resS8 = 2132018221;
    public static int resS80 = 2132026532;
    public static int resS9 = 2132018286;
    public static int resS90 = 2132026714;
    public static int resSA = 2132022869;
    public static int resSA0 = 2132030722;
    public static int resSB = 2132023120;
    public static int resSB0 = 2132030829;
    public static int resSC = 2132023350;
    public static int resSC0 = 2132030919;
    public static int resSD = 2132023470;
    public static int resSD0 = 2132031049;
    public static int resSE = 2132023590;
    public static int resSE0 = 2132031169;
    public static int resSF = 2132023732;
    public static int resSG = 2132023789;
    public static int resSH = 2132024071;
    public static int resSI = 2132024183;
    public static int resSJ = 2132024257;
    public static int resSK = 2132024357;
    public static int resSL = 2132024447;
    public static int resSM = 2132024539;
    public static int resSN = 2132024633;
    public static int resSO = 2132024741;
    public static int resSP = 2132024815;
    public static int resSQ = 2132024881;
    public static int resSR = 2132024943;
    public static int resSS = 2132025000;
    public static int resST = 2132025072;
    public static int resSU = 2132025139;
    public static int resSV = 2132025213;
    public static int resSW = 2132025271;
    public static int resSX = 2132025339;
    public static int resSY = 2132025478;
    public static int resSZ = 2132025606;
    public static int resSa = 2132018837;
    public static int resSa0 = 2132026777;
    public static int resSb = 2132018916;
    public static int resSb0 = 2132026852;
    public static int resSc = 2132019049;
    public static int resSc0 = 2132026956;
    public static int resSd = 2132019254;
    public static int resSd0 = 2132027051;
    public static int resSe = 2132019350;
    public static int resSe0 = 2132027109;
    public static int resSf = 2132019493;
    public static int resSf0 = 2132027268;
    public static int resSg = 2132019712;
    public static int resSg0 = 2132027540;
    public static int resSh = 2132019934;
    public static int resSh0 = 2132027846;
    public static int resSi = 2132020059;
    public static int resSi0 = 2132027955;
    public static int resSj = 2132020176;
    public static int resSj0 = 2132028161;
    public static int resSk = 2132020321;
    public static int resSk0 = 2132028237;
    public static int resSl = 2132020410;
    public static int resSl0 = 2132028334;
    public static int resSm = 2132020698;
    public static int resSm0 = 2132028434;
    public static int resSn = 2132020951;
    public static int resSn0 = 2132028521;
    public static int resSo = 2132021045;
    public static int resSo0 = 2132028874;
    public static int resSp = 2132021149;
    public static int resSp0 = 2132029106;
    public static int resSq = 2132021251;
    public static int resSq0 = 2132029436;
    public static int resSr = 2132021333;
    public static int resSr0 = 2132029584;
    public static int resSs = 2132021427;
    public static int resSs0 = 2132029724;
    public static int resSt = 2132021513;
    public static int resSt0 = 2132029844;
    public static int resSu = 2132021584;
    public static int resSu0 = 2132029940;
    public static int resSv = 2132021734;
    public static int resSv0 = 2132030132;
    public static int resSw = 2132022176;
    public static int resSw0 = 2132030247;
    public static int resSx = 2132022330;
    public static int resSx0 = 2132030361;
    public static int resSy = 2132022405;
    public static int resSy0 = 2132030468;
    public static int resSz = 2132022550;
    public static int resSz0 = 2132030593;
    public static int resT = 2132017213;
    public static int resT0 = 2132017391;
    public static int resT00 = 2132025721;
    public static int resT1 = 2132017497;
    public static int resT10 = 2132025816;
    public static int resT2 = 2132017651;
    public static int resT20 = 2132025929;
    public static int resT3 = 2132017751;
    public static int resT30 = 2132025998;
    public static int resT4 = 2132017839;
    public static int resT40 = 2132026071;
    public static int resT5 = 2132017948;
    public static int resT50 = 2132026179;
    public static int resT6 = 2132018048;
    public static int resT60 = 2132026401;
    public static int resT7 = 2132018143;
    public static int resT70 = 2132026479;
    public static int resT8 = 2132018223;
    public static int resT80 = 2132026533;
    public static int resT9 = 2132018287;
    public static int resT90 = 2132026715;
    public static int resTA = 2132022880;
    public static int resTA0 = 2132030723;
    public static int resTB = 2132023125;
    public static int resTB0 = 2132030830;
    public static int resTC = 2132023351;
    public static int resTC0 = 2132030921;
    public static int resTD = 2132023471;
    public static int resTD0 = 2132031051;
    public static int resTE = 2132023593;
    public static int resTE0 = 2132031170;
    public static int resTF = 2132023734;
    public static int resTG = 2132023793;
    public static int resTH = 2132024072;
    public static int resTI = 2132024184;
    public static int resTJ = 2132024259;
    public static int resTK = 2132024358;
    public static int resTL = 2132024449;
    public static int resTM = 2132024540;
    public static int resTN = 2132024634;
    public static int resTO = 2132024743;
    public static int resTP = 2132024817;
    public static int resTQ = 2132024883;
    public static int resTR = 2132024944;
    public static int resTS = 2132025005;
    public static int resTT = 2132025073;
    public static int resTU = 2132025140;
    public static int resTV = 2132025214;
    public static int resTW = 2132025272;
    public static int resTX = 2132025349;
    public static int resTY = 2132025481;
    public static int resTZ = 2132025607;
    public static int resTa = 2132018840;
    public static int resTa0 = 2132026778;
    public static int resTb = 2132018917;
    public static int resTb0 = 2132026853;
    public static int resTc = 2132019067;
    public static int resTc0 = 2132026958;
    public static int resTd = 2132019256;
    public static int resTd0 = 2132027052;
    public static int resTe = 2132019351;
    public static int resTe0 = 2132027110;
    public static int resTf = 2132019494;
    public static int resTf0 = 2132027269;
    public static int resTg = 2132019713;
    public static int resTg0 = 2132027543;
    public static int resTh = 2132019936;
    public static int resTh0 = 2132027847;
    public static int resTi = 2132020060;
    public static int resTi0 = 2132027956;
    public static int resTj = 2132020180;
    public static int resTj0 = 2132028162;
    public static int resTk = 2132020322;
    public static int resTk0 = 2132028238;
    public static int resTl = 2132020415;
    public static int resTl0 = 2132028335;
    public static int resTm = 2132020699;
    public static int resTm0 = 2132028435;
    public static int resTn = 2132020952;
    public static int resTn0 = 2132028524;
    public static int resTo = 2132021046;
    public static int resTo0 = 2132028877;
    public static int resTp = 2132021150;
    public static int resTp0 = 2132029108;
    public static int resTq = 2132021252;
    public static int resTq0 = 2132029437;
    public static int resTr = 2132021334;
    public static int resTr0 = 2132029585;
    public static int resTs = 2132021429;
    public static int resTs0 = 2132029726;
    public static int resTt = 2132021514;
    public static int resTt0 = 2132029845;
    public static int resTu = 2132021585;
    public static int resTu0 = 2132029941;
    public static int resTv = 2132021735;
    public static int resTv0 = 2132030144;
    public static int resTw = 2132022177;
    public static int resTw0 = 2132030248;
    public static int resTx = 2132022331;
    public static int resTx0 = 2132030364;
    public static int resTy = 2132022406;
    public static int resTy0 = 2132030469;
    public static int resTz = 2132022570;
    public static int resTz0 = 2132030594;
    public static int resU = 2132017214;
    public static int resU0 = 2132017392;
    public static int resU00 = 2132025722;
    public static int resU1 = 2132017499;
    public static int resU10 = 2132025817;
    public static int resU2 = 2132017654;
    public static int resU20 = 2132025930;
    public static int resU3 = 2132017752;
    public static int resU30 = 2132026004;
    public static int resU4 = 2132017840;
    public static int resU40 = 2132026072;
    public static int resU5 = 2132017949;
    public static int resU50 = 2132026183;
    public static int resU6 = 2132018051;
    public static int resU60 = 2132026402;
    public static int resU7 = 2132018144;
    public static int resU70 = 2132026480;
    /**
     * These names come after the resU entries even though they are not in alphabetical order. No
     * initializer refers to another field, so the order of declarations has no effect on any
     * value.
     */
    public static int resOG = 2132023785;
    public static int resOH = 2132024064;
    public static int resOI = 2132024171;
    public static int resOJ = 2132024252;
    public static int resOK = 2132024353;
    public static int resOL = 2132024439;
    public static int resOM = 2132024534;
    public static int resON = 2132024628;
    public static int resOO = 2132024731;
    public static int resOP = 2132024810;
    public static int resOQ = 2132024875;
    public static int resOR = 2132024939;
    public static int resOS = 2132024994;
    public static int resOT = 2132025068;
    public static int resOU = 2132025135;
    public static int resOV = 2132025208;
    public static int resOW = 2132025267;
    public static int resOX = 2132025327;
    public static int resOY = 2132025472;
    public static int resOZ = 2132025598;
    public static int resOa = 2132018831;
    public static int resOa0 = 2132026772;
    public static int resOb = 2132018911;
    public static int resOb0 = 2132026845;
    public static int resOc = 2132019036;
    public static int resOc0 = 2132026952;
    public static int resOd = 2132019250;
    public static int resOd0 = 2132027036;
    public static int resOe = 2132019339;
    public static int resOe0 = 2132027105;
    public static int resOf = 2132019477;
    public static int resOf0 = 2132027264;
    public static int resOg = 2132019685;
    public static int resOg0 = 2132027534;
    public static int resOh = 2132019930;
    public static int resOh0 = 2132027837;
    public static int resOi = 2132020053;
    public static int resOi0 = 2132027951;
    public static int resOj = 2132020148;
    public static int resOj0 = 2132028153;
    public static int resOk = 2132020317;
    public static int resOk0 = 2132028231;
    public static int resOl = 2132020404;
    public static int resOl0 = 2132028329;
    public static int resOm = 2132020689;
    public static int resOm0 = 2132028428;
    public static int resOn = 2132020934;
    public static int resOn0 = 2132028516;
    public static int resOo = 2132021038;
    public static int resOo0 = 2132028857;
    public static int resOp = 2132021141;
    public static int resOp0 = 2132029068;
    public static int resOq = 2132021247;
    public static int resOq0 = 2132029426;
    public static int resOr = 2132021327;
    public static int resOr0 = 2132029568;
    public static int resOs = 2132021421;
    public static int resOs0 = 2132029715;
    public static int resOt = 2132021506;
    public static int resOt0 = 2132029840;
    public static int resOu = 2132021580;
    public static int resOu0 = 2132029935;
    public static int resOv = 2132021730;
    public static int resOv0 = 2132030122;
    public static int resOw = 2132022160;
    public static int resOw0 = 2132030243;
    public static int resOx = 2132022325;
    public static int resOx0 = 2132030356;
    public static int resOy = 2132022393;
    public static int resOy0 = 2132030464;
    public static int resOz = 2132022500;
    public static int resOz0 = 2132030584;

    // Fields from the ResourceIds2.9.java piece.
    // Holds generated resource identifiers.

  /**
   * Every field here is public, static and not final, so any code can reassign it. Each read sees
   * whatever value is current at that moment. Callers read the field at run time rather than
   * having the number copied into their own code, so a changed value reaches them without
   * recompiling.
   */
  public static int resourceIdU8 = 2132018224;
  
  /**
   * None of these fields is volatile, and nothing here synchronizes. If one thread reassigns an
   * id, the language does not guarantee that another thread sees the new value.
   */
  public static int resourceIdU80 = 2132026534;
  
  public static int resourceIdU9 = 2132018288;
  
  /**
   * None of these is a constant expression, so none can be used as a case label in a switch
   * statement. Callers must compare them with if and == instead.
   */
  public static int resourceIdU90 = 2132026716;
  
  public static int resourceIdUA = 2132022884;
  
  public static int resourceIdUA0 = 2132030724;
  
  public static int resourceIdUB = 2132023136;
  
  public static int resourceIdUB0 = 2132030832;
  
  public static int resourceIdUC = 2132023360;
  
  public static int resourceIdUC0 = 2132030922;
  
  public static int resourceIdUD = 2132023475;
  
  public static int resourceIdUD0 = 2132031055;
  
  public static int resourceIdUE = 2132023599;
  
  public static int resourceIdUE0 = 2132031171;
  
  public static int resourceIdUF = 2132023735;
  
  public static int resourceIdUG = 2132023797;
  
  public static int resourceIdUH = 2132024073;
  
  public static int resourceIdUI = 2132024185;
  
  public static int resourceIdUJ = 2132024261;
  
  public static int resourceIdUK = 2132024359;
  
  public static int resourceIdUL = 2132024450;
  
  public static int resourceIdUM = 2132024541;
  
  public static int resourceIdUN = 2132024635;
  
  public static int resourceIdUO = 2132024744;
  
  public static int resourceIdUP = 2132024819;
  
  public static int resourceIdUQ = 2132024884;
  
  public static int resourceIdUR = 2132024945;
  
  public static int resourceIdUS = 2132025006;
  
  public static int resourceIdUT = 2132025074;
  
  public static int resourceIdUU = 2132025141;
  
  public static int resourceIdUV = 2132025215;
  
  public static int resourceIdUW = 2132025273;
  
  public static int resourceIdUX = 2132025350;
  
  public static int resourceIdUY = 2132025482;
  
  public static int resourceIdUZ = 2132025608;
  
  /**
   * Lowercase suffixes sort after every uppercase one in this listing. That is why resourceIdUa
   * follows resourceIdUZ here, although its value, 2132018841, is 6767 smaller than resourceIdUZ's
   * 2132025608.
   */
  public static int resourceIdUa = 2132018841;
  
  public static int resourceIdUa0 = 2132026779;
  
  public static int resourceIdUb = 2132018918;
  
  public static int resourceIdUb0 = 2132026854;
  
  public static int resourceIdUc = 2132019068;
  
  public static int resourceIdUc0 = 2132026961;
  
  public static int resourceIdUd = 2132019257;
  
  public static int resourceIdUd0 = 2132027055;
  
  public static int resourceIdUe = 2132019353;
  
  public static int resourceIdUe0 = 2132027116;
  
  public static int resourceIdUf = 2132019496;
  
  public static int resourceIdUf0 = 2132027270;
  
  public static int resourceIdUg = 2132019714;
  
  public static int resourceIdUg0 = 2132027544;
  
  public static int resourceIdUh = 2132019937;
  
  public static int resourceIdUh0 = 2132027859;
  
  public static int resourceIdUi = 2132020061;
  
  public static int resourceIdUi0 = 2132027957;
  
  public static int resourceIdUj = 2132020184;
  
  public static int resourceIdUj0 = 2132028163;
  
  public static int resourceIdUk = 2132020323;
  
  public static int resourceIdUk0 = 2132028239;
  
  public static int resourceIdUl = 2132020416;
  
  public static int resourceIdUl0 = 2132028339;
  
  public static int resourceIdUm = 2132020700;
  
  public static int resourceIdUm0 = 2132028438;
  
  public static int resourceIdUn = 2132020954;
  
  public static int resourceIdUn0 = 2132028525;
  
  public static int resourceIdUo = 2132021047;
  
  public static int resourceIdUo0 = 2132028878;
  
  public static int resourceIdUp = 2132021153;
  
  public static int resourceIdUp0 = 2132029109;
  
  public static int resourceIdUq = 2132021253;
  
  public static int resourceIdUq0 = 2132029443;
  
  public static int resourceIdUr = 2132021336;
  
  public static int resourceIdUr0 = 2132029586;
  
  public static int resourceIdUs = 2132021430;
  
  public static int resourceIdUs0 = 2132029731;
  
  public static int resourceIdUt = 2132021515;
  
  public static int resourceIdUt0 = 2132029846;
  
  public static int resourceIdUu = 2132021586;
  
  public static int resourceIdUu0 = 2132029942;
  
  public static int resourceIdUv = 2132021737;
  
  public static int resourceIdUv0 = 2132030145;
  
  public static int resourceIdUw = 2132022232;
  
  public static int resourceIdUw0 = 2132030249;
  
  public static int resourceIdUx = 2132022334;
  
  public static int resourceIdUx0 = 2132030365;
  
  public static int resourceIdUy = 2132022409;
  
  public static int resourceIdUy0 = 2132030471;
  
  public static int resourceIdUz = 2132022576;
  
  public static int resourceIdUz0 = 2132030595;
  
  /**
   * Fields are listed in name order, not value order. This one, at 2132017215, is the smallest
   * value in the class, and the largest is resourceIdZE0 at 2132031260, a spread of 14045. All
   * values lie in that band.
   */
  public static int resourceIdV = 2132017215;
  
  public static int resourceIdV0 = 2132017395;
  
  public static int resourceIdV00 = 2132025723;
  
  public static int resourceIdV1 = 2132017500;
  
  public static int resourceIdV10 = 2132025818;
  
  public static int resourceIdV2 = 2132017655;
  
  public static int resourceIdV20 = 2132025931;
  
  public static int resourceIdV3 = 2132017753;
  
  public static int resourceIdV30 = 2132026005;
  
  public static int resourceIdV4 = 2132017843;
  
  public static int resourceIdV40 = 2132026073;
  
  public static int resourceIdV5 = 2132017950;
  
  public static int resourceIdV50 = 2132026185;
  
  public static int resourceIdV6 = 2132018052;
  
  public static int resourceIdV60 = 2132026403;
  
  public static int resourceIdV7 = 2132018147;
  
  public static int resourceIdV70 = 2132026481;
  
  /**
   * This value is exactly one more than resourceIdU8 (2132018224). The same offset of one recurs
   * between many names that differ only in their leading letter. A one-letter slip in a name still
   * compiles and still yields a number in the same band, so the class itself cannot catch it.
   */
  public static int resourceIdV8 = 2132018225;
  
  public static int resourceIdV80 = 2132026535;
  
  public static int resourceIdV9 = 2132018289;
  
  public static int resourceIdV90 = 2132026717;
  
  public static int resourceIdVA = 2132022886;
  
  public static int resourceIdVA0 = 2132030725;
  
  public static int resourceIdVB = 2132023176;
  
  public static int resourceIdVB0 = 2132030833;
  
  public static int resourceIdVC = 2132023361;
  
  public static int resourceIdVC0 = 2132030924;
  
  public static int resourceIdVD = 2132023484;
  
  public static int resourceIdVD0 = 2132031060;
  
  public static int resourceIdVE = 2132023600;
  
  public static int resourceIdVE0 = 2132031172;
  
  public static int resourceIdVF = 2132023736;
  
  public static int resourceIdVG = 2132023798;
  
  public static int resourceIdVH = 2132024074;
  
  public static int resourceIdVI = 2132024186;
  
  public static int resourceIdVJ = 2132024262;
  
  public static int resourceIdVK = 2132024360;
  
  public static int resourceIdVL = 2132024451;
  
  public static int resourceIdVM = 2132024542;
  
  public static int resourceIdVN = 2132024636;
  
  public static int resourceIdVO = 2132024745;
  
  public static int resourceIdVP = 2132024820;
  
  public static int resourceIdVQ = 2132024886;
  
  public static int resourceIdVR = 2132024946;
  
  public static int resourceIdVS = 2132025007;
  
  public static int resourceIdVT = 2132025075;
  
  public static int resourceIdVU = 2132025143;
  
  public static int resourceIdVV = 2132025216;
  
  public static int resourceIdVW = 2132025274;
  
  public static int resourceIdVX = 2132025351;
  
  public static int resourceIdVY = 2132025483;
  
  public static int resourceIdVZ = 2132025611;
  
  public static int resourceIdVa = 2132018842;
  
  public static int resourceIdVa0 = 2132026780;
  
  public static int resourceIdVb = 2132018920;
  
  public static int resourceIdVb0 = 2132026857;
  
  public static int resourceIdVc = 2132019070;
  
  public static int resourceIdVc0 = 2132026962;
  
  public static int resourceIdVd = 2132019258;
  
  public static int resourceIdVd0 = 2132027056;
  
  public static int resourceIdVe = 2132019360;
  
  public static int resourceIdVe0 = 2132027117;
  
  public static int resourceIdVf = 2132019497;
  
  public static int resourceIdVf0 = 2132027272;
  
  public static int resourceIdVg = 2132019717;
  
  public static int resourceIdVg0 = 2132027545;
  
  public static int resourceIdVh = 2132019938;
  
  public static int resourceIdVh0 = 2132027868;
  
  public static int resourceIdVi = 2132020062;
  
  public static int resourceIdVi0 = 2132027958;
  
  public static int resourceIdVj = 2132020185;
  
  public static int resourceIdVj0 = 2132028164;
  
  public static int resourceIdVk = 2132020324;
  
  public static int resourceIdVk0 = 2132028240;
  
  public static int resourceIdVl = 2132020418;
  
  public static int resourceIdVl0 = 2132028345;
  
  public static int resourceIdVm = 2132020701;
  
  public static int resourceIdVm0 = 2132028439;
  
  public static int resourceIdVn = 2132020955;
  
  public static int resourceIdVn0 = 2132028526;
  
  public static int resourceIdVo = 2132021048;
  
  public static int resourceIdVo0 = 2132028879;
  
  public static int resourceIdVp = 2132021156;
  
  public static int resourceIdVp0 = 2132029110;
  
  public static int resourceIdVq = 2132021255;
  
  public static int resourceIdVq0 = 2132029447;
  
  public static int resourceIdVr = 2132021337;
  
  public static int resourceIdVr0 = 2132029587;
  
  public static int resourceIdVs = 2132021432;
  
  public static int resourceIdVs0 = 2132029732;
  
  public static int resourceIdVt = 2132021516;
  
  public static int resourceIdVt0 = 2132029847;
  
  public static int resourceIdVu = 2132021587;
  
  public static int resourceIdVu0 = 2132029943;
  
  public static int resourceIdVv = 2132021749;
  
  public static int resourceIdVv0 = 2132030147;
  
  public static int resourceIdVw = 2132022237;
  
  public static int resourceIdVw0 = 2132030250;
  
  public static int resourceIdVx = 2132022335;
  
  public static int resourceIdVx0 = 2132030366;
  
  public static int resourceIdVy = 2132022412;
  
  public static int resourceIdVy0 = 2132030472;
  
  public static int resourceIdVz = 2132022583;
  
  public static int resourceIdVz0 = 2132030597;
  
  public static int resourceIdW = 2132017216;
  
  public static int resourceIdW0 = 2132017396;
  
  public static int resourceIdW00 = 2132025724;
  
  public static int resourceIdW1 = 2132017553;
  
  public static int resourceIdW10 = 2132025819;
  
  public static int resourceIdW2 = 2132017656;
  
  public static int resourceIdW20 = 2132025933;
  
  public static int resourceIdW3 = 2132017754;
  
  public static int resourceIdW30 = 2132026006;
  
  public static int resourceIdW4 = 2132017851;
  
  public static int resourceIdW40 = 2132026074;
  
  public static int resourceIdW5 = 2132017956;
  
  public static int resourceIdW50 = 2132026186;
  
  public static int resourceIdW6 = 2132018053;
  
  public static int resourceIdW60 = 2132026404;
  
  public static int resourceIdW7 = 2132018149;
  
  public static int resourceIdW70 = 2132026483;
  
  public static int resourceIdW8 = 2132018227;
  
  public static int resourceIdW80 = 2132026536;
  
  public static int resourceIdW9 = 2132018290;
  
  public static int resourceIdW90 = 2132026718;
  
  public static int resourceIdWA = 2132022887;
  
  public static int resourceIdWA0 = 2132030726;
  
  public static int resourceIdWB = 2132023177;
  
  public static int resourceIdWB0 = 2132030834;
  
  public static int resourceIdWC = 2132023364;
  
  public static int resourceIdWC0 = 2132030926;
  
  public static int resourceIdWD = 2132023485;
  
  public static int resourceIdWD0 = 2132031069;
  
  public static int resourceIdWE = 2132023601;
  
  public static int resourceIdWE0 = 2132031216;
  
  public static int resourceIdWF = 2132023737;
  
  public static int resourceIdWG = 2132023851;
  
  public static int resourceIdWH = 2132024075;
  
  public static int resourceIdWI = 2132024187;
  
  public static int resourceIdWJ = 2132024263;
  
  public static int resourceIdWK = 2132024363;
  
  public static int resourceIdWL = 2132024453;
  
  public static int resourceIdWM = 2132024543;
  
  public static int resourceIdWN = 2132024637;
  
  public static int resourceIdWO = 2132024746;
  
  public static int resourceIdWP = 2132024821;
  
  public static int resourceIdWQ = 2132024887;
  
  public static int resourceIdWR = 2132024948;
  
  public static int resourceIdWS = 2132025010;
  
  public static int resourceIdWT = 2132025076;
  
  public static int resourceIdWU = 2132025145;
  
  public static int resourceIdWV = 2132025218;
  
  public static int resourceIdWW = 2132025276;
  
  public static int resourceIdWX = 2132025353;
  
  public static int resourceIdWY = 2132025484;
  
  public static int resourceIdWZ = 2132025612;
  
  public static int resourceIdWa = 2132018843;
  
  public static int resourceIdWa0 = 2132026781;
  
  public static int resourceIdWb = 2132018922;
  
  public static int resourceIdWb0 = 2132026858;
  
  public static int resourceIdWc = 2132019091;
  
  public static int resourceIdWc0 = 2132026963;
  
  public static int resourceIdWd = 2132019259;
  
  public static int resourceIdWd0 = 2132027057;
  
  public static int resourceIdWe = 2132019361;
  
  public static int resourceIdWe0 = 2132027118;
  
  public static int resourceIdWf = 2132019498;
  
  public static int resourceIdWf0 = 2132027278;
  
  public static int resourceIdWg = 2132019718;
  
  public static int resourceIdWg0 = 2132027546;
  
  public static int resourceIdWh = 2132019939;
  
  public static int resourceIdWh0 = 2132027869;
  
  public static int resourceIdWi = 2132020063;
  
  public static int resourceIdWi0 = 2132027959;
  
  public static int resourceIdWj = 2132020193;
  
  public static int resourceIdWj0 = 2132028166;
  
  public static int resourceIdWk = 2132020325;
  
  public static int resourceIdWk0 = 2132028244;
  
  public static int resourceIdWl = 2132020419;
  
  public static int resourceIdWl0 = 2132028350;
  
  public static int resourceIdWm = 2132020702;
  
  public static int resourceIdWm0 = 2132028440;
  
  public static int resourceIdWn = 2132020956;
  
  public static int resourceIdWn0 = 2132028527;
  
  public static int resourceIdWo = 2132021049;
  
  public static int resourceIdWo0 = 2132028887;
  
  public static int resourceIdWp = 2132021157;
  
  public static int resourceIdWp0 = 2132029118;
  
  public static int resourceIdWq = 2132021257;
  
  public static int resourceIdWq0 = 2132029448;
  
  public static int resourceIdWr = 2132021345;
  
  public static int resourceIdWr0 = 2132029588;
  
  public static int resourceIdWs = 2132021433;
  
  public static int resourceIdWs0 = 2132029744;
  
  public static int resourceIdWt = 2132021518;
  
  public static int resourceIdWt0 = 2132029848;
  
  public static int resourceIdWu = 2132021589;
  
  public static int resourceIdWu0 = 2132029944;
  
  public static int resourceIdWv = 2132021750;
  
  public static int resourceIdWv0 = 2132030148;
  
  public static int resourceIdWw = 2132022238;
  
  public static int resourceIdWw0 = 2132030251;
  
  public static int resourceIdWx = 2132022336;
  
  public static int resourceIdWx0 = 2132030367;
  
  public static int resourceIdWy = 2132022414;
  
  public static int resourceIdWy0 = 2132030476;
  
  public static int resourceIdWz = 2132022586;
  
  public static int resourceIdWz0 = 2132030598;
  
  public static int resourceIdX = 2132017217;
  
  public static int resourceIdX0 = 2132017397;
  
  public static int resourceIdX00 = 2132025725;
  
  public static int resourceIdX1 = 2132017556;
  
  public static int resourceIdX10 = 2132025820;
  
  public static int resourceIdX2 = 2132017657;
  
  public static int resourceIdX20 = 2132025934;
  
  public static int resourceIdX3 = 2132017755;
  
  public static int resourceIdX30 = 2132026008;
  
  public static int resourceIdX4 = 2132017852;
  
  public static int resourceIdX40 = 2132026075;
  
  public static int resourceIdX5 = 2132017957;
  
  public static int resourceIdX50 = 2132026193;
  
  public static int resourceIdX6 = 2132018054;
  
  public static int resourceIdX60 = 2132026405;
  
  public static int resourceIdX7 = 2132018150;
  
  public static int resourceIdX70 = 2132026484;
  
  public static int resourceIdX8 = 2132018229;
  
  public static int resourceIdX80 = 2132026538;
  
  public static int resourceIdX9 = 2132018291;
  
  public static int resourceIdX90 = 2132026720;
  
  public static int resourceIdXA = 2132022888;
  
  public static int resourceIdXA0 = 2132030727;
  
  public static int resourceIdXB = 2132023178;
  
  public static int resourceIdXB0 = 2132030835;
  
  public static int resourceIdXC = 2132023368;
  
  public static int resourceIdXC0 = 2132030929;
  
  public static int resourceIdXD = 2132023486;
  
  public static int resourceIdXD0 = 2132031078;
  
  public static int resourceIdXE = 2132023602;
  
  public static int resourceIdXE0 = 2132031258;
  
  public static int resourceIdXF = 2132023738;
  
  public static int resourceIdXG = 2132023853;
  
  public static int resourceIdXH = 2132024076;
  
  public static int resourceIdXI = 2132024189;
  
  public static int resourceIdXJ = 2132024265;
  
  public static int resourceIdXK = 2132024364;
  
  public static int resourceIdXL = 2132024454;
  
  public static int resourceIdXM = 2132024544;
  
  public static int resourceIdXN = 2132024638;
  
  public static int resourceIdXO = 2132024747;
  
  public static int resourceIdXP = 2132024824;
  
  public static int resourceIdXQ = 2132024888;
  
  public static int resourceIdXR = 2132024949;
  
  public static int resourceIdXS = 2132025011;
  
  public static int resourceIdXT = 2132025077;
  
  public static int resourceIdXU = 2132025146;
  
  public static int resourceIdXV = 2132025220;
  
  public static int resourceIdXW = 2132025277;
  
  public static int resourceIdXX = 2132025354;
  
  public static int resourceIdXY = 2132025489;
  
  public static int resourceIdXZ = 2132025615;
  
  public static int resourceIdXa = 2132018844;
  
  public static int resourceIdXa0 = 2132026782;
  
  public static int resourceIdXb = 2132018923;
  
  public static int resourceIdXb0 = 2132026859;
  
  public static int resourceIdXc = 2132019115;
  
  public static int resourceIdXc0 = 2132026964;
  
  public static int resourceIdXd = 2132019260;
  
  public static int resourceIdXd0 = 2132027059;
  
  public static int resourceIdXe = 2132019362;
  
  public static int resourceIdXe0 = 2132027120;
  
  public static int resourceIdXf = 2132019501;
  
  public static int resourceIdXf0 = 2132027279;
  
  public static int resourceIdXg = 2132019734;
  
  public static int resourceIdXg0 = 2132027547;
  
  public static int resourceIdXh = 2132019941;
  
  public static int resourceIdXh0 = 2132027870;
  
  public static int resourceIdXi = 2132020064;
  
  public static int resourceIdXi0 = 2132027978;
  
  public static int resourceIdXj = 2132020194;
  
  public static int resourceIdXj0 = 2132028167;
  
  public static int resourceIdXk = 2132020326;
  
  public static int resourceIdXk0 = 2132028245;
  
  public static int resourceIdXl = 2132020455;
  
  public static int resourceIdXl0 = 2132028353;
  
  public static int resourceIdXm = 2132020703;
  
  public static int resourceIdXm0 = 2132028441;
  
  public static int resourceIdXn = 2132020958;
  
  public static int resourceIdXn0 = 2132028528;
  
  public static int resourceIdXo = 2132021051;
  
  public static int resourceIdXo0 = 2132028894;
  
  public static int resourceIdXp = 2132021161;
  
  public static int resourceIdXp0 = 2132029122;
  
  public static int resourceIdXq = 2132021258;
  
  public static int resourceIdXq0 = 2132029451;
  
  public static int resourceIdXr = 2132021350;
  
  public static int resourceIdXr0 = 2132029589;
  
  public static int resourceIdXs = 2132021434;
  
  public static int resourceIdXs0 = 2132029746;
  
  public static int resourceIdXt = 2132021519;
  
  public static int resourceIdXt0 = 2132029850;
  
  public static int resourceIdXu = 2132021590;
  
  public static int resourceIdXu0 = 2132029950;
  
  public static int resourceIdXv = 2132021752;
  
  public static int resourceIdXv0 = 2132030150;
  
  public static int resourceIdXw = 2132022240;
  
  public static int resourceIdXw0 = 2132030252;
  
  public static int resourceIdXx = 2132022338;
  
  public static int resourceIdXx0 = 2132030368;
  
  public static int resourceIdXy = 2132022417;
  
  public static int resourceIdXy0 = 2132030478;
  
  public static int resourceIdXz = 2132022587;
  
  public static int resourceIdXz0 = 2132030600;
  
  public static int resourceIdY = 2132017218;
  
  public static int resourceIdY0 = 2132017398;
  
  public static int resourceIdY00 = 2132025726;
  
  public static int resourceIdY1 = 2132017557;
  
  public static int resourceIdY10 = 2132025821;
  
  public static int resourceIdY2 = 2132017658;
  
  public static int resourceIdY20 = 2132025935;
  
  public static int resourceIdY3 = 2132017756;
  
  public static int resourceIdY30 = 2132026009;
  
  public static int resourceIdY4 = 2132017853;
  
  public static int resourceIdY40 = 2132026076;
  
  public static int resourceIdY5 = 2132017961;
  
  public static int resourceIdY50 = 2132026194;
  
  public static int resourceIdY6 = 2132018055;
  
  public static int resourceIdY60 = 2132026406;
  
  public static int resourceIdY7 = 2132018151;
  
  public static int resourceIdY70 = 2132026485;
  
  public static int resourceIdY8 = 2132018230;
  
  public static int resourceIdY80 = 2132026539;
  
  public static int resourceIdY9 = 2132018292;
  
  public static int resourceIdY90 = 2132026722;
  
  public static int resourceIdYA = 2132022889;
  
  public static int resourceIdYA0 = 2132030728;
  
  public static int resourceIdYB = 2132023179;
  
  public static int resourceIdYB0 = 2132030836;
  
  public static int resourceIdYC = 2132023370;
  
  public static int resourceIdYC0 = 2132030930;
  
  public static int resourceIdYD = 2132023487;
  
  public static int resourceIdYD0 = 2132031080;
  
  public static int resourceIdYE = 2132023603;
  
  public static int resourceIdYE0 = 2132031259;
  
  public static int resourceIdYF = 2132023741;
  
  public static int resourceIdYG = 2132023854;
  
  public static int resourceIdYH = 2132024077;
  
  public static int resourceIdYI = 2132024190;
  
  public static int resourceIdYJ = 2132024267;
  
  public static int resourceIdYK = 2132024365;
  
  public static int resourceIdYL = 2132024455;
  
  public static int resourceIdYM = 2132024545;
  
  public static int resourceIdYN = 2132024639;
  
  public static int resourceIdYO = 2132024748;
  
  public static int resourceIdYP = 2132024826;
  
  public static int resourceIdYQ = 2132024889;
  
  public static int resourceIdYR = 2132024950;
  
  public static int resourceIdYS = 2132025014;
  
  public static int resourceIdYT = 2132025079;
  
  public static int resourceIdYU = 2132025147;
  
  public static int resourceIdYV = 2132025221;
  
  public static int resourceIdYW = 2132025278;
  
  public static int resourceIdYX = 2132025355;
  
  public static int resourceIdYY = 2132025498;
  
  public static int resourceIdYZ = 2132025616;
  
  public static int resourceIdYa = 2132018845;
  
  public static int resourceIdYa0 = 2132026784;
  
  public static int resourceIdYb = 2132018924;
  
  public static int resourceIdYb0 = 2132026860;
  
  public static int resourceIdYc = 2132019136;
  
  public static int resourceIdYc0 = 2132026965;
  
  public static int resourceIdYd = 2132019261;
  
  public static int resourceIdYd0 = 2132027060;
  
  public static int resourceIdYe = 2132019364;
  
  public static int resourceIdYe0 = 2132027121;
  
  public static int resourceIdYf = 2132019502;
  
  public static int resourceIdYf0 = 2132027280;
  
  public static int resourceIdYg = 2132019738;
  
  public static int resourceIdYg0 = 2132027548;
  
  public static int resourceIdYh = 2132019958;
  
  public static int resourceIdYh0 = 2132027872;
  
  public static int resourceIdYi = 2132020065;
  
  public static int resourceIdYi0 = 2132027979;
  
  public static int resourceIdYj = 2132020199;
  
  public static int resourceIdYj0 = 2132028168;
  
  public static int resourceIdYk = 2132020327;
  
  public static int resourceIdYk0 = 2132028246;
  
  public static int resourceIdYl = 2132020472;
  
  public static int resourceIdYl0 = 2132028354;
  
  public static int resourceIdYm = 2132020704;
  
  public static int resourceIdYm0 = 2132028442;
  
  public static int resourceIdYn = 2132020959;
  
  public static int resourceIdYn0 = 2132028532;
  
  public static int resourceIdYo = 2132021054;
  
  public static int resourceIdYo0 = 2132028902;
  
  public static int resourceIdYp = 2132021162;
  
  public static int resourceIdYp0 = 2132029127;
  
  public static int resourceIdYq = 2132021261;
  
  public static int resourceIdYq0 = 2132029452;
  
  public static int resourceIdYr = 2132021351;
  
  public static int resourceIdYr0 = 2132029599;
  
  public static int resourceIdYs = 2132021441;
  
  public static int resourceIdYs0 = 2132029747;
  
  public static int resourceIdYt = 2132021520;
  
  public static int resourceIdYt0 = 2132029851;
  
  public static int resourceIdYu = 2132021591;
  
  public static int resourceIdYu0 = 2132029951;
  
  public static int resourceIdYv = 2132021754;
  
  public static int resourceIdYv0 = 2132030162;
  
  public static int resourceIdYw = 2132022245;
  
  public static int resourceIdYw0 = 2132030253;
  
  public static int resourceIdYx = 2132022339;
  
  public static int resourceIdYx0 = 2132030369;
  
  public static int resourceIdYy = 2132022418;
  
  public static int resourceIdYy0 = 2132030481;
  
  public static int resourceIdYz = 2132022588;
  
  public static int resourceIdYz0 = 2132030601;
  
  public static int resourceIdZ = 2132017220;
  
  public static int resourceIdZ0 = 2132017399;
  
  public static int resourceIdZ00 = 2132025727;
  
  public static int resourceIdZ1 = 2132017559;
  
  public static int resourceIdZ10 = 2132025822;
  
  public static int resourceIdZ2 = 2132017659;
  
  public static int resourceIdZ20 = 2132025936;
  
  public static int resourceIdZ3 = 2132017757;
  
  public static int resourceIdZ30 = 2132026012;
  
  public static int resourceIdZ4 = 2132017854;
  
  public static int resourceIdZ40 = 2132026077;
  
  public static int resourceIdZ5 = 2132017962;
  
  public static int resourceIdZ50 = 2132026197;
  
  public static int resourceIdZ6 = 2132018056;
  
  public static int resourceIdZ60 = 2132026407;
  
  public static int resourceIdZ7 = 2132018152;
  
  public static int resourceIdZ70 = 2132026486;
  
  public static int resourceIdZ8 = 2132018231;
  
  public static int resourceIdZ80 = 2132026540;
  
  public static int resourceIdZ9 = 2132018293;
  
  public static int resourceIdZ90 = 2132026723;
  
  public static int resourceIdZA = 2132022891;
  
  public static int resourceIdZA0 = 2132030730;
  
  public static int resourceIdZB = 2132023181;
  
  public static int resourceIdZB0 = 2132030837;
  
  public static int resourceIdZC = 2132023371;
  
  public static int resourceIdZC0 = 2132030931;
  
  public static int resourceIdZD = 2132023492;
  
  public static int resourceIdZD0 = 2132031082;
  
  public static int resourceIdZE = 2132023607;
  
  /**
   * This is the largest id here, at 2132031260. Only 15452387 separates it from Integer.MAX_VALUE
   * (2147483647). Adding any two of these ids wraps to a negative int, and so does adding an
   * offset above that headroom. Treat the values as opaque keys compared with ==, not as numbers
   * to do arithmetic on.
   */
  public static int resourceIdZE0 = 2132031260;
  
  public static int resourceIdZF = 2132023742;
  
  public static int resourceIdZG = 2132023855;
  
  public static int resourceIdZH = 2132024078;
  
  public static int resourceIdZI = 2132024193;
  
  public static int resourceIdZJ = 2132024268;
  
  public static int resourceIdZK = 2132024366;
  
  public static int resourceIdZL = 2132024456;
  
  public static int resourceIdZM = 2132024548;
  
  public static int resourceIdZN = 2132024640;
  
  public static int resourceIdZO = 2132024749;
  
  public static int resourceIdZP = 2132024827;
  
  public static int resourceIdZQ = 2132024890;
  
  public static int resourceIdZR = 2132024951;
  
  public static int resourceIdZS = 2132025015;
  
  public static int resourceIdZT = 2132025081;
  
  public static int resourceIdZU = 2132025148;
  
  public static int resourceIdZV = 2132025222;
  
  public static int resourceIdZW = 2132025279;
  
  public static int resourceIdZX = 2132025356;
  
  public static int resourceIdZY = 2132025502;
  
  public static int resourceIdZZ = 2132025617;
  
  public static int resourceIdZa = 2132018846;
  
  public static int resourceIdZa0 = 2132026785;
  
  public static int resourceIdZb = 2132018925;
  
  public static int resourceIdZb0 = 2132026862;
  
  public static int resourceIdZc = 2132019158;
  
  public static int resourceIdZc0 = 2132026966;
  
  public static int resourceIdZd = 2132019262;
  
  public static int resourceIdZd0 = 2132027061;
  
  public static int resourceIdZe = 2132019366;
  
  public static int resourceIdZe0 = 2132027122;
  
  public static int resourceIdZf = 2132019503;
  
  public static int resourceIdZf0 = 2132027282;
  
  public static int resourceIdZg = 2132019759;
  
  public static int resourceIdZg0 = 2132027549;
  
  public static int resourceIdZh = 2132019964;
  
  public static int resourceIdZh0 = 2132027873;
  
  public static int resourceIdZi = 2132020066;
  
  public static int resourceIdZi0 = 2132027980;
  
  public static int resourceIdZj = 2132020200;
  
  public static int resourceIdZj0 = 2132028169;
  
  public static int resourceIdZk = 2132020328;
  
  public static int resourceIdZk0 = 2132028248;
  
  public static int resourceIdZl = 2132020473;
  
  public static int resourceIdZl0 = 2132028355;
  
  public static int resourceIdZm = 2132020707;
  
  public static int resourceIdZm0 = 2132028446;
  
  public static int resourceIdZn = 2132020960;
  
  public static int resourceIdZn0 = 2132028535;
  
  public static int resourceIdZo = 2132021055;
  
  public static int resourceIdZo0 = 2132028910;
  
  public static int resourceIdZp = 2132021165;
  
  public static int resourceIdZp0 = 2132029129;
  
  public static int resourceIdZq = 2132021263;
  
  public static int resourceIdZq0 = 2132029463;
  
  public static int resourceIdZr = 2132021353;
  
  public static int resourceIdZr0 = 2132029600;
  
  public static int resourceIdZs = 2132021448;
  
  public static int resourceIdZs0 = 2132029748;
  
  public static int resourceIdZt = 2132021526;
  
  public static int resourceIdZt0 = 2132029852;
  
  public static int resourceIdZu = 2132021592;
  
  public static int resourceIdZu0 = 2132029952;
  
  public static int resourceIdZv = 2132021755;
  
  public static int resourceIdZv0 = 2132030165;
  
  public static int resourceIdZw = 2132022246;
  
  public static int resourceIdZw0 = 2132030254;
  
  public static int resourceIdZx = 2132022340;
  
  public static int resourceIdZx0 = 2132030375;
  
  public static int resourceIdZy = 2132022421;
  
  public static int resourceIdZy0 = 2132030486;
  
  public static int resourceIdZz = 2132022597;
  
  public static int resourceIdZz0 = 2132030609;
    public static int android_err_tapjacking_title = com.calnono.one.pl.app.R.string.android_err_tapjacking_title;
    public static int checkboxChecked = com.calnono.one.pl.app.R.string.checkbox_checked;
    public static int checkboxUnchecked = com.calnono.one.pl.app.R.string.checkbox_unchecked;
    public static int loaderTitle = com.calnono.one.pl.app.R.string.loader_default_title;
    public static int loaderMessage = com.calnono.one.pl.app.R.string.loader_default_message;
    public static int loaderFooter = com.calnono.one.pl.app.R.string.loader_default_footer;
    public static int selectedDescription = com.calnono.one.pl.app.R.string.chart_bar_selected_description;
    public static int notSelectedDescription = com.calnono.one.pl.app.R.string.chart_bar_not_selected_description;
    public static int iconSelectedDescription = com.calnono.one.pl.app.R.string.chart_bar_icon_selected_description;
    public static int iconNotSelectedDescription = com.calnono.one.pl.app.R.string.chart_bar_icon_not_selected_description;
    public static int home_dashboard_shortcut_edit_shortly = com.calnono.one.pl.app.R.string.home_dashboard_shortcut_edit_shortly;
    public static int home_dashboard_shortcut_edit_new = com.calnono.one.pl.app.R.string.home_dashboard_shortcut_edit_new;
    public static int clearInputDescription = com.calnono.one.pl.app.R.string.one_input_clear_description;
    // retail7 (its REQUEST.md): month names and date formats
    public static int january = com.calnono.one.pl.app.R.string.january;
    public static int february = com.calnono.one.pl.app.R.string.february;
    public static int march = com.calnono.one.pl.app.R.string.march;
    public static int april = com.calnono.one.pl.app.R.string.april;
    public static int may = com.calnono.one.pl.app.R.string.may;
    public static int june = com.calnono.one.pl.app.R.string.june;
    public static int july = com.calnono.one.pl.app.R.string.july;
    public static int august = com.calnono.one.pl.app.R.string.august;
    public static int september = com.calnono.one.pl.app.R.string.september;
    public static int october = com.calnono.one.pl.app.R.string.october;
    public static int november = com.calnono.one.pl.app.R.string.november;
    public static int december = com.calnono.one.pl.app.R.string.december;
    public static int display_date_format = com.calnono.one.pl.app.R.string.display_date_format;
    public static int display_date_today_format = com.calnono.one.pl.app.R.string.display_date_today_format;
    public static int transactionsPdfDateToday = com.calnono.one.pl.app.R.string.transactions_pdf_date_today;
    public static int transactionsPdfDateYesterday = com.calnono.one.pl.app.R.string.transactions_pdf_date_yesterday;
    // OneExchangeRateAmountView
    public static int noExchangeAmountLabel = com.calnono.one.pl.app.R.string.exchange_no_exchange_amount_label;
    public static int exchangeRecipientAmountLabel = com.calnono.one.pl.app.R.string.exchange_recipient_amount_label;
    public static int exchangeRateText = com.calnono.one.pl.app.R.string.exchange_rate_text;
    // retail7 (its ResourceIds2-batch.txt): string ids read by parked pl/presentation files; strings in values/retail7.xml
    public static int ACCEPT = com.calnono.one.pl.app.R.string.accept;
    public static int ALERTS24_ACCESSIBILITY_TITLE = com.calnono.one.pl.app.R.string.alerts24_accessibility_title;
    public static int ALERTS24_TITLE = com.calnono.one.pl.app.R.string.alerts24_title;
    public static int ENABLE_TO_CHANGE_DESCRIPTION = com.calnono.one.pl.app.R.string.enable_to_change_description;
    public static int ENABLE_TO_CHANGE_TITLE = com.calnono.one.pl.app.R.string.enable_to_change_title;
    public static int GENERIC_CLOSE = com.calnono.one.pl.app.R.string.generic_close;
    public static int NO_CODE_PAYMENTS_ALERT = com.calnono.one.pl.app.R.string.no_code_payments_alert;
    public static int NO_CODE_PAYMENTS_HEADER = com.calnono.one.pl.app.R.string.no_code_payments_header;
    public static int Plus = com.calnono.one.pl.app.R.string.plus;
    public static int TAX_AUTHORITY_SYMBOL_LIST_TITLE = com.calnono.one.pl.app.R.string.tax_authority_symbol_list_title;
    public static int TRANSACTION_NOT_AVAILABLE_DESCRIPTION = com.calnono.one.pl.app.R.string.transaction_not_available_description;
    public static int TRANSACTION_NOT_AVAILABLE_TITLE = com.calnono.one.pl.app.R.string.transaction_not_available_title;
    public static int a11y_pull_to_refresh_v2 = com.calnono.one.pl.app.R.string.a11y_pull_to_refresh_v2;
    public static int abandonDialogDescription = com.calnono.one.pl.app.R.string.abandon_dialog_description;
    public static int abandonDialogTitle = com.calnono.one.pl.app.R.string.abandon_dialog_title;
    public static int acc_txt_return = com.calnono.one.pl.app.R.string.acc_txt_return;
    public static int acceptButton = com.calnono.one.pl.app.R.string.accept_button;
    public static int acceptLabel = com.calnono.one.pl.app.R.string.accept_label;
    public static int accessibility_public_menu = com.calnono.one.pl.app.R.string.accessibility_public_menu;
    public static int accountItemSelectedDescription = com.calnono.one.pl.app.R.string.account_item_selected_description;
    public static int accountLabel = com.calnono.one.pl.app.R.string.account_label;
    public static int accountSelectionDescription = com.calnono.one.pl.app.R.string.account_selection_description;
    public static int accountTemporarilyBlockedButton = com.calnono.one.pl.app.R.string.account_temporarily_blocked_button;
    public static int accountTemporarilyBlockedDescription = com.calnono.one.pl.app.R.string.account_temporarily_blocked_description;
    public static int accountTemporarilyBlockedTitle = com.calnono.one.pl.app.R.string.account_temporarily_blocked_title;
    public static int activityDateDescription = com.calnono.one.pl.app.R.string.activity_date_description;
    public static int activityDateTitle = com.calnono.one.pl.app.R.string.activity_date_title;
    public static int alert24_move_to_account_extra = com.calnono.one.pl.app.R.string.alert24_move_to_account_extra;
    public static int alerts24AccessibilityTitle = com.calnono.one.pl.app.R.string.alerts24_accessibility_title;
    public static int alerts24ProductsTitle = com.calnono.one.pl.app.R.string.alerts24_products_title;
    public static int alerts24SettingsButton = com.calnono.one.pl.app.R.string.alerts24_settings_button;
    public static int alerts24Title = com.calnono.one.pl.app.R.string.alerts24_title;
    public static int alias_renamed_message = com.calnono.one.pl.app.R.string.alias_renamed_message;
    public static int allProductsLabel = com.calnono.one.pl.app.R.string.all_products_label;
    public static int allTimePeriodInfo = com.calnono.one.pl.app.R.string.all_time_period_info;
    public static int amountFormat = com.calnono.one.pl.app.R.string.amount_format;
    public static int amountLabel = com.calnono.one.pl.app.R.string.amount_label;
    public static int amountTitle = com.calnono.one.pl.app.R.string.amount_title;
    public static int subjectTitle = com.calnono.one.pl.app.R.string.subject_title;
    public static int amountWithBonus = com.calnono.one.pl.app.R.string.amount_with_bonus;
    public static int anotherDateOption = com.calnono.one.pl.app.R.string.another_date_option;
    public static int anotherTopupAction = com.calnono.one.pl.app.R.string.another_topup_action;
    public static int anotherTransfer = com.calnono.one.pl.app.R.string.another_transfer;
    public static int applicationNotWorkingText = com.calnono.one.pl.app.R.string.application_not_working_text;
    public static int autoFillSuccessMessage = com.calnono.one.pl.app.R.string.auto_fill_success_message;
    public static int backButtonContentDescription = com.calnono.one.pl.app.R.string.back_button_content_description;
    public static int backButtonDescription = com.calnono.one.pl.app.R.string.back_button_description;
    public static int back_button_description = com.calnono.one.pl.app.R.string.back_button_description;
    public static int bankAccountLabel = com.calnono.one.pl.app.R.string.bank_account_label;
    public static int bankAccountsTitle = com.calnono.one.pl.app.R.string.bank_accounts_title;
    public static int biometricAlertButton = com.calnono.one.pl.app.R.string.biometric_alert_button;
    public static int biometricAlertMessage = com.calnono.one.pl.app.R.string.biometric_alert_message;
    public static int biometricEnrollmentTitle = com.calnono.one.pl.app.R.string.biometric_enrollment_title;
    public static int biometricLabel = com.calnono.one.pl.app.R.string.biometric_label;
    public static int biometricSkippedButton = com.calnono.one.pl.app.R.string.biometric_skipped_button;
    public static int biometricSkippedMessage = com.calnono.one.pl.app.R.string.biometric_skipped_message;
    public static int biometricSkippedTitle = com.calnono.one.pl.app.R.string.biometric_skipped_title;
    public static int biometricSuccessTitle = com.calnono.one.pl.app.R.string.biometric_success_title;
    public static int blikContactlessSnackbarMessage = com.calnono.one.pl.app.R.string.blik_contactless_snackbar_message;
    public static int blikContactlessSnackbarTitle = com.calnono.one.pl.app.R.string.blik_contactless_snackbar_title;
    public static int blikIconDescription = com.calnono.one.pl.app.R.string.blik_icon_description;
    public static int blikShortcutsTitle = com.calnono.one.pl.app.R.string.blik_shortcuts_title;
    public static int blik_limits_confirm_dialog_template = com.calnono.one.pl.app.R.string.blik_limits_confirm_dialog_template;
    public static int blik_limits_confirm_dialog_text = com.calnono.one.pl.app.R.string.blik_limits_confirm_dialog_text;
    public static int blik_settings_micro_payment_label_save_success_toast_line1 = com.calnono.one.pl.app.R.string.blik_settings_micro_payment_label_save_success_toast_line1;
    public static int blik_settings_micro_payment_success_toast_line1 = com.calnono.one.pl.app.R.string.blik_settings_micro_payment_success_toast_line1;
    public static int blik_settings_micro_payment_success_toast_line2 = com.calnono.one.pl.app.R.string.blik_settings_micro_payment_success_toast_line2;
    public static int bottomSheetCloseDescription = com.calnono.one.pl.app.R.string.bottom_sheet_close_description;
    public static int bottomSheetTag = com.calnono.one.pl.app.R.string.bottom_sheet_tag;
    public static int bottomsheet_renlaVio_description = com.calnono.one.pl.app.R.string.bottomsheet_renla_vio_description;
    public static int bottomsheet_renlaVio_header = com.calnono.one.pl.app.R.string.bottomsheet_renla_vio_header;
    public static int btn_title_cancel = com.calnono.one.pl.app.R.string.btn_title_cancel;
    public static int btn_title_happy = com.calnono.one.pl.app.R.string.btn_title_happy;
    public static int callInProgressText = com.calnono.one.pl.app.R.string.call_in_progress_text;
    public static int callInProgressTitle = com.calnono.one.pl.app.R.string.call_in_progress_title;
    public static int callToMeButtonTitle = com.calnono.one.pl.app.R.string.call_to_me_button_title;
    public static int cameraPermissionDescription = com.calnono.one.pl.app.R.string.camera_permission_description;
    public static int cameraPermissionRationaleButton = com.calnono.one.pl.app.R.string.camera_permission_rationale_button;
    public static int cameraPermissionSettingsButton = com.calnono.one.pl.app.R.string.camera_permission_settings_button;
    public static int cameraPermissionTitle = com.calnono.one.pl.app.R.string.camera_permission_title;
    public static int cardTheftTitle = com.calnono.one.pl.app.R.string.card_theft_title;
    public static int changeExpirationDateTitle = com.calnono.one.pl.app.R.string.change_expiration_date_title;
    public static int changePinDescription = com.calnono.one.pl.app.R.string.change_pin_description;
    public static int changePinTitle = com.calnono.one.pl.app.R.string.change_pin_title;
    public static int channelName = com.calnono.one.pl.app.R.string.channel_name;
    public static int closeButtonDescription = com.calnono.one.pl.app.R.string.close_button_description;
    public static int closeConfirmationAccept = com.calnono.one.pl.app.R.string.close_confirmation_accept;
    public static int closeConfirmationCancel = com.calnono.one.pl.app.R.string.close_confirmation_cancel;
    public static int closeConfirmationDescription = com.calnono.one.pl.app.R.string.close_confirmation_description;
    public static int closeConfirmationTitle = com.calnono.one.pl.app.R.string.close_confirmation_title;
    public static int closeContentDescription = com.calnono.one.pl.app.R.string.close_content_description;
    public static int closeIconDescription = com.calnono.one.pl.app.R.string.close_icon_description;
    public static int closeSheetDescription = com.calnono.one.pl.app.R.string.close_sheet_description;
    public static int closeToastDescription = com.calnono.one.pl.app.R.string.close_toast_description;
    public static int close_icon_description = com.calnono.one.pl.app.R.string.close_icon_description;
    public static int codeInputDescription = com.calnono.one.pl.app.R.string.code_input_description;
    public static int codeInputDigitDescription = com.calnono.one.pl.app.R.string.code_input_digit_description;
    public static int codeLabel = com.calnono.one.pl.app.R.string.code_label;
    public static int codeValidationError = com.calnono.one.pl.app.R.string.code_validation_error;
    public static int common_btn_cancel = com.calnono.one.pl.app.R.string.common_btn_cancel;
    public static int common_gen_close = com.calnono.one.pl.app.R.string.common_gen_close;
    public static int common_ok = com.calnono.one.pl.app.R.string.common_ok;
    public static int common_talkback_icon_close = com.calnono.one.pl.app.R.string.common_talkback_icon_close;
    public static int conceptInfoText = com.calnono.one.pl.app.R.string.concept_info_text;
    public static int connected_tech_support_end_conversation_confirm_button_title = com.calnono.one.pl.app.R.string.connected_tech_support_end_conversation_confirm_button_title;
    public static int connected_tech_support_end_conversation_decline_button_title = com.calnono.one.pl.app.R.string.connected_tech_support_end_conversation_decline_button_title;
    public static int connected_tech_support_screen_sharing_accept = com.calnono.one.pl.app.R.string.connected_tech_support_screen_sharing_accept;
    public static int consentsAutopay = com.calnono.one.pl.app.R.string.consents_autopay;
    public static int consentsCookies = com.calnono.one.pl.app.R.string.consents_cookies;
    public static int consentsLorroRen = com.calnono.one.pl.app.R.string.consents_lorro_ren;
    public static int consentsMarketing = com.calnono.one.pl.app.R.string.consents_marketing;
    public static int consentsTitle = com.calnono.one.pl.app.R.string.consents_title;
    public static int contactsTitle = com.calnono.one.pl.app.R.string.contacts_title;
    public static int continueButtonLabel = com.calnono.one.pl.app.R.string.continue_button_label;
    public static int conversion_table_toolbar_title = com.calnono.one.pl.app.R.string.conversion_table_toolbar_title;
    public static int cookiesPolicyTitle = com.calnono.one.pl.app.R.string.cookies_policy_title;
    public static int coreBlikErrorSecureToolTitle = com.calnono.one.pl.app.R.string.core_blik_error_secure_tool_title;
    public static int core_continue = com.calnono.one.pl.app.R.string.core_continue;
    public static int cyveRenTitle = com.calnono.one.pl.app.R.string.cyve_ren_title;
    public static int dateEmptyValue = com.calnono.one.pl.app.R.string.date_empty_value;
    public static int dateFromLabel = com.calnono.one.pl.app.R.string.date_from_label;
    public static int dateInputHint = com.calnono.one.pl.app.R.string.date_input_hint;
    public static int dateInputLabel = com.calnono.one.pl.app.R.string.date_input_label;
    public static int dateInputPlaceholder = com.calnono.one.pl.app.R.string.date_input_placeholder;
    public static int dateInputPlaceholderDescription = com.calnono.one.pl.app.R.string.date_input_placeholder_description;
    public static int dateInputRemoveIconDescription = com.calnono.one.pl.app.R.string.date_input_remove_icon_description;
    public static int dateInputToolbarDescription = com.calnono.one.pl.app.R.string.date_input_toolbar_description;
    public static int dateInputTooltipDescription = com.calnono.one.pl.app.R.string.date_input_tooltip_description;
    public static int dateLabel = com.calnono.one.pl.app.R.string.date_label;
    public static int dateSelectionDescription = com.calnono.one.pl.app.R.string.date_selection_description;
    public static int dateSelectionFirstOption = com.calnono.one.pl.app.R.string.date_selection_first_option;
    public static int dateSelectionFirstTab = com.calnono.one.pl.app.R.string.date_selection_first_tab;
    public static int dateSelectionSecondOption = com.calnono.one.pl.app.R.string.date_selection_second_option;
    public static int dateSelectionSecondTab = com.calnono.one.pl.app.R.string.date_selection_second_tab;
    public static int dateSelectionSubtitle = com.calnono.one.pl.app.R.string.date_selection_subtitle;
    public static int dateSelectionTitle = com.calnono.one.pl.app.R.string.date_selection_title;
    public static int dateToLabel = com.calnono.one.pl.app.R.string.date_to_label;
    public static int deactivation_sheet_cancel = com.calnono.one.pl.app.R.string.deactivation_sheet_cancel;
    public static int deactivation_sheet_confirm = com.calnono.one.pl.app.R.string.deactivation_sheet_confirm;
    public static int deactivation_sheet_description = com.calnono.one.pl.app.R.string.deactivation_sheet_description;
    public static int deactivation_sheet_title = com.calnono.one.pl.app.R.string.deactivation_sheet_title;
    public static int defaultDescription = com.calnono.one.pl.app.R.string.default_description;
    public static int default_slider_title = com.calnono.one.pl.app.R.string.default_slider_title;
    public static int descriptionModalButton = com.calnono.one.pl.app.R.string.description_modal_button;
    public static int detailsOptionTitle = com.calnono.one.pl.app.R.string.details_option_title;
    public static int dialogAcceptButton = com.calnono.one.pl.app.R.string.dialog_accept_button;
    public static int dialog_positive_button = com.calnono.one.pl.app.R.string.dialog_positive_button;
    public static int discard_changes_alert_message = com.calnono.one.pl.app.R.string.discard_changes_alert_message;
    public static int emptyContactsDescription = com.calnono.one.pl.app.R.string.empty_contacts_description;
    public static int emptyContactsTitle = com.calnono.one.pl.app.R.string.empty_contacts_title;
    public static int emptyItemLabel = com.calnono.one.pl.app.R.string.empty_item_label;
    public static int emptyItemValue = com.calnono.one.pl.app.R.string.empty_item_value;
    public static int errorAlertAccessibilityLabel = com.calnono.one.pl.app.R.string.error_alert_accessibility_label;
    public static int errorButtonText = com.calnono.one.pl.app.R.string.error_button_text;
    public static int exitVerificationDescription = com.calnono.one.pl.app.R.string.exit_verification_description;
    public static int exitVerificationTitle = com.calnono.one.pl.app.R.string.exit_verification_title;
    public static int expirationDateChangedMessage = com.calnono.one.pl.app.R.string.expiration_date_changed_message;
    public static int filterLinkDescription = com.calnono.one.pl.app.R.string.filter_link_description;
    public static int filterLinkText = com.calnono.one.pl.app.R.string.filter_link_text;
    public static int filtersTitle = com.calnono.one.pl.app.R.string.filters_title;
    public static int firstListLabel = com.calnono.one.pl.app.R.string.first_list_label;
    public static int footerLabel = com.calnono.one.pl.app.R.string.footer_label;
    public static int footerSubtitle = com.calnono.one.pl.app.R.string.footer_subtitle;
    public static int footerText = com.calnono.one.pl.app.R.string.footer_text;
    public static int footerTitle = com.calnono.one.pl.app.R.string.footer_title;
    public static int forgotPinLink = com.calnono.one.pl.app.R.string.forgot_pin_link;
    public static int generic_operations_ok = com.calnono.one.pl.app.R.string.generic_operations_ok;
    public static int globalPositionButton = com.calnono.one.pl.app.R.string.global_position_button;
    public static int goToDesktop = com.calnono.one.pl.app.R.string.go_to_desktop;
    public static int goToDesktopAction = com.calnono.one.pl.app.R.string.go_to_desktop_action;
    public static int goToSettingsButton = com.calnono.one.pl.app.R.string.go_to_settings_button;
    public static int headerSubtitle = com.calnono.one.pl.app.R.string.header_subtitle;
    public static int headerTitle = com.calnono.one.pl.app.R.string.header_title;
    public static int helplineButton = com.calnono.one.pl.app.R.string.helpline_button;
    public static int helplineDescription = com.calnono.one.pl.app.R.string.helpline_description;
    public static int helplineSubtitle = com.calnono.one.pl.app.R.string.helpline_subtitle;
    public static int idTypeScreenTitle = com.calnono.one.pl.app.R.string.id_type_screen_title;
    public static int im_got_it_fs34 = com.calnono.one.pl.app.R.string.im_got_it_fs34;
    public static int infoDialogDescription = com.calnono.one.pl.app.R.string.info_dialog_description;
    public static int infoDialogTitle = com.calnono.one.pl.app.R.string.info_dialog_title;
    public static int information_dialog_description = com.calnono.one.pl.app.R.string.information_dialog_description;
    public static int information_dialog_title = com.calnono.one.pl.app.R.string.information_dialog_title;
    public static int insufficientFundsDescription = com.calnono.one.pl.app.R.string.insufficient_funds_description;
    public static int insufficientFundsTitle = com.calnono.one.pl.app.R.string.insufficient_funds_title;
    public static int invalidCodeAction = com.calnono.one.pl.app.R.string.invalid_code_action;
    public static int invalidCodeMessage = com.calnono.one.pl.app.R.string.invalid_code_message;
    public static int ixteFenTitle = com.calnono.one.pl.app.R.string.ixte_fen_title;
    public static int jalroTiaTitle = com.calnono.one.pl.app.R.string.jalro_tia_title;
    public static int leaveFeedback = com.calnono.one.pl.app.R.string.leave_feedback;
    public static int leaveFeedbackAction = com.calnono.one.pl.app.R.string.leave_feedback_action;
    public static int limitsEntrancesTitle = com.calnono.one.pl.app.R.string.limits_entrances_title;
    public static int liveToday = com.calnono.one.pl.app.R.string.live_today;
    public static int loginReminderTitle = com.calnono.one.pl.app.R.string.login_reminder_title;
    public static int maintenanceDialogButton = com.calnono.one.pl.app.R.string.maintenance_dialog_button;
    public static int maintenanceDialogDescription = com.calnono.one.pl.app.R.string.maintenance_dialog_description;
    public static int maintenanceDialogTitle = com.calnono.one.pl.app.R.string.maintenance_dialog_title;
    public static int manageContactlessPaymentsTitle = com.calnono.one.pl.app.R.string.manage_contactless_payments_title;
    public static int manual_im_beneficiary_alias = com.calnono.one.pl.app.R.string.manual_im_beneficiary_alias;
    public static int manual_im_beneficiary_cancel = com.calnono.one.pl.app.R.string.manual_im_beneficiary_cancel;
    public static int manual_im_close_confirm_button_accept = com.calnono.one.pl.app.R.string.manual_im_close_confirm_button_accept;
    public static int manual_im_confirm_alias_message = com.calnono.one.pl.app.R.string.manual_im_confirm_alias_message;
    public static int mayNotActivateContactlessPaymentOnThisDevice = com.calnono.one.pl.app.R.string.may_not_activate_contactless_payment_on_this_device;
    public static int mobileAuthorizationTitle = com.calnono.one.pl.app.R.string.mobile_authorization_title;
    public static int modal3_2_body_modal = com.calnono.one.pl.app.R.string.modal3_2_body_modal;
    public static int modalCloseContentDescription = com.calnono.one.pl.app.R.string.modal_close_content_description;
    public static int moveOptionTitle = com.calnono.one.pl.app.R.string.move_option_title;
    public static int navigationBarBackAccessibility = com.calnono.one.pl.app.R.string.navigation_bar_back_accessibility;
    public static int navigationBarCloseAccessibility = com.calnono.one.pl.app.R.string.navigation_bar_close_accessibility;
    public static int navigationBarDescription = com.calnono.one.pl.app.R.string.navigation_bar_description;
    public static int navigationBarSubtitle = com.calnono.one.pl.app.R.string.navigation_bar_subtitle;
    public static int navigationBarTitleAccessibility = com.calnono.one.pl.app.R.string.navigation_bar_title_accessibility;
    public static int nfcDialogDesc = com.calnono.one.pl.app.R.string.nfc_dialog_desc;
    public static int nfcDialogTitle = com.calnono.one.pl.app.R.string.nfc_dialog_title;
    public static int noCardsMessage = com.calnono.one.pl.app.R.string.no_cards_message;
    public static int noConnectionText = com.calnono.one.pl.app.R.string.no_connection_text;
    public static int noDefaultPaymentSnackbarMessage = com.calnono.one.pl.app.R.string.no_default_payment_snackbar_message;
    public static int noDefaultPaymentSnackbarTitle = com.calnono.one.pl.app.R.string.no_default_payment_snackbar_title;
    public static int noPayeesButton = com.calnono.one.pl.app.R.string.no_payees_button;
    public static int noPayeesDescription = com.calnono.one.pl.app.R.string.no_payees_description;
    public static int noPayeesTitle = com.calnono.one.pl.app.R.string.no_payees_title;
    public static int noPlnAccountDescription = com.calnono.one.pl.app.R.string.no_pln_account_description;
    public static int noPlnAccountPrimaryButton = com.calnono.one.pl.app.R.string.no_pln_account_primary_button;
    public static int noPlnAccountSecondaryButton = com.calnono.one.pl.app.R.string.no_pln_account_secondary_button;
    public static int noPlnAccountTitle = com.calnono.one.pl.app.R.string.no_pln_account_title;
    public static int noSearchResults = com.calnono.one.pl.app.R.string.no_search_results;
    public static int notificationText = com.calnono.one.pl.app.R.string.notification_text;
    public static int okLabel = com.calnono.one.pl.app.R.string.ok_label;
    public static int opensExternalWindow = com.calnono.one.pl.app.R.string.opens_external_window;
    public static int otherAmount = com.calnono.one.pl.app.R.string.other_amount;
    public static int ovalIconDescription = com.calnono.one.pl.app.R.string.oval_icon_description;
    public static int ovalImageDescription = com.calnono.one.pl.app.R.string.oval_image_description;
    public static int packageDetailsOption = com.calnono.one.pl.app.R.string.package_details_option;
    public static int packageDismissOption = com.calnono.one.pl.app.R.string.package_dismiss_option;
    public static int packageNextOption = com.calnono.one.pl.app.R.string.package_next_option;
    public static int packageRetryOption = com.calnono.one.pl.app.R.string.package_retry_option;
    public static int packageSendOption = com.calnono.one.pl.app.R.string.package_send_option;
    public static int packageSignAndSendOption = com.calnono.one.pl.app.R.string.package_sign_and_send_option;
    public static int packageSignOption = com.calnono.one.pl.app.R.string.package_sign_option;
    public static int packages_packages_summary_buttonsTitle = com.calnono.one.pl.app.R.string.packages_packages_summary_buttons_title;
    public static int packages_packages_summary_title = com.calnono.one.pl.app.R.string.packages_packages_summary_title;
    public static int pelmeTorText = com.calnono.one.pl.app.R.string.pelme_tor_text;
    public static int periodFilterTitle = com.calnono.one.pl.app.R.string.period_filter_title;
    public static int permissionDeniedDescription = com.calnono.one.pl.app.R.string.permission_denied_description;
    public static int permissionDeniedTitle = com.calnono.one.pl.app.R.string.permission_denied_title;
    public static int phoneNumberTitle = com.calnono.one.pl.app.R.string.phone_number_title;
    public static int phoneReverseLabel = com.calnono.one.pl.app.R.string.phone_reverse_label;
    public static int pinLabelDescription = com.calnono.one.pl.app.R.string.pin_label_description;
    public static int placeholderLabel = com.calnono.one.pl.app.R.string.placeholder_label;
    public static int placeholderValue = com.calnono.one.pl.app.R.string.placeholder_value;
    public static int possiblyOutdatedStateDescription = com.calnono.one.pl.app.R.string.possibly_outdated_state_description;
    public static int possiblyOutdatedStateTitle = com.calnono.one.pl.app.R.string.possibly_outdated_state_title;
    public static int productsFilterTitle = com.calnono.one.pl.app.R.string.products_filter_title;
    public static int qrSavedDescription = com.calnono.one.pl.app.R.string.qr_saved_description;
    public static int qrSavedTitle = com.calnono.one.pl.app.R.string.qr_saved_title;
    public static int recipientAccountLabel = com.calnono.one.pl.app.R.string.recipient_account_label;
    public static int recipientLabel = com.calnono.one.pl.app.R.string.recipient_label;
    public static int recurringPaymentsEmptyDescription = com.calnono.one.pl.app.R.string.recurring_payments_empty_description;
    public static int recurringPaymentsEmptyTitle = com.calnono.one.pl.app.R.string.recurring_payments_empty_title;
    public static int recurringPaymentsErrorDescription = com.calnono.one.pl.app.R.string.recurring_payments_error_description;
    public static int recurringPaymentsErrorTitle = com.calnono.one.pl.app.R.string.recurring_payments_error_title;
    public static int recurring_payment_alias_label = com.calnono.one.pl.app.R.string.recurring_payment_alias_label;
    public static int recurring_payment_alias_modal_description = com.calnono.one.pl.app.R.string.recurring_payment_alias_modal_description;
    public static int recurring_payment_alias_modal_title = com.calnono.one.pl.app.R.string.recurring_payment_alias_modal_title;
    public static int recurring_payment_alias_pattern = com.calnono.one.pl.app.R.string.recurring_payment_alias_pattern;
    public static int recurring_payment_alias_save = com.calnono.one.pl.app.R.string.recurring_payment_alias_save;
    public static int recurring_payment_alias_too_long_error = com.calnono.one.pl.app.R.string.recurring_payment_alias_too_long_error;
    public static int recurring_payment_alias_validation_error = com.calnono.one.pl.app.R.string.recurring_payment_alias_validation_error;
    public static int recurring_payment_cancel_modal_confirm = com.calnono.one.pl.app.R.string.recurring_payment_cancel_modal_confirm;
    public static int recurring_payment_cancel_modal_description = com.calnono.one.pl.app.R.string.recurring_payment_cancel_modal_description;
    public static int recurring_payment_cancel_modal_dismiss = com.calnono.one.pl.app.R.string.recurring_payment_cancel_modal_dismiss;
    public static int recurring_payment_cancel_modal_title = com.calnono.one.pl.app.R.string.recurring_payment_cancel_modal_title;
    public static int referenceLabel = com.calnono.one.pl.app.R.string.reference_label;
    public static int register_alias_title = com.calnono.one.pl.app.R.string.register_alias_title;
    public static int registrationErrorDescription = com.calnono.one.pl.app.R.string.registration_error_description;
    public static int registrationErrorTitle = com.calnono.one.pl.app.R.string.registration_error_title;
    public static int registrationProgressTitle = com.calnono.one.pl.app.R.string.registration_progress_title;
    public static int registrationSuccessDescription = com.calnono.one.pl.app.R.string.registration_success_description;
    public static int registrationSuccessTitle = com.calnono.one.pl.app.R.string.registration_success_title;
    public static int registrationTitle = com.calnono.one.pl.app.R.string.registration_title;
    public static int removeOptionTitle = com.calnono.one.pl.app.R.string.remove_option_title;
    public static int rename_alias_title = com.calnono.one.pl.app.R.string.rename_alias_title;
    public static int repaymentConfirmationText = com.calnono.one.pl.app.R.string.repayment_confirmation_text;
    public static int repaymentTypeMinimal = com.calnono.one.pl.app.R.string.round_ssn_minimum_fee;
    public static int repaymentTypeFull = com.calnono.one.pl.app.R.string.round_ssn_whole_fee;
    public static int repaymentTypeOther = com.calnono.one.pl.app.R.string.round_ssn_own_fee;
    public static int repaymentTypeLimit = com.calnono.one.pl.app.R.string.round_ssn_account_limit;
    public static int repeatPinLabelDescription = com.calnono.one.pl.app.R.string.repeat_pin_label_description;
    public static int reportFraudTitle = com.calnono.one.pl.app.R.string.report_fraud_title;
    public static int resStringDescCompanyCustomerInfo = com.calnono.one.pl.app.R.string.res_string_desc_company_customer_info;
    public static int resStringDescEntryInfo = com.calnono.one.pl.app.R.string.res_string_desc_entry_info;
    public static int resStringInfoBottomSheetCheckBox = com.calnono.one.pl.app.R.string.res_string_info_bottom_sheet_check_box;
    public static int resStringInfoBottomSheetConfirm = com.calnono.one.pl.app.R.string.res_string_info_bottom_sheet_confirm;
    public static int resStringTitleCompanyCustomerInfo = com.calnono.one.pl.app.R.string.res_string_title_company_customer_info;
    public static int resStringTitleEntryInfo = com.calnono.one.pl.app.R.string.res_string_title_entry_info;
    public static int revokeAgreementCancel = com.calnono.one.pl.app.R.string.revoke_agreement_cancel;
    public static int revokeAgreementConfirm = com.calnono.one.pl.app.R.string.revoke_agreement_confirm;
    public static int revokeAgreementDescription = com.calnono.one.pl.app.R.string.revoke_agreement_description;
    public static int revokeAgreementTitle = com.calnono.one.pl.app.R.string.revoke_agreement_title;
    public static int saveErrorDescription = com.calnono.one.pl.app.R.string.save_error_description;
    public static int saveErrorTitle = com.calnono.one.pl.app.R.string.save_error_title;
    public static int saveSuccessDescription = com.calnono.one.pl.app.R.string.save_success_description;
    public static int saveSuccessTitle = com.calnono.one.pl.app.R.string.save_success_title;
    public static int scheduledDateLabel = com.calnono.one.pl.app.R.string.scheduled_date_label;
    public static int scheduledDatePlaceholder = com.calnono.one.pl.app.R.string.scheduled_date_placeholder;
    public static int screenSharingActionTitle = com.calnono.one.pl.app.R.string.screen_sharing_action_title;
    public static int screenSharingChannelName = com.calnono.one.pl.app.R.string.screen_sharing_channel_name;
    public static int screenSharingConfirmationMessage = com.calnono.one.pl.app.R.string.screen_sharing_confirmation_message;
    public static int screenSharingNotificationText = com.calnono.one.pl.app.R.string.screen_sharing_notification_text;
    public static int screenSharingStartedMessage = com.calnono.one.pl.app.R.string.screen_sharing_started_message;
    public static int screenSharingStoppedMessage = com.calnono.one.pl.app.R.string.screen_sharing_stopped_message;
    public static int searchDescription = com.calnono.one.pl.app.R.string.search_description;
    public static int searchDescriptionValue = com.calnono.one.pl.app.R.string.search_description_value;
    public static int searchHint = com.calnono.one.pl.app.R.string.search_hint;
    public static int searchInputAccessibility = com.calnono.one.pl.app.R.string.search_input_accessibility;
    public static int searchInputDescription = com.calnono.one.pl.app.R.string.search_input_description;
    public static int searchInputPlaceholder = com.calnono.one.pl.app.R.string.search_input_placeholder;
    public static int secondListLabel = com.calnono.one.pl.app.R.string.second_list_label;
    public static int selectAccountTitle = com.calnono.one.pl.app.R.string.select_account_title;
    public static int selectedAccountTitle = com.calnono.one.pl.app.R.string.selected_account_title;
    public static int selectorDefaultDescription = com.calnono.one.pl.app.R.string.selector_default_description;
    public static int selectorSelectedDescription = com.calnono.one.pl.app.R.string.selector_selected_description;
    public static int send_money_transfer_head_body_generic_error = com.calnono.one.pl.app.R.string.send_money_transfer_head_body_generic_error;
    public static int send_money_transfer_head_title_generic_error = com.calnono.one.pl.app.R.string.send_money_transfer_head_title_generic_error;
    public static int sendmoney_special_prices_fee_title = com.calnono.one.pl.app.R.string.sendmoney_special_prices_fee_title;
    public static int sendmoney_special_prices_title = com.calnono.one.pl.app.R.string.sendmoney_special_prices_title;
    public static int separatorIconDescription = com.calnono.one.pl.app.R.string.separator_icon_description;
    public static int separatorsIconDescription = com.calnono.one.pl.app.R.string.separators_icon_description;
    public static int separatorsImageDescription = com.calnono.one.pl.app.R.string.separators_image_description;
    public static int serveAndSignSelveRia_alertDialog_body_balanceIsNotEnough = com.calnono.one.pl.app.R.string.serve_and_sign_selve_ria_alert_dialog_body_balance_is_not_enough;
    public static int serveAndSignSelveRia_alertDialog_body_liability = com.calnono.one.pl.app.R.string.serve_and_sign_selve_ria_alert_dialog_body_liability;
    public static int serveAndSignSelveRia_alertDialog_body_splitPaymentInformation = com.calnono.one.pl.app.R.string.serve_and_sign_selve_ria_alert_dialog_body_split_payment_information;
    public static int serveAndSignSelveRia_alertDialog_title = com.calnono.one.pl.app.R.string.serve_and_sign_selve_ria_alert_dialog_title;
    public static int serveAndSignSelveRia_alertDialog_title_liability = com.calnono.one.pl.app.R.string.serve_and_sign_selve_ria_alert_dialog_title_liability;
    public static int serveAndSignSelveRia_alert_title = com.calnono.one.pl.app.R.string.serve_and_sign_selve_ria_alert_title;
    public static int serveAndSignSelveRia_form_splitPayment_amount = com.calnono.one.pl.app.R.string.serve_and_sign_selve_ria_form_split_payment_amount;
    public static int serveAndSignSelveRia_label_city = com.calnono.one.pl.app.R.string.serve_and_sign_selve_ria_label_city;
    public static int serveAndSignSelveRia_label_organismCode = com.calnono.one.pl.app.R.string.serve_and_sign_selve_ria_label_organism_code;
    public static int serveAndSignSelveRia_placeholder_inputCurrency = com.calnono.one.pl.app.R.string.serve_and_sign_selve_ria_placeholder_input_currency;
    public static int serveAndSignSelveRia_text_payer = com.calnono.one.pl.app.R.string.serve_and_sign_selve_ria_text_payer;
    public static int serveAndSignSelveRia_text_taxID = com.calnono.one.pl.app.R.string.serve_and_sign_selve_ria_text_tax_id;
    public static int serveAndSignSelveRia_title_navBar = com.calnono.one.pl.app.R.string.serve_and_sign_selve_ria_title_nav_bar;
    public static int settings_title = com.calnono.one.pl.app.R.string.settings_title;
    public static int shareTransferSender = com.calnono.one.pl.app.R.string.share_transfer_sender;
    public static int sourceAccountLabel = com.calnono.one.pl.app.R.string.source_account_label;
    public static int split_payment_warning_body = com.calnono.one.pl.app.R.string.split_payment_warning_body;
    public static int split_payment_warning_title = com.calnono.one.pl.app.R.string.split_payment_warning_title;
    public static int stageEcheck_title_blik = com.calnono.one.pl.app.R.string.stage_echeck_title_blik;
    public static int successToastMessage = com.calnono.one.pl.app.R.string.success_toast_message;
    public static int summaryActionsTitle = com.calnono.one.pl.app.R.string.summary_actions_title;
    public static int summaryButtonsTitle = com.calnono.one.pl.app.R.string.summary_buttons_title;
    public static int summaryPrimaryButton = com.calnono.one.pl.app.R.string.summary_primary_button;
    public static int summarySaveBrowserButton = com.calnono.one.pl.app.R.string.summary_save_browser_button;
    public static int summarySaveStoreButton = com.calnono.one.pl.app.R.string.summary_save_store_button;
    public static int summaryShopName = com.calnono.one.pl.app.R.string.summary_shop_name;
    public static int summaryTitle = com.calnono.one.pl.app.R.string.summary_title;
    public static int summaryToolbarTitle = com.calnono.one.pl.app.R.string.summary_toolbar_title;
    public static int tapOnTerminalButton = com.calnono.one.pl.app.R.string.tap_on_terminal_button;
    public static int tapOnTerminalDescription = com.calnono.one.pl.app.R.string.tap_on_terminal_description;
    public static int tapOnTerminalTitle = com.calnono.one.pl.app.R.string.tap_on_terminal_title;
    public static int taxCitiesNoResults = com.calnono.one.pl.app.R.string.tax_cities_no_results;
    public static int taxCitiesSearchHint = com.calnono.one.pl.app.R.string.tax_cities_search_hint;
    public static int taxCitiesToolbarTitle = com.calnono.one.pl.app.R.string.tax_cities_toolbar_title;
    public static int tax_transfer_select_tax_authority = com.calnono.one.pl.app.R.string.tax_transfer_select_tax_authority;
    public static int tilte = com.calnono.one.pl.app.R.string.tilte;
    public static int toast_content_description = com.calnono.one.pl.app.R.string.toast_content_description;
    public static int toolbarBackButtonDescription = com.calnono.one.pl.app.R.string.toolbar_back_button_description;
    public static int toolbarCloseButtonDescription = com.calnono.one.pl.app.R.string.toolbar_close_button_description;
    public static int toolbarTitle = com.calnono.one.pl.app.R.string.toolbar_title;
    public static int tooltipDescription = com.calnono.one.pl.app.R.string.tooltip_description;
    public static int tooltipTitle = com.calnono.one.pl.app.R.string.tooltip_title;
    public static int topBarTitle = com.calnono.one.pl.app.R.string.top_bar_title;
    public static int topUp_title = com.calnono.one.pl.app.R.string.top_up_title;
    public static int topicSelectTitle = com.calnono.one.pl.app.R.string.topic_select_title;
    public static int topup_amount_bottom_sheet_custom_field_value = com.calnono.one.pl.app.R.string.topup_amount_bottom_sheet_custom_field_value;
    public static int topup_amount_bottom_sheet_item_title = com.calnono.one.pl.app.R.string.topup_amount_bottom_sheet_item_title;
    public static int topup_amount_bottom_sheet_title = com.calnono.one.pl.app.R.string.topup_amount_bottom_sheet_title;
    public static int transactionSuccessButton = com.calnono.one.pl.app.R.string.transaction_success_button;
    public static int transactionSuccessTitle = com.calnono.one.pl.app.R.string.transaction_success_title;
    public static int transactionsTitle = com.calnono.one.pl.app.R.string.transactions_title;
    public static int transferDateFallback = com.calnono.one.pl.app.R.string.transfer_date_fallback;
    public static int transferDateLabel = com.calnono.one.pl.app.R.string.transfer_date_label;
    public static int transferTitleLabel = com.calnono.one.pl.app.R.string.transfer_title_label;
    public static int transfer_type_blue_cash = com.calnono.one.pl.app.R.string.transfer_type_blue_cash;
    public static int transfer_type_default = com.calnono.one.pl.app.R.string.transfer_type_default;
    public static int transfer_type_elixir = com.calnono.one.pl.app.R.string.transfer_type_elixir;
    public static int transfer_type_express_elixir = com.calnono.one.pl.app.R.string.transfer_type_express_elixir;
    public static int unregistrationTitle = com.calnono.one.pl.app.R.string.unregistration_title;
    public static int validationButtonText = com.calnono.one.pl.app.R.string.validation_button_text;
    public static int validationDescription = com.calnono.one.pl.app.R.string.validation_description;
    public static int validationHint = com.calnono.one.pl.app.R.string.validation_hint;
    public static int validationSheetContentDescription = com.calnono.one.pl.app.R.string.validation_sheet_content_description;
    public static int vatAccountLabel = com.calnono.one.pl.app.R.string.vat_account_label;
    public static int velreRoNavigationTitle = com.calnono.one.pl.app.R.string.velre_ro_navigation_title;
    public static int velreRoSaveButton = com.calnono.one.pl.app.R.string.velre_ro_save_button;
    public static int verificationPrimaryButton = com.calnono.one.pl.app.R.string.verification_primary_button;
    public static int verificationSecondaryButton = com.calnono.one.pl.app.R.string.verification_secondary_button;
    public static int voiceBotTitle = com.calnono.one.pl.app.R.string.voice_bot_title;
    public static int withoutConnectionError = com.calnono.one.pl.app.R.string.without_connection_error;
    public static int zensaBexLink = com.calnono.one.pl.app.R.string.zensa_bex_link;
    public static int zensaBexText = com.calnono.one.pl.app.R.string.zensa_bex_text;
    public static int zensaBexTitle = com.calnono.one.pl.app.R.string.zensa_bex_title;
    public static int zusConfirmationSummaryLabel = com.calnono.one.pl.app.R.string.zus_confirmation_summary_label;
    public static int zusConfirmationSummaryText = com.calnono.one.pl.app.R.string.zus_confirmation_summary_text;
    public static int zusErrorDescription = com.calnono.one.pl.app.R.string.zus_error_description;
    public static int zusErrorFirstButton = com.calnono.one.pl.app.R.string.zus_error_first_button;
    public static int zusErrorGlobalPositionOption = com.calnono.one.pl.app.R.string.zus_error_global_position_option;
    public static int zusErrorSecondButton = com.calnono.one.pl.app.R.string.zus_error_second_button;
    public static int zusErrorSubtitle = com.calnono.one.pl.app.R.string.zus_error_subtitle;
    public static int zusErrorWebsiteOption = com.calnono.one.pl.app.R.string.zus_error_website_option;
    // summary.type.SummaryType: the summary's show/hide label and its description
    public static int summarynewfilterhide = com.calnono.one.pl.app.R.string.summarynewfilterhide;
    public static int d_summary_open = com.calnono.one.pl.app.R.string.d_summary_open;
    public static int summarynewfilter = com.calnono.one.pl.app.R.string.summarynewfilter;
    public static int d_summary_close = com.calnono.one.pl.app.R.string.d_summary_close;
    public static int disabledButtonDescription = com.calnono.one.pl.app.R.string.bar_linear_graph_button_disabled;
    public static int enabledButtonDescription = com.calnono.one.pl.app.R.string.bar_linear_graph_button_enabled;
    public static int horizontalDataButtonDescription = com.calnono.one.pl.app.R.string.bar_linear_graph_horizontal_data;
    public static int previousPeriodsDescription = com.calnono.one.pl.app.R.string.bar_linear_graph_previous_periods;
    public static int nextPeriodsDescription = com.calnono.one.pl.app.R.string.bar_linear_graph_next_periods;
    /** The card icon of a card the market's formatter does not single out (CardFormatterImpl, CardInfoResolver). */
    public static int defaultCardIcon = com.calnono.one.pl.app.R.drawable.card_icon;
    /** A charge card's icon (app.presentation.CardInfoResolver, for a SuperSpeedCardModel). */
    public static int chargeCardIcon = com.calnono.one.pl.app.R.drawable.charge_card_icon;
    /** The PDF viewers' notice dialog (app.dialog2.ResourceProvider.showDialog): its text and its one button. */
    public static int dialogDescription = com.calnono.one.pl.app.R.string.pdf_dialog_description;
    public static int dialogPositiveButton = com.calnono.one.pl.app.R.string.pdf_dialog_positive_button;
    /** The easy-pay list's row shown when there are no transactions (easypay NoTransactionsViewHolder). */
    public static int noTransactionsMessage = com.calnono.one.pl.app.R.string.easypay_no_transactions_message;
    /** The label before the holder's name in the PDF documents' header (app.pdf.header.HeaderSection). */
    public static int pdfHeaderHolderTitle = com.calnono.one.pl.app.R.string.pdf_header_holder_title;
    /** The pull-offer presenter's dialogs (app.zenvevel.flow.GartaZaPresenter): an app that cannot be opened, an unknown or missing offer, their one button. */
    public static int openAppErrorMessage = com.calnono.one.pl.app.R.string.open_app_error_message;
    public static int unknownOfferMessage = com.calnono.one.pl.app.R.string.unknown_offer_message;
    public static int messageOffersOfferNotFound = com.calnono.one.pl.app.R.string.message_offers_offer_not_found;
    public static int dialogButtonLabel = com.calnono.one.pl.app.R.string.dialog_button_label;
    /** The transfer form's account number validation messages (sendmoneyone IbanValidationErrorType). */
    public static int accountLengthError = com.calnono.one.pl.app.R.string.transfer_account_length_error;
    public static int accountCountryError = com.calnono.one.pl.app.R.string.transfer_account_country_error;
    public static int accountFormatError = com.calnono.one.pl.app.R.string.transfer_account_format_error;
    /** Foreign transfer cost options: name, description and PDF label (sendmoneyone TransferOneNoSepaPaymentType). */
    public static int paymentByThePayerName = com.calnono.one.pl.app.R.string.payment_cost_by_the_payer_title;
    public static int paymentByThePayerDesc = com.calnono.one.pl.app.R.string.payment_cost_by_the_payer_description;
    public static int paymentByThePayerPdf = com.calnono.one.pl.app.R.string.payment_cost_by_the_payer_pdf;
    public static int paymentSharedName = com.calnono.one.pl.app.R.string.payment_cost_shared_title;
    public static int paymentSharedDesc = com.calnono.one.pl.app.R.string.payment_cost_shared_description;
    public static int paymentSharedPdf = com.calnono.one.pl.app.R.string.payment_cost_shared_pdf;
    public static int paymentByYourSideName = com.calnono.one.pl.app.R.string.payment_cost_by_your_side_title;
    public static int paymentByYourSideDesc = com.calnono.one.pl.app.R.string.payment_cost_by_your_side_description;
    public static int paymentByYourSidePdf = com.calnono.one.pl.app.R.string.payment_cost_by_your_side_pdf;
    /** Periodic transfer: next or previous working day (sendmoneyone TransferOnePeriodicDayType). */
    public static int periodicPreviousDay = com.calnono.one.pl.app.R.string.transfer_periodic_previous_day;
    public static int periodicNextDay = com.calnono.one.pl.app.R.string.transfer_periodic_next_day;
    /** Periodicity labels (sendmoneyone TransferOnePeriodicityType). */
    public static int periodicityOther = com.calnono.one.pl.app.R.string.periodicity_other;
    public static int periodicityFixed = com.calnono.one.pl.app.R.string.periodicity_fixed;
    public static int periodicityDaily = com.calnono.one.pl.app.R.string.periodicity_daily;
    public static int periodicityWeek = com.calnono.one.pl.app.R.string.periodicity_weekly;
    public static int periodicityMonthly = com.calnono.one.pl.app.R.string.periodicity_monthly;
    public static int periodicityBimonthly = com.calnono.one.pl.app.R.string.periodicity_bimonthly;
    public static int periodicityTrimonthly = com.calnono.one.pl.app.R.string.periodicity_trimonthly;
    public static int periodicityHalfYearly = com.calnono.one.pl.app.R.string.periodicity_half_yearly;
    public static int periodicityAnnual = com.calnono.one.pl.app.R.string.periodicity_annual;
    public static int periodicityBiannual = com.calnono.one.pl.app.R.string.periodicity_biannual;
    /** Transfer send-date tabs: label and content description (sendmoneyone TransferOneSendType). */
    public static int sendTypeNowLabel = com.calnono.one.pl.app.R.string.transfer_send_type_now_label;
    public static int sendTypeNowContentDesc = com.calnono.one.pl.app.R.string.transfer_send_type_now_content_description;
    public static int sendTypeScheduledLabel = com.calnono.one.pl.app.R.string.transfer_send_type_scheduled_label;
    public static int sendTypeScheduledContentDesc = com.calnono.one.pl.app.R.string.transfer_send_type_scheduled_content_description;
    public static int sendTypeRegularLabel = com.calnono.one.pl.app.R.string.transfer_send_type_regular_label;
    public static int sendTypeRegularContentDesc = com.calnono.one.pl.app.R.string.transfer_send_type_regular_content_description;
    /** The toast shown once a standing order is deleted (sendmoneyone DeleteStandingOrderToastHost). */
    public static int eliminacionCompletadaMessage = com.calnono.one.pl.app.R.string.standing_order_deleted_message;
    /** The new-transactions count's label on a home account item (AccountFormatter.newTransactionsText): one, or several. */
    public static int newTransactionSingular = com.calnono.one.pl.app.R.string.new_transaction_singular;
    public static int newTransactionPlural = com.calnono.one.pl.app.R.string.new_transaction_plural;
    /** The message DialogErrorHandler shows when there is no network. */
    public static int networkUnavailableMessage = com.calnono.one.pl.app.R.string.network_unavailable_message;
    /** The other banks' baskets (LorroRen headers): titles, description and card counts. */
    public static int gp_frg_privateHomeIntegrated_topBar_title_lorroren_title_100 = com.calnono.one.pl.app.R.string.gp_lorroren_accounts_title;
    public static int gp_frg_privateHomeIntegrated_topBar_description_basket_lorroren = com.calnono.one.pl.app.R.string.gp_lorroren_accounts_description;
    public static int gp_frg_privateHomeIntegrated_cardLorroRen_title = com.calnono.one.pl.app.R.string.gp_lorroren_cards_title;
    public static int gp_frg_privateHomeIntegrated_cardLorroRen_title_several_100 = com.calnono.one.pl.app.R.string.gp_lorroren_cards_count_several;
    public static int gp_frg_privateHomeIntegrated_cardLorroRen_title_one_100 = com.calnono.one.pl.app.R.string.gp_lorroren_cards_count_one;
    // Product baskets of the classic global position (app/home/basket sections).
    public static int accountsTitle = com.calnono.one.pl.app.R.string.accounts_title;
    public static int accountsTotalLabel = com.calnono.one.pl.app.R.string.accounts_total_label;
    public static int cardsTitle = com.calnono.one.pl.app.R.string.cards_title;
    public static int cardsCountPlural = com.calnono.one.pl.app.R.string.cards_count_plural;
    public static int cardsCountSingular = com.calnono.one.pl.app.R.string.cards_count_singular;
    public static int managedPortfoliosTitle = com.calnono.one.pl.app.R.string.managed_portfolios_title;
    public static int notManagedPortfoliosTitle = com.calnono.one.pl.app.R.string.not_managed_portfolios_title;
    public static int summaryLabel = com.calnono.one.pl.app.R.string.gp_basket_summary_label;
    public static int savingSummaryLabel = com.calnono.one.pl.app.R.string.gp_basket_saving_summary_label;
    public static int rallaTixTitle = com.calnono.one.pl.app.R.string.saving_products_title;
    public static int stockAccountsTitle = com.calnono.one.pl.app.R.string.stock_accounts_title;
    public static int pendingCountSingular = com.calnono.one.pl.app.R.string.pending_count_singular;
    public static int pendingCountPlural = com.calnono.one.pl.app.R.string.pending_count_plural;
    // resids9: fields read by parked files (values/resids9.xml, or an existing string of the same meaning).
    /** Account ownership labels (accounts/transactiondetail OwnershipTypeMapper). */
    public static int ownershipHolder = com.calnono.one.pl.app.R.string.ownership_type_owner;
    public static int ownershipAdditionalMember = com.calnono.one.pl.app.R.string.ownership_additional_member;
    public static int ownershipRepresentative = com.calnono.one.pl.app.R.string.ownership_type_representative;
    public static int ownershipAuthorized = com.calnono.one.pl.app.R.string.ownership_type_authorised;
    public static int ownershipAttorney = com.calnono.one.pl.app.R.string.ownership_attorney;
    public static int ownershipBeneficiary = com.calnono.one.pl.app.R.string.ownership_beneficiary;
    public static int ownershipTutor = com.calnono.one.pl.app.R.string.ownership_tutor;
    /** Send-money history: the empty list's texts and the end-of-list row (sendmoney/ui/history). */
    public static int send_money_transactions_empty_subtitle = com.calnono.one.pl.app.R.string.send_money_transactions_empty_subtitle;
    public static int send_money_transaction_history_search_empty_subtitle = com.calnono.one.pl.app.R.string.send_money_transaction_history_search_empty_subtitle;
    public static int send_money_transactions_empty_title = com.calnono.one.pl.app.R.string.send_money_transactions_empty_title;
    public static int send_money_transaction_history_empty_emitted_title = com.calnono.one.pl.app.R.string.send_money_transaction_history_empty_emitted_title;
    public static int send_money_transaction_history_empty_received_title = com.calnono.one.pl.app.R.string.send_money_transaction_history_empty_received_title;
    public static int transactions_item_load_finish_title = com.calnono.one.pl.app.R.string.transactions_item_load_finish_title;
    public static int transactions_item_load_finish_subtitle = com.calnono.one.pl.app.R.string.transactions_item_load_finish_subtitle;
    /** New-recipient sources of a transfer (sendmoneyone IBANSourceModel, MobileSourceModel). */
    public static int ibanTabTitle = com.calnono.one.pl.app.R.string.transfer_iban_tab_title;
    public static int ibanLabel = com.calnono.one.pl.app.R.string.transfer_iban_label;
    public static int ibanTitle = com.calnono.one.pl.app.R.string.transfer_iban_title;
    public static int ibanPlaceholder = com.calnono.one.pl.app.R.string.transfer_iban_placeholder;
    public static int mobileTabTitle = com.calnono.one.pl.app.R.string.transfer_mobile_tab_title;
    public static int mobileLabel = com.calnono.one.pl.app.R.string.transfer_mobile_label;
    public static int mobileTitle = com.calnono.one.pl.app.R.string.transfer_mobile_title;
    public static int mobilePlaceholder = com.calnono.one.pl.app.R.string.transfer_mobile_placeholder;
    /** Amount validation errors of the BelsaFen transfer form (pl BelsaFenFormViewState). */
    public static int send_money_amount_manager_empty_amount_error_message = com.calnono.one.pl.app.R.string.send_money_amount_manager_empty_amount_error_message;
    public static int send_money_amount_manager_too_small_amount_error_message = com.calnono.one.pl.app.R.string.amount_too_small_error;
    public static int send_money_amount_manager_too_big_amount_error_message = com.calnono.one.pl.app.R.string.amount_too_big_error;
    /** WelmeNo notifications help and the location dialog (pl personalarea welmeno messagetypes). */
    public static int notificationsHelpTitle = com.calnono.one.pl.app.R.string.welmeno_notifications_help_title;
    public static int notificationsHelpMessage = com.calnono.one.pl.app.R.string.welmeno_notifications_help_message;
    public static int locationDialogTitle = com.calnono.one.pl.app.R.string.welmeno_location_dialog_title;
    public static int locationDialogMessage = com.calnono.one.pl.app.R.string.welmeno_location_dialog_message;
    public static int locationDialogYesButton = com.calnono.one.pl.app.R.string.welmeno_location_dialog_yes_button;
    public static int locationDialogNoButton = com.calnono.one.pl.app.R.string.welmeno_location_dialog_no_button;
    /** Credit-card limit warnings (pl cards PolandCreditCardWarningDialogType). */
    public static int closeToCreditLimitTitle = com.calnono.one.pl.app.R.string.close_to_credit_limit_title;
    public static int closeToCreditLimitSubtitle = com.calnono.one.pl.app.R.string.close_to_credit_limit_subtitle;
    public static int veryCloseToCreditLimitTitle = com.calnono.one.pl.app.R.string.very_close_to_credit_limit_title;
    public static int veryCloseToCreditLimitSubtitle = com.calnono.one.pl.app.R.string.very_close_to_credit_limit_subtitle;
    public static int overCreditLimitTitle = com.calnono.one.pl.app.R.string.over_credit_limit_title;
    /** Second-factor login by SMS code or hardware token (pl login SFALoginConfig). */
    public static int smsTitle = com.calnono.one.pl.app.R.string.sfa_login_sms_title;
    public static int smsSubtitle = com.calnono.one.pl.app.R.string.sfa_login_sms_subtitle;
    public static int tokenTitle = com.calnono.one.pl.app.R.string.sfa_login_token_title;
    public static int tokenSubtitle = com.calnono.one.pl.app.R.string.sfa_login_token_subtitle;
    public static int countLabelOne = com.calnono.one.pl.app.R.string.card_count_label_one;
    public static int countLabelOther = com.calnono.one.pl.app.R.string.card_count_label_other;
    public static int prepaidCardBalance = com.calnono.one.pl.app.R.string.prepaid_card_balance;
    public static int creditCardBalance = com.calnono.one.pl.app.R.string.credit_card_balance;
    public static int prepaidCardDetail = com.calnono.one.pl.app.R.string.prepaid_card_detail;
    public static int creditCardDetail = com.calnono.one.pl.app.R.string.credit_card_detail;
    public static int debitCardDetail = com.calnono.one.pl.app.R.string.debit_card_detail;
    // resids9 (second batch): fields read by parked files that waited only on this holder.
    /** Beldatix options (accounts/beldatix/options). */
    public static int domicileOptionTitle = com.calnono.one.pl.app.R.string.beldatix_domicile_option_title;
    public static int domicileOptionDescription = com.calnono.one.pl.app.R.string.beldatix_domicile_option_description;
    public static int pensionOptionTitle = com.calnono.one.pl.app.R.string.beldatix_pension_option_title;
    public static int pensionOptionDescription = com.calnono.one.pl.app.R.string.beldatix_pension_option_description;
    public static int unemploymentOptionTitle = com.calnono.one.pl.app.R.string.beldatix_unemployment_option_title;
    public static int unemploymentOptionDescription = com.calnono.one.pl.app.R.string.beldatix_unemployment_option_description;
    /** Account transaction categories (app/accounttransaction/items AccountTransactionCategoryMapper). */
    public static int accounts_transaction_filters_category_payroll = com.calnono.one.pl.app.R.string.accounts_transaction_filters_category_payroll;
    public static int accounts_transaction_filters_category_helps = com.calnono.one.pl.app.R.string.accounts_transaction_filters_category_helps;
    public static int accounts_transaction_filters_category_home = com.calnono.one.pl.app.R.string.accounts_transaction_filters_category_home;
    public static int accounts_transaction_filters_category_transport = com.calnono.one.pl.app.R.string.accounts_transaction_filters_category_transport;
    public static int accounts_transaction_filters_category_purchase_and_food = com.calnono.one.pl.app.R.string.accounts_transaction_filters_category_purchase_and_food;
    public static int accounts_transaction_filters_category_leisure = com.calnono.one.pl.app.R.string.accounts_transaction_filters_category_leisure;
    public static int accounts_transaction_filters_category_banks_and_insurances = com.calnono.one.pl.app.R.string.accounts_transaction_filters_category_banks_and_insurances;
    public static int accounts_transaction_filters_category_wellness = com.calnono.one.pl.app.R.string.accounts_transaction_filters_category_wellness;
    public static int accounts_transaction_filters_category_taxes = com.calnono.one.pl.app.R.string.accounts_transaction_filters_category_taxes;
    public static int accounts_transaction_filters_category_atms_and_transfers = com.calnono.one.pl.app.R.string.accounts_transaction_filters_category_atms_and_transfers;
    public static int accounts_transaction_filters_category_managements = com.calnono.one.pl.app.R.string.accounts_transaction_filters_category_managements;
    public static int accounts_transaction_filters_category_education = com.calnono.one.pl.app.R.string.accounts_transaction_filters_category_education;
    public static int accounts_transaction_filters_category_saving = com.calnono.one.pl.app.R.string.accounts_transaction_filters_category_saving;
    public static int accounts_transaction_filters_category_others = com.calnono.one.pl.app.R.string.accounts_transaction_filters_category_others;
    /** Card transaction detail row titles (app/card/transactiondetail DetailItem). */
    public static int BodyRealBalance = com.calnono.one.pl.app.R.string.card_transaction_detail_real_balance;
    public static int BodySettleDate = com.calnono.one.pl.app.R.string.card_transaction_detail_settle_date;
    public static int BodyAccountingStatus = com.calnono.one.pl.app.R.string.card_transaction_detail_accounting_status;
    public static int BodyTransactionDescription = com.calnono.one.pl.app.R.string.card_transaction_detail_description;
    public static int BodyTransactionType = com.calnono.one.pl.app.R.string.card_transaction_detail_type;
    public static int BodyMovementId = com.calnono.one.pl.app.R.string.card_transaction_detail_movement_id;
    public static int BodyCardNumber = com.calnono.one.pl.app.R.string.card_transaction_detail_card_number;
    public static int BodyAmountForeignCurrencyWithoutCurrency = com.calnono.one.pl.app.R.string.card_transaction_detail_amount_foreign_currency;
    public static int BodyFeesIncluded = com.calnono.one.pl.app.R.string.card_transaction_detail_fees_included;
    public static int BodyTaxAmount = com.calnono.one.pl.app.R.string.card_transaction_detail_tax_amount;
    public static int BodyExchangeRate = com.calnono.one.pl.app.R.string.exchange_rate;
    public static int BodySender = com.calnono.one.pl.app.R.string.card_transaction_detail_sender;
    public static int BodyReceiver = com.calnono.one.pl.app.R.string.card_transaction_detail_receiver;
    public static int BodyTransactionDetails = com.calnono.one.pl.app.R.string.card_transaction_detail_details;
    /** Contactless generic dialog (app/contactless2 GenericDialogFactory). */
    public static int resourceIdTitle = com.calnono.one.pl.app.R.string.contactless_dialog_title;
    public static int resourceIdFooter = com.calnono.one.pl.app.R.string.contactless_dialog_footer;
    public static int resourceIdPositive = com.calnono.one.pl.app.R.string.contactless_dialog_positive;
    public static int resourceIdNegative = com.calnono.one.pl.app.R.string.contactless_dialog_negative;
    /** My business product types (app/mybusiness/aggregation MyBusinessMappers). */
    public static int accounts = com.calnono.one.pl.app.R.string.basket_title_account;
    public static int cards = com.calnono.one.pl.app.R.string.basket_title_card;
    public static int portfoliosUnderCustody = com.calnono.one.pl.app.R.string.basket_title_not_managed_portfolio;
    public static int discretionaryTransaction = com.calnono.one.pl.app.R.string.basket_title_managed_portfolio;
    public static int sharePortfolios = com.calnono.one.pl.app.R.string.basket_title_stock;
    public static int pensions = com.calnono.one.pl.app.R.string.basket_title_pension;
    public static int funds = com.calnono.one.pl.app.R.string.basket_title_fund;
    public static int loans = com.calnono.one.pl.app.R.string.basket_title_loan;
    public static int deposits = com.calnono.one.pl.app.R.string.basket_title_deposit;
    public static int insurance = com.calnono.one.pl.app.R.string.basket_title_insurance_protections;
    public static int savingInsurance = com.calnono.one.pl.app.R.string.basket_title_insurance_savings;
    public static int savings = com.calnono.one.pl.app.R.string.basket_title_saving_product;
    /** Standing orders: loading row and empty lists (app/standingorders). */
    public static int common_layoutLoading_text = com.calnono.one.pl.app.R.string.common_layoutloading_text;
    public static int common_sharingpanel_loading_label = com.calnono.one.pl.app.R.string.common_sharingpanel_loading_label;
    public static int sendMoney_emptyPeriodic_title = com.calnono.one.pl.app.R.string.send_money_empty_periodic_title;
    public static int sendMoney_emptyPeriodic_text = com.calnono.one.pl.app.R.string.send_money_empty_periodic_text;
    public static int sendMoney_emptyScheduled_title = com.calnono.one.pl.app.R.string.send_money_empty_scheduled_title;
    public static int sendMoney_emptyScheduled_text = com.calnono.one.pl.app.R.string.send_money_empty_scheduled_text;
    /** Transaction list filters (app/transaction/mapping TransactionFilterLabels). */
    public static int resource_id_filter_state = com.calnono.one.pl.app.R.string.transaction_filter_state;
    public static int resource_id_filter_type = com.calnono.one.pl.app.R.string.transaction_filter_type;
    public static int resource_id_filter_date = com.calnono.one.pl.app.R.string.transaction_filter_date;
    public static int resource_id_filter_recipients_account = com.calnono.one.pl.app.R.string.transaction_filter_recipients_account;
    public static int resource_id_period_day = com.calnono.one.pl.app.R.string.transaction_filter_period_day;
    public static int resource_id_period_week = com.calnono.one.pl.app.R.string.transaction_filter_period_week;
    public static int resource_id_period_month = com.calnono.one.pl.app.R.string.transaction_filter_period_month;
    public static int resource_id_period_year = com.calnono.one.pl.app.R.string.transaction_filter_period_year;
    public static int resource_id_period_custom = com.calnono.one.pl.app.R.string.transaction_filter_period_custom;
    public static int resource_id_state_all = com.calnono.one.pl.app.R.string.transaction_filter_state_all;
    public static int resource_id_state_wrong = com.calnono.one.pl.app.R.string.transaction_filter_state_wrong;
    public static int resource_id_state_expired = com.calnono.one.pl.app.R.string.transaction_filter_state_expired;
    public static int resource_id_state_to_modification = com.calnono.one.pl.app.R.string.transaction_filter_state_to_modification;
    public static int resource_id_state_to_authorization = com.calnono.one.pl.app.R.string.transaction_filter_state_to_authorization;
    public static int resource_id_state_to_sent = com.calnono.one.pl.app.R.string.transaction_filter_state_to_sent;
    public static int resource_id_type_default = com.calnono.one.pl.app.R.string.transaction_filter_type_default;
    public static int resource_id_type_to_own = com.calnono.one.pl.app.R.string.transaction_filter_type_to_own;
    public static int resource_id_type_to_zus = com.calnono.one.pl.app.R.string.transaction_filter_type_to_zus;
    public static int resource_id_type_loan_repayment = com.calnono.one.pl.app.R.string.transaction_filter_type_loan_repayment;
    public static int resource_id_type_deposit_payment = com.calnono.one.pl.app.R.string.transaction_filter_type_deposit_payment;
    public static int resource_id_type_loan_disbursement = com.calnono.one.pl.app.R.string.transaction_filter_type_loan_disbursement;
    public static int resource_id_type_to_santander = com.calnono.one.pl.app.R.string.transaction_filter_type_to_santander;
    public static int resource_id_type_swift = com.calnono.one.pl.app.R.string.transaction_filter_type_swift;
    public static int resource_id_type_to_currency = com.calnono.one.pl.app.R.string.transaction_filter_type_to_currency;
    public static int resource_id_type_tax = com.calnono.one.pl.app.R.string.transaction_filter_type_tax;
    public static int resource_id_type_western_union = com.calnono.one.pl.app.R.string.transaction_filter_type_western_union;
    public static int resource_id_type_payroll = com.calnono.one.pl.app.R.string.transaction_filter_type_payroll;
    public static int resource_id_type_online_shop = com.calnono.one.pl.app.R.string.transaction_filter_type_online_shop;
    public static int resource_id_type_investment_arka = com.calnono.one.pl.app.R.string.transaction_filter_type_investment_arka;
    public static int resource_id_type_own_split_payment = com.calnono.one.pl.app.R.string.transaction_filter_type_own_split_payment;
    public static int resource_id_type_foreign_payment_mobile = com.calnono.one.pl.app.R.string.transaction_filter_type_foreign_payment_mobile;
    public static int resource_id_type_krus = com.calnono.one.pl.app.R.string.transaction_filter_type_krus;
    /** Share chooser title (app/util/android ShareHelper, share ShareableManagerImpl). */
    public static int bt = com.calnono.one.pl.app.R.string.share_chooser_title;
    /** Bills and subscriptions, six months (bills/sixmonths). */
    public static int billsSixMonthsHeaderTitle = com.calnono.one.pl.app.R.string.bills_six_months_header_title;
    /** Signature positions (dalvonia signature SignatureViewModel; one {{NUMBER}} a requested position). */
    public static int signaturePositionsText = com.calnono.one.pl.app.R.string.signature_positions_text;
    /** Image crop progress (imagepicker/crop LoadingType). */
    public static int saving_image = com.calnono.one.pl.app.R.string.saving_image;
    public static int saving_image_description = com.calnono.one.pl.app.R.string.saving_image_description;
    public static int loading_image = com.calnono.one.pl.app.R.string.loading_image;
    public static int loading_image_description = com.calnono.one.pl.app.R.string.loading_image_description;
    public static int rotating_image = com.calnono.one.pl.app.R.string.rotating_image;
    /** Cookie consent options (pl cookiespolicy CookieCheckboxModel). */
    public static int resourceIdCookieTechnicalTitle = com.calnono.one.pl.app.R.string.cookie_technical_title;
    public static int resourceIdCookieTechnicalDescription = com.calnono.one.pl.app.R.string.cookie_technical_description;
    public static int resourceIdCookieAnalyticsTitle = com.calnono.one.pl.app.R.string.cookie_analytics_title;
    public static int resourceIdCookieAnalyticsDescription = com.calnono.one.pl.app.R.string.cookie_analytics_description;
    public static int resourceIdCookieMarketingTitle = com.calnono.one.pl.app.R.string.cookie_marketing_title;
    public static int resourceIdCookieMarketingDescription = com.calnono.one.pl.app.R.string.cookie_marketing_description;
    /** Trusted-device second factor (pl gartavo sfa SfaTrustedConfigModel). */
    public static int sfa_code_title = com.calnono.one.pl.app.R.string.sfa_code_title;
    public static int sfa_sms_subtitle = com.calnono.one.pl.app.R.string.sfa_sms_subtitle;
    public static int sfa_sms_label = com.calnono.one.pl.app.R.string.sfa_sms_label;
    public static int sfa_hardware_token_subtitle = com.calnono.one.pl.app.R.string.sfa_hardware_token_subtitle;
    public static int sfa_hardware_token_label = com.calnono.one.pl.app.R.string.sfa_hardware_token_label;
    public static int sfa_email_title = com.calnono.one.pl.app.R.string.sfa_email_title;
    public static int sfa_email_subtitle = com.calnono.one.pl.app.R.string.sfa_email_subtitle;
    public static int sfa_email_label = com.calnono.one.pl.app.R.string.sfa_email_label;
    /** OAP alerts (pl oap torlador OapAlertType). */
    public static int timeUpErrorTitle = com.calnono.one.pl.app.R.string.oap_time_up_error_title;
    public static int timeUpErrorDescription = com.calnono.one.pl.app.R.string.oap_time_up_error_description;
    public static int alertButtonText = com.calnono.one.pl.app.R.string.oap_alert_button_text;
    public static int generalErrorTitle = com.calnono.one.pl.app.R.string.oap_general_error_title;
    public static int generalErrorDescription = com.calnono.one.pl.app.R.string.oap_general_error_description;
    public static int exitTitle = com.calnono.one.pl.app.R.string.oap_exit_title;
    public static int exitDescription = com.calnono.one.pl.app.R.string.oap_exit_description;
    public static int exitOptionalButtonText = com.calnono.one.pl.app.R.string.oap_exit_optional_button_text;
    public static int blockedTitle = com.calnono.one.pl.app.R.string.oap_blocked_title;
    public static int blockedDescription = com.calnono.one.pl.app.R.string.oap_blocked_description;
    public static int blockedButtonText = com.calnono.one.pl.app.R.string.oap_blocked_button_text;
    /** Customer context types (customer/contexttype ContextTypeMapper). */
    public static int contextTypeIndividual = com.calnono.one.pl.app.R.string.context_type_individual;
    public static int contextTypeProxy = com.calnono.one.pl.app.R.string.context_type_proxy;
    public static int contextTypeMiniCompany = com.calnono.one.pl.app.R.string.context_type_mini_company;
    public static int contextTypeCompany = com.calnono.one.pl.app.R.string.context_type_company;
    /** Alert notifications contact data (daltedor DalteDorEditAlertNotificationsViewState). */
    public static int noContactDataError = com.calnono.one.pl.app.R.string.alert_notifications_no_contact_data_error;
    public static int noEmailError = com.calnono.one.pl.app.R.string.alert_notifications_no_email_error;
    public static int noPhoneError = com.calnono.one.pl.app.R.string.alert_notifications_no_phone_error;
    /** Generic dialog (dialog/generic GenericDialogKt). */
    public static int dialogTitle = com.calnono.one.pl.app.R.string.generic_dialog_title;
    public static int positiveText = com.calnono.one.pl.app.R.string.generic_dialog_positive_text;
    public static int negativeText = com.calnono.one.pl.app.R.string.generic_dialog_negative_text;
    /** Payment method selection (payment/selection PaymentMethodType, SummaryType). */
    public static int monthlyTitle = com.calnono.one.pl.app.R.string.payment_method_monthly_title;
    public static int monthlyTooltipDescription = com.calnono.one.pl.app.R.string.payment_method_monthly_tooltip_description;
    public static int postponeTitle = com.calnono.one.pl.app.R.string.payment_method_postpone_title;
    public static int postponeTooltipDescription = com.calnono.one.pl.app.R.string.payment_method_postpone_tooltip_description;
    public static int postponeSelectBalanceDescription = com.calnono.one.pl.app.R.string.payment_method_postpone_select_balance_description;
    public static int postponeSelectableItem = com.calnono.one.pl.app.R.string.payment_method_postpone_selectable_item;
    public static int postponeSelectableItemContentDescription = com.calnono.one.pl.app.R.string.payment_method_postpone_selectable_item_content_description;
    public static int fixedFeeTitle = com.calnono.one.pl.app.R.string.payment_method_fixed_fee_title;
    public static int fixedFeeTooltipDescription = com.calnono.one.pl.app.R.string.payment_method_fixed_fee_tooltip_description;
    public static int fixedFeeSelectBalanceDescription = com.calnono.one.pl.app.R.string.payment_method_fixed_fee_select_balance_description;
    public static int fixedFeeSelectableItem = com.calnono.one.pl.app.R.string.payment_method_fixed_fee_selectable_item;
    public static int summaryCloseContentDescription = com.calnono.one.pl.app.R.string.payment_summary_close_content_description;
    public static int summaryCloseLabel = com.calnono.one.pl.app.R.string.payment_summary_close_label;
    public static int summaryOpenContentDescription = com.calnono.one.pl.app.R.string.payment_summary_open_content_description;
    public static int summaryOpenLabel = com.calnono.one.pl.app.R.string.payment_summary_open_label;
    /** MelmeRen image caption (poland/melmeren/ui MelmeRenUiSingletons). */
    public static int imageCaption = com.calnono.one.pl.app.R.string.melmeren_image_caption;
    /** QuateTra floating screen texts (quatetra OneQuateTraConfiguration). */
    public static int quatetra_faq_text = com.calnono.one.pl.app.R.string.quatetra_faq_text;
    public static int one_floating_screen_default_help_text = com.calnono.one.pl.app.R.string.one_floating_screen_default_help_text;
    /** Send-money history search results (sendmoney/ui/history ResultItemViewHolder). */
    public static int send_money_one_result = com.calnono.one.pl.app.R.string.send_money_one_result;
    public static int send_money_all_results = com.calnono.one.pl.app.R.string.send_money_all_results;
    /** Summary dates (solretor SummaryDateFormatter). */
    public static int todayLabel = com.calnono.one.pl.app.R.string.summary_today_label;
    public static int yesterdayLabel = com.calnono.one.pl.app.R.string.summary_yesterday_label;
    /** Transfer detail toggle (transfer/detail DetailToggleState). */
    public static int drawer_detail_summary_showDetailButtonState = com.calnono.one.pl.app.R.string.drawer_detail_summary_showdetailbuttonstate;
    public static int drawer_detail_summary_showDetailButtonStatus = com.calnono.one.pl.app.R.string.drawer_detail_summary_showdetailbuttonstatus;
    public static int drawer_detail_summary_hideDetailButtonState = com.calnono.one.pl.app.R.string.drawer_detail_summary_hidedetailbuttonstate;
    public static int drawer_detail_summary_hideDetailButtonStatus = com.calnono.one.pl.app.R.string.drawer_detail_summary_hidedetailbuttonstatus;
    /** BLIK transaction type labels (blik/labels BlikTransactionTypeLabels). */
    public static int recurringLabel = com.calnono.one.pl.app.R.string.blik_recurring_label;
    public static int invitationZeroAmountLabel = com.calnono.one.pl.app.R.string.blik_invitation_zero_amount_label;
    public static int invitationAmountLabel = com.calnono.one.pl.app.R.string.blik_invitation_amount_label;
    public static int purchasesLabel = com.calnono.one.pl.app.R.string.blik_purchases_label;
    public static int cashbackLabel = com.calnono.one.pl.app.R.string.blik_cashback_label;
    public static int atmWithdrawalLabel = com.calnono.one.pl.app.R.string.blik_atm_withdrawal_label;
    public static int cashAdvanceLabel = com.calnono.one.pl.app.R.string.blik_cash_advance_label;
    public static int webPurchasesLabel = com.calnono.one.pl.app.R.string.blik_web_purchases_label;
    public static int refundLabel = com.calnono.one.pl.app.R.string.blik_refund_label;
    public static int atmWithdrawalPspLabel = com.calnono.one.pl.app.R.string.blik_atm_withdrawal_psp_label;
    public static int payByLinkLabel = com.calnono.one.pl.app.R.string.blik_pay_by_link_label;
    /** Icons offered for recent send-money items (app/sendmoney/recent SendMoneyRecentIcons). */
    public static int recentIconFirst = com.calnono.one.pl.app.R.drawable.send_money_recent_icon_first;
    public static int recentIconSecond = com.calnono.one.pl.app.R.drawable.send_money_recent_icon_second;
    public static int recentIconThird = com.calnono.one.pl.app.R.drawable.send_money_recent_icon_third;
    /** Card type with the last digits of the card number, shown and spoken (cards/ui/mapping CardPanComposables). */
    public static int cards_debit_card_label = com.calnono.one.pl.app.R.string.cards_debit_card_label;
    public static int cards_prepaid_card_label = com.calnono.one.pl.app.R.string.cards_prepaid_card_label;
    public static int debitCardLabel = com.calnono.one.pl.app.R.string.cards_debit_card_label;
    public static int monthly_payments_email_debit_label = com.calnono.one.pl.app.R.string.monthly_payments_email_debit_label;
    public static int monthly_payments_email_prepaid_label = com.calnono.one.pl.app.R.string.monthly_payments_email_prepaid_label;
    public static int cards_ariacustom_cardimage = com.calnono.one.pl.app.R.string.cards_ariacustom_cardimage;
    public static int cards_movement_plusshortpan = com.calnono.one.pl.app.R.string.cards_movement_plusshortpan;
    /** Onboarding bottom sheets (onboarding OnboardingBottomSheetConfig). */
    public static int cancelar = com.calnono.one.pl.app.R.string.cancel;
    public static int close = com.calnono.one.pl.app.R.string.onboarding_close;
    public static int next = com.calnono.one.pl.app.R.string.onboarding_next;
    public static int skip = com.calnono.one.pl.app.R.string.onboarding_skip;
    public static int onb_skip_alert_title = com.calnono.one.pl.app.R.string.onb_skip_alert_title;
    public static int onb_skip_alert_description = com.calnono.one.pl.app.R.string.onb_skip_alert_description;
    public static int onb_aviso_omitir_desc = com.calnono.one.pl.app.R.string.onb_aviso_omitir_desc;
    public static int onb_aviso_omitir_cta = com.calnono.one.pl.app.R.string.onb_aviso_omitir_cta;
    public static int onb_alert_start_using_title = com.calnono.one.pl.app.R.string.onb_alert_start_using_title;
    public static int onb_start_using_location_alert_description = com.calnono.one.pl.app.R.string.onb_start_using_location_alert_description;
    public static int onb_know_more_touch_id_alert_title = com.calnono.one.pl.app.R.string.onb_know_more_touch_id_alert_title;
    public static int onb_know_more_touch_id_alert_text = com.calnono.one.pl.app.R.string.onb_know_more_touch_id_alert_text;
    public static int onb_know_more_notifications_alert_title = com.calnono.one.pl.app.R.string.onb_know_more_notifications_alert_title;
    public static int onb_know_more_notifications_alert_description = com.calnono.one.pl.app.R.string.onb_know_more_notifications_alert_description;
    public static int onb_know_more_location_alert_title = com.calnono.one.pl.app.R.string.onb_know_more_location_alert_title;
    public static int onb_know_more_location_alert_description = com.calnono.one.pl.app.R.string.onb_know_more_location_alert_description;
    /** Tax transfer payer identification errors (app/sendmoney/selveria IdTypeOption). */
    public static int tax_transfer_other_info_page_required_field_error = com.calnono.one.pl.app.R.string.tax_transfer_other_info_page_required_field_error;
    public static int tax_transfer_other_info_page_identification_number_tin_error = com.calnono.one.pl.app.R.string.tax_transfer_other_info_page_identification_number_tin_error;
    public static int tax_transfer_other_info_page_identification_number_nic_error = com.calnono.one.pl.app.R.string.tax_transfer_other_info_page_identification_number_nic_error;
    public static int tax_transfer_other_info_page_identification_number_passport_error = com.calnono.one.pl.app.R.string.tax_transfer_other_info_page_identification_number_passport_error;
    public static int tax_transfer_other_info_page_identification_number_other_error = com.calnono.one.pl.app.R.string.tax_transfer_other_info_page_identification_number_other_error;
    public static int tax_transfer_other_info_page_identification_number_SSN_error = com.calnono.one.pl.app.R.string.tax_transfer_other_info_page_identification_number_ssn_error;
    public static int tax_transfer_other_info_page_identification_number_EIN_error = com.calnono.one.pl.app.R.string.tax_transfer_other_info_page_identification_number_ein_error;
    /** The fixed subtitle of an IRP account in the account list (cylarel CylaRelViewHolder). */
    public static int BiometricSwitchZoneCylaRelListIrp20 = com.calnono.one.pl.app.R.string.cylarel_list_irp_label;
    /** The edit icon's spoken label on a personal-data row (app/personalarea/list PersonalDataEditViewHolder). */
    public static int editActionDescription = com.calnono.one.pl.app.R.string.personal_data_edit_action_description;
    /** Account statement options (app/accounts/decorator AccountExtractOptions; icons wait on IconKeys). */
    public static int excelOptionLabel = com.calnono.one.pl.app.R.string.account_extract_excel_option_label;
    public static int excelOptionDescription = com.calnono.one.pl.app.R.string.account_extract_excel_option_description;
    public static int pdfOptionLabel = com.calnono.one.pl.app.R.string.account_extract_pdf_option_label;
    public static int pdfOptionDescription = com.calnono.one.pl.app.R.string.account_extract_pdf_option_description;
    public static int filtersOptionLabel = com.calnono.one.pl.app.R.string.account_extract_filters_option_label;
    public static int filtersOptionDescription = com.calnono.one.pl.app.R.string.account_extract_filters_option_description;
    public static int searchOptionLabel = com.calnono.one.pl.app.R.string.account_extract_search_option_label;
    /** Bank data labels (app/bank BankDataFormatter). */
    public static int aliasLabel = com.calnono.one.pl.app.R.string.bank_data_alias_label;
    public static int idLabel = com.calnono.one.pl.app.R.string.bank_data_id_label;
    /** Card home header buttons (app/cards/home CardHomeShortcuts). */
    public static int omPaymentFilterScreenTitle = com.calnono.one.pl.app.R.string.card_home_filter_title;
    public static int a11y_btn_options_settings = com.calnono.one.pl.app.R.string.a11y_btn_options_settings;
    public static int a11y_btn_search = com.calnono.one.pl.app.R.string.a11y_btn_search;
    public static int pdfDownloadTitle = com.calnono.one.pl.app.R.string.card_home_pdf_download_title;
    public static int a11y_btn_download_excel = com.calnono.one.pl.app.R.string.a11y_btn_download_excel;
    /** Interstitial carousel playback button (lanvodex interstitialcarrousel PlaybackButton). */
    public static int pauseLabel = com.calnono.one.pl.app.R.string.playback_pause_label;
    public static int pauseContentDescription = com.calnono.one.pl.app.R.string.playback_pause_content_description;
    public static int playLabel = com.calnono.one.pl.app.R.string.playback_play_label;
    public static int playContentDescription = com.calnono.one.pl.app.R.string.playback_play_content_description;
    /** Notification consents (pl personalarea settings notifications consents PolandNotificationConsentType). */
    public static int notificationConsentLabel = com.calnono.one.pl.app.R.string.consent_notification_label;
    public static int notificationConsentDescription = com.calnono.one.pl.app.R.string.consent_notification_description;
    public static int mobileAuthorizationConsentLabel = com.calnono.one.pl.app.R.string.consent_mobile_authorization_label;
    public static int mobileAuthorizationConsentDescription = com.calnono.one.pl.app.R.string.consent_mobile_authorization_description;
    public static int eventConsentLabel = com.calnono.one.pl.app.R.string.consent_event_label;
    public static int eventConsentDescription = com.calnono.one.pl.app.R.string.consent_event_description;
    public static int eventConsentLabelContentDescription = com.calnono.one.pl.app.R.string.consent_event_label_content_description;
    public static int eventConsentDescriptionContentDescription = com.calnono.one.pl.app.R.string.consent_event_description_content_description;
    public static int blikConsentLabel = com.calnono.one.pl.app.R.string.consent_blik_label;
    public static int blikConsentDescription = com.calnono.one.pl.app.R.string.consent_blik_description;
    public static int infoConsentLabel = com.calnono.one.pl.app.R.string.consent_info_label;
    public static int infoConsentDescription = com.calnono.one.pl.app.R.string.consent_info_description;
    /** Error screen options (error/options SubtitleOption). */
    public static int onlineBankingDescription = com.calnono.one.pl.app.R.string.error_option_online_banking_description;
    public static int contactDescription = com.calnono.one.pl.app.R.string.error_option_contact_description;
    public static int globalPositionDescription = com.calnono.one.pl.app.R.string.error_option_global_position_description;
    public static int resourceIdCredentials = com.calnono.one.pl.app.R.string.lorroren_status_credentials;
    public static int resourceIdUnexpected = com.calnono.one.pl.app.R.string.lorroren_status_unexpected;
    public static int resourceIdCreditCard = com.calnono.one.pl.app.R.string.lorroren_credit_card;
    public static int resourceIdDebitCard = com.calnono.one.pl.app.R.string.lorroren_debit_card;
    public static int resourceIdPrepaidCard = com.calnono.one.pl.app.R.string.lorroren_prepaid_card;
    public static int resourceIdUpdatedToday = com.calnono.one.pl.app.R.string.lorroren_updated_today;
    public static int resourceIdUpdatedYesterday = com.calnono.one.pl.app.R.string.lorroren_updated_yesterday;
    public static int resourceIdUpdatedOnDate = com.calnono.one.pl.app.R.string.lorroren_updated_on_date;
    public static int resourceIdCredentialsOther = com.calnono.one.pl.app.R.string.lorroren_credentials_other;
    public static int resourceIdCredentialsOnly = com.calnono.one.pl.app.R.string.lorroren_credentials_only;
    public static int resourceIdUnexpectedTimeout = com.calnono.one.pl.app.R.string.lorroren_unexpected_timeout;
    public static int resourceIdUnexpectedOnly = com.calnono.one.pl.app.R.string.lorroren_unexpected_only;
    /** Spoken first line of a selected bank account card (bank/account/list BankAccountListAdapter). */
    public static int OC0 = com.calnono.one.pl.app.R.string.accessibility_selected;
    /** The cardholder label in a card statement's PDF header (app/cards/options PdfHeaderTemplate). */
    public static int resourceIdCardholder = com.calnono.one.pl.app.R.string.pdf_header_cardholder_label;
    /** Spoken date header of the notifications inbox (notifications/items DateItem), with the date in {{VALUE}}. */
    public static int accessibility_notification_date = com.calnono.one.pl.app.R.string.accessibility_notification_date;
    /** Display options: the add-another-bank link and the manage-other-banks card (personalarea productsdisplayoptions). */
    public static int addLorroRen = com.calnono.one.pl.app.R.string.add_lorro_ren;
    public static int manageLorroRenTitle = com.calnono.one.pl.app.R.string.manage_lorro_ren_title;
    public static int manageLorroRenText = com.calnono.one.pl.app.R.string.manage_lorro_ren_text;
    /** Caption under the spinner of the account transactions scroll-loading row (accounts/transactions/compose). */
    public static int str_dashboard_loading_card = com.calnono.one.pl.app.R.string.str_dashboard_loading_card;
    /** Title of the loans amortization plan instalments PDF viewer (SelraZoPlanInstalmentsPdfViewerFragment). */
    public static int amortizationPlanInstalmentsPdfTitle = com.calnono.one.pl.app.R.string.amortization_plan_instalments_pdf_title;
    /** The biometric prompt's texts (biometric/BiometricCryptoHandlerImpl). */
    public static int biometricPromptTitle = com.calnono.one.pl.app.R.string.biometric_prompt_title;
    public static int biometricPromptSubtitle = com.calnono.one.pl.app.R.string.biometric_prompt_subtitle;
    public static int biometricPromptDescription = com.calnono.one.pl.app.R.string.biometric_prompt_description;
    public static int biometricPromptNegativeButton = com.calnono.one.pl.app.R.string.biometric_prompt_negative_button;
    /** Title of the top-up summary's bank account item (pl/topup featurenew/summary TopUpSummaryItemsBuilder). */
    public static int bankAccountTitle = com.calnono.one.pl.app.R.string.bank_account_title;
    /** Titles of the personal area settings rows (pl/personalarea settings PolandPersonalAreaHomeType). */
    public static int personalAreaLanguageTitle = com.calnono.one.pl.app.R.string.personal_area_language;
    public static int personalAreaPersonalizeGpTitle = com.calnono.one.pl.app.R.string.personal_area_global_position_customization;
    public static int personalAreaPhotoThemeTitle = com.calnono.one.pl.app.R.string.personal_area_photo_theme;
    public static int personalAreaAlertsTitle = com.calnono.one.pl.app.R.string.alert_settings;
    public static int personalAreaAppPermissionsTitle = com.calnono.one.pl.app.R.string.app_permissions;
    public static int personalAreaAppInfoTitle = com.calnono.one.pl.app.R.string.app_information;
    /** The location-activated message of the welmeno carousel (pl/personalarea welmeno WelmeNoSimpleMessageType). */
    public static int locationActivationOkMessage = com.calnono.one.pl.app.R.string.location_activation_ok_message;
    /** Default texts of the error options sheet (error/options ErrorOptionsConfig). */
    public static int errorOptionsTitle = com.calnono.one.pl.app.R.string.error_options_title;
    public static int errorOptionsDescription = com.calnono.one.pl.app.R.string.error_options_description;
    public static int errorOptionsHeader = com.calnono.one.pl.app.R.string.error_options_header;
    /** Labels of a shared card transaction's text (app/navigation/share TransactionShareConfig). */
    public static int conceptLabel = com.calnono.one.pl.app.R.string.concept_label;
    public static int cardAliasLabel = com.calnono.one.pl.app.R.string.card_alias_label;
    public static int operationDateLabel = com.calnono.one.pl.app.R.string.operation_date_label;
    public static int bookingDateLabel = com.calnono.one.pl.app.R.string.booking_date_label;
    /** Texts of the BLIK phone-number unregister sheet (blik/unregister/ui BlikPhoneNumberUnregisterView). */
    public static int unregisterTitle = com.calnono.one.pl.app.R.string.blik_unregister_title;
    public static int unregisterDescription = com.calnono.one.pl.app.R.string.blik_unregister_description;
    public static int unregisterNote = com.calnono.one.pl.app.R.string.blik_unregister_note;
    public static int unregisterPhoneNumber = com.calnono.one.pl.app.R.string.blik_unregister_phone_number;
    public static int confirmButtonTitle = com.calnono.one.pl.app.R.string.confirm;
    public static int cancelButtonTitle = com.calnono.one.pl.app.R.string.btn_title_cancel;
    public static int gpYourMoneyContentDescription = com.calnono.one.pl.app.R.string.gp_your_money_close_description;
    public static int gpYourMoneyTitle = com.calnono.one.pl.app.R.string.gp_your_money_title;
    public static int gpYourMoneyDescription = com.calnono.one.pl.app.R.string.gp_your_money_description;
    /** Remaining-amount colour of the card pay-off screen (cards/decorator CardPayOffDecorator). */
    public static int remainingAmountColor = com.calnono.one.pl.app.R.color.card_pay_off_remaining_amount;
    /** Basket labels of personalarea ProductDisplayDecorator and the app-info label (PersonalAreaAppInfoSingletons). */
    public static int product_display_options_product_type_account = com.calnono.one.pl.app.R.string.product_display_options_product_type_account;
    public static int product_display_options_product_type_card = com.calnono.one.pl.app.R.string.product_display_options_product_type_card;
    public static int product_display_options_product_type_pension_account = com.calnono.one.pl.app.R.string.product_display_options_product_type_pension_account;
    public static int product_display_options_product_type_insurance = com.calnono.one.pl.app.R.string.product_display_options_product_type_insurance;
    public static int appInfoLabel = com.calnono.one.pl.app.R.string.app_info_label;
    /** Error descriptions tracked by the saving product detail (rallatix/ui/feature/details QuavaVioDetailViewModel). */
    public static int genericErrorDescription = com.calnono.one.pl.app.R.string.generic_error_description;
    public static int connectionErrorDescription = com.calnono.one.pl.app.R.string.connection_error_description;
    /** Texts of the one-sign info sheet (dalvonia/dialog OneSignInfoBottomSheetFragment). */
    public static int oneSignInfoSecondText = com.calnono.one.pl.app.R.string.one_sign_info_second_text;
    public static int oneSignInfoThirdText = com.calnono.one.pl.app.R.string.one_sign_info_third_text;
    public static int oneSignInfoFifthText = com.calnono.one.pl.app.R.string.one_sign_info_fifth_text;
    /** transferdetail DestinationViewHolder's title (string of values/retail33.xml). */
    public static int destinationTitle = com.calnono.one.pl.app.R.string.destination_title;
    /** The global search's footer when more information is needed (garvalix GlobalSearchViewModel). */
    public static int need_additional_info_title = com.calnono.one.pl.app.R.string.need_additional_info_title;
    public static int need_additional_info_text = com.calnono.one.pl.app.R.string.need_additional_info_text;
    /** torladex home TorlaDexHomeZenredex's row description. */
    public static int zenredexContentDescription = com.calnono.one.pl.app.R.string.zenredex_content_description;
    /** torladex NordaRelHeader: its title and the info icon's description (the string the other holders name). */
    public static int nordaRelTitle = com.calnono.one.pl.app.R.string.norda_rel_title;
    public static int infoIconDescription = com.calnono.one.pl.app.R.string.info_icon_description;
    /** Default category title of the funds navigation options (fund/presentation CategoryNavigationOptions). */
    public static int otherCategoryTitle = com.calnono.one.pl.app.R.string.other_category_title;
    /** Labels of the account transaction texts (app/accounts/decorator TransactionFormatter). */
    public static int valueDateLabel = com.calnono.one.pl.app.R.string.value_date_label;
    public static int periodRangeLabel = com.calnono.one.pl.app.R.string.period_range_label;
    /** Spoken form of a masked account end "*1234" (sendmoneyone SendMoneyOneExtension toAccountContentDescription). */
    public static int accountLastDigitsDescription = com.calnono.one.pl.app.R.string.account_last_digits_description;
    /** Today / yesterday labels of the global history's dates (app/globalhistory DateLabelFormatter). */
    public static int INTENT_CRM_TRANSACTION_IS = com.calnono.one.pl.app.R.string.intent_crm_transaction_is;
    public static int INTENT_CRM_TRANSACTION_YEST = com.calnono.one.pl.app.R.string.intent_crm_transaction_yest;
    /** The biometrics verification sheet's texts and buttons (app/verification/sheet/VerificationBottomSheetDelegate). */
    public static int verification_sheet_title = com.calnono.one.pl.app.R.string.verification_sheet_title;
    public static int verification_sheet_description = com.calnono.one.pl.app.R.string.verification_sheet_description;
    public static int bottom_sheet_cancel_actions = com.calnono.one.pl.app.R.string.bottom_sheet_cancel_actions;
    public static int ok_input_message = com.calnono.one.pl.app.R.string.ok_input_message;
    /** The exit confirmation and no-PLN-account sheets (app/sheets ConfirmExitSheets, NoPlnAccountErrorSheets). */
    public static int aplication_user_go_out_title = com.calnono.one.pl.app.R.string.aplication_user_go_out_title;
    public static int aplication_user_go_out_description = com.calnono.one.pl.app.R.string.aplication_user_go_out_description;
    public static int general_continue_button = com.calnono.one.pl.app.R.string.general_continue_button;
    public static int general_cancel_button = com.calnono.one.pl.app.R.string.general_cancel_button;
    public static int app_a0064_plnError_title = com.calnono.one.pl.app.R.string.app_a0064_plnError_title;
    public static int app_a0064_plnError_description = com.calnono.one.pl.app.R.string.app_a0064_plnError_description;
    public static int app_a0064_plnError_buttonPrimary = com.calnono.one.pl.app.R.string.app_a0064_plnError_buttonPrimary;
    public static int app_a0064_plnError_buttonSecondary = com.calnono.one.pl.app.R.string.app_a0064_plnError_buttonSecondary;
    public static int common_a11y_close = com.calnono.one.pl.app.R.string.common_a11y_close;
    /** The limit-exceeded error sheet (verification/sheet2/LimitExceededErrorSheet). */
    public static int limit_exceeded_title = com.calnono.one.pl.app.R.string.limit_exceeded_title;
    public static int limit_exceeded_description = com.calnono.one.pl.app.R.string.limit_exceeded_description;
    public static int limit_exceeded_primary_button = com.calnono.one.pl.app.R.string.limit_exceeded_primary_button;
    public static int limit_exceeded_secondary_button = com.calnono.one.pl.app.R.string.limit_exceeded_secondary_button;
    public static int close_content_description = com.calnono.one.pl.app.R.string.close_content_description;
    /** The QR scanner's sheets (app/qrscanner InvalidQrCodeHost, ScanPayInfoHost, SendMoneyChooseDestinationHost). */
    public static int invalidQrCodeTitle = com.calnono.one.pl.app.R.string.invalid_qr_dialog_title;
    public static int invalidQrCodeDescription = com.calnono.one.pl.app.R.string.invalid_qr_dialog_description;
    public static int invalidQrCodeButton = com.calnono.one.pl.app.R.string.invalid_qr_dialog_button;
    public static int scanPayInfoTitle = com.calnono.one.pl.app.R.string.scan_pay_info_title;
    public static int scanPayInfoDescription = com.calnono.one.pl.app.R.string.scan_pay_info_description;
    public static int scanPayInfoButton = com.calnono.one.pl.app.R.string.scan_pay_info_button;
    public static int sendMoneyChooseDestinationTitle = com.calnono.one.pl.app.R.string.send_money_choose_destination_title;
    public static int sendMoneyChooseDestinationPrimaryButton = com.calnono.one.pl.app.R.string.send_money_choose_destination_primary_button;
    public static int sendMoneyChooseDestinationSecondaryButton = com.calnono.one.pl.app.R.string.send_money_choose_destination_secondary_button;
    public static int closeSettingsTitle = com.calnono.one.pl.app.R.string.close_settings_title;
    public static int closeSettingsDescription = com.calnono.one.pl.app.R.string.close_settings_description;
    public static int closeSettingsFirstButton = com.calnono.one.pl.app.R.string.close_settings_first_button;
    public static int closeSettingsSecondButton = com.calnono.one.pl.app.R.string.close_settings_second_button;
    public static int noChangesTitle = com.calnono.one.pl.app.R.string.no_changes_title;
    public static int noChangesDescription = com.calnono.one.pl.app.R.string.no_changes_description;
    public static int noChangesFirstButton = com.calnono.one.pl.app.R.string.no_changes_first_button;
    public static int noChangesSecondButton = com.calnono.one.pl.app.R.string.no_changes_second_button;
    public static int confirmationModalTitle = com.calnono.one.pl.app.R.string.confirmation_modal_title;
    public static int confirmationModalDescription = com.calnono.one.pl.app.R.string.confirmation_modal_description;
    public static int confirmationModalSecondaryButton = com.calnono.one.pl.app.R.string.confirmation_modal_secondary_button;
    public static int confirmationModalPrimaryButton = com.calnono.one.pl.app.R.string.confirmation_modal_primary_button;
    public static int De0 = com.calnono.one.pl.app.R.string.agreement_mandatory_suffix;
    /** My-business periodicity labels (app/mybusiness/aggregation PeriodicityFormatter), the strings bills' BillsMapper shows per period. */
    public static int resourceIdNoPeriodicity = com.calnono.one.pl.app.R.string.periodicity_none;
    public static int resourceIdMonthly = com.calnono.one.pl.app.R.string.periodicity_monthly;
    public static int resourceIdBimonthly = com.calnono.one.pl.app.R.string.periodicity_bimonthly;
    public static int resourceIdQuarterly = com.calnono.one.pl.app.R.string.periodicity_quarterly;
    public static int resourceIdTriannual = com.calnono.one.pl.app.R.string.periodicity_triannual;
    public static int resourceIdBiannual = com.calnono.one.pl.app.R.string.periodicity_biannual;
    public static int resourceIdAnnual = com.calnono.one.pl.app.R.string.periodicity_annual;
    public static int resourceIdInactive = com.calnono.one.pl.app.R.string.periodicity_inactive;
    public static int massiveChangeDirectDebitLabel = com.calnono.one.pl.app.R.string.massive_change_direct_debit_label;
    /** The bank logo's description for the Polish bank codes 1090/1500/1910 (BankLogoModel gives these codes bank_logo_content_desc). */
    public static int BANK_LOGO_MESSAGE = com.calnono.one.pl.app.R.string.bank_logo_content_desc;
    public static int firstIconLabel = com.calnono.one.pl.app.R.string.first_icon_label;
    public static int secondIconLabel = com.calnono.one.pl.app.R.string.second_icon_label;
    public static int sharedIconLabel = com.calnono.one.pl.app.R.string.shared_icon_label;
    // PrivateNavigationViewModel (the error dialog's positive button)
    public static int acceptText = com.calnono.one.pl.app.R.string.accept;
    // WebViewFragment (its error dialog's positive button and the empty-message fallback)
    public static int errorDialogPositiveText = com.calnono.one.pl.app.R.string.accept;
    public static int genericErrorMessage = com.calnono.one.pl.app.R.string.generic_error_message;
    // GpClassicTextProvider (the classic global position's basket labels, subtitles and empty texts)
    public static int expandedLabel = com.calnono.one.pl.app.R.string.expanded_label;
    public static int collapsedLabel = com.calnono.one.pl.app.R.string.collapsed_label;
    public static int cardBasketTitle = com.calnono.one.pl.app.R.string.card_basket_title;
    public static int accountBasketSubtitle = com.calnono.one.pl.app.R.string.account_basket_subtitle;
    public static int investmentBasketSubtitle = com.calnono.one.pl.app.R.string.investment_basket_subtitle;
    public static int loanBasketSubtitle = com.calnono.one.pl.app.R.string.loan_basket_subtitle;
    public static int pensionBasketSubtitle = com.calnono.one.pl.app.R.string.pension_basket_subtitle;
    public static int emptyAccountBasket = com.calnono.one.pl.app.R.string.empty_account_basket;
    public static int emptyCardBasket = com.calnono.one.pl.app.R.string.empty_card_basket;
    public static int emptyQuavaVioBasket = com.calnono.one.pl.app.R.string.empty_quava_vio_basket;
    public static int emptyStockBasket = com.calnono.one.pl.app.R.string.empty_stock_basket;
    public static int emptyLoanBasket = com.calnono.one.pl.app.R.string.empty_loan_basket;
    public static int emptyDepositBasket = com.calnono.one.pl.app.R.string.empty_deposit_basket;
    public static int emptyPensionBasket = com.calnono.one.pl.app.R.string.empty_pension_basket;
    public static int emptyFundBasket = com.calnono.one.pl.app.R.string.empty_fund_basket;
    public static int emptyNotManagedPortfolioBasket = com.calnono.one.pl.app.R.string.empty_not_managed_portfolio_basket;
    public static int emptyManagedPortfolioBasket = com.calnono.one.pl.app.R.string.empty_managed_portfolio_basket;
    public static int emptyInsuranceSavingsBasket = com.calnono.one.pl.app.R.string.empty_insurance_savings_basket;
    public static int emptyInsuranceProtectionsBasket = com.calnono.one.pl.app.R.string.empty_insurance_protections_basket;
}
