/*
 * Reads and writes import processes and their imported records through stored procedures. Bean
 * fields go into a MapSqlParameterSource, and the rows that obterResultado returns are mapped back
 * onto beans. Most writes take two steps: a procedure run through criarChamadaProcedureLegado
 * returns an id (ID_SEQUENCIAL or ID_IMPORTACAO), and a procedure run through
 * criarChamadaProcedureNegocio then stores that id, linking the two sides. Reads go the other way:
 * the Negocio query comes first, then the Legado details are fetched by the stored id. A separate
 * protocol flow keyed by cProtExter uses Negocio procedures only. Result rows carry a return code
 * and MSG; some methods throw MovimentacaoException on them and others only log.
 */
package br.com.elnoza.web.custodia.service.data.dao.movimentacao.impl;

import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Conta;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Usuario;
import br.com.elnoza.web.custodia.service.business.empresa.bean.Empresa;
import br.com.elnoza.web.custodia.service.business.fundos.bean.Cotista;
import br.com.elnoza.web.custodia.service.business.fundos.bean.Fundo;
import br.com.elnoza.web.custodia.service.business.movimentacao.bean.CriterioResgate;
import br.com.elnoza.web.custodia.service.business.movimentacao.bean.TipoClearing;
import br.com.elnoza.web.custodia.service.business.movimentacao.bean.TipoLiquidacao;
import br.com.elnoza.web.custodia.service.business.movimentacao.bean.TipoMovimento;
import br.com.elnoza.web.custodia.service.business.movimentacao.exception.MovimentacaoException;
import br.com.elnoza.web.custodia.service.business.movimentacao.importacao.bean.ProcessoImportacao;
import br.com.elnoza.web.custodia.service.business.movimentacao.importacao.bean.RegistroImportacao;
import br.com.elnoza.web.custodia.service.business.movimentacao.importacao.bean.StatusProcessoImportacao;
import br.com.elnoza.web.custodia.service.business.sessao.bean.SessaoCustodia;
import br.com.elnoza.web.custodia.service.business.suporteautenticacao.bean.ChaveAcessoUsuario;
import br.com.elnoza.web.custodia.service.data.dao.SpringJDBCBase;
import br.com.elnoza.web.custodia.service.data.dao.movimentacao.IImportacaoDAO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.BooleanUtils;
import org.springframework.jdbc.core.namedparam.MapSqlParameterSource;

/**
 * Declares no instance fields of its own, only name constants. Each method builds fresh parameter
 * sources, so no state is carried from one call to the next; logManager and the
 * criarChamadaProcedure* factories come from SpringJDBCBase.
 */
