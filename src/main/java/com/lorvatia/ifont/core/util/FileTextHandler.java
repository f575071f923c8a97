/*
 * Streams a file-backed response through the com.d.a.a.j base and appends the text that
 * FontDownloader.readZipText pulls from the file to a caller-owned StringBuilder. The file is then
 * deleted. The overload taking a Throwable leaves the buffer untouched.
 */
package com.lorvatia.ifont.core.util;

import java.io.File;

import org.apache.http.Header;

class FileTextHandler extends com.d.a.a.j {
	final FontDownloader reader;
	final StringBuilder buffer;
	
	FileTextHandler(FontDownloader reader, File file, StringBuilder buffer) {
		super(file);
		this.reader = reader;
		this.buffer = buffer;
	}

	@Override
	public void a(int statusCode, Header[] headers, File file) {
		// The text is read before the delete, so readZipText still sees the file, and the
		// temporary file does not stay on disk after its text is copied.
		buffer.append(reader.readZipText(file));
		file.delete();
	}

	@Override
	public void a(int statusCode, Header[] headers, Throwable throwable, File file) {
	}
}
