package de.weldetia.dsbmobile.ui.fragments.base

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import dagger.android.support.AndroidSupportInjection
import de.weldetia.dsbmobile.viewmodel.FilterViewModel
import de.weldetia.dsbmobile.viewmodel.ViewModelFactory
import de.weldetia.dsbmobile.ui.activities.NewMainActivity
import javax.inject.Inject

/**
 * [BaseBindingFragment] that inflates a [ViewDataBinding] as its [View] and
 * also provides an instance of the [FilterViewModel].
 *
 * @param Binding the type of the generated binding class
 *
 * @property binding the binding of the View for this Fragment.
 * It becomes valid after the fragment's [onCreateView]-call.
 */
abstract class BaseViewModelFragment<Binding : ViewDataBinding> : BaseBindingFragment<Binding>() {
	
	@Inject lateinit var viewModelFactory: ViewModelFactory
	
	lateinit var viewModel: FilterViewModel
	
	override fun onActivityCreated(savedInstanceState: Bundle?) {
		super.onActivityCreated(savedInstanceState)
		// Injection has to run before viewModelFactory is read below, or the lateinit access
		// throws.
		AndroidSupportInjection.inject(this)
		
		// Throws ClassCastException if the host activity is not a NewMainActivity.
		val activity = activity as NewMainActivity
		
		// Scoped to the activity, so every fragment in that activity gets the same FilterViewModel
		// instance.
		viewModel = ViewModelProvider(
			activity, viewModelFactory
		).get(FilterViewModel::class.java)
		
		onViewModelReady(viewModel)
	}
	
	open fun onViewModelReady(viewModel: FilterViewModel) { }
}
