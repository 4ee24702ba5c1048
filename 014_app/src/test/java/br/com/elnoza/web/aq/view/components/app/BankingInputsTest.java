/*
 * Drives the banking input components through AppFaces. Each test adds components to the helper's
 * form, feeds request parameters named from their client ids, and runs decoding and validation or
 * rendering. It then checks validity, converted values and queued messages. A fresh request is
 * built before every test and released after it, and a test builds a second one when it needs
 * different values for the same parameter names.
 */
package br.com.elnoza.web.aq.view.components.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import br.com.elnoza.web.aq.view.components.app.UIAgencia.AgenciaDataType;
import br.com.elnoza.web.aq.view.components.app.UIConta.ContaDataType;
import br.com.elnoza.web.aq.view.components.app.UISecretPhrase.SecretPhraseDataType;

import javax.faces.component.UIInput;
import javax.faces.validator.Validator;
import javax.faces.validator.ValidatorException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Banking inputs: the agency is decoded from its two fields, converted and checked by the
 * component's own converter and validator (module 11 check digit); the account likewise.
 */
public class BankingInputsTest {

	private AppFaces faces;

	@Before
	public void request() {
		faces = new AppFaces();
	}

	@After
	public void release() {
		faces.release();
	}

	@Test
	public void agencyWithRightCheckDigitIsAcceptedAndWrongOneRejected() throws Exception {
		UIInput agencia = (UIInput) faces.add("UIAgencia", "UIAgenciaRendererApp", "ag");
		String html = faces.render(agencia);
		// The client id joins the form id "f" and the component id "ag" with a colon, and the
		// ".agencia" suffix is the field name the submit below uses.
		assertTrue(html, html.contains("f:ag.agencia"));

		// 1234: 4*2+3*3+2*4+1*5 = 30, 11 - 30 % 11 = 3
		faces.param("f:ag.agencia", "1234", "f:ag.dc", "3");
		faces.submit(agencia);
		assertTrue(agencia.isValid());
		AgenciaDataType value = (AgenciaDataType) agencia.getValue();
		assertEquals("1234", value.getAgencia());
		assertEquals("3", value.getDc());

		// A new request is used because the mock request only adds parameter values, so a second
		// "f:ag.dc" on the first request would not replace "3".
		AppFaces other = new AppFaces();
		try {
			UIInput wrong = (UIInput) other.add("UIAgencia", "UIAgenciaRendererApp", "ag");
			other.param("f:ag.agencia", "1234", "f:ag.dc", "5");
			other.submit(wrong);
			assertFalse(wrong.isValid());
			assertEquals("Dígito da agência incorreto.", other.message(wrong));
		} finally {
			// Released in finally so the second request's data context is released even when an
			// assertion fails.
			other.release();
		}
	}

	@Test
	public void accountConverterAndValidatorCheckTheDigit() {
		UIInput conta = (UIInput) faces.add("UIConta", "UIContaRendererApp", "cc");
		// By the same weighting as the agency, 12345 gives 5*2+4*3+3*4+2*5+1*6 = 50 and 11 - 50 %
		// 11 = 5, so 5 matches and 4 is rejected below.
		ContaDataType good = (ContaDataType) conta.getConverter().getAsObject(faces.context, conta, "12345-5");
		assertEquals("12345", good.getConta());
		// Takes the first registered validator, the component's own.
		Validator validator = conta.getValidators()[0];
		validator.validate(faces.context, conta, good);
		try {
			validator.validate(faces.context, conta, conta.getConverter().getAsObject(faces.context, conta, "12345-4"));
			fail("wrong check digit accepted");
		} catch (ValidatorException e) {
			assertEquals("Dígito da conta incorreto.", e.getFacesMessage().getSummary());
		}
		try {
			// The letter check wins over the digit check: the message is about numbers, not about
			// a wrong digit.
			validator.validate(faces.context, conta, conta.getConverter().getAsObject(faces.context, conta, "12a45-4"));
			fail("letters accepted");
		} catch (ValidatorException e) {
			assertEquals("A conta deve conter somente números.", e.getFacesMessage().getSummary());
		}
		// Empty input converts to an object with a null account rather than to null itself, or
		// this call would fail.
		assertNull(((ContaDataType) conta.getConverter().getAsObject(faces.context, conta, "")).getConta());
	}

