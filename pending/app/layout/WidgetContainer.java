package app.layout;

import androidx.constraintlayout.core.Cache;
import androidx.constraintlayout.core.widgets.ConstraintWidget;

import java.util.ArrayList;

public class WidgetContainer extends ConstraintWidget {

  public ArrayList<ConstraintWidget> children = new ArrayList<>();

  public WidgetContainer() {
  }

  public WidgetContainer(int x, int y) {
    super(x, y);
  }

  public void resetChildren() {
    // A null list means there is nothing to reset.
    if (children == null) {
      return;
    }
    int sz = children.size();
    for (int i = 0; i < sz; i++) {
      ConstraintWidget widget = children.get(i);
      // Only nested containers recurse; other children are left unchanged.
      if (widget instanceof WidgetContainer) {
        ((WidgetContainer) widget).resetChildren();
      }
    }
  }

  @Override
  public void resetSolverVariables(Cache widgets) {
    // The container is handled before its children.
    super.resetSolverVariables(widgets);
    int numChildren = children.size();
    for (int i = 0; i < numChildren; i++) {
      ConstraintWidget widget = children.get(i);
      widget.resetSolverVariables(widgets);
    }
  }

  /**
   * Remove a child widget and reset it
   *
   * @param widget the widget to remove from the container
   */
  public void removeChild(ConstraintWidget widget) {
    // remove drops only the first occurrence. reset runs on the widget even if it was not a child.
    children.remove(widget);
    widget.reset();
  }

  public void removeAllChildren() {
    children.clear();
  }

  /**
   * Add a child widget
   *
   * @param widget the widget to add to the container
   */
  public void addChild(ConstraintWidget widget) {
    // The widget is appended before it is detached from its old parent. If that parent is this
    // container, removeChild drops the earlier entry, so the widget stays listed once, at the end.
    children.add(widget);
    if (widget.getParent() != null) {
      // A parent of any other type throws ClassCastException here.
      WidgetContainer parent = (WidgetContainer) widget.getParent();
      parent.removeChild(widget);
    }
    widget.setParent(this);
  }

  @Override
  public void reset() {
    // Children are dropped from the list but are not reset themselves.
    children.clear();
    super.reset();
  }

  /**
   * Each widget goes through addChild, so each is detached from its previous parent.
   */
  public void addAll(ConstraintWidget... widgets) {
    for (ConstraintWidget widget : widgets) {
      addChild(widget);
    }
  }

  public ArrayList<ConstraintWidget> getChildren() {
    // This returns the live list, so changes made through it affect this container.
    return children;
  }
}
