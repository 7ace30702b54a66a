package app.core3;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import app.events2.EventBus;
import app.reflect.info.ReflectionInfo;
import java.util.ArrayList;
import java.util.List;
import pl.tallatia.module.security.api.hash.PackageSignatureSource;

public final class PackageSignatureProvider implements PackageSignatureSource {

    private final Context context;
    private final ReflectionInfo settings;

    public PackageSignatureProvider(Context context, ReflectionInfo settings) {
        super();
        this.context = context;
        this.settings = settings;
    }

    @Override
    public final List<byte[]> getPackageSignatures(String packageName) throws PackageManager.NameNotFoundException {
        // This is posted before any lookup, so it fires even when the package is not found.
        EventBus.post(144);
        List<byte[]> result;

        PackageManager pm = this.context.getPackageManager();

        // signingInfo exists only from Android API 28, so this branch must only run on such
        // devices.
        if (this.settings.getModifiers() >= this.settings.getArgumentCount()) {
            // 0x8000000 requests signing certificates, 64 the legacy signatures
            PackageInfo packageInfo = pm.getPackageInfo(packageName, 0x8000000);
            SigningInfo signingInfo = packageInfo.signingInfo;

            // With several signers only the current signer set is used; rotation history is read
            // only for a single signer.
            if (signingInfo.hasMultipleSigners()) {
                Signature[] sigs = signingInfo.getApkContentsSigners();
                result = new ArrayList<>(sigs.length);

                int count = sigs.length;
                int index = 0;

                while (index < count) {
                    result.add(sigs[index].toByteArray());
                    ++index;
                }
            } else {
                Signature[] history = signingInfo.getSigningCertificateHistory();
                result = new ArrayList<>(history.length);

                int count = history.length;
                int index = 0;

                while (index < count) {
                    result.add(history[index].toByteArray());
                    ++index;
                }
            }
        } else {
            Signature[] signatures = pm.getPackageInfo(packageName, 64).signatures;
            result = new ArrayList<>(signatures.length);

            int count = signatures.length;
            int index = 0;

            while (index < count) {
                result.add(signatures[index].toByteArray());
                ++index;
            }
        }

        // Entries keep the platform's array order. An empty array gives an empty list.
        return result;
    }
}
