/*
 * Abstract binding for a user row that exposes the id and name text views, the menu and selection
 * images, and the root ConstraintLayout. Subclasses find these views and pass them through the
 * constructor.
 */
package de.weldetia.dsbmobile.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class UserRowBinding extends ViewDataBinding {
    @NonNull
    public final TextView userId;
    @NonNull
    public final ImageView menuButton;
    @NonNull
    public final ImageView selectionIndicator;
    @NonNull
    public final TextView userName;
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Parameters are named after view ids while the fields use role names. userId takes userRowId,
     * menuButton takes userRowMenu, selectionIndicator takes userRowSelection and userName takes
     * userRowUname, so argument positions must match this list.
     */
    protected UserRowBinding(Object bindingComponent, View root, int localFieldCount,
                             androidx.constraintlayout.widget.Barrier userRowBarrier,
                             TextView userRowId, ImageView userRowImg,
                             ConstraintLayout rootLayout, ImageView userRowMenu,
                             ImageView userRowSelection, TextView userRowUname) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.userId = userRowId;
        this.menuButton = userRowMenu;
        this.selectionIndicator = userRowSelection;
        this.userName = userRowUname;
    }
}
