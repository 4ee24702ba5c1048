/*
 * Reads companies (Empresa), their complementary modules and their access managers through stored
 * procedures, and turns each result row into beans. Each method fills a MapSqlParameterSource with
 * named parameters, runs the procedure built by criarChamadaProcedure, takes the rows from
 * obterResultado, and reads columns by name with casts to Integer, Short, BigDecimal or String.
 * Some listing methods can get several rows per company or user. They merge those rows in a
 * TreeMap keyed by code, so each entity appears once, carries all its modules, and comes back in
 * ascending key order. mapearEmpresa is shared by the lookups and listings that return the fuller
 * company columns, and verificarEmpresaFeitoConferido also writes its answer into the Empresa
 * passed in.
 */
package br.com.elnoza.web.custodia.service.data.dao.empresa.impl;

import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Cnpj;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Usuario;
import br.com.elnoza.web.custodia.service.business.empresa.bean.Empresa;
import br.com.elnoza.web.custodia.service.business.empresa.bean.StatusClassificacaoEmpresa;
import br.com.elnoza.web.custodia.service.business.empresa.exception.EmpresaCustodiaServiceException;
import br.com.elnoza.web.custodia.service.business.modulo.ModuloComplementar;
import br.com.elnoza.web.custodia.service.business.modulo.ModuloComplementarEmpresa;
import br.com.elnoza.web.custodia.service.business.modulo.ModuloComplementarUsuario;
import br.com.elnoza.web.custodia.service.business.suporteautenticacao.bean.ChaveAcesso;
import br.com.elnoza.web.custodia.service.business.suporteautenticacao.bean.ChaveAcessoUsuario;
import br.com.elnoza.web.custodia.service.data.dao.SpringJDBCBase;
import br.com.elnoza.web.custodia.service.data.dao.empresa.IEmpresaDAO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.springframework.jdbc.core.namedparam.MapSqlParameterSource;
import org.springframework.jdbc.core.namedparam.SqlParameterSource;

/**
 * Holds no fields beyond the constants; every call builds its own parameter source, rows and
 * result objects.
 */
public class EmpresaDAOImpl extends SpringJDBCBase implements IEmpresaDAO{

	/** The Constant PROC_OBTER_EMPRESA. */
	private static final String PROC_OBTER_EMPRESA = "empresa.pSelEmpresa01";
	
	/** The Constant PROC_OBTER_EMPRESA_EXTERNO. */
	private static final String PROC_OBTER_EMPRESA_EXTERNO = "empresa.pSelEmpresa02";
	
	/** The Constant PROC_OBTER_EMPRESA_CD_EXTERNO. */
	private static final String PROC_OBTER_EMPRESA_CD_EXTERNO = "empresa.pSelEmpresa03";
	
	/** The Constant PROC_OBTER_EMPRESA_CNPJ. */
	private static final String PROC_OBTER_EMPRESA_CNPJ = "empresa.pSelEmpresa04";
	
	/** The Constant PROC_LISTAR_EMPRESAS_ATIVAS. */
	private static final String PROC_LISTAR_EMPRESAS_ATIVAS = "empresa.DAC_pSelListaEmpresasAtiva";
	
	/** The Constant PROC_LISTAR_GESTORES_ACESSSO. */
	private static final String PROC_LISTAR_GESTORES_ACESSSO = "empresa.pSelListaGestorAcesso01";
	
	/** The Constant PROC_LISTAR_EMPRESAS_ACESSO. */
	private static final String PROC_LISTAR_EMPRESAS_ACESSO = "empresa.pSelEmpresaChaveUsuario01";
	
	/** The Constant PROC_LISTAR_MODULOS. */
	private static final String PROC_LISTAR_MODULOS = "empresa.pSelListaModuloEmpresa01";
	
	/** The Constant PROC_OBTER_MAXIMO_GESTOR_ACESSO. */
	private static final String PROC_OBTER_MAXIMO_GESTOR_ACESSO = "empresa.pSelMaxGestorAcessoEmpresa01";
	
	/** The Constant PROC_OBTER_PARAMETRO_FEITO_CONFERIDO_EMPRESA . */
	private static final String PROC_OBTER_PARAMETRO_FEITO_CONFERIDO_EMPRESA = "webproprietaria.pSelObterFeitoConferidoEmpresa01";
	
