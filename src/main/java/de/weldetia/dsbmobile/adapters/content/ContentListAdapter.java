/*
 * Shows content entries in a sorted RecyclerView list, wrapping each Content in a
 * GenericContentItem. Folders render as tiles with a title-coloured circle and either a preview
 * image or initials; other entries render as a title row holding a horizontal nested feed. Items
 * arrive through showContents or enterFolder, which replace the list, or through updateContents,
 * which diffs the new contents against what is shown. Filtering flattens the folder tree into one
 * list, matches titles against it, and keeps the unfiltered items so they can be restored once the
 * term is empty. Tapping a folder reports it to the listener, and opening a feed entry marks it
 * read and removes its row.
 */
package de.weldetia.dsbmobile.adapters.content;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SortedList;
import androidx.recyclerview.widget.SortedListAdapterCallback;

import androidx.appcompat.content.res.AppCompatResources;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import de.weldetia.dsbmobile.storage.ListDiffer;
import de.weldetia.dsbmobile.data.models.Content;
import de.weldetia.dsbmobile.data.models.enums.ContentViewType;
import de.weldetia.dsbmobile.databinding.ItemFolderBinding;
import de.weldetia.dsbmobile.databinding.ItemListPosterBinding;
import de.weldetia.dsbmobile.util.DateUtils;
import de.weldetia.dsbmobile.util.StringUtils;
import de.weldetia.dsbmobile.global.App;
import de.weldetia.dsbmobile.other.glide.ProgressImageLoader;
import de.weldetia.dsbmobile.adapter.ContentComparator;
import de.weldetia.dsbmobile.adapter.ContentFeedAdapter;
import de.weldetia.dsbmobile.adapters.base.sorted.SortedBaseAdapter;
import de.weldetia.dsbmobile.ui.models.ContentListItem;
import de.weldetia.dsbmobile.ui.models.GenericContentItem;
import de.weldetia.dsbmobile.util.callbacks.ContentSelectionListener;
import de.weldetia.dsbmobile.util.extensions.BindingInflaterKt;
import de.weldetia.ihk.R;
import de.weldetia.sortedlistbaseadapter.core.ItemViewHolder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Stack;

public class ContentListAdapter extends SortedBaseAdapter<GenericContentItem, ItemViewHolder<GenericContentItem>> {
    /**
     * enterFolder pushes onto this stack; nothing shown here pops or reads it.
     */
    private final Stack<Content> folderStack = new Stack<>();

    /**
     * Decides whether the date view is shown in both folder and poster rows.
     */
    private final boolean showDates;
    private final ContentSelectionListener listener;
    /**
     * Holds the whole flattened tree while a filter is active; it is set to null when the filter
     * is cleared and rebuilt when the next filter starts.
     */
    private List<GenericContentItem> filteredItems = new ArrayList<>();

    /**
     * viewType is used only by the comparator; the BatchedCallback groups SortedList change
     * notifications before they reach this adapter.
     */
    public ContentListAdapter(ContentViewType viewType, boolean showDates, @NonNull ContentSelectionListener listener) {
        super();
        this.showDates = showDates;
        // Contents match by isSame on their content, items by full equals. The ordering gets
        // isFiltering(), so the sort order can differ while a filter is active.
        initSortedList(GenericContentItem.class, new SortedList.BatchedCallback<>(new SortedListAdapterCallback<GenericContentItem>(this) {
            @Override
            public boolean areContentsTheSame(@NonNull GenericContentItem element1, @NonNull GenericContentItem element2) {
                return element1.getContent().isSame(element2.getContent());
            }

            @Override
            public boolean areItemsTheSame(@NonNull GenericContentItem element1, @NonNull GenericContentItem element2) {
                return element1.equals(element2);
            }

            @Override
            public int compare(@NonNull GenericContentItem element1, @NonNull GenericContentItem element2) {
                return ContentComparator.compareContentsOrdered(element1.getContent(), element2.getContent(), viewType, isFiltering());
            }
        }));
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // An empty or not-yet-created list falls back to the folder layout; otherwise only
        // non-folder content gets the poster layout. The returned layout id becomes
        // onCreateViewHolder's viewType.
        if (sortedList != null && sortedList.size() > 0) {
            ContentListItem item = sortedList.get(position);
            if (!item.getContent().isFolder()) {
                return R.layout.item_list_poster;
            }
        }
        return R.layout.item_folder;
    }

    /**
     * Wraps each Content in a new item in list order; an empty list yields an empty result.
     */
    private List<GenericContentItem> toItems(List<Content> list) {
        List<GenericContentItem> content = new ArrayList<>();
        for (Content c : list) {
            content.add(new GenericContentItem(c));
        }
        return content;
    }

