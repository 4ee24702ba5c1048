/*
 * Reads and writes access profiles, their operation/functionality pairs and their fund,
 * distributor and operator scope by calling stored procedures. Each method fills a
 * MapSqlParameterSource with named values, runs the procedure built by the inherited
 * criarChamadaProcedure and turns the returned column-name maps into beans. Writes chain their
 * steps in a fixed order: profile header, then an XML permission map, then an XML fund scope. Each
 * step reads a return code from the first row under RESULTADO_SET and throws
 * PerfilCustodiaServiceException with "code,message" when the code is not the expected one. The
 * class itself holds only static constants, so each call stands alone.
 */
package br.com.elnoza.web.custodia.service.data.dao.perfil.impl;

import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Cnpj;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Cpf;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.PessoaFisica;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Usuario;
import br.com.elnoza.web.custodia.service.business.empresa.bean.Empresa;
import br.com.elnoza.web.custodia.service.business.fundos.bean.Cotista;
import br.com.elnoza.web.custodia.service.business.fundos.bean.Distribuidor;
import br.com.elnoza.web.custodia.service.business.fundos.bean.EmpresaFundos;
import br.com.elnoza.web.custodia.service.business.fundos.bean.Fundo;
import br.com.elnoza.web.custodia.service.business.fundos.bean.Operador;
import br.com.elnoza.web.custodia.service.business.modulo.ModuloComplementar;
import br.com.elnoza.web.custodia.service.business.parametrizacao.operacaofuncionalidade.bean.Funcionalidade;
import br.com.elnoza.web.custodia.service.business.parametrizacao.operacaofuncionalidade.bean.GrupoFuncionalidade;
import br.com.elnoza.web.custodia.service.business.parametrizacao.operacaofuncionalidade.bean.Operacao;
import br.com.elnoza.web.custodia.service.business.parametrizacao.operacaofuncionalidade.bean.OperacaoFuncionalidade;
import br.com.elnoza.web.custodia.service.business.perfil.bean.Perfil;
import br.com.elnoza.web.custodia.service.business.perfil.exception.PerfilCustodiaServiceException;
import br.com.elnoza.web.custodia.service.data.dao.SpringJDBCBase;
import br.com.elnoza.web.custodia.service.data.dao.perfil.IPerfilCustodiaDAO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.springframework.jdbc.core.namedparam.MapSqlParameterSource;
import org.springframework.jdbc.core.namedparam.SqlParameterSource;

/**
 * Classe PerfilCustodiaDAOImpl
 *
 */
public class PerfilCustodiaDAOImpl extends SpringJDBCBase implements IPerfilCustodiaDAO {
	
	/**
	 * PROC_OBTER_PERFIL_USUARIO
	 */
	private static final String PROC_OBTER_PERFIL_USUARIO = "perfil.pSelDadosPerfilUsuario01";	
	
	/**
	 * PROC_OBTER_PERFIS_EMPRESA
	 */
	private static final String PROC_OBTER_PERFIS_EMPRESA = "perfil.pSelDadosPerfilEmpresa01";
	
	
	/**
	 * PROC_OBTER_PERFIS_EMPRESA_NAO_GESTORES_ACESSO
	 */
	private static final String PROC_OBTER_PERFIS_EMPRESA_NAO_GESTORES_ACESSO = "perfil.pSelDadosPerfilEmpresa02";
	
	/**
	 * PROC_INCLUIR_PERFIL
	 */
	private static final String PROC_INCLUIR_PERFIL = "perfil.pMltCriaPerfilEmpresa01";
	
	/**
	 * PROC_INCLUIR_FUNCIONALIDADES_PERFIL
	 */
	private static final String PROC_INCLUIR_FUNCIONALIDADES_PERFIL = "perfil.pmltAtualizaPerfilCliente01";
	
	/**
	 * PROC_OBTER_GRUPOS_FUNCIONALIDADES
	 */
	private static final String PROC_OBTER_GRUPOS_FUNCIONALIDADES = "perfil.pSelGrupoFuncionalidadeOperacao01";
	
	/**
	 * PROC_OBTER_GRUPOS_OPERACAO
	 */
	private static final String PROC_OBTER_GRUPOS_OPERACAO = "perfil.pSelGrupoOperacao01";
	
	/**
	 * PROC_OBTER_PERFIL_CODPERFIL
	 */
	private static final String PROC_OBTER_PERFIL_CODPERFIL = "perfil.pSelDadosPerfil01";
	
	/**
	 * PROC_OBTER_PERFIL_GESTOR_ACESSO
	 */
	private static final String PROC_OBTER_PERFIL_GESTOR_ACESSO = "perfil.pSelDadosPerfilGestorAcesso01";
	
	/**
	 * Looked up by company and module in obterPerfilGestorAcesso(Empresa, ModuloComplementar),
	 * while PROC_OBTER_PERFIL_GESTOR_ACESSO is looked up by profile code.
	 */
	private static final String PROC_OBTER_PERFIL_GESTOR_ACESSO_EMPRESA = "perfil.pSelDadosPerfilGestorAcesso02";	

	/**
	 * PROC_OBTER_LISTA_OPERACAO_FUNC
	 */
	private static final String PROC_OBTER_LISTA_OPERACAO_FUNC = "perfil.pSelFuncionalidadePerfil01";

	/**
	 * PROC_ALTERAR_PERFIL
	 */
	private static final String PROC_ALTERAR_PERFIL = "perfil.pUpdPerfilAcesso01";
	
	/**
	 * PROC_EXCLUIR_PERFIS
	 */
	private static final String PROC_EXCLUIR_PERFIS = "perfil.pDelPerfilEmpresa01";

	
	/**
	 * PROC_FUNDOS_DIST_OPER_PERFIL_ASSOCIADOS
	 */
	private static final String PROC_FUNDOS_DIST_OPER_PERFIL_ASSOCIADOS = "perfil.pMltAssociaFundosDistribuidorOperador01";
	
	/**
	 * PROC_DIST_FUNDOS_ASSOCIADOS
	 */
	private static final String PROC_DIST_FUNDOS_ASSOCIADOS = "perfil.pSelDistribuidorPorListaFundo01";

	
	/**
	 * PROC_OPER_DIST_ASSOCIADOS
	 */
	private static final String PROC_OPER_DIST_ASSOCIADOS = "perfil.pSelOperadorPorListaDistribuidor01";

	/**
	 * PROC_SELECT_FUNDOS_PERFIL
	 */
	private static final String PROC_SELECT_FUNDOS_PERFIL = "perfil.pSelDadosPerfilFundo01";
	
	/**
	 * PROC_SELECT_COTISTAS_PERFIL
	 */
	private static final String PROC_SELECT_COTISTAS_PERFIL = "perfil.pSelObterCotistaPerfil01";
	
	/**
	 * PROC_SELECT_FUNDOS_PERFIL_EMPRESA
	 */
	private static final String PROC_SELECT_FUNDOS_PERFIL_EMPRESA = "perfil.pSelObterFundoPerfil01";
	
	/**
	 * PROC_SELECT_DISTRIBUIDORES_PERFIL
	 */
	private static final String PROC_SELECT_DISTRIBUIDORES_PERFIL = "perfil.pSelDadosPerfilFundo02";
	
	/**
	 * PROC_SELECT_OPERADORES_PERFIL
	 */
	private static final String PROC_SELECT_OPERADORES_PERFIL = "perfil.pSelDadosPerfilFundo03";
	
	/**
	 * PROC_VALIDA_PERFIL_GESTOR
	 */
	private static final String PROC_VALIDA_PERFIL_GESTOR = "perfil.pSelValidaPerfilGestAcess01";
	
	
	/**
	 * PROC_VALIDA_NOME_PERFIL
	 */
	private static final String PROC_VALIDA_NOME_PERFIL = "perfil.pSelValidaNomePerfil01";
	
	
	/**
	 * Run with no parameters by obterListaFuncionalidade(); each row gives a functionality code,
	 * name and module number.
	 */
	private static final String PROC_SEL_FUNCIONALIDADES = "perfil.pSelFuncionalidade01";
	
	/**
	 * Same row shape as PROC_SEL_FUNCIONALIDADES, but filtered by the nMduloComplWebCtdia
	 * parameter.
	 */
	private static final String PROC_SEL_FUNCIONALIDADES_MODULO = "perfil.pSelFuncionalidade02";
	
	/**
	 * Called by obterListaPerfisFuncionalidade with functionality, module and an optional company;
	 * the code merges returned rows that share a profile code.
	 */
	private static final String PROC_SEL_PERFIL_FUNCIONALIDADES = "perfil.pSelPerfilFuncionalidade01";
	
	/**
	 * CODIGO_PERFIL
	 */
	private static final String CODIGO_PERFIL = "cPrfilAcssoWebCtdia";

	/**
	 * DESCRICAO_PERFIL
	 */
	private static final String DESCRICAO_PERFIL = "rPrfilAcsso";	
	
	/**
	 * CODIGO_EMPRESA
	 */
	private static final String CODIGO_EMPRESA = "cEmprWebCtdia";
	
	/**
	 * Serves both as an input parameter name, passed as null, and as the column read for each
	 * cotista id in obterXmlCotistasPerfil.
	 */
	private static final String CODIGO_COTISTA = "cSglCtstaSistExter";
	
	
	
	/**
	 * NOME_PERFIL
	 */
	private static final String NOME_PERFIL = "iPrfilAcssoWebCtdia";
	
	/**
	 * Key of the output map that holds the first returned result set; most methods below match it
	 * with equalsIgnoreCase and ignore the other keys.
	 */
	private static final String RESULTADO_SET = "#result-set-1";

