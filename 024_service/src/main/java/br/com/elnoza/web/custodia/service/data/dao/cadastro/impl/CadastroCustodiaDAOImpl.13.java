package br.com.elnoza.web.custodia.service.data.dao.cadastro.impl;

import br.com.elnoza.web.aq.application.util.BradescoCommonServiceFactory;
import br.com.elnoza.web.custodia.service.business.cadastro.bean.DadosComplementaresPessoa;
import br.com.elnoza.web.custodia.service.business.cadastro.bean.PublicoAlvo;
import br.com.elnoza.web.custodia.service.business.cadastro.bean.TipoCadastro;
import br.com.elnoza.web.custodia.service.business.cadastro.bean.Xml;
import br.com.elnoza.web.custodia.service.business.cadastro.exception.CadastroCustodiaServiceException;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Banco;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Cnpj;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Cpf;
import br.com.elnoza.web.custodia.service.business.empresa.bean.Empresa;
import br.com.elnoza.web.custodia.service.business.fundos.bean.Administrador;
import br.com.elnoza.web.custodia.service.business.fundos.bean.Fundo;
import br.com.elnoza.web.custodia.service.data.dao.SpringJDBCBase;
import br.com.elnoza.web.custodia.service.data.dao.cadastro.ICadastroCustodiaDAO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import org.springframework.jdbc.core.namedparam.MapSqlParameterSource;
import org.springframework.jdbc.core.namedparam.SqlParameterSource;

/**
 * Data-access implementation for the custody registration module. The methods
 * here query registration data, public audiences, banks, representatives and
 * investment funds through stored procedures, and read back previously saved
 * XML registration data for administrators, individuals and investors.
 */
public class CadastroCustodiaDAOImpl extends SpringJDBCBase implements ICadastroCustodiaDAO {

	/**
	 * Consultar dados complementares.
	 *
	 * @param dadosComplementares the dados complementares
	 * @return the dados complementares pessoa
	 * @throws CadastroCustodiaServiceException the cadastro custodia service exception
	 */
	@Override
	public DadosComplementaresPessoa consultarDadosComplementares(DadosComplementaresPessoa dadosComplementares) throws CadastroCustodiaServiceException {
		DadosComplementaresPessoa retorno = null;
		MapSqlParameterSource entrada = new MapSqlParameterSource();
		// A CNPJ takes precedence over a CPF when both are set. When neither is set, no identity
		// parameters are added and only the registration type is sent.
		if (dadosComplementares.getCnpj() != null) {
			entrada.addValue("nCnpjCpfPssoa", dadosComplementares.getCnpj().getNumero());
			entrada.addValue("nFlialCnpjPssoa", dadosComplementares.getCnpj().getFilial());
			entrada.addValue("nCtrlCnpjCpfPssoa", dadosComplementares.getCnpj().getControle());
		} else if (dadosComplementares.getCpf() != null) {
			entrada.addValue("nCnpjCpfPssoa", dadosComplementares.getCpf().getNumero());
			// A CPF has no branch, so 0 is sent in the branch slot to fill the same three-part key
			// the CNPJ uses.
			entrada.addValue("nFlialCnpjPssoa", 0);
			entrada.addValue("nCtrlCnpjCpfPssoa", dadosComplementares.getCpf().getControle());
		}
		// This runs outside the try block, so a null getTipoCadastro() surfaces as a
		// NullPointerException rather than a CadastroCustodiaServiceException.
		entrada.addValue("cTpoComplCadPssoa", dadosComplementares.getTipoCadastro().getCodigo());
		try {
			String descricao = " consultarDadosComplementares(DadosComplementaresPessoa dadosComplementares)";
			// The same procedure name string, including its trailing space, is used for both the
			// log line and the call.
			logarTodosEnviosParametros(descricao, entrada, "cadastro.pSelTComplCadPssoaWebCtdia01 ");
			List<Map<String, Object>> resultado = super.obterResultado(super.criarChamadaProcedureNegocio("cadastro.pSelTComplCadPssoaWebCtdia01 ").execute(entrada));
			// Only the first row is used
			Iterator<Map<String, Object>> iterator = resultado.iterator();
			// When no row comes back, the method returns null, not an empty object.
			if (iterator.hasNext()) {
				Map<String, Object> linha = iterator.next();
				retorno = new DadosComplementaresPessoa();
				// Parametros de saida
				int numero = ((BigDecimal) linha.get("nCnpjCpfPssoa")).intValue();
				int filial = ((BigDecimal) linha.get("nFlialCnpjPssoa")).intValue();
				int controle = ((BigDecimal) linha.get("nCtrlCnpjCpfPssoa")).intValue();
				Cnpj cnpj = new Cnpj(numero, filial, controle);
				retorno.setCnpj(cnpj);
				retorno.setTipoCadastro(TipoCadastro.getTipoCadastro(((BigDecimal) linha.get("cTpoComplCadPssoa")).intValue()));
				retorno.setcPssoaSistExter((String) linha.get("cPssoaSistExter"));
				retorno.setcPssoaPapelSistExter((String) linha.get("cPssoaPapelSistExter"));
				retorno.setDadosXml((String) linha.get("wDadosCompl"));
			}
		} catch (CadastroCustodiaServiceException e) {
			throw new CadastroCustodiaServiceException(e);
		} catch (Exception e) {
			throw new CadastroCustodiaServiceException(e);
		}

		return retorno;
	}
	
