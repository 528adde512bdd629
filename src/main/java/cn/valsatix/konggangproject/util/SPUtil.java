package cn.valsatix.konggangproject.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

/**
 * App preferences in one SharedPreferences file.
 * <p>
 * setValue/getValue keep Strings, Integers, Longs, Floats and Booleans as their own preference
 * types; any other value is kept as Gson JSON and read back into the class asked for.
 * <p>
 * setObject/getObject keep any object as Gson JSON together with its class name, so getObject
 * returns an object of the class that was stored (a UserBean, a String, an ArrayList of
 * Strings...). A null object removes the key.
 */
public class SPUtil {
    private static final String FILE_NAME = "kg_sp";
    private static final String CLASS_SUFFIX = "#class";
    private static final Gson gson = new Gson();

    private static SharedPreferences sp(Context context) {
        return context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void setValue(Context context, String key, Object value) {
        SharedPreferences.Editor editor = sp(context).edit();
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else {
            editor.putString(key, gson.toJson(value));
        }
        editor.apply();
    }

    /**
     * Null when the key is absent or its stored value does not fit the class.
     */
    @SuppressWarnings("unchecked")
    public static <T> T getValue(Context context, String key, Class<T> cls) {
        SharedPreferences sp = sp(context);
        if (!sp.contains(key)) {
            return null;
        }
        try {
            if (cls == String.class) {
                return (T) sp.getString(key, null);
            } else if (cls == Integer.class) {
                return (T) Integer.valueOf(sp.getInt(key, 0));
            } else if (cls == Long.class) {
                return (T) Long.valueOf(sp.getLong(key, 0L));
            } else if (cls == Float.class) {
                return (T) Float.valueOf(sp.getFloat(key, 0f));
            } else if (cls == Boolean.class) {
                return (T) Boolean.valueOf(sp.getBoolean(key, false));
            }
            return gson.fromJson(sp.getString(key, null), cls);
        } catch (ClassCastException | JsonParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static void setObject(Context context, String key, Object object) {
        SharedPreferences.Editor editor = sp(context).edit();
        if (object == null) {
            editor.remove(key).remove(key + CLASS_SUFFIX);
        } else {
            editor.putString(key, gson.toJson(object));
            editor.putString(key + CLASS_SUFFIX, object.getClass().getName());
        }
        editor.apply();
    }

    /**
     * The stored object, or null when nothing (readable) is stored under the key.
     */
    public static Object getObject(Context context, String key) {
        SharedPreferences sp = sp(context);
        String json = sp.getString(key, null);
        String className = sp.getString(key + CLASS_SUFFIX, null);
        if (json == null || className == null) {
            return null;
        }
        try {
            return gson.fromJson(json, Class.forName(className));
        } catch (ClassNotFoundException | JsonParseException e) {
            e.printStackTrace();
            return null;
        }
    }
}
