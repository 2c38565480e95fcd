/*
 * Stand-in for androidx.viewbinding.ViewBinding, which no registry reachable here serves: the
 * type that the generated classes in databinding/ implement. Only what they call.
 */
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

public interface ViewBinding {
    @NonNull
    View getRoot();
}
