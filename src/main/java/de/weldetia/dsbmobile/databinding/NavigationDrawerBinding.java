/*
 * Abstract binding for the navigation drawer. It exposes the NavigationView, two image buttons and
 * the user RecyclerView, and holds the click-handler object set through setViewModel. The subclass
 * in NavigationDrawerBindingImpl applies that handler's listeners to the two buttons.
 */
package de.weldetia.dsbmobile.databinding;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;

import de.weldetia.dsbmobile.ui.activities.NewMainActivity;

public abstract class NavigationDrawerBinding extends ViewDataBinding {

	@NonNull
	public final NavigationView navigationView;
	@NonNull
	public final ImageButton leftButton;
	@NonNull
	public final ImageButton rightButton;
	@NonNull
	public final RecyclerView userList;
	@Nullable
	protected NewMainActivity.NavigationClickHandlers viewModel;

	/**
	 * leftButton is assigned from userAddButton and rightButton from userEditButton. Callers must
	 * pass the two buttons in this parameter order, because the field names do not match the
	 * parameter names.
	 */
	protected NavigationDrawerBinding(Object bindingComponent, View root, int localFieldCount,
									  View divider, NavigationView navView,
									  ImageButton userAddButton,
									  ImageButton userEditButton,
									  RecyclerView userListRv) {
		super(bindingComponent, root, localFieldCount);
		this.navigationView = navView;
		this.leftButton = userAddButton;
		this.rightButton = userEditButton;
		this.userList = userListRv;
	}

	public abstract void setViewModel(@Nullable NewMainActivity.NavigationClickHandlers viewModel);

}
