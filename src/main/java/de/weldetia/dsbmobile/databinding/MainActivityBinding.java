/*
 * Abstract binding for the main activity layout. It exposes the bottom navigation, coordinator,
 * drawer, toolbar, progress bar and the nested NavigationDrawerBinding for the drawer header. The
 * constructor is also handed the app bar, container and fragment container, but it stores only
 * these six. One bound variable, the activity's NavigationClickHandlers, is read through
 * getClickHandlers and written through the abstract setter.
 */
package de.weldetia.dsbmobile.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import de.weldetia.dsbmobile.ui.activities.NewMainActivity;

public abstract class MainActivityBinding extends ViewDataBinding {
  protected NewMainActivity.NavigationClickHandlers mClickHandlers;

  public final com.google.android.material.bottomnavigation.BottomNavigationView
      bottomNavigation;

  public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinator;

  public final androidx.drawerlayout.widget.DrawerLayout drawerLayout;

  /**
   * A separate binding object rather than a view, so its own views and variables are reached
   * through it.
   */
  public final NavigationDrawerBinding navigationHeader;

  public final android.widget.ProgressBar progressBar;

  public final androidx.appcompat.widget.Toolbar toolbar;

  protected MainActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.google.android.material.appbar.AppBarLayout appBar,
      com.google.android.material.bottomnavigation.BottomNavigationView bottomNavigation,
      androidx.constraintlayout.widget.ConstraintLayout container,
      androidx.coordinatorlayout.widget.CoordinatorLayout coordinator,
      androidx.drawerlayout.widget.DrawerLayout drawerLayout,
      androidx.fragment.app.FragmentContainerView frameContainer,
      NavigationDrawerBinding navigationHeader, android.widget.ProgressBar progressBar,
      androidx.appcompat.widget.Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomNavigation = bottomNavigation;
    this.coordinator = coordinator;
    this.drawerLayout = drawerLayout;
    this.navigationHeader = navigationHeader;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
  }

  public NewMainActivity.NavigationClickHandlers getClickHandlers() {
    return mClickHandlers;
  }

  /**
   * getClickHandlers returns mClickHandlers, so an implementation must assign that field for the
   * getter to see the value passed here.
   */
  public abstract void setClickHandlers(NewMainActivity.NavigationClickHandlers clickHandlers);
}
