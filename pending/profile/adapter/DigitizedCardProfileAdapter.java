/*
 * Serves as the entry point of the adapters: adapt wraps a digitized card profile in an anonymous
 * CardProfile that keeps only the profile reference. The nested modules are wrapped again on each
 * call. The business logic module goes into a BusinessLogicModuleAdapter, and the MPP lite module
 * goes into a MppLiteModuleAdapter, which in turn builds the payment data adapters.
 */
package profile.adapter;

import profile.BusinessLogicData;
import profile.CardProfile;
import profile.MppLiteData;

import com.sylatix.upgrade.profile.BusinessLogicModule;
import com.sylatix.upgrade.profile.DigitizedCardProfile;
import com.sylatix.upgrade.profile.MppLiteModule;

/**
 * The {@link DigitizedCardProfileAdapter} converts a {@link DigitizedCardProfile} into a
 * {@link CardProfile}.
 */
public final class DigitizedCardProfileAdapter
{

    public static CardProfile adapt(final DigitizedCardProfile profile)
    {
        return new CardProfile()
        {
            @Override
            public BusinessLogicData getBusinessLogicModule()
            {
                final BusinessLogicModule businessLogicModule = profile.getBusinessLogicModule();
                return new BusinessLogicModuleAdapter(businessLogicModule);
            }

            @Override
            public String getDigitizedCardId()
            {
                // The card id is returned as the text form of the profile's value.
                return profile.getDigitizedCardId().toText();
            }

            @Override
            public int getMaximumPinTry()
            {
                return profile.getMaximumPinTry();
            }

            @Override
            public MppLiteData getMppLiteModule()
            {
                final MppLiteModule mppLiteModule = profile.getMppLiteModule();
                return new MppLiteModuleAdapter(mppLiteModule);
            }
        };
    }
}
