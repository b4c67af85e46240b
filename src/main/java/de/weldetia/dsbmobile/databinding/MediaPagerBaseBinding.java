/*
 * Abstract binding for a media pager layout. It exposes the layout's app bar, toolbar,
 * HackyViewPager, the frame around that pager, a ScrollingPagerIndicator and the root
 * ConstraintLayout as public final fields. It declares no bound variables, and MediaPagerBinding
 * supplies the views already located by the data binding framework.
 */
package de.weldetia.dsbmobile.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import de.weldetia.dsbmobile.ui.views.HackyViewPager;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

public abstract class MediaPagerBaseBinding extends ViewDataBinding {
  public final AppBarLayout appBar;

  public final HackyViewPager mediaPager;

  public final FrameLayout mediaPagerFrame;

  public final ConstraintLayout container;

  public final ScrollingPagerIndicator indicator;

  public final Toolbar toolbar;

  protected MediaPagerBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, HackyViewPager mediaPager, FrameLayout mediaPagerFrame,
      ConstraintLayout container, ScrollingPagerIndicator indicator, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.mediaPager = mediaPager;
    this.mediaPagerFrame = mediaPagerFrame;
    this.container = container;
    this.indicator = indicator;
    this.toolbar = toolbar;
  }
}
