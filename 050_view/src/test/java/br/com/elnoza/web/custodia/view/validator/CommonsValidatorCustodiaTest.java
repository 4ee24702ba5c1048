/*
 * Checks two rules of the validator that the JSF application creates from its class name. Each
 * rule takes the value under test and a comma-separated list of field ids, whose submitted values
 * it reads from the view. Before each test, abrir adds the field "inicial" with the submitted
 * value "1.000,00" and an empty field "vazio" to the harness form.
 */
package br.com.elnoza.web.custodia.view.validator;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import br.com.elnoza.web.custodia.view.CustodiaFaces;

import java.util.Arrays;

import javax.faces.component.UISelectItems;
import javax.faces.component.html.HtmlInputText;
import javax.faces.component.html.HtmlSelectOneRadio;
import javax.faces.model.SelectItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The custody rules of the client-side validation (validator-rules.xml of 012_view:
 * valorObrigatorioSeOutroPreenchido, valorInicialFinal), the validator registered under its class
 * name in META-INF/faces-config.xml, against the values submitted in the other fields of the view.
 */
public class CommonsValidatorCustodiaTest {

	private CustodiaFaces faces;

	private CommonsValidatorCustodia validador;

	@Before
	public void abrir() {
		faces = new CustodiaFaces();
		validador = (CommonsValidatorCustodia) faces.context.getApplication().createValidator(CommonsValidatorCustodia.class.getName());
		HtmlInputText inicial = (HtmlInputText) faces.add(faces.form, "javax.faces.HtmlInputText", "inicial");
		inicial.setSubmittedValue("1.000,00");
		faces.add(faces.form, "javax.faces.HtmlInputText", "vazio");
	}

	@After
	public void fechar() {
		faces.release();
	}

	/**
	 * Against an initial value of 1.000,00, the final value 2.000,00 passes, 500,00 fails and a
	 * non-numeric value fails. This shows the values are compared as numbers written with dot
	 * thousands separators and comma decimals.
	 */
	@Test
	public void valorFinalNaoPodeSerMenorQueOInicial() {
		assertTrue(validador.validarValorInicialFinal("2.000,00", "inicial"));
		assertFalse(validador.validarValorInicialFinal("500,00", "inicial"));
		assertFalse(validador.validarValorInicialFinal("abc", "inicial"));
	}

	/**
	 * An empty value fails for "vazio,inicial" because inicial holds a value, even though vazio is
	 * empty. A filled value passes, and an empty value passes when the only field listed is empty.
	 */
	@Test
	public void valorObrigatorioQuandoOOutroFoiPreenchido() {
		assertFalse(validador.validarValorObrigatorioSeOutroPreenchido("", "vazio,inicial"));
		assertTrue(validador.validarValorObrigatorioSeOutroPreenchido("10", "inicial"));
		assertTrue(validador.validarValorObrigatorioSeOutroPreenchido("", "vazio"));
	}

	/**
	 * "tipo[0]" refers to the radio's first select item, "S". Since the submitted value equals
	 * that item, the other field counts as filled, so an empty value fails while "10" passes.
	 */
	@Test
	public void valorObrigatorioQuandoOOutroTemOItemDaListaDeItens() {
		HtmlSelectOneRadio tipo = (HtmlSelectOneRadio) faces.add(faces.form, "javax.faces.HtmlSelectOneRadio", "tipo");
		UISelectItems itens = new UISelectItems();
		itens.setValue(Arrays.asList(new SelectItem("S", "Sim"), new SelectItem("N", "N\u00e3o")));
		tipo.getChildren().add(itens);
		tipo.setSubmittedValue("S");

		assertTrue(validador.validarValorObrigatorioSeOutroPreenchido("10", "tipo[0]"));
		assertFalse(validador.validarValorObrigatorioSeOutroPreenchido("", "tipo[0]"));
	}
}
