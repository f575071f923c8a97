/*
 * Appends the String content handed to the first a overload to a StringBuilder the caller supplies
 * and reads afterwards. The overload carrying a Throwable adds nothing, so the buffer then stays
 * as it was.
 */
package com.lorvatia.ifont.core.util;

import org.apache.http.Header;

class TextResponseHandler extends com.d.a.a.s {
	final FontDownloader reader;
	final StringBuilder buffer;
	
	TextResponseHandler(FontDownloader reader, StringBuilder buffer) {
		super();
		this.reader = reader;
		this.buffer = buffer;
	}

	@Override
	public void a(int statusCode, Header[] headers, String content) {
		buffer.append(content);
	}

	@Override
	public void a(int statusCode, Header[] headers, String content, Throwable error) {
	}
}
