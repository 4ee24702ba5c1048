/*
 * Reads cotista rows through stored procedures into CotistaRaw objects and starts listings as
 * CotistaListaTask objects run on an injected TaskExecutor. The IntMap field, keyed by cotista id,
 * caches these rows. atualizarListaCotista fills it in bulk, and each ...Internal listing method
 * checks it first, reads a missing id with obterCotista and caches what it finds. The
 * obterListaCotista...Assinc methods only build a task from this DAO, the filters and a DAC flag,
 * submit it and return it at once; the ...Internal methods run the listing query itself.
 * setCotistaTaskExecutor must be called before any asynchronous method, because the executor field
 * starts as null.
 */
package br.com.elnoza.web.custodia.service.data.dao.dadoscotista.impl;

import br.com.elnoza.web.aq.application.util.BradescoCommonServiceFactory;
import br.com.elnoza.web.custodia.service.business.dadoscotista.bean.CotistaRaw;
import br.com.elnoza.web.custodia.service.business.dadoscotista.bean.IntMap;
import br.com.elnoza.web.custodia.service.business.empresa.bean.Empresa;
import br.com.elnoza.web.custodia.service.business.perfil.bean.Perfil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.springframework.core.task.TaskExecutor;
import org.springframework.jdbc.core.namedparam.MapSqlParameterSource;
import org.springframework.jdbc.core.namedparam.SqlParameterSource;

/**
 * Implementação do DAO de Cotistas.
 * 
 */
public class CotistaDAOAsyncImpl extends CotistaDAOImpl {

	/**
	 * Procedure names passed to criarChamadaProcedure: 04 feeds the bulk cache load, 05 the
	 * profile-only listing and pSelObterCotistaPerfil02 the profile-plus-company listing.
	 */
	private static final String	PROC_LISTAR_COTISTA 					= "perfil.pSelListaCotistaEmpresa04";
	private static final String	PROC_LISTAR_COTISTA_PERFIL_ASYNC 		= "perfil.pSelListaCotistaEmpresa05";
	private static final String	PROC_LISTAR_COTISTA_PERFIL_EMPRESA_ASYNC = "perfil.pSelObterCotistaPerfil02";
	/**
	 * Single-cotista read, used by obterCotista to fill cache misses one id at a time.
	 */
	private static final String PROC_OBTER_COTISTA						= "perfil.pSelObterCotista01";
	
	/**
	 * Chosen by the two XML wrappers, 06 for the non-DAC listing and 07 for the DAC listing; both
	 * take the same profile and Parametros inputs.
	 */
	private static final String PROC_LISTAR_COTISTA_EMPRESA_PERFIL_ASYNC = "perfil.pSelListaCotistaEmpresa06";
	private static final String PROC_LISTAR_COTISTA_EMPRESA_PERFIL_DAC_ASYNC = "perfil.pSelListaCotistaEmpresa07";
	
	/**
	 * Shared by every listing method and the bulk load on this instance; entries are added, never
	 * removed in this class, so a cotista stays cached once read.
	 */
	protected IntMap<CotistaRaw> mapCotistaRaw = new IntMap<>(300000);
	/**
	 * Stays null until the setter runs; each ...Assinc method calls execute on it.
	 */
	private TaskExecutor cotistaTaskExecutor = null;
	
	/**
	 * Carrega a lista integral de cotistas no map.
	 * 
	 */
	public void atualizarListaCotista() {
		
		BradescoCommonServiceFactory.getLogManager().debug(this, "timing- atualizarListaCotista - entrando");
		
		// Start time for the elapsed milliseconds written to the closing debug line.
		long inicio = System.currentTimeMillis();
		
		/* Criando a entrada do JDBC */
		SqlParameterSource entrada = new MapSqlParameterSource();
		
		/* Recebendo o objeto do ResultSet do banco */
		List<Map<String, Object>> resultado = super.obterResultado(super.criarChamadaProcedure(PROC_LISTAR_COTISTA).execute(entrada));
		
		/* Percorrendo o ResultSet */
		
		Iterator<Map<String, Object>> rows = resultado.iterator();
		// Each row becomes one cache entry; a second row with the same id replaces the first
		// through put.
		while (rows.hasNext()) {
			Map<String, Object> linha = rows.next();
			
			// A row whose columns fail to convert, for example a cast error, is skipped and the
			// loop goes on, so the cache can end up with fewer entries than the procedure returned
			// rows.
			try {

				CotistaRaw cotistaRaw =
							new CotistaRaw(
											(Integer) linha.get("nCtstaWebCtdia"),
											(String) linha.get("cSglCtstaSistExter"),
											(String) linha.get("iCtstaWebCtdia"),
											(BigDecimal) linha.get("cCpfCnpjCotista"),
											(BigDecimal) linha.get("cFlialCpfCnpjCotista"),
											(BigDecimal) linha.get("cCtrlCpfCnpjCotista")
						);				
				
				// Keyed by getIdCotista, which the listing methods look up with the nCtstaWebCtdia
				// column value.
				mapCotistaRaw.put(cotistaRaw.getIdCotista(), cotistaRaw);
				
			} catch (Exception e) { }
			
		}
		
		// Reports elapsed time and the total cache size, which includes entries cached before this
		// call.
		BradescoCommonServiceFactory.getLogManager().debug(this, "timing- atualizarListaCotista - saindo: " + 
																	(System.currentTimeMillis() - inicio ) + "ms, tamanho " + mapCotistaRaw.size());
	}
	
