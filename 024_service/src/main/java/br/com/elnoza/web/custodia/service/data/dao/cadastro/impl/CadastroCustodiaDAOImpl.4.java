package br.com.elnoza.web.custodia.service.data.dao.cadastro.impl;

import br.com.elnoza.web.custodia.service.business.cadastro.bean.RejeicaoSolicitacaoCadastro;
import br.com.elnoza.web.custodia.service.business.cadastro.bean.TipoSolicitacaoCadastro;
import br.com.elnoza.web.custodia.service.business.cadastro.bean.Xml;
import br.com.elnoza.web.custodia.service.business.cadastro.exception.CadastroCustodiaServiceException;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Cnpj;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Cpf;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Pessoa;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.PessoaFisica;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.TipoPessoa;
import br.com.elnoza.web.custodia.service.business.empresa.bean.Empresa;
import br.com.elnoza.web.custodia.service.business.empresa.bean.PessoaJuridica;
import br.com.elnoza.web.custodia.service.business.fundos.bean.Administrador;
import br.com.elnoza.web.custodia.service.business.fundos.bean.ClassificacaoCotista;
import br.com.elnoza.web.custodia.service.business.fundos.bean.Cotista;
import br.com.elnoza.web.custodia.service.business.fundos.bean.Fundo;
import br.com.elnoza.web.custodia.service.business.fundos.bean.TermoCotista;
import br.com.elnoza.web.custodia.service.business.fundos.bean.TipoCotista;
import br.com.elnoza.web.custodia.service.data.dao.SpringJDBCBase;
import br.com.elnoza.web.custodia.service.data.dao.cadastro.ICadastroCustodiaDAO;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.springframework.jdbc.core.namedparam.MapSqlParameterSource;
import org.springframework.jdbc.core.namedparam.SqlParameterSource;

public class CadastroCustodiaDAOImpl extends SpringJDBCBase implements ICadastroCustodiaDAO {

	private static final String PROCEDURE_PESQUISAR_REJEICOES_REQUISICAO_CADASTRO = "cadastro.pSeltRejeiSoltcCadCtsta01 ";
	private static final String PROCEDURE_INCLUIR_REJEICAO_REQUISICAO_CADASTRO = "cadastro.pInstRejeiSoltcCadCtsta01 ";
	private static final String PROCEDURE_OBTER_LISTA_CLASSIFICACAO_COTISTAS_CVM = "webproprietaria.pSelListaClassificacaoCVM01";
	private static final String PROCEDURE_OBTER_LISTA_ADMINISTRADORES = "webproprietaria.pSelListaAdministrador01";
	private static final String PROCEDURE_CONSULTAR_TERMO_ADESAO_COTISTA = "webproprietaria.pSelTermosAdesaoCotista01";

