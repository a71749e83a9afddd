package com.garvirio.engwheelcomponent_module;

import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.ColorIds;
import app.ui.ItemToggleListener;
import app.ui.StringIds;

/**
 * Snapping wheel built on a RecyclerView. The child nearest the centre is drawn highlighted, is
 * the only one that accepts taps, and sets the selected position.
 */
public class AlphabetWheelRecyclerView extends RecyclerView {

  /** Listens to wheel value changes */
  private ItemToggleListener scrollWheelListener;
  /** Currently selected position in wheel */
  private int selectedPosition;
  private final Handler handler = new Handler();
  /** All coordinate operations are forwarded here */
  private ViewAxis axis;
  /** Layout orientation, can be vertical or horizontal */
  private Orientation orientation = Orientation.HORIZONTAL;

  /** Is currently being scrolled by user */
  private boolean userScrolling = false;
  /** Is currently scrolling with deaccelerating momentum and soon settling in place */
  private boolean settling = false;
  /** Current scroll state */
  private int scrollState = SCROLL_STATE_IDLE;
  /** Time of last touch event */
  private long lastTouchTime = 0;
  LinearLayoutManager layoutManager;

  /**
   * Uses system display density. For example, 56 dp at density 2.0 gives 112 px, with the
   * fractional part truncated.
   */
  public static int dpToPx(float dp) {
    return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
  }

  public AlphabetWheelRecyclerView(Context context) {
    this(context, null);
  }

