/*
 * Holds int ids for string resources as public static int fields, all in one final class so
 * callers read them as StringIds2.name. Two kinds of field sit side by side. Most are int literals
 * arranged in lettered groups. The last block copies each value from an R.string entry while the
 * class initializes. There are no methods, so the only sequence is class initialization, which
 * runs the field initializers top to bottom the first time any field is read or written. No field
 * is final, so none is a compile-time constant: readers fetch the current value at run time, and
 * any code may overwrite it.
 */
package app.res;

/**
 * Declared final, so it cannot be subclassed. No constructor is written, so Java supplies a public
 * no-argument one, but an instance holds nothing because every field is static.
 */
public final class StringIds2 {
    /**
     * A plain int literal, so this value depends on no other class and is stored into the field
     * during class initialization. Because the field is not final, it cannot appear as a switch
     * case label or as an annotation element value; such uses fail to compile.
     */
    public static int stringA = 2132020263;
    /**
     * Within the A group the values climb field by field: 2132020263, then 2132020937, then
     * 2132021916, and on to 2132030018 at stringA5, a spread of 9755. Nothing in this class checks
     * or relies on that order.
     */
    public static int stringA0 = 2132020937;
    public static int stringA1 = 2132021916;
    public static int stringA2 = 2132023965;
    public static int stringA3 = 2132028101;
    public static int stringA4 = 2132029305;
    public static int stringA5 = 2132030018;

    /**
     * Each upper-case letter from A to Z opens a group of seven fields: the bare letter, then
     * suffixes 0 through 5. The bare fields step up across letters; stringB here at 2132020471 is
     * 208 above stringA at 2132020263.
     */
    public static int stringB = 2132020471;
    public static int stringB0 = 2132020938;
    public static int stringB1 = 2132021917;
    public static int stringB2 = 2132023966;
    public static int stringB3 = 2132028103;
    public static int stringB4 = 2132029306;
    public static int stringB5 = 2132030019;

    /**
     * From stringC onward the bare fields sit one or a few apart: 2132020510 here, then 2132020511
     * for stringD and 2132020512 for stringE.
     */
    public static int stringC = 2132020510;
    public static int stringC0 = 2132020942;
    public static int stringC1 = 2132021918;
    public static int stringC2 = 2132023967;
    public static int stringC3 = 2132028553;
    public static int stringC4 = 2132029307;
    public static int stringC5 = 2132030033;

    public static int stringD = 2132020511;
    public static int stringD0 = 2132021760;
    public static int stringD1 = 2132021919;
    public static int stringD2 = 2132023968;
    public static int stringD3 = 2132028657;
    public static int stringD4 = 2132029308;
    public static int stringD5 = 2132030038;

    public static int stringE = 2132020512;
    public static int stringE0 = 2132021842;
    public static int stringE1 = 2132021951;
    public static int stringE2 = 2132023969;
    public static int stringE3 = 2132028682;
    public static int stringE4 = 2132029309;
    public static int stringE5 = 2132030039;

    public static int stringF = 2132020560;
    public static int stringF0 = 2132021843;
    public static int stringF1 = 2132021954;
    public static int stringF2 = 2132023973;
    public static int stringF3 = 2132028798;
    public static int stringF4 = 2132029310;
    public static int stringF5 = 2132030040;

    public static int stringG = 2132020561;
    public static int stringG0 = 2132021846;
    public static int stringG1 = 2132022509;
    public static int stringG2 = 2132023977;
    public static int stringG3 = 2132029251;
    public static int stringG4 = 2132029312;
    public static int stringG5 = 2132030062;

    public static int stringH = 2132020562;
    public static int stringH0 = 2132021847;
    public static int stringH1 = 2132023174;
    public static int stringH2 = 2132023978;
    public static int stringH3 = 2132029252;
    public static int stringH4 = 2132029313;
    public static int stringH5 = 2132030063;