	/** The Constant NUM_MODULO. */
	private static final String NUM_MODULO = "nMduloComplWebCtdia";

	/**
	 * Serves both as the input parameter name for the internal company code and as the column read
	 * back from rows.
	 */
	private static final String COD_EMPRESA = "cEmprWebCtdia";

	/**
	 * Names the external company code, both as a procedure parameter and as a result column.
	 */
	private static final String COD_EMPRESA_EXTERNO = "cEmprCtdiaExter";
	
	/**
	 * Strict lookup of a company for one module via pSelEmpresa01. Only the first row is mapped.
	 * Where obterEmpresaPorCodigoExterno returns null, this method throws, so callers never
	 * receive null. modulo must be non-null, because getNumero is called on it while the
	 * parameters are built.
	 */
	@Override
	public Empresa obterEmpresa(Integer cdEmpresa,
			ModuloComplementar modulo) {
		
		Empresa empresa = null;
		
		SqlParameterSource entrada = new MapSqlParameterSource()
		.addValue(COD_EMPRESA, cdEmpresa)
		.addValue(NUM_MODULO, modulo.getNumero());
		
		List<Map<String, Object>> linhas = obterResultado(
				criarChamadaProcedure(PROC_OBTER_EMPRESA).execute(entrada));
		
		if (!linhas.isEmpty()) {
			Map<String, Object> linha = linhas.get(0);
			empresa = mapearEmpresa(linha);
		
		}
		
		// The only way to reach the throw is an empty result. For example, cdEmpresa 15 and module
		// 3 with no rows gives a message ending in "[15]" and "[3]".
		if(empresa == null){
			throw new EmpresaCustodiaServiceException(
					"Empresa n\u00e3o associada ao m\u00f3dulo informado." +
					" C\u00f3digo Empresa:[" + cdEmpresa + "]" +
					" C\u00f3digo M\u00f3dulo:[" + modulo.getNumero()+ "]");
		}else{
			return empresa;
		}
		
	}
	
	/**
	 * Same mapping as the strict obterEmpresa, but the key is the external code and the procedure
	 * is pSelEmpresa02. No rows means the result is null, not an exception.
	 */
	@Override
	public Empresa obterEmpresaPorCodigoExterno(String codigoExterno, ModuloComplementar modulo) {

		Empresa empresa = null;
		
		SqlParameterSource entrada = new MapSqlParameterSource()
		.addValue(COD_EMPRESA_EXTERNO, codigoExterno)
		.addValue(NUM_MODULO, modulo.getNumero());
		
		List<Map<String, Object>> linhas = obterResultado(
				criarChamadaProcedure(PROC_OBTER_EMPRESA_EXTERNO).execute(entrada));
		
		if (!linhas.isEmpty()) {
			Map<String, Object> linha = linhas.get(0);
			
			empresa = mapearEmpresa(linha);
		
			
		}
		return empresa;
		
	}

