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
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Pais;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Pessoa;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.PessoaFisica;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.TipoPessoa;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Usuario;
import br.com.elnoza.web.custodia.service.business.empresa.bean.Empresa;
import br.com.elnoza.web.custodia.service.business.empresa.bean.PessoaJuridica;
import br.com.elnoza.web.custodia.service.business.fundos.bean.Distribuidor;
import br.com.elnoza.web.custodia.service.business.fundos.bean.Operador;
import br.com.elnoza.web.custodia.service.business.perfil.bean.Perfil;
import br.com.elnoza.web.custodia.service.data.dao.SpringJDBCBase;
import br.com.elnoza.web.custodia.service.data.dao.cadastro.ICadastroCustodiaDAO;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.springframework.jdbc.core.namedparam.MapSqlParameterSource;
import org.springframework.jdbc.core.namedparam.SqlParameterSource;

public class CadastroCustodiaDAOImpl extends SpringJDBCBase implements ICadastroCustodiaDAO {

	@Override
	public List<Operador> obterOperadorPorDistribuidor(Distribuidor distribuidor, Perfil perfil) throws CadastroCustodiaServiceException {
		List<Operador> retorno = new ArrayList<Operador>();
		try {
			MapSqlParameterSource ent = new MapSqlParameterSource();
			ent.addValue("cDtdorFundoWebCtdia", distribuidor.getCodigo());
			ent.addValue("cPrfilAcssoWebCtdia", perfil.getCodigo());
			String descricao = "Obter operador por distribuidor obterOperadorPorDistribuidor(Distribuidor distribuidor) ";
			// Parameters are logged before the call, so a failing procedure still leaves its
			// inputs in the log.
			logarTodosEnviosParametros(descricao, ent, "perfil.pSelDadosPerfilOperador01");

			List<Map<String, Object>> resultado = super.obterResultado(super
					.criarChamadaProcedure("perfil.pSelDadosPerfilOperador01").execute(ent));

			Iterator<Map<String, Object>> rows = resultado.iterator();
			while (rows.hasNext()) {
				Map<String, Object> linha = rows.next();
				Operador operador = new Operador();
				// String.valueOf turns a null column into the text "null" instead of failing, so a
				// missing external code is stored as that text.
				operador.setCodigoExterno(String.valueOf(linha.get("cOperdFundoInvesSistExter")).trim());

				Pessoa pessoa = null;
				Object filialParam = linha.get("cFlialCpfCnpjOperador");
				// Without a branch number the operator is an individual (CPF)
				if (filialParam == null) {
					PessoaFisica pessoaFisica = new PessoaFisica();
					pessoaFisica.setTipoPessoa(TipoPessoa.FISICA);
					pessoaFisica.setNome(String.valueOf(linha.get("iOperdFundoInves")).trim());
					// Each document part must be numeric text that fits in an int. Otherwise
					// parseInt throws, and the whole call fails through the wrapping catch. A
					// single bad row discards every row.
					pessoaFisica.setCpf(new Cpf(Integer.valueOf(Integer.parseInt(String.valueOf(
							linha.get("cCpfCnpjOperador")).trim())),
							Integer.valueOf(Integer.parseInt(String.valueOf(linha.get("cCtrlCpfCnpjOperador")).trim()))));
					
					pessoa = pessoaFisica;
				} else {
					PessoaJuridica pessoaJuridica = new PessoaJuridica();
					pessoaJuridica.setTipoPessoa(TipoPessoa.JURIDICA);
					pessoaJuridica.setRazaoSocial(String.valueOf(linha.get("iOperdFundoInves")).trim());
					// The branch value used here is the same column that selected this path, so it
					// is known to be non-null.
					pessoaJuridica.setCnpj(new Cnpj(Integer.valueOf(Integer.parseInt(String.valueOf(linha.get("cCpfCnpjOperador")).trim())),
							Integer.valueOf(Integer.parseInt(String.valueOf(linha.get("cFlialCpfCnpjOperador")).trim())), 
							Integer.valueOf(Integer.parseInt(String.valueOf(linha.get("cCtrlCpfCnpjOperador")).trim()))));
					
					pessoa = pessoaJuridica;
				}
				operador.setPessoa(pessoa);
				retorno.add(operador);
			}
			return retorno;
		} catch (Exception exception) {
			// Every failure, including parse and cast errors, reaches callers as
			// CadastroCustodiaServiceException.
			throw new CadastroCustodiaServiceException(exception);
		}

	}

