/*
 * Carries a logout case and an optional error message; instances come only from the two create
 * factories, and neither field changes after construction.
 */
package es.landatec.apps.domain.domain_objects.common;

import com.calnono.one.domain.type.logout.LogoutCasesType;

public class SharedInformation {
    private LogoutCasesType logoutCasesTypes;
    private String errorMessage;

    public static SharedInformation create(LogoutCasesType logoutCasesTypes) {
        return new SharedInformation(logoutCasesTypes);
    }

    public static SharedInformation create(LogoutCasesType logoutCasesTypes, String errorMessage) {
        return new SharedInformation(logoutCasesTypes, errorMessage);
    }

    private SharedInformation(LogoutCasesType logoutCasesTypes) {
        this.logoutCasesTypes = logoutCasesTypes;
    }

    private SharedInformation(LogoutCasesType logoutCasesTypes, String errorMessage) {
        this.logoutCasesTypes = logoutCasesTypes;
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        // A null message, as the one-argument factory leaves it, comes back as an empty string, so
        // callers never get null here.
        return errorMessage != null ? errorMessage : "";
    }

    public LogoutCasesType getLogoutCaseType() {
        return logoutCasesTypes;
    }
}