	/**
	 * Lê o database para obter os dados de um cotista.
	 * 
	 * @param idCotista Identificador do cotista a ser lido do banco
	 */
	@SuppressWarnings("unchecked")
	protected CotistaRaw obterCotista(Integer idCotista) {
			
		BradescoCommonServiceFactory.getLogManager().debug(this, "timing- obterCotista - entrando");
		long inicio = System.currentTimeMillis();
		
		// Stays null when the procedure returns no row or the first row fails to convert; callers
		// treat null as not found.
		CotistaRaw retorno = null;
		
		/* Criando a entrada do JDBC */
		SqlParameterSource entrada = new MapSqlParameterSource().addValue("nCtstaWebCtdia", idCotista);
		
		/* Recebendo o objeto do ResultSet do banco */
		List<Map<String, Object>> resultado = super.obterResultado(super.criarChamadaProcedure(PROC_OBTER_COTISTA).execute(entrada));
		
		/* Percorrendo o ResultSet */
		Iterator<Map<String, Object>> rows = resultado.iterator();

		
		// Only the first row is read; any further rows are ignored.
		if (rows.hasNext()) {
			Map<String, Object> linha = rows.next();
			
			try {
				retorno =
							new CotistaRaw(
											(Integer) linha.get("nCtstaWebCtdia"),
											(String) linha.get("cSglCtstaSistExter"),
											(String) linha.get("iCtstaWebCtdia"),
											(BigDecimal) linha.get("cCpfCnpjCotista"),
											(BigDecimal) linha.get("cFlialCpfCnpjCotista"),
											(BigDecimal) linha.get("cCtrlCpfCnpjCotista")
											);
		
			} catch (Exception e) {}
		}
		
		BradescoCommonServiceFactory.getLogManager().debug(this, "timing- obterCotista - saindo: " + 
				(System.currentTimeMillis() - inicio) + "ms");
		// Returned as is; this method does not touch the cache, which its callers fill.
		return retorno;
	}
	
	
	/**
	 * Inicia a listagem assíncrona dos cotistas do perfil.
	 */
	@Override
	public CotistaListaTask obterListaCotistaAssinc(Perfil perfil ) {
		
		BradescoCommonServiceFactory.getLogManager().debug(this, "timing- obterListaCotistaAssinc - entrando");
		long inicio = System.currentTimeMillis();
		
		// The flag is false here and in the other non-DAC starters; only
		// obterListaCotistaDACAssinc passes true. Unused filters are passed as null.
		CotistaListaTask retorno = new CotistaListaTask(this, perfil, null, null, false);
		// Submitted work runs on whatever thread the executor chooses, so this method returns
		// before any listing exists; the caller collects the result from the task.
		cotistaTaskExecutor.execute(retorno);
		
		BradescoCommonServiceFactory.getLogManager().debug(this, "timing- obterListaCotistaAssinc - saindo: " + 
				(System.currentTimeMillis() - inicio) + "ms");
		
		return retorno;
	}
	/**
	 * internal - retorna a lista dos cotistas do perfil
	 */
	public List<CotistaRaw> obterListaCotistaAssincInternal(Perfil pPerfil) {

		BradescoCommonServiceFactory.getLogManager().debug(this, "timing- obterListaCotistaAssincInternal - entrando");
		long inicio = System.currentTimeMillis();
		// Starts empty, so a profile with no rows yields an empty list rather than null.
		List<CotistaRaw> retorno = new ArrayList<CotistaRaw>();
		
		/* Criando a entrada do JDBC */
		SqlParameterSource entrada = new MapSqlParameterSource().addValue("cPrfilAcssoWebCtdia",
																			pPerfil.getCodigo()).addValue("cEmprWebCtdia", null);

		/* Recebendo o objeto do ResultSet do banco */
		List<Map<String, Object>> resultado = super.obterResultado(super.criarChamadaProcedure(PROC_LISTAR_COTISTA_PERFIL_ASYNC).execute(entrada));
		
		/* Percorrendo o ResultSet */
		
		Iterator<Map<String, Object>> rows = resultado.iterator();
		// Output keeps the procedure's row order; an id that appears twice is added twice.
		while (rows.hasNext()) {
			Map<String, Object> linha = rows.next();
			
			CotistaRaw cotista = null;
			Integer idCotista = (Integer) linha.get("nCtstaWebCtdia");
			
			// Cache hit avoids a database call. Example: rows with ids 10 and 20 when only 10 is
			// cached cost one obterCotista call for 20, and 20 is then cached for later listings.
			cotista = mapCotistaRaw.get(idCotista);			
			if (cotista == null){
				cotista = obterCotista(idCotista);
				// An id that obterCotista cannot resolve is not cached, so the next listing
				// queries it again.
				if (cotista != null)
					mapCotistaRaw.put(idCotista, cotista);
			}
			
			// Unresolved ids are dropped from the result.
			if (cotista != null)
				retorno.add(cotista);
		}
		
		BradescoCommonServiceFactory.getLogManager().debug(this, "timing- obterListaCotistaAssincInternal - saindo: " +
				(System.currentTimeMillis() - inicio) + "ms, tamanho "+retorno.size());
		
		return retorno;
	}
	
