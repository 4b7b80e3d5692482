/*
 * Click handler for one DownloadAdapter row: when tapped, it reads the link of the item at the
 * stored position and hands it to the system as a view intent.
 */
package app.ads;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens the link of the DownloadAdapter row at position.
 */
public class DownloadClickListener implements View.OnClickListener {
    public final DownloadAdapter adapter;
    public final int position;

    public DownloadClickListener(DownloadAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(adapter.items.get(position).link));
        // Needed when adapter.context is not an Activity, since a non-Activity context cannot
        // start an activity without it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        adapter.context.startActivity(intent);
    }
}