	/**
	 * @see IPerfilCustodiaDAO#obterPerfil(br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Usuario,
	 * br.com.elnoza.web.custodia.service.business.modulo.ModuloComplementar)
	 */
	public Perfil obterPerfil(Usuario usuario, ModuloComplementar modulo) {
		// Stays null when the procedure returns no rows; with several rows each one replaces the
		// previous bean, so the last row wins.
		Perfil perfil = null;
		
		SqlParameterSource entrada = new MapSqlParameterSource()
				.addValue("nUsuarWebCtdia", usuario.getNumero())
				.addValue("nMduloComplWebCtdia", modulo.getNumero());
		
		// The user and module numbers select the rows; each row arrives as a map from column name
		// to value, so the casts below throw ClassCastException if a column comes back with
		// another Java type.
		List<Map<String,Object>> linhas = super.obterResultado( super.criarChamadaProcedure( PROC_OBTER_PERFIL_USUARIO ).execute(entrada));
		
		for (Map<String,Object> linha : linhas) {
			perfil = new Perfil();
			
			// The caller's modulo object itself is attached, not a copy, and the setNumero call
			// below then overwrites its number, so the caller sees that change.
			perfil.setModuloComplementar(modulo);
			
			perfil.setCodigo( (Integer)linha.get(CODIGO_PERFIL) );
			
			// The description is optional and a null column leaves the field unset, while the name
			// below is read without a null check and must be present; both are trimmed of padding.
			if( linha.get(DESCRICAO_PERFIL) != null ){
				perfil.setDescricao( linha.get(DESCRICAO_PERFIL).toString().trim() );
			}
			
			Empresa empresa = new Empresa();
			empresa.setCodigo( (Integer)linha.get(CODIGO_EMPRESA) );

			perfil.setEmpresa(empresa);
			
			perfil.setNome( linha.get(NOME_PERFIL).toString().trim() );
			
			perfil.setStatus( (Boolean)linha.get("cIndcdSitPrfilWebCtdia") );
			
			perfil.setAutorizaConferenciaMovimento( (Boolean)linha.get("cIndcdAutrzConfeMovtc") );
			
			perfil.setIndicadorGestorAcesso(  (Boolean)linha.get("cIndcdPrfilExcvdAdm") );

			perfil.setIndicadorAcessoTotalFundo( (Boolean)linha.get("cIndcdAcssoTotFundo") );
			
			perfil.setIndicadorAcessoTotalDistribuidor( (Boolean)linha.get("cIndcdAcssoTotDtdor") );
			
			perfil.setIndicadorAcessoTotalOperador( (Boolean)linha.get("cIndcdAcssoTotOperd") );
			
			// Writes the row's module number into the caller's ModuloComplementar, so after the
			// call that object holds the database value; setting it on perfil again changes
			// nothing, since it is the same instance.
			modulo.setNumero( (Short)linha.get("nMduloComplWebCtdia") );
			perfil.setModuloComplementar(modulo);
			
		}
		return perfil;
	}
	
	/**
	 * @see IPerfilCustodiaDAO#obterListaPerfis(br.com.elnoza.web.custodia.service.business.empresa.bean.Empresa,
	 * br.com.elnoza.web.custodia.service.business.modulo.ModuloComplementar)
	 */
	public List<Perfil> obterListaPerfis(Empresa pEmpresa, ModuloComplementar modulo) {
		// Builds one Perfil per row in result order, without removing duplicates; no rows gives an
		// empty list, never null. Only code, description, company code, name, status and the
		// access-manager flag are filled; module, autorizaConferenciaMovimento and the three
		// total-access flags stay unset.
		List<Perfil> retorno = new ArrayList<Perfil>();
		
		SqlParameterSource entrada = new MapSqlParameterSource()
				.addValue("cEmprWebCtdia", pEmpresa.getCodigo())
				.addValue("nMduloComplWebCtdia", modulo.getNumero());
		
		List<Map<String,Object>> resultado = super.obterResultado( super.criarChamadaProcedure( PROC_OBTER_PERFIS_EMPRESA ).execute(entrada));

		Iterator<Map<String,Object>> rows = resultado.iterator();
		Map<String, Object> linha;
		
		while (rows.hasNext()) {
			linha = rows.next();
			
			Perfil perfil = new Perfil();
			
			perfil.setCodigo( (Integer)linha.get(CODIGO_PERFIL) );
			
			if( linha.get(DESCRICAO_PERFIL) != null ){
				perfil.setDescricao( linha.get(DESCRICAO_PERFIL).toString().trim() );
			}
			
			Empresa empresa = new Empresa();

			empresa.setCodigo( (Integer)linha.get(CODIGO_EMPRESA) );

			perfil.setEmpresa(empresa);
			
			perfil.setNome( linha.get(NOME_PERFIL).toString().trim() );
			
			perfil.setStatus( (Boolean)linha.get("cIndcdSitPrfilWebCtdia") );
			
			perfil.setIndicadorGestorAcesso(  (Boolean)linha.get("cIndcdPrfilExcvdAdm") );
			
			retorno.add(perfil);
		}
		return retorno;
	}
	
	/**
	 * @see IPerfilCustodiaDAO#obterListaPerfisNaoGestoresAcesso(br.com.elnoza.web.custodia.service.business.empresa.bean.Empresa,
	 * br.com.elnoza.web.custodia.service.business.modulo.ModuloComplementar)
	 */
	public List<Perfil> obterListaPerfisNaoGestoresAcesso(Empresa pEmpresa, ModuloComplementar modulo) {

		// Same mapping as obterListaPerfis against a different procedure, except that the
		// access-manager flag is not read either; no rows gives an empty list.
		List<Perfil> retorno = new ArrayList<Perfil>();
		
		SqlParameterSource entrada = new MapSqlParameterSource()
				.addValue("cEmprWebCtdia", pEmpresa.getCodigo())
				.addValue("nMduloComplWebCtdia", modulo.getNumero());
		
		List<Map<String,Object>> resultado = super.obterResultado( super.criarChamadaProcedure( PROC_OBTER_PERFIS_EMPRESA_NAO_GESTORES_ACESSO ).execute(entrada));

		Iterator<Map<String,Object>> rows = resultado.iterator();
		Map<String, Object> linha;
		
		while (rows.hasNext()) {
			linha = rows.next();
			
			Perfil perfil = new Perfil();
			
			perfil.setCodigo( (Integer)linha.get(CODIGO_PERFIL) );
			
			if( linha.get(DESCRICAO_PERFIL) != null ){
				perfil.setDescricao( linha.get(DESCRICAO_PERFIL).toString().trim() );
			}
			
			Empresa empresa = new Empresa();

			empresa.setCodigo( (Integer)linha.get(CODIGO_EMPRESA) );

			perfil.setEmpresa(empresa);
			
			perfil.setNome( linha.get(NOME_PERFIL).toString().trim() );
			
			perfil.setStatus( (Boolean)linha.get("cIndcdSitPrfilWebCtdia") );
			
			
			retorno.add(perfil);
		}
		return retorno;
	}

	/**
	 * @see IPerfilCustodiaDAO#incluirPerfil(br.com.elnoza.web.custodia.service.business.perfil.bean.Perfil)
	 */
	public void incluirPerfil(Perfil pPerfil) {

		// Sends the profile header, so getEmpresa() and getModuloComplementar() must be non-null.
		// The operation/functionality pairs and the fund scope are not part of this call:
		// incluirFuncPerfil writes them only after this step reports success.
		SqlParameterSource entrada1 = new MapSqlParameterSource()
			.addValue("cEmprWebCtdia", pPerfil.getEmpresa().getCodigo())			
			.addValue("iPrfilAcssoWebCtdia", pPerfil.getNome())
			.addValue("rPrfilAcsso", pPerfil.getDescricao())
			.addValue("cIndcdAutrzConfeMovtc", pPerfil.getAutorizaConferenciaMovimento())
			.addValue("cIndcdPrfilExcvdAdm", pPerfil.getIndicadorGestorAcesso())
			.addValue("nMduloComplWebCtdia", pPerfil.getModuloComplementar().getNumero())
			.addValue("cIndcdAcssoTotFundo", pPerfil.getIndicadorAcessoTotalFundo())
			.addValue("cIndcdAcssoTotDtdor", pPerfil.getIndicadorAcessoTotalDistribuidor())
			.addValue("cIndcdAcssoTotOperd", pPerfil.getIndicadorAcessoTotalOperador());
		
		// The output map may carry several keys; only the one equal to RESULTADO_SET is examined,
		// and if none matches the method returns without error and without running the later
		// steps.
		Map<String, Object> resultado = super.criarChamadaProcedure(PROC_INCLUIR_PERFIL).execute(entrada1);
		
		for( String key : resultado.keySet() ){
			
			Object next = resultado.get(key);
			
			if (RESULTADO_SET.equalsIgnoreCase(key)) {
				// Only the first row is read; an empty result set would throw
				// IndexOutOfBoundsException.
				Map<String, Object> linha = (Map<String, Object>) ((List<Object>) next).get(0);			
				// Parsing through toString accepts any numeric column type. A code of 0 means
				// success for this procedure; cdRetorno 3 with msgRetorno M throws with the
				// message "3,M".
				String strCodigo = linha.get("cdRetorno").toString();
				Integer codigo = Integer.valueOf(strCodigo);
				
				if(codigo == 0 ){
					// The same row is passed on because it carries the code the procedure assigned
					// to the new profile.
					incluirFuncPerfil(pPerfil, linha);
				} else {
					String mensagem = (String) linha.get("msgRetorno");
					throw new PerfilCustodiaServiceException(codigo + "," + mensagem );
				}
			}			
		}
	}

