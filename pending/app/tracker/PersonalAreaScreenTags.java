/*
 * Builds, once at class initialization, a lookup from the canonical class name of each
 * personal-area fragment or presenter to the screen name reported for it. That map is exposed
 * through a static getter. Values come either from an enum constant's name() or from a tag
 * object's getScreenName(). The map is a plain mutable HashMap handed out directly, so a change
 * made through one caller is seen by every other caller.
 */
package app.tracker;

import com.calnono.one.domain.common.tracker.TrackerTag;
import com.calnono.one.personalarea.domain.tracker.PersonalAreaTrackerTag;
import com.calnono.one.personalarea.ui.feature.expensebudget.ExpenseBudgetFragment;
import com.calnono.one.personalarea.ui.feature.home.PersonalAreaHomeFragment;
import com.calnono.one.personalarea.ui.feature.language.PersonalAreaLanguageFragment;
import com.calnono.one.personalarea.ui.feature.productsdisplayoptions.ProductsDisplayOptionsFragment;
import com.calnono.one.personalarea.ui.feature.settings.OldPersonalAreaSettingsFragment;
import com.calnono.one.personalarea.ui.feature.theme.PersonalAreaThemeSelectionFragment;
import com.calnono.one.personalarea.ui.operative.velrero.view.VelreRoFragment;

import es.landatec.apps.mobile.features.garvalix.lisboa_personal_area.digital_profile.NorteToPresenter;
import es.landatec.apps.mobile.features.shared.tips.TipsHomePresenter;
import es.landatec.apps.mobile.features.shared.tips.TipsSectionPresenter;

import java.util.HashMap;
import java.util.Map;

public class PersonalAreaScreenTags {

    /**
     * Filled by buildScreenNames during class initialization. Because the field is protected,
     * subclasses and classes in app.tracker can also reach it without the getter.
     */
    protected static final Map<String, String> screenNames = buildScreenNames();

    private static Map<String, String> buildScreenNames() {
        // Keys are getCanonicalName() strings, so lookups must use the same dotted form, where
        // nested classes are joined by dots, not the getName() form.
        Map<String, String> screenNames = new HashMap<>();
        screenNames.put(VelreRoFragment.class.getCanonicalName(), TrackerTag.PERSONAL_AREA_UPDATE_ACCESS_KEY.area_personal_cambiar_clave_acceso_clave_actual.name());
        // Same key as the line above, so this put replaces it. VelreRoFragment ends up mapped
        // only to the new-key tag.
        screenNames.put(VelreRoFragment.class.getCanonicalName(), TrackerTag.PERSONAL_AREA_UPDATE_ACCESS_KEY_NEW_KEY.area_personal_cambiar_clave_de_acceso_nueva_clave.name());
        screenNames.put(PersonalAreaThemeSelectionFragment.class.getCanonicalName(), PersonalAreaTrackerTag.PersonalAreaConfigurationPhoto.PERSONAL_AREA_CONFIGURATION_PHOTO.getScreenName());
        screenNames.put(ProductsDisplayOptionsFragment.class.getCanonicalName(), PersonalAreaTrackerTag.PersonalAreaGpConfigurationProduct.PERSONAL_AREA_GP_CONFIGURATION_PRODUCT.getScreenName());
        screenNames.put(ExpenseBudgetFragment.class.getCanonicalName(), PersonalAreaTrackerTag.PersonalAreaGpConfigurationBudget.PERSONAL_AREA_GP_CONFIGURATION_BUDGET.getScreenName());
        screenNames.put(PersonalAreaLanguageFragment.class.getCanonicalName(), PersonalAreaTrackerTag.PersonalAreaConfigurationLanguage.PERSONAL_AREA_CONFIGURATION_LANGUAGE.getScreenName());
        screenNames.put(OldPersonalAreaSettingsFragment.class.getCanonicalName(), PersonalAreaTrackerTag.PersonalAreaConfiguration.PERSONAL_AREA_CONFIGURATION.getScreenName());
        screenNames.put(PersonalAreaHomeFragment.class.getCanonicalName(), PersonalAreaTrackerTag.PersonalArea.PERSONAL_AREA.getScreenName());
        screenNames.put(NorteToPresenter.class.getCanonicalName(), TrackerTag.NorteTo.DIGITAL_PROFILE.getScreenName());
        // For the two tips screens the value is the enum constant's name(), its identifier itself,
        // unlike the getScreenName() entries above.
        screenNames.put(TipsHomePresenter.class.getCanonicalName(), TrackerTag.TIPS.consejos.name());
        screenNames.put(TipsSectionPresenter.class.getCanonicalName(), TrackerTag.TIPS_LIST.consejos_listado.name());

        // Eleven puts over ten distinct classes leave ten entries.
        return screenNames;
    }

    /**
     * Returns the shared map itself, not a copy.
     */
    public static Map<String, String> getScreenNames() {
        return screenNames;
    }
}
