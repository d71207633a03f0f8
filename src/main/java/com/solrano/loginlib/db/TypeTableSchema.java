/*
 * Builds the create statement for t_type, with an autoincrement _id and two VARCHAR(50) text
 * columns; "if not exists" makes it repeatable.
 */
package com.solrano.loginlib.db;

public class TypeTableSchema {

	public static String buildCreateTableSql() {
		StringBuffer buffer = new StringBuffer();
		buffer.append("create table if not exists ");
		buffer.append("t_type");
		buffer.append("(");
		buffer.append("_id").append(" INTEGER PRIMARY KEY AUTOINCREMENT,");
		buffer.append("typeid").append(" VARCHAR(50),");
		buffer.append("typename").append(" VARCHAR(50)");
		buffer.append(")");
		return buffer.toString();
	}
}
