/*
 * Wraps five stored procedures for subject records behind the IAssuntoDAO contract. Each method
 * puts the bean's fields into a named parameter map, runs the procedure through the inherited
 * criarChamadaProcedure, and reads the returned rows through obterResultado. Insert and lookup
 * write their results back into the bean the caller passed in. Update and delete both check a
 * "retorno" status column but react differently: update throws, delete returns false. Listing
 * builds a new bean for each row.
 */
package br.com.elnoza.web.custodia.service.data.dao.publicadorarquivos.impl;

import br.com.elnoza.web.custodia.service.business.publicadorarquivos.bean.Assunto;
import br.com.elnoza.web.custodia.service.data.dao.SpringJDBCBase;
import br.com.elnoza.web.custodia.service.data.dao.publicadorarquivos.IAssuntoDAO;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.springframework.dao.IncorrectUpdateSemanticsDataAccessException;
import org.springframework.jdbc.core.namedparam.MapSqlParameterSource;

/**
 * Classe responsável pelo acesso a dados da entidade Assunto.
 *
 **/
public class AssuntoDAOImpl extends SpringJDBCBase implements IAssuntoDAO {

    /** Constante PROC_LISTAR_ASSUNTOS. */
    private static final String PROC_LISTAR_ASSUNTOS = "publicador.pSelListaAssunto01";
    
    /** Constante PROC_INSERIR_ASSUNTO. */
    private static final String PROC_INSERIR_ASSUNTO = "publicador.pInsAssunto01";
    
    /** Constante PROC_ALTERAR_ASSUNTO. */
    private static final String PROC_ALTERAR_ASSUNTO = "publicador.pUpdtAssunto01";
    
    /** Constante PROC_EXCLUIR_ASSUNTO. */
    private static final String PROC_EXCLUIR_ASSUNTO = "publicador.pDelAssunto01";
    
    /** Constante PROC_OBTER_ASSUNTO. */
    private static final String PROC_OBTER_ASSUNTO   = "publicador.pSelAssunto01";

    /* (non-Javadoc)
     * @see br.com.elnoza.web.custodia.service.data.dao.publicadorarquivos.IAssuntoDAO#inserirAssunto(br.com.elnoza.web.custodia.service.business.publicadorarquivos.bean.Assunto)
     */
    @Override
    public Assunto inserirAssunto(Assunto assunto) {

        // Only the text is sent; the id is assigned by the procedure and read back below.
        MapSqlParameterSource entrada = new MapSqlParameterSource()
                .addValue("iAssntArq", assunto.getTexto());

        List<Map<String, Object>> result = obterResultado(criarChamadaProcedure(PROC_INSERIR_ASSUNTO).execute(entrada));

      if (result != null && !result.isEmpty()) {
            // The generated id comes from column cAssntArq of the first row. If no row comes back,
            // the bean keeps whatever id it already had and is still returned, so callers cannot
            // tell a missing id from a stored one.
            assunto.setAssuntoId((Integer) result.get(0).get("cAssntArq"));
        }

        return assunto;
    }

    /* (non-Javadoc)
     * @see br.com.elnoza.web.custodia.service.data.dao.publicadorarquivos.IAssuntoDAO#alterarAssunto(br.com.elnoza.web.custodia.service.business.publicadorarquivos.bean.Assunto)
     */
    @Override
    public Assunto alterarAssunto(Assunto assunto) {
        
        // The id selects the record and the text is its new value; both must be set on the bean
        // before the call.
        MapSqlParameterSource entrada = new MapSqlParameterSource()
                .addValue("cAssntArq", assunto.getAssuntoId())
                .addValue("iAssntArq", assunto.getTexto());
        
        List<Map<String, Object>> result = obterResultado(criarChamadaProcedure(PROC_ALTERAR_ASSUNTO).execute(entrada));
        
        if (result != null && !result.isEmpty()) {

            // Unboxing to int needs the row to carry a "retorno" column; a status of 0 means
            // success.
            int errorCode = (Integer)result.get(0).get("retorno");
            String message = (String)result.get(0).get("MSG");

            // A non-zero code is logged and raised as a data access exception, so callers can
            // tell a failed update from a successful one.
            if (errorCode != 0) {
                logManager.info(
                        this,
                        "Erro na alteração do cadastro de assunto na base. Code:" + errorCode + " Message:"
                                + message);
                throw new IncorrectUpdateSemanticsDataAccessException(
                        "Erro na alteração do cadastro de assunto na base. Code:" + errorCode + " Message:"
                                + message);
            }
        }
        
        // The same bean is returned unchanged. An empty or null result counts as success, because
        // the status check only runs when a row exists.
        return assunto;
    }

