/*
 * Turns touches on a RecyclerView into item click and long-press callbacks, each carrying the
 * touched child view and its adapter position. A GestureDetector sees intercepted events: a
 * completed single tap makes onInterceptTouchEvent report a click and consume the event, while a
 * long press is reported from the detector's own callback.
 */
package app.ads.config;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerClickListener implements RecyclerView.OnItemTouchListener {

    public ItemClickListener listener;
    public GestureDetector gestureDetector;

    public RecyclerClickListener(Context context, final RecyclerView recyclerView, final ItemClickListener listener) {

        this.listener = listener;

        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            // Returning true makes the detector report the up event of a tap as handled, which is
            // what triggers onItemClick in onInterceptTouchEvent.
            @Override public boolean onSingleTapUp(MotionEvent e) {
                return true;
            }

            @Override public void onLongPress(MotionEvent e) {
                View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                if (child != null && RecyclerClickListener.this.listener != null) {
                    RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(child);
                    // -1 is passed when no holder is found.
                    RecyclerClickListener.this.listener.onItemLongClick(child, holder != null ? holder.getAdapterPosition() : -1);
                }
            }
        });
    }

    @Override public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        View childView = rv.findChildViewUnder(e.getX(), e.getY());
        // Because of short-circuiting, the detector sees an event only when a child is under it
        // and a listener is set.
        if (childView != null && listener != null && gestureDetector.onTouchEvent(e)) {
            RecyclerView.ViewHolder holder = rv.getChildViewHolder(childView);
            listener.onItemClick(childView, holder != null ? holder.getAdapterPosition() : -1);
            return true;
        }
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {

    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

    }

    public interface ItemClickListener {

        void onItemClick(View v, int position);

        void onItemLongClick(View v, int position);
    }
}
