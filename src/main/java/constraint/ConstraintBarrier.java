package constraint;

import java.util.HashMap;

import solver.EquationSystem;
import solver.EquationVariable;

/**
 * A Barrier allows you to define a virtual barrier.
 * The barrier takes references to different widgets,
 * and depending on the barrier type, takes the extremity
 * of each widget (left, right, top, bottom), computes the
 * min/max of those, and set this value on the barrier.
 * By reusing the getter values (left, right, top, bottom],
 * you can reuse this computed value elsewhere in your layout.
 * The type attribute lets you select from different types,
 * as shown below:
 * <dl>
 *  <dt>left</dt><dd>Compute the minimum of lefts and use it as the value of the barrier's left</dd>
 *  <dt>right</dt><dd>Compute the maximum of rights and use it as the value of the barrier's right</dd>
 *  <dt>top</dt><dd>Compute the minimum of tops and use it as the value of the barrier's top</dd>
 *  <dt>bottom</dt><dd>Compute the maximum of bottoms and use it as the value of the barrier's bottom</dd>
 * </dl>
 *
 * The resulting barrier can be accessed via its getters.
 */
public class ConstraintBarrier extends HelperLayoutWidget {

  /**
   * The type of this barrier: left, right, top or bottom.
   */
  private int mBarrierType = 0;

  /**
   * Indicate that we allow GONE widget to still be considered in the
   * computation of the resulting Barrier value.
   */
  private boolean mAllowsGoneWidget = true;

  /**
   * Added to the resolved extreme edge and to every solver offset between the barrier and its
   * widgets.
   */
  private int mMargin = 0;

  public int getMargin() {
    return mMargin;
  }

  /**
   * Get the orientation defined by the type of this barrier.
   *
   * @return 0 if the Barrier's type is left or right; 1 if top or bottom; -1 otherwise.
   */
  public int getBarrierOrientation() {
    // 0 means horizontal placement (left/right) and 1 means vertical (top/bottom), matching the
    // axis index used by setInBarrier.
    if (mBarrierType == LEFT || mBarrierType == RIGHT) {
      return 0;
    }
    if (mBarrierType == TOP || mBarrierType == BOTTOM) {
      return 1;
    }
    return -1;
  }

  /**
   * These values also index the anchors array arranged in addToSolver, so they must stay 0 to 3 in
   * this order.
   */
  public static final int LEFT = 0;

  public static final int RIGHT = 1;

  public static final int TOP = 2;

  public static final int BOTTOM = 3;

  /**
   * Set by resolveBarrier and cleared after addToSolver uses it, so each solver pass resolves the
   * barrier again.
   */
  boolean mResolved = false;

  /**
   * Marks the referenced widgets as part of this barrier on the barrier's axis.
   */
  protected void updateWidgetsToBarrier() {
    for (int i = 0; i < widgetCount; i++) {
      LayoutWidget widget = widgets[i];
      // Widgets that are not allowed in a barrier are skipped only when gone widgets are excluded;
      // the same filter appears in every loop below.
      if (!mAllowsGoneWidget && !widget.allowedInBarrier()) continue;
      if (mBarrierType == LEFT || mBarrierType == RIGHT) {
        widget.setInBarrier(0, true);
      } else if (mBarrierType == TOP || mBarrierType == BOTTOM) {
        widget.setInBarrier(1, true);
      }
    }
  }

  /**
   * Indicate we should allow GONE widget to be part of the Barrier computation.
   * @param allowed true if GONE widget should be part of the computation
   */
  public void setAllowsGoneWidgets(boolean allowed) {
    mAllowsGoneWidget = allowed;
  }

  /**
   * Sets whether this Barrier will be horizontal or vertical
   * and on which side.
   *
   * @param type can be LEFT, RIGHT, TOP or BOTTOM
   */
  public void setBarrierType(int type) {
    mBarrierType = type;
  }

  public void setMargin(int margin) {
    mMargin = margin;
  }

