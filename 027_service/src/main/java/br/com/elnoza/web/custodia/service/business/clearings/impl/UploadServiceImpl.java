/*
 * Saves batches of uploaded clearing-house movements of three kinds through the DAO, one
 * transaction per block of 1000 movements. Before each block commit, the stored execution record
 * is reloaded and its description set to the progress so far. For CBLC batches, each movement's
 * brokerage firm and portfolio pass first through two in-memory caches held on the instance. These
 * caches insert unknown entries, update changed ones and skip equal ones, and they ignore DAO
 * errors. The other methods copy batch fields into RegistroExecucao objects and hand them to the
 * DAO, and both the DAO and the transaction manager must be set through their setters before use.
 */
package br.com.elnoza.web.custodia.service.business.clearings.impl;

import br.com.elnoza.web.custodia.service.business.clearings.IUploadService;
import br.com.elnoza.web.custodia.service.business.clearings.bean.CarteiraCblc;
import br.com.elnoza.web.custodia.service.business.clearings.bean.DadosLoteUpload;
import br.com.elnoza.web.custodia.service.business.clearings.bean.MovimentoCarteiraCblc;
import br.com.elnoza.web.custodia.service.business.clearings.bean.MovimentoCetip;
import br.com.elnoza.web.custodia.service.business.clearings.bean.MovimentoContaSelic;
import br.com.elnoza.web.custodia.service.business.clearings.bean.RegistroExecucao;
import br.com.elnoza.web.custodia.service.business.clearings.bean.SociedadeCorretora;
import br.com.elnoza.web.custodia.service.business.clearings.bean.UploadLoteEnvioCblc;
import br.com.elnoza.web.custodia.service.business.clearings.bean.UploadLoteEnvioCetip;
import br.com.elnoza.web.custodia.service.business.clearings.bean.UploadLoteEnvioSelic;
import br.com.elnoza.web.custodia.service.business.exception.ClearingsServiceException;
import br.com.elnoza.web.custodia.service.data.dao.clearings.IUploadDAO;

import java.util.HashMap;
import java.util.List;

import org.springframework.transaction.PlatformTransactionManager;
import org.springframework.transaction.TransactionStatus;
import org.springframework.transaction.support.DefaultTransactionDefinition;

/**
 * The Class UploadServiceImpl.
 */
public class UploadServiceImpl implements IUploadService {
    

    /** The Constant TIPO_ACAO_INCLUSAO_1. */
    public static final short TIPO_ACAO_INCLUSAO_1 = 1;
    
    /** The Constant TIPO_ACAO_ALTERACAO_2. */
    public static final short TIPO_ACAO_ALTERACAO_2 = 2;
    
    /** The Constant TIPO_ACAO_INCLUSAO_0. */
    public static final short TIPO_ACAO_INCLUSAO_0 = 0;
    
    /** The Constant TIPO_ACAO_ALTERACAO_1. */
    public static final short TIPO_ACAO_ALTERACAO_1 = 1;
    
    /**
     * Movements per transaction: with 2500 movements, commits happen after movement 1000, after
     * 2000, and after the loop for the last 500.
     */
    public static final int BLOCO_COMMIT = 1000;
    
    /**
     * Prefix of the progress text, which becomes for example "PROCESSANDO MOVIMENTO 2000/2500"
     * when written after the second block.
     */
    public static final String PROCESSANDO_MOVIMENTO = "PROCESSANDO MOVIMENTO";
    
    /** The upload dao. */
    private IUploadDAO uploadDAO;

    /** The sociedade corretora map. */
    private HashMap<Integer, SociedadeCorretora> sociedadeCorretoraMap = new HashMap<Integer, SociedadeCorretora>();
    
    /** The carteira cblc map. */
    private HashMap<Long, CarteiraCblc> carteiraCblcMap = new HashMap<Long, CarteiraCblc>();

    /**
     * Package-private and set through its setter; each salvarMovimentos method dereferences it at
     * once, so it must not be null by then.
     */
    PlatformTransactionManager platformTransactionManager;