	@Override
	public List<Pais> obterPais() throws CadastroCustodiaServiceException {
		List<Pais> retorno = new ArrayList<Pais>();
		try {

			List<Map<String, Object>> resultado = super
					.obterResultado(super.criarChamadaProcedureLegado("webproprietaria.pSelListaPais01 ").execute());
			Iterator<Map<String, Object>> rows = resultado.iterator();
			while (rows.hasNext()) {
				Map<String, Object> linha = rows.next();
				Pais pais = new Pais();
				pais.setCodigo(String.valueOf(linha.get("ID_PAIS")).trim());
				pais.setDescricao(String.valueOf(linha.get("NM_PAIS")).trim());
				pais.setTipo(String.valueOf(linha.get("IC_DB_PAIS")).trim());
				retorno.add(pais);
			}
			return retorno;
		} catch (CadastroCustodiaServiceException e) {
			throw new CadastroCustodiaServiceException(e);
		} catch (Exception e) {
			throw new CadastroCustodiaServiceException(e);
		}
	}

	@Override
	public Integer incluirXml(Xml xml) throws CadastroCustodiaServiceException {
		Integer retorno = -1;
		try {
			String nomeCotista = "";
			if (xml.getCotista() != null) {
				// The cotista name is sent only for FISICA or JURIDICA people. Any other type
				// code, or a null cotista, sends an empty string as iCliCtdia. The cast matches
				// the type code, so the Pessoa subclass must agree with its TipoPessoa.
				if (TipoPessoa.FISICA.getCodigo().equals(xml.getCotista().getPessoa().getTipoPessoa().getCodigo())) {
					nomeCotista = ((PessoaFisica) xml.getCotista().getPessoa()).getNome();
				} else if (TipoPessoa.JURIDICA.getCodigo().equals(xml.getCotista().getPessoa().getTipoPessoa().getCodigo())) {
					nomeCotista = ((PessoaJuridica) xml.getCotista().getPessoa()).getRazaoSocial();
				}
			}

			// Cnpj, status, operation type, request type, user and company must all be non-null. A
			// null one raises a NullPointerException that is wrapped below. nCtstaWebCtdia is
			// always sent as null on insert.
			SqlParameterSource parametros = new MapSqlParameterSource()
                    .addValue("cCpfCnpj", xml.getCnpj().getNumero())
                    .addValue("cFlialCpfCnpj", xml.getCnpj().getFilial())
                    .addValue("cCtrlCpfCnpj", xml.getCnpj().getControle())
                    .addValue("cIndcdSoltcCad", xml.getStatus().getCodigo())
                    .addValue("cTpoOperSoltcCad", xml.getTipoOperacao().getCodigo())
                    .addValue("wDadosCadCtsta", xml.getDadosXml())
                    .addValue("nTpoSoltcCadCtsta", xml.getTipoSolicitacao().getCodigo())
                    .addValue("nUsuarWebCtdiaRespIncl", xml.getUsuario().getNumero())
                    .addValue("cEmprWebCtdia", xml.getEmpresa().getCodigo())
                    .addValue("nCtstaWebCtdia", null)
                    .addValue("iCliCtdia", nomeCotista);
			
			String descricao = "Incluir XML incluirXml(Xml xml) ";
			logarTodosEnviosParametros(descricao, parametros, "cadastro.pInstSoltcCadCtstaCtdia01 ");
			List<Map<String, Object>> linhas = super.obterResultado(
					super.criarChamadaProcedureNegocio("cadastro.pInstSoltcCadCtstaCtdia01 ").execute(parametros));

			for (Map<String, Object> linha : linhas) {
				// Every returned row overwrites the result, so only the last row's cdRetorno
				// counts. With no rows the method returns -1. The column is read as a BigDecimal
				// here.
				retorno = ((BigDecimal) linha.get("cdRetorno")).intValue();
			}

			return retorno;
		} catch (CadastroCustodiaServiceException e) {
			throw new CadastroCustodiaServiceException(e);
		} catch (Exception e) {
			throw new CadastroCustodiaServiceException(e);
		}
	}