    public static int stringI = 2132020563;
    public static int stringI0 = 2132021848;
    public static int stringI1 = 2132023175;
    public static int stringI2 = 2132023979;
    public static int stringI3 = 2132029253;
    public static int stringI4 = 2132029315;
    public static int stringI5 = 2132030070;

    public static int stringJ = 2132020564;
    public static int stringJ0 = 2132021851;
    public static int stringJ1 = 2132023319;
    public static int stringJ2 = 2132023980;
    public static int stringJ3 = 2132029257;
    public static int stringJ4 = 2132029316;
    public static int stringJ5 = 2132030071;

    public static int stringK = 2132020565;
    public static int stringK0 = 2132021852;
    public static int stringK1 = 2132023353;
    public static int stringK2 = 2132023981;
    public static int stringK3 = 2132029259;
    public static int stringK4 = 2132029317;
    public static int stringK5 = 2132030072;

    public static int stringL = 2132020566;
    public static int stringL0 = 2132021853;
    public static int stringL1 = 2132023383;
    public static int stringL2 = 2132023984;
    public static int stringL3 = 2132029260;
    public static int stringL4 = 2132029319;
    public static int stringL5 = 2132030073;

    public static int stringM = 2132020567;
    public static int stringM0 = 2132021854;
    public static int stringM1 = 2132023802;
    public static int stringM2 = 2132023985;
    public static int stringM3 = 2132029261;
    public static int stringM4 = 2132029320;
    public static int stringM5 = 2132030074;

    public static int stringN = 2132020568;
    public static int stringN0 = 2132021855;
    public static int stringN1 = 2132023805;
    public static int stringN2 = 2132023986;
    public static int stringN3 = 2132029262;
    public static int stringN4 = 2132029321;
    public static int stringN5 = 2132030075;

    public static int stringO = 2132020569;
    public static int stringO0 = 2132021856;
    public static int stringO1 = 2132023806;
    public static int stringO2 = 2132023987;
    public static int stringO3 = 2132029263;
    public static int stringO4 = 2132029322;
    public static int stringO5 = 2132030076;

    public static int stringP = 2132020570;
    public static int stringP0 = 2132021857;
    public static int stringP1 = 2132023807;
    public static int stringP2 = 2132023988;
    public static int stringP3 = 2132029264;
    public static int stringP4 = 2132029323;
    public static int stringP5 = 2132030077;

    public static int stringQ = 2132020571;
    public static int stringQ0 = 2132021858;
    public static int stringQ1 = 2132023808;
    public static int stringQ2 = 2132023989;
    public static int stringQ3 = 2132029265;
    public static int stringQ4 = 2132029340;
    public static int stringQ5 = 2132030078;

    public static int stringR = 2132020572;
    public static int stringR0 = 2132021859;
    public static int stringR1 = 2132023809;
    public static int stringR2 = 2132023990;
    public static int stringR3 = 2132029266;
    public static int stringR4 = 2132029343;
    public static int stringR5 = 2132030079;

    public static int stringS = 2132020574;
    public static int stringS0 = 2132021860;
    public static int stringS1 = 2132023813;
    public static int stringS2 = 2132023991;
    public static int stringS3 = 2132029267;
    public static int stringS4 = 2132029344;
    public static int stringS5 = 2132030080;

    public static int stringT = 2132020575;
    public static int stringT0 = 2132021861;
    public static int stringT1 = 2132023818;
    public static int stringT2 = 2132023992;
    public static int stringT3 = 2132029268;
    public static int stringT4 = 2132029345;
    public static int stringT5 = 2132030081;

    public static int stringU = 2132020579;
    public static int stringU0 = 2132021862;
    public static int stringU1 = 2132023820;
    public static int stringU2 = 2132023993;
    public static int stringU3 = 2132029269;
    public static int stringU4 = 2132029986;
    public static int stringU5 = 2132030083;