    /**
     * {@inheritDoc}
     */
    @Override
    public long salvarMovimentosCblc(UploadLoteEnvioCblc uploadLoteEnvioCblc) throws ClearingsServiceException {
        
        // The status variable always holds the currently open block; the catch blocks roll back
        // only that block, and blocks already committed stay in the database.
        TransactionStatus status = platformTransactionManager.getTransaction(new DefaultTransactionDefinition());
        
        
        // Keeps only the id from the last movement; if the list is empty or the last save returns
        // null, 0 is returned.
        Long retorno = null;
        // controleCommit counts movements in the current block and is reset after each commit;
        // controleQuantidade counts every movement so far and feeds the progress text.
        int controleCommit = 0;
        int controleQuantidade = 0;
        try {
            for (MovimentoCarteiraCblc movimentoCarteiraCblc : uploadLoteEnvioCblc.getMovimentosCblcList()) {
                // Firm and portfolio are saved before the movement, inside the same open
                // transaction, so a rollback of the block also undoes their database writes.
                this.persisteSociedadeCorretora(movimentoCarteiraCblc.getSociedadeCorretora());
                this.persisteCarteiraCblc(movimentoCarteiraCblc.getCarteiraCblc());
                // Every movement overwrites retorno, and the planned entries are written only when
                // the save returned an id, which is passed on as an int.
                retorno = uploadDAO.salvarMovimentoCblc(movimentoCarteiraCblc, uploadLoteEnvioCblc, TIPO_ACAO_INCLUSAO_0);
                if (retorno != null) {
                    uploadDAO.salvarLancamentosPrevistosCblc(movimentoCarteiraCblc, uploadLoteEnvioCblc, retorno.intValue());
                }
                controleCommit++;
                controleQuantidade++;
                if (controleCommit == BLOCO_COMMIT) {
                    RegistroExecucao registroExecucao = preparaRegistroExecucao(uploadLoteEnvioCblc);
                    // The record is looked up by the key fields from preparaRegistroExecucao, so
                    // the fields not copied there keep their stored values and only the
                    // description changes.
                    registroExecucao = uploadDAO.consultarRegistroExecucao(registroExecucao);
                    registroExecucao.setDescricaoExecucao(PROCESSANDO_MOVIMENTO + " " + controleQuantidade + "/" + uploadLoteEnvioCblc.getMovimentosCblcList().size());
                    uploadDAO.atualizarRegistroExecucao(registroExecucao);
                    // The progress update is committed together with the block, so the new count
                    // becomes visible only once those 1000 movements are stored.
                    platformTransactionManager.commit(status);
                    controleCommit = 0;
                    // A fresh transaction is opened for the next block; with exactly 2000
                    // movements, this one stays empty and is committed after the loop.
                    status = platformTransactionManager.getTransaction(new DefaultTransactionDefinition());
                }
            }
            platformTransactionManager.commit(status);
        }catch(ClearingsServiceException e) {
            platformTransactionManager.rollback(status);
            // The caches may hold entries whose inserts or updates the rollback just undid, so
            // both are emptied, and the next call reloads them from the database.
            sociedadeCorretoraMap.clear();
            carteiraCblcMap.clear();
            throw e;
        }catch(RuntimeException e) {
            // A RuntimeException can come from commit itself, which leaves the status completed;
            // rollback is then skipped.
            if (!status.isCompleted()) {
                platformTransactionManager.rollback(status);
            }
            sociedadeCorretoraMap.clear();
            carteiraCblcMap.clear();
            throw e;
        }
        
        
        
        
        
        return retorno == null ? 0 : retorno.longValue();
    }
    

