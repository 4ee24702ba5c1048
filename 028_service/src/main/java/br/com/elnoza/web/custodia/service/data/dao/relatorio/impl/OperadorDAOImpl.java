/*
 * Reads operator (Operador) records from two stored procedures and turns each result row into an
 * Operador bean with its Pessoa and Distribuidor. obterListaOperadores queries by a profile code
 * and maps rows through preencherOperadorPerfil, which chooses CPF or CNPJ by whether a branch
 * number is present. obterListaOperadoresPorCodigo queries by operator code through the legacy
 * procedure call and maps rows through preencherOperador, which chooses the person type from a
 * flag column. Both keep the procedure's row order and return an empty list when no rows come
 * back.
 */
package br.com.elnoza.web.custodia.service.data.dao.relatorio.impl;

import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Cnpj;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Cpf;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Pessoa;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.PessoaFisica;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.TipoPessoa;
import br.com.elnoza.web.custodia.service.business.empresa.bean.PessoaJuridica;
import br.com.elnoza.web.custodia.service.business.fundos.bean.Distribuidor;
import br.com.elnoza.web.custodia.service.business.fundos.bean.Operador;
import br.com.elnoza.web.custodia.service.business.perfil.bean.Perfil;
import br.com.elnoza.web.custodia.service.data.dao.SpringJDBCBase;
import br.com.elnoza.web.custodia.service.data.dao.relatorio.IOperadorDAO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.springframework.jdbc.core.namedparam.MapSqlParameterSource;
import org.springframework.jdbc.core.namedparam.SqlParameterSource;

public class OperadorDAOImpl extends SpringJDBCBase implements IOperadorDAO {

	/**
	 * Each procedure name is paired with one call style: this one goes through
	 * criarChamadaProcedure, the one below through criarChamadaProcedureLegado.
	 */
	private static final String PROC_OBTER_LISTA_OPERADOR = "perfil.pSelDadosPerfilFundo03";
	
	private static final String PROC_OBTER_LISTA_OPERADOR_POR_CODIGO = "webproprietaria.PSelListaOperador02";

	public List<Operador> obterListaOperadores(Perfil perfil) {
		List<Operador> listaOperador = new ArrayList<Operador>();
		List<Map<String, Object>> resultado = null;

		SqlParameterSource entrada = new MapSqlParameterSource()
		.addValue("cPrfilAcssoWebCtdia", perfil.getCodigo());

		resultado = super.obterResultado(super.criarChamadaProcedure(PROC_OBTER_LISTA_OPERADOR).execute(entrada));

		Iterator<Map<String, Object>> rows = resultado.iterator();
		
		while (rows.hasNext()) {
			Map<String, Object> linha = rows.next();

			// Rows from the profile procedure use the profile column layout, so they need the
			// profile mapper, not preencherOperador.
			Operador operador = this.preencherOperadorPerfil(linha);

			listaOperador.add(operador);
		}

		return listaOperador;
	}

	public List<Operador> obterListaOperadoresPorCodigo(Operador pOperador) {
		List<Operador> listaOperador = new ArrayList<Operador>();
		List<Map<String, Object>> resultado = null;

		SqlParameterSource entrada = new MapSqlParameterSource()
		.addValue("cdoperador", pOperador.getCodigo());

		resultado = super.obterResultado(super.criarChamadaProcedureLegado(PROC_OBTER_LISTA_OPERADOR_POR_CODIGO).execute(entrada));

		Iterator<Map<String, Object>> rows = resultado.iterator();
		
		while (rows.hasNext()) {
			Map<String, Object> linha = rows.next();

			Operador operador = this.preencherOperador(linha);

			listaOperador.add(operador);
		}

		return listaOperador;
	}	
	