	/**
	 * Second step of an insert: copies the new profile code into pPerfil, so the caller's bean
	 * holds it afterwards, then sends the permission map and, on success, calls
	 * incluirFundDistOperPerfil. An exception here leaves the header call already executed, since
	 * nothing in this class undoes it.
	 */
	private void incluirFuncPerfil(Perfil pPerfil, Map<String, Object> linha) {
		pPerfil.setCodigo( (Integer)linha.get(CODIGO_PERFIL) );
		
		// getListaOperacaoFuncionalidade() must be non-null; an empty list yields a map holding
		// only the root element.
		Iterator<OperacaoFuncionalidade> funcionalidades = pPerfil.getListaOperacaoFuncionalidade().iterator();
		
		StringBuilder mapa = new StringBuilder();
		mapa.append("<MapaPermissoesPerfil>\n");
		
		while(funcionalidades.hasNext()){
			OperacaoFuncionalidade opFuncionalidade = funcionalidades.next(); 
			
			// Each pair becomes one element; profile 7, functionality 3 and operation 2 append
			// <perfil cPrfilAcssoWebCtdia="7" cFunclWebCtdia="3" cOperWebCtdia="2"/>.
			mapa.append("<perfil cPrfilAcssoWebCtdia=\"" + pPerfil.getCodigo() + "\" cFunclWebCtdia=\"" + opFuncionalidade.getFuncionalidade().getCodigo() + 
					"\" cOperWebCtdia=\"" + opFuncionalidade.getOperacao().getCodigo() + "\"/>\n");		
		}
		
		mapa.append("</MapaPermissoesPerfil>");
		
		SqlParameterSource entrada = new MapSqlParameterSource()
				.addValue("cPrfilAcssoWebCtdia", pPerfil.getCodigo())
				.addValue("mapaPermissoes", mapa.toString());		
										
        Map<String, Object> resultadoFunc = super.criarChamadaProcedure(PROC_INCLUIR_FUNCIONALIDADES_PERFIL).execute(entrada);
        
		for( String keyFunc : resultadoFunc.keySet() ){
			
			Object nextFunc = resultadoFunc.get(keyFunc);
			
			if (RESULTADO_SET.equalsIgnoreCase(keyFunc)) {
				
				@SuppressWarnings("unchecked")
				Map<String, Object> linhaFunc = (Map<String, Object>) ((List<Object>) nextFunc).get(0);
				
				// Cast, not parsed: the column must come back as an Integer here.
				Integer codigoFunc = (Integer)linhaFunc.get("cdRetorno");
				
				// Success is 1 for this procedure, unlike 0 for the header and fund steps; any
				// other code throws "code,message" and skips the fund step.
				if(codigoFunc == 1 ){
					incluirFundDistOperPerfil(pPerfil);
				} else {
					String mensagem = (String) linhaFunc.get("msgRetorno");
					throw new PerfilCustodiaServiceException(codigoFunc + "," + mensagem );
				}
			}
		}
	}

	/**
	 * Third step, shared by incluirPerfil and alterarPerfil: turns the profile's fund tree into
	 * one XML string and sends it with the total-fund flag. For each EmpresaFundos it writes one
	 * element per leaf and puts 0 for every level that is not broken down further. An empty
	 * getListaEmpresaFundos() produces only the root element, even when total-fund access is set.
	 */
	private void incluirFundDistOperPerfil(Perfil pPerfil) {
		StringBuilder mapaFunc = new StringBuilder();
		mapaFunc.append("<ConfiguracaoFundosPerfil>\n");
		
		
		
		// The total-fund flag is tested per company, so with total access each company collapses
		// to a single element with fund, distributor and operator all 0.
		for(EmpresaFundos empresaFundo : pPerfil.getListaEmpresaFundos()){					
			if(!pPerfil.getIndicadorAcessoTotalFundo()){
				Iterator<Fundo> fundos = empresaFundo.getListaFundos().iterator();
				while(fundos.hasNext()){
					Fundo fundo = fundos.next();
					// A fund collapses to distributor 0 and operator 0 when total distributor
					// access is set or it has no distributors, null and empty alike.
					if(pPerfil.getIndicadorAcessoTotalDistribuidor() || fundo.getDistribuidores() == null || fundo.getDistribuidores().isEmpty()){
						mapaFunc.append("<perfil idEmpresa=\"" + empresaFundo.getCodigo() + "\" ");
						mapaFunc.append("idFundo=\"" + fundo.getIdFundo() + "\" ");
						mapaFunc.append("idDistribudor=\"0\" ");
						mapaFunc.append("idOperador=\"0\" />");						
					} else {
						for(Distribuidor distribuidor : fundo.getDistribuidores()){
							// Same rule one level down: total operator access, or a distributor
							// without operators, gives operator 0.
							if(pPerfil.getIndicadorAcessoTotalOperador() || distribuidor.getOperadores() == null || distribuidor.getOperadores().isEmpty()){
								mapaFunc.append("<perfil idEmpresa=\"" + empresaFundo.getCodigo() + "\" ");
								mapaFunc.append("idFundo=\"" + fundo.getIdFundo() + "\" ");
								mapaFunc.append("idDistribudor=\"" + distribuidor.getCodigo() + "\" ");
								mapaFunc.append("idOperador=\"0\" />");
							} else {								
								// Full breakdown: fund 10 with distributor 5 holding operators 8
								// and 9, and no total flags set, yields two elements, (10,5,8) and
								// (10,5,9), each also carrying the company code.
								for(Operador operador : distribuidor.getOperadores()){
									mapaFunc.append("<perfil idEmpresa=\"" + empresaFundo.getCodigo() + "\" ");
									mapaFunc.append("idFundo=\"" + fundo.getIdFundo() + "\" ");
									mapaFunc.append("idDistribudor=\"" + distribuidor.getCodigo() + "\" ");
									mapaFunc.append("idOperador=\"" + operador.getCodigo() + "\" />");
								}
							}					
						}						
					}					
				}
			} else {									
				// Reached when total-fund access is set; the funds listed under this company are
				// not written.
				mapaFunc.append("<perfil idEmpresa=\"" + empresaFundo.getCodigo() + "\" ");
				mapaFunc.append("idFundo=\"0\" ");
				mapaFunc.append("idDistribudor=\"0\" ");
				mapaFunc.append("idOperador=\"0\" />");						
			}
		}
		
		mapaFunc.append("</ConfiguracaoFundosPerfil>");
		
		// The profile code must already be set: incluirFuncPerfil assigns it, and alterarPerfil
		// takes it from the caller's bean.
		SqlParameterSource entrada = new MapSqlParameterSource()
				.addValue("cPrfilAcssoWebCtdia", pPerfil.getCodigo())
				.addValue("cIndcdAcssoTotFundo", pPerfil.getIndicadorAcessoTotalFundo())
				.addValue("listaPerfilFundos", mapaFunc.toString());		
						
        
        Map<String, Object> resultadoDistOper = super.criarChamadaProcedure(PROC_FUNDOS_DIST_OPER_PERFIL_ASSOCIADOS).execute(entrada);
        
        
		for( String keyDistOper : resultadoDistOper.keySet() ){
			
			Object nextDistOper = resultadoDistOper.get(keyDistOper);
			
			if (RESULTADO_SET.equalsIgnoreCase(keyDistOper)) {
				// First row only; an empty result set throws IndexOutOfBoundsException.
				Map<String, Object> linhaDistOper = (Map<String, Object>) ((List<Object>) nextDistOper).get(0);			
				Integer codigoDistOper = (Integer)linhaDistOper.get("cdRetorno");
				
				// 0 is success here and nothing more is done; any other code throws
				// "code,message".
				if(codigoDistOper == 0 ){										
				} else {
					String mensagem = (String) linhaDistOper.get("msgRetorno");
					throw new PerfilCustodiaServiceException(codigoDistOper + "," + mensagem );
				}
			}			
		}
	}
	
	/**
	 * @see IPerfilCustodiaDAO#alterarPerfil(br.com.elnoza.web.custodia.service.business.perfil.bean.Perfil)
	 */
	public void alterarPerfil(Perfil pPerfil) {
		
		// Only code, name, description and the autorizaConferenciaMovimento flag go to this
		// procedure; the access-manager flag, the module and the total-access flags are not
		// passed.
		SqlParameterSource entrada1 = new MapSqlParameterSource()
			.addValue("cPrfilAcssoWebCtdia", pPerfil.getCodigo())
			.addValue("iPrfilAcssoWebCtdia", pPerfil.getNome())
			.addValue("rPrfilAcsso", pPerfil.getDescricao())
			.addValue("cIndcdAutrzConfeMovtc", pPerfil.getAutorizaConferenciaMovimento());
		
        // The output of the header update is not inspected, so only an exception from the call
        // itself stops the method before the permissions are sent.
        super.criarChamadaProcedure(PROC_ALTERAR_PERFIL).execute(entrada1);	

        // The permission map is rebuilt from the bean in the same format as incluirFuncPerfil and
        // sent to the same procedure, so the bean's list is its only source.
        Iterator<OperacaoFuncionalidade> funcionalidades = pPerfil.getListaOperacaoFuncionalidade().iterator();
		
		StringBuilder mapa = new StringBuilder();
		mapa.append("<MapaPermissoesPerfil>\n");
		
		while(funcionalidades.hasNext()){
			OperacaoFuncionalidade opFuncionalidade = funcionalidades.next(); 
			
			mapa.append("<perfil cPrfilAcssoWebCtdia=\"" + pPerfil.getCodigo() + "\" cFunclWebCtdia=\"" + opFuncionalidade.getFuncionalidade().getCodigo() + 
					"\" cOperWebCtdia=\"" + opFuncionalidade.getOperacao().getCodigo() + "\"/>\n");		
		}
		
		mapa.append("</MapaPermissoesPerfil>");
		
		SqlParameterSource entrada2 = new MapSqlParameterSource()
				.addValue("cPrfilAcssoWebCtdia", pPerfil.getCodigo())
				.addValue("mapaPermissoes", mapa.toString());		
										
        Map<String, Object> resultadoFunc = super.criarChamadaProcedure(PROC_INCLUIR_FUNCIONALIDADES_PERFIL).execute(entrada2);
        
		for( String keyFunc : resultadoFunc.keySet() ){
			
			Object nextFunc = resultadoFunc.get(keyFunc);
			
			if (RESULTADO_SET.equalsIgnoreCase(keyFunc)) {
				
				@SuppressWarnings("unchecked")
				Map<String, Object> linhaFunc = (Map<String, Object>) ((List<Object>) nextFunc).get(0);
				
				Integer codigoFunc = (Integer)linhaFunc.get("cdRetorno");
				
				// As in an insert, 1 is success and leads to resending the fund scope through
				// incluirFundDistOperPerfil; any other code throws "code,message".
				if(codigoFunc == 1 ){
					incluirFundDistOperPerfil(pPerfil);
				} else {
					String mensagem = (String) linhaFunc.get("msgRetorno");
					throw new PerfilCustodiaServiceException(codigoFunc + "," + mensagem );
				}
			}
		}
	}
	
