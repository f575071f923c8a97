/*
 * Mutable pair of table name and selection, filled by prepareQuery. It is shared, so callers guard
 * it with its own lock.
 */
package com.lorvatia.download.provider;

final class QueryParams {

	public String table;
	public String selection;

}
