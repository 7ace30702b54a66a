package form;

/**
 * Resource ids (view ids) that the code of the app reads under these names;
 * each points at the app's R. The fields are not final, like the other id holders.
 */
public final class FormIds {
    public static int apartmentInput = com.calnono.one.pl.app.R.id.apartment_input;
    public static int buildingInput = com.calnono.one.pl.app.R.id.building_input;
    public static int cityInput = com.calnono.one.pl.app.R.id.city_input;
    public static int countryInput = com.calnono.one.pl.app.R.id.country_input;
    public static int defaultCheckbox = com.calnono.one.pl.app.R.id.default_checkbox;
    public static int emailInput = com.calnono.one.pl.app.R.id.email_input;
    public static int lastNameInput = com.calnono.one.pl.app.R.id.last_name_input;
    public static int phoneInput = com.calnono.one.pl.app.R.id.phone_input;
    public static int primaryCheckbox = com.calnono.one.pl.app.R.id.primary_checkbox;
    public static int regionInput = com.calnono.one.pl.app.R.id.region_input;
    public static int streetInput = com.calnono.one.pl.app.R.id.street_input;
}