	/**
	 * @see IPerfilCustodiaDAO#obterGrupoFuncionalidade(br.com.elnoza.web.custodia.service.business.perfil.bean.Perfil)
	 */
	public List<GrupoFuncionalidade> obterGrupoFuncionalidade(Perfil pPerfil) {
		
		// Turns flat rows of group, functionality and operation into a tree: one
		// GrupoFuncionalidade per distinct group, each holding its distinct functionalities with
		// their distinct operations, in order of first appearance. Matching goes through
		// List.contains, so the grouping follows the equals methods of these beans.
		List<GrupoFuncionalidade> retorno = new ArrayList<GrupoFuncionalidade>();
		
		SqlParameterSource entrada = new MapSqlParameterSource()
				.addValue(CODIGO_PERFIL, pPerfil.getCodigo())
				.addValue("nMduloComplWebCtdia", pPerfil.getModuloComplementar().getNumero() );
		
		List<Map<String,Object>> resultado = super.obterResultado( super.criarChamadaProcedure( PROC_OBTER_GRUPOS_FUNCIONALIDADES ).execute(entrada));

		Iterator<Map<String,Object>> rows = resultado.iterator();
		Map<String, Object> linha;
		
		while (rows.hasNext()) {
			linha = rows.next();
			
			GrupoFuncionalidade grupoFuncionalidade = new GrupoFuncionalidade();		
			Funcionalidade funcionalidade = new Funcionalidade();
			Operacao operacao = new Operacao();
			
			grupoFuncionalidade.setCodigo( (Integer)linha.get("cGrpFunclWebCtdia") );	
			grupoFuncionalidade.setNome( linha.get("iGrpFunclWebCtdia").toString() );
			
			funcionalidade.setCodigo( (Integer)linha.get("cFunclWebCtdia") );
			funcionalidade.setNome( linha.get("iFunclWebCtdia").toString() );
			
			// Parsed from its string form, so the operation code may arrive as any numeric type.
			operacao.setCodigo( Integer.valueOf(linha.get("cOperWebCtdia").toString()) );
			operacao.setNome( linha.get("iOperWebCtdia").toString() );
			
			// Rows (G1,F1,O1), (G1,F1,O2) and (G1,F2,O1) give one group G1, with F1 holding O1 and
			// O2 and F2 holding O1.
			if(retorno.contains(grupoFuncionalidade)){
				adicionarFuncionalidadeOperacao(grupoFuncionalidade, retorno, funcionalidade, operacao);
				
			} else {
				// First row of a group: its functionality starts with a one-element operation
				// list.
				List<Funcionalidade> funcionalidades = new ArrayList<Funcionalidade>();
				
				funcionalidades.add(funcionalidade);
				
				List<Operacao> operacoes = new ArrayList<Operacao>();
				operacoes.add(operacao);
				
				funcionalidades.get(0).setListaOperacoes(operacoes);
				
				grupoFuncionalidade.setListaFuncionalidade(funcionalidades);
				
				retorno.add(grupoFuncionalidade);
			}
		}
		
		return retorno;
	}

	/**
	 * Runs the same procedure as obterGrupoFuncionalidade but keeps only the distinct operations,
	 * compared with contains, sorted by code ascending; operations 3, 1, 3, 2 in the rows come
	 * back as 1, 2, 3. No rows gives an empty list.
	 */
	public List<Operacao> obterOperacoesPerfil( Perfil pPerfil ){
		List<Operacao> retorno = new ArrayList<Operacao>();
		
		SqlParameterSource entrada = new MapSqlParameterSource()
				.addValue(CODIGO_PERFIL, pPerfil.getCodigo())
				.addValue("nMduloComplWebCtdia", pPerfil.getModuloComplementar().getNumero() );
		
		List<Map<String,Object>> resultado = super.obterResultado( super.criarChamadaProcedure( PROC_OBTER_GRUPOS_FUNCIONALIDADES ).execute(entrada));

		Iterator<Map<String,Object>> rows = resultado.iterator();
		Map<String, Object> linha;
		
		while (rows.hasNext()) {
			linha = rows.next();
			
			Operacao operacao = new Operacao();
			
			operacao.setCodigo( Integer.valueOf(linha.get("cOperWebCtdia").toString()) );
			operacao.setNome( linha.get("iOperWebCtdia").toString() );
			
			if ( ! retorno.contains( operacao ) ){
				retorno.add( operacao );
			}
		}
		
		// Compares the Integer codes, so every operation must carry a non-null code.
		Collections.sort(retorno, new Comparator<Operacao>(){
			public int compare(Operacao op1, Operacao op2){
				Integer cod1 = op1.getCodigo();
				Integer cod2 = op2.getCodigo();
				return cod1.compareTo(cod2);
			}
		});
		
		return retorno;
	}
	
	
	/**
	 * @param pGrupoFuncionalidade
	 * @param pRetorno
	 * @param pFuncionalidade
	 * @param pOperacao
	 */
	private void adicionarFuncionalidadeOperacao(
			GrupoFuncionalidade pGrupoFuncionalidade,
			List<GrupoFuncionalidade> pRetorno, Funcionalidade pFuncionalidade,
			Operacao pOperacao) {
		// Merges one row into an existing group: the fresh pGrupoFuncionalidade is used only for
		// matching, and the group instance already stored in pRetorno is the one modified.
		for(GrupoFuncionalidade grupo : pRetorno){
			if(grupo.equals(pGrupoFuncionalidade)){
				// Known functionality: the operation is added to each equal functionality that
				// lacks it, so a repeated row adds nothing.
				if(grupo.getListaFuncionalidade().contains(pFuncionalidade)){
					for(Funcionalidade retFuncionalidade : grupo.getListaFuncionalidade() ){
						if(retFuncionalidade.equals(pFuncionalidade) && !retFuncionalidade.getListaOperacoes().contains(pOperacao)){
							retFuncionalidade.getListaOperacoes().add(pOperacao);
						}
					}
					
				} else {
					// New functionality in an existing group: it gets its own one-element
					// operation list and is appended to the group.
					List<Operacao> operacoes = new ArrayList<Operacao>();
					operacoes.add(pOperacao);
					pFuncionalidade.setListaOperacoes(operacoes);
					
					grupo.getListaFuncionalidade().add(pFuncionalidade);
				}				
			}
		}
	}

	/**
	 * @see IPerfilCustodiaDAO#obterOperacoes()
	 */
	public List<Operacao> obterOperacoes() {
		// Lists every operation the parameterless procedure returns, in row order, with no
		// de-duplication or sorting, unlike obterOperacoesPerfil.
		List<Operacao> retorno = new ArrayList<Operacao>();
		
		SqlParameterSource entrada = new MapSqlParameterSource();
		
		List<Map<String,Object>> resultado = super.obterResultado( super.criarChamadaProcedure( PROC_OBTER_GRUPOS_OPERACAO ).execute(entrada));

		Iterator<Map<String,Object>> rows = resultado.iterator();
		Map<String, Object> linha;
		
		while (rows.hasNext()) {
			linha = rows.next();
			
			Operacao operacao = new Operacao();
			
			operacao.setCodigo( Integer.valueOf(linha.get("cOperWebCtdia").toString()) );
			operacao.setNome( linha.get("iOperWebCtdia").toString() );
			
			retorno.add(operacao);
		}
		
		
		
		return retorno;
	}

	/**
	 * @see IPerfilCustodiaDAO#obterPerfil(br.com.elnoza.web.custodia.service.business.perfil.bean.Perfil)
	 */
	public Perfil obterPerfil(Perfil pPerfil) {
		// Loads one profile by code plus its operation/functionality pairs; the module is a new
		// ModuloComplementar built from the row, whereas obterPerfil(Usuario, ModuloComplementar)
		// reuses the caller's object.
		Perfil perfil = null;
		
		SqlParameterSource entrada = new MapSqlParameterSource()
				.addValue("cPrfilAcssoWebCtdia", pPerfil.getCodigo());
		
		Map<String, Object> resultado = super.criarChamadaProcedure(PROC_OBTER_PERFIL_CODPERFIL).execute(entrada);
		
		// Takes the value of the first key in the output map, whatever its name, and reads only
		// its first row; an empty first result set would throw IndexOutOfBoundsException.
		Iterator<String> rows = resultado.keySet().iterator();
		
		
		if ( rows.hasNext() ) {
			
			Map<String, Object> linha = (Map<String, Object>) ((List<Object>)resultado.get(rows.next())).get(0);
			
			perfil = new Perfil();
			
			perfil.setCodigo( (Integer)linha.get(CODIGO_PERFIL) );
			
			if( linha.get(DESCRICAO_PERFIL) != null ){
				perfil.setDescricao( linha.get(DESCRICAO_PERFIL).toString().trim() );
			}
			
			perfil.setAutorizaConferenciaMovimento( (Boolean)linha.get("cIndcdAutrzConfeMovtc") );
			
			perfil.setIndicadorGestorAcesso( (Boolean)linha.get("cIndcdPrfilExcvdAdm") );
			
			Empresa empresa = new Empresa();
			
			empresa.setCodigo( (Integer)linha.get(CODIGO_EMPRESA) );
			
			perfil.setEmpresa(empresa);
			
			perfil.setNome( linha.get(NOME_PERFIL).toString().trim() );
			
			perfil.setStatus( (Boolean)linha.get("cIndcdSitPrfilWebCtdia") );
			
			perfil.setIndicadorAcessoTotalFundo((Boolean)linha.get("cIndcdAcssoTotFundo") );
			
			perfil.setIndicadorAcessoTotalDistribuidor((Boolean)linha.get("cIndcdAcssoTotDtdor") );
			
			perfil.setIndicadorAcessoTotalOperador((Boolean)linha.get("cIndcdAcssoTotOperd") );
			
			ModuloComplementar modulo = new ModuloComplementar();
			
			modulo.setNumero((Short)linha.get("nMduloComplWebCtdia"));
			
			perfil.setModuloComplementar(modulo);
		}
		
		// The pairs are looked up with the argument's code, not the loaded row's, and the set call
		// below needs a profile to have been built above.
		List<OperacaoFuncionalidade> pListaOperacaoFuncionalidade = obterOperacaoFuncionalidadeListaPerfil( pPerfil );
		perfil.setListaOperacaoFuncionalidade(pListaOperacaoFuncionalidade);
		
		return perfil;		
		
	}
	
