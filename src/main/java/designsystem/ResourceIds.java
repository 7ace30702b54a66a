package designsystem;

/**
 * Resource ids (strings) that the code of the app reads under these names;
 * each points at the app's R. The fields are not final, like the other id holders.
 */
public final class ResourceIds {
    public static int restartSession = com.calnono.one.pl.app.R.string.restart_session;
}
