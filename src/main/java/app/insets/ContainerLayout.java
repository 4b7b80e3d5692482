package app.insets;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;

/**
 * A layout that hands the window insets it gets to InsetsPaddingListener, which passes them on to
 * its children.
 */
public class ContainerLayout extends FrameLayout {
    public ContainerLayout(Context context) {
        super(context);
        ViewCompat.setOnApplyWindowInsetsListener(this, new InsetsPaddingListener(this));
    }
}
