/*
 * JUnit tests that check how Cnpj, Cpf and CEP split digit strings into numeric parts and rebuild
 * padded or formatted text, and how code lookups turn procedure values into enum constants, or
 * null when none match.
 */
package br.com.elnoza.web.custodia.service.business.dadoscliente.bean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

import br.com.elnoza.web.custodia.service.business.suporteautenticacao.bean.StatusTipoChaveAcesso;

/**
 * Regras de CNPJ, CPF, CEP e dos codigos lidos das procedures.
 */
public class DocumentosClienteTest {

    @Test
    public void cnpjDeColunaNumericaSemZerosAEsquerda() {
        // BigDecimal.toPlainString() de 00.360.305/0001-04 perde os zeros a esquerda
        Cnpj cnpj = Cnpj.valueOf("360305000104");
        // The 12 digits are left-padded to 14, 00360305000104, and split as base 00360305, branch
        // 0001 and check digits 04.
        assertEquals(Integer.valueOf(360305), cnpj.getNumero());
        assertEquals(Integer.valueOf(1), cnpj.getFilial());
        assertEquals(Integer.valueOf(4), cnpj.getControle());
        assertEquals("00360305000104", cnpj.getCnpjSemFormatacao());
        assertEquals("00.360.305/0001-04", cnpj.getCnpjFormatado());
    }

    @Test
    public void cpfFormatadoEValorVazio() {
        Cpf cpf = Cpf.valueOf("012.345.678-90");
        assertEquals(Integer.valueOf(12345678), cpf.getNumero());
        assertEquals(Integer.valueOf(90), cpf.getControle());
        assertEquals("01234567890", new Cpf(12345678, 90).getCpfSemFormatacao());
        assertEquals("012.345.678-90", cpf.getCpfFormatado());
        // An empty string is expected to give null, not a Cpf.
        assertNull(Cpf.valueOf(""));
    }

    @Test
    public void cepSeparaPrefixoESufixo() {
        CEP cep = CEP.valueOf("1310100");
        assertEquals(Integer.valueOf(1310), cep.getPrefixo());
        assertEquals(Integer.valueOf(100), cep.getSufixo());
        // Prefix 1310 is padded back to 01310 and suffix 100 is appended, giving eight digits.
        assertEquals("01310100", cep.getCepDesformatado());
    }

    @Test
    public void codigosDasProcedures() {
        assertEquals(TipoPessoa.JURIDICA, TipoPessoa.getTipoPessoa("J"));
        assertEquals(StatusTipoChaveAcesso.ICP, StatusTipoChaveAcesso.getStatusTipoChaveAcesso(2));
        // The test expects "X" to match no situation code, so the lookup returns null.
        assertNull(StatusSituacaoUsuario.getStatusSituacaoUsuario("X"));
    }
}
