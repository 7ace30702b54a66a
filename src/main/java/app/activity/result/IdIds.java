/*
 * Collects view ID and font resource IDs as mutable public static ints for code that reads them
 * through this holder. The literal block carries fixed numbers, and the rest copy R values at
 * class initialization. Names do not show the resource type: some fields copy R.id entries and
 * others copy R.font entries. Each field should therefore only be passed where that kind of ID is
 * expected.
 */
package app.activity.result;

public final class IdIds {
    /**
     * These are fixed literal IDs, not read from R; they change only by editing this file.
     */
    public static int id_7f090015 = 2131296277;
    public static int id_7f090019 = 2131296281;
    public static int id_7f090035 = 2131296309;
    public static int id_7f090036 = 2131296310;
    public static int id_7f090041 = 2131296321;
    public static int id_7f090042 = 2131296322;
    public static int id_7f090044 = 2131296324;
    public static int id_7f090045 = 2131296325;
    public static int id_7f090047 = 2131296327;
    public static int id_7f09004b = 2131296331;
    public static int id_7f09004c = 2131296332;
    public static int id_7f09004e = 2131296334;
    public static int id_7f090050 = 2131296336;
    public static int id_7f090055 = 2131296341;
    public static int id_7f090058 = 2131296344;
    public static int id_7f09005f = 2131296351;
    public static int id_7f090060 = 2131296352;
    public static int id_7f090061 = 2131296353;
    public static int id_7f090062 = 2131296354;
    public static int id_7f090063 = 2131296355;
    public static int id_7f090064 = 2131296356;

    // Names the code reads that this holder lacked; each points at R.
    public static int bizumFont = com.calnono.one.pl.app.R.id.bizum_font;
    public static int bodyFont = com.calnono.one.pl.app.R.id.body_font;
    /**
     * From here the list mixes R.font and R.id sources in alphabetical field order, so check the
     * right-hand side before using a field as a font.
     */
    public static int boldPrimaryFont = com.calnono.one.pl.app.R.font.bold_primary_font;
    public static int boldPrimaryItalicFont = com.calnono.one.pl.app.R.font.bold_primary_italic_font;
    public static int boldSecondaryFont = com.calnono.one.pl.app.R.font.bold_secondary_font;
    public static int boldSecondaryItalicFont = com.calnono.one.pl.app.R.font.bold_secondary_italic_font;
    public static int boldTertiaryFont = com.calnono.one.pl.app.R.font.bold_tertiary_font;
    public static int boldTertiaryItalicFont = com.calnono.one.pl.app.R.font.bold_tertiary_italic_font;
    public static int chartFont = com.calnono.one.pl.app.R.id.chart_font;
    /**
     * checkTypefaceDefault reads R.font.default_font, while defaultFont below reads
     * R.id.default_font. The shared name belongs to two different resource types, so the two
     * fields are not interchangeable.
     */
    public static int checkTypefaceDefault = com.calnono.one.pl.app.R.font.default_font;
    public static int defaultFont = com.calnono.one.pl.app.R.id.default_font;
    public static int defaultTypeFont = com.calnono.one.pl.app.R.id.default_type_font;
    public static int headline = com.calnono.one.pl.app.R.id.headline;
    public static int itemFont = com.calnono.one.pl.app.R.font.item_font;
    public static int linkFont = com.calnono.one.pl.app.R.id.link_font;
    public static int mediumAlternateFont = com.calnono.one.pl.app.R.id.medium_alternate_font;
    public static int mediumPrimaryFont = com.calnono.one.pl.app.R.font.medium_primary_font;
    public static int mediumSecondaryFont = com.calnono.one.pl.app.R.font.medium_secondary_font;
    public static int mediumVariantFont = com.calnono.one.pl.app.R.id.medium_variant_font;
    public static int regularAlternateFont = com.calnono.one.pl.app.R.id.regular_alternate_font;
    public static int regularFont = com.calnono.one.pl.app.R.id.regular_font;
    public static int regularPrimaryFont = com.calnono.one.pl.app.R.font.regular_primary_font;
    public static int regularPrimaryItalicFont = com.calnono.one.pl.app.R.font.regular_primary_italic_font;
    public static int regularSecondaryFont = com.calnono.one.pl.app.R.font.regular_secondary_font;
    public static int regularSecondaryItalicFont = com.calnono.one.pl.app.R.font.regular_secondary_italic_font;
    public static int regularVariantFont = com.calnono.one.pl.app.R.id.regular_variant_font;
    /**
     * selectedFont, selectedTypeFont and selectedTypeface all come from R.id, while
     * selectedItemFont comes from R.font.
     */
    public static int selectedFont = com.calnono.one.pl.app.R.id.selected_font;
    public static int selectedItemFont = com.calnono.one.pl.app.R.font.selected_item_font;
    public static int selectedTypeFont = com.calnono.one.pl.app.R.id.selected_type_font;
    public static int selectedTypeface = com.calnono.one.pl.app.R.id.selected_typeface;
    public static int spinnerDropdownText = com.calnono.one.pl.app.R.id.spinner_dropdown_text;
    public static int step_number_font = com.calnono.one.pl.app.R.id.step_number_font;
    public static int tabFontDefault = com.calnono.one.pl.app.R.id.tab_font_default;
    public static int tabFontSelected = com.calnono.one.pl.app.R.id.tab_font_selected;
    public static int titleFont = com.calnono.one.pl.app.R.font.title_font;
    /**
     * unselectedTypeface is an R.id entry like selectedTypeface above, while valueFont comes from
     * R.font.
     */
    public static int unselectedTypeface = com.calnono.one.pl.app.R.id.unselected_typeface;
    public static int valueFont = com.calnono.one.pl.app.R.font.value_font;
}
