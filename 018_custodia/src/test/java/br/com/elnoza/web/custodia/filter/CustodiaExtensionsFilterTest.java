/*
 * Starts the shared test context and builds one filter for the class. It then drives doFilter with
 * mock requests and hand-written chains: one chain writes a page, the other captures the multipart
 * wrapper the filter passes on. The size parser is checked on its own.
 */
package br.com.elnoza.web.custodia.filter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import br.com.elnoza.web.custodia.ContextoCustodia;

import java.io.IOException;

import javax.servlet.FilterChain;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;

import org.apache.myfaces.component.html.util.MultipartRequestWrapper;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.mock.web.MockFilterConfig;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;

/**
 * The custody extensions filter takes its upload limits from propConfig
 * (upload.file.max.file.size=2k in the tests' app.properties), wraps multipart requests and writes
 * the page the chain rendered.
 */
public class CustodiaExtensionsFilterTest {

	private static CustodiaExtensionsFilter filtro;

	@BeforeClass
	public static void iniciar() {
		// Referencing ContextoCustodia runs its static setup and fetches propConfig before init,
		// which reads the upload limits from it.
		ContextoCustodia.bean("propConfig");
		filtro = new CustodiaExtensionsFilter();
		// Uses the shared servlet context, where the Spring context is registered as the root web
		// application context.
		filtro.init(new MockFilterConfig(ContextoCustodia.SERVLET_CONTEXT));
	}

	@Test
	public void paginaRenderizadaPelaCadeiaEEscritaNaResposta() throws Exception {
		MockHttpServletResponse response = new MockHttpServletResponse();
		filtro.doFilter(new MockHttpServletRequest("GET", "/app/home.jsf"), response, new FilterChain() {
			public void doFilter(ServletRequest req, ServletResponse res) throws IOException {
				res.getWriter().print("<html><body>home</body></html>");
			}
		});
		assertEquals("<html><body>home</body></html>", response.getContentAsString());
	}

	@Test
	public void uploadAcimaDoLimiteConfiguradoEDescartado() throws Exception {
		// A one-element array lets the anonymous chain hand back the request it received.
		final MultipartRequestWrapper[] recebido = new MultipartRequestWrapper[1];
		FilterChain cadeia = new FilterChain() {
			public void doFilter(ServletRequest req, ServletResponse res) {
				recebido[0] = (MultipartRequestWrapper) req;
			}
		};
		filtro.doFilter(multipart(1000), new MockHttpServletResponse(), cadeia);
		assertEquals(1000, recebido[0].getFileItem("arquivo").getSize());
		// The second call overwrites the captured wrapper; 3000 bytes exceed 2k = 2048, so the
		// file item is gone.
		filtro.doFilter(multipart(3000), new MockHttpServletResponse(), cadeia);
		assertNull("3000 bytes passam do limite de 2k", recebido[0].getFileItem("arquivo"));
	}

	@Test
	public void tamanhosComSufixo() {
		assertEquals(2048, CustodiaExtensionsFilter.resolveSize("2K", 0));
		// 10m gives 10 × 1024 × 1024 = 10485760. Suffixes are accepted in either case, a bare
		// number counts as bytes, and null returns the given default.
		assertEquals(10 * 1024 * 1024, CustodiaExtensionsFilter.resolveSize("10m", 0));
		assertEquals(512, CustodiaExtensionsFilter.resolveSize("512", 0));
		assertEquals(7, CustodiaExtensionsFilter.resolveSize(null, 7));
	}

	/**
	 * Builds the body by hand: one part named arquivo holding tamanho bytes of 'a', with CRLF line
	 * ends and the closing boundary "--XyZ--" that the multipart format requires.
	 */
	private static MockHttpServletRequest multipart(int tamanho) {
		String fronteira = "XyZ";
		StringBuilder corpo = new StringBuilder();
		corpo.append("--").append(fronteira).append("\r\n");
		corpo.append("Content-Disposition: form-data; name=\"arquivo\"; filename=\"mov.txt\"\r\n");
		corpo.append("Content-Type: text/plain\r\n\r\n");
		for (int i = 0; i < tamanho; i++) {
			corpo.append('a');
		}
		corpo.append("\r\n--").append(fronteira).append("--\r\n");
		MockHttpServletRequest request = new MockHttpServletRequest("POST", "/app/upload.jsf");
		request.setContentType("multipart/form-data; boundary=" + fronteira);
		request.setContent(corpo.toString().getBytes());
		return request;
	}
}
