package br.com.elnoza.web.custodia.service.data.dao.cadastro.impl;

import br.com.elnoza.web.custodia.service.business.cadastro.exception.CadastroCustodiaServiceException;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Cnpj;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Cpf;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.PessoaFisica;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.TipoPessoa;
import br.com.elnoza.web.custodia.service.business.empresa.bean.Empresa;
import br.com.elnoza.web.custodia.service.business.empresa.bean.PessoaJuridica;
import br.com.elnoza.web.custodia.service.business.fundos.bean.Cotista;
import br.com.elnoza.web.custodia.service.business.fundos.bean.Distribuidor;
import br.com.elnoza.web.custodia.service.business.fundos.bean.Operador;
import br.com.elnoza.web.custodia.service.business.fundos.bean.SegmentoCotista;
import br.com.elnoza.web.custodia.service.business.fundos.bean.TipoCotista;
import br.com.elnoza.web.custodia.service.data.dao.SpringJDBCBase;
import br.com.elnoza.web.custodia.service.data.dao.cadastro.ICadastroCustodiaDAO;

import java.math.BigDecimal;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import org.springframework.jdbc.core.namedparam.MapSqlParameterSource;

public class CadastroCustodiaDAOImpl extends SpringJDBCBase implements
		ICadastroCustodiaDAO {

	@Override
	public String obterUltimoCodigoCotista(Empresa empresa)
			throws CadastroCustodiaServiceException {

		// When the procedure returns no rows, the result is the empty string rather than null. A
		// null cd_ultimo_cotista column in the first row is returned as null.
		String retorno = "";

		MapSqlParameterSource entrada = new MapSqlParameterSource();
		// A null empresa throws NullPointerException here, outside the try, so it is not wrapped
		// in CadastroCustodiaServiceException.
		entrada.addValue("prefixo", empresa.getPrefixoCodigoCotista());

		try {

			String descricao = " obterUltimoCodigoCotista(Empresa empresa)";
			logarTodosEnviosParametros(descricao, entrada,"webproprietaria.pSelObterCodigoUltimoCotista01");

			@SuppressWarnings("unchecked")
			List<Map<String, Object>> resultado = super.obterResultado(super
					.criarChamadaProcedureLegado(
							"webproprietaria.pSelObterCodigoUltimoCotista01")
					.execute(entrada));

			Iterator<Map<String, Object>> rows = resultado.iterator();

			// Only the first row is read, and any further rows are ignored.
			if (rows.hasNext()) {
				Map<String, Object> linha = rows.next();
				retorno = (String) linha.get("cd_ultimo_cotista");
			}

			return retorno;

		} catch (CadastroCustodiaServiceException e) {
			// Both branches wrap the caught exception in a new CadastroCustodiaServiceException,
			// so callers always receive this type, with the original as cause.
			throw new CadastroCustodiaServiceException(e);
		} catch (Exception e) {
			throw new CadastroCustodiaServiceException(e);
		}
	}

	/**
	 * Método responsável por cadastrar o cotista. Recebe um Objeto
	 * Cotista e a Empresa. Cria um mapa com os parâmetros exigidos pela
	 * procedure, inicializando os valores default. Após a execução, retorna
	 * o valor RETORNO devolvido pela procedure.
	 */
	@Override
	public Integer cadastrarCotista(Cotista cotista, Empresa empresa)
			throws CadastroCustodiaServiceException {

		// The method returns -1 only when the procedure gives back no rows. Otherwise it returns
		// the RETORNO of the first row.
		Integer retorno = -1;
		try {
			MapSqlParameterSource entrada = new MapSqlParameterSource();
			// CD_COTISTA and CD_CLIENTE both take the external cotista id. The remaining keys are
			// fixed defaults or nulls that the procedure expects as named parameters, so a key
			// should not be dropped even when its value is null.
			entrada.addValue("CD_COTISTA", cotista.getIdCotistaExterno());
			entrada.addValue("ID_TIPO_COTISTA", cotista.getTipoCotista()
					.getIdTipoCotista());
			entrada.addValue("CD_DISTRIBUIDOR", cotista.getDistribuidor()
					.getCodigoExterno());
			entrada.addValue("CD_OPERADOR", cotista.getOperador()
					.getCodigoExterno());
			entrada.addValue("CD_CLIENTE", cotista.getIdCotistaExterno());
			entrada.addValue("CD_TIPO_ENDERECO", "P");
			entrada.addValue("PC_DEVOLUCAO_TX_ADM", 0);
			entrada.addValue("PC_DEVOLUCAO_PERFORMANCE", 0);
			entrada.addValue("DS_OBSERVACAO", cotista.getObservacao());
			entrada.addValue("CD_CRITERIO_RESGATE", null);
			entrada.addValue("ID_BANCO", 237);
			entrada.addValue("CD_AGENCIA", null);
			entrada.addValue("CD_CONTA", null);
			entrada.addValue("DS_TITULARIDADE", null);
			entrada.addValue("IC_SN_EXTRATO", "S");
			entrada.addValue("IC_SN_DOC_FUNDO", "N");
			entrada.addValue("ID_LOCAL", null);
			entrada.addValue("CD_RAZAO", null);
			entrada.addValue("IC_SN_ATIVO", "S");
			entrada.addValue("IC_SN_COLAGEM", null);
			entrada.addValue("CD_GRUPO_FUNDO", null);
			entrada.addValue("CD_GRUPO_COTISTA", null);
			entrada.addValue("ID_CLASSIFICACAO", null);
			entrada.addValue("CD_ATIVO", null);
			entrada.addValue("ID_BANCO_INVEST", 237);
			entrada.addValue("CD_AGENCIA_INVEST", null);
			entrada.addValue("CD_CONTA_INVEST", null);
			entrada.addValue("IC_SN_NOTA", "S");
			entrada.addValue("IC_SN_INFORME", "S");
			entrada.addValue("CD_COTISTA_COLAGEM", null);
			entrada.addValue("CD_INTERFACE_1", null);
			entrada.addValue("CD_INTERFACE_2", null);
			entrada.addValue("CD_INTERFACE_3", null);
			entrada.addValue("CD_INTERFACE_4", null);
			entrada.addValue("IC_SN_CORRENTISTA", null);
			entrada.addValue("IC_SN_ATIVO_LICENCA", "S");
			entrada.addValue("IC_SN_REAPLICA_REPASSE", "N");
			entrada.addValue("CD_LIQUIDACAO_REPASSE", null);
			entrada.addValue("CD_CONTA_EXTERNA_REPASSE", null);
			entrada.addValue("CD_CLEARING_REPASSE", null);
			// The only value taken from the company is CD_EMPRESA. A null empresa, tipo de
			// cotista, distribuidor or operador fails with NullPointerException before the
			// procedure is called.
			entrada.addValue("CD_EMPRESA", empresa.getCodigoExterno());
			entrada.addValue("IC_SN_INV_QUALIFICADO", null);
			entrada.addValue("CD_INTERFACE_5", null);
			entrada.addValue("CD_LIQUIDACAO_DEFAULT", null);
			entrada.addValue("CD_PERFIL_INVEST", null);
			entrada.addValue("IC_SN_EXTRATO_CONTA_ORDEM", null);
			entrada.addValue("IC_SN_INFORME_CONTA_ORDEM", null);
			entrada.addValue("DT_INCLUSAO", null);
			entrada.addValue("IC_PO_ANS", null);
			entrada.addValue("CD_CODIGO_ANS", null);
			entrada.addValue("CD_CODIGO_CNES", null);
			entrada.addValue("ID_PAIS", null);
			entrada.addValue("ID_RENDIMENTO", null);
			entrada.addValue("ID_FORMA_TRIBUTACAO", null);
			entrada.addValue("ID_BENEFICIARIO", null);
			entrada.addValue("CD_IDENT_FISCAL", null);
			entrada.addValue("ID_ANBIMA", 10);
			entrada.addValue("CD_STI", null);
			entrada.addValue("IC_BP_MOTIVO_NAO_NIF", null);
			entrada.addValue("CD_CLIENTE_REPR_INR", null);
			entrada.addValue("IC_SN_CONTA_TERCEIROS", null);
			entrada.addValue("IC_SN_AUTORIZA_REPR", null);
			entrada.addValue("IC_SN_EXISTE_PROCURADOR", null);
			entrada.addValue("DS_QUALIF_PROCURADOR", null);
			entrada.addValue("NM_ADMINISTRADOR_INR", null);
			entrada.addValue("NM_CUSTODIA_INR", null);
			entrada.addValue("ID_CLASS_INSTITUCIONAL", null);
			entrada.addValue("ID_SETOR_FINANCEIRO", null);
			entrada.addValue("IC_SN_PROPOSITO_ESPEC", null);

			entrada.addValue("ID_PAIS_BACEN", null);
			entrada.addValue("IC_SN_CO_TITULAR_INFORME", null);
			entrada.addValue("CD_CO_TITULAR_INFORME", null);
			entrada.addValue("CD_COTISTA_USUFRUTUARIO", null);
			entrada.addValue("CD_TIPO_USUFRUTO", null);
			entrada.addValue("IC_SN_INF_CONFIAVEL", null);
			entrada.addValue("IC_SN_LIBERAR_ATU_CADASTRAL", null);
			entrada.addValue("DT_LIBERACAO_ATU_CADASTRAL", null);
			entrada.addValue("CD_USUARIO_ATU_CADASTRAL", null);
			entrada.addValue("DT_REGULARIZAR_ATU_CADASTRAL", null);

			String descricao = " cadastrarCotista(Cotista cotista, Empresa empresa)";
			logarTodosEnviosParametros(descricao, entrada,"webproprietaria.pMltCadastrarCotista01");

			@SuppressWarnings("unchecked")
			List<Map<String, Object>> resultado = super.obterResultado(super
					.criarChamadaProcedureLegado(
							"webproprietaria.pMltCadastrarCotista01").execute(
							entrada));

			Iterator<Map<String, Object>> rows = resultado.iterator();

			if (rows.hasNext()) {
				Map<String, Object> linha = rows.next();
				retorno = (Integer) linha.get("RETORNO");

				// The procedure reports failure through a negative RETORNO, and MSG becomes the
				// exception message. A missing RETORNO column makes the unboxing in this
				// comparison throw NullPointerException, which the generic catch wraps.
				if (retorno < 0) {
					throw new CadastroCustodiaServiceException(
							(String) linha.get("MSG"));
				}
			}

			return retorno;

		} catch (CadastroCustodiaServiceException e) {
			throw new CadastroCustodiaServiceException(e);
		} catch (Exception e) {
			throw new CadastroCustodiaServiceException(e);
		}

	}

	@Override
	public Cotista consultarCotista(String cdCotista)
			throws CadastroCustodiaServiceException {

		// The method returns null when no cotista matches the code, and callers must check for it.
		Cotista cotista = null;

		try {

			MapSqlParameterSource entrada = new MapSqlParameterSource();
			entrada.addValue("cd_cotista", cdCotista);

			String descricao = " consultarCotista(String cdCotista)";
			logarTodosEnviosParametros(descricao, entrada,"webproprietaria.pSelDetalheCotista02");

			@SuppressWarnings("unchecked")
			List<Map<String, Object>> resultado = super.obterResultado(super
					.criarChamadaProcedureLegado(
							"webproprietaria.pSelDetalheCotista02").execute(
							entrada));

			Iterator<Map<String, Object>> rows = resultado.iterator();

			if (rows.hasNext()) {
				Map<String, Object> linha = rows.next();
				cotista = new Cotista();
				// Inicia o objeto Cotista.
				String strTpPessoa = (String) linha.get("IC_FJ_PESSOA");

				PessoaFisica pessoaFisica = null;
				PessoaJuridica pessoaJuridica = null;

				// Only the two known person codes are handled. Any other value in IC_FJ_PESSOA
				// leaves the cotista without a pessoa.
				if (TipoPessoa.FISICA.getCodigo().equals(strTpPessoa)) {
					pessoaFisica = new PessoaFisica();

					// Pessoa Fisica
					String strCpf = String.valueOf((BigDecimal) linha
							.get("NO_CPF")).trim();

					if (strCpf != null && !"".equals(strCpf)) {

						Cpf cpf = new Cpf();
						// The CPF arrives as a number turned into text, and the last two digits
						// are split off as the check digits. For example, "12345678901" gives
						// numero 123456789 and controle 1, because "01" parses to 1. A value
						// shorter than two characters makes substring throw, and that exception is
						// rethrown as CadastroCustodiaServiceException.
						cpf.setNumero(Integer.valueOf(strCpf.substring(0,
								strCpf.length() - 2)));
						cpf.setControle(Integer.valueOf(strCpf.substring(
								strCpf.length() - 2, strCpf.length())));
						// CD_EMPRESA is trimmed for a pessoa física but stored as is for a pessoa
						// jurídica.
						pessoaFisica
								.setCodigoCliente(((String) linha.get("CD_EMPRESA")).trim());
						pessoaFisica.setCpf(cpf);
					}

					cotista.setPessoa(pessoaFisica);

				} else if (TipoPessoa.JURIDICA.getCodigo().equals(strTpPessoa)) {
					pessoaJuridica = new PessoaJuridica();

					// Pessoa Juridica
					String strCnpj = String
							.valueOf((BigDecimal) linha.get("NO_CGC"));

					if (strCnpj != null && !"".equals(strCnpj)) {

						// Número: dígitos antes dos 6 últimos; filial: 4 dígitos seguintes; controle: 2 últimos
						Cnpj cnpj = new Cnpj();
						// For example, "12345678000195" gives numero 12345678, filial 1 (from
						// "0001") and controle 95. Because the source is a BigDecimal, leading
						// zeros of the root number are already gone, so numero may have fewer than
						// eight digits. The text needs at least six characters, or substring
						// throws.
						cnpj.setNumero(Integer.valueOf(strCnpj.substring(0,
								strCnpj.length() - 6)));
						cnpj.setFilial(Integer.valueOf(strCnpj.substring(
								strCnpj.length() - 6, strCnpj.length() - 2)));
						cnpj.setControle(Integer.valueOf(strCnpj.substring(
								strCnpj.length() - 2, strCnpj.length())));
						pessoaJuridica.setCodigoCliente((String) linha.get("CD_EMPRESA"));
						pessoaJuridica.setCnpj(cnpj);
					}

					cotista.setPessoa(pessoaJuridica);
				}

				// codigo do cotista

				cotista.setIdCotistaExterno(((String) linha.get("CD_COTISTA"))
						.trim());

				// tipo do cotista

				TipoCotista tipoCotista = new TipoCotista();
				tipoCotista.setIdTipoCotista((Integer) linha
						.get("ID_TIPO_COTISTA"));
				cotista.setTipoCotista(tipoCotista);

				// distribuidor

				Distribuidor distribuidor = new Distribuidor();
				// CD_DISTRIBUIDOR, CD_OPERADOR, CD_COTISTA, IC_FJ_PESSOA_DIST, IC_FJ_PESSOA_OPER,
				// NM_CLIENTE_DIST, NM_ABREVIADO_DIST and flagAgenteAutonomo are trimmed without a
				// null check. A null in any of them aborts the whole lookup with
				// NullPointerException.
				distribuidor.setCodigoExterno(((String) linha.get("CD_DISTRIBUIDOR"))
						.trim());

				Operador operador = new Operador();
				operador.setCodigoExterno(((String) linha.get("CD_OPERADOR"))
						.trim());

				String strTpPessoaDistribuidor = ((String) linha.get("IC_FJ_PESSOA_DIST"))
						.trim();

				if (TipoPessoa.FISICA.getCodigo().equals(
						strTpPessoaDistribuidor)) {

					// Pessoa Fisica
					String strCpf = String.valueOf((BigDecimal) linha
							.get("NO_CPF_DIST"));

					if (strCpf != null && !"".equals(strCpf)) {
						Cpf cpf = new Cpf();
						cpf.setNumero(Integer.valueOf(strCpf.substring(0,
								strCpf.length() - 2)));
						cpf.setControle(Integer.valueOf(strCpf.substring(
								strCpf.length() - 2, strCpf.length())));
						// For a pessoa física distributor, the CPF is stored as the autonomous
						// agent CPF, not as a person of its own.
						distribuidor.setCpfAgenteAutonomo(cpf);
					}

				} else if (TipoPessoa.JURIDICA.getCodigo().equals(
						strTpPessoaDistribuidor)) {

					// Pessoa Juridica
					String strCnpj = String.valueOf((BigDecimal) linha
							.get("NO_CGC_DIST"));

					if (strCnpj != null && !"".equals(strCnpj)) {

						// Número: dígitos antes dos 6 últimos; filial: 4 dígitos seguintes; controle: 2 últimos
						Cnpj cnpj = new Cnpj();
						cnpj.setNumero(Integer.valueOf(strCnpj.substring(0,
								strCnpj.length() - 6)));
						cnpj.setFilial(Integer.valueOf(strCnpj.substring(
								strCnpj.length() - 6, strCnpj.length() - 2)));
						cnpj.setControle(Integer.valueOf(strCnpj.substring(
								strCnpj.length() - 2, strCnpj.length())));
						distribuidor.setCnpj(cnpj);
					}
				}

				distribuidor.setRazaoSocial(((String) linha
						.get("NM_CLIENTE_DIST")).trim());
				distribuidor.setNomeFantasia(((String) linha
						.get("NM_ABREVIADO_DIST")).trim());

				String flagAgenteAutonomo = ((String) linha
						.get("flagAgenteAutonomo")).trim();

				// The flag is only ever set to true here, so any value other than "S" leaves the
				// distributor default untouched.
				if ("S".equals(flagAgenteAutonomo)) {
					distribuidor.setAgenteAutonomo(true);
				}

				// operador

				String strTpPessoaOperador = ((String) linha.get("IC_FJ_PESSOA_OPER"))
						.trim();

				PessoaFisica pessoaFisicaOperador = null;
				PessoaJuridica pessoaJuridicaOperador = null;

				if (TipoPessoa.FISICA.getCodigo().equals(strTpPessoaOperador)) {

					pessoaFisicaOperador = new PessoaFisica();
					pessoaFisicaOperador.setTipoPessoa(TipoPessoa.FISICA);

					// Pessoa Fisica
					String strCpf = String.valueOf((BigDecimal) linha
							.get("NO_CPF_OPER"));

					// String.valueOf on a null BigDecimal yields the text "null". This extra
					// comparison skips the CPF split in that case, and the operator keeps a
					// PessoaFisica without CPF or names.
					if (strCpf != null && !"".equals(strCpf)
							&& "null".compareToIgnoreCase(strCpf) != 0) {
						Cpf cpf = new Cpf();
						cpf.setNumero(Integer.valueOf(strCpf.substring(0,
								strCpf.length() - 2)));
						cpf.setControle(Integer.valueOf(strCpf.substring(
								strCpf.length() - 2, strCpf.length())));
						pessoaFisicaOperador.setCpf(cpf);
						// The operator names are filled only when a CPF is present. Without one,
						// the PessoaFisica carries only its tipo.
						pessoaFisicaOperador
								.setNomeCompleto(((String) linha
										.get("NM_CLIENTE_OPER")).trim());
						pessoaFisicaOperador.setNome(((String) linha
								.get("NM_ABREVIADO_OPER")).trim());
					}
					operador.setPessoa(pessoaFisicaOperador);

				} else if (TipoPessoa.JURIDICA.getCodigo().equals(
						strTpPessoaOperador)) {

					pessoaJuridicaOperador = new PessoaJuridica();
					pessoaJuridicaOperador.setTipoPessoa(TipoPessoa.JURIDICA);

					// Pessoa Juridica
					String strCnpj = String.valueOf((BigDecimal) linha
							.get("NO_CGC_OPER"));

					if (strCnpj != null && !"".equals(strCnpj)) {

						// Número: dígitos antes dos 6 últimos; filial: 4 dígitos seguintes; controle: 2 últimos
						Cnpj cnpj = new Cnpj();
						cnpj.setNumero(Integer.valueOf(strCnpj.substring(0,
								strCnpj.length() - 6)));
						cnpj.setFilial(Integer.valueOf(strCnpj.substring(
								strCnpj.length() - 6, strCnpj.length() - 2)));
						cnpj.setControle(Integer.valueOf(strCnpj.substring(
								strCnpj.length() - 2, strCnpj.length())));
						pessoaJuridicaOperador.setCnpj(cnpj);
						pessoaJuridicaOperador.setRazaoSocial(((String) linha
								.get("NM_CLIENTE_OPER")).trim());
						pessoaJuridicaOperador.setNomeFantasia(((String) linha
								.get("NM_ABREVIADO_OPER")).trim());
					}
					operador.setPessoa(pessoaJuridicaOperador);

				}

				// The operator and the distributor are attached even when their person type
				// matched neither code. In that case they hold only their external code and, for
				// the distributor, names and flag.
				cotista.setOperador(operador);

				cotista.setDistribuidor(distribuidor);

				// From here on, each optional column is copied only when it is not null, so a
				// missing value keeps the default of Cotista. Flags become TRUE only for exactly
				// "S", and any other non-null value becomes FALSE.
				if (linha.get("DS_OBSERVACAO") != null)

					cotista.setObservacao(((String) linha.get("DS_OBSERVACAO"))
							.trim());

				if (linha.get("IC_SN_INV_QUALIFICADO") != null)

					cotista.setInvestidorQualificado(String.valueOf(linha.get("IC_SN_INV_QUALIFICADO"))
									.equals("S") ? Boolean.TRUE : Boolean.FALSE);

				if (linha.get("IC_SN_INV_PROFISSIONAL") != null)

					cotista.setInvestidorProfissional(String.valueOf(linha.get("IC_SN_INV_PROFISSIONAL"))
									.equals("S") ? Boolean.TRUE : Boolean.FALSE);

				if (linha.get("IC_SN_AUTORIZA_REPR") != null)

					cotista.setAutorizaRepresentante(String.valueOf(linha.get("IC_SN_AUTORIZA_REPR"))
									.equals("S") ? Boolean.TRUE : Boolean.FALSE);

				if (linha.get("IC_SN_CONTA_TERCEIROS") != null)

					cotista.setContaTerceiros(String.valueOf(linha.get("IC_SN_CONTA_TERCEIROS"))
									.equals("S") ? Boolean.TRUE : Boolean.FALSE);

				if (linha.get("CD_PERFIL_INVEST") != null)

					cotista.setCodigoPerfil(String.valueOf(linha.get("CD_PERFIL_INVEST")));

				if (linha.get("IC_SN_EXISTE_PROCURADOR") != null)

					cotista.setExisteProcurador(String.valueOf(linha
							.get("IC_SN_EXISTE_PROCURADOR")).equals("S") ? Boolean.TRUE
							: Boolean.FALSE);

				if (linha.get("IC_SN_FATCA") != null) {
					cotista.setExisteFatca(String.valueOf(linha.get("IC_SN_FATCA"))
							.equals("S") ? Boolean.TRUE : Boolean.FALSE);
				}

				// A segment is always set: it is resolved through obterSegmentoCotista when
				// ID_ANBIMA exists, and is an empty SegmentoCotista otherwise. Non-numeric content
				// makes Integer.valueOf throw.
				if (linha.get("ID_ANBIMA") != null)

					cotista.setSegmentoCotista(obterSegmentoCotista(Integer.valueOf(String.valueOf(linha.get("ID_ANBIMA")))));
				else
					cotista.setSegmentoCotista(new SegmentoCotista());

				// PaisBacen
				if (linha.get("ID_PAIS_BACEN") != null)

					cotista.setPaisBacen(Integer.valueOf(String.valueOf(linha
							.get("ID_PAIS_BACEN"))));

				// Classificação Institucional
				if (linha.get("ID_CLASS_INSTITUCIONAL") != null)

					cotista.setClassInstitucional(Integer.valueOf(String
							.valueOf(linha.get("ID_CLASS_INSTITUCIONAL"))).intValue());

				// Setor Financeiro
				if (linha.get("ID_SETOR_FINANCEIRO") != null)

					cotista.setSetorFinanceiro(Integer.valueOf(String
							.valueOf(linha.get("ID_SETOR_FINANCEIRO"))).intValue());

				// Propósito Específico
				if (linha.get("IC_SN_PROPOSITO_ESPEC") != null)

					cotista.setPropositoEspecifico(String.valueOf(linha.get("IC_SN_PROPOSITO_ESPEC"))
									.equals("S") ? Boolean.TRUE : Boolean.FALSE);

				// NM_ADMINISTRADOR_INR
				if (linha.get("NM_ADMINISTRADOR_INR") != null)

					cotista.setNomeAdministradorInr(String.valueOf((String
							.valueOf(linha.get("NM_ADMINISTRADOR_INR")))));

				// NM_CUSTODIA_INR
				if (linha.get("NM_CUSTODIA_INR") != null)

					cotista.setNomeCustodianteInr(String.valueOf((String
							.valueOf(linha.get("NM_CUSTODIA_INR")))));

				// Existe Extrato
				if (linha.get("IC_SN_EXTRATO") != null) {
					// Unlike the other optional columns, IC_SN_EXTRATO and IC_SN_INFORME have
					// matching defaults "S" in cadastrarCotista, so a freshly registered cotista
					// reads back TRUE for both.
					cotista.setExisteExtrato(String.valueOf(linha.get("IC_SN_EXTRATO"))
							.equals("S") ? Boolean.TRUE : Boolean.FALSE);
				}

				// Existe Informe
				if (linha.get("IC_SN_INFORME") != null) {
					cotista.setExisteInforme(String.valueOf(linha.get("IC_SN_INFORME"))
							.equals("S") ? Boolean.TRUE : Boolean.FALSE);
				}

			}

			return cotista;

		} catch (CadastroCustodiaServiceException e) {
			throw new CadastroCustodiaServiceException(e);
		} catch (Exception e) {
			throw new CadastroCustodiaServiceException(e);
		}

	}
}
