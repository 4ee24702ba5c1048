package br.com.elnoza.web.custodia.service.data.dao.cadastro.impl;

import br.com.elnoza.web.custodia.service.business.cadastro.bean.StatusCadastro;
import br.com.elnoza.web.custodia.service.business.cadastro.bean.StatusSolicitacoes;
import br.com.elnoza.web.custodia.service.business.cadastro.bean.TipoOperacaoCadastro;
import br.com.elnoza.web.custodia.service.business.cadastro.bean.TipoSolicitacaoCadastro;
import br.com.elnoza.web.custodia.service.business.cadastro.bean.TipoSolicitacoes;
import br.com.elnoza.web.custodia.service.business.cadastro.bean.Xml;
import br.com.elnoza.web.custodia.service.business.cadastro.bean.XmlSolicitacoes;
import br.com.elnoza.web.custodia.service.business.cadastro.exception.CadastroCustodiaServiceException;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Cnpj;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Cpf;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Usuario;
import br.com.elnoza.web.custodia.service.business.empresa.bean.Empresa;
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

/**
 * Data access for custody registration requests and shareholder records,
 * read through stored procedures and mapped to beans.
 */
public class CadastroCustodiaDAOImpl extends SpringJDBCBase implements ICadastroCustodiaDAO {

	/**
	 * Obter XML numero solicitacao.
	 *
	 * @param empresa the empresa
	 * @param numeroSolicitacao the numero solicitacao
	 * @return the xml
	 * @throws CadastroCustodiaServiceException the cadastro custodia service exception
	 */
	private Xml obterXMLNumeroSolicitacao(Empresa empresa, Integer numeroSolicitacao) throws CadastroCustodiaServiceException {
		// Stays null when the procedure returns no row, so callers must check for null before
		// using the result.
		Xml retorno = null;
		try {

			Integer codigoEmpresa = null;
			if(empresa != null) {
				codigoEmpresa = empresa.getCodigo();
			}
			// A null company is still bound as a null parameter instead of being left out, so the
			// procedure always receives both inputs.
			SqlParameterSource entrada = new MapSqlParameterSource().addValue("cEmprWebCtdia", codigoEmpresa)
											   						.addValue("nSoltcCadCtsta", numeroSolicitacao)
										  ;
			final String descricao = "Obter  XML Numero Solicitacao obterXMLNumeroSolicitacao(Empresa empresa , Integer numeroSolicitacao)";
			logarTodosEnviosParametros(descricao,  entrada, "cadastro.pSeltSoltcCadCtstaCtdia01");

			List<Map<String, Object>> linhas = super.obterResultado(super.criarChamadaProcedureNegocio("cadastro.pSeltSoltcCadCtstaCtdia01").execute(entrada));
			// Each row replaces the previous result, so when several rows come back only the last
			// one is returned.
			for (Map<String, Object> linha : linhas) {
				retorno = new Xml();
				retorno.setNuSolicitacao((Integer) linha.get("nSoltcCadCtsta"));
				Empresa empr = new Empresa();
				empr.setCodigo((Integer) linha.get("cEmprWebCtdia"));
				retorno.setEmpresa(empr);
				retorno.setDadosXml((String) linha.get("wDadosCadCtsta"));
				// The request type arrives as a Short and the operation and status codes as
				// BigDecimal. A missing column or a different SQL type throws here, and the
				// exception is wrapped below.
				retorno.setTipoSolicitacao(TipoSolicitacaoCadastro.getTipoSolicitacaoCadastro(((Short) linha.get("nTpoSoltcCadCtsta")).shortValue()));
				retorno.setTipoOperacao(TipoOperacaoCadastro.getTipoOperacaoCadastro(Integer.valueOf(((BigDecimal) linha.get("cTpoOperSoltcCad")).toString())));
				retorno.setStatus(StatusCadastro.getStatusCadastro(Integer.valueOf(((BigDecimal) linha.get("cIndcdSoltcCad")).toString())));
				Usuario usuario = new Usuario();
				usuario.setNumero((Integer) linha.get("nUsuarWebCtdiaRespIncl"));
				retorno.setUsuario(usuario);
			}
		} catch (CadastroCustodiaServiceException e) {
			throw new CadastroCustodiaServiceException(e);
		} catch (Exception e) {
			throw new CadastroCustodiaServiceException(e);
		}
		return retorno;
	}

