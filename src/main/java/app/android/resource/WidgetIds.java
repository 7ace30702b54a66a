/*
 * Holds public static int fields for other code to read, in two parts. The lettered fields, viewA
 * to viewZ and itemA to itemZ with numbered variants, carry fixed numbers. The named fields that
 * follow copy their values from R.id entries when the class is first initialised. Several named
 * fields copy the same R.id entry, so two different names here can hold one value. No method in
 * this class reads or changes any field.
 */
package app.android.resource;

/**
 * The class is final and declares only static fields, yet Java still gives it a default public
 * constructor. An instance carries no state, so reach the fields through the class name. No field
 * is final: each can be reassigned at run time, and none is a constant expression usable as a
 * switch case label.
 */
public final class WidgetIds {
    /**
     * Each view letter has a bare field and fields with suffixes 0, 1, 2 and 3. Within every
     * letter the values rise with the suffix: viewA is 2131428505, viewA0 2131429781, viewA1
     * 2131430817, viewA2 2131432067 and viewA3 2131433534.
     */
    public static int viewA = 2131428505;

    /**
     * Within each suffix the values also rise from A to Z. For example, the suffix-0 fields run
     * from viewA0 at 2131429781 to viewZ0 at 2131430519, and the bare fields run from viewA at
     * 2131428505 to viewZ at 2131429074.
     */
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

    /**
     * From W to Z the view fields stop at suffix 2: there is no viewW3, viewX3, viewY3 or viewZ3.
     * Every item letter from A to Z does have a suffix-3 field.
     */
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

    /**
     * The item fields follow the same letter and suffix pattern. Ordered by suffix, each item
     * block sits just below the view block of the same suffix: itemZ is 2131428503 and viewA is
     * 2131428505; itemZ0 is 2131429778 and viewA0 is 2131429781. Traced through every suffix, the
     * lettered values form one strictly rising sequence, so no two lettered fields share a value.
     */
    public static int itemA = 2131427455;

    /**
     * The suffix-0 item values start at 2131429076, just above viewZ's 2131429074. So the item
     * suffix-0 block falls between the bare view block and the view suffix-0 block.
     */
    public static int itemA0 = 2131429076;

    public static int itemA1 = 2131430520;

    public static int itemA2 = 2131431606;

    /**
     * The suffix-3 item values run from itemA3 at 2131432430 to itemZ3 at 2131433472. That whole
     * range lies above viewZ2's 2131432429 and below viewA3's 2131433534.
     */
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

