/*
 * Stand-in for the custody SQL Server databases (default, Legado, Negocio) and the other stores
 * that the code reaches through a DataSource: an in-process H2 database (MODE=MSSQLServer).
 * At start it runs every classpath*:db/*.sql script (one a part, e.g. db/041_service.sql, in
 * file-name order) with H2's own script runner, once per database URL in the JVM; each script
 * creates the schemas, tables and procedures (CREATE ALIAS) that its part's jobs call, with
 * IF NOT EXISTS, so it can run again.
 */
package br.com.elnoza.stubs.db;

import java.io.InputStreamReader;
import java.io.Reader;
import java.sql.Connection;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Set;

import javax.sql.DataSource;

import org.h2.jdbcx.JdbcDataSource;
import org.h2.tools.RunScript;
import org.springframework.beans.factory.FactoryBean;
import org.springframework.beans.factory.InitializingBean;
import org.springframework.core.io.Resource;
import org.springframework.core.io.support.PathMatchingResourcePatternResolver;

/**
 * DataSource on the H2 database at {@link #setUrl(String) url}, its scripts run on first use.
 */
public class BaseDadosH2 implements FactoryBean<DataSource>, InitializingBean {

	/** URLs whose scripts already ran in this JVM. */
	private static final Set<String> BASES_PREPARADAS = new HashSet<String>();

	/**
	 * The database lives in memory and lasts only until the JVM exits (DB_CLOSE_DELAY=-1), so
	 * unlike SQL Server nothing it holds survives a restart.
	 */
	private String url = "jdbc:h2:mem:custodia;MODE=MSSQLServer;DB_CLOSE_DELAY=-1";

	private String usuario = "sa";

	private String senha = "";

	private String scripts = "classpath*:db/*.sql";

	private JdbcDataSource dataSource;

	@Override
	public void afterPropertiesSet() throws Exception {
		dataSource = new JdbcDataSource();
		dataSource.setURL(url);
		dataSource.setUser(usuario);
		dataSource.setPassword(senha);
		synchronized (BASES_PREPARADAS) {
			if (!BASES_PREPARADAS.contains(url)) {
				executarScripts();
				BASES_PREPARADAS.add(url);
			}
		}
	}

	private void executarScripts() throws Exception {
		Resource[] recursos = new PathMatchingResourcePatternResolver(getClass().getClassLoader()).getResources(scripts);
		Arrays.sort(recursos, new Comparator<Resource>() {
			@Override
			public int compare(Resource a, Resource b) {
				return a.getFilename().compareTo(b.getFilename());
			}
		});
		Connection conexao = dataSource.getConnection();
		try {
			for (Resource recurso : recursos) {
				Reader leitor = new InputStreamReader(recurso.getInputStream(), "UTF-8");
				try {
					RunScript.execute(conexao, leitor);
				} catch (Exception e) {
					throw new IllegalStateException("Script " + recurso + ": " + e.getMessage(), e);
				} finally {
					leitor.close();
				}
			}
		} finally {
			conexao.close();
		}
	}

	@Override
	public DataSource getObject() {
		return dataSource;
	}

	@Override
	public Class<?> getObjectType() {
		return DataSource.class;
	}

	@Override
	public boolean isSingleton() {
		return true;
	}

	public void setUrl(String pUrl) {
		url = pUrl;
	}

	public void setUsuario(String pUsuario) {
		usuario = pUsuario;
	}

	public void setSenha(String pSenha) {
		senha = pSenha;
	}

	public void setScripts(String pScripts) {
		scripts = pScripts;
	}
}
