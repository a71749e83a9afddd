/*
 * Binds a list of HomeSection2 entries to ArticleViewHolder rows. For each row it resolves the
 * title and description string resources and picks a localized image with a numbered fallback. It
 * shows the indicator when the row's resolved title is in viewedTitles, and shows the footer only
 * on the last row. Row clicks go to an ItemClickListener with the adapter position, the resolved
 * title and whether the indicator was visible at that moment. setViewedTitles must be called with
 * a non-null list before the first bind, because onBindViewHolder calls isEmpty on it.
 */
package com.garvirio.articlesmodule.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import ui.ItemClickListener;

import app.document.HomeSection2;

import res.Layouts;

import app.util.ResourceHelper;

public class ArticleListAdapter extends RecyclerView.Adapter<ArticleViewHolder> {
    private List<HomeSection2> items;
    private ItemClickListener listener;
    /**
     * Titles are compared against resolved display strings, not resource keys.
     */
    List<String> viewedTitles;
    private String locale;
    private Context context;
    String sectionTitle;

    ArticleListAdapter(Context context, String sectionTitle, String locale, List<HomeSection2> items) {
        this.items = items;
        this.locale = locale;
        this.context = context;
        this.sectionTitle = sectionTitle;
    }

    private void onItemClick(ArticleViewHolder holder, HomeSection2 item, View v) {
        // The indicator's visibility at click time tells the listener whether this row was
        // flagged.
        Boolean visible = holder.indicator.getVisibility() == View.VISIBLE;
        if (listener != null)
            listener.onItemClick(v, holder.getBindingAdapterPosition(), ResourceHelper.getInstance().getStringResource(context, item.getTitle()), visible);
    }

    @Override
    public ArticleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(Layouts.articleItem, parent, false);
        return new ArticleViewHolder(v);
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    public void setViewedTitles(List<String> viewedTitles) {
        this.viewedTitles = viewedTitles;
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(ArticleViewHolder holder, int position) {
        HomeSection2 item = items.get(position);
        holder.indicator.setTitle(sectionTitle);
        // With an empty list the indicator's visibility is not touched, so a recycled holder keeps
        // what its previous bind set.
        if (!viewedTitles.isEmpty()) {
            String title = ResourceHelper.getInstance().getStringResource(context, item.getTitle());
            if (viewedTitles.contains(title)) {
                holder.indicator.setVisibility(View.VISIBLE);
            } else{
                holder.indicator.setVisibility(View.GONE);
            }

        }
        if (item != null) {
            holder.titleView.setText(ResourceHelper.getInstance()
                    .getStringResource(context, item.getTitle()));
            holder.subtitleView.setText(ResourceHelper.getInstance()
                    .getStringResource(context, item.getDescription()));
            // Uses the same rule as the article screen: for example, picture "intro" with locale
            // "de" looks up "intro_de".
            int resId = item.getPicture().contains("pic_chapter")
                    ? ResourceHelper.getInstance().getDrawableId(context, item.getPicture())
                    : ResourceHelper.getInstance().getDrawableId(context, item.getPicture()+ "_" + locale);
            if (resId == 0) {
                // The fallback uses the 1-based position with a fixed "_uk" suffix, for example
                // position 2 gives "top_article_3_uk".
                holder.imageView.setImageResource(ResourceHelper.getInstance().getDrawableId(context, "top_article_" + (position + 1) + "_uk"));
            } else {
                holder.imageView.setImageResource(resId);
            }
            holder.container.setOnClickListener(v -> onItemClick(holder, item, v));
            // Only the final row shows the footer, for example with 5 items only position 4.
            int lastPosition = items.size() - 1;
            if (position == lastPosition) {
                holder.footer.setVisibility(View.VISIBLE);
            } else {
                holder.footer.setVisibility(View.GONE);
            }
        }
    }
}
