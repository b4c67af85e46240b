/*
 * Shows content items in a RecyclerView, with each row's layout chosen from the display setting
 * for one ContentViewType. The sorted list is set up once in the constructor and orders items
 * through ContentComparator. updateList diffs the stored items against a new list and applies the
 * result through applyChanges. Preview rows host a horizontal, page-snapping RecyclerView fed by a
 * ContentFeedAdapter, and finishing an action there marks the content read and removes its row.
 * List rows pass clicks to the optional callback.
 */
package de.weldetia.dsbmobile.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SortedList;
import androidx.recyclerview.widget.SortedListAdapterCallback;
import androidx.recyclerview.widget.PagerSnapHelper;

import de.weldetia.dsbmobile.storage.ListDiffer;
import de.weldetia.dsbmobile.storage.SettingsStore;
import de.weldetia.dsbmobile.data.models.Content;
import de.weldetia.dsbmobile.data.models.enums.ContentViewType;
import de.weldetia.dsbmobile.data.models.enums.Display;
import de.weldetia.dsbmobile.databinding.HorizontalListBaseBinding;
import de.weldetia.dsbmobile.databinding.ItemRowListBinding;
import de.weldetia.dsbmobile.global.App;
import de.weldetia.dsbmobile.adapters.base.sorted.SortedBaseAdapter;
import de.weldetia.dsbmobile.ui.models.ContentListItem;
import de.weldetia.dsbmobile.util.callbacks.ModelCallback;
import de.weldetia.dsbmobile.util.extensions.BindingInflaterKt;
import de.weldetia.ihk.R;
import de.weldetia.sortedlistbaseadapter.core.ItemViewHolder;

import java.util.List;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Der ContentAdapter verbindet Contents mit einem {@link androidx.recyclerview.widget.RecyclerView}
 * <p>
 * Dieser Adapter verwaltet die Art der Ansicht eines Contents und die Sortierung der Liste
 *
 */
public final class ContentAdapter extends SortedBaseAdapter<ContentListItem<?>, ItemViewHolder<ContentListItem<?>>> {

    /**
     * Selects which display, sort mode and sort order settings apply, and is also handed to every
     * row binding.
     */
    @NonNull
    private final ContentViewType contentViewType;
    /**
     * One shared listener for all preview rows; it keeps the outer list from taking over swipes
     * that start inside a horizontal pager.
     */
    @SuppressLint("ClickableViewAccessibility")
    @NonNull
    private final View.OnTouchListener touchListener = DisallowInterceptTouchListener.INSTANCE;
    /**
     * The settings store is fetched on the first call to getAppSettings and reused after that.
     */
    @NonNull
    private final Lazy<SettingsStore> settingsLazy = LazyKt.lazy(SettingsFactory.INSTANCE);
    /**
     * May be null; list rows then ignore clicks.
     */
    @Nullable
    private final ModelCallback<ContentListItem<?>> clickListener;

    /**
     * Konstruktor
     *
     * @param contentViewType ContentViewType
     * @param callback        wird beim Klick auf ein Listenelement aufgerufen
     */
    public ContentAdapter(@NonNull ContentViewType contentViewType,
                          @Nullable ModelCallback<ContentListItem<?>> callback) {
        super();
        this.contentViewType = contentViewType;
        this.clickListener = callback;
        // BatchedCallback merges consecutive notifications of the same kind before they reach this
        // adapter; the unchecked class cast is needed because a generic type has no class literal
        // of its own.
        initSortedList((Class<ContentListItem<?>>) (Class) ContentListItem.class, new SortedList.BatchedCallback<>(new SortedListAdapterCallback<ContentListItem<?>>(this) {
            @Override
            public boolean areContentsTheSame(@NonNull ContentListItem<?> oldItem, @NonNull ContentListItem<?> newItem) {
                // Items with equal ids that are not equal as a whole are treated as changed, so
                // their rows are redrawn.
                return Objects.equals(oldItem, newItem);
            }

            @Override
            public boolean areItemsTheSame(@NonNull ContentListItem<?> item1, @NonNull ContentListItem<?> item2) {
                // Identity is by id alone; two items whose ids are both null also count as the
                // same item.
                return Objects.equals(item1.getId(), item2.getId());
            }

            @Override
            public int compare(@NonNull ContentListItem<?> o1, @NonNull ContentListItem<?> o2) {
                // Only the wrapped contents are compared; when the sort mode is neither DATE nor
                // TITLE, every pair compares as 0.
                return ContentComparator.compareContents(o1.getContent(), o2.getContent(), contentViewType);
            }
        }));
    }

    @NonNull
    private SettingsStore getAppSettings() {
        return settingsLazy.getValue();
    }

    /**
     * Gibt den ViewType für die eingestellte Darstellung zurück
     *
     * @param position Position des Elements
     * @return int
     */
    @Override
    public int getItemViewType(int position) {
        // The position is not used, so every row shares the view type stored for this
        // contentViewType. The setting is read on each call, so a changed display affects view
        // holders created afterwards; onCreateViewHolder turns the number back into a Display.
        return getAppSettings().getDisplay(contentViewType).getValue();
    }

    @Override
    protected String getFilterableText(@NonNull ContentListItem<?> model) {
        // Filtering matches against the content title only.
        Content content = model.getContent();
        return content.getTitle();
    }