	// Converte as linhas de solicitacao de cadastro de cotista em beans Xml
	private List<Xml> processarRetornoCotista(List<Map<String, Object>> rows) {
		List<Xml> retorno = new ArrayList<Xml>();

		for (Map<String, Object> row : rows) {
			Xml xml = new Xml();
			String tipoPessoa = (String) row.get("IC_FJ_PESSOA");
			xml.setNuSolicitacao((Integer) row.get("nSoltcCadCtsta"));

			int tamanho = 0;
			Cpf cpf = null;
			Cnpj cnpj = null;

			if (TipoPessoa.FISICA.getCodigo().equals(tipoPessoa)) {
				BigDecimal bd = (BigDecimal) row.get("NO_CPF_COTISTA");
				// The CPF is not padded: everything except the last two digits becomes the number
				// and the last two the check digits, so 12345678909 yields 123456789 and 9. A
				// value with fewer than two digits makes substring throw.
				String strCpf = bd.toString();
				tamanho = strCpf.length();
				cpf = new Cpf(Integer.valueOf(strCpf.substring(0,
						tamanho - 2)), Integer.valueOf(strCpf.substring(
						tamanho - 2, tamanho)));
				xml.setCpf(cpf);
			} else if (TipoPessoa.JURIDICA.getCodigo().equals(tipoPessoa)) {
				BigDecimal bd = (BigDecimal) row.get("NO_CGC_COTISTA");
				// The CNPJ is left-padded to 14 digits so the fixed slices line up: the first 8
				// digits are the base, digits 11-12 the branch and the last 2 the check digits.
				// For 1234567000189 the padded value 01234567000189 yields base 1234567, branch 1
				// and check 89; digits 9-10 are skipped.
				String strCnpj = StringUtils.leftPad(bd.toString(), 14, "0");
				tamanho = strCnpj.length();
				cnpj = new Cnpj(
						Integer.valueOf(strCnpj.substring(0, tamanho - 6)),
						Integer.valueOf(strCnpj.substring(tamanho - 4,
								tamanho - 2)),
						Integer.valueOf(strCnpj.substring(tamanho - 2,
								tamanho)));
				xml.setCnpj(cnpj);
			}

			Empresa empresa = new Empresa();
			empresa.setRazaoSocial((String) row.get("NM_EMPRESA"));
			BigDecimal bd = (BigDecimal) row.get("NO_CGC_EMPRESA");
			// Unlike the cotista CNPJ, the company CNPJ is read for every row whatever the person
			// type, so a null NO_CGC_EMPRESA throws NullPointerException and the whole conversion
			// fails.
			String strCnpjEmpresa = StringUtils.leftPad(bd.toString(), 14,
					"0");
			tamanho = strCnpjEmpresa.length();
			Cnpj cnpjEmpresa = new Cnpj(
					Integer.valueOf(strCnpjEmpresa.substring(0, tamanho - 6)),
					Integer.valueOf(strCnpjEmpresa.substring(tamanho - 4,
							tamanho - 2)),
					Integer.valueOf(strCnpjEmpresa.substring(tamanho - 2,
							tamanho)));
			empresa.setCnpj(cnpjEmpresa);
			xml.setEmpresa(empresa);

			Cotista cotista = new Cotista();
			cotista.setIdCotistaExterno((String) row.get("cd_cotista"));

			// Rows whose IC_FJ_PESSOA matches neither FISICA nor JURIDICA get no CPF, no CNPJ and
			// no person on the cotista, but they are still added to the result.
			if (TipoPessoa.FISICA.getCodigo().equals(tipoPessoa)) {
				PessoaFisica pessoa = new PessoaFisica();
				// The person name comes from DS_TIPO_COTISTA, and further down the cotista type
				// description comes from NM_COTISTA; these column pairings are kept as the
				// procedure returns them.
				pessoa.setNome((String) row.get("DS_TIPO_COTISTA"));
				pessoa.setTipoPessoa(TipoPessoa.FISICA);
				pessoa.setCpf(cpf);
				cotista.setPessoa(pessoa);
			} else if (TipoPessoa.JURIDICA.getCodigo().equals(tipoPessoa)) {
				PessoaJuridica pessoa = new PessoaJuridica();
				pessoa.setRazaoSocial((String) row.get("DS_TIPO_COTISTA"));
				pessoa.setTipoPessoa(TipoPessoa.JURIDICA);
				pessoa.setCnpj(cnpj);
				cotista.setPessoa(pessoa);
			}

			TipoCotista tipoCotista = new TipoCotista();
			tipoCotista.setDescricao((String) row.get("NM_COTISTA"));
			cotista.setTipoCotista(tipoCotista);
			xml.setCotista(cotista);

			TipoSolicitacaoCadastro tipoSolicitacao = TipoSolicitacaoCadastro
					.getTipoSolicitacaoCadastro((Integer) row
							.get("ID_TIPO_COTISTA_WEB"));
			xml.setTipoSolicitacao(tipoSolicitacao);

			retorno.add(xml);
		}

		return retorno;
	}

