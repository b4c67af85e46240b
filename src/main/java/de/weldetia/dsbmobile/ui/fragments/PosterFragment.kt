/*
 * Shows poster documents from a FilterViewModel in a sorted adapter and opens a tapped poster.
 * When the view model is attached, its document LiveData, observed with the view lifecycle, feeds
 * showAndUpdatePosterList, which wraps each Document and replaces the adapter list. getDataFlow
 * gives the base class loadDocuments as the function that starts loading. Taps come back through
 * onResult, which marks the item read, removes it and launches the poster viewer; search text
 * filters the adapter and switches pull-to-refresh.
 */
package de.weldetia.dsbmobile.ui.fragments

import androidx.recyclerview.widget.RecyclerView
import de.weldetia.dsbmobile.data.models.Document
import de.weldetia.dsbmobile.data.models.enums.ContentViewType
import de.weldetia.dsbmobile.viewmodel.FilterViewModel
import de.weldetia.dsbmobile.global.App
import de.weldetia.dsbmobile.util.callbacks.ModelCallback
import de.weldetia.dsbmobile.adapter.ContentAdapter
import de.weldetia.dsbmobile.adapters.base.sorted.SortedBaseAdapter
import de.weldetia.dsbmobile.ui.models.ContentListItem
import de.weldetia.dsbmobile.ui.models.GenericContentItem
import de.weldetia.dsbmobile.ui.models.ShimmerType
import de.weldetia.dsbmobile.ui.fragments.base.BaseRecyclerFragment
import de.weldetia.dsbmobile.ui.fragments.base.MenuFragment
import de.weldetia.dsbmobile.util.Logger
import de.weldetia.dsbmobile.util.MediaLauncher
import de.weldetia.ihk.R
import de.weldetia.dsbmobile.repository.DataRepository
import kotlin.reflect.KFunction1

class PosterFragment : BaseRecyclerFragment(), MenuFragment, ModelCallback<ContentListItem<*>> {

    private val viewType: ContentViewType = ContentViewType.POSTER
    override fun getContentViewType(): ContentViewType = viewType
    /**
     * Built on first use with this fragment as the callback that receives taps.
     */
    private val adapter: ContentAdapter by lazy { ContentAdapter(viewType, this) }

    override fun showsMenu(): Boolean = true

    override fun onViewModelAttached(viewModel: FilterViewModel) {
        // Tied to viewLifecycleOwner, so updates stop once the fragment's view is destroyed.
        viewModel.documents.observe(viewLifecycleOwner, ::showAndUpdatePosterList)
    }

    override fun getDataFlow(viewModel: FilterViewModel): KFunction1<DataRepository.LoadCallback, Unit> = viewModel::loadDocuments

    private fun showAndUpdatePosterList(documentList: List<Document>?) {
        // A null list only logs a warning; the adapter keeps whatever it showed before.
        if (documentList == null) {
            updateLoadingState(false)
            Logger.warning(logTag, "Document list is null, return.")
            return
        }
        // Gets true when there is at least one document and false for an empty list, so three
        // documents give true.
        updateLoadingState(documentList.isNotEmpty())
        // Capacity is set to the document count and items are added in the order received.
        val list = ArrayList<GenericContentItem>(documentList.size).apply {
            for (document in documentList) {
                add(GenericContentItem(document))
            }
        }
        adapter.updateList(list)
    }

    override fun getListAdapter(): SortedBaseAdapter<*, *> = adapter

    override fun getPlaceholderImageRes(): Int = R.drawable.ic_placeholder_posters
    override fun getEmptyMessageRes(): Int = R.string.placeholder_posters
    override fun createPlaceholderSource(): ShimmerType = ShimmerType.POSTERS

    override fun setupRecyclerView(recyclerView: RecyclerView) {
        // Runs the base setup first, then allows parent views to intercept touches again.
        super.setupRecyclerView(recyclerView)
        // let parent views intercept touch events again
        recyclerView.requestDisallowInterceptTouchEvent(false)
    }

    override fun onResult(model: ContentListItem<*>) {
        // Items without content are ignored.
        val content = model.content ?: return
        // Marked read by id and date before the item is removed from the list.
        App.getSettingsStore().markRead(content.id, content.date)
        adapter.removeItem(model)
        // Opens the content's childs starting at index 0.
        MediaLauncher.openPosters(context, 0, content.childs)
    }

    override fun onSearchQueryChanged(searchString: String) {
        // Pull-to-refresh is turned off while adapter.filter returns true for the query and turned
        // back on when it returns false.
        binding.swipeRefresh.isEnabled = !adapter.filter(searchString)
    }
}
