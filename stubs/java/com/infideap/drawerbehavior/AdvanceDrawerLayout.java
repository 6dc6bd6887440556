// Stand-in for the drawer-behavior library's layout (com.infideap, not on any registry served
// here): a DrawerLayout that takes the custom behavior and corner radius per drawer gravity; the
// drawer itself opens and closes as DrawerLayout does.
package com.infideap.drawerbehavior;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import androidx.drawerlayout.widget.DrawerLayout;

public class AdvanceDrawerLayout extends DrawerLayout {
  private final SparseArray<Float> radii = new SparseArray<>();

  public AdvanceDrawerLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void useCustomBehavior(int gravity) {
    radii.put(gravity, 0f);
  }

  public void setRadius(int gravity, float radius) {
    radii.put(gravity, radius);
  }
}
