// Stand-in replacement of the xUtils-style library (com.XUtils) for this build: a small ORM on
// android.database.sqlite (database "xUtils.db"). Each entity class gets its table on first use
// (see EntityTable); every value goes in as an SQL parameter.
package com.XUtils;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.XUtils.db.sqlite.Selector;
import com.XUtils.db.sqlite.WhereBuilder;
import com.XUtils.exception.DbException;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class DbUtils {

	private static final String DB_NAME = "xUtils.db";
	private static DbUtils instance;

	private final SQLiteDatabase db;
	private final String path;
	private final Set<String> createdTables = new HashSet<String>();

	private DbUtils(SQLiteDatabase db) {
		this.db = db;
		this.path = db.getPath();
	}

	/** One shared instance per database file. */
	public static synchronized DbUtils create(Context context) {
		Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
		String path = app.getDatabasePath(DB_NAME).getAbsolutePath();
		if (instance == null || !instance.db.isOpen() || !instance.path.equals(path)) {
			instance = new DbUtils(app.openOrCreateDatabase(DB_NAME, Context.MODE_PRIVATE, null));
		}
		return instance;
	}

	private EntityTable table(Class<?> type) throws DbException {
		EntityTable t = EntityTable.of(type);
		if (!createdTables.contains(t.name)) {
			exec(t.createSql(), new Object[0]);
			createdTables.add(t.name);
		}
		return t;
	}

	public synchronized boolean tableIsExist(Class<?> entityType) throws DbException {
		Cursor c = db.rawQuery("SELECT COUNT(*) FROM sqlite_master WHERE type = 'table' AND name = ?",
				new String[] { EntityTable.of(entityType).name });
		try {
			return c.moveToFirst() && c.getInt(0) > 0;
		} finally {
			c.close();
		}
	}

	/** Inserts the entity; an unset auto-increment key gets the new row id. */
	public synchronized void save(Object entity) throws DbException {
		try {
			EntityTable t = table(entity.getClass());
			boolean withId = t.idValue(entity) != null;
			long row = insert(t.insertSql(withId, false), t.values(entity, withId));
			// An auto-increment key is written back only for a plain insert. saveOrUpdate with a
			// set key goes through INSERT OR REPLACE and leaves the entity's key unchanged.
			if (!withId) {
				t.setId(entity, row);
			}
		} catch (IllegalAccessException | RuntimeException e) {
			throw new DbException(e);
		}
	}

	/** Inserts the entity, or replaces the row with the same key. */
	public synchronized void saveOrUpdate(Object entity) throws DbException {
		try {
			EntityTable t = table(entity.getClass());
			if (t.idValue(entity) == null && t.autoIncrement) {
				save(entity);
			} else {
				insert(t.insertSql(true, true), t.values(entity, true));
			}
		} catch (IllegalAccessException | RuntimeException e) {
			throw new DbException(e);
		}
	}

	public synchronized void saveOrUpdateAll(List<?> entities) throws DbException {
		// A null list throws NullPointerException here. xUtils returns without doing anything for
		// a null or empty list.
		db.beginTransaction();
		try {
			for (Object e : entities) {
				saveOrUpdate(e);
			}
			db.setTransactionSuccessful();
		} finally {
			db.endTransaction();
		}
	}

	public synchronized void delete(Class<?> entityType, WhereBuilder whereBuilder) throws DbException {
		String where = whereBuilder == null ? "" : whereBuilder.toString();
		exec("DELETE FROM \"" + table(entityType).name + "\"" + (where.length() > 0 ? " WHERE " + where : ""),
				whereBuilder == null ? new Object[0] : whereBuilder.getArgs());
	}

	public synchronized void deleteAll(Class<?> entityType) throws DbException {
		exec("DELETE FROM \"" + table(entityType).name + "\"", new Object[0]);
	}

	public synchronized void deleteById(Class<?> entityType, Object idValue) throws DbException {
		EntityTable t = table(entityType);
		exec("DELETE FROM \"" + t.name + "\" WHERE \"" + t.id.getName() + "\" = ?",
				new Object[] { EntityTable.toDb(idValue) });
	}

	public synchronized <T> List<T> findAll(Class<T> entityType) throws DbException {
		return findAll(Selector.from(entityType));
	}

	/**
	 * xUtils returns null when the entity's table does not exist yet. Here query first creates the
	 * table through table(), so a missing table gives an empty list, and findFirst and findById
	 * give null.
	 */
	public synchronized <T> List<T> findAll(Selector selector) throws DbException {
		return query(selector.getEntityType(), selector.toString(), selector.getArgs());
	}

	public synchronized <T> T findFirst(Selector selector) throws DbException {
		List<T> list = query(selector.getEntityType(), selector + " LIMIT 1", selector.getArgs());
		return list.isEmpty() ? null : list.get(0);
	}

	public synchronized <T> T findById(Class<T> entityType, Object idValue) throws DbException {
		EntityTable t = table(entityType);
		List<T> list = query(entityType, "SELECT * FROM \"" + t.name + "\" WHERE \"" + t.id.getName()
				+ "\" = ? LIMIT 1", new Object[] { idValue });
		return list.isEmpty() ? null : list.get(0);
	}

	private long insert(String sql, Object[] args) {
		SQLiteStatement st = db.compileStatement(sql);
		try {
			for (int i = 0; i < args.length; i++) {
				Object v = args[i];
				if (v == null) {
					st.bindNull(i + 1);
				} else if (v instanceof Double || v instanceof Float) {
					st.bindDouble(i + 1, ((Number) v).doubleValue());
				} else if (v instanceof Number) {
					st.bindLong(i + 1, ((Number) v).longValue());
				} else {
					st.bindString(i + 1, v.toString());
				}
			}
			return st.executeInsert();
		} finally {
			st.close();
		}
	}

	private void exec(String sql, Object[] args) throws DbException {
		try {
			db.execSQL(sql, args);
		} catch (RuntimeException e) {
			throw new DbException(e);
		}
	}

	@SuppressWarnings("unchecked")
	private <T> List<T> query(Class<?> entityType, String sql, Object[] args) throws DbException {
		EntityTable t = table(entityType);
		String[] strings = new String[args.length];
		for (int i = 0; i < args.length; i++) {
			strings[i] = String.valueOf(EntityTable.toDb(args[i]));
		}
		List<T> list = new ArrayList<T>();
		try {
			Cursor c = db.rawQuery(sql, strings);
			try {
				while (c.moveToNext()) {
					list.add((T) t.read(c));
				}
			} finally {
				c.close();
			}
		} catch (ReflectiveOperationException | RuntimeException e) {
			throw new DbException(e);
		}
		return list;
	}
}
