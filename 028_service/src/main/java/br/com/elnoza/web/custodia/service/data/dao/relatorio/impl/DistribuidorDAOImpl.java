/*
 * Maps distributor rows from two stored procedures into Distribuidor objects. One method filters
 * by access profile and separates individual agents from companies by a null branch number. The
 * other filters by profile plus a company list in XML and types every row as a legal entity. Both
 * read the code, name and document parts from the same column names.
 */
package br.com.elnoza.web.custodia.service.data.dao.relatorio.impl;

import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Cnpj;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Cpf;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.TipoPessoa;
import br.com.elnoza.web.custodia.service.business.fundos.bean.Distribuidor;
import br.com.elnoza.web.custodia.service.business.perfil.bean.Perfil;
import br.com.elnoza.web.custodia.service.data.dao.SpringJDBCBase;
import br.com.elnoza.web.custodia.service.data.dao.relatorio.IDistribuidorDAO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.springframework.jdbc.core.namedparam.MapSqlParameterSource;
import org.springframework.jdbc.core.namedparam.SqlParameterSource;

/**
 * Distribuidor DAO IMPL.
 * 
 */
public class DistribuidorDAOImpl extends SpringJDBCBase implements IDistribuidorDAO {

    /** Constante PROC_OBTER_LISTA_DISTRIBUIDOR. */
    private static final String PROC_OBTER_LISTA_DISTRIBUIDOR = "perfil.pSelListaDistribuidor01";

    /** Constante PROC_OBTER_LISTA_DISTRIBUIDOR_EMPRESA. */
    private static final String PROC_OBTER_LISTA_DISTRIBUIDOR_EMPRESA = "fundos.pSelListaDistribuidoresEmpresa01";
	
    @Override
    public List<Distribuidor> obterListaDistribuidor(Perfil perfil) {

        List<Distribuidor> listaDistribuidor = new ArrayList<Distribuidor>();
        List<Map<String, Object>> resultado = null;

        // The profile code is the only filter for this query.
        SqlParameterSource entrada = new MapSqlParameterSource().addValue("cPrfilAcssoWebCtdia",
                perfil.getCodigo());

        // Unlike the client and shareholder lookups, these calls use criarChamadaProcedure rather
        // than the legacy variant.
        resultado = this.obterResultado(this.criarChamadaProcedure(PROC_OBTER_LISTA_DISTRIBUIDOR).execute(
                    entrada));

        for (Iterator<Map<String, Object>> rows = resultado.iterator(); rows.hasNext();) {
            Map<String, Object> linha = rows.next();
            Distribuidor distribuidor = new Distribuidor();

            distribuidor.setCodigoExterno(((String) linha.get("cDtdorFundoSistExter")).trim());
            // The same column fills both razaoSocial and nomeFantasia.
            distribuidor.setRazaoSocial(((String) linha.get("iDtdorWebCtdia")).trim());
            distribuidor.setNomeFantasia(((String) linha.get("iDtdorWebCtdia")).trim());

            BigDecimal filial = (BigDecimal) linha.get("cFlialCpfCnpj");
            BigDecimal numeroCpfCnpj = (BigDecimal) linha.get("cCpfCnpj");
            BigDecimal numeroControle = (BigDecimal) linha.get("cCtrlCpfCnpj");

            // Sem filial: agente autônomo pessoa física
            if (filial == null) {
                // The CPF holds only the number and check digits, and the Cnpj stays unset for
                // this row.
                distribuidor.setTipoPessoa(TipoPessoa.FISICA);
                Cpf cpf = new Cpf();
                // intValue keeps only the integer part, and a value beyond the int range wraps, so
                // each document part must fit in an int.
                cpf.setNumero(numeroCpfCnpj.intValue());
                cpf.setControle(numeroControle.intValue());
                distribuidor.setCpfAgenteAutonomo(cpf);
                distribuidor.setAgenteAutonomo(true);
            } else {
                // With a branch present, the three parts form a CNPJ of number, branch and check
                // digits.
                distribuidor.setTipoPessoa(TipoPessoa.JURIDICA);
                Cnpj cnpj = new Cnpj();
                cnpj.setNumero(numeroCpfCnpj.intValue());
                cnpj.setFilial(filial.intValue());
                cnpj.setControle(numeroControle.intValue());
                distribuidor.setCnpj(cnpj);
            }

            listaDistribuidor.add(distribuidor);
        }

        return listaDistribuidor;
    }

	/**
	 *  realiza a invocacao da stored procedure que ira realizar(pgl: Fundos.
	 * PSelListaDistribuidoresEmpresa
	 *  Procedure de objetivo consultar a lista de Distribuidores
	 * quando o usuario eh de uma empresa.).
	 * 
	 * @param pXmlEmpresas
	 *            the xml empresas
	 * @param pPerfil
	 *            the perfil
	 * @return the list< distribuidor>
	 */
	@Override
	public List<Distribuidor> obterListaDistribuidor(String pXmlEmpresas, Perfil pPerfil) {

		List<Distribuidor> listaDistribuidor = new ArrayList<Distribuidor>();
		List<Map<String, Object>> resultado = null;

		// The company list goes as XML and the profile code goes under a name with a leading @.
		SqlParameterSource entrada = new MapSqlParameterSource().addValue("parametrosAdicionais", pXmlEmpresas).addValue(
				"@nMduloComplWebCtdia", pPerfil.getCodigo());

		resultado = this.obterResultado(this.criarChamadaProcedure(PROC_OBTER_LISTA_DISTRIBUIDOR_EMPRESA).execute(
				entrada));

		for (Iterator<Map<String, Object>> rows = resultado.iterator(); rows.hasNext();) {
			Map<String, Object> linha = rows.next();
			Distribuidor distribuidor = new Distribuidor();

			distribuidor.setCodigoExterno(((String) linha.get("cDtdorFundoSistExter")).trim());
			// Only this query also fills the internal distributor code, cast directly to Integer.
			distribuidor.setCodigo((Integer) linha.get("cDtdorFundoWebCtdia"));
			distribuidor.setRazaoSocial(((String) linha.get("iDtdorWebCtdia")).trim());
			distribuidor.setNomeFantasia(((String) linha.get("iDtdorWebCtdia")).trim());

			BigDecimal numeroCnpj = (BigDecimal) linha.get("cCpfCnpj");
			BigDecimal filialCnpj = (BigDecimal) linha.get("cFlialCpfCnpj");
			BigDecimal controleCnpj = (BigDecimal) linha.get("cCtrlCpfCnpj");

			// A missing branch becomes zero, since "0000" parses to zero, so the Cnpj constructor
			// always gets three values.
			if (filialCnpj == null) {
				filialCnpj = new BigDecimal("0000");
			}

			// The constructor takes number, branch and check digits in that order.
			distribuidor.setCnpj(new Cnpj(numeroCnpj.intValue(), filialCnpj.intValue(), controleCnpj.intValue()));
			// Every row here is typed by the code "J", with no CPF or autonomous-agent case as in
			// the profile-only query.
			distribuidor.setTipoPessoa(TipoPessoa.getTipoPessoa("J"));
			listaDistribuidor.add(distribuidor);
		}

		return listaDistribuidor;
	}

}
