// Stand-in for the ad SDK, which no registry here serves: written from its callers in ads.placement.
package com.anythink.core.api;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.function.Consumer;

/**
 * One placement's load state, shared by the stand-in's formats, and the placeholder view they show.
 */
public class ATAdUnit {
    private final String placementId;
    private final ATAdStatusInfo status = new ATAdStatusInfo();
    private boolean ready;

    public ATAdUnit(String placementId) {
        this.placementId = placementId;
    }

    public ATAdStatusInfo getStatus() {
        return status;
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * Hands the loaded ad out for a show: true once per successful load.
     */
    public boolean take() {
        boolean wasReady = ready;
        ready = false;
        return wasReady;
    }

    /**
     * Any non-empty placement id is filled; an empty one is refused. The answer comes on the main
     * looper after this call has returned, and the unit counts as loading until then.
     */
    public void load(Runnable onLoaded, Consumer<AdError> onFailed) {
        status.loading = true;
        ready = false;
        new Handler(Looper.getMainLooper()).post(() -> {
            status.loading = false;
            if (TextUtils.isEmpty(placementId)) {
                onFailed.accept(new AdError("2001", "No fill: the placement id is empty"));
            } else {
                ready = true;
                onLoaded.run();
            }
        });
    }

    /**
     * A solid placeholder for the ad with one control on top. The control takes the placeholder
     * off its parent before onControl runs.
     */
    public static View adView(Context context, View.OnClickListener onAdClick, String word, View.OnClickListener onControl) {
        FrameLayout root = new FrameLayout(context);
        root.setBackgroundColor(Color.rgb(0x15, 0x65, 0xC0));
        root.setOnClickListener(onAdClick);
        TextView label = new TextView(context);
        label.setText("Ad");
        label.setTextColor(Color.WHITE);
        root.addView(label, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        TextView control = new TextView(context);
        control.setText(word);
        control.setTextColor(Color.WHITE);
        control.setBackgroundColor(Color.rgb(0x21, 0x21, 0x21));
        control.setPadding(24, 12, 24, 12);
        control.setOnClickListener(v -> {
            if (root.getParent() != null) {
                ((ViewGroup) root.getParent()).removeView(root);
            }
            onControl.onClick(v);
        });
        root.addView(control, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        return root;
    }
}