	@Override
	public Integer incluirXmlSolicitacoes(XmlSolicitacoes xml) throws CadastroCustodiaServiceException {
		// This method has no try block, so runtime failures from the parameter getters or the
		// procedure call reach the caller unwrapped. Only exceptions the procedure call itself
		// declares pass through as they are.
		Integer retorno = -1;

		SqlParameterSource parametros = new MapSqlParameterSource()
                .addValue("cCpfCnpj", xml.getCnpj().getNumero())
                .addValue("cFlialCpfCnpj", xml.getCnpj().getFilial())
                .addValue("cCtrlCpfCnpj", xml.getCnpj().getControle())
                .addValue("cIndcdSoltcCad", xml.getStatusSolicitacoes().getCodigo())
                .addValue("cTpoOperSoltcCad", xml.getTipoOperacaoCadastro().getCodigo())
                .addValue("wDadosCadCtsta", xml.getDadosXml())
                .addValue("nTpoSoltcCadCtsta", xml.getTipoSolicitacoes().getCodigo())
                .addValue("nUsuarWebCtdiaRespIncl", xml.getUsuario().getNumero())
                .addValue("cEmprWebCtdia", xml.getEmpresa().getCodigo())
                .addValue("nCtstaWebCtdia", null)
                .addValue("iCliCtdia", xml.getEmpresa().getRazaoSocial());

		String descricao = "Incluir XmlSolicitacoes incluirXmlSolicitacoes(XmlSolicitacoes xml) ";
		logarTodosEnviosParametros(descricao, parametros, "cadastro.pInstSoltcCadCtstaCtdia01 ");
		List<Map<String, Object>> linhas = super.obterResultado(
				super.criarChamadaProcedureNegocio("cadastro.pInstSoltcCadCtstaCtdia01 ").execute(parametros));

		for (Map<String, Object> linha : linhas) {
			// The last row's cdRetorno wins, and -1 is returned when the procedure yields no rows.
			retorno = ((BigDecimal) linha.get("cdRetorno")).intValue();
		}

		return retorno;
	}

