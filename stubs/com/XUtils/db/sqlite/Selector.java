// Stand-in replacement of the xUtils-style library (com.XUtils) for this build: a SELECT of one
// entity class for DbUtils.findAll/findFirst. where(...) replaces the condition, and(...) extends it.
package com.XUtils.db.sqlite;

public final class Selector {

	private final Class<?> entityType;
	private WhereBuilder whereBuilder;
	private String orderBy;

	private Selector(Class<?> entityType) {
		this.entityType = entityType;
	}

	public static Selector from(Class<?> entityType) {
		return new Selector(entityType);
	}

	public Selector where(WhereBuilder whereBuilder) {
		this.whereBuilder = whereBuilder;
		return this;
	}

	public Selector where(String columnName, String op, Object value) {
		return where(WhereBuilder.b(columnName, op, value));
	}

	public Selector and(String columnName, String op, Object value) {
		if (whereBuilder == null) {
			return where(columnName, op, value);
		}
		whereBuilder.and(columnName, op, value);
		return this;
	}

	public Selector orderBy(String columnName) {
		this.orderBy = columnName;
		return this;
	}

	public Class<?> getEntityType() {
		return entityType;
	}

	public Object[] getArgs() {
		return whereBuilder == null ? new Object[0] : whereBuilder.getArgs();
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder("SELECT * FROM \"")
				.append(entityType.getName().replace('.', '_')).append('"');
		String where = whereBuilder == null ? "" : whereBuilder.toString();
		if (where.length() > 0) {
			sb.append(" WHERE ").append(where);
		}
		if (orderBy != null) {
			sb.append(" ORDER BY ").append(orderBy);
		}
		return sb.toString();
	}
}
