// Stand-in replacement of the xUtils-style library (com.XUtils) for this build: the WHERE part of
// a DbUtils query. Column names come from the code; every value becomes a ? parameter.
package com.XUtils.db.sqlite;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public final class WhereBuilder {

	private final StringBuilder sql = new StringBuilder();
	private final List<Object> args = new ArrayList<Object>();

	private WhereBuilder() { }

	public static WhereBuilder b(String columnName, String op, Object value) {
		return new WhereBuilder().append("AND", columnName, op, value);
	}

	public WhereBuilder and(String columnName, String op, Object value) {
		return append("AND", columnName, op, value);
	}

	public WhereBuilder or(String columnName, String op, Object value) {
		return append("OR", columnName, op, value);
	}

	private WhereBuilder append(String join, String columnName, String op, Object value) {
		if (sql.length() > 0) {
			sql.append(' ').append(join).append(' ');
		}
		String o = op.trim();
		sql.append(columnName);
		if (value == null && "=".equals(o)) {
			sql.append(" IS NULL");
		} else if (value == null && ("!=".equals(o) || "<>".equals(o))) {
			sql.append(" IS NOT NULL");
		} else {
			sql.append(' ').append(o).append(" ?");
			args.add(value instanceof Boolean ? (((Boolean) value) ? 1 : 0)
					: value instanceof Date ? ((Date) value).getTime() : value);
		}
		return this;
	}

	public Object[] getArgs() {
		return args.toArray();
	}

	/** The condition as SQL with ? for each value, in the order of getArgs(). */
	@Override
	public String toString() {
		return sql.toString();
	}
}
