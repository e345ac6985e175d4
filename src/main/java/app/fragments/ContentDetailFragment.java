/*
 * Displays an HTML string from the arguments in a WebView, resolving relative references against
 * the app's asset folder, and sets the ChildActivity header.
 */
package app.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import app.R;

import com.alikesebi.ehliyet.activities.ChildActivity;

public class ContentDetailFragment extends BaseAdFragment
{
    private WebView webView;
    private Context context;
    private String contentHtml = "";

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        context = view.getContext();

        webView = view.findViewById(R.id.wvWebView);

        Bundle bundle = getArguments();

        if (bundle != null)
        {
            // Both keys must be present. Otherwise the page loads the empty default string and the
            // header is left unchanged.
            if (bundle.containsKey("ContentDetail") && bundle.containsKey("NavigationHeader"))
            {
                // The cast below requires this fragment to be hosted by ChildActivity.
                contentHtml = bundle.getString("ContentDetail");
                ((ChildActivity) getActivity()).setNavigationHeader(bundle.getString("NavigationHeader"));
            }
        }

        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadDataWithBaseURL("file:///android_asset/", contentHtml, "text/html", "UTF-8", null);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_content_detail;
    }
}
