/*
 * Supplies the view IDs that the binding classes pass to findChildViewById. The values are public
 * static non-final ints. One group are numeric literals. The last group is copied from the app
 * module's R.id during class initialization, so first touching this class also loads that R class.
 * Because nothing here is final, no reader has a number compiled in. A binding reads the current
 * field value each time bind runs, so a reassignment affects all later binds.
 */
package com.calnono.one.dalvonia;

public final class DalvoniaViewIds {

    public static int dalvoniaIdSlotA = 2131431670;

    public static int dalvoniaIdSlotB = 2131431671;

    public static int dalvoniaIdSlotC = 2131431672;

    public static int dalvoniaIdSlotD = 2131431673;

    public static int dalvoniaIdSlotE = 2131431674;

    public static int dalvoniaIdSlotF = 2131431676;

    public static int dalvoniaIdSlotG = 2131432442;

    public static int dalvoniaIdSlotN = 2131432764;

    public static int dalvoniaIdSlotO = 2131432765;

    public static int dalvoniaIdSlotP = 2131432766;

    public static int dalvoniaIdSlotQ = 2131432767;

    public static int dalvoniaIdSlotR = 2131432768;

    public static int dalvoniaIdSlotS = 2131432769;

    public static int dalvoniaIdSlotT = 2131432770;

    public static int dalvoniaIdSlotU = 2131432771;

    public static int dalvoniaIdSlotA0 = 2131432778;

    public static int dalvoniaIdSlotB0 = 2131432779;

    public static int dalvoniaIdSlotC0 = 2131432780;

    public static int dalvoniaIdSlotC2 = 2131427857;

    public static int dalvoniaIdSlotD0 = 2131432784;

    public static int dalvoniaIdSlotE0 = 2131432785;

    /**
     * Looked up by DialogOneRalvaRenBinding as its only required child.
     */
    public static int oneStartComposeView = 2131428808;

    /**
     * Looked up by DialogOapRalvaRenBinding as its only required child.
     */
    public static int oapStartLoaderView = 2131429200;

    /**
     * DialogOneSignInfoBinding.bind reads the button, the three icons and the layout in this
     * order, and then oneSignInfoTextFirst through oneSignInfoTextFifth further down. If a view
     * with any of these IDs is missing, that bind throws NullPointerException naming the resource.
     */
    public static int oneSignInfoButton = 2131431254;

    public static int oneSignInfoIconFirst = 2131431287;

    public static int oneSignInfoIconSecond = 2131431291;

    public static int oneSignInfoIconThird = 2131431294;

    public static int oneSignInfoLayout = 2131431503;

    public static int dalvoniaIdSlotNa = 2131431525;

    public static int dalvoniaIdSlotOa = 2131431526;

    public static int dalvoniaIdSlotP2 = 2131431555;

    public static int dalvoniaIdSlotQ2 = 2131431562;

    public static int dalvoniaIdSlotR2 = 2131431563;

    public static int dalvoniaIdSlotS2 = 2131431573;

    public static int dalvoniaIdSlotT2 = 2131431574;

    public static int dalvoniaIdSlotU2 = 2131431579;

    public static int dalvoniaIdSlotV2 = 2131431588;

    public static int dalvoniaIdSlotW2 = 2131431666;

    public static int dalvoniaIdSlotX2 = 2131431667;

    public static int dalvoniaIdSlotY2 = 2131431668;

    public static int dalvoniaIdSlotZ2 = 2131431669;

    /**
     * These are the five text IDs DialogOneSignInfoBinding.bind looks up after the button, icons
     * and layout, checked from first to fifth.
     */
    public static int oneSignInfoTextFirst = 2131432788;

    public static int oneSignInfoTextSecond = 2131432789;

    public static int oneSignInfoTextThird = 2131432790;

    public static int oneSignInfoTextFourth = 2131432791;

    public static int oneSignInfoTextFifth = 2131432792;

    /**
     * DialogSignBlockBinding.bind looks these five up in declaration order, icon to image, and the
     * first one absent is the one its error message names.
     */
    public static int signBlockIcon = 2131432773;

    public static int signBlockButton = 2131432774;

    public static int signBlockTitle = 2131432775;

    public static int signBlockSubtitle = 2131432776;

