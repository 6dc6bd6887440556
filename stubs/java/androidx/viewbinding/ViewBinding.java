// Stand-in for androidx.viewbinding:viewbinding (served only from Google's repository, not here):
// the interface the generated bindings in databinding/ implement.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
  View getRoot();
}
