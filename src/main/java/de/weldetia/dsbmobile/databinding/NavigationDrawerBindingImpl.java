/*
 * Turns a NavigationClickHandlers object into click listeners on the drawer's two buttons.
 * setViewModel stores the handler and sets dirty bit 1, and invalidateAll sets bit 2.
 * executeBindings reads and clears the flags under the instance lock; if either bit is set, it
 * reads the settings and user-edit listeners and applies them. No observable fields are tracked,
 * so changes inside the handler object only take effect on the next setViewModel or invalidateAll.
 */
package de.weldetia.dsbmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import de.weldetia.dsbmobile.ui.activities.NewMainActivity;
import de.weldetia.ihk.R;

public class NavigationDrawerBindingImpl extends NavigationDrawerBinding {

    @Nullable
    private static final IncludedLayouts bindingInfo = null;

    /**
     * Only slots 3 and 4 come from ids. Slots 0 to 2 have no entry here; they are the three views
     * whose tags the constructor clears.
     */
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {

        viewIdMap.put(R.id.user_list_rv, 3);
        viewIdMap.put(R.id.divider, 4);
    }

    private long dirtyFlags = -1L;

    public NavigationDrawerBindingImpl(DataBindingComponent component, @NonNull View root) {
        this(component, root, mapBindings(component, root, 5, bindingInfo, viewIdMap));
    }

    private NavigationDrawerBindingImpl(DataBindingComponent component, View root, Object[] objects) {
        super(component, root, 0
                , (android.view.View) objects[4]
                , (com.google.android.material.navigation.NavigationView) objects[0]
                , (android.widget.ImageButton) objects[2]
                , (android.widget.ImageButton) objects[1]
                , (androidx.recyclerview.widget.RecyclerView) objects[3]
        );
        this.navigationView.setTag(null);
        this.leftButton.setTag(null);
        this.rightButton.setTag(null);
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
            // Replaces any pending bits with 2, which the mask 3 in executeBindings still matches.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Accepts only variable id 7, which is routed to setViewModel; any other id returns false.
        if (7 == variableId) {
            setViewModel((NewMainActivity.NavigationClickHandlers) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        NewMainActivity.NavigationClickHandlers viewModel = this.viewModel;
        android.view.View.OnClickListener viewModelUserEditClickListenerAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelSettingsClickListenerAndroidViewViewOnClickListener = null;

        // Mask 3 covers bit 1 from setViewModel and bit 2 from invalidateAll. For example, after
        // setViewModel the flags are 1, and 1 & 3 = 1, so the listeners are read. After
        // invalidateAll the flags are 2, and 2 & 3 = 2, with the same result.
        if ((dirtyFlags & 3) != 0) {



            // A null handler leaves both listeners null, so the buttons lose any earlier listener.
            if (viewModel != null) {
                // read viewModel::settingsClickListener
                viewModelSettingsClickListenerAndroidViewViewOnClickListener = viewModel.getSettingsClickListener();
                // read viewModel::userEditClickListener
                viewModelUserEditClickListenerAndroidViewViewOnClickListener = viewModel.getUserEditClickListener();
            }
        }
        if ((dirtyFlags & 3) != 0) {
            // The left button gets the user-edit listener and the right button gets the settings
            // listener.
            this.leftButton.setOnClickListener(viewModelUserEditClickListenerAndroidViewViewOnClickListener);
            this.rightButton.setOnClickListener(viewModelSettingsClickListenerAndroidViewViewOnClickListener);
        }
    }

    @Override
    public void setViewModel(@Nullable NewMainActivity.NavigationClickHandlers ViewModel) {
        // Stored before the flag is raised, so the pass started by requestRebind reads this value.
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(de.weldetia.dsbmobile.BR.viewModel);
        super.requestRebind();
    }
}