	@Override
	public List<RejeicaoSolicitacaoCadastro> consultarRejeicoesSolicaoCadastro(
			Integer numeroSolicitacao) throws CadastroCustodiaServiceException {
		List<RejeicaoSolicitacaoCadastro> rejeicoes = new ArrayList<RejeicaoSolicitacaoCadastro>();

		try {
			SqlParameterSource parameters = new MapSqlParameterSource()
					.addValue("nSoltcCadCtsta", numeroSolicitacao);

			String descricao = "consultarRejeicoesSolicaoCadastro(Integer numeroSolicitacao)";
			logarTodosEnviosParametros(descricao, parameters,
					PROCEDURE_PESQUISAR_REJEICOES_REQUISICAO_CADASTRO);

			List<Map<String, Object>> rows = super.obterResultado(super
					.criarChamadaProcedureNegocio(
							PROCEDURE_PESQUISAR_REJEICOES_REQUISICAO_CADASTRO)
					.execute(parameters));

			for (Map<String, Object> row : rows) {
				RejeicaoSolicitacaoCadastro rejeicao = new RejeicaoSolicitacaoCadastro();
				rejeicao.setNumSolicitacao((Integer) row.get("nSoltcCadCtsta"));
				rejeicao.setNumRejeicao((Integer) row.get("nRejeiSoltcCadCtsta"));
				rejeicao.setDataHora((Timestamp) row.get("hRejeiSoltcCad"));
				rejeicao.setMotivo((String) row.get("rMotvoRejeiSoltcCad"));
				rejeicao.setNumUsuario((Integer) row.get("nUsuarWebCtdia"));

				rejeicoes.add(rejeicao);
			}
		} catch (CadastroCustodiaServiceException srvEx) {
			throw new CadastroCustodiaServiceException(srvEx);
		} catch (Exception e) {
			throw new CadastroCustodiaServiceException(e);
		}

		return rejeicoes;
	}

	@Override
	public Integer incluirRejeicaoCadastro(
			RejeicaoSolicitacaoCadastro rejeicaoCadastro)
			throws CadastroCustodiaServiceException {
		Integer nSoltcCadCtsta = -1;

		try {
			SqlParameterSource parameters = new MapSqlParameterSource()
					.addValue("nSoltcCadCtsta",
							rejeicaoCadastro.getNumSolicitacao())
					.addValue("hRejeiSoltcCad",
							rejeicaoCadastro.getDataHora())
					.addValue("rMotvoRejeiSoltcCad",
							rejeicaoCadastro.getMotivo())
					.addValue("nUsuarWebCtdia",
							rejeicaoCadastro.getNumUsuario());

			String descricao = " incluirRejeicaoCadastro(RejeicaoSolicitacaoCadastro rejeicaoCadastro)";
			logarTodosEnviosParametros(descricao, parameters,
					PROCEDURE_INCLUIR_REJEICAO_REQUISICAO_CADASTRO);

			List<Map<String, Object>> rows = super.obterResultado(super
					.criarChamadaProcedureNegocio(
							PROCEDURE_INCLUIR_REJEICAO_REQUISICAO_CADASTRO)
					.execute(parameters));

			// The procedure returns the new rejection number as a BigDecimal; if several rows come
			// back, the last one wins. If none comes back, -1 is returned.
			for (Map<String, Object> row : rows) {
				nSoltcCadCtsta = ((BigDecimal) row.get("nRejeiSoltcCadCtsta"))
						.intValue();
			}
		} catch (CadastroCustodiaServiceException srvEx) {
			throw new CadastroCustodiaServiceException(srvEx);
		} catch (Exception e) {
			throw new CadastroCustodiaServiceException(e);
		}

		return nSoltcCadCtsta;
	}

