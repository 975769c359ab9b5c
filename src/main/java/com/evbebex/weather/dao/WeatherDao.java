/*
 * Room queries on the saved-city table. Cities come back in position order as CityBean rows built
 * from key and localizedName.
 */
package com.evbebex.weather.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.evbebex.weatherapi.locations.CityBean;

import java.util.List;

@Dao
public interface WeatherDao {
    @Query("SELECT `key`, localizedName FROM " + SavedCity.TABLE + " ORDER BY position")
    List<CityBean> getCities();

    /**
     * On an empty table MAX is NULL and COALESCE yields 0. With positions 0, 1 and 4 it yields 5.
     */
    @Query("SELECT COALESCE(MAX(position) + 1, 0) FROM " + SavedCity.TABLE)
    int nextPosition();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(SavedCity city);

    @Query("UPDATE " + SavedCity.TABLE + " SET position = :position WHERE `key` = :key")
    void setPosition(String key, int position);

    @Query("DELETE FROM " + SavedCity.TABLE + " WHERE `key` = :key")
    void delete(String key);
}
