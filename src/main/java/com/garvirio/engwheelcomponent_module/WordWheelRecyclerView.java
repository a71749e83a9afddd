/*
 * A RecyclerView that only stores a selected position and forwards changes to an
 * ItemToggleListener; it does no scrolling or snapping of its own.
 */
package com.garvirio.engwheelcomponent_module;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.ItemToggleListener;

public class WordWheelRecyclerView extends RecyclerView {

  /** Listens to wheel value changes */
  private ItemToggleListener scrollWheelListener;
  /** Currently selected position in wheel */
  private int selectedPosition;

  public WordWheelRecyclerView(Context context) {
    this(context, null);
  }

  public WordWheelRecyclerView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public WordWheelRecyclerView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    init();
  }





  private void init() {
    // Tells RecyclerView that adapter changes don't alter this view's size, so it can skip
    // re-measuring itself.
    setHasFixedSize(true);
  }



  public int getSelectedPosition() {
    return selectedPosition;
  }



  /** Get indicator value on state change */
  public void setOnScrollWheelListener(ItemToggleListener scrollWheelListener) {
    this.scrollWheelListener = scrollWheelListener;
  }

  public void setSelectedPosition(int selectedPosition) {
    // Any value is stored without a range check. A registered listener then receives it with true,
    // and without a listener only the field changes.
    this.selectedPosition = selectedPosition;
    if (scrollWheelListener != null) {
      scrollWheelListener.onItemToggled(selectedPosition, true);
    }
  }
}
