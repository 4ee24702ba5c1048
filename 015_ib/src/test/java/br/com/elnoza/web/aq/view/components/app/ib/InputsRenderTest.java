/*
 * Renders each input component of the part through IbFaces and checks that the HTML holds expected
 * fragments: field names built from the "f" form id, stylesheet or script names, and labels.
 * Attributes travel as name/value pairs to add(). Each render starts from an emptied buffer, so
 * each check sees only that component's output.
 */
package br.com.elnoza.web.aq.view.components.app.ib;

import static org.junit.Assert.assertTrue;

import br.com.elnoza.web.aq.view.components.app.ib.UICalculator.ItemSaldo;
import br.com.elnoza.web.aq.view.components.app.ib.UICalculator.UICalculatorDataType;

import java.util.Arrays;

import javax.faces.component.UIComponent;
import javax.faces.component.html.HtmlInputTextarea;

import org.junit.After;
import org.junit.Test;

/**
 * Each input component of the part rendered through the renderer registered for it in
 * META-INF/faces-config.xml, with the resources of META-INF/resources-config.xml.
 */
public class InputsRenderTest {

	/**
	 * A new IbFaces per test, released after it, so each render starts from its own FacesContext.
	 */
	private final IbFaces f = new IbFaces();

	@After
	public void release() {
		f.release();
	}

	/**
	 * Fails on the first missing fragment, and the message includes both the fragment and the
	 * whole HTML.
	 */
	private static void contains(String html, String... parts) {
		for (String part : parts) {
			assertTrue(part + " in " + html, html.contains(part));
		}
	}

	@Test
	public void cpfECnpjEmCamposSeparados() throws Exception {
		// The stylesheet URL carries the "/custodia" context path that IbFaces sets on the
		// request. Only the first and fourth CPF fields are checked.
		contains(f.render(f.add("UICpf", "UICpfRenderer", "cpf", "labelCpf", "CPF")),
				"/custodia/faces/css/defaultStylesUICpfIB.css", "name=\"f:cpf_cpfCampo1\"", "name=\"f:cpf_cpfCampo4\"", "CPF");
		contains(f.render(f.add("UICnpj", "UICnpjRenderer", "cnpj")), "name=\"f:cnpj_cnpjCampo5\"");
	}

	@Test
	public void cepETelefone() throws Exception {
		// CEP and phone fields are named with a dot after the id, while CPF and CNPJ use an
		// underscore.
		contains(f.render(f.add("UICep", "UICepRenderer", "cep")), "name=\"f:cep.codigo\"", "name=\"f:cep.sufixo\"", ">CEP<");
		contains(f.render(f.add("UITelefone", "UITelefoneRenderer", "tel")), "name=\"f:tel.ddd\"", "name=\"f:tel.telefone\"");
	}

	@Test
	public void agenciaContaEIntervalo() throws Exception {
		contains(f.render(f.add("UIAgenciaIB", "UIAgenciaIBRenderer", "ag")), "name=\"f:ag_agencia\"");
		contains(f.render(f.add("UIContaIB", "UIContaIBRenderer", "cc")), "name=\"f:cc_conta\"");
		contains(f.render(f.add("UIValueInterval", "UIValueIntervalRenderer", "vi")), "name=\"f:vi_valueInicio\"", "name=\"f:vi_valueFinal\"");
	}

	@Test
	public void calendarios() throws Exception {
		contains(f.render(f.add("UICalendarIB", "UICalendarRenderer", "dt")), "defaultScriptUICalendarIB.js", "f:dt");
		contains(f.render(f.add("UICalendarPeriod", "UICalendarPeriodRenderer", "per")), "f:per", "De");
		contains(f.render(f.add("UICalendarSchedule", "UICalendarScheduleRenderer", "ag")), "f:ag", "Hoje");
	}

	@Test
	public void contadorDeCaracteresDoTextarea() throws Exception {
		// The textarea is added straight to the form, so the counter's forId "texto" resolves to a
		// sibling with client id "f:texto".
		HtmlInputTextarea texto = new HtmlInputTextarea();
		texto.setId("texto");
		f.form.getChildren().add(texto);
		contains(f.render(f.add("UICharCounter", "UICharCounterRenderer", "cont", "forId", "texto", "maxlength", "200")), "f:texto", "200");
	}

	@Test
	public void calculadoraComOsSaldos() throws Exception {
		UICalculatorDataType saldos = new UICalculatorDataType();
		saldos.setSaldoContaCorrente(Double.valueOf(1500.25));
		saldos.setSaldoContaPoupanca(Double.valueOf(320.0));
		saldos.setInvestimentos(Arrays.asList(new ItemSaldo("CDB", Double.valueOf(10000.0))));
		saldos.setCreditos(Arrays.asList(new ItemSaldo("Limite", Double.valueOf(2000.0))));
		// The balances travel as the "valores" attribute. The render must show the investment
		// label "CDB" from the list.
		UIComponent calc = f.add("UICalculator", "UICalculatorRenderer", "calc", "btnIds", "abrirCalc", "valores", saldos);
		contains(f.render(calc), "Calculadora", "CDB");
	}

	@Test
	public void tamanhoDaFonte() throws Exception {
		// Only the default render is checked, for the normal-size label and the "#conteudo"
		// selector.
		contains(f.render(f.add("UIFontSize", "UIFontSizeRenderer", "fonte")), "Fonte normal", "#conteudo");
	}
}
