/*
 * Shows the user's filters grouped under category headers, rebuilt from the FilterViewModel's
 * filterList on every change. Each filter item removes its filter when clicked and reports
 * selection changes through updateFilter. Swipe-to-refresh reloads through loadFilters and offers
 * a retry snackbar on failure. The search query narrows the adapter and disables refresh while it
 * is active. The floating button opens the add-filter screen, and when the view is destroyed the
 * filters are pushed through the view model.
 */
package de.weldetia.dsbmobile.ui.fragments

import android.view.View
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import de.weldetia.dsbmobile.repository.DataRepository
import de.weldetia.dsbmobile.viewmodel.FilterViewModel
import de.weldetia.dsbmobile.data.models.Filter
import de.weldetia.dsbmobile.data.models.enums.ContentViewType
import de.weldetia.dsbmobile.databinding.FragmentFiltersBinding
import de.weldetia.dsbmobile.adapter.FilterListAdapter
import de.weldetia.dsbmobile.adapters.base.sorted.SortedBaseAdapter
import de.weldetia.dsbmobile.ui.models.PlaceholderModel
import de.weldetia.dsbmobile.filter.FilterHeaderItem
import de.weldetia.dsbmobile.filter.FilterItem
import de.weldetia.dsbmobile.filter.FilterListItem
import de.weldetia.dsbmobile.ui.activities.NewMainActivity
import de.weldetia.dsbmobile.ui.fragments.base.BaseViewModelFragment
import de.weldetia.dsbmobile.ui.fragments.base.MenuFragment
import de.weldetia.ihk.R

class FiltersFragment : BaseViewModelFragment<FragmentFiltersBinding>(), MenuFragment {

    /**
     * Also pushes every user's filters to the server after the base behaviour.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        viewModel.pushFilters()
    }

    override fun isSearchable(): Boolean = super<MenuFragment>.isSearchable()


    override fun getContentViewType(): ContentViewType = contentType
    override fun isSortable(): Boolean = false

    override fun showsMenu(): Boolean = true

    /**
     * This value is used both for getContentViewType and to build the adapter.
     */
    private val contentType = ContentViewType.FILTERS_LIST

    override fun getListAdapter(): SortedBaseAdapter<*, *> = adapter

    private val adapter: FilterListAdapter by lazy { FilterListAdapter(contentType) }

    //region **************************** UI *******************************************************

    private val uiModel: PlaceholderModel by lazy { PlaceholderModel() }

    override fun getLayoutId(): Int = R.layout.fragment_filters

    override fun onViewModelReady(viewModel: FilterViewModel) {
        viewModel.filterList.observe(
            viewLifecycleOwner,
            object : Observer<List<Filter>> {
                override fun onChanged(filters: List<Filter>) {
                    // The placeholder is shown only when the observed list has no filters at all.
                    uiModel.showPlaceholder = filters.isEmpty()

                    val items = mutableListOf<FilterListItem>()
                    // Records the categories that already have a header, so each category gets
                    // exactly one header. It is added right after the first filter of that
                    // category. For filters (a, X), (b, X), (c, Y) the list is built as a, header
                    // X, b, c, header Y; the order shown on screen is up to the adapter.
                    val categories = mutableSetOf<String>()
                    for (filter: Filter in filters) {
                        val filterItem = FilterItem(filter)
                        filterItem.clickListener = object : View.OnClickListener {
                            override fun onClick(view: View?) {
                                // Removes the filter that this item wraps; the click is not passed
                                // through any other handler.
                                viewModel.removeFilter(filterItem.filter)
                            }
                        }
                        // The method reference forwards each selection change straight to the view
                        // model.
                        filterItem.onSelectedListener = viewModel::updateFilter
                        items.add(filterItem)

                        val category = filter.category
                        if (!categories.contains(category)) {
                            categories.add(category)

                            items.add(
                                FilterHeaderItem(
                                    category
                                )
                            )
                        }
                    }
                    // The whole item list is replaced on each emission instead of being patched.
                    adapter.updateItems(items)
                }
            }
        )
    }

    override fun onSearchQueryChanged(searchString: String) {
        // When adapter.filter returns true, refresh is disabled, so a reload cannot run while the
        // list is narrowed.
        binding.swipeRefresh.isEnabled = !adapter.filter(searchString)

        // Counts one item or none as empty, which is a different test from the observer's isEmpty
        // on the raw filter list.
        uiModel.showPlaceholder = adapter.itemCount <= 1
    }

    override fun onBindingReady(binding: FragmentFiltersBinding) {
        binding.uiModel = uiModel

        val recyclerView: RecyclerView = binding.recyclerView
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = adapter
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // The keyboard is hidden on every scroll state change, including when scrolling
                // starts.
                hideKeyboard()
            }
        })

        // Both callbacks clear the refresh indicator, so it stops on failure as well as on
        // success.
        binding.swipeRefresh.setOnRefreshListener {
            viewModel.loadFilters(object : DataRepository.LoadCallback {
                override fun onFailure() {
                    // The snackbar appears only when the host activity is a NewMainActivity;
                    // otherwise the failure just ends the refresh.
                    binding.swipeRefresh.isRefreshing = false

                    (activity as? NewMainActivity)?.showSnackbar(
                        R.string.error_loading_failed, Snackbar.LENGTH_SHORT
                    )
                        ?.setAction(R.string.retry) { viewModel.loadFilters(this) }
                        ?.show()
                }

                override fun onSuccess(updatedItemCount: Int) {
                    binding.swipeRefresh.isRefreshing = false
                }
            })
        }

        binding.fab.setOnClickListener {
            // Passes the adapter's current filter value as the navigation argument to the
            // add-filter screen.
            findNavController().navigate(
                FilterDirections.companion.actionToAddFilter(
                    adapter.filter
                )
            )
        }
    }

    //endregion
}
