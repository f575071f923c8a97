package com.lorvatia.ifont.util;

import com.lorvatia.ifont.beans.TypefaceFile;
import com.lorvatia.ifont.beans.TypefaceFont;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class FontXmlHandler extends DefaultHandler {

	// 当前解析状态，对应读到的开始标记
	private int state = 0;
	/**
	 * Collects text only in the filename and droidname states; it is reset at the end of every
	 * element except section closes.
	 */
	private StringBuffer text = new StringBuffer();
	private final int stateFont = 1;
	private final int stateSans = stateFont + 1;
	private final int stateSerif = stateSans + 1;
	private final int stateMonospace = stateSerif + 1;
	private final int stateFile = stateMonospace + 1;
	private final int stateFileName = stateFile + 1;
	private final int stateDroidName = stateFileName + 1;

	private boolean inMonospace = false;
	private boolean inSans = false;
	private boolean inSerif = false;
	private TypefaceFont font = null;
	private TypefaceFile file = null;

	public TypefaceFont getFont() {
		return font;
	}

	public FontXmlHandler() {
		super();
	}

	public void startDocument() throws SAXException {
		super.startDocument();
		font = new TypefaceFont();
	}

	public void endDocument() throws SAXException {
		super.endDocument();
	}

	public void startElement(String uri, String localName, String name,
			Attributes atts) throws SAXException {
		super.startElement(uri, localName, name, atts);
		if (localName.equals("font")) {
			// <font>
			String fontName = atts.getValue("displayname");
			font.setName(fontName);
			state = stateFont;
		} else if (localName.equals("sans")) {
			inSans = true;
			state = stateSans;
		} else if (localName.equals("serif")) {
			// <serif>
			inSerif = true;
			state = stateSerif;
		} else if (localName.equals("monospace")) {
			// <monospace>
			inMonospace = true;
			state = stateMonospace;
		} else if (localName.equals("file")) {
			// <file>
			file = new TypefaceFile();
			state = stateFile;
		} else if (localName.equals("filename")) {
			state = stateFileName;
		} else if (localName.equals("droidname")) {
			state = stateDroidName;
		} else {
			state = 0;
		}
	}

	/**
	 * A file outside any section is never added, and if several flags are set, sans wins over
	 * serif and serif over monospace. Section closes return early, so they leave text and state as
	 * they are.
	 */
	public void endElement(String uri, String localName, String name)
			throws SAXException {

		super.endElement(uri, localName, name);
		if (localName.equals("file")) {
			if (inSans) {
				font.getSansFonts().add(file);
			} else if (inSerif) {
				font.getSerifFonts().add(file);
			} else if (inMonospace) {
				font.getMonospaceFonts().add(file);
			}
		} else if (localName.equals("filename")) {
			file.setFileName(text.toString());
		} else if (localName.equals("droidname")) {
			file.setDroidName(text.toString());
		} else if (localName.equals("sans")) {
			inSans = false;
			return;
		} else if (localName.equals("serif")) {
			inSerif = false;
			return;
		} else if (localName.equals("monospace")) {
			inMonospace = false;
			return;
		}
		text = new StringBuffer();
		state = 0;
	}

	/**
	 * SAX may split text across calls, so pieces are appended rather than assigned.
	 */
	public void characters(char[] ch, int start, int length)
			throws SAXException {
		super.characters(ch, start, length);
		String theString = new String(ch, start, length);
		switch (state) {
		case stateFileName:
			text.append(theString);
			break;
		case stateDroidName:
			text.append(theString);
			break;

		}

	}
}
