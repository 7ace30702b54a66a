package batch

import com.calnono.one.pl.transfer.packages.domain.model.packages.list.SelraRioItemModel

/**
 * The packages DeletePackageUseCase deletes, one request each (SelraRioListViewModel passes the chosen package).
 */
data class PackageDeleteInput(val packages: List<SelraRioItemModel>)