	/**
	 * Consultar publico alvo.
	 *
	 * @param cdCotista the cd cotista
	 * @return the list< publico alvo>
	 * @throws CadastroCustodiaServiceException the cadastro custodia service exception
	 */
	@Override
	public List<PublicoAlvo> consultarPublicoAlvo(String cdCotista) throws CadastroCustodiaServiceException {
		MapSqlParameterSource entrada = new MapSqlParameterSource();
		List<PublicoAlvo> retorno = new ArrayList<PublicoAlvo>();
		entrada.addValue("CD_COTISTA", cdCotista);
		try {
			String descricao = " consultarPublicoAlvo(String cdCotista)";
			logarTodosEnviosParametros(descricao, entrada, "webproprietaria.pSelCOT_COTISTA_PUBLICO_ALVO01");
			List<Map<String, Object>> resultado = super.obterResultado(super.criarChamadaProcedureLegado("webproprietaria.pSelCOT_COTISTA_PUBLICO_ALVO01").execute(entrada));
			for (Iterator<Map<String, Object>> iterator = resultado.iterator(); iterator.hasNext();) {
				Map<String, Object> linha = iterator.next();
				PublicoAlvo publicoAlvo = new PublicoAlvo();
				// The code and the description are both filled from CD_PUBLICO_ALVO.
				// String.valueOf turns a null column into the text "null" instead of failing.
				// Every entry returned is marked as selected.
				publicoAlvo.setCodigo(String.valueOf(linha.get("CD_PUBLICO_ALVO")).trim());
				publicoAlvo.setDescricao(String.valueOf(linha.get("CD_PUBLICO_ALVO")).trim());
				publicoAlvo.setFlagSelecionado(true);
				retorno.add(publicoAlvo);
			}
		} catch (Exception e) {
			new CadastroCustodiaServiceException(e);
		}
		return retorno;
	}
	
	/**
	 * Consultar banco.
	 *
	 * @param cdBanco the cd banco
	 * @return the banco
	 * @throws CadastroCustodiaServiceException the cadastro custodia service exception
	 */
	@Override
	public Banco consultarBanco(Integer cdBanco) throws CadastroCustodiaServiceException {
		MapSqlParameterSource entrada = new MapSqlParameterSource();
		Banco banco = null;
		entrada.addValue("ID_BANCO", cdBanco);
		try {
			String descricao = " consultarBanco(Integer cdBanco)";
			logarTodosEnviosParametros(descricao, entrada, "webproprietaria.pSelCOT_BANCO02");
			List<Map<String, Object>> resultado = super.obterResultado(super.criarChamadaProcedureLegado("webproprietaria.pSelCOT_BANCO02").execute(entrada));
			// A new Banco is built for each row, so only the last row is kept. When there are no
			// rows, banco stays null. ID_BANCO must be an Integer, or the cast throws.
			for (Iterator<Map<String, Object>> iterator = resultado.iterator(); iterator.hasNext();) {
				banco = new Banco();
				Map<String, Object> linha = iterator.next();
				banco.setNumero((Integer) linha.get("ID_BANCO"));
				banco.setNome(String.valueOf(linha.get("NM_BANCO")).trim());
			}
		} catch (Exception e) {
			new CadastroCustodiaServiceException(e);
		}
		return banco;
	}

