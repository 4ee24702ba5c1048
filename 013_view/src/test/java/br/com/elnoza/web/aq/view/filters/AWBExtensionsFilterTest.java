/*
 * Sends a multipart POST through AWBExtensionsFilter into an anonymous chain. The chain records
 * the text field as read through getParameter and writes a small page to the output stream. The
 * test then checks that the field arrived decoded and that the client received exactly what the
 * chain wrote.
 */
package br.com.elnoza.web.aq.view.filters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.nio.charset.StandardCharsets;

import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;

import org.junit.Test;
import org.springframework.mock.web.MockFilterChain;
import org.springframework.mock.web.MockFilterConfig;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;

/**
 * A multipart form (file upload) reaches the page with its fields readable as
 * parameters, and what the page writes reaches the client.
 */
public class AWBExtensionsFilterTest {

	@Test
	public void multipartFieldsReachThePageAndItsOutputReachesTheClient() throws Exception {
		// Each part opens with "--" plus the boundary, and a blank line ends its headers. The
		// closing delimiter adds a trailing "--". The second part has a filename, so it is a file
		// and not a plain field.
		String boundary = "----limite";
		String body = "--" + boundary + "\r\n"
				+ "Content-Disposition: form-data; name=\"form:descricao\"\r\n\r\n"
				+ "extrato de março\r\n"
				+ "--" + boundary + "\r\n"
				+ "Content-Disposition: form-data; name=\"form:arquivo\"; filename=\"movimentos.txt\"\r\n"
				+ "Content-Type: text/plain\r\n\r\n"
				+ "linha 1\r\n"
				+ "--" + boundary + "--\r\n";
		MockHttpServletRequest request = new MockHttpServletRequest("POST", "/custodia/app/upload.jsf");
		request.setContentType("multipart/form-data; boundary=" + boundary);
		// The field value has a non-ASCII character, so encoding the body as UTF-8 and declaring
		// that charset makes the final equality also check decoding.
		request.setCharacterEncoding("UTF-8");
		request.setContent(body.getBytes(StandardCharsets.UTF_8));
		MockHttpServletResponse response = new MockHttpServletResponse();
		// A one-element array lets the anonymous chain hand the value back, because a local
		// captured by an inner class must be final.
		final String[] seen = new String[1];
		MockFilterChain chain = new MockFilterChain() {
			@Override
			public void doFilter(ServletRequest req, ServletResponse res) {
				seen[0] = req.getParameter("form:descricao");
				try {
					res.getOutputStream().write("<html>ok</html>".getBytes(StandardCharsets.UTF_8));
				} catch (java.io.IOException e) {
					throw new IllegalStateException(e);
				}
			}
		};

		// init runs before doFilter, with an empty MockFilterConfig.
		AWBExtensionsFilter filter = new AWBExtensionsFilter();
		filter.init(new MockFilterConfig());
		filter.doFilter(request, response, chain);

		assertEquals("extrato de março", seen[0]);
		assertNotNull(response.getContentAsString());
		// Exact equality shows the bytes written through getOutputStream reach the response
		// unchanged.
		assertEquals("<html>ok</html>", response.getContentAsString());
	}
}
