/*
 * Shows a list of Content items as swipeable pages in a ViewPager, each page built by
 * MediaViewerFragment. onCreate stores the list from the arguments in a ContentViewModel scoped to
 * the host activity and sets its position once. onCreateView binds the views, and initViews then
 * builds the adapter, page indicator, margin and toolbar from that view model. A view model
 * position of -1 means no position has been chosen yet, and the pager indicator is shown only when
 * the list has more than one item.
 */
package de.weldetia.dsbmobile.ui.fragments;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.appbar.AppBarLayout;

import de.weldetia.dsbmobile.viewmodel.ContentViewModel;
import de.weldetia.dsbmobile.data.models.Content;
import de.weldetia.dsbmobile.data.models.enums.ContentViewType;
import de.weldetia.dsbmobile.databinding.MediaPagerBaseBinding;
import de.weldetia.dsbmobile.util.KeyboardUtils;
import de.weldetia.dsbmobile.ui.activities.MediaFullscreenActivity;
import de.weldetia.dsbmobile.ui.fragments.base.BaseFragment;
import de.weldetia.dsbmobile.util.extensions.BindingInflaterKt;
import de.weldetia.ihk.R;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

public class MediaPagerFragment extends BaseFragment {

  protected ViewPager viewPager;
  protected ScrollingPagerIndicator pagerIndicator;
  private ContentViewModel viewModel;
  protected ViewGroup mediaContainer;
  protected Toolbar toolbar;
  protected AppBarLayout appBar;

  /**
   * These keys must match the reads in onCreate: "mediaList" and "position" are read there, and
   * "viewType" is read as a ContentViewType.
   */
  public static MediaPagerFragment newInstance(ArrayList<Content> media, int position, ContentViewType viewType) {
    Bundle b = new Bundle();
    b.putParcelableArrayList("mediaList", media);
    b.putInt("position", position);
    b.putSerializable("viewType", viewType);

    MediaPagerFragment fragment = new MediaPagerFragment();
    fragment.setArguments(b);
    return fragment;
  }

  /**
   * Reserves space at the bottom: on devices without a hardware menu key the margin equals the
   * navigation bar height, otherwise it is the activity's vertical margin dimension. The
   * container's existing layout params object is changed in place.
   */
  private void updateBottomMargin() {
    ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mediaContainer.getLayoutParams();

    if (!ViewConfiguration.get(getContext()).hasPermanentMenuKey()) {
      params.bottomMargin = KeyboardUtils.getNavigationBarHeight(getContext());
    } else {
      params.bottomMargin = getResources().getDimensionPixelOffset(R.dimen.activity_vertical_margin);
    }
  }

  /**
   * Updates the toolbar title & subtitle.
   */
  private void updateToolbar(int item) {
    // -1 means no stored position, so it maps to the first item; an index past the end leaves the
    // toolbar unchanged, e.g. item 3 in a list of 3 items.
    if (item == -1) item = 0;
    List<Content> mediaList = viewModel.getContents().getValue();
    if (mediaList != null && mediaList.size() > item) {
      Content cv = mediaList.get(item);
      toolbar.setTitle(cv.getTitle());
      toolbar.setSubtitle(cv.getDate());
    }
  }

  /**
   * With two or more items the indicator is shown, attached to the pager, and the pager is moved
   * to the stored position; with one or zero items it is hidden, and a null list changes nothing.
   */
  private void updatePagerIndicator() {
    if (viewModel.getContents().getValue() != null) {
      if (viewModel.getContents().getValue().size() > 1) {
        pagerIndicator.setVisibility(View.VISIBLE);
        pagerIndicator.attachToPager(viewPager);
        viewPager.setCurrentItem(viewModel.getPosition());
      } else {
        pagerIndicator.setVisibility(View.GONE);
      }
    }
  }