public class ImportacaoDAOImpl extends SpringJDBCBase implements IImportacaoDAO {
    /**
     * Serves both as a procedure parameter name and as a result column name. It is sent in
     * consultarProcessoImportacao, consultarRegistrosProcessoImportacao and
     * atualizarStatusProcessoImportacao, and read back in both consulta methods;
     * inserirMovimentoImportacao writes the same name as a literal.
     */
    private	final static	String	N_PROT_IMPOR_MOVTO	      	= "nProtImporMovto";
    /**
     * Result column holding the message text that goes into the log line and into
     * MovimentacaoException together with the return code.
     */
    private	final static	String	MSG			=	"MSG";
    /**
     * Each constant ending in _LEGADO is run through criarChamadaProcedureLegado, and each other
     * name except PROC_VLD_CPF_AUTORIZANTE is run through criarChamadaProcedureNegocio; the pairs
     * with the same suffix are called back to back by one method.
     */
    private	final static	String  PROC_INS_MOVIMENTO_IMPORTACAO_LEGADO   = "webproprietaria.pInsMovimentosImportacao01";
    private final static	String  PROC_INS_MOVIMENTO_IMPORTACAO			= "importacao.pInsRegistroImport01";
    private	final static	String  PROC_INS_PROCESSO_IMPORTACAO			= "importacao.pInsProtMovtcFundoInves01"; 
    private	final static	String  PROC_UPD_PROCESSO_IMPORTACAO			= "importacao.pUpdProtMovtcFundoInves01";    
    private	final static	String  PROC_INS_PROCESSO_LEGADO				= "webproprietaria.pInsProcessoImport01";
    private	final static	String  PROC_INS_PROCESSO						= "importacao.pInsProcessoImport01";
    private	final static	String 	PROC_LISTAR_PROCESSO_LEGADO             = "webproprietaria.pSelObterDadosProcessoImport01";
    private	final static	String 	PROC_LISTAR_PROCESSO                	= "importacao.pSelListarProcessoImportacao01";
    private final static	String 	PROC_LISTAR_IMPORTACOES					= "importacao.pSelProtMovtcFundoInves01";
    private	final static	String 	PROC_LISTAR_REGISTROS_PROCESSO_LEGADO   = "webproprietaria.pSelObterDadosRegistrosImport01";
    private	final static	String 	PROC_LISTAR_REGISTROS_PROCESSO          = "importacao.pSelListarRegistrosImportacao01";
    private	final static	String  PROC_UPD_STATUS_PROCESSO                = "importacao.pUpdProcessoImport01";
    private	final static	String  PROC_UPD_STATUS_PROCESSO_LEGADO         = "webproprietaria.pUpdProcessoImport01";
    private	final static	String  PROC_UPD_REGISTRO_IMPORTACAO_LEGADO     = "webproprietaria.pAltRegistroImport01";
    private	final static	String  PROC_UPD_REGISTRO_IMPORTACAO             = "importacao.pAltRegistroImport01";    
    /**
     * The only procedure run through the plain criarChamadaProcedure factory.
     */
    private	final static	String  PROC_VLD_CPF_AUTORIZANTE			= "empresa.pSelCpfEmpresa01";
        
    
    /**
     * Stores one imported record in two ordered steps. The Legado procedure saves the movement
     * data and returns ID_SEQUENCIAL, which is put on the record with setNumSeq. The Negocio
     * procedure then links that sequence to the process idImportacao. The second step reads
     * getNumSeq after the first has set it, so swapping the steps would link the old value. If the
     * first step returns no rows, numSeq keeps whatever the record already held.
     */
    @Override
    public void inserirMovimentoImportacao(RegistroImportacao importacao, Integer idImportacao) {
        MapSqlParameterSource entrada = new MapSqlParameterSource();
                        
        // BooleanUtils.isFalse is true only for Boolean.FALSE. Example: processado=false with no
        // date sends the current time; processado=null or true with no date sends null as dtMov.
        if (BooleanUtils.isFalse(importacao.getProcessado())) {
            entrada.addValue("dtMov", (importacao.getDataMovimento() == null) ? GregorianCalendar.getInstance().getTime() : importacao.getDataMovimento());
        } else {
            entrada.addValue("dtMov", importacao.getDataMovimento());
        }
        // Each optional bean reference collapses to a null parameter instead of being
        // dereferenced, and every name is added even when its value is null, so each call sends
        // the same set of parameter names.
        entrada.addValue("cdTipo", importacao.getTipoMovimento() != null ? importacao.getTipoMovimento().getCodigo() : null);
        entrada.addValue("cdPadrao", importacao.getPadrao());
        entrada.addValue("cdCotista", (importacao.getCotista() == null) ? null :importacao.getCotista().getIdCotistaExterno());
        entrada.addValue("cdFundo", (importacao.getFundo() == null)	? null : importacao.getFundo().getIdFundoExterno());
        entrada.addValue("valor", importacao.getValorMovimento());
        entrada.addValue("cotas", importacao.getQuantidadeCotas());
        entrada.addValue("notaR", importacao.getNumeroNota());
        entrada.addValue("cdLqd", importacao.getFormaLiquidacao() != null ? importacao.getFormaLiquidacao().getCodigoExterno() : null);
        // The account is split into three parameters; a null account sends all three as null
        // rather than omitting them.
        if (importacao.getConta() != null) {
            entrada.addValue("banco", importacao.getConta().getBanco());
            entrada.addValue("agencia", importacao.getConta().getAgencia());
            entrada.addValue("conta", importacao.getConta().getConta());
        } else {
            entrada.addValue("banco", null);
            entrada.addValue("agencia", null);
            entrada.addValue("conta", null);                        
        }        
        entrada.addValue("crtR", importacao.getCriterioResgate() != null ? importacao.getCriterioResgate().getCodigo() : null);
        entrada.addValue("arLqd", importacao.getTipoLiquidacao() != null ? importacao.getTipoLiquidacao().getCodigoExterno() : null);
        entrada.addValue("clearing", importacao.getClearing() != null ? importacao.getClearing().getCodigo() : null);
        entrada.addValue("cdSit", importacao.getCodigoSituacao());
        entrada.addValue("idRetorno", importacao.getIdentificadorRetorno());
        entrada.addValue("dsRetorno", importacao.getDescricaoRetorno());
        // Sent as the same fixed string on every call, whatever the record holds.
        entrada.addValue("cdCust", "01");
        // Same handling as the main account: three parameters, all null when there is no external
        // account.
        if (importacao.getContaExterna() != null) {
            entrada.addValue("bancoEx", importacao.getContaExterna().getBanco());
            entrada.addValue("agenciaEx", importacao.getContaExterna().getAgencia());
            entrada.addValue("contaEx", importacao.getContaExterna().getConta());
        } else {
            entrada.addValue("bancoEx", null);
            entrada.addValue("agenciaEx", null);
            entrada.addValue("contaEx", null);
        }           
        // The Boolean becomes an "S"/"N" flag; null stays null rather than defaulting to "N".
        if (importacao.getMovimentoRestaurado() != null)
            entrada.addValue("snMovRest", importacao.getMovimentoRestaurado() ? "S" : "N");
        else
            entrada.addValue("snMovRest", null);
        entrada.addValue("dtLiqFinAnt", importacao.getDataLiquidacaoFinanceiraAntecipada());
        
        // Only the first result row is inspected.
        List<Map<String, Object>> resultado = obterResultado(criarChamadaProcedureLegado(PROC_INS_MOVIMENTO_IMPORTACAO_LEGADO).execute(entrada));
        if (!resultado.isEmpty()) {
            Map<String, Object> mapa = resultado.get(0);
            Integer idSequencial = (Integer) mapa.get("ID_SEQUENCIAL");
            Integer code = (Integer) mapa.get("RETORNO");
            // A missing ID_SEQUENCIAL marks failure: RETORNO and MSG become the exception code and
            // message, numSeq is left untouched and the Negocio step never runs.
            if (idSequencial == null) {
                String message = (String) mapa.get(MSG);
                throw new MovimentacaoException(message, code.toString());
            }
            importacao.setNumSeq(idSequencial);
        }
        
        // A new source is built because the Negocio procedure takes a different parameter set.
        entrada = new MapSqlParameterSource();
        entrada.addValue("nProtImporMovto", idImportacao);
        entrada.addValue("nSeqMovtoSistExter", importacao.getNumSeq());
        // Same date rule as the first step, but the default time is taken again here rather than
        // reused from dtMov.
        if (BooleanUtils.isFalse(importacao.getProcessado())) {
            entrada.addValue("hMovtoSistExter", (importacao.getDataMovimento() == null) ? GregorianCalendar.getInstance().getTime() : importacao.getDataMovimento());
        } else {
            entrada.addValue("hMovtoSistExter", importacao.getDataMovimento());
        } 
        // A null processado is stored as true; otherwise the flag is stored as is and is read back
        // into processado by consultarRegistrosProcessoImportacao.
        if (importacao.getProcessado() == null)
            entrada.addValue("cIndcdMovtoExcl", true);
        else
            entrada.addValue("cIndcdMovtoExcl", importacao.getProcessado());
        resultado = obterResultado(criarChamadaProcedureNegocio(PROC_INS_MOVIMENTO_IMPORTACAO).execute(entrada));
        if (!resultado.isEmpty()) {
            Map<String, Object> mapa = resultado.get(0);
            Integer code = (Integer) mapa.get("RETORNO");
            // In this step success means RETORNO equal to 0, while the first step judged success
            // by a non-null ID_SEQUENCIAL.
            if (code != 0) {
                String message = (String) mapa.get(MSG);
                throw new MovimentacaoException(message, code.toString());
            }
        }        
        
    }

