// Stand-in replacement of the xUtils-style library (com.XUtils) for this build: how DbUtils maps
// an entity class to its table. Table = class name with '.' -> '_'; columns = the non-static,
// non-transient fields of simple types (own and inherited); key = the @Id field, else id/_id.
package com.XUtils;

import android.database.Cursor;

import com.XUtils.db.annotation.Id;
import com.XUtils.db.annotation.NoAutoIncrement;
import com.XUtils.db.annotation.Transient;
import com.XUtils.exception.DbException;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

final class EntityTable {

	private static final Map<Class<?>, EntityTable> TABLES = new HashMap<Class<?>, EntityTable>();

	final String name;
	final Field id;
	final boolean autoIncrement;
	private final Class<?> type;
	private final List<Field> columns = new ArrayList<Field>();

	static synchronized EntityTable of(Class<?> type) throws DbException {
		EntityTable t = TABLES.get(type);
		if (t == null) {
			t = new EntityTable(type);
			TABLES.put(type, t);
		}
		return t;
	}

	private EntityTable(Class<?> type) throws DbException {
		this.type = type;
		this.name = type.getName().replace('.', '_');
		Field key = null;
		Set<String> taken = new HashSet<String>(); // SQLite column names ignore case
		for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
			for (Field f : c.getDeclaredFields()) {
				int m = f.getModifiers();
				if (Modifier.isStatic(m) || Modifier.isTransient(m) || f.isSynthetic()
						|| f.isAnnotationPresent(Transient.class) || sqlType(f.getType()) == null
						|| !taken.add(f.getName().toLowerCase(Locale.ROOT))) {
					continue;
				}
				f.setAccessible(true);
				columns.add(f);
				if (f.isAnnotationPresent(Id.class)
						|| key == null && ("id".equals(f.getName()) || "_id".equals(f.getName()))) {
					key = f;
				}
			}
		}
		if (key == null) {
			throw new DbException("no id field in " + type.getName());
		}
		Class<?> k = key.getType();
		this.id = key;
		this.autoIncrement = !key.isAnnotationPresent(NoAutoIncrement.class)
				&& (k == int.class || k == Integer.class || k == long.class || k == Long.class);
	}

	/**
	 * Any other field type gets no column and is silently left out of the table. That includes
	 * byte[], char and byte, which xUtils stores (byte[] as a BLOB).
	 */
	private static String sqlType(Class<?> t) {
		if (t == String.class) {
			return "TEXT";
		}
		if (t == int.class || t == Integer.class || t == long.class || t == Long.class
				|| t == short.class || t == Short.class || t == boolean.class
				|| t == Boolean.class || t == Date.class) {
			return "INTEGER";
		}
		if (t == double.class || t == Double.class || t == float.class || t == Float.class) {
			return "REAL";
		}
		return null;
	}

	static Object toDb(Object v) {
		return v instanceof Boolean ? (((Boolean) v) ? 1 : 0)
				: v instanceof Date ? ((Date) v).getTime() : v;
	}

	String createSql() {
		StringBuilder sb = new StringBuilder("CREATE TABLE IF NOT EXISTS \"").append(name).append("\" (");
		for (int i = 0; i < columns.size(); i++) {
			Field f = columns.get(i);
			sb.append(i > 0 ? ", \"" : "\"").append(f.getName()).append("\" ").append(sqlType(f.getType()));
			if (f == id) {
				sb.append(autoIncrement ? " PRIMARY KEY AUTOINCREMENT" : " PRIMARY KEY");
			}
		}
		return sb.append(')').toString();
	}

	/** The key value, or null while an auto-increment key is still unset (0). */
	Object idValue(Object entity) throws IllegalAccessException {
		Object v = id.get(entity);
		return autoIncrement && v != null && ((Number) v).longValue() == 0 ? null : v;
	}

	void setId(Object entity, long rowId) throws IllegalAccessException {
		Class<?> k = id.getType();
		if (k == int.class || k == Integer.class) {
			id.set(entity, (int) rowId);
		} else {
			id.set(entity, rowId);
		}
	}

	/** INSERT (or INSERT OR REPLACE) of all columns, the key only when withId; names quoted. */
	String insertSql(boolean withId, boolean replace) {
		StringBuilder sb = new StringBuilder(replace ? "INSERT OR REPLACE" : "INSERT")
				.append(" INTO \"").append(name).append("\" (");
		StringBuilder marks = new StringBuilder();
		for (Field f : columns) {
			if (f != id || withId) {
				sb.append(marks.length() > 0 ? ", \"" : "\"").append(f.getName()).append('"');
				marks.append(marks.length() > 0 ? ", ?" : "?");
			}
		}
		return sb.append(") VALUES (").append(marks).append(')').toString();
	}

	/** The values for insertSql, in the same order. */
	Object[] values(Object entity, boolean withId) throws IllegalAccessException {
		List<Object> values = new ArrayList<Object>();
		for (Field f : columns) {
			if (f != id || withId) {
				values.add(toDb(f.get(entity)));
			}
		}
		return values.toArray();
	}

	Object read(Cursor c) throws ReflectiveOperationException {
		Constructor<?> k = type.getDeclaredConstructor();
		k.setAccessible(true);
		Object o = k.newInstance();
		for (Field f : columns) {
			int i = c.getColumnIndex(f.getName());
			Class<?> t = f.getType();
			if (i < 0 || c.isNull(i)) {
				if (i >= 0 && !t.isPrimitive()) {
					f.set(o, null);
				}
			} else if (t == String.class) {
				f.set(o, c.getString(i));
			} else if (t == int.class || t == Integer.class) {
				f.set(o, c.getInt(i));
			} else if (t == long.class || t == Long.class) {
				f.set(o, c.getLong(i));
			} else if (t == short.class || t == Short.class) {
				f.set(o, c.getShort(i));
			} else if (t == boolean.class || t == Boolean.class) {
				f.set(o, c.getInt(i) != 0);
			} else if (t == double.class || t == Double.class) {
				f.set(o, c.getDouble(i));
			} else if (t == float.class || t == Float.class) {
				f.set(o, c.getFloat(i));
			} else {
				f.set(o, new Date(c.getLong(i)));
			}
		}
		return o;
	}
}
