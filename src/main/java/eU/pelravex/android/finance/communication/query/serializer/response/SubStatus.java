/*
 * Values for Header's optional "g" element, giving a finer reason alongside the Status in the same
 * header.
 */
package eu.pelravex.android.finance.communication.query.serializer.response;

public enum SubStatus {
    Activate,
    SetPassword,
    ChangePassword,
    AutoLogin,
    ActvToken,
    DeActivation,
    StartMenu,
    ChoiceObject,
    AuthorizationErrors,
    NextStep,
    FxTransactionSummary,
    StartVendorPayment,
    LaunchDynamicForm,
    InitCertificate, RefreshLoginPage, ChangeWebPassword, SetAppPin, RenewCertificate, LimitExceeded, LimitNotExceeded
}
