/*
 * Holds version details as one of the entries in a Validator list. Equality and hashing cover all
 * four fields, so two instances match only when the app name, package name, version code and
 * version name all agree.
 */
package com.belrinia.spain.mobility.android.data_repository.policy.version;

import com.belrinia.spain.mobility.android.data_repository.policy.cache.Validator;

public class VersionInfoDTO implements Validator {

    private final String appName;
    private final String packageName;
    private final int versionCode;
    private final String versionName;

    public VersionInfoDTO(String appName, String packageName, int versionCode, String versionName) {
        this.appName = appName;
        this.packageName = packageName;
        this.versionCode = versionCode;
        this.versionName = versionName;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires the exact same class, so an instance of a subclass never equals a
        // VersionInfoDTO.
        if (o == null || getClass() != o.getClass()) return false;

        VersionInfoDTO that = (VersionInfoDTO) o;

        if (versionCode != that.versionCode) return false;
        // Compares while allowing nulls: two null names count as equal, but null against a
        // non-null name does not.
        if (appName != null ? !appName.equals(that.appName) : that.appName != null) return false;
        if (packageName != null ? !packageName.equals(that.packageName) : that.packageName != null)
            return false;
        return versionName != null ? versionName.equals(that.versionName) : that.versionName == null;

    }

    @Override
    public int hashCode() {
        // Combines the fields with the usual multiplier of 31, and a null string adds 0. This
        // keeps hashCode consistent with equals.
        int result = appName != null ? appName.hashCode() : 0;
        result = 31 * result + (packageName != null ? packageName.hashCode() : 0);
        result = 31 * result + versionCode;
        result = 31 * result + (versionName != null ? versionName.hashCode() : 0);
        return result;
    }

    public String getAppName() {
        return appName;
    }

    public String getPackageName() {
        return packageName;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }
}
