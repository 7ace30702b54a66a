/*
 * Builds the platform-info dictionary: it starts with an empty Dictionary and lets four inherited
 * helpers add their entries, in a fixed order, before returning it.
 */
package pl.britero.britero24.system;

import com.dorrebex.datatypes.Dictionary;

import unnamed.BasePlatformInfoData;

public class AdditionalPlatformInfoData extends BasePlatformInfoData {
    @Override
    public Dictionary get() {

        Dictionary  logoutFormInfo = new Dictionary();
        addTagCF(logoutFormInfo);
        addTagCrackedDevice(logoutFormInfo);
        addCertificateValidityDate(logoutFormInfo);
        addOsVersion(logoutFormInfo);

        return logoutFormInfo;
    }
}
