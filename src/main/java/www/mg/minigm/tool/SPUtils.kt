package www.mg.minigm.tool

import android.content.Context

/**
 * Typed SharedPreferences access: a value is stored by its own type and read back by the type of
 * the default.
 */
object SPUtils {

    /**
     * Every key lives in this one private file; put and get must name the same file, or reads fall
     * back to their defaults.
     */
    private const val FILE_NAME = "share_data"

    /**
     * A null value removes the key, so the next get returns the default. A type other than String,
     * Int, Boolean, Float or Long is stored as its text. A null context stores nothing.
     */
    fun put(context: Context?, key: String, value: Any?) {
        if (context == null) return
        val editor = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit()
        when (value) {
            null -> editor.remove(key)
            is String -> editor.putString(key, value)
            is Int -> editor.putInt(key, value)
            is Boolean -> editor.putBoolean(key, value)
            is Float -> editor.putFloat(key, value)
            is Long -> editor.putLong(key, value)
            else -> editor.putString(key, value.toString())
        }
        // apply makes the new value visible to get at once and writes it to disk in the
        // background.
        editor.apply()
    }

    /**
     * Returns the stored value read as the default's type, or the default when the key is missing
     * or the context is null. A value stored under the key with another type throws
     * ClassCastException.
     */
    fun get(context: Context?, key: String, default: Any): Any {
        if (context == null) return default
        val sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)
        // The default's type picks the getter, so get(ctx, k, 0) reads an Int; a value stored as a
        // Long needs a Long default such as 0L.
        return when (default) {
            is String -> sp.getString(key, default) ?: default
            is Int -> sp.getInt(key, default)
            is Boolean -> sp.getBoolean(key, default)
            is Float -> sp.getFloat(key, default)
            is Long -> sp.getLong(key, default)
            else -> default
        }
    }
}
