/*
 * Shows a settings list of icon and label pairs through SettingsAdapter and handles clicks by
 * label: start the purchase flow, share a link, or open a store developer page. A local broadcast
 * with action buypro, registered in onCreate and removed in onDestroy, triggers onPurchased.
 * onPurchased saves the purchased flag, rebuilds the items in place, refreshes the adapter and
 * hides the banner container. settingsItems keeps the same list object once created, so the
 * adapter that received it sees the rebuilt entries.
 */
package app.fragments;

import app.adapters.SettingsAdapter;

import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.R;
import app.model.TextPair;

import com.alikesebi.ehliyet.util.DefaultApplication;

import java.util.ArrayList;

public class SettingsFragment extends BaseAdFragment implements SettingsAdapter.SettingsItemListener
{
    private RecyclerView recyclerView;
    private SettingsAdapter adapter;
    private Context context;
    /**
     * Created on the first buildItems call and then refilled in place.
     */
    public ArrayList settingsItems;

    private BroadcastReceiver purchaseReceiver = new BroadcastReceiver()
    {

        @Override
        public void onReceive(Context context, Intent intent)
        {
            onPurchased();
        }
    };

    private void buildItems()
    {
        ArrayList buildItems = new ArrayList();

        // The remove-ads entry is omitted after purchase and on devices whose lowercased
        // manufacturer name starts with huawe.
        if (!Build.MANUFACTURER.toLowerCase().startsWith("huawe") && !DefaultApplication.isPurchased())
            buildItems.add(new TextPair("icon_ad", "Reklamları Kaldır"));

        buildItems.add(new TextPair("icon_share", "Paylaş"));
        buildItems.add(new TextPair("icon_otherapps", "Diğer Uygulamalarımız"));

        // Clearing and refilling keeps the list object the adapter already holds. Assigning a new
        // list would leave the adapter showing the old entries.
        if (settingsItems != null)
        {
            settingsItems.clear();
            settingsItems.addAll(buildItems);
        }
        else
            settingsItems = buildItems;

    }

    @Override
    public void onSettingsItemClick(TextPair item, int position)
    {
        // Matching is by label text, so these strings must match the ones buildItems adds.
        if ("Reklamları Kaldır".equals(item.getValue()))
        {
            // Starts the billing flow for the ehliyetpro product with the current activity.
            DefaultApplication.billing.launchPurchaseFlow(getActivity(), "ehliyetpro");
        }
        else if ("Paylaş".equals(item.getValue()))
        {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_SUBJECT, "");
            intent.setType("text/plain");
            Uri uri = Uri.parse("https://link.example/app");
            intent.putExtra(Intent.EXTRA_TEXT, "Ehliyet uygulamasını ücretsiz indir. - " + uri);
            getActivity().startActivity(Intent.createChooser(intent, "Paylaş"));
        }
        else if ("Diğer Uygulamalarımız".equals(item.getValue()))
        {
            try
            {
                // The market scheme opens a store app. When no activity handles it, the catch
                // falls back to the web page.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://developer?id=ExampleStudio"));
                startActivity(intent);
            }
            catch (ActivityNotFoundException anfe)
            {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=ExampleStudio")));
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Registered in onCreate so a purchase broadcast is received for the fragment's whole
        // lifetime.
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(purchaseReceiver,
                new IntentFilter("buypro"));
    }

    @Override
    public void onDestroy() {
        // Unregistered before super.onDestroy, matching the registration in onCreate.
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(purchaseReceiver);
        super.onDestroy();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        context = view.getContext();

        recyclerView = view.findViewById(R.id.list);
        buildItems();
        adapter = new SettingsAdapter(context, settingsItems, this);

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener()
        {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy)
            {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_denemeler;
    }

    public void onPurchased()
    {
        // Persists the purchase under IS_PURCHASED before rebuilding, so buildItems can leave out
        // the remove-ads entry.
        DefaultApplication.getPreferenceStore().setBoolean("IS_PURCHASED", true);
        buildItems();
        adapter.notifyDataSetChanged();

        if (adContainer != null)
        {
            // Only hides the container. The AdView itself is still destroyed in the base
            // onDestroy.
            adContainer.setVisibility(View.GONE);
        }
    }
}
