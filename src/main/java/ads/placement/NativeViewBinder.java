/*
 * Renders a native ad into a plain vertical layout of title and description. createView must come
 * before renderAdView, because renderAdView writes into the text views that the latest createView
 * made. Each createView also rebuilds the click-view list. The close control is whatever
 * setCloseView last received.
 */
package ads.placement;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.anythink.nativead.api.ATNativeAdRenderer;
import com.anythink.nativead.api.NativeAd;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the native ad's view and fills it from the ad's content. Its views are the ad's click
 * views, and the close view set here becomes the ad's close control.
 */
public class NativeViewBinder implements ATNativeAdRenderer {
    private final Context context;
    /**
     * getClickViews returns this list itself, not a copy, so a holder sees its contents change on
     * the next createView.
     */
    private final List<View> clickViews = new ArrayList<>();
    /**
     * Null until setCloseView is called, and getCloseView hands it back unchanged.
     */
    private View closeView;
    private TextView titleView;
    private TextView textView;

    public NativeViewBinder(Context context) {
        this.context = context;
    }

    public void setCloseView(View closeView) {
        this.closeView = closeView;
    }

    public List<View> getClickViews() {
        return clickViews;
    }

    @Override
    public View createView() {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(Color.rgb(0xE3, 0xF2, 0xFD));
        titleView = new TextView(context);
        titleView.setTextColor(Color.BLACK);
        textView = new TextView(context);
        textView.setTextColor(Color.DKGRAY);
        layout.addView(titleView);
        layout.addView(textView);

        // Cleared first so the views of an earlier createView stop being click targets. The root
        // and both text views become the click areas.
        clickViews.clear();
        clickViews.add(layout);
        clickViews.add(titleView);
        clickViews.add(textView);
        return layout;
    }

    @Override
    public void renderAdView(View view, NativeAd ad) {
        // The view argument is not read. If createView has not run yet, titleView is null and this
        // throws NullPointerException.
        titleView.setText(ad.getTitle());
        textView.setText(ad.getDescriptionText());
    }

    @Override
    public View getCloseView() {
        return closeView;
    }
}
