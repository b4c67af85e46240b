/*
 * Lists a folder's contents in a sorted adapter, with dividers. If the navigation argument carries
 * a parent folder, that folder is entered directly and the view model's contents are not observed.
 * Without one, the screen is titled with the career string and the root list comes from observing
 * viewModel.contents. Selecting a folder entry navigates to a new screen that receives that folder
 * as its argument, so each nesting level gets its own screen. Refresh goes through loadContents,
 * and searching narrows the adapter and disables refresh while active.
 */
package de.weldetia.dsbmobile.ui.fragments

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import de.weldetia.dsbmobile.viewmodel.FilterViewModel
import de.weldetia.dsbmobile.data.models.Content
import de.weldetia.dsbmobile.data.models.enums.ContentViewType
import de.weldetia.dsbmobile.util.Logger
import de.weldetia.dsbmobile.adapters.base.sorted.SortedBaseAdapter
import de.weldetia.dsbmobile.adapters.content.ContentListAdapter
import de.weldetia.dsbmobile.ui.models.ShimmerType
import de.weldetia.dsbmobile.ui.fragments.base.BaseRecyclerFragment
import de.weldetia.dsbmobile.ui.fragments.base.MenuFragment
import de.weldetia.dsbmobile.util.callbacks.ContentSelectionListener
import de.weldetia.ihk.R
import de.weldetia.dsbmobile.repository.DataRepository
import kotlin.reflect.KFunction1

/**
 * This [androidx.fragment.app.Fragment] shows the current career folder and all folders
 * in it as sub folders.
 *
 * Selecting a sub folder opens that folder.
 */
class FolderFragment : BaseRecyclerFragment(), MenuFragment {

    override fun onArgumentsAvailable(argument: Bundle) {
        // A null parent folder marks the root level; any non-null value is treated as a folder to
        // open directly.
        content = FolderFragmentArgs.fromBundle(argument).parentFolder
        if (content == null) {
            // The career string is stored under "title" in the argument bundle, but only for the
            // root level.
            argument.putString("title", getString(R.string.career))
        }
    }

    //region **************************** Data ******************************************************

    private var content: Content? = null

    override fun getPlaceholderImageRes(): Int = R.drawable.ic_placeholder_career

    override fun createPlaceholderSource(): ShimmerType {
        return ShimmerType.POSTERS
    }

    /**
     * Returns a function reference rather than calling it; the base class decides when loading
     * runs and supplies the callback.
     */
    override fun getDataFlow(viewModel: FilterViewModel): KFunction1<DataRepository.LoadCallback, Unit> {
        // Pull-to-refresh and loading run through viewModel.loadContents.
        return viewModel::loadContents
    }

    //endregion

    override fun showsMenu(): Boolean {
        return true
    }

    override fun getContentViewType(): ContentViewType = contentType

    private val contentType = ContentViewType.FOLDER

    override fun getListAdapter(): SortedBaseAdapter<*, *> = adapter

    private val adapter: ContentListAdapter by lazy {
        ContentListAdapter(contentType, false, object : ContentSelectionListener {
                override fun onContentSelected(content: Content) {
                    // Entries that are not folders are ignored by this listener.
                    if (content.isFolder) {
                        // A folder without a title falls back to the career string as the next
                        // screen's title.
                        findNavController().navigate(IhkDirections.companion.actionToIhkSelf(
                            content.title ?: getString(R.string.career),
                            content
                        ))
                    }
                }
            })
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflateMenu(menu, inflater)
    }

    //region **************************** UI *******************************************************

    override fun setupRecyclerView(recyclerView: RecyclerView) {
        super.setupRecyclerView(recyclerView)
        recyclerView.addItemDecoration(DividerItemDecoration(recyclerView.context, DividerItemDecoration.VERTICAL))
    }

    override fun onViewModelAttached(viewModel: FilterViewModel) {
        // With a given folder, its children are shown at once. Loading state reflects whether it
        // has any children, and no LiveData is observed.
        content?.let {
            adapter.enterFolder(it)
            updateLoadingState(it.childs.isNotEmpty())
        } ?: run {
            // Only the root level observes the contents, and updates stop with the view lifecycle.
            viewModel.contents.observe(viewLifecycleOwner, FunctionObserver(::showAndUpdateContentList))
        }
    }

    override fun onSearchQueryChanged(searchString: String) {
        // When adapter.filter returns true, refresh is disabled, as on the filters screen.
        binding.swipeRefresh.isEnabled = !adapter.filter(searchString)
    }

    private fun showAndUpdateContentList(list: List<Content>?) {
        // A null list ends the loading state as empty, is logged, and leaves the adapter's
        // contents unchanged.
        if (list == null) {
            updateLoadingState(false)
            Logger.warning(logTag, "Career list is null, return.")
            return
        }
        // The loading state receives whether the list has entries, so an empty list and a null
        // list end in the same state.
        updateLoadingState(list.isNotEmpty())
        adapter.updateContents(list)
    }

    //endregion

    //********************************* Menu ******************************************************/

    override fun isSortable(): Boolean = super<MenuFragment>.isSortable()

    override fun isSearchable(): Boolean = super<MenuFragment>.isSearchable()
}
