/*
 * Holds a list row's title, card, content container and divider, found once by ResId when the
 * holder is built, so each bind reads the public fields directly.
 */
package app.glossary.links;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.glossary.res.ResId;

public class QuizItemViewHolder extends RecyclerView.ViewHolder {
    public final TextView titleText;
    public final ConstraintLayout card;
    public final LinearLayout contentLayout;
    public final LinearLayout divider;

    public QuizItemViewHolder(View view) {
      super(view);
      TextView labelText = (TextView) view.findViewById(ResId.labelText);
      // Each cast assumes the layout's view type; a view of another type throws
      // ClassCastException.
      titleText = (TextView) view.findViewById(ResId.titleText);
      card = (ConstraintLayout) view.findViewById(ResId.card);
      contentLayout = (LinearLayout) view.findViewById(ResId.contentLayout);
      divider = (LinearLayout) view.findViewById(ResId.divider);
    }
}