	/**
	 * Every key of the output map is treated as a list of rows, so each output value must be a
	 * List; the rows of all of them are concatenated into one list of pairs, one per row, in
	 * order.
	 */
	private List<OperacaoFuncionalidade> obterOperacaoFuncionalidadeListaPerfil(Perfil pPerfil) {
		SqlParameterSource entrada = new MapSqlParameterSource()
				.addValue(CODIGO_PERFIL, pPerfil.getCodigo());
		
		
        Map<String, Object> resultadoLista = super.criarChamadaProcedure(PROC_OBTER_LISTA_OPERACAO_FUNC).execute(entrada);
		List<OperacaoFuncionalidade> listaOperacaoFuncionalidade = new ArrayList<OperacaoFuncionalidade>(); 
		
		
		for( String key : resultadoLista.keySet() ){
			Object operFunc = resultadoLista.get(key);
			List listaOpFunc = (List) operFunc;
			
			for(Object mapaOperacaoFunc : listaOpFunc){				
				Map<String, Object> linha = (Map<String, Object>)mapaOperacaoFunc;
				
				OperacaoFuncionalidade operacaoFuncionalidade = new OperacaoFuncionalidade();
				
				Funcionalidade funcionalidade = new Funcionalidade();
				funcionalidade.setCodigo( (Integer)linha.get("cFunclWebCtdia") );
				funcionalidade.setNome( linha.get("cOperWebCtdia").toString().trim() );
				
				Operacao operacao = new Operacao();
				// Operation code parsed from its string form; the name is trimmed of padding.
				operacao.setCodigo(  Integer.valueOf(linha.get("cOperWebCtdia").toString())  );
				operacao.setNome( linha.get("iOperWebCtdia").toString().trim() );
				
				operacaoFuncionalidade.setFuncionalidade(funcionalidade);
				operacaoFuncionalidade.setOperacao(operacao);
				
				listaOperacaoFuncionalidade.add(operacaoFuncionalidade);
				
			}
		}
		return listaOperacaoFuncionalidade;
	}

	/**
	 * @see IPerfilCustodiaDAO#excluirPerfis(java.util.List)
	 */
	public List<Perfil> excluirPerfis(List<Perfil> pPerfis) {
		
		// Sends all codes in one XML list with one <perfil cPrfilAcssoWebCtdia="4"/> style element
		// per profile; the returned list is empty unless the procedure answers -1.
		List<Perfil> perfisAssociadosUsuarios = new ArrayList<Perfil>();
		Perfil perfil;
		
		Iterator<Perfil> perfis = pPerfis.iterator();
		
		StringBuilder mapa = new StringBuilder();
		mapa.append("<listaPerfilExclusao>\n");
		while(perfis.hasNext()){
			perfil = perfis.next();
			mapa.append("<perfil cPrfilAcssoWebCtdia=\"" + perfil.getCodigo() + "\"/>\n");		
		}
		
		mapa.append("</listaPerfilExclusao>");
		
		SqlParameterSource entrada = new MapSqlParameterSource()
				.addValue("listaPerfilExclusao", mapa.toString());		
										
        Map<String, Object> resultado = super.criarChamadaProcedure(PROC_EXCLUIR_PERFIS).execute(entrada);

		for( String key : resultado.keySet() ){
			
			Object next = resultado.get(key);
			
			if (RESULTADO_SET.equalsIgnoreCase(key)) {
				
				@SuppressWarnings("unchecked")
				Map<String, Object> linha = (Map<String, Object>) ((List<Object>) next).get(0);
				
				// The retorno column decides the outcome: -1, 1, or anything else.
				Integer retorno = (Integer)linha.get("retorno");
				
				// -1 adds a single blank Perfil, so the caller learns only that this code came
				// back, not which profiles it concerns.
				if(retorno == -1 ){
					perfil = new Perfil();
					perfisAssociadosUsuarios.add(perfil);
				}
				
				// On 1 the fund-association procedure is called again for every input profile with
				// total-fund flag 0 and an empty fund list, and the outputs of those calls are not
				// read. Any other code returns an empty list with no further calls.
				if(retorno == 1){
					
					perfis = pPerfis.iterator();
					
					while(perfis.hasNext()){
						perfil = perfis.next(); 
						
						
						SqlParameterSource entrada3 = new MapSqlParameterSource()
								.addValue("cPrfilAcssoWebCtdia", perfil.getCodigo())
								.addValue("cIndcdAcssoTotFundo", 0)
								.addValue("listaPerfilFundos", "");		
								
				        super.criarChamadaProcedure(PROC_FUNDOS_DIST_OPER_PERFIL_ASSOCIADOS).execute(entrada3);
					}					
				}
			}
		}

		return perfisAssociadosUsuarios;
	}
	
	/**
	 * Fetches the distributors of a set of funds in one call: the fund ids go as an XML list in
	 * cFundoInvesWebCtdia, and each row becomes a Distribuidor whose Fundo holds only the id.
	 */
	@SuppressWarnings("unchecked")
	public List<Distribuidor> obterDistribuidores(List<Fundo> pFundos) {
		
		List<Distribuidor> distribuidores = new ArrayList<Distribuidor>();
		
		Iterator<Fundo> fundos = pFundos.iterator();
		
		StringBuilder mapa = new StringBuilder();
		mapa.append("<ListaFundo>\n");
		
		while(fundos.hasNext()){
			Fundo fundo = fundos.next();
			mapa.append("<fundo idFundo=\"" + fundo.getIdFundo() + "\"/>\n");
		}
		
		mapa.append("</ListaFundo>");
		
		SqlParameterSource entrada = new MapSqlParameterSource()
				.addValue("cFundoInvesWebCtdia", mapa.toString());
		
		Map<String, Object> resultado = super.criarChamadaProcedure(PROC_DIST_FUNDOS_ASSOCIADOS).execute(entrada);
			
		for(String key : resultado.keySet()){
				
			// Every output value is cast to List before its key is checked, so an output that is
			// not a List would throw ClassCastException.
			List next = (List) resultado.get(key);
			
			// An empty result set, or none at all, leaves the list empty.
			if (RESULTADO_SET.equalsIgnoreCase(key) && !next.isEmpty() ) {
				
				for(int i = 0; i < next.size(); i++){
					Map<String, Object> linha1 = (Map<String, Object>) next.get(i);
					
					Distribuidor distribuidor = new Distribuidor();				
					distribuidor.setCodigo( (Integer) linha1.get("cDtdorFundoWebCtdia") );
					
					
					Fundo fundo = new Fundo();
					fundo.setIdFundo( (Integer) linha1.get("cFundoInvesWebCtdia") );
					
					distribuidor.setFundo(fundo);
					
					distribuidor.setCodigoExterno( (String) linha1.get("cDtdorFundoSistExter") );
					
					Cnpj cnpj = new Cnpj();				
					// intValueExact throws ArithmeticException if the BigDecimal has a nonzero
					// fractional part or does not fit in an int; the CNPJ branch number is not
					// read here.
					cnpj.setControle( ((BigDecimal)linha1.get("cCtrlCpfCnpj")).intValueExact() );
					cnpj.setNumero( ((BigDecimal)linha1.get("cCpfCnpj")).intValueExact() );		
					
					distribuidor.setCnpj(cnpj);
					
					distribuidor.setRazaoSocial( (String) linha1.get("iDtdorWebCtdia")  );
					
					distribuidores.add(distribuidor);
					
				}
			}
		}			
		return distribuidores;
	}
	
	
	/**
	 * Same pattern as obterDistribuidores one level down: the distributor ids go as an XML list,
	 * and each row becomes an Operador whose Distribuidor holds only its code.
	 */
	@SuppressWarnings("unchecked")
	public List<Operador> obterOperadores(List<Distribuidor> pDistribuidores) {
		
		List<Operador> operadores = new ArrayList<Operador>();
		
		Iterator<Distribuidor> distribuidores = pDistribuidores.iterator();
		
		StringBuilder mapa = new StringBuilder();
		mapa.append("<ListaDistribuidor>\n");
		
		while(distribuidores.hasNext()){
			Distribuidor distribuidor = distribuidores.next();
			mapa.append("<distribuidor idDistribuidor=\"" + distribuidor.getCodigo() + "\"/>\n");
		}
		
		mapa.append("</ListaDistribuidor>");
		
		SqlParameterSource entrada = new MapSqlParameterSource()
				.addValue("cDtdorFundoWebCtdia", mapa.toString());
		
		Map<String, Object> resultado = super.criarChamadaProcedure(PROC_OPER_DIST_ASSOCIADOS).execute(entrada);
		
		
		for(String key : resultado.keySet()){
			
			
			List next = (List) resultado.get(key);
			
			if (RESULTADO_SET.equalsIgnoreCase(key)) {
				
				for(int i = 0; i < next.size(); i++){

					Map<String, Object> linha1 = (Map<String, Object>) next.get(i);
					
					Operador operador = new Operador();
					
					operador.setCodigo( (Integer) linha1.get("cOperdWebCtdia") );
				
					
					Distribuidor distribuidor = new Distribuidor();				
					distribuidor.setCodigo( (Integer) linha1.get("cDtdorFundoWebCtdia") );
					operador.setDistribuidor(distribuidor);
					
					// The external code must be non-null, since it is trimmed.
					operador.setCodigoExterno(((String)linha1.get("cOperdFundoInvesSistExter")).trim());				
										
					PessoaFisica pessoa = new PessoaFisica();
					pessoa.setNome( (String) linha1.get("iOperdFundoInves") );
					
					Cpf cpf = new Cpf();				
					// As for distributors, intValueExact rejects values with fractions or outside
					// the int range.
					cpf.setControle( ((BigDecimal)linha1.get("cCtrlCpfCnpj")).intValueExact() );
					cpf.setNumero( ((BigDecimal)linha1.get("cCpfCnpj")).intValueExact() );		
					
					pessoa.setCpf(cpf);
					
					operador.setPessoa(pessoa);
					
					operadores.add(operador);
				}
			}
		}
		
		return operadores;
	}
	
	
	/**
	 * @see IPerfilCustodiaDAO#obterFundosPerfil(br.com.elnoza.web.custodia.service.business.perfil.bean.Perfil)
	 */
	public List<Fundo> obterFundosPerfil(Perfil pPerfil) {
		
		// Lists the profile's funds, each with its CNPJ and owning EmpresaFundos; the company
		// parameter is sent as null.
		List<Fundo> fundos = new ArrayList<Fundo>();
		
		SqlParameterSource entrada = new MapSqlParameterSource()
				.addValue("cPrfilAcssoWebCtdia", pPerfil.getCodigo())
				.addValue("cEmprWebCtdia", null);
		
		
		Map<String, Object> resultado = super.criarChamadaProcedure(PROC_SELECT_FUNDOS_PERFIL).execute(entrada);
		
		// This iterator runs apart from the loop key: the list read is the value of the first map
		// entry, so the method relies on the result set being that first entry.
		Iterator<String> rows = resultado.keySet().iterator();
		
		for(String key : resultado.keySet()){
			
			
			List next = (List) resultado.get(key);
			
			if (RESULTADO_SET.equalsIgnoreCase(key)) {
				
				List<Object> lista = (List<Object>) resultado.get(rows.next());
				Iterator<Object> iterator = lista.iterator();
		
				while(iterator.hasNext()){
					
					Map<String,Object> linha = (Map<String, Object>) iterator.next();
					
					Fundo fundo = new Fundo();
					
					fundo.setIdFundo( (Integer) linha.get("cFundoInvesWebCtdia") );
					
					fundo.setRazaoSocial( (String)linha.get("iFundoInvesWebCtdia"));
					
					fundo.setIdFundoExterno( ((String)linha.get("cFundoInvesSistExter")).trim() );
					
					BigDecimal numeroCnpj = (BigDecimal)linha.get("cCnpjFundoInvesWebCtdia");
					
					BigDecimal filialCnpj = (BigDecimal)linha.get("cFlialCnpjFundoInvesWebCtdia");
					
					BigDecimal controleCnpj = (BigDecimal)linha.get("cCtrlCnpjFundoInvesWebCtdia");
					
					// A null branch number becomes 0; the base and control numbers have no such
					// default and must be present.
					if(filialCnpj == null){
						filialCnpj = new BigDecimal("0000");
					}
					
					// intValue truncates instead of checking range, unlike the intValueExact calls
					// in obterDistribuidores.
					fundo.setCnpj(new Cnpj(numeroCnpj.intValue(), filialCnpj.intValue(), controleCnpj.intValue()));
					
					EmpresaFundos empresa = new EmpresaFundos();
					
					// The owning company comes from the same row, so funds of one company each get
					// their own EmpresaFundos instance.
					empresa.setCodigo((Integer) linha.get("cdEmpresaFundo"));
					
					empresa.setRazaoSocial((String) linha.get("RzScialEmpresaFundos"));
					
					empresa.setCodigoExterno(((String) linha.get("cEmprCtdiaExter")).trim());
					

					
					fundo.setEmpresa(empresa);
					
					fundos.add(fundo);
				}
			}
		}
		
		return fundos;
	}
	
