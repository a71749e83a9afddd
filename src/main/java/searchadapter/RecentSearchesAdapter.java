/*
 * A RecyclerView adapter over a caller-supplied list of RecentSearchItem. Each bind installs fresh
 * click listeners that report the holder's position at tap time, not at bind time. Locking follows
 * SearchResultsAdapter.isLocked, so recent and live results share one rule.
 */
package searchadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.text.HtmlCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.elsevier.education.NurseGuideApp.R;

import java.util.List;

import app.entity.RecentSearchItem;
import searchutil.OnItemClickListener;

/**
 * The recent searches: a title and a delete control each. The row and the control report to the
 * same listener with their own view; opening a locked row goes to onLockedItemClicked.
 */
public class RecentSearchesAdapter extends RecyclerView.Adapter<RecentSearchesAdapter.Holder> {
    private final Context context;
    private List<RecentSearchItem> items;
    /**
     * Must be set before any row is tapped; the click lambdas call it without a null check.
     */
    private OnItemClickListener listener;

    public RecentSearchesAdapter(Context context, List<RecentSearchItem> items) {
        this.context = context;
        // The list is kept as given, so changes the caller makes to it show once a notify call
        // rebinds.
        this.items = items;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void updateItems(List<RecentSearchItem> items) {
        this.items = items;
        // notifyDataSetChanged rebinds every row; no item-level change events are sent.
        notifyDataSetChanged();
    }

    public List<RecentSearchItem> getItems() {
        return items;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_recent_search, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        RecentSearchItem item = items.get(position);
        // Titles are parsed as HTML, so tags stored in a title render as styling rather than text.
        holder.title.setText(HtmlCompat.fromHtml(item.getTitle(), HtmlCompat.FROM_HTML_MODE_LEGACY));
        // The listener gets the delete view here and the row view below; that view is the only
        // thing telling delete from open.
        holder.delete.setOnClickListener(v -> listener.onItemClick(v, holder.getAdapterPosition()));
        // getAdapterPosition is read at tap time and can be -1 while the row is being removed; it
        // is passed on unchanged.
        holder.itemView.setOnClickListener(v -> {
            if (SearchResultsAdapter.isLocked(item.getType(), item.getContentSubType())) listener.onLockedItemClicked();
            else listener.onItemClick(v, holder.getAdapterPosition());
        });
    }

    @Override
    public int getItemCount() {
        // items must not be null; a null list from the constructor or updateItems throws here.
        return items.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView title;
        final View delete;

        Holder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.search_recent_title);
            delete = itemView.findViewById(R.id.search_recent_delete);
        }
    }
}
