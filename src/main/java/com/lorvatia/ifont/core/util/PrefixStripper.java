/*
 * Maps an archive entry name to whatever follows a fixed prefix, or to null when the name lacks
 * it.
 */
package com.lorvatia.ifont.core.util;

/*
 * Strips the prefix from entry names; names without the prefix map to null.
 */
final class PrefixStripper implements org.zeroturnaround.zip.NameMapper {
	
	final String prefix;

	PrefixStripper(String prefix) {
	    this.prefix = prefix;
	}

	@Override public String map(String entryName) {
	    if (entryName.startsWith(prefix)) {
	        return entryName.substring(prefix.length());
	    } else {
	        return null;
	    }
	}
}