  @Override
  public void addToSolver(EquationSystem system, boolean optimize) {
    // Arranges the anchors so that each index equals its barrier type constant, letting
    // anchors[mBarrierType] pick the barrier's edge.
    anchors[0] = left;
    anchors[2] = top;
    anchors[1] = right;
    anchors[3] = bottom;
    for (int i = 0; i < anchors.length; i++) {
      anchors[i].solverVariable = system.createObjectVariable(anchors[i]);
    }
    // An out-of-range type still gets its variables but no constraints.
    if (mBarrierType < 0 || mBarrierType >= 4) {
      return;
    }
    WidgetAnchor anchor = anchors[mBarrierType];
    if (!mResolved) {
      // Barriers can be used before they're resolved -- force resolving these early.
      resolveBarrier();
    }
    if (mResolved) {
      // Consumed here so that a later pass does not reuse a stale resolution.
      mResolved = false;

      if (mBarrierType == LEFT || mBarrierType == RIGHT) {
        // Both edges are fixed at the same coordinate, so the barrier becomes a zero-width line at
        // its resolved position.
        system.fixVariable(left.solverVariable, x);
        system.fixVariable(right.solverVariable, x);
      } else if (mBarrierType == TOP || mBarrierType == BOTTOM) {
        system.fixVariable(top.solverVariable, y);
        system.fixVariable(bottom.solverVariable, y);
      }
    } else {
      // let's see if we have widgets in chain within this barrier
      boolean hasChainWidget = false;
      // A widget counts as a chain widget when it is sized by constraints and anchored on both
      // sides along the barrier's axis. Its presence is passed to the barrier inequalities below.
      for (int k = 0; k < widgetCount; k++) {
        LayoutWidget widget = widgets[k];
        if (!mAllowsGoneWidget && !widget.allowedInBarrier()) continue;
        if ((mBarrierType == LEFT || mBarrierType == RIGHT)
          && widget.getHorizontalBehaviour() == LayoutWidget.SizeBehaviour.MATCH_CONSTRAINT
          && widget.left.target != null
          && widget.right.target != null) {
          hasChainWidget = true;
          break;
        }
        if ((mBarrierType == TOP || mBarrierType == BOTTOM)
          && widget.getVerticalBehaviour() == LayoutWidget.SizeBehaviour.MATCH_CONSTRAINT
          && widget.top.target != null
          && widget.bottom.target != null) {
          hasChainWidget = true;
          break;
        }
      }

      // Checks whether other widgets are constrained to the barrier's own edges.
      boolean hasParentHorizontalChain = left.hasDependents() || right.hasDependents();
      boolean hasParentVerticalChain = top.hasDependents() || bottom.hasDependents();
      boolean hasParentConstraint = false;
      if (!hasChainWidget) {
        if (mBarrierType == LEFT && hasParentHorizontalChain) {
          hasParentConstraint = true;
        } else if (mBarrierType == TOP && hasParentVerticalChain) {
          hasParentConstraint = true;
        } else if (mBarrierType == RIGHT && hasParentHorizontalChain) {
          hasParentConstraint = true;
        } else if (mBarrierType == BOTTOM && hasParentVerticalChain) {
          hasParentConstraint = true;
        }
      }

      // When other widgets depend on the barrier and no chain widget is present, the pull toward
      // the extreme edge uses strength 5 instead of 4.
      int strength = hasParentConstraint ? 5 : 4;
      for (int i = 0; i < widgetCount; i++) {
        LayoutWidget widget = widgets[i];
        if (!mAllowsGoneWidget && !widget.allowedInBarrier()) continue;
        EquationVariable solverVariable = system.createObjectVariable(widget.anchors[mBarrierType]);
        widget.anchors[mBarrierType].solverVariable = solverVariable;
        int margin = 0;
        // A widget's own margin counts only when its edge is attached to this barrier.
        if (widget.anchors[mBarrierType].target != null && widget.anchors[mBarrierType].target.owner == this) {
          margin = widget.anchors[mBarrierType].margin;
        }
        margin += 0;

        // A LEFT or TOP barrier is bounded below each widget edge and a RIGHT or BOTTOM barrier
        // above it. For example, lefts 10 and 30 with no margins bound the barrier to at most 10.
        if (mBarrierType == LEFT || mBarrierType == TOP) {
          system.addLowerBarrier(anchor.solverVariable, solverVariable, mMargin  - margin, hasChainWidget);
        } else {
          system.addGreaterBarrier(anchor.solverVariable, solverVariable, mMargin  + margin, hasChainWidget);
        }
        // This weaker equality pulls the barrier onto the extreme edge, so it does not float short
        // of it.
        system.addEquality(anchor.solverVariable, solverVariable, mMargin  + margin, strength);
      }

      if (mBarrierType == LEFT) {
        // Each branch ties the barrier's opposite edge to its main edge at strength 8 and adds
        // weaker pulls toward the parent's edges at strengths 4 and 0.
        system.addEquality(right.solverVariable, left.solverVariable, 0, 8);
        system.addEquality(left.solverVariable, parent.right.solverVariable, 0, 4);
        system.addEquality(left.solverVariable, parent.left.solverVariable, 0, 0);
      } else if (mBarrierType == RIGHT) {
        system.addEquality(left.solverVariable, right.solverVariable, 0, 8);
        system.addEquality(left.solverVariable, parent.left.solverVariable, 0, 4);
        system.addEquality(left.solverVariable, parent.right.solverVariable, 0, 0);
      } else if (mBarrierType == TOP) {
        system.addEquality(bottom.solverVariable, top.solverVariable, 0, 8);
        system.addEquality(top.solverVariable, parent.bottom.solverVariable, 0, 4);
        system.addEquality(top.solverVariable, parent.top.solverVariable, 0, 0);
      } else if (mBarrierType == BOTTOM) {
        system.addEquality(top.solverVariable, bottom.solverVariable, 0, 8);
        system.addEquality(top.solverVariable, parent.top.solverVariable, 0, 4);
        system.addEquality(top.solverVariable, parent.bottom.solverVariable, 0, 0);
      }
    }
  }

