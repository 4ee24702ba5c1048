/*
 * Reads fund managers from stored procedures and maps each result row into a Gestor whose Pessoa
 * is a PessoaFisica or a PessoaJuridica, chosen by the row's person-type column. The no-argument
 * method calls its procedure without input. The overload passes the profile code and maps rows
 * with an identical copy of the same loop, so a change to a column name or to the mapping has to
 * be made in both methods.
 */
package br.com.elnoza.web.custodia.service.data.dao.relatorio.impl;

import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Cnpj;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Cpf;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Pessoa;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.PessoaFisica;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.TipoPessoa;
import br.com.elnoza.web.custodia.service.business.empresa.bean.PessoaJuridica;
import br.com.elnoza.web.custodia.service.business.fundos.bean.Gestor;
import br.com.elnoza.web.custodia.service.business.perfil.bean.Perfil;
import br.com.elnoza.web.custodia.service.data.dao.SpringJDBCBase;
import br.com.elnoza.web.custodia.service.data.dao.relatorio.IGestorDAO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.springframework.jdbc.core.namedparam.MapSqlParameterSource;
import org.springframework.jdbc.core.namedparam.SqlParameterSource;

public class GestorDAOImpl extends SpringJDBCBase implements IGestorDAO {

	/**
	 * Procedure behind the unfiltered list, run through the legacy call helper with no input
	 * parameters.
	 */
	private static final String PROC_OBTER_LISTA_GESTOR = "webproprietaria.PSelListaGestores01";
	/**
	 * Procedure behind the per-profile list, run through the regular call helper with the profile
	 * code as its only parameter.
	 */
	private static final String PROC_OBTER_LISTA_GESTOR_PERFIL = "perfil.pSelListaGestor01";

	/**
	 * Lists all managers.
	 */
	@SuppressWarnings("rawtypes")
	@Override
	public List<Gestor> obterListaGestor() {

		List<Gestor> listaGestor = new ArrayList<Gestor>();
		// The procedure result is turned into a list of column-name-to-value maps, one per row,
		// read in the order returned.
		List<Map<String, Object>> resultado = super.obterResultado(super.criarChamadaProcedureLegado(
				PROC_OBTER_LISTA_GESTOR).execute());

		Iterator<Map<String, Object>> rows = resultado.iterator();
		
		while (rows.hasNext()) {

			Map linha = (Map) rows.next();
			Gestor gestor = new Gestor();
			// CD_GESTOR, IC_FJ_PESSOA and NM_CLIENTE are trimmed directly, so a row must carry
			// non-null strings in them or the loop throws.
			gestor.setIdGestorExterno(((String) linha.get("CD_GESTOR"))
					.trim());
			// Stays null when the type code maps to neither FISICA nor JURIDICA, and the Gestor is
			// still added with no Pessoa.
			Pessoa pessoa = null;
			
			TipoPessoa tipoPessoa = TipoPessoa.getTipoPessoa(((String) linha.get("IC_FJ_PESSOA")).trim());
			if (tipoPessoa == TipoPessoa.FISICA){
				PessoaFisica pf = new PessoaFisica();
				pf.setTipoPessoa(tipoPessoa);
				// toPlainString keeps the number out of exponent notation, so a stored value of
				// 12345678901 reaches Cpf.valueOf as "12345678901" and not as "1.2345678901E+10".
				pf.setCpf(Cpf.valueOf((((BigDecimal) linha.get("NO_CPF")).toPlainString())));
				pf.setNome(((String) linha.get("NM_CLIENTE")).trim());
				pessoa= pf;
			}else if (tipoPessoa == TipoPessoa.JURIDICA){
				PessoaJuridica pj = new PessoaJuridica();
				pj.setTipoPessoa(tipoPessoa);
				// The Cnpj comes from NO_CGC, a separate column from NO_CPF, and uses the same
				// plain-string conversion.
				pj.setCnpj(Cnpj.valueOf(((BigDecimal) linha.get("NO_CGC")).toPlainString()));
				pj.setRazaoSocial(((String) linha.get("NM_CLIENTE")).trim());
				pessoa = pj;
			}
			
			gestor.setPessoa(pessoa);
			listaGestor.add(gestor);
		}
		
		return listaGestor;
	}
	/**
	 * Lists the managers available to the given profile.
	 */
	@SuppressWarnings("rawtypes")
	@Override
	public List<Gestor> obterListaGestor(Perfil perfil) {

		List<Gestor> listaGestor = new ArrayList<Gestor>();
		
		// The profile code is bound under the name cPrfilAcssoWebCtdia, which must match the
		// procedure's parameter name; a null perfil throws here before any call.
		SqlParameterSource entrada = new MapSqlParameterSource().addValue("cPrfilAcssoWebCtdia", perfil.getCodigo());

		List<Map<String, Object>> resultado = super.obterResultado(super.criarChamadaProcedure(
				PROC_OBTER_LISTA_GESTOR_PERFIL).execute(entrada));

		Iterator<Map<String, Object>> rows = resultado.iterator();
		
		while (rows.hasNext()) {

			Map linha = (Map) rows.next();
			Gestor gestor = new Gestor();
			gestor.setIdGestorExterno(((String) linha.get("CD_GESTOR"))
					.trim());
			Pessoa pessoa = null;
			
			TipoPessoa tipoPessoa = TipoPessoa.getTipoPessoa(((String) linha.get("IC_FJ_PESSOA")).trim());
			if (tipoPessoa == TipoPessoa.FISICA){
				PessoaFisica pf = new PessoaFisica();
				pf.setTipoPessoa(tipoPessoa);
				pf.setCpf(Cpf.valueOf((((BigDecimal) linha.get("NO_CPF")).toPlainString())));
				pf.setNome(((String) linha.get("NM_CLIENTE")).trim());
				pessoa= pf;
			}else if (tipoPessoa == TipoPessoa.JURIDICA){
				PessoaJuridica pj = new PessoaJuridica();
				pj.setTipoPessoa(tipoPessoa);
				pj.setCnpj(Cnpj.valueOf(((BigDecimal) linha.get("NO_CGC")).toPlainString()));
				pj.setRazaoSocial(((String) linha.get("NM_CLIENTE")).trim());
				pessoa = pj;
			}
			
			// From here on the loop matches the unfiltered method step for step, including the
			// null Pessoa for an unrecognised type code.
			gestor.setPessoa(pessoa);

		
			listaGestor.add(gestor);
		}

		return listaGestor;
	}

}