	/* (non-Javadoc)
	 * @see br.com.elnoza.web.custodia.service.data.dao.cadastro.ICadastroCustodiaDAO#obterXmlSolicitacoes(java.lang.Integer)
	 */
	@Override
	public XmlSolicitacoes obterXmlSolicitacoes(Integer numeroSolicitacao) throws CadastroCustodiaServiceException {
		// Passes no company, so the lookup uses the request number alone with a null company code.
		return obterXMLNumero(null, numeroSolicitacao);
	}

	/* (non-Javadoc)
	 * @see br.com.elnoza.web.custodia.service.data.dao.cadastro.ICadastroCustodiaDAO#obterXmlSolicitacoes(br.com.elnoza.web.custodia.service.business.empresa.bean.Empresa, java.lang.Integer)
	 */
	@Override
	public XmlSolicitacoes obterXmlSolicitacoes(Empresa empresa, Integer numeroSolicitacao) throws CadastroCustodiaServiceException {
		return obterXMLNumero(empresa, numeroSolicitacao);
	}

	/**
	 * Obter XML numero.
	 *
	 * @param empresa the empresa
	 * @param numeroSolicitacao the numero solicitacao
	 * @return the xml solicitacoes
	 * @throws CadastroCustodiaServiceException the cadastro custodia service exception
	 */
	private XmlSolicitacoes obterXMLNumero(Empresa empresa, Integer numeroSolicitacao) throws CadastroCustodiaServiceException {
		// Null when no row matches. With several rows, the last one wins.
		XmlSolicitacoes retorno = null;
		try {

			Integer codigoEmpresa = null;
			if(empresa != null) {
				codigoEmpresa = empresa.getCodigo();
			}
			SqlParameterSource entrada = new MapSqlParameterSource().addValue("cEmprWebCtdia", codigoEmpresa)
											   						.addValue("nSoltcCadCtsta", numeroSolicitacao)
										  ;
			final String descricao = "Obter  XML Numero Solicitacao obterXMLNumero(Empresa empresa , Integer numeroSolicitacao)";
			logarTodosEnviosParametros(descricao,  entrada, "cadastro.pSeltSoltcCadCtstaCtdia01");

			List<Map<String, Object>> linhas = super.obterResultado(super.criarChamadaProcedureNegocio("cadastro.pSeltSoltcCadCtstaCtdia01").execute(entrada));
			for (Map<String, Object> linha : linhas) {
				retorno = new XmlSolicitacoes();
				retorno.setNuSolicitacao((Integer) linha.get("nSoltcCadCtsta"));
				Empresa empr = new Empresa();
				empr.setCodigo((Integer) linha.get("cEmprWebCtdia"));
				retorno.setEmpresa(empr);
				retorno.setDadosXml((String) linha.get("wDadosCadCtsta"));
				retorno.setTipoSolicitacoes(TipoSolicitacoes.getTipoSolicitacoes(((Short) linha.get("nTpoSoltcCadCtsta")).shortValue()));
				retorno.setTipoOperacaoCadastro(TipoOperacaoCadastro.getTipoOperacaoCadastro(Integer.valueOf(((BigDecimal) linha.get("cTpoOperSoltcCad")).toString())));
				retorno.setStatusSolicitacoes(StatusSolicitacoes.getStatusSolicitacoes(Integer.valueOf(((BigDecimal) linha.get("cIndcdSoltcCad")).toString())));
				Usuario usuario = new Usuario();
				usuario.setNumero((Integer) linha.get("nUsuarWebCtdiaRespIncl"));
				retorno.setUsuario(usuario);
			}
		} catch (CadastroCustodiaServiceException e) {
			throw new CadastroCustodiaServiceException(e);
		} catch (Exception e) {
			throw new CadastroCustodiaServiceException(e);
		}
		return retorno;
	}