    /**
     * Consultar representante.
     *
     * @param cdCliente the cd cliente
     * @param cdComplemento the cd complemento
     * @return the list< map< string, object>>
     * @throws CadastroCustodiaServiceException the cadastro custodia service exception
     */
    @Override
    public List<Map<String, Object>> consultarRepresentante(String cdCliente, String cdComplemento) throws CadastroCustodiaServiceException {
    	List<Map<String, Object>> retorno = new ArrayList<Map<String, Object>>();
    	try {
    		// trim() is called inside the try block, so a null cdCliente or cdComplemento ends up
    		// as a NullPointerException wrapped in CadastroCustodiaServiceException.
    		SqlParameterSource entrada = new MapSqlParameterSource().addValue("CD_CLIENTE", cdCliente.trim()).addValue("CD_COMPLEMENTO", cdComplemento.trim());
    		String descricao = " consultarRepresentante(String cdCliente, String cdComplemento)";
    		logarTodosEnviosParametros(descricao, entrada, "webproprietaria.pSelClienteComplemento02 ");
    		// The raw procedure rows are returned without mapping. If the call fails, the empty
    		// list created above is never returned, because the exception is rethrown.
    		retorno = super.obterResultado(super.criarChamadaProcedureLegado("webproprietaria.pSelClienteComplemento02 ").execute(entrada));
    	} catch (CadastroCustodiaServiceException e) {
    		throw new CadastroCustodiaServiceException(e);
    	} catch (Exception e) {
    		throw new CadastroCustodiaServiceException(e);
    	}
    	return retorno;
    }    
	
	/**
	 * Obter fundos cliente.
	 *
	 * @param strCodCliente the str cod cliente
	 * @return the list< fundo>
	 * @throws CadastroCustodiaServiceException the cadastro custodia service exception
	 */
	@Override
	public List<Fundo> obterFundosCliente(String strCodCliente) throws CadastroCustodiaServiceException {
		List<Fundo> retorno = new ArrayList<Fundo>();
		try {
			SqlParameterSource entrada = new MapSqlParameterSource().addValue("cdCliente", strCodCliente);
			String descricao = "obterFundosCliente(String strCodCliente)";
			logarTodosEnviosParametros(descricao, entrada, "webproprietaria.pSelFundosCliente01 ");
			List<Map<String, Object>> resultado = super.obterResultado(super.criarChamadaProcedureLegado("webproprietaria.pSelFundosCliente01 ").execute(entrada));
			for (Iterator<Map<String, Object>> iterator = resultado.iterator(); iterator.hasNext();) {
				Map<String, Object> linha = iterator.next();
				Fundo fundo = new Fundo();
				fundo.setAdministrador(new Administrador());
				// An Administrador is created for each fund so that the code can be set on it. A
				// null CD_ADMINISTRADOR becomes the text "null".
				fundo.getAdministrador().setCodigoAdministrador(String.valueOf(linha.get("CD_ADMINISTRADOR")).trim());
				// Unlike the other columns, which are only trimmed, this removes every whitespace
				// character, including inner ones, so " AB 12 " becomes "AB12". A non-String
				// CD_FUNDO makes the cast throw, and that is wrapped below.
				String fundoLegado = ((String) linha.get("CD_FUNDO")).replaceAll("\\s+", "");
				fundo.setIdFundoExterno(fundoLegado);
				fundo.setCodigoCliente(String.valueOf(linha.get("CD_CLIENTE")).trim());
				retorno.add(fundo);
			}
		} catch (CadastroCustodiaServiceException e) {
			throw new CadastroCustodiaServiceException(e);
		} catch (Exception e) {
			throw new CadastroCustodiaServiceException(e);
		}
		return retorno;
	}

