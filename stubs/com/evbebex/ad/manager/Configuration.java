// Stand-in for the maker's ad library (not available): the settings the app starts it with.
package com.evbebex.ad.manager;

import android.content.Context;

public final class Configuration {
    final boolean noAd;

    private Configuration(Builder builder) {
        noAd = builder.noAd;
    }

    public static final class Builder {
        private boolean noAd;

        public Builder context(Context context) {
            return this;
        }

        public Builder admobAppId(String admobAppId) {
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