    // Names the importers read that this holder lacked; each points at the app's R (holders helper).
    public static int acceptButton = com.calnono.one.pl.app.R.id.accept_button;
    /**
     * The named fields are initialised in the order written, each copying the R.id entry named on
     * its line. The int is copied, so reassigning a field here leaves R.id unchanged, and the
     * reverse also holds.
     */
    public static int actionButton = com.calnono.one.pl.app.R.id.action_button;
    public static int addressAutoCompleteInput = com.calnono.one.pl.app.R.id.address_auto_complete_input;
    public static int addressButton = com.calnono.one.pl.app.R.id.address_button;
    public static int addressInput = com.calnono.one.pl.app.R.id.address_input;
    public static int addressNameInput = com.calnono.one.pl.app.R.id.address_name_input;
    public static int addressSpinner = com.calnono.one.pl.app.R.id.address_spinner;
    public static int amount = com.calnono.one.pl.app.R.id.amount;
    public static int amountContainer = com.calnono.one.pl.app.R.id.amount_container;
    public static int amountLabel = com.calnono.one.pl.app.R.id.amount_label;
    public static int amountSection = com.calnono.one.pl.app.R.id.amount_section;
    public static int articleContent = com.calnono.one.pl.app.R.id.article_content;
    public static int autoCompleteContainer = com.calnono.one.pl.app.R.id.auto_complete_container;
    public static int autoCompleteInput = com.calnono.one.pl.app.R.id.auto_complete_input;
    public static int bottomFirstLabel = com.calnono.one.pl.app.R.id.bottom_first_label;
    public static int bottomFirstRow = com.calnono.one.pl.app.R.id.bottom_first_row;
    public static int bottomFourthRow = com.calnono.one.pl.app.R.id.bottom_fourth_row;
    public static int bottomSecondLabel = com.calnono.one.pl.app.R.id.bottom_second_label;
    public static int bottomSecondRow = com.calnono.one.pl.app.R.id.bottom_second_row;
    public static int bottomThirdLabel = com.calnono.one.pl.app.R.id.bottom_third_label;
    public static int bottomThirdRow = com.calnono.one.pl.app.R.id.bottom_third_row;
    public static int button = com.calnono.one.pl.app.R.id.button;
    /**
     * buttonNo and buttonYes copy two separate R.id entries, so they never hold the same value
     * through this class.
     */
    public static int buttonNo = com.calnono.one.pl.app.R.id.button_no;
    public static int buttonYes = com.calnono.one.pl.app.R.id.button_yes;
    public static int buttonsContainer = com.calnono.one.pl.app.R.id.buttons_container;
    public static int buyButton = com.calnono.one.pl.app.R.id.buy_button;
    public static int cancelButton = com.calnono.one.pl.app.R.id.cancel_button;
    public static int cancelConfirmButtons = com.calnono.one.pl.app.R.id.cancel_confirm_buttons;
    public static int caption = com.calnono.one.pl.app.R.id.caption;
    public static int cartFragmentContainer = com.calnono.one.pl.app.R.id.cart_fragment_container;
    public static int categoriesBack = com.calnono.one.pl.app.R.id.categories_back;
    public static int categoriesContainer = com.calnono.one.pl.app.R.id.categories_container;
    public static int categoriesHeader = com.calnono.one.pl.app.R.id.categories_header;
    public static int categoriesTree = com.calnono.one.pl.app.R.id.categories_tree;
    public static int categoryContentLayout = com.calnono.one.pl.app.R.id.category_content_layout;
    public static int categoryImage = com.calnono.one.pl.app.R.id.category_image;
    public static int categoryItemsLayout = com.calnono.one.pl.app.R.id.category_items_layout;
    public static int categoryName = com.calnono.one.pl.app.R.id.category_name;
    public static int categoryRow = com.calnono.one.pl.app.R.id.category_row;
    public static int categoryText = com.calnono.one.pl.app.R.id.category_text;
    /**
     * checkBox copies R.id.checkbox, the same entry as checkbox, so both fields hold one value. It
     * does not copy R.id.check_box, which check_box holds.
     */
    public static int checkBox = com.calnono.one.pl.app.R.id.checkbox;
    public static int checkButton = com.calnono.one.pl.app.R.id.check_button;
    /**
     * check_box copies R.id.check_box, an entry separate from the R.id.checkbox that checkBox and
     * checkbox share.
     */
    public static int check_box = com.calnono.one.pl.app.R.id.check_box;
    public static int checkable = com.calnono.one.pl.app.R.id.checkable;
    /**
     * checkbox copies the same R.id.checkbox entry as checkBox, so either name gives the same
     * value.
     */
    public static int checkbox = com.calnono.one.pl.app.R.id.checkbox;
    public static int clearButton = com.calnono.one.pl.app.R.id.clear_button;
    public static int closeBtnAutoCompleteText = com.calnono.one.pl.app.R.id.close_btn_auto_complete_text;
    public static int codeTag = com.calnono.one.pl.app.R.id.code_tag;
    public static int compoundButton = com.calnono.one.pl.app.R.id.compound_button;
    public static int confirmationContainer = com.calnono.one.pl.app.R.id.confirmation_container;
    public static int container = com.calnono.one.pl.app.R.id.container;
    public static int contentLayout = com.calnono.one.pl.app.R.id.content_layout;
    public static int contentStub = com.calnono.one.pl.app.R.id.content_stub;
    public static int date = com.calnono.one.pl.app.R.id.date;
    public static int dateField = com.calnono.one.pl.app.R.id.date_field;
    public static int date_text = com.calnono.one.pl.app.R.id.date_text;
    public static int day = com.calnono.one.pl.app.R.id.day;
    public static int dayDate = com.calnono.one.pl.app.R.id.day_date;
    public static int dayOfWeek = com.calnono.one.pl.app.R.id.day_of_week;
    /**
     * decreaseButton and decrementButton copy two separate R.id entries, decrease_button and
     * decrement_button, so they are not interchangeable.
     */
    public static int decreaseButton = com.calnono.one.pl.app.R.id.decrease_button;
    public static int decrementButton = com.calnono.one.pl.app.R.id.decrement_button;
    public static int defaultAddressCheckBox = com.calnono.one.pl.app.R.id.default_address_check_box;
    public static int deliveryAddress = com.calnono.one.pl.app.R.id.delivery_address;
    public static int deliveryAddressInput = com.calnono.one.pl.app.R.id.delivery_address_input;
    public static int deliveryMethod = com.calnono.one.pl.app.R.id.delivery_method;
    public static int deliveryMethodPrice = com.calnono.one.pl.app.R.id.delivery_method_price;
    public static int deliveryMethodRadio = com.calnono.one.pl.app.R.id.delivery_method_radio;
    public static int deliveryParamsHeader = com.calnono.one.pl.app.R.id.delivery_params_header;
    public static int deliveryText = com.calnono.one.pl.app.R.id.delivery_text;
    public static int description = com.calnono.one.pl.app.R.id.description;
    public static int descriptionText = com.calnono.one.pl.app.R.id.description_text;
    public static int dialogList = com.calnono.one.pl.app.R.id.dialog_list;
    public static int dialogTitle = com.calnono.one.pl.app.R.id.dialog_title;
    public static int discountsHeader = com.calnono.one.pl.app.R.id.discounts_header;
    public static int doubleLine = com.calnono.one.pl.app.R.id.double_line;
    public static int doubleLineTextOne = com.calnono.one.pl.app.R.id.double_line_text_one;
    public static int doubleLineTextTwo = com.calnono.one.pl.app.R.id.double_line_text_two;
    public static int drawerLayout = com.calnono.one.pl.app.R.id.drawer_layout;
    public static int editText = com.calnono.one.pl.app.R.id.edit_text;
    public static int eighthInput = com.calnono.one.pl.app.R.id.eighth_input;
    public static int emptyText = com.calnono.one.pl.app.R.id.empty_text;
    public static int errorText = com.calnono.one.pl.app.R.id.error_text;
    public static int exceptionText = com.calnono.one.pl.app.R.id.exception_text;
    public static int expandIcon = com.calnono.one.pl.app.R.id.expand_icon;
    public static int favouriteCheckBox = com.calnono.one.pl.app.R.id.favourite_check_box;
    public static int favouriteImage = com.calnono.one.pl.app.R.id.favourite_image;
    public static int fifthInput = com.calnono.one.pl.app.R.id.fifth_input;
    public static int fifthMainDataInput = com.calnono.one.pl.app.R.id.fifth_main_data_input;
    public static int fifthText = com.calnono.one.pl.app.R.id.fifth_text;
    public static int filler = com.calnono.one.pl.app.R.id.filler;
    public static int filmstrip = com.calnono.one.pl.app.R.id.filmstrip;
    public static int firstButton = com.calnono.one.pl.app.R.id.first_button;
    public static int firstDefaultCheckBox = com.calnono.one.pl.app.R.id.first_default_check_box;
    public static int firstImage = com.calnono.one.pl.app.R.id.first_image;
    public static int firstInput = com.calnono.one.pl.app.R.id.first_input;
    public static int firstMainDataInput = com.calnono.one.pl.app.R.id.first_main_data_input;
    public static int firstSecondaryDataInput = com.calnono.one.pl.app.R.id.first_secondary_data_input;
    public static int firstStep = com.calnono.one.pl.app.R.id.first_step;
    public static int firstText = com.calnono.one.pl.app.R.id.first_text;
    public static int firstTiles = com.calnono.one.pl.app.R.id.first_tiles;
    public static int flipButton = com.calnono.one.pl.app.R.id.flip_button;
    public static int footer = com.calnono.one.pl.app.R.id.footer;
    public static int formButton = com.calnono.one.pl.app.R.id.form_button;
    public static int formContainer = com.calnono.one.pl.app.R.id.form_container;
    public static int formScrollView = com.calnono.one.pl.app.R.id.form_scroll_view;
    public static int fourthInput = com.calnono.one.pl.app.R.id.fourth_input;
    public static int fourthMainDataInput = com.calnono.one.pl.app.R.id.fourth_main_data_input;
    public static int fourthText = com.calnono.one.pl.app.R.id.fourth_text;
    /**
     * fragmentContainer copies R.id.fragmentContainer, whose name is camel case rather than snake
     * case. A rename on either side must keep that exact R.id name.
     */
    public static int fragmentContainer = com.calnono.one.pl.app.R.id.fragmentContainer;
    /**
     * frameLayout and frame_layout both copy R.id.frame_layout, so the two names hold the same
     * value.
     */
    public static int frameLayout = com.calnono.one.pl.app.R.id.frame_layout;
    public static int frame_layout = com.calnono.one.pl.app.R.id.frame_layout;
    public static int galleryFrameLayout = com.calnono.one.pl.app.R.id.gallery_frame_layout;
    public static int galleryText = com.calnono.one.pl.app.R.id.gallery_text;
    public static int galleryWithFilmstrip = com.calnono.one.pl.app.R.id.gallery_with_filmstrip;
    /**
     * gallery_view_pager copies R.id.gallery_view_pager, which is separate from the
     * R.id.view_pager shared by viewPager and view_pager.
     */
    public static int gallery_view_pager = com.calnono.one.pl.app.R.id.gallery_view_pager;
    public static int geoAutoCompleteText = com.calnono.one.pl.app.R.id.geo_auto_complete_text;
    public static int grid = com.calnono.one.pl.app.R.id.grid;
    /**
     * groupHeader here copies R.id.group_header, while DrawableIds.groupHeader copies
     * R.style.GroupHeader. Code that has both holders in scope should qualify the name with its
     * class.
     */
    public static int groupHeader = com.calnono.one.pl.app.R.id.group_header;
    public static int headerStub = com.calnono.one.pl.app.R.id.header_stub;
    public static int hideableText = com.calnono.one.pl.app.R.id.hideable_text;
    public static int hideableView = com.calnono.one.pl.app.R.id.hideable_view;
    public static int hint = com.calnono.one.pl.app.R.id.hint;
    public static int hours = com.calnono.one.pl.app.R.id.hours;
    public static int hoursEventRadio = com.calnono.one.pl.app.R.id.hours_event_radio;
    public static int hoursText = com.calnono.one.pl.app.R.id.hours_text;
    public static int icon = com.calnono.one.pl.app.R.id.icon;
    public static int iconView = com.calnono.one.pl.app.R.id.icon_view;
    public static int image = com.calnono.one.pl.app.R.id.image;
    /**
     * image1 copies R.id.image1, an entry separate from the R.id.image that image holds.
     */
    public static int image1 = com.calnono.one.pl.app.R.id.image1;
    /**
     * increaseButton and incrementButton copy two separate R.id entries, increase_button and
     * increment_button.
     */
    public static int increaseButton = com.calnono.one.pl.app.R.id.increase_button;
    public static int incrementButton = com.calnono.one.pl.app.R.id.increment_button;
    public static int input_spinner = com.calnono.one.pl.app.R.id.input_spinner;
    public static int itemAction = com.calnono.one.pl.app.R.id.item_action;
    public static int itemDescription = com.calnono.one.pl.app.R.id.item_description;
    public static int itemDetails = com.calnono.one.pl.app.R.id.item_details;
    public static int itemName = com.calnono.one.pl.app.R.id.item_name;
    public static int itemQuantity = com.calnono.one.pl.app.R.id.item_quantity;
    public static int itemQuantityLabel = com.calnono.one.pl.app.R.id.item_quantity_label;
    public static int itemSpinner = com.calnono.one.pl.app.R.id.item_spinner;
    public static int itemSubtitle = com.calnono.one.pl.app.R.id.item_subtitle;
    public static int itemTitle = com.calnono.one.pl.app.R.id.item_title;
    public static int itemsContainer = com.calnono.one.pl.app.R.id.items_container;
    public static int itemsLayout = com.calnono.one.pl.app.R.id.items_layout;
    public static int label = com.calnono.one.pl.app.R.id.label;
    public static int labeledDoubleTextFour = com.calnono.one.pl.app.R.id.labeled_double_text_four;
    public static int labeledDoubleTextOne = com.calnono.one.pl.app.R.id.labeled_double_text_one;
    public static int labeledDoubleTextThree = com.calnono.one.pl.app.R.id.labeled_double_text_three;
    public static int labeledDoubleTextTwo = com.calnono.one.pl.app.R.id.labeled_double_text_two;
    public static int labeledTripleTextOne = com.calnono.one.pl.app.R.id.labeled_triple_text_one;
    public static int labeledTripleTextTwo = com.calnono.one.pl.app.R.id.labeled_triple_text_two;
    public static int layout = com.calnono.one.pl.app.R.id.layout;
    public static int leftLabel = com.calnono.one.pl.app.R.id.left_label;
    public static int leftText = com.calnono.one.pl.app.R.id.left_text;
    public static int links_text_view = com.calnono.one.pl.app.R.id.links_text_view;
    public static int list = com.calnono.one.pl.app.R.id.list;
    public static int listContainer = com.calnono.one.pl.app.R.id.list_container;
    /**
     * listingItem_TV_title copies R.id.listing_item_tv_title, so this field's name differs in case
     * and underscores from the R.id name it reads.
     */
    public static int listingItem_TV_title = com.calnono.one.pl.app.R.id.listing_item_tv_title;
    public static int listingItem_listingsHeader = com.calnono.one.pl.app.R.id.listing_item_listings_header;
    public static int locationContainer = com.calnono.one.pl.app.R.id.location_container;
    public static int locationLabel = com.calnono.one.pl.app.R.id.location_label;
    public static int locationValue = com.calnono.one.pl.app.R.id.location_value;
    public static int mainAddressCheckBox = com.calnono.one.pl.app.R.id.main_address_check_box;
    public static int mainDataSpinner = com.calnono.one.pl.app.R.id.main_data_spinner;
    public static int manipulatorCheckBox = com.calnono.one.pl.app.R.id.manipulator_check_box;
    public static int manipulatorFirstText = com.calnono.one.pl.app.R.id.manipulator_first_text;
    public static int manipulatorFrame = com.calnono.one.pl.app.R.id.manipulator_frame;
    public static int manipulatorSecondText = com.calnono.one.pl.app.R.id.manipulator_second_text;
    public static int mapFragmentContainer = com.calnono.one.pl.app.R.id.map_fragment_container;
    public static int menuCancelOrder = com.calnono.one.pl.app.R.id.menu_cancel_order;
    public static int menuContainer = com.calnono.one.pl.app.R.id.menu_container;
    public static int menuIcon = com.calnono.one.pl.app.R.id.menu_icon;
    public static int menuList = com.calnono.one.pl.app.R.id.menu_list;
    public static int menuRenewOrder = com.calnono.one.pl.app.R.id.menu_renew_order;
    public static int menuRepeatOrder = com.calnono.one.pl.app.R.id.menu_repeat_order;
    public static int menuSubtitle = com.calnono.one.pl.app.R.id.menu_subtitle;
    public static int menuTitle = com.calnono.one.pl.app.R.id.menu_title;
    /**
     * menu__clear_cart keeps the double underscore of R.id.menu__clear_cart.
     */
    public static int menu__clear_cart = com.calnono.one.pl.app.R.id.menu__clear_cart;
    public static int merchantTitle = com.calnono.one.pl.app.R.id.merchant_title;
    public static int message = com.calnono.one.pl.app.R.id.message;
    public static int middleLabel = com.calnono.one.pl.app.R.id.middle_label;
    public static int middleText = com.calnono.one.pl.app.R.id.middle_text;
    public static int minusButton = com.calnono.one.pl.app.R.id.minus_button;
    public static int name = com.calnono.one.pl.app.R.id.name;
    public static int nameText = com.calnono.one.pl.app.R.id.name_text;
    public static int ninthInput = com.calnono.one.pl.app.R.id.ninth_input;
    public static int numberPickerPanel = com.calnono.one.pl.app.R.id.number_picker_panel;
    public static int optionTitle = com.calnono.one.pl.app.R.id.option_title;
    public static int orderAddressText = com.calnono.one.pl.app.R.id.order_address_text;
    public static int orderContainer = com.calnono.one.pl.app.R.id.order_container;
    public static int orderDate = com.calnono.one.pl.app.R.id.order_date;
    public static int orderInfoDivider = com.calnono.one.pl.app.R.id.order_info_divider;
    public static int orderInfoFifthText = com.calnono.one.pl.app.R.id.order_info_fifth_text;
    public static int orderInfoFirstText = com.calnono.one.pl.app.R.id.order_info_first_text;
    public static int orderInfoFourthText = com.calnono.one.pl.app.R.id.order_info_fourth_text;
    public static int orderInfoSecondText = com.calnono.one.pl.app.R.id.order_info_second_text;
    public static int orderInfoThirdText = com.calnono.one.pl.app.R.id.order_info_third_text;
    public static int orderNote = com.calnono.one.pl.app.R.id.order_note;
    public static int orderNoteLabel = com.calnono.one.pl.app.R.id.order_note_label;
    public static int orderPrice = com.calnono.one.pl.app.R.id.order_price;
    public static int orderProducts = com.calnono.one.pl.app.R.id.order_products;
    public static int orderTitle = com.calnono.one.pl.app.R.id.order_title;
    public static int originalPrice = com.calnono.one.pl.app.R.id.original_price;
    /**
     * page_indicator and pagerIndicator copy two separate R.id entries, page_indicator and
     * pager_indicator.
     */
    public static int page_indicator = com.calnono.one.pl.app.R.id.page_indicator;
    public static int pager = com.calnono.one.pl.app.R.id.pager;
    public static int pagerContainer = com.calnono.one.pl.app.R.id.pager_container;
    public static int pagerGallery = com.calnono.one.pl.app.R.id.pager_gallery;
    public static int pagerIndicator = com.calnono.one.pl.app.R.id.pager_indicator;
    public static int panelFocusTarget = com.calnono.one.pl.app.R.id.panel_focus_target;
    public static int paramsContainer = com.calnono.one.pl.app.R.id.params_container;
    public static int paramsFormContainer = com.calnono.one.pl.app.R.id.params_form_container;
    public static int picker = com.calnono.one.pl.app.R.id.picker;
    public static int pickerPosition = com.calnono.one.pl.app.R.id.picker_position;
    public static int pickerSwitcher = com.calnono.one.pl.app.R.id.picker_switcher;
    public static int pictureView = com.calnono.one.pl.app.R.id.picture_view;
    public static int plusButton = com.calnono.one.pl.app.R.id.plus_button;
    public static int postcodePrefix = com.calnono.one.pl.app.R.id.postcode_prefix;
    public static int postcodeSeparator = com.calnono.one.pl.app.R.id.postcode_separator;
    public static int postcodeSuffix = com.calnono.one.pl.app.R.id.postcode_suffix;
    public static int price = com.calnono.one.pl.app.R.id.price;
    public static int priceFirstText = com.calnono.one.pl.app.R.id.price_first_text;
    public static int priceLabel = com.calnono.one.pl.app.R.id.price_label;
    public static int priceRow = com.calnono.one.pl.app.R.id.price_row;
    public static int priceSecondText = com.calnono.one.pl.app.R.id.price_second_text;
    public static int primaryPanel = com.calnono.one.pl.app.R.id.primary_panel;
    public static int primaryText = com.calnono.one.pl.app.R.id.primary_text;
    public static int productDescription = com.calnono.one.pl.app.R.id.product_description;
    public static int productHeader = com.calnono.one.pl.app.R.id.product_header;
    public static int productIconFrame = com.calnono.one.pl.app.R.id.product_icon_frame;
    public static int productName = com.calnono.one.pl.app.R.id.product_name;
    public static int products_container = com.calnono.one.pl.app.R.id.products_container;
    public static int progressBar = com.calnono.one.pl.app.R.id.progress_bar;
    public static int properties = com.calnono.one.pl.app.R.id.properties;
    public static int propertiesText = com.calnono.one.pl.app.R.id.properties_text;
    public static int quantity = com.calnono.one.pl.app.R.id.quantity;
    public static int quantityContainer = com.calnono.one.pl.app.R.id.quantity_container;
    public static int quantityInput = com.calnono.one.pl.app.R.id.quantity_input;
    public static int quantityLabel = com.calnono.one.pl.app.R.id.quantity_label;
    public static int quantityPicker = com.calnono.one.pl.app.R.id.quantity_picker;
    public static int radio_button = com.calnono.one.pl.app.R.id.radio_button;
    public static int reasonText = com.calnono.one.pl.app.R.id.reason_text;
    public static int recyclerView = com.calnono.one.pl.app.R.id.recycler_view;
    public static int requiredTermsList = com.calnono.one.pl.app.R.id.required_terms_list;
    public static int requiredTermsSection = com.calnono.one.pl.app.R.id.required_terms_section;
    public static int retry = com.calnono.one.pl.app.R.id.retry;
    public static int rightLabel = com.calnono.one.pl.app.R.id.right_label;
    public static int rightText = com.calnono.one.pl.app.R.id.right_text;
    public static int routeDetails = com.calnono.one.pl.app.R.id.route_details;
    public static int routeName = com.calnono.one.pl.app.R.id.route_name;
    public static int routeSection = com.calnono.one.pl.app.R.id.route_section;
    public static int rowMore = com.calnono.one.pl.app.R.id.row_more;
    public static int rowPrice = com.calnono.one.pl.app.R.id.row_price;
    public static int rowProducts = com.calnono.one.pl.app.R.id.row_products;
    public static int rowStatus = com.calnono.one.pl.app.R.id.row_status;
    public static int schedule = com.calnono.one.pl.app.R.id.schedule;
    public static int scheduleScroll = com.calnono.one.pl.app.R.id.schedule_scroll;
    public static int scheduleText = com.calnono.one.pl.app.R.id.schedule_text;
    /**
     * scrollView copies R.id.scrollView, another R.id name in camel case that must match exactly.
     */
    public static int scrollView = com.calnono.one.pl.app.R.id.scrollView;
    public static int scrollbar = com.calnono.one.pl.app.R.id.scrollbar;
    public static int searchButton = com.calnono.one.pl.app.R.id.search_button;
    public static int searchInput = com.calnono.one.pl.app.R.id.search_input;
    public static int searchItemIcon = com.calnono.one.pl.app.R.id.search_item_icon;
    public static int secondAutoCompleteInput = com.calnono.one.pl.app.R.id.second_auto_complete_input;
    public static int secondButton = com.calnono.one.pl.app.R.id.second_button;
    public static int secondDefaultCheckBox = com.calnono.one.pl.app.R.id.second_default_check_box;
    public static int secondImage = com.calnono.one.pl.app.R.id.second_image;
    public static int secondInput = com.calnono.one.pl.app.R.id.second_input;
    public static int secondMainDataInput = com.calnono.one.pl.app.R.id.second_main_data_input;
    public static int secondSecondaryDataInput = com.calnono.one.pl.app.R.id.second_secondary_data_input;
    public static int secondStep = com.calnono.one.pl.app.R.id.second_step;
    public static int secondText = com.calnono.one.pl.app.R.id.second_text;
    public static int secondTiles = com.calnono.one.pl.app.R.id.second_tiles;
    /**
     * second_terms_list copies R.id.second_terms_list, which is separate from the R.id.terms_list
     * shared by termsList and terms_list.
     */
    public static int second_terms_list = com.calnono.one.pl.app.R.id.second_terms_list;
    public static int second_terms_text = com.calnono.one.pl.app.R.id.second_terms_text;
    public static int second_text_view = com.calnono.one.pl.app.R.id.second_text_view;
    public static int secondaryDataDivider = com.calnono.one.pl.app.R.id.secondary_data_divider;
    public static int secondaryPanel = com.calnono.one.pl.app.R.id.secondary_panel;
    public static int secondaryText = com.calnono.one.pl.app.R.id.secondary_text;
    public static int sectionContainer = com.calnono.one.pl.app.R.id.section_container;
    public static int sectionHeader = com.calnono.one.pl.app.R.id.section_header;
    public static int sectionIndicator = com.calnono.one.pl.app.R.id.section_indicator;
    public static int selectView = com.calnono.one.pl.app.R.id.select_view;
    public static int selectionButton = com.calnono.one.pl.app.R.id.selection_button;
    public static int selectionLayout = com.calnono.one.pl.app.R.id.selection_layout;
    public static int selectionStatus = com.calnono.one.pl.app.R.id.selection_status;
    public static int selectionTitle = com.calnono.one.pl.app.R.id.selection_title;
    public static int seventhInput = com.calnono.one.pl.app.R.id.seventh_input;
    public static int showLocationButton = com.calnono.one.pl.app.R.id.show_location_button;
    public static int sideIcon = com.calnono.one.pl.app.R.id.side_icon;
    public static int sideIconFrame = com.calnono.one.pl.app.R.id.side_icon_frame;
    public static int sixthInput = com.calnono.one.pl.app.R.id.sixth_input;
    public static int sixthMainDataInput = com.calnono.one.pl.app.R.id.sixth_main_data_input;
    public static int smallSlot = com.calnono.one.pl.app.R.id.small_slot;
    public static int spinner = com.calnono.one.pl.app.R.id.spinner;
    public static int splashContainer = com.calnono.one.pl.app.R.id.splash_container;
    public static int splashImageContainer = com.calnono.one.pl.app.R.id.splash_image_container;
    public static int splashLoading = com.calnono.one.pl.app.R.id.splash_loading;
    public static int statusFirstText = com.calnono.one.pl.app.R.id.status_first_text;
    public static int statusImage = com.calnono.one.pl.app.R.id.status_image;
    public static int statusSecondText = com.calnono.one.pl.app.R.id.status_second_text;
    public static int statusSubtitle = com.calnono.one.pl.app.R.id.status_subtitle;
    public static int statusText = com.calnono.one.pl.app.R.id.status_text;
    public static int statusTitle = com.calnono.one.pl.app.R.id.status_title;
    public static int statusView = com.calnono.one.pl.app.R.id.status_view;
    public static int stepContainer = com.calnono.one.pl.app.R.id.step_container;
    public static int stepIcon = com.calnono.one.pl.app.R.id.step_icon;
    public static int storeContentLayout = com.calnono.one.pl.app.R.id.store_content_layout;
    public static int storeDetailsLayout = com.calnono.one.pl.app.R.id.store_details_layout;
    public static int storeEmptyView = com.calnono.one.pl.app.R.id.store_empty_view;
    public static int storeFirstText = com.calnono.one.pl.app.R.id.store_first_text;
    public static int storeFooterView = com.calnono.one.pl.app.R.id.store_footer_view;
    public static int storePriceLayout = com.calnono.one.pl.app.R.id.store_price_layout;
    public static int storeSecondText = com.calnono.one.pl.app.R.id.store_second_text;
    public static int storeTitleLayout = com.calnono.one.pl.app.R.id.store_title_layout;
    public static int subCategoriesList = com.calnono.one.pl.app.R.id.sub_categories_list;
    public static int submitButton = com.calnono.one.pl.app.R.id.submit_button;
    public static int substituteButton = com.calnono.one.pl.app.R.id.substitute_button;
    public static int substituteText = com.calnono.one.pl.app.R.id.substitute_text;
    public static int subtitle = com.calnono.one.pl.app.R.id.subtitle;
    public static int summary = com.calnono.one.pl.app.R.id.summary;
    public static int summaryBalance = com.calnono.one.pl.app.R.id.summary_balance;
    public static int summaryDelivery = com.calnono.one.pl.app.R.id.summary_delivery;
    /**
     * summaryItems copies R.id.summary_items, while summary__items copies R.id.summary__items. The
     * two names differ only in underscores but read separate entries.
     */
    public static int summaryItems = com.calnono.one.pl.app.R.id.summary_items;
    public static int summaryPayment = com.calnono.one.pl.app.R.id.summary_payment;
    public static int summaryText = com.calnono.one.pl.app.R.id.summary_text;
    /**
     * summary__items and summary__layout keep the double underscore of their R.id entries.
     */
    public static int summary__items = com.calnono.one.pl.app.R.id.summary__items;
    public static int summary__layout = com.calnono.one.pl.app.R.id.summary__layout;
    /**
     * swipeRefresh copies R.id.swipe_refresh, while swipe_refresh_layout copies
     * R.id.swipe_refresh_layout. They are two separate entries.
     */
    public static int swipeRefresh = com.calnono.one.pl.app.R.id.swipe_refresh;
    public static int swipe_refresh_layout = com.calnono.one.pl.app.R.id.swipe_refresh_layout;
    public static int switcherButton = com.calnono.one.pl.app.R.id.switcher_button;
    /**
     * tabLayout and tab_layout both copy R.id.tab_layout, so they hold the same value.
     */
    public static int tabLayout = com.calnono.one.pl.app.R.id.tab_layout;
    public static int tabListDetailText = com.calnono.one.pl.app.R.id.tab_list_detail_text;
    public static int tabListSubtitleText = com.calnono.one.pl.app.R.id.tab_list_subtitle_text;
    public static int tabListTitleText = com.calnono.one.pl.app.R.id.tab_list_title_text;
    public static int tabListValueText = com.calnono.one.pl.app.R.id.tab_list_value_text;
    public static int tab_layout = com.calnono.one.pl.app.R.id.tab_layout;
    public static int tabs = com.calnono.one.pl.app.R.id.tabs;
    public static int termView = com.calnono.one.pl.app.R.id.term_view;
    /**
     * termsList and terms_list both copy R.id.terms_list, so they hold the same value.
     */
    public static int termsList = com.calnono.one.pl.app.R.id.terms_list;
    public static int terms_button = com.calnono.one.pl.app.R.id.terms_button;
    public static int terms_list = com.calnono.one.pl.app.R.id.terms_list;
    public static int terms_scroll_view = com.calnono.one.pl.app.R.id.terms_scroll_view;
    public static int terms_text = com.calnono.one.pl.app.R.id.terms_text;
    public static int textInput = com.calnono.one.pl.app.R.id.text_input;
    public static int thirdInput = com.calnono.one.pl.app.R.id.third_input;
    public static int thirdMainDataInput = com.calnono.one.pl.app.R.id.third_main_data_input;
    public static int thirdText = com.calnono.one.pl.app.R.id.third_text;
    public static int third_text_view = com.calnono.one.pl.app.R.id.third_text_view;
    public static int tileContainer = com.calnono.one.pl.app.R.id.tile_container;
    public static int tileImage = com.calnono.one.pl.app.R.id.tile_image;
    public static int tileText = com.calnono.one.pl.app.R.id.tile_text;
    public static int tiles_view = com.calnono.one.pl.app.R.id.tiles_view;
    public static int time = com.calnono.one.pl.app.R.id.time;
    public static int timePicker = com.calnono.one.pl.app.R.id.time_picker;
    public static int title = com.calnono.one.pl.app.R.id.title;
    public static int titleText = com.calnono.one.pl.app.R.id.title_text;
    public static int toolbar = com.calnono.one.pl.app.R.id.toolbar;
    public static int topFirstRow = com.calnono.one.pl.app.R.id.top_first_row;
    public static int topFirstValue = com.calnono.one.pl.app.R.id.top_first_value;
    public static int topLayout = com.calnono.one.pl.app.R.id.top_layout;
    public static int topSecondRow = com.calnono.one.pl.app.R.id.top_second_row;
    public static int topSecondValue = com.calnono.one.pl.app.R.id.top_second_value;
    public static int topThirdValue = com.calnono.one.pl.app.R.id.top_third_value;
    public static int topTitleLabel = com.calnono.one.pl.app.R.id.top_title_label;
    public static int totalLabel = com.calnono.one.pl.app.R.id.total_label;
    public static int totalPrice = com.calnono.one.pl.app.R.id.total_price;
    public static int totalText = com.calnono.one.pl.app.R.id.total_text;
    public static int touchBlockerOverlay = com.calnono.one.pl.app.R.id.touch_blocker_overlay;
    public static int unitLabel = com.calnono.one.pl.app.R.id.unit_label;
    public static int value = com.calnono.one.pl.app.R.id.value;
    public static int valueText = com.calnono.one.pl.app.R.id.value_text;
    public static int variantParamsContainer = com.calnono.one.pl.app.R.id.variant_params_container;
    public static int variantsActionButton = com.calnono.one.pl.app.R.id.variants_action_button;
    public static int variantsScrollView = com.calnono.one.pl.app.R.id.variants_scroll_view;
    /**
     * viewPager and view_pager both copy R.id.view_pager, so they hold the same value.
     */
    public static int viewPager = com.calnono.one.pl.app.R.id.view_pager;
    public static int view_pager = com.calnono.one.pl.app.R.id.view_pager;
    public static int webSiteContainer = com.calnono.one.pl.app.R.id.web_site_container;
    public static int webView = com.calnono.one.pl.app.R.id.web_view;
    public static int wizardBackButton = com.calnono.one.pl.app.R.id.wizard_back_button;
    public static int wizardContent = com.calnono.one.pl.app.R.id.wizard_content;
    public static int wizardNextButton = com.calnono.one.pl.app.R.id.wizard_next_button;
    public static int wizardProgressContainer = com.calnono.one.pl.app.R.id.wizard_progress_container;
    public static int wizardProgressView = com.calnono.one.pl.app.R.id.wizard_progress_view;
    // (end of the names added for the importers)
}
