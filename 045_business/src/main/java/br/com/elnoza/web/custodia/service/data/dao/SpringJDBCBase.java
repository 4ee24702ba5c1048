package br.com.elnoza.web.custodia.service.data.dao;

import br.com.elnoza.web.aq.application.log.ILogManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;

import javax.sql.DataSource;

import org.springframework.jdbc.core.SqlParameter;
import org.springframework.jdbc.core.StatementCreatorUtils;
import org.springframework.jdbc.core.metadata.CallMetaDataProviderFactory;
import org.springframework.jdbc.core.namedparam.MapSqlParameterSource;
import org.springframework.jdbc.core.namedparam.SqlParameterSource;
import org.springframework.jdbc.core.simple.SimpleJdbcCall;
import org.springframework.jdbc.support.JdbcUtils;
import org.springframework.jdbc.support.MetaDataAccessException;
import org.springframework.util.LinkedCaseInsensitiveMap;

/**
 * Base dos DAOs de custodia: chamadas de stored procedures ("schema.procedure") por nome, pelo
 * SimpleJdbcCall do Spring, em tres bases: a padrao (custodia), a Legado (webproprietaria) e a
 * Negocio (cadastro, importacao, conferencia).
 *
 * <p>Os parametros sao ligados pelo nome que o DAO usa. Quando a base informa os parametros das
 * procedures (metadados suportados pelo Spring), os nomes sao casados com eles; quando nao informa,
 * um parametro de entrada e declarado para cada nome passado pelo DAO, em ordem alfabetica do nome
 * (sem distinguir maiusculas), e a procedure os recebe nessa ordem.</p>
 *
 * <p>Parametros de saida: numa base que informa os parametros, o Spring devolve os de saida no mapa
 * de SimpleJdbcCall.execute, pelo nome, e nada mais muda aqui. Numa base que nao informa (o H2 que
 * faz as vezes do SQL Server), a procedure nao tem como devolver parametros de saida: ela os devolve
 * como um primeiro result set de uma linha, cada coluna com o nome do parametro ("par_..."); essas
 * colunas sao copiadas para o mapa devolvido (sem distinguir maiusculas), depois do result set, que
 * continua no mapa.</p>
 */
public class SpringJDBCBase {

	/** Chave do primeiro result set no mapa devolvido por SimpleJdbcCall.execute. */
	private static final String PRIMEIRO_RESULT_SET = "#result-set-1";

	/** Log. */
	protected ILogManager logManager;

	/** Base padrao. */
	private DataSource dataSource;

	/** Base Legado. */
	private DataSource dataSourceLegado;

	/** Base Negocio. */
	private DataSource dataSourceNegocio;

	/** Prefixo dos nomes dos parametros das procedures (os de saida inclusive). */
	private static final String PREFIXO_PARAMETRO = "par_";

	/** Por base: se o Spring le os parametros das procedures nos metadados dela. */
	private final Map<DataSource, Boolean> metadadosProcedures = new ConcurrentHashMap<DataSource, Boolean>();

	/**
	 * Chamada de procedure na base padrao.
	 *
	 * @param procedure nome "schema.procedure"
	 * @return a chamada
	 */
	protected SimpleJdbcCall criarChamadaProcedure(String procedure) {
		return criarChamada(dataSource, procedure);
	}

	/**
	 * Chamada de procedure na base Legado.
	 *
	 * @param procedure nome "schema.procedure"
	 * @return a chamada
	 */
	protected SimpleJdbcCall criarChamadaProcedureLegado(String procedure) {
		return criarChamada(dataSourceLegado, procedure);
	}

	/**
	 * Chamada de procedure na base Negocio.
	 *
	 * @param procedure nome "schema.procedure"
	 * @return a chamada
	 */
	protected SimpleJdbcCall criarChamadaProcedureNegocio(String procedure) {
		return criarChamada(dataSourceNegocio, procedure);
	}

