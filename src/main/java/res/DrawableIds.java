/*
 * Exposes drawable resource ids as public static int fields that are not final, so callers read
 * them at runtime and any code may reassign them. The lettered fields hold fixed literals. The
 * named fields copy their values from the app's generated R class when this class is initialized.
 */
package res;

public final class DrawableIds {
    /**
     * These literals are not read from R, so regenerating R leaves them unchanged; they change
     * only when this file is edited.
     */
    public static int drawableA = 2131231176;
    public static int drawableB = 2131232487;
    public static int drawableC = 2131232488;
    public static int drawableD = 2131232489;
    public static int drawableE = 2131232490;
    public static int drawableF = 2131232491;
    public static int drawableG = 2131232492;
    public static int drawableH = 2131232493;
    public static int drawableI = 2131232494;
    public static int drawableJ = 2131232654;
    public static int drawableK = 2131232669;
    public static int drawableL = 2131232675;
    public static int drawableM = 2131233140;
    public static int drawableN = 2131233485;
    public static int drawableO = 2131233553;
    public static int drawableP = 2131233557;
    public static int drawableQ = 2131233614;
    public static int drawableR = 2131233654;
    public static int drawableS = 2131234158;
    public static int drawableT = 2131234225;
    public static int drawableU = 2131234260;
    public static int drawableV = 2131234275;
    public static int drawableW = 2131234298;

    // Names the importers read that this holder lacked; each points at the app's R (holders helper).
    public static int accountLogo = com.calnono.one.pl.app.R.drawable.account_logo;
    /**
     * Each of these references an R.drawable field by name, so removing or renaming that resource
     * breaks compilation of this class instead of leaving a stale number. The value is copied
     * once, during class initialization, and later reads see that copy. The snake_case field names
     * keep R's own spelling.
     */
    public static int alertIcon = com.calnono.one.pl.app.R.drawable.alert_icon;
    public static int defaultPaymentIcon = com.calnono.one.pl.app.R.drawable.default_payment_icon;
    public static int exchangeRateIcon = com.calnono.one.pl.app.R.drawable.exchange_rate_icon;
    public static int ibanHelperEn = com.calnono.one.pl.app.R.drawable.iban_helper_en;
    public static int ibanHelperEs = com.calnono.one.pl.app.R.drawable.iban_helper_es;
    public static int ibanHelperPl = com.calnono.one.pl.app.R.drawable.iban_helper_pl;
    public static int ibanHelperPt = com.calnono.one.pl.app.R.drawable.iban_helper_pt;
    public static int ic_emptiness_contact = com.calnono.one.pl.app.R.drawable.ic_emptiness_contact;
    public static int ic_logo_san_dark = com.calnono.one.pl.app.R.drawable.ic_logo_san_dark;
    public static int ic_new_contact = com.calnono.one.pl.app.R.drawable.ic_new_contact;
    public static int realizedPaymentIcon = com.calnono.one.pl.app.R.drawable.realized_payment_icon;
    public static int recipientIcon = com.calnono.one.pl.app.R.drawable.recipient_icon;
    public static int selectionIcon = com.calnono.one.pl.app.R.drawable.selection_icon;
    public static int swiftHelperEn = com.calnono.one.pl.app.R.drawable.swift_helper_en;
    public static int swiftHelperEs = com.calnono.one.pl.app.R.drawable.swift_helper_es;
    public static int swiftHelperPl = com.calnono.one.pl.app.R.drawable.swift_helper_pl;
    public static int swiftHelperPt = com.calnono.one.pl.app.R.drawable.swift_helper_pt;
    public static int switchesServicesIcon = com.calnono.one.pl.app.R.drawable.switches_services_icon;
    // (end of the names added for the importers)
}
