package ui.resources2;

/**
 * Resource ids (colours) that the code of the app reads under these names;
 * each points at the app's R. The fields are not final, like the other id holders.
 */
public final class ColorsPaletteIds {
    public static int sectionTitleText = com.calnono.one.pl.app.R.color.section_title_text;
}