    /**
     * Creates a session-based import process. The Legado procedure returns ID_IMPORTACAO, which
     * becomes idImportacaoExterno. The Negocio procedure is then given that id with the session
     * number and company code, and returns nProtImporMovto, which becomes idImportacao. The
     * returned bean holds both ids, which later status updates and queries need.
     */
    @Override
    public ProcessoImportacao inserirProcessoImportacao(SessaoCustodia sessao, int qtdRegistros) {
        ProcessoImportacao processoImportacao = null;
        MapSqlParameterSource entrada = new MapSqlParameterSource();

        entrada.addValue("cd_usuario", sessao.getUsuario().getCodigoExterno());
        entrada.addValue("qtd_registros", qtdRegistros);

        List<Map<String, Object>> resultado = obterResultado(criarChamadaProcedureLegado(PROC_INS_PROCESSO_LEGADO).execute(entrada));
        // A null retorno marks a success row; any non-null retorno is logged and thrown. Each
        // success row builds a new bean, so with several rows the last one is kept.
        for (Map<String, Object> mapa : resultado) {
            Integer retorno = (Integer) mapa.get("retorno");
            String message = (String) mapa.get(MSG);
            if (retorno == null) {
                processoImportacao = new ProcessoImportacao();
                processoImportacao.setIdImportacaoExterno((Integer) mapa.get("ID_IMPORTACAO"));
            } else {
                logManager.info(this, "Erro na obtenção do último sequencial utilizado em movimento de importação. Code:" + retorno + " Message:" + message);
                throw new MovimentacaoException(message, String.valueOf(retorno));
            }
        }        
        
        entrada = new MapSqlParameterSource();
        // Reads the external id set by the loop above; this is the link between the Legado and
        // Negocio sides.
        entrada.addValue("cd_proc_externo", processoImportacao.getIdImportacaoExterno());
        entrada.addValue("nu_sessao", sessao.getNumero());
        entrada.addValue("nome_empresa", sessao.getUsuario().getEmpresa().getCodigoExterno());
        
        resultado = obterResultado(criarChamadaProcedureNegocio(PROC_INS_PROCESSO).execute(entrada));
        for (Map<String, Object> mapa : resultado) {
            Integer retorno = (Integer) mapa.get("retorno");
            // The column arrives as BigDecimal and intValue drops any fraction; for example 42.0
            // becomes 42.
            Integer idImportacao = ((BigDecimal) mapa.get(N_PROT_IMPOR_MOVTO)).intValue();
            String message = (String) mapa.get(MSG);
            if (retorno == null) {
                processoImportacao.setIdImportacao(idImportacao);
            } else {
                logManager.info(this, "Erro na obtenção do último sequencial utilizado em movimento de importação. Code:" + retorno + " Message:" + message);
                throw new MovimentacaoException(message, String.valueOf(retorno));
            }
        }
        
        return processoImportacao;
    }
    
