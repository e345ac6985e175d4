/*
 * Abstract dialog-fragment base that inflates a layout chosen by the subclass and, when that
 * layout has an adLayout container and the app is not purchased, adds an adaptive banner.
 * onViewCreated creates the AdView, adds it to the container and calls loadAd. loadAd sizes the
 * banner through createAdSize and then sends the request. onDestroy releases the banner.
 * Subclasses open other fragment classes inside ChildActivity through startChildActivity.
 */
package app.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatDialogFragment;

import app.R;

import com.alikesebi.ehliyet.activities.ChildActivity;
import com.alikesebi.ehliyet.util.DefaultApplication;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public abstract class BaseAdFragment extends AppCompatDialogFragment
{
    private AdView adView;
    /**
     * Null when the layout has no adLayout view. It is public so SettingsFragment can hide it
     * after a purchase.
     */
    public LinearLayout adContainer;

    private AdSize createAdSize()
    {
        android.view.Display display = getActivity().getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Converts physical pixels to dp, the unit the adaptive banner API expects. For example,
        // 1080 px at density 2.75 gives 392.7, which the cast truncates to 392.
        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(DefaultApplication.appContext, adWidth);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        return inflater.inflate(getLayoutId(), container, false);
    }

    protected abstract int getLayoutId();

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // adView stays null when there is no container or the app is purchased, so it is only
        // destroyed if it was built.
        if (adView != null)
            adView.destroy();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        adContainer = view.findViewById(R.id.adLayout);

        if (adContainer != null)
        {
            if (!DefaultApplication.isPurchased())
            {
                // Built with the application context rather than the hosting activity.
                adView = new AdView(DefaultApplication.appContext);
                adView.setAdUnitId(getString(R.string.admob_banner));
                adContainer.addView(adView);
                loadAd();
            }
        }
    }

    /** Method to load adaptive banner **/
    public void loadAd()
    {
        // loadAd is public and does nothing when no banner was created.
        if (adView != null)
        {
            // Determine the screen width (less decorations) to use for the ad width.
            AdSize adSize = createAdSize();

            // Set the adaptive ad size on the ad view.
            adView.setAdSize(adSize);

            // Start loading the ad in the background.
            AdRequest adRequest = new AdRequest.Builder().build();

            adView.loadAd(adRequest);
        }
    }

    public void startChildActivity(Class c, Bundle args)
    {
        // The Fragment extra carries the class's fully qualified name. When args is null the Data
        // extra is left out entirely.
        Intent intent = new Intent(getContext(), ChildActivity.class);
        intent.putExtra("Fragment", c.getName());

        if (args != null)
            intent.putExtra("Data", args);

        startActivity(intent);
    }
}
