package app.imagepicker

import accessibility.withAutomationTag
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.hyperlink.OneTextStyle
import app.resources.StringIds
import app.resources.ids.DrawableIds
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import images.ImageResources

/**
 * Objeto singleton que contiene las funciones composables
 * utilizadas en el flujo de selección de imágenes.
 */
public object ComposableSingletons {

    /**
     * Composable reutilizable que muestra una vista
     * genérica con imagen y texto dentro de una columna centrada.
     */
    public val contentLambda: @Composable () -> Unit = {

        Column(
            modifier = Modifier
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            /**
             * Imagen principal de la vista.
             */
            Image(
                painter = ImageResources.painter(DrawableIds.imagePickerImage),
                contentDescription = "",
                modifier = Modifier.withAutomationTag(
                    DrawableIds.imagePickerImage
                )
            )

            /**
             * Texto descriptivo mostrado debajo de la imagen.
             */
            Text(
                text = StringLoader.getString(
                    StringIds.imagePickerDescription
                ),
                modifier = Modifier.withAutomationTag(
                    StringIds.imagePickerDescription
                ),
                textAlign = TextAlign.Center,
                style = OneTextStyle.textStyle(true)
            )
        }
    }
}