    /**
     * Starts a protocol-flow process with a single Negocio call. Returns null when the procedure
     * returns no rows; otherwise it returns a bean holding only cProtExter as idProtocolo. No
     * return code is checked here.
     */
    @Override
    public ProcessoImportacao inserirProcessoImportacao(Empresa empresa, Usuario usuario){
        ProcessoImportacao processoImportacao = null;
        MapSqlParameterSource entrada = new MapSqlParameterSource();
        
        entrada.addValue("cEmprWebCtdia", empresa.getCodigo());
        entrada.addValue("nUsuarWebCtdia", usuario.getNumero());
        
        // The login is sent only when the access key is a ChaveAcessoUsuario; any other key type,
        // or a null key (for which instanceof is false), sends null.
        if(usuario.getChaveAcesso() instanceof ChaveAcessoUsuario)
        	entrada.addValue("cUsuarManut", ((ChaveAcessoUsuario) usuario.getChaveAcesso()).getLogin());
        else
        	entrada.addValue("cUsuarManut", null);
        
        List<Map<String, Object>> resultado = obterResultado(criarChamadaProcedureNegocio(PROC_INS_PROCESSO_IMPORTACAO).execute(entrada));
        
        if(! resultado.isEmpty()){
        	processoImportacao = new ProcessoImportacao();
        	Map<String, Object> mapa = resultado.get(0);
        	
        	processoImportacao.setIdProtocolo((Long)mapa.get("cProtExter"));
        }
        
    	return processoImportacao;
    }
    
    /**
     * Writes the counters, the return code, the description and the status of a protocol-flow
     * process. The procedure's result is not read, so only exceptions raised by execute reach the
     * caller.
     */
    @Override
    public void atualizarProcessoImportacao(ProcessoImportacao processoImportacao){
        MapSqlParameterSource entrada = new MapSqlParameterSource();
        
        entrada.addValue("cProt", processoImportacao.getIdProtocolo());
        entrada.addValue("cRetorServc", processoImportacao.getCodigoRetornoImportacao());
        entrada.addValue("rRetorServc", processoImportacao.getDescricaoRetornoImportacao());
        entrada.addValue("qRegLido", processoImportacao.getTotalRegistrosLidos());
        entrada.addValue("qRegDespr", processoImportacao.getTotalRegistrosDesprezados());
        entrada.addValue("qRegNaoImpor", processoImportacao.getTotalRegistrosNaoImportados());
        entrada.addValue("qRegScess", processoImportacao.getTotalRegistrosSucesso());
        entrada.addValue("qRegErro", processoImportacao.getTotalRegistrosErro());
        // situacao must be set because getChave is called on it; the key written here is the code
        // that listarProcessosImportacao maps back through getStatusProcessoImportacao.
        entrada.addValue("cSttusSitProcmProt", processoImportacao.getSituacao().getChave());

        criarChamadaProcedureNegocio(PROC_UPD_PROCESSO_IMPORTACAO)
        	.execute(entrada);
    }
    
