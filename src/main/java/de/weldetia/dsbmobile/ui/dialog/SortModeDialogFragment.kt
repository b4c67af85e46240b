package de.weldetia.dsbmobile.ui.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import de.weldetia.dsbmobile.data.models.enums.ContentViewType
import de.weldetia.dsbmobile.databinding.RadioGroupBinding
import de.weldetia.dsbmobile.util.extensions.BindingInflaterKt
import de.weldetia.ihk.R

/**
 * Zeigt einen Dialog beim Nutzer an, in dem die Sortierung geändert werden kann
 */
class SortModeDialogFragment : DialogFragment() {
    private lateinit var binding: RadioGroupBinding
    private lateinit var uiModel: SortModeUIModel

    private var listener: ((SortModeUIModel) -> Unit)? = null

    companion object {
        /**
         * Erzeugt ein neues [SortModeDialogFragment], der zuletzt ausgewählte Sortiermodus wird
         * mittels [ContentViewType] mitgegeben
         */
        fun newInstance(viewType: ContentViewType): SortModeDialogFragment {
            val fragment = SortModeDialogFragment()
            val args = Bundle()
            // The enum is stored via toString() and read back with valueOf(), so toString() must
            // return the constant's name.
            args.putString("view_type", viewType.toString())
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Liest den aktuellen Sortiermodus aus, der dem Fragment mitgegeben wurde, um das richtige
     * Initial anzuzeigen und initialisiert das [SortModeUIModel]
     */
    private fun setupUiModel() {
        arguments?.let {
            val viewModeString = it.getString("view_type", "")

            // valueOf throws if the stored string matches no ContentViewType constant.
            val viewType = ContentViewType.valueOf(viewModeString)
            uiModel = SortModeUIModel(viewType, false, false, false, false, false, false, 0x7E, null)
            binding.setSelectedOption(uiModel)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        activity?.let {
            val inflater = it.layoutInflater
            // The binding must exist before setupUiModel(), which passes the model to it.
            binding = BindingInflaterKt.inflateBinding(inflater, R.layout.dialog_sortmode, null)

            setupUiModel()

            val builder = AlertDialog.Builder(it)
                    .setView(binding.root)
                    .setTitle(R.string.sort)
                    .setPositiveButton(R.string.ok, null)

            return builder.create()
        }

        // If no activity is attached, an empty dialog with no binding is returned.
        return AlertDialog.Builder(activity).create()
    }

    /**
     * Zuweisung des Listeners zum Erkennen, welche der neuen Optionen im Selection-Dialog ausgewählt wurde
     */
    fun setDismissListener(listener: ((SortModeUIModel) -> Unit)?) {
        this.listener = listener
    }

    /**
     * Bei beenden des SelectionDialogs wird die gemerkte Option zurückgegeben.
     * das [SortModeUIModel] wird an den Listener übergeben
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The listener gets the model holding the option selected when the dialog closes, however
        // it was dismissed.
        listener?.invoke(uiModel)
    }
}
