/*
 * Plays the browser's side of the key exchange against CryptoFilter. A key-pair request returns an
 * RSA public key as JSON, and the handshake sends an AES key encrypted with it and gets back a
 * challenge. The encrypt-function request returns script encrypted with that key, and a normal
 * submit lists its encrypted fields so the filter decrypts them through SessionKeyDecryptFunction.
 * Each request carries a session, which keeps a key pair and an AES key with the browser that
 * asked. CryptoListener is run on its own to check which requests have their JSF lifecycle ended
 * before RESTORE_VIEW.
 */
package br.com.elnoza.web.aq.view.cryptography.filter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import br.com.elnoza.web.aq.view.cryptography.core.config.CryptoConfiguration;
import br.com.elnoza.web.aq.view.cryptography.secure.aes.AesCtr;
import br.com.elnoza.web.aq.view.cryptography.phaselistener.CryptoListener;
import br.com.elnoza.web.aq.view.cryptography.secure.decryption.SessionKeyDecryptFunction;
import br.com.elnoza.web.aq.view.cryptography.utils.CryptoConstants;
import br.com.elnoza.web.aq.view.lifecycle.BradescoLifecycleImpl;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.RSAPublicKeySpec;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.faces.FactoryFinder;
import javax.faces.context.FacesContext;
import javax.faces.event.PhaseEvent;
import javax.faces.event.PhaseId;

import org.apache.myfaces.context.servlet.ServletFacesContextImpl;

import org.junit.After;
import org.junit.Test;
import org.springframework.mock.web.MockFilterChain;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.mock.web.MockServletContext;
import org.springframework.web.context.ContextLoader;
import org.springframework.web.context.support.StaticWebApplicationContext;

/**
 * Key exchange and decryption of a posted form through CryptoFilter and CryptoListener,
 * as a browser running the jCryption client does it.
 */
public class CryptoFilterTest {

	/**
	 * Every request and session and the Spring web context share this servlet context.
	 */
	private final MockServletContext servletContext = new MockServletContext();

	private final CryptoFilter filter = new CryptoFilter();

	/** The browser's session: its cookie goes with every request of the page. */
	private final MockHttpSession session = new MockHttpSession(servletContext);

	/** The web application's Spring context, started as ContextLoaderListener does (web.xml). */
	private final ContextLoader contextLoader = new ContextLoader(new StaticWebApplicationContext());

	/**
	 * The web context is closed after each test, whether or not the test started it.
	 */
	@After
	public void closeContext() {
		contextLoader.closeWebApplicationContext(servletContext);
	}

	private JsonObject call(MockHttpServletRequest request) throws Exception {
		MockHttpServletResponse response = new MockHttpServletResponse();
		filter.doFilter(request, response, new MockFilterChain());
		// Used for the requests the filter answers itself; the JSON body of the response is parsed
		// into an object.
		return new JsonParser().parse(response.getContentAsString()).getAsJsonObject();
	}

	private MockHttpServletRequest request(String flag) {
		return request(flag, session);
	}

	/**
	 * A flagged request carries the flag parameter set to CryptoConstants.TRUE; a null flag builds
	 * a plain submit.
	 */
	private MockHttpServletRequest request(String flag, MockHttpSession browserSession) {
		MockHttpServletRequest request = new MockHttpServletRequest(servletContext, "POST", "/custodia/app/home.jsf");
		request.setSession(browserSession);
		if (flag != null) {
			request.addParameter(flag, CryptoConstants.TRUE);
		}
		return request;
	}

	private boolean restoreViewEndsResponse(MockHttpServletRequest request) {
		// The MyFaces factories are set before each FacesContext is built, and the context is
		// released in finally so that no instance stays bound to the thread.
		FactoryFinder.setFactory(FactoryFinder.APPLICATION_FACTORY, "org.apache.myfaces.application.ApplicationFactoryImpl");
		FactoryFinder.setFactory(FactoryFinder.RENDER_KIT_FACTORY, "org.apache.myfaces.renderkit.RenderKitFactoryImpl");
		FacesContext context = new ServletFacesContextImpl(servletContext, request, new MockHttpServletResponse());
		try {
			// Only beforePhase of RESTORE_VIEW runs; a complete response means the listener ended
			// that request's lifecycle.
			new CryptoListener().beforePhase(new PhaseEvent(context, PhaseId.RESTORE_VIEW, new BradescoLifecycleImpl()));
			return context.getResponseComplete();
		} finally {
			context.release();
		}
	}

