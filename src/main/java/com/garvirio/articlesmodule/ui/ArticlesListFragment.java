/*
 * Lists the articles of one section. It reads a Section2 and identifying strings from its
 * arguments, feeds the section's sorted blocks to ArticleListAdapter, and asks the injected
 * ContentViewModel which titles for emeeId should carry the indicator. On a row click it records
 * the view, notifies the integration port, and navigates to the article using the same argument
 * keys ArticleContentFragment reads. presenter must be non-null by onCreateView, and the base
 * class requests injection in onAttach.
 */
package com.garvirio.articlesmodule.ui;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garvirio.apptoolbar.AppToolBar;

import app.content.ContentViewModel;

import we.ArticleEntry;

import integration.IntegrationEntry;

import java.util.ArrayList;
import java.util.List;

import ui.ItemClickListener;

import app.document.Section2;

import app.integration.IntegrationHost;

import res.Ids;
import res.Layouts;

import reference.Reference2;

import app.util.ItemSorter;
import app.util.ResourceHelper;

public class ArticlesListFragment extends HiltArticlesBaseFragment {

    public ArticlesListFragment() {
    }

    private Section2 sectionArgs;
    private List<ArticleEntry> articles;
    private ArticleListAdapter adapter;
    private String emeeTitle = "";
    private String emeeId = "";
    /**
     * Used only when there are no arguments, because getString returns null for an absent
     * SECTION_TITLE key.
     */
    private String sectionTitle = "Sample Practice Library";
    private int sectionIndex;
    ContentViewModel presenter;
    private List<String> selectedTitles = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // onCreateView dereferences sectionArgs, so these arguments are required.
            sectionArgs = (Section2) getArguments().getSerializable("Argument intent home");
            this.emeeTitle = getArguments().getString("EMEE_title");
            this.emeeId = getArguments().getString("EMEE");
            this.sectionTitle = getArguments().getString("SECTION_TITLE");
            this.sectionIndex = getArguments().getInt("SECTION_INDEX");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View itemView = inflater.inflate(Layouts.articlesListFragment, container, false);
        final AppToolBar toolbar = itemView.findViewById(Ids.toolbar);
        toolbar.setUpToolbarListener(new AppToolBar.ToolbarListener() {
            @Override
            public String getTitle() {

                // Resolved from the section header each time the toolbar asks for its title.
                return ResourceHelper.getInstance().getStringResource(getContext(), sectionArgs.getHeader().getTitle());
            }

            @Override
            public Reference2 getReference() {
                return null;
            }

            @Override
            public String getSearchText() {
                return null;
            }

            @Override
            public void onNavigationClick() {
                getActivity().onBackPressed();
            }

        });
        RecyclerView articlesRecyclerView = (RecyclerView) itemView.findViewById(Ids.articlesList);
        articlesRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity().getApplicationContext()));
        final String language = IntegrationEntry.port.getLanguage(requireContext());
        // The adapter's indicator title is emeeTitle, while clicks record against sectionTitle.
        adapter = new ArticleListAdapter(getContext(), emeeTitle, language, ItemSorter.getInstance().sortItems(sectionArgs.getBlocks()));
        articlesRecyclerView.setAdapter(adapter);
        articles = presenter.getAllContentBlocking();
        // The returned titles become the adapter's indicator list, so rows whose resolved title is
        // in it show the indicator.
        selectedTitles = presenter.getNonViewedForSection(emeeId);
        adapter.setViewedTitles(selectedTitles);
        adapter.setListener(new ItemClickListener() {
            @Override
            public void onItemClick(View v, int position, String viewedContentTitle, boolean visible) {
                // Clicks are ignored when the section has no blocks.
                if (sectionArgs.getBlocks() != null && !sectionArgs.getBlocks().isEmpty()) {
                    Log.i("viewedContentTitle", "sectionIndex: " + sectionIndex);
                    presenter.addViewedContentForJava(sectionTitle, viewedContentTitle, sectionIndex, emeeId);
                    // The title is marked viewed on the port only when its indicator was showing
                    // at click time.
                    if (visible) {
                        IntegrationEntry.port.markTitleViewed(sectionTitle, viewedContentTitle);
                    }
                    final Bundle args = new Bundle();
                    // The keys "section id key type" and "position" match what
                    // ArticleContentFragment reads, so the article screen observes this block's
                    // id.
                    args.putInt("section id key type", sectionArgs.getBlocks().get(position).getId());
                    args.putInt("position", position);
                    IntegrationHost.port.navigateToArticle(args, sectionArgs.getHeader().getType(),
                            ResourceHelper.getInstance().getStringResource(getContext(), sectionArgs.getBlocks().get(position).getTitle()));
                    IntegrationEntry.port.markArticleOpened(sectionArgs.getBlocks().get(position).getTitle());
                }
            }

        });
        return itemView;
    }
}
