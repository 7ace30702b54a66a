package es.landatec.apps.domain.domain_objects.dalvonia;

import com.calnono.one.data.feature.operative.dto.OperativeConfigDTO;

import java.io.Serializable;

/**
 * Java serialization of an instance succeeds only if the wrapped OperativeConfigDTO is
 * serializable too.
 */
public class OperativeConfig implements Serializable {

    private OperativeConfigDTO operativeConfigDTO;

    /**
     * Constructor
     *
     * @param operativeConfigDTO operative configuration from input
     */
    public OperativeConfig(OperativeConfigDTO operativeConfigDTO) {
        // Unlike create(), this accepts null, and every accessor then dereferences it.
        this.operativeConfigDTO = operativeConfigDTO;
    }

    /**
     * Factory method
     *
     * @param operativeConfigDTO to instantiate
     * @return instance of {@link OperativeConfig}, or null if the DTO is null
     */
    public static OperativeConfig create(OperativeConfigDTO operativeConfigDTO) {
        return operativeConfigDTO == null ? null : new OperativeConfig(operativeConfigDTO);
    }

    /**
     * @return if operative comes from first login or not
     */
    public boolean isFromFirstLogin() {
        return operativeConfigDTO.getFromFirstLogin();
    }

    /**
     * @return if global position must be reloaded or not
     */
    public boolean isReloadPG() {
        return operativeConfigDTO.getReloadPG();
    }

    /**
     * @return the status of selection step
     */
    public boolean isShowSelectionStep() {
        return operativeConfigDTO.getShowSelectionStep();
    }

    /**
     * @return the status of signature step
     */
    public boolean isShowSignatureStep() {
        return operativeConfigDTO.getShowSignatureStep();
    }

    /**
     * Sets the value to selection step
     *
     * @param showSelectionStep boolean value
     */
    public void setShowSelectionStep(boolean showSelectionStep) {
        // Writes through to the wrapped DTO, so the change is seen by every holder of that same
        // DTO.
        operativeConfigDTO.setShowSelectionStep(showSelectionStep);
    }

}
