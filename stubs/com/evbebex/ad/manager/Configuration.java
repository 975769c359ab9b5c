// Stand-in for the maker's ad library (not available): the settings the app starts it with.
package com.evbebex.ad.manager;

import android.content.Context;

public final class Configuration {
    final Context context;
    final String admobAppId;
    final boolean noAd;

    private Configuration(Builder builder) {
        context = builder.context;
        admobAppId = builder.admobAppId;
        noAd = builder.noAd;
    }

    public static final class Builder {
        private Context context;
        private String admobAppId;
        private boolean noAd;

        public Builder context(Context context) {
            this.context = context;
            return this;
        }

        public Builder admobAppId(String admobAppId) {
            this.admobAppId = admobAppId;
            return this;
        }

        public Builder isNoAd(boolean noAd) {
            this.noAd = noAd;
            return this;
        }

        public Configuration build() {
            return new Configuration(this);
        }
    }
}
