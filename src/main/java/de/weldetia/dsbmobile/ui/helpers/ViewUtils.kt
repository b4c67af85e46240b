package de.weldetia.dsbmobile.ui.helpers

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.google.android.material.textfield.TextInputLayout
import de.weldetia.dsbmobile.util.Logger
import de.weldetia.dsbmobile.util.StringUtils

/**
 * Hilfsmethoden für Views, die nicht wiederholt werden sollen
 */
object ViewUtils {

    ///textfield
    /**
     * Error-Message für den Textinhalt des TextInputLayout setzen, -1 entfernt die Error-Message
     */
    @JvmStatic
    fun setErrorText(textInputLayout: TextInputLayout, @StringRes errorRes: Int) {
        // -1 is the marker for "no error"; a null error clears the message shown on the layout.
        textInputLayout.error = if (errorRes == -1) null else textInputLayout.context.getString(errorRes)
    }

    // images
    /**
     * Bild-Ressource setzen, bei -1 wird nichts gesetzt
     */
    @JvmStatic
    fun setImageSafely(imageView: ImageView, @DrawableRes imageRes: Int) {
        // -1 means no image, and the view keeps its current drawable.
        if (imageRes != -1) {
            try {
                imageView.setImageResource(imageRes)
            } catch (e: Exception) {
                // A failed resource load is only logged, so the caller carries on.
                Logger.errorWithException(javaClass.simpleName, "failed to load image", e)
            }
        }
    }

    /**
     * Background-Color über im Background gesetztem GradientDrawable setzen
     */
    @JvmStatic
    fun setBackgroundColor(view: View, anyString: String) {
        val backgroundColor = StringUtils.hashColor(anyString)

        // The background must be a GradientDrawable or the cast throws. mutate() keeps the color
        // change from reaching other views that share the same drawable state.
        val shape = view.background.mutate() as GradientDrawable
        // The hashed string must be in a format that Color.parseColor accepts.
        shape.setColor(Color.parseColor(backgroundColor))
        view.background = shape
    }
}
