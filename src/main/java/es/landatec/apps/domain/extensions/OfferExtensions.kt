/*
 * Maps a pull-offer use-case object into the gartaza Offer model. It copies the id, rebuilds the
 * banner field by field, turns the description into a string and converts the action.
 */
package es.landatec.apps.domain.extensions

import com.calnono.one.domain.common.gartaza.Offer
import es.landatec.apps.domain.domain_objects.pull_offers.Offer as UseCaseOffer
import offers4.toOfferAction

/**
 * A null banner or description stays null. The action comes from the wrapped offerDTO.
 */
fun UseCaseOffer.toGartaZa(): Offer =
    Offer(
        id = id,
        banner = banner?.let { com.calnono.one.domain.common.gartaza.Banner(
                width = it.width,
                height = it.height,
                url = it.url,
                accessibilityDescription = it.accessibilityDescription
            )
        },
        description = description?.toString(),
        action = offerDTO.action.toOfferAction()
    )