    /**
     * Depth-first: each Dir is added before its children, which are flattened recursively, and a
     * Spot is added alone. Any other type is dropped. Example: Dir A holding Spot B and Dir C,
     * where C holds Spot D, flattens to A, B, C, D.
     */
    private List<GenericContentItem> flattenTree(@NonNull Collection<GenericContentItem> list) {
        List<GenericContentItem> result = new ArrayList<>();

        for (GenericContentItem item : list) {
            switch (item.getContent().typeOfContent()) {
                case Dir:
                    result.add(item);
                    result.addAll(flattenTree(toItems(item.getContent().getChilds())));
                    break;
                case Spot:
                    result.add(item);
            }
        }
        return result;
    }

    @Override
    protected String getFilterableText(GenericContentItem item) {
        // This is the only text filter matches against.
        return item.getContent().getTitle();
    }

    @Override
    protected String getModelId(GenericContentItem item) {
        // The content id serves as the model id for the sorted list.
        return item.getContent().getId();
    }

    /**
     * An empty term clears an active filter and restores the saved items, and does nothing when no
     * filter is active. A non-empty term saves and flattens the current items only on the first
     * call. The return value tells whether filtering is active after the call.
     */
    @Override
    public boolean filter(String term) {
        if (term.isEmpty() && isFiltering()) {
            setFiltering(false);
            setItems(getUnfilteredList());
            setUnfilteredList(null);
            filteredItems = null;
        } else if (!term.isEmpty()) {
            if (!isFiltering()) {
                // The current items are saved before the filtering flag is set, so they are the
                // unfiltered list that is restored later.
                setUnfilteredList(getCurrentItems());
                filteredItems = flattenTree(getUnfilteredList());
                setFiltering(true);
            }

            // Matching is a case-insensitive substring test, e.g. the term "NOT" matches the title
            // "Math Notes". Items with a null title never match.
            String lTerm = term.toLowerCase();
            // The field keeps the full flattened set, so each new term searches all items rather
            // than the previous result.
            List<GenericContentItem> matches = new ArrayList<>();
            for (GenericContentItem item : filteredItems) {
                String text = getFilterableText(item);
                if (text != null && text.toLowerCase().contains(lTerm)) {
                    matches.add(item);
                }
            }
            setItemsInternal(matches, true);
        }
        return isFiltering();
    }

