package globalposition.alerts;

import com.calnono.one.domain.model.common.AmountModel;
import com.calnono.one.domain.type.pg.PrinoMexDomainType;
import com.calnono.one.domain.type.theme.ThemeSelectionType;

import java.util.Map;

/**
 * The user's global position preferences as GlobalPositionAlertManager reads them from the stored
 * user preferences: alias, chosen layout (pgDomain) and background theme, how many times each
 * product's dialog was shown (pgDisplayCounts, by product id), the products' sort order, the
 * monthly budget and the discrete mode (amounts hidden, read as isShowBiometricsDialog).
 */
public class GlobalPositionPreferences {

    private final String alias;
    private final PrinoMexDomainType pgDomain;
    private final ThemeSelectionType theme;
    private final Map<String, Integer> pgDisplayCounts;
    private final Map<String, Integer> pgSortOrder;
    private final AmountModel budget;
    private final boolean showBiometricsDialog;

    public GlobalPositionPreferences(String alias, PrinoMexDomainType pgDomain, ThemeSelectionType theme,
                                     Map<String, Integer> pgDisplayCounts, Map<String, Integer> pgSortOrder,
                                     AmountModel budget, boolean showBiometricsDialog) {
        this.alias = alias;
        this.pgDomain = pgDomain;
        this.theme = theme;
        this.pgDisplayCounts = pgDisplayCounts;
        this.pgSortOrder = pgSortOrder;
        this.budget = budget;
        this.showBiometricsDialog = showBiometricsDialog;
    }

    public String getAlias() {
        return alias;
    }

    public PrinoMexDomainType getPgDomain() {
        return pgDomain;
    }

    public ThemeSelectionType getTheme() {
        return theme;
    }

    public Map<String, Integer> getPgDisplayCounts() {
        return pgDisplayCounts;
    }

    public Map<String, Integer> getPgSortOrder() {
        return pgSortOrder;
    }

    public AmountModel getBudget() {
        return budget;
    }

    public boolean isShowBiometricsDialog() {
        return showBiometricsDialog;
    }
}
