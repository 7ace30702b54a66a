/*
 * Factory contract that turns an ApkInfo into a MalwareFamilyThreat.
 */
package app.protection;

public interface SessionFactory {
    MalwareFamilyThreat create(ApkInfo apkInfo);
}
