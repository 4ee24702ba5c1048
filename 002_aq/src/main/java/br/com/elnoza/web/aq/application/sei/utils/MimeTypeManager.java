/*
 * Builds two lowercase lookup tables between MIME types and file aliases when the class loads. It
 * reads mimetypes.xml through the context class loader, unmarshals it into a MimeInfo, and pairs
 * each entry's type with its first glob pattern. Static getters then look up either direction.
 * getInstance hands out a lazily created instance, which the static lookups never need.
 */
package br.com.elnoza.web.aq.application.sei.utils;

import br.com.elnoza.web.aq.application.util.BradescoCommonServiceFactory;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.ValidationException;

public class MimeTypeManager {

	/**
	 * Lowercased type string to lowercased first glob pattern; aliasToMimetype below holds the
	 * reverse.
	 */
	private static Map<String, String> mimetypeToAlias = null;
	private static Map<String, String> aliasToMimetype = null;
	private static MimeTypeManager manager = null;

	static {
		try {
			mimetypeToAlias = new HashMap<String, String>();
			aliasToMimetype = new HashMap<String, String>();
			// The context class loader of whichever thread first touches this class decides where
			// the resource is found.
			InputStream resourceAsStream = Thread.currentThread().getContextClassLoader().getResourceAsStream("br/com/elnoza/web/aq/application/sei/utils/mimetypes.xml");
			MimeInfo mimeInfo = (MimeInfo) br.com.elnoza.web.aq.view.util.XMLUtil.unmarshalXML(resourceAsStream, MimeInfo.class);
			// Each entry must have at least one glob, or getGlob()[0] throws. For example type
			// "Text/Plain" with glob "*.TXT" gives "text/plain"→"*.txt" and back. A later
			// duplicate key overwrites an earlier one.
			for (MimeType item : mimeInfo.getMimeType()) {
				mimetypeToAlias.put(String.valueOf(item.getType()).toLowerCase(),
						item.getGlob()[0].getPattern().toLowerCase());
				aliasToMimetype.put(item.getGlob()[0].getPattern().toLowerCase(), String.valueOf(item.getType())
						.toLowerCase());
			}
		} catch (ValidationException e) {
			// Unmarshal fails before the loop, so the maps stay empty and every lookup returns
			// null instead of failing.
			BradescoCommonServiceFactory.getLogManager().error(MimeTypeManager.class, e);
		} catch (MarshalException e) {
			BradescoCommonServiceFactory.getLogManager().error(MimeTypeManager.class, e);
		}
	}

	private MimeTypeManager() {

	}

	public static MimeTypeManager getInstance() {
		if (manager == null) {
			manager = new MimeTypeManager();
		}
		return manager;
	}

	/**
	 * Matches the key exactly as given, so the alias must already be lowercase; an unknown alias
	 * gives null.
	 */
	public static String getMimetype(String alias) {
		return aliasToMimetype.get(alias);
	}

	public static String getAlias(String mimetype) {
		return mimetypeToAlias.get(mimetype);
	}

}