	@Override
	public List<ClassificacaoCotista> obterListaClassificacaoCVM()
			throws CadastroCustodiaServiceException {
		List<ClassificacaoCotista> listClassificacaoCotistas = new ArrayList<ClassificacaoCotista>();

		try {
			// executa a store
			List<Map<String, Object>> rows = super.obterResultado(super
					.criarChamadaProcedureLegado(
							PROCEDURE_OBTER_LISTA_CLASSIFICACAO_COTISTAS_CVM)
					.execute());

			for (Map<String, Object> row : rows) {
				ClassificacaoCotista classificacaoCotista = new ClassificacaoCotista();
				// String.valueOf turns a null column into the text "null" rather than a null code
				// or description.
				classificacaoCotista.setCodigo(String.valueOf(row
						.get("ID_CLASSIFICACAO")));
				classificacaoCotista.setDescricao(String.valueOf(row
						.get("DS_CLASSIFICACAO")));
				listClassificacaoCotistas.add(classificacaoCotista);
			}

		} catch (CadastroCustodiaServiceException e) {
			throw new CadastroCustodiaServiceException(e);
		} catch (Exception e) {
			throw new CadastroCustodiaServiceException(e);
		}

		return listClassificacaoCotistas;
	}

	@Override
	public List<Administrador> consultarAdministradores()
			throws CadastroCustodiaServiceException {
		List<Administrador> listAdministradores = new ArrayList<Administrador>();
		MapSqlParameterSource parameters = new MapSqlParameterSource();
		// The administrator code is sent as null, which the procedure receives as an unfiltered
		// request.
		parameters.addValue("CD_ADMINISTRADOR", null);

		String descricao = " consultarAdministradores()";
		// This log call runs outside the try block, so a failure while logging reaches the caller
		// without being wrapped in CadastroCustodiaServiceException.
		logarTodosEnviosParametros(descricao, parameters,
				PROCEDURE_OBTER_LISTA_ADMINISTRADORES);

		try {

			// executa a store
			List<Map<String, Object>> rows = super.obterResultado(super
					.criarChamadaProcedureLegado(
							PROCEDURE_OBTER_LISTA_ADMINISTRADORES).execute(
							parameters));

			for (Map<String, Object> row : rows) {
				Administrador administrador = new Administrador();
				administrador.setCodigoAdministrador(String.valueOf(row
						.get("CD_ADMINISTRADOR")));
				administrador.setRazaoSocial(String.valueOf(row
						.get("NM_CLIENTE")));
				// NO_CGC is converted with String.valueOf before trimming, so a null column
				// becomes the text "null" and is then passed to Cnpj.valueOf.
				administrador.setCnpj(Cnpj.valueOf(String.valueOf(
						row.get("NO_CGC")).trim()));
				listAdministradores.add(administrador);
			}

		} catch (CadastroCustodiaServiceException e) {
			throw new CadastroCustodiaServiceException(e);
		} catch (Exception e) {
			throw new CadastroCustodiaServiceException(e);
		}

		return listAdministradores;
	}

