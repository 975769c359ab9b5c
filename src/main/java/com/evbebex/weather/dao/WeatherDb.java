/*
 * Room database holding only the SavedCity table at schema version 1, stored in the file named by
 * NAME.
 */
package com.evbebex.weather.dao;

import androidx.room.Database;
import androidx.room.RoomDatabase;

/**
 * The app's database: the saved cities.
 */
@Database(entities = {SavedCity.class}, version = 1, exportSchema = false)
public abstract class WeatherDb extends RoomDatabase {
    public static final String NAME = "weather.db";

    public abstract WeatherDao weatherDao();
}