	/**
	 * Obter fundo por CNPJ ou razão social.
	 *
	 * @param codigoExterno the codigo externo
	 * @param pCpfCnpj the p cpf cnpj
	 * @param pRazaoSocial the p razao social
	 * @return the list< xml>
	 * @throws CadastroCustodiaServiceException the cadastro custodia service exception
	 */
	@Override
	public List<Xml> obterFundoPorCnpjRazaoSocial(String codigoExterno, long pCpfCnpj, String pRazaoSocial) throws CadastroCustodiaServiceException {
		List<Xml> retorno = new ArrayList<Xml>();
		try {
			// A zero pCpfCnpj is sent to the procedure as SQL null rather than 0; any nonzero
			// value is passed through as a long.
			SqlParameterSource entrada = new MapSqlParameterSource().addValue("CD_EMPRESA", codigoExterno).addValue("NO_CNPJ", pCpfCnpj == 0 ? null : pCpfCnpj).addValue("DS_RAZAO", pRazaoSocial);
			String descricao = "obterFundoPorCnpjCpfRazaoSocial(String codigoExterno, long pCpfCnpj, String pRazaoSocial)";
			logarTodosEnviosParametros(descricao, entrada, "webproprietaria.pSelListaFundo01 ");
			List<Map<String, Object>> resultado = super.obterResultado(super.criarChamadaProcedureLegado("webproprietaria.pSelListaFundo01 ").execute(entrada));
			// Row mapping is delegated to processarRetornoCotista, which is inherited or defined
			// elsewhere in the class hierarchy.
			retorno = this.processarRetornoCotista(resultado);
		} catch (CadastroCustodiaServiceException e) {
			throw new CadastroCustodiaServiceException(e);
		} catch (Exception e) {
			throw new CadastroCustodiaServiceException(e);
		}
		return retorno;
	}

	/**
	 * Consultar xml dados previos administrador.
	 *
	 * @param pCnpjEmpresaLogada the p cnpj empresa logada
	 * @param pCnpjAdministrador the p cnpj administrador
	 * @return the string
	 * @throws CadastroCustodiaServiceException the cadastro custodia service exception
	 */
	@Override
	public String consultarXmlDadosPreviosAdministrador(Cnpj pCnpjEmpresaLogada, Cnpj pCnpjAdministrador) throws CadastroCustodiaServiceException {
		String retorno = null;
		SqlParameterSource entrada;

		try {
			// The logged-in company is sent as its three CNPJ parts, while the administrator is
			// sent as the single value from getCnpjSemFormatacao(). A null argument fails here and
			// is wrapped below.
			entrada = new MapSqlParameterSource().addValue("cCpfCnpj", pCnpjEmpresaLogada.getNumero()).addValue("cFlialCpfCnpj", pCnpjEmpresaLogada.getFilial()).addValue("cCtrlCpfCnpj", pCnpjEmpresaLogada.getControle()).addValue("iCnpjAdmFndo", pCnpjAdministrador.getCnpjSemFormatacao());
			String descricao = " consultarXmlDadosPreviosAdministrador(Cnpj cnpjEmpresaLogada, Cnpj pCnpjAdministrador) ";
			logarTodosEnviosParametros(descricao, entrada, "cadastro.pSeltSoltcCadCtstaCtdia09 ");
			List<Map<String, Object>> linhas = super.obterResultado(super.criarChamadaProcedureNegocio("cadastro.pSeltSoltcCadCtstaCtdia09 ").execute(entrada));
			// Every row overwrites retorno, so the last row's value is returned. When there are no
			// rows, the result is null.
			for (Map<String, Object> linha : linhas) {
				// Parametros de saida
				retorno = (String) linha.get("wDadosAdmFndo");
			}
		} catch (CadastroCustodiaServiceException e) {
			throw new CadastroCustodiaServiceException(e);
		} catch (Exception e) {
			throw new CadastroCustodiaServiceException(e);
		}
		return retorno;
	}

