package app.android.resource;

/**
 * These fields are not final, so they are not compile-time constants. Code that reads them gets
 * the current value at run time instead of an inlined copy. Each value must match the resource
 * table the app is built with, and no two fields here share a value. The field names carry no
 * ordering: the numeric values do not rise in name order. For example, itemA is lower than viewA,
 * and viewA1 is higher than viewB0. Code must therefore compare these ids only for equality, never
 * by range or position.
 */
public final class WidgetIds {
    public static int viewA = 2131428505;

    public static int viewA0 = 2131429781;

    public static int viewA1 = 2131430817;

    public static int viewA2 = 2131432067;

    public static int viewA3 = 2131433534;

    public static int viewB = 2131428510;

    public static int viewB0 = 2131429782;

    public static int viewB1 = 2131430820;

    public static int viewB2 = 2131432068;

    public static int viewB3 = 2131433592;

    public static int viewC = 2131428571;

    public static int viewC0 = 2131429797;

    public static int viewC1 = 2131430859;

    public static int viewC2 = 2131432079;

    public static int viewC3 = 2131433894;

    public static int viewD = 2131428622;

    public static int viewD0 = 2131429798;

    public static int viewD1 = 2131430868;

    public static int viewD2 = 2131432080;

    public static int viewD3 = 2131433895;

    public static int viewE = 2131428623;

    public static int viewE0 = 2131429858;

    public static int viewE1 = 2131430952;

    public static int viewE2 = 2131432081;

    public static int viewE3 = 2131433896;

    public static int viewF = 2131428626;

    public static int viewF0 = 2131429915;

    public static int viewF1 = 2131430953;

    public static int viewF2 = 2131432082;

    public static int viewF3 = 2131433897;

    public static int viewG = 2131428654;

    public static int viewG0 = 2131429916;

    public static int viewG1 = 2131430960;

    public static int viewG2 = 2131432083;

    public static int viewG3 = 2131433978;

    public static int viewH = 2131428758;

    public static int viewH0 = 2131430000;

    public static int viewH1 = 2131430995;

    public static int viewH2 = 2131432084;

    public static int viewH3 = 2131434027;

    public static int viewI = 2131428769;

    public static int viewI0 = 2131430001;

    public static int viewI1 = 2131431045;

    public static int viewI2 = 2131432087;

    public static int viewI3 = 2131434028;

    public static int viewJ = 2131428776;

    public static int viewJ0 = 2131430002;

    public static int viewJ1 = 2131431115;

    public static int viewJ2 = 2131432088;

    public static int viewJ3 = 2131434029;

    public static int viewK = 2131428795;

    public static int viewK0 = 2131430076;

    public static int viewK1 = 2131431145;

    public static int viewK2 = 2131432089;

    public static int viewK3 = 2131434030;

    public static int viewL = 2131428823;

    public static int viewL0 = 2131430228;

    public static int viewL1 = 2131431148;

    public static int viewL2 = 2131432090;

    public static int viewL3 = 2131434031;

    public static int viewM = 2131428825;

    public static int viewM0 = 2131430229;

    public static int viewM1 = 2131431163;

    public static int viewM2 = 2131432102;

    public static int viewM3 = 2131434032;

    public static int viewN = 2131428870;

    public static int viewN0 = 2131430299;

    public static int viewN1 = 2131431164;

    public static int viewN2 = 2131432114;

    public static int viewN3 = 2131434040;

    public static int viewO = 2131428878;

    public static int viewO0 = 2131430388;

    public static int viewO1 = 2131431590;

    public static int viewO2 = 2131432176;

    public static int viewO3 = 2131434108;

    public static int viewP = 2131428896;

    public static int viewP0 = 2131430390;

    public static int viewP1 = 2131431591;

    public static int viewP2 = 2131432177;

    public static int viewP3 = 2131434142;

    public static int viewQ = 2131428901;

    public static int viewQ0 = 2131430417;

    public static int viewQ1 = 2131431595;

    public static int viewQ2 = 2131432209;

    public static int viewQ3 = 2131434144;

    public static int viewR = 2131428938;

    public static int viewR0 = 2131430475;

    public static int viewR1 = 2131431596;

    public static int viewR2 = 2131432212;

    public static int viewR3 = 2131434180;

    public static int viewS = 2131428997;

    public static int viewS0 = 2131430499;

    public static int viewS1 = 2131431598;

    public static int viewS2 = 2131432269;

    public static int viewS3 = 2131434181;

    public static int viewT = 2131429014;

    public static int viewT0 = 2131430500;

    public static int viewT1 = 2131431599;

    public static int viewT2 = 2131432270;

    public static int viewT3 = 2131434182;

    public static int viewU = 2131429026;

    public static int viewU0 = 2131430505;

    public static int viewU1 = 2131431600;

    public static int viewU2 = 2131432274;

    public static int viewU3 = 2131434183;

    public static int viewV = 2131429031;

    public static int viewV0 = 2131430509;

    public static int viewV1 = 2131431601;

    public static int viewV2 = 2131432281;

    public static int viewV3 = 2131434212;

    public static int viewW = 2131429042;

    public static int viewW0 = 2131430515;

    public static int viewW1 = 2131431602;

    public static int viewW2 = 2131432291;

    public static int viewX = 2131429043;

    public static int viewX0 = 2131430516;

    public static int viewX1 = 2131431603;

    public static int viewX2 = 2131432296;

    public static int viewY = 2131429049;

    public static int viewY0 = 2131430517;

    public static int viewY1 = 2131431604;

    public static int viewY2 = 2131432428;

    public static int viewZ = 2131429074;

