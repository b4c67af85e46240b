/*
 * Concrete content item binding that finds its views once through mapBindings and hands them to
 * ContentItemBinding. It keeps a dirty-flag word that only records whether a rebind is pending,
 * since the layout binds no expressions. After construction the flag is 1 until executeBindings
 * clears it.
 */
package de.weldetia.dsbmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import de.weldetia.ihk.R;

public class ContentItemBindingImpl extends ContentItemBinding {

	@Nullable
	private static final IncludedLayouts bindingInfo = null;

	/**
	 * Maps three view ids to slots 1 to 3; slot 0 has no entry here and becomes rootLayout.
	 */
	@Nullable
	private static final SparseIntArray viewIdMap = new SparseIntArray();

	static {

		viewIdMap.put(R.id.content_item_progress, 1);
		viewIdMap.put(R.id.content_item_img_bgr, 2);
		viewIdMap.put(R.id.content_item_img, 3);
	}

	/**
	 * Starts with every bit set, so hasPendingBindings is true even before the constructor's
	 * invalidateAll narrows the value to 1.
	 */
	private long dirtyFlags = -1L;

	public ContentItemBindingImpl(DataBindingComponent component, @NonNull View root) {
		// Requests four slots, matching the indices 0 to 3 cast in the private constructor.
		this(component, root, mapBindings(component, root, 4, bindingInfo, viewIdMap));
	}

	private ContentItemBindingImpl(DataBindingComponent component, View root, Object[] objects) {
		super(component, root, 0
				, (android.widget.ImageView) objects[3]
				, (android.widget.ImageView) objects[2]
				, (androidx.constraintlayout.widget.ConstraintLayout) objects[0]
				, (android.widget.ProgressBar) objects[1]
		);
		this.rootLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
	}

	@Override
	public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1L;
        }
		requestRebind();
	}

	/**
	 * Holds no variables; every call returns true and stores nothing.
	 */
	@Override
	public boolean setVariable(int variableId, Object variable) {
		return true;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	/**
	 * With no expressions to bind, the only work is clearing the flags so hasPendingBindings turns
	 * false.
	 */
	@Override
	protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
	}
}