	/**
	 * Realiza a listagem assíncrona de cotitistas, informando o perfil e uma empresa como parâmetros adicionais.
	 * 
	 * @param perfil Perfil usado como filtro (através da relaçcão perfil->cotista)
	 * @param empresa Empresa usada como filtro (através da relaçcão empresa->cotista)
	 * @return Resultado da chamada assíncrona ao processo de listagem de cotistas 
	 */
	@Override
	public CotistaListaTask obterListaCotistaAssinc(Perfil perfil, Empresa empresa) {
		BradescoCommonServiceFactory.getLogManager().debug(this, "timing- obterListaCotistaAssinc2 - entrando");
		long inicio = System.currentTimeMillis();
		
		CotistaListaTask retorno = new CotistaListaTask(this, perfil, empresa, null,false);
		// Same start-and-return pattern as the profile-only starter, now carrying the company as a
		// filter.
		cotistaTaskExecutor.execute(retorno);
		
		BradescoCommonServiceFactory.getLogManager().debug(this, "timing- obterListaCotistaAssinc2 - saindo: " + 
				(System.currentTimeMillis() - inicio) + "ms");
		
		return retorno;
	}
	
	/**
	 * Realiza o processamento internamente da chamada de listagem de cotistas
	 * 
	 * @param pPerfil Perfil usado como filtro
	 * @param empresa Empresa usada como filtro
	 * @return Lista de cotistas encontrados
	 */
	public List<CotistaRaw> obterListaCotistaAssincInternal( Perfil pPerfil, Empresa empresa) {
		
		BradescoCommonServiceFactory.getLogManager().debug(this, "timing- obterListaCotistaAssincInternal2 - entrando");
		long inicio = System.currentTimeMillis();
		// Needs non-null pPerfil and empresa, since both codes are read while building the
		// parameters below.
		List<CotistaRaw> retorno = new ArrayList<CotistaRaw>();
		
		/* Criando a entrada do JDBC */
		SqlParameterSource entrada = new MapSqlParameterSource().addValue("cPrfilAcssoWebCtdia",
																					pPerfil.getCodigo())
													.addValue("cEmprWebCtdia", empresa.getCodigo())
													.addValue("cSglCtstaSistExter", null);
	
		/* Recebendo o objeto do ResultSet do banco */
		List<Map<String, Object>> resultado = super.obterResultado(super.criarChamadaProcedure(PROC_LISTAR_COTISTA_PERFIL_EMPRESA_ASYNC).execute(entrada));
		
		/* Percorrendo o ResultSet */
		
		Iterator<Map<String, Object>> rows = resultado.iterator();
		while (rows.hasNext()) {
			Map<String, Object> linha = rows.next();
			
			CotistaRaw cotista = null;
			// The id column is cast to Integer; the cache lookup and fallback below follow the
			// same rules as the profile-only listing.
			Integer idCotista = (Integer) linha.get("nCtstaWebCtdia");
			
			cotista = mapCotistaRaw.get(idCotista);			
			if (cotista == null){
				cotista = obterCotista(idCotista);
				if (cotista != null)
					mapCotistaRaw.put(idCotista, cotista);
			}
			
			if (cotista != null)
				retorno.add(cotista);
		}
		
		BradescoCommonServiceFactory.getLogManager().debug(this, "timing- obterListaCotistaAssincInternal2 - saindo: " +
				(System.currentTimeMillis() - inicio) + "ms, tamanho "+retorno.size());
		
		return retorno;
	}
	