	/**
	 * Linhas do result set devolvido pela procedure (coluna -> valor); lista vazia quando a
	 * procedure nao devolve result set.
	 *
	 * @param resultado o retorno de SimpleJdbcCall.execute
	 * @return as linhas
	 */
	@SuppressWarnings("unchecked")
	protected List<Map<String, Object>> obterResultado(Map<String, Object> resultado) {
		// Only the first result set is read. A procedure that returns several has the rest left in
		// the map under their own keys.
		List<Map<String, Object>> linhas = (List<Map<String, Object>>) resultado.get(PRIMEIRO_RESULT_SET);
		if (linhas == null) {
			linhas = new ArrayList<Map<String, Object>>();
		}
		return linhas;
	}

	/**
	 * Each call builds a new, uncompiled SimpleJdbcCall, so parameter declaration starts afresh
	 * every time.
	 */
	private SimpleJdbcCall criarChamada(DataSource base, String procedure) {
		// Some callers pass the name with a trailing space.
		String nome = procedure.trim();
		ChamadaProcedure chamada = new ChamadaProcedure(base);
		// The split is at the last dot: "dbo.sp_X" gives schema "dbo" and procedure "sp_X";
		// "a.b.c" gives schema "a.b" and procedure "c".
		int ponto = nome.lastIndexOf('.');
		// With no dot (-1) or only a leading dot (0), no schema is set, and substring(ponto + 1)
		// takes the whole name or the part after the dot.
		if (ponto > 0) {
			chamada.withSchemaName(nome.substring(0, ponto));
		}
		chamada.withProcedureName(nome.substring(ponto + 1));
		return chamada;
	}

	/**
	 * Se o Spring obtem os parametros das procedures nos metadados da base (SQL Server, Oracle,
	 * DB2, ...).
	 */
	private boolean leMetadadosProcedures(DataSource base) {
		// The answer is cached per DataSource. Two threads on a first call may both query the
		// metadata; both store the same answer.
		Boolean le = metadadosProcedures.get(base);
		if (le == null) {
			try {
				String produto = JdbcUtils.commonDatabaseName(
						(String) JdbcUtils.extractDatabaseMetaData(base, "getDatabaseProductName"));
				// commonDatabaseName maps product-name variants to the names Spring lists, so that
				// contains() matches them.
				le = Boolean.valueOf(CallMetaDataProviderFactory.supportedDatabaseProductsForProcedures.contains(produto));
			} catch (MetaDataAccessException e) {
				// Unreadable metadata counts as a base that does not report parameters. The
				// fallback declaration then applies, and the answer is cached, so it is never
				// retried.
				le = Boolean.FALSE;
			}
			metadadosProcedures.put(base, le);
		}
		return le.booleanValue();
	}

	/**
	 * SimpleJdbcCall que, quando a base nao informa os parametros da procedure e o DAO nao os
	 * declarou, declara um parametro de entrada para cada nome que o DAO passa, em ordem alfabetica.
	 */
	private class ChamadaProcedure extends SimpleJdbcCall {

		/** Se o DAO declarou parametros. */
		private boolean parametrosDeclarados;

		ChamadaProcedure(DataSource base) {
			super(base);
		}

		@Override
		public SimpleJdbcCall declareParameters(SqlParameter... sqlParameters) {
			// Once the DAO declares its own parameters, declararParametros adds none of its own.
			parametrosDeclarados = true;
			return super.declareParameters(sqlParameters);
		}

		@Override
		public Map<String, Object> execute(SqlParameterSource parametros) {
			// This must run before super.execute, which compiles the call. After compilation
			// isCompiled() skips the step, so the names of the first execution fix the parameter
			// list.
			declararParametros(parametros);
			return parametrosDeSaida(super.execute(parametros));
		}

		@Override
		public Map<String, Object> execute(Map<String, ?> parametros) {
			// The Map overload goes through the same declaration path as the SqlParameterSource
			// one.
			declararParametros(new MapSqlParameterSource(parametros));
			return parametrosDeSaida(super.execute(parametros));
		}

