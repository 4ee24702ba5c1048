/*
 * Stand-in for the SQL Server stored procedure adm.pOrquestAtivo (assets load of the custody site,
 * called by RoboSincronizacaoAtivosDAOImpl of part 037_service): an H2 alias (db/037_service.sql)
 * backed by this method, which brings the custody assets (adm.tAtivoWebCtdia) in line with the back
 * office's feed (adm.tAtivoSistExter) and answers a line per asset it added or changed.
 */
package br.com.elnoza.stubs.db.adm;

import br.com.elnoza.stubs.db.Procedimentos;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;

import org.h2.tools.SimpleResultSet;

/**
 * Procedures of schema adm.
 */
public final class AtivoProcedures {

	private AtivoProcedures() {
	}

	/**
	 * adm.pOrquestAtivo: loads the feed's assets; a line "ACAO ATIVO:[code] TIPO:[type] NOME:[name]"
	 * per asset added (INCLUSAO) or changed (ALTERACAO).
	 */
	public static ResultSet pOrquestAtivo(Connection conexao) throws SQLException {
		SimpleResultSet resultado = new SimpleResultSet();
		resultado.addColumn("SAIDA_ORQUESTRADOR", Types.VARCHAR, 400, 0);
		if (Procedimentos.somenteColunas(conexao)) {
			return resultado;
		}
		PreparedStatement ps = conexao.prepareStatement("SELECT x.cAtivoSistExter, x.iAtivo, x.cTpoAtivo, a.cAtivoWebCtdia "
				+ "FROM adm.tAtivoSistExter x LEFT JOIN adm.tAtivoWebCtdia a ON a.cAtivoSistExter = x.cAtivoSistExter "
				+ "WHERE a.cAtivoWebCtdia IS NULL OR a.iAtivo <> x.iAtivo OR a.cTpoAtivo <> x.cTpoAtivo "
				+ "ORDER BY x.cAtivoSistExter");
		try {
			ResultSet rs = ps.executeQuery();
			while (rs.next()) {
				boolean novo = rs.getObject(4) == null;
				PreparedStatement grava = conexao.prepareStatement(novo
						? "INSERT INTO adm.tAtivoWebCtdia (iAtivo, cTpoAtivo, hUltSincAtivo, cAtivoSistExter) "
								+ "VALUES (?, ?, CURRENT_TIMESTAMP, ?)"
						: "UPDATE adm.tAtivoWebCtdia SET iAtivo = ?, cTpoAtivo = ?, hUltSincAtivo = CURRENT_TIMESTAMP "
								+ "WHERE cAtivoSistExter = ?");
				try {
					grava.setString(1, rs.getString(2));
					grava.setString(2, rs.getString(3));
					grava.setString(3, rs.getString(1));
					grava.executeUpdate();
				} finally {
					grava.close();
				}
				resultado.addRow((novo ? "INCLUSAO" : "ALTERACAO") + " ATIVO:[" + rs.getString(1) + "] TIPO:["
						+ rs.getString(3) + "] NOME:[" + rs.getString(2) + "]");
			}
		} finally {
			ps.close();
		}
		return resultado;
	}
}
