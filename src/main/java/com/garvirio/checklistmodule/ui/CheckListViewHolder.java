/*
 * Holds one checklist row's title, expand and collapse icons, child-section container and
 * touchable row layout, looked up once per inflated row so the adapter can update them on every
 * bind.
 */
package com.garvirio.checklistmodule.ui;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import data.ViewIds;

public class CheckListViewHolder extends RecyclerView.ViewHolder {
    public TextView titleView;
    ImageView expandedIcon;
    ImageView collapsedIcon;
    /**
     * Filled with rendered child sections while the row is expanded and emptied when it collapses.
     */
    LinearLayout subItemsContainer;
    /**
     * Receives the row's touch listener and its pressed and normal background colours.
     */
    RelativeLayout rowLayout;

    public CheckListViewHolder(View itemView, Context context) {
        super(itemView);
        titleView = itemView.findViewById(ViewIds.titleText);
        expandedIcon = itemView.findViewById(ViewIds.expandedIcon);
        collapsedIcon = itemView.findViewById(ViewIds.collapsedIcon);
        subItemsContainer = itemView.findViewById(ViewIds.subItemsContainer);
        rowLayout = itemView.findViewById(ViewIds.rowLayout);
    }
}