	/* (non-Javadoc)
	 * @see br.com.elnoza.web.custodia.service.data.dao.cadastro.ICadastroCustodiaDAO#obterXml(br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Cnpj, br.com.elnoza.web.custodia.service.business.cadastro.bean.TipoSolicitacaoCadastro, br.com.elnoza.web.custodia.service.business.empresa.bean.Empresa)
	 */
	@Override
	public Xml obterXml(Cnpj cnpj, TipoSolicitacaoCadastro tpSolicCad, Empresa empresa) throws CadastroCustodiaServiceException {
		Xml retorno = null;
		try {

			Integer codigoEmpresa = null;
			if(empresa != null) {
				codigoEmpresa = empresa.getCodigo();
			}
			// cnpj must not be null. Its getters are called unguarded, and the
			// NullPointerException comes back wrapped in CadastroCustodiaServiceException.
			SqlParameterSource entrada = new MapSqlParameterSource().addValue("cEmprWebCtdia", codigoEmpresa)
																	.addValue("cCpfCnpj", cnpj.getNumero())
																	.addValue("cFlialCpfCnpj", cnpj.getFilial())
																	.addValue("cCtrlCpfCnpj", cnpj.getControle())
										  ;
			final String descricao = "Obter  XML obterXml(Cnpj cnpj, TipoSolicitacaoCadastro tpSolicCad, Empresa empresa) ";
			logarTodosEnviosParametros(descricao,  entrada, "cadastro.pSeltSoltcCadCtstaCtdia05");

			List<Map<String, Object>> linhas = super.obterResultado(super.criarChamadaProcedureNegocio("cadastro.pSeltSoltcCadCtstaCtdia05").execute(entrada));
			for (Map<String, Object> linha : linhas) {
				// An unknown request type yields -1 and the row is skipped
				int tsc = 0;
				try {
					tsc = TipoSolicitacaoCadastro.getTipoSolicitacaoCadastro(((Short) linha.get("nTpoSoltcCadCtsta")).shortValue()).getCodigo();
				} catch (Exception e) {
					tsc = -1;
				}
				// tpSolicCad must not be null. Rows of other types are ignored, and each matching
				// row overwrites the previous one.
				if(tsc > 0 && tpSolicCad.getCodigo().intValue() == tsc) {
					// Unlike obterXMLNumeroSolicitacao, the company is not copied from the row
					// here.
					retorno = new Xml();
					retorno.setNuSolicitacao((Integer) linha.get("nSoltcCadCtsta"));
					retorno.setDadosXml((String) linha.get("wDadosCadCtsta"));
					retorno.setTipoSolicitacao(TipoSolicitacaoCadastro.getTipoSolicitacaoCadastro(((Short) linha.get("nTpoSoltcCadCtsta")).shortValue()));
					retorno.setTipoOperacao(TipoOperacaoCadastro.getTipoOperacaoCadastro(Integer.valueOf(((BigDecimal) linha.get("cTpoOperSoltcCad")).toString())));
					retorno.setStatus(StatusCadastro.getStatusCadastro(Integer.valueOf(((BigDecimal) linha.get("cIndcdSoltcCad")).toString())));
					Usuario usuario = new Usuario();
					usuario.setNumero((Integer) linha.get("nUsuarWebCtdiaRespIncl"));
					retorno.setUsuario(usuario);
				}
			}
		} catch (CadastroCustodiaServiceException e) {
			throw new CadastroCustodiaServiceException(e);
		} catch (Exception e) {
			throw new CadastroCustodiaServiceException(e);
		}
		return retorno;
	}

