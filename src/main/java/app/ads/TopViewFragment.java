/*
 * Shows the first entry of AppConfig.adItems as a featured app card with its logo, title,
 * description, a rating and an install button. Pressing install opens the entry's link with an
 * ACTION_VIEW intent if the network is up, and shows a toast if not. With no items, the views keep
 * their layout defaults and the button gets no listener.
 */
package app.ads;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;

import com.quavitec.online_shopping.R;

import app.ads.config.AppConfig;

import app.model.AdItem;

import java.util.ArrayList;

public class TopViewFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.viewpager_top_view, container, false);
        ImageView thumbImage = (ImageView) rootView.findViewById(R.id.img_logo);
        TextView title = (TextView) rootView.findViewById(R.id.txt_title);
        TextView rating = (TextView) rootView.findViewById(R.id.txt_star);
        Button installBtn = (Button) rootView.findViewById(R.id.txt_install);
        TextView description = (TextView) rootView.findViewById(R.id.txt_description);

        ArrayList<AdItem> items = AppConfig.adItems;
        // The card is filled only when at least one item exists at the time the view is created.
        if (items != null && items.size() > 0) {
            Glide.with(getActivity()).load(AppConfig.adItems.get(0).imageUrl).into(thumbImage);
            title.setText(AppConfig.adItems.get(0).title);
            description.setText(AppConfig.adItems.get(0).description);
            // The rating is fixed text, not taken from the item.
            rating.setText("4.5");
            installBtn.setOnClickListener(new InstallClickListener());
        }

        return rootView;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }


    public class InstallClickListener implements View.OnClickListener {
        @SuppressLint("WrongConstant")
        @Override
        public void onClick(View view) {
            // Connectivity is checked at click time, not when the card was built.
            if (AppConfig.isNetworkAvailable(getActivity())) {

                try {

                    // Reads item 0 again at click time; any failure to parse the link or start the
                    // intent, such as no app able to handle it, is caught and ignored.
                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(AppConfig.adItems.get(0).link));
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(i);

                } catch (Exception e) {

                }

            } else {
                Toast.makeText(getActivity(), "Check Your Internet Connection And Try Again.", Toast.LENGTH_SHORT).show();
            }


        }
    }
}
