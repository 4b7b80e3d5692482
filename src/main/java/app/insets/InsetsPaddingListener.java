package app.insets;

import android.graphics.Rect;
import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

/**
 * Applies insets to the parent, dispatches the result to every child, and returns it with each
 * side reduced to the smallest value any child returned.
 */
public class InsetsPaddingListener implements OnApplyWindowInsetsListener {
    public final ContainerLayout parent;
    public final Rect insets;
    
    public InsetsPaddingListener(ContainerLayout parent) {
        this.parent = parent;
        this.insets = new Rect();
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View 
                 v, WindowInsetsCompat
                 windowInsets) {
        WindowInsetsCompat i = ViewCompat.onApplyWindowInsets(v, windowInsets);
        // When i.isConsumed() is true, i is returned unchanged and no child receives it.
        if (i.isConsumed()) {
            return i;
        }
        // One Rect is reused on every call, and all four sides are overwritten before use.
        Rect insets = this.insets;
        insets.left = i.getSystemWindowInsetLeft();
        insets.top = i.getSystemWindowInsetTop();
        insets.right = i.getSystemWindowInsetRight();
        insets.bottom = i.getSystemWindowInsetBottom();
        final int size = this.parent.getChildCount();
        for (int j = 0; j < size; ++j) {
            final WindowInsetsCompat i2 = 
                ViewCompat.dispatchApplyWindowInsets(this.parent
                    .getChildAt(j),
                    
                        i);
            // For example, a parent left of 24 with children returning 0 and 24 gives 0.
            insets.left = Math.min(i2.getSystemWindowInsetLeft(), insets.left);
            insets.top = Math.min(i2.getSystemWindowInsetTop(), insets.top);
            insets.right = Math.min(i2.getSystemWindowInsetRight(), insets.right);
            insets.bottom = Math.min(i2.getSystemWindowInsetBottom(),insets.bottom);
        }
        
        return i.replaceSystemWindowInsets(
            insets.left,
            insets.top,
            insets.right,
            insets.bottom
        );
    }
}
