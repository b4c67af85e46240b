/*
 * Concrete user-row binding that finds its views once through mapBindings, using six view ids plus
 * a root slot, and passes them to UserRowBinding. It binds no expressions, so its dirty flag only
 * reports whether a rebind is pending: invalidateAll sets it to 1 and executeBindings clears it.
 */
package de.weldetia.dsbmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import de.weldetia.ihk.R;

public class UserRowBindingImpl extends UserRowBinding {

	@Nullable
	private static final IncludedLayouts bindingInfo = null;

	/**
	 * Ids map to slots 1 to 6; slot 0 has no entry here and becomes rootLayout.
	 */
	@Nullable
	private static final SparseIntArray viewIdMap = new SparseIntArray();

	static {
		viewIdMap.put(R.id.user_row_barrier, 1);
		viewIdMap.put(R.id.user_row_img, 2);
		viewIdMap.put(R.id.user_row_uname, 3);
		viewIdMap.put(R.id.user_row_id, 4);
		viewIdMap.put(R.id.user_row_selection, 5);
		viewIdMap.put(R.id.user_row_menu, 6);
	}

	/**
	 * Starts with every bit set, so a binding is pending from the start. The constructor's
	 * invalidateAll narrows the value to 1.
	 */
	private long dirtyFlags = -1L;

	public UserRowBindingImpl(DataBindingComponent component, @NonNull View root) {
		// Requests seven slots, for the indices 0 to 6.
		this(component, root, mapBindings(component, root, 7, bindingInfo, viewIdMap));
	}

	private UserRowBindingImpl(DataBindingComponent component, View root, Object[] objects) {
		// The slot order in this call must match UserRowBinding's parameter list. Slot 4 is the id
		// text and slot 3 the name text; slot 6 is the menu image and slot 5 the selection image.
		super(component, root, 0
				, (androidx.constraintlayout.widget.Barrier) objects[1]
				, (android.widget.TextView) objects[4]
				, (android.widget.ImageView) objects[2]
				, (androidx.constraintlayout.widget.ConstraintLayout) objects[0]
				, (android.widget.ImageView) objects[6]
				, (android.widget.ImageView) objects[5]
				, (android.widget.TextView) objects[3]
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
        synchronized(this) {
            this.dirtyFlags = 0;
        }
	}
}
