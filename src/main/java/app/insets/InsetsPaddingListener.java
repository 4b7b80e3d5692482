package app.insets;

import android.graphics.Rect;
import android.view.View;

import c.i.m.k;
import c.i.m.n;
import c.i.m.w;

/**
 * Applies insets to the parent, dispatches the result to every child, and returns it with each
 * side reduced to the smallest value any child returned.
 */
public class InsetsPaddingListener implements k {
    public final ContainerLayout parent;
    public final Rect insets;
    
    public InsetsPaddingListener(ContainerLayout parent) {
        this.parent = parent;
        this.insets = new Rect();
    }

    @Override
    public w a(View 
                 v, w
                 windowInsets) {
        w i = n.M(v, windowInsets);
        // When i.g() is true, i is returned unchanged and no child receives it.
        if (i.g()) {
            return i;
        }
        // One Rect is reused on every call, and all four sides are overwritten before use.
        Rect insets = this.insets;
        insets.left = i.b();
        insets.top = i.d();
        insets.right = i.c();
        insets.bottom = i.a();
        final int size = this.parent.getChildCount();
        for (int j = 0; j < size; ++j) {
            final w i2 = 
                n.e(this.parent
                    .getChildAt(j),
                    
                        i);
            // For example, a parent left of 24 with children returning 0 and 24 gives 0.
            insets.left = Math.min(i2.b(), insets.left);
            insets.top = Math.min(i2.d(), insets.top);
            insets.right = Math.min(i2.c(), insets.right);
            insets.bottom = Math.min(i2.a(),insets.bottom);
        }
        
        return i.h(
            insets.left,
            insets.top,
            insets.right,
            insets.bottom
        );
    }
}