    @Override
    public List<XmlSolicitacoes> consultarSolicitacoes(Empresa pEmpresa, StatusSolicitacoes pSolicitacoes, TipoSolicitacoes tpSolicitacoes, Date dataInicial,
            Date dataFinal, String nomeGestor, String cpfCnpjGestor, String nomeCorretora, String nomeAdministrador, Integer maxLinhas) throws CadastroCustodiaServiceException {

        List<XmlSolicitacoes> retorno = new ArrayList<XmlSolicitacoes>();
        try {

            Integer codigoEmpresa = null;
            Integer cCpfCnpj = null;
            Integer cFlialCpfCnpj = null;
            Integer cCtrlCpfCnpj = null;
            String razaoSocial = null;

            // When pEmpresa is null, the company code, the document and the razão social filters
            // all go as null. A company without a Cnpj still filters by code and name.
            if (pEmpresa != null) {

                if(pEmpresa.getCnpj() != null) {
                    cCpfCnpj = pEmpresa.getCnpj().getNumero();
                    cFlialCpfCnpj = pEmpresa.getCnpj().getFilial();
                    cCtrlCpfCnpj = pEmpresa.getCnpj().getControle();
                }
                
                codigoEmpresa = pEmpresa.getCodigo();
                razaoSocial = pEmpresa.getRazaoSocial();
            }

            // The manager document goes as CPF up to 12 characters, as CNPJ beyond that
            SqlParameterSource parametros = new MapSqlParameterSource()
                    .addValue("cEmprWebCtdia", codigoEmpresa)
                    .addValue("cCpfCnpj", cCpfCnpj)
                    .addValue("cFlialCpfCnpj", cFlialCpfCnpj)
                    .addValue("cCtrlCpfCnpj", cCtrlCpfCnpj)
                    .addValue("statusSolicitacao", (pSolicitacoes != null ? pSolicitacoes.getCodigo() : null))
                    .addValue("tipoSolicitacao", tpSolicitacoes.getCodigo())
                    .addValue("dataInicial", dataInicial)
                    .addValue("dataFinal", dataFinal)
                    .addValue("NomeRazaoCliente", (StringUtils.isNotBlank(razaoSocial) ? razaoSocial : null))
                    .addValue("NomeGestor", (StringUtils.isNotBlank(nomeGestor) ? nomeGestor : null))
                    .addValue("CpfGestor", (StringUtils.isNotBlank(cpfCnpjGestor) && cpfCnpjGestor.length() <= 12 ? cpfCnpjGestor : null))
                    .addValue("CnpjGestor", (StringUtils.isNotBlank(cpfCnpjGestor) && cpfCnpjGestor.length() > 12 ? cpfCnpjGestor : null))
                    .addValue("NomeCorretora", (StringUtils.isNotBlank(nomeCorretora) ? nomeCorretora : null))
                    .addValue("NomeAdministrador", (StringUtils.isNotBlank(nomeAdministrador) ? nomeAdministrador : null))
                    .addValue("nMaxRows", (maxLinhas != null && maxLinhas > 0 ? maxLinhas : null));

            String descricao = "Consultar Solicitacoes  consultarSolicitacoes(Empresa pEmpresa, StatusSolicitacoes pSolicitacoes, "
                    + "TipoSolicitacoes tpSolicitacoes, Date dataInicial, Date dataFinal, String nomeGestor, String nomeCorretora, String nomeAdministrador, Integer maxLinhas) ";
            
            logarTodosEnviosParametros(descricao, parametros, "cadastro.pSeltSoltcCadCtstaCtdia07 ");
            
            List<Map<String, Object>> linhas = super.obterResultado(
                    super.criarChamadaProcedureNegocio("cadastro.pSeltSoltcCadCtstaCtdia07 ").execute(parametros));

            for (Map<String, Object> linha : linhas) {
                XmlSolicitacoes xml = new XmlSolicitacoes();
                
                xml.setNuSolicitacao((Integer) linha.get("nSoltcCadCtsta"));
                
                Cnpj cnpj = new Cnpj();
                // The document columns are unboxed without null checks, so a row with a null part
                // fails the whole query.
                cnpj.setNumero(((BigDecimal) linha.get("cCpfCnpj")).intValue());
                cnpj.setFilial(((BigDecimal) linha.get("cFlialCpfCnpj")).intValue());
                cnpj.setControle(((BigDecimal) linha.get("cCtrlCpfCnpj")).intValue());
                xml.setCnpj(cnpj);
                
                BigDecimal cIndcdSoltcCad = (BigDecimal) linha.get("cIndcdSoltcCad");
                
                // The status may be absent in a row, and then it is left unset. The operation type
                // and request type below have no such guard.
                if(cIndcdSoltcCad != null) {
                    StatusSolicitacoes sc = StatusSolicitacoes.getStatusSolicitacoes(cIndcdSoltcCad.intValue());
                    xml.setStatusSolicitacoes(sc);
                }
                
                xml.setDataInclusao((Timestamp) linha.get("hInclSoltcCad"));
                xml.setDataManutencao((Timestamp) linha.get("hUltManutSoltcCad"));
                
                xml.setTipoOperacaoCadastro(TipoOperacaoCadastro.getTipoOperacaoCadastro(((BigDecimal) linha.get("cTpoOperSoltcCad")).intValue()));
                
                xml.setDadosXml((String) linha.get("wDadosCadCtsta"));
                // The request type arrives as a Short, unlike the BigDecimal code columns, and is
                // mapped through its short value.
                xml.setTipoSolicitacoes(TipoSolicitacoes.getTipoSolicitacoes(((Short) linha.get("nTpoSoltcCadCtsta")).shortValue()));
                
                Usuario usuario = new Usuario();
                usuario.setNumero((Integer) linha.get("nUsuarWebCtdiaRespIncl"));
                xml.setUsuario(usuario);
                
                Integer nUsuarWebCtdiaRespAprov = (Integer) linha.get("nUsuarWebCtdiaRespAprov");
                
                Empresa empresa = new Empresa();
                empresa.setCodigo((Integer) linha.get("cEmprWebCtdia"));
                xml.setEmpresa(empresa);
                
                Integer nCtstaWebCtdia = (Integer) linha.get("nCtstaWebCtdia");
                
                retorno.add(xml);
            }

            return retorno;
        } catch (CadastroCustodiaServiceException e) {
            throw new CadastroCustodiaServiceException(e);
        } catch (Exception e) {
            throw new CadastroCustodiaServiceException(e);
        }
    }
	