	@Test
	public void handshakeThenEncryptedFormArrivesDecrypted() throws Exception {
		// 1. public key
		MockHttpServletRequest keyPair = request(CryptoConstants.CRYPTO_GENERATE_KEY_PAIR);
		JsonObject publicKey = call(keyPair);
		// The filter marks the key-pair request with FILTER_END for the listener.
		assertEquals(Boolean.TRUE, keyPair.getAttribute(CryptoConstants.FILTER_END));
		// ... and CryptoListener ends that request's JSF lifecycle before RESTORE_VIEW, once
		assertTrue(restoreViewEndsResponse(keyPair));
		// The first listener pass removed the mark, so the second pass over the same request lets
		// it through.
		assertNull(keyPair.getAttribute(CryptoConstants.FILTER_END));
		assertTrue(!restoreViewEndsResponse(keyPair));
		// n and e arrive as hexadecimal strings and are read with radix 16 into the RSA public
		// key.
		PublicKey rsa = KeyFactory.getInstance("RSA").generatePublic(new RSAPublicKeySpec(
				new BigInteger(publicKey.get("n").getAsString(), 16), new BigInteger(publicKey.get("e").getAsString(), 16)));
		// maxdigits for a 2048-bit key is 2048 * 2 / 16 + 3 = 256 + 3 = 259.
		assertEquals(2048 * 2 / 16 + 3, publicKey.get("maxdigits").getAsInt());

		// 2. handshake: the AES key goes RSA-encrypted; the challenge is the key encrypted with itself
		String aesKey = "chave-de-sessao-do-navegador";
		// The AES key is RSA-encrypted with PKCS#1 v1.5 padding and sent Base64-encoded as the key
		// parameter.
		Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
		cipher.init(Cipher.ENCRYPT_MODE, rsa);
		MockHttpServletRequest handshake = request(CryptoConstants.CRYPTO_HANDSHAKE);
		handshake.addParameter("key", Base64.getEncoder().encodeToString(cipher.doFinal(aesKey.getBytes(StandardCharsets.UTF_8))));
		JsonObject challenge = call(handshake);
		// Decrypting the challenge with the key the browser sent, using 256-bit AES-CTR, must
		// return that same key; the session then holds it as AESKey.
		assertEquals(aesKey, AesCtr.decrypt(challenge.get("challenge").getAsString(), aesKey, 256));
		assertEquals(aesKey, session.getAttribute("AESKey"));
		assertNull("the key pair is used once", session.getAttribute("RSAKeyPair"));

		// 3. the encrypt function for the page (crypto.conf.encrypt_function), encrypted with the key
		CryptoConfiguration.getInstance().setEncryptFunction("/br/com/elnoza/web/aq/view/cryptography/core/encryptFunction.js");
		// The script is read from the configured classpath resource and returned in the data
		// field, encrypted with the session's AES key.
		String function = AesCtr.decrypt(call(request(CryptoConstants.CRYPTO_GET_FUNCTION)).get("data").getAsString(), aesKey, 256);
		assertTrue(function, function.contains("jCryption.encrypt(value, key)"));

		// 4. submit: the fields listed in the control parameter arrive decrypted, the others untouched
		contextLoader.initWebApplicationContext(servletContext);
		// SessionKeyDecryptFunction reads AESKey from the session of the request bound to the
		// thread and decrypts each listed field with 256-bit AES-CTR.
		CryptoConfiguration.getInstance().setDecryptFunction(SessionKeyDecryptFunction.class.getName());
		MockHttpServletRequest submit = request(null);
		// The control parameter names the encrypted fields, separated by a semicolon with spaces
		// around it; form:agencia is not listed and must arrive as it was sent.
		submit.addParameter(CryptoConstants.CRYPTO_SUBMIT, "form:senha ; form:conta");
		submit.addParameter("form:senha", AesCtr.encrypt("s3nh@ çã", aesKey, 256));
		submit.addParameter("form:conta", AesCtr.encrypt("12345-6", aesKey, 256));
		submit.addParameter("form:agencia", "0001");
		MockFilterChain chain = new MockFilterChain();
		filter.doFilter(submit, new MockHttpServletResponse(), chain);
		// The chain receives a CryptoRequestWrapper whose getParameter returns the decrypted
		// values, including the password's non-ASCII characters.
		assertTrue(chain.getRequest() instanceof CryptoRequestWrapper);
		assertEquals("s3nh@ çã", chain.getRequest().getParameter("form:senha"));
		assertEquals("12345-6", chain.getRequest().getParameter("form:conta"));
		assertEquals("0001", chain.getRequest().getParameter("form:agencia"));
		assertNull("no end flag for a normal submit", submit.getAttribute(CryptoConstants.FILTER_END));
	}