    /**
     * Lists session-based processes in two passes. The first is one Negocio query by date and
     * protocol that builds a bean per row with ids, times and counters. The second is one Legado
     * call per process, by external id, that fills solicitante and situacao. N processes cost N+1
     * procedure calls.
     */
    @Override
    public List<ProcessoImportacao> consultarProcessoImportacao(Date dataProcesso, Long protocolo) {
        MapSqlParameterSource entrada = new MapSqlParameterSource();

        entrada.addValue("dataProcesso", dataProcesso);
        entrada.addValue(N_PROT_IMPOR_MOVTO, protocolo);
        
        List<Map<String, Object>> resultado = obterResultado(criarChamadaProcedureNegocio(PROC_LISTAR_PROCESSO).execute(entrada));
        List<ProcessoImportacao> listaProcesso = new ArrayList<ProcessoImportacao>();
        for (Map<String, Object> mapa : resultado) {
            Integer retorno = (Integer) mapa.get("retorno");
            String message = (String) mapa.get(MSG);
            if (retorno == null) {
            	ProcessoImportacao processoImportacao = new ProcessoImportacao();
                processoImportacao.setIdImportacao((Integer)mapa.get(N_PROT_IMPOR_MOVTO));
                processoImportacao.setIdImportacaoExterno((Integer)mapa.get("cProcmMovtcLoteSistExter"));
                processoImportacao.setInicioProcesso((Date)mapa.get("hInicImporMovtcLote"));
                processoImportacao.setTerminoProcesso((Date)mapa.get("hFimImporMovtcLote"));
                
                // Null counters count as 0 so the sum below can unbox; for example 5 successes, a
                // null error count and 2 discarded records give 7 records read.
                Integer registrosSucesso = (mapa.get("qMovtoProcsScess") == null) ? 0 : (Integer)mapa.get("qMovtoProcsScess");
                Integer registrosErro = (mapa.get("qMovtoProcsErro") == null) ? 0 : (Integer)mapa.get("qMovtoProcsErro");
                Integer registrosDesprezados = (mapa.get("qMovtoProcsDespr") == null) ? 0 : (Integer)mapa.get("qMovtoProcsDespr");
                
                processoImportacao.setTotalRegistrosSucesso(registrosSucesso);
                processoImportacao.setTotalRegistrosErro(registrosErro);
                processoImportacao.setTotalRegistrosDesprezados(registrosDesprezados);
                processoImportacao.setTotalRegistrosLidos(registrosSucesso + registrosErro + registrosDesprezados);      
                listaProcesso.add(processoImportacao);
            } else {
                logManager.info(this, "Erro na obtenção do último sequencial utilizado em movimento de importação. Code:" + retorno + " Message:" + message);
                throw new MovimentacaoException(message, String.valueOf(retorno));
            }
        }          
        
        // Runs only after every Negocio row has been read. Each process is then sent to the Legado
        // side by idImportacaoExterno; several rows overwrite each other, and no rows leave
        // solicitante and situacao unset.
        for (ProcessoImportacao processoImportacao : listaProcesso) {
            entrada = new MapSqlParameterSource();
            entrada.addValue("idImportacao", processoImportacao.getIdImportacaoExterno());
            resultado = obterResultado(criarChamadaProcedureLegado(PROC_LISTAR_PROCESSO_LEGADO).execute(entrada));
            for (Map<String, Object> mapa : resultado) {
                Integer retorno = (Integer) mapa.get("retorno");
                String message = (String) mapa.get(MSG);
                if (retorno == null) {
                    // The requester carries only its external code, not a loaded user.
                    Usuario solicitante = new Usuario();
                    solicitante.setCodigoExterno((String) mapa.get("CD_USUARIO"));
                    processoImportacao.setSolicitante(solicitante);
                    processoImportacao.setSituacao(StatusProcessoImportacao.getStatusProcessoImportacao((String)mapa.get("CD_SITUACAO")));
                } else {
                    logManager.info(this, "Erro na obtenção do último sequencial utilizado em movimento de importação. Code:" + retorno + " Message:" + message);
                    throw new MovimentacaoException(message, String.valueOf(retorno));
                }                
            }            
        }

        return listaProcesso;        
    }
    
    /**
     * Lists protocol-flow processes from one Negocio query; a null empresa sends a null company
     * code. No return code is checked, so every row becomes a process.
     */
    @Override
    public List<ProcessoImportacao> listarProcessosImportacao(Empresa empresa, Date dataProcesso, Long protocolo){
        MapSqlParameterSource entrada = new MapSqlParameterSource();

        entrada.addValue("dCriacProt", dataProcesso);
        entrada.addValue("cProtExter",protocolo);
        entrada.addValue("cEmprWebCtdia", empresa!=null?empresa.getCodigo():null);
        
        List<Map<String, Object>> resultado = obterResultado(criarChamadaProcedureNegocio(PROC_LISTAR_IMPORTACOES).execute(entrada));
        List<ProcessoImportacao> listaProcesso = new ArrayList<ProcessoImportacao>();
        for (Map<String, Object> mapa : resultado) {

        	ProcessoImportacao processo = new ProcessoImportacao();
            processo.setIdProtocolo((Long)mapa.get("cProtExter"));
            processo.setCodigoRetornoImportacao((String)mapa.get("cRetorServc"));
            processo.setDescricaoRetornoImportacao((String)mapa.get("rRetorServc"));
            processo.setTotalRegistrosLidos((Integer)mapa.get("qRegLido"));
            processo.setTotalRegistrosDesprezados((Integer)mapa.get("qRegDespr"));
            processo.setTotalRegistrosNaoImportados((Integer)mapa.get("qRegNaoImpor"));
            processo.setTotalRegistrosSucesso((Integer)mapa.get("qRegScess"));
            processo.setTotalRegistrosErro((Integer)mapa.get("qRegErro"));
            
            String sitProcmProt=(String)mapa.get("cSitProcmProt");
            // Status derivation: with no status code and no records-read count, the process is
            // PROCESSANDO; with no status code but a count present, it is ERRO; otherwise the code
            // is mapped. Example: cSitProcmProt null and qRegLido 10 give ERRO.
            if(sitProcmProt==null && processo.getTotalRegistrosLidos()==null){
            	processo.setSituacao(StatusProcessoImportacao.PROCESSANDO);
            }else if(sitProcmProt==null && processo.getTotalRegistrosLidos()!=null){
            	processo.setSituacao(StatusProcessoImportacao.ERRO);
            }else{
                processo.setSituacao(StatusProcessoImportacao.getStatusProcessoImportacao(sitProcmProt));
            }
            
            // The requester and its company are rebuilt from row ids only (user number, company
            // code, maintenance login), not loaded as full entities.
            Usuario usuario = new Usuario();
            usuario.setNumero((Integer)mapa.get("nUsuarWebCtdia"));

            Empresa empresaRet = new Empresa();
            empresaRet.setCodigo((Integer)mapa.get("cEmprWebCtdia"));
            usuario.setEmpresa(empresaRet);
            usuario.setCodigoUsuarioManutencao((String)mapa.get("cUsuarManut"));

            processo.setSolicitante(usuario);
            listaProcesso.add(processo);
        }
    	return listaProcesso;
    }