  @Override public boolean allowedInBarrier() {
    return true;
  }

  @Override
  public void copy(LayoutWidget src, HashMap<LayoutWidget, LayoutWidget> map) {
    super.copy(src, map);
    // Throws ClassCastException if src is not a ConstraintBarrier.
    ConstraintBarrier srcBarrier = (ConstraintBarrier) src;
    mBarrierType = srcBarrier.mBarrierType;
    mAllowsGoneWidget = srcBarrier.mAllowsGoneWidget;
    mMargin = srcBarrier.mMargin;
  }

  /**
   * isResolved and wasResolved both report the same flag.
   */
  @Override
  public boolean isResolved() {
    return mResolved;
  }

  @Override
  public boolean wasResolved() {
    return mResolved;
  }

  @Override
  public String toString() {
    String debugName = "[Barrier] " + getDebugName() + " {";
    // Lists every referenced widget, including the ones skipped by the gone-widget filter.
    for (int i = 0; i < widgetCount; i++) {
      LayoutWidget widget = widgets[i];
      if (i > 0) {
        debugName += ", ";
      }
      debugName += "" + widget.getDebugName();
    }
    debugName += "}";
    return debugName;
  }

  public boolean resolveBarrier() {
    boolean resolved = true;
    for (int i = 0; i < widgetCount; i++) {
      LayoutWidget widget = widgets[i];
      if (!mAllowsGoneWidget && !widget.allowedInBarrier()) continue;
      // Horizontal barriers need each widget's isResolved and vertical barriers its wasResolved.
      // One unresolved widget leaves the barrier for the solver to place.
      if (((mBarrierType == LEFT || mBarrierType == RIGHT) && !widget.isResolved())
        || ((mBarrierType == TOP || mBarrierType == BOTTOM) && !widget.wasResolved())) {
        resolved = false;
        break;
      }
    }
    // A barrier with no widgets never resolves here.
    if (resolved && widgetCount > 0) {
      int target = 0;
      boolean first = true;
      for (int j = 0; j < widgetCount; j++) {
        LayoutWidget widget = widgets[j];
        if (!mAllowsGoneWidget && !widget.allowedInBarrier()) continue;
        // Seeds target from the first counted widget so the min or max is not biased by the
        // initial 0.
        if (first) {
          first = false;
          if (mBarrierType == LEFT) target = widget.getAnchor(WidgetAnchor.Side.LEFT).getFinalValue();
          else if (mBarrierType == RIGHT) target = widget.getAnchor(WidgetAnchor.Side.RIGHT).getFinalValue();
          else if (mBarrierType == TOP) target = widget.getAnchor(WidgetAnchor.Side.TOP).getFinalValue();
          else if (mBarrierType == BOTTOM) target = widget.getAnchor(WidgetAnchor.Side.BOTTOM).getFinalValue();
        }
        if (mBarrierType == LEFT) target = Math.min(target, widget.getAnchor(WidgetAnchor.Side.LEFT).getFinalValue());
        else if (mBarrierType == RIGHT) target = Math.max(target, widget.getAnchor(WidgetAnchor.Side.RIGHT).getFinalValue());
        else if (mBarrierType == TOP) target = Math.min(target, widget.getAnchor(WidgetAnchor.Side.TOP).getFinalValue());
        else if (mBarrierType == BOTTOM) target = Math.max(target, widget.getAnchor(WidgetAnchor.Side.BOTTOM).getFinalValue());
      }
      // For example, a LEFT barrier over lefts 40 and 25 with mMargin 8 resolves to 25 + 8 = 33.
      target += mMargin;
      if (mBarrierType == LEFT || mBarrierType == RIGHT) {
        // Start and end are equal, so the resolved barrier has zero thickness.
        setFinalHorizontal(target, target);
      } else {
        setFinalVertical(target, target);
      }
      mResolved = true;
      return true;
    }
    return false;
  }

  public boolean getAllowsGoneWidgets() {
    return mAllowsGoneWidget;
  }

  /**
   * Return the type of the barrier
   */
  public int getBarrierType() {
    return mBarrierType;
  }
}