	/* (non-Javadoc)
	 * @see br.com.elnoza.web.custodia.service.data.dao.cadastro.ICadastroCustodiaDAO#consultarCadastros(br.com.elnoza.web.custodia.service.business.empresa.bean.Empresa, br.com.elnoza.web.custodia.service.business.cadastro.bean.TipoSolicitacaoCadastro, br.com.elnoza.web.custodia.service.business.cadastro.bean.TipoOperacaoCadastro, java.lang.String, java.lang.String, br.com.elnoza.web.custodia.service.business.cadastro.bean.StatusCadastro, java.util.Date, java.util.Date, java.lang.String, java.lang.Boolean, java.lang.Integer)
	 */
	@Override
	public List<Xml> consultarCadastros(Empresa empresa, TipoSolicitacaoCadastro tpSolicCad, TipoOperacaoCadastro toOperCad, String cpfCnpj, String nomeRazaoSocial, StatusCadastro tpStatus, Date dataInicial, Date dataFinal, String nomeResponsavel, Boolean isDesc, Integer maxLinhas) throws CadastroCustodiaServiceException {

		List<Xml> retorno = new ArrayList<Xml>();
		try {
			MapSqlParameterSource entrada = new MapSqlParameterSource();

			if(empresa != null) {
				entrada.addValue("cEmprWebCtdia", empresa.getCodigo());
			} else {
				entrada.addValue("cEmprWebCtdia", null);
			}

			if(tpSolicCad != null) {
				entrada.addValue("nTpoSoltcCadCtsta", tpSolicCad.getCodigo());
			} else {
				entrada.addValue("nTpoSoltcCadCtsta", null);
			}

			if(toOperCad != null) {
				entrada.addValue("cTpoOperSoltcCad", toOperCad.getCodigo());
			} else {
				entrada.addValue("cTpoOperSoltcCad", null);
			}

			// An empty or null document leaves all three document parameters null.
			if(cpfCnpj != null && cpfCnpj.length() > 0) {
				try {
					// Length picks the document kind: 13 or more characters are parsed as a CNPJ,
					// 12 or fewer as a CPF, which has no branch part.
					if(cpfCnpj.length() > 12) {
						Cnpj cnpj = Cnpj.valueOf(cpfCnpj);
						entrada.addValue("cCpfCnpj", cnpj.getNumero())
								.addValue("cFlialCpfCnpj", cnpj.getFilial())
								.addValue("cCtrlCpfCnpj", cnpj.getControle());
					} else {
						Cpf cpf = Cpf.valueOf(cpfCnpj);
						entrada.addValue("cCpfCnpj", cpf.getNumero())
								.addValue("cFlialCpfCnpj", null)
								.addValue("cCtrlCpfCnpj", cpf.getControle());
					}
				} catch (Exception ex) {
					entrada.addValue("cCpfCnpj", null)
							.addValue("cFlialCpfCnpj", null)
							.addValue("cCtrlCpfCnpj", null);
				}
			} else {
				entrada.addValue("cCpfCnpj", null)
						.addValue("cFlialCpfCnpj", null)
						.addValue("cCtrlCpfCnpj", null);
			}

			if(nomeRazaoSocial != null && nomeRazaoSocial.length() > 0) {
				// The name is sent upper-cased, so matching does not depend on the caller's case.
				entrada.addValue("iCliCtdia", nomeRazaoSocial.toUpperCase());
			} else {
				entrada.addValue("iCliCtdia", null);
			}

			if(tpStatus != null) {
				entrada.addValue("cIndcdSoltcCad", tpStatus.getCodigo());
			} else {
				entrada.addValue("cIndcdSoltcCad", null);
			}

			entrada.addValue("dataInicial", dataInicial)
					.addValue("dataFinal", dataFinal)
					.addValue("iNmRespsavel", StringUtils.isNotBlank(nomeResponsavel) ? nomeResponsavel : null )
					.addValue("cIsDesc", isDesc != null ? isDesc : null );

			// Zero or a negative limit is sent as null, leaving the row count to the procedure.
			if(maxLinhas != null && maxLinhas > 0) {
				entrada.addValue("nMaxRows", maxLinhas);
			} else {
				entrada.addValue("nMaxRows", null);
			}

			final String descricao = "Consultar Solicitacoes  consultarCadastros(TipoSolicitacaoCadastro tpSolicCad, TipoOperacaoCadastro toOperCad, String cpfCnpj, String nomeRazaoSocial, StatusCadastro tpStatus, Date dataInicial, Date dataFinal, String nomeResponsavel, Boolean isDesc, Integer maxLinhas) ";
			logarTodosEnviosParametros(descricao, entrada, "cadastro.pSeltSoltcCadCtstaCtdia08 ");

			List<Map<String, Object>> linhas = super.obterResultado(super.criarChamadaProcedureNegocio("cadastro.pSeltSoltcCadCtstaCtdia08 ").execute(entrada));
			for (Map<String, Object> linha : linhas) {

				Xml xml = new Xml();

				xml.setNuSolicitacao((Integer)linha.get("nSoltcCadCtsta"));
				xml.setTipoSolicitacao(TipoSolicitacaoCadastro.getTipoSolicitacaoCadastro(((Short)linha.get("nTpoSoltcCadCtsta")).shortValue()));
				// Here the operation code is read with intValue(), while the single-request
				// lookups parse it from toString().
				xml.setTipoOperacao(TipoOperacaoCadastro.getTipoOperacaoCadastro(((BigDecimal)linha.get("cTpoOperSoltcCad")).intValue()));

				// A row is added only when both the request type and the operation resolve to
				// non-null values, so other rows are dropped from the list.
				if(xml.getTipoSolicitacao() != null && xml.getTipoOperacao() != null) {
					// Individual-person request types carry a CPF: number and check digits, with
					// no branch.
					if(TipoSolicitacaoCadastro.PF.getCodigo().intValue() == xml.getTipoSolicitacao().getCodigo().intValue() ||
							TipoSolicitacaoCadastro.PF_INR.getCodigo().intValue() == xml.getTipoSolicitacao().getCodigo().intValue() ||
							TipoSolicitacaoCadastro.PF_COINVESTIDOR.getCodigo().intValue() == xml.getTipoSolicitacao().getCodigo().intValue()) {
						Cpf cpf = new Cpf();
						cpf.setNumero(((BigDecimal)linha.get("cCpfCnpj")).intValue());
						cpf.setControle(((BigDecimal)linha.get("cCtrlCpfCnpj")).intValue());
						xml.setCpf(cpf);
					} else {
						// Company-style request types, including investment clubs and attachment
						// registrations, carry a full CNPJ with branch.
						if(TipoSolicitacaoCadastro.PJ.getCodigo().intValue() == xml.getTipoSolicitacao().getCodigo().intValue() ||
								TipoSolicitacaoCadastro.PJ_INR.getCodigo().intValue() == xml.getTipoSolicitacao().getCodigo().intValue() ||
								TipoSolicitacaoCadastro.CLUBE_INVESTIMENTO.getCodigo().intValue() == xml.getTipoSolicitacao().getCodigo().intValue() ||
								TipoSolicitacaoCadastro.CADASTROANEXO.getCodigo().intValue() == xml.getTipoSolicitacao().getCodigo().intValue()) {
							Cnpj cnpj = new Cnpj();
							cnpj.setNumero(((BigDecimal)linha.get("cCpfCnpj")).intValue());
							cnpj.setFilial(((BigDecimal)linha.get("cFlialCpfCnpj")).intValue());
							cnpj.setControle(((BigDecimal)linha.get("cCtrlCpfCnpj")).intValue());
							xml.setCnpj(cnpj);
						} else {
							// For document requests the branch column decides the kind: a branch
							// of 0 means a CPF, any other value means a CNPJ.
							if(TipoSolicitacaoCadastro.SOLICITAR_DOCUMENTOS_DAC.getCodigo().intValue() == xml.getTipoSolicitacao().getCodigo().intValue()) {
								// For this type the branch column must not be null, or intValue()
								// throws and the whole query fails.
								if (((BigDecimal)linha.get("cFlialCpfCnpj")).intValue() == 0) {
									Cpf cpf = new Cpf();
									cpf.setNumero(((BigDecimal)linha.get("cCpfCnpj")).intValue());
									cpf.setControle(((BigDecimal)linha.get("cCtrlCpfCnpj")).intValue());
									xml.setCpf(cpf);
								} else {
									Cnpj cnpj = new Cnpj();
									cnpj.setNumero(((BigDecimal)linha.get("cCpfCnpj")).intValue());
									cnpj.setFilial(((BigDecimal)linha.get("cFlialCpfCnpj")).intValue());
									cnpj.setControle(((BigDecimal)linha.get("cCtrlCpfCnpj")).intValue());
									xml.setCnpj(cnpj);	
								}
							}
							
						}
					}

					BigDecimal cIndcdSoltcCad = (BigDecimal)linha.get("cIndcdSoltcCad");
					// A null status column leaves the status unset instead of failing.
					if(cIndcdSoltcCad != null) {
						StatusCadastro sc = StatusCadastro.getStatusCadastro(cIndcdSoltcCad.intValue());
						xml.setStatus(sc);
					}

					xml.setDataInclusao((Timestamp)linha.get("hInclSoltcCad"));
					xml.setDataManutencao((Timestamp)linha.get("hUltManutSoltcCad"));
					xml.setDadosXml((String)linha.get("wDadosCadCtsta"));

					Usuario usuario = new Usuario();
					usuario.setNumero((Integer) linha.get("nUsuarWebCtdiaRespIncl"));
					xml.setUsuario(usuario);

					Empresa empresaRet = new Empresa();
					empresaRet.setCodigo((Integer)linha.get("cEmprWebCtdia"));
					xml.setEmpresa(empresaRet);

					// A missing rejection count is stored as 0, so callers never get null here.
					if(linha.get("qtdRejeicao") != null) {
						xml.setQtdRejeicao((Integer)linha.get("qtdRejeicao"));
					} else {
						xml.setQtdRejeicao(0);
					}

					// Rows keep the order the procedure returned them in. Sorting is only
					// requested through cIsDesc.
					retorno.add(xml);
				}
			}
		} catch (CadastroCustodiaServiceException e) {
			throw new CadastroCustodiaServiceException(e);
		} catch (Exception e) {
			throw new CadastroCustodiaServiceException(e);
		}

		return retorno;
	}

