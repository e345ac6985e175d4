package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the Google Mobile Ads banner view: no ad service is served here, so once loadAd
 * runs it shows a plain grey placeholder box, and nothing before.
 */
public class AdView extends View {
    private String adUnitId;
    private AdSize adSize;

    public AdView(Context context) {
        this(context, null);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    /**
     * The library throws IllegalStateException when the size or unit id is unset; here loadAd runs
     * anyway and uses 50 dp when no size is set.
     */
    public void loadAd(AdRequest request) {
        float density = getResources().getDisplayMetrics().density;
        setMinimumHeight((int) ((adSize != null ? adSize.height : 50) * density));
        setBackgroundColor(Color.LTGRAY);
        setVisibility(VISIBLE);
    }

    /** Takes the placeholder away; the stand-in has no loading to stop. */
    public void destroy() {
        setVisibility(GONE);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = adSize != null
                ? (int) (adSize.width * getResources().getDisplayMetrics().density)
                : MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), getSuggestedMinimumHeight());
    }
}
