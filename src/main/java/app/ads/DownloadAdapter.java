/*
 * Binds a list of AdItem entries to RecyclerView rows built from the item_download layout, each
 * showing a title-cased name and a thumbnail loaded with Glide. The list and context are kept as
 * given, and getItemCount reads the list size directly, so the list must not be null. Each row
 * click goes to a DownloadClickListener built with this adapter and that row's position.
 */
package app.ads;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import com.quavitec.online_shopping.R;

import app.model.AdItem;

import java.util.ArrayList;

public class DownloadAdapter extends RecyclerView.Adapter<DownloadAdapter.DownloadViewHolder> {

    public ArrayList<AdItem> items;
    public Context context;

    public class DownloadViewHolder extends RecyclerView.ViewHolder {
        public TextView appNameText;
        public ImageView thumbImage;

        public DownloadViewHolder(View view) {
            super(view);
            thumbImage = (ImageView) view.findViewById(R.id.img_thumb);
            appNameText = (TextView) view.findViewById(R.id.txt_app_name);


        }
    }

    public DownloadAdapter(Context context, ArrayList<AdItem> items) {
        this.items = items;
        this.context = context;
    }

    @Override
    public DownloadViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView;
        itemView = LayoutInflater.from(context).inflate(R.layout.item_download, parent, false);
        return new DownloadViewHolder(itemView);

    }

    @Override
    public void onBindViewHolder(DownloadViewHolder holder, int position) {

        // Title-case the lower-cased name word by word
        String name = items.get(position).title.toLowerCase();
        // Splitting on single spaces leaves empty strings for runs of spaces; those get no
        // separator and no capital, so "big  shop" becomes "Big Shop".
        String[] splitWords = name.split(" ");
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < splitWords.length; i++) {
            String eachWord = splitWords[i];

            if (i > 0 && eachWord.length() > 0) {
                builder.append(" ");
            }

            String cap = eachWord.length() > 0
                    ? eachWord.substring(0, 1).toUpperCase() + eachWord.substring(1)
                    : eachWord;
            builder.append(cap);
        }

        holder.appNameText.setText(builder.toString());
        // The launcher icon is shown while the image loads.
        Glide.with(context)
                .load(items.get(position).imageUrl)
                .placeholder(R.mipmap.ic_launcher)
                .into(holder.thumbImage);
        // Each bind makes a new listener tied to the position this row was bound at.
        holder.itemView.setOnClickListener(new DownloadClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