    public static int stringV = 2132020580;
    public static int stringV0 = 2132021863;
    public static int stringV1 = 2132023826;
    public static int stringV2 = 2132023994;
    public static int stringV3 = 2132029270;
    public static int stringV4 = 2132029987;
    public static int stringV5 = 2132030084;

    public static int stringW = 2132020581;
    public static int stringW0 = 2132021864;
    public static int stringW1 = 2132023827;
    public static int stringW2 = 2132023995;
    public static int stringW3 = 2132029271;
    public static int stringW4 = 2132029988;
    public static int stringW5 = 2132030085;

    public static int stringX = 2132020584;
    public static int stringX0 = 2132021867;
    public static int stringX1 = 2132023834;
    public static int stringX2 = 2132023996;
    public static int stringX3 = 2132029272;
    public static int stringX4 = 2132029989;
    /**
     * The suffix-5 column runs from 2132030018 at stringA5 to 2132030085 at stringW5. It then
     * jumps 1088 to 2132031173 here, and stringY5 and stringZ5 each rise by one from there.
     */
    public static int stringX5 = 2132031173;

    public static int stringY = 2132020585;
    public static int stringY0 = 2132021868;
    public static int stringY1 = 2132023835;
    public static int stringY2 = 2132023998;
    public static int stringY3 = 2132029276;
    public static int stringY4 = 2132029990;
    public static int stringY5 = 2132031174;

    public static int stringZ = 2132020586;
    public static int stringZ0 = 2132021870;
    public static int stringZ1 = 2132023836;
    public static int stringZ2 = 2132024001;
    public static int stringZ3 = 2132029277;
    public static int stringZ4 = 2132029991;
    public static int stringZ5 = 2132031175;

    /**
     * The lower-case groups come after the upper-case ones in the file, but their bare values are
     * lower: stringLowerA is 2132017343 while stringA is 2132020263. Naming order therefore does
     * not match numeric order across the two sets. Groups LowerA through LowerE have eight fields
     * because they add a suffix 6.
     */
    public static int stringLowerA = 2132017343;
    public static int stringLowerA0 = 2132020587;
    public static int stringLowerA1 = 2132021872;
    public static int stringLowerA2 = 2132023838;
    public static int stringLowerA3 = 2132024003;
    public static int stringLowerA4 = 2132029278;
    public static int stringLowerA5 = 2132029992;
    /**
     * stringLowerA6, at 2132031176, is one above stringZ5 at 2132031175. LowerB6 through LowerD6
     * continue by one each, up to 2132031179.
     */
    public static int stringLowerA6 = 2132031176;

    public static int stringLowerB = 2132017347;
    public static int stringLowerB0 = 2132020588;
    public static int stringLowerB1 = 2132021873;
    public static int stringLowerB2 = 2132023839;
    public static int stringLowerB3 = 2132024005;
    public static int stringLowerB4 = 2132029279;
    public static int stringLowerB5 = 2132029993;
    public static int stringLowerB6 = 2132031177;

    public static int stringLowerC = 2132017490;
    public static int stringLowerC0 = 2132020589;
    public static int stringLowerC1 = 2132021874;
    public static int stringLowerC2 = 2132023840;
    public static int stringLowerC3 = 2132024006;
    public static int stringLowerC4 = 2132029280;
    public static int stringLowerC5 = 2132029994;
    public static int stringLowerC6 = 2132031178;

    public static int stringLowerD = 2132017504;
    public static int stringLowerD0 = 2132020590;
    public static int stringLowerD1 = 2132021875;
    public static int stringLowerD2 = 2132023841;
    public static int stringLowerD3 = 2132024007;
    public static int stringLowerD4 = 2132029281;
    public static int stringLowerD5 = 2132029995;
    public static int stringLowerD6 = 2132031179;