    /**
     * Erstellt ein ViewHolder
     *
     * @param parent ViewGroup
     * @return ItemViewHolder
     */
    @NonNull
    @Override
    public ItemViewHolder<ContentListItem<?>> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // A view type that maps to no Display gives null and takes the list layout below.
        Display display = Display.Companion.byMap(viewType);
        if (display != null) {
            // PREVIEW is the only case with its own holder; every other display falls through to
            // the list row.
            switch (display) {
                case PREVIEW:
                    HorizontalListBaseBinding previewBinding = BindingInflaterKt.inflateBinding(parent, R.layout.item_row_preview, false);
                    return new PreviewViewHolder(previewBinding);
            }
        }
        ItemRowListBinding listBinding = BindingInflaterKt.inflateBinding(parent, R.layout.item_row_list, false);
        return new ListViewHolder(listBinding);
    }

    /**
     * Befüllt die Elemente mit den übergebenen Daten
     *
     * @param listToUpdate neue Liste der Elemente
     */
    public void updateList(@NonNull List<? extends ContentListItem<?>> listToUpdate) {
        // Compares the current contents, hidden ones included while filtering, with the new list
        // before anything is applied.
        List<ContentListItem<?>> currentItems = getAllItems();
        // The new list is cast without a check, so it must contain only ContentListItem elements.
        ListDiffer<ContentListItem<?>> differ = new ListDiffer<>(currentItems, (List<ContentListItem<?>>) listToUpdate, new ListDiffer.DiffCallback<ContentListItem<?>>() {
            @Override
            public final void onDiffComputed(List<ContentListItem<?>> updated, List<ContentListItem<?>> removed, List<ContentListItem<?>> added) {
                // The differ gets the current items as incoming, so what it reports as removed
                // is new to the adapter and what it reports as added has gone from the list.
                ContentAdapter.this.applyChanges(removed, updated, added);
            }
        });
        differ.update();
    }

    /**
     * Row that shows one content as a horizontal pager with an optional page indicator.
     */
    public final class PreviewViewHolder extends ItemViewHolder<ContentListItem<?>> {
        @NonNull
        private final HorizontalListBaseBinding binding;

        public PreviewViewHolder(@NonNull HorizontalListBaseBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            View itemView = this.itemView;
            Context context = itemView.getContext();
            setupHorizontalList(context);
        }

        @SuppressLint("ClickableViewAccessibility")
        private final void setupHorizontalList(Context context) {
            RecyclerView horizontalRecyclerView = binding.recyclerView;
            // A grid with a single span and a horizontal orientation lays the pages out in one
            // row.
            LinearLayoutManager rvLayoutManager = new GridLayoutManager(context, 1);
            rvLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
            horizontalRecyclerView.setLayoutManager(rvLayoutManager);
            horizontalRecyclerView.setOnTouchListener(touchListener);
            // PagerSnapHelper refuses to attach to a RecyclerView that already has a fling
            // listener, so any existing one is cleared first.
            horizontalRecyclerView.setOnFlingListener(null);
            PagerSnapHelper snapHelper = new PagerSnapHelper();
            // Each swipe settles on exactly one page.
            snapHelper.attachToRecyclerView(horizontalRecyclerView);
        }

        @Override
        public void recycle() {
        }

        /**
         * A new ContentFeedAdapter is created on every bind, so a recycled holder never shows the
         * pages of the item it held before.
         */
        @Override
        public void bind(@NonNull final ContentListItem<?> model, boolean selected) {
            final Content content = model.getContent();
            binding.setViewType(contentViewType);
            binding.setContent(model);
            ContentFeedAdapter.OnActionListener actionListener = new ContentFeedAdapter.OnActionListener() {
                @Override
                public final void onActionFinished() {
                    // Once an action finishes, the content's id and date are stored as read, then
                    // this item is removed from the adapter's list.
                    App.getSettingsStore().markRead(
                            content.getId(),
                            content.getDate()
                    );
                    removeItem(model);
                }
            };

            RecyclerView horizontalWrapper = binding.recyclerView;
            horizontalWrapper.setAdapter(new ContentFeedAdapter(content, actionListener));
            // The indicator is attached only when the item has children.
            if (model.hasChildren()) {
                binding.pagerIndicator.attachToRecyclerView(binding.recyclerView);
            }
            // Applies the bindings right away, so the row is measured with the current item rather
            // than on the next frame.
            binding.executePendingBindings();
        }
    }

    /**
     * Plain row that displays the item and reports clicks on it.
     */
    public final class ListViewHolder extends ItemViewHolder<ContentListItem<?>> {
        @NonNull
        private final ItemRowListBinding binding;

        public ListViewHolder(@NonNull ItemRowListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void recycle() {

        }

        @Override
        public void bind(@NonNull final ContentListItem<?> model, final boolean selected) {
            binding.setModel(model);
            binding.setViewType(contentViewType);
            // A new listener is made on each bind so that it captures the item bound at that
            // moment.
            binding.setClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // Read at click time; with no callback the click does nothing.
                    ModelCallback clickCallback = clickListener;
                    if (clickCallback != null) {
                        clickCallback.onResult(model);
                    }
                }
            });
            binding.executePendingBindings();
        }
    }
}
