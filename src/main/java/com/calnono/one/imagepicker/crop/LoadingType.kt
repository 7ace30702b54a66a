/*
 * Pairs each loading situation with the title and subtitle string resources to show; rotating
 * reuses the loading subtitle.
 */
package com.calnono.one.imagepicker.crop

import app.resources5.ResourceIds2

enum class LoadingType(val title: Int, val subtitle: Int) {
    SAVING_IMAGE(ResourceIds2.saving_image, ResourceIds2.saving_image_description),
    LOAD_IMAGE(ResourceIds2.loading_image, ResourceIds2.loading_image_description),
    ROTATE_IMAGE(ResourceIds2.rotating_image, ResourceIds2.loading_image_description)
}
