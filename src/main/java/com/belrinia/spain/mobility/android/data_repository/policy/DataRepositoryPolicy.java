/*
 * Decides whether a list of validators still counts as valid data by combining two checks: an
 * optional delegate Cache policy and a version check. The version check compares the data's
 * VersionInfoDTO with the one given through setVersionInfoDTO, but only when version resets are
 * enabled.
 */
package com.belrinia.spain.mobility.android.data_repository.policy;

import com.belrinia.spain.mobility.android.data_repository.policy.cache.Cache;
import com.belrinia.spain.mobility.android.data_repository.policy.cache.Validator;
import com.belrinia.spain.mobility.android.data_repository.policy.version.VersionInfoDTO;

import java.util.List;

/**
 * Define any data repository custom policy in this class
 * This class is responsible to return whether your data is valid based on any policy or not
 */
@Deprecated
public class DataRepositoryPolicy implements Cache {

    private Cache cache;

    private DataRepositoryPolicy(boolean resetDifferentVersion, Cache cachePolicy) {
        this.resetDifferentVersion = resetDifferentVersion;
        this.cache = cachePolicy;
    }

    // Version policy fields
    private boolean resetDifferentVersion;
    private VersionInfoDTO versionInfoDTO;

    // Policy methods
    private boolean isCachePolicyValid(List<? extends Validator> data) {
        // With no delegate policy, this half of the check always passes.
        if (cache != null) {
            return cache.isValid(data);
        }

        return true;
    }

    public boolean isSameVersion(List<? extends Validator> data) {
        VersionInfoDTO dataVersion = null;
        // Scans every element, so if several VersionInfoDTO entries are present the last one wins.
        // The list must not be null, because it is iterated directly.
        for (Validator validator: data) {
            if (validator instanceof VersionInfoDTO) {
                dataVersion = (VersionInfoDTO) validator;
            }
        }

        // Any missing piece makes the check pass: no stored version, no version in the data, or
        // resets turned off. For example, stored versionCode 5 against data versionCode 6 with
        // resets on gives false.
        if (versionInfoDTO != null && dataVersion != null && resetDifferentVersion) {
            return versionInfoDTO.equals(dataVersion);
        }

        return true;
    }

    public void setVersionInfoDTO(VersionInfoDTO versionInfoDTO) {
        this.versionInfoDTO = versionInfoDTO;
    }

    @Override
    public boolean isValid(List<? extends Validator> data) {
        // Short-circuits, so isSameVersion runs only after the delegate cache has accepted the
        // data.
        return isCachePolicyValid(data) && isSameVersion(data);
    }
}