    /**
     * Loads the records of one process. The Negocio query gives the sequence, date, note and
     * processed flag of each record. One Legado call, given an XML list of those sequences, then
     * fills the movement details. Legado rows are matched to the list by position, not by
     * ID_SEQUENCIAL, so they must come back in the order of the XML.
     */
    @Override
    public List<RegistroImportacao> consultarRegistrosProcessoImportacao(Integer protocolo) {
        MapSqlParameterSource entrada = new MapSqlParameterSource();
        entrada.addValue(N_PROT_IMPOR_MOVTO, protocolo);
        List<Map<String, Object>> resultado = obterResultado(criarChamadaProcedureNegocio(PROC_LISTAR_REGISTROS_PROCESSO).execute(entrada));
        List<RegistroImportacao> listaRegistros = new ArrayList<RegistroImportacao>();
        for (Map<String, Object> mapa : resultado) {
            Integer retorno = (Integer) mapa.get("retorno");
            String message = (String) mapa.get(MSG);
            if (retorno == null) {
                RegistroImportacao registroImportacao = new RegistroImportacao();
                registroImportacao.setNumSeq((Integer)mapa.get("nSeqMovtoSistExter"));
                registroImportacao.setDataMovimento((Date)mapa.get("hMovtoSistExter"));
                // The Integer note is unboxed and widened to long.
                registroImportacao.setNumeroNota((long)(Integer)mapa.get("nNotaSistExter"));
                // cIndcdMovtoExcl holds "processado" as is, mirroring the write in
                // inserirMovimentoImportacao. A null column value throws NullPointerException on
                // unboxing.
                registroImportacao.setProcessado(((Boolean)mapa.get("cIndcdMovtoExcl")).booleanValue());
                listaRegistros.add(registroImportacao);
            } else {
                logManager.info(this, "Erro na obtenção do último sequencial utilizado em movimento de importação. Code:" + retorno + " Message:" + message);
                throw new MovimentacaoException(message, String.valueOf(retorno));
            }
        }        
        // The XML is built by string concatenation. Sequences 7 and 9 give
        // <MapaRegistroImportacao>, then <registroImportacao idSeq="7"/> and <registroImportacao
        // idSeq="9"/>, each on its own line, then the closing tag; an empty list sends only the
        // two root tags.
        StringBuilder mapa = new StringBuilder();
        mapa.append("<MapaRegistroImportacao>\n");
        for (RegistroImportacao registroImportacao : listaRegistros) {
            mapa.append("<registroImportacao idSeq=\"" + registroImportacao.getNumSeq() +"\"/>\n");
        }
        mapa.append("</MapaRegistroImportacao>");
        entrada = new MapSqlParameterSource();
        entrada.addValue("listaRegistrosImportacao", mapa.toString());
        resultado = obterResultado(criarChamadaProcedureLegado(PROC_LISTAR_REGISTROS_PROCESSO_LEGADO).execute(entrada));
        // Position of the next record to fill; it advances only on success rows, because an error
        // row throws.
        int index = 0;
        for (Map<String, Object> mapaLegado : resultado) {
            Integer retorno = (Integer) mapaLegado.get("retorno");
            String message = (String) mapaLegado.get(MSG);
            if (retorno == null) {
                RegistroImportacao registroImportacao = listaRegistros.get(index);
                // Replaces the sequence and date taken from the Negocio row with the Legado
                // values.
                registroImportacao.setNumSeq((Integer)mapaLegado.get("ID_SEQUENCIAL"));
                registroImportacao.setDataMovimento((Date)mapaLegado.get("DT_MOVIMENTO"));

                TipoMovimento tipoMovimento = new TipoMovimento();
                tipoMovimento.setCodigo((String)mapaLegado.get("CD_TIPO"));
                registroImportacao.setTipoMovimento(tipoMovimento);

                registroImportacao.setPadrao((String)mapaLegado.get("CD_PADRAO"));

                Cotista cotista = new Cotista();
                cotista.setIdCotistaExterno((String)mapaLegado.get("CD_COTISTA"));
                registroImportacao.setCotista(cotista);

                Fundo fundo = new Fundo();
                fundo.setIdFundoExterno((String)mapaLegado.get("CD_FUNDO"));
                registroImportacao.setFundo(fundo);

                // The Double goes through toString so the decimal text is kept; for example 0.1
                // becomes BigDecimal 0.1, not the long binary expansion that new BigDecimal(0.1)
                // would give. A null value leaves the field unset.
                Double valor = (Double)mapaLegado.get("VL_MOVIMENTO");
                if (valor != null)
                    registroImportacao.setValorMovimento(new BigDecimal(valor.toString()));
                Double cotas = (Double)mapaLegado.get("QT_COTAS_MOVIMENTO");
                if (cotas != null)
                    registroImportacao.setQuantidadeCotas(new BigDecimal(cotas.toString()));
                // The Legado note replaces the Negocio note only when it is present.
                Integer numeroNota = (Integer)mapaLegado.get("ID_NOTA_RESGATE");
                if (numeroNota != null)
                    registroImportacao.setNumeroNota((long)numeroNota);

                TipoLiquidacao tipoLiquidacao = new TipoLiquidacao();
                tipoLiquidacao.setCodigoExterno((String)mapaLegado.get("CD_LIQUIDACAO"));
                registroImportacao.setTipoLiquidacao(tipoLiquidacao);

                Conta conta = new Conta();
                conta.setBanco((Integer) mapaLegado.get("ID_BANCO"));
                conta.setAgencia((String) mapaLegado.get("CD_AGENCIA_EXTERNA"));
                conta.setConta((String) mapaLegado.get("CD_CONTA_EXTERNA"));
                registroImportacao.setConta(conta);

                // The redemption criterion is resolved by code through a static lookup, while the
                // other types are built with new and given only a code.
                CriterioResgate criterioResgate = CriterioResgate.getCriterioResgate((String)mapaLegado.get("CD_CRITERIO_RESGATE"));
                registroImportacao.setCriterioResgate(criterioResgate);

                TipoClearing clearing = new TipoClearing();
                clearing.setCodigo((String)mapaLegado.get("CD_CLEARING"));
                registroImportacao.setClearing(clearing);

                registroImportacao.setCodigoSituacao((String)mapaLegado.get("CD_SITUACAO"));
                // ID_RETORNO is widened from Integer to long.
                registroImportacao.setIdentificadorRetorno(((Integer)mapaLegado.get("ID_RETORNO")).longValue());
                registroImportacao.setDescricaoRetorno((String)mapaLegado.get("DS_RETORNO"));

                Conta contaExterna = new Conta();
                contaExterna.setBanco((Integer) mapaLegado.get("ID_BANCO_TERCEIROS"));
                contaExterna.setAgencia((String) mapaLegado.get("CD_AGENCIA_TERCEIROS"));
                contaExterna.setConta((String) mapaLegado.get("CD_CONTA_TERCEIROS"));
                registroImportacao.setContaExterna(contaExterna);

                registroImportacao.setDataLiquidacaoFinanceiraAntecipada((Date) mapaLegado.get("DT_LIQUIDACAO_FINAC_ANTECIPADA"));
                index++;
            } else {
                logManager.info(this, "Erro na obtenção do último sequencial utilizado em movimento de importação. Code:" + retorno + " Message:" + message);
                throw new MovimentacaoException(message, String.valueOf(retorno));
            }
        }
        return listaRegistros;
    }
    