    public static int stringLowerE = 2132017505;
    public static int stringLowerE0 = 2132020591;
    public static int stringLowerE1 = 2132021876;
    public static int stringLowerE2 = 2132023842;
    public static int stringLowerE3 = 2132024008;
    public static int stringLowerE4 = 2132029282;
    public static int stringLowerE5 = 2132029996;
    /**
     * stringLowerE6 is the largest literal in the class at 2132031312, which leaves 15452335 below
     * Integer.MAX_VALUE of 2147483647. A literal above that limit would not compile as an int.
     */
    public static int stringLowerE6 = 2132031312;

    /**
     * From here to LowerZ each group stops at suffix 5, so a reference such as stringLowerF6 would
     * not compile.
     */
    public static int stringLowerF = 2132017506;
    public static int stringLowerF0 = 2132020592;
    public static int stringLowerF1 = 2132021877;
    public static int stringLowerF2 = 2132023843;
    public static int stringLowerF3 = 2132024009;
    public static int stringLowerF4 = 2132029283;
    public static int stringLowerF5 = 2132029997;

    public static int stringLowerG = 2132017507;
    public static int stringLowerG0 = 2132020593;
    public static int stringLowerG1 = 2132021878;
    public static int stringLowerG2 = 2132023878;
    public static int stringLowerG3 = 2132024010;
    public static int stringLowerG4 = 2132029284;
    public static int stringLowerG5 = 2132029998;

    public static int stringLowerH = 2132017508;
    public static int stringLowerH0 = 2132020594;
    public static int stringLowerH1 = 2132021879;
    public static int stringLowerH2 = 2132023939;
    public static int stringLowerH3 = 2132024012;
    public static int stringLowerH4 = 2132029285;
    public static int stringLowerH5 = 2132029999;

    public static int stringLowerI = 2132017509;
    public static int stringLowerI0 = 2132020595;
    public static int stringLowerI1 = 2132021880;
    public static int stringLowerI2 = 2132023943;
    public static int stringLowerI3 = 2132024040;
    public static int stringLowerI4 = 2132029286;
    public static int stringLowerI5 = 2132030000;

    public static int stringLowerJ = 2132017510;
    public static int stringLowerJ0 = 2132020596;
    public static int stringLowerJ1 = 2132021881;
    public static int stringLowerJ2 = 2132023944;
    public static int stringLowerJ3 = 2132027182;
    public static int stringLowerJ4 = 2132029287;
    public static int stringLowerJ5 = 2132030001;

    public static int stringLowerK = 2132017511;
    public static int stringLowerK0 = 2132020597;
    public static int stringLowerK1 = 2132021882;
    public static int stringLowerK2 = 2132023945;
    public static int stringLowerK3 = 2132027206;
    public static int stringLowerK4 = 2132029288;
    public static int stringLowerK5 = 2132030002;

    public static int stringLowerL = 2132017536;
    public static int stringLowerL0 = 2132020598;
    public static int stringLowerL1 = 2132021883;
    public static int stringLowerL2 = 2132023948;
    public static int stringLowerL3 = 2132027207;
    public static int stringLowerL4 = 2132029289;
    public static int stringLowerL5 = 2132030003;

    public static int stringLowerM = 2132017539;
    public static int stringLowerM0 = 2132020599;
    public static int stringLowerM1 = 2132021884;
    public static int stringLowerM2 = 2132023950;
    public static int stringLowerM3 = 2132027273;
    public static int stringLowerM4 = 2132029291;
    public static int stringLowerM5 = 2132030004;

    public static int stringLowerN = 2132017540;
    public static int stringLowerN0 = 2132020600;
    public static int stringLowerN1 = 2132021903;
    public static int stringLowerN2 = 2132023951;
    public static int stringLowerN3 = 2132027276;
    public static int stringLowerN4 = 2132029292;
    public static int stringLowerN5 = 2132030005;

    public static int stringLowerO = 2132017541;
    public static int stringLowerO0 = 2132020601;
    public static int stringLowerO1 = 2132021904;
    public static int stringLowerO2 = 2132023952;
    public static int stringLowerO3 = 2132027284;
    public static int stringLowerO4 = 2132029293;
    public static int stringLowerO5 = 2132030006;

