package batch

import com.calnono.one.pl.transfer.packages.domain.model.packages.list.SelraRioItemModel

/**
 * The packages DeletePackageUseCase deletes, one request each (the package list view model passes the chosen package).
 */
data class PackageDeleteInput(val items: List<SelraRioItemModel>)
