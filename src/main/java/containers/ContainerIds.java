package containers;

/**
 * Resource ids (view ids) that the code of the app reads under these names;
 * each points at the app's R. The fields are not final, like the other id holders.
 */
public final class ContainerIds {
    public static int HELP_CENTER = com.calnono.one.pl.app.R.id.help_center;
}