	@Test
	public void requiredIdentificationNumberLeftBlankAndSecretPhraseWithHyphen() {
		UIInput numero = (UIInput) faces.add("UINumeroIdentificacao", "UINumeroIdentificacaoRendererApp", "ni");
		numero.setRequired(true);
		// Eight blank fields, input1 to input8, on a required component must leave it invalid.
		for (int i = 1; i <= 8; i++) {
			faces.param("f:ni.input" + i, "");
		}
		faces.submit(numero);
		assertFalse(numero.isValid());

		UIInput frase = (UIInput) faces.add("UISecretPhrase", "UISecretPhraseRendererApp", "frase");
		faces.param("f:frase.phrase", "minha-frase-secreta", "f:frase.count", "19");
		// Only decoding runs, so the value read below was stored by decode itself; the hyphens
		// survive and the count stays the string "19".
		frase.processDecodes(faces.context);
		SecretPhraseDataType value = (SecretPhraseDataType) frase.getValue();
		assertEquals("minha-frase-secreta", value.getValue());
		assertEquals("19", value.getNumberValue());
	}

	@Test
	public void slipCheckDigitsAndALoneAgencyDigitAreJudgedRight() {
		// Collection slip whose weighted sum leaves remainder 0, so its general check digit is 1.
		UIInput cobranca = (UIInput) faces.add("UIBoletoCobranca", "UIBoletoCobrancaRendererApp", "bc");
		submitFields(cobranca, "39825", "97919", "07483", "378876", "23286", "012904", "1", "47966697251027");
		assertTrue(faces.message(cobranca), cobranca.isValid());
		// Payment slip of type 8 (module 11, weights 2 to 9), each block followed by its own digit.
		UIInput pagamento = (UIInput) faces.add("UIBoletoPagamento", "UIBoletoPagamentoRendererApp", "bp");
		submitFields(pagamento, "82834646869", "9", "58969350492", "0", "58991394411", "8", "77151620466", "5");
		assertTrue(faces.message(pagamento), pagamento.isValid());
		// Each component gets its own id because all of them share one request, and the id keeps
		// their parameter names apart.
		UIInput erroBloco2 = (UIInput) faces.add("UIBoletoPagamento", "UIBoletoPagamentoRendererApp", "bq");
		// Identical to the valid payment slip except for the second block's digit, 1 instead of 0.
		submitFields(erroBloco2, "82834646869", "9", "58969350492", "1", "58991394411", "8", "77151620466", "5");
		assertFalse(erroBloco2.isValid());
		// A check digit typed without an agency.
		UIInput agencia = (UIInput) faces.add("UIAgencia", "UIAgenciaRendererApp", "ag");
		faces.param("f:ag.agencia", "", "f:ag.dc", "5");
		faces.submit(agencia);
		// An empty agency with a digit yields the same message as a wrong digit.
		assertEquals("Dígito da agência incorreto.", faces.message(agencia));
	}

	private void submitFields(UIInput c, String... fields) {
		for (int i = 0; i < fields.length; i++) {
			// The nth value becomes the parameter "<clientId>.input<n>", for example
			// "f:bc.input1".
			faces.param(c.getClientId(faces.context) + ".input" + (i + 1), fields[i]);
		}
		faces.submit(c);
	}

	@Test
	public void ticketedDeclarationWithEmptyTextAndSlipBoundToText() throws Exception {
		UIInput declaracao = (UIInput) faces.add("UIDeclaracaoConcordancia", "UIDeclaracaoConcordanciaRendererApp", "dc");
		// An empty message with the check box on is accepted.
		faces.param("f:dc.message", "", "f:dc.check", "on");
		faces.submit(declaracao);
		assertTrue(faces.message(declaracao), declaracao.isValid());

		// The "#{linha}" binding resolves to this request attribute, and rendering must show the
		// hyphenated line's last segment as a field value.
		faces.request.setAttribute("linha", "39825-97919-07483-378876-23286-012904-1-47966697251027");
		UIInput cobranca = (UIInput) faces.add("UIBoletoCobranca", "UIBoletoCobrancaRendererApp", "bc");
		cobranca.setValueBinding("value", faces.context.getApplication().createValueBinding("#{linha}"));
		assertTrue(faces.render(cobranca).contains("value=\"47966697251027\""));
	}
}
