package br.com.elnoza.web.aq.view.components.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import br.com.elnoza.web.aq.view.components.app.UIAgencia.AgenciaDataType;
import br.com.elnoza.web.aq.view.components.app.UIConta.ContaDataType;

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
		assertTrue(html, html.contains("f:ag.agencia"));

		// 1234: 4*2+3*3+2*4+1*5 = 30, 11 - 30 % 11 = 3
		faces.param("f:ag.agencia", "1234", "f:ag.dc", "3");
		faces.submit(agencia);
		assertTrue(agencia.isValid());
		AgenciaDataType value = (AgenciaDataType) agencia.getValue();
		assertEquals("1234", value.getAgencia());
		assertEquals("3", value.getDc());

		AppFaces other = new AppFaces();
		try {
			UIInput wrong = (UIInput) other.add("UIAgencia", "UIAgenciaRendererApp", "ag");
			other.param("f:ag.agencia", "1234", "f:ag.dc", "5");
			other.submit(wrong);
			assertFalse(wrong.isValid());
			assertEquals("Dígito da agência incorreto.", other.message(wrong));
		} finally {
			other.release();
		}
	}

	@Test
	public void accountConverterAndValidatorCheckTheDigit() {
		UIInput conta = (UIInput) faces.add("UIConta", "UIContaRendererApp", "cc");
		ContaDataType good = (ContaDataType) conta.getConverter().getAsObject(faces.context, conta, "12345-5");
		assertEquals("12345", good.getConta());
		Validator validator = conta.getValidators()[0];
		validator.validate(faces.context, conta, good);
		try {
			validator.validate(faces.context, conta, conta.getConverter().getAsObject(faces.context, conta, "12345-4"));
			fail("wrong check digit accepted");
		} catch (ValidatorException e) {
			assertEquals("Dígito da conta incorreto.", e.getFacesMessage().getSummary());
		}
		try {
			validator.validate(faces.context, conta, conta.getConverter().getAsObject(faces.context, conta, "12a45-4"));
			fail("letters accepted");
		} catch (ValidatorException e) {
			assertEquals("A conta deve conter somente números.", e.getFacesMessage().getSummary());
		}
		assertNull(((ContaDataType) conta.getConverter().getAsObject(faces.context, conta, "")).getConta());
	}
}
