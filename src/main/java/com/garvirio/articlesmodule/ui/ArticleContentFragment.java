/*
 * Shows one article screen. It reads a section id and a list position from its arguments and
 * observes that section's data through IntegrationEntry.port. Each time a Catalog arrives, it
 * picks a header image and hands the catalog's groups to ContentRenderer, which builds views into
 * the content container. The fragment passes itself to the renderer as the ArticleContentListener,
 * so link clicks come back to onLinkClicked and open through BrowserLauncher, while title changes
 * are ignored. The layout's own back button delegates to the activity's back handling.
 */
package com.garvirio.articlesmodule.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import integration.IntegrationEntry;

import listeners.ArticleContentListener;

import app.document.Catalog;
import app.document.ItemEntry;

import render.ContentRenderer;

import res.Ids;
import res.Layouts;

import app.util.BrowserLauncher;
import app.util.ResourceHelper;

public class ArticleContentFragment extends Fragment implements ArticleContentListener {

    private int sectionId;
    private int position;

    /**
     * Returns early on a null catalog or on null or empty groups, so nothing is rendered and the
     * image keeps whatever it showed before.
     */
    private void bindContent(ImageView img, LinearLayout container, Catalog document) {
        if (document == null || document.getGroups() == null || document.getGroups().isEmpty()) {
            return;
        }
        // handling title
        String titleKey = ContentRenderer.getInstance().resolveImageKey(document.getGroups());
        if (titleKey != null && !titleKey.isEmpty()) {
            String lang = IntegrationEntry.port.getLanguage(requireContext());
            // Keys containing "pic_chapter" are used as they are, and any other key gets the
            // language appended, for example "intro" with "en" gives "intro_en".
            String imageKey = titleKey.contains("pic_chapter") ?
                    titleKey : titleKey + "_" + lang;

            int resId =
                    ResourceHelper.getInstance().getDrawableId(getContext(), imageKey);

            // A zero id means no drawable has that name, so it falls back to "top_tip_" plus the
            // 1-based position, for example position 0 gives "top_tip_1".
            if (resId == 0) {
                resId =
                        ResourceHelper.getInstance().getDrawableId(
                                getContext(),
                                "top_tip_" + (position + 1)
                        );
            }
            img.setImageResource(resId);
        }

        // Runs whether or not a title key was found, and passing this routes clicks on rendered
        // links back to onLinkClicked.
        ContentRenderer.getInstance().renderGroups(
                document.getGroups(),
                getLayoutInflater(),
                container,
                getFragmentManager(),
                this,
                getContext()
        );
    }

    // Handling back button from back button integrated in this fragment ui
    private void onBackClicked(View v) {
        getActivity().onBackPressed();
    }

    @Override
    public void onTitleChanged(String title) {
    }

    @Override
    public void onLinkClicked(ItemEntry item) {
        // Needs a non-null kind and a non-empty name, because the name is the value handed to the
        // browser launcher.
        if (item == null ||
                item.getKind() == null ||
                item.getName() == null ||
                item.getName().isEmpty()) return;

        BrowserLauncher.getInstance().open(getContext(), item.getName());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Without arguments, sectionId and position both stay 0.
            sectionId = getArguments().getInt("section id key type");

            position = getArguments().getInt("position");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View itemView = inflater.inflate(Layouts.articleContentFragment, container, false);

        LinearLayout contentContainer = itemView.findViewById(Ids.contentContainer);

        ImageView heroImage = itemView.findViewById(Ids.heroImage);
        ImageView backButton = itemView.findViewById(Ids.backButton);

        // Observing with the view lifecycle owner ties updates to this view's lifetime, and every
        // emission runs bindContent again.
        IntegrationEntry
                .port
                .getSectionData(sectionId)
                .observe(getViewLifecycleOwner(), document ->
                        bindContent(heroImage, contentContainer, document)
                );

        // Handling back button on up click on this fragment
        backButton.setOnClickListener(v -> onBackClicked(v));

        return itemView;
    }
}