	/**
	 * Sends only pEmpresa's external code, with no module filter, and returns a new Empresa rather
	 * than filling pEmpresa. The external code is copied from the argument, not read from the
	 * rows.
	 */
	@Override
	public Empresa obterEmpresa(Empresa pEmpresa) {
	
		Empresa empresa = null;
		
		SqlParameterSource entrada = new MapSqlParameterSource().addValue(COD_EMPRESA_EXTERNO,
				pEmpresa.getCodigoExterno());

		List<Map<String, Object>> linhas = obterResultado(criarChamadaProcedure(
				PROC_OBTER_EMPRESA_CD_EXTERNO).execute(entrada));

		// All rows fill a single Empresa, each row adding its module to the module list; null
		// when no rows come back.
		for (Map<String, Object> linha : linhas) {

			if (empresa == null) {
				empresa = new Empresa();
			}
			// Each row overwrites the code, CNPJ and company name, so the values from the last row
			// are the ones kept.
			empresa.setCodigo((Integer) linha.get(COD_EMPRESA));
			empresa.setCodigoExterno(pEmpresa.getCodigoExterno());

			BigDecimal numeroCnpj = (BigDecimal) linha.get("cCpfCnpj");
			if (numeroCnpj != null) {
				Cnpj cnpj = new Cnpj();
				// CNPJ parts arrive as BigDecimal and are narrowed with intValue. Branch and check
				// digits are read only when the main number is present.
				cnpj.setNumero(numeroCnpj.intValue());
				cnpj
						.setFilial(((BigDecimal) linha.get("cFlialCpfCnpj"))
								.intValue());
				cnpj.setControle(((BigDecimal) linha.get("cCtrlCpfCnpj"))
						.intValue());
				empresa.setCnpj(cnpj);
			}

			// The company name column here is iRzScial, not the iRzScialEmpr column that
			// mapearEmpresa reads.
			empresa.setRazaoSocial((String) linha.get("iRzScial"));

			ModuloComplementarEmpresa modulo = new ModuloComplementarEmpresa();
			modulo.setNumero((Short) linha.get("nMduloComplWebCtdia"));
			
			if(null == empresa.getListaModuloComplementarEmpresa()){
				empresa.setListaModuloComplementarEmpresa(new ArrayList<ModuloComplementarEmpresa>());
			}
			
			// contains relies on ModuloComplementarEmpresa.equals. A repeated module number is
			// therefore skipped only if that equality compares numbers.
			if (!empresa.getListaModuloComplementarEmpresa().contains(modulo)) {

				empresa.getListaModuloComplementarEmpresa().add(modulo);
			
			}

		}

		return empresa;
	
	}
	
	/**
	 * Searches by the three CNPJ parts of pEmpresa, so pEmpresa.getCnpj() must be non-null. Only
	 * row 0 is mapped and later rows are ignored, so the module list holds at most one entry. No
	 * rows gives null.
	 */
	@Override
	public Empresa obterEmpresaPorCnpj(Empresa pEmpresa) {
	  
		Empresa empresa = null;
		
		SqlParameterSource entrada = new MapSqlParameterSource()
		.addValue("cCpfCnpj", pEmpresa.getCnpj().getNumero())
		.addValue("cFlialCpfCnpj", pEmpresa.getCnpj().getFilial())
		.addValue("cCtrlCpfCnpj", pEmpresa.getCnpj().getControle());
		
		List<Map<String, Object>> linhas = obterResultado(
				criarChamadaProcedure(PROC_OBTER_EMPRESA_CNPJ).execute(entrada));
		
		if (!linhas.isEmpty()) {
			int index = 0;
			
			empresa = new Empresa();
			empresa.setCodigo((Integer) linhas.get(index).get(COD_EMPRESA));
			empresa.setCodigoExterno((String) linhas.get(index).get("cEmprCtdiaExter"));
			
			BigDecimal numeroCnpj = (BigDecimal) linhas.get(index).get("cCpfCnpj");
			if (numeroCnpj!=null) {
				Cnpj cnpj = new Cnpj();
				cnpj.setNumero(numeroCnpj.intValue());
				cnpj.setFilial(((BigDecimal)linhas.get(index).get("cFlialCpfCnpj")).intValue());
				cnpj.setControle(((BigDecimal) linhas.get(index).get("cCtrlCpfCnpj")).intValue());
				empresa.setCnpj(cnpj);
			}
			empresa.setRazaoSocial((String) linhas.get(index).get("iRzScial"));
			ModuloComplementarEmpresa modulo = new ModuloComplementarEmpresa();
			modulo.setNumero((Short)linhas.get(index).get("nMduloComplWebCtdia"));
			if(null == empresa.getListaModuloComplementarEmpresa()){
				empresa.setListaModuloComplementarEmpresa(new ArrayList<ModuloComplementarEmpresa>());
			}
			if (!empresa.getListaModuloComplementarEmpresa().contains(modulo)) {
				empresa.getListaModuloComplementarEmpresa().add(modulo);
			}
		}
		
		return empresa;
		
	}
	
