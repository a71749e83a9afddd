package com.garvirio.labvaluesmodule.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws section header labels over the list instead of inserting header rows; positions and text
 * come from the SectionCallback.
 */
public class SectionHeaderDecoration extends RecyclerView.ItemDecoration {

    boolean stickyHeaders;
    View headerView ;
    TextView headerText ;
    int topOffset;
    Context context  ;
    SectionCallback callback ;
    int layoutRes , textViewId ;



    public SectionHeaderDecoration(Context context, int topOffset, boolean stickyHeaders, SectionCallback callback,
                                   int layoutRes, int textViewId) {
        this.context = context;
        this.topOffset = topOffset;
        this.stickyHeaders = stickyHeaders;
        this.callback = callback;
        this.layoutRes = layoutRes ;
        this.textViewId = textViewId ;
    }


    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Space is kept above header positions only, so the drawn header does not cover the row.
        int pos = parent.getChildAdapterPosition(view);
        if (callback.isHeaderPosition(pos)) {
            outRect.top = topOffset;
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);

        // The header view is inflated and measured once, on first draw, and then reused for every
        // header; its size is fixed by the parent's size at that time.
        if (headerView == null) {
            headerView = inflateHeaderView(parent);
            headerText = headerView.findViewById(textViewId);

            measureHeaderView(headerView,parent);
        }

        // An empty start means the first visible child with non-empty text always gets a header.
        String previousHeaderText = "";
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int pos = parent.getChildAdapterPosition(child);
            String headerStr = callback.getHeaderText(pos);

            // The text is set before the check, so the shared view holds this child's label when
            // drawHeader runs.
            headerText.setText(headerStr);

            // A header is drawn whenever the text changes or the position is marked as a header
            if (!previousHeaderText.equalsIgnoreCase(headerStr) || callback.isHeaderPosition(pos)) {
                drawHeader(c, child, headerView);
                previousHeaderText = headerStr;
            }
        }

    }

    /**
     *This is where we actually draw the view and translate
     *  headerView: The header view
     *  child: Each child view in the list we are looping through
     *  stickyHeaders: Keeps the header from moving above the top edge
     * */
    private void drawHeader(Canvas c, View child, View headerView) {
        c.save();

        if (stickyHeaders) {
            // Sticky mode clamps at 0: a child at top 20 with a 60 px header gives -40, drawn at 0
            // so the header stays pinned.
            c.translate(0, Math.max(0, child.getTop() - headerView.getHeight()));
        } else c.translate(0, child.getTop() - headerView.getHeight());

        headerView.draw(c);
        // Restores the canvas so the translation does not shift later headers or children.
        c.restore();
    }

    /**
     * Inflates the header view from the layout resource
     * */
    private View inflateHeaderView(RecyclerView parent) {
        return LayoutInflater.from(context).inflate(
                layoutRes,parent,false
        );
    }


    // Measures and lays out the header view so that it can be drawn
    public void measureHeaderView(View view, ViewGroup parent){
        // Width is exact to the parent and height unbounded, so the header takes its natural
        // height; padding is subtracted by getChildMeasureSpec.
        int widthSpec = View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(parent.getHeight(), View.MeasureSpec.UNSPECIFIED);

        int childWidth = ViewGroup.getChildMeasureSpec(widthSpec,
                parent.getPaddingLeft()+parent.getPaddingRight(), view.getLayoutParams().width);
        int childHeight = ViewGroup.getChildMeasureSpec(heightSpec,
                parent.getPaddingTop()+parent.getPaddingBottom(),view.getLayoutParams().height);
        view.measure(childWidth,childHeight);
        view.layout(0,0,view.getMeasuredWidth(),view.getMeasuredHeight());
    }


    public interface SectionCallback {
        boolean isHeaderPosition(int pos); //determines if this position is a header

        String getHeaderText(int pos);
    }

}
