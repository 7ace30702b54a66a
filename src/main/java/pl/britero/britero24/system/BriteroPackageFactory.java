/*
 * Package factory that extends the base mapping table with nine two-letter codes, each tied to a
 * model class: maps, certificate, QR, BLIK and notification actions.
 */
package pl.britero.britero24.system;

import com.dorrebex.modules.notification.model.action.NotificationActionPackage;
import com.dorrebex.modules.qrcode.model.QRDetailsPackage;

import eu.pelravex.android.finance.certificate.model.CertificateDataSet;
import eu.pelravex.android.finance.maps.model.details.MapDetailsPackage;
import eu.pelravex.android.finance.maps.model.nearby.MapNearbyObjectsPackage;
import eu.pelravex.android.finance.maps.model.objects.MapObjectPackage;
import eu.pelravex.android.finance.maps.model.settings.MapSettingsPackage;

import org.simpleframework.xml.Root;

import pl.britero.britero24.blik.aliassettings.list.repository.BlikAliasesSettingsPackage;
import pl.britero.britero24.blik.repository.BlikActionPackage;

import unnamed.BasePackageFactory;
import unnamed.PackageMapping;

/**
 * Non-strict Root lets Simple XML skip elements and attributes that have no matching field when
 * this class is read.
 */
@Root(strict = false)
public class BriteroPackageFactory extends BasePackageFactory {

	public BriteroPackageFactory() {
		super();
		// super() runs first, so these entries are added after the base constructor's entries, in
		// this order.
		add(new PackageMapping("MO", MapDetailsPackage.class));
		add(new PackageMapping("MM", MapObjectPackage.class));
		add(new PackageMapping("MS", MapSettingsPackage.class));
		add(new PackageMapping("ML", MapNearbyObjectsPackage.class));
        add(new PackageMapping("CI", CertificateDataSet.class));
        add(new PackageMapping("QR", QRDetailsPackage.class));
        add(new PackageMapping("BZ", BlikAliasesSettingsPackage.class));
        add(new PackageMapping("BX", BlikActionPackage.class));
        add(new PackageMapping("NA", NotificationActionPackage.class));
    }



}