	/**
	 * Mapear empresa.
	 *
	 * @param linha the linha
	 * @return the empresa
	 */
	private Empresa mapearEmpresa(Map<String, Object> linha) {
		// Builds a company from the column set used by pSelEmpresa01, pSelEmpresa02 and the
		// active-company listing. It leaves the module list unset, and callers attach modules
		// afterwards.
		Empresa empresa = new Empresa();
		
		empresa.setCodigo((Integer) linha.get(COD_EMPRESA));
		
		empresa.setQtdMaster((Short) linha.get("qMsterEmpr"));
		
		empresa.setIndicadorEmpresaAdministradora((Boolean) linha.get("cIndcdEmprAdm"));
		
		// The integer classification code is converted through StatusClassificacaoEmpresa's lookup
		// rather than stored raw.
		empresa.setStatusClassificacaoEmpresa(
				StatusClassificacaoEmpresa.getStatusClassificacaoEmpresa(
						(Integer) linha.get("cIndcdClasfEmpr")));
		String codigoExterno = (String) linha.get(COD_EMPRESA_EXTERNO);
		// The external code is trimmed, so "ABC   " becomes "ABC". When the column is null the
		// field is left unset.
		if (codigoExterno != null){
		empresa.setCodigoExterno(codigoExterno.trim());
		}
		empresa.setRazaoSocial((String) linha.get("iRzScialEmpr"));
		
		BigDecimal numeroCpfCnpj = (BigDecimal) linha.get("cCpfCnpj");
		BigDecimal numeroFilial = (BigDecimal) linha.get("cFlialCpfCnpj");
		BigDecimal numeroControle = (BigDecimal) linha.get("cCtrlCpfCnpj");
		
		// A CNPJ is attached only when its main number exists. The check-digit part is read
		// together with it.
		if (numeroCpfCnpj != null) {
			Cnpj cnpj = new Cnpj();
			cnpj.setNumero(numeroCpfCnpj.intValue());
			cnpj.setControle(numeroControle.intValue());

			// A missing branch becomes zero, since new BigDecimal("0000").intValue() is 0.
			if (numeroFilial != null) {
				cnpj.setFilial(numeroFilial.intValue());
			} else {
				cnpj.setFilial(new BigDecimal("0000").intValue());
			}

			empresa.setCnpj(cnpj);
		}
		
		return empresa;
	}
	
	/**
	 * Lists active companies for a fixed module and merges rows by company code. For example, rows
	 * (10, m1), (5, m2), (10, m3) produce [5 with {m2}, 10 with {m1, m3}]. Modules are appended
	 * without a contains check, so a repeated row repeats its module.
	 */
	@Override
	public List<Empresa> listarEmpresasAtivas() {
      Map<Integer, Empresa> mapEmpresas = new TreeMap<Integer, Empresa>();
		
        // The module filter is fixed at 2 here instead of coming from a caller, and it is sent as
        // an Integer.
        Integer moduloPadrao = Integer.valueOf(2);
		
		SqlParameterSource entrada = new MapSqlParameterSource()
		.addValue(NUM_MODULO, moduloPadrao);
		
		List<Map<String, Object>> linhas = obterResultado(
				criarChamadaProcedure(PROC_LISTAR_EMPRESAS_ATIVAS)
				.execute(entrada));
		
		for(Map<String, Object> linha : linhas){
			
				Integer codigoEmpresa = (Integer) linha.get(COD_EMPRESA);
				
				// For a company already seen, only the module column of the row is used. Every
				// other column comes from that company's first row.
				if(mapEmpresas.containsKey(codigoEmpresa)){
					
					Empresa empresa = mapEmpresas.get(codigoEmpresa);
					
					ModuloComplementarEmpresa moduloEmpresa = new ModuloComplementarEmpresa();
					moduloEmpresa.setNumero((Short) linha.get(NUM_MODULO));
					
					empresa.getListaModuloComplementarEmpresa().add(moduloEmpresa);
					
				}else{
					
					// The first row of a company creates the Empresa and a fresh module list.
					// Later rows append to that same list through the map lookup.
					Empresa empresa = mapearEmpresa(linha);
					
					List<ModuloComplementarEmpresa> listaModulos = new ArrayList<ModuloComplementarEmpresa>();
					ModuloComplementarEmpresa moduloEmpresa = new ModuloComplementarEmpresa();
					moduloEmpresa.setNumero((Short) linha.get(NUM_MODULO));
					listaModulos.add(moduloEmpresa);
					empresa.setListaModuloComplementarEmpresa(listaModulos);
					
					mapEmpresas.put(codigoEmpresa, empresa);
					
				}
		}
		
		return new ArrayList<Empresa>(mapEmpresas.values());
	}
	
