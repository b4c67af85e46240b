/*
 * Shows news in a sorted RecyclerView list, with each News wrapped in a NewsItem and ordered by
 * ContentComparator for the given view type. A row shows a date header only when its day differs
 * from the row before it. updateNews diffs the current items against the freshly wrapped news and
 * applies the result through the base adapter's applyChanges.
 */
package de.weldetia.dsbmobile.adapter;

import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.SortedList;
import androidx.recyclerview.widget.SortedListAdapterCallback;

import de.weldetia.dsbmobile.util.extensions.BindingInflaterKt;
import de.weldetia.dsbmobile.data.models.Content;
import de.weldetia.dsbmobile.data.models.News;
import de.weldetia.dsbmobile.data.models.enums.ContentViewType;
import de.weldetia.dsbmobile.databinding.NewsItemBinding;
import de.weldetia.dsbmobile.storage.ListDiffer;
import de.weldetia.dsbmobile.adapters.base.sorted.SortedBaseAdapter;
import de.weldetia.dsbmobile.ui.models.NewsItem;
import de.weldetia.dsbmobile.util.DateUtils;
import de.weldetia.ihk.R;
import de.weldetia.sortedlistbaseadapter.core.ItemViewHolder;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class NewsAdapter extends SortedBaseAdapter<NewsItem, NewsAdapter.NewsViewHolder> {

    public NewsAdapter(ContentViewType viewType) {
        super();
        // Two rows are the same item when their NewsItems are equal, and unchanged when their
        // contents report isSame.
        initSortedList(NewsItem.class, new SortedList.BatchedCallback<>(new SortedListAdapterCallback<NewsItem>(this) {
            @Override
            public boolean areContentsTheSame(NewsItem oldItem, NewsItem newItem) {
                return oldItem.getContent().isSame(newItem.getContent());
            }

            @Override
            public boolean areItemsTheSame(NewsItem oldItem, NewsItem newItem) {
                return oldItem.equals(newItem);
            }

            @Override
            public int compare(NewsItem o1, NewsItem o2) {
                return ContentComparator.compareContents(o1.getContent(), o2.getContent(), viewType);
            }
        }));
    }

    private boolean isNewDate(int position, Date date) {
        // The first row, and any position outside the list or before the list exists, always gets
        // a header. Example: rows at 9:00 and 14:00 on the same day give the second no header,
        // while a row on the next day gets one.
        if (sortedList != null && position > 0 && position < sortedList.size()) {
            return DateUtils.isDifferentDay(date, sortedList.get(position - 1).getContent().getDateAsDate());
        }
        return true;
    }

    private void applyDiff(List<NewsItem> updated, List<NewsItem> removed, List<NewsItem> added) {
        // The differ gets the current items as incoming, so what it reports as removed is new to
        // the adapter and what it reports as added has gone from the list.
        applyChanges(removed, updated, added);
    }

    @Override
    protected String getFilterableText(NewsItem model) {
        // Filtering matches on the title and detail joined by a space.
        return model.getContent().getTitle() + " " + model.getContent().getDetail();
    }

    @Override
    public void onBindViewHolder(NewsViewHolder holder, int position) {
        NewsItem item = sortedList.get(position);
        // Whether to show a header depends on the previous row, which is only looked up at bind
        // time.
        holder.bindWithDate(item, isSelected(item.getId()), isNewDate(position, item.getDate()));
        // Selection listeners are told the row's state on every bind.
        notifySelectionListeners(item.getId(), position, isSelected(item.getId()));
    }

    @Override
    public NewsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NewsViewHolder((NewsItemBinding) BindingInflaterKt.inflateBinding(parent, R.layout.item_news));
    }

    /**
     * Null entries are skipped; the list itself must not be null.
     */
    public List<NewsItem> wrapNews(List<News> list) {
        List<NewsItem> newsItems = new ArrayList<>();
        for (News news : list) {
            if (news != null) {
                newsItems.add(new NewsItem(news));
            }
        }
        return newsItems;
    }

    public void updateNews(List<News> news) {
        // The current items and the wrapped news are diffed, and update reports the result to
        // applyDiff.
        ListDiffer<NewsItem> diffHelper = new ListDiffer<>(getAllItems(), wrapNews(news),
                this::applyDiff);
        diffHelper.update();
    }

    static class NewsViewHolder extends ItemViewHolder<NewsItem> {
        private final NewsItemBinding binding;

        NewsViewHolder(NewsItemBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
        }

        @Override
        public void recycle() {
        }

        @Override
        public void bind(NewsItem item, boolean isSelected) {
            Content news = item.getContent();
            binding.title.setText(news.getTitle());
            // The detail is rendered as HTML, and the date is shown as a short time.
            binding.detail.setText(Html.fromHtml(news.getDetail()));
            String date = DateUtils.formatShortTime(news.getDate());
            binding.date.setText(date);
        }

        public void bindWithDate(NewsItem item, boolean isSelected, boolean newDate) {
            TextView dateHeader = binding.dateHeader;
            // Visibility is set both ways because holders are reused across rows.
            if (newDate) {
                Date date = item.getDate();
                dateHeader.setText(DateUtils.formatRelative(itemView.getContext(), date, false));
                dateHeader.setVisibility(View.VISIBLE);
            } else {
                dateHeader.setVisibility(View.GONE);
            }

            // normal binding
            bind(item, isSelected);
        }
    }
}
