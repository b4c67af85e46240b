/*
 * Lists timetables in a recycler view through the same BaseRecyclerFragment hooks as the news
 * screen, with dividers between rows and loadTimetables as the data flow. Each timetable list from
 * the view model is wrapped into TimetableItem objects before it reaches the adapter. The fragment
 * also serves as the adapter's ModelCallback: when a model is reported, its content is marked
 * read, the row is removed and its posters are opened.
 */
package de.weldetia.dsbmobile.ui.fragments

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import de.weldetia.dsbmobile.viewmodel.FilterViewModel
import de.weldetia.dsbmobile.data.models.Timetable
import de.weldetia.dsbmobile.data.models.enums.ContentViewType
import de.weldetia.dsbmobile.global.App
import de.weldetia.dsbmobile.util.Logger
import de.weldetia.dsbmobile.util.MediaLauncher
import de.weldetia.dsbmobile.adapter.ContentAdapter
import de.weldetia.dsbmobile.adapters.base.sorted.SortedBaseAdapter
import de.weldetia.dsbmobile.ui.models.ContentListItem
import de.weldetia.dsbmobile.ui.models.ShimmerType
import de.weldetia.dsbmobile.ui.models.TimetableItem
import de.weldetia.dsbmobile.ui.fragments.base.BaseRecyclerFragment
import de.weldetia.dsbmobile.ui.fragments.base.MenuFragment
import de.weldetia.dsbmobile.util.callbacks.ModelCallback
import de.weldetia.ihk.R
import de.weldetia.dsbmobile.repository.DataRepository
import kotlin.reflect.KFunction1

class PlansFragment : BaseRecyclerFragment(), MenuFragment, ModelCallback<ContentListItem<*>> {
    override fun getContentViewType(): ContentViewType {
        return ContentViewType.PLANS
    }

    private val adapter: ContentAdapter by lazy {
        // Passing this makes onResult the receiver of the items the adapter reports.
        ContentAdapter(getContentViewType(), this)
    }

    //region Menu Behavior
    override fun showsMenu(): Boolean = true

    override fun onSearchQueryChanged(searchString: String) {
        // A true result from adapter.filter disables pull-to-refresh for as long as that query is
        // active; a false result re-enables it.
        binding.swipeRefresh.isEnabled = !adapter.filter(searchString)
    }
    //endregion

    override fun setupRecyclerView(recyclerView: RecyclerView) {
        super.setupRecyclerView(recyclerView)
        recyclerView.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
    }

    override fun getListAdapter(): SortedBaseAdapter<*, *> = adapter

    override fun onViewModelAttached(viewModel: FilterViewModel) {
        viewModel.timetables.observe(viewLifecycleOwner, Observer(::showAndUpdateTimetableList))
    }

    override fun getDataFlow(viewModel: FilterViewModel): KFunction1<DataRepository.LoadCallback, Unit> {
        // Bound reference to loadTimetables: returning it starts nothing, and only invoking it
        // with a LoadCallback starts the load.
        return viewModel::loadTimetables
    }

    override fun createPlaceholderSource(): ShimmerType = ShimmerType.PLANS

    @DrawableRes
    override fun getPlaceholderImageRes(): Int {
        return R.drawable.ic_placeholder_plans
    }

    @StringRes
    override fun getEmptyMessageRes(): Int {
        return R.string.placeholder_plans
    }

    private fun showAndUpdateTimetableList(list: List<Timetable>?) {
        // Null only clears the loading state and leaves the adapter's items unchanged.
        if (list == null) {
            updateLoadingState(false)
            Logger.warning(logTag, "Timetable list is null, return.")
            return
        }
        updateLoadingState(!list.isEmpty())
        // Each Timetable is wrapped one to one, so five timetables become five TimetableItem rows;
        // the loading flag above is true only when there is at least one.
        adapter.updateList(list.map {
            TimetableItem(it)
        })
    }

    override fun onResult(model: ContentListItem<*>) {
        val article = model.content
        // An item without content is ignored, and nothing is marked, removed or opened.
        if (article != null) {
            val id = article.id
            val date = article.date
            // Both the id and the date of the content are passed to the settings store to record
            // it as read.
            App.getSettingsStore().markRead(id, date)
            // The row is taken out of the list right after being marked read, before the posters
            // open.
            adapter.removeItem(model)
            // Posters open starting at index 0 of the content's childs list.
            MediaLauncher.openPosters(context, 0, article.childs)
        }
    }
}