	/* (non-Javadoc)
	 * @see br.com.elnoza.web.custodia.service.data.dao.cadastro.ICadastroCustodiaDAO#obterCotistaPorCnpjCpf(java.lang.String, long)
	 */
	@Override
	public List<Xml> obterCotistaPorCnpjCpf(String codigoExterno, long cpfCnpj) throws CadastroCustodiaServiceException {
		// An empty list, not null, is returned when nothing is found. Row mapping is shared by the
		// three shareholder lookups in processarRetornoCotista.
		List<Xml> retorno = new ArrayList<Xml>();
		try {
			// The CPF or CNPJ is sent as a single long number, not split into number, branch and
			// check digits as in the registration procedures.
			SqlParameterSource entrada = new MapSqlParameterSource().addValue("cd_Empresa", codigoExterno)
											   						.addValue("NO_CPF_CNPJ", cpfCnpj)
										  ;
			final String descricao = "Obter Cotista por Cnpj/Cpf - obterCotistaPorCnpjCpf(String codigoExterno, long cpfCnpj) ";
			logarTodosEnviosParametros(descricao,  entrada, "webproprietaria.pSelListaCotista01 ");

			List<Map<String, Object>> linhas = super.obterResultado(super.criarChamadaProcedureLegado("webproprietaria.pSelListaCotista01 ").execute(entrada));
			retorno = processarRetornoCotista(linhas);
		} catch (CadastroCustodiaServiceException e) {
			throw new CadastroCustodiaServiceException(e);
		} catch (Exception e) {
			throw new CadastroCustodiaServiceException(e);
		}
		return retorno;
	}

