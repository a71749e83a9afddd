/*
 * Shows the content of one section. The section id comes from the arguments, and a
 * ChapterViewModel built for that id supplies the chapter through LiveData. Each emitted chapter
 * is rendered into the layout by SectionRenderer, with this fragment acting as the LinkListener.
 * Links that have a type and a non-empty href open as URLs, and anchor clicks are ignored.
 */
package com.garvirio.nurseguide.ui.survive;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.lifecycle.ViewModelProviders;

import listeners.LinkListener;

import com.elsevier.education.NurseGuideApp.R;
import com.garvirio.core.entities.ClickedLinkInfo;
import com.garvirio.core.entities.fromrelations.CompleteChapter;
import com.garvirio.nurseguide.ui.misc.BaseFragment;

import utils.UrlOpener;

import rendering.SectionRenderer;

import chapterviewmodel.ChapterViewModel;

import chapterfactory.ChapterViewModelFactory;

public class FachContentFragment extends BaseFragment implements LinkListener {
    /**
     * Read from the same argument key that FachListFragment writes; stays 0 when there are no
     * arguments.
     */
    private int sectionId;



    private void renderChapter(LinearLayout rootLayout, CompleteChapter completeChapter) {

        // Null chapters and chapters without sections are skipped, which leaves the layout as it
        // was.
        if (completeChapter!=null && (completeChapter.getCompleteSectionList()!=null && !completeChapter.getCompleteSectionList().isEmpty())) {
            SectionRenderer.getInstance().renderSections(completeChapter.getCompleteSectionList(), getLayoutInflater(), rootLayout, getFragmentManager(), this,getContext());
        }
    }
    private void onBackClicked(View v) {
        // Delegates to the activity, so the activity's own back handling applies.
        getActivity().onBackPressed();
    }

    @Override
    public void onAnchorClicked(String title) {
        // Anchor links are not handled on this screen.
    }

    @Override
    public void onLinkClicked(ClickedLinkInfo linkInfo) {
        // All three checks must pass; a link with no type, or with a null or empty href, does
        // nothing.
        if(linkInfo!=null && (linkInfo.getLinkType()!=null && (linkInfo.getHref()!=null && !linkInfo.getHref().isEmpty()))){
            UrlOpener.getInstance().open(getContext(),linkInfo.getHref());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            sectionId = getArguments().getInt("section id key type");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_fach_content, container, false);

        LinearLayout rootLayout = rootView.findViewById(R.id.parent_content_layout);
        ImageView backIcon = rootView.findViewById(R.id.icon_back_anatomy);
        // The factory receives the application, the section id and a false flag. sectionId must
        // already have been read in onCreate for the model to target the right section.
        ChapterViewModel chapterViewModel = ViewModelProviders.of(this, new ChapterViewModelFactory(getActivity().getApplication(), sectionId,false)).get(ChapterViewModel.class);
        // Observing with the view lifecycle owner stops updates when the view is destroyed, so a
        // recreated view does not pile up observers.
        chapterViewModel.getChapterLiveData().observe(getViewLifecycleOwner(), chapter -> renderChapter(rootLayout, chapter));
        backIcon.setOnClickListener(v -> onBackClicked(v));
        return rootView;
    }


}
