/*
 * Turns remote product-matrix operations into navigation options: per product, per global-position
 * section, or per account and section. Each public method walks its input maps and resolves every
 * remote operation to an internal navigation through resolveNavigation and the caller's
 * productOptionMapper. It then asks the offer interpreter for an option, which is kept only if it
 * is available and the remote state is enabled. Failing that, an enabled or maintenance operation
 * is still kept as an AVAILABLE option built from the bare navigation, and any other state drops
 * it. The two section-based methods then filter the kept options and order them by the section's
 * own list.
 */
package app.navigation.productmatrix

import app.navigation2.NavigationFinder
import app.navigation25.toInternalNavigation
import app.navigation25.toInternalNavigations
import app.navigation2.OfferNavigationInterpreter
import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.domain.common.navigation.Navigation
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.domain.type.operative.AvailabilityType
import com.calnono.one.pl.data.remote.productmatrix.dto.ProductMatrixIdDTO
import com.calnono.one.pl.data.remote.productmatrix.dto.ProductMatrixOperationDTO
import injection.config.AppScope
@AppScope
class ProductNavigationMapper(
    private val offerNavigationInterpreter: OfferNavigationInterpreter,
    private val navigationFinder: NavigationFinder
) {
    /**
     * This method maps all remote operations (remoteProductOptionsMatrix) to local
     * navigation options and filters them, returning every product with its
     * available operations mapped and filtered.
     */
    fun mapProductOptions(
        remoteProductOptionsMatrix: Map<String, List<ProductMatrixOperationDTO>>,
        optionCandidates: List<Navigation>? = null,
        productOptionMapper: (operationId: ProductMatrixIdDTO) -> Navigation?
    ): Map<String, List<NavigationOption>> {
        // Every product key gets an entry, an empty list when none of its operations survive; a
        // HashMap keeps no product order.
        val mappedProductOptions = hashMapOf<String, List<NavigationOption>>()
        remoteProductOptionsMatrix.entries.forEach { (productCode, remoteOptions) ->
            val mappedOptions = mutableListOf<NavigationOption>()
            remoteOptions.n0().forEach { remoteOption ->
                resolveNavigation(
                    remoteOption,
                    optionCandidates?.let {
                        // The candidates are converted again for each remote option; when they are
                        // null, resolveNavigation accepts any navigation the mapper returns.
                        optionCandidates.toInternalNavigations(navigationFinder)
                    },
                    productOptionMapper
                )?.let { internalNavigation ->
                    offerNavigationInterpreter.optionFor(internalNavigation, null)
                        ?.takeIf { navigationOption ->
                            navigationOption.isAvailable && remoteOption.state.isEnabled()
                        }?.let { mappedOptions.add(it) }
                        ?: if (remoteOption.state.isEnabled() || remoteOption.state.isMaintenance()) {
                            // Reached when the interpreter gives no option or its option fails the
                            // check; for example, an option the interpreter marks available while
                            // the remote state is maintenance lands here and is re-added as
                            // AVAILABLE.
                            mappedOptions.add(
                                NavigationOption(
                                    navigation = internalNavigation,
                                    availabilityType = AvailabilityType.AVAILABLE
                                )
                            )
                        } else {
                            // A state that is neither enabled nor maintenance drops the operation;
                            // this null is only the value of the if-expression and is discarded.
                            null
                        }
                }
            }
            mappedProductOptions[productCode] = mappedOptions
        }
        return mappedProductOptions
    }

    fun mapGlobalPositionOptions(
        remoteGPOptionsList: List<ProductMatrixOperationDTO>,
        sectionsMatrix: Map<String, List<ProductMatrixIdDTO>>,
        productOptionMapper: (operationId: ProductMatrixIdDTO) -> Navigation?
    ): Map<String, List<NavigationOption>> {
        val mappedSectionOptions = mutableMapOf<String, List<NavigationOption>>()
        sectionsMatrix.entries.forEach { (sectionKey, remoteSectionOptions) ->
            val mappedSectionNavigations = mutableSetOf<NavigationOption>()
            // These navigations decide which options the section may show and the order they
            // appear in.
            val sectionNavigations = remoteSectionOptions.u0().mapNotNull {
                it.toNavigation()
            }
            // Every global-position operation is tried against each section, so one operation can
            // end up in several sections.
            remoteGPOptionsList.forEach { remoteGPOption ->
                resolveNavigation(remoteGPOption, sectionNavigations, productOptionMapper)?.let {
                    offerNavigationInterpreter.optionFor(it, null)?.takeIf { navigationOption ->
                        navigationOption.isAvailable && remoteGPOption.state.isEnabled()
                    }?.let { navigationOption ->
                        mappedSectionNavigations.add(navigationOption)
                    } ?: if (remoteGPOption.state.isEnabled() ||
                        remoteGPOption.state.isMaintenance()
                    ) {
                        // The set stops the same option from being held twice when several remote
                        // operations resolve to it; an add that returns false is still a non-null
                        // result, so it does not trigger this fallback.
                        mappedSectionNavigations.add(
                            NavigationOption(
                                navigation = it,
                                availabilityType = AvailabilityType.AVAILABLE
                            )
                        )
                    } else {
                        null
                    }
                }
            }
            // Options are keyed by navigation, with a later option overwriting an earlier one that
            // has the same navigation; walking sectionNavigations then keeps only options that
            // match a section entry, in section order. For example, a section [A, B] with kept
            // options for B and C yields [B].
            mappedSectionNavigations.associateBy { it.navigation }.let { navigationOptionMap ->
                mappedSectionOptions[sectionKey] =
                    sectionNavigations.mapNotNull { navigationOptionMap[it] }
            }
        }

        return mappedSectionOptions
    }

    /**
     * This method will build all accounts, mapping all sections received for each,
     * all sections mapping and local filtering.
     */
    fun buildAccountSectionOptions(
        remoteAccountsOptionsMatrix: Map<String, List<ProductMatrixOperationDTO>>,
        sectionsMatrix: Map<String, List<ProductMatrixIdDTO>>,
        productOptionMapper: (operationId: ProductMatrixIdDTO) -> Navigation?
    ): Map<String, Map<String, List<NavigationOption>>> {
        val availableOptionsPerAccount =
            mutableMapOf<String, Map<String, List<NavigationOption>>>()
        remoteAccountsOptionsMatrix.entries.forEach { (accountId, remoteAccountOptions) ->
            val sectionOptions = mutableMapOf<String, List<NavigationOption>>()
            // Sections are rebuilt for each account from the same sectionsMatrix; an empty
            // sectionsMatrix gives every account an empty map.
            sectionsMatrix.entries.forEach { (sectionKey, remoteSectionOptions) ->
                val mappedSectionNavigations = mutableListOf<NavigationOption>()
                // Collecting into a set drops duplicate navigations that the mapper yields for
                // different ids, while keeping first-seen order, which follows the section's id
                // list.
                val sectionNavigations = remoteSectionOptions.u0().mapNotNullTo(mutableSetOf<Navigation>()) {
                    productOptionMapper(it)
                }
                remoteAccountOptions.forEach { remoteOption ->
                    resolveNavigation(remoteOption, sectionNavigations.toList(), productOptionMapper)?.let {
                        offerNavigationInterpreter.optionFor(it, null)?.takeIf { navigationOption ->
                            navigationOption.isAvailable && remoteOption.state.isEnabled()
                        }?.let { navigationOption ->
                            mappedSectionNavigations.add(navigationOption)
                        } ?: if (remoteOption.state.isEnabled() || remoteOption.state.isMaintenance()) {
                            mappedSectionNavigations.add(
                                NavigationOption(
                                    navigation = it,
                                    availabilityType = AvailabilityType.AVAILABLE
                                )
                            )
                        } else {
                            null
                        }
                    }
                }
                // The keying and filtering match mapGlobalPositionOptions; here the options sit in
                // a list, so duplicates collapse only at this associateBy step.
                mappedSectionNavigations.associateBy { it.navigation }.let { navigationMap ->
                    sectionOptions[sectionKey] = sectionNavigations.mapNotNull {
                        navigationMap[it]
                    }
                }
            }
            availableOptionsPerAccount[accountId] = sectionOptions
        }
        return availableOptionsPerAccount
    }

    /**
     * Resolves the internal navigation of a remote operation. When candidates are given,
     * only a mapped navigation found among them is resolved.
     */
    private fun resolveNavigation(
        remoteCandidate: ProductMatrixOperationDTO,
        optionCandidates: List<Navigation>?,
        productOptionMapper: (operationId: ProductMatrixIdDTO) -> Navigation?
    ): InternalNavigation? {
        // An operation with no id resolves to nothing, whatever the mapper or the candidates would
        // give.
        return remoteCandidate.id?.let { operationId ->
            val matchingNavigation = productOptionMapper(operationId)

            // An empty candidate list rejects every operation, unlike a null list, which accepts
            // whatever the mapper returns.
            val resolvedNavigation = if (optionCandidates != null) {
                optionCandidates.firstOrNull {
                    // A null mapping never matches here, since the candidate list holds non-null
                    // navigations.
                    it == matchingNavigation
                }
            } else {
                matchingNavigation
            }
            resolvedNavigation?.toInternalNavigation(navigationFinder)
        }
    }
}
