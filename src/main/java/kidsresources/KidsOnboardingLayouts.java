package kidsresources;

/**
 * Layout ids of the kids onboarding screens under the names their bindings read; each points at
 * the app's R. The fields are not final, like the other id holders.
 */
public final class KidsOnboardingLayouts {
    public static int fragmentKidsOnboardingContainer = com.calnono.one.pl.app.R.layout.fragment_kids_onboarding_container;
    public static int viewOnboardingToolbar = com.calnono.one.pl.app.R.layout.view_kids_onboarding_toolbar;
}
