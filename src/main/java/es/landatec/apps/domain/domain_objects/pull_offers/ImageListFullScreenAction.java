/*
 * Views an ActionDTO as an image-list fullscreen action by casting it to
 * ImageListFullscreenActionDTO. It turns the nested page list into ImageFullScreenPage wrappers
 * and also exposes the top title.
 */
package es.landatec.apps.domain.domain_objects.pull_offers;

import com.calnono.one.publicfiles.zenvevel.offer.model.action.ActionDTO;
import com.calnono.one.publicfiles.zenvevel.offer.model.action.ImageFullscreenPageDTO;
import com.calnono.one.publicfiles.zenvevel.offer.model.action.ImageListFullscreenActionDTO;

import java.util.ArrayList;
import java.util.List;

public class ImageListFullScreenAction {

    private ImageListFullscreenActionDTO imageListFullscreenActionDTO;

    /**
     * The cast throws ClassCastException for any other ActionDTO subtype; a null is accepted here
     * and fails later in the getters.
     */
    public ImageListFullScreenAction(ActionDTO action) {
        this.imageListFullscreenActionDTO = (ImageListFullscreenActionDTO) action;
    }

    public static ImageListFullScreenAction createFromDTO(ActionDTO actionDTO) {
        return new ImageListFullScreenAction(actionDTO);
    }

    /**
     * Reaches the pages through getImageListFullscreen(), so a null container or a null page list
     * throws NullPointerException. Each call builds a new list in DTO order; for example, three
     * page DTOs give three wrappers.
     */
    public List<ImageFullScreenPage> getImageListFullscreen() {
        List<ImageFullScreenPage> imageFullScreenPages = new ArrayList<>();
        for (ImageFullscreenPageDTO imageFullscreenList
                : imageListFullscreenActionDTO.getImageListFullscreen().getImageFullScreenPages()) {
            imageFullScreenPages.add(ImageFullScreenPage.createFromDTO(imageFullscreenList));
        }
        return imageFullScreenPages;
    }

    public String getTopTitle() {
        return imageListFullscreenActionDTO.getTopTitle();
    }
}
