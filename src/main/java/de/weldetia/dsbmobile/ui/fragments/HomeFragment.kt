/*
 * Shows the home screen: a horizontal strip of the selected filters above a web view that renders
 * the loaded content. Selected filters flow from the view model into the strip, the no-filters
 * text and the filter button state, are pushed back through setFilters, and only then is the web
 * result observed. Links that the web view reports as localhost URLs become navigation to plans,
 * news or posters. Pull-to-refresh reloads filters through a callback chain that stops the spinner
 * and, on failure, offers a retry snackbar, while a scroll listener allows refreshing only when
 * the web view is at its top.
 */
package de.weldetia.dsbmobile.ui.fragments

import android.view.View
import android.view.ViewTreeObserver
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.snackbar.Snackbar
import de.weldetia.dsbmobile.repository.DataRepository
import de.weldetia.dsbmobile.viewmodel.FilterViewModel
import de.weldetia.dsbmobile.data.models.enums.ContentViewType
import de.weldetia.dsbmobile.databinding.FragmentHomeBinding
import de.weldetia.dsbmobile.adapter.FilterListAdapter
import de.weldetia.dsbmobile.filter.FilterItem
import de.weldetia.dsbmobile.ui.activities.NewMainActivity
import de.weldetia.dsbmobile.ui.fragments.base.BaseViewModelFragment
import de.weldetia.dsbmobile.ui.views.CustomWebView
import de.weldetia.dsbmobile.util.extensions.VisibilityKt
import de.weldetia.ihk.R

class HomeFragment : BaseViewModelFragment<FragmentHomeBinding>() {

    override fun getLayoutId(): Int = R.layout.fragment_home

    /**
     * The lambda given to the adapter navigates to the filters screen, the same destination as the
     * filter button.
     */
    private val adapter: FilterListAdapter by lazy {
        FilterListAdapter(ContentViewType.HOME, {
            findNavController().navigate(R.id.action_filters)
        })
    }

    override fun onViewModelReady(viewModel: FilterViewModel) {
        viewModel.selectedFilters.observe(viewLifecycleOwner, Observer { filters ->
            adapter.updateItems(filters.map {
                FilterItem(it)
            })
            setNoFiltersVisibility(filters.isEmpty())
            // The button is activated whenever at least one filter is selected; for example, two
            // filters give true and none give false.
            binding.btnFilter.isActivated = !filters.isEmpty()
            viewModel.setFilters(filters)
            // Web content is observed only from inside this callback, so nothing is rendered
            // before the first filter list has been delivered.
            observeWebUrl()
        })
    }

    /**
     * Observes the web content. While it is loading the web view shows a blank page and the progress bar.
     */
    private fun observeWebUrl() {
        viewModel.result.observe(viewLifecycleOwner, Observer {
            // A blank page is loaded first so that stale content is not shown while new data is
            // fetched.
            if (it.isLoading) {
                binding.wvMain.loadUrl("about:blank")
                binding.pbWeb.visibility = View.VISIBLE
            } else {
                binding.pbWeb.visibility = View.GONE
                // Once loading has ended, the result's data is handed to CustomWebView's loadHtml.
                binding.wvMain.loadHtml(it.data, null)
            }
        })
    }

    private fun setNoFiltersVisibility(show: Boolean) {
        binding.tvNoFilters.visibility = VisibilityKt.toVisibility(show)
    }

    override fun onBindingReady(binding: FragmentHomeBinding) {
        binding.rvTop.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.rvTop.adapter = adapter
        binding.btnFilter.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                findNavController().navigate(R.id.action_filters)
            }
        })
        binding.wvMain.addListener(object : CustomWebView.UrlListener {
            override fun onLocalhostUrl(url: String) {
                // The checks run in this order and the first match wins, so a URL containing both
                // Timetable and News opens plans, and a URL matching none of them is ignored.
                if (url.contains("Timetable")) {
                    findNavController().navigate(R.id.action_plans)
                } else if (url.contains("News")) {
                    findNavController().navigate(R.id.action_news)
                } else if (url.contains("Poster")) {
                    findNavController().navigate(R.id.action_poster)
                }
            }
        })
        binding.swipeRefresh.viewTreeObserver.addOnScrollChangedListener(scrollListener)
        binding.swipeRefresh.setOnRefreshListener(RefreshListener(binding))
    }

    /**
     * Lazy keeps one instance, so the listener passed to removeOnScrollChangedListener in
     * onDestroyView is the same object that was added.
     */
    private val scrollListener: ViewTreeObserver.OnScrollChangedListener by lazy {
        object : ViewTreeObserver.OnScrollChangedListener {
            override fun onScrollChanged() {
                // While a refresh is running, the enabled state is left alone so the spinner is
                // not cut off. Otherwise pulling is allowed only at the very top: scrollY 0
                // enables it and scrollY 120 disables it.
                if (!binding.swipeRefresh.isRefreshing)
                    binding.swipeRefresh.isEnabled = binding.wvMain.scrollY == 0
            }
        }
    }

    /**
     * Keeps the binding it was created with, so its callbacks use that binding rather than the
     * fragment's property.
     */
    private inner class RefreshListener(private val binding: FragmentHomeBinding) : SwipeRefreshLayout.OnRefreshListener {
        override fun onRefresh() {
            viewModel.loadFilters(RefreshResultCallback())
        }

        private inner class RefreshResultCallback : DataRepository.LoadCallback {
            /**
             * The loaded count is not used; success only stops the spinner.
             */
            override fun onSuccess(loadedCount: Int) {
                binding.swipeRefresh.isRefreshing = false
            }

            override fun onFailure() {
                binding.swipeRefresh.isRefreshing = false
                val activity = activity
                // The snackbar appears only when the host is NewMainActivity and its showSnackbar
                // returns a non-null snackbar; otherwise a failure just stops the spinner.
                if (activity is NewMainActivity) {
                    activity.showSnackbar(R.string.error_loading_failed, Snackbar.LENGTH_SHORT)?.apply {
                        setAction(R.string.retry, RetrySnackbarClickListener())
                        show()
                    }
                }
            }

            private inner class RetrySnackbarClickListener : View.OnClickListener {
                override fun onClick(view: View) {
                    // Retry reuses the same callback, so a second failure shows the snackbar again
                    // and a success clears the refreshing flag again.
                    viewModel.loadFilters(this@RefreshResultCallback)
                }
            }
        }
    }

    override fun onDestroyView() {
        // Removes the same lazily created instance that onBindingReady added, before the base
        // class handles the view's destruction.
        binding.swipeRefresh.viewTreeObserver.removeOnScrollChangedListener(scrollListener)
        super.onDestroyView()
    }

}
