/* Stand-in for LitePal over SQLite (litepal.db): each model class gets a table of its lower-cased
 * simple name with an id column and one column per String, number or boolean field, made when
 * first used; conditions are a where clause with ? arguments (stubs/). */
package org.litepal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.crud.LitePalSupport;
import org.litepal.crud.async.UpdateOrDeleteExecutor;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Reads no litepal.xml: unlike LitePal, each model's table is built from its fields the first time
 * the class is used in a run and is never altered, so a field added later gets no column;
 * associations are not supported.
 */
public class LitePal {
    private static Context context;
    private static SQLiteDatabase db;
    private static final Set<Class<?>> made = new HashSet<>();
    private static final List<Class<?>> TYPES = Arrays.asList(String.class, int.class, Integer.class, long.class,
            Long.class, double.class, Double.class, float.class, Float.class, boolean.class, Boolean.class);

    public static void initialize(Context c) {
        context = c.getApplicationContext();
    }

    public static synchronized SQLiteDatabase getDatabase() {
        if (db == null) db = context.openOrCreateDatabase("litepal.db", Context.MODE_PRIVATE, null);
        return db;
    }

    public static FluentQuery where(String... conditions) {
        return new FluentQuery(conditions);
    }

    public static int deleteAll(Class<?> modelClass, String... conditions) {
        String[] args = conditions.length > 1 ? Arrays.copyOfRange(conditions, 1, conditions.length) : null;
        return getDatabase().delete(table(modelClass), conditions.length > 0 ? conditions[0] : null, args);
    }

    public static UpdateOrDeleteExecutor deleteAllAsync(Class<?> modelClass, String... conditions) {
        return new UpdateOrDeleteExecutor(() -> deleteAll(modelClass, conditions));
    }

    static <T> List<T> query(Class<T> modelClass, String[] conditions) {
        String[] args = conditions.length > 1 ? Arrays.copyOfRange(conditions, 1, conditions.length) : null;
        List<T> list = new ArrayList<>();
        try (Cursor c = getDatabase().query(table(modelClass), null, conditions.length > 0 ? conditions[0] : null, args, null, null, "id")) {
            while (c.moveToNext()) {
                T row = modelClass.getDeclaredConstructor().newInstance();
                for (Field f : fields(modelClass)) {
                    int i = c.getColumnIndex(f.getName().toLowerCase());
                    if (i < 0 || c.isNull(i)) continue;
                    Class<?> t = f.getType();
                    f.set(row, t == String.class ? c.getString(i) : t == boolean.class || t == Boolean.class ? c.getInt(i) != 0
                            : t == int.class || t == Integer.class ? c.getInt(i) : t == long.class || t == Long.class ? c.getLong(i)
                            : t == float.class || t == Float.class ? c.getFloat(i) : (Object) c.getDouble(i));
                }
                Field id = LitePalSupport.class.getDeclaredField("baseObjId");
                id.setAccessible(true);
                if (row instanceof LitePalSupport) id.set(row, c.getLong(c.getColumnIndexOrThrow("id")));
                list.add(row);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return list;
    }

    /**
     * Not part of LitePal's API; LitePalSupport.save calls it to update the row with that id or
     * insert a new one.
     */
    public static long saveRow(Object model, long id) {
        ContentValues v = new ContentValues();
        try {
            for (Field f : fields(model.getClass())) {
                Object o = f.get(model);
                v.put(f.getName().toLowerCase(), o instanceof Boolean ? ((Boolean) o ? "1" : "0") : o == null ? null : o.toString());
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        String table = table(model.getClass());
        if (id > 0 && getDatabase().update(table, v, "id = ?", new String[]{String.valueOf(id)}) > 0) return id;
        return getDatabase().insert(table, null, v);
    }

    /**
     * Only String, number and boolean fields are mapped; LitePal also maps types such as Date and
     * byte[].
     */
    private static List<Field> fields(Class<?> c) {
        List<Field> list = new ArrayList<>();
        for (; c != null && c != LitePalSupport.class && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if ((f.getModifiers() & (Modifier.STATIC | Modifier.TRANSIENT)) != 0 || f.getName().equalsIgnoreCase("id")
                        || !TYPES.contains(f.getType())) continue;
                f.setAccessible(true);
                list.add(f);
            }
        }
        return list;
    }

    private static synchronized String table(Class<?> c) {
        String name = c.getSimpleName().toLowerCase();
        if (made.add(c)) {
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS " + name + " (id INTEGER PRIMARY KEY AUTOINCREMENT");
            for (Field f : fields(c)) {
                Class<?> t = f.getType();
                sql.append(", ").append(f.getName().toLowerCase()).append(t == String.class ? " TEXT"
                        : t == double.class || t == float.class || t == Double.class || t == Float.class ? " REAL" : " INTEGER");
            }
            getDatabase().execSQL(sql.append(")").toString());
        }
        return name;
    }
}