	/**
	 * Runs the handshake for one session with the given public key and returns the decrypted
	 * challenge, which equals aesKey when the exchange worked.
	 */
	private String handshake(JsonObject publicKey, String aesKey, MockHttpSession browserSession) throws Exception {
		PublicKey rsa = KeyFactory.getInstance("RSA").generatePublic(new RSAPublicKeySpec(
				new BigInteger(publicKey.get("n").getAsString(), 16), new BigInteger(publicKey.get("e").getAsString(), 16)));
		Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
		cipher.init(Cipher.ENCRYPT_MODE, rsa);
		MockHttpServletRequest handshake = request(CryptoConstants.CRYPTO_HANDSHAKE, browserSession);
		handshake.addParameter("key", Base64.getEncoder().encodeToString(cipher.doFinal(aesKey.getBytes(StandardCharsets.UTF_8))));
		return AesCtr.decrypt(call(handshake).get("challenge").getAsString(), aesKey, 256);
	}

	@Test
	public void twoBrowsersAskingForAKeyAtOnceEachGetTheirOwn() throws Exception {
		MockHttpSession other = new MockHttpSession(servletContext);
		// The two key-pair requests come from separate sessions; distinct moduli show that each
		// session got its own pair.
		JsonObject first = call(request(CryptoConstants.CRYPTO_GENERATE_KEY_PAIR));
		// the second browser asks while the first one's handshake is still pending
		JsonObject second = call(request(CryptoConstants.CRYPTO_GENERATE_KEY_PAIR, other));
		assertTrue(!first.get("n").getAsString().equals(second.get("n").getAsString()));
		// The handshakes run in the reverse order of the key requests, so the first pending pair
		// had to survive the second request.
		assertEquals("chave-do-segundo", handshake(second, "chave-do-segundo", other));
		assertEquals("chave-do-primeiro", handshake(first, "chave-do-primeiro", session));
		// the second browser's encrypt function and posted fields still go with its own key
		CryptoConfiguration.getInstance().setEncryptFunction("/br/com/elnoza/web/aq/view/cryptography/core/encryptFunction.js");
		String function = AesCtr.decrypt(call(request(CryptoConstants.CRYPTO_GET_FUNCTION, other)).get("data").getAsString(), "chave-do-segundo", 256);
		assertTrue(function.contains("jCryption.encrypt(value, key)"));
		// The decrypt function takes AESKey from the submitting request's session, which here is
		// the second browser's.
		CryptoConfiguration.getInstance().setDecryptFunction(SessionKeyDecryptFunction.class.getName());
		MockHttpServletRequest submit = request(null, other);
		submit.addParameter(CryptoConstants.CRYPTO_SUBMIT, "form:senha");
		submit.addParameter("form:senha", AesCtr.encrypt("s3nh@", "chave-do-segundo", 256));
		MockFilterChain chain = new MockFilterChain();
		filter.doFilter(submit, new MockHttpServletResponse(), chain);
		assertEquals("s3nh@", chain.getRequest().getParameter("form:senha"));
	}

	@Test
	public void aKeyRequestEndsTheLifecycleOfNoOtherRequest() throws Exception {
		MockHttpServletRequest keyPair = request(CryptoConstants.CRYPTO_GENERATE_KEY_PAIR);
		call(keyPair);
		// another browser's page reaches the Faces servlet before the key request does
		assertTrue(!restoreViewEndsResponse(request(null, new MockHttpSession(servletContext))));
		// Only the request that carries the mark is ended, even after a request from another
		// session passed the listener first.
		assertTrue(restoreViewEndsResponse(keyPair));
	}

	@Test
	public void aesCounterModeUsesAFreshNonceAndRejectsAWrongKey() {
		// Encrypting the same text twice with the same key gives different ciphertexts because
		// each call uses a new nonce. The text spans several 16-byte counter blocks, and
		// decrypting with the wrong key must not return the original.
		String firstCiphertext = AesCtr.encrypt("texto longo o bastante para ocupar mais de um bloco de 16 bytes", "k", 256);
		String secondCiphertext = AesCtr.encrypt("texto longo o bastante para ocupar mais de um bloco de 16 bytes", "k", 256);
		assertTrue(!firstCiphertext.equals(secondCiphertext));
		assertEquals("texto longo o bastante para ocupar mais de um bloco de 16 bytes", AesCtr.decrypt(secondCiphertext, "k", 256));
		assertTrue(!"texto longo o bastante para ocupar mais de um bloco de 16 bytes".equals(AesCtr.decrypt(secondCiphertext, "outra", 256)));
	}
}
