/*
 * Answers permission questions for a Perfil by running one stored procedure per question through
 * criarChamadaProcedure, inherited from SpringJDBCBase, with named parameters. The three
 * verificarPermissao overloads share one pattern. Each sends the profile code plus either the
 * functionality and operation codes, the Cotista external id or the Fundo external id. It then
 * reads the possuiPermissao column from row 0 of the first result entry, and only "S" counts as
 * granted. obtemListaCostista turns each returned row into a Cotista holding a PessoaFisica or a
 * PessoaJuridica. No state is kept between calls.
 */
package br.com.elnoza.web.custodia.service.data.dao.perfil.impl;

import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Cnpj;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Cpf;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Pessoa;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.PessoaFisica;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.TipoPessoa;
import br.com.elnoza.web.custodia.service.business.empresa.bean.PessoaJuridica;
import br.com.elnoza.web.custodia.service.business.fundos.bean.Cotista;
import br.com.elnoza.web.custodia.service.business.fundos.bean.Fundo;
import br.com.elnoza.web.custodia.service.business.parametrizacao.operacaofuncionalidade.bean.OperacaoFuncionalidade;
import br.com.elnoza.web.custodia.service.business.perfil.bean.Perfil;
import br.com.elnoza.web.custodia.service.data.dao.SpringJDBCBase;
import br.com.elnoza.web.custodia.service.data.dao.perfil.IPermissaoCustodiaDAO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.springframework.jdbc.core.namedparam.MapSqlParameterSource;
import org.springframework.jdbc.core.namedparam.SqlParameterSource;

/**
 * Permissao do Perfil.
 */
public class PermissaoCustodiaDAOImpl extends SpringJDBCBase implements IPermissaoCustodiaDAO {

	/**
	 * Stored procedure names, one per public method: the Cotista check, the Fundo check, the
	 * functionality/operation check and the Cotista listing.
	 */
	private static final String PROC_VERIFICAR_PERMISSAO_PERFIL_COTISTA = "perfil.pSelValidaPermissaoPerfilCotista01";
	private static final String PROC_VERIFICAR_PERMISSAO_PERFIL_FUNDO = "perfil.pSelValidaPermissaoPerfilFundoExter01";
	private static final String PROC_VERIFICAR_PERMISSAO_FUNCIONALIDADE = "perfil.pSelValidaPermissaoPerfil01";
	private static final String PROC_LISTAR_COTISTA_PERFIL = "perfil.pSelListaCotistaEmpresa01";
	
	/*
	 * (non-Javadoc)
	 * @see br.com.elnoza.web.custodia.service.data.dao.perfil.IPermissaoCustodiaDAO#verificarPermissao(br.com.elnoza.web.custodia.service.business.perfil.bean.Perfil, br.com.elnoza.web.custodia.service.business.parametrizacao.operacaofuncionalidade.bean.OperacaoFuncionalidade)
	 */
	@SuppressWarnings("unchecked")
	public boolean verificarPermissao(Perfil perfil, OperacaoFuncionalidade operacaoFuncionalidade) {
		// Stays false when the procedure returns no result entry at all, so an empty answer denies
		// access.
		boolean retorno = false;
		
		// Parameter names must match the procedure's declared parameters; both codes are read
		// through operacaoFuncionalidade's nested beans, so its funcionalidade and operacao must
		// be set.
		SqlParameterSource entrada = new MapSqlParameterSource()
		                                  .addValue("cPrfilAcssoWebCtdia", perfil.getCodigo())
		                                  .addValue("cFunclWebCtdia", operacaoFuncionalidade.getFuncionalidade().getCodigo())
		                                  .addValue("cOperWebCtdia", operacaoFuncionalidade.getOperacao().getCodigo());
		
		Map<String, Object> resultado = super.criarChamadaProcedure(PROC_VERIFICAR_PERMISSAO_FUNCIONALIDADE).execute(entrada);
		
		// Apenas o primeiro conjunto de resultados da procedure e considerado
		Iterator<String> rows = resultado.keySet().iterator();
		if (rows.hasNext()) {
			// Assumes the first entry is a list of row maps with at least one row; any rows after
			// row 0 are ignored.
			Map<String, Object> linha = ((List<Map<String, Object>>) resultado.get(rows.next())).get(0);
			// Constant-first equals: a null possuiPermissao, or any value other than "S" such as
			// "N", yields false instead of throwing.
			retorno = "S".equals(linha.get("possuiPermissao"));
		}

		return retorno;
	}
	
	/*
	 * (non-Javadoc)
	 * @see br.com.elnoza.web.custodia.service.data.dao.perfil.IPermissaoCustodiaDAO#verificarPermissao(br.com.elnoza.web.custodia.service.business.perfil.bean.Perfil, br.com.elnoza.web.custodia.service.business.fundos.bean.Cotista)
	 */
	@SuppressWarnings("unchecked")
	public boolean verificarPermissao(Perfil perfil, Cotista cotista) {
		boolean retorno = false;
		
		// The check is keyed by profile code and the Cotista's external id; cOperWebCtdia is
		// always sent as null here.
		SqlParameterSource entrada = new MapSqlParameterSource()
										  .addValue("cPrfilAcssoWebCtdia", perfil.getCodigo())
		                                  .addValue("cSglCtstaSistExter", cotista.getIdCotistaExterno())
		                                  .addValue("cOperWebCtdia", null);

		Map<String, Object> resultado = super.criarChamadaProcedure(PROC_VERIFICAR_PERMISSAO_PERFIL_COTISTA).execute(entrada);
		
		Iterator<String> rows = resultado.keySet().iterator();
		if (rows.hasNext()) {
			// Same read as the functionality check: first entry, row 0, and possuiPermissao must
			// be exactly "S".
			Map<String, Object> linha = ((List<Map<String, Object>>) resultado.get(rows.next())).get(0);
			retorno = "S".equals(linha.get("possuiPermissao"));
		}

		return retorno;
	}

