/*
 * Lists news items in a recycler view by filling in the hooks of BaseRecyclerFragment: the
 * adapter, the shimmer placeholder, the empty-state image and text, and a reference to the view
 * model's news loader. It observes the view model's news LiveData and passes each non-null list to
 * the adapter. The search query filters the adapter and can switch pull-to-refresh off.
 */
package de.weldetia.dsbmobile.ui.fragments

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import de.weldetia.dsbmobile.viewmodel.FilterViewModel
import de.weldetia.dsbmobile.data.models.News
import de.weldetia.dsbmobile.data.models.enums.ContentViewType
import de.weldetia.dsbmobile.util.Logger
import de.weldetia.dsbmobile.adapter.NewsAdapter
import de.weldetia.dsbmobile.adapters.base.sorted.SortedBaseAdapter
import de.weldetia.dsbmobile.ui.models.ShimmerType
import de.weldetia.dsbmobile.ui.fragments.base.BaseRecyclerFragment
import de.weldetia.dsbmobile.ui.fragments.base.MenuFragment
import de.weldetia.dsbmobile.ui.views.BottomSpacingDecoration
import de.weldetia.ihk.R
import de.weldetia.dsbmobile.repository.DataRepository
import kotlin.reflect.KFunction1

class NewsFragment : BaseRecyclerFragment(), MenuFragment {

    override fun getContentViewType(): ContentViewType {
        return ContentViewType.NEWS
    }

    private val adapter: NewsAdapter by lazy {
        NewsAdapter(getContentViewType())
    }

    //region Menu Behavior
    override fun showsMenu(): Boolean = true

    override fun onSearchQueryChanged(searchString: String) {
        // Whenever adapter.filter returns true for the query, pull-to-refresh is turned off; a
        // false result turns it back on.
        binding.swipeRefresh.isEnabled = !adapter.filter(searchString)
    }
    //endregion

    override fun setupRecyclerView(recyclerView: RecyclerView) {
        super.setupRecyclerView(recyclerView)
        recyclerView.addItemDecoration(BottomSpacingDecoration(resources.getDimensionPixelSize(R.dimen.activity_vertical_margin)))
        // Passing false lets parent views intercept touch events again.
        recyclerView.requestDisallowInterceptTouchEvent(false)
    }

    override fun getListAdapter(): SortedBaseAdapter<*, *> = adapter

    override fun createPlaceholderSource(): ShimmerType = ShimmerType.NEWS

    override fun onViewModelAttached(viewModel: FilterViewModel) {
        viewModel.news.observe(
                viewLifecycleOwner,
                Observer(::showAndUpdateNewsList)
        )
    }

    override fun getDataFlow(viewModel: FilterViewModel): KFunction1<DataRepository.LoadCallback, Unit> {
        // Returns a bound reference to loadNews rather than calling it, so no loading starts here;
        // the caller decides when to invoke it with a LoadCallback.
        return viewModel::loadNews
    }

    @DrawableRes
    override fun getPlaceholderImageRes(): Int {
        return R.drawable.ic_placeholder_news
    }

    @StringRes
    override fun getEmptyMessageRes(): Int {
        return R.string.placeholder_news
    }

    private fun showAndUpdateNewsList(list: List<News>?) {
        // A null list clears the loading state and leaves the adapter's current items untouched.
        if (list == null) {
            updateLoadingState(false)
            Logger.warning(logTag, "News list is null, return.")
            return
        }
        // The flag is true only for a non-empty list: three news items pass true and an empty list
        // passes false, though the empty list is still handed to the adapter.
        updateLoadingState(!list.isEmpty())
        adapter.updateNews(list)
    }

}
