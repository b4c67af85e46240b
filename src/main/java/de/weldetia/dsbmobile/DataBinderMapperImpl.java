/*
 * Resolves an inflated data-binding view to the generated binding class for this module's layouts.
 * A static SparseIntArray translates each R.layout id into a private key from 1 to 30.
 * getDataBinder switches on that key, checks that the root view's tag is the expected
 * "layout/<name>_0" string, and constructs the matching binding with the given component. Layout
 * ids missing from the table yield null, and collectDependencies returns the two other mappers
 * this one depends on. The array overload, getLayoutId and convertBrIdToString build or resolve
 * nothing here and return null or 0.
 */
package de.weldetia.dsbmobile;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import de.weldetia.dsbmobile.databinding.ContentItemBindingImpl;
import de.weldetia.dsbmobile.databinding.DialogSortmodeBinding;
import de.weldetia.dsbmobile.databinding.FragmentAboutBinding;
import de.weldetia.dsbmobile.databinding.FragmentAddFilterBinding;
import de.weldetia.dsbmobile.databinding.FragmentBaseRecyclerBinding;
import de.weldetia.dsbmobile.databinding.FragmentFiltersBinding;
import de.weldetia.dsbmobile.databinding.FragmentHomeBinding;
import de.weldetia.dsbmobile.databinding.LoginBinding;
import de.weldetia.dsbmobile.databinding.FragmentPageImageBinding;
import de.weldetia.dsbmobile.databinding.FragmentUsereditBinding;
import de.weldetia.dsbmobile.databinding.FragmentUsermanagerBinding;
import de.weldetia.dsbmobile.databinding.HorizontalListBinding;
import de.weldetia.dsbmobile.databinding.VideoItemBinding;
import de.weldetia.dsbmobile.databinding.ItemFilterBinding;
import de.weldetia.dsbmobile.databinding.ItemFilterCheckBinding;
import de.weldetia.dsbmobile.databinding.ItemFiltersInfoBinding;
import de.weldetia.dsbmobile.databinding.ItemFolderBinding;
import de.weldetia.dsbmobile.databinding.FilterHeaderBinding;
import de.weldetia.dsbmobile.databinding.ItemListPosterBinding;
import de.weldetia.dsbmobile.databinding.NewsItemBinding;
import de.weldetia.dsbmobile.databinding.ItemRowListBinding;
import de.weldetia.dsbmobile.databinding.MainActivityBindingImpl;
import de.weldetia.dsbmobile.databinding.MainFrameBinding;
import de.weldetia.dsbmobile.databinding.MediaPagerBinding;
import de.weldetia.dsbmobile.databinding.NavigationDrawerBindingImpl;
import de.weldetia.dsbmobile.databinding.TemplateRowAboutBinding;
import de.weldetia.dsbmobile.databinding.ToastBindingImpl;
import de.weldetia.dsbmobile.databinding.UserRowAltBindingImpl;
import de.weldetia.dsbmobile.databinding.UserRowBindingImpl;
import de.weldetia.dsbmobile.databinding.WebViewBinding;
import de.weldetia.ihk.R;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * The 30 keys take each value from 1 to 30 exactly once, so every key is positive and
     * distinct. SparseIntArray.get returns 0 for an id it does not hold, and getDataBinder reads 0
     * as a layout this mapper does not handle. Adding a layout needs an unused number here, a put
     * in the static block and a case in the switch, or the new layout silently resolves to null.
     */
    private static final int LAYOUT_FRAGMENTHOME = 9;

    /**
     * Keyed from R.layout.activity_main in the static block; its case builds
     * MainActivityBindingImpl.
     */
    private static final int LAYOUT_ACTIVITYAUTHENTICATEANDLOGIN = 2;

    private static final int LAYOUT_FRAGMENTFILTERS = 8;

    private static final int LAYOUT_ITEMLISTPOSTER = 24;

    private static final int LAYOUT_FRAGMENTUSERMANAGER = 13;

    /**
     * Keyed from R.layout.item_header; its case builds FilterHeaderBinding.
     */
    private static final int LAYOUT_ITEMHEADER = 23;

    private static final int LAYOUT_ITEMFOLDER = 22;

    /**
     * Keyed from R.layout.activity_about; its case builds MainFrameBinding, so the constant,
     * layout and binding names do not share a stem.
     */
    private static final int LAYOUT_ACTIVITYABOUT = 1;

    /**
     * Keyed from R.layout.item_row_preview; its case builds HorizontalListBinding.
     */
    private static final int LAYOUT_ITEMROWPREVIEW = 27;

    /**
     * Keyed from R.layout.item_user; its case builds UserRowAltBindingImpl, while the small user
     * layout uses UserRowBindingImpl.
     */
    private static final int LAYOUT_ITEMUSER = 28;

    private static final int LAYOUT_ITEMROWLIST = 26;

    private static final int LAYOUT_ITEMFILTERCHECK = 20;

    /**
     * Keyed from R.layout.activity_navigation; its case builds NavigationDrawerBindingImpl.
     */
    private static final int LAYOUT_ACTIVITYNAVIGATION = 3;

    /**
     * Keyed from R.layout.item_feed_image; its case builds ContentItemBindingImpl.
     */
    private static final int LAYOUT_ITEMFEEDIMAGE = 16;

    /**
     * Keyed from R.layout.fragment_login; its case builds LoginBinding.
     */
    private static final int LAYOUT_FRAGMENTLOGIN = 10;

    private static final int LAYOUT_FRAGMENTADDFILTER = 6;

    private static final int LAYOUT_TEMPLATEROWABOUT = 30;

    /**
     * Keyed from R.layout.item_news; its case builds NewsItemBinding.
     */
    private static final int LAYOUT_ITEMNEWS = 25;

    private static final int LAYOUT_DIALOGSORTMODE = 4;

    private static final int LAYOUT_ITEMFILTER = 19;

    /**
     * Keyed from R.layout.fragment_viewpager_media; its case builds MediaPagerBinding.
     */
    private static final int LAYOUT_FRAGMENTVIEWPAGERMEDIA = 14;

    /**
     * Keyed from R.layout.fragment_base_recycler; its case builds FragmentBaseRecyclerBinding.
     */
    private static final int LAYOUT_FRAGMENTALTBASERECYCLER = 7;

    /**
     * Keyed from R.layout.item_feed_video; its case builds VideoItemBinding.
     */
    private static final int LAYOUT_ITEMFEEDVIDEO = 18;

    private static final int LAYOUT_FRAGMENTABOUT = 5;

    private static final int LAYOUT_FRAGMENTPAGEIMAGE = 11;

    /**
     * Keyed from R.layout.item_feed; its case builds WebViewBinding.
     */
    private static final int LAYOUT_ITEMFEED = 15;

    /**
     * Keyed from R.layout.item_user_small; its case builds UserRowBindingImpl.
     */
    private static final int LAYOUT_ITEMUSERSMALL = 29;

    /**
     * Keyed from R.layout.item_feed_unsupported; its case builds ToastBindingImpl.
     */
    private static final int LAYOUT_ITEMFEEDUNSUPPORTED = 17;

    private static final int LAYOUT_ITEMFILTERSINFO = 21;

    private static final int LAYOUT_FRAGMENTUSEREDIT = 12;

    /**
     * Maps R.layout ids to the keys above, with an initial capacity matching its 30 entries. It is
     * filled once in the static initializer and afterwards only read, by both getDataBinder
     * overloads.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(30);

    static {
        // Each of the 30 layouts is registered once. The order of puts does not matter, because
        // SparseIntArray keeps its keys sorted. A layout left out here can never reach its switch
        // case, since the lookup then yields 0.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about, LAYOUT_ACTIVITYABOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYAUTHENTICATEANDLOGIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_navigation, LAYOUT_ACTIVITYNAVIGATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_sortmode, LAYOUT_DIALOGSORTMODE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_about, LAYOUT_FRAGMENTABOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_filter, LAYOUT_FRAGMENTADDFILTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_base_recycler, LAYOUT_FRAGMENTALTBASERECYCLER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_filters, LAYOUT_FRAGMENTFILTERS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_page_image, LAYOUT_FRAGMENTPAGEIMAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_useredit, LAYOUT_FRAGMENTUSEREDIT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_usermanager, LAYOUT_FRAGMENTUSERMANAGER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_viewpager_media, LAYOUT_FRAGMENTVIEWPAGERMEDIA);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_feed, LAYOUT_ITEMFEED);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_feed_image, LAYOUT_ITEMFEEDIMAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_feed_unsupported, LAYOUT_ITEMFEEDUNSUPPORTED);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_feed_video, LAYOUT_ITEMFEEDVIDEO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_filter, LAYOUT_ITEMFILTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_filter_check, LAYOUT_ITEMFILTERCHECK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_filters_info, LAYOUT_ITEMFILTERSINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_folder, LAYOUT_ITEMFOLDER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_header, LAYOUT_ITEMHEADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_poster, LAYOUT_ITEMLISTPOSTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_news, LAYOUT_ITEMNEWS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_row_list, LAYOUT_ITEMROWLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_row_preview, LAYOUT_ITEMROWPREVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_user, LAYOUT_ITEMUSER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_user_small, LAYOUT_ITEMUSERSMALL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.template_row_about, LAYOUT_TEMPLATEROWABOUT);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Sized for exactly the two mappers added below. Each call builds a new list with new
        // mapper instances.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        // The androidx data binding base adapters mapper comes first, then the mapper of the
        // sortedlistbaseadapter module.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new de.weldetia.sortedlistbaseadapter.DataBinderMapperImpl());
        return result;
    }

    /**
     * Returns the binding for a single root view inflated from layoutId. Example:
     * R.layout.item_news gives key 25, so the switch enters LAYOUT_ITEMNEWS. With view tag
     * "layout/item_news_0" it returns new NewsItemBinding(component, view). The same view with any
     * other tag throws IllegalArgumentException naming that tag.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // An id missing from the table comes back as 0, skips the whole block and ends in the null
        // return at the bottom.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            // The tag is read from the root view passed in. A null tag fails here with
            // RuntimeException, so no case below sees null and every mismatch message reports an
            // actual tag value.
            final Object tag = view.getTag();
            if (tag == null) {
                // The message does not name the layout; only the exception type tells this case
                // apart from a tag mismatch.
                throw new RuntimeException("view must have a tag");
            }
            // Each case accepts only the "_0" tag of its own layout. A tag from another layout,
            // even one also in the table, throws instead of being redirected to that layout's
            // case. Every case ends in a return or a throw, so none falls into the next.
            switch (localizedLayoutId) {
                case LAYOUT_ACTIVITYABOUT: {
                    if ("layout/activity_about_0".equals(tag)) {
                        return new MainFrameBinding(component, view);
                    }
                    // The received tag is appended to the message, so a view inflated from a
                    // different layout shows which tag it carried.
                    throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYAUTHENTICATEANDLOGIN: {
                    if ("layout/activity_main_0".equals(tag)) {
                        return new MainActivityBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYNAVIGATION: {
                    if ("layout/activity_navigation_0".equals(tag)) {
                        return new NavigationDrawerBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_navigation is invalid. Received: " + tag);
                }
                case LAYOUT_DIALOGSORTMODE: {
                    if ("layout/dialog_sortmode_0".equals(tag)) {
                        return new DialogSortmodeBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_sortmode is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTABOUT: {
                    if ("layout/fragment_about_0".equals(tag)) {
                        return new FragmentAboutBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_about is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTADDFILTER: {
                    if ("layout/fragment_add_filter_0".equals(tag)) {
                        return new FragmentAddFilterBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_add_filter is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTALTBASERECYCLER: {
                    if ("layout/fragment_base_recycler_0".equals(tag)) {
                        return new FragmentBaseRecyclerBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_base_recycler is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTFILTERS: {
                    if ("layout/fragment_filters_0".equals(tag)) {
                        return new FragmentFiltersBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_filters is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTHOME: {
                    if ("layout/fragment_home_0".equals(tag)) {
                        return new FragmentHomeBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTLOGIN: {
                    if ("layout/fragment_login_0".equals(tag)) {
                        return new LoginBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTPAGEIMAGE: {
                    if ("layout/fragment_page_image_0".equals(tag)) {
                        return new FragmentPageImageBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_page_image is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTUSEREDIT: {
                    if ("layout/fragment_useredit_0".equals(tag)) {
                        return new FragmentUsereditBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_useredit is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTUSERMANAGER: {
                    if ("layout/fragment_usermanager_0".equals(tag)) {
                        return new FragmentUsermanagerBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_usermanager is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTVIEWPAGERMEDIA: {
                    if ("layout/fragment_viewpager_media_0".equals(tag)) {
                        return new MediaPagerBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_viewpager_media is invalid. Received: " + tag);
                }
                case LAYOUT_ITEMFEED: {
                    if ("layout/item_feed_0".equals(tag)) {
                        return new WebViewBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_feed is invalid. Received: " + tag);
                }
                case LAYOUT_ITEMFEEDIMAGE: {
                    if ("layout/item_feed_image_0".equals(tag)) {
                        return new ContentItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_feed_image is invalid. Received: " + tag);
                }
                case LAYOUT_ITEMFEEDUNSUPPORTED: {
                    if ("layout/item_feed_unsupported_0".equals(tag)) {
                        return new ToastBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_feed_unsupported is invalid. Received: " + tag);
                }
                case LAYOUT_ITEMFEEDVIDEO: {
                    if ("layout/item_feed_video_0".equals(tag)) {
                        return new VideoItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_feed_video is invalid. Received: " + tag);
                }
                case LAYOUT_ITEMFILTER: {
                    if ("layout/item_filter_0".equals(tag)) {
                        return new ItemFilterBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_filter is invalid. Received: " + tag);
                }
                case LAYOUT_ITEMFILTERCHECK: {
                    if ("layout/item_filter_check_0".equals(tag)) {
                        return new ItemFilterCheckBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_filter_check is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMFILTERSINFO: {
                    if ("layout/item_filters_info_0".equals(tag)) {
                        return new ItemFiltersInfoBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_filters_info is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMFOLDER: {
                    if ("layout/item_folder_0".equals(tag)) {
                        return new ItemFolderBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_folder is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMHEADER: {
                    if ("layout/item_header_0".equals(tag)) {
                        return new FilterHeaderBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_header is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMLISTPOSTER: {
                    if ("layout/item_list_poster_0".equals(tag)) {
                        return new ItemListPosterBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_list_poster is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMNEWS: {
                    if ("layout/item_news_0".equals(tag)) {
                        return new NewsItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_news is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMROWLIST: {
                    if ("layout/item_row_list_0".equals(tag)) {
                        return new ItemRowListBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_row_list is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMROWPREVIEW: {
                    if ("layout/item_row_preview_0".equals(tag)) {
                        return new HorizontalListBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_row_preview is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMUSER: {
                    if ("layout/item_user_0".equals(tag)) {
                        return new UserRowAltBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_user is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMUSERSMALL: {
                    if ("layout/item_user_small_0".equals(tag)) {
                        return new UserRowBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_user_small is invalid. Received: " + tag);
                }
                case  LAYOUT_TEMPLATEROWABOUT: {
                    if ("layout/template_row_about_0".equals(tag)) {
                        return new TemplateRowAboutBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for template_row_about is invalid. Received: " + tag);
                }
            }
        }
        // Reached only when layoutId is not in the table. Every key found in the table matches a
        // case that returns or throws.
        return null;
    }

    /**
     * Handles layouts inflated with several root views. After rejecting a null or empty array, it
     * only checks that views[0] has a tag when the layout is in the table. No binding is
     * constructed, so every call that does not throw returns null.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Null or empty input returns before the table is read, so views[0] below is never out of
        // bounds.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            // Only the first root view's tag is read; the other views are not inspected.
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    /**
     * Returns 0 for every tag, whatever its value.
     */
    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    /**
     * Returns null for every id.
     */
    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