    /**
     * When terminoProcesso is true, the status is first pushed to the Legado side, whose errors
     * are only logged. The Negocio side then receives the start and end flags and the three
     * counters. The Legado update is not undone if the Negocio step later throws.
     */
    @Override
    public void atualizarStatusProcessoImportacao(ProcessoImportacao processoImportacao, boolean inicioProcesso, boolean terminoProcesso) {

        if (terminoProcesso) {
            atualizarStatusProcessoImportacaoLegado(processoImportacao);
        }
    	MapSqlParameterSource entrada = new MapSqlParameterSource();
        entrada.addValue(N_PROT_IMPOR_MOVTO, processoImportacao.getIdImportacao());
        entrada.addValue("inicio_processo", inicioProcesso);
        entrada.addValue("termino_processo", terminoProcesso);
        entrada.addValue("qtd_sucesso", processoImportacao.getTotalRegistrosSucesso());
        entrada.addValue("qtd_erro", processoImportacao.getTotalRegistrosErro());
        entrada.addValue("qtd_desprezados", processoImportacao.getTotalRegistrosDesprezados());

        List<Map<String, Object>> resultado = obterResultado(criarChamadaProcedureNegocio(PROC_UPD_STATUS_PROCESSO).execute(entrada));
        for (Map<String, Object> mapa : resultado) {
            Integer retorno = (Integer) mapa.get("retorno");
            String message = (String) mapa.get(MSG);
            // Here only retorno 0 counts as success, while the insert and query methods treat a
            // null retorno as success.
            if (retorno != 0) {
                logManager.info(this, "Erro na atualização do processo de importação. Code:" + retorno + " Message:" + message);
                throw new MovimentacaoException(message, String.valueOf(retorno));        
            }
        }
    }
    