	/* (non-Javadoc)
	 * @see br.com.elnoza.web.custodia.service.data.dao.cadastro.ICadastroCustodiaDAO#obterCotistaPorNomeRazaoSocial(java.lang.String, java.lang.String)
	 */
	@Override
	public List<Xml> obterCotistaPorNomeRazaoSocial(String codigoExterno, String nomeRazaoSocial) throws CadastroCustodiaServiceException {
		List<Xml> retorno = new ArrayList<Xml>();
		try {
			SqlParameterSource entrada = new MapSqlParameterSource().addValue("cd_Empresa", codigoExterno)
											   						.addValue("nome", nomeRazaoSocial)
											   ;
			final String descricao = "Obter Cotista por Nome Razao Social - obterCotistaPorNomeRazaoSocial(String codigoExterno, String nomeRazaoSocial) ";
			logarTodosEnviosParametros(descricao,  entrada, "webproprietaria.pSelListaCotista02 ");

			List<Map<String, Object>> linhas = super.obterResultado(super.criarChamadaProcedureLegado("webproprietaria.pSelListaCotista02 ").execute(entrada));
			retorno = processarRetornoCotista(linhas);
		} catch (CadastroCustodiaServiceException e) {
			throw new CadastroCustodiaServiceException(e);
		} catch (Exception e) {
			throw new CadastroCustodiaServiceException(e);
		}
		return retorno;
	}

	/* (non-Javadoc)
	 * @see br.com.elnoza.web.custodia.service.data.dao.cadastro.ICadastroCustodiaDAO#obterCotistaPorCodigo(java.lang.String, java.lang.String)
	 */
	@Override
	public List<Xml> obterCotistaPorCodigo(String codigoExterno, String codigo) throws CadastroCustodiaServiceException {
		List<Xml> retorno = new ArrayList<Xml>();
		try {
			SqlParameterSource entrada = new MapSqlParameterSource().addValue("cd_Empresa", codigoExterno)
											   						.addValue("cd_Cotista", codigo)
										  ;
			final String descricao = "Obter Cotista por Codigo - obterCotistaPorCodigo(String codigoExterno, String codigo) ";
			logarTodosEnviosParametros(descricao,  entrada, "webproprietaria.pSelListaCotista03 ");

			List<Map<String, Object>> linhas = super.obterResultado(super.criarChamadaProcedureLegado("webproprietaria.pSelListaCotista03 ").execute(entrada));
			retorno = processarRetornoCotista(linhas);
		} catch (CadastroCustodiaServiceException e) {
			throw new CadastroCustodiaServiceException(e);
		} catch (Exception e) {
			throw new CadastroCustodiaServiceException(e);
		}
		return retorno;
	}
}
