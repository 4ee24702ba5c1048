package br.com.elnoza.web.aq.view.validators.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import br.com.elnoza.web.aq.view.Jsf;
import br.com.elnoza.web.aq.view.components.arq.UIClientSideValidation.taglib.CommonsValidatorTag;

import javax.faces.component.UIComponent;
import javax.faces.component.UIInput;
import javax.faces.component.html.HtmlForm;
import javax.faces.component.html.HtmlInputText;
import javax.faces.convert.Converter;
import javax.faces.convert.ConverterException;
import javax.faces.validator.Validator;
import javax.faces.validator.ValidatorException;

import org.junit.After;
import org.junit.Test;

/**
 * The CNPJ converter and the CNPJ, CPF, ConditionalRequired, EqualValue and commons validators,
 * each built by the id its tag names (faces-config.xml), the tags evaluating their attributes
 * with the TAG_UTILITY_BEAN.
 */
public class ConvertersAndValidatorsTest {

	/**
	 * Each test instance gets its own faces context and form, and release() runs after every test,
	 * so nothing leaks between tests.
	 */
	private final Jsf jsf = new Jsf();
	private final HtmlForm form = new HtmlForm();

	public ConvertersAndValidatorsTest() {
		// The form id "f" becomes the prefix of every client id, which is why the compare rule
		// below names "f:senha".
		form.setId("f");
		jsf.context.getViewRoot().getChildren().add(form);
	}

	@After
	public void release() {
		jsf.release();
	}

	/**
	 * The input joins the form with its submitted value, so validators that look up another field
	 * by id can find it.
	 */
	private HtmlInputText input(String id, String submitted) {
		HtmlInputText in = new HtmlInputText();
		in.setId(id);
		in.setSubmittedValue(submitted);
		form.getChildren().add(in);
		return in;
	}

	/**
	 * Returns the summary of the refusal. fail() throws an AssertionError rather than a
	 * ValidatorException, so an accepted value ends the test, and the return after it is never
	 * reached.
	 */
	private String rejected(Validator validator, UIComponent component, Object value) {
		try {
			validator.validate(jsf.context, component, value);
			fail("accepted " + value);
			return null;
		} catch (ValidatorException e) {
			return e.getFacesMessage().getSummary();
		}
	}

	/** Digits only and the 9/5/2 masks give the 000.000.000/00000-00 form; anything else is refused. */
	@Test
	public void cnpjConverter() {
		Converter converter = jsf.context.getApplication().createConverter("CNPJConverter");
		UIInput in = input("cnpj", null);
		// Sixteen digits split 3.3.3/5-2: "0112223330000181" gives "011.222.333/00001-81".
		assertEquals("011.222.333/00001-81", converter.getAsObject(jsf.context, in, "0112223330000181"));
		// A partly masked value with the same digits converts to the same form.
		assertEquals("011.222.333/00001-81", converter.getAsObject(jsf.context, in, "011222333/00001-81"));
		assertEquals("011.222.333/00001-81", converter.getAsString(jsf.context, in, "011.222.333/00001-81"));
		// An empty string stays empty and is not refused.
		assertEquals("", converter.getAsObject(jsf.context, in, ""));
		try {
			// A value that fits neither form throws ConverterException, and the message repeats
			// the input after "CNPJ inválido: ".
			converter.getAsObject(jsf.context, in, "12.345-6");
			fail();
		} catch (ConverterException e) {
			assertEquals("CNPJ inválido: 12.345-6", e.getFacesMessage().getSummary());
		}
	}

	/** The check digits decide: the converter's form and plain digits pass, a wrong digit or repeated digits fail. */
	@Test
	public void cnpjAndCpfValidators() throws Exception {
		UIInput in = input("doc", null);
		Validator cnpj = new CNPJValidatorTag().createValidator();
		cnpj.validate(jsf.context, in, "011.222.333/00001-81");
		// Both the masked form and the plain 14 digits pass, because only the check digits decide.
		cnpj.validate(jsf.context, in, "11222333000181");
		// Changing the last check digit from 1 to 2 refuses the value, and the message repeats the
		// input.
		assertEquals("CNPJ inválido: 11222333000182", rejected(cnpj, in, "11222333000182"));
		// A run of one digit is refused even though the check-digit arithmetic alone would accept
		// it; the same holds for the CPF below.
		rejected(cnpj, in, "00000000000000");

		Validator cpf = new CPFValidatorTag().createValidator();
		cpf.validate(jsf.context, in, "111.444.777-35");
		assertEquals("CPF inválido: 111.444.777-36", rejected(cpf, in, "111.444.777-36"));
		rejected(cpf, in, "111.111.111-11");
		// Too few digits are refused.
		rejected(cpf, in, "1234");
	}

