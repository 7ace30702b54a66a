package gartavo;

/**
 * Resource ids (view ids) that the code of the app reads under these names;
 * each points at the app's R. The fields are not final, like the other id holders.
 */
public final class ViewIds {
    public static int closeMessageId = com.calnono.one.pl.app.R.id.close_message_id;
    public static int closeTitleId = com.calnono.one.pl.app.R.id.close_title_id;
    public static int emailMessageId = com.calnono.one.pl.app.R.id.email_message_id;
    public static int emailTitleId = com.calnono.one.pl.app.R.id.email_title_id;
    public static int iconId = com.calnono.one.pl.app.R.id.icon_id;
    public static int ivrMessageId = com.calnono.one.pl.app.R.id.ivr_message_id;
    public static int ivrTitleId = com.calnono.one.pl.app.R.id.ivr_title_id;
    public static int messageId = com.calnono.one.pl.app.R.id.message_id;
    public static int missingMessageId = com.calnono.one.pl.app.R.id.missing_message_id;
    public static int missingTitleId = com.calnono.one.pl.app.R.id.missing_title_id;
    public static int titleId = com.calnono.one.pl.app.R.id.title_id;
}