	/**
	 * @see IPerfilCustodiaDAO#obterFundosPerfil(br.com.elnoza.web.custodia.service.business.perfil.bean.Perfil,
	 * br.com.elnoza.web.custodia.service.business.empresa.bean.Empresa)
	 */
	public List<Fundo> obterFundosPerfil(Perfil pPerfil, Empresa empresa) {
		
		// Company-filtered variant. It calls the same procedure as obterDadosFundo, with the
		// external fund code sent as null, and unlike obterFundosPerfil(Perfil) the funds carry no
		// company.
		List<Fundo> fundos = new ArrayList<Fundo>();
		
		SqlParameterSource entrada = new MapSqlParameterSource()
				.addValue("cPrfilAcssoWebCtdia", pPerfil.getCodigo())
				.addValue("cEmprWebCtdia", empresa.getCodigo())
				.addValue("cFundoInvesSistExter", null);
		
		
		Map<String, Object> resultado = super.criarChamadaProcedure(PROC_SELECT_FUNDOS_PERFIL_EMPRESA).execute(entrada);
		
		Iterator<String> rows = resultado.keySet().iterator();
		
		for(String key : resultado.keySet()){
			
			
			List next = (List) resultado.get(key);
			
			if (RESULTADO_SET.equalsIgnoreCase(key)) {
				
				// As in the other fund listing, the list read is the value of the first map entry.
				List<Object> lista = (List<Object>) resultado.get(rows.next());
				Iterator<Object> iterator = lista.iterator();
		
				while(iterator.hasNext()){
					
					Map<String,Object> linha = (Map<String, Object>) iterator.next();
					
					Fundo fundo = new Fundo();
					
					fundo.setIdFundo( (Integer) linha.get("cFundoInvesWebCtdia") );
					
					fundo.setRazaoSocial( (String)linha.get("iFundoInvesWebCtdia"));
					
					fundo.setIdFundoExterno( ((String)linha.get("cFundoInvesSistExter")).trim() );
					
					BigDecimal numeroCnpj = (BigDecimal)linha.get("cCnpjFundoInvesWebCtdia");
					
					BigDecimal filialCnpj = (BigDecimal)linha.get("cFlialCnpjFundoInvesWebCtdia");
					
					BigDecimal controleCnpj = (BigDecimal)linha.get("cCtrlCnpjFundoInvesWebCtdia");
					
					// Same default as above: a null branch number becomes 0.
					if(filialCnpj == null){
						filialCnpj = new BigDecimal("0000");
					}
					
					fundo.setCnpj(new Cnpj(numeroCnpj.intValue(), filialCnpj.intValue(), controleCnpj.intValue()));
					
					
					fundos.add(fundo);
				}
			}
		}
		
		return fundos;
	}
	
	
	/**
	 * @param pPerfil
	 * @param pCotistas
	 * @return
	 */
	public String obterXmlFundosPerfil(Perfil pPerfil, List<Cotista> pCotistas) {
		
		// Builds an XML parameter document with one <fundo> per fund of the profile, keyed by its
		// trimmed external code, followed by one <cotista> per given cotista. With fund A and
		// cotista B the result is <?xml version="1.0"?> <parametros> <fundo id="A">
		// </fundo><cotista id="B"> </cotista></parametros>.
		List<Fundo> fundos = new ArrayList<Fundo>();
		
		SqlParameterSource entrada = new MapSqlParameterSource()
				.addValue("cPrfilAcssoWebCtdia", pPerfil.getCodigo())
				.addValue("cEmprWebCtdia", null);
		
		
		// Same procedure and parameters as obterFundosPerfil(Perfil), but only the external fund
		// code is taken from each row.
		List<Map<String,Object>> linhas = super.obterResultado( super.criarChamadaProcedure( PROC_SELECT_FUNDOS_PERFIL ).execute(entrada));
		
		StringBuilder xml = new StringBuilder();
		xml.append("<?xml version=\"1.0\"?> <parametros> ");
		for (Map<String,Object> linha : linhas) {

			// The external code must be non-null, since it is trimmed.
			xml.append("<fundo id=\"" + ((String)linha.get("cFundoInvesSistExter")).trim() + "\"> </fundo>");

		}
		
		// pCotistas must be non-null; an empty list yields only the fund elements.
		for (Cotista pCotista : pCotistas) {
			xml.append("<cotista id=\"" + pCotista.getIdCotistaExterno() + "\"> </cotista>");		
		}
		
		xml.append("</parametros>");
		

		return xml.toString();
	}

	/**
	 * @param pPerfil
	 * @param pFundos
	 * @return
	 */
	public String obterXmlCotistasPerfil(Perfil pPerfil, List<Fundo> pFundos) {
		
		// Mirror of obterXmlFundosPerfil: here the funds come from the argument and the cotistas
		// from the profile's rows, with fund elements first in both cases.
		List<Fundo> fundos = new ArrayList<Fundo>();
		
		SqlParameterSource entrada = new MapSqlParameterSource()
				.addValue("cPrfilAcssoWebCtdia", pPerfil.getCodigo())
				.addValue(CODIGO_COTISTA, null)
				.addValue("cEmprWebCtdia", null);
		
		
		// The cotista code and the company are sent as null; only the profile code is given a
		// value.
		List<Map<String,Object>> linhas = super.obterResultado( super.criarChamadaProcedure( PROC_SELECT_COTISTAS_PERFIL ).execute(entrada));
		
		StringBuilder xml = new StringBuilder();
		xml.append("<?xml version=\"1.0\"?> <parametros> ");
		
		for(Fundo pFundo : pFundos)
			xml.append("<fundo id=\"" + pFundo.getIdFundoExterno() + "\"> </fundo>");

		// Each row adds its trimmed CODIGO_COTISTA column, which must be non-null.
		for (Map<String,Object> linha : linhas) 
			xml.append("<cotista id=\"" + ((String)linha.get(CODIGO_COTISTA)).trim() + "\"> </cotista>");
		
		xml.append("</parametros>");
		
		return xml.toString();
	}	

	/**
	 * @param empresa
	 * @param pFundo
	 * @param perfil
	 * @return
	 */	
	public Fundo obterDadosFundo(Empresa empresa, Fundo pFundo, Perfil perfil) {
		
		// Membership test: returns the caller's pFundo instance when the procedure yields at least
		// one row for this profile, external fund code and company, and null otherwise; the row
		// contents are ignored.
		Fundo fundoRetorno = null;
		
		MapSqlParameterSource entrada = new MapSqlParameterSource()
			.addValue("cPrfilAcssoWebCtdia", perfil.getCodigo())
			.addValue("cFundoInvesSistExter", pFundo.getIdFundoExterno());
	
		// A null company is allowed and sent as a null parameter instead of being dereferenced.
		if(empresa == null){
			entrada.addValue( CODIGO_EMPRESA, null);
		} else {
			entrada.addValue(CODIGO_EMPRESA, empresa.getCodigo());
		}
		
		List<Map<String,Object>> linhas = super.obterResultado( super.criarChamadaProcedure( PROC_SELECT_FUNDOS_PERFIL_EMPRESA ).execute(entrada));
		
		
		if (!linhas.isEmpty())
			fundoRetorno = pFundo;

		return fundoRetorno;
	}
	
