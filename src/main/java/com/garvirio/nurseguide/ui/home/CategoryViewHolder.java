/*
 * Looks up the views of one inflated item_home row once, so CategoryAdapter can bind them each
 * time the row is reused without new findViewById calls. All fields are public and final, and the
 * adapter writes text, images, visibility and the click listener straight onto them.
 */
package com.garvirio.nurseguide.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.elsevier.education.NurseGuideApp.R;
import com.garvirio.engnewcontentindicator.uiControler.IndicatorNew;

public class CategoryViewHolder extends RecyclerView.ViewHolder {
	public final ConstraintLayout itemLayout;
	public final TextView subtitleText;
	public final TextView descriptionText;
	public final ImageView itemImage;
	public final ImageView newIndicatorImage;
	public final View registerLayout;
	public final ImageView lockIcon;
	/**
	 * New-content badge; the adapter sets its visibility and then reads it back to tell the click
	 * handler whether it was shown.
	 */
	public final IndicatorNew newIndicator;

	public CategoryViewHolder(View itemView) {
		super(itemView);
		itemLayout = itemView.findViewById(R.id.constraint_layout_home_item);
		subtitleText = itemView.findViewById(R.id.text_sub_title);
		descriptionText = itemView.findViewById(R.id.text_description);
		itemImage = itemView.findViewById(R.id.image_item);
		newIndicatorImage = itemView.findViewById(R.id.image_new_indicator);
		registerLayout = itemView.findViewById(R.id.register_layout);
		lockIcon = itemView.findViewById(R.id.lock_icon);
		newIndicator = itemView.findViewById(R.id.indicatorNew);
	}
}
