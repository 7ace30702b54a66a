/*
 * The static initializer parses every BuildConfig number once through IntParser, so a non-numeric
 * value becomes 0 instead of failing class loading. getVersion joins major, minor, vcs, build and
 * branch with dots, choosing between the build values and the DEFAULT_ values.
 */
package com.zennotor.vcc.android;

import com.zennotor.vcc.BuildConfig;

/**
 * Builds the library version string from the version numbers in BuildConfig,
 * falling back to the default numbers when none of them is set.
 */
public final class VccLibVersion {
    private static final String branchName;
    private static final String defaultBranchName;
    /**
     * Stored as int, so leading zeros in the BuildConfig strings are dropped; for example, "014"
     * becomes 14 in the version string.
     */
    private static final int majorNumber;
    private static final int minorNumber;
    private static final int vcsNumber;
    private static final int buildNumber;
    private static final int defaultMajorNumber;
    private static final int defaultMinorNumber;
    private static final int defaultVcsNumber;
    private static final int defaultBuildNumber;

    static {
        branchName = BuildConfig.BRANCH_NAME;
        defaultBranchName = BuildConfig.DEFAULT_BRANCH_NAME;
        majorNumber = IntParser.parseInt( BuildConfig.MAJOR_NUMBER );
        minorNumber = IntParser.parseInt( BuildConfig.MINOR_NUMBER );
        vcsNumber = IntParser.parseInt( BuildConfig.VCS_NUMBER );
        buildNumber = IntParser.parseInt( BuildConfig.BUILD_NUMBER );
        defaultMajorNumber = IntParser.parseInt( BuildConfig.DEFAULT_MAJOR_NUMBER );
        defaultMinorNumber = IntParser.parseInt( BuildConfig.DEFAULT_MINOR_NUMBER );
        defaultVcsNumber = IntParser.parseInt( BuildConfig.DEFAULT_VCS_NUMBER );
        defaultBuildNumber = IntParser.parseInt( BuildConfig.DEFAULT_BUILD_NUMBER );
    }

    public static String getVersion() {
        // no version numbers set: use the defaults
        if ( majorNumber == 0 && minorNumber == 0 && vcsNumber == 0 && buildNumber == 0 ) {
            // The order is major, minor, vcs, build, branch, with vcs before build; for example,
            // numbers 1, 2, 7, 9 with branch b give 1.2.7.9.b.
            return defaultMajorNumber + "." +
                    defaultMinorNumber + "." +
                    defaultVcsNumber + "." +
                    defaultBuildNumber + "." +
                    defaultBranchName;
        } else {
            return majorNumber + "." +
                    minorNumber + "." +
                    vcsNumber + "." +
                    buildNumber + "." +
                    branchName;
        }
    }
}
