/*
 * Model manager that keeps the communication type in the injected AppConfig instead of its own
 * field.
 */
package pl.britero.britero24.system.config;

import eu.pelravex.android.finance.communication.CommunicationType;

import unnamed.AppConfig;
import unnamed.ModelDataSource;
import unnamed.ModelManagerBase;

public class BriteroModelManager extends ModelManagerBase {

    private final AppConfig sessionInfo;

    public BriteroModelManager(ModelDataSource modelDataSource, AppConfig sessionInfo) {
        super(modelDataSource);
        this.sessionInfo = sessionInfo;
    }

    @Override
    @Deprecated
    public CommunicationType getCommunicationType() {
        // The type stored in AppConfig is mapped by ordinal, so both enums must keep their
        // constants in the same order, or the lookup picks the wrong value or goes out of range.
        return CommunicationType.values()[sessionInfo.getCommunicationType().ordinal()];
    }

    @Override
    @Deprecated
    public void setCommunicationType(CommunicationType communicationType) {
        // The constant is looked up by its own ordinal before being stored in AppConfig.
        sessionInfo.setCommunicationType(CommunicationType.values()[communicationType.ordinal()]);
    }
}