    public static int stringLowerP = 2132017546;
    public static int stringLowerP0 = 2132020604;
    public static int stringLowerP1 = 2132021905;
    public static int stringLowerP2 = 2132023953;
    public static int stringLowerP3 = 2132027285;
    public static int stringLowerP4 = 2132029294;
    public static int stringLowerP5 = 2132030007;

    public static int stringLowerQ = 2132018160;
    public static int stringLowerQ0 = 2132020605;
    public static int stringLowerQ1 = 2132021906;
    public static int stringLowerQ2 = 2132023955;
    public static int stringLowerQ3 = 2132027286;
    public static int stringLowerQ4 = 2132029295;
    public static int stringLowerQ5 = 2132030008;

    public static int stringLowerR = 2132019011;
    public static int stringLowerR0 = 2132020606;
    public static int stringLowerR1 = 2132021907;
    public static int stringLowerR2 = 2132023956;
    public static int stringLowerR3 = 2132027288;
    public static int stringLowerR4 = 2132029296;
    public static int stringLowerR5 = 2132030009;

    public static int stringLowerS = 2132019012;
    public static int stringLowerS0 = 2132020607;
    public static int stringLowerS1 = 2132021908;
    public static int stringLowerS2 = 2132023957;
    public static int stringLowerS3 = 2132027290;
    public static int stringLowerS4 = 2132029297;
    public static int stringLowerS5 = 2132030010;

    public static int stringLowerT = 2132019028;
    public static int stringLowerT0 = 2132020608;
    public static int stringLowerT1 = 2132021909;
    public static int stringLowerT2 = 2132023958;
    public static int stringLowerT3 = 2132027297;
    public static int stringLowerT4 = 2132029298;
    public static int stringLowerT5 = 2132030011;

    public static int stringLowerU = 2132019029;
    public static int stringLowerU0 = 2132020609;
    public static int stringLowerU1 = 2132021910;
    public static int stringLowerU2 = 2132023959;
    public static int stringLowerU3 = 2132027298;
    public static int stringLowerU4 = 2132029299;
    public static int stringLowerU5 = 2132030012;

    public static int stringLowerV = 2132019031;
    public static int stringLowerV0 = 2132020610;
    public static int stringLowerV1 = 2132021911;
    public static int stringLowerV2 = 2132023960;
    public static int stringLowerV3 = 2132027299;
    public static int stringLowerV4 = 2132029300;
    public static int stringLowerV5 = 2132030013;

    public static int stringLowerW = 2132019637;
    public static int stringLowerW0 = 2132020709;
    public static int stringLowerW1 = 2132021912;
    public static int stringLowerW2 = 2132023961;
    public static int stringLowerW3 = 2132027301;
    public static int stringLowerW4 = 2132029301;
    public static int stringLowerW5 = 2132030014;

    public static int stringLowerX = 2132019691;
    public static int stringLowerX0 = 2132020718;
    public static int stringLowerX1 = 2132021913;
    public static int stringLowerX2 = 2132023962;
    public static int stringLowerX3 = 2132027302;
    public static int stringLowerX4 = 2132029302;
    public static int stringLowerX5 = 2132030015;

    public static int stringLowerY = 2132020105;
    public static int stringLowerY0 = 2132020722;
    public static int stringLowerY1 = 2132021914;
    public static int stringLowerY2 = 2132023963;
    public static int stringLowerY3 = 2132027780;
    public static int stringLowerY4 = 2132029303;
    public static int stringLowerY5 = 2132030016;

    public static int stringLowerZ = 2132020177;
    public static int stringLowerZ0 = 2132020723;
    public static int stringLowerZ1 = 2132021915;
    public static int stringLowerZ2 = 2132023964;
    public static int stringLowerZ3 = 2132027849;
    public static int stringLowerZ4 = 2132029304;
    /**
     * Last of the literal fields. Java runs static initializers in source order, so every literal
     * above is assigned before the R.string reads below begin.
     */
    public static int stringLowerZ5 = 2132030017;

