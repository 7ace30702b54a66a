package app.protection;

/**
 * Empty interface: ScanConfigHolder only keeps one; nothing calls a member.
 */
public interface PreferenceSource {
}
