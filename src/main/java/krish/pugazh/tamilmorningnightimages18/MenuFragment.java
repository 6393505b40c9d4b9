/*
 * Shows the home grid. prepareList fills two parallel lists of six labels and six image ids, and
 * both lists are handed to GridViewAdapter_H. A tap reads the label at that position and compares
 * it with fixed strings. Five of the labels swap this fragment out of the activity's
 * R.id.fragment_frame for a content fragment, and the sixth opens the store listing. A banner
 * AdView is loaded on creation and is paused, resumed and destroyed along with the fragment.
 */
package krish.pugazh.tamilmorningnightimages18;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;

public class MenuFragment extends Fragment {

    private GridView gd;
    private GridViewAdapter_H mAdapter;
    private ArrayList<String> labels;
    private ArrayList<Integer> images;

    AdView adView;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootview = inflater.inflate(R.layout.fragment_menu, container, false);

        // Runs on every onCreateView, so each return to the grid initializes the ads SDK again
        // with the app id string.
        MobileAds.initialize(getActivity(), getString(R.string.app_id));

        adMob(rootview);

        // Has to run before the adapter is built; otherwise labels and images are still null when
        // they are passed in.
        prepareList();
        gd = rootview.findViewById(R.id.gd);
        // labels and images are paired by index: item n's label and image share position n.
        mAdapter = new GridViewAdapter_H(getActivity(), labels, images);
        gd.setAdapter(mAdapter);

        gd.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The cast assumes getItem returns the label String at that position. Matching
                // uses the text and ignores case, so editing a label in prepareList without
                // editing its string here makes that tile do nothing; a label that matches no
                // branch is ignored.
                String keyword = (String) mAdapter.getItem(position);

                if (keyword.equalsIgnoreCase("1. Advance Pongal Wishes")) {

                    try {
                        // No back-stack entry is added. If getActivity() is null because the
                        // fragment is detached, the NullPointerException is caught and logged.
                        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.fragment_frame, new TamilPongalAppFragment()).commit();

                    }
                    catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                else if (keyword.equalsIgnoreCase("2. Tamil Mattu Pongal Wishes")) {

                    try {
                        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.fragment_frame, new TamilPongalWishesFragment()).commit();
                    }
                    catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                else if (keyword.equalsIgnoreCase("3. Tamil Pongal Greetings")) {

                    try {
                        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.fragment_frame, new TamilMorningFragment()).commit();

                    }
                    catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                else if (keyword.equalsIgnoreCase("4. Ulavar Thirunal Valthukal Tamil Images")) {

                    try {
                        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.fragment_frame, new UlavarThirunalValthukalFragment()).commit();

                    }
                    catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                else if (keyword.equalsIgnoreCase("5. Tamil Pongal Wishes")) {

                    try {
                        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.fragment_frame, new TamilNightFragment()).commit();

                    }
                    catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                else if (keyword.equalsIgnoreCase("6. Rate This App")) {

                    rateApp();
                }

            }
        });


        return rootview;
    }


    /**
     * Same listing lookup as JNewHome.rateApp. Fragment.startActivity needs the fragment to be
     * attached to its host.
     */
    public void rateApp() {

        final String packagename="krish.pugazh.tamilmorningnightimages18";
        Intent in=new Intent(Intent.ACTION_VIEW);
        in.setData(Uri.parse("https://play.google.com/store/apps/details?id="+packagename));
        try {
            startActivity(in);
        }
        catch(ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }


    /**
     * Opens the web listing for a different package id, with the same pattern and failure handling
     * as rateApp.
     */
    public void goodmorning() {

        final String packagename="krish.pugazh.goodmorningwishes";
        Intent in=new Intent(Intent.ACTION_VIEW);
        in.setData(Uri.parse("https://play.google.com/store/apps/details?id="+packagename));
        try {
            startActivity(in);
        }
        catch(ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Finds the AdView in the inflated root and requests an ad, then attaches a listener whose
     * callbacks are all empty, so a load success or failure changes nothing on screen. The view is
     * kept in adView so the lifecycle methods below can reach it.
     */
    public void adMob(View v) {

        adView=v.findViewById(R.id.ad);
        adView.loadAd(new AdRequest.Builder().build());

        adView.setAdListener(new AdListener()
        {
            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdClosed() {

            }

            @Override
            public void onAdLeftApplication() {

            }

            @Override
            public void onAdFailedToLoad(int i) {

            }

            @Override
            public void onAdOpened() {

            }
        });

    }


    @Override
    public void onPause() {

        // The null check covers a fragment whose view was never created. Pausing before
        // super.onPause and resuming after super.onResume keeps the ad active only while the
        // fragment is resumed.
        if(adView!=null)
        {
            adView.pause();
        }
        super.onPause();
    }


    @Override
    public void onResume() {

        super.onResume();
        if(adView!=null) {
            adView.resume();
        }
    }


    @Override
    public void onDestroy() {

        if(adView!=null) {
            // Releases the ad before the fragment itself is destroyed.
            adView.destroy();
        }
        super.onDestroy();
    }


    /**
     * Opens the web listing for another package id, in the same way as goodmorning.
     */
    public void nightsms() {

        final String packagename="krish.pugazh.tamilgoodnight";
        Intent in=new Intent(Intent.ACTION_VIEW);
        in.setData(Uri.parse("https://play.google.com/store/apps/details?id="+packagename));
        try {
            startActivity(in);

        }
        catch(ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Each call builds new lists and replaces the earlier ones. Both lists must keep the same
     * order and length. The label texts also serve as the keys the click handler matches on.
     */
    public void prepareList() {

        labels = new ArrayList<String>();
        labels.add("1. Advance Pongal Wishes");
        labels.add("2. Tamil Mattu Pongal Wishes");
        labels.add("3. Tamil Pongal Greetings");
        labels.add("4. Ulavar Thirunal Valthukal Tamil Images");
        labels.add("5. Tamil Pongal Wishes");
        labels.add("6. Rate This App");


        images = new ArrayList<Integer>();
        images.add(R.mipmap.advancepongalgreetingstamil1);
        images.add(R.mipmap.m4);
        images.add(R.mipmap.b2);
        images.add(R.mipmap.ulavarthirunalvalthukal5);
        images.add(R.mipmap.n5);
        images.add(R.mipmap.ratethisapp);

    }


}
