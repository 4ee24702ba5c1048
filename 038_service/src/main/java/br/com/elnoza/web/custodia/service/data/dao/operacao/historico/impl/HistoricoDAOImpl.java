/*
 * Reads and writes history records through three stored procedures, using the JDBC helpers
 * inherited from SpringJDBCBase. Saving binds the record's session, feature, operation, origin
 * user and optional targets in one call, with the whole record also sent as XML. Listing filters
 * by period, company and an optional profile and user, and builds partial records from each row
 * without their XML. The detail lookup takes a listed record, matches it by activity time and
 * origin user, and fills it in from the stored XML.
 */
package br.com.elnoza.web.custodia.service.data.dao.operacao.historico.impl;

import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Usuario;
import br.com.elnoza.web.custodia.service.business.empresa.bean.Empresa;
import br.com.elnoza.web.custodia.service.business.historico.bean.Historico;
import br.com.elnoza.web.custodia.service.business.parametrizacao.operacaofuncionalidade.bean.Funcionalidade;
import br.com.elnoza.web.custodia.service.business.perfil.bean.Perfil;
import br.com.elnoza.web.custodia.service.data.dao.SpringJDBCBase;
import br.com.elnoza.web.custodia.service.data.dao.operacao.historico.IHistoricoDAO;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.springframework.jdbc.core.namedparam.MapSqlParameterSource;
import org.springframework.jdbc.core.namedparam.SqlParameterSource;

public class HistoricoDAOImpl extends SpringJDBCBase implements IHistoricoDAO {

    /**
     * PROCEDURE PARA INSERT REALIZAR CHAMADAS RELEVANTES A OPERAÇÕES DE HISTORICO
     */
    private static final String PROC_GRAVAR_HISTORICO_OPERACAO = "hist.pInsHistorico01";

    /**
     * PROCEDURE PARA SELECT REALIZAR CHAMADAS RELEVANTES A OPERAÇÕES DE HISTORICO
     */
    private static final String PROC_OBTER_LISTA_HISTORICO_ATIVIDADE = "hist.pSelListaHistorico02";

    /**
     * PROCEDURE PARA SELECT DETALHES REALIZAR CHAMADAS RELEVANTES A OPERAÇÕES DE HISTORICO
     */
    private static final String PROC_DETALHES_HISTORICO_OPERACAO = "hist.pSelDetalhesHistorico01";

    /**
     * Session, feature, operation and origin user are dereferenced without checks, so all four
     * must be non-null. Company, target user and target profile may be null and are then bound as
     * SQL nulls.
     */
    @Override
    public Historico gravarHistorico(Historico pHistorico) {

        // Stays null when the procedure output map has no entries.
        Historico retorno = null;

        // parametros de entrada
        SqlParameterSource entrada =
        		new MapSqlParameterSource().addValue("nSessWebCtdia", pHistorico.getSessaoCustodia().getNumero())
                		.addValue("cFunclWebCtdia", pHistorico.getFuncionalidade().getCodigo())
                		.addValue("cOperWebCtdia", pHistorico.getOperacao().getCodigo())
                		.addValue("nUsuarWebCtdia", pHistorico.getUsuarioOrigem().getNumero())
                		.addValue("wAtvddRealzCli", pHistorico.toXML())
                		.addValue("cEmprWebCtdia", pHistorico.getEmpresaAlvo() != null ? pHistorico.getEmpresaAlvo().getCodigo() : null)
                		.addValue("nUsuarAlvoAlt", pHistorico.getUsuarioAlvo() != null ? pHistorico.getUsuarioAlvo().getNumero() : null)
                		.addValue("cPrfilAcssoWebCtdia", pHistorico.getPerfilAlvo() != null ? pHistorico.getPerfilAlvo().getCodigo() : null);

        // chama a procedure e devolve objeto resultado
        Map<String, Object> resultado = super.criarChamadaProcedure(PROC_GRAVAR_HISTORICO_OPERACAO).execute(entrada);

        // Only the first key the result map yields is read, and its value is taken as a list of
        // row maps.
        Iterator<String> rows = resultado.keySet().iterator();

        // get(0) needs that list to hold at least one row. The row is read but none of its columns
        // are used.
        if(rows.hasNext()) {
            @SuppressWarnings("unchecked")
            Map<String, Object> linha =((List<Map<String, Object>>)resultado.get(rows.next())).get(0);
            
            // The returned record is new and empty, so a non-null result only shows that the
            // procedure produced output.
            retorno = new Historico();
        }

        return retorno;
    }