	/** The field is required while the other one is empty; the index form only when the other holds that item's value. */
	@Test
	public void conditionalRequired() throws Exception {
		// While tipo's submitted value is empty, documento is refused even with "123" passed as
		// its value.
		UIInput tipo = input("tipo", "");
		UIInput documento = input("documento", null);
		ConditionalRequiredValidatorTag tag = new ConditionalRequiredValidatorTag();
		tag.setFor("tipo");
		tag.setArg("Documento");
		Validator validator = tag.createValidator();
		rejected(validator, documento, "123");
		// Only tipo's submitted value changes, and the same validator instance now accepts.
		tipo.setSubmittedValue("PF");
		validator.validate(jsf.context, documento, "123");

		// Index 0 picks this first UISelectItem child of documento. The tag must create the
		// validator again to use the index.
		javax.faces.component.UISelectItem pf = new javax.faces.component.UISelectItem();
		pf.setItemValue("PF");
		documento.getChildren().add(pf);
		tag.setIndex("0");
		validator = tag.createValidator();
		tipo.setSubmittedValue("");
		// With tipo empty, the item's value "PF" is refused and any other value such as "PJ"
		// passes.
		rejected(validator, documento, "PF");
		validator.validate(jsf.context, documento, "PJ");
	}

	/** The confirmation must equal the field named by "for"; an unknown field is an error too. */
	@Test
	public void equalValue() throws Exception {
		// The validator compares against senha's submitted value.
		input("senha", "abc123");
		UIInput confirmacao = input("confirmacao", null);
		EqualValueValidatorTag tag = new EqualValueValidatorTag();
		tag.setFor("senha");
		tag.setFieldLabel("Senha");
		tag.setFieldCheckLabel("Confirmação");
		Validator validator = tag.createValidator();
		validator.validate(jsf.context, confirmacao, "abc123");
		rejected(validator, confirmacao, "abc124");
		// When "for" names no field, the value is refused even though it matches.
		tag.setFor("inexistente");
		rejected(tag.createValidator(), confirmacao, "abc123");
	}

	/** commonsValidator: the rule of its type from validator-rules.xml, the message with arg. */
	@Test
	public void commonsValidatorRules() throws Exception {
		UIInput cep = input("cep", null);
		CommonsValidatorTag tag = new CommonsValidatorTag();
		tag.setType("mask");
		// The mask is a regular expression; here it is a CEP such as 01310-100.
		tag.setMask("^\\d{5}-\\d{3}$");
		tag.setArg("CEP");
		Validator validator = tag.createValidator();
		validator.validate(jsf.context, cep, "01310-100");
		assertEquals("CEP é inválido.", rejected(validator, cep, "0131"));

		tag = new CommonsValidatorTag();
		tag.setType("maxlength");
		// The expression is evaluated when the validator is created: 3 + 2 gives 5, so "ABCDE"
		// passes and "ABCDEF" is refused.
		tag.setMaxlength("#{3 + 2}");
		tag.setArg("Sigla");
		validator = tag.createValidator();
		validator.validate(jsf.context, cep, "ABCDE");
		assertEquals("Sigla deve ter no máximo 5 caracteres.", rejected(validator, cep, "ABCDEF"));

		input("senha", "abc");
		tag = new CommonsValidatorTag();
		tag.setType("compare");
		// The compare rule takes the full client id, form prefix included.
		tag.setCompareFieldId("f:senha");
		tag.setArg("Confirmação");
		// arg and arg1 fill the two places in the mismatch message.
		tag.setArg1("Senha");
		validator = tag.createValidator();
		validator.validate(jsf.context, cep, "abc");
		assertEquals("Confirmação não confere com Senha.", rejected(validator, cep, "abd"));
	}
}