		/**
		 * Numa base sem metadados de procedures, copia para o mapa as colunas "par_..." do primeiro
		 * result set quando ele tem uma so linha (os parametros de saida da procedure).
		 */
		@SuppressWarnings("unchecked")
		private Map<String, Object> parametrosDeSaida(Map<String, Object> resultado) {
			// Bases with procedure metadata already return output parameters by name in the map,
			// so this only acts on bases without it.
			if (leMetadadosProcedures(getJdbcTemplate().getDataSource())
					|| !(resultado.get(PRIMEIRO_RESULT_SET) instanceof List)) {
				return resultado;
			}
			List<Map<String, Object>> linhas = (List<Map<String, Object>>) resultado.get(PRIMEIRO_RESULT_SET);
			// Empty or multi-row result sets are treated as query data, not as output parameters.
			if (linhas.size() != 1) {
				return resultado;
			}
			Map<String, Object> comSaida = null;
			for (Map.Entry<String, Object> coluna : linhas.get(0).entrySet()) {
				// The prefix is matched without regard to case, so "PAR_RETORNO" counts as well as
				// "par_retorno".
				if (coluna.getKey().regionMatches(true, 0, PREFIXO_PARAMETRO, 0, PREFIXO_PARAMETRO.length())) {
					if (comSaida == null) {
						// The copy is made into a case-insensitive map, so get("par_retorno")
						// finds the column whatever case the result set used. The original result
						// set stays in the map.
						comSaida = new LinkedCaseInsensitiveMap<Object>();
						comSaida.putAll(resultado);
					}
					// Keys already in the result are never overwritten by a column of the same
					// name.
					if (!comSaida.containsKey(coluna.getKey())) {
						comSaida.put(coluna.getKey(), coluna.getValue());
					}
				}
			}
			// When no "par_" column exists, the map Spring returned comes back unchanged.
			return comSaida == null ? resultado : comSaida;
		}

		private void declararParametros(SqlParameterSource parametros) {
			// Only a MapSqlParameterSource can list its names. Other sources get no declaration
			// and rely on what Spring does without metadata.
			if (isCompiled() || parametrosDeclarados || !(parametros instanceof MapSqlParameterSource)
					|| leMetadadosProcedures(getJdbcTemplate().getDataSource())) {
				return;
			}
			// Sorting is case-insensitive: {par_b, PAR_A} declares PAR_A then par_b. Names
			// differing only in case collapse into one entry, and the later value wins.
			Map<String, Object> valores = new TreeMap<String, Object>(String.CASE_INSENSITIVE_ORDER);
			valores.putAll(((MapSqlParameterSource) parametros).getValues());
			for (Iterator<Map.Entry<String, Object>> it = valores.entrySet().iterator(); it.hasNext();) {
				Map.Entry<String, Object> valor = it.next();
				// The type comes from the source, or failing that from the value's class. A null
				// value with no registered type stays TYPE_UNKNOWN.
				int tipo = parametros.getSqlType(valor.getKey());
				if (tipo == SqlParameterSource.TYPE_UNKNOWN && valor.getValue() != null) {
					tipo = StatementCreatorUtils.javaTypeToSqlParameterType(valor.getValue().getClass());
				}
				// super is called so that parametrosDeclarados is not set, since it marks only the
				// DAO's own declarations.
				super.declareParameters(new SqlParameter(valor.getKey(), tipo));
			}
		}
	}

	public void setLogManager(ILogManager pLogManager) {
		logManager = pLogManager;
	}

	public void setDataSource(DataSource pDataSource) {
		dataSource = pDataSource;
	}

	public void setDataSourceLegado(DataSource pDataSourceLegado) {
		dataSourceLegado = pDataSourceLegado;
	}

	public void setDataSourceNegocio(DataSource pDataSourceNegocio) {
		dataSourceNegocio = pDataSourceNegocio;
	}
}