	/**
	 * Same grouping and ordering as listarEmpresasAtivas(), but the module parameter is sent as
	 * null instead of 2.
	 */
	@Override
	public List<Empresa> listarEmpresasAtivas2() {
      Map<Integer, Empresa> mapEmpresas = new TreeMap<Integer, Empresa>();
				
		SqlParameterSource entrada = new MapSqlParameterSource()
		.addValue(NUM_MODULO, null);
		
		List<Map<String, Object>> linhas = obterResultado(
				criarChamadaProcedure(PROC_LISTAR_EMPRESAS_ATIVAS)
				.execute(entrada));
		
		for(Map<String, Object> linha : linhas){
			
				Integer codigoEmpresa = (Integer) linha.get(COD_EMPRESA);
				
				if(mapEmpresas.containsKey(codigoEmpresa)){
					
					Empresa empresa = mapEmpresas.get(codigoEmpresa);
					
					ModuloComplementarEmpresa moduloEmpresa = new ModuloComplementarEmpresa();
					moduloEmpresa.setNumero((Short) linha.get(NUM_MODULO));
					
					empresa.getListaModuloComplementarEmpresa().add(moduloEmpresa);
					
				}else{
					
					Empresa empresa = mapearEmpresa(linha);
					
					List<ModuloComplementarEmpresa> listaModulos = new ArrayList<ModuloComplementarEmpresa>();
					ModuloComplementarEmpresa moduloEmpresa = new ModuloComplementarEmpresa();
					moduloEmpresa.setNumero((Short) linha.get(NUM_MODULO));
					listaModulos.add(moduloEmpresa);
					empresa.setListaModuloComplementarEmpresa(listaModulos);
					
					mapEmpresas.put(codigoEmpresa, empresa);
					
				}
		}
		
		return new ArrayList<Empresa>(mapEmpresas.values());
	}
	
	/**
	 * Unlike the other two listings, this one does no merging. Each row becomes its own Empresa
	 * with a single-module list, so one company code can appear several times, in procedure order.
	 */
	@Override
	public List<Empresa> listarEmpresasAtivas(ModuloComplementar modulo) {
		
		List<Empresa> listaEmpresa = new ArrayList<Empresa>();
		
		SqlParameterSource entrada = new MapSqlParameterSource()
		.addValue(NUM_MODULO, modulo.getNumero());
		
		List<Map<String, Object>> linhas = obterResultado(
				criarChamadaProcedure(PROC_LISTAR_EMPRESAS_ATIVAS)
				.execute(entrada));
		
		for(Map<String, Object> linha : linhas){

			Empresa empresa = mapearEmpresa(linha);
			
			List<ModuloComplementarEmpresa> listaModulos = 
				new ArrayList<ModuloComplementarEmpresa>();
			
			ModuloComplementarEmpresa moduloEmpresa = new ModuloComplementarEmpresa();
			
			moduloEmpresa.setNumero((Short) linha.get(NUM_MODULO));
			
			listaModulos.add(moduloEmpresa);
			
			empresa.setListaModuloComplementarEmpresa(listaModulos);
			
			listaEmpresa.add(empresa);

		}

		return listaEmpresa;

	}
	
