package de.weldetia.dsbmobile.ui.fragments.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import dagger.android.support.AndroidSupportInjection
import de.weldetia.dsbmobile.repository.DataRepository
import de.weldetia.dsbmobile.viewmodel.FilterViewModel
import de.weldetia.dsbmobile.viewmodel.ViewModelFactory
import de.weldetia.dsbmobile.databinding.FragmentBaseRecyclerBinding
import de.weldetia.dsbmobile.ui.activities.NewMainActivity
import de.weldetia.dsbmobile.adapters.base.sorted.SortedBaseAdapter
import de.weldetia.dsbmobile.ui.models.ShimmerRecyclerModel
import de.weldetia.dsbmobile.ui.models.ShimmerType
import de.weldetia.ihk.R
import javax.inject.Inject
import kotlin.reflect.KFunction1

/**
 * Base class for DSBmobile fragments that display a [RecyclerView] with an adapter
 * and load their data through a [DataRepository.LoadCallback].
 */
abstract class BaseRecyclerFragment : BaseFragment(), DataRepository.LoadCallback {
	
	@Inject
	lateinit var viewModelFactory: ViewModelFactory
	
	protected lateinit var binding: FragmentBaseRecyclerBinding
	
	protected val logTag = javaClass.simpleName
	
	private lateinit var viewModel: FilterViewModel
	
	/**
	 * Made anew for each view in onActivityCreated, as it drives that view's shimmer container;
	 * binding and the overridable getters are not usable during construction.
	 */
	private lateinit var placeholder: ShimmerRecyclerModel
	
	abstract fun createPlaceholderSource(): ShimmerType
	
	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
	                          savedInstanceState: Bundle?): View? {
		// attachToRoot is false because the fragment manager adds the returned view to the
		// container itself.
		binding = DataBindingUtil.inflate(
			inflater, R.layout.fragment_base_recycler, container, false
		)
		
		return binding.root
	}
	
	/**
	 * Define the layout optimizations and apply the given adapter to the [RecyclerView].
	 *
	 * @param recyclerView the [RecyclerView] to initialize
	 */
	open fun setupRecyclerView(recyclerView: RecyclerView) {
		with(recyclerView) {
			layoutManager = LinearLayoutManager(context)
			adapter = getListAdapter()
			// Keeps up to ten off-screen item views ready for reuse without rebinding.
			setItemViewCacheSize(10)
		}
	}
	
	/**
	 * Get the instance of the adapter to use with the [RecyclerView].
	 *
	 * @return the configured adapter
	 */
	abstract fun getListAdapter(): SortedBaseAdapter<*, *>
	
	/**
	 * Optional callback where you can do some additional setup once the view model is available.
	 *
	 * @param viewModel the [ViewModel] that was created for this fragment
	 */
	open fun onViewModelAttached(viewModel: FilterViewModel) {}
	
	/**
	 * Get the resource-identifier of the string to display in the event of the RecyclerView
	 * being empty.
	 *
	 * @return the string resource to display
	 */
	@StringRes
	protected open fun getEmptyMessageRes() = R.string.no_content
	
	/**
	 * Get the image to display in the event of the RecyclerView being empty.
	 *
	 * @return the drawable resource to display, or -1 for none
	 */
	@DrawableRes
	protected open fun getPlaceholderImageRes(): Int = -1
	
	/**
	 * Get the function reference that handles the loading of data from the repository.
	 * It is invoked with this fragment as its [DataRepository.LoadCallback].
	 *
	 * @param viewModel the [ViewModel] of this fragment
	 *
	 * @return the Function to run
	 */
	abstract fun getDataFlow(viewModel: FilterViewModel): KFunction1<DataRepository.LoadCallback, Unit>
	
	//Executed when a request finished successfully
	override fun onSuccess(resultCount: Int) {
		binding.swipeRefresh.isRefreshing = false
		// A result count of zero shows the empty message instead of the list.
		updateLoadingState(resultCount > 0)
	}
	
	//Executed when a request failed
	override fun onFailure() {
		binding.swipeRefresh.isRefreshing = false
		// Null when the host is not a NewMainActivity, so a failure then only stops the refresh
		// indicator.
		val snackbar = (activity as? NewMainActivity)?.showSnackbar(
			R.string.error_loading_failed,
			Snackbar.LENGTH_SHORT
		)
		// Retry repeats the whole load, including the placeholder progress state.
		snackbar?.setAction(R.string.retry) { loadData() }
		snackbar?.show()
	}
	
	/**
	 * Initialize the view model, the [RecyclerView] and the shimmer placeholder.
	 */
	override fun onActivityCreated(savedInstanceState: Bundle?) {
		super.onActivityCreated(savedInstanceState)
		AndroidSupportInjection.inject(this)
		
		// Scoped to this fragment, so this FilterViewModel is not shared with other fragments or
		// the activity.
		viewModel = ViewModelProvider(
			this,
			viewModelFactory
		).get(FilterViewModel::class.java)
		
		setupRecyclerView(binding.rvContent)
		binding.swipeRefresh.setOnRefreshListener { loadData() }
		
		// The placeholder depends on binding already being inflated.
		placeholder = ShimmerRecyclerModel(
			createPlaceholderSource(),
			binding.contentShimmerContainer,
			true,
			false,
			getEmptyMessageRes(),
			getPlaceholderImageRes()
		)
		binding.placeholder = placeholder
		
		onViewModelAttached(viewModel)
	}
	
	//Start loading the data
	private fun loadData() {
		// Progress is switched on before the flow starts, so a callback that fires synchronously
		// still ends with progress off.
		placeholder.setInProgress(true)
		// The returned function reference is called with this fragment as its callback, so results
		// come back through onSuccess or onFailure.
		getDataFlow(viewModel)(this)
	}
	
	//Update the shimmer placeholder state after loading finished.
	protected fun updateLoadingState(hasData: Boolean) {
		placeholder.setItemsAvailable(hasData)
		placeholder.setInProgress(false)
	}
}