	/**
	 * @see IPerfilCustodiaDAO#obterDistribuidoresPerfil(br.com.elnoza.web.custodia.service.business.perfil.bean.Perfil)
	 */
	public List<Distribuidor> obterDistribuidoresPerfil(Perfil pPerfil) {
		// Lists the profile's distributors, each with its CNPJ and a Fundo holding only the fund
		// id; rows are not merged, so a distributor appears once per returned row.
		List<Distribuidor> distribuidores = new ArrayList<Distribuidor>();
		
		SqlParameterSource entrada = new MapSqlParameterSource()
				.addValue("cPrfilAcssoWebCtdia", pPerfil.getCodigo());
		
		Map<String, Object> resultado = super.criarChamadaProcedure(PROC_SELECT_DISTRIBUIDORES_PERFIL).execute(entrada);
		
		Iterator<String> rows = resultado.keySet().iterator();
		
		for(String key : resultado.keySet()){
			
			
			List next = (List) resultado.get(key);
			
			if (RESULTADO_SET.equalsIgnoreCase(key)) {
				// As in obterFundosPerfil, the list read is the value of the first map entry.
				List<Object> lista = (List<Object>) resultado.get(rows.next());
				Iterator<Object> iterator = lista.iterator();
		
				while(iterator.hasNext()){
					
					Map<String,Object> linha = (Map<String, Object>) iterator.next();
					
					Distribuidor distribuidor = new Distribuidor();
					
					distribuidor.setCodigo((Integer)linha.get("cDtdorFundoWebCtdia"));
					
					distribuidor.setRazaoSocial((String)linha.get("iDtdorWebCtdia"));
					
					distribuidor.setCodigoExterno((String)linha.get("cDtdorFundoSistExter"));
					
					BigDecimal numeroCnpj = (BigDecimal)linha.get("cCpfCnpj");
					
					BigDecimal filialCnpj = (BigDecimal)linha.get("cFlialCpfCnpj");
					
					BigDecimal controleCnpj = (BigDecimal)linha.get("cCtrlCpfCnpj");
					
					// A null branch number defaults to 0; base and control numbers must be
					// present.
					if(filialCnpj == null){
						filialCnpj = new BigDecimal("0000");
					}
					
					distribuidor.setCnpj(new Cnpj(numeroCnpj.intValue(), filialCnpj.intValue(), controleCnpj.intValue()));
					
					Fundo fundo = new Fundo();
					
					fundo.setIdFundo((Integer) linha.get("cFundoInvesWebCtdia") );
					
					distribuidor.setFundo(fundo);
					
					distribuidores.add(distribuidor);
				}
			}
		}
		
		return distribuidores;
	}

	/**
	 * @see IPerfilCustodiaDAO#obterOperadoresPerfil(br.com.elnoza.web.custodia.service.business.perfil.bean.Perfil)
	 */
	public List<Operador> obterOperadoresPerfil(Perfil pPerfil) {
		// Lists the profile's operators, each with a PessoaFisica holding name and CPF and a
		// Distribuidor holding code and external code.
		List<Operador> operadores = new ArrayList<Operador>();
		
		SqlParameterSource entrada = new MapSqlParameterSource()
				.addValue("cPrfilAcssoWebCtdia", pPerfil.getCodigo());
		
		
		Map<String, Object> resultado = super.criarChamadaProcedure(PROC_SELECT_OPERADORES_PERFIL).execute(entrada);
		Iterator<String> rows = resultado.keySet().iterator();
		
		for(String key : resultado.keySet()){
			List next = (List) resultado.get(key);
			
			if (RESULTADO_SET.equalsIgnoreCase(key)) {
				List<Object> lista = (List<Object>) resultado.get(rows.next());
				Iterator<Object> iterator = lista.iterator();
		
				while(iterator.hasNext()){
					Map<String,Object> linha = (Map<String, Object>) iterator.next();
					Operador operador = new Operador();
					// Parsed from its string form, so the column may be any numeric type;
					// obterFundosDistOperadoresPerfil casts the same column straight to Integer.
					operador.setCodigo(Integer.valueOf(linha.get("cOperdWebCtdia").toString()));
					
					operador.setCodigoExterno(((String)linha.get("cOperdFundoInvesSistExter")).trim());
					
					PessoaFisica pessoa = new PessoaFisica();
					
					pessoa.setNome( (String)linha.get("iOperdFundoInves"));
					
					BigDecimal numeroCnpj = (BigDecimal)linha.get("cCpfCnpjOperador");
					
					BigDecimal controleCnpj = (BigDecimal)linha.get("cCtrlCpfCnpjOperador");
					
					// Built from cCpfCnpjOperador and cCtrlCpfCnpjOperador, both required
					// non-null; intValue truncates without a range check.
					pessoa.setCpf(new Cpf(numeroCnpj.intValue(), controleCnpj.intValue()));
					
					operador.setPessoa(pessoa);
					
					Distribuidor distribuidor = new Distribuidor();
					
					distribuidor.setCodigo((Integer) linha.get("cDtdorFundoWebCtdia"));
					
					distribuidor.setCodigoExterno( (String) linha.get("cDtdorFundoSistExter"));
					
					operador.setDistribuidor(distribuidor);
					
					operadores.add(operador);
				}
			}
		}
		
		return operadores;
	}
	
	/**
	 * @see IPerfilCustodiaDAO#obterFundosDistOperadoresPerfil(br.com.elnoza.web.custodia.service.business.perfil.bean.Perfil)
	 */
	public List<Fundo> obterFundosDistOperadoresPerfil(Perfil pPerfil) {
		
		// Reads the same procedure as obterOperadoresPerfil but nests each row into its own Fundo
		// holding one Distribuidor holding one Operador. Rows are not merged, so a fund with three
		// operator rows appears three times in the list.
		List<Fundo> fundos = new ArrayList<Fundo>();
		
		SqlParameterSource entrada = new MapSqlParameterSource()
				.addValue("cPrfilAcssoWebCtdia", pPerfil.getCodigo());
		
		List<Map<String,Object>> linhas = super.obterResultado( super.criarChamadaProcedure( PROC_SELECT_OPERADORES_PERFIL ).execute(entrada));
		
		for (Map<String,Object> linha : linhas) {
			
			Fundo fundo = new Fundo();
			
			fundo.setIdFundo( (Integer) linha.get("cFundoInvesWebCtdia") );
			
			Distribuidor distribuidor = new Distribuidor();
			
			distribuidor.setCodigo((Integer)linha.get("cDtdorFundoWebCtdia"));
			
			Operador operador = new Operador();
			
			// Cast to Integer here, so the column must have exactly that type.
			operador.setCodigo( (Integer) linha.get("cOperdWebCtdia"));
			
			operador.setCodigoExterno(((String)linha.get("cOperdFundoInvesSistExter")).trim());
			
			PessoaFisica pessoa = new PessoaFisica();
			
			pessoa.setNome( (String) linha.get("iOperdFundoInves") );
			
			operador.setPessoa(pessoa);
			
			List<Operador> operadores = new ArrayList<Operador>();
			
			operadores.add(operador);
			
			distribuidor.setOperadores(operadores);
			
			List<Distribuidor> distribuidores = new ArrayList<Distribuidor>();
			
			distribuidores.add(distribuidor);
			
			fundo.setDistribuidores(distribuidores);
			
			fundos.add(fundo);
		}
		
		return fundos;
	}
	
	/**
	 * @see IPerfilCustodiaDAO#validaEmpresaGestaoAcesso(Empresa)
	 */
	public boolean validaEmpresaGestaoAcesso(Empresa empresa){

		// True only when the first row's existePerfilGestorAcesso column equals "S" exactly; any
		// other value, null, or a missing RESULTADO_SET key gives false.
		boolean contemEmpresaGestaoAcesso = false;
		
		SqlParameterSource entrada = new MapSqlParameterSource()
				.addValue(CODIGO_EMPRESA, empresa.getCodigo());
		
		
		Map<String, Object> resultado = super.criarChamadaProcedure(PROC_VALIDA_PERFIL_GESTOR).execute(entrada);
		
		Iterator<String> rows = resultado.keySet().iterator();
		
		for(String key : resultado.keySet()){
			
			
			List next = (List) resultado.get(key);
			
			if (RESULTADO_SET.equalsIgnoreCase(key)) {
				
				// Reads the first row of the first map entry, so the result set must be that entry
				// and must hold a row.
				Map<String, Object> linha = (Map<String, Object>) ((List<Object>)resultado.get(rows.next())).get(0);
				
				contemEmpresaGestaoAcesso = "S".equals(linha.get("existePerfilGestorAcesso"));
			}
		}
		
		return contemEmpresaGestaoAcesso;
	}
	
	/**
	 * @see IPerfilCustodiaDAO#validaNomePerfil(Perfil, Empresa)
	 */
	public boolean validaNomePerfil(Perfil pPerfil, Empresa pEmpresa){

		// Same shape as validaEmpresaGestaoAcesso: true only when existeNomePerfil is exactly "S"
		// for the given name and company.
		boolean contemNomePerfil = false;
		
		SqlParameterSource entrada = new MapSqlParameterSource()
				.addValue(NOME_PERFIL, pPerfil.getNome())
				.addValue("cEmprWebCtdia", pEmpresa.getCodigo());
		
		
		Map<String, Object> resultado = super.criarChamadaProcedure(PROC_VALIDA_NOME_PERFIL).execute(entrada);
		
		Iterator<String> rows = resultado.keySet().iterator();
		
		for(String key : resultado.keySet()){
			
			
			List next = (List) resultado.get(key);
			
			if (RESULTADO_SET.equalsIgnoreCase(key)) {
				
				Map<String, Object> linha = (Map<String, Object>) ((List<Object>)resultado.get(rows.next())).get(0);			
				contemNomePerfil = "S".equals(linha.get("existeNomePerfil"));
			}
		}
		
		return contemNomePerfil;
	}

	/**
	 * Runs the procedure with no parameters at all; each row becomes a Funcionalidade with its own
	 * ModuloComplementar, whose number must arrive as a Short.
	 */
	public List<Funcionalidade> obterListaFuncionalidade() {
		List<Funcionalidade> retorno = new ArrayList<Funcionalidade>();		
		List<Map<String,Object>> linhas = super.obterResultado( super.criarChamadaProcedure( PROC_SEL_FUNCIONALIDADES ).execute() );		
		for (Map<String,Object> linha : linhas) {
			Funcionalidade funcionalidade = new Funcionalidade();
			funcionalidade.setCodigo( (Integer)linha.get("cFunclWebCtdia") );
			ModuloComplementar modulo = new ModuloComplementar();
			modulo.setNumero( (Short)linha.get("nMduloComplWebCtdia") );
			funcionalidade.setModuloComplementar(modulo);
			funcionalidade.setNome( (String)linha.get("iFunclWebCtdia") );
			retorno.add( funcionalidade );
		}
		return retorno;
	}
	