    // Names the marketplace reads (market helper).
    public static int activeProductsHeader = com.calnono.one.pl.app.R.string.active_products_header;
    /**
     * Unlike the literal fields, these initializers read R.string during class initialization. The
     * first access to any StringIds2 field, even a literal one such as stringA, therefore also
     * initializes R's string class. If one of these reads fails at run time, for example with a
     * NoSuchFieldError, StringIds2 is marked erroneous and every later access to it throws
     * NoClassDefFoundError.
     */
    public static int active_parkings_title = com.calnono.one.pl.app.R.string.active_parkings_title;
    public static int addressSearchError = com.calnono.one.pl.app.R.string.address_search_error;
    /**
     * A few fields, such as amount_message and empty_list, keep the resource's snake_case name
     * verbatim. The rest spell it in camel case, so addressSearchError reads address_search_error.
     * Renaming a field leaves the resource alone, while renaming the resource breaks the compile
     * here.
     */
    public static int amount_message = com.calnono.one.pl.app.R.string.amount_message;
    public static int arrivalTimeFormat = com.calnono.one.pl.app.R.string.arrival_time_format;
    /**
     * cancel and cancelLabel read two separate R.string entries, cancel and cancel_label, so the
     * two fields are not aliases of each other.
     */
    public static int cancel = com.calnono.one.pl.app.R.string.cancel;
    public static int cancelLabel = com.calnono.one.pl.app.R.string.cancel_label;
    public static int cancelledByDriverMessage = com.calnono.one.pl.app.R.string.cancelled_by_driver_message;
    public static int cancelledByDriverTitle = com.calnono.one.pl.app.R.string.cancelled_by_driver_title;
    public static int carYearLabel = com.calnono.one.pl.app.R.string.car_year_label;
    public static int closeLabel = com.calnono.one.pl.app.R.string.close_label;
    public static int detailsLabel = com.calnono.one.pl.app.R.string.details_label;
    public static int dialogMessage = com.calnono.one.pl.app.R.string.dialog_message;
    public static int dialogTitle = com.calnono.one.pl.app.R.string.dialog_title;
    public static int driverConfirmationMessage = com.calnono.one.pl.app.R.string.driver_confirmation_message;
    public static int empty_list = com.calnono.one.pl.app.R.string.empty_list;
    public static int enterCodeTitle = com.calnono.one.pl.app.R.string.enter_code_title;
    public static int expirationActionLabel = com.calnono.one.pl.app.R.string.expiration_action_label;
    public static int expirationWarningTitle = com.calnono.one.pl.app.R.string.expiration_warning_title;
    public static int expiredTitle = com.calnono.one.pl.app.R.string.expired_title;
    public static int fastOrderProductName = com.calnono.one.pl.app.R.string.fast_order_product_name;
    public static int inProgressText = com.calnono.one.pl.app.R.string.in_progress_text;
    public static int infoDialogButton = com.calnono.one.pl.app.R.string.info_dialog_button;
    public static int loadingError = com.calnono.one.pl.app.R.string.loading_error;
    public static int loadingMessage = com.calnono.one.pl.app.R.string.loading_message;
    public static int maxPassengersFormat = com.calnono.one.pl.app.R.string.max_passengers_format;
    public static int noNetwork = com.calnono.one.pl.app.R.string.no_network;
    public static int noResultsDescription = com.calnono.one.pl.app.R.string.no_results_description;
    public static int noResultsTitle = com.calnono.one.pl.app.R.string.no_results_title;
    public static int noTicketsMessage = com.calnono.one.pl.app.R.string.no_tickets_message;
    public static int noTrips = com.calnono.one.pl.app.R.string.no_trips;
    public static int normalCurrentEventTitle = com.calnono.one.pl.app.R.string.normal_current_event_title;
    public static int normalTitle = com.calnono.one.pl.app.R.string.normal_title;
    public static int notConfirmedByDriverMessage = com.calnono.one.pl.app.R.string.not_confirmed_by_driver_message;
    public static int offlineMessage = com.calnono.one.pl.app.R.string.offline_message;
    public static int ok = com.calnono.one.pl.app.R.string.ok;
    public static int orderCancelledTitle = com.calnono.one.pl.app.R.string.order_cancelled_title;
    public static int orderNotFoundMessage = com.calnono.one.pl.app.R.string.order_not_found_message;
    public static int orderStatusCheckFailed = com.calnono.one.pl.app.R.string.order_status_check_failed;
    public static int orderStatusLabel = com.calnono.one.pl.app.R.string.order_status_label;
    public static int paidByCashText = com.calnono.one.pl.app.R.string.paid_by_cash_text;
    public static int paidText = com.calnono.one.pl.app.R.string.paid_text;
    public static int parkingEndedMessage = com.calnono.one.pl.app.R.string.parking_ended_message;
    public static int parkingReminderMessage = com.calnono.one.pl.app.R.string.parking_reminder_message;
    public static int parkingReminderTitle = com.calnono.one.pl.app.R.string.parking_reminder_title;
    public static int paymentErrorMessage = com.calnono.one.pl.app.R.string.payment_error_message;
    public static int paymentFailed = com.calnono.one.pl.app.R.string.payment_failed;
    public static int paymentFailedText = com.calnono.one.pl.app.R.string.payment_failed_text;
    /**
     * paymentMethodBank and paymentTypeBank read different R.string entries, as do
     * paymentMethodDefault and paymentTypeDefault. Picking the wrong one of a pair still compiles,
     * so the compiler will not catch the mix-up.
     */
    public static int paymentMethodBank = com.calnono.one.pl.app.R.string.payment_method_bank;
    public static int paymentMethodDefault = com.calnono.one.pl.app.R.string.payment_method_default;
    public static int paymentMethodLabel = com.calnono.one.pl.app.R.string.payment_method_label;
    public static int paymentRejectedMessage = com.calnono.one.pl.app.R.string.payment_rejected_message;
    public static int paymentTypeBank = com.calnono.one.pl.app.R.string.payment_type_bank;
    public static int paymentTypeDefault = com.calnono.one.pl.app.R.string.payment_type_default;
    public static int paymentTypeOther = com.calnono.one.pl.app.R.string.payment_type_other;
    public static int paymentUnknownText = com.calnono.one.pl.app.R.string.payment_unknown_text;
    public static int pdfNavigated = com.calnono.one.pl.app.R.string.pdf_navigated;
    public static int priceLabel = com.calnono.one.pl.app.R.string.price_label;
    public static int primaryAppName = com.calnono.one.pl.app.R.string.primary_app_name;
    public static int privacy = com.calnono.one.pl.app.R.string.privacy;
    public static int prolongActionLabel = com.calnono.one.pl.app.R.string.prolong_action_label;
    public static int quantity_title = com.calnono.one.pl.app.R.string.quantity_title;
    public static int retryLabel = com.calnono.one.pl.app.R.string.retry_label;
    public static int secondaryAppName = com.calnono.one.pl.app.R.string.secondary_app_name;
    public static int select_variant_title = com.calnono.one.pl.app.R.string.select_variant_title;
    public static int shareFailed = com.calnono.one.pl.app.R.string.share_failed;
    public static int simpleProductsHeader = com.calnono.one.pl.app.R.string.simple_products_header;
    public static int snackbarAction = com.calnono.one.pl.app.R.string.snackbar_action;
    public static int snackbarMessage = com.calnono.one.pl.app.R.string.snackbar_message;
    /**
     * statusInProgress, inProgressText and taxiStatusInProgress are three distinct R.string
     * entries; choosing among them has to follow the resource, not the similar names.
     */
    public static int statusInProgress = com.calnono.one.pl.app.R.string.status_in_progress;
    public static int statusNone = com.calnono.one.pl.app.R.string.status_none;
    public static int status_matched = com.calnono.one.pl.app.R.string.status_matched;
    public static int status_unmatched = com.calnono.one.pl.app.R.string.status_unmatched;
    public static int stopParkingLabel = com.calnono.one.pl.app.R.string.stop_parking_label;
    public static int summaryLabel = com.calnono.one.pl.app.R.string.summary_label;
    public static int taxiArrivalDefault = com.calnono.one.pl.app.R.string.taxi_arrival_default;
    public static int taxiArrivalInSeconds = com.calnono.one.pl.app.R.string.taxi_arrival_in_seconds;
    public static int taxiOnTheWayInfo = com.calnono.one.pl.app.R.string.taxi_on_the_way_info;
    public static int taxiOnTheWayText = com.calnono.one.pl.app.R.string.taxi_on_the_way_text;
    public static int taxiOrderTitle = com.calnono.one.pl.app.R.string.taxi_order_title;
    /**
     * taxiWaitingText sits among the taxiStatus fields rather than after them. Its position has no
     * effect, because no initializer here reads another field of this class.
     */
    public static int taxiWaitingText = com.calnono.one.pl.app.R.string.taxi_waiting_text;
    public static int taxiStatusCancelledByDriver = com.calnono.one.pl.app.R.string.taxi_status_cancelled_by_driver;
    public static int taxiStatusCancelledByUser = com.calnono.one.pl.app.R.string.taxi_status_cancelled_by_user;
    public static int taxiStatusInProgress = com.calnono.one.pl.app.R.string.taxi_status_in_progress;
    public static int taxiStatusNotConfirmedByDriver = com.calnono.one.pl.app.R.string.taxi_status_not_confirmed_by_driver;
    public static int taxiStatusOnTheWay = com.calnono.one.pl.app.R.string.taxi_status_on_the_way;
    public static int taxiStatusPayment = com.calnono.one.pl.app.R.string.taxi_status_payment;
    public static int taxiStatusWaiting = com.calnono.one.pl.app.R.string.taxi_status_waiting;
    public static int taxiStatusWaitingForDriver = com.calnono.one.pl.app.R.string.taxi_status_waiting_for_driver;
    public static int technicalError = com.calnono.one.pl.app.R.string.technical_error;
    public static int technicalErrorCodeFormat = com.calnono.one.pl.app.R.string.technical_error_code_format;
    public static int tileText = com.calnono.one.pl.app.R.string.tile_text;
    public static int tripNotTracked = com.calnono.one.pl.app.R.string.trip_not_tracked;
    public static int tryAgainLabel = com.calnono.one.pl.app.R.string.try_again_label;
    public static int unknownStatusMessage = com.calnono.one.pl.app.R.string.unknown_status_message;
    public static int unknownStatusTitle = com.calnono.one.pl.app.R.string.unknown_status_title;
    public static int uriNavigated = com.calnono.one.pl.app.R.string.uri_navigated;
    public static int waitingForDriverText = com.calnono.one.pl.app.R.string.waiting_for_driver_text;
    public static int waitingForPaymentConfirmationText = com.calnono.one.pl.app.R.string.waiting_for_payment_confirmation_text;
    public static int waitingForPaymentText = com.calnono.one.pl.app.R.string.waiting_for_payment_text;
    public static int webStoreOpen = com.calnono.one.pl.app.R.string.web_store_open;
    /**
     * This is the last initializer; once it completes, StringIds2 is fully initialized and later
     * reads go straight to the stored values. A value assigned to one of these fields at run time
     * replaces the R.string copy for every later reader, while the R entry itself is unchanged.
     */
    public static int webViewErrorFormat = com.calnono.one.pl.app.R.string.web_view_error_format;
}
