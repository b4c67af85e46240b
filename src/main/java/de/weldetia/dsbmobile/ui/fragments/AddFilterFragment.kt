/*
 * Collects a name and a category for a new filter and saves it through the FilterViewModel. The
 * name comes from the navigation arguments into an AddFilterModel that is bound to the layout, so
 * name and error changes flow through data binding. Once the view model is ready, one radio button
 * is created per FilterCategory, and its generated id is mapped to the category label. The Done
 * item rejects a blank name. It then observes a single lookup for an existing filter, and only
 * when none exists does it save and pop back.
 */
package de.weldetia.dsbmobile.ui.fragments

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.RadioButton
import androidx.navigation.fragment.findNavController
import de.weldetia.dsbmobile.viewmodel.FilterViewModel
import de.weldetia.dsbmobile.databinding.FragmentAddFilterBinding
import de.weldetia.dsbmobile.filter.AddFilterModel
import de.weldetia.dsbmobile.filter.FilterCategory
import de.weldetia.dsbmobile.ui.fragments.base.BaseViewModelFragment
import de.weldetia.dsbmobile.util.extensions.ObserveOnceKt
import de.weldetia.ihk.R

class AddFilterFragment : BaseViewModelFragment<FragmentAddFilterBinding>() {

    override fun onArgumentsAvailable(argument: Bundle) {
        super.onArgumentsAvailable(argument)
        // The name argument prefills the bound model, so the field starts with whatever the
        // previous screen passed.
        uiModel.name = AddFilterFragmentArgs.fromBundle(argument).name
    }

    //region **************************** UI *******************************************************

    private val uiModel: AddFilterModel by lazy { AddFilterModel() }

    override fun getLayoutId(): Int = R.layout.fragment_add_filter

    override fun onViewModelReady(viewModel: FilterViewModel) {
        addRadioButtons(FilterCategory.values())
    }

    override fun onBindingReady(binding: FragmentAddFilterBinding) {
        binding.uiModel = uiModel
        binding.etFilterName.onFocusChangeListener = object : View.OnFocusChangeListener {
            override fun onFocusChange(view: View?, hasFocus: Boolean) {
                if (!hasFocus) {
                    hideKeyboard()
                }
            }
        }
    }

    private fun addRadioButtons(filterCategories: Array<FilterCategory>) {
        // Without a context no buttons are added and selectedCategory stays unset, so Done finds
        // no label for it.
        context ?: return
        for ((i, category) in filterCategories.withIndex()) {
            val radioButton = RadioButton(context)
            // The generated id lets the RadioGroup tell the buttons apart and is also the key that
            // Done uses to read the label back from optionIds.
            val radioId = View.generateViewId()
            radioButton.id = radioId
            optionIds[radioId] = category.label
            radioButton.text = category.label
            binding.rgCategorySelect.addView(radioButton)

            // Only the first category is preselected; for values [A, B], selectedCategory holds
            // A's generated id.
            if (i == 0) {
                uiModel.selectedCategory = radioId
            }
        }
    }
    /**
     * Maps generated view ids to category labels.
     */
    private val optionIds = mutableMapOf<Int, String>()

    //endregion

    //region **************************** Menu *****************************************************/

    override fun showsMenu() = true

    override fun getMenuResId(): Int = R.menu.menu_done

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_done -> {
                // Disabling the item blocks repeated taps while the asynchronous lookup runs.
                item.isEnabled = false
                if (uiModel.name.isBlank()) {
                    item.isEnabled = true
                    uiModel.error = R.string.error_name_empty
                    return true
                }

                // The selected id is resolved to its label here; if the id has no entry, this
                // branch is skipped and the superclass handles the item.
                optionIds[uiModel.selectedCategory]?.let { category ->
                    ObserveOnceKt.observeOnce(viewModel.getFilter(uiModel.name, category),
                        viewLifecycleOwner
                    ) { filter ->
                        if (filter != null) {
                            // Filter already exist
                            item.isEnabled = true
                            // A non-null result means a filter with the same name and category
                            // already exists, so nothing is saved.
                            uiModel.error = R.string.error_unique_name
                            return@observeOnce
                        }
                        // Saving happens before leaving the screen, and the keyboard is hidden
                        // first so it does not stay open over the previous screen.
                        viewModel.saveFilter(uiModel.name, category)

                        hideKeyboard()
                        findNavController().popBackStack()
                        item.isEnabled = true
                        return@observeOnce
                    }

                    // Returns at once; the lookup result is handled later in the observer.
                    return true
                }

                return super.onOptionsItemSelected(item)
            }
        }
        return super.onOptionsItemSelected(item)
    }
    //endregion
}
