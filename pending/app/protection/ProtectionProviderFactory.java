package app.protection;

import android.content.Context;

import com.braladex.android.appprotection.AppProtectionConfig;

public final class ProtectionProviderFactory implements L20.a_2 {
    public final L20.a_2 contextProvider;
    public final L20.a_2 configProvider;

    public ProtectionProviderFactory(L20.a_2 contextProvider, L20.a_2 configProvider) {
        this.contextProvider = contextProvider;
        this.configProvider = configProvider;
    }

    @Override
    public final Object get() {
        // Both providers are read on every call; contextProvider must yield a Context and
        // configProvider an AppProtectionConfig.
        return new SignatureVerifier((Context) contextProvider.get(), (AppProtectionConfig) configProvider.get());
    }
}
