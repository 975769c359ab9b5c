package com.evbebex.weather.dao;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A city the user saved, at its place in the user's order.
 */
@Entity(tableName = SavedCity.TABLE)
public class SavedCity {
    public static final String TABLE = "saved_city";

    @PrimaryKey
    @NonNull
    public final String key;
    public final String localizedName;
    public final int position;

    public SavedCity(@NonNull String key, String localizedName, int position) {
        this.key = key;
        this.localizedName = localizedName;
        this.position = position;
    }
}
