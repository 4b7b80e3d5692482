/*
 * Grid adapter for the home and browser site lists. Each AppEntry becomes an item_download row,
 * with its name in the splash screen's regular typeface and its icon loaded by Glide from
 * appImage. The apps list is held by reference rather than copied, so callers that change it must
 * notify the adapter.
 */
package app.ads.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.quavitec.online_shopping.Activities.SplashActivity;
import com.quavitec.online_shopping.R;

import app.ads.config.AppPrefs;
import app.model.AppEntry;

import java.util.ArrayList;

/**
 * Lists shopping sites with their icon and name, in the night or day text colour. Taps are read by
 * a RecyclerClickListener on the list.
 */
public class MainPageAdapter extends RecyclerView.Adapter<MainPageAdapter.SiteViewHolder> {
    public final Context context;
    public final ArrayList<AppEntry> apps;

    public static class SiteViewHolder extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final TextView name;

        public SiteViewHolder(View view) {
            super(view);
            icon = view.findViewById(R.id.img_thumb);
            name = view.findViewById(R.id.txt_app_name);
        }
    }

    public MainPageAdapter(Context context, ArrayList<AppEntry> apps) {
        this.context = context;
        this.apps = apps;
    }

    @Override
    public SiteViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SiteViewHolder(LayoutInflater.from(context).inflate(R.layout.item_download, parent, false));
    }

    @Override
    public void onBindViewHolder(SiteViewHolder holder, int position) {
        holder.name.setText(apps.get(position).appName);
        holder.name.setTypeface(SplashActivity.regularTypeface);
        // The NIGHTMODE flag is read on every bind, so notifyDataSetChanged is enough to recolour
        // the rows after a toggle.
        holder.name.setTextColor(context.getResources().getColor(AppPrefs.getFlag("NIGHTMODE") ? R.color.darktext : R.color.lighttext));
        // The launcher icon shows until the image arrives, and Glide cancels any earlier load into
        // a recycled holder's view.
        Glide.with(context).load(apps.get(position).appImage).placeholder(R.mipmap.ic_launcher).into(holder.icon);
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }
}
