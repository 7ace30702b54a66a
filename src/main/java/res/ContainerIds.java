package res;

/**
 * Resource ids (view ids) that the code of the app reads under these names;
 * each points at the app's R. The fields are not final, like the other id holders.
 */
public final class ContainerIds {
    public static int allShortcutsContainer = com.calnono.one.pl.app.R.id.all_shortcuts_container;
}