    /**
     * Updates one record on both sides, keyed by numSeq: the Legado side gets the return id and
     * description, and the Negocio side gets the note number. A non-zero retorno is only logged on
     * either side, so procedure-reported errors never throw from this method.
     */
    @Override
    public void atualizarRegistroImportacao(RegistroImportacao registroImportacao) {
    	MapSqlParameterSource entrada = new MapSqlParameterSource();
        entrada.addValue("idSeq", registroImportacao.getNumSeq());
        entrada.addValue("ds_retorno", registroImportacao.getDescricaoRetorno());
        entrada.addValue("id_retorno", registroImportacao.getIdentificadorRetorno());

        List<Map<String, Object>> resultado = obterResultado(criarChamadaProcedureLegado(PROC_UPD_REGISTRO_IMPORTACAO_LEGADO).execute(entrada));
        for (Map<String, Object> mapa : resultado) {
            Integer retorno = (Integer) mapa.get("retorno");
            String message = (String) mapa.get(MSG);
            if (retorno != 0) {
                logManager.info(this, "Erro na atualização do registro de importação. Code:" + retorno + " Message:" + message);
            }
        }
        
        entrada = new MapSqlParameterSource();
        entrada.addValue("nSeqMovtoSistExter", registroImportacao.getNumSeq());
        // The note comes from the linked movement's getIdNota, so getMovimento must be set; it is
        // written to nNotaSistExter, which consultarRegistrosProcessoImportacao reads back as
        // numeroNota.
        entrada.addValue("nNotaSistExter", registroImportacao.getMovimento().getIdNota());

        resultado = obterResultado(criarChamadaProcedureNegocio(PROC_UPD_REGISTRO_IMPORTACAO).execute(entrada));
        for (Map<String, Object> mapa : resultado) {
            Integer retorno = (Integer) mapa.get("retorno");
            String message = (String) mapa.get(MSG);
            if (retorno != 0) {
                logManager.info(this, "Erro na atualização do registro de importação. Code:" + retorno + " Message:" + message);
            }
        }
        
    }
    
    /**
     * Pushes the status key to the Legado side by external id, so both idImportacaoExterno and
     * situacao must be set; non-zero return codes are only logged.
     */
    private void atualizarStatusProcessoImportacaoLegado(ProcessoImportacao processoImportacao) {
        MapSqlParameterSource entrada = new MapSqlParameterSource();
        entrada.addValue("id_importacao", processoImportacao.getIdImportacaoExterno());
        entrada.addValue("cd_situacao", processoImportacao.getSituacao().getChave());
        
        List<Map<String, Object>> resultado = obterResultado(criarChamadaProcedureLegado(PROC_UPD_STATUS_PROCESSO_LEGADO).execute(entrada));
        for (Map<String, Object> mapa : resultado) {
            Integer retorno = (Integer) mapa.get("retorno");
            String message = (String) mapa.get(MSG);
            if (retorno != 0) {
                logManager.info(this, "Erro na atualização do processo de importação. Code:" + retorno + " Message:" + message);
            }
        }
    }
    
	/**
	 * The first 9 characters of valor are sent as the CPF body and characters 9 to 10 as the check
	 * digits, so valor needs at least 11 characters or substring throws
	 * StringIndexOutOfBoundsException. Example: "12345678901" sends "123456789" and "01". The
	 * method returns false when no row comes back; otherwise it returns the first row's retorno
	 * value.
	 */
	@Override
    public Boolean validarCpfAutorizante(String valor, Integer idEmpresa) {
    	Boolean retorno = false;
        MapSqlParameterSource entrada = new MapSqlParameterSource();
        
        entrada.addValue("cEmprWebCtdia", idEmpresa);    	
    	entrada.addValue("cCpf", valor.substring(0, 9));
    	entrada.addValue("cCtrlCpf", valor.substring(9, 11));
    	
        List<Map<String, Object>> resultado = obterResultado(criarChamadaProcedure(PROC_VLD_CPF_AUTORIZANTE)
        														.execute(entrada));
        
		if (! resultado.isEmpty()){
			Map<String, Object> mapa = resultado.get(0);
			retorno = (Boolean) mapa.get("retorno");
        }
    	
        return retorno;
    }

}