    public static int signBlockImage = 2131432777;

    /**
     * DialogSignInfoBinding.bind reads these eleven in declaration order, from the top divider to
     * signInfoTextFifth. The dividers are bound as plain View, so only the later IDs have their
     * view type checked by a cast.
     */
    public static int signInfoDividerTop = 2131427710;

    public static int signInfoDividerBottom = 2131427714;

    public static int signInfoIconFirst = 2131428651;

    public static int signInfoIconSecond = 2131428652;

    public static int signInfoIconThird = 2131428653;

    public static int signInfoActionButton = 2131432757;

    public static int signInfoTextFirst = 2131432758;

    public static int signInfoTextSecond = 2131432759;

    public static int signInfoTextThird = 2131432760;

    public static int signInfoTextFourth = 2131432761;

    public static int signInfoTextFifth = 2131432762;

    // Names the importers read that this holder lacked; each points at the app's R (holders helper).
    public static int actionLink = com.calnono.one.pl.app.R.id.action_link;
    /**
     * Like actionLink above, each field from here on takes the value of the matching resource in
     * the app module's R.id at class initialization. Renaming or removing that resource therefore
     * breaks compilation of this class instead of failing at runtime.
     */
    public static int animationView = com.calnono.one.pl.app.R.id.animation_view;
    public static int button = com.calnono.one.pl.app.R.id.button;
    public static int dalvoniaContainer = com.calnono.one.pl.app.R.id.dalvonia_container;
    public static int descriptionView = com.calnono.one.pl.app.R.id.description_view;
    public static int digitalSignText = com.calnono.one.pl.app.R.id.digital_sign_text;
    public static int editText = com.calnono.one.pl.app.R.id.edit_text;
    public static int firstLayout = com.calnono.one.pl.app.R.id.first_layout;
    public static int firstView = com.calnono.one.pl.app.R.id.first_view;
    public static int footerSubtitleText = com.calnono.one.pl.app.R.id.footer_subtitle_text;
    public static int footerTitleText = com.calnono.one.pl.app.R.id.footer_title_text;
    public static int frameLayout = com.calnono.one.pl.app.R.id.frame_layout;
    public static int lockImage = com.calnono.one.pl.app.R.id.lock_image;
    public static int pelmeTor = com.calnono.one.pl.app.R.id.pelme_tor;
    public static int progressBar = com.calnono.one.pl.app.R.id.progress_bar;
    public static int scrollView = com.calnono.one.pl.app.R.id.scrollView;
    public static int secondLayout = com.calnono.one.pl.app.R.id.second_layout;
    public static int secondView = com.calnono.one.pl.app.R.id.second_view;
    public static int signFooterText = com.calnono.one.pl.app.R.id.sign_footer_text;
    public static int signInfoContainer = com.calnono.one.pl.app.R.id.sign_info_container;
    /**
     * The field suffixes 1 to 8 match the resource suffixes one to one.
     */
    public static int signInput1 = com.calnono.one.pl.app.R.id.sign_input1;
    public static int signInput2 = com.calnono.one.pl.app.R.id.sign_input2;
    public static int signInput3 = com.calnono.one.pl.app.R.id.sign_input3;
    public static int signInput4 = com.calnono.one.pl.app.R.id.sign_input4;
    public static int signInput5 = com.calnono.one.pl.app.R.id.sign_input5;
    public static int signInput6 = com.calnono.one.pl.app.R.id.sign_input6;
    public static int signInput7 = com.calnono.one.pl.app.R.id.sign_input7;
    public static int signInput8 = com.calnono.one.pl.app.R.id.sign_input8;
    public static int signText = com.calnono.one.pl.app.R.id.sign_text;
    public static int subtitleText = com.calnono.one.pl.app.R.id.subtitle_text;
    public static int subtitleView = com.calnono.one.pl.app.R.id.subtitle_view;
    public static int textInput = com.calnono.one.pl.app.R.id.text_input;
    public static int titleText = com.calnono.one.pl.app.R.id.title_text;
    public static int titleView = com.calnono.one.pl.app.R.id.title_view;
    public static int toolbar = com.calnono.one.pl.app.R.id.toolbar;
    // (end of the names added for the importers)
}
