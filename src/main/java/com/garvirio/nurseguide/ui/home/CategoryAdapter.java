/*
 * Feeds home-screen category rows to a RecyclerView, filling each CategoryViewHolder from a
 * CompleteHomeCategory. The adapter holds the category list, the selected keys that decide the
 * new-content indicator, a HomeListener for clicks and a CategoriesChangedListener for the footer,
 * and the setters swap these and rebind every row. A shown category gets localized texts, a cover
 * image and a lock icon, and a click on it goes to either the locked-category callback or the
 * selected-category callback.
 */
package com.garvirio.nurseguide.ui.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.content.sync.UserStateKt;

import listeners.HomeListener;

import com.elsevier.education.NurseGuideApp.R;
import com.garvirio.core.entities.fromrelations.CompleteHomeCategory;

import utils.DensityConverter;

import java.util.ArrayList;
import java.util.List;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryViewHolder> {
	private Context context;
	private List<CompleteHomeCategory> categories;
	/**
	 * Localized category descriptions whose rows show the new-content indicator; the constructor
	 * and setSelectedKeys replace the list reference, and every bind searches it.
	 */
	List<String> selectedKeys = new ArrayList<String>();
	private HomeListener listener;
	private CategoriesChangedListener footerCallback;

	public CategoryAdapter(Context context, List<CompleteHomeCategory> data, List<String> selectedKeys) {
		this.context = context;
		this.categories = data;
		this.selectedKeys = selectedKeys;
	}

	@Override
	public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home, parent, false);
		return new CategoryViewHolder(view);
	}

	public void setListener(HomeListener listener) {
		this.listener = listener;
	}

	public void setFooterCallback(CategoriesChangedListener listener) {
		this.footerCallback = listener;
	}

	/**
	 * Rebinds all rows and then notifies the footer callback, which setFooterCallback must have
	 * set beforehand.
	 */
	public void setCategories(List<CompleteHomeCategory> activeCategories) {
		this.categories = activeCategories;
		notifyDataSetChanged();
		footerCallback.onCategoriesChanged();
	}

	/** Binds every row again, e.g. after the sign-in state changed the locks. */
	public void refreshItems() {
		notifyDataSetChanged();
	}

	public void setSelectedKeys(List<String> selectedCategoryKeys) {
		this.selectedKeys = selectedCategoryKeys;
		notifyDataSetChanged();
	}

	@Override
	public int getItemCount() {
		// A null list counts as zero rows, so nothing is bound before data arrives.
		if (categories != null) {
			return categories.size();
		}
		return 0;
	}

	@Override
	public void onBindViewHolder(CategoryViewHolder holder, int position) {
		CompleteHomeCategory category = categories.get(position);
		// Null or hidden categories (hidden != 0) are cleared, so a recycled holder does not keep the
		// content and click listener it showed before.
		if (category != null && category.getHomeCategory().getHidden() == 0) {
			// The indicator key is the localized description, so selectedKeys must hold
			// descriptions in the same localized form; a key in another language does not match,
			// and the indicator stays hidden.
			String localizedText = DensityConverter.getInstance().getLocalizedText(context, category.getHomeCategory().getDescription());
			if(selectedKeys.contains(localizedText)) {
				holder.newIndicator.setVisibility(View.VISIBLE);
			} else {
				holder.newIndicator.setVisibility(View.GONE);
			}
			holder.subtitleText.setText(DensityConverter.getInstance().getLocalizedText(context, category.getHomeCategory().getDescription()));
			holder.descriptionText.setText(DensityConverter.getInstance().getLocalizedText(context, category.getHomeCategory().getSubDescription()));
			holder.itemImage.setImageResource(DensityConverter.getInstance().getCoverImageResId(context, category.getHomeCategory().getCoverImage()));
			// The lock test uses isNewUser on the category's activated value, and
			// onCategoryClicked repeats the same test, so a row with the lock icon sends its click
			// to onLockedCategoryClick.
			if (UserStateKt.isNewUser(category.getHomeCategory().getActivated())) {
				holder.lockIcon.setVisibility(View.VISIBLE);
			} else {
				holder.lockIcon.setVisibility(View.GONE);
			}

			// The indicator state and the position are captured at bind time, so a click reports
			// what the row showed when it was bound.
			boolean newDicatorVisible = holder.newIndicator.getVisibility() == View.VISIBLE;
			holder.itemLayout.setOnClickListener(v -> onCategoryClicked(category, position, newDicatorVisible, v));
		} else {
			holder.newIndicator.setVisibility(View.GONE);
			holder.lockIcon.setVisibility(View.GONE);
			holder.subtitleText.setText("");
			holder.descriptionText.setText("");
			holder.itemImage.setImageDrawable(null);
			holder.itemLayout.setOnClickListener(null);
		}
	}

	/**
	 * The lock is checked again at click time; an unlocked click passes the view, the category,
	 * its bound position, the localized description and the captured indicator state.
	 */
	private void onCategoryClicked(CompleteHomeCategory category, int position, boolean newDicatorVisible, View v) {
		if (UserStateKt.isNewUser(category.getHomeCategory().getActivated())) {
			listener.onLockedCategoryClick();
		} else {
			listener.onCategorySelected(v, category, position, DensityConverter.getInstance().getLocalizedText(context, category.getHomeCategory().getDescription()), newDicatorVisible);
		}
	}
}