	@Override
	public List<TermoCotista> consultarTermoAdesao(String xmlProc)
			throws CadastroCustodiaServiceException {
		List<TermoCotista> listTermoCotista = new ArrayList<TermoCotista>();

		try {

			// xmlProc goes to the procedure unchanged as ParametrosAdicionais; building its
			// content is the caller's job.
			SqlParameterSource parameters = new MapSqlParameterSource()
					.addValue("ParametrosAdicionais", xmlProc);

			String descricao = " consultarTermoAdesao(String xmlProc)";
			logarTodosEnviosParametros(descricao, parameters,
					PROCEDURE_CONSULTAR_TERMO_ADESAO_COTISTA);

			// executa a store
			List<Map<String, Object>> rows = super.obterResultado(super
					.criarChamadaProcedureLegado(
							PROCEDURE_CONSULTAR_TERMO_ADESAO_COTISTA).execute(
							parameters));

			for (Map<String, Object> row : rows) {
				TermoCotista termoCotista = new TermoCotista();

				Cotista cotista = new Cotista();
				cotista.setIdCotistaExterno(((String) row.get("CD_COTISTA"))
						.trim());

				Pessoa pessoa = null;
				TipoPessoa tipoPessoa = TipoPessoa
						.getTipoPessoa(((String) row.get("IC_FJ_PESSOA"))
								.trim());

				// getTipoPessoa is called on the trimmed IC_FJ_PESSOA; if it returns null, equals
				// throws and the whole query fails. Any other type leaves the cotista with no
				// person.
				if (tipoPessoa.equals(TipoPessoa.FISICA)) {
					PessoaFisica pf = new PessoaFisica();
					pf.setTipoPessoa(tipoPessoa);
					pf.setNome(((String) row.get("NM_COTISTA")).trim());
					// toPlainString keeps the number free of exponent notation before it is parsed
					// by Cpf.valueOf and Cnpj.valueOf.
					pf.setCpf(Cpf.valueOf((((BigDecimal) row
							.get("NO_CPF_COTISTA")).toPlainString())));
					pessoa = pf;
				} else if (tipoPessoa.equals(TipoPessoa.JURIDICA)) {
					PessoaJuridica pj = new PessoaJuridica();
					pj.setTipoPessoa(tipoPessoa);
					pj.setRazaoSocial(((String) row.get("NM_COTISTA")).trim());
					pj.setCnpj(Cnpj.valueOf((((BigDecimal) row
							.get("NO_CGC_COTISTA")).toPlainString())));
					pessoa = pj;
				}
				cotista.setPessoa(pessoa);
				termoCotista.setCotista(cotista);

				termoCotista.setDataInicioValidade((Date) row
						.get("DT_INICIO_VALIDADE"));
				termoCotista.setDataFimValidade((Date) row
						.get("DT_FIM_VALIDADE"));
				// String.valueOf is used because posicaoNoFundo may not be a String; when the
				// column is null the position becomes the text "null".
				termoCotista.setPosicaoTermo((String
						.valueOf(row.get("posicaoNoFundo"))));

				Fundo fundo = new Fundo();
				// CD_FUNDO, NM_FUNDO and NO_CGC_FUNDO are dereferenced without a null check, so a
				// fund with any of these null fails the whole query.
				fundo.setIdFundoExterno(((String) row.get("CD_FUNDO")).trim());
				fundo.setRazaoSocial(((String) row.get("NM_FUNDO")).trim());
				fundo.setCnpj(Cnpj.valueOf((((BigDecimal) row
						.get("NO_CGC_FUNDO")).toPlainString())));
				termoCotista.setFundo(fundo);

				Empresa empresa = new Empresa();
				empresa.setRazaoSocial((String) row.get("NM_EMPRESA"));
				empresa.setCodigoExterno(((String) row.get("CD_EMPRESA"))
						.trim());

				// A missing or malformed company CNPJ is not fatal here: any failure while
				// splitting it leaves an empty Cnpj, so a single bad row does not abort the whole
				// listing.
				try {
					BigDecimal bd = (BigDecimal) row.get("NO_CGC_EMPRESA");
					String strCnpjEmpresa = StringUtils.leftPad(bd.toString(),
							14, "0");
					int tamanho = strCnpjEmpresa.length();
					Cnpj cnpjEmpresa = new Cnpj(
							Integer.valueOf(strCnpjEmpresa.substring(0,
									tamanho - 6)),
							Integer.valueOf(strCnpjEmpresa.substring(
									tamanho - 4, tamanho - 2)),
							Integer.valueOf(strCnpjEmpresa.substring(
									tamanho - 2, tamanho)));
					empresa.setCnpj(cnpjEmpresa);
				} catch (Exception e) {
					Cnpj cnpjEmpresa = new Cnpj();
					empresa.setCnpj(cnpjEmpresa);
				}
				termoCotista.setEmpresa(empresa);
				listTermoCotista.add(termoCotista);

			}

		} catch (CadastroCustodiaServiceException e) {
			throw new CadastroCustodiaServiceException(e);
		} catch (Exception e) {
			throw new CadastroCustodiaServiceException(e);
		}

		return listTermoCotista;
	}

}