	@Override
	public Integer atualizarXml(Xml xml) throws CadastroCustodiaServiceException {
		Integer retorno = -1;
		try {
			// Updates identify the request by nSoltcCadCtsta. Company and document are not sent,
			// and nCtstaWebCtdia is always null.
			SqlParameterSource parametros = new MapSqlParameterSource()
                    .addValue("nSoltcCadCtsta", xml.getNuSolicitacao())
                    .addValue("cIndcdSoltcCad", xml.getStatus().getCodigo())
                    .addValue("cTpoOperSoltcCad", xml.getTipoOperacao().getCodigo())
                    .addValue("wDadosCadCtsta", xml.getDadosXml())
                    .addValue("nTpoSoltcCadCtsta", xml.getTipoSolicitacao().getCodigo())
                    .addValue("nUsuarWebCtdiaRespIncl", xml.getUsuario().getNumero())
                    .addValue("nCtstaWebCtdia", null);

			String descricao = "Atualizar XML atualizarXml(Xml xml) ";
			logarTodosEnviosParametros(descricao, parametros, "cadastro.pUpdtSoltcCadCtstaCtdia01 ");
			List<Map<String, Object>> linhas = super.obterResultado(
					super.criarChamadaProcedureNegocio("cadastro.pUpdtSoltcCadCtstaCtdia01 ").execute(parametros));

			for (Map<String, Object> linha : linhas) {
				// The update reads cdRetorno as an Integer, while the insert reads it as a
				// BigDecimal. A value of another type makes the cast fail, and the catch below
				// wraps that failure. With no rows the method returns -1.
				retorno = (Integer) linha.get("cdRetorno");
			}

			return retorno;
		} catch (CadastroCustodiaServiceException e) {
			throw new CadastroCustodiaServiceException(e);
		} catch (Exception e) {
			throw new CadastroCustodiaServiceException(e);
		}
	}

