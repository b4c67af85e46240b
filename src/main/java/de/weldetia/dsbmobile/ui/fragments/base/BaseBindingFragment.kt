package de.weldetia.dsbmobile.ui.fragments.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import de.weldetia.dsbmobile.util.extensions.BindingInflaterKt

/**
 * [BaseFragment] that inflates a [ViewDataBinding] as its [View].
 *
 * @param Binding the type of the generated binding class
 *
 * @property binding the binding of the View for this Fragment.
 * It becomes valid after the fragment's [onCreateView]-call.
 */
abstract class BaseBindingFragment<Binding : ViewDataBinding> : BaseFragment() {
	
	protected lateinit var binding: Binding
	
	/**
	 * Get the layout for this Fragment.
	 *
	 * @return the layout id
	 */
	@LayoutRes
	abstract fun getLayoutId(): Int
	
	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {
		// Until this assignment runs, reading binding throws UninitializedPropertyAccessException,
		// so subclasses must not touch it before onCreateView.
		binding = BindingInflaterKt.inflateBinding(inflater, getLayoutId(), container)
		
		return binding.root
	}
	
	/**
	 * Called after the fragment has attached the View to its parent Layout.
	 * Use this for setting up Click-Listeners, Adapters, etc.
	 */
	@CallSuper
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// onCreateView has already assigned binding, so onBindingReady always receives the
		// initialized binding.
		onBindingReady(binding)
	}
	
	override fun onDestroyView() {
		super.onDestroyView()
	}
	
	/**
	 * No-op by default; subclasses override it to set up listeners and adapters.
	 */
	open fun onBindingReady(binding: Binding) { }
}
