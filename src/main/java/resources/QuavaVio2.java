package resources;

/**
 * Raw resource ids (animations) read under these names; each points at the app's R. The
 * empty-leaves animation is the one the send-money copy of EmptyLeavesPlaceholder loads by its R name.
 */
public final class QuavaVio2 {
    public static int emptyLeavesAnimation = com.calnono.one.pl.app.R.raw.anim001_addressbook_extra_loading;
}
