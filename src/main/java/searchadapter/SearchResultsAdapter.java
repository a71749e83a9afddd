/*
 * A RecyclerView adapter that shows search results and bolds the current query in each title.
 * updateResults swaps list and query together, so highlighting always matches the shown results.
 * isLocked is package-visible and also used by RecentSearchesAdapter; it reads the SearchDelegate
 * that AppContextProvider must hold before any row is tapped.
 */
package searchadapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.text.HtmlCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.elsevier.education.NurseGuideApp.R;
import com.garvirio.core.entities.SearchItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import search.AppContextProvider;
import searchutil.OnItemClickListener;

/**
 * The search's results: each title (HTML allowed) with the query in bold. A tap on a result whose
 * home section or home category is locked for the user goes to onLockedItemClicked.
 */
public class SearchResultsAdapter extends RecyclerView.Adapter<SearchResultsAdapter.Holder> {
    private final Context context;
    private List<SearchItem> results;
    /**
     * Starts empty, so results passed to the constructor show with no bold span until
     * updateResults sets a query.
     */
    private String query = "";
    private OnItemClickListener listener;

    public SearchResultsAdapter(Context context, List<SearchItem> results) {
        this.context = context;
        this.results = results;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /** Null results (no search finished yet) show none. */
    public void updateResults(List<SearchItem> results, String query) {
        this.results = results == null ? new ArrayList<>() : results;
        // A null query becomes empty, which the bind step treats as nothing to highlight.
        this.query = query == null ? "" : query;
        notifyDataSetChanged();
    }

    /**
     * Locked for the user: a section (types 11 and 12) by the home section of its sub type, any
     * other result by the home category of its type (glossary 1, lab values 18).
     */
    static boolean isLocked(int type, int contentSubType) {
        // True means locked. For example type 12 with sub type 3 asks isCheckListDone(3), while
        // type 18 asks isGlossaryDone(18) with the type itself.
        if (type == 11 || type == 12) return AppContextProvider.instance.isCheckListDone(contentSubType);
        return AppContextProvider.instance.isGlossaryDone(type);
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_search_result, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        SearchItem result = results.get(position);
        // The HTML is parsed first, so the match is found in the visible text, not inside tags.
        SpannableString title = new SpannableString(HtmlCompat.fromHtml(result.getTitle(), HtmlCompat.FROM_HTML_MODE_LEGACY));
        // Both sides are lowercased with Locale.ROOT so matching ignores case the same way under
        // any device locale; only the first occurrence is found.
        int start = title.toString().toLowerCase(Locale.ROOT).indexOf(query.toLowerCase(Locale.ROOT));
        // An empty query would match at index 0 with length 0, so it is excluded explicitly.
        if (!query.isEmpty() && start >= 0) {
            // The span runs query.length() characters from the match: query "cell" in "Red Blood
            // Cells" starts at 10 and bolds characters 10 to 14.
            title.setSpan(new StyleSpan(Typeface.BOLD), start, start + query.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        holder.title.setText(title);
        holder.itemView.setOnClickListener(v -> {
            if (isLocked(result.getType(), result.getContentSubType())) listener.onLockedItemClicked();
            else listener.onItemClick(v, holder.getAdapterPosition());
        });
    }

    @Override
    public int getItemCount() {
        // updateResults never stores null; only a null list from the constructor could make this
        // throw.
        return results.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView title;

        Holder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.search_result_title);
        }
    }
}
