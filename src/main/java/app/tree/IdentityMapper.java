/*
 * A Mapper whose get returns the key itself for every key.
 */
package app.tree;

import app.util.Mapper;

class IdentityMapper extends Mapper {

	public Object get(Object key) {
		return key;
	}

}