	/**
	 * Non-DAC entry point: the shared XML listing run with procedure 06.
	 */
	public List<CotistaRaw> obterListaCotistaNonDACAssincInternal(Perfil pPerfil, String xmlEmpr) {
		return obterListaCotistaAssincInternal(pPerfil, xmlEmpr, PROC_LISTAR_COTISTA_EMPRESA_PERFIL_ASYNC);
	}
	/**
	 * DAC entry point: the same listing run with procedure 07.
	 */
	public List<CotistaRaw> obterListaCotistaDACAssincInternal(Perfil pPerfil, String xmlEmpr) {
		return obterListaCotistaAssincInternal(pPerfil, xmlEmpr, PROC_LISTAR_COTISTA_EMPRESA_PERFIL_DAC_ASYNC);
	}
	
	/**
	 * The caller picks the procedure; the XML of companies goes unchanged into the Parametros
	 * input.
	 */
	protected List<CotistaRaw> obterListaCotistaAssincInternal(Perfil pPerfil, String xmlEmpr, String proc) {
		
		BradescoCommonServiceFactory.getLogManager().debug(this, "timing- obterListaCotistaAssincInternal3 - entrando");
		long inicio = System.currentTimeMillis();
		List<CotistaRaw> retorno = new ArrayList<CotistaRaw>();
		
		/* Criando a entrada do JDBC */
		SqlParameterSource entrada = new MapSqlParameterSource().addValue("cPrfilAcssoWebCtdia",
																			pPerfil.getCodigo()).addValue("Parametros", xmlEmpr);

		/* Recebendo o objeto do ResultSet do banco */
		List<Map<String, Object>> resultado = super.obterResultado(super.criarChamadaProcedure(proc).execute(entrada));
		
		/* Percorrendo o ResultSet */
		
		Iterator<Map<String, Object>> rows = resultado.iterator();
		// Same cache-first resolution as the other listings: hit, otherwise obterCotista, caching
		// only non-null results and dropping ids that stay unresolved.
		while (rows.hasNext()) {
			Map<String, Object> linha = rows.next();
			
			CotistaRaw cotista = null;
			Integer idCotista = (Integer) linha.get("nCtstaWebCtdia");
			
			cotista = mapCotistaRaw.get(idCotista);			
			if (cotista == null){
				cotista = obterCotista(idCotista);
				if (cotista != null)
					mapCotistaRaw.put(idCotista, cotista);
			}
			
			if (cotista != null)
				retorno.add(cotista);
		}
		
		BradescoCommonServiceFactory.getLogManager().debug(this, "timing- obterListaCotistaAssincInternal3 - saindo: " +
				(System.currentTimeMillis() - inicio) + "ms, tamanho "+retorno.size());
		
		return retorno;
	}
	
	
	/**
	 * Obtém de forma assíncrona a lista de cotistas, informando um perfil e o XML de empresas
	 * 
	 * @param perfil
	 * @return Resultado da chamada assíncrona
	 */
	@Override
	public CotistaListaTask obterListaCotistaAssinc(Perfil perfil, String pXmlEmpresas) {
		
		BradescoCommonServiceFactory.getLogManager().debug(this, "timing- obterListaCotistaAssinc3 - entrando");
		long inicio = System.currentTimeMillis();
		// XML filter with the DAC flag false; the company argument is null because the companies
		// come in the XML.
		CotistaListaTask retorno = new CotistaListaTask(this, perfil, null, pXmlEmpresas, false);
		cotistaTaskExecutor.execute(retorno);
		
		BradescoCommonServiceFactory.getLogManager().debug(this, "timing- obterListaCotistaAssinc3 - saindo: " + 
				(System.currentTimeMillis() - inicio) + "ms");
		
		return retorno;
	}
	
	
	@Override
	public CotistaListaTask obterListaCotistaDACAssinc(Perfil perfil, String pXmlEmpresas) {
		
		BradescoCommonServiceFactory.getLogManager().debug(this, "timing- obterListaCotistaDACAssinc - entrando");
		long inicio = System.currentTimeMillis();
		// Only starter that passes true for the DAC flag, with the same profile and XML inputs as
		// the non-DAC version.
		CotistaListaTask retorno = new CotistaListaTask(this, perfil, null, pXmlEmpresas, true);
		cotistaTaskExecutor.execute(retorno);
		
		BradescoCommonServiceFactory.getLogManager().debug(this, "timing- obterListaCotistaDACAssinc - saindo: " + 
				(System.currentTimeMillis() - inicio) + "ms");
		
		return retorno;
	}
	
	
	/**
	 * Must be called before any ...Assinc method; otherwise the execute call meets a null
	 * executor.
	 */
	public void setCotistaTaskExecutor(TaskExecutor cotistaTaskExecutor) {
		this.cotistaTaskExecutor = cotistaTaskExecutor;
	}
	
}
