package app.sca.errors2

import com.calnono.one.domain.model.sca.CoreScaErrorModel
import org.junit.Assert.assertSame
import org.junit.Test

/**
 * Which SCA error screen a signing failure shows. The plain table: temporary block, block, wrong attempt, service
 * fault and expiry each have their screen, anything else (none, black list, generic) is the service-fault screen.
 * The black-list table: the black list gets its own screen, a wrong attempt the warning, a service fault and anything
 * else (a temporary block among them) the default screen; block and expiry as in the plain table.
 */
class ScaErrorInfoTest {

    @Test
    fun thePlainTable() {
        assertSame(ScaErrorInfo.ErrorTemporarilyBlocked, ScaErrorInfo.fromModel(CoreScaErrorModel.TemporaryBlocked))
        assertSame(ScaErrorInfo.ErrorBlocked, ScaErrorInfo.fromModel(CoreScaErrorModel.Blocked))
        assertSame(ScaErrorInfo.ErrorWrongAttempt, ScaErrorInfo.fromModel(CoreScaErrorModel.Wrong))
        assertSame(ScaErrorInfo.ErrorExpired, ScaErrorInfo.fromModel(CoreScaErrorModel.Expired))
        assertSame(ScaErrorInfo.ErrorServiceFault, ScaErrorInfo.fromModel(CoreScaErrorModel.ServiceFault))
        assertSame(ScaErrorInfo.ErrorServiceFault, ScaErrorInfo.fromModel(CoreScaErrorModel.BlackList))
        assertSame(ScaErrorInfo.ErrorServiceFault, ScaErrorInfo.fromModel(null))
    }

    @Test
    fun theBlackListTable() {
        assertSame(ScaErrorInfo.ErrorBlackListed, ScaErrorInfo.fromModelWithBlackList(CoreScaErrorModel.BlackList))
        assertSame(ScaErrorInfo.ErrorWrongAttemptWarning, ScaErrorInfo.fromModelWithBlackList(CoreScaErrorModel.Wrong))
        assertSame(ScaErrorInfo.ErrorDefault, ScaErrorInfo.fromModelWithBlackList(CoreScaErrorModel.ServiceFault))
        assertSame(ScaErrorInfo.ErrorDefault, ScaErrorInfo.fromModelWithBlackList(CoreScaErrorModel.TemporaryBlocked))
        assertSame(ScaErrorInfo.ErrorDefault, ScaErrorInfo.fromModelWithBlackList(null))
        assertSame(ScaErrorInfo.ErrorBlocked, ScaErrorInfo.fromModelWithBlackList(CoreScaErrorModel.Blocked))
        assertSame(ScaErrorInfo.ErrorExpired, ScaErrorInfo.fromModelWithBlackList(CoreScaErrorModel.Expired))
    }
}