	/**
	 * Lists a company's access managers with the module parameter set to null, merging rows by
	 * user number (nUsuarWebCtdia). The result is one Usuario per number in ascending order, each
	 * with every module from its rows.
	 */
	@Override
	public List<Usuario> listarGestoresAcesso(Empresa pEmpresa) {

		Map<Integer, Usuario> mapGestores = new TreeMap<Integer, Usuario>();
				
		SqlParameterSource entrada = new MapSqlParameterSource()
		.addValue(COD_EMPRESA, pEmpresa.getCodigo())
		.addValue(NUM_MODULO, null);
		
		List<Map<String, Object>> linhas = obterResultado(
				criarChamadaProcedure(PROC_LISTAR_GESTORES_ACESSSO)
				.execute(entrada));
		
		for(Map<String, Object> linha : linhas){
				
				Integer numeroUsuario = (Integer) linha.get("nUsuarWebCtdia");
				
				// A user already seen only gains the row's module. The access key is built just
				// once, from that user's first row.
				if(mapGestores.containsKey(numeroUsuario)){
					
					Usuario usuario = mapGestores.get(numeroUsuario);
					
					ModuloComplementarUsuario modulo = new ModuloComplementarUsuario();
					modulo.setNumero((Short) linha.get(NUM_MODULO));
					
					usuario.getListaModuloComplementarUsuario().add(modulo);
					
				}else{

					Usuario usuario = new Usuario();
					usuario.setNumero(numeroUsuario);
					
					Empresa empresa = new Empresa();
					empresa.setCodigo((Integer) linha.get(COD_EMPRESA));
					
					ModuloComplementarUsuario modulo = new ModuloComplementarUsuario();
					modulo.setNumero((Short) linha.get(NUM_MODULO));
					
					ChaveAcesso chaveAcesso = new ChaveAcessoUsuario();
					// The access key number arrives as BigDecimal and is narrowed to int. The name
					// and e-mail are taken as strings.
					chaveAcesso.setNumero(((BigDecimal)linha.get("nChaveAcssoCli")).intValue());
					chaveAcesso.setNome((String)linha.get("iChaveAcssoCli"));
					chaveAcesso.setEmail((String)linha.get("eEmailUsuar"));
					
					List<ModuloComplementarUsuario> listaModulos = new ArrayList<ModuloComplementarUsuario>();
					listaModulos.add(modulo);
					
					usuario.setListaModuloComplementarUsuario(listaModulos);
					usuario.setChaveAcesso(chaveAcesso);	
					
					mapGestores.put(numeroUsuario, usuario);				
				}
		}
		
		return new ArrayList<Usuario>(mapGestores.values());
	}
	
	/**
	 * Same procedure as the single-argument listarGestoresAcesso, filtered by the given module.
	 * Rows are not merged, so each row yields its own Usuario carrying one module and its own
	 * access key, in procedure order.
	 */
	@Override
	public List<Usuario> listarGestoresAcesso(Empresa pEmpresa,
			ModuloComplementar modulo) {

		List<Usuario> listaGestores = new ArrayList<Usuario>();
		
		SqlParameterSource entrada = new MapSqlParameterSource()
		.addValue(COD_EMPRESA, pEmpresa.getCodigo())
		.addValue(NUM_MODULO, modulo.getNumero());
		
		List<Map<String, Object>> linhas = obterResultado(
				criarChamadaProcedure(PROC_LISTAR_GESTORES_ACESSSO)
				.execute(entrada));
		
		for(Map<String, Object> linha : linhas){

			Empresa empresa = new Empresa();
			empresa.setCodigo((Integer) linha.get(COD_EMPRESA));
			
			ModuloComplementarUsuario moduloBase = new ModuloComplementarUsuario();
			moduloBase.setNumero((Short) linha.get(NUM_MODULO));
			
			ChaveAcesso chaveAcesso = new ChaveAcessoUsuario();
			chaveAcesso.setNumero(((BigDecimal)linha.get("nChaveAcssoCli")).intValue());
			chaveAcesso.setNome((String)linha.get("iChaveAcssoCli"));
			chaveAcesso.setEmail((String)linha.get("eEmailUsuar"));
			
			Usuario usuario = new Usuario();

			usuario.setNumero((Integer) linha.get("nUsuarWebCtdia"));
			
			List<ModuloComplementarUsuario> listaModulos = new ArrayList<ModuloComplementarUsuario>();
			listaModulos.add(moduloBase);
			
			usuario.setListaModuloComplementarUsuario(listaModulos);
			usuario.setChaveAcesso(chaveAcesso);
			
			listaGestores.add(usuario);

		}

		return listaGestores;
	
	}
	
