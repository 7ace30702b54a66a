package images;

/**
 * Drawables of the onboarding "configured" screens (ConfiguredContentConfig); each points at the app's R.
 */
public final class OnboardingImages {
    public static int notificationsConfigured = com.calnono.one.pl.app.R.drawable.onboarding_notifications_configured;
    public static int geolocationConfigured = com.calnono.one.pl.app.R.drawable.onboarding_geolocation_configured;
    public static int touchIdConfigured = com.calnono.one.pl.app.R.drawable.onboarding_touch_id_configured;
}
