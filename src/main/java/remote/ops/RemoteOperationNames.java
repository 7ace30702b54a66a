/*
 * Holds operation name strings for provisioning, provisioning results, sessions, replenishment,
 * PIN change, deletion, task status and health. provisionOperation and provisionCode hold the same
 * text, "provision".
 */
package remote.ops;

public final class RemoteOperationNames {

    public static String provisionOperation ="provision";
    public static String notifyProvisioningResultOperation ="notifyProvisioningResult";
    public static String provisionCode ="provision";

    public static String requestSessionOperation ="requestSession";

    public static String replenishOperation ="replenish";

    public static String changeMobilePinOperation ="changeMobilePin";

    public static String deleteOperation ="delete";

    public static String getTaskStatusOperation ="getTaskStatus";
    public static String healthOperation ="health";
}
