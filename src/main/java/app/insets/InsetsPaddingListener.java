/*
 * Passes window insets from a container to each of its children and reports back only the
 * system-window insets that no child used. The view's own inset handling runs first, and if it
 * consumes the insets nothing is dispatched. Otherwise every child of parent gets the same insets,
 * and for each side the result keeps the smallest value any child returned.
 */
package app.insets;

import android.graphics.Rect;
import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

public class InsetsPaddingListener implements OnApplyWindowInsetsListener {
    public final ContainerLayout parent;
    /**
     * Scratch rectangle reused on every call, so its values only hold the last result right after
     * onApplyWindowInsets returns.
     */
    public final Rect insets;
    
    public InsetsPaddingListener(ContainerLayout parent) {
        this.parent = parent;
        this.insets = new Rect();
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View 
                 v, WindowInsetsCompat
                 windowInsets) {
        WindowInsetsCompat applied = ViewCompat.onApplyWindowInsets(v, windowInsets);
        // When applied.isConsumed() is true, applied is returned unchanged and no child receives it.
        if (applied.isConsumed()) {
            return applied;
        }
        Rect insets = this.insets;
        insets.left = applied.getSystemWindowInsetLeft();
        insets.top = applied.getSystemWindowInsetTop();
        insets.right = applied.getSystemWindowInsetRight();
        insets.bottom = applied.getSystemWindowInsetBottom();
        final int size = this.parent.getChildCount();
        for (int j = 0; j < size; ++j) {
            final WindowInsetsCompat childInsets = 
                ViewCompat.dispatchApplyWindowInsets(this.parent
                    .getChildAt(j),
                    
                        applied);
            // With the minimum, one child consuming a side is enough: top 48 in, children
            // returning 48 and 0, gives top 0.
            insets.left = Math.min(childInsets.getSystemWindowInsetLeft(), insets.left);
            insets.top = Math.min(childInsets.getSystemWindowInsetTop(), insets.top);
            insets.right = Math.min(childInsets.getSystemWindowInsetRight(), insets.right);
            insets.bottom = Math.min(childInsets.getSystemWindowInsetBottom(),insets.bottom);
        }
        
        return applied.replaceSystemWindowInsets(
            insets.left,
            insets.top,
            insets.right,
            insets.bottom
        );
    }
}
