package br.com.elnoza.web.aq.view.util;

import java.util.HashMap;

/**
 * Conversão de uma folha de estilos em mapa seletor -> declarações.
 * <p>
 * Ex.: ".a, .b { color: red }" dá ".a" -> "color: red;" e ".b" -> "color: red;". Comentários são
 * descartados; um seletor repetido acumula as declarações na ordem em que aparecem.
 */
public final class CSSParser {

	/**
	 * Static helper only; it is never instantiated.
	 */
	private CSSParser() {
	}

	public static HashMap<String, String> Parse(String cssContent) {
		HashMap<String, String> map = new HashMap<String, String>();
		if (cssContent == null) {
			return map;
		}
		// Comments are stripped first, so braces or commas inside them cannot split a rule. (?s)
		// lets one comment span several lines.
		String css = cssContent.replaceAll("(?s)/\\*.*?\\*/", "");
		int pos = 0;
		while (true) {
			int open = css.indexOf('{', pos);
			if (open < 0) {
				break;
			}
			int close = css.indexOf('}', open);
			// An opening brace with no closing brace ends parsing. That rule and everything after
			// it are dropped.
			if (close < 0) {
				break;
			}
			// Everything since the previous closing brace is read as the selector list for this
			// block.
			String selectors = css.substring(pos, open).trim();
			String body = css.substring(open + 1, close).trim();
			pos = close + 1;
			// A block adds nothing when its selector list or its body is empty, as in ".a {}".
			if (selectors.length() == 0 || body.length() == 0) {
				continue;
			}
			// Each body gets a terminating ";" so that accumulated bodies stay separated. For
			// example, "color:red" followed by "margin:0" becomes "color:red;margin:0;".
			if (!body.endsWith(";")) {
				body = body + ";";
			}
			for (String selector : selectors.split(",")) {
				String key = selector.trim();
				if (key.length() == 0) {
					continue;
				}
				String previous = map.get(key);
				// A repeated selector appends its body after the earlier one. The later
				// declarations therefore come last in the stored text.
				map.put(key, previous == null ? body : previous + body);
			}
		}
		return map;
	}
}