	/**
	 * Filtered by module number; the mapping matches the parameterless overload.
	 */
	public List<Funcionalidade> obterListaFuncionalidade(ModuloComplementar pModulo) {
		List<Funcionalidade> retorno = new ArrayList<Funcionalidade>();
		SqlParameterSource entrada = new MapSqlParameterSource()
			.addValue("nMduloComplWebCtdia", pModulo.getNumero() );		
		List<Map<String,Object>> linhas = super.obterResultado( super.criarChamadaProcedure( PROC_SEL_FUNCIONALIDADES_MODULO ).execute( entrada ) );		
		for (Map<String,Object> linha : linhas) {
			Funcionalidade funcionalidade = new Funcionalidade();
			funcionalidade.setCodigo( (Integer)linha.get("cFunclWebCtdia") );
			ModuloComplementar modulo = new ModuloComplementar();
			modulo.setNumero( (Short)linha.get("nMduloComplWebCtdia") );
			funcionalidade.setModuloComplementar(modulo);
			funcionalidade.setNome( (String)linha.get("iFunclWebCtdia") );
			retorno.add( funcionalidade );
		}
		return retorno;
	}
	
	
	/**
	 * Collects the profiles that hold pFuncionalidade and merges rows by profile code, so each
	 * distinct code yields one Perfil. Every row adds one OperacaoFuncionalidade pairing
	 * pFuncionalidade, shared by reference, with the row's operation. Rows (7, op 1), (7, op 2)
	 * and (9, op 1) give profile 7 with two pairs and profile 9 with one.
	 */
	public List<Perfil> obterListaPerfisFuncionalidade(Funcionalidade pFuncionalidade, ModuloComplementar pModulo, Empresa pEmpresa) {		
		List<Perfil> perfis = new ArrayList<Perfil>();
		SqlParameterSource entrada = new MapSqlParameterSource()
			.addValue("cFunclWebCtdia", pFuncionalidade.getCodigo() )
			.addValue("nMduloComplWebCtdia", pModulo.getNumero() )
			.addValue("cEmprWebCtdia", pEmpresa == null ? null : pEmpresa.getCodigo() );		
		List<Map<String,Object>> linhas = super.obterResultado( super.criarChamadaProcedure( PROC_SEL_PERFIL_FUNCIONALIDADES ).execute( entrada ) );		
		for (Map<String,Object> linha : linhas) {
			Perfil perfil = new Perfil();
			perfil.setCodigo( (Integer)linha.get("cPrfilAcssoWebCtdia") );
			perfil.setNome( (String)linha.get("iPrfilAcssoWebCtdia") );
			
			Boolean perfilJaExistente = false;
			// Linear search by code; when a match is found, the bean built from this row is
			// dropped and the stored one is used.
			for( Perfil perfilAux : perfis ){
				if ( perfilAux.getCodigo().equals(perfil.getCodigo()) ){
					perfilJaExistente = true;
					perfil = perfilAux;
					break;
				}
			}
			
			if (! perfilJaExistente ){
				perfil.setListaOperacaoFuncionalidade( new ArrayList<OperacaoFuncionalidade>() );
				perfis.add( perfil );
			}
			
			// Module and company are set again on every row, so a merged profile keeps the last
			// row's values.
			ModuloComplementar modulo = new ModuloComplementar();
			modulo.setNumero( (Short)linha.get("nMduloComplWebCtdia") );
			perfil.setModuloComplementar(modulo);
			
			Cnpj cnpj = new Cnpj();
			cnpj.setNumero( ((BigDecimal)linha.get("cCpfCnpj")).intValue() );
			cnpj.setControle( ((BigDecimal)linha.get("cCtrlCpfCnpj")).intValue() );
			// The branch number must be non-null here, unlike the fund listings, which default it
			// to 0.
			cnpj.setFilial(((BigDecimal)linha.get("cFlialCpfCnpj")).intValue() );
			
			Empresa empresa = new Empresa();
			empresa.setCodigo( (Integer)linha.get("cEmprWebCtdia")  );
			empresa.setCodigoExterno( (String)linha.get("cEmprCtdiaExter") );
			empresa.setRazaoSocial( (String)linha.get("iRzScial") );
			empresa.setCnpj(cnpj);
			
			perfil.setEmpresa(empresa);

			Operacao operacao = new Operacao();
			// This procedure's operation code column must arrive as a Short, which is then widened
			// to int.
			operacao.setCodigo( ((Short)linha.get("cOperWebCtdia")).intValue() );
			operacao.setNome( (String)linha.get("iOperWebCtdia") );
			
			OperacaoFuncionalidade operFunc = new OperacaoFuncionalidade();
			operFunc.setFuncionalidade(pFuncionalidade);
			operFunc.setOperacao(operacao);
			perfil.getListaOperacaoFuncionalidade().add( operFunc );
		}
		return perfis;
	}
	
	/*
	 * (non-Javadoc)
	 * @see br.com.elnoza.web.custodia.service.data.dao.perfil.IPerfilCustodiaDAO#obterPerfilGestorAcesso(br.com.elnoza.web.custodia.service.business.perfil.bean.Perfil)
	 */
	@Override
	public Perfil obterPerfilGestorAcesso(Perfil pPerfil) {
		// Same mapping as obterPerfil(Perfil), against the access-manager procedure: the first row
		// of the first map entry gives the profile, and its pairs are then loaded with the
		// argument's code.
		Perfil perfil = null;
		
		SqlParameterSource entrada = new MapSqlParameterSource()
				.addValue(CODIGO_PERFIL, pPerfil.getCodigo());
		
		Map<String, Object> resultado = super.criarChamadaProcedure(PROC_OBTER_PERFIL_GESTOR_ACESSO).execute(entrada);
		
		Iterator<String> rows = resultado.keySet().iterator();
		
		if ( rows.hasNext() ) {
			
			Map<String, Object> linha = (Map<String, Object>) ((List<Object>)resultado.get(rows.next())).get(0);
			
			perfil = new Perfil();
			
			perfil.setCodigo( (Integer)linha.get(CODIGO_PERFIL) );
			
			if( linha.get(DESCRICAO_PERFIL) != null ){
				perfil.setDescricao( linha.get(DESCRICAO_PERFIL).toString().trim() );
			}
			
			perfil.setAutorizaConferenciaMovimento( (Boolean)linha.get("cIndcdAutrzConfeMovtc") );
			
			perfil.setIndicadorGestorAcesso( (Boolean)linha.get("cIndcdPrfilExcvdAdm") );
			
			Empresa empresa = new Empresa();
			
			empresa.setCodigo( (Integer)linha.get(CODIGO_EMPRESA) );
			
			perfil.setEmpresa(empresa);
			
			perfil.setNome( linha.get(NOME_PERFIL).toString().trim() );
			
			perfil.setStatus( (Boolean)linha.get("cIndcdSitPrfilWebCtdia") );
			
			perfil.setIndicadorAcessoTotalFundo((Boolean)linha.get("cIndcdAcssoTotFundo") );
			
			perfil.setIndicadorAcessoTotalDistribuidor((Boolean)linha.get("cIndcdAcssoTotDtdor") );
			
			perfil.setIndicadorAcessoTotalOperador((Boolean)linha.get("cIndcdAcssoTotOperd") );
			
			ModuloComplementar modulo = new ModuloComplementar();
			
			modulo.setNumero((Short)linha.get("nMduloComplWebCtdia"));
			
			perfil.setModuloComplementar(modulo);
		}
		
		// Needs a profile to have been built above, since the list is set on it.
		List<OperacaoFuncionalidade> pListaOperacaoFuncionalidade = obterOperacaoFuncionalidadeListaPerfil( pPerfil );
		perfil.setListaOperacaoFuncionalidade(pListaOperacaoFuncionalidade);
		
		return perfil;		
		

	}

	@Override
	public Perfil obterPerfilGestorAcesso(Empresa pEmpresa,
			ModuloComplementar pModulo) {
		// Returns null when there are no rows; otherwise only the first row is mapped, and unlike
		// the other overload no operation/functionality pairs are loaded.
		Perfil perfil = null;
		
		SqlParameterSource entrada = new MapSqlParameterSource()
			.addValue(CODIGO_EMPRESA, pEmpresa.getCodigo())
			.addValue("nMduloComplWebCtdia", pModulo.getNumero());
		
		List<Map<String,Object>> linhas = super.obterResultado( super.criarChamadaProcedure(PROC_OBTER_PERFIL_GESTOR_ACESSO_EMPRESA).execute(entrada));

		if (!linhas.isEmpty()){
			
			Map<String, Object> linha = linhas.get(0);
			
			perfil = new Perfil();
			
			perfil.setCodigo( (Integer)linha.get(CODIGO_PERFIL) );
			
			if( linha.get(DESCRICAO_PERFIL) != null ){
				perfil.setDescricao( linha.get(DESCRICAO_PERFIL).toString().trim() );
			}
			
			perfil.setAutorizaConferenciaMovimento( (Boolean)linha.get("cIndcdAutrzConfeMovtc") );
			
			perfil.setIndicadorGestorAcesso( (Boolean)linha.get("cIndcdPrfilExcvdAdm") );
			
			Empresa empresa = new Empresa();
			
			empresa.setCodigo( (Integer)linha.get(CODIGO_EMPRESA) );
			
			perfil.setEmpresa(empresa);
			
			perfil.setNome( linha.get(NOME_PERFIL).toString().trim() );
			
			perfil.setStatus( (Boolean)linha.get("cIndcdSitPrfilWebCtdia") );
			
			perfil.setIndicadorAcessoTotalFundo((Boolean)linha.get("cIndcdAcssoTotFundo") );
			
			perfil.setIndicadorAcessoTotalDistribuidor((Boolean)linha.get("cIndcdAcssoTotDtdor") );
			
			perfil.setIndicadorAcessoTotalOperador((Boolean)linha.get("cIndcdAcssoTotOperd") );
			
			ModuloComplementar modulo = new ModuloComplementar();
			
			modulo.setNumero((Short)linha.get("nMduloComplWebCtdia"));
			
			perfil.setModuloComplementar(modulo);
			
		}

		return perfil;
		
	}

}
