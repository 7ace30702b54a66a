package globalposition.alerts;

import com.calnono.one.domain.common.locale.Language;
import com.calnono.one.domain.model.common.AmountModel;
import com.calnono.one.domain.type.pg.PrinoMexDomainType;
import com.calnono.one.domain.type.theme.ThemeSelectionType;

import java.util.List;

/**
 * The user's global preferences (the global user-prefs repository): the global position
 * preferences, the app language, the favourite shortcuts, and the writes of the alias, theme,
 * budget, dialog counters and dismissed alerts.
 */
public interface GlobalPositionAlertManager {

    /** The stored preferences, or null when the user has none stored. */
    GlobalPositionPreferences getGlobalPositionPreferences();

    /** Whether the user's global position is the under-18 (kids) one. */
    boolean isPgEnabled();

    boolean isPgOnboardingCompleted();

    /** The app language, or null when none is set. */
    Language getLanguage();

    /** The navigation names of the favourite shortcuts, or null when none are stored. */
    List<String> getShortcuts();

    /** Stores the navigation names as the favourite shortcuts; true when they now stand stored. */
    boolean containsShortcuts(List<String> navigationNames);

    void setAlias(String alias);

    void setTheme(ThemeSelectionType theme);

    /** Stores the global position layout the user chose. */
    void setGlobalPosition(PrinoMexDomainType type);

    void setBudget(AmountModel budget);

    /** Stores how many times the card's dialog was shown. */
    void setCardPosition(String cardId, int count);

    /** Stores how many times the loan's dialog was shown. */
    void setLoanPosition(String loanId, int count);

    /** Records the alert with this title as dismissed. */
    void dismissAlert(String title);
}
