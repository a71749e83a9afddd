package app.content7;

import java.util.List;

import kj.z_2;

import we.ViewedContentEntity;

/**
 * Storage access for viewedContent rows. The methods take a continuation and return Object,
 * following the suspend-call convention.
 */
public interface ViewedContentDao {
    Object insertViewedContent(ViewedContentEntity viewedContentEntity, nj.d_2<? super z_2> continuation);

    Object getViewedContentIds(int seenContentId, String userIdentifier, nj.d_2<? super List<Integer>> continuation);
}