	/**
	 * Lists the companies reachable by an access key, keyed by the key's number. Each row gives a
	 * company with code, CNPJ and name, in procedure order, and no module list is set.
	 */
	@Override
	public List<Empresa> listarEmpresasAcesso(ChaveAcesso pChaveAcesso) {
		
		List<Empresa> retorno = new ArrayList<Empresa>();
		
		SqlParameterSource entrada = new MapSqlParameterSource()
		.addValue("nChaveAcssoCli", pChaveAcesso.getNumero());
		
		List<Map<String, Object>> linhas = obterResultado(
				criarChamadaProcedure(PROC_LISTAR_EMPRESAS_ACESSO)
				.execute(entrada));
		
		
		for(Map<String, Object> linha : linhas){
			Empresa empresa = new Empresa();
			empresa.setCodigo((Integer) linha.get(COD_EMPRESA));
			// The CNPJ is built through the three-argument constructor in the order number,
			// branch, check digits, each narrowed from BigDecimal.
			empresa.setCnpj(new Cnpj(
					((BigDecimal)linha.get("cCpfCnpj")).intValue(),
					((BigDecimal)linha.get("cFlialCpfCnpj")).intValue(),
					((BigDecimal)linha.get("cCtrlCpfCnpj")).intValue()));
			// The company name is taken with toString instead of a cast.
			empresa.setRazaoSocial(linha.get("iRzScial").toString());
			retorno.add(empresa);
		}
	
		return retorno;
		
	}
	
	/**
	 * Returns a company's complementary modules, one per row, in procedure order. Each row becomes
	 * a ModuloComplementarEmpresa with number and name, typed in the list as ModuloComplementar.
	 */
	@Override
	public List<ModuloComplementar> listarModulosComplementares(Empresa pEmpresa) {

		List<ModuloComplementar> retorno = new ArrayList<ModuloComplementar>();
		
		SqlParameterSource entrada = new MapSqlParameterSource()
		.addValue(COD_EMPRESA, pEmpresa.getCodigo());
		
		List<Map<String, Object>> linhas = obterResultado(
				criarChamadaProcedure(PROC_LISTAR_MODULOS)
				.execute(entrada));
				
		for(Map<String, Object> linha : linhas){
			ModuloComplementarEmpresa modulo = new ModuloComplementarEmpresa();
			modulo.setNumero((Short) linha.get(NUM_MODULO));
			modulo.setNome((String) linha.get("iMduloComplWebCtdia"));
			
			retorno.add(modulo);
		}
	
		return retorno;
	}

	/**
	 * Returns the "retorno" column of the procedure result. It is 0 when there are no rows, and
	 * null if the last row holds null in that column.
	 */
	@Override
	public Integer verificarMaximoGestorAcesso(Empresa pEmpresa) {
		
		Integer retorno = 0;
		
		SqlParameterSource entrada = new MapSqlParameterSource()
		.addValue(COD_EMPRESA, pEmpresa.getCodigo());
	
		List<Map<String, Object>> linhas = obterResultado(
				criarChamadaProcedure(PROC_OBTER_MAXIMO_GESTOR_ACESSO)
				.execute(entrada));
	
		// Each row overwrites retorno, so with several rows the value of the last one is returned.
		for(Map<String, Object> linha : linhas){
			retorno = (Integer) linha.get("retorno");
		}
	
		return retorno;
	}
	
	/**
	 * Queries the legacy procedure with pEmpresa's external code under the parameter name
	 * "cdEmpresa". The result is true only when IC_SN_FEITO_CONFERIDO equals "S". The flag is also
	 * stored on pEmpresa. With no rows the method returns false and leaves pEmpresa unchanged.
	 */
	@Override
	public Boolean verificarEmpresaFeitoConferido(Empresa pEmpresa){

		Boolean retorno = false;
		
		SqlParameterSource entrada = new MapSqlParameterSource()
		.addValue("cdEmpresa", pEmpresa.getCodigoExterno());
		
		List<Map<String, Object>> linhas = obterResultado(criarChamadaProcedureLegado(
				PROC_OBTER_PARAMETRO_FEITO_CONFERIDO_EMPRESA).execute(entrada));

			
			for (Map<String, Object> linha : linhas) {
				
			// Sets the flag on the caller's Empresa before returning it. With several rows, the
			// last row decides both the stored flag and the return value.
			pEmpresa.setIndicadorEmpresaFeitoConferido(((linha.get("IC_SN_FEITO_CONFERIDO").equals("S")) ? true
							: false));
			
				retorno = pEmpresa.getIndicadorEmpresaFeitoConferido();
				
			}
		
		return retorno;
	 }
	
}