    /**
     * (non-Javadoc)
     * @see br.com.elnoza.web.custodia.service.data.dao.operacao.historico.IHistoricoDAO#obterListaHistorico
     */
    @Override
    public List<Historico> obterListaHistorico(Date dataInicioPeriodo, Date dataFimPeriodo, Perfil perfilAlvo, Usuario usuarioAlvo, Empresa empresaAlvo) {

        // Declared once and reassigned to a new instance on each pass of the loop.
        Historico historico;
        // Every parameter is added before the call, with nulls included explicitly, so the
        // procedure receives all five names whatever filters are given.
        MapSqlParameterSource entrada = new MapSqlParameterSource();

        if (perfilAlvo == null) {
            entrada.addValue("cPrfilAcssoWebCtdia", null);
        } else {
            entrada.addValue("cPrfilAcssoWebCtdia", perfilAlvo.getCodigo());
        }

        if (usuarioAlvo == null) {
            entrada.addValue("nUsuarAlvoAlt", null);
        } else {
            entrada.addValue("nUsuarAlvoAlt", usuarioAlvo.getNumero());
        }

        entrada.addValue("dataDe", dataInicioPeriodo);
        entrada.addValue("dataAte", dataFimPeriodo);
        // The company has no null branch, unlike profile and user, so a null empresaAlvo fails
        // here with a NullPointerException.
        entrada.addValue("cEmprWebCtdia", empresaAlvo.getCodigo());

        // chama a procedure e devolve objeto resultado
        List<Map<String, Object>> linhas = super.obterResultado(super.criarChamadaProcedure(PROC_OBTER_LISTA_HISTORICO_ATIVIDADE).execute(entrada));

        // No rows gives an empty list, not null.
        List<Historico> retorno = new ArrayList<Historico>();

        for (Map<String, Object> linha : linhas) {

            historico = new Historico();
            // Each row becomes a partial record holding the activity time, target and origin user
            // numbers, the target profile code, and the feature code and name. The activity XML is
            // left for obterDetalhesHistorico.
            historico.setHoraAtividade((Date)linha.get("hAtvddCli"));

            Usuario usuarioAlvoBase = new Usuario();
            // The casts need these columns to come back as Integer, or a ClassCastException is
            // thrown.
            usuarioAlvoBase.setNumero((Integer)linha.get("nUsuarAlvoAlt"));
            historico.setUsuarioAlvo(usuarioAlvoBase);

            Usuario usuarioOrigemBase = new Usuario();
            usuarioOrigemBase.setNumero((Integer)linha.get("nUsuarWebCtdia"));
            historico.setUsuarioOrigem(usuarioOrigemBase);

            Perfil perfilAlvoBase = new Perfil();
            perfilAlvoBase.setCodigo((Integer)linha.get("cPrfilAcssoWebCtdia"));
            historico.setPerfilAlvo(perfilAlvoBase);

            Funcionalidade funcionalidade = new Funcionalidade();
            funcionalidade.setCodigo((Integer)linha.get("cFunclWebCtdia"));
            funcionalidade.setNome((String)linha.get("iFunclWebCtdia"));
            historico.setFuncionalidade(funcionalidade);

            retorno.add(historico);
        }

        return retorno;
    }

    /**
     * pHistorico must carry an activity time and an origin user, such as an entry from
     * obterListaHistorico, since those two values identify the row to fetch.
     */
    @Override
    public Historico obterDetalhesHistorico(Historico pHistorico) {

        // parametros de entrada
        SqlParameterSource entrada =
        		new MapSqlParameterSource().addValue("hAtvddCli", pHistorico.getHoraAtividade())
        				.addValue("nUsuarWebCtdia", pHistorico.getUsuarioOrigem().getNumero());

        // chama a procedure e devolve objeto resultado
        Map<String, Object> resultado = super.criarChamadaProcedure(PROC_DETALHES_HISTORICO_OPERACAO).execute(entrada);

        // As in gravarHistorico, only the first result set's first row is read.
        Iterator<String> rows = resultado.keySet().iterator();

        if(rows.hasNext()) {
            @SuppressWarnings("unchecked")
            Map<String, Object> linha =((List<Map<String, Object>>)resultado.get(rows.next())).get(0);
            // The stored activity XML is parsed back into the same instance that was passed in.
            pHistorico.readXml((String)linha.get("wAtvddRealzCli"));
        }

        // With no result set the instance comes back unchanged, so callers cannot tell a miss from
        // a record whose details were already loaded.
        return pHistorico;
    }
}