	/**
	 * Consultar xml dados previos pessoa fisica.
	 *
	 * @param pCnpjEmpresaLogada the p cnpj empresa logada
	 * @param pCpfPessoaFisica the p cpf pessoa fisica
	 * @return the string
	 * @throws CadastroCustodiaServiceException the cadastro custodia service exception
	 */
	@Override
	public String consultarXmlDadosPreviosPessoaFisica(Cnpj pCnpjEmpresaLogada, Cpf pCpfPessoaFisica) throws CadastroCustodiaServiceException {
		String retorno = null;
		SqlParameterSource entrada;

		try {
			// The company is split into number, branch and control, while the individual is sent
			// as the single value from getCpfSemFormatacao().
			entrada = new MapSqlParameterSource().addValue("cCpfCnpj", pCnpjEmpresaLogada.getNumero()).addValue("cFlialCpfCnpj", pCnpjEmpresaLogada.getFilial()).addValue("cCtrlCpfCnpj", pCnpjEmpresaLogada.getControle()).addValue("iCpfPessFisica", pCpfPessoaFisica.getCpfSemFormatacao());
			String descricao = " consultarXmlDadosPreviosPessoaFisica(Cnpj cnpjEmpresaLogada, Cpf pCpfPessoaFisica) ";
			logarTodosEnviosParametros(descricao, entrada, "cadastro.pSeltSoltcCadCtstaCtdia10 ");
			List<Map<String, Object>> linhas = super.obterResultado(super.criarChamadaProcedureNegocio("cadastro.pSeltSoltcCadCtstaCtdia10 ").execute(entrada));
			// The last row wins, as in the administrator lookup. The result is null when nothing
			// is found.
			for (Map<String, Object> linha : linhas) {
				// Parametros de saida
				retorno = (String) linha.get("wPessFisica");
			}
		} catch (CadastroCustodiaServiceException e) {
			throw new CadastroCustodiaServiceException(e);
		} catch (Exception e) {
			throw new CadastroCustodiaServiceException(e);
		}
		return retorno;
	}

	/**
	 * Consultar xml dados previos investidor.
	 *
	 * @param pEmpresaAtivaSelecionada the p empresa ativa selecionada
	 * @param pCpf the p cpf
	 * @return the string
	 * @throws CadastroCustodiaServiceException the cadastro custodia service exception
	 */
	@Override
	public String consultarXmlDadosPreviosInvestidor(Empresa pEmpresaAtivaSelecionada, String pCpf) throws CadastroCustodiaServiceException {
		String retorno = null;
		SqlParameterSource entrada;

		try {
			entrada = new MapSqlParameterSource().addValue("cEmprWebCtdia", pEmpresaAtivaSelecionada.getCodigo()).addValue("iCpfPessFisica", pCpf);
			String descricao = " consultarXmlDadosPreviosInvestidor(Empresa pEmpresaAtivaSelecionada, String pCpf) ";
			logarTodosEnviosParametros(descricao, entrada, "cadastro.pSeltSoltcCadCtstaCtdia11 ");
			List<Map<String, Object>> linhas = super.obterResultado(super.criarChamadaProcedureNegocio("cadastro.pSeltSoltcCadCtstaCtdia11 ").execute(entrada));
			// The last row wins, and the result is null when nothing is found. pCpf is sent
			// exactly as given, while the other lookups send getter-produced unformatted values.
			for (Map<String, Object> linha : linhas) {
				// Parametros de saida
				retorno = (String) linha.get("wDadosCadCtsta");
			}
		} catch (CadastroCustodiaServiceException e) {
			throw new CadastroCustodiaServiceException(e);
		} catch (Exception e) {
			throw new CadastroCustodiaServiceException(e);
		}
		return retorno;
	}
	
	/**
	 * Logar todos envios parametros.
	 *
	 * @param descricao the descricao
	 * @param entrada the entrada
	 * @param procedure the procedure
	 */
	private void logarTodosEnviosParametros(String descricao, Object entrada, String procedure) {
		try {
			// This cast assumes a MapSqlParameterSource, which is what every caller here passes.
			// Any failure, including a bad cast, is only logged, so logging can never interrupt
			// the procedure call that follows.
			MapSqlParameterSource mapSqlParameterSource = (MapSqlParameterSource) entrada;
			BradescoCommonServiceFactory.getLogManager().info(this, "Chamando Procedure: " + procedure);
			// Every parameter value is written to the info log, including CPF and CNPJ numbers.
			BradescoCommonServiceFactory.getLogManager().info(this, descricao + " : " + mapSqlParameterSource.getValues().toString());
		} catch (Exception e) {
			BradescoCommonServiceFactory.getLogManager().error(this, "Erro ao logar os paremotros de envio", e);
		}
	}

}
