/*
 * Reads and writes values in the private shared preferences file named plane of the application
 * instance. Writes pick the typed editor put from the value's runtime class and then save through
 * apply, looked up once by reflection, or through commit when apply cannot be used. Reads return
 * strings only.
 */
package app.ads;

import android.content.Context;
import android.content.SharedPreferences;

import com.pelnonor.MyApplication;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class PreferencesHelper {
    /**
     * Holder class, so the reflective lookup runs once, on first use of applyMethod; null means
     * the editor has no apply method.
     */
    public static final class ApplyMethodHolder {
        public static final Method applyMethod;
        static {
            Method tmp;
            try {
                tmp = SharedPreferences.Editor.class.getMethod("apply");
            } catch (NoSuchMethodException unused) {
                tmp = null;
            }
            applyMethod = tmp;
        }
    }

    public static Object getPreference(final String key, final Object defValue) {
        final SharedPreferences plane = MyApplication.instance.getSharedPreferences("plane", Context.MODE_PRIVATE);

        // The default is cast to String, so a non-string default throws ClassCastException, as
        // does a key holding a non-string value such as one stored by putInt.
        return plane.getString(key, (String)defValue);
    }

    public static void putPreference(final String key, final Object value) {

        final SharedPreferences.Editor edit = MyApplication.instance.getSharedPreferences("plane", Context.MODE_PRIVATE).edit();
        if (value instanceof String) {
            edit.putString(key, (String)value);
        } else if (value instanceof Integer) {
            edit.putInt(key, (Integer)value);
        } else if (value instanceof Boolean) {
            edit.putBoolean(key, (Boolean)value);
        } else if (value instanceof Float) {
            edit.putFloat(key, (Float)value);
        } else if (value instanceof Long) {
            edit.putLong(key, (Long)value);
        } else {
            // Any other type, such as a Double, is stored as its toString text; a null value fails
            // every instanceof test and throws NullPointerException here.
            edit.putString(key, value.toString());
        }

        try {
            final Method applyMethod = ApplyMethodHolder.applyMethod;
            if (applyMethod != null) {
                // apply updates the in-memory preferences at once and writes to disk in the
                // background.
                applyMethod.invoke(edit);
                return;
            }
        } catch (IllegalArgumentException | IllegalAccessException | InvocationTargetException unused) {
        }
        // Reached only when apply is missing or the reflective call fails; commit writes
        // synchronously.
        edit.commit();
    }
}