    /* (non-Javadoc)
     * @see br.com.elnoza.web.custodia.service.data.dao.publicadorarquivos.IAssuntoDAO#excluirAssunto(br.com.elnoza.web.custodia.service.business.publicadorarquivos.bean.Assunto)
     */
    @Override
    public Boolean excluirAssunto(Assunto assunto) {
        
        // Starts as true, so a call that returns no rows is reported as a successful deletion.
        // Only a non-zero "retorno" turns it to false.
        boolean result = true;
        
        MapSqlParameterSource entrada = new MapSqlParameterSource()
                .addValue("cAssntArq", assunto.getAssuntoId());
        
        List<Map<String, Object>> excluded = obterResultado(criarChamadaProcedure(PROC_EXCLUIR_ASSUNTO).execute(entrada));

        if (excluded != null && !excluded.isEmpty()) {
            int errorCode = (Integer)excluded.get(0).get("retorno");

            String message = (String)excluded.get(0).get("MSG");

            if (errorCode != 0) {
                logManager.info(
                        this,
                        "Erro na exclusão do cadastro de assunto na base. Code:" + errorCode + " Message:" + message);
                // Unlike alterarAssunto, a failed delete raises no exception, so callers must
                // check the returned Boolean.
                result = false;
            }
        }
        
        return result;
    }

	/* (non-Javadoc)
	 * @see br.com.elnoza.web.custodia.service.data.dao.publicadorarquivos.IAssuntoDAO#obterDadosAssunto(br.com.elnoza.web.custodia.service.business.publicadorarquivos.bean.Assunto)
	 */
	@Override
	public void obterDadosAssunto(final Assunto assunto) {
        
        MapSqlParameterSource entrada = new MapSqlParameterSource()
                .addValue("cAssntArq", assunto.getAssuntoId());
        
        // Fills the given bean in place instead of returning a new one, so the caller must set the
        // id first.
        List<Map<String, Object>> response = obterResultado(criarChamadaProcedure(PROC_OBTER_ASSUNTO).execute(entrada));
        
        if (response != null && !response.isEmpty()) {
            // The text is stored as returned, with no trim. If no row matches the id, the bean
            // keeps its previous text.
            assunto.setTexto((String)response.get(0).get("iAssntArq"));
        }

	}

    /* (non-Javadoc)
     * @see br.com.elnoza.web.custodia.service.data.dao.publicadorarquivos.IAssuntoDAO#listarAssunto()
     */
    @Override
    public List<Assunto> listarAssunto() {

        // The procedure takes no parameters, and each row it returns becomes one Assunto in the
        // order the procedure returns them.
        List<Map<String, Object>> resultadoInt = obterResultado(criarChamadaProcedure(PROC_LISTAR_ASSUNTOS).execute());

        List<Assunto> assuntoLista = new ArrayList<Assunto>();
        for (Map<String, Object> map : resultadoInt) {

            Assunto assunto = new Assunto();
            assunto.setAssuntoId((Integer) map.get("cAssntArq"));
            // The text is trimmed here, so a listed subject can differ in padding from the same
            // subject loaded by obterDadosAssunto.
            assunto.setTexto(((String) map.get("iAssntArq")).trim());

            assuntoLista.add(assunto);
        }

        return assuntoLista;
	}

}
