/*
 * Feeds a RecyclerView-based letter wheel from a list of strings, repeating the list endlessly by
 * mapping each adapter position onto it with a modulo. onCreateViewHolder builds each row in code
 * as a centered LinearLayout holding one TextView. onBindViewHolder sets the text and colors it
 * against the wheel's selected position.
 */
package app.ui;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.garvirio.engwheelcomponent_module.AlphabetWheelRecyclerView;

import java.util.List;

public class AlphabetWheelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final AlphabetWheelRecyclerView wheelView;
    private final Context context;
    private final List<String> items;

    /**
     * Expects the row built by onCreateViewHolder: the first child of the ViewGroup must be the
     * label TextView.
     */
    protected static class WheelViewHolder extends RecyclerView.ViewHolder {
        protected TextView label;

        public WheelViewHolder(View itemView) {
            super(itemView);
            this.label = (TextView) ((ViewGroup) itemView).getChildAt(0);
        }
    }

    public AlphabetWheelAdapter(Context context, List<String> items, AlphabetWheelRecyclerView wheelView) {
        this.context = context;
        this.items = items;
        this.wheelView = wheelView;
    }

    // Endless wheel: positions wrap around the item list.
    @Override
    public int getItemCount() {
        return Integer.MAX_VALUE;
    }

    public void updateTextColor(TextView label, int position) {
        // The item whose position equals wheelView.getSelectedPosition() gets
        // ColorIds.normalColorId and every other item gets ColorIds.selectedColorId. Rows keep
        // their color until they are bound again.
        int colorRes = AlphabetWheelAdapter.this.wheelView.getSelectedPosition() == position ? ColorIds.normalColorId : ColorIds.selectedColorId;
        label.setTextColor(this.context.getResources().getColor(colorRes));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AlphabetWheelAdapter.WheelViewHolder wholeHolder = (AlphabetWheelAdapter.WheelViewHolder) holder;
        // Wraps the position onto the list: with 26 items, position 27 shows items.get(1). An
        // empty list makes the modulo throw ArithmeticException.
        wholeHolder.label.setText(items.get(position % items.size()));
        updateTextColor(wholeHolder.label, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout layout = new LinearLayout(parent.getContext());
        TextView label = new TextView(parent.getContext());
        label.setId(ViewIds.wheelItemViewId);
        // Uses a fixed 45 dp text size with the font loaded from FontIds.mainFontId through
        // ResourcesCompat.
        label.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 45);
        label.setTypeface(ResourcesCompat.getFont(context, FontIds.mainFontId));
        layout.addView(label);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layout.setLayoutParams(params);
        layout.setGravity(Gravity.CENTER);
        return new AlphabetWheelAdapter.WheelViewHolder(layout);
    }
}
