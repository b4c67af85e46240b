/*
 * Binds the main activity's drawer layout, which includes a navigation header binding, and
 * forwards a NavigationClickHandlers object into that header. Three dirty bits record what
 * changed: 1 for a change reported by the header, 2 for setClickHandlers, and 4 for invalidateAll.
 * executeBindings reads and clears them under the instance lock and hands the handler to the
 * header when bit 2 or 4 is set. It then runs the header's own pending bindings, so the header's
 * pass runs every time this binding executes.
 */
package de.weldetia.dsbmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import de.weldetia.dsbmobile.ui.activities.NewMainActivity;
import de.weldetia.ihk.R;

public class MainActivityBindingImpl extends MainActivityBinding {

	@Nullable
	private static final IncludedLayouts bindingInfo;

	@Nullable
	private static final SparseIntArray viewIdMap;

	static {
		// Slot 0's layout includes activity_navigation into slot 1, which the private constructor
		// casts to NavigationDrawerBinding instead of a plain view. Nine slots cover the indices 0
		// to 8.
		bindingInfo = new IncludedLayouts(9);
		bindingInfo.setIncludes(0,
				new String[]{"activity_navigation"},
				new int[]{1},
				new int[]{R.layout.activity_navigation});

		viewIdMap = new SparseIntArray();
		viewIdMap.put(R.id.coordinator, 2);
		viewIdMap.put(R.id.container_main, 3);
		viewIdMap.put(R.id.appbar, 4);
		viewIdMap.put(R.id.toolbar, 5);
		viewIdMap.put(R.id.bottom_nav_view, 6);
		viewIdMap.put(R.id.nav_host_fragment, 7);
		viewIdMap.put(R.id.progressBar, 8);
	}

	private long dirtyFlags = -1L;

	public MainActivityBindingImpl(DataBindingComponent component, @NonNull View root) {
		this(component, root, mapBindings(component, root, 9, bindingInfo, viewIdMap));
	}

	private MainActivityBindingImpl(DataBindingComponent component, View root, Object[] objects) {
		// A localFieldCount of 1 reserves local field id 0, which onFieldChange uses for the
		// header.
		super(component, root, 1
				, (AppBarLayout) objects[4]
				, (BottomNavigationView) objects[6]
				, (androidx.constraintlayout.widget.ConstraintLayout) objects[3]
				, (androidx.coordinatorlayout.widget.CoordinatorLayout) objects[2]
				, (DrawerLayout) objects[0]
				, (FragmentContainerView) objects[7]
				, (NavigationDrawerBinding) objects[1]
				, (android.widget.ProgressBar) objects[8]
				, (Toolbar) objects[5]
		);
		this.drawerLayout.setTag(null);
		// Links the included header binding to this one before invalidateAll, which calls into
		// navigationHeader.
		setContainedBinding(this.navigationHeader);
		setRootTag(root);
		invalidateAll();
	}

	/**
	 * Only fieldId 0 sets bit 1 and returns true. Any other id returns false and leaves the flags
	 * untouched.
	 */
	private boolean onNavigationBindingChanged(NavigationDrawerBinding modelNavigationBinding, int fieldId) {
		if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 1L;
            }
			return true;
		}
		return false;
	}

	@Override
	public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
		// Checked outside the lock, once this binding's own flags are found clean, so a pending
		// header also counts as pending here.
		if (navigationHeader.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, which drops bits 1 and 2. Bit 4 still lies inside the mask
            // 6 used by executeBindings, so the handler is passed down.
            dirtyFlags = 4L;
        }
		// Invalidates the header too, so a full rebind reaches the included views.
		navigationHeader.invalidateAll();
		requestRebind();
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		boolean variableSet = true;
		// Only variable id 7 is accepted and routed to setClickHandlers. Any other id returns
		// false and stores nothing, and a value of the wrong type fails the cast.
		if (7 == variableId) {
			setClickHandlers((NewMainActivity.NavigationClickHandlers) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0:
				return onNavigationBindingChanged((NavigationDrawerBinding) object, fieldId);
		}
		return false;
	}

	@Override
	protected void executeBindings() {
		// Copies and zeroes the flags in one locked step, so a change made during this pass sets
		// fresh bits for the next one.
		long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
		NewMainActivity.NavigationClickHandlers viewModel = this.mClickHandlers;
		// 6 covers bits 2 and 4, so after invalidateAll (4) or setClickHandlers (2) the handler is
		// passed down. A header-only change gives 1 & 6 = 0 and skips this.
		if ((dirtyFlags & 6) != 0) {
			this.navigationHeader.setViewModel(viewModel);
		}
		// Runs after setViewModel, so the header's pass already sees the new handler.
		executeBindingsOn(this.navigationHeader);
	}

	@Override
	public void setClickHandlers(@Nullable NewMainActivity.NavigationClickHandlers ViewModel) {
		// The field is written before bit 2 is set, so the pass started by requestRebind reads the
		// new handler.
		this.mClickHandlers = ViewModel;
        synchronized(this) {
            dirtyFlags |= 2;
        }
		notifyPropertyChanged(de.weldetia.dsbmobile.BR.viewModel);
		super.requestRebind();
	}
}
