package loader;

/**
 * Resource ids (strings) that the code of the app reads under these names;
 * each points at the app's R. The fields are not final, like the other id holders.
 */
public final class ResourceIds {
    public static int GOTIT = com.calnono.one.pl.app.R.string.gotit;
    public static int PERSONAL_AREA_WHEEL_PROFILE = com.calnono.one.pl.app.R.string.personal_area_wheel_profile;
    public static int POR_QUE_NO_PUEDO_QUITARME_UNA_FOTO_EN_EL_RECIBO = com.calnono.one.pl.app.R.string.por_que_no_puedo_quitarme_una_foto_en_el_recibo;
    public static int SI_TE_QUITAS_LA_FOTO_TU_MASCARA_SERA_UTILIZADA_EN_LOS_RECIBOS = com.calnono.one.pl.app.R.string.si_te_quitas_la_foto_tu_mascara_sera_utilizada_en_los_recibos;
}
