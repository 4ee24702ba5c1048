/*
 * Submits branch and account numbers, value intervals, a UF and a combo choice through IbFaces,
 * which runs decode, conversion and validation for the component. Each test checks validity, the
 * queued message or the converted value. Components are added to the one form with distinct ids,
 * so their parameter names do not collide on the shared mock request.
 */
package br.com.elnoza.web.aq.view.components.app.ib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import br.com.elnoza.web.aq.view.components.app.ib.UICombo.LeafComboItemDataType;
import br.com.elnoza.web.aq.view.components.app.ib.UICombo.ParentComboItemDataType;
import br.com.elnoza.web.aq.view.components.app.ib.UICombo.RootComboItemDataType;
import br.com.elnoza.web.aq.view.components.app.ib.UICombo.UICombo;
import br.com.elnoza.web.aq.view.components.app.ib.UIUF.provider.bean.UfItem;

import javax.faces.component.UIInput;

import org.junit.After;
import org.junit.Test;

/**
 * Branch and account check digits (module 11), the value interval, the UF list and the combo:
 * submitted through the component's renderer, converter and validator.
 */
public class ContasEValoresTest {

	/**
	 * JUnit makes a new instance for each test method, so every test gets its own FacesContext and
	 * data context, and release() closes both after the test.
	 */
	private final IbFaces f = new IbFaces();

	@After
	public void release() {
		f.release();
	}

	/**
	 * The params are flat name/value pairs. They are added to the request before the component is
	 * decoded and validated, so its renderer reads them during decode.
	 */
	private UIInput submit(String type, String renderer, String id, String... params) {
		UIInput c = (UIInput) f.add(type, renderer, id);
		f.param(params);
		f.submit(c);
		return c;
	}

	@Test
	public void agenciaComDigitoCertoEErrado() {
		// The branch number is the same in both submits and only the check digit changes. Digit 3
		// is accepted, and digit 5 marks the input invalid and queues a message.
		assertTrue(submit("UIAgenciaIB", "UIAgenciaIBRenderer", "ag", "f:ag_agencia", "1234", "f:ag_dc", "3").isValid());
		UIInput errada = submit("UIAgenciaIB", "UIAgenciaIBRenderer", "ag2", "f:ag2_agencia", "1234", "f:ag2_dc", "5");
		assertFalse(errada.isValid());
		assertNotNull(f.message(errada));
	}

	@Test
	public void contaComDigitoCertoEErrado() {
		assertTrue(submit("UIContaIB", "UIContaIBRenderer", "cc", "f:cc_conta", "1234567", "f:cc_dc", "4").isValid());
		assertFalse(submit("UIContaIB", "UIContaIBRenderer", "cc2", "f:cc2_conta", "1234567", "f:cc2_dc", "5").isValid());
	}

	@Test
	public void agenciaEContaVaziasComDigitoSaoRecusadasSemErro() {
		// A blank number with a check digit present is refused for both components. A message is
		// checked only for the branch.
		UIInput agencia = submit("UIAgenciaIB", "UIAgenciaIBRenderer", "ag", "f:ag_agencia", "", "f:ag_dc", "5");
		assertFalse(agencia.isValid());
		assertNotNull(f.message(agencia));
		assertFalse(submit("UIContaIB", "UIContaIBRenderer", "cc", "f:cc_conta", "", "f:cc_dc", "4").isValid());
	}

	@Test
	public void intervaloDeValores() {
		// Amounts use Brazilian format, with dots between thousands and a comma before the
		// decimals. The swapped pair, where the start is greater than the end, must fail with the
		// interval message.
		UIInput ok = submit("UIValueInterval", "UIValueIntervalRenderer", "vi",
				"f:vi_valueInicio", "1.000,00", "f:vi_valueFinal", "2.500,50");
		assertTrue(ok.isValid());
		UIInput invertido = submit("UIValueInterval", "UIValueIntervalRenderer", "vi2",
				"f:vi2_valueInicio", "2.500,50", "f:vi2_valueFinal", "1.000,00");
		assertFalse(invertido.isValid());
		assertEquals("Intervalo de valores inv\u00e1lido.", f.message(invertido));
	}

	@Test
	public void ufSubmetidaViraItemDaListaPadrao() throws Exception {
		// The submitted code "SP" converts to the UfItem of the default list. The rendered options
		// include other UFs, such as AC, and mark one as selected.
		UIInput uf = submit("UIUF", "UIUFRenderer", "uf", "f:uf", "SP");
		assertEquals("S\u00e3o Paulo", ((UfItem) uf.getValue()).getUfName());
		String html = f.render(uf);
		assertTrue(html, html.contains("<option value=\"AC\""));
		assertTrue(html, html.contains("selected=\"selected\""));
	}

	@Test
	public void comboAchaAFolhaSubmetidaERecusaAInexistente() throws Exception {
		// The tree has a root with a parent node "Fundos" holding leaf "rf", and a leaf "poup"
		// directly under the root. Submitting "rf" checks that the lookup descends into parent
		// nodes.
		RootComboItemDataType root = new RootComboItemDataType();
		ParentComboItemDataType fundos = new ParentComboItemDataType("Fundos", "Fundos de investimento");
		fundos.addChild(new LeafComboItemDataType("rf", "Renda fixa", "Fundo de renda fixa", "Baixo risco"));
		root.addChild(fundos);
		root.addChild(new LeafComboItemDataType("poup", "Poupan\u00e7a", "Conta poupan\u00e7a", "Liquidez di\u00e1ria"));
		UICombo combo = (UICombo) f.add("UICombo", "UIComboRenderer", "combo");
		combo.setComboOptions(root);
		f.param("f:combo", "rf");
		f.submit(combo);
		assertEquals("Renda fixa", ((LeafComboItemDataType) combo.getValue()).getLabel());
		String html = f.render(combo);
		assertTrue(html, html.contains("Fundo de renda fixa"));

		// The same tree serves a second combo. The id "xx" matches no leaf, so the value is left
		// null instead of any item.
		UICombo outro = (UICombo) f.add("UICombo", "UIComboRenderer", "combo2");
		outro.setComboOptions(root);
		f.param("f:combo2", "xx");
		f.submit(outro);
		assertNull(outro.getValue());
	}
}
