/*
 * Renders the virtual keyboard five times and reads the digit order back from each page. Every
 * render must hold each digit once, and the five orders must not all be the same. A second test
 * decodes a request that carries only the hidden encrypted part.
 */
package br.com.elnoza.web.aq.view.components.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import br.com.elnoza.web.aq.view.components.app.UIVirtualKey.VirtualKeyDataType;

import java.util.HashSet;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.faces.component.UIComponent;
import javax.faces.component.UIInput;

import org.junit.Test;

/**
 * UIVirtualKey draws its ten digit keys in a new random order on every render.
 */
public class VirtualKeyTest {

	/**
	 * Collects the one digit passed to each adicionaNumero( call, in page order, so the returned
	 * string is the key layout as drawn.
	 */
	private static String keys(String html) {
		Matcher m = Pattern.compile("adicionaNumero\\((\\d),").matcher(html);
		StringBuilder sb = new StringBuilder();
		while (m.find()) {
			sb.append(m.group(1));
		}
		return sb.toString();
	}

	@Test
	public void keyboardIsShuffledOnEachRender() throws Exception {
		Set<String> layouts = new HashSet<String>();
		for (int i = 0; i < 5; i++) {
			// Each pass builds its own AppFaces and component, and the finally block releases it
			// even when an assertion fails.
			AppFaces faces = new AppFaces();
			try {
				UIComponent key = faces.add("UIVirtualKey", "UIVirtualKeyRendererApp", "senha");
				String layout = keys(faces.render(key));
				assertEquals(layout, 10, layout.length());
				Set<Character> digits = new HashSet<Character>();
				for (char c : layout.toCharArray()) {
					digits.add(c);
				}
				// The pattern matches only single digits, so ten characters with ten distinct
				// values means each digit from 0 to 9 appears exactly once.
				assertEquals(10, digits.size());
				layouts.add(layout);
			} finally {
				faces.release();
			}
		}
		// A fixed order would leave one layout in the set. With a random order, all five matching
		// has a chance of 1 in 3628800 to the fourth power.
		assertTrue(layouts.size() > 1);
	}

	@Test
	public void disabledKeyWithoutValueDecodesTheEncryptedPart() {
		AppFaces faces = new AppFaces();
		try {
			// A disabled password field is not posted; the hidden encrypted field is.
			UIInput key = (UIInput) faces.add("UIVirtualKey", "UIVirtualKeyRendererApp", "senha");
			faces.param("f:senha.senhaCript", "a1b2c3");
			// Only the decode phase runs, so the value checked is what decoding builds from the
			// posted encrypted field, with no validation after it.
			key.processDecodes(faces.context);
			assertEquals("a1b2c3", ((VirtualKeyDataType) key.getValue()).getValueCript());
		} finally {
			faces.release();
		}
	}
}
