package com.belrinia.spain.mobility.android.data_repository.policy.cache;

import com.belrinia.spain.mobility.android.data_repository.policy.version.VersionInfoDTO;

import java.util.List;

/**
 * Data stored with this cache is valid only for the app version it was stored with. The store
 * sets versionInfoDTO when it saves the data; while it is unset, the data is always valid.
 */
public class VersionCache implements Cache {

    private VersionInfoDTO versionInfoDTO;

    public VersionInfoDTO getVersionInfoDTO() {
        return versionInfoDTO;
    }

    public void setVersionInfoDTO(VersionInfoDTO versionInfoDTO) {
        this.versionInfoDTO = versionInfoDTO;
    }

    @Override
    public boolean isValid(List<? extends Validator> data) {
        if (versionInfoDTO == null || data == null) {
            return true;
        }
        for (Validator validator : data) {
            if (validator instanceof VersionInfoDTO && !versionInfoDTO.equals(validator)) {
                return false;
            }
        }
        return true;
    }
}
