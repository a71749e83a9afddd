/*
 * Shows Glossary entries as cards in a RecyclerView, keeping its own copy of the list. Binding
 * fills the title and rebuilds each card's content through GlossaryViews.addGlossaryViews. Clicks
 * and changes from that content, and long clicks on the card, go to the listener from setListener,
 * which must be set before a row is used.
 */
package app.glossary.links;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.content4.Glossary;
import app.glossary.res.AnimIds;
import app.glossary.ui.GlossaryViews;

import java.util.ArrayList;
import java.util.List;

public class QuizItemAdapter extends RecyclerView.Adapter<QuizItemViewHolder> {
    private List<Glossary> items;
    private Context context;
    /**
     * Set in onCreateViewHolder and read in onBindViewHolder, so binding relies on a holder having
     * been created first.
     */
    private LayoutInflater inflater;
    private QuizItemListener listener;

    public QuizItemAdapter(List<Glossary> items, Context context) {
        super();
        // Copies the given list so later changes to the caller's list do not reach the adapter;
        // replaceItems refills this same copy.
        this.items = new ArrayList<>();
        this.items.addAll(items);
        this.context = context;
    }

    public void setListener(QuizItemListener listener) {
        this.listener = listener;
    }

    public void replaceItems(List<Glossary> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public QuizItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Kept for inflating the child views while binding
        inflater = LayoutInflater.from(parent.getContext());
        // It is created using an XML layout
        View v = LayoutInflater.from(parent.getContext()).inflate(AnimIds.fadeOutId, parent, false);
        return new QuizItemViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final QuizItemViewHolder holder, int position) {
        Glossary item = items.get(position);
        if (item != null) {

            if (item.getDetail() != null && item.getDetail().getTitle() != null) {
                holder.titleText.setText(item.getDetail().getTitle());
            }

            // A recycled holder still carries the previous entry's views; clearing them first
            // stops content from piling up.
            if (holder.contentLayout.getChildCount() > 0) {
                holder.contentLayout.removeAllViews();
            }

            GlossaryViews.addGlossaryViews(context,
                    item,
                    inflater,
                    holder.contentLayout,
                    holder.card,
                    new QuizItemListener() {
                        @Override
                        public void onItemClick(Glossary item) {
                            listener.onItemClick(item);
                        }

                        @Override
                        public void onItemChanged(Glossary old, Glossary item) {
                            listener.onItemChanged(old, item);
                        }
                    });

            // Only the last row shows its divider: with three items, position 2 is visible and
            // positions 0 and 1 are gone.
            holder.divider.setVisibility((position==items.size()-1 ? View.VISIBLE : View.GONE));
            holder.card.setOnLongClickListener(view -> {
                listener.onItemClick(item);
                // Returning false leaves the long click unconsumed.
                return false;
            });
        }
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    /**
     * Returns the first entry whose title equals the topic, or 0 when none does, so no match and a
     * match at the first entry look the same.
     */
    public int indexOfTopic(String topic){
        for (Glossary glossary:items){
            if (glossary.getDetail().getTitle().equals(topic))
                return items.indexOf(glossary);
        }

        return 0;
    }
}
