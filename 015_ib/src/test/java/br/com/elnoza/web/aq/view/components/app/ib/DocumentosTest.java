/*
 * Submits CPF, CNPJ, CEP and phone inputs through IbFaces and checks validity, the converted value
 * or the first queued message summary. Each test uses distinct component ids, so its parameters do
 * not collide on the shared request.
 */
package br.com.elnoza.web.aq.view.components.app.ib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.faces.component.UIInput;

import org.junit.After;
import org.junit.Test;

/**
 * CPF, CNPJ, CEP and phone inputs: the request parameters go through the component's renderer
 * (decode), converter and validator, as in a page submit.
 */
public class DocumentosTest {

	private final IbFaces f = new IbFaces();

	@After
	public void release() {
		f.release();
	}

	/**
	 * Sends four parts under the fixed id "cpf", so it must be called with at least four arguments
	 * and at most once per test.
	 */
	private UIInput cpf(String... partes) {
		UIInput c = (UIInput) f.add("UICpf", "UICpfRenderer", "cpf");
		f.param("f:cpf_cpfCampo1", partes[0], "f:cpf_cpfCampo2", partes[1], "f:cpf_cpfCampo3", partes[2], "f:cpf_cpfCampo4", partes[3]);
		f.submit(c);
		return c;
	}

	/**
	 * Sends one parameter per part, numbered from 1. The caller chooses the id, so one test can
	 * submit two CNPJs.
	 */
	private UIInput cnpj(String id, String... partes) {
		UIInput c = (UIInput) f.add("UICnpj", "UICnpjRenderer", id);
		for (int i = 0; i < partes.length; i++) {
			f.param("f:" + id + "_cnpjCampo" + (i + 1), partes[i]);
		}
		f.submit(c);
		return c;
	}

	@Test
	public void cpfValidoViraCpfDataType() {
		// In the validator's check, the first digit is 295 % 11 = 9, giving 11 - 9 = 2. The second
		// is 347 % 11 = 6, giving 5, so 52998224725 passes.
		UIInput c = cpf("529", "982", "247", "25");
		assertTrue(c.isValid());
		assertEquals("52998224725", c.getValue().toString());
	}

	@Test
	public void cpfComDigitoErradoERecusado() {
		// The first check digit 2 matches, but the second must be 5, so the trailing 4 fails only
		// the check-digit test.
		UIInput c = cpf("529", "982", "247", "24");
		assertFalse(c.isValid());
		assertEquals("D\u00edgito verificador do CPF incorreto.", f.message(c));
	}

	@Test
	public void cpfRecusadoMostraAMensagemUmaVez() {
		UIInput c = cpf("529", "982", "247", "24");
		// All eleven characters are digits and the length is right, so only the check-digit branch
		// queues a message. next() finds it and nothing follows.
		java.util.Iterator<?> it = f.context.getMessages(c.getClientId(f.context));
		it.next();
		assertFalse(it.hasNext());
	}

	@Test
	public void cpfIncompletoERecusado() {
		// The blank middle part trips the validator's '#' or length check. That message is queued
		// first, and it is the one f.message returns.
		UIInput c = cpf("529", "", "247", "25");
		assertFalse(c.isValid());
		assertEquals("CPF incompleto: informe os 11 d\u00edgitos.", f.message(c));
	}

	@Test
	public void cpfVazioObrigatorio() {
		UIInput c = (UIInput) f.add("UICpf", "UICpfRenderer", "cpf");
		c.setRequired(true);
		f.submit(c);
		assertFalse(c.isValid());
		assertEquals("Informe o CPF.", f.message(c));
	}

	@Test
	public void cnpjValidoEDigitoErrado() {
		// With weights 5 to 2 and 9 to 2, the sum 102 % 11 = 3 gives 8. The second pass gives 120
		// % 11 = 10, which gives 1, so 81 is valid.
		assertTrue(cnpj("cnpj", "11", "222", "333", "0001", "81").isValid());
		UIInput c = cnpj("cnpj2", "11", "222", "333", "0001", "82");
		assertFalse(c.isValid());
		assertEquals("D\u00edgito verificador do CNPJ incorreto.", f.message(c));
	}

	@Test
	public void cnpjVazioObrigatorio() {
		UIInput c = (UIInput) f.add("UICnpj", "UICnpjRenderer", "cnpj");
		c.setRequired(true);
		f.submit(c);
		assertFalse(c.isValid());
		assertEquals("Informe o CNPJ.", f.message(c));
	}

	@Test
	public void cepValidoECurto() {
		UIInput c = (UIInput) f.add("UICep", "UICepRenderer", "cep");
		// A two-digit suffix is refused with the suffix-length message. The three-digit suffix on
		// the second component passes.
		f.param("f:cep.codigo", "01310", "f:cep.sufixo", "10");
		f.submit(c);
		assertFalse(c.isValid());
		assertEquals("O sufixo do CEP deve ter 3 d\u00edgitos.", f.message(c));

		UIInput ok = (UIInput) f.add("UICep", "UICepRenderer", "cep2");
		f.param("f:cep2.codigo", "01310", "f:cep2.sufixo", "100");
		f.submit(ok);
		assertTrue(ok.isValid());
	}

	@Test
	public void telefoneComLetrasERecusado() {
		UIInput c = (UIInput) f.add("UITelefone", "UITelefoneRenderer", "tel");
		f.param("f:tel.ddd", "ab", "f:tel.telefone", "abcdefgh");
		f.submit(c);
		assertFalse(c.isValid());
		assertEquals("O telefone deve conter somente n\u00fameros.", f.message(c));
	}

	@Test
	public void telefoneValidoEVazioObrigatorio() {
		UIInput c = (UIInput) f.add("UITelefone", "UITelefoneRenderer", "tel");
		f.param("f:tel.ddd", "11", "f:tel.telefone", "32223333");
		f.submit(c);
		assertTrue(c.isValid());

		UIInput vazio = (UIInput) f.add("UITelefone", "UITelefoneRenderer", "tel2");
		// No parameters are sent for "tel2", so the required flag alone decides, and the
		// required-phone message is expected.
		vazio.setRequired(true);
		f.submit(vazio);
		assertFalse(vazio.isValid());
		assertEquals("Informe o telefone.", f.message(vazio));
	}
}
