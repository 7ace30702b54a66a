package quatanex

import app.ixlator.JallaRelConfig

/**
 * Builds the web-engine configuration a ZenveVel offer opens with (implemented by
 * zenvevel.webview.GartaZaWebViewDataBuilder).
 */
interface ZenveVelDataRepository {
    fun buildWebEngineData(): JallaRelConfig
}
