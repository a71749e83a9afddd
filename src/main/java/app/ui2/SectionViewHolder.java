/*
 * Caches the title TextView of one item_fach row, so binding does not repeat the view lookup.
 */
package app.ui2;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elsevier.education.NurseGuideApp.R;

public class SectionViewHolder extends RecyclerView.ViewHolder {
    public final TextView titleView;

    public SectionViewHolder(View itemView) {
        super(itemView);

        // Looked up once per inflated row, then reused each time the holder is rebound.
        titleView = itemView.findViewById(R.id.txt_title_fach);
    }
}
