/*
 * Caches the views of one article row, each looked up once by id when the holder is built.
 * ArticleListAdapter can then set text, images, indicator, footer and click handling on every bind
 * without searching the layout again. The fields are final and package-visible.
 */
package com.garvirio.articlesmodule.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.garvirio.engnewcontentindicator.uiControler.IndicatorNew;

import res.Ids;

class ArticleViewHolder extends RecyclerView.ViewHolder {
    final TextView subtitleView;
    final TextView titleView;
    final ImageView imageView;
    final ImageView secondaryImageView;
    final ConstraintLayout container;
    final LinearLayout footer;
    /**
     * The adapter gives it the section title and shows it only for titles found in its viewed
     * list.
     */
    final IndicatorNew indicator;

    ArticleViewHolder(View v) {
        super(v);
        titleView = v.findViewById(Ids.articleTitle);
        subtitleView = v.findViewById(Ids.articleSubtitle);
        imageView = v.findViewById(Ids.articleImage);
        secondaryImageView = v.findViewById(Ids.secondaryImage);
        container = v.findViewById(Ids.articleContainer);
        footer = v.findViewById(Ids.footer);
        indicator = v.findViewById(Ids.newIndicator);
    }
}
