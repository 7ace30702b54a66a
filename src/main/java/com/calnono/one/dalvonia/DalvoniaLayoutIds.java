/*
 * Holds layout resource IDs as public static ints. The first group are numeric literals. The
 * second group copies values from the app module's R.layout when this class is initialized. The
 * fields are not final, so the compiler does not inline them, and each reader sees whatever value
 * the field holds at the moment it reads.
 */
package com.calnono.one.dalvonia;

public final class DalvoniaLayoutIds {

    public static int dalvoniaLayoutSlotF = 2131624322;

    public static int dalvoniaLayoutSlotG = 2131624340;

    public static int dalvoniaLayoutSlotH = 2131624376;

    public static int dalvoniaLayoutSlotI = 2131624447;

    public static int dalvoniaLayoutSlotJ = 2131624793;

    public static int dalvoniaLayoutSlotK = 2131624813;

    public static int dalvoniaLayoutSlotL = 2131625474;

    public static int dalvoniaLayoutSlotM = 2131625568;

    public static int dalvoniaLayoutSlotN = 2131625569;

    /**
     * This field and the four after it are inflated, in order, by DialogOapRalvaRenBinding,
     * DialogOneRalvaRenBinding, DialogOneSignInfoBinding, DialogSignBlockBinding and
     * DialogSignInfoBinding.
     */
    public static int layoutOapRalvaRen = 2131624171;

    public static int layoutOneRalvaRen = 2131624172;

    public static int layoutOneSignInfo = 2131624173;

    public static int layoutSignBlock = 2131624183;

    public static int layoutSignInfo = 2131624184;

    // Names the importers read that this holder lacked; each points at the app's R (holders helper).
    public static int fragmentGenericOtpStep = com.calnono.one.pl.app.R.layout.fragment_generic_otp_step;
    public static int fragmentLisboaOneOperativeContainer = com.calnono.one.pl.app.R.layout.fragment_lisboa_one_operative_container;
    public static int fragmentOneOperativeContainer = com.calnono.one.pl.app.R.layout.fragment_one_operative_container;
    public static int fragmentSignature = com.calnono.one.pl.app.R.layout.fragment_signature;
    /**
     * This takes the same R value as fragmentSignature but is a separate field, so reassigning one
     * at runtime leaves the other unchanged.
     */
    public static int fragment_signature = com.calnono.one.pl.app.R.layout.fragment_signature;
    public static int layoutOperativeLoadingContainer = com.calnono.one.pl.app.R.layout.layout_operative_loading_container;
    public static int oneOperativeOtpFragment = com.calnono.one.pl.app.R.layout.one_operative_otp_fragment;
    public static int operativeLoadingContainerDialog = com.calnono.one.pl.app.R.layout.operative_loading_container_dialog;
    public static int viewOperativeConfirmFooterItem = com.calnono.one.pl.app.R.layout.view_operative_confirm_footer_item;
    public static int viewSignDigitalSignTextView = com.calnono.one.pl.app.R.layout.view_sign_digital_sign_text_view;
    public static int viewSignLockImageView = com.calnono.one.pl.app.R.layout.view_sign_lock_image_view;
    // (end of the names added for the importers)
}
