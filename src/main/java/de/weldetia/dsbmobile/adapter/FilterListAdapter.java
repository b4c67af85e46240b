/*
 * Keeps filter rows and their category headers in a sorted list for a RecyclerView, in one of two
 * modes chosen by ContentViewType. Items are ordered by their own compareTo, matched by id and
 * compared by equals. When the data changes, headers are added for categories that have filter
 * items but no header yet. In FILTERS_LIST mode an info row is added as an extra item. View types
 * are layout ids, which onCreateViewHolder inflates directly, and taps on filter rows go to the
 * click function.
 */
package de.weldetia.dsbmobile.adapter;

import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.SortedList;
import androidx.recyclerview.widget.SortedListAdapterCallback;

import de.weldetia.dsbmobile.BR;
import de.weldetia.dsbmobile.util.extensions.BindingInflaterKt;
import de.weldetia.dsbmobile.data.models.enums.ContentViewType;
import de.weldetia.dsbmobile.databinding.FilterHeaderBinding;
import de.weldetia.dsbmobile.adapters.base.sorted.SortedBaseAdapter;
import de.weldetia.dsbmobile.filter.FilterHeaderItem;
import de.weldetia.dsbmobile.filter.FilterItem;
import de.weldetia.dsbmobile.filter.FilterListItem;
import de.weldetia.dsbmobile.filter.UiFilterInfo;
import de.weldetia.ihk.R;
import de.weldetia.sortedlistbaseadapter.core.ItemViewHolder;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class FilterListAdapter extends SortedBaseAdapter<FilterListItem, FilterListAdapter.FilterViewHolderBase> {

    private final ContentViewType viewType;
    private final Function1<FilterListItem, Unit> onItemClicked;
    /**
     * The last string passed to filter, starting empty; getFilter returns it.
     */
    private String filter;

    public FilterListAdapter(ContentViewType contentViewType, Function1<? super FilterListItem, Unit> onItemClicked) {
        super();
        viewType = contentViewType;
        this.onItemClicked = (Function1<FilterListItem, Unit>) onItemClicked;
        filter = "";
        // The batched callback groups the sorted list's change notifications to the adapter. Rows
        // count as the same when their ids are equal and as unchanged when equals holds.
        initSortedList(FilterListItem.class, new SortedList.BatchedCallback<>(new SortedListAdapterCallback<FilterListItem>(this) {
            @Override
            public boolean areContentsTheSame(FilterListItem oldItem, FilterListItem newItem) {
                return Intrinsics.areEqual(oldItem, newItem);
            }

            @Override
            public boolean areItemsTheSame(FilterListItem item1, FilterListItem item2) {
                return Intrinsics.areEqual(item1.getId(), item2.getId());
            }

            @Override
            public int compare(FilterListItem o1, FilterListItem o2) {
                return o1.compareTo(o2);
            }
        }));
    }

    public FilterListAdapter(ContentViewType contentViewType) {
        // Mask 2 marks the click function as left out, so the no-op default is used.
        this(contentViewType, null, 2, null);
    }

    // Kotlin default-argument constructor: bit 2 of the mask means onItemClicked was left out
    public FilterListAdapter(ContentViewType contentViewType, Function1 onItemClicked, int mask, DefaultConstructorMarker marker) {
        this(contentViewType, (mask & 2) != 0 ? DefaultItemClickAction.INSTANCE : onItemClicked);
    }

    @Override
    public boolean filter(String filter) {
        // Stored before delegating, so getFilter returns the latest text.
        this.filter = filter;
        return super.filter(filter);
    }

    @Override
    protected void onDataChanged(Collection<FilterListItem> data) {
        // Collects, in first-seen order and without duplicates, the categories that need a header.
        // A header later in the data removes its category from the pending set, and an earlier one
        // keeps it from being added. Example: a filter in A, a header A and a filter in B leave
        // only B, so one header B is added.
        Set<String> addHeadersSet = new LinkedHashSet<>();
        Set<String> headersSet = new LinkedHashSet<>();

        for (FilterListItem item : data) {
            if (item instanceof FilterHeaderItem) {
                FilterHeaderItem header = (FilterHeaderItem) item;
                headersSet.add(header.getTitle());
                addHeadersSet.remove(header.getTitle());
            } else if (item instanceof FilterItem) {
                FilterItem filterItem = (FilterItem) item;
                if (!headersSet.contains(filterItem.getFilter().getCategory())) {
                    addHeadersSet.add(filterItem.getFilter().getCategory());
                }
            }
        }
        // New headers are added to the given collection itself, so it must accept additions.
        for (String headerTitleToAdd : addHeadersSet) {
            data.add(new FilterHeaderItem(headerTitleToAdd));
        }
    }

    @Override
    public Collection<FilterListItem> getExtraItems() {
        Collection<FilterListItem> superExtras = super.getExtraItems();
        // Only FILTERS_LIST mode gets the extra info row; other modes return the base extras
        // unchanged.
        if (viewType == ContentViewType.FILTERS_LIST) {
            superExtras.add(new UiFilterInfo());
        }
        return superExtras;
    }

    /**
     * An inner class so it can reach the adapter's click function. It is used for every view type
     * except the header layout.
     */
    public final class FilterCheckViewHolder extends FilterViewHolderBase {
        private final ViewDataBinding binding;

        public FilterCheckViewHolder(final ViewDataBinding binding) {
            super(binding);
            this.binding = binding;
        }

        @Override
        public void bind(final FilterListItem item, boolean isSelected) {
            // Rows that are not a FilterItem, such as the info row, get neither data nor a click
            // listener.
            if (!(item instanceof FilterItem)) return;

            binding.setVariable(BR.content, item);
            binding.getRoot().setOnClickListener(view -> {
                onItemClicked.invoke(item);
            });
        }
    }

    /**
     * Static, because a header needs nothing from the adapter but its title.
     */
    public static final class FilterHeaderViewHolder extends FilterViewHolderBase {
        private final FilterHeaderBinding binding;

        public FilterHeaderViewHolder(FilterHeaderBinding binding) {
            super(binding);
            this.binding = binding;
        }

        @Override
        public void bind(FilterListItem item, boolean isSelected) {
            if (!(item instanceof FilterHeaderItem)) return;
            binding.setTitle(((FilterHeaderItem) item).getTitle());
        }

    }

    @Override
    public int getItemViewType(int position) {
        FilterListItem item = getItem(position);

        // In FILTERS_LIST mode, headers, the info row and filter rows each get their own layout.
        // Every other mode uses item_filter for all rows, headers included.
        switch (viewType) {
            case FILTERS_LIST:
                if (item instanceof FilterHeaderItem) {
                    return R.layout.item_header;
                } else if (item instanceof UiFilterInfo) {
                    return R.layout.item_filters_info;
                }
                return R.layout.item_filter_check;
            default:
                return R.layout.item_filter;
        }
    }

    public final String getFilter() {
        return filter;
    }

    @Override
    public FilterViewHolderBase onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only the header layout gets a header holder; the info and filter layouts both use the
        // check holder.
        return viewType != R.layout.item_header
                ? new FilterCheckViewHolder(BindingInflaterKt.inflateBinding(parent, viewType))
                : new FilterHeaderViewHolder(BindingInflaterKt.inflateBinding(parent, viewType));
    }

    @Override
    protected String getFilterableText(FilterListItem model) {
        // The info row gets empty text instead of an id.
        return (model instanceof UiFilterInfo) ? "" : model.getId();
    }

    public static abstract class FilterViewHolderBase extends ItemViewHolder<FilterListItem> {
        public FilterViewHolderBase(ViewDataBinding binding) {
            super(binding.getRoot());
        }

        @Override
        public void recycle() {
        }
    }

}