	@Override
	public Integer atualizarXmlSolicitacoes(XmlSolicitacoes xml) throws CadastroCustodiaServiceException {
		Integer retorno = -1;
		try {
			SqlParameterSource parametros = new MapSqlParameterSource()
                    .addValue("nSoltcCadCtsta", xml.getNuSolicitacao())
                    .addValue("cIndcdSoltcCad", xml.getStatusSolicitacoes().getCodigo())
                    .addValue("cTpoOperSoltcCad", xml.getTipoOperacaoCadastro().getCodigo())
                    .addValue("wDadosCadCtsta", xml.getDadosXml())
                    .addValue("nTpoSoltcCadCtsta", xml.getTipoSolicitacoes().getCodigo())
                    .addValue("nUsuarWebCtdiaRespIncl", xml.getUsuario().getNumero())
                    .addValue("nCtstaWebCtdia", null);

			String descricao = "Atualizar XmlSolicitacoes atualizarXmlSolicitacoes(XmlSolicitacoes xml) ";
			logarTodosEnviosParametros(descricao, parametros, "cadastro.pUpdtSoltcCadCtstaCtdia01 ");
			List<Map<String, Object>> linhas = super.obterResultado(
					super.criarChamadaProcedureNegocio("cadastro.pUpdtSoltcCadCtstaCtdia01 ").execute(parametros));

			for (Map<String, Object> linha : linhas) {
				// The same rule applies as in atualizarXml: the last row wins, cdRetorno is read
				// as an Integer, and the default is -1.
				retorno = (Integer) linha.get("cdRetorno");
			}

			return retorno;
		} catch (CadastroCustodiaServiceException e) {
			throw new CadastroCustodiaServiceException(e);
		} catch (Exception e) {
			throw new CadastroCustodiaServiceException(e);
		}
	}

	@Override
	public Xml obterXml(Cnpj cnpj, Empresa empresa) throws CadastroCustodiaServiceException {
		Xml retorno = null;
		try {
			SqlParameterSource parametros = new MapSqlParameterSource()
                    .addValue("cEmprWebCtdia", empresa.getCodigo())
                    .addValue("cCpfCnpj", cnpj.getNumero())
                    .addValue("cFlialCpfCnpj", cnpj.getFilial())
                    .addValue("cCtrlCpfCnpj", cnpj.getControle());

			String descricao = "Obter Xml obterXml(Cnpj cnpj, Empresa empresa) ";
			logarTodosEnviosParametros(descricao, parametros, "cadastro.pSeltSoltcCadCtstaCtdia05");

			List<Map<String, Object>> linhas = super.obterResultado(
					super.criarChamadaProcedureNegocio("cadastro.pSeltSoltcCadCtstaCtdia05").execute(parametros));

			// Only the last returned row is kept. When the procedure finds nothing, the method
			// returns null rather than an empty Xml.
			for (Map<String, Object> linha : linhas) {
				retorno = new Xml();
				retorno.setNuSolicitacao((Integer)linha.get("nSoltcCadCtsta"));
				retorno.setDadosXml((String)linha.get("wDadosCadCtsta"));
				retorno.setTipoSolicitacao(
						TipoSolicitacaoCadastro.getTipoSolicitacaoCadastro(((Short)linha.get("nTpoSoltcCadCtsta")).shortValue()));
				retorno.setTipoOperacao(TipoOperacaoCadastro.getTipoOperacaoCadastro
						(Integer.valueOf(((BigDecimal)linha.get("cTpoOperSoltcCad")).toString())));
				retorno.setStatus(StatusCadastro.getStatusCadastro
						(Integer.valueOf(((BigDecimal)linha.get("cIndcdSoltcCad")).toString())));

				Usuario usuario = new Usuario();
				usuario.setNumero((Integer)linha.get("nUsuarWebCtdiaRespIncl"));
				retorno.setUsuario(usuario);
			}
			
			return retorno;
		} catch (CadastroCustodiaServiceException e) {
			throw new CadastroCustodiaServiceException(e);
		} catch (Exception e) {
			throw new CadastroCustodiaServiceException(e);
		}

	}

	@Override
	public Xml obterXml(Integer numeroSolicitacao) throws CadastroCustodiaServiceException {
		// Searching by number alone passes a null company to the shared lookup.
		return obterXMLNumeroSolicitacao(null, numeroSolicitacao);
	}

	@Override
	public Xml obterXml(Empresa empresa, Integer numeroSolicitacao) throws CadastroCustodiaServiceException {
		return obterXMLNumeroSolicitacao(empresa, numeroSolicitacao);
	}
}