    public static int viewZ0 = 2131430519;

    public static int viewZ1 = 2131431605;

    public static int viewZ2 = 2131432429;

    public static int itemA = 2131427455;

    public static int itemA0 = 2131429076;

    public static int itemA1 = 2131430520;

    public static int itemA2 = 2131431606;

    public static int itemA3 = 2131432430;

    public static int itemB = 2131427674;

    public static int itemB0 = 2131429077;

    public static int itemB1 = 2131430522;

    public static int itemB2 = 2131431609;

    public static int itemB3 = 2131432431;

    public static int itemC = 2131427682;

    public static int itemC0 = 2131429079;

    public static int itemC1 = 2131430574;

    public static int itemC2 = 2131431610;

    public static int itemC3 = 2131432432;

    public static int itemD = 2131427683;

    public static int itemD0 = 2131429080;

    public static int itemD1 = 2131430575;

    public static int itemD2 = 2131431611;

    public static int itemD3 = 2131432441;

    public static int itemE = 2131427686;

    public static int itemE0 = 2131429082;

    public static int itemE1 = 2131430576;

    public static int itemE2 = 2131431612;

    public static int itemE3 = 2131432443;

    public static int itemF = 2131427689;

    public static int itemF0 = 2131429134;

    public static int itemF1 = 2131430577;

    public static int itemF2 = 2131431613;

    public static int itemF3 = 2131432446;

    public static int itemG = 2131427862;

    public static int itemG0 = 2131429144;

    public static int itemG1 = 2131430578;

    public static int itemG2 = 2131431614;

    public static int itemG3 = 2131432484;

    public static int itemH = 2131427872;

    public static int itemH0 = 2131429265;

    public static int itemH1 = 2131430579;

    public static int itemH2 = 2131431615;

    public static int itemH3 = 2131432512;

    public static int itemI = 2131427887;

    public static int itemI0 = 2131429328;

    public static int itemI1 = 2131430591;

    public static int itemI2 = 2131431616;

    public static int itemI3 = 2131432513;

    public static int itemJ = 2131427888;

    public static int itemJ0 = 2131429348;

    public static int itemJ1 = 2131430620;

    public static int itemJ2 = 2131431617;

    public static int itemJ3 = 2131432514;

    public static int itemK = 2131427932;

    public static int itemK0 = 2131429356;

    public static int itemK1 = 2131430622;

    public static int itemK2 = 2131431618;

    public static int itemK3 = 2131432545;

    public static int itemL = 2131428005;

    public static int itemL0 = 2131429447;

    public static int itemL1 = 2131430632;

    public static int itemL2 = 2131431619;

    public static int itemL3 = 2131432555;

    public static int itemM = 2131428006;

    public static int itemM0 = 2131429454;

    public static int itemM1 = 2131430633;

    public static int itemM2 = 2131431621;

    public static int itemM3 = 2131432737;

    public static int itemN = 2131428291;

    public static int itemN0 = 2131429495;

    public static int itemN1 = 2131430684;

    public static int itemN2 = 2131431622;

    public static int itemN3 = 2131432975;

    public static int itemO = 2131428320;

    public static int itemO0 = 2131429535;

    public static int itemO1 = 2131430688;

    public static int itemO2 = 2131431623;

    public static int itemO3 = 2131433052;

    public static int itemP = 2131428323;

    public static int itemP0 = 2131429543;

    public static int itemP1 = 2131430690;

    public static int itemP2 = 2131431624;

    public static int itemP3 = 2131433062;

    public static int itemQ = 2131428341;

    public static int itemQ0 = 2131429545;

    public static int itemQ1 = 2131430691;

    public static int itemQ2 = 2131431712;

    public static int itemQ3 = 2131433063;

    public static int itemR = 2131428490;

    public static int itemR0 = 2131429546;

    public static int itemR1 = 2131430692;

    public static int itemR2 = 2131431775;

    public static int itemR3 = 2131433198;

    public static int itemS = 2131428491;

    public static int itemS0 = 2131429576;

    public static int itemS1 = 2131430693;

    public static int itemS2 = 2131431786;

    public static int itemS3 = 2131433208;

    public static int itemT = 2131428492;

    public static int itemT0 = 2131429600;

    public static int itemT1 = 2131430694;

    public static int itemT2 = 2131431897;

    public static int itemT3 = 2131433210;

    public static int itemU = 2131428493;

    public static int itemU0 = 2131429601;

    public static int itemU1 = 2131430696;

    public static int itemU2 = 2131431922;

    public static int itemU3 = 2131433228;

    public static int itemV = 2131428494;

    public static int itemV0 = 2131429602;

    public static int itemV1 = 2131430811;

    public static int itemV2 = 2131432008;

    public static int itemV3 = 2131433280;

    public static int itemW = 2131428495;

    public static int itemW0 = 2131429640;

    public static int itemW1 = 2131430812;

    public static int itemW2 = 2131432027;

    public static int itemW3 = 2131433289;

    public static int itemX = 2131428496;

    public static int itemX0 = 2131429746;

    public static int itemX1 = 2131430813;

    public static int itemX2 = 2131432031;

    public static int itemX3 = 2131433344;

    public static int itemY = 2131428502;

    public static int itemY0 = 2131429774;

    public static int itemY1 = 2131430814;

    public static int itemY2 = 2131432061;

    public static int itemY3 = 2131433379;

    public static int itemZ = 2131428503;

    public static int itemZ0 = 2131429778;

    public static int itemZ1 = 2131430816;

    public static int itemZ2 = 2131432066;

    public static int itemZ3 = 2131433472;
}
