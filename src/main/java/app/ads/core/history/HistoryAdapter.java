/*
 * Binds a mixed list of DisplayItem rows into plain text rows. A DateHeaderItem shows its date in
 * bold; any other item is cast to HistoryEntryItem and shows its page's url in regular type.
 */
package app.ads.core.history;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quavitec.online_shopping.Activities.SplashActivity;
import com.quavitec.online_shopping.R;

import app.ads.config.AppPrefs;

import java.util.List;

/**
 * Shows the history rows: a date header in bold, then the pages opened on that date.
 */
public class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.RowHolder> {
    public final Context context;
    public final List<DisplayItem> items;

    public static class RowHolder extends RecyclerView.ViewHolder {
        public RowHolder(View view) {
            super(view);
        }
    }

    public HistoryAdapter(Context context, List<DisplayItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the platform's one-TextView layout, which is why onBindViewHolder can
        // cast itemView to TextView.
        return new RowHolder(LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false));
    }

    @Override
    public void onBindViewHolder(RowHolder holder, int position) {
        TextView text = (TextView) holder.itemView;
        DisplayItem item = items.get(position);
        if (item instanceof DateHeaderItem) {
            text.setText(((DateHeaderItem) item).date);
            // Both branches set the typeface because a recycled row keeps whatever the previous
            // item set.
            text.setTypeface(SplashActivity.boldTypeface);
        } else {
            text.setText(((HistoryEntryItem) item).app.url);
            text.setTypeface(SplashActivity.regularTypeface);
        }
        // The colour follows the NIGHTMODE flag at bind time, for headers and entries alike.
        text.setTextColor(context.getResources().getColor(AppPrefs.getFlag("NIGHTMODE") ? R.color.darktext : R.color.lighttext));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
