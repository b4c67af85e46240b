/*
 * Concrete toast binding that finds its views once through mapBindings and hands them to
 * ToastBinding. It tracks only whether a rebind is pending, since the layout binds no expressions:
 * invalidateAll sets a single flag and executeBindings clears it.
 */
package de.weldetia.dsbmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import de.weldetia.ihk.R;

public class ToastBindingImpl extends ToastBinding {

	@Nullable
	private static final IncludedLayouts bindingInfo = null;
	/**
	 * Maps four view ids to slots 1 to 4; slot 0 has no entry here and becomes rootLayout.
	 */
	@Nullable
	private static final SparseIntArray viewIdMap = new SparseIntArray();

	static {
		viewIdMap.put(R.id.content_item_img, 1);
		viewIdMap.put(R.id.content_item_img_unsupported, 2);
		viewIdMap.put(R.id.toast_container, 3);
		viewIdMap.put(R.id.text, 4);
	}

	/**
	 * Starts with every bit set, so hasPendingBindings is true from the start. The constructor's
	 * invalidateAll narrows the value to 1.
	 */
	private long dirtyFlags = -1L;

	public ToastBindingImpl(DataBindingComponent component, @NonNull View root) {
		// Requests five slots, for the indices 0 to 4 cast in the private constructor.
		this(component, root, mapBindings(component, root, 5, bindingInfo, viewIdMap));
	}

	private ToastBindingImpl(DataBindingComponent component, View root, Object[] objects) {
		super(component, root, 0
				, (android.widget.ImageView) objects[1]
				, (android.widget.ImageView) objects[2]
				, (androidx.constraintlayout.widget.ConstraintLayout) objects[0]
				, (android.widget.TextView) objects[4]
				, (androidx.constraintlayout.widget.ConstraintLayout) objects[3]
		);
		this.rootLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			return dirtyFlags != 0;
		}
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 1L;
		}
		requestRebind();
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		// Holds no variables; every call returns true and stores nothing.
		return true;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	/**
	 * Clearing the flag is the whole pass; afterwards hasPendingBindings returns false.
	 */
	@Override
	protected void executeBindings() {
		synchronized (this) {
			this.dirtyFlags = 0;
		}
	}
}