  public AlphabetWheelRecyclerView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public AlphabetWheelRecyclerView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    init();
  }


  private void setupListeners() {

    getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
      @Override
      public void onGlobalLayout() {
        // Removes itself on the first layout pass, so nothing runs on later layouts.
        getViewTreeObserver().removeGlobalOnLayoutListener(this);
      }
    });

    addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        if (newState == SCROLL_STATE_DRAGGING) {
          // Ignore if settling through intertia or ignore if user just putting a finger in place to stop it
          if (!settling) {
            userScrolling = true;
          }
        } else if (newState == SCROLL_STATE_IDLE) {
          // Snaps only after a user drag. A fling that settles by itself snaps below if the centre
          // child is off-centre.
          if (userScrolling) {
            snapToView(getCenterView());
          }
          userScrolling = false;
          settling = false;
          if (getCenterView() != null) {
            float distanceRatio = getDistanceRatio(getCenterView());
            // A ratio of 0 means the centre child is already exactly centred, so no extra scroll
            // is started.
            if (distanceRatio > 0) {
              snapToView(getCenterView());
            }
          }
          notifySelectionChanged();
        } else if (newState == SCROLL_STATE_SETTLING) {
          settling = true;
        }
        scrollState = newState;
      }

      @Override public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        updateItemAppearance();
        super.onScrolled(recyclerView, dx, dy);
      }
    });
  }

  /** Set position */
  public void setSelectedPosition(int position) {
    selectedPosition = position;
    // Offsets the requested position by 3 before passing it to the layout manager. The listener is
    // told with true, unlike the false used for scroll-driven changes.
    int i = position - 3;
    layoutManager.scrollToPositionWithOffset(i, 0);
    if (scrollWheelListener != null) {
      scrollWheelListener.onItemToggled(selectedPosition, true);
    }
  }

  /** Orientation used for offset calculations; the layout itself stays horizontal */
  public void setOrientation(Orientation orientation) {
    this.orientation = orientation;
    axis = new ViewAxis(orientation);
    // The layout direction is always horizontal, whatever orientation is passed in; only the
    // offset maths follows it.
    layoutManager= new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
    setLayoutManager(layoutManager);

  }

  /** Find RecyclerView child whose center is nearest to the supplied location */
  private View findViewNearest(int centerLocation) {
    // Starts at 9999 px. A child whose centre is that far or farther never matches, and with no
    // children the result is null.
    int minDist = 9999;
    View minView = null;
    if (getChildCount() > 0) {
      for (int i = 0; i < getChildCount(); i++) {
        View view = getChildAt(i);
        int offset = (int) axis.getCenterOffset(view) - centerLocation;
        // minDist keeps its sign, so Math.abs is applied on both sides of the comparison.
        if (Math.abs(offset) < Math.abs(minDist)) {
          minDist = offset;
          minView = view;
        }
      }
      return minView;
    }
    return null;
  }

  /** Animates the scroll movement to accurately position the selected view in the center */
  private void snapToView(View view) {
    if (view == null) return;
    stopScroll();
    int offset = getOffsetToCenter(view);
    if (offset != 0) {
      smoothScrollByOffset(offset);


    }
  }

  /** Get child in center of the view */
  private View getCenterView() {
    return findViewNearest(getCenterLocation());
  }

  /** Scroll to offset by given amount of pixels */
  public void smoothScrollByOffset(int offset) {
    if (orientation == Orientation.VERTICAL) {
      super.smoothScrollBy(0, offset);
    } else {
      super.smoothScrollBy(offset, 0);
    }
  }

  /** Updates size, colors and scale of the children */
  private void updateItemAppearance() {

    for (int i = 0; i < getChildCount(); i++) {
      View view = getChildAt(i);
      LinearLayout layoutView;

      // The nearest view is recomputed for every child, which is O(n²) per scroll callback. The
      // centre child gets a 56 dp width, the others 45 dp.
      if (view== findViewNearest(getCenterLocation())) {
        layoutView = (LinearLayout) view;


        if(layoutView!=null) {
          TextView textView = (TextView) layoutView.getChildAt(0);
          textView.setLayoutParams(new LinearLayout.LayoutParams(dpToPx(56f), dpToPx(56f)));
          textView.setGravity(Gravity.CENTER);
          textView.setTextColor(getResources().getColor(ColorIds.normalColorId));

          if(textView.getText().toString().equals("0-9"))
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP,39);
          else if(textView.getText().toString().equals(getResources().getString(StringIds.appNameId)))
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP,25);
          else textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP,30);

        }

      } else {
        layoutView = (LinearLayout) view;


        if(layoutView!=null) {
          TextView textView = (TextView) layoutView.getChildAt(0);
          textView.setLayoutParams(new LinearLayout.LayoutParams(dpToPx(45f), dpToPx(56f)));
          textView.setGravity(Gravity.CENTER);
          textView.setTextColor(getResources().getColor(ColorIds.selectedColorId));

          if(textView.getText().toString().equals(getResources().getString(StringIds.appNameId)))
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP,20);
          else

            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP,30);

        }


      }

      // For example, a ratio of 0.5 gives a scale of 1 - 0.495 = 0.505. A child at the centre
      // keeps a scale of 1.
      float distanceRatio = 1.0f - getDistanceRatio(view) * 0.99f;
      if (view != null) {
        view.setScaleX(distanceRatio);
        view.setScaleY(distanceRatio);
      }
    }
  }

  /** Get view center in relation to it's length */
  private float getDistanceRatio(View view) {
    float centerLocation = getCenterLocation();
    float startOffset = axis.getCenterOffset(view);
    float max = Math.max(centerLocation, startOffset);
    float min = Math.min(centerLocation, startOffset);
    // The distance from the centre is divided by the half-width of the wheel plus the child's
    // size. The result is 0 at the centre and grows with distance.
    float ratioFromStart = (max - min) / (centerLocation + axis.getSize(view));

    return ratioFromStart;
  }

  /** Recyclerview center X or Y */
  private int getCenterLocation() {
    int size = orientation == Orientation.VERTICAL ? getMeasuredHeight() : getMeasuredWidth();
    // This is 0 before the first measure, so the offsets before layout are measured from the start
    // edge.
    return size / 2;
  }

  /** Distance from supplied view to the center of the recyclerview */
  private int getOffsetToCenter(View child) {
    return (int) axis.getCenterOffset(child) - getCenterLocation();
  }

  @Override public boolean dispatchTouchEvent(MotionEvent ev) {
    long timestamp = System.currentTimeMillis();
    // A touch within 20 ms of the last one while a settle is being dragged counts as a user drag,
    // so the later idle state snaps.
    if (settling && scrollState == SCROLL_STATE_DRAGGING && (timestamp - lastTouchTime) < 20) {
      userScrolling = true;
    }
    lastTouchTime = timestamp;
    float coordinate = orientation == Orientation.VERTICAL ? ev.getY() : ev.getX();
    View view = findViewNearest((int) coordinate);
    // Don't allow non-center touch interaction
    if (userScrolling || ev.getAction() != MotionEvent.ACTION_UP || view == getCenterView()) {
      return super.dispatchTouchEvent(ev);
    } else {
      snapToView(view);
      return true;
    }
  }

  @Override public boolean onInterceptTouchEvent(MotionEvent e) {
    // Touches that start on a side child are intercepted, so its children never receive them.
    if (findViewNearest((int) (orientation == Orientation.VERTICAL ? e.getY() : e.getX())) != getCenterView()) {
      return true;
    } else {
      return super.onInterceptTouchEvent(e);
    }
  }

  /** trigger selected position change */
  private void notifySelectionChanged() {
    int selectedPosition = getChildAdapterPosition(getCenterView());
    // The listener is notified only when the position actually changes. The stored value is
    // updated only when a listener is set.
    if (scrollWheelListener != null &&  selectedPosition != this.selectedPosition) {
      this.selectedPosition = selectedPosition;
      scrollWheelListener.onItemToggled(selectedPosition, false);
    }
  }

  public int getSelectedPosition() {
    return selectedPosition;
  }


  private void init() {
    setHasFixedSize(true);
    // Creates the axis and the layout manager. This must run before any offset or scroll method is
    // used.
    setOrientation(orientation);
    setupListeners();
  }

  @Override protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    // Drops any pending messages on the handler so none run after the view is detached.
    handler.removeCallbacksAndMessages(null);
  }

  /** Get indicator value on state change */
  public void setOnScrollWheelListener(ItemToggleListener scrollWheelListener) {
    this.scrollWheelListener = scrollWheelListener;
  }

  /**
   * Wrapper class for the orientation to simplify offset calculations.
   * Reason: position and size requests differ depending on orientation:
   * Vertical: centerOffset is y + height / 2
   * Horizontal: centerOffset is x + width / 2
   */
  private static class ViewAxis {

    private final Orientation orientation;

    public ViewAxis(Orientation orientation) {
      this.orientation = orientation;
    }

    /** Center offset of view */
    public float getCenterOffset(View view) {
      return getStart(view) + getSize(view) / 2.0f;
    }

    /** Left or top property of the view */
    public float getStart(View view) {
      return orientation == Orientation.VERTICAL ? view.getY() : view.getX();
    }

    /** Height or width of the view depending of orientation*/
    public int getSize(View view) {
      return orientation == Orientation.VERTICAL ? view.getHeight() : view.getWidth();
    }
  }

  public enum Orientation {
    HORIZONTAL(0),
    VERTICAL(1);

    /**
     * The int value is not stored.
     */
    Orientation(int value) {}
  }
}
