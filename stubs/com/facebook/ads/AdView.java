// Stand-in for the ad service's SDK, which no registry here serves: a banner view that can be
// placed in a layout. No ad server is here, so loadAd makes no network call and reports an error.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View implements Ad {
    private final String placementId;

    /**
     * adSize is ignored here, unlike in the SDK's AdView.
     */
    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
    }

    public LoadConfigBuilder buildLoadAdConfig() {
        return new LoadConfigBuilder();
    }

    public void loadAd(LoadConfig config) {
        // onError runs at once inside loadAd here, whereas the SDK's AdView reports load results
        // later, asynchronously.
        if (config.listener != null) {
            config.listener.onError(this, new AdError("No ad server in this build (stand-in ad view, placement "
                    + placementId + ")"));
        }
    }

    /** What loadAd is asked to do. */
    public static class LoadConfig {
        private final AdListener listener;

        private LoadConfig(AdListener listener) {
            this.listener = listener;
        }
    }

    public static class LoadConfigBuilder {
        private AdListener listener;

        public LoadConfigBuilder withAdListener(AdListener listener) {
            this.listener = listener;
            return this;
        }

        public LoadConfig build() {
            return new LoadConfig(listener);
        }
    }
}
