// Stand-in for the maker's commonutil library (not available): the app's default
// SharedPreferences file, reached through one shared instance.
package com.evbebex.commonutil

import android.content.Context
import android.content.SharedPreferences

/**
 * Reads and writes the preferences file named for Utils.app's package plus "_preferences"; a null
 * string removes its key, and isCommit saves by commit instead of apply.
 */
class SPUtils private constructor() {
    private val preferences: SharedPreferences
        get() = Utils.app.getSharedPreferences(Utils.app.packageName + "_preferences", Context.MODE_PRIVATE)

    fun getLong(key: String, defaultValue: Long): Long = preferences.getLong(key, defaultValue)

    fun putLong(key: String, value: Long, isCommit: Boolean = false) =
        save(preferences.edit().putLong(key, value), isCommit)

    fun getInt(key: String, defaultValue: Int): Int = preferences.getInt(key, defaultValue)

    fun putInt(key: String, value: Int, isCommit: Boolean = false) =
        save(preferences.edit().putInt(key, value), isCommit)

    fun getBoolean(key: String, defaultValue: Boolean): Boolean = preferences.getBoolean(key, defaultValue)

    fun putBoolean(key: String, value: Boolean, isCommit: Boolean = false) =
        save(preferences.edit().putBoolean(key, value), isCommit)

    fun getString(key: String, defaultValue: String?): String? = preferences.getString(key, defaultValue)

    fun putString(key: String, value: String?, isCommit: Boolean = false) =
        save(if (value == null) preferences.edit().remove(key) else preferences.edit().putString(key, value), isCommit)

    private fun save(editor: SharedPreferences.Editor, isCommit: Boolean) {
        if (isCommit) editor.commit() else editor.apply()
    }

    companion object {
        private val instance = SPUtils()

        /** The preferences of the application given to [Utils.initialize]. */
        fun getInstance(): SPUtils = instance
    }
}