	/*
	 * (non-Javadoc)
	 * @see br.com.elnoza.web.custodia.service.data.dao.perfil.IPermissaoCustodiaDAO#verificarPermissao(br.com.elnoza.web.custodia.service.business.perfil.bean.Perfil, br.com.elnoza.web.custodia.service.business.fundos.bean.Fundo)
	 */
	@SuppressWarnings("unchecked")
	public boolean verificarPermissao(Perfil perfil, Fundo fundo) {
		boolean retorno = false;

		// Keyed by the fund's external id, not its internal one, with the operation again sent as
		// null.
		SqlParameterSource entrada = new MapSqlParameterSource()
										  .addValue("cPrfilAcssoWebCtdia", perfil.getCodigo())
		                                  .addValue("cFundoInvesSistExter", fundo.getIdFundoExterno())
		                                  .addValue("cOperWebCtdia", null);

		Map<String, Object> resultado = super.criarChamadaProcedure(PROC_VERIFICAR_PERMISSAO_PERFIL_FUNDO).execute(entrada);

		Iterator<String> rows = resultado.keySet().iterator();
		if (rows.hasNext()) {
			Map<String, Object> linha = ((List<Map<String, Object>>) resultado.get(rows.next())).get(0);
			retorno = "S".equals(linha.get("possuiPermissao"));
		}

		return retorno;
	}

	/* (non-Javadoc)
	 * @see br.com.elnoza.web.custodia.service.data.dao.perfil.IPermissaoCustodiaDAO#obtemListaCostista(br.com.elnoza.web.custodia.service.business.perfil.bean.Perfil)
	 */
	public List<Cotista> obtemListaCostista(Perfil pPerfil) {
		List<Cotista> retorno = new ArrayList<Cotista>();
		// Never assigned, so cEmprWebCtdia always reaches the procedure as null and the profile
		// code is the only non-null input.
		String codigoEmpresa = null;
		
		SqlParameterSource entrada = new MapSqlParameterSource()
										  .addValue("cPrfilAcssoWebCtdia", pPerfil.getCodigo())
		                                  .addValue("cEmprWebCtdia", codigoEmpresa);

		Map<String, Object> resultadoMap = super.criarChamadaProcedure(PROC_LISTAR_COTISTA_PERFIL).execute(entrada);
		
		// obterResultado reduces the raw output map to a list of row maps; when that list is empty
		// the loop never runs and an empty list is returned.
		List<Map<String, Object>> resultado = super.obterResultado(resultadoMap);

		for (Iterator<Map<String, Object>> rows = resultado.iterator(); rows.hasNext(); ) {
			Map<String, Object> linha = rows.next();
			Cotista cotista = new Cotista();
			Pessoa pessoa = null;

			cotista.setIdCotista((Integer) linha.get("nCtstaWebCtdia"));
			// The trim drops surrounding spaces from the column value; the column must not be
			// null, since trim is called on it directly.
			cotista.setIdCotistaExterno(((String) linha.get("cSglCtstaSistExter")).trim());

			// The document numbers arrive as BigDecimal and are narrowed later with intValue,
			// which drops any fraction and keeps only the low 32 bits of larger values; number and
			// control must be non-null in both branches.
			BigDecimal numeroCpfCnpj = (BigDecimal) linha.get("cCpfCnpjCotista");
			BigDecimal numeroFilial = (BigDecimal) linha.get("cFlialCpfCnpjCotista");
			BigDecimal numeroControle = (BigDecimal) linha.get("cCtrlCpfCnpjCotista");
			String nome = (String) linha.get("iCtstaWebCtdia");

			// A non-null filial selects the PessoaJuridica branch: with cFlialCpfCnpjCotista = 1
			// the Cnpj gets number, filial 1 and control, and the name fills razaoSocial. With
			// null, a PessoaFisica gets a Cpf of number and control only, and the name fills nome.
			if (numeroFilial != null) {
				PessoaJuridica pessoaJuridica = new PessoaJuridica();

				pessoaJuridica.setRazaoSocial(nome);

				pessoa = (Pessoa) pessoaJuridica;
				// tipoPessoa is set through the Pessoa reference, so the stored kind always
				// matches the subtype built in this branch.
				pessoa.setTipoPessoa(TipoPessoa.JURIDICA);

				Cnpj cnpj = new Cnpj();
				cnpj.setNumero(numeroCpfCnpj.intValue());
				cnpj.setFilial(numeroFilial.intValue());
				cnpj.setControle(numeroControle.intValue());

				pessoaJuridica.setCnpj(cnpj);
			} else {
				PessoaFisica pessoaFisica = new PessoaFisica();

				pessoaFisica.setNome(nome);

				pessoa = (Pessoa) pessoaFisica;
				pessoa.setTipoPessoa(TipoPessoa.FISICA);

				Cpf cpf = new Cpf();
				cpf.setNumero(numeroCpfCnpj.intValue());
				cpf.setControle(numeroControle.intValue());

				pessoaFisica.setCpf(cpf);
			}

			cotista.setPessoa(pessoa);

			retorno.add(cotista);
		}
		// Cotistas keep the row order returned by obterResultado.
		return retorno;
	}

}