  /**
   * Sets the adapter on the view pager and reacts to page changes.
   */
  @SuppressLint("ClickableViewAccessibility")
  private void setupViewPager() {
    // The adapter keeps the list read here; it is not replaced when the view model's contents
    // change later.
    MediaPagerAdapter adapter = new MediaPagerAdapter(getChildFragmentManager(), viewModel.getContents().getValue());
    viewPager.setAdapter(adapter);
    updatePagerIndicator();
    viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

      }

      @Override
      public void onPageScrollStateChanged(int state) {

      }

      @Override
      public void onPageSelected(int position) {
        // Htm and Pdf pages skip onMediaSelected; every other content type calls it, which runs
        // the hook and reshows the indicator for multi-item lists.
        Content page = adapter.getContent(position);
        if (page != null) {
          switch (page.typeOfContent()) {
            case Htm:
            case Pdf:
              break;
            default:
              onMediaSelected();
              break;
          }
        }
      }
    });
  }

  /**
   * Needs the view fields bound in onCreateView and the view model set in onCreate. The adapter
   * is set before the pager is moved to the stored position.
   */
  private void initViews() {
    // onMediaSelected runs before setupViewPager, so here it can only make the indicator visible;
    // the indicator is attached to the pager afterwards.
    onMediaSelected();
    setupViewPager();
    updateBottomMargin();
    updateToolbar(viewModel.getPosition());
    viewPager.setCurrentItem(viewModel.getPosition());
    // The title and subtitle set just above stay on the toolbar, but the app bar and toolbar end
    // up hidden.
    hideToolbar();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (getActivity() != null) {
      MediaFullscreenActivity activity = (MediaFullscreenActivity) getActivity();
      // ViewModelProvider on the activity returns the same ContentViewModel to every fragment of
      // that activity, so the list and position outlive this fragment's recreation.
      viewModel = new ViewModelProvider(getActivity()).get(ContentViewModel.class);
      if (getArguments() != null) {
        ArrayList<Content> media = getArguments().getParcelableArrayList("mediaList");
        // The contents are replaced from the arguments on every onCreate.
        viewModel.setContents(media);
        // The argument position is applied only while the view model still holds -1, so a position
        // kept across recreation wins over the original argument; a missing "position" key gives
        // 0.
        if (viewModel.getPosition() == -1) {
          viewModel.setPosition(getArguments().getInt("position", 0));
        }
      }
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    MediaPagerBaseBinding binding = BindingInflaterKt.inflateBinding(
        inflater, R.layout.fragment_viewpager_media, container);

    viewPager = binding.mediaPager;
    pagerIndicator = binding.indicator;
    mediaContainer = binding.mediaPagerFrame;
    toolbar = binding.toolbar;
    appBar = binding.appBar;
    initViews();
    return binding.getRoot();
  }

  public void hideToolbar() {
    appBar.setVisibility(View.GONE);
    toolbar.setVisibility(View.GONE);
  }

  /**
   * Empty hook that subclasses can override; onMediaSelected calls it before touching the
   * indicator.
   */
  public void onPageSelectedHook() {
  }

  public void onMediaSelected() {
    onPageSelectedHook();
    if (viewModel.getContents().getValue() != null) {
      if (viewModel.getContents().getValue().size() > 1) {
        pagerIndicator.setVisibility(View.VISIBLE);
      }
    }
  }

  private static class MediaPagerAdapter extends FragmentStatePagerAdapter {
    private final List<Content> mediaList;

    MediaPagerAdapter(final FragmentManager fm, final List<Content> mediaList) {
      // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the page on screen reach the resumed
      // state; neighbouring pages stay at started.
      super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
      this.mediaList = mediaList;
    }

    @Override
    public int getCount() {
      return mediaList.size();
    }

    @Override
    public Fragment getItem(final int position) {
      // Each page gets a new MediaViewerFragment built from the item and its index.
      return MediaViewerFragment.newInstance(mediaList.get(position), position);
    }


    public Content getContent(final int position) {
      return mediaList.get(position);
    }

  }

}
