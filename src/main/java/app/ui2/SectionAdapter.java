/*
 * RecyclerView adapter that shows a list of HomeSection titles. Each row is inflated from
 * item_fach and its title is localized through DensityConverter. Taps on a row go to an optional
 * FigureListener, with the row's adapter position, only when one has been set through
 * setClickListener.
 */
package app.ui2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import utils.DensityConverter;
import listeners.FigureListener;

import com.elsevier.education.NurseGuideApp.R;
import com.garvirio.core.entities.HomeSection;

import java.util.List;

public class SectionAdapter extends RecyclerView.Adapter<SectionViewHolder> {
    private List<HomeSection> sections;
    private FigureListener clickListener;
    private Context context;

    public SectionAdapter(Context context, List<HomeSection> sections) {
        this.context = context;
        this.sections = sections;
    }

    /**
     * getBindingAdapterPosition is read at tap time, so it can be RecyclerView.NO_POSITION (-1) if
     * the item was removed meanwhile.
     */
    private void dispatchClick(SectionViewHolder holder, View view) {
        if (clickListener != null) {
            clickListener.onItemClick(view, holder.getBindingAdapterPosition());
        }
    }

    @Override
    public SectionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView attaches the row view itself.
        View productView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_fach, parent, false);

        return new SectionViewHolder(productView);
    }

    /**
     * Can be set or replaced at any time, since dispatchClick reads the field on each tap.
     */
    public void setClickListener(FigureListener clickListener) {
        this.clickListener = clickListener;

    }

    @Override
    public int getItemCount() {
        return sections.size();
    }

    @Override
    public void onBindViewHolder(SectionViewHolder holder, int position) {

        final HomeSection s = sections.get(position);
        // A null entry is skipped, and the holder's text and click listener are left as they are.
        if (s != null) {
            final String title = s.getTitle();
            holder.titleView.setText(DensityConverter.getInstance().getLocalizedTitle(context, title));
            // The listener is re-attached on every bind and looks up the position only when
            // tapped, not when bound.
            holder.itemView.setOnClickListener(view -> dispatchClick(holder, view));
        }
    }
}