    @NonNull
    @Override
    public ItemViewHolder<GenericContentItem> onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // viewType is the layout id returned by getItemViewType, so it can be inflated directly.
        ViewDataBinding binding = BindingInflaterKt.inflateBinding(viewGroup, viewType);
        // Layout ids map to holders: the poster layout gets a PosterViewHolder and any other id
        // gets a FolderViewHolder, so each binding cast matches its inflated layout.
        if (viewType == R.layout.item_list_poster) {
            return new PosterViewHolder((ItemListPosterBinding) binding);
        } else {
            return new FolderViewHolder((ItemFolderBinding) binding);
        }
    }


    /**
     * Pushes the folder onto the stack, then replaces every shown item with the folder's children.
     */
    public void enterFolder(Content folder) {
        folderStack.push(folder);

        showContents(folder.getChilds());
    }

    public void updateContents(@NonNull List<Content> contents) {
        // Diffs the current items against the new contents.
        ListDiffer<GenericContentItem> differ = new ListDiffer<>(getAllItems(), toItems(contents), this::applyDiffResult);
        differ.update();
    }

    private void applyDiffResult(List<GenericContentItem> updated, List<GenericContentItem> removed, List<GenericContentItem> added) {
      // The differ gets the current items as incoming, so what it reports as removed is new to
      // the adapter and what it reports as added has gone from the list.
      applyChanges(removed, updated, added);
    }

    /**
     * Replaces all items with wrappers of the given contents; the sorted list orders them by the
     * comparator, not by input order.
     */
    public void showContents(List<Content> contents) {
        setItems(toItems(contents));
    }

    /**
     * Binds a folder row as a coloured circle holding either a preview image or the title's
     * initials, with an optional date and an unseen marker.
     */
    class FolderViewHolder extends ItemViewHolder<GenericContentItem> {

        TextView titleView;
        TextView subtitleView;
        TextView dateView;
        ImageView imageView;
        ImageView folderIcon;

        ViewGroup container;
        View background;

        public FolderViewHolder(@NonNull ItemFolderBinding binding) {
            super(binding.getRoot());
            titleView = binding.title;
            dateView = binding.date;
            container = binding.container;

            subtitleView = binding.initials;
            background = binding.background;
            imageView = binding.preview;

            folderIcon = binding.unseenMarker;
        }

        @Override
        public void bind(@NonNull GenericContentItem item, boolean isItemSelected) {
            if (item != null) {
                Content content = item.getContent();
                String title = content.getTitle();

                titleView.setText(title);
                // The date is always formatted and set, but the view is visible only when
                // showDates is true.
                String modifiedDate = DateUtils.formatLongDate(content.getDate());
                dateView.setText(modifiedDate);
                dateView.setVisibility(showDates ? View.VISIBLE : View.GONE);

                // The circle colour is derived from the title, so equal titles get equal colours;
                // a null title uses a fixed colour.
                String hexColor = title != null ? StringUtils.hashColor(title) : "#90177313";

                String imageUrl = content.getPreview();

                // mutate gives this row its own drawable, so setting the colour leaves the shared
                // resource drawable unchanged for other rows.
                GradientDrawable mCircleDrawable = (GradientDrawable) AppCompatResources.getDrawable(background.getContext(), R.drawable.color_circle).mutate();
                mCircleDrawable.setColor(Color.parseColor(hexColor));
                background.setBackground(mCircleDrawable);

                // With a preview URL, the initials are cleared and the image loads at high
                // priority with disk caching turned off. Without one, initials are shown and the
                // image is cleared, so a recycled row keeps no earlier picture.
                if (imageUrl != null && !imageUrl.isEmpty()) {
                    subtitleView.setText(null);

                    RequestOptions options = new RequestOptions()
                            .dontAnimate()
                            .centerInside()
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .placeholder(R.drawable.ic_image_black_24dp)
                            .priority(Priority.HIGH);

                    ProgressImageLoader loader = new ProgressImageLoader(imageView, null);
                    loader.loadImage(imageUrl, options, null);
                } else {
                    String initials = StringUtils.initials(title);
                    subtitleView.setText(initials);
                    imageView.setImageDrawable(null);
                }

                // The listener is set again on every bind, so it captures the item now bound to
                // this holder.
                container.setOnClickListener(v -> onFolderClick(item, v));

                // The unseen marker shows only when the content is unread and unread notifications
                // are enabled for folders.
                folderIcon.setVisibility((App.getSettingsStore().isContentRead(content) || !App.getSettingsStore().isUnreadNotificationEnabled(ContentViewType.FOLDER)) ? View.GONE : View.VISIBLE);
            }
        }

        private void onFolderClick(@NonNull GenericContentItem item, View v) {
            listener.onContentSelected(item.getContent());
        }

        @Override
        public void recycle() {
        }
    }

    /**
     * Binds a non-folder entry as a title, an optional date, a horizontal feed and a divider that
     * shows while the entry is unread.
     */
    class PosterViewHolder extends ItemViewHolder<GenericContentItem> {

        TextView titleView;
        TextView dateView;
        RecyclerView recyclerView;
        View divider;

        PosterViewHolder(@NonNull ItemListPosterBinding binding) {
            super(binding.getRoot());
            titleView = binding.title;
            dateView = binding.date;
            recyclerView = binding.recyclerView;
            divider = binding.divider;

            // The layout manager is set once per holder here, while bind swaps in a new feed
            // adapter each time.
            setupLayoutManager(binding.getRoot().getContext());
        }

        @Override
        public void recycle() {
        }

        /**
         * Marks the content read using its id and date, then removes its row from the sorted list.
         */
        private void openContent(@NonNull Content content, GenericContentItem item) {
            App.getSettingsStore().markRead(content.getId(), content.getDate());
            removeItem(item);
        }

        @Override
        public void bind(@NonNull GenericContentItem item, boolean isItemSelected) {
            Content content = item.getContent();

            titleView.setText(content.getTitle());

            String modifiedDate = DateUtils.formatLongDate(content.getDate());
            dateView.setText(modifiedDate);
            dateView.setVisibility(showDates ? View.VISIBLE : View.GONE);

            // Each bind creates a new ContentFeedAdapter whose callback captures this content and
            // item.
            ContentFeedAdapter adapter = new ContentFeedAdapter(content, () -> openContent(content, item));
            recyclerView.setAdapter(adapter);

            divider.setVisibility(App.getSettingsStore().isContentRead(content) ? View.GONE : View.VISIBLE);
        }

        private void setupLayoutManager(Context ctx) {
            // A GridLayoutManager with one span, set to horizontal, lays the feed out as a single
            // row that scrolls sideways.
            LinearLayoutManager layoutManager = new GridLayoutManager(ctx, 1);
            layoutManager.setOrientation(RecyclerView.HORIZONTAL);
            recyclerView.setLayoutManager(layoutManager);
        }
    }

}