    /**
     * {@inheritDoc}
     */
    @Override
    public long salvarMovimentosSelic(UploadLoteEnvioSelic uploadLoteEnvioSelic) throws ClearingsServiceException {
        // Same block-commit scheme as the CBLC method but without the firm and portfolio caches;
        // an empty list returns 0.
        long retorno = 0;
        TransactionStatus status = platformTransactionManager.getTransaction(new DefaultTransactionDefinition());
        int controleCommit = 0;
        int controleQuantidade = 0;
        try {
            for (MovimentoContaSelic movimentoContaSelic : uploadLoteEnvioSelic.getMovimentosSelicList()) {
                retorno = uploadDAO.salvarMovimentosSelic(movimentoContaSelic, uploadLoteEnvioSelic, TIPO_ACAO_INCLUSAO_0);
                controleCommit++;
                controleQuantidade++;
                if (controleCommit == BLOCO_COMMIT) {
                    RegistroExecucao registroExecucao = preparaRegistroExecucao(uploadLoteEnvioSelic);
                    registroExecucao = uploadDAO.consultarRegistroExecucao(registroExecucao);
                    registroExecucao.setDescricaoExecucao(PROCESSANDO_MOVIMENTO + " " + controleQuantidade + "/" + uploadLoteEnvioSelic.getMovimentosSelicList().size());
                    uploadDAO.atualizarRegistroExecucao(registroExecucao);
                    platformTransactionManager.commit(status);
                    controleCommit = 0;
                    status = platformTransactionManager.getTransaction(new DefaultTransactionDefinition());
                }
            }
            
            platformTransactionManager.commit(status);
            
            // Returns only the value from the last movement's save.
            return retorno;
        }catch(ClearingsServiceException e) {
            platformTransactionManager.rollback(status);
            throw e;
        }catch(RuntimeException e) {
            if (!status.isCompleted()) {
                platformTransactionManager.rollback(status);
            }
            throw e;
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public long salvarMovimentosCetip(UploadLoteEnvioCetip uploadLoteEnvioCetip) throws ClearingsServiceException {
        // Same block-commit scheme as the Selic method; an empty list returns 0, otherwise the
        // value from the last save is returned.
        long retorno = 0;
        TransactionStatus status = platformTransactionManager.getTransaction(new DefaultTransactionDefinition());
        int controleCommit = 0;
        int controleQuantidade = 0;
        try {
            for (MovimentoCetip movimentoCetip : uploadLoteEnvioCetip.getMovimentoCetipList()) {
                retorno = uploadDAO.salvarMovimentosCetip(movimentoCetip, uploadLoteEnvioCetip, TIPO_ACAO_INCLUSAO_0);
                controleCommit++;
                controleQuantidade++;
                if (controleCommit == BLOCO_COMMIT) {
                    RegistroExecucao registroExecucao = preparaRegistroExecucao(uploadLoteEnvioCetip);
                    registroExecucao = uploadDAO.consultarRegistroExecucao(registroExecucao);
                    registroExecucao.setDescricaoExecucao(PROCESSANDO_MOVIMENTO + " " + controleQuantidade + "/" + uploadLoteEnvioCetip.getMovimentoCetipList().size());
                    uploadDAO.atualizarRegistroExecucao(registroExecucao);
                    platformTransactionManager.commit(status);
                    controleCommit = 0;
                    status = platformTransactionManager.getTransaction(new DefaultTransactionDefinition());
                }
            }
            
            platformTransactionManager.commit(status);
            
            return retorno;
        }catch(ClearingsServiceException e) {
            platformTransactionManager.rollback(status);
            throw e;
        }catch(RuntimeException e) {
            if (!status.isCompleted()) {
                platformTransactionManager.rollback(status);
            }
            throw e;
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public long gerarRemessaUpload(DadosLoteUpload uploadLoteEnvio) throws ClearingsServiceException {
        // Hands the remittance generation to the DAO and passes its result through unchanged.
        long retorno = uploadDAO.gerarRemessaUpload(uploadLoteEnvio);
        return retorno;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public List<RegistroExecucao> consultarUltimoStatus(RegistroExecucao registroExecucao) throws ClearingsServiceException {
        // Passes the criteria to the DAO and returns its list as is.
        List<RegistroExecucao> retorno = uploadDAO.consultarUltimosRegistrosExecucao(registroExecucao);
        return retorno;
    }

    /**
     * Sets the upload dao.
     * 
     * @param uploadDAO the upload dao
     */
    public void setUploadDAO(IUploadDAO uploadDAO) {
        this.uploadDAO = uploadDAO;
    }

    /**
     * Persiste sociedade corretora.
     * 
     * @param sociedadeCorretora the sociedade corretora
     */
    private void persisteSociedadeCorretora(SociedadeCorretora sociedadeCorretora) {
        // Firms are keyed by codigoSociedadeCorretora: an unknown code is inserted with action 0,
        // a cached code with differing fields is saved with action 1 and replaced in the cache,
        // and an equal one causes no DAO call.
        List<SociedadeCorretora> sociedadeCorretoraList = null;
        SociedadeCorretora sociedadeCorretoraAux = null;
        // The cache is loaded lazily from the database on first use; it stays on the service
        // instance and is shared by later uploads until a block is rolled back. If the query fails or returns no rows, it
        // is tried again on the next call.
        if (sociedadeCorretoraMap.size() == 0) {
            try {
                sociedadeCorretoraList = uploadDAO.consultarSociedadeCorretora();
                for (SociedadeCorretora sc : sociedadeCorretoraList) {
                    sociedadeCorretoraMap.put(sc.getCodigoSociedadeCorretora(), sc);
                }
            }catch (Exception e) {
                // erros de consulta sao ignorados
            }
        }

        // A code mapped to a null value is handled like an absent code and goes to the insert
        // branch.
        if (sociedadeCorretoraMap.containsKey(sociedadeCorretora.getCodigoSociedadeCorretora())) {
            sociedadeCorretoraAux = sociedadeCorretoraMap.get(sociedadeCorretora.getCodigoSociedadeCorretora());
        }
        if (sociedadeCorretoraAux == null) {
            try {
                uploadDAO.salvarSociedadeCorretora(sociedadeCorretora, TIPO_ACAO_INCLUSAO_0);
            }catch (Exception e) {
                // erros de gravacao sao ignorados
            }
            // The firm is cached even when the insert threw, so while the cache lives no later
            // movement retries that insert.
            sociedadeCorretoraMap.put(sociedadeCorretora.getCodigoSociedadeCorretora(), sociedadeCorretora);
        } else {
            if (!comparaSociedadeCorretoraMap(sociedadeCorretoraAux, sociedadeCorretora)) {
                //Altera no bd
                try {
                    uploadDAO.salvarSociedadeCorretora(sociedadeCorretora, TIPO_ACAO_ALTERACAO_1);
                }catch(Exception e) { 
                    // erros de gravacao sao ignorados
                }
                //Salva no map
                sociedadeCorretoraMap.remove(sociedadeCorretora.getCodigoSociedadeCorretora());
                // After replacement, later movements carrying the same data compare equal and skip
                // the DAO.
                sociedadeCorretoraMap.put(sociedadeCorretora.getCodigoSociedadeCorretora(), sociedadeCorretora);
            }

        }
    }

    /**
     * Persiste carteira cblc.
     * 
     * @param carteiraCblc the carteira cblc
     */
    private void persisteCarteiraCblc(CarteiraCblc carteiraCblc) {
        // Same scheme as for firms, keyed by codigoCarteira: insert with action 0 when unknown,
        // save with action 1 when changed, nothing when equal.
        List<CarteiraCblc> carteiraCblcList = null;
        CarteiraCblc carteiraCblcAux = null;
        // Loaded lazily like the firm cache; a failed or empty query leaves it empty, and the load
        // is tried again on the next call.
        if (carteiraCblcMap.size() == 0) {
            try {
                carteiraCblcList = uploadDAO.consultaCarteiraCblc();
                for (CarteiraCblc cc : carteiraCblcList) {
                    carteiraCblcMap.put(cc.getCodigoCarteira(), cc);
                }
            }catch (Exception e) {
                // erros de consulta sao ignorados
            }
        }

        if (carteiraCblcMap.containsKey(carteiraCblc.getCodigoCarteira())) {
            carteiraCblcAux = carteiraCblcMap.get(carteiraCblc.getCodigoCarteira());
        }

        if (carteiraCblcAux == null) {
            try {
                uploadDAO.salvarCarteiraCblc(carteiraCblc, TIPO_ACAO_INCLUSAO_0);
            }catch (Exception e) {
                // erros de gravacao sao ignorados
            }
            // Cached even if the insert threw, so the insert is not retried for this portfolio
            // code while the cache lives.
            carteiraCblcMap.put(carteiraCblc.getCodigoCarteira(), carteiraCblc);
        } else {
            if (!comparaCarteiraCblcMap(carteiraCblcAux, carteiraCblc)) {
                // Altera no bd
                try {
                    uploadDAO.salvarCarteiraCblc(carteiraCblc, TIPO_ACAO_ALTERACAO_1);
                }catch (Exception e) {
                    // erros de gravacao sao ignorados
                }
                // Salva no map
                carteiraCblcMap.remove(carteiraCblc.getCodigoCarteira());
                // The cache now matches what was just sent, so repeated identical portfolios in
                // the batch make no further DAO calls.
                carteiraCblcMap.put(carteiraCblc.getCodigoCarteira(), carteiraCblc);
            }
        }
    }

    /**
     * Compara sociedade corretora map.
     * 
     * @param mySociedadeCorretoraMap the my sociedade corretora map
     * @param sociedadeCorretora the sociedade corretora
     * @return retorno
     */
    private boolean comparaSociedadeCorretoraMap(SociedadeCorretora mySociedadeCorretoraMap, SociedadeCorretora sociedadeCorretora) {
        // Returns true only when all five fields match; the name is compared with equals on the
        // cached entry, so that entry's name must not be null.
        boolean retorno = true;
        
        if (mySociedadeCorretoraMap.getCodigoSociedadeCorretora() != sociedadeCorretora.getCodigoSociedadeCorretora()
            || mySociedadeCorretoraMap.getCnpjCpfSociedadeCorretora() != sociedadeCorretora.getCnpjCpfSociedadeCorretora()
            || mySociedadeCorretoraMap.getFilialCnpjSociedadeCorretora() != sociedadeCorretora.getFilialCnpjSociedadeCorretora()
            || mySociedadeCorretoraMap.getControleCnpjCpfSociedadeCorretora() != sociedadeCorretora.getControleCnpjCpfSociedadeCorretora()
            || !mySociedadeCorretoraMap.getNomeSociedadeCorretora().equals(sociedadeCorretora.getNomeSociedadeCorretora())) {
            retorno = false;
        }
            
        return retorno;
    }

    /**
     * Compara carteira cblc map.
     * 
     * @param myCarteiraMap the my carteira map
     * @param carteira the carteira
     * @return retorno
     */
    private boolean comparaCarteiraCblcMap(CarteiraCblc myCarteiraMap, CarteiraCblc carteira) {
        // Returns true only when code, user and description all match; the cached description must
        // not be null because equals is called on it.
        boolean retorno = true;
        
        if (myCarteiraMap.getCodigoCarteira() != carteira.getCodigoCarteira()
            ||  myCarteiraMap.getUsuarioAlteracao() != carteira.getUsuarioAlteracao()
            || !myCarteiraMap.getDescricaoCarteira().equals(carteira.getDescricaoCarteira())){
            retorno = false;
        }
            
        return retorno;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int gerarNumeroRegistroExecucao(long codigoUsuario) throws ClearingsServiceException {
        // Hands the number generation to the DAO and passes its result through unchanged.
        int retorno = uploadDAO.gerarNumeroRegistroExecucao(codigoUsuario);

        return retorno;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int gerarRegistroExecucao(DadosLoteUpload uploadLoteEnvio) throws ClearingsServiceException {
        // The -1 is always replaced by the DAO result before returning.
        int retorno = -1;

        RegistroExecucao registroExecucao = new RegistroExecucao();
        registroExecucao.setCamara(uploadLoteEnvio.getCamara());
        registroExecucao.setTipoExtrato(uploadLoteEnvio.getTipoExtrato());
        registroExecucao.setData(uploadLoteEnvio.getData());
        registroExecucao.setNumeroRemessa(uploadLoteEnvio.getNumeroRemessa());

        // A new record starts with status 0, while finalizarRegistroExecucao later copies the
        // batch's own status.
        registroExecucao.setStatusExecucao(0);
        registroExecucao.setFileName(uploadLoteEnvio.getFileName());
        registroExecucao.setCodigoUsuario(uploadLoteEnvio.getCodigoUsuario());
        
        // The ids come from the batch, so the caller must have them filled before this call.
        registroExecucao.setIdRegistroExecucao(uploadLoteEnvio.getIdRegistroExecucao());
        registroExecucao.setIdRegistroArquivoExecucao(uploadLoteEnvio.getIdRegistroArquivoExecucao());

        retorno = uploadDAO.gerarRegistroExecucao(registroExecucao);

        return retorno;
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public long finalizarRegistroExecucao(DadosLoteUpload uploadLoteEnvio) throws ClearingsServiceException {
        // Builds the record from the batch and stores the batch message as the execution
        // description before handing it to the DAO.
        long retorno = 0;
        RegistroExecucao registroExecucao = new RegistroExecucao();
        registroExecucao.setIdRegistroExecucao(uploadLoteEnvio.getIdRegistroExecucao());
        registroExecucao.setIdRegistroArquivoExecucao(uploadLoteEnvio.getIdRegistroArquivoExecucao());
        registroExecucao.setCamara(uploadLoteEnvio.getCamara());
        registroExecucao.setTipoExtrato(uploadLoteEnvio.getTipoExtrato());
        registroExecucao.setData(uploadLoteEnvio.getData());
        registroExecucao.setNumeroRemessa(uploadLoteEnvio.getNumeroRemessa());
        registroExecucao.setStatusExecucao(uploadLoteEnvio.getStatusExecucao());
        registroExecucao.setDescricaoExecucao(uploadLoteEnvio.getMensagem());
        registroExecucao.setCodigoUsuario(uploadLoteEnvio.getCodigoUsuario());
        retorno = uploadDAO.finalizarRegistroExecucao(registroExecucao);
        return retorno;
    }
    
    
    @Override
    public RegistroExecucao consultarRegistroExecucao(RegistroExecucao registroExecucao) throws ClearingsServiceException {
        // Returns whatever the DAO finds for the given criteria.
        RegistroExecucao retorno = uploadDAO.consultarRegistroExecucao(registroExecucao);
        return retorno;        
    }

    /**
     * Must be called before any salvarMovimentos method.
     */
    public void setPlatformTransactionManager(PlatformTransactionManager platformTransactionManager) {
        this.platformTransactionManager = platformTransactionManager;
    }

    /**
     * Copies only the key fields (no status, description or file name), giving the criteria object
     * used to reload the record during block commits.
     */
    private RegistroExecucao preparaRegistroExecucao(DadosLoteUpload dadosLoteUpload) {
        RegistroExecucao retorno = new RegistroExecucao();
        retorno.setCamara(dadosLoteUpload.getCamara());
        retorno.setTipoExtrato(dadosLoteUpload.getTipoExtrato());
        retorno.setData(dadosLoteUpload.getData());
        retorno.setNumeroRemessa(dadosLoteUpload.getNumeroRemessa());
        retorno.setCodigoUsuario(dadosLoteUpload.getCodigoUsuario());
        retorno.setIdRegistroExecucao(dadosLoteUpload.getIdRegistroExecucao());
        retorno.setIdRegistroArquivoExecucao(dadosLoteUpload.getIdRegistroArquivoExecucao());
        return retorno;
    }

}