	/**
	 * Preencher operador a partir dos dados do perfil.
	 * 
	 * @param linha
	 *            the linha
	 * 
	 * @return the operador
	 */
	private Operador preencherOperadorPerfil(Map<String, Object> linha) {

		Operador operador = new Operador();
		
		// Numeric columns arrive as BigDecimal, and the casts require that type.
		BigDecimal filial = (BigDecimal) linha.get("cFlialCpfCnpjOperador");
		BigDecimal numeroCpfCnpj = (BigDecimal) linha.get("cCpfCnpjOperador");
		BigDecimal numeroControle = (BigDecimal) linha.get("cCtrlCpfCnpjOperador");
		String nome = (String) linha.get("iOperdFundoInves");
		
		Pessoa pessoa = null;

		// Sem filial: pessoa fisica (CPF); com filial: pessoa juridica (CNPJ)
		if (filial == null) {
			PessoaFisica pessoaFisica = new PessoaFisica();
			pessoaFisica.setTipoPessoa(TipoPessoa.FISICA);
			pessoaFisica.setNome(nome);
			pessoa = pessoaFisica;

			Cpf cpf = new Cpf();
			// intValue drops any fraction and keeps only the low 32 bits of larger numbers; both
			// number and control columns must be non-null here.
			cpf.setNumero(numeroCpfCnpj.intValue());
			cpf.setControle(numeroControle.intValue());

			pessoaFisica.setCpf(cpf);
		} else {
			PessoaJuridica pessoaJuridica = new PessoaJuridica();
			pessoaJuridica.setRazaoSocial(nome);
			pessoaJuridica.setTipoPessoa(TipoPessoa.JURIDICA);

			pessoa = pessoaJuridica;

			Cnpj cnpj = new Cnpj();
			// Number, branch and control are kept as separate parts of the CNPJ, as the row
			// supplies them.
			cnpj.setNumero(numeroCpfCnpj.intValue());
			cnpj.setFilial(filial.intValue());
			cnpj.setControle(numeroControle.intValue());
			
			pessoaJuridica.setCnpj(cnpj);
		}

		operador.setPessoa(pessoa);
		// Both external-code columns must be non-null because trim is called directly; padding is
		// removed, so "ABC   " becomes "ABC".
		operador.setCodigoExterno(((String) linha.get("cOperdFundoInvesSistExter")).trim());
		// The cast requires an Integer value; a null column leaves the code null.
		operador.setCodigo((Integer)linha.get("cDtdorFundoWebCtdia"));

		Distribuidor distribuidor = new Distribuidor();
		// Only the distributor's external code is filled in from this procedure.
		distribuidor.setCodigoExterno(((String) linha.get("cDtdorFundoSistExter")).trim() );
		
		operador.setDistribuidor(distribuidor);

		return operador;
	}

	/**
	 * Preencher operador.
	 * 
	 * @param linha
	 *            the linha
	 * 
	 * @return the operador
	 */
	private Operador preencherOperador(Map<String, Object> linha) {

		Operador operador = new Operador();
		
		operador.setCodigoExterno(((String) linha.get("CD_OPERADOR")).trim());

		// Any result other than JURIDICA, including null, falls through to the pessoa fisica
		// branch.
		TipoPessoa tipoPessoaOperador = TipoPessoa.getTipoPessoa((String) linha.get("IC_FJ_PESSOA_OPERADOR"));
		
		Pessoa pessoa = null;
		if (tipoPessoaOperador == TipoPessoa.JURIDICA) {
			PessoaJuridica pj = new PessoaJuridica();
			pj.setRazaoSocial(((String) linha.get("NM_OPERADOR")).trim());
			pj.setNomeFantasia(((String) linha.get("NM_OPERADOR_ABREV")).trim());

			// The operator's CNPJ is optional; without it the PessoaJuridica keeps no CNPJ.
			if (linha.get("NO_CGC_OPERADOR") != null) {
				// toPlainString avoids exponent notation: a BigDecimal 1.2E+13 becomes
				// "12000000000000" rather than "1.2E+13" before Cnpj.valueOf reads it.
				pj.setCnpj(Cnpj.valueOf(((BigDecimal) linha.get("NO_CGC_OPERADOR")).toPlainString()));
			}

			pj.setTipoPessoa(tipoPessoaOperador);
			
			pessoa = pj;
		} else {
			PessoaFisica pf = new PessoaFisica();
			pf.setNome(((String) linha.get("NM_OPERADOR")).trim());

			// As with the CNPJ, a missing CPF leaves the PessoaFisica without one.
			if (linha.get("NO_CPF_OPERADOR") != null) {
				pf.setCpf(Cpf.valueOf(((BigDecimal) linha.get("NO_CPF_OPERADOR")).toPlainString()));
			}
			
			pf.setTipoPessoa(tipoPessoaOperador);
			
			pessoa = pf;
		}
		
		operador.setPessoa(pessoa);

		Distribuidor distribuidor = new Distribuidor();
		distribuidor.setCodigoExterno(((String) linha.get("CD_DISTRIBUIDOR")).trim());
		distribuidor.setRazaoSocial(((String) linha.get("NM_DISTRIBUIDOR")).trim());
		distribuidor.setNomeFantasia(((String) linha.get("NM_DISTRIBUIDOR_ABREV")).trim());
		// Unlike the operator's documents, the distributor's CNPJ is read without a null check, so
		// the column must be present.
		distribuidor.setCnpj(Cnpj.valueOf(((BigDecimal) linha.get("NO_CGC_DISTRIBUIDOR")).toPlainString()));
		distribuidor.setTipoPessoa(TipoPessoa.getTipoPessoa((String) linha.get("IC_FJ_PESSOA_DISTRIBUIDOR")));
		
		operador.setDistribuidor(distribuidor);
		
		return operador;
	}

}
